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
 * Wires the activity's one RecyclerView field to the layout and nulls it again in unbind. One
 * instance covers one bind and unbind cycle.
 */
public class TruequelistsActivity_ViewBinding implements Unbinder {
  private TruequelistsActivity target;

  @UiThread
  public TruequelistsActivity_ViewBinding(TruequelistsActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruequelistsActivity_ViewBinding(TruequelistsActivity target, View source) {
    this.target = target;

    target.full_recycler_time = Utils.findRequiredViewAsType(source, R.id.full_recycler_time, "field 'full_recycler_time'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruequelistsActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.full_recycler_time = null;
  }
}
