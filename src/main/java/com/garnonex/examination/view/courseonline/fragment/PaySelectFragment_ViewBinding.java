/*
 * Connects PaySelectFragment's annotated fields to views found under a given root and sends clicks
 * on the order button to the fragment's onClick. Every lookup is a required one, so if the layout
 * lacks any id, construction throws with the field name in the message. unbind may run only once:
 * it nulls every field, detaches the button listener, and throws if the bindings were already
 * cleared.
 */
package com.garnonex.examination.view.courseonline.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnonex.examination.R;
import com.lanretor.edittext.MyOneLineView;

public class PaySelectFragment_ViewBinding implements Unbinder {
  private PaySelectFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's btnItem field
   * has been nulled.
   */
  private View btnItemView;

  public PaySelectFragment_ViewBinding(PaySelectFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_item, "field 'btnItem' and method 'onClick'");
    target.btnItem = Utils.castView(view, R.id.btn_item, "field 'btnItem'", Button.class);
    btnItemView = view;
    // Butterknife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvOrderSelectBottom = Utils.findRequiredViewAsType(source, R.id.tv_order_select_bottom, "field 'tvOrderSelectBottom'", TextView.class);
    target.allBank = Utils.findRequiredViewAsType(source, R.id.all_bank, "field 'allBank'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvSchoolAdress = Utils.findRequiredViewAsType(source, R.id.tv_school_adress, "field 'tvSchoolAdress'", TextView.class);
    target.itemAdress = Utils.findRequiredViewAsType(source, R.id.item_adress, "field 'itemAdress'", MyOneLineView.class);
    target.itemTel1 = Utils.findRequiredViewAsType(source, R.id.item_tel_1, "field 'itemTel1'", MyOneLineView.class);
    target.itemTel2 = Utils.findRequiredViewAsType(source, R.id.item_tel_2, "field 'itemTel2'", MyOneLineView.class);
    target.itemTel3 = Utils.findRequiredViewAsType(source, R.id.item_tel_3, "field 'itemTel3'", MyOneLineView.class);
    target.allOutline = Utils.findRequiredViewAsType(source, R.id.all_outline, "field 'allOutline'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PaySelectFragment target = this.target;
    // A second call fails here because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnItem = null;
    target.tvOrderSelectBottom = null;
    target.allBank = null;
    target.ivBg = null;
    target.tvSchoolAdress = null;
    target.itemAdress = null;
    target.itemTel1 = null;
    target.itemTel2 = null;
    target.itemTel3 = null;
    target.allOutline = null;

    btnItemView.setOnClickListener(null);
    btnItemView = null;
  }
}
