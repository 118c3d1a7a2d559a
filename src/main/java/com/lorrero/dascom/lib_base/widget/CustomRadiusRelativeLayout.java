/*
 * A RelativeLayout that clips everything it draws to a rounded rectangle, and each of the four
 * corners can have its own radius. Radii are read once from styled attributes at construction. The
 * size is cached on every layout pass. draw() builds the outline from these values and clips the
 * canvas before the background and children are rendered. When the view is too small for its
 * corner radii, it draws without clipping.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorrero.dascom.lib_base.R;

public class CustomRadiusRelativeLayout extends RelativeLayout {

    private int radius;
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;
    /**
     * Fallback for every radius attribute and also a sentinel: any corner whose resolved value
     * equals 24 px takes the shared radius instead, so a corner set to exactly 24 px also takes
     * the shared radius.
     */
    private final int defaultRadius = 24;
    /**
     * Cached by onLayout. Both are 0 before the first layout, and then the height test in draw
     * fails, so nothing is clipped.
     */
    private float width;
    private float height;

    public CustomRadiusRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomRadiusRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRadiusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Before API 18, clipPath is not supported on hardware-accelerated canvases, so the view
        // falls back to a software layer.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRoundImageView);
        // getDimensionPixelOffset truncates each dimension to whole pixels.
        radius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_radius, defaultRadius);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_left_top_radius, defaultRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_right_top_radius, defaultRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_right_bottom_radius, defaultRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.CustomRoundImageView_left_bottom_radius, defaultRadius);
        // Example: radius set to 16 and left_top_radius unset gives 24, which matches the
        // sentinel, so the corner becomes 16. A left_top_radius of 8 stays 8.
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = getWidth();
        height = getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // The width must hold the larger left radius plus the larger right radius, and the height
        // must strictly exceed the larger top radius plus the larger bottom radius. Example: all
        // corners 24 and height 48 gives 48 > 48, which is false, so there is no clipping.
        if (width >= Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius) && height > Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius)) {
            // The outline runs clockwise from the top edge. Each corner is a quadratic curve whose
            // control point is the true corner, which approximates a circular arc.
            Path path = new Path();
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);
            path.quadTo(width, 0, width, rightTopRadius);
            path.lineTo(width, height - rightBottomRadius);
            path.quadTo(width, height, width - rightBottomRadius, height);
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, height - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            // Clipping happens before super.draw so the background, children and foreground are
            // all cut to the outline.
            canvas.clipPath(path);
        }
        super.draw(canvas);
    }

}
