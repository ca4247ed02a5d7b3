/*
 * Binds seven views of the TestFragment layout to its fields by id through ButterKnife, and later
 * clears them. The constructor looks up each view in the given root and casts it to the field's
 * type. The lookup fails if a view is absent or has another type. unbind may run only once; after
 * it, the fragment holds none of these views.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class TestFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind is detected.
   */
  private TestFragment target;

  public TestFragment_ViewBinding(final TestFragment target, View source) {
    this.target = target;

    target.test_fragment_tv_title = Utils.findRequiredViewAsType(source, R.id.test_fragment_tv_title, "field 'test_fragment_tv_title'", TextView.class);
    target.rv_test_item = Utils.findRequiredViewAsType(source, R.id.rv_test_item, "field 'rv_test_item'", RecyclerView.class);
    target.rl_audio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rl_audio'", RelativeLayout.class);
    target.tv_min_video_time = Utils.findRequiredViewAsType(source, R.id.tv_min_video_time, "field 'tv_min_video_time'", TextView.class);
    target.iv_paly = Utils.findRequiredViewAsType(source, R.id.iv_paly, "field 'iv_paly'", ImageView.class);
    target.iv_stop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'iv_stop'", ImageView.class);
    target.mediaprogressbar = Utils.findRequiredViewAsType(source, R.id.mediaprogressbar, "field 'mediaprogressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TestFragment target = this.target;
    // A second call finds target already null and throws, instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.test_fragment_tv_title = null;
    target.rv_test_item = null;
    target.rl_audio = null;
    target.tv_min_video_time = null;
    target.iv_paly = null;
    target.iv_stop = null;
    target.mediaprogressbar = null;
  }
}
