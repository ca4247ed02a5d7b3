/*
 * Shows a percentage volume label while the finger slides and hides it when the slide ends. It
 * stays hidden until the first value arrives.
 */
package com.lanretor.video.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 音量提示 (播放器右侧上下滑动时显示)
 */
public class PolyvPlayerVolumeView extends FrameLayout {
    private final TextView tvVolume;

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The label comes from PolyvPlayerProgressView.tipText. Starting GONE keeps the view
        // invisible until setViewVolumeValue is first called with slideEnd false.
        tvVolume = PolyvPlayerProgressView.tipText(context);
        addView(tvVolume);
        setVisibility(GONE);
    }

    /**
     * @param volume   0-100
     * @param slideEnd   手指抬起，滑动结束时隐藏
     */
    public void setViewVolumeValue(int volume, boolean slideEnd) {
        // slideEnd takes priority, so the volume passed with it is ignored.
        if (slideEnd) {
            hide();
            return;
        }
        // The value is not clamped: 57 shows "音量 57%", and 130 would show 130%.
        tvVolume.setText("音量 " + volume + "%");
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
