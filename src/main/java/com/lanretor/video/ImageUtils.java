/*
 * Loads an image URL into an ImageView through Glide. The int overload turns one drawable resource
 * into both the placeholder and the error image, then delegates to the RequestOptions overload,
 * which issues the request.
 */
package com.lanretor.video;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载 (Glide)
 */
public class ImageUtils {

    /**
     * @param placeholder 加载中和加载失败时显示的图片
     */
    public static void setImage(Context context, ImageView imageView, String url, int placeholder) {
        setImage(context, imageView, url, new RequestOptions().placeholder(placeholder).error(placeholder));
    }

    public static void setImage(Context context, ImageView imageView, String url, RequestOptions options) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
