// Generated code from Butter Knife. Do not modify!
package com.garnonex.examination.view.my.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garnonex.examination.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CommonFragment's views and wires the delete click. It also keeps the clicked view, so
 * unbind can detach the listener as well as clearing the fields.
 */
public class CommonFragment_ViewBinding implements Unbinder {
  private CommonFragment target;

  /**
   * The tv_delete view, kept only so unbind can remove its click listener.
   */
  private View view7f0902dd;

  @UiThread
  public CommonFragment_ViewBinding(final CommonFragment target, View source) {
    this.target = target;

    View view;
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.allContent = Utils.findRequiredViewAsType(source, R.id.all_content, "field 'allContent'", RelativeLayout.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.allCouponBottom = Utils.findRequiredViewAsType(source, R.id.all_coupon_bottom, "field 'allCouponBottom'", RelativeLayout.class);
    // tv_delete is looked up once as a plain View and then cast for the field, so one lookup
    // serves both the field and the listener. If the view is missing, the error names both the
    // field and the delete method.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'delete'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f0902dd = view;
    // DebouncingOnClickListener drops clicks that come in right after one it has just handled, so
    // a quick double tap does not run delete() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling this.target first makes a second unbind throw instead of clearing the
    // views again.
    CommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.allContent = null;
    target.btnEmpty = null;
    target.tvEmpty = null;
    target.layoutEmpty = null;
    target.allCouponBottom = null;
    target.tvDelete = null;
    target.cbAll = null;

    // Removing the listener drops the anonymous listener's reference to target, so the detached
    // view can no longer call delete() on the fragment.
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
  }
}
