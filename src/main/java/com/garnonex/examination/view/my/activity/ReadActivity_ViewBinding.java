/*
 * Binds ReadActivity's five row fields to their views by id and sets them back to null on unbind.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class ReadActivity_ViewBinding implements Unbinder {
  private ReadActivity target;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    // Without a source view the activity window's decor view is searched, which holds the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent or the view is not a
    // RelativeLayout.
    target.read_tv_31 = Utils.findRequiredViewAsType(source, R.id.read_tv_31, "field 'read_tv_31'", RelativeLayout.class);
    target.read_tv_32 = Utils.findRequiredViewAsType(source, R.id.read_tv_32, "field 'read_tv_32'", RelativeLayout.class);
    target.read_tv_33 = Utils.findRequiredViewAsType(source, R.id.read_tv_33, "field 'read_tv_33'", RelativeLayout.class);
    target.read_tv_34 = Utils.findRequiredViewAsType(source, R.id.read_tv_34, "field 'read_tv_34'", RelativeLayout.class);
    target.read_tv_35 = Utils.findRequiredViewAsType(source, R.id.read_tv_35, "field 'read_tv_35'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReadActivity target = this.target;
    // target doubles as a bound flag: a second unbind finds it null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.read_tv_31 = null;
    target.read_tv_32 = null;
    target.read_tv_33 = null;
    target.read_tv_34 = null;
    target.read_tv_35 = null;
  }
}
