/*
 * Connects GrammarActivity's three RelativeLayout row fields to the views in its layout in the
 * Butter Knife style. The constructor looks each row up by id and assigns it, and unbind sets the
 * fields back to null, succeeding only once.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class GrammarActivity_ViewBinding implements Unbinder {
  private GrammarActivity target;

  @UiThread
  public GrammarActivity_ViewBinding(GrammarActivity target) {
    // The window's decor view is the root searched for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrammarActivity_ViewBinding(GrammarActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RelativeLayout; the quoted text names the
    // field in the error.
    target.grammar_tv_21 = Utils.findRequiredViewAsType(source, R.id.grammar_tv_21, "field 'grammar_tv_21'", RelativeLayout.class);
    target.grammar_tv_22 = Utils.findRequiredViewAsType(source, R.id.grammar_tv_22, "field 'grammar_tv_22'", RelativeLayout.class);
    target.grammar_tv_23 = Utils.findRequiredViewAsType(source, R.id.grammar_tv_23, "field 'grammar_tv_23'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrammarActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its activity reference.
    this.target = null;

    target.grammar_tv_21 = null;
    target.grammar_tv_22 = null;
    target.grammar_tv_23 = null;
  }
}
