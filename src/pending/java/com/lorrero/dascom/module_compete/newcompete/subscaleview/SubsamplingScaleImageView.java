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
 * set, and a listener told where the image's origin is on screen after each draw and whether a
 * touch gesture has ended.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    /** The scale at the last draw. */
    protected float scale;

    private final Matrix imageMatrix = new Matrix();
    private OnPositionChangedListener onPositionChangedListener;
    private final PointF origin = new PointF();
    private PointF lastOrigin;

    public SubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public SubsamplingScaleImageView(Context context) {
        super(context);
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
