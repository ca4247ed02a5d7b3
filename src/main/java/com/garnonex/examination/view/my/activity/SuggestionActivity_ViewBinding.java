/*
 * Butter Knife binding that stores the input and counter views in the activity and wires the
 * submit button to btn(). unbind clears those fields and removes the button's listener.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  /**
   * Kept so that unbind can remove the click listener it sets.
   */
  private View btContactCommitView;

  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.tvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tvShowNum'", TextView.class);
    // Throws if the layout has no bt_contact_commit view.
    view = Utils.findRequiredView(source, R.id.bt_contact_commit, "method 'btn'");
    btContactCommitView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // cannot trigger btn() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input = null;
    target.tvShowNum = null;

    // Removing the listener drops its reference to the activity before the field is cleared.
    btContactCommitView.setOnClickListener(null);
    btContactCommitView = null;
  }
}
