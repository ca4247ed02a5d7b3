/*
 * Binds MyCourseVideoActivity's tab strip and two pagers by view id from a source view, and unbind
 * clears them again.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garnonex.examination.R;
import com.garnonex.examination.widget.CustomScrollViewPager;

public class MyCourseVideoActivity_ViewBinding implements Unbinder {
  private MyCourseVideoActivity target;

  /**
   * The single-argument form searches the activity's whole window through its decor view.
   */
  public MyCourseVideoActivity_ViewBinding(MyCourseVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseVideoActivity_ViewBinding(MyCourseVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the given type; the quoted
    // field name appears in that error.
    target.tablyout_order = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablyout_order'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_item, "field 'vpOrder'", ViewPager.class);
    target.vpCollect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vpCollect'", CustomScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyCourseVideoActivity target = this.target;
    // A second call to unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablyout_order = null;
    target.vpOrder = null;
    target.vpCollect = null;
  }
}
