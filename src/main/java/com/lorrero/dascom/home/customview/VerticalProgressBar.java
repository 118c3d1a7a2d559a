/*
 * Draws a standard horizontal ProgressBar turned upright. Measurement and size changes are passed
 * to the parent with width and height swapped, so the parent lays out a bar whose length runs
 * along the view's height. Drawing then rotates the canvas to match.
 */
package com.lorrero.dascom.home.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 竖直的进度条：横向进度条转 90 度画，从下往上涨
 */
public class VerticalProgressBar extends ProgressBar {

    public VerticalProgressBar(Context context) {
        this(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are passed swapped and the result swapped back: a view measured 20 wide and
        // 200 tall is laid out by the parent as 200 wide and 20 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The parent is told the swapped size so its drawable bounds match the rotated bar, not
        // the upright view.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90 degree turn the bar would lie above the view; shifting by the height
        // brings it back, with the bar's start at the bottom edge.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }
}
