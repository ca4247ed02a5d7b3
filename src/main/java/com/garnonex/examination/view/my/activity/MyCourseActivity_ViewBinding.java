/*
 * Connects the six @BindView fields of MyCourseActivity to their views by id; the one-argument
 * constructor searches the activity's decor view. findRequiredViewAsType fails when a view is
 * missing or has the wrong type, so every id must exist in the layout with the declared class.
 * unbind clears target first and then nulls each field, so a second call throws
 * IllegalStateException.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.garnonex.examination.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    // The calendar is bound first, so it is set before the header and empty-state views.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvCalendarview = Utils.findRequiredViewAsType(source, R.id.tv_calendarview, "field 'tvCalendarview'", TextView.class);
    target.allCalendarview = Utils.findRequiredViewAsType(source, R.id.all_calendarview, "field 'allCalendarview'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btnEmpty'", Button.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    // The check catches a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.tvCalendarview = null;
    target.allCalendarview = null;
    target.tvEmpty = null;
    target.btnEmpty = null;
    target.layoutEmpty = null;
  }
}
