/*
 * Draws a circular progress ring: a faint full circle with a colored arc over it, running
 * clockwise from the top. setMax and setProgress store the values and request a redraw, and onDraw
 * sizes the ring from the view's smaller side.
 */
package com.lorrero.dascom.module_train.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条（当前动作的播放进度）
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Stays at least 1, because onDraw divides by it.
     */
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        // setMax(0) becomes 1, which avoids a division by zero; the stored progress is not
        // re-clamped here.
        this.max = Math.max(max, 1);
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int progress) {
        // Clamped to 0..max with the current max, which is why PlayerController sets the max
        // before the progress.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the smaller side, and the oval is inset by that amount so the
        // thick arc is not cut off at the edges.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#56CBA9"));
        // -90 degrees starts at twelve o'clock; progress 30 of max 120 sweeps 360 * 30 / 120 = 90
        // degrees.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
