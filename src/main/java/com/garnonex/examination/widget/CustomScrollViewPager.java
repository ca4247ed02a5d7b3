/*
 * A ViewPager that takes no part in touch handling: returning false from both handlers means it
 * never steals touches from its pages and never reacts to a drag, so pages change only when code
 * sets the item.
 */
package com.garnonex.examination.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能手指滑动翻页的 ViewPager，只通过 setCurrentItem 切换（做题的上一题/下一题、校区左右箭头）
 */
public class CustomScrollViewPager extends ViewPager {

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
