/*
 * Connects MreadFragment's view fields to the views of an inflated layout and detaches them again.
 * The constructor fills each field from source by id, and unbind sets them back to null so the
 * fragment keeps no view references once its layout is gone. unbind must come after the
 * constructor and can run only once.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MreadFragment_ViewBinding implements Unbinder {
  private MreadFragment target;

  /**
   * Each findRequiredViewAsType call finds the id under source and casts the view to the field's
   * type; ButterKnife throws if a required view is missing, and the quoted field name is part of
   * that error.
   */
  public MreadFragment_ViewBinding(MreadFragment target, View source) {
    this.target = target;

    target.tv_read_home5 = Utils.findRequiredViewAsType(source, R.id.tv_read_home5, "field 'tv_read_home5'", TextView.class);
    target.tv_read_home4 = Utils.findRequiredViewAsType(source, R.id.tv_read_home4, "field 'tv_read_home4'", TextView.class);
    target.tv_read_home3 = Utils.findRequiredViewAsType(source, R.id.tv_read_home3, "field 'tv_read_home3'", TextView.class);
    target.tv_read_home2 = Utils.findRequiredViewAsType(source, R.id.tv_read_home2, "field 'tv_read_home2'", TextView.class);
    target.tv_read_home1 = Utils.findRequiredViewAsType(source, R.id.tv_read_home1, "field 'tv_read_home1'", TextView.class);
    target.ll_read_group = Utils.findRequiredViewAsType(source, R.id.ll_read_group, "field 'll_read_group'", LinearLayout.class);
    // The v_read_* fields are plain View, so findRequiredView is used and no cast is needed.
    target.v_read_group = Utils.findRequiredView(source, R.id.v_read_group, "field 'v_read_group'");
    target.ll_read_32 = Utils.findRequiredViewAsType(source, R.id.ll_read_32, "field 'll_read_32'", LinearLayout.class);
    target.v_read_32 = Utils.findRequiredView(source, R.id.v_read_32, "field 'v_read_32'");
    target.ll_read_33 = Utils.findRequiredViewAsType(source, R.id.ll_read_33, "field 'll_read_33'", LinearLayout.class);
    target.v_read_33 = Utils.findRequiredView(source, R.id.v_read_33, "field 'v_read_33'");
  }

  /**
   * this.target is cleared before the fields, so a second call reaches the null check and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MreadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_read_home5 = null;
    target.tv_read_home4 = null;
    target.tv_read_home3 = null;
    target.tv_read_home2 = null;
    target.tv_read_home1 = null;
    target.ll_read_group = null;
    target.v_read_group = null;
    target.ll_read_32 = null;
    target.v_read_32 = null;
    target.ll_read_33 = null;
    target.v_read_33 = null;
  }
}
