/*
 * Replaces a span's characters with a rounded-rectangle badge: getSize reserves a width from the
 * text size and radius, then draw fills the rounded rectangle and writes text on it. draw reads
 * the width getSize stored, and leaves the shared paint in the text colour and size.
 */
package com.garnonex.examination.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public  class RadiusBackgroundSpan extends ReplacementSpan {
    private int mColor;
    private int mSize;
    private int mRadius;
    private float mTextSize = 0;
    private int mColorText;

    public RadiusBackgroundSpan(int color, int radius) {
        mColor = color;
        mRadius = radius;
    }

    public RadiusBackgroundSpan(int color, int radius, int colorText) {
        mColor = color;
        mRadius = radius;
        mColorText = colorText;
    }

            public RadiusBackgroundSpan(int color, int radius, int colorText, float textSize) {
        mColor = color;
        mRadius = radius;
        mColorText = colorText;
        mTextSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width ignores the text and is computed from the configured size, or the paint's
        // size when none is set. For example,
        // textSize 30 and radius 10 give 110. draw reads mSize, so it depends on getSize having
        // run first.
        mSize = (int) ((mTextSize > 0 ? mTextSize : paint.getTextSize()) * 3 + mRadius * 2);

        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int baseline, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        // The badge spans the font's ascent to descent around the baseline and is mSize wide from
        // x.
        RectF rect = new RectF(x, baseline + paint.ascent(), x + mSize, baseline + paint.descent());
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);

        // A text colour of 0, the default when none is passed, means the paint's original colour
        // is used.
        if (mColorText != 0) {
            paint.setColor(mColorText);
        } else {
            paint.setColor(oldColor);
        }

        if (mTextSize > 0) {
            paint.setTextSize(mTextSize);
        }

        // Text starts one radius in from the left edge, raised by half the descent; it takes
        // characters 0 to 3 of the whole text, not start to end, so the text needs at least three.
        canvas.drawText(String.valueOf(text.subSequence(0,3)), x + mRadius, baseline - paint.descent() / 2, paint);
    }
}
