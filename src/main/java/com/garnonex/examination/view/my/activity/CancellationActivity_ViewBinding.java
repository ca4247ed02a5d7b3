/*
 * Connects the cancellation screen's tv_sq_zx field to the view with id tv_sq_zx, and clears it on
 * unbind.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // With no root given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(CancellationActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no TextView with this id.
    target.tv_sq_zx = Utils.findRequiredViewAsType(source, R.id.tv_sq_zx, "field 'tv_sq_zx'", TextView.class);
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sq_zx = null;
  }
}
