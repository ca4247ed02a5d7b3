/*
 * Draws solid dividers between RecyclerView items. getItemOffsets reserves mDividerHeight pixels
 * to the right of each item in horizontal mode, or below it in any other mode, and onDraw fills
 * that same strip with the paint colour. The two methods must agree on the side and the size, or
 * the line would cover item content.
 */
package com.garnonex.examination.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview 分割线：orientation 为 DividerItemDecoration.HORIZONTAL_LIST(0) 时在每项右边画竖线，
 * VERTICAL_LIST(1) 时在每项下边画横线；网格两个方向各加一个。dividerHeight 为像素，dividerColor 为颜色资源 id
 */
public class CommonDividerItem extends RecyclerView.ItemDecoration {

    /**
     * Only HORIZONTAL_LIST is tested. Any other value gives a line under each item.
     */
    private int mOrientation;
    private int mDividerHeight;
    private Paint mPaint;

    public CommonDividerItem(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // dividerColor is a colour resource id, resolved once here.
        mPaint.setColor(ContextCompat.getColor(context, dividerColor));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == DividerItemDecoration.HORIZONTAL_LIST) {
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == DividerItemDecoration.HORIZONTAL_LIST) {
                // The strip starts past the child's right margin, so it lies in the reserved
                // offset. For example, right 300, margin 10 and height 2 give x from 310 to 312.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + mDividerHeight, child.getBottom(), mPaint);
            } else {
                // The same applies vertically: bottom 400, margin 0 and height 2 fill y from 400
                // to 402, across the child's width.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + mDividerHeight, mPaint);
            }
        }
    }
}
