/*
 * Fills TabFragment's tab strip and pager fields from an inflated layout by id and clears them in
 * unbind, which throws IllegalStateException if it is called a second time.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garnonex.examination.R;

public class TabFragment_ViewBinding implements Unbinder {
  private TabFragment target;

  public TabFragment_ViewBinding(TabFragment target, View source) {
    this.target = target;

    target.tablayoutTab = Utils.findRequiredViewAsType(source, R.id.tablayout_tab, "field 'tablayoutTab'", SlidingTabLayout.class);
    target.vpItem = Utils.findRequiredViewAsType(source, R.id.vp_item, "field 'vpItem'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TabFragment target = this.target;
    // Because this.target is set to null right after this check, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayoutTab = null;
    target.vpItem = null;
  }
}
