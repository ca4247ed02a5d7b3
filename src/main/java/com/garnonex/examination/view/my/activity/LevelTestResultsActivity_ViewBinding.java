// Generated code from Butter Knife. Do not modify!
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garnonex.examination.R;
import com.garnonex.examination.widget.RadarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills eleven view fields of the results activity from the layout: one RecyclerView, one
 * RadarView and nine TextViews. unbind nulls all of them again.
 */
public class LevelTestResultsActivity_ViewBinding implements Unbinder {
  private LevelTestResultsActivity target;

  @UiThread
  public LevelTestResultsActivity_ViewBinding(LevelTestResultsActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelTestResultsActivity_ViewBinding(LevelTestResultsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or the view has another
    // class. Layout edits must keep all eleven ids with these view types.
    target.rv_recommend_course = Utils.findRequiredViewAsType(source, R.id.rv_recommend_course, "field 'rv_recommend_course'", RecyclerView.class);
    target.radarview = Utils.findRequiredViewAsType(source, R.id.radarview, "field 'radarview'", RadarView.class);
    target.tv_words_phrases = Utils.findRequiredViewAsType(source, R.id.tv_words_phrases, "field 'tv_words_phrases'", TextView.class);
    target.tv_grammar = Utils.findRequiredViewAsType(source, R.id.tv_grammar, "field 'tv_grammar'", TextView.class);
    target.tv_reading = Utils.findRequiredViewAsType(source, R.id.tv_reading, "field 'tv_reading'", TextView.class);
    target.tv_listening = Utils.findRequiredViewAsType(source, R.id.tv_listening, "field 'tv_listening'", TextView.class);
    target.tv_instime = Utils.findRequiredViewAsType(source, R.id.tv_instime, "field 'tv_instime'", TextView.class);
    target.tv_improve_suggestion = Utils.findRequiredViewAsType(source, R.id.tv_improve_suggestion, "field 'tv_improve_suggestion'", TextView.class);
    target.tv_title_test = Utils.findRequiredViewAsType(source, R.id.tv_title_test, "field 'tv_title_test'", TextView.class);
    target.tv_rears = Utils.findRequiredViewAsType(source, R.id.tv_rears, "field 'tv_rears'", TextView.class);
    target.tv_53_kf = Utils.findRequiredViewAsType(source, R.id.tv_53_kf, "field 'tv_53_kf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelTestResultsActivity target = this.target;
    // A second unbind throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, every one of these fields is null in the activity. Code that runs after
    // unbind must not use them.
    target.rv_recommend_course = null;
    target.radarview = null;
    target.tv_words_phrases = null;
    target.tv_grammar = null;
    target.tv_reading = null;
    target.tv_listening = null;
    target.tv_instime = null;
    target.tv_improve_suggestion = null;
    target.tv_title_test = null;
    target.tv_rears = null;
    target.tv_53_kf = null;
  }
}
