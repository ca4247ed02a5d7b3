/*
 * Connects a CourseDetailFragment to its layout. It looks up eleven views in the given source
 * view, casts them to their field types, and hooks two of them to the fragment's click methods.
 * unbind reverses this by nulling every field and removing both click listeners, so it can run
 * only once per binding.
 */
package com.garnonex.examination.view.courseonline.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class CourseDetailFragment_ViewBinding implements Unbinder {
  private CourseDetailFragment target;

  /**
   * Kept so unbind can detach the click listeners from these two views after the fragment's fields
   * are cleared.
   */
  private View all1vsOneView;
  private View tvPackageView;

  public CourseDetailFragment_ViewBinding(final CourseDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    // findRequiredView and castView are called separately so the raw view can carry a listener as
    // well as fill the typed field.
    view = Utils.findRequiredView(source, R.id.all_1vs1, "field 'all1vs1' and method 'vs1Click'");
    target.all1vs1 = Utils.castView(view, R.id.all_1vs1, "field 'all1vs1'", RelativeLayout.class);
    all1vsOneView = view;
    // DebouncingOnClickListener drops repeated clicks fired in quick succession, so a double tap
    // does not run vs1Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vs1Click();
      }
    });
    target.tvStudyMaterial = Utils.findRequiredViewAsType(source, R.id.tv_study_material, "field 'tvStudyMaterial'", TextView.class);
    target.tvSelectTimeAndAdress = Utils.findRequiredViewAsType(source, R.id.tv_select_time_and_adress, "field 'tvSelectTimeAndAdress'", TextView.class);
    target.tvCourseNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_now_price, "field 'tvCourseNowPrice'", TextView.class);
    target.tvCourseOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_old_price, "field 'tvCourseOldPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_package, "field 'tvPackage' and method 'packageClick'");
    target.tvPackage = Utils.castView(view, R.id.tv_package, "field 'tvPackage'", TextView.class);
    tvPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.packageClick();
      }
    });
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.tvCourseActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_active_title, "field 'tvCourseActiveTitle'", TextView.class);
    target.tvCourseActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_course_active_time, "field 'tvCourseActiveTime'", TextView.class);
    target.allCourseActive = Utils.findRequiredViewAsType(source, R.id.all_course_active, "field 'allCourseActive'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailFragment target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseTitle = null;
    target.all1vs1 = null;
    target.tvStudyMaterial = null;
    target.tvSelectTimeAndAdress = null;
    target.tvCourseNowPrice = null;
    target.tvCourseOldPrice = null;
    target.tvPackage = null;
    target.rvItem = null;
    target.tvCourseActiveTitle = null;
    target.tvCourseActiveTime = null;
    target.allCourseActive = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    all1vsOneView.setOnClickListener(null);
    all1vsOneView = null;
    tvPackageView.setOnClickListener(null);
    tvPackageView = null;
  }
}
