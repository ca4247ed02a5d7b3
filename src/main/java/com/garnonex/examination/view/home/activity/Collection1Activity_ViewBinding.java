/*
 * Binds the two grid lists and the two header texts of Collection1Activity by id, and unbind nulls
 * them again; binding throws if any id is missing or has a different view type.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class Collection1Activity_ViewBinding implements Unbinder {
  private Collection1Activity target;

  public Collection1Activity_ViewBinding(Collection1Activity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Only plain lookups happen here: no click listeners are attached, because the activity sets its
   * own listener on each grid cell.
   */
  public Collection1Activity_ViewBinding(Collection1Activity target, View source) {
    this.target = target;

    target.rv_ls_list = Utils.findRequiredViewAsType(source, R.id.rv_ls_list, "field 'rv_ls_list'", RecyclerView.class);
    target.rv_japan_list = Utils.findRequiredViewAsType(source, R.id.rv_japan_list, "field 'rv_japan_list'", RecyclerView.class);
    target.tv_type_jlpt = Utils.findRequiredViewAsType(source, R.id.tv_type_jlpt, "field 'tv_type_jlpt'", TextView.class);
    target.tv_type_japan = Utils.findRequiredViewAsType(source, R.id.tv_type_japan, "field 'tv_type_japan'", TextView.class);
  }

  @Override
  public void unbind() {
    Collection1Activity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_ls_list = null;
    target.rv_japan_list = null;
    target.tv_type_jlpt = null;
    target.tv_type_japan = null;
  }
}
