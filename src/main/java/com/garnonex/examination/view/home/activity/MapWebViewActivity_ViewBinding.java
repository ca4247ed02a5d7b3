/*
 * Binds MapWebViewActivity's annotated views from a root view and wires the course-link click;
 * unbind() reverses it. The one-argument constructor uses the window's decor view as that root.
 * Every lookup is required, so a layout without one of the four IDs fails at construction, and
 * unbind() works only once since it throws when target is already null.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MapWebViewActivity_ViewBinding implements Unbinder {
  private MapWebViewActivity target;

  /**
   * Kept so unbind() can remove the click listener from the course link after the target's fields
   * are cleared.
   */
  private View tvLookCourseView;

  public MapWebViewActivity_ViewBinding(MapWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapWebViewActivity_ViewBinding(final MapWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.base_webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_course, "field 'tvLookCourse' and method 'setTvLookCourse'");
    target.tvLookCourse = Utils.castView(view, R.id.tv_look_course, "field 'tvLookCourse'", TextView.class);
    tvLookCourseView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one before
    // calling setTvLookCourse.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvLookCourse();
      }
    });
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MapWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvLookCourse = null;
    target.tvTitleTop = null;
    target.tvContent = null;

    tvLookCourseView.setOnClickListener(null);
    tvLookCourseView = null;
  }
}
