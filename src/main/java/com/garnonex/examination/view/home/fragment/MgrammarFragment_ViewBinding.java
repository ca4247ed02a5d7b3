/*
 * Attaches the three grammar TextViews from the fragment's root view to MgrammarFragment by id. If
 * any id is missing, or the view at that id is not a TextView, the constructor throws. unbind
 * nulls the three fields and the target, and a second unbind throws IllegalStateException.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MgrammarFragment_ViewBinding implements Unbinder {
  private MgrammarFragment target;

  public MgrammarFragment_ViewBinding(MgrammarFragment target, View source) {
    this.target = target;

    target.tv_grammar_home3 = Utils.findRequiredViewAsType(source, R.id.tv_grammar_home3, "field 'tv_grammar_home3'", TextView.class);
    target.tv_grammar_home2 = Utils.findRequiredViewAsType(source, R.id.tv_grammar_home2, "field 'tv_grammar_home2'", TextView.class);
    target.tv_grammar_home1 = Utils.findRequiredViewAsType(source, R.id.tv_grammar_home1, "field 'tv_grammar_home1'", TextView.class);
  }

  @Override
  public void unbind() {
    MgrammarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_grammar_home3 = null;
    target.tv_grammar_home2 = null;
    target.tv_grammar_home1 = null;
  }
}
