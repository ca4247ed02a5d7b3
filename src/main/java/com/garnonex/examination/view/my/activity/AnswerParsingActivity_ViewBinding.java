/*
 * Connects the answer-parsing activity's rv and vpItem fields to the views with ids rv_item and
 * vp_item, and clears them on unbind.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class AnswerParsingActivity_ViewBinding implements Unbinder {
  private AnswerParsingActivity target;

  public AnswerParsingActivity_ViewBinding(AnswerParsingActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerParsingActivity_ViewBinding(AnswerParsingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the requested class.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv'", RecyclerView.class);
    target.vpItem = Utils.findRequiredViewAsType(source, R.id.vp_item, "field 'vpItem'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AnswerParsingActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.vpItem = null;
  }
}
