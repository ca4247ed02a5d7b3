/*
 * Fills the ten view fields of a TestActivity from a root view, looking each one up by layout id
 * and type, and nulls them all on unbind. The single-argument constructor uses the activity's
 * window decor view as that root, so the content view must already be set. Each lookup is
 * required, so a missing id or a view of the wrong type fails during construction.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;
import com.garnonex.examination.widget.CustomScrollViewPager;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
    target.tvTestSum = Utils.findRequiredViewAsType(source, R.id.tv_test_sum, "field 'tvTestSum'", TextView.class);
    // The start button is found under the btn_login id, which is why TestActivity's click handler
    // checks that id to start the test.
    target.btnBegin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnBegin'", Button.class);
    target.allSelectClass = Utils.findRequiredViewAsType(source, R.id.all_select_class, "field 'allSelectClass'", LinearLayout.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // The bottom button is a CheckBox, so its selected state can show whether the current question
    // has been answered.
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", CheckBox.class);
    target.vpTest = Utils.findRequiredViewAsType(source, R.id.vp_test, "field 'vpTest'", CustomScrollViewPager.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind throws because the first one clears the target reference before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestTime = null;
    target.tvTestSum = null;
    target.btnBegin = null;
    target.allSelectClass = null;
    target.llHome = null;
    target.tvTestTitle = null;
    target.btnNext = null;
    target.btn = null;
    target.vpTest = null;
    target.llSelect = null;
  }
}
