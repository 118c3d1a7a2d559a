/*
 * A round hold-to-confirm button: a press calls OnRecordStartClick and starts a 1.5 s linear
 * animator, and its value from 0 to 1 is drawn as an arc over the ring. Reaching 1 clears the
 * progress and reports OnFinish(1); lifting or cancelling earlier stops the animator, clears the
 * arc and reports OnFinish(0). Touch handling, the animator callback and onDraw share mProgress
 * and mAnimator, and a running mAnimator is what marks a hold still in progress.
 */
package com.lorrero.dascom.lib_base.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 长按结束按钮：按住后外圈进度转满一圈即回调OnFinish(1)；中途松手进度归零，回调OnFinish(0)。
 */
public class RotateButton extends View {

    public interface OnRecordListener {
        void OnRecordStartClick();

        void OnFinish(int time);
    }

    /** 转满一圈所需的按住时间 */
    private static final long HOLD_DURATION = 1500;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private int mInnerCircleColor = Color.parseColor("#f58c28");
    private int mAnnulusColor = Color.parseColor("#33f58c28");
    private int mProgressColor = Color.parseColor("#f58c28");
    /**
     * Ring stroke width in px (4 dp); it is both the stroke width and the inset that separates the
     * filled inner circle from the ring.
     */
    private final float mRingWidth;
    /**
     * Fraction of the current hold from 0 to 1; while it is 0, onDraw draws no progress arc.
     */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnRecordListener mListener;

    public RotateButton(Context context) {
        this(context, null);
    }

    public RotateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingWidth = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRecordListener(OnRecordListener listener) {
        mListener = listener;
    }

    public void setInnerCircleColor(int color) {
        mInnerCircleColor = color;
        invalidate();
    }

    public void setAnnulusColor(int color) {
        mAnnulusColor = color;
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true, so the view keeps the whole gesture after DOWN; MOVE is
        // ignored, so sliding the finger off the button does not end the hold.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) {
                    mListener.OnRecordStartClick();
                }
                startProgress();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a hold that is still animating counts as aborted; after completion the
                // update listener has already nulled mAnimator, so a later release reports
                // nothing.
                if (mAnimator != null && mAnimator.isRunning()) {
                    mAnimator.cancel();
                    mProgress = 0;
                    invalidate();
                    if (mListener != null) {
                        mListener.OnFinish(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startProgress() {
        // A second DOWN during a hold drops the old animator before creating a new one, so there
        // is only ever one animator updating mProgress.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(HOLD_DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
            // Linear interpolation ends exactly at 1f on the last frame, which is how completion
            // is detected; drawing happens after this callback, so that frame already shows no
            // arc.
            if (mProgress >= 1f) {
                mProgress = 0;
                mAnimator = null;
                if (mListener != null) {
                    mListener.OnFinish(1);
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting half the stroke keeps the ring's outer edge inside the view; a 100x80 px
        // view at density 2 (8 px ring) gives cx 50, cy 40 and radius 36, so the stroke spans 32
        // to 40.
        float radius = Math.min(cx, cy) - mRingWidth / 2;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mInnerCircleColor);
        // The fill is one more ring width smaller, which leaves a gap inside the ring; with the
        // numbers above its radius is 28, a 4 px gap.
        canvas.drawCircle(cx, cy, radius - mRingWidth, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(mAnnulusColor);
        canvas.drawCircle(cx, cy, radius, mPaint);
        if (mProgress > 0) {
            mPaint.setColor(mProgressColor);
            mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // The arc reuses the stroke style and width set for the ring, starts at -90 degrees
            // (12 o'clock) and sweeps clockwise; progress 0.5 draws a half ring of 180 degrees.
            canvas.drawArc(mArcRect, -90, 360 * mProgress, false, mPaint);
        }
    }
}
