/*
 * Adapts the banner library's image loader so each banner image is loaded through ImageUtils, with
 * the list_loading mipmap as its placeholder.
 */
package com.garnonex.examination.widget;

import android.content.Context;
import android.widget.ImageView;

import com.garnonex.examination.R;
import com.lanretor.video.ImageUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Backslashes in the path become forward slashes before loading; the path must be non-null
        // because toString is called on it.
        ImageUtils.setImage(context, imageView, path.toString().replaceAll("\\\\", "/"), R.mipmap.list_loading);
    }
}
