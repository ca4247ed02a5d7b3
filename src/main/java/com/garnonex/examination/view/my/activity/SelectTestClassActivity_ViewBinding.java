/*
 * Butter Knife binding that looks up the activity's list and close icon by id, stores them in its
 * fields, and clears them again on unbind.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class SelectTestClassActivity_ViewBinding implements Unbinder {
  private SelectTestClassActivity target;

  public SelectTestClassActivity_ViewBinding(SelectTestClassActivity target) {
    // Without an explicit root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SelectTestClassActivity_ViewBinding(SelectTestClassActivity target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectTestClassActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.ivFinish = null;
  }
}
