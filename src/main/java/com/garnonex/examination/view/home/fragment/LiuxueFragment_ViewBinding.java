/*
 * Binds nine views, one of them a WebView, from a fragment's root view onto LiuxueFragment fields,
 * and releases them again. The constructor assigns every field by looking up its id in source.
 * unbind clears the same nine fields and the stored target. A second unbind call throws, because
 * target is null by then.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garnonex.examination.R;
import com.youth.banner.Banner;

public class LiuxueFragment_ViewBinding implements Unbinder {
  private LiuxueFragment target;

  public LiuxueFragment_ViewBinding(LiuxueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the found view is not the
    // requested class. So a layout that lacks any of these nine ids fails while binding, rather
    // than leaving a field null.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.home_cousser_list = Utils.findRequiredViewAsType(source, R.id.home_cousser_list, "field 'home_cousser_list'", RecyclerView.class);
    target.liuxue_tab = Utils.findRequiredViewAsType(source, R.id.liuxue_tab, "field 'liuxue_tab'", TabLayout.class);
    target.liuxue_vp = Utils.findRequiredViewAsType(source, R.id.liuxue_vp, "field 'liuxue_vp'", ViewPager.class);
    target.tv_open_class_next = Utils.findRequiredViewAsType(source, R.id.tv_open_class_next, "field 'tv_open_class_next'", TextView.class);
    target.tv_liuxue_de = Utils.findRequiredViewAsType(source, R.id.tv_liuxue_de, "field 'tv_liuxue_de'", TextView.class);
    target.iv_liuxue_0 = Utils.findRequiredViewAsType(source, R.id.iv_liuxue_0, "field 'iv_liuxue_0'", ImageView.class);
    target.iv_liuxue_pc = Utils.findRequiredViewAsType(source, R.id.iv_liuxue_pc, "field 'iv_liuxue_pc'", ImageView.class);
    target.webviewLiuxue = Utils.findRequiredViewAsType(source, R.id.webview_liuxue, "field 'webviewLiuxue'", WebView.class);
  }

  @Override
  public void unbind() {
    LiuxueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on every later call.
    this.target = null;

    target.banner = null;
    target.home_cousser_list = null;
    target.liuxue_tab = null;
    target.liuxue_vp = null;
    target.tv_open_class_next = null;
    target.tv_liuxue_de = null;
    target.iv_liuxue_0 = null;
    target.iv_liuxue_pc = null;
    target.webviewLiuxue = null;
  }
}
