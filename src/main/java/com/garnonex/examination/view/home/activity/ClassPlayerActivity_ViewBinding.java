/*
 * Looks up every view the class player screen needs inside a root view, casts each to its expected
 * widget type and stores it on the ClassPlayerActivity fields. It then attaches debounced click
 * listeners that forward taps to five activity methods: onlineAdvisory, onTel, collect, btnOrder
 * and onAudition. The constructor must run after the activity's layout is inflated, because any
 * missing or mistyped view aborts binding with an exception. The binding holds the activity and
 * the five clickable views until unbind, which must be called once to null the activity fields and
 * detach the listeners.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.garnonex.examination.R;
import com.lanretor.video.video.player.PolyvPlayerLightView;
import com.lanretor.video.video.player.PolyvPlayerMediaController;
import com.lanretor.video.video.player.PolyvPlayerPreviewView;
import com.lanretor.video.video.player.PolyvPlayerProgressView;
import com.lanretor.video.video.player.PolyvPlayerVolumeView;

public class ClassPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released and makes a second unbind throw.
   */
  private ClassPlayerActivity target;

  /**
   * Holds the view bound to tv_online_advisory so unbind can remove its click listener; the four
   * view fields below do the same for tv_tel, tv_collect, btn_common and btn_audition.
   */
  private View view2131296569;

  /**
   * The tv_tel view, kept so its listener can be removed in unbind.
   */
  private View view2131296570;

  /**
   * The tv_collect checkbox, kept so its listener can be removed in unbind.
   */
  private View view2131296361;

  /**
   * The btn_common button, kept so its listener can be removed in unbind.
   */
  private View view2131296356;

  /**
   * The btn_audition button, kept so its listener can be removed in unbind.
   */
  private View view2131296354;

  /**
   * Uses the window's decor view as the search root, so it only finds views once setContentView
   * has put the layout into the window.
   */
  public ClassPlayerActivity_ViewBinding(ClassPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so the lookups can run in any view tree that holds these
   * ids; target is final because the anonymous click listeners capture it.
   */
  public ClassPlayerActivity_ViewBinding(final ClassPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text only feeds that error message and names the field that failed.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.polyv_video_view, "field 'videoView'", PolyvVideoView.class);
    target.lightView = Utils.findRequiredViewAsType(source, R.id.polyv_player_light_view, "field 'lightView'", PolyvPlayerLightView.class);
    target.volumeView = Utils.findRequiredViewAsType(source, R.id.polyv_player_volume_view, "field 'volumeView'", PolyvPlayerVolumeView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'progressView'", PolyvPlayerProgressView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.polyv_marquee_view, "field 'marqueeView'", PolyvMarqueeView.class);
    target.allTop = Utils.findRequiredViewAsType(source, R.id.all_top, "field 'allTop'", RelativeLayout.class);
    target.allNoWifi = Utils.findRequiredViewAsType(source, R.id.all_no_wifi, "field 'allNoWifi'", RelativeLayout.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", Button.class);
    target.polyvPlayerMediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'polyvPlayerMediaController'", PolyvPlayerMediaController.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.polyvPlayerFirstStartView = Utils.findRequiredViewAsType(source, R.id.polyv_player_first_start_view, "field 'polyvPlayerFirstStartView'", PolyvPlayerPreviewView.class);
    target.viewLayoutParent = Utils.findRequiredViewAsType(source, R.id.view_layout_parent, "field 'viewLayoutParent'", RelativeLayout.class);
    target.allBottom = Utils.findRequiredViewAsType(source, R.id.all_bottom, "field 'allBottom'", LinearLayout.class);
    target.allBottomRight = Utils.findRequiredViewAsType(source, R.id.all_bottom_right, "field 'allBottomRight'", LinearLayout.class);
    // Clickable views are fetched untyped first so the same view object can be cast into the field
    // and also kept in a view field for listener removal; the message names the click method too,
    // because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.tv_online_advisory, "field 'tvOnlineAdvisory' and method 'onlineAdvisory'");
    target.tvOnlineAdvisory = Utils.castView(view, R.id.tv_online_advisory, "field 'tvOnlineAdvisory'", TextView.class);
    view2131296569 = view;
    // DebouncingOnClickListener drops repeat clicks that land before its reset is posted back to
    // the main thread, so a fast double tap calls onlineAdvisory only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlineAdvisory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onTel'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTel();
      }
    });
    // The tv_collect id must map to a CheckBox in the layout, or castView throws; CheckBox toggles
    // its checked state before it notifies click listeners, so collect sees the new state.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'cbCollect' and method 'collect'");
    target.cbCollect = Utils.castView(view, R.id.tv_collect, "field 'cbCollect'", CheckBox.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collect();
      }
    });
    // The btn_common button is wired to btnOrder, not to a method named after the field.
    view = Utils.findRequiredView(source, R.id.btn_common, "field 'btnCommon' and method 'btnOrder'");
    target.btnCommon = Utils.castView(view, R.id.btn_common, "field 'btnCommon'", Button.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOrder();
      }
    });
    // The views from here to fragmentContainerCommon are bound without listeners, so any taps on
    // them are handled by the activity itself.
    target.classDetailTablayout = Utils.findRequiredViewAsType(source, R.id.class_detail_tablayout, "field 'classDetailTablayout'", SegmentTabLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_titlef = Utils.findRequiredViewAsType(source, R.id.tv_titlef, "field 'tv_titlef'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.allMaterial = Utils.findRequiredViewAsType(source, R.id.all_material, "field 'allMaterial'", RelativeLayout.class);
    target.fragmentContainerCommon = Utils.findRequiredViewAsType(source, R.id.fragment_container_common, "field 'fragmentContainerCommon'", FrameLayout.class);
    // btn_audition gets its listener last in this sequence, but it is still one of the five views
    // that unbind must detach.
    view = Utils.findRequiredView(source, R.id.btn_audition, "field 'btnAudition' and method 'onAudition'");
    target.btnAudition = Utils.castView(view, R.id.btn_audition, "field 'btnAudition'", Button.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudition();
      }
    });
    // Field names and ids differ in these last three bindings: linlistdetaile reads
    // lin_list_details, tab_list_type reads tab_list_details and tab_list_vp reads tab_vp, so
    // layout edits must follow the ids.
    target.linlistdetaile = Utils.findRequiredViewAsType(source, R.id.lin_list_details, "field 'linlistdetaile'", LinearLayout.class);
    target.tab_list_type = Utils.findRequiredViewAsType(source, R.id.tab_list_details, "field 'tab_list_type'", TabLayout.class);
    target.tab_list_vp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'tab_list_vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing it lets the field resets below work while the
    // binding already reports itself as cleared.
    ClassPlayerActivity target = this.target;
    // A second unbind call arrives here with target null and fails fast instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; any activity
    // code that reads these fields after unbind will get null.
    target.videoView = null;
    target.lightView = null;
    target.volumeView = null;
    target.progressView = null;
    target.marqueeView = null;
    target.allTop = null;
    target.allNoWifi = null;
    target.btnPlay = null;
    target.polyvPlayerMediaController = null;
    target.loadingProgress = null;
    target.appbarlayout = null;
    target.polyvPlayerFirstStartView = null;
    target.viewLayoutParent = null;
    target.allBottom = null;
    target.allBottomRight = null;
    target.tvOnlineAdvisory = null;
    target.tvTel = null;
    target.cbCollect = null;
    target.btnCommon = null;
    target.classDetailTablayout = null;
    target.ivLogo = null;
    target.tv_sum = null;
    target.tvTitle = null;
    target.tv_titlef = null;
    target.tvTag = null;
    target.tvDownload = null;
    target.allMaterial = null;
    target.fragmentContainerCommon = null;
    target.btnAudition = null;
    target.linlistdetaile = null;
    target.tab_list_type = null;
    target.tab_list_vp = null;

    // Removing each listener breaks the link from the view back to the anonymous listener and the
    // activity it captured, and then the view field itself is released.
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
