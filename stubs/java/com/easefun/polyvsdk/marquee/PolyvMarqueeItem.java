/* Stand-in for the Polyv VOD SDK's marquee item (not on Maven Central/Debian/npm; the SDK is a video renderer not rebuilt here).
 * The app only declares a field of this type and never fills it. */
package com.easefun.polyvsdk.marquee;

public class PolyvMarqueeItem {
}
