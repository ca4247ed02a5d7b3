/*
 * Drives the player's control bar from one main-thread Handler. show starts a once-per-second
 * progress refresh and a 5 s auto-hide, restarting both on every call; hide and disable cancel
 * them. updateViews reads the duration, position and play state from the inherited videoView,
 * skipping the position while the seek bar is being dragged. Orientation switches go through the
 * hosting Activity and resize the container given to initConfig. The listener hears only real
 * visibility changes, not repeated show or hide calls.
 */
package com.lanretor.video.video.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.garnonex.examination.R;
import com.lanretor.video.video.player.util.PolyvScreenUtils;

/**
 * 播放器控制栏：返回/目录 (上)，播放暂停、进度、全屏切换 (下)。
 * 显示后 5 秒无操作自动隐藏；全屏切换通过 Activity 的屏幕方向，并调整播放器容器 (initConfig 传入) 的高度。
 */
public class PolyvPlayerMediaController extends PolyvBaseMediaController implements View.OnClickListener {
    /**
     * In milliseconds. show reschedules this delay on every call, so each interaction keeps the
     * bar visible for another 5 s.
     */
    private static final int HIDE_DELAY = 5000;

    /**
     * Uses the main looper so the posted tasks can touch views. Because one Handler holds both
     * tasks, disable can cancel everything at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView tvPlayPause, tvCurTime, tvTotTime, tvScreenSwitch;
    private final View ivFinish, ivLandFinish, tvCatalog;
    private final SeekBar sbProgress;
    private ViewGroup parentLayout;
    private OnScreenClickListener onScreenClickListener;
    /**
     * showing tracks whether the bar is visible, disabled blocks show permanently, landscape picks
     * the direction of the switch, and dragging stops updateViews from overwriting the seek bar
     * during a touch.
     */
    private boolean showing, disabled, landscape, dragging;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    // 显示期间每秒刷新进度
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateViews();
            // Rescheduling stops once hide has cleared showing; hide also removes any pending
            // post.
            if (showing) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.polyv_controller_media, this, true);
        ivFinish = findViewById(R.id.iv_finish);
        ivLandFinish = findViewById(R.id.iv_land_finish);
        tvCatalog = findViewById(R.id.tv_catalog);
        tvPlayPause = findViewById(R.id.tv_play_pause);
        tvCurTime = findViewById(R.id.tv_cur_time);
        tvTotTime = findViewById(R.id.tv_tot_time);
        tvScreenSwitch = findViewById(R.id.tv_screen_switch);
        sbProgress = findViewById(R.id.sb_play_progress);
        tvPlayPause.setOnClickListener(this);
        tvScreenSwitch.setOnClickListener(this);
        ivLandFinish.setOnClickListener(this);
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time text here, because updateViews sets the text
                // itself when it calls setProgress.
                if (fromUser) {
                    tvCurTime.setText(PolyvPlayerProgressView.formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                // Cancels the auto-hide so the bar stays visible while the finger is down; the
                // show after release restarts it.
                handler.removeCallbacks(hideTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                if (videoView != null) {
                    int position = seekBar.getProgress();
                    // 播放完成后拖到结尾之前才重新开始播放
                    boolean restart = videoView.isCompletedState() && position < videoView.getDuration();
                    videoView.seekTo(position);
                    if (restart) {
                        videoView.start();
                    }
                }
                show();
            }
        });
        setVisibility(GONE);
    }

    /**
     * @param parentLayout 播放器容器，横竖屏切换时调整它的高度
     */
    public void initConfig(RelativeLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    /** 视频准备完成：显示总时长 */
    public void preparedView() {
        updateViews();
    }

    public void show() {
        if (disabled) {
            return;
        }
        // Remembered so the listener fires only on a change from hidden to visible, not on every
        // call that merely extends the timer.
        boolean wasShowing = showing;
        showing = true;
        setVisibility(VISIBLE);
        // Removing the task before posting it keeps a single refresh loop running, even when show
        // is called while the bar is already showing.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, HIDE_DELAY);
        if (!wasShowing && onScreenClickListener != null) {
            onScreenClickListener.onScreenListener(true);
        }
    }

    public void hide() {
        boolean wasShowing = showing;
        showing = false;
        setVisibility(GONE);
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(hideTask);
        if (wasShowing && onScreenClickListener != null) {
            onScreenClickListener.onScreenListener(false);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /** 不再启用控制栏 (页面销毁时)：停止刷新，之后不再显示 */
    public void disable() {
        disabled = true;
        showing = false;
        // A null token removes every pending task and message on this Handler, so neither the
        // refresh nor the auto-hide runs afterwards. Unlike hide, this does not notify the
        // listener.
        handler.removeCallbacksAndMessages(null);
        setVisibility(GONE);
    }

    /** 横屏全屏：隐藏状态栏，播放器容器占满 */
    public void changeToLandscape() {
        // Requires that the view's Context be, or wrap, an Activity.
        Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        PolyvScreenUtils.hideStatusBar(activity);
        setParentHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        landscape = true;
        ivLandFinish.setVisibility(VISIBLE);
        tvScreenSwitch.setText("竖屏");
    }

    /** 竖屏：显示状态栏，播放器容器为 16:9 */
    public void changeToPortrait() {
        Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PolyvScreenUtils.showStatusBar(activity);
        setParentHeight(PolyvScreenUtils.generateHeight16_9(activity));
        landscape = false;
        ivLandFinish.setVisibility(GONE);
        tvScreenSwitch.setText("全屏");
    }

    /** 返回按钮 (由页面决定显示与点击) */
    public View getIvFinish() {
        return ivFinish;
    }

    /** 横屏时的返回按钮，默认回到竖屏 */
    public View getLandIvFinish() {
        return ivLandFinish;
    }

    public View getTvCatalog() {
        return tvCatalog;
    }

    public void setOnScreenClickListenerr(OnScreenClickListener listener) {
        onScreenClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Toggles the inherited videoView, then refreshes the label at once instead of waiting for
        // the next tick, and restarts the auto-hide.
        if (v == tvPlayPause) {
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
            updateViews();
            show();
        } else if (v == tvScreenSwitch) {
            if (landscape) {
                changeToPortrait();
            } else {
                changeToLandscape();
            }
            show();
        } else if (v == ivLandFinish) {
            changeToPortrait();
        }
    }

    private void updateViews() {
        if (videoView == null) {
            return;
        }
        int duration = videoView.getDuration();
        // The max is reset on every refresh, so a duration that becomes known later is picked up;
        // a duration of 0 leaves the bar empty.
        sbProgress.setMax(duration);
        tvTotTime.setText(PolyvPlayerProgressView.formatTime(duration));
        // Skipped while dragging, so the thumb is not pulled back to the playing position under
        // the user's finger.
        if (!dragging) {
            int position = videoView.getCurrentPosition();
            sbProgress.setProgress(position);
            tvCurTime.setText(PolyvPlayerProgressView.formatTime(position));
        }
        tvPlayPause.setText(videoView.isPlaying() ? "暂停" : "播放");
    }

    /**
     * Changes only the height. A null container means initConfig was never called, and nothing is
     * resized.
     */
    private void setParentHeight(int height) {
        if (parentLayout != null) {
            ViewGroup.LayoutParams params = parentLayout.getLayoutParams();
            params.height = height;
            parentLayout.setLayoutParams(params);
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity appears; if the chain ends without one,
        // the cast below throws ClassCastException.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** 控制栏显示/隐藏时回调 */
    public interface OnScreenClickListener {
        void onScreenListener(boolean isShowing);
    }
}
