/*
 * Looks up the rv_item RecyclerView in the source view, assigns it to the fragment's rvItem, and
 * nulls that field again on unbind.
 */
package com.garnonex.examination.view.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class VpTestFragment_ViewBinding implements Unbinder {
  private VpTestFragment target;

  public VpTestFragment_ViewBinding(VpTestFragment target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VpTestFragment target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
  }
}
