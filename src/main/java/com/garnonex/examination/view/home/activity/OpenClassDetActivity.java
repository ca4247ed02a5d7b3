/*
 * Runs a course detail screen with a video player at the top, an HTML description in a WebView
 * below it, and a sign-up button. initView wires the player, its gesture overlays and the
 * controller, then applies the portrait layout. initData reads the launching intent and calls
 * detinfo, which loads the details, fills the WebView and arms the preview so that a logged-in tap
 * calls play. Tapping sign-up calls setRegist; on code 1 it fetches a popup ad into mAdBean and
 * shows a success dialog that closes itself after ten seconds. Both swipe listeners share
 * fastForwardPos as a pending seek target.
 */
package com.garnonex.examination.view.home.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.google.android.material.appbar.AppBarLayout;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.ClassDetBean;
import com.garnonex.examination.model.bean.MshowUpadBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.view.my.activity.WebViewActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.NetWorkUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.video.ImageUtils;
import com.lanretor.video.video.player.PlayMode;
import com.lanretor.video.video.player.PolyvPlayerLightView;
import com.lanretor.video.video.player.PolyvPlayerMediaController;
import com.lanretor.video.video.player.PolyvPlayerPreviewView;
import com.lanretor.video.video.player.PolyvPlayerProgressView;
import com.lanretor.video.video.player.PolyvPlayerVolumeView;
import com.lanretor.video.video.player.util.PolyvErrorMessageUtils;
import com.lanretor.video.video.player.util.PolyvScreenUtils;

/**
 * Fields marked BindView are resolved from the layout returned by getLayoutId. mContext, TAG and
 * getIsLogin are not declared here, so they come from BaseAct.
 */
public class OpenClassDetActivity extends BaseAct {



    /**
     * Passed unchanged to every setVid call in play, and nothing in this class reassigns it.
     */
    int bitrate = PolyvBitRate.ziDong.getNum();  //默认为自动码率
    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.all_no_wifi)
    RelativeLayout allNoWifi;

    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView progressView;//进度视图（左右滑动调节视频进度）

    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView volumeView;//声音视图（右侧上下滑动调节音量）

    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView lightView;//亮度视图（左侧上下滑动调节亮度）

    @BindView(R.id.btn_play)
    Button btnPlay;



    private WebSettings settings;
    private String url;

    /**
     * Pending seek target in milliseconds, shared by both swipe listeners. 0 means no swipe is
     * pending, so the next swipe starts from the current playback position. The left swipe can
     * store -1 here so that a target at the very start is not mistaken for that idle value.
     */
    private int fastForwardPos = 0;
    /**
     * Chooses the source type in play: "2" loads the value as a URI, and any other value loads it
     * as a vid. This initializer and initView both set "9".
     */
    private String activityFlage = "9";
    /**
     * Holds the most recently built sign-success dialog. The builders replace it, and onDestroy
     * dismisses it if it is still showing.
     */
    private Dialog signSuccessDialog;
    /**
     * Popup ad from getPopupAdData. It is null when the response lacks code 1, data or a non-empty
     * banner image. The dialog builder reads it to pick between the banner and the default icon.
     */
    private MshowUpadBean mAdBean;

    @BindView(R.id.tv_sign_up)
    TextView tv_sign_up;

    @BindView(R.id.polyv_video_view)
    PolyvVideoView videoView;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView polyvPlayerFirstStartView;
    @BindView(R.id.polyv_marquee_view)
    PolyvMarqueeView marqueeView;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController polyvPlayerMediaController;
    @BindView(R.id.tv_det_html)
    TextView tv_det_html;
    @BindView(R.id.class_web)
    WebView class_web;
    @BindView(R.id.view_layout_parent)
    RelativeLayout viewLayoutParent;

    @BindView(R.id.all_top)
    RelativeLayout allTop;


    @Override
    protected int getLayoutId() {
        return  R.layout.activity_open_class_det;
    }



    @Override
    protected void initView() {
        super.initView();

        getTitleView().setText("课程详情页");

        // Sets up the controller's initConfig and all player listeners before the orientation is
        // applied below.
        initPlayerView();
        //生成指定宽高比例的控制器高度
        PolyvScreenUtils.generateHeight16_9(this);
        // flag always holds the portrait code, so the switch acts on whatever PlayMode.getPlayMode
        // returns for that code. A null result falls back to portrait.
        String flag = "" + PlayMode.portrait.getCode();  //播放器模式标识
        activityFlage = "9";
        PlayMode lastPlayMode = PlayMode.getPlayMode(Integer.parseInt(flag));
        if (lastPlayMode == null) {
            lastPlayMode = PlayMode.portrait;
        }
        // Only portrait and landScape change the controller; any other mode leaves it as it is.
        switch (lastPlayMode) {
            case portrait:
                polyvPlayerMediaController.changeToPortrait();
                break;
            case landScape:
                polyvPlayerMediaController.changeToLandscape();
                break;
        }



    }



    @Override
    protected void initData() {
        super.initData();


        // The "tag" extra is passed through detinfo as act_galary and becomes the first argument
        // of the preview view's show call.
        String tag = getIntent().getStringExtra("tag");
        // The intent's flags value serves as the id for both the detail request and the sign-up
        // request. It is declared final so the click listener below can capture it.
        final int flag = getIntent().getFlags();
        detinfo("" + flag, tag);

        tv_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setRegist runs only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {

                    setRegist(flag + "");

                }

            }
        });
    }


    /**
     * Called from detinfo's success callback before loadDataWithBaseURL, so these settings are in
     * place when the HTML renders. It runs again each time details arrive.
     */
    private void initWebSetting() {
        settings = class_web.getSettings();
        settings.setTextSize(WebSettings.TextSize.NORMAL);//正常字号
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);//设置支持缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled only exists from API 19, hence the version check.
            // Debugging is switched on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }

    /**
     * Wraps a body fragment in a full page. The viewport ties page width to the device width and
     * turns off user scaling. The img rule shrinks any image wider than the screen to 100% width
     * while auto height keeps its aspect ratio. Example: "<p>Hi</p>" becomes head + "<p>Hi</p>" +
     * "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {

        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";

        return head + bodyHTML + end;

    }

    /**
     * -------------------------------------------初始化播放器start-----------------------------------------------
     */
    private void initPlayerView() {
//Activity中，第一步初始化控制器
        polyvPlayerMediaController.initConfig(viewLayoutParent);

        // The controller reports whether it is hiding. When it hides, the activity's top bar is
        // removed and the controller's finish icon is shown. When it appears, the reverse happens,
        // so only one of the two back controls is visible at a time. allTop is null-checked
        // because the callback may fire when the bar is absent.
        polyvPlayerMediaController.setOnScreenClickListenerr(new PolyvPlayerMediaController.OnScreenClickListener() {
            @Override
            public void onScreenListener(boolean ishide) {
               if (ishide){
                   if (allTop!=null){
                       allTop.setVisibility(View.GONE);
                   }
                   polyvPlayerMediaController.getIvFinish().setVisibility(View.VISIBLE);
               }else{
                   if (allTop!=null){
                       allTop.setVisibility(View.VISIBLE);
                   }
                   polyvPlayerMediaController.getIvFinish().setVisibility(View.GONE);
               }
            }
        });

//第二步将初始化的控制器设置给播放器
        videoView.setMediaController(polyvPlayerMediaController);
        //将加载视频小菊花View交给videoView管理，显示或隐藏小菊花View等操作均由videoView完成
        videoView.setPlayerBufferingIndicator(loadingProgress);

        // The controller's finish icon closes the whole activity, not just the player.
        polyvPlayerMediaController.getIvFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenClassDetActivity.this.finish();
            }
        });

        //隐藏目录按钮
        polyvPlayerMediaController.getTvCatalog().setVisibility(View.GONE);

//第三步设置准备相关监听器
        //开启广告，片头，问答，字幕
        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
//开启下一个视频的预加载
        videoView.setOpenPreload(true, 2);
        videoView.setOpenMarquee(true);
//开启自动连播
        videoView.setAutoContinue(true);
//开启手势检测
        videoView.setNeedGestureDetector(true);

        ((PolyvVideoViewListenerEvent)videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            // Each time a video is prepared, the progress overlay's maximum is set to the new
            // duration. play resets that maximum with resetMaxValue before loading another video.
            @Override
            public void onPrepared() {
                //准备完成监听
                polyvPlayerMediaController.preparedView();
                progressView.setViewMaxValue(videoView.getDuration());
            }
        });


        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int code) {
                // Status codes below 60 are shown to the user as a toast error, and the rest are
                // only logged. For example, code 50 shows "状态错误 50" and code 60 writes "状态正常 60"
                // to the log.
                if (code < 60) {
                    Toast.makeText(mContext, "状态错误 " + code, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", code));
                }
            }
        });

        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int errorReason) {

                // The readable message from PolyvErrorMessageUtils is followed by the raw reason
                // code in parentheses, so the dialog shows both.
                String error  = PolyvErrorMessageUtils.getPlayErrorMessage(errorReason) + "(error code " + errorReason + ")";

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("错误");
                builder.setMessage(error);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The alert is built but shown only while the video view is still attached to a
                // window. Showing a dialog without a valid window token throws
                // WindowManager.BadTokenException.
                if (videoView.getWindowToken() != null) {
                    builder.show();
                }
                return true;
            }
        });


        ((PolyvVideoViewListenerEvent)videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                //播放完成监听
            }
        });

        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean isMustLandscape, boolean isFullScreen) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", (Boolean) isMustLandscape,isFullScreen, videoView.getBrightness(OpenClassDetActivity.this)));

                // Each upward swipe on the left side raises brightness by 5 and caps it at 100.
                // For example, 98 becomes 103, then 100.
                int brightness = videoView.getBrightness(OpenClassDetActivity.this) + 5;
                brightness = brightness > 100 ? 100 : brightness;
                videoView.setBrightness(OpenClassDetActivity.this, brightness);
                lightView.setViewLightValue(brightness,isFullScreen);
            }
        });

        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean isMustLandscape, boolean isFullScreen) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", (Boolean) isMustLandscape, isFullScreen, videoView.getBrightness(OpenClassDetActivity.this)));
                // Each downward swipe on the left side lowers brightness by 5 and floors it at 0.
                // For example, 3 becomes -2, then 0.
                int brightness = videoView.getBrightness(OpenClassDetActivity.this) - 5;
                brightness = brightness < 0 ? 0 : brightness;
                videoView.setBrightness(OpenClassDetActivity.this, brightness);
                lightView.setViewLightValue(brightness,isFullScreen);
            }
        });

        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean isMustLandscape, boolean isFullScreen) {
                Log.d(TAG, String.format("RightUp %b %b volume %d",  (Boolean) isMustLandscape, isFullScreen, videoView.getVolume()));
                // Each upward swipe on the right side raises volume by 10 and caps it at 100. For
                // example, 95 becomes 105, then 100.
                int volume = videoView.getVolume() + 10;
                volume = volume > 100 ? 100 : volume;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume,isFullScreen);
            }
        });

        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean isMustLandscape, boolean isFullScreen) {
                Log.d(TAG, String.format("RightDown %b %b volume %d",  (Boolean) isMustLandscape, isFullScreen, videoView.getVolume()));
                // Each downward swipe on the right side lowers volume by 10 and floors it at 0.
                // For example, 4 becomes -6, then 0.
                int volume = videoView.getVolume() - 10;
                volume = volume < 0 ? 0 : volume;
                videoView.setVolume(volume);
                volumeView.setViewVolumeValue(volume,isFullScreen);
            }
        });

        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isMustLandscape, boolean isFullScreen) {
                Log.d(TAG, String.format("SwipeLeft %b %b",  (Boolean) isMustLandscape, isFullScreen));
                // The first event of a swipe, seen as fastForwardPos at 0, seeds the target from
                // the current position. Later events keep adjusting the stored value.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }

                // When the callback's isFullScreen flag is true, the accumulated target is
                // applied. The -1 marker is clamped to 0 before seeking, playback restarts if the
                // video had completed, and the target is reset to 0. Otherwise it only moves the
                // pending target.
                if (isFullScreen) {
                    fastForwardPos = fastForwardPos < 0 ? 0 : fastForwardPos;
                    videoView.seekTo(fastForwardPos);
                    //如果是播放完成状态，则继续播放
                    if(videoView.isCompletedState()){
                        videoView.start();
                    }
                    fastForwardPos = 0;
                }
                else {
                    //每次滑动后退十秒
                    fastForwardPos = fastForwardPos - 10 * 1000;
                    // Example starting at 25000 ms: events give 15000, then 5000, then -5000,
                    // which is stored as -1. Storing 0 instead would make the next event re-read
                    // the current position and lose the backward progress.
                    fastForwardPos = fastForwardPos <= 0 ? -1 : fastForwardPos;
                }
                // The overlay shows the pending target against the duration. The last argument is
                // false here and true in the right swipe, which distinguishes the two directions.
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFullScreen, false);
            }
        });

        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isMustLandscape, boolean isFullScreen) {
                Log.d(TAG, String.format("SwipeRight %b %b", (Boolean) isMustLandscape, isFullScreen));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }

                if (isFullScreen) {
                    // Clamps the target to the duration before applying it, so an accumulated
                    // overshoot seeks to the end.
                    fastForwardPos = fastForwardPos > videoView.getDuration() ? videoView.getDuration() : fastForwardPos;
                    // A video that has not completed is simply sought. A completed one is sought
                    // and restarted only when the target is not exactly the end. A completed video
                    // with the target at the end is left alone.
                    if (!videoView.isCompletedState()) {
                        videoView.seekTo(fastForwardPos);
                    } else if (videoView.isCompletedState() && fastForwardPos != videoView.getDuration()) {
                        videoView.seekTo(fastForwardPos);
                        videoView.start();
                    }
                    fastForwardPos = 0;
                }
                else {
                    // Each pending event adds ten seconds, clamped to the duration. Example with a
                    // 60000 ms video at 55000: 55000 + 10000 = 65000, which is clamped to 60000.
                    fastForwardPos = fastForwardPos + 10 * 1000;
                    fastForwardPos = fastForwardPos > videoView.getDuration() ? videoView.getDuration() : fastForwardPos;
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), isFullScreen, true);
            }
        });


        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isMustLandscape, boolean isFullScreen) {
                //单击事件监听
                if (videoView.isInPlaybackState()||(videoView.isExceptionCompleted()&&polyvPlayerMediaController!=null)) {
                    if (polyvPlayerMediaController.isShowing()) {
                        polyvPlayerMediaController.hide();
                    } else {
                        polyvPlayerMediaController.show();
                    }
                }
            }
        });
    }

    //    isMustFromLocal表示是否必须使用下载的视频
    public void play(String vid, boolean isMustFromLocal) {
        // A null or empty vid leaves the player untouched.
        if (TextUtils.isEmpty(vid))
            return;

        if (viewLayoutParent.getVisibility() == View.GONE) {
            viewLayoutParent.setVisibility(View.VISIBLE);
        }
        // Pins the preview view in the app bar before playback so scrolling cannot hide the
        // player.
        setNoScroll();
        // The previous video is released, and the controller, spinner and progress maximum are
        // reset, before a new source is set. This keeps stale state from the last video out of the
        // new one.
        videoView.release();
        polyvPlayerMediaController.hide();
        loadingProgress.setVisibility(View.GONE);
        progressView.resetMaxValue();

        // On Wi-Fi the video loads at once. Otherwise the no-Wi-Fi overlay appears, and loading
        // waits for a tap on btnPlay. That tap always loads by vid, whatever activityFlage holds.
        if (NetWorkUtils.isWifiConnected(mContext)) {
            // With activityFlage at "9", the final branch runs and the vid is loaded with the
            // current bitrate.
            if (activityFlage != null && activityFlage.equals("1")) {
                videoView.setVid(vid, bitrate, isMustFromLocal);
            } else if (activityFlage != null && activityFlage.equals("2")) {
                videoView.setVideoURI(Uri.parse(vid));
            } else {
                videoView.setVid(vid, bitrate, isMustFromLocal);
            }
            Log.e("videopath", "2--->" + vid);
        } else {
            allNoWifi.setVisibility(View.VISIBLE);
            btnPlay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    allNoWifi.setVisibility(View.GONE);
                    videoView.setVid(vid, bitrate, isMustFromLocal);
                }
            });

        }



    }


    //    取消协调布局的上滑隐藏
    public void setNoScroll() {
        // The cast requires the preview view's parent to be an AppBarLayout, or it throws
        // ClassCastException. Clearing the scroll flags stops the view from collapsing, and the
        // view takes the player container's height. Because the flags are 0 afterwards, later
        // calls from detinfo or play change nothing.
        AppBarLayout.LayoutParams mAppBarParams
                = (AppBarLayout.LayoutParams) polyvPlayerFirstStartView.getLayoutParams();
        if (mAppBarParams.getScrollFlags() != 0) {
            mAppBarParams.setScrollFlags(0);

            mAppBarParams.height = viewLayoutParent.getLayoutParams().height;
            polyvPlayerFirstStartView.setLayoutParams(mAppBarParams);

        }
    }


    //----------------------------------------------------------视频播放器end-------------------------------------------------

    private void setTopPlayVideo(final String vid){

        // Without a vid, no play button or start callback is installed, so the preview cannot
        // start playback.
        if (!TextUtils.isEmpty(vid)){
            polyvPlayerFirstStartView.showPlayBtn();

            polyvPlayerFirstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {

                @Override
                public void onClickStart() {
                    // Playback starts only when LoginUtils.isLogin returns true. Otherwise the tap
                    // does nothing here.
                    if (LoginUtils.isLogin(mContext,getIsLogin())){

                        play(vid, false);
                    }



                }
            });
        }

    }


    /**
     * On success, the WebView gets a plain WebViewClient so links open inside it rather than in
     * another app. Settings are applied before the HTML is loaded with a null base URL. The
     * preview view is then set up according to whether a video exists.
     */
    private void detinfo(String act_id,final String act_galary) {
        new MyLoader(this).getClassdet(act_id)
                .subscribe(new SxlSubscriber<BaseBean<ClassDetBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ClassDetBean> bean) {


                        url=bean.getData().getAct_detail().toString();
                        class_web.setWebViewClient(new WebViewClient());
                        initWebSetting();
                        String data = getHtmlData(bean.getData().getAct_detail().toString());
                        class_web.loadDataWithBaseURL(null, "" + data, "text/html", "UTF-8", null);

                        // An empty act_video passes 0 as the third argument to show. A non-empty
                        // one passes the oursedetails_play resource.
                        if (bean.getData().getAct_video().equals("")){
                            polyvPlayerFirstStartView.show(act_galary,R.mipmap.list_loading,0);
                        }else{
                            polyvPlayerFirstStartView.show(act_galary,R.mipmap.list_loading,R.mipmap.oursedetails_play);
                        }
                        setNoScroll();
                        setTopPlayVideo(bean.getData().getAct_video());
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }



    /**
     * A response code of 1 counts as a successful sign-up and triggers the ad fetch that leads to
     * the success dialog. Any other code shows the server's message as a toast.
     */
    private void setRegist(String id) {
        new MyLoader(this).setregist(id)
                .subscribe(new SxlSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getCode()==1){


                            getPopupAdData();

                        }else{
                            ToastUtils.ToastMessage(mContext,bean.getMsg());
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }


    /**
     * Whether or not an ad comes back, a successful response always ends by showing the dialog.
     * Only the image and its click behaviour depend on mAdBean.
     */
    private void getPopupAdData() {
        new HomePageLoader(this).showUpad()
                .subscribe(new MySubscriber<BaseBean<MshowUpadBean>>() {

                    @Override
                    public void onSuccess(BaseBean<MshowUpadBean> bean) {
                        if (bean.getCode() == 1 && bean.getData() != null
                                && !TextUtils.isEmpty(bean.getData().getBanner_img())) {
                            mAdBean = bean.getData();
                        } else {
                            mAdBean = null;
                        }
                        initAndShowSignSuccessDialog();
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }


    private void initAndShowSignSuccessDialog() {
        // A dialog that is already showing is dismissed before its reference is replaced, so only
        // one stays on screen.
        if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
            signSuccessDialog.dismiss();
        }
        // The translucent theme and MATCH_PARENT layout make the dialog cover the screen. A
        // dimAmount of 0 keeps the screen behind it undimmed.
        signSuccessDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        View view = LayoutInflater.from(this).inflate(R.layout.popup_sign_success, null);
        signSuccessDialog.setContentView(view);
        signSuccessDialog.setCanceledOnTouchOutside(false);
        Window window = signSuccessDialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.dimAmount = 0.0f;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView ivImage = view.findViewById(R.id.iv_image);
        ImageView ivClose = view.findViewById(R.id.iv_close);

        // With an ad, the banner loads with icon_active_yes as its fallback. Tapping it opens
        // WebViewActivity with the banner URL under "path" and closes the dialog, but only when
        // that URL is not empty. Without an ad, the default icon is shown and cannot be clicked.
        if (mAdBean != null) {
            ImageUtils.setImage(this, ivImage, mAdBean.getBanner_img(), R.mipmap.icon_active_yes);
            ivImage.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(mAdBean.getBanner_url())) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("path", mAdBean.getBanner_url());
                    startActivity(intent);
                    signSuccessDialog.dismiss();
                }
            });
        } else {
            ivImage.setImageResource(R.mipmap.icon_active_yes);
            ivImage.setClickable(false);
        }

        ivClose.setOnClickListener(v -> signSuccessDialog.dismiss());

        // 设置定时关闭
        CountDownTimer timer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
                    signSuccessDialog.dismiss();
                }
            }
        };
        timer.start();

        // The dialog is shown only after its content, window attributes and timer are all set up.
        signSuccessDialog.show();
    }


    private void initSignSuccessDialog() {
        signSuccessDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        View view = LayoutInflater.from(this).inflate(R.layout.popup_sign_success, null);
        signSuccessDialog.setContentView(view);
        signSuccessDialog.setCanceledOnTouchOutside(false);
        Window window = signSuccessDialog.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.dimAmount = 0.3f;
            window.setAttributes(layoutParams);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        view.findViewById(R.id.iv_close).setOnClickListener(v -> signSuccessDialog.dismiss());

        view.findViewById(R.id.iv_image).setOnClickListener(v -> {
            if (mAdBean != null && !TextUtils.isEmpty(mAdBean.getBanner_url())) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", mAdBean.getBanner_url());
                startActivity(intent);
                signSuccessDialog.dismiss();
            }
        });

        CountDownTimer timer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (signSuccessDialog.isShowing()) {
                    signSuccessDialog.dismiss();
                }
            }
        };
        timer.start();
    }

    private void showSignSuccessDialog() {
        signSuccessDialog = new Dialog(this, R.style.DialogStyle);

        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_sign_success, null);
        signSuccessDialog.setContentView(inflate);
        signSuccessDialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        ImageView ivImage = inflate.findViewById(R.id.iv_image);
        ImageView ivClose = inflate.findViewById(R.id.iv_close);

        // 设置文本
        tvTitle.setText("报名成功");
        // 设置图片
        ivImage.setImageResource(R.mipmap.icon_active_yes);
        checkAdData(ivImage);
        // 设置点击事件
        ivClose.setOnClickListener(v -> {
            if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
                signSuccessDialog.dismiss();
            }
        });
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
                signSuccessDialog.dismiss();
            }
        }, 10 * 1000);

        Window window = signSuccessDialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

        signSuccessDialog.show();
    }

    private void checkAdData(ImageView ivImage) {
        new HomePageLoader(this).showUpad()
                .subscribe(new MySubscriber<BaseBean<MshowUpadBean>>() {

                    @Override
                    public void onSuccess(BaseBean<MshowUpadBean> bean) {
                        if (bean != null && bean.getCode() == 1) {
                            MshowUpadBean data = bean.getData();
                            if (data != null && !TextUtils.isEmpty(data.getBanner_img())) {
                                ImageUtils.setImage(OpenClassDetActivity.this, ivImage, data.getBanner_img(), R.mipmap.icon_active_yes);
                                String url = data.getBanner_url();
                                if (!TextUtils.isEmpty(url)) {
                                    ivImage.setOnClickListener(v -> {
                                        if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
                                            signSuccessDialog.dismiss();
                                        }
                                        Intent intent = new Intent(OpenClassDetActivity.this, WebViewActivity.class);
                                        intent.putExtra("path", url);
                                        intent.putExtra("title", "广告详情");
                                        startActivity(intent);
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog left showing when the activity is destroyed would leak its window, so it is
        // dismissed first. The player is then destroyed, the preview hidden and the controller
        // disabled.
        if (null != signSuccessDialog && signSuccessDialog.isShowing()) {
            signSuccessDialog.dismiss();
        }
        // 销毁视频播放器
        videoView.destroy();
        // 隐藏第一次开播页面
        polyvPlayerFirstStartView.hide();
        // 不启用控制器
        polyvPlayerMediaController.disable();

    }
}
