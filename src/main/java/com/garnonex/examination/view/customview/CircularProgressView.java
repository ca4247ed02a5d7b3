/*
 * Draws a ring-shaped percentage gauge: a full grey circle, a blue arc starting at 12 o'clock and
 * sized by mProgress, and a text label centred inside. setProgress and setText store their value
 * and call invalidate, so onDraw repaints from the fields.
 */
package com.garnonex.examination.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garnonex.examination.utils.DpUtil;

/**
 * 圆环进度（答题报告的正确率）：灰色底环 + 从顶部顺时针的进度弧，中间显示文字（如 "85%"）
 */
public class CircularProgressView extends View {
    private Paint mBackPaint;
    private Paint mProgPaint;
    private Paint mTextPaint;
    private RectF mRectF = new RectF();
    private int mProgress;// 0~100
    private String mText = "";

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int ringWidth = DpUtil.dp2px(context, 4);
        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(ringWidth);
        mBackPaint.setColor(Color.parseColor("#E7E7E7"));
        mProgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setStrokeWidth(ringWidth);
        mProgPaint.setColor(Color.parseColor("#05A2F6"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DpUtil.dp2px(context, 12));
        mTextPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mBackPaint.getStrokeWidth() / 2;
        // The ring fits the smaller side of the padded area and is centred along the longer one.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // The oval is inset by half the stroke width, so the stroke, which is drawn centred on the
        // oval's edge, stays inside the view. For example, a 100×80 view with no padding and an 8
        // px stroke gives size 80, left 10 and top 0, so the oval is (14, 4, 86, 76).
        mRectF.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mRectF, 0, 360, false, mBackPaint);
        // -90° is the top. The sweep is 360 × progress / 100 in float, so 85 gives 306°.
        canvas.drawArc(mRectF, -90, 360f * mProgress / 100, false, mProgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Subtracting the mean of ascent (negative) and descent moves the baseline so the glyphs
        // sit centred on the ring's middle.
        canvas.drawText(mText, mRectF.centerX(), mRectF.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, so -5 becomes 0 and 120 becomes 100.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }
}
