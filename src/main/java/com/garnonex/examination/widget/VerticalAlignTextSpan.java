/*
 * Redraws a span's own characters, optionally rescaled by a proportion, lifted by half the paint's
 * descent. getSize and draw both work on a copy made by getCustomTextPaint, so measured and drawn
 * widths agree and the caller's paint is untouched.
 */
package com.garnonex.examination.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalAlignTextSpan extends ReplacementSpan {
    private float mProportion = 0;

    public VerticalAlignTextSpan() {
    }

    public VerticalAlignTextSpan(float proportion) {
        mProportion = proportion;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence subCharSequence = text.subSequence(start, end);
        return (int) getCustomTextPaint(paint).measureText(subCharSequence.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int baseline, int bottom, Paint paint) {
        CharSequence subCharSequence = text.subSequence(start, end);
        TextPaint textPaint = getCustomTextPaint(paint);
        // The lift uses the original paint's descent, not the scaled copy's.
        canvas.drawText(subCharSequence.toString(), x, baseline - paint.descent() / 2, textPaint);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint paint = new TextPaint(srcPaint);
        // 0, the no-argument default, keeps the size; 0.5 turns 40 px into 20.
        if (mProportion != 0) {
            paint.setTextSize(paint.getTextSize() * mProportion);
        }

        return paint;
    }
}
