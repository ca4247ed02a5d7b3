/*
 * Fills the report activity's bound view fields from a view tree, and later clears them again. The
 * one-argument constructor uses the activity's window decor view as that tree. unbind nulls every
 * field it set and may be called only once.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class JapanMreportActivity_ViewBinding implements Unbinder {
  private JapanMreportActivity target;

  public JapanMreportActivity_ViewBinding(JapanMreportActivity target) {
    // Delegates with the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JapanMreportActivity_ViewBinding(JapanMreportActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted field name is
    // used in the error raised when the view is missing.
    target.rv_report = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rv_report'", RecyclerView.class);
    target.mreport_tv_language_knowledge = Utils.findRequiredViewAsType(source, R.id.mreport_tv_language_knowledge, "field 'mreport_tv_language_knowledge'", TextView.class);
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'progressbar1'", ProgressBar.class);
    target.mreport_tv_reading = Utils.findRequiredViewAsType(source, R.id.mreport_tv_reading, "field 'mreport_tv_reading'", TextView.class);
    target.progressbar2 = Utils.findRequiredViewAsType(source, R.id.progressbar2, "field 'progressbar2'", ProgressBar.class);
    target.mreport_tv_listening = Utils.findRequiredViewAsType(source, R.id.mreport_tv_listening, "field 'mreport_tv_listening'", TextView.class);
    target.progressbar3 = Utils.findRequiredViewAsType(source, R.id.progressbar3, "field 'progressbar3'", ProgressBar.class);
    target.me_tv_study_rate = Utils.findRequiredViewAsType(source, R.id.me_tv_study_rate, "field 'me_tv_study_rate'", TextView.class);
    target.me_tv_time_expend = Utils.findRequiredViewAsType(source, R.id.me_tv_time_expend, "field 'me_tv_time_expend'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
    target.card_layout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'card_layout'", CardView.class);
  }

  @Override
  public void unbind() {
    JapanMreportActivity target = this.target;
    // The target reference is cleared first, so a second unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_report = null;
    target.mreport_tv_language_knowledge = null;
    target.progressbar1 = null;
    target.mreport_tv_reading = null;
    target.progressbar2 = null;
    target.mreport_tv_listening = null;
    target.progressbar3 = null;
    target.me_tv_study_rate = null;
    target.me_tv_time_expend = null;
    target.empty = null;
    target.card_layout = null;
  }
}
