/* Stand-in for the Polyv VOD SDK's PolyvBitRate (not on Maven Central/Debian/npm; the SDK is a video renderer not rebuilt here). */
package com.easefun.polyvsdk;

/** Bit rate chosen for PolyvVideoView.setVid; only the automatic choice is used by the app. */
public enum PolyvBitRate {
    ziDong(0);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
