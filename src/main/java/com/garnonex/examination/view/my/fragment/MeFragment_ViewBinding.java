/*
 * Looks up twenty-one views of the "me" screen in an inflated layout and stores each one in a
 * field of a MeFragment, and on unbind sets those same fields back to null. The constructor does
 * every lookup at once, so the layout passed in must contain every listed id with a matching view
 * type. A binding object can be unbound only once.
 */
package com.garnonex.examination.view.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind, and null afterwards; unbind uses that null to detect
   * a second call.
   */
  private MeFragment target;

  /**
   * source is the root view that is searched. Lookups run in the order written, and the first
   * missing id or wrong view type stops construction with an exception whose message includes the
   * quoted field description.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // me_collection, me_thereport and me_mistakes are looked up as LinearLayout, while most other
    // rows are RelativeLayout. Each class argument must match the view class the layout actually
    // uses.
    target.me_rl_info = Utils.findRequiredViewAsType(source, R.id.me_rl_info, "field 'me_rl_info'", RelativeLayout.class);
    target.me_collection = Utils.findRequiredViewAsType(source, R.id.me_collection, "field 'me_collection'", LinearLayout.class);
    target.me_thereport = Utils.findRequiredViewAsType(source, R.id.me_thereport, "field 'me_thereport'", LinearLayout.class);
    target.me_message = Utils.findRequiredViewAsType(source, R.id.me_message, "field 'me_message'", RelativeLayout.class);
    target.me_feedback = Utils.findRequiredViewAsType(source, R.id.me_feedback, "field 'me_feedback'", RelativeLayout.class);
    target.me_share = Utils.findRequiredViewAsType(source, R.id.me_share, "field 'me_share'", RelativeLayout.class);
    target.me_update = Utils.findRequiredViewAsType(source, R.id.me_update, "field 'me_update'", RelativeLayout.class);
    target.me_setupthe = Utils.findRequiredViewAsType(source, R.id.me_setupthe, "field 'me_setupthe'", RelativeLayout.class);
    target.me_tv_name = Utils.findRequiredViewAsType(source, R.id.me_tv_name, "field 'me_tv_name'", TextView.class);
    target.iv_students_icon = Utils.findRequiredViewAsType(source, R.id.iv_students_icon, "field 'iv_students_icon'", ImageView.class);
    target.me_tv_study_day = Utils.findRequiredViewAsType(source, R.id.me_tv_study_day, "field 'me_tv_study_day'", TextView.class);
    target.me_tv_study_count = Utils.findRequiredViewAsType(source, R.id.me_tv_study_count, "field 'me_tv_study_count'", TextView.class);
    target.me_tv_correct_rate = Utils.findRequiredViewAsType(source, R.id.me_tv_correct_rate, "field 'me_tv_correct_rate'", TextView.class);
    target.me_mistakes = Utils.findRequiredViewAsType(source, R.id.me_mistakes, "field 'me_mistakes'", LinearLayout.class);
    target.me_order = Utils.findRequiredViewAsType(source, R.id.me_order, "field 'me_order'", RelativeLayout.class);
    target.me_card = Utils.findRequiredViewAsType(source, R.id.me_card, "field 'me_card'", RelativeLayout.class);
    target.iv_isvip = Utils.findRequiredViewAsType(source, R.id.iv_isvip, "field 'iv_isvip'", ImageView.class);
    target.me_is_vip = Utils.findRequiredViewAsType(source, R.id.me_is_vip, "field 'me_is_vip'", RelativeLayout.class);
    target.tv_is_open_vip = Utils.findRequiredViewAsType(source, R.id.tv_is_open_vip, "field 'tv_is_open_vip'", TextView.class);
    target.tv_vip_cen_open = Utils.findRequiredViewAsType(source, R.id.tv_vip_cen_open, "field 'tv_vip_cen_open'", TextView.class);
    target.iv_vip_entry = Utils.findRequiredViewAsType(source, R.id.iv_vip_entry, "field 'iv_vip_entry'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Because target is cleared first, the binding can be used once: a second call finds null here
    // and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the fragment no longer holds these views, and any fragment code that runs
    // later sees every one of these fields as null.
    target.me_rl_info = null;
    target.me_collection = null;
    target.me_thereport = null;
    target.me_message = null;
    target.me_feedback = null;
    target.me_share = null;
    target.me_update = null;
    target.me_setupthe = null;
    target.me_tv_name = null;
    target.iv_students_icon = null;
    target.me_tv_study_day = null;
    target.me_tv_study_count = null;
    target.me_tv_correct_rate = null;
    target.me_mistakes = null;
    target.me_order = null;
    target.me_card = null;
    target.iv_isvip = null;
    target.me_is_vip = null;
    target.tv_is_open_vip = null;
    target.tv_vip_cen_open = null;
    target.iv_vip_entry = null;
  }
}
