/*
 * A circular image whose border hook is replaced by a thin white anti-aliased ring; the paint is
 * set up once in the constructor, and the parent calls drawBorder with the circle's centre and
 * radius.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 带白色圆环的圆形头像（排行榜头像）。
 */
public class RingImageView extends CircleImageView {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RingImageView(Context context) {
        this(context, null);
    }

    public RingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(Color.WHITE);
        // The stroke is 2 dp converted to pixels, for example 4 px at density 2.
        mRingPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void drawBorder(Canvas canvas, float cx, float cy, float radius) {
        // A stroke is centred on its path, so the radius is reduced by half the stroke width to
        // keep the ring inside the given radius; at density 2 the 4 px ring is drawn at radius -
        // 2.
        canvas.drawCircle(cx, cy, radius - mRingPaint.getStrokeWidth() / 2, mRingPaint);
    }
}
