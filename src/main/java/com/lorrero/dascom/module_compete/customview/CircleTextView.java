/*
 * A text view drawn as a circle. onMeasure squares it to the larger of its measured width and
 * height. draw clips everything, background included, to a circle centred in the view. The Path is
 * a field, reset and rebuilt on each draw instead of being allocated per frame.
 */
package com.lorrero.dascom.module_compete.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A round text button of the competition menu: as high as it is wide, background and text cut
 * to the circle.
 */
public class CircleTextView extends AppCompatTextView {

    private final Path mPath = new Path();

    public CircleTextView(Context context) {
        super(context);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger side wins; for example, 120 by 80 becomes 120 by 120, so the text laid out
        // for the width still fits.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    public void draw(Canvas canvas) {
        mPath.reset();
        // The radius is half the smaller side, so the circle stays inside even if the final layout
        // is not square.
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        // Clipping in draw rather than onDraw also cuts the background, which View.draw paints
        // first. save and restore keep the clip from leaking to later drawing.
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restore();
    }
}
