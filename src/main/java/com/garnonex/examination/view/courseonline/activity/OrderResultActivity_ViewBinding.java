/*
 * Looks up four views of an OrderResultActivity by resource id, stores them in the activity's
 * fields, and clears those fields again in unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set when it runs.
 */
package com.garnonex.examination.view.courseonline.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderResultActivity_ViewBinding(OrderResultActivity target, View source) {
    this.target = target;

    // The field btnShareCourse receives the view with id btn_go_back. Each lookup throws if the id
    // is missing or if the view is not of the requested type.
    target.btnShareCourse = Utils.findRequiredViewAsType(source, R.id.btn_go_back, "field 'btnShareCourse'", Button.class);
    target.btnMyOrder = Utils.findRequiredViewAsType(source, R.id.btn_my_order, "field 'btnMyOrder'", Button.class);
    target.tvPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_title, "field 'tvPayTypeTitle'", TextView.class);
    target.tvPayTypeDetail = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_detail, "field 'tvPayTypeDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderResultActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnShareCourse = null;
    target.btnMyOrder = null;
    target.tvPayTypeTitle = null;
    target.tvPayTypeDetail = null;
  }
}
