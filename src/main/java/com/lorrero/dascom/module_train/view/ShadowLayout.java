/*
 * Draws a shadow behind each child. Before the children are drawn, dispatchDraw paints a rectangle
 * over every child's bounds with a paint that carries a shadow layer, offset by the angle and the
 * distance; the children then draw over that rectangle. Every setter stores its value and
 * invalidates, so any change shows on the next frame.
 */
package com.lorrero.dascom.module_train.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 给子 View 画阴影的布局：阴影按角度和距离偏移，半径为模糊半径
 */
public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean isShadowed;
    private float shadowAngle;
    private float shadowRadius;
    private float shadowDistance;
    private int shadowColor = Color.BLACK;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // A software layer is set because, on older Android versions, hardware-accelerated drawing
        // ignores a paint's shadow layer on shapes.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setIsShadowed(boolean isShadowed) {
        this.isShadowed = isShadowed;
        invalidate();
    }

    public void setShadowAngle(float shadowAngle) {
        this.shadowAngle = shadowAngle;
        invalidate();
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        invalidate();
    }

    public void setShadowDistance(float shadowDistance) {
        this.shadowDistance = shadowDistance;
        invalidate();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The shadow needs both the flag and a radius above 0. Angle 0 shifts it right and 90
        // shifts it down: distance 10 at 90 degrees gives dx ≈ 0 and dy = 10.
        if (isShadowed && shadowRadius > 0) {
            double angle = Math.toRadians(shadowAngle);
            float dx = (float) (shadowDistance * Math.cos(angle));
            float dy = (float) (shadowDistance * Math.sin(angle));
            paint.setColor(shadowColor);
            paint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
            for (int i = 0; i < getChildCount(); i++) {
                android.view.View child = getChildAt(i);
                // A child's left, top, right and bottom are already in this layout's coordinates,
                // the space this canvas draws in.
                rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                canvas.drawRect(rect, paint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
