/*
 * Connects a JapaneseTestActivity to the views of its layout. The constructors look up ten views
 * by resource id in a source view tree and store each one in a field of the activity, and unbind
 * later sets those same fields to null. Binding must happen before any of the fields are used, and
 * a binding can be unbound only once.
 */
package com.garnonex.examination.view.japanese.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class JapaneseTestActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a cleared binding is
   * detected.
   */
  private JapaneseTestActivity target;

  public JapaneseTestActivity_ViewBinding(JapaneseTestActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public JapaneseTestActivity_ViewBinding(JapaneseTestActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source tree or the view found is not of the
    // given class. The quoted field name goes into that error message.
    target.rl_contral = Utils.findRequiredViewAsType(source, R.id.rl_contral, "field 'rl_contral'", RelativeLayout.class);
    target.test_vp = Utils.findRequiredViewAsType(source, R.id.test_vp, "field 'test_vp'", ViewPager.class);
    target.test_ll_topic = Utils.findRequiredViewAsType(source, R.id.test_ll_topic, "field 'test_ll_topic'", LinearLayout.class);
    target.test_ll_next = Utils.findRequiredViewAsType(source, R.id.test_ll_next, "field 'test_ll_next'", LinearLayout.class);
    target.test_ll_sheet = Utils.findRequiredViewAsType(source, R.id.test_ll_sheet, "field 'test_ll_sheet'", LinearLayout.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.test_rv_sheet = Utils.findRequiredViewAsType(source, R.id.test_rv_sheet, "field 'test_rv_sheet'", RecyclerView.class);
    target.rl_btoom_select_vp = Utils.findRequiredViewAsType(source, R.id.rl_btoom_select_vp, "field 'rl_btoom_select_vp'", RelativeLayout.class);
    target.test_ll_time = Utils.findRequiredViewAsType(source, R.id.test_ll_time, "field 'test_ll_time'", LinearLayout.class);
    target.tv_clock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tv_clock'", TextView.class);
  }

  @Override
  public void unbind() {
    JapaneseTestActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views this binding assigned.
    target.rl_contral = null;
    target.test_vp = null;
    target.test_ll_topic = null;
    target.test_ll_next = null;
    target.test_ll_sheet = null;
    target.ll_view = null;
    target.test_rv_sheet = null;
    target.rl_btoom_select_vp = null;
    target.test_ll_time = null;
    target.tv_clock = null;
  }
}
