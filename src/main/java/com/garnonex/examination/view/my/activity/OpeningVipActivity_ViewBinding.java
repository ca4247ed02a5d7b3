/*
 * Butter Knife binding for OpeningVipActivity. The constructors find eight views by id and assign
 * them to the activity's annotated fields. Each lookup fails, naming the quoted field, when the
 * view is missing or is not of the requested type. unbind nulls every one of those fields and
 * clears target, so the binding can be released only once.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class OpeningVipActivity_ViewBinding implements Unbinder {
  private OpeningVipActivity target;

  public OpeningVipActivity_ViewBinding(OpeningVipActivity target) {
    // With no root given, the search starts from the activity window's decor view, so the content
    // layout has to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OpeningVipActivity_ViewBinding(OpeningVipActivity target, View source) {
    this.target = target;

    // Each id is paired with the field name used in the failure message, so a layout change shows
    // up as an error naming the affected field.
    target.tv_bottom_commit = Utils.findRequiredViewAsType(source, R.id.tv_bottom_commit, "field 'tv_bottom_commit'", TextView.class);
    target.rv_opening_price = Utils.findRequiredViewAsType(source, R.id.rv_opening_price, "field 'rv_opening_price'", RecyclerView.class);
    target.rl_paytype_1 = Utils.findRequiredViewAsType(source, R.id.rl_paytype_1, "field 'rl_paytype_1'", RelativeLayout.class);
    target.rl_paytype_2 = Utils.findRequiredViewAsType(source, R.id.rl_paytype_2, "field 'rl_paytype_2'", RelativeLayout.class);
    target.tv_pay_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_2, "field 'tv_pay_type_2'", TextView.class);
    target.tv_pay_type_1 = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_1, "field 'tv_pay_type_1'", TextView.class);
    target.tv_xieyil = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyil'", TextView.class);
    target.tv_zhence = Utils.findRequiredViewAsType(source, R.id.tv_zhence, "field 'tv_zhence'", TextView.class);
  }

  @Override
  public void unbind() {
    OpeningVipActivity target = this.target;
    // target doubles as the bound flag, so a second unbind call throws IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bottom_commit = null;
    target.rv_opening_price = null;
    target.rl_paytype_1 = null;
    target.rl_paytype_2 = null;
    target.tv_pay_type_2 = null;
    target.tv_pay_type_1 = null;
    target.tv_xieyil = null;
    target.tv_zhence = null;
  }
}
