// Generated code from Butter Knife. Do not modify!
package com.garnonex.examination.view.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Butter Knife binding for ActiveDetailActivity. The constructor looks up four fields and routes
 * clicks on four views to target.click, and unbind undoes both.
 */
public class ActiveDetailActivity_ViewBinding implements Unbinder {
  private ActiveDetailActivity target;

  /**
   * These four view fields hold the clicked views so that unbind can remove their listeners.
   */
  private View view7f09015d;

  private View view7f090159;

  private View view7f09015a;

  private View view7f09015b;

  @UiThread
  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target) {
    // When no source is given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveDetailActivity_ViewBinding(final ActiveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    // findRequiredView throws when the id is absent. Its message names the field and the method,
    // so the missing view can be traced.
    view = Utils.findRequiredView(source, R.id.btn_common, "field 'btnCommon' and method 'click'");
    target.btnCommon = Utils.castView(view, R.id.btn_common, "field 'btnCommon'", Button.class);
    view7f09015d = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the main thread re-enables
    // clicks, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'cbCollect' and method 'click'");
    target.cbCollect = Utils.castView(view, R.id.tv_collect, "field 'cbCollect'", CheckBox.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // btn_audition is bound only as a field and gets no listener here.
    target.btn_audition = Utils.findRequiredViewAsType(source, R.id.btn_audition, "field 'btn_audition'", Button.class);
    // These two views have no field; only their listeners are kept.
    view = Utils.findRequiredView(source, R.id.tv_online_advisory, "method 'click'");
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel_advisory, "method 'click'");
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
    target.btnCommon = null;
    target.cbCollect = null;
    target.btn_audition = null;

    // Listeners are removed so the views no longer refer to the activity through the anonymous
    // classes.
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
  }
}
