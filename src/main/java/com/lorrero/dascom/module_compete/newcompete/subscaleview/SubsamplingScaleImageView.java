package com.lorrero.dascom.module_compete.newcompete.subscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorrero.dascom.module_compete.newcompete.weight.OnPositionChangedListener;

/**
 * The competition map: the subsampling image view of the served library, plus what the map's
 * cover layer (WithCoverView) reads from it: the current scale, a matrix the head animations
 * set, a listener told where the image's origin is on screen after each draw and whether a
 * touch gesture has ended, and the gesture state the heads are placed by:
 * the origin and scale at the end of the last centring animation the cover started (animRight),
 * and whether the user has since pinched (animState "isScaled", or "isMovedAndScaled" after a
 * drag, with the scale at the pinch's start in tempScaleStart).
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    /** The scale at the last draw. */
    protected float scale;
    /** Screen position of the image origin and the scale when the last centring animation ended. */
    protected float animStartX;
    protected float animStartY;
    protected float animScaleStart = 1f;
    /** The scale when the current pinch began. */
    protected float tempScaleStart = 1f;
    /** "", "isScaled", "isMoved", "isScaledAndMoved", "isMovedAndScaled" or "specialScaled". */
    protected String animState = "";
    protected boolean animStateChanged;
    protected boolean isScaled;
    protected boolean isMoved;
    /** Set by the cover while it runs a centring animation or a head animation. */
    protected boolean animRight;
    protected boolean isMoving;

    private final Matrix imageMatrix = new Matrix();
    private OnPositionChangedListener onPositionChangedListener;
    private final PointF origin = new PointF();
    private PointF lastOrigin;

    public SubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
        trackGestures();
    }

    public SubsamplingScaleImageView(Context context) {
        super(context);
        trackGestures();
    }

    private void trackGestures() {
        setOnStateChangedListener(new OnStateChangedListener() {
            @Override
            public void onScaleChanged(float newScale, int origin) {
                if (origin == ORIGIN_ANIM && animRight) {
                    markAnimationFrame();
                } else if (origin == ORIGIN_TOUCH && !isScaled) {
                    tempScaleStart = scale;
                    animState = isMoved ? "isMovedAndScaled" : "isScaled";
                    isScaled = true;
                    animStateChanged = true;
                }
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {
                if (origin == ORIGIN_ANIM && animRight) {
                    markAnimationFrame();
                }
            }
        });
    }

    /** A frame of the centring animation: it becomes the reference the heads are placed by. */
    private void markAnimationFrame() {
        PointF start = sourceToViewCoord(0, 0);
        if (start != null) {
            animStartX = start.x;
            animStartY = start.y;
        }
        animScaleStart = getScale();
        animState = "";
        isScaled = false;
        isMoved = false;
    }

    public void setOnPositionChangedListener(OnPositionChangedListener onPositionChangedListener) {
        this.onPositionChangedListener = onPositionChangedListener;
    }

    public Matrix getImageMatrix() {
        return imageMatrix;
    }

    public void setImageMatrix(Matrix matrix) {
        imageMatrix.set(matrix);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isReady()) {
            return;
        }
        scale = getScale();
        sourceToViewCoord(0, 0, origin);
        if (lastOrigin == null || lastOrigin.x != origin.x || lastOrigin.y != origin.y) {
            lastOrigin = new PointF(origin.x, origin.y);
            if (onPositionChangedListener != null) {
                onPositionChangedListener.onPositionChanged(origin.x, origin.y);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (onPositionChangedListener != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                onPositionChangedListener.onStateChanged(false);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                onPositionChangedListener.onStateChanged(true);
            }
        }
        return super.onTouchEvent(event);
    }
}
