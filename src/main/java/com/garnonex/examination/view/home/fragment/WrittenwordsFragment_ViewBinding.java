/*
 * Connects WrittenwordsFragment's view fields to the views of an inflated layout and later clears
 * them. The constructor looks up each id under the given root and stores the view in the matching
 * field. unbind drops the target first and then nulls every field, so a second unbind finds no
 * target and throws IllegalStateException.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class WrittenwordsFragment_ViewBinding implements Unbinder {
  private WrittenwordsFragment target;

  /**
   * findRequiredView fails with an exception naming the quoted field when the id is absent under
   * source, and the typed form also casts to the given class. The fragment's listener setup and
   * onResume read these fields, so this constructor must run before them.
   */
  public WrittenwordsFragment_ViewBinding(WrittenwordsFragment target, View source) {
    this.target = target;

    target.tv_written_home6 = Utils.findRequiredViewAsType(source, R.id.tv_written_home6, "field 'tv_written_home6'", TextView.class);
    target.tv_written_home5 = Utils.findRequiredViewAsType(source, R.id.tv_written_home5, "field 'tv_written_home5'", TextView.class);
    target.tv_written_home4 = Utils.findRequiredViewAsType(source, R.id.tv_written_home4, "field 'tv_written_home4'", TextView.class);
    target.tv_written_home3 = Utils.findRequiredViewAsType(source, R.id.tv_written_home3, "field 'tv_written_home3'", TextView.class);
    target.tv_written_home2 = Utils.findRequiredViewAsType(source, R.id.tv_written_home2, "field 'tv_written_home2'", TextView.class);
    target.tv_written_home1 = Utils.findRequiredViewAsType(source, R.id.tv_written_home1, "field 'tv_written_home1'", TextView.class);
    target.v_home_writ_5 = Utils.findRequiredView(source, R.id.v_home_writ_5, "field 'v_home_writ_5'");
    target.ll_home_writ_5 = Utils.findRequiredViewAsType(source, R.id.ll_home_writ_5, "field 'll_home_writ_5'", LinearLayout.class);
    target.v_home_writ_6 = Utils.findRequiredView(source, R.id.v_home_writ_6, "field 'v_home_writ_6'");
    target.ll_home_writ_6 = Utils.findRequiredViewAsType(source, R.id.ll_home_writ_6, "field 'll_home_writ_6'", LinearLayout.class);
    target.ll_writ_16 = Utils.findRequiredViewAsType(source, R.id.ll_writ_16, "field 'll_writ_16'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the fields below can still
    // be cleared while any later call sees null.
    WrittenwordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_written_home6 = null;
    target.tv_written_home5 = null;
    target.tv_written_home4 = null;
    target.tv_written_home3 = null;
    target.tv_written_home2 = null;
    target.tv_written_home1 = null;
    target.v_home_writ_5 = null;
    target.ll_home_writ_5 = null;
    target.v_home_writ_6 = null;
    target.ll_home_writ_6 = null;
    target.ll_writ_16 = null;
  }
}
