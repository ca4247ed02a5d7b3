/*
 * Binds MoreCurriculumActivity's move_curriculum_rv field to its RecyclerView, searching the
 * window's decor view by default; the lookup throws if the id is missing or the view is not a
 * RecyclerView.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MoreCurriculumActivity_ViewBinding implements Unbinder {
  private MoreCurriculumActivity target;

  public MoreCurriculumActivity_ViewBinding(MoreCurriculumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreCurriculumActivity_ViewBinding(MoreCurriculumActivity target, View source) {
    this.target = target;

    target.move_curriculum_rv = Utils.findRequiredViewAsType(source, R.id.move_curriculum_rv, "field 'move_curriculum_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreCurriculumActivity target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.move_curriculum_rv = null;
  }
}
