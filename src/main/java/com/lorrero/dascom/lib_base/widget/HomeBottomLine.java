/*
 * Draws a cyan stroke 3 px wide: a straight line along the bottom edge from the left side to just
 * short of the middle, plus a short arc centred horizontally at the top. onDraw calls invalidate,
 * so the view keeps scheduling redraws.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class HomeBottomLine extends View {
    private Paint mArcPaint;//画笔
    public HomeBottomLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArcPaint = new Paint(); //实例化画笔
    }

    public HomeBottomLine(Context context) {
        super(context);
        mArcPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division throughout. Example: width 800 gives center_half 100, the line ends at
        // 400 - 50 = 350, and the arc's bounding square runs from x 300 to 500 and from y 0 to
        // 200.
        int center_half = getWidth() / 8;
        RectF mArcRectF = new RectF(getWidth()/8*3, 0, getWidth()/8*5, getWidth()/4);//弧所在的矩形
        mArcPaint.setAntiAlias(true); //消除锯齿
        //首先画左边的线
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(3);
        mArcPaint.setColor(Color.CYAN);//设置颜色
        canvas.drawLine(0, getHeight(), getWidth() / 2 - center_half / (float)2, getHeight(), mArcPaint);//直线的起点为(0, getHeight())
        //其次画弧
        canvas.drawArc(mArcRectF, 235, 70, false, mArcPaint);
        // Invalidating inside onDraw requests another frame right away, so drawing repeats
        // continuously.
        invalidate();
    }
}
