/*
 * ButterKnife view binding for McollectActivity that assigns its fifteen annotated view fields
 * from a source view and sets them all to null on unbind. The lookups run once, in the
 * two-argument constructor, and unbind may be called only once per binding object.
 */
package com.garnonex.examination.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class McollectActivity_ViewBinding implements Unbinder {
  private McollectActivity target;

  /**
   * Binds against the activity window's decor view, so the activity's layout must be set before
   * this constructor runs, or the required lookups fail.
   */
  public McollectActivity_ViewBinding(McollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public McollectActivity_ViewBinding(McollectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in the error message. Every field set here
    // must be cleared again in unbind.
    target.tv_all_mcollect = Utils.findRequiredViewAsType(source, R.id.tv_all_mcollect, "field 'tv_all_mcollect'", TextView.class);
    target.my_iv_back = Utils.findRequiredViewAsType(source, R.id.my_iv_back, "field 'my_iv_back'", ImageView.class);
    target.tv_collect_count = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'tv_collect_count'", TextView.class);
    target.tv_word_count = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tv_word_count'", TextView.class);
    target.tv_grammar_count = Utils.findRequiredViewAsType(source, R.id.tv_grammar_count, "field 'tv_grammar_count'", TextView.class);
    target.tv_reading_count = Utils.findRequiredViewAsType(source, R.id.tv_reading_count, "field 'tv_reading_count'", TextView.class);
    target.tv_listening_count = Utils.findRequiredViewAsType(source, R.id.tv_listening_count, "field 'tv_listening_count'", TextView.class);
    target.mcollect_tv_1 = Utils.findRequiredViewAsType(source, R.id.mcollect_tv_1, "field 'mcollect_tv_1'", RelativeLayout.class);
    target.mcollect_tv_2 = Utils.findRequiredViewAsType(source, R.id.mcollect_tv_2, "field 'mcollect_tv_2'", RelativeLayout.class);
    target.mcollect_tv_3 = Utils.findRequiredViewAsType(source, R.id.mcollect_tv_3, "field 'mcollect_tv_3'", RelativeLayout.class);
    target.mcollect_tv_4 = Utils.findRequiredViewAsType(source, R.id.mcollect_tv_4, "field 'mcollect_tv_4'", RelativeLayout.class);
    target.tv_mistakes_1 = Utils.findRequiredViewAsType(source, R.id.tv_mistakes_1, "field 'tv_mistakes_1'", TextView.class);
    target.tv_mistakes_2 = Utils.findRequiredViewAsType(source, R.id.tv_mistakes_2, "field 'tv_mistakes_2'", TextView.class);
    target.tv_mistakes_3 = Utils.findRequiredViewAsType(source, R.id.tv_mistakes_3, "field 'tv_mistakes_3'", TextView.class);
    target.tv_mistakes_4 = Utils.findRequiredViewAsType(source, R.id.tv_mistakes_4, "field 'tv_mistakes_4'", TextView.class);
  }

  @Override
  public void unbind() {
    McollectActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding drops its reference to the activity before the
    // individual view fields are set to null.
    this.target = null;

    target.tv_all_mcollect = null;
    target.my_iv_back = null;
    target.tv_collect_count = null;
    target.tv_word_count = null;
    target.tv_grammar_count = null;
    target.tv_reading_count = null;
    target.tv_listening_count = null;
    target.mcollect_tv_1 = null;
    target.mcollect_tv_2 = null;
    target.mcollect_tv_3 = null;
    target.mcollect_tv_4 = null;
    target.tv_mistakes_1 = null;
    target.tv_mistakes_2 = null;
    target.tv_mistakes_3 = null;
    target.tv_mistakes_4 = null;
  }
}
