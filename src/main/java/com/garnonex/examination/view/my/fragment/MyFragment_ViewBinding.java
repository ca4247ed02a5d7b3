/*
 * Connects MyFragment's four view fields to views found in the inflated layout, and clears them on
 * unbind. The constructor must run after inflation, and unbind runs once when the views go away.
 */
package com.garnonex.examination.view.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.ivMyLogo = Utils.findRequiredViewAsType(source, R.id.iv_my_logo, "field 'ivMyLogo'", ImageView.class);
    target.iv_my_edit = Utils.findRequiredViewAsType(source, R.id.iv_my_edit, "field 'iv_my_edit'", ImageView.class);
    target.tvMyLogin = Utils.findRequiredViewAsType(source, R.id.tv_my_login, "field 'tvMyLogin'", TextView.class);
    target.rvMy = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvMy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Because target is nulled first, a second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyLogo = null;
    target.iv_my_edit = null;
    target.tvMyLogin = null;
    target.rvMy = null;
  }
}
