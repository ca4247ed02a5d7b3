/*
 * Binds McardListActivity's four annotated views from a root view, which is the decor view when
 * only the activity is given. Every lookup is required, so a layout missing any of the IDs fails
 * at construction. unbind() nulls the same fields and throws if called a second time; no listeners
 * are set here, since the empty-state button's click is wired in initView.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class McardListActivity_ViewBinding implements Unbinder {
  private McardListActivity target;

  public McardListActivity_ViewBinding(McardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public McardListActivity_ViewBinding(McardListActivity target, View source) {
    this.target = target;

    target.rv_coupon_mcardlist = Utils.findRequiredViewAsType(source, R.id.rv_coupon_mcardlist, "field 'rv_coupon_mcardlist'", RecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.btn_empty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btn_empty'", Button.class);
  }

  @Override
  public void unbind() {
    McardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_coupon_mcardlist = null;
    target.layout_empty = null;
    target.tv_empty = null;
    target.btn_empty = null;
  }
}
