// Generated code from Butter Knife. Do not modify!
package com.garnonex.examination.view.my.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garnonex.examination.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the answer-analysis fragment's title, option list, result texts, analysis text and its
 * RelativeLayout container from the root view it is given. unbind clears all six. Only the
 * two-argument constructor exists, so the fragment's inflated view must be passed in.
 */
public class AnwerParsingFragment_ViewBinding implements Unbinder {
  private AnwerParsingFragment target;

  @UiThread
  public AnwerParsingFragment_ViewBinding(AnwerParsingFragment target, View source) {
    this.target = target;

    // A missing id or a different view class makes construction throw. Layout edits must keep each
    // of these six ids with its expected type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvResultTrue = Utils.findRequiredViewAsType(source, R.id.tv_result_true, "field 'tvResultTrue'", TextView.class);
    target.tvParsingContent = Utils.findRequiredViewAsType(source, R.id.tv_parsing_content, "field 'tvParsingContent'", TextView.class);
    target.allParsing = Utils.findRequiredViewAsType(source, R.id.all_parsing, "field 'allParsing'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnwerParsingFragment target = this.target;
    // Calling unbind a second time throws, so only one clearing happens.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvContent = null;
    target.tvResult = null;
    target.tvResultTrue = null;
    target.tvParsingContent = null;
    target.allParsing = null;
  }
}
