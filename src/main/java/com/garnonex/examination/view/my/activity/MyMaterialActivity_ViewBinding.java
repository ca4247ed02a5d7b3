/*
 * Connects MyMaterialActivity's annotated fields to views under a root view and sends clicks on
 * the two tag views to tagOne and tagTwo. unbind clears those fields and listeners, and it may run
 * only once per binding.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MyMaterialActivity_ViewBinding implements Unbinder {
  private MyMaterialActivity target;

  private View tagOneView;

  private View tagTwoView;

  /**
   * With only the activity given, binding searches under its window's decor view.
   */
  public MyMaterialActivity_ViewBinding(MyMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMaterialActivity_ViewBinding(final MyMaterialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, so every bound
    // view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_tag_one, "field 'tvTagOne' and method 'tagOne'");
    target.tvTagOne = Utils.castView(view, R.id.tv_tag_one, "field 'tvTagOne'", TextView.class);
    tagOneView = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after one already handled,
    // so a quick double tap opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_two, "field 'tvTagTwo' and method 'tagTwo'");
    target.tvTagTwo = Utils.castView(view, R.id.tv_tag_two, "field 'tvTagTwo'", TextView.class);
    tagTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagTwo();
      }
    });
    target.allTagThree = Utils.findRequiredViewAsType(source, R.id.all_tag_three, "field 'allTagThree'", RelativeLayout.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.btn_empty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btn_empty'", Button.class);
  }

  @Override
  public void unbind() {
    MyMaterialActivity target = this.target;
    // A second unbind call finds target cleared and throws instead of unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagOne = null;
    target.tvTagTwo = null;
    target.allTagThree = null;
    target.rvItem = null;
    target.layout_empty = null;
    target.tv_empty = null;
    target.btn_empty = null;

    // The saved tag views let their click listeners be removed, so the views no longer hold the
    // activity.
    tagOneView.setOnClickListener(null);
    tagOneView = null;
    tagTwoView.setOnClickListener(null);
    tagTwoView = null;
  }
}
