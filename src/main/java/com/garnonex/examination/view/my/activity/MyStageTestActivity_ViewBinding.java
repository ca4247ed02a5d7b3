/*
 * Connects the four @BindView fields of MyStageTestActivity to views found by id, and sets them
 * back to null on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;
import com.garnonex.examination.widget.CustomScrollViewPager;

public class MyStageTestActivity_ViewBinding implements Unbinder {
  private MyStageTestActivity target;

  public MyStageTestActivity_ViewBinding(MyStageTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStageTestActivity_ViewBinding(MyStageTestActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", CheckBox.class);
    target.vpTest = Utils.findRequiredViewAsType(source, R.id.vp_test, "field 'vpTest'", CustomScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyStageTestActivity target = this.target;
    // Unbinding is allowed once; a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestTitle = null;
    target.btnNext = null;
    target.btn = null;
    target.vpTest = null;
  }
}
