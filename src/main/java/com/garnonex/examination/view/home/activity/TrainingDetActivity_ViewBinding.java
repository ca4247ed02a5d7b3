/*
 * Links TrainingDetActivity's rv_training_det field to the RecyclerView with that id, and sets the
 * field back to null on unbind. A second unbind throws IllegalStateException.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class TrainingDetActivity_ViewBinding implements Unbinder {
  private TrainingDetActivity target;

  public TrainingDetActivity_ViewBinding(TrainingDetActivity target) {
    // The single-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingDetActivity_ViewBinding(TrainingDetActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.rv_training_det = Utils.findRequiredViewAsType(source, R.id.rv_training_det, "field 'rv_training_det'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainingDetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_training_det = null;
  }
}
