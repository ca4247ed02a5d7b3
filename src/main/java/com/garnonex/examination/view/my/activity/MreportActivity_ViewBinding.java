/*
 * Butter Knife view binding for MreportActivity: the constructors look up each bound view by id
 * and assign it to the activity's fields, and unbind clears those fields again. The one-argument
 * constructor searches from the window's decor view, so it can only find views once the activity's
 * content view is set. unbind works once per binding; a second call throws.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MreportActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. It is null afterwards, and that null is how a repeated
   * unbind is detected.
   */
  private MreportActivity target;

  public MreportActivity_ViewBinding(MreportActivity target) {
    // Searches the whole window, so the activity layout must already be inflated, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public MreportActivity_ViewBinding(MreportActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails with an exception when the id is missing from
    // source or the view cannot be cast to the given class; the "field ..." string names the field
    // in that error.
    target.rv_report = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rv_report'", RecyclerView.class);
    target.mreport_tv_language_knowledge = Utils.findRequiredViewAsType(source, R.id.mreport_tv_language_knowledge, "field 'mreport_tv_language_knowledge'", TextView.class);
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'progressbar1'", ProgressBar.class);
    target.mreport_tv_reading = Utils.findRequiredViewAsType(source, R.id.mreport_tv_reading, "field 'mreport_tv_reading'", TextView.class);
    target.progressbar2 = Utils.findRequiredViewAsType(source, R.id.progressbar2, "field 'progressbar2'", ProgressBar.class);
    target.mreport_tv_listening = Utils.findRequiredViewAsType(source, R.id.mreport_tv_listening, "field 'mreport_tv_listening'", TextView.class);
    target.progressbar3 = Utils.findRequiredViewAsType(source, R.id.progressbar3, "field 'progressbar3'", ProgressBar.class);
    target.me_tv_study_total_score = Utils.findRequiredViewAsType(source, R.id.me_tv_study_total_score, "field 'me_tv_study_total_score'", TextView.class);
    target.me_tv_study_rate = Utils.findRequiredViewAsType(source, R.id.me_tv_study_rate, "field 'me_tv_study_rate'", TextView.class);
    target.me_tv_time_expend = Utils.findRequiredViewAsType(source, R.id.me_tv_time_expend, "field 'me_tv_time_expend'", TextView.class);
    target.answer_past = Utils.findRequiredViewAsType(source, R.id.answer_past, "field 'answer_past'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.card_layout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'card_layout'", CardView.class);
    target.rl_mreport = Utils.findRequiredViewAsType(source, R.id.rl_mreport, "field 'rl_mreport'", RelativeLayout.class);
    target.rl_level_test = Utils.findRequiredViewAsType(source, R.id.rl_level_test, "field 'rl_level_test'", RelativeLayout.class);
    // These two fields are declared as plain View, so findRequiredView is used without a type
    // check.
    target.view_future_rag = Utils.findRequiredView(source, R.id.view_future_rag, "field 'view_future_rag'");
    target.view_future_left = Utils.findRequiredView(source, R.id.view_future_left, "field 'view_future_left'");
    target.tv_mreport = Utils.findRequiredViewAsType(source, R.id.tv_mreport, "field 'tv_mreport'", TextView.class);
    target.tv_level_test = Utils.findRequiredViewAsType(source, R.id.tv_level_test, "field 'tv_level_test'", TextView.class);
    target.ll_level_test_isshow = Utils.findRequiredViewAsType(source, R.id.ll_level_test_isshow, "field 'll_level_test_isshow'", LinearLayout.class);
    target.ll_userScroreRe = Utils.findRequiredViewAsType(source, R.id.ll_userScroreRe, "field 'll_userScroreRe'", LinearLayout.class);
    target.test_prgs_1 = Utils.findRequiredViewAsType(source, R.id.test_prgs_1, "field 'test_prgs_1'", ProgressBar.class);
    target.test_prgs_2 = Utils.findRequiredViewAsType(source, R.id.test_prgs_2, "field 'test_prgs_2'", ProgressBar.class);
    target.test_prgs_3 = Utils.findRequiredViewAsType(source, R.id.test_prgs_3, "field 'test_prgs_3'", ProgressBar.class);
    target.test_prgs_4 = Utils.findRequiredViewAsType(source, R.id.test_prgs_4, "field 'test_prgs_4'", ProgressBar.class);
    target.tv_test_score1 = Utils.findRequiredViewAsType(source, R.id.tv_test_score1, "field 'tv_test_score1'", TextView.class);
    target.tv_test_score2 = Utils.findRequiredViewAsType(source, R.id.tv_test_score2, "field 'tv_test_score2'", TextView.class);
    target.tv_test_score3 = Utils.findRequiredViewAsType(source, R.id.tv_test_score3, "field 'tv_test_score3'", TextView.class);
    target.tv_test_score4 = Utils.findRequiredViewAsType(source, R.id.tv_test_score4, "field 'tv_test_score4'", TextView.class);
    target.tv_test_card_score4 = Utils.findRequiredViewAsType(source, R.id.tv_test_card_score4, "field 'tv_test_card_score4'", TextView.class);
    target.tv_test_card_score3 = Utils.findRequiredViewAsType(source, R.id.tv_test_card_score3, "field 'tv_test_card_score3'", TextView.class);
    target.tv_test_card_score2 = Utils.findRequiredViewAsType(source, R.id.tv_test_card_score2, "field 'tv_test_card_score2'", TextView.class);
    target.tv_test_card_score1 = Utils.findRequiredViewAsType(source, R.id.tv_test_card_score1, "field 'tv_test_card_score1'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a second
    // call sees null and throws instead of clearing twice.
    MreportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the activity is null, so activity code that touches these
    // views has to run while the binding is still in place.
    target.rv_report = null;
    target.mreport_tv_language_knowledge = null;
    target.progressbar1 = null;
    target.mreport_tv_reading = null;
    target.progressbar2 = null;
    target.mreport_tv_listening = null;
    target.progressbar3 = null;
    target.me_tv_study_total_score = null;
    target.me_tv_study_rate = null;
    target.me_tv_time_expend = null;
    target.answer_past = null;
    target.empty = null;
    target.card_layout = null;
    target.rl_mreport = null;
    target.rl_level_test = null;
    target.view_future_rag = null;
    target.view_future_left = null;
    target.tv_mreport = null;
    target.tv_level_test = null;
    target.ll_level_test_isshow = null;
    target.ll_userScroreRe = null;
    target.test_prgs_1 = null;
    target.test_prgs_2 = null;
    target.test_prgs_3 = null;
    target.test_prgs_4 = null;
    target.tv_test_score1 = null;
    target.tv_test_score2 = null;
    target.tv_test_score3 = null;
    target.tv_test_score4 = null;
    target.tv_test_card_score4 = null;
    target.tv_test_card_score3 = null;
    target.tv_test_card_score2 = null;
    target.tv_test_card_score1 = null;
  }
}
