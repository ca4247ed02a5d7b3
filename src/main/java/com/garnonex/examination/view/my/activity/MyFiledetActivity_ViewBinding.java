/*
 * Looks up MyFiledetActivity's title and content TextViews by id and assigns them to its fields;
 * unbind nulls both fields and forgets the activity, and a second unbind throws
 * IllegalStateException.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MyFiledetActivity_ViewBinding implements Unbinder {
  private MyFiledetActivity target;

  public MyFiledetActivity_ViewBinding(MyFiledetActivity target) {
    // Uses the window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyFiledetActivity_ViewBinding(MyFiledetActivity target, View source) {
    this.target = target;

    target.tv_file_det_title = Utils.findRequiredViewAsType(source, R.id.tv_file_det_title, "field 'tv_file_det_title'", TextView.class);
    target.tv_con_det = Utils.findRequiredViewAsType(source, R.id.tv_con_det, "field 'tv_con_det'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFiledetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_file_det_title = null;
    target.tv_con_det = null;
  }
}
