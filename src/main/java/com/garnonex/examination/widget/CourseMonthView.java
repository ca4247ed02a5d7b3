/*
 * Draws each day cell of a month calendar: a circle marks selected and scheme days, the day number
 * sits above a second text line, and a light grey line runs under every cell. onPreviewHook sizes
 * the circle from the cell size and styles the paints before cells are drawn. The draw callbacks
 * then read the cell origin x, y and the shared mItemWidth and mItemHeight.
 */
package com.garnonex.examination.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.lanretor.baselibrary.utils.DensityHelper;

public class CourseMonthView extends MonthView {

    protected Paint mLinePaint = new Paint();

    public CourseMonthView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);

        // Fixed 10dp offset that pushes the second text line further down the cell.
        bottom = DensityHelper.dp2px(context, 10);
    }

    private int mRadius;
    private final float bottom;

    @Override
    protected void onPreviewHook() {
        // Integer division runs first: an 80 by 100 cell gives 80 / 10 * 3 = 24.
        mRadius = Math.min(mItemWidth, mItemHeight) / 10 * 3;

        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(2f);

        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(1f);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.parseColor("#e7e7e7"));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                                     boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The circle centre sits at three eighths of the cell height, which is 30 for an 80px
        // cell.
        int cy = y + mItemHeight * 3 / 8;

        // Scheme days keep the scheme paint's circle even when selected; only plain selected days
        // get the 2px stroked ring.
        if (hasScheme) {
            canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
        } else {
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight * 3 / 8;

        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                              boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The day number is lifted above the library's text baseline by a seventh of the cell
        // height.
        int cy = y - mItemHeight / 7;
        String text;
        if (isSelected) {
            if (hasScheme) {
                text = calendar.getScheme();
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSchemeTextPaint);
            } else {
                // Non-scheme cells show the fixed label only on the current day and an empty
                // string on every other day.
                text = "今天";
                if(!calendar.isCurrentDay())
                    text = "";
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSelectTextPaint);
            }
            canvas.drawText(text, cx, mTextBaseLine + y + mItemHeight / 10 + bottom, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSchemeTextPaint);
            text = calendar.getScheme();
            canvas.drawText(text, cx, mTextBaseLine + y + mItemHeight / 10 + bottom, mSchemeLunarTextPaint);
        } else {
            text = "今天";
            if(!calendar.isCurrentDay())
                text = "";
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mOtherMonthTextPaint);
            canvas.drawText(text, cx, mTextBaseLine + y + mItemHeight / 10 + bottom, mCurMonthLunarTextPaint);
        }
        // In the top row the divider starts at the view's left edge 0 instead of at x, so it runs
        // from there to this cell's right edge.
        if (y == 0){
            canvas.drawLine(0 , mItemHeight +  y, mItemWidth + x , mItemHeight +  y, mLinePaint);
        } else {
            canvas.drawLine(x , mItemHeight +  y, mItemWidth + x , mItemHeight +  y, mLinePaint);
        }
    }

}
