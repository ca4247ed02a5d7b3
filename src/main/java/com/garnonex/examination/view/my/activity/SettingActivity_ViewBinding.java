/*
 * Butter Knife binding that finds each of the nine setting views by id, casts it and stores it in
 * the activity's field. unbind nulls the same fields, so the activity holds no view references
 * afterwards.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;
import com.lanretor.edittext.MyOneLineView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // expected class, naming the field in the message.
    target.pwdItem = Utils.findRequiredViewAsType(source, R.id.pwd_item, "field 'pwdItem'", MyOneLineView.class);
    target.changePhoneItem = Utils.findRequiredViewAsType(source, R.id.change_phone_item, "field 'changePhoneItem'", MyOneLineView.class);
    target.weixinItem = Utils.findRequiredViewAsType(source, R.id.weixin_item, "field 'weixinItem'", MyOneLineView.class);
    target.weiboItem = Utils.findRequiredViewAsType(source, R.id.weibo_item, "field 'weiboItem'", MyOneLineView.class);
    target.qqItem = Utils.findRequiredViewAsType(source, R.id.qq_item, "field 'qqItem'", MyOneLineView.class);
    target.versonItem = Utils.findRequiredViewAsType(source, R.id.verson_item, "field 'versonItem'", MyOneLineView.class);
    target.questionItem = Utils.findRequiredViewAsType(source, R.id.question_item, "field 'questionItem'", MyOneLineView.class);
    target.aboutUsItem = Utils.findRequiredViewAsType(source, R.id.about_us_item, "field 'aboutUsItem'", MyOneLineView.class);
    target.btnLoginSetting = Utils.findRequiredViewAsType(source, R.id.btn_login_setting, "field 'btnLoginSetting'", Button.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise run with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdItem = null;
    target.changePhoneItem = null;
    target.weixinItem = null;
    target.weiboItem = null;
    target.qqItem = null;
    target.versonItem = null;
    target.questionItem = null;
    target.aboutUsItem = null;
    target.btnLoginSetting = null;
  }
}
