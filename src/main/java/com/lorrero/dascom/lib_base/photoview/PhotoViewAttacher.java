/*
 * Lets the user pinch-zoom, drag and double-tap an ImageView's picture by composing two matrices.
 * mBaseMatrix places the drawable by the chosen scale type, mSuppMatrix collects the gestures, and
 * applyMatrix multiplies them into mDrawMatrix for the view in MATRIX mode. Touch events feed both
 * detectors. Pinching scales mSuppMatrix around the fingers within 1 to 4 times, dragging
 * translates it, and a double tap toggles between 1 and 2 times. update resets the gestures and
 * recomputes the placement. It runs on construction, on a scale-type change and whenever the
 * view's size changes.
 */
package com.lorrero.dascom.lib_base.photoview;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 让ImageView里的图片可双指缩放、拖动，双击在原大和2倍之间切换。
 * 图片先按setScaleType给的方式摆放（默认FIT_CENTER），缩放不小于这个大小。
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ImageView mImageView;
    /**
     * Placement of the drawable inside the padded view area; identity while no drawable or no size
     * is known.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Gesture transform in view coordinates. Identity means the initial placement, and its x scale
     * is what getScale reports.
     */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;

    @SuppressLint("ClickableViewAccessibility")
    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mImageView.setOnTouchListener(this);
        mImageView.addOnLayoutChangeListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Skips the gesture when already at 4x and still spreading, or at 1x and still
                // pinching in. Otherwise the factor is clamped so the resulting scale stays within
                // 1 to 4. Example: scale 3 with factor 1.5 becomes min(4/3, 1.5) = 1.333, landing
                // exactly on 4.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > 1f || factor > 1f)) {
                    factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, factor));
                    mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Two-finger movement also reaches onScroll. Panning is skipped during a pinch so
                // the picture does not jump while scaling.
                if (!mScaleDetector.isInProgress()) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x, not only 2x, returns to the initial placement. At 1x the
                // picture doubles around the tapped point.
                if (getScale() > 1f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }
        });
        // If the view has no size yet, the base matrix stays identity until onLayoutChange calls
        // update again.
        update();
    }

    /**
     * 图片的初始摆放方式（FIT_START、FIT_CENTER、CENTER_CROP等）
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
        update();
    }

    /**
     * 图片或控件大小变了，重新按初始方式摆放
     */
    public void update() {
        // Discards the user's zoom and pan, so any size change or new picture starts from the
        // initial placement.
        mSuppMatrix.reset();
        updateBaseMatrix();
        applyMatrix();
    }

    /**
     * Reading MSCALE_X alone is enough because mSuppMatrix only ever receives uniform scales and
     * translations.
     */
    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        Drawable d = mImageView.getDrawable();
        int viewW = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewH = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        // Before layout, or with a drawable that has no intrinsic size, no placement can be
        // computed, so the base matrix is left as identity.
        if (d == null || viewW <= 0 || viewH <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, viewW, viewH);
        switch (mScaleType) {
            case FIT_START:
                mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                break;
            case FIT_XY:
                mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                break;
            case CENTER_CROP:
                // Scales by the larger ratio so the picture covers the view, then centres the
                // overflow. Example: a 1000x1000 view with a 2000x1000 image gives scale max(0.5,
                // 1) = 1 and a shift of (-500, 0).
                float scale = Math.max(viewW / src.width(), viewH / src.height());
                mBaseMatrix.postScale(scale, scale);
                mBaseMatrix.postTranslate((viewW - src.width() * scale) / 2f, (viewH - src.height() * scale) / 2f);
                break;
            // FIT_CENTER and every type without its own case, such as CENTER or CENTER_INSIDE, are
            // fitted centred.
            default:
                mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                break;
        }
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // Base first, then gestures, so gesture focus points and drags act in view coordinates.
        mDrawMatrix.postConcat(mSuppMatrix);
        // ImageView uses setImageMatrix only in MATRIX mode. The check avoids resetting the scale
        // type on every gesture frame.
        if (mImageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        mImageView.setImageMatrix(mDrawMatrix);
    }

    /**
     * @return 图片当前在控件里的位置
     */
    public RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Returns the shared mRect, which the next call overwrites; a caller that keeps the result
        // must copy it.
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(mRect);
        return mRect;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Every event is consumed so the view keeps receiving the whole gesture stream.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of width or height re-places the picture; moving the view without resizing
        // keeps the user's zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }
}
