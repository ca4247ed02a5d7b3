/*
 * Assigns MvipActivity's thirteen annotated view fields from views found by id and clears them in
 * unbind. The one-argument constructor searches the activity's decor view, so the layout must
 * already be set. Any missing id or wrong view type makes the lookup fail while the binding is
 * being created. unbind nulls target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MvipActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and used by unbind as the guard against
   * clearing twice.
   */
  private MvipActivity target;

  @UiThread
  public MvipActivity_ViewBinding(MvipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MvipActivity_ViewBinding(MvipActivity target, View source) {
    this.target = target;

    target.iv_isvip = Utils.findRequiredViewAsType(source, R.id.iv_isvip, "field 'iv_isvip'", ImageView.class);
    target.rl_no_vip = Utils.findRequiredViewAsType(source, R.id.rl_no_vip, "field 'rl_no_vip'", RelativeLayout.class);
    target.rl_yes_vip = Utils.findRequiredViewAsType(source, R.id.rl_yes_vip, "field 'rl_yes_vip'", RelativeLayout.class);
    target.tv_bottom_open = Utils.findRequiredViewAsType(source, R.id.tv_bottom_open, "field 'tv_bottom_open'", TextView.class);
    target.tv_yes_vipnum = Utils.findRequiredViewAsType(source, R.id.tv_yes_vipnum, "field 'tv_yes_vipnum'", TextView.class);
    target.tv_no_vipnum = Utils.findRequiredViewAsType(source, R.id.tv_no_vipnum, "field 'tv_no_vipnum'", TextView.class);
    target.tv_vip_data = Utils.findRequiredViewAsType(source, R.id.tv_vip_data, "field 'tv_vip_data'", TextView.class);
    target.tv_vip_cen_open = Utils.findRequiredViewAsType(source, R.id.tv_vip_cen_open, "field 'tv_vip_cen_open'", TextView.class);
    target.iv_students_icon = Utils.findRequiredViewAsType(source, R.id.iv_students_icon, "field 'iv_students_icon'", ImageView.class);
    target.me_tv_name = Utils.findRequiredViewAsType(source, R.id.me_tv_name, "field 'me_tv_name'", TextView.class);
    // The field tv_xieyil takes the view whose id is tv_xieyi. The quoted name in a failure
    // message is the field name, not the id.
    target.tv_xieyil = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyil'", TextView.class);
    target.tv_zhence = Utils.findRequiredViewAsType(source, R.id.tv_zhence, "field 'tv_zhence'", TextView.class);
    target.tv_beian = Utils.findRequiredViewAsType(source, R.id.tv_beian, "field 'tv_beian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MvipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so once unbind has started the guard rejects any
    // further call.
    this.target = null;

    target.iv_isvip = null;
    target.rl_no_vip = null;
    target.rl_yes_vip = null;
    target.tv_bottom_open = null;
    target.tv_yes_vipnum = null;
    target.tv_no_vipnum = null;
    target.tv_vip_data = null;
    target.tv_vip_cen_open = null;
    target.iv_students_icon = null;
    target.me_tv_name = null;
    target.tv_xieyil = null;
    target.tv_zhence = null;
    target.tv_beian = null;
  }
}
