/*
 * Connects CatalogueVideoFragment's cat_Recycler field to the view with id cat_video_recycler
 * under the given root when constructed, and clears the field in unbind.
 */
package com.garnonex.examination.view.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class CatalogueVideoFragment_ViewBinding implements Unbinder {
  private CatalogueVideoFragment target;

  public CatalogueVideoFragment_ViewBinding(CatalogueVideoFragment target, View source) {
    this.target = target;

    target.cat_Recycler = Utils.findRequiredViewAsType(source, R.id.cat_video_recycler, "field 'cat_Recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CatalogueVideoFragment target = this.target;
    // Unbind works only once; a second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cat_Recycler = null;
  }
}
