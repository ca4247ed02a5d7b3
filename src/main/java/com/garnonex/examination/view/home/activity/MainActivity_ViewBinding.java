// Generated code from Butter Knife. Do not modify!
package com.garnonex.examination.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garnonex.examination.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the activity's required RadioGroup and ImageView from its layout when constructed, and
 * nulls both fields on unbind. Unbind may be called only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.rg_oper = Utils.findRequiredViewAsType(source, R.id.rg_oper, "field 'rg_oper'", RadioGroup.class);
    target.iv_winxin_techer = Utils.findRequiredViewAsType(source, R.id.iv_winxin_techer, "field 'iv_winxin_techer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Reached on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_oper = null;
    target.iv_winxin_techer = null;
  }
}
