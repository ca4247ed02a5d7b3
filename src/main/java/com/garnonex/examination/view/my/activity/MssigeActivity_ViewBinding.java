/*
 * Assigns MssigeActivity's two view fields from views found by id and clears them again in unbind.
 * The one-argument constructor searches the activity's decor view. unbind can succeed only once,
 * because a second call finds target already null and throws IllegalStateException.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MssigeActivity_ViewBinding implements Unbinder {
  private MssigeActivity target;

  @UiThread
  public MssigeActivity_ViewBinding(MssigeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MssigeActivity_ViewBinding(MssigeActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is absent or the view is not the given type; the quoted field
    // name appears in that error.
    target.msg_recycler = Utils.findRequiredViewAsType(source, R.id.msg_recycler, "field 'msg_recycler'", RecyclerView.class);
    target.ll_em = Utils.findRequiredViewAsType(source, R.id.ll_em, "field 'll_em'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MssigeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_recycler = null;
    target.ll_em = null;
  }
}
