// Generated code from Butter Knife. Do not modify!
package com.garnonex.examination.view.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.SegmentTabLayout;
import com.garnonex.examination.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding that fills ten view fields of HotActiveActivity from the layout. It wires
 * no listeners.
 */
public class HotActiveActivity_ViewBinding implements Unbinder {
  private HotActiveActivity target;

  @UiThread
  public HotActiveActivity_ViewBinding(HotActiveActivity target) {
    // Without a source view, the whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotActiveActivity_ViewBinding(HotActiveActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not the given class, so a layout
    // change fails at bind time instead of later.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SmartRefreshLayout.class);
    // Field names need not match ids: rvItem reads rv_item_swipe.
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item_swipe, "field 'rvItem'", RecyclerView.class);
    target.allScreen = Utils.findRequiredViewAsType(source, R.id.all_screen, "field 'allScreen'", LinearLayout.class);
    target.tvTagOne = Utils.findRequiredViewAsType(source, R.id.tv_tag_one, "field 'tvTagOne'", TextView.class);
    target.tvTagThree = Utils.findRequiredViewAsType(source, R.id.tv_tag_three, "field 'tvTagThree'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    // all_tag_two is kept as a plain View, so no type check applies.
    target.all_tag_two = Utils.findRequiredView(source, R.id.all_tag_two, "field 'all_tag_two'");
    target.mHotTablayout = Utils.findRequiredViewAsType(source, R.id.hot_tablayout, "field 'mHotTablayout'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotActiveActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released even while the activity object is still
    // referenced.
    target.swipe = null;
    target.rvItem = null;
    target.allScreen = null;
    target.tvTagOne = null;
    target.tvTagThree = null;
    target.layoutEmpty = null;
    target.tvEmpty = null;
    target.btnEmpty = null;
    target.all_tag_two = null;
    target.mHotTablayout = null;
  }
}
