/*
 * Shows a brightness percentage while the user slides and hides itself when the slide ends. It
 * starts hidden, and its single text child is built by PolyvPlayerProgressView.tipText, so both
 * gesture tips share one style.
 */
package com.lanretor.video.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 亮度提示 (播放器左侧上下滑动时显示)
 */
public class PolyvPlayerLightView extends FrameLayout {
    private final TextView tvLight;

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvLight = PolyvPlayerProgressView.tipText(context);
        addView(tvLight);
        setVisibility(GONE);
    }

    /**
     * @param brightness 0-100
     * @param slideEnd   手指抬起，滑动结束时隐藏
     */
    public void setViewLightValue(int brightness, boolean slideEnd) {
        // On slide end the brightness argument is ignored and the tip is hidden.
        if (slideEnd) {
            hide();
            return;
        }
        tvLight.setText("亮度 " + brightness + "%");
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
