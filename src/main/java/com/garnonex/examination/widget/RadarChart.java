/*
 * Draws a radar chart centered in a square whose side is the measured width. It shows four
 * concentric circles, one spoke per value, a text label beyond each spoke's tip, and a
 * gradient-filled polygon whose corners mark each value as a share of its maximum. onMeasure
 * records the size and onDraw moves the origin to the center. drawCircles_first returns the outer
 * radius and sets mBaseZero, and drawLines_second uses both, so the circles must be drawn before
 * the spokes and the polygon. labels and maxVals need at least as many entries as vals.
 */
package com.garnonex.examination.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

public class RadarChart extends View {

    private static String TAG = "RadarChart";

    private static int LINE_COLOR = 0xff000000;//直线颜色
    private static int CIRCLE_LINE_COLOR = 0xffffffff;//弧线颜色
    private static int TXT_COLOR = 0x88ffffff;//文字背景色

    /**
     * Label text size in pixels, 14dp at the screen density; being static, it is shared by all
     * instances and set by whichever constructor ran last.
     */
    private static int TXT_SIZE;
    private static float BULGE_HEIGHT = 0;

    /**
     * Default data shown until initView is called.
     */
    private String[] labels = {"阅读", "听力", "语法", "文字词汇"};
    private int[] vals = {30, 50, 20, 80};
    private int[] maxVals = {100, 100, 100, 100};
    /**
     * Pixels per dp, used to scale stroke widths and the label size.
     */
    private float mDensity;
    /**
     * Distance from the center to the innermost circle; a value of 0 is plotted there rather than
     * at the center. It is recomputed on each draw.
     */
    private float mBaseZero;
    private PointF mSizeOfView = new PointF();

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        mDensity = displayMetrics.density;
        TXT_SIZE = (int) (14 * mDensity);
    }


    /**
     * The arrays are stored as given, so later changes made by the caller or by setValue affect
     * both sides. postInvalidate schedules a redraw and can be called off the UI thread.
     */
    public void initView(String[] labels, int[] vals, int[] maxVals) {
        this.labels = labels;
        this.vals = vals;
        this.maxVals = maxVals;
        postInvalidate();
    }

    /**
     * pos indexes vals and must be below its length.
     */
    public void setValue(int val, int pos) {
        vals[pos] = val;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both offsets use the width, so the center sits at half the width both horizontally and
        // vertically; the height is not used.
        canvas.translate(mSizeOfView.x / 2.0f, mSizeOfView.x / 2.0f);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = drawCircles_first(canvas, paint);
        drawLines_second(canvas, paint, radius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Size is recorded only for EXACTLY modes, so wrap_content leaves it at its earlier value,
        // 0 at first, and nothing visible is drawn.
        if (widthMode == MeasureSpec.EXACTLY) {
            mSizeOfView.x = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mSizeOfView.y = MeasureSpec.getSize(heightMeasureSpec);
        }
        BULGE_HEIGHT = mSizeOfView.x * 0.037f;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 绘制圆弧
     */
    private float drawCircles_first(Canvas canvas, Paint paint) {
        paint.setColor(CIRCLE_LINE_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * mDensity);
        // The outer radius is 27.5% of the width. With a width of 400 it is 110, steps are 27.5,
        // circles fall at 110, 82.5, 55 and 27.5, and mBaseZero is 27.5.
        float radius = mSizeOfView.x * 0.55f / 2;
        float stepLength = radius / 4;
        mBaseZero = radius - stepLength * 3;
        canvas.drawCircle(0, 0, radius, paint);

        paint.setStrokeWidth(2 * mDensity );
        for (int i = 1; i < 4; i++) {
            float r = radius - i * stepLength;
            canvas.drawCircle(0, 0, r, paint);
        }
        return radius;
    }

    /**
     * 绘制直线
     */
    private void drawLines_second(Canvas canvas, Paint paint, float radius) {
        // The canvas is rotated once per spoke, so save and restore undo the accumulated rotation
        // before labels and the polygon are placed in unrotated coordinates.
        canvas.save();
        int n = vals.length;
        float degree = 360f / n;

        //绘制直线
        paint.setColor(LINE_COLOR);
        paint.setTextSize(18);
        // Spokes run from mBaseZero to 60px beyond the outer circle. With four values they point
        // up, right, down and left, since Android's positive rotation is clockwise.
        float lineRadius = radius + 60;

        for (int i = 0; i < n; i++) {
            if (i > 0) {
                canvas.rotate(degree, 0, 0);
            }
            canvas.drawLine(0, -mBaseZero, 0, -lineRadius, paint);
        }
        canvas.restore();

        Rect rect = new Rect();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(TXT_SIZE);
        for (int i = 0; i < n; i++) {
            float cDegree = i * degree;
            // Tip of the spoke at cDegree, measured clockwise from straight up; y is negated
            // because screen y grows downward.
            float x = (float) (lineRadius * Math.sin((cDegree) * Math.PI / 180));
            float y = (float) -(lineRadius * Math.cos((cDegree) * Math.PI / 180));

            paint.getTextBounds(labels[i], 0, labels[i].length(), rect);
            // Places each label by quadrant with fixed pixel nudges. For four values: the top
            // label sits at x -45 just above the tip, and the right one starts 2px past the tip at
            // y 10. The bottom one is at x -45, pushed down by its text height, and the left one
            // ends 2px before the tip.
            if (cDegree >= 0 && cDegree < 90) {
                canvas.drawText(labels[i], -45, y, paint);
            } else if (cDegree >= 90 && cDegree < 180) {
                canvas.drawText(labels[i], x + 2, 10, paint);
            } else if (cDegree >= 180 && cDegree < 270) {
                canvas.drawText(labels[i], -45, y + rect.height(), paint);
            } else {
                Log.e("xxx", "xx:" + x + "---y:" + y + "---height:" + rect.height());
                canvas.drawText(labels[i], x - rect.width() - 2, 10, paint);
            }
        }

        //开始绘制雷达图
        float r = radius - mBaseZero;
        Path path = new Path();
        // The shader is set only after the spokes and labels are drawn, so only the polygon gets
        // the top-to-bottom gradient, with the paint still in FILL style.
        Shader shader = new LinearGradient(0, -radius, 3, radius, 0xee11f9c9, 0xee5694f4, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // Each corner lies at value/max times the span between the inner and outer circles, plus
        // mBaseZero. With width 400 and a value of 30 out of 100, that is 0.3 × 82.5 + 27.5 =
        // 52.25 along spoke 0, straight up.
        path.moveTo((float) ((vals[0] / (float) maxVals[0] * r + mBaseZero) * Math.sin(degree * Math.PI * 0 / 180)),
                -(float) ((vals[0] / (float) maxVals[0] * r + mBaseZero) * Math.cos(degree * Math.PI * 0 / 180)));
        for (int i = 1; i < n; i++) {
            path.lineTo((float) ((vals[i] / (float) maxVals[i] * r + mBaseZero) * Math.sin(degree * Math.PI * i / 180)),
                    -(float) ((vals[i] / (float) maxVals[i] * r + mBaseZero) * Math.cos(degree * Math.PI * i / 180)));
        }
        // Closing joins the last corner back to the first, so the fill covers the whole polygon.
        path.close();
        canvas.drawPath(path, paint);
    }
}
