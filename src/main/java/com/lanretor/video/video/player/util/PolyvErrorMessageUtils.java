/*
 * Maps a PolyvPlayErrorReason code to a Chinese message for the user. Three reasons have their own
 * text, and every other code falls through to the generic playback-failed message.
 */
package com.lanretor.video.video.player.util;

import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

/**
 * 播放错误提示语
 */
public class PolyvErrorMessageUtils {

    /**
     * @param errorReason PolyvPlayErrorReason 中的常量
     */
    public static String getPlayErrorMessage(int errorReason) {
        switch (errorReason) {
            case PolyvPlayErrorReason.VID_EMPTY:
                return "视频id为空，无法播放";
            case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:
                return "找不到已下载的视频，请联网后播放";
            case PolyvPlayErrorReason.LOCAL_FILE_NOT_FOUND:
                return "本地视频文件不存在";
            default:
                return "视频播放失败";
        }
    }
}
