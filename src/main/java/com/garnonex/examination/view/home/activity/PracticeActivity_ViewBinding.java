/*
 * Binds two views of a PracticeActivity into its fields by layout id when constructed, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view.
 * Unbind may run only once: it drops its target reference first, so a second call throws.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class PracticeActivity_ViewBinding implements Unbinder {
  private PracticeActivity target;

  public PracticeActivity_ViewBinding(PracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PracticeActivity_ViewBinding(PracticeActivity target, View source) {
    this.target = target;

    target.iv_back_title = Utils.findRequiredViewAsType(source, R.id.iv_back_title, "field 'iv_back_title'", ImageView.class);
    target.tiaojian = Utils.findRequiredViewAsType(source, R.id.tiaojian, "field 'tiaojian'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back_title = null;
    target.tiaojian = null;
  }
}
