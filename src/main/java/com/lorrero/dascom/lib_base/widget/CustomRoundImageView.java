/*
 * ImageView whose content is clipped to a rounded rectangle with four separate corner radii. The
 * constructor reads the radii from XML, and setRadius overrides all four from code. onDraw
 * rebuilds the clip path from the current size and then lets ImageView draw inside it.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorrero.dascom.lib_base.R;

/**
 * 四个角可分别设置圆角半径的ImageView（属性同CustomRadiusRelativeLayout）。
 */
public class CustomRoundImageView extends AppCompatImageView {

    /**
     * Used when no radius attribute is given. It is passed to getDimensionPixelOffset, so it means
     * 24 pixels, not 24 dp.
     */
    private final int defaultRadius = 24;
    private float leftTopRadius;
    private float rightTopRadius;
    private float rightBottomRadius;
    private float leftBottomRadius;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public CustomRoundImageView(Context context) {
        this(context, null);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRoundImageView);
        // Each corner falls back to the shared radius; e.g. radius=8dp with left_top_radius=0
        // gives a square top-left corner and 8dp corners elsewhere.
        int radius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_radius, defaultRadius);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_left_top_radius, radius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_right_top_radius, radius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_right_bottom_radius, radius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_left_bottom_radius, radius);
        // A TypedArray must be recycled after reading.
        typedArray.recycle();
    }

    /**
     * Protected so that subclasses can set one radius from code; invalidate redraws with the new
     * clip.
     */
    protected void setRadius(float radius) {
        leftTopRadius = rightTopRadius = rightBottomRadius = leftBottomRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // The rectangle is the whole view, padding included.
        mRect.set(0, 0, getWidth(), getHeight());
        // addRoundRect takes x and y radius pairs in clockwise order, starting at the top-left
        // corner.
        mPath.addRoundRect(mRect, new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
                rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius}, Path.Direction.CW);
        // Saving and restoring keeps the clip from affecting anything drawn after this view's
        // content.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
