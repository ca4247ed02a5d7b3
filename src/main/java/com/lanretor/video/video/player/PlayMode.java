package com.lanretor.video.video.player;

/**
 * 播放器模式：横屏 / 竖屏 (code 作为 Intent 的 "playMode" 传递)
 */
public enum PlayMode {
    /**
     * These codes are passed as the Intent "playMode" extra, so sender and receiver must use the
     * same values.
     */
    landScape(3),
    portrait(4);

    private final int code;

    PlayMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * @return code 对应的模式，没有对应时为 null
     */
    public static PlayMode getPlayMode(int code) {
        for (PlayMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        return null;
    }
}
