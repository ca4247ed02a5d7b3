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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the six view fields of MyActFragmet from its layout and nulls them again on unbind. Every
 * view is required: a missing id or a wrong type throws while binding.
 */
public class MyActFragmet_ViewBinding implements Unbinder {
  private MyActFragmet target;

  @UiThread
  public MyActFragmet_ViewBinding(MyActFragmet target, View source) {
    this.target = target;

    // rvItem comes from rv_item_swipe, and tvTop from tv_search_hot. The field names and the ids
    // differ, so keep both in step when the layout changes.
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item_swipe, "field 'rvItem'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SmartRefreshLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_search_hot, "field 'tvTop'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target and nulling the field before the clears makes a second unbind fail with
    // IllegalStateException.
    MyActFragmet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.swipe = null;
    target.tvTop = null;
    target.layoutEmpty = null;
    target.btnEmpty = null;
    target.tvEmpty = null;
  }
}
