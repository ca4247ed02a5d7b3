// Generated code from Butter Knife. Do not modify!
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garnonex.examination.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns six views of the profile activity, three RelativeLayout rows plus name and sex TextViews
 * and an avatar ImageView, then nulls them in unbind.
 */
public class PersoinDataActivity_ViewBinding implements Unbinder {
  private PersoinDataActivity target;

  @UiThread
  public PersoinDataActivity_ViewBinding(PersoinDataActivity target) {
    // Uses the decor view as the root, so the activity's layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersoinDataActivity_ViewBinding(PersoinDataActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view's class differs, so the layout must
    // keep these six ids with these types.
    target.allHead = Utils.findRequiredViewAsType(source, R.id.all_head, "field 'allHead'", RelativeLayout.class);
    target.allName = Utils.findRequiredViewAsType(source, R.id.all_name, "field 'allName'", RelativeLayout.class);
    target.allSex = Utils.findRequiredViewAsType(source, R.id.all_sex, "field 'allSex'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'ivAvator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersoinDataActivity target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allHead = null;
    target.allName = null;
    target.allSex = null;
    target.tvName = null;
    target.tvSex = null;
    target.ivAvator = null;
  }
}
