/*
 * Shows the seek target and total time during a horizontal slide, as text above a 160 dp
 * horizontal ProgressBar, and hides on slide end. The bar's max must be set to the video duration
 * through setViewMaxValue before progress values mean anything, and resetMaxValue clears it
 * between videos. The class also owns formatTime and tipText, which the control bar and the
 * brightness tip share.
 */
package com.lanretor.video.video.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * 快进/快退提示 (播放器上左右滑动时显示目标位置)
 */
public class PolyvPlayerProgressView extends FrameLayout {
    private final TextView tvProgress;
    private final ProgressBar pbProgress;

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        tvProgress = tipText(context);
        box.addView(tvProgress);
        pbProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        box.addView(pbProgress, new LinearLayout.LayoutParams(dp(160), LayoutParams.WRAP_CONTENT));
        addView(box);
        setVisibility(GONE);
    }

    /** 视频总时长 (ms)，准备完成时设置 */
    public void setViewMaxValue(int max) {
        pbProgress.setMax(max);
    }

    /** 换视频时清除上一个视频的总时长 */
    public void resetMaxValue() {
        // Both are set to 0, so until the next setViewMaxValue call, any progress is clamped and
        // the bar stays empty.
        pbProgress.setProgress(0);
        pbProgress.setMax(0);
    }

    /**
     * @param position     目标位置 (ms，小于0按0显示)
     * @param total        总时长 (ms)
     * @param slideEnd     手指抬起，滑动结束时隐藏
     * @param isRightSwipe 向右为快进，向左为快退
     */
    public void setViewProgressValue(int position, int total, boolean slideEnd, boolean isRightSwipe) {
        if (slideEnd) {
            hide();
            return;
        }
        // Negative targets are shown and set as 0. Positions above total are not clamped here, but
        // the ProgressBar caps them at its max.
        position = Math.max(0, position);
        tvProgress.setText((isRightSwipe ? "快进 " : "快退 ") + formatTime(position) + " / " + formatTime(total));
        pbProgress.setProgress(position);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** ms -> mm:ss，一小时以上为 h:mm:ss */
    static String formatTime(int ms) {
        // Negative input counts as 0, and milliseconds are truncated to whole seconds. For
        // example, 3725999 ms gives s = 3725, shown as 1:02:05, while 65000 ms gives 01:05.
        int s = Math.max(0, ms) / 1000;
        if (s >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** 手势提示共用的文字样式：半透明黑底白字 */
    static TextView tipText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(0x99000000);
        // 10 dp converted to pixels; the horizontal padding is twice the vertical padding.
        int p = (int) (10 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(p * 2, p, p * 2, p);
        return tv;
    }

    private int dp(int dp) {
        // Truncates toward zero; for example, 160 dp at density 1.5 gives 240 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
