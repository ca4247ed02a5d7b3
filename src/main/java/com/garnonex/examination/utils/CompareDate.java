/*
 * Turns countdown seconds into clock text for timers, and into the short label for an ad's skip
 * button.
 */
package com.garnonex.examination.utils;

/**
 * 倒计时时间格式化
 */
public class CompareDate {

    /**
     * 秒数格式化为 "mm:ss"，满一小时为 "HH:mm:ss"，写入 sb 并返回
     */
    public static String getTimeFormat(int seconds, StringBuffer sb) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            sb.append(twoDigits(hour)).append(":");
        }
        sb.append(twoDigits(minute)).append(":").append(twoDigits(second));
        // Returns everything in sb, so any text already in the buffer stays in front. For example,
        // 3725 s is 1 h 2 min 5 s and gives "01:02:05", and 125 s gives "02:05".
        return sb.toString();
    }

    /**
     * 广告"跳过"按钮的秒数，如 " 5s"
     */
    public static String getTimeFormat2(int seconds) {
        return " " + seconds + "s";
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
