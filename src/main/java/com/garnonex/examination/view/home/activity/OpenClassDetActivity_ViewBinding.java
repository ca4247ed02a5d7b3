/*
 * Finds fifteen views by id under a root view and stores each one in a field of
 * OpenClassDetActivity, and clears those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as the root, so it only works once the activity's content has
 * been set. Each lookup is required: a missing id, or a view of another class, makes ButterKnife
 * throw, naming the field in the message. Between construction and unbind the activity owns these
 * references; unbind drops them all and may be called only once.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.garnonex.examination.R;
import com.lanretor.video.video.player.PolyvPlayerLightView;
import com.lanretor.video.video.player.PolyvPlayerMediaController;
import com.lanretor.video.video.player.PolyvPlayerPreviewView;
import com.lanretor.video.video.player.PolyvPlayerProgressView;
import com.lanretor.video.video.player.PolyvPlayerVolumeView;

public class OpenClassDetActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is held until unbind, and null here means the
   * bindings were already cleared.
   */
  private OpenClassDetActivity target;

  public OpenClassDetActivity_ViewBinding(OpenClassDetActivity target) {
    // The decor view is the root of the whole window, so the search covers every view in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public OpenClassDetActivity_ViewBinding(OpenClassDetActivity target, View source) {
    this.target = target;

    // The quoted string is used only in the error raised when R.id.polyv_video_view is absent or
    // is not a PolyvVideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'videoView'", PolyvVideoView.class);
    target.lightView = Utils.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'lightView'", PolyvPlayerLightView.class);
    target.volumeView = Utils.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'volumeView'", PolyvPlayerVolumeView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'progressView'", PolyvPlayerProgressView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.polyv_marquee_view, "field 'marqueeView'", PolyvMarqueeView.class);
    target.polyvPlayerMediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'polyvPlayerMediaController'", PolyvPlayerMediaController.class);
    // The layout containers, progress bar and play button are looked up the same way as the player
    // widgets. Their declared classes must match the layout's views, or the cast fails here rather
    // than later in the activity.
    target.viewLayoutParent = Utils.findRequiredViewAsType(source, R.id.view_layout_parent, "field 'viewLayoutParent'", RelativeLayout.class);
    target.allTop = Utils.findRequiredViewAsType(source, R.id.all_top, "field 'allTop'", RelativeLayout.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.allNoWifi = Utils.findRequiredViewAsType(source, R.id.all_no_wifi, "field 'allNoWifi'", RelativeLayout.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", Button.class);
    target.polyvPlayerFirstStartView = Utils.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'polyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
    target.tv_sign_up = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    // The WebView and the two text views complete the set. Adding a field to the activity without
    // a line here leaves that field null.
    target.class_web = Utils.findRequiredViewAsType(source, R.id.class_web, "field 'class_web'", WebView.class);
    target.tv_det_html = Utils.findRequiredViewAsType(source, R.id.tv_det_html, "field 'tv_det_html'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenClassDetActivity target = this.target;
    // A second unbind call fails at this check instead of doing nothing, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, and the local copy is used for the rest of the
    // method.
    this.target = null;

    // Each bound field is set back to null so the activity no longer holds its views. Code in the
    // activity must not use these fields after unbind.
    target.videoView = null;
    target.lightView = null;
    target.volumeView = null;
    target.progressView = null;
    target.marqueeView = null;
    target.polyvPlayerMediaController = null;
    target.viewLayoutParent = null;
    target.allTop = null;
    target.loadingProgress = null;
    target.allNoWifi = null;
    target.btnPlay = null;
    target.polyvPlayerFirstStartView = null;
    target.tv_sign_up = null;
    target.class_web = null;
    target.tv_det_html = null;
  }
}
