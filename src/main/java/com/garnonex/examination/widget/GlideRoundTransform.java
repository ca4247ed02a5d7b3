/*
 * A Glide transformation that centre-crops to the target size and then rounds the corners. The
 * pixel radius is the only parameter, and equals, hashCode and the disk-cache key all include it,
 * so images with different radii are cached apart.
 */
package com.garnonex.examination.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角图片：先 centerCrop 铺满，再切圆角，圆角半径单位 dp
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.garnonex.examination.widget.GlideRoundTransform";
    private int radius;

    public GlideRoundTransform(int dp) {
        // 构造时没有 Context，用系统的屏幕密度换算
        this.radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are cut on the visible edges of the output, not on the
        // edges of the source image.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID with the radius appended, so a radius of 22 and a radius of 2 give
        // different keys.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
