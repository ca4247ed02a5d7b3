/*
 * Butter Knife binding that finds the three views annotated in MyTabCommonActivity and assigns
 * them to its fields. A lookup fails, naming the quoted field, when the id is missing or the view
 * has the wrong type. unbind clears the fields again.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garnonex.examination.R;
import com.garnonex.examination.widget.CustomScrollViewPager;

public class MyTabCommonActivity_ViewBinding implements Unbinder {
  private MyTabCommonActivity target;

  public MyTabCommonActivity_ViewBinding(MyTabCommonActivity target) {
    // Without an explicit root, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyTabCommonActivity_ViewBinding(MyTabCommonActivity target, View source) {
    this.target = target;

    target.tablyout_order = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablyout_order'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_item, "field 'vpOrder'", ViewPager.class);
    target.vpCollect = Utils.findRequiredViewAsType(source, R.id.vp_collect, "field 'vpCollect'", CustomScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyTabCommonActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablyout_order = null;
    target.vpOrder = null;
    target.vpCollect = null;
  }
}
