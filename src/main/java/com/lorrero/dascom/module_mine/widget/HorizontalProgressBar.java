/*
 * Draws the ProgressBar as usual and then paints the text set through setText over it, centred, in
 * white 12sp anti-aliased type.
 */
package com.lorrero.dascom.module_mine.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar with a line of text (e.g. "35天/100天") drawn in its middle.
 */
public class HorizontalProgressBar extends ProgressBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private String mText = "";

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        // Defaults to the platform's horizontal progress bar style, so a bar is drawn rather than
        // a spinner.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        // Null is stored as empty text, so onDraw never measures null; invalidate asks for a
        // redraw with the new text.
        mText = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.getTextBounds(mText, 0, mText.length(), mBounds);
        float x = (getWidth() - mBounds.width()) / 2f;
        // Text bounds are measured from the baseline, so adding half their height to the centre
        // puts the baseline low enough to centre the glyphs: a 40px-high bar with 12px-high text
        // draws at y = 26.
        float y = (getHeight() + mBounds.height()) / 2f;
        canvas.drawText(mText, x, y, mPaint);
    }
}
