/*
 * Cover shown over the player before playback. show makes the view visible, loads the cover
 * through ImageUtils with one placeholder for both loading and failure, and sets the start icon. A
 * click on the start icon hides the whole view first and then notifies the Callback, if one is
 * set.
 */
package com.lanretor.video.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanretor.video.ImageUtils;
import com.garnonex.examination.R;

/**
 * 播放前的封面：封面图 + 说明文字 + 开始播放按钮，点击按钮后隐藏自己并回调 onClickStart
 */
public class PolyvPlayerPreviewView extends FrameLayout {
    private final ImageView ivCover;
    private final ImageView ivStart;
    private final TextView tvBgObscuration;
    private Callback callback;

    public PolyvPlayerPreviewView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.polyv_player_preview_view, this, true);
        ivCover = findViewById(R.id.iv_preview_cover);
        ivStart = findViewById(R.id.iv_preview_start);
        tvBgObscuration = findViewById(R.id.tv_bg_obscuration);
        ivStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before the callback runs, so a callback that calls show again leaves the
                // cover visible.
                hide();
                if (callback != null) {
                    callback.onClickStart();
                }
            }
        });
    }

    /**
     * @param imageUrl    封面图地址
     * @param placeholder 加载中/失败时的图片
     * @param startIcon   开始按钮的图片，0 为不显示图片
     */
    public void show(String imageUrl, int placeholder, int startIcon) {
        setVisibility(VISIBLE);
        ImageUtils.setImage(getContext(), ivCover, imageUrl, placeholder);
        // Does not change the button's visibility; showPlayBtn and hidePlayBtn control that
        // separately.
        ivStart.setImageResource(startIcon);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showPlayBtn() {
        ivStart.setVisibility(VISIBLE);
    }

    public void hidePlayBtn() {
        ivStart.setVisibility(GONE);
    }

    /** 封面上的说明文字 (默认隐藏) */
    public TextView getBgObscuration() {
        return tvBgObscuration;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClickStart();
    }
}
