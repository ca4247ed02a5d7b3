/* Stand-in for the Polyv VOD SDK's PolyvBaseMediaController (not on Maven Central/Debian/npm; the SDK is a video renderer
 * not rebuilt here). The base the app's PolyvPlayerMediaController extends; PolyvVideoView keeps a reference to it and
 * hands itself over (setMediaPlayer), the app itself shows/hides it. */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvBaseMediaController extends FrameLayout {
    /** The player this controller drives, set by PolyvVideoView.setMediaController. */
    protected PolyvVideoView videoView;

    public PolyvBaseMediaController(Context context) {
        super(context);
    }

    public PolyvBaseMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvBaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaPlayer(PolyvVideoView player) {
        videoView = player;
    }
}
