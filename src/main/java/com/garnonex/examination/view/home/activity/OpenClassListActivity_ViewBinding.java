/*
 * Binds the single RecyclerView of OpenClassListActivity by id. The one-argument constructor
 * searches the window's decor view, so the content must already be set. unbind nulls the field and
 * throws if called a second time.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class OpenClassListActivity_ViewBinding implements Unbinder {
  private OpenClassListActivity target;

  public OpenClassListActivity_ViewBinding(OpenClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenClassListActivity_ViewBinding(OpenClassListActivity target, View source) {
    this.target = target;

    // This is a required lookup, so a missing R.id.rv_class or a view that is not a RecyclerView
    // throws here.
    target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_class = null;
  }
}
