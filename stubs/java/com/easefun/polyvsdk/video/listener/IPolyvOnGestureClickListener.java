/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk; not on Maven Central/Debian/npm, a video renderer not rebuilt here). */
package com.easefun.polyvsdk.video.listener;

/** Tap on PolyvVideoView (no drag). */
public interface IPolyvOnGestureClickListener {
    void callback(boolean start, boolean end);
}
