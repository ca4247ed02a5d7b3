/*
 * Binds SwitchCurriculumActivity's RecyclerView and close-button fields to their views by id, and
 * clears them again on unbind.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class SwitchCurriculumActivity_ViewBinding implements Unbinder {
  private SwitchCurriculumActivity target;

  public SwitchCurriculumActivity_ViewBinding(SwitchCurriculumActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchCurriculumActivity_ViewBinding(SwitchCurriculumActivity target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
  }

  @Override
  public void unbind() {
    SwitchCurriculumActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.ivFinish = null;
  }
}
