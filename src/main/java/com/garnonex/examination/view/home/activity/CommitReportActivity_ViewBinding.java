/*
 * Binds CommitReportActivity's views for ButterKnife. The constructor looks up each view by id in
 * a root view and assigns it straight into the activity's fields, and unbind sets them all back to
 * null. findRequiredViewAsType throws if a view is missing or of the wrong class, so every listed
 * id must exist in the layout.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class CommitReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CommitReportActivity target;

  public CommitReportActivity_ViewBinding(CommitReportActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view hierarchy holding these ids can serve as the source, which allows binding against an
   * inflated view instead of the window.
   */
  public CommitReportActivity_ViewBinding(CommitReportActivity target, View source) {
    this.target = target;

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
    target.tv_rears = Utils.findRequiredViewAsType(source, R.id.tv_rears, "field 'tv_rears'", TextView.class);
    target.tv_comm_analysis = Utils.findRequiredViewAsType(source, R.id.tv_comm_analysis, "field 'tv_comm_analysis'", TextView.class);
    target.rv_card = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rv_card'", RecyclerView.class);
    target.card_commit_card = Utils.findRequiredViewAsType(source, R.id.card_commit_card, "field 'card_commit_card'", CardView.class);
    target.ll_group1 = Utils.findRequiredViewAsType(source, R.id.ll_group1, "field 'll_group1'", LinearLayout.class);
    target.gaokao_answer_past = Utils.findRequiredViewAsType(source, R.id.gaokao_answer_past, "field 'gaokao_answer_past'", LinearLayout.class);
    target.gaokao_progressbar1 = Utils.findRequiredViewAsType(source, R.id.gaokao_progressbar1, "field 'gaokao_progressbar1'", ProgressBar.class);
    target.mreport_tv_tinli = Utils.findRequiredViewAsType(source, R.id.mreport_tv_tinli, "field 'mreport_tv_tinli'", TextView.class);
    target.gaokao_progressbar2 = Utils.findRequiredViewAsType(source, R.id.gaokao_progressbar2, "field 'gaokao_progressbar2'", ProgressBar.class);
    target.mreport_tv_riyu = Utils.findRequiredViewAsType(source, R.id.mreport_tv_riyu, "field 'mreport_tv_riyu'", TextView.class);
    target.gaokao_progressbar3 = Utils.findRequiredViewAsType(source, R.id.gaokao_progressbar3, "field 'gaokao_progressbar3'", ProgressBar.class);
    target.mreport_tv_yuedu = Utils.findRequiredViewAsType(source, R.id.mreport_tv_yuedu, "field 'mreport_tv_yuedu'", TextView.class);
  }

  @Override
  public void unbind() {
    CommitReportActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be released even if the activity
    // object is kept alive.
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
    target.tv_rears = null;
    target.tv_comm_analysis = null;
    target.rv_card = null;
    target.card_commit_card = null;
    target.ll_group1 = null;
    target.gaokao_answer_past = null;
    target.gaokao_progressbar1 = null;
    target.mreport_tv_tinli = null;
    target.gaokao_progressbar2 = null;
    target.mreport_tv_riyu = null;
    target.gaokao_progressbar3 = null;
    target.mreport_tv_yuedu = null;
  }
}
