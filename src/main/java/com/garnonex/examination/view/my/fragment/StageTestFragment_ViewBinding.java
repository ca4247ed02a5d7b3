// Generated code from Butter Knife. Do not modify!
package com.garnonex.examination.view.my.fragment;

import android.view.View;
import android.widget.Button;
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
 * Binds the four view fields of StageTestFragment: the empty-state layout, its text and button,
 * and the list. Unbind nulls them so that no views outlive the fragment's view.
 */
public class StageTestFragment_ViewBinding implements Unbinder {
  private StageTestFragment target;

  @UiThread
  public StageTestFragment_ViewBinding(StageTestFragment target, View source) {
    this.target = target;

    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    // The list is taken from rv_item, unlike the swipe screens, which use rv_item_swipe. A layout
    // without that id fails here.
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btnEmpty'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target was nulled on the first call.
    StageTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;
    target.rvItem = null;
    target.tvEmpty = null;
    target.btnEmpty = null;
  }
}
