/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk; not on Maven Central/Debian/npm, a video renderer not rebuilt here). */
package com.easefun.polyvsdk.video.listener;

/** Vertical (left/right half) or horizontal drag step on PolyvVideoView; end is true on the step sent at finger-up. */
public interface IPolyvOnGestureRightDownListener {
    void callback(boolean start, boolean end);
}
