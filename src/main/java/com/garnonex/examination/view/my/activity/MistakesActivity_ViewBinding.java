/*
 * Links MistakesActivity's annotated fields to views found in the activity's decor view, or in a
 * given source view, and releases them on unbind. Each lookup by id is required: ButterKnife's
 * findRequiredViewAsType throws if the id is missing or the view has another type, and it uses the
 * quoted field name in that error. The constructor sets the same fourteen fields that unbind sets
 * to null, so adding a bound view means changing both lists.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MistakesActivity_ViewBinding implements Unbinder {
  private MistakesActivity target;

  public MistakesActivity_ViewBinding(MistakesActivity target) {
    // This constructor searches the whole window, so it only finds the views once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MistakesActivity_ViewBinding(MistakesActivity target, View source) {
    this.target = target;

    target.tv_all_mistak = Utils.findRequiredViewAsType(source, R.id.tv_all_mistak, "field 'tv_all_mistak'", TextView.class);
    target.mi_tv_wrong_count = Utils.findRequiredViewAsType(source, R.id.mi_tv_wrong_count, "field 'mi_tv_wrong_count'", TextView.class);
    target.mi_tv_word_count = Utils.findRequiredViewAsType(source, R.id.mi_tv_word_count, "field 'mi_tv_word_count'", TextView.class);
    target.mi_tv_grammar_count = Utils.findRequiredViewAsType(source, R.id.mi_tv_grammar_count, "field 'mi_tv_grammar_count'", TextView.class);
    target.mi_tv_reading_count = Utils.findRequiredViewAsType(source, R.id.mi_tv_reading_count, "field 'mi_tv_reading_count'", TextView.class);
    target.mi_tv_listening_count = Utils.findRequiredViewAsType(source, R.id.mi_tv_listening_count, "field 'mi_tv_listening_count'", TextView.class);
    target.mistakes_tv_1 = Utils.findRequiredViewAsType(source, R.id.mistakes_tv_1, "field 'mistakes_tv_1'", RelativeLayout.class);
    target.mistakes_tv_2 = Utils.findRequiredViewAsType(source, R.id.mistakes_tv_2, "field 'mistakes_tv_2'", RelativeLayout.class);
    target.mistakes_tv_3 = Utils.findRequiredViewAsType(source, R.id.mistakes_tv_3, "field 'mistakes_tv_3'", RelativeLayout.class);
    target.mistakes_tv_4 = Utils.findRequiredViewAsType(source, R.id.mistakes_tv_4, "field 'mistakes_tv_4'", RelativeLayout.class);
    target.my_iv_back = Utils.findRequiredViewAsType(source, R.id.my_iv_back, "field 'my_iv_back'", ImageView.class);
    target.tv_mistakes_1 = Utils.findRequiredViewAsType(source, R.id.tv_mistakes_1, "field 'tv_mistakes_1'", TextView.class);
    target.tv_mistakes_2 = Utils.findRequiredViewAsType(source, R.id.tv_mistakes_2, "field 'tv_mistakes_2'", TextView.class);
    target.tv_mistakes_3 = Utils.findRequiredViewAsType(source, R.id.tv_mistakes_3, "field 'tv_mistakes_3'", TextView.class);
  }

  @Override
  public void unbind() {
    MistakesActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of setting the fields to null
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null drops the activity's references to the views; the activity
    // must not use these fields after unbind.
    target.tv_all_mistak = null;
    target.mi_tv_wrong_count = null;
    target.mi_tv_word_count = null;
    target.mi_tv_grammar_count = null;
    target.mi_tv_reading_count = null;
    target.mi_tv_listening_count = null;
    target.mistakes_tv_1 = null;
    target.mistakes_tv_2 = null;
    target.mistakes_tv_3 = null;
    target.mistakes_tv_4 = null;
    target.my_iv_back = null;
    target.tv_mistakes_1 = null;
    target.tv_mistakes_2 = null;
    target.tv_mistakes_3 = null;
  }
}
