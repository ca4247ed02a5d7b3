/*
 * Assigns MupDataPswActivity's six annotated view fields from views looked up by id in a source
 * view, and nulls them in unbind. The one-argument constructor uses the activity's window decor
 * view as the source, so the content view must already be set or the required lookups fail. unbind
 * clears target first, so a second call throws IllegalStateException.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;
import com.lanretor.edittext.SuperEditText;

public class MupDataPswActivity_ViewBinding implements Unbinder {
  private MupDataPswActivity target;

  @UiThread
  public MupDataPswActivity_ViewBinding(MupDataPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MupDataPswActivity_ViewBinding(MupDataPswActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist with the stated type. edit_account, edit_pwd and
    // edit_phone must be SuperEditText, while edit_code is a plain EditText.
    target.edit_account = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'edit_account'", SuperEditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", SuperEditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", SuperEditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MupDataPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_account = null;
    target.btn_login = null;
    target.edit_pwd = null;
    target.edit_phone = null;
    target.edit_code = null;
    target.tvGetCode = null;
  }
}
