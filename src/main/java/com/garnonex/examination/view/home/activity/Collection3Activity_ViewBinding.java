/*
 * Binds the jobs grid of Collection3Activity by id in the constructor and clears it in unbind;
 * binding throws if rv_learn_list is missing or is not a RecyclerView.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class Collection3Activity_ViewBinding implements Unbinder {
  private Collection3Activity target;

  public Collection3Activity_ViewBinding(Collection3Activity target) {
    // Looks up views under the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public Collection3Activity_ViewBinding(Collection3Activity target, View source) {
    this.target = target;

    target.rv_learn_list = Utils.findRequiredViewAsType(source, R.id.rv_learn_list, "field 'rv_learn_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Collection3Activity target = this.target;
    // Calling unbind a second time throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_learn_list = null;
  }
}
