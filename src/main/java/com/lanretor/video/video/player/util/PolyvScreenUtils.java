/*
 * Static screen helpers for an Activity: the real display size, a cached portrait player height in
 * 16:9 proportion, and toggling the status bar and navigation bar through window and system UI
 * flags.
 */
package com.lanretor.video.video.player.util;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

/**
 * 屏幕尺寸、方向与状态栏/导航栏
 */
public class PolyvScreenUtils {
    /**
     * Zero means not yet computed. The value is static, so it is shared by every activity for the
     * life of the process.
     */
    private static int height16_9;

    /**
     * 屏幕真实宽高 (含状态栏、导航栏)，{宽, 高}，随当前方向
     */
    public static int[] getRealWH(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        return new int[]{size.x, size.y};
    }

    /**
     * 竖屏时播放器的高度：屏幕短边 * 9 / 16，算一次后保存
     */
    public static int generateHeight16_9(Activity activity) {
        // After the first call the activity is no longer read, and later calls return the stored
        // height.
        if (height16_9 == 0) {
            int[] wh = getRealWH(activity);
            // Taking the shorter side gives the same height in either orientation. Multiplying
            // before dividing keeps precision: 1080×2340 gives 1080*9 = 9720, and 9720/16 = 607
            // after integer division.
            height16_9 = Math.min(wh[0], wh[1]) * 9 / 16;
        }
        return height16_9;
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 隐藏底部虚拟按键 (导航栏)，从边缘滑动时临时出现
     */
    public static void hideBottomUIMenu(Activity activity) {
        // setSystemUiVisibility replaces the decor view's whole flag set, so earlier system UI
        // flags are dropped. Sticky immersive lets the bar reappear briefly on an edge swipe.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
