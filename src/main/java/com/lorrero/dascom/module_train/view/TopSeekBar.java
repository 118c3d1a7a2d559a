/*
 * Draws progress across several segments. setProgressBackground gives the total and each segment's
 * length, and setProgressContent turns a segment index plus the time inside that segment into
 * elapsed time. onDraw then fills that share of the width over a background and marks the segment
 * boundaries.
 */
package com.lorrero.dascom.module_train.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 顶部总进度条：按每个动作的时长分段，已播放的部分着色
 */
public class TopSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float allTime;
    private int count;
    private Float[] times = new Float[0];
    /** 已完成部分的时长（毫秒） */
    private float played;

    public TopSeekBar(Context context) {
        this(context, null);
    }

    public TopSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param allTime 全部动作的总时长
     * @param count   动作数
     * @param times   每个动作的时长
     */
    public void setProgressBackground(float allTime, int count, Float[] times) {
        this.allTime = allTime;
        this.count = count;
        this.times = times != null ? times : new Float[0];
        invalidate();
    }

    /**
     * @param position 当前动作已播放的时长
     * @param index    当前动作的下标
     */
    public void setProgressContent(float position, int index) {
        float before = 0;
        // Sums the segments before index, with null entries counting 0: times {10, 20, 30}, index
        // 2 and position 5 give played 35.
        for (int i = 0; i < index && i < times.length; i++) {
            before += times[i] != null ? times[i] : 0;
        }
        played = before + position;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    public float getPlayed() {
        return played;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a positive total is set, which also keeps the divisions below
        // from dividing by zero.
        if (allTime <= 0) {
            return;
        }
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.parseColor("#56CBA9"));
        // Clamped so that played beyond the total fills the whole width and no more; 35 of 60
        // fills 35/60 of it.
        canvas.drawRect(0, 0, getWidth() * Math.min(played / allTime, 1f), getHeight(), paint);
        paint.setColor(Color.BLACK);
        float x = 0;
        // Draws count - 1 dividers, only between segments, each 2 px wide and centred on the
        // running boundary; with times {10, 20, 30} over 60 they sit at 1/6 and 1/2 of the width.
        for (int i = 0; i < count - 1 && i < times.length; i++) {
            x += getWidth() * (times[i] != null ? times[i] : 0) / allTime;
            canvas.drawRect(x - 1, 0, x + 1, getHeight(), paint);
        }
    }
}
