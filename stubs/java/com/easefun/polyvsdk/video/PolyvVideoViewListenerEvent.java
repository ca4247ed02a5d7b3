/* Stand-in for the Polyv VOD SDK's PolyvVideoViewListenerEvent (not on Maven Central/Debian/npm; the SDK is a video
 * renderer not rebuilt here). Holds the listeners PolyvVideoView calls and turns touches into the gesture callbacks:
 * a tap -> click; a vertical drag on the left half -> LeftUp/LeftDown (brightness), on the right half -> RightUp/RightDown
 * (volume); a horizontal drag -> SwipeLeft/SwipeRight. Each drag step of one touch slop sends (isFirstStep, false);
 * finger-up after a drag repeats the last direction once with (false, true). */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;

public abstract class PolyvVideoViewListenerEvent extends FrameLayout {
    private static final int NONE = 0, HORIZONTAL = 1, LEFT_VERTICAL = 2, RIGHT_VERTICAL = 3;

    protected IPolyvOnPreparedListener2 onPreparedListener;
    protected IPolyvOnCompletionListener2 onCompletionListener;
    protected IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener;
    protected IPolyvOnVideoStatusListener onVideoStatusListener;
    private IPolyvOnGestureClickListener onGestureClickListener;
    private IPolyvOnGestureLeftUpListener onGestureLeftUpListener;
    private IPolyvOnGestureLeftDownListener onGestureLeftDownListener;
    private IPolyvOnGestureRightUpListener onGestureRightUpListener;
    private IPolyvOnGestureRightDownListener onGestureRightDownListener;
    private IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener;
    private IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener;

    private boolean needGestureDetector;
    private int gestureMode = NONE;
    private boolean firstStep;
    private boolean lastStepBack; // left or up
    private float downX, lastX, lastY;

    public PolyvVideoViewListenerEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 l) {
        onCompletionListener = l;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        onVideoPlayErrorListener = l;
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener l) {
        onVideoStatusListener = l;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener l) {
        onGestureClickListener = l;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener l) {
        onGestureLeftUpListener = l;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener l) {
        onGestureLeftDownListener = l;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener l) {
        onGestureRightUpListener = l;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener l) {
        onGestureRightDownListener = l;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener l) {
        onGestureSwipeLeftListener = l;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener l) {
        onGestureSwipeRightListener = l;
    }

    public void setNeedGestureDetector(boolean need) {
        needGestureDetector = need;
    }

    /** Forgets a drag in progress, so no end step is sent for it. */
    public void clearGestureInfo() {
        gestureMode = NONE;
    }

    protected void clearListeners() {
        onPreparedListener = null;
        onCompletionListener = null;
        onVideoPlayErrorListener = null;
        onVideoStatusListener = null;
        onGestureClickListener = null;
        onGestureLeftUpListener = null;
        onGestureLeftDownListener = null;
        onGestureRightUpListener = null;
        onGestureRightDownListener = null;
        onGestureSwipeLeftListener = null;
        onGestureSwipeRightListener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!needGestureDetector) {
            return super.onTouchEvent(e);
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                lastY = e.getY();
                gestureMode = NONE;
                firstStep = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - lastX, dy = e.getY() - lastY;
                if (gestureMode == NONE) {
                    if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                        return true;
                    }
                    gestureMode = Math.abs(dx) > Math.abs(dy) ? HORIZONTAL
                            : downX < getWidth() / 2f ? LEFT_VERTICAL : RIGHT_VERTICAL;
                }
                float d = gestureMode == HORIZONTAL ? dx : dy;
                if (Math.abs(d) >= slop) {
                    lastStepBack = d < 0;
                    fireGesture(firstStep, false);
                    firstStep = false;
                    lastX = e.getX();
                    lastY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (gestureMode == NONE) {
                    performClick();
                } else if (!firstStep) {
                    fireGesture(false, true);
                }
                gestureMode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                gestureMode = NONE;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onGestureClickListener != null) {
            onGestureClickListener.callback(false, false);
            return true;
        }
        return handled;
    }

    private void fireGesture(boolean start, boolean end) {
        if (gestureMode == HORIZONTAL) {
            if (lastStepBack && onGestureSwipeLeftListener != null) {
                onGestureSwipeLeftListener.callback(start, end);
            } else if (!lastStepBack && onGestureSwipeRightListener != null) {
                onGestureSwipeRightListener.callback(start, end);
            }
        } else if (gestureMode == LEFT_VERTICAL) {
            if (lastStepBack && onGestureLeftUpListener != null) {
                onGestureLeftUpListener.callback(start, end);
            } else if (!lastStepBack && onGestureLeftDownListener != null) {
                onGestureLeftDownListener.callback(start, end);
            }
        } else if (gestureMode == RIGHT_VERTICAL) {
            if (lastStepBack && onGestureRightUpListener != null) {
                onGestureRightUpListener.callback(start, end);
            } else if (!lastStepBack && onGestureRightDownListener != null) {
                onGestureRightDownListener.callback(start, end);
            }
        }
    }
}
