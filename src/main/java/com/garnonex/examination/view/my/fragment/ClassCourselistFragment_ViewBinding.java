/*
 * Binds ClassCourselistFragment's five view fields to views found by id in the inflated layout and
 * sets them back to null on unbind. Those nulls are why the fragment's response callbacks and
 * setEmptyLayout check swipe and layoutEmpty before using them.
 */
package com.garnonex.examination.view.my.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassCourselistFragment_ViewBinding implements Unbinder {
  private ClassCourselistFragment target;

  /**
   * Every lookup fails if its id is absent or the view is of another type, so the layout must
   * contain all five views.
   */
  public ClassCourselistFragment_ViewBinding(ClassCourselistFragment target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item_swipe, "field 'rvItem'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassCourselistFragment target = this.target;
    // Unbinding twice throws here, since the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.tvEmpty = null;
    target.btnEmpty = null;
    target.layoutEmpty = null;
    target.swipe = null;
  }
}
