/*
 * Binds MeCardActivity's rv_card_list field to its RecyclerView, looking it up in the window's
 * decor view unless a source view is given, and clears the field again on unbind.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MeCardActivity_ViewBinding implements Unbinder {
  private MeCardActivity target;

  public MeCardActivity_ViewBinding(MeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeCardActivity_ViewBinding(MeCardActivity target, View source) {
    this.target = target;

    target.rv_card_list = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rv_card_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeCardActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_card_list = null;
  }
}
