/*
 * Connects FormativeTestActivity's four bound view fields to the views in its layout in the Butter
 * Knife style. The constructor looks each view up by id in the source view and assigns it to the
 * matching activity field. unbind sets those fields back to null and can succeed only once per
 * binding.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garnonex.examination.R;
import com.garnonex.examination.widget.CustomScrollViewPager;

public class FormativeTestActivity_ViewBinding implements Unbinder {
  private FormativeTestActivity target;

  @UiThread
  public FormativeTestActivity_ViewBinding(FormativeTestActivity target) {
    // The window's decor view becomes the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormativeTestActivity_ViewBinding(FormativeTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tablayout_formative = Utils.findRequiredViewAsType(source, R.id.tablayout_formative, "field 'tablayout_formative'", SlidingTabLayout.class);
    target.vp_item_formative = Utils.findRequiredViewAsType(source, R.id.vp_item_formative, "field 'vp_item_formative'", ViewPager.class);
    target.vp_collect_formative = Utils.findRequiredViewAsType(source, R.id.vp_collect_formative, "field 'vp_collect_formative'", CustomScrollViewPager.class);
    target.tv_tab_course = Utils.findRequiredViewAsType(source, R.id.tv_tab_course, "field 'tv_tab_course'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormativeTestActivity target = this.target;
    // A second unbind fails here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.tablayout_formative = null;
    target.vp_item_formative = null;
    target.vp_collect_formative = null;
    target.tv_tab_course = null;
  }
}
