/*
 * Scales ViewPager pages by distance from the centred position: 0.75 at 0, falling linearly to
 * 0.65 one page away, and 0.65 beyond +1.
 */
package com.garnonex.examination.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = (float) 3/4;
    private static final float MIN_SCALE = (float) 13 / 20;
    @Override
    public void transformPage(View page, float position) {
        // Every position below -1 also lands here, where the formula keeps shrinking: -2 gives
        // 0.55.
        if (position <= 1) {
            float scaleFactor = MIN_SCALE
                    + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));

            page.setScaleX(scaleFactor);
            if (position > 0) {
                // A shift of 1.3 to 1.5 px toward the centre; a page at exactly 0 keeps its
                // previous translation.
                page.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) {
                page.setTranslationX(scaleFactor * 2);
            }
            /*
            根据位置的不同，改变左右位移
             */
            page.setScaleY(scaleFactor);
        } else {
            /*
               超出范围的页面使用最小缩放
             */
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
