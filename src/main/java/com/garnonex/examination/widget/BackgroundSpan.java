/*
 * Draws a span's text over a rounded rectangle of a fixed color, padded by the corner radius on
 * each side. getSize stores the padded width, and draw uses it for the rectangle, so draw relies
 * on getSize having run first.
 */
package com.garnonex.examination.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class BackgroundSpan extends ReplacementSpan {
	private int mSize;
	private int mColor;
	private int mRadius;
	private int mColorText;

	public BackgroundSpan(int color, int radius) {
		mColor = color;
		mRadius = radius;
	}

	public BackgroundSpan(int color, int radius, int colorText) {
		mColor = color;
		mRadius = radius;
		mColorText = colorText;

	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
			Paint.FontMetricsInt fm) {
		float size = paint.measureText(text, start, end);
		// Text measuring 40px with radius 6 gives 40 + 12 = 52.
		mSize = (int) (size + mRadius * 2);
		return mSize;
	}

	@Override
	public void draw(Canvas canvas, CharSequence charSequence, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
        int originalColor = paint.getColor();
        paint.setColor(mColor);
        paint.setAntiAlias(true);

        RectF oval = new RectF(x, y + paint.ascent(), mSize + x,  y + paint.descent());
	    canvas.drawRoundRect(oval, mRadius, mRadius, paint);

	    // Zero, the value the two-argument constructor leaves, means the text keeps the paint's
	    // original color.
	    if (mColorText != 0) {
			paint.setColor(mColorText);
		} else {
			paint.setColor(originalColor);
		}
	    canvas.drawText(charSequence, start, end, x + mRadius, y, paint);
	}
}
