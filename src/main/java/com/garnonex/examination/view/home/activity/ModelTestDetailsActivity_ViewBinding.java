// Generated code from Butter Knife. Do not modify!
package com.garnonex.examination.view.home.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garnonex.examination.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's required RecyclerView field to its layout view when constructed and clears
 * that field on unbind. Each binding may be unbound only once.
 */
public class ModelTestDetailsActivity_ViewBinding implements Unbinder {
  private ModelTestDetailsActivity target;

  @UiThread
  public ModelTestDetailsActivity_ViewBinding(ModelTestDetailsActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelTestDetailsActivity_ViewBinding(ModelTestDetailsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.rv_training = Utils.findRequiredViewAsType(source, R.id.rv_training, "field 'rv_training'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelTestDetailsActivity target = this.target;
    // A second unbind lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_training = null;
  }
}
