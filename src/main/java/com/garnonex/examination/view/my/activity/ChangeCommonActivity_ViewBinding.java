/*
 * Binds ChangeCommonActivity's views to its layout: the constructor looks up each id in the source
 * view, casts it and stores it in the matching field, and gives btn a debouncing click listener
 * that calls target.btn(). The one-argument constructor uses the window's decor view as the
 * source. unbind nulls every field and detaches the listener, and can run only once, since a
 * second call finds target already null and throws.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnonex.examination.R;
import com.lanretor.edittext.SuperEditText;

public class ChangeCommonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private ChangeCommonActivity target;

  /**
   * Kept only so unbind can remove the click listener set on btn.
   */
  private View view2131296405;

  public ChangeCommonActivity_ViewBinding(ChangeCommonActivity target) {
    // Uses the decor view as the root, so the activity's content must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCommonActivity_ViewBinding(final ChangeCommonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another class, so layout changes must keep these ids and types.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvValidation1 = Utils.findRequiredViewAsType(source, R.id.tv_validation_1, "field 'tvValidation1'", TextView.class);
    target.tvValidation2 = Utils.findRequiredViewAsType(source, R.id.tv_validation_2, "field 'tvValidation2'", TextView.class);
    target.tvValidation3 = Utils.findRequiredViewAsType(source, R.id.tv_validation_3, "field 'tvValidation3'", TextView.class);
    target.allVerify = Utils.findRequiredViewAsType(source, R.id.all_verify, "field 'allVerify'", RelativeLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", SuperEditText.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    target.allLoginMobile = Utils.findRequiredViewAsType(source, R.id.all_login_mobile, "field 'allLoginMobile'", RelativeLayout.class);
    target.allPhone = Utils.findRequiredViewAsType(source, R.id.all_phone, "field 'allPhone'", LinearLayout.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.allGetCode = Utils.findRequiredViewAsType(source, R.id.all_get_code, "field 'allGetCode'", LinearLayout.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.allNewPwd = Utils.findRequiredViewAsType(source, R.id.all_new_pwd, "field 'allNewPwd'", LinearLayout.class);
    target.etNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'etNewPwdAgain'", EditText.class);
    target.allNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.all_new_pwd_again, "field 'allNewPwdAgain'", LinearLayout.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvCenterTop = Utils.findRequiredViewAsType(source, R.id.tv_center_top, "field 'tvCenterTop'", TextView.class);
    target.tvCenterBottom = Utils.findRequiredViewAsType(source, R.id.tv_center_bottom, "field 'tvCenterBottom'", TextView.class);
    target.allSuccess = Utils.findRequiredViewAsType(source, R.id.all_success, "field 'allSuccess'", LinearLayout.class);
    // btn is found and cast in two steps because the same view also gets the click listener;
    // DebouncingOnClickListener drops rapid repeat clicks so btn() is not re-entered by a double
    // tap.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'btn'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn();
      }
    });
    target.tvNewPwd = Utils.findRequiredViewAsType(source, R.id.tv_new_pwd, "field 'tvNewPwd'", TextView.class);
    target.tvNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.tv_new_pwd_again, "field 'tvNewPwdAgain'", TextView.class);
    target.editNikename = Utils.findRequiredViewAsType(source, R.id.edit_nikename, "field 'editNikename'", EditText.class);
    target.allNikename = Utils.findRequiredViewAsType(source, R.id.all_nikename, "field 'allNikename'", LinearLayout.class);
    target.listviewScreen = Utils.findRequiredViewAsType(source, R.id.listview_screen, "field 'listviewScreen'", ListView.class);
    target.allChangeParent = Utils.findRequiredViewAsType(source, R.id.all_change_parent, "field 'allChangeParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeCommonActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view tree be released even if the activity object
    // lives on.
    target.iv = null;
    target.tvValidation1 = null;
    target.tvValidation2 = null;
    target.tvValidation3 = null;
    target.allVerify = null;
    target.tvTop = null;
    target.editPhone = null;
    target.tvCountryCode = null;
    target.allLoginMobile = null;
    target.allPhone = null;
    target.editCode = null;
    target.tvCode = null;
    target.tvGetCode = null;
    target.allGetCode = null;
    target.etNewPwd = null;
    target.allNewPwd = null;
    target.etNewPwdAgain = null;
    target.allNewPwdAgain = null;
    target.ivSuccess = null;
    target.tvCenterTop = null;
    target.tvCenterBottom = null;
    target.allSuccess = null;
    target.btn = null;
    target.tvNewPwd = null;
    target.tvNewPwdAgain = null;
    target.editNikename = null;
    target.allNikename = null;
    target.listviewScreen = null;
    target.allChangeParent = null;

    // Removes the listener so the button no longer holds the target through it.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
