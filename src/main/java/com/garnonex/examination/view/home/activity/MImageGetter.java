/*
 * Supplies drawables for the images in Html.fromHtml text. Each image source gets an empty
 * placeholder drawable at once, while Glide loads the bitmap in the background. When the bitmap
 * arrives, the placeholder's bounds are set to the image size, shrunk to fit the TextView's inner
 * width. The text is then set again so the layout makes room for the image.
 */
package com.garnonex.examination.view.home.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.fromHtml 的图片加载：先返回空占位，Glide 下载完后按 TextView 宽度缩放并刷新文字
 */
public class MImageGetter implements Html.ImageGetter {
    private TextView container;
    private Context context;

    public MImageGetter(TextView container, Context context) {
        this.container = container;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder starts with empty bounds, so it takes no space in the text until the
        // load finishes.
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                // 比文字区域宽的图片按比例缩小
                int maxWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                // Example: a 1200x800 image in a 600 pixel wide text area becomes 600x400. If the
                // TextView has not been laid out yet, maxWidth is zero or less and the image keeps
                // its own size.
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                Drawable drawable = new BitmapDrawable(context.getResources(), resource);
                drawable.setBounds(0, 0, width, height);
                // Both drawables need bounds: the outer one sets the space the text layout leaves,
                // and the inner one does the drawing.
                urlDrawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                // 重新设置文字，让 TextView 按图片的新尺寸重新排版
                container.setText(container.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Until the bitmap arrives, nothing is drawn.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
