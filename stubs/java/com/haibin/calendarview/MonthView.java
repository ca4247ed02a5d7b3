/* Stand-in for haibin's CalendarView library (com.haibin.calendarview; not on Maven Central, Debian or npm
 * in a form reachable here). Small: keeps only the members the app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * One month page of CalendarView: a 7-column grid (Sunday first, six rows) of the month's days.
 * Subclasses draw a cell through the hooks; x and y are the cell's top-left corner.
 */
public class MonthView extends View {
    protected Paint mOtherMonthTextPaint, mCurMonthLunarTextPaint, mSelectTextPaint, mSelectedLunarTextPaint,
            mSchemeTextPaint, mSchemeLunarTextPaint, mSchemePaint, mSelectedPaint;
    protected int mItemWidth, mItemHeight;
    /** Baseline that centres a day number vertically in a cell, measured from the cell's top. */
    protected float mTextBaseLine;

    private static final int ACCENT = Color.parseColor("#0086e6");
    private CalendarView mParent;
    private final List<Calendar> mDays = new ArrayList<>();  // null for the blank cells before day 1
    private float mDownX, mDownY;

    public MonthView(Context context) {
        super(context);
        mOtherMonthTextPaint = textPaint(Color.parseColor("#333333"), 15);
        mCurMonthLunarTextPaint = textPaint(Color.parseColor("#999999"), 10);
        mSelectTextPaint = textPaint(ACCENT, 15);
        mSelectedLunarTextPaint = textPaint(ACCENT, 10);
        mSchemeTextPaint = textPaint(Color.WHITE, 15);
        mSchemeLunarTextPaint = textPaint(ACCENT, 10);
        mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSchemePaint.setColor(ACCENT);
        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setColor(ACCENT);
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(2f);
    }

    private Paint textPaint(int color, float sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        return paint;
    }

    void setup(CalendarView parent, int year, int month) {
        mParent = parent;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        mDays.clear();
        // Cells before day 1 stay null and are skipped when drawing and tapping. In the library's
        // default month mode those cells show the previous month's days, and the first day of the
        // week can be configured there, while this stub always starts the week on Sunday.
        for (int i = c.get(java.util.Calendar.DAY_OF_WEEK) - 1; i > 0; i--) mDays.add(null);
        for (int d = 1; d <= c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            Calendar day = new Calendar();
            day.setYear(year);
            day.setMonth(month);
            day.setDay(d);
            mDays.add(day);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        mItemHeight = h / 6;
        Paint.FontMetrics fm = mOtherMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mDays.size(); i++) {
            Calendar day = mDays.get(i);
            if (day == null) continue;
            int x = i % 7 * mItemWidth, y = i / 7 * mItemHeight;
            mParent.applyScheme(day);
            boolean hasScheme = day.hasScheme(), selected = mParent.isSelected(day);
            if (hasScheme) {
                int color = day.getSchemeColor() != 0 ? day.getSchemeColor() : ACCENT;
                mSchemePaint.setColor(color);
                mSchemeLunarTextPaint.setColor(color);
            }
            boolean drawScheme = !selected || onDrawSelected(canvas, day, x, y, hasScheme);
            if (hasScheme && drawScheme) onDrawScheme(canvas, day, x, y);
            onDrawText(canvas, day, x, y, hasScheme, selected);
        }
    }

    /** A tap on a day selects it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop
                    && mItemWidth > 0 && event.getX() < 7 * mItemWidth) {
                int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
                if (index >= 0 && index < mDays.size() && mDays.get(index) != null) {
                    mParent.select(mDays.get(index), true);
                }
                performClick();
            }
        }
        return true;
    }

    /** Called once the cell size is known, before drawing. */
    protected void onPreviewHook() {
    }

    /** Draws the selection; returning true lets onDrawScheme also run for a selected day with a scheme. */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The library declares onDrawSelected, onDrawScheme and onDrawText abstract, so every
        // subclass must draw them itself. This stub gives all three a default circle-and-number
        // drawing, which a subclass that leaves one out falls back on here.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f,
                hasScheme ? mSchemePaint : mSelectedPaint);
        return false;
    }

    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f,
                mSchemePaint);
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                              boolean isSelected) {
        Paint paint = hasScheme ? mSchemeTextPaint : isSelected ? mSelectTextPaint : mOtherMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y, paint);
    }
}
