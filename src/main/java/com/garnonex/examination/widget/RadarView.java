/*
 * Draws a four-axis radar chart centred in the view: four concentric ring outlines, four diagonal
 * axes, a title beside each axis, a filled quadrilateral whose corners sit on the axes at
 * distances proportional to four data values, and a score string in the middle. onSizeChanged
 * records the view size, and each onDraw derives the outer radius from it, moves the canvas origin
 * to the centre and redraws everything in coordinates where y grows downward. The setters only
 * store values and request no redraw.
 */
package com.garnonex.examination.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** 雷达图
 */
public class RadarView extends View {
    private int POINT_COLOR = Color.rgb(5,162,246);
    private int SCORE_COLOR = 0;
    private String score = "80分";

    private int width;
    private int height;
    private int maxRadius;
    private double angle = 60.0;
    private int SCORE_SIZE = 110;
    private int titleTxSize = 38;
    private String mTitle1 = "文字词汇";
    private String mTitle2 = "语法";
    private String mTitle3 = "听力";
    private String mTitle4 = "阅读";

    private float data1 = 10;
    private float data2 = 10;
    private float data3 = 10;
    private float data4 = 20;
    /**
     * Data value that maps to the outer radius; onDraw clamps the data fields down to it and
     * divides by it.
     */
    private float maxValue = 30.66f;

    private Paint paint;
    private Paint paint1;
    private Paint paint2;
    private Path path;


    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF888888);
        paint.setAntiAlias(true);

        path = new Path();
        // Radians, replacing the 60.0 initialiser: π/6 puts every axis and data corner 30° above
        // or below the horizontal.
        angle = Math.PI/6;
    }
    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        width = xNew;
        height = yNew;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the shorter side, recomputed on each draw, so the outer ring fits inside the view.
        maxRadius = Math.min(width,height)/2;

        /*
            画布坐标原点平移至中点
         */
        canvas.translate(width / 2, height / 2);

        /*
            画图：
              1.标尺：同心圆与四条轴线 */

        Paint p = new Paint();
        p.setStrokeWidth(2);
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        p.setTextSize(titleTxSize);

        //数据不超过最大值
        if(maxValue<data1) data1 = maxValue;
        // These clamps write back into the fields, so a larger value stays lost on later draws;
        // only the upper bound is enforced, and a negative value would put its corner across the
        // centre.
        if(maxValue<data2) data2 = maxValue;
        if(maxValue<data3) data3 = maxValue;
        if(maxValue<data4) data4 = maxValue;
        // Integer ring spacing: maxRadius 200 gives 40, so the loop below draws rings of radius
        // 80, 120, 160 and 200, with none at 40.
        int radius = maxRadius/5;

        System.out.println("maxRadius:   "+ maxRadius+"radius:    "+radius);
        for (int i = 2; i <6 ; i++) {
            canvas.drawCircle(0,0,i*radius,p);
        }
        // Axes run to 1.2 × maxRadius, past the outer ring; the four sign pairs give lower-right,
        // upper-left, lower-left and upper-right in that order.
        canvas.drawLine(0,0,(float)(maxRadius*1.2* Math.cos(angle)), (float)(maxRadius*1.2* Math.sin(angle)),p);
        canvas.drawLine(0,0,(float)(-maxRadius*1.2* Math.cos(angle)), (float)(-maxRadius*1.2* Math.sin(angle)),p);
        canvas.drawLine(0,0,(float)(-maxRadius*1.2* Math.cos(angle)), (float)(maxRadius*1.2* Math.sin(angle)),p);
        canvas.drawLine(0,0,(float)(maxRadius*1.2* Math.cos(angle)), (float)(-maxRadius*1.2* Math.sin(angle)),p);

        Paint paint11 = new Paint();
        paint11.setStrokeWidth(1);
        paint11.setColor(Color.WHITE);
        paint11.setAntiAlias(true);
        paint11.setStyle(Paint.Style.FILL_AND_STROKE);
        paint11.setTextSize(titleTxSize);

        // Labels are left-aligned from the given point: right-side titles start at x = 5r, the
        // outer ring, left-side ones at -7r to leave 2r for the text; title1 is lower-right,
        // title2 upper-right, title3 lower-left, title4 upper-left, matching the data corners.
        canvas.drawText(mTitle1,radius*5,radius*4,paint11);
        canvas.drawText(mTitle2,radius*5,radius*-4,paint11);
        canvas.drawText(mTitle3,radius*-7,radius*4,paint11);
        canvas.drawText(mTitle4,radius*-7,radius*-4,paint11);


        //现在画数据啦
        path.reset();
        // Each corner is value / maxValue × maxRadius along its axis, truncated to whole pixels.
        // Example: data1 10, maxValue 30.66, maxRadius 200 give about 65.2, so (int)(65.2 × cos
        // 30°) = 56 and (int)(65.2 × sin 30°) = 32, a corner at (56, 32).
        path.moveTo((int) (data1*1.0f/maxValue*maxRadius* Math.cos(angle)), (int) (data1*1.0f/maxValue*maxRadius* Math.sin(angle)));
        // Corners run data1, data2, data4, data3 round the centre so the outline doesn't cross
        // itself; filling closes the last edge back to data1.
        path.lineTo((int) (data2*1.0f/maxValue*maxRadius* Math.cos(angle)), -(int) (data2*1.0f/maxValue*maxRadius* Math.sin(angle)));
        path.lineTo(-(int) (data4*1.0f/maxValue*maxRadius* Math.cos(angle)), -(int) (data4*1.0f/maxValue*maxRadius* Math.sin(angle)));
        path.lineTo(-(int) (data3*1.0f/maxValue*maxRadius* Math.cos(angle)), (int) (data3*1.0f/maxValue*maxRadius* Math.sin(angle)));
        path.setFillType(Path.FillType.WINDING);

        // A default paint fills the shape in POINT_COLOR with no outline.
        paint1 = new Paint();
        paint1.setColor(POINT_COLOR);
        canvas.drawPath(path,paint1);

        paint2 = new Paint();
        paint2.setColor(SCORE_COLOR);
        paint2.setTextSize(SCORE_SIZE);
        paint2.setStrokeWidth(1);
        paint2.setColor(Color.WHITE);
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.FILL_AND_STROKE);
        paint2.setTextAlign(Paint.Align.CENTER);

        // Centre alignment puts the text's midpoint at x 0, with the baseline 30 px below the
        // centre.
        canvas.drawText(score,0,30,paint2);

    }

    /**
     * Like every setter here, this only assigns; the change shows at the next onDraw, e.g. after
     * invalidate().
     */
    public void setPOINT_COLOR(int POINT_COLOR) {
        this.POINT_COLOR = POINT_COLOR;
    }

    public void setSCORE_COLOR(int SCORE_COLOR) {
        this.SCORE_COLOR = SCORE_COLOR;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    /**
     * Radians, since onDraw passes it straight to Math.cos and Math.sin; it tilts all four axes
     * and data corners together.
     */
    public void setAngle(double angle) {
        this.angle = angle;
    }

    public void setSCORE_SIZE(int SCORE_SIZE) {
        this.SCORE_SIZE = SCORE_SIZE;
    }

    public void setTitleTxSize(int titleTxSize) {
        this.titleTxSize = titleTxSize;
    }

    public void setmTitle1(String mTitle1) {
        this.mTitle1 = mTitle1;
    }

    public void setmTitle2(String mTitle2) {
        this.mTitle2 = mTitle2;
    }

    public void setmTitle3(String mTitle3) {
        this.mTitle3 = mTitle3;
    }

    public void setmTitle4(String mTitle4) {
        this.mTitle4 = mTitle4;
    }

    /**
     * Takes an int although the field is a float; a value above maxValue is clamped at the next
     * draw.
     */
    public void setData1(int data1) {
        this.data1 = data1;
    }

    public void setData2(int data2) {
        this.data2 = data2;
    }

    public void setData3(int data3) {
        this.data3 = data3;
    }

    public void setData4(int data4) {
        this.data4 = data4;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setPaint1(Paint paint1) {
        this.paint1 = paint1;
    }

    public void setPaint2(Paint paint2) {
        this.paint2 = paint2;
    }

    public void setPath(Path path) {
        this.path = path;
    }
}
