/*
 * Decorates RecyclerView rows with horizontal divider strips. Each strip is painted from either
 * the theme's listDivider drawable or a solid color. getItemOffsets reserves empty space above
 * and/or below each row, based on the isShow mode and the row's position. onDraw calls
 * getItemOffsets again for every visible child, so the drawable is painted exactly into those
 * reserved gaps, across the list's width minus its left and right padding.
 */
package com.garnonex.examination.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview列表之间的项目 divider
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
    /**
     * Theme attribute read by the first constructor to get the platform's default list divider
     * drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private int mOrientation;
    private Drawable mDivider;
    private int dividerHeight;
    /**
     * Which gaps to reserve: 0 puts a gap under every row plus one above the first, 1 above every
     * row, 2 below every row, and 3 above every row except position 0, so strips appear only
     * between rows.
     */
    private int isShow = 0;//默认全部画divider
    private int dividerWidth;

    public DividerItemDecoration(Context context, int orientation) {
        // The TypedArray must be recycled after reading, which the next lines do.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public DividerItemDecoration(Context context, int color, float width, float height) {
        mDivider = new ColorDrawable(color);
        // applyDimension converts dp to pixels and the int cast truncates, e.g. 0.5dp at density 3
        // gives 1.5 and becomes 1px, while 0.3dp at density 1 becomes 0 and reserves nothing.
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
        this.dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
    }

    /**
     * Same as the four-argument constructor, but also chooses the isShow mode.
     */
    public DividerItemDecoration(Context context, int color, float width, float height, int isShow) {
        mDivider = new ColorDrawable(color);
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
        this.dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
        this.isShow = isShow;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, dividerWidth, 0, 0);
        } else {
            // getChildLayoutPosition gives the layout position, so the first-row cases of modes 0
            // and 3 follow the data, not which view happens to be on screen first.
            int position = parent.getChildLayoutPosition(view);
            // An isShow value outside 0 to 3 leaves outRect as the superclass set it, all zeros,
            // so that row gets no gap and no strip.
            if (isShow == 0) {
                if (position == 0) {
                    outRect.set(0, dividerHeight, 0, dividerHeight);
                } else {
                    outRect.set(0, 0, 0, dividerHeight);
                }
            } else if (isShow == 1) {
                outRect.set(0, dividerHeight, 0, 0);
            } else if (isShow == 2) {
                outRect.set(0, 0, 0, dividerHeight);
            } else if (isShow == 3) {
                // Skipping the top gap of position 0 gives n rows n-1 strips, e.g. three rows get
                // gaps above positions 1 and 2 only.
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, dividerHeight, 0, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Nothing is drawn when the theme defines no listDivider drawable, since getDrawable then
        // returns null.
        if (mDivider == null) {
            return;
        }
        // Strips span the horizontal content area; their vertical extent comes from each child's
        // own offsets.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The Rect is reused for every child, so it is cleared before getItemOffsets fills it.
            offsets.setEmpty();
            getItemOffsets(offsets, child, parent, state);
            // Margins are added so the strip sits outside the child's margin box, in the reserved
            // gap, instead of overlapping the child.
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The top strip fills the gap just above the child: with a 2px gap and a top of 100,
            // its bounds run from y 98 to 100.
            if (offsets.top > 0) {
                mDivider.setBounds(left, top - offsets.top, right, top);
                mDivider.draw(c);
            }
            // The bottom strip fills the gap just below the child; in mode 0, position 0 gets both
            // strips.
            if (offsets.bottom > 0) {
                mDivider.setBounds(left, bottom, right, bottom + offsets.bottom);
                mDivider.draw(c);
            }
        }
    }

}
