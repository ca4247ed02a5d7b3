/*
 * Connects HearingActivity's five RelativeLayout row fields to the views in its layout in the
 * Butter Knife style. The constructor looks each row up by id in the source view and assigns it to
 * the activity field. unbind sets all five fields back to null and can succeed only once per
 * binding.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class HearingActivity_ViewBinding implements Unbinder {
  private HearingActivity target;

  @UiThread
  public HearingActivity_ViewBinding(HearingActivity target) {
    // The window's decor view is the root searched for all five ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HearingActivity_ViewBinding(HearingActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RelativeLayout; the quoted text names the
    // field in the error.
    target.hearing_tv_41 = Utils.findRequiredViewAsType(source, R.id.hearing_tv_41, "field 'hearing_tv_41'", RelativeLayout.class);
    target.hearing_tv_42 = Utils.findRequiredViewAsType(source, R.id.hearing_tv_42, "field 'hearing_tv_42'", RelativeLayout.class);
    target.hearing_tv_43 = Utils.findRequiredViewAsType(source, R.id.hearing_tv_43, "field 'hearing_tv_43'", RelativeLayout.class);
    target.hearing_tv_44 = Utils.findRequiredViewAsType(source, R.id.hearing_tv_44, "field 'hearing_tv_44'", RelativeLayout.class);
    target.hearing_tv_45 = Utils.findRequiredViewAsType(source, R.id.hearing_tv_45, "field 'hearing_tv_45'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HearingActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.hearing_tv_41 = null;
    target.hearing_tv_42 = null;
    target.hearing_tv_43 = null;
    target.hearing_tv_44 = null;
    target.hearing_tv_45 = null;
  }
}
