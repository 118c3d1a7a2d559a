/*
 * Draws a round progress ring for the launch advertisement: a light grey full circle with a white
 * arc on top, sized to the view. setProgress clamps the value, stores it under the object lock and
 * schedules a redraw with postInvalidate, which may be called from any thread. onDraw reads the
 * value through the same lock.
 */
package com.lorrero.dascom.home.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 启动广告的跳过圆环：一圈底环，上面按进度（0~100）画出的弧；进度可在任意线程里设置
 */
public class AdRoundProgressBar extends View {
    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public AdRoundProgressBar(Context context) {
        this(context, null);
    }

    public AdRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 density-independent pixels, so it has the same visual width on any
        // screen density.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public synchronized void setProgress(int progress) {
        // Out-of-range values are clamped rather than rejected: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke width, because a stroke is centred on its path and
        // would otherwise be clipped at the view edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // The arc starts at -90 degrees, the top of the circle, and sweeps clockwise; progress 25
        // gives 360 * 25 / 100 = 90 degrees, and the 360f keeps small values such as 1 at 3.6
        // degrees instead of rounding to 0.
        canvas.drawArc(oval, -90, 360f * getProgress() / MAX, false, paint);
    }
}
