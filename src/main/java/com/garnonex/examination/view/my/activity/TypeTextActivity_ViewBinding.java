/*
 * Binds the six RelativeLayout row fields of TypeTextActivity to the views with the same ids, and
 * sets them all back to null on unbind.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class TypeTextActivity_ViewBinding implements Unbinder {
  private TypeTextActivity target;

  public TypeTextActivity_ViewBinding(TypeTextActivity target) {
    // Searches from the window's decor view, so the rows must be part of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public TypeTextActivity_ViewBinding(TypeTextActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a RelativeLayout, so one bad id
    // stops the binding before the later fields are set.
    target.type_tv_11 = Utils.findRequiredViewAsType(source, R.id.type_tv_11, "field 'type_tv_11'", RelativeLayout.class);
    target.type_tv_12 = Utils.findRequiredViewAsType(source, R.id.type_tv_12, "field 'type_tv_12'", RelativeLayout.class);
    target.type_tv_13 = Utils.findRequiredViewAsType(source, R.id.type_tv_13, "field 'type_tv_13'", RelativeLayout.class);
    target.type_tv_14 = Utils.findRequiredViewAsType(source, R.id.type_tv_14, "field 'type_tv_14'", RelativeLayout.class);
    target.type_tv_15 = Utils.findRequiredViewAsType(source, R.id.type_tv_15, "field 'type_tv_15'", RelativeLayout.class);
    target.type_tv_16 = Utils.findRequiredViewAsType(source, R.id.type_tv_16, "field 'type_tv_16'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TypeTextActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so a repeat call throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_tv_11 = null;
    target.type_tv_12 = null;
    target.type_tv_13 = null;
    target.type_tv_14 = null;
    target.type_tv_15 = null;
    target.type_tv_16 = null;
  }
}
