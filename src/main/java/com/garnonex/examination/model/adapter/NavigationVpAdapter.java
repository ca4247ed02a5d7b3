/*
 * Shows one ImageView per page, filled either from drawable resource ids or from strings handed to
 * ImageUtils.setImage along with the loading value. Each page view also serves as the page key:
 * instantiateItem adds it to the container and returns it, isViewFromObject matches it by
 * identity, and destroyItem removes it.
 */
package com.garnonex.examination.model.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lanretor.video.ImageUtils;

import java.util.ArrayList;

public class NavigationVpAdapter extends PagerAdapter {
    private ArrayList<Integer> imgList;
    private Context context;
    private ArrayList<String> imgLists;
    /**
     * Only set by the string-list constructor, and passed through unchanged to
     * ImageUtils.setImage.
     */
    private int  loading;
    public NavigationVpAdapter(ArrayList<Integer> imgList, Context context) {
        this.imgList = imgList;
        this.context = context;
    }

    public NavigationVpAdapter(Context context, ArrayList<Integer> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    public NavigationVpAdapter(Context context, ArrayList<String> imgLists,int loading) {
        this.context = context;
        this.imgLists = imgLists;
        this.loading = loading;
    }

    @Override
    public int getCount() {
        // The string list wins when it is present. The first two constructors leave it null, so
        // their adapters count the resource-id list instead.
        if (imgLists!=null) {
            return imgLists.size();
        }
          return  imgList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the image to the page bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (imgList!=null) {
            imageView.setImageResource(imgList.get(position));
        }
        if (imgLists!=null) {
            ImageUtils.setImage(context,imageView,imgLists.get(position),loading);
        }
        container.addView(imageView);
        return imageView;
    }
}
