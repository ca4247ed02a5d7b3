/*
 * Attaches the twelve views MhearingFragment uses from its root view by id, and releases them on
 * unbind. Nine lookups check the view against TextView or LinearLayout. The three fields typed as
 * plain View use findRequiredView, which checks only that the view is present. unbind clears all
 * twelve fields and the target, and it throws if called again.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MhearingFragment_ViewBinding implements Unbinder {
  private MhearingFragment target;

  public MhearingFragment_ViewBinding(MhearingFragment target, View source) {
    this.target = target;

    target.tv_hearing_home4 = Utils.findRequiredViewAsType(source, R.id.tv_hearing_home4, "field 'tv_hearing_home4'", TextView.class);
    target.tv_hearing_home3 = Utils.findRequiredViewAsType(source, R.id.tv_hearing_home3, "field 'tv_hearing_home3'", TextView.class);
    target.tv_hearing_home2 = Utils.findRequiredViewAsType(source, R.id.tv_hearing_home2, "field 'tv_hearing_home2'", TextView.class);
    target.tv_hearing_home1 = Utils.findRequiredViewAsType(source, R.id.tv_hearing_home1, "field 'tv_hearing_home1'", TextView.class);
    // No class check is needed because the field type is View itself, but the lookup still throws
    // when the id is absent from source.
    target.v_hearing_home5 = Utils.findRequiredView(source, R.id.v_hearing_home5, "field 'v_hearing_home5'");
    target.ll_hearing_home5 = Utils.findRequiredViewAsType(source, R.id.ll_hearing_home5, "field 'll_hearing_home5'", LinearLayout.class);
    target.tv_hearing_home5 = Utils.findRequiredViewAsType(source, R.id.tv_hearing_home5, "field 'tv_hearing_home5'", TextView.class);
    target.v_hearing_home6 = Utils.findRequiredView(source, R.id.v_hearing_home6, "field 'v_hearing_home6'");
    target.ll_hearing_home6 = Utils.findRequiredViewAsType(source, R.id.ll_hearing_home6, "field 'll_hearing_home6'", LinearLayout.class);
    target.tv_hearing_home6 = Utils.findRequiredViewAsType(source, R.id.tv_hearing_home6, "field 'tv_hearing_home6'", TextView.class);
    target.ll_hearing_41 = Utils.findRequiredViewAsType(source, R.id.ll_hearing_41, "field 'll_hearing_41'", LinearLayout.class);
    target.v_hearing_41 = Utils.findRequiredView(source, R.id.v_hearing_41, "field 'v_hearing_41'");
  }

  @Override
  public void unbind() {
    MhearingFragment target = this.target;
    // After the first unbind, target is null, so a repeated call reaches this throw instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to these views once unbind has
    // run.
    target.tv_hearing_home4 = null;
    target.tv_hearing_home3 = null;
    target.tv_hearing_home2 = null;
    target.tv_hearing_home1 = null;
    target.v_hearing_home5 = null;
    target.ll_hearing_home5 = null;
    target.tv_hearing_home5 = null;
    target.v_hearing_home6 = null;
    target.ll_hearing_home6 = null;
    target.tv_hearing_home6 = null;
    target.ll_hearing_41 = null;
    target.v_hearing_41 = null;
  }
}
