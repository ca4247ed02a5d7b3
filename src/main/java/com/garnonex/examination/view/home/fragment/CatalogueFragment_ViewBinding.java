/*
 * The RecyclerView field of CatalogueFragment is bound from the inflated view and set back to null
 * on unbind, and a second unbind throws IllegalStateException.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class CatalogueFragment_ViewBinding implements Unbinder {
  private CatalogueFragment target;

  public CatalogueFragment_ViewBinding(CatalogueFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the layout lacks this id or the view there is not a RecyclerView.
    target.cat_Recycler = Utils.findRequiredViewAsType(source, R.id.cat_recyclerview, "field 'cat_Recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CatalogueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cat_Recycler = null;
  }
}
