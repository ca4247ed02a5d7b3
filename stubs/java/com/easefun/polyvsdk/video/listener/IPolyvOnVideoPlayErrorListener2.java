/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk; not on Maven Central/Debian/npm, a video renderer not rebuilt here). */
package com.easefun.polyvsdk.video.listener;

/** errorReason is one of PolyvPlayErrorReason's constants; return true when handled. */
public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int errorReason);
}
