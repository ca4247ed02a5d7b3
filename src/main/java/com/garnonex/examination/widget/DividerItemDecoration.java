package com.garnonex.examination.widget;

import android.content.Context;
import android.content.res.TypedArray;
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
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private int mOrientation;
    private Drawable mDivider;
    private int dividerHeight;
    private int isShow = 0;//默认全部画divider
    private int dividerWidth;

    /**
     * The orientation argument is not stored; the divider comes from the theme's listDivider
     * attribute, and both sizes stay 0.
     */
    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Width and height are given in dp and converted to whole pixels by truncation, e.g. 0.5 dp at
     * density 3 gives 1 px.
     */
    public DividerItemDecoration(Context context, int color, float width, float height) {
        mDivider = new ColorDrawable(color);
        this.dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
        this.dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
    }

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
            int position = parent.getChildLayoutPosition(view);
            // isShow picks which edges get dividerHeight: 0 puts it on both sides of the first
            // item and below the rest, 1 only above, 2 only below, 3 above every item but the
            // first. Any other value leaves outRect as the superclass set it.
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
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, dividerHeight, 0, 0);
                }
            }
        }
    }

}
