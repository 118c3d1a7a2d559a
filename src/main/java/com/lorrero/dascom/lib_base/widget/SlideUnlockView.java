/*
 * A pill-shaped track with centred hint text and a round thumb that follows a horizontal drag
 * begun on the thumb. Releasing at the far right reports setUnLocked(true) and leaves the thumb
 * there; any other release snaps it back and reports false. mThumbOffset, the thumb's left edge,
 * is shared by touch handling and onDraw, and all geometry comes from the current size, so the
 * thumb's track slot is one view height wide.
 */
package com.lorrero.dascom.lib_base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动解锁条：把左侧圆形滑块拖到最右端即解锁（回调setUnLocked(true)），
 * 没拖到头松手则滑块回到起点。reset()把滑块放回起点。
 */
public class SlideUnlockView extends View {

    public interface OnUnLockListener {
        void setUnLocked(boolean isUnlock);
    }

    private static final String HINT = "滑动解锁";

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrackRect = new RectF();
    /**
     * Distance in px from the view's left edge to the thumb's left edge, kept within
     * 0..getMaxOffset() while dragging.
     */
    private float mThumbOffset;
    private boolean mDragging;
    /**
     * This is the finger x minus the thumb offset at press time, so the thumb keeps the point
     * where it was grabbed instead of jumping under the finger.
     */
    private float mDownX;
    private OnUnLockListener mListener;

    public SlideUnlockView(Context context) {
        this(context, null);
    }

    public SlideUnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#66000000"));
        mThumbPaint.setColor(Color.WHITE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnUnLockListener(OnUnLockListener listener) {
        mListener = listener;
    }

    /**
     * 滑块回到起点
     */
    public void reset() {
        mThumbOffset = 0;
        mDragging = false;
        invalidate();
    }

    private float getThumbRadius() {
        return getHeight() / 2f;
    }

    private float getMaxOffset() {
        // The travel range is the width minus one thumb slot (the height); a 300x60 px view gives
        // 240, and a view taller than it is wide gives 0.
        return Math.max(0, getWidth() - getHeight());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 只有按在滑块上才能拖动
                mDragging = event.getX() <= mThumbOffset + getHeight();
                mDownX = event.getX() - mThumbOffset;
                // Returning false when the press is not on the thumb gives up the gesture, so no
                // MOVE or UP arrives for it.
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // The thumb position is the finger x minus the grab offset, clamped to the
                    // track; pressed at x 30 with offset 0 and moved to x 290 in a 300x60 view, it
                    // gives 260, clamped to 240.
                    mThumbOffset = Math.max(0, Math.min(getMaxOffset(), event.getX() - mDownX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // A positive range is required, so a view with no travel never unlocks; reset
                    // runs before the callback, so the listener already sees the thumb back at the
                    // start.
                    boolean unlocked = getMaxOffset() > 0 && mThumbOffset >= getMaxOffset();
                    if (!unlocked) {
                        reset();
                    }
                    if (mListener != null) {
                        mListener.setUnLocked(unlocked);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getThumbRadius();
        mTrackRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mTrackRect, radius, radius, mTrackPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent puts the text's vertical middle on
        // the view's centre line.
        canvas.drawText(HINT, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, mTextPaint);
        // The thumb is centred at offset + radius but drawn at 85% of half the height, which
        // leaves a rim of track visible around it.
        canvas.drawCircle(mThumbOffset + radius, radius, radius * 0.85f, mThumbPaint);
    }
}
