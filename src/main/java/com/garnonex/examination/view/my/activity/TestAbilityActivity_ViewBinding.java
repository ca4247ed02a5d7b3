/*
 * Binds TestAbilityActivity's av_test field to the RadarChart with that id, and clears it again on
 * unbind.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;
import com.garnonex.examination.widget.RadarChart;

public class TestAbilityActivity_ViewBinding implements Unbinder {
  private TestAbilityActivity target;

  public TestAbilityActivity_ViewBinding(TestAbilityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestAbilityActivity_ViewBinding(TestAbilityActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or the view is not a RadarChart; the quoted field name
    // is used in that error message.
    target.av_test = Utils.findRequiredViewAsType(source, R.id.av_test, "field 'av_test'", RadarChart.class);
  }

  @Override
  public void unbind() {
    TestAbilityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.av_test = null;
  }
}
