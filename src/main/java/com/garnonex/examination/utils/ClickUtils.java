/*
 * Rate-limits taps across the whole app through one static timestamp that every caller shares, so
 * a tap on one screen can block a tap on another.
 */
package com.garnonex.examination.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {
    // 两次点击间隔不能少于 1000ms
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击已超过 1 秒时返回 true（可以响应），1 秒内的重复点击返回 false
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // This is updated even when a tap is refused, so taps that keep coming under 1 s apart are
        // all refused. The first call ever passes because the time starts at 0.
        lastClickTime = curClickTime;
        return flag;
    }
}
