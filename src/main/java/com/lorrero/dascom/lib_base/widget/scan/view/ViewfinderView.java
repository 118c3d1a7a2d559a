/*
 * Draws a square scan frame centred in the view. The area outside the frame is dimmed, each corner
 * gets an L-shaped pair of bars, and a thin line moves down through the frame. Each onDraw
 * recomputes the frame from the current size and advances the line. It then schedules a redraw of
 * only the frame area, so the animation keeps itself running for as long as the view is drawn.
 */
package com.lorrero.dascom.lib_base.widget.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框：框外半透明遮罩，框的四角加粗，一条扫描线在框内上下移动。
 */
public class ViewfinderView extends View {

    /**
     * Delay in milliseconds between redraws of the frame area.
     */
    private static final long ANIMATION_DELAY = 16L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFrame = new Rect();
    private final int mCornerLength;
    private final int mCornerWidth;
    /**
     * Top of the moving line in view pixels. At -1 it is above any frame top, so the first onDraw
     * resets it to the frame top.
     */
    private int mLaserTop = -1;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mCornerLength = (int) (20 * density);
        mCornerWidth = (int) (4 * density);
    }

    private void updateFrame() {
        // The side is three fifths of the shorter dimension. For example, a 1080x1920 view gives a
        // side of 648, placed at left 216 and top 636.
        int size = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        mFrame.set(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateFrame();
        int width = getWidth();
        int height = getHeight();
        mPaint.setColor(0x60000000);
        // The four dim rectangles cover the band above the frame, the strips to its left and
        // right, and the band below, leaving the frame clear.
        canvas.drawRect(0, 0, width, mFrame.top, mPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mPaint);
        canvas.drawRect(mFrame.right, mFrame.top, width, mFrame.bottom, mPaint);
        canvas.drawRect(0, mFrame.bottom, width, height, mPaint);

        mPaint.setColor(Color.parseColor("#f58c28"));
        drawCorner(canvas, mFrame.left, mFrame.top, 1, 1);
        drawCorner(canvas, mFrame.right, mFrame.top, -1, 1);
        drawCorner(canvas, mFrame.left, mFrame.bottom, 1, -1);
        drawCorner(canvas, mFrame.right, mFrame.bottom, -1, -1);

        // Wraps the line back to the top once it reaches the last cornerWidth pixels of the frame,
        // or when it lies above the frame.
        if (mLaserTop < mFrame.top || mLaserTop >= mFrame.bottom - mCornerWidth) {
            mLaserTop = mFrame.top;
        }
        canvas.drawRect(mFrame.left + mCornerWidth, mLaserTop, mFrame.right - mCornerWidth, mLaserTop + mCornerWidth / 2f, mPaint);
        // The line steps down by the corner width on each frame, for example 12 px at density 3.
        mLaserTop += mCornerWidth;
        // Only the frame rectangle is invalidated for the next animation step.
        postInvalidateDelayed(ANIMATION_DELAY, mFrame.left, mFrame.top, mFrame.right, mFrame.bottom);
    }

    /**
     * Draws one corner as two bars meeting at (x, y): a horizontal bar of cornerLength by
     * cornerWidth and a vertical bar of cornerWidth by cornerLength. dx and dy (+1 or -1) point
     * the bars into the frame, and min/max turn the signed ends into a valid rectangle.
     */
    private void drawCorner(Canvas canvas, int x, int y, int dx, int dy) {
        canvas.drawRect(Math.min(x, x + dx * mCornerLength), Math.min(y, y + dy * mCornerWidth),
                Math.max(x, x + dx * mCornerLength), Math.max(y, y + dy * mCornerWidth), mPaint);
        canvas.drawRect(Math.min(x, x + dx * mCornerWidth), Math.min(y, y + dy * mCornerLength),
                Math.max(x, x + dx * mCornerWidth), Math.max(y, y + dy * mCornerLength), mPaint);
    }
}
