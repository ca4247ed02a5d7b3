/*
 * Binds the single exam grid of Collection2Activity by id in the constructor and nulls it in
 * unbind; the lookup throws if rv_exam_list is missing or is not a RecyclerView.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class Collection2Activity_ViewBinding implements Unbinder {
  private Collection2Activity target;

  public Collection2Activity_ViewBinding(Collection2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Collection2Activity_ViewBinding(Collection2Activity target, View source) {
    this.target = target;

    target.rv_exam_list = Utils.findRequiredViewAsType(source, R.id.rv_exam_list, "field 'rv_exam_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Collection2Activity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_exam_list = null;
  }
}
