/*
 * ButterKnife binding for FindFragment: the eleven annotated view fields are filled from the
 * inflated root view, and unbind sets all of them back to null exactly once.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;
import com.youth.banner.Banner;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type, so the
    // layout needs all eleven ids with these types.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.home_cousser_list = Utils.findRequiredViewAsType(source, R.id.home_cousser_list, "field 'home_cousser_list'", RecyclerView.class);
    target.iv_abs = Utils.findRequiredViewAsType(source, R.id.iv_abs, "field 'iv_abs'", ImageView.class);
    target.rl_group = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rl_group'", RelativeLayout.class);
    target.finds_rv_tsk = Utils.findRequiredViewAsType(source, R.id.finds_rv_tsk, "field 'finds_rv_tsk'", RecyclerView.class);
    target.tv_open_class_next = Utils.findRequiredViewAsType(source, R.id.tv_open_class_next, "field 'tv_open_class_next'", TextView.class);
    target.rl_ads_info = Utils.findRequiredViewAsType(source, R.id.rl_ads_info, "field 'rl_ads_info'", RelativeLayout.class);
    target.iv_dy = Utils.findRequiredViewAsType(source, R.id.iv_dy, "field 'iv_dy'", ImageView.class);
    target.iv_1v1 = Utils.findRequiredViewAsType(source, R.id.iv_1v1, "field 'iv_1v1'", ImageView.class);
    target.finds_special_ke = Utils.findRequiredViewAsType(source, R.id.finds_special_ke, "field 'finds_special_ke'", RecyclerView.class);
    target.rl_Special_info = Utils.findRequiredViewAsType(source, R.id.rl_Special_info, "field 'rl_Special_info'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here until the next bind these fields hold no views, so code that runs in between sees
    // null.
    target.banner = null;
    target.home_cousser_list = null;
    target.iv_abs = null;
    target.rl_group = null;
    target.finds_rv_tsk = null;
    target.tv_open_class_next = null;
    target.rl_ads_info = null;
    target.iv_dy = null;
    target.iv_1v1 = null;
    target.finds_special_ke = null;
    target.rl_Special_info = null;
  }
}
