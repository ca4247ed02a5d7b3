/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk; not on Maven Central/Debian/npm, a video renderer not rebuilt here). */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
