/*
 * Draws the span's drawable vertically centred in the line box by shifting the canvas before
 * drawing, instead of placing the drawable on the baseline.
 */
package com.lorrero.dascom.lib_base.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片在行内垂直居中绘制的ImageSpan
 */
public class CustomBotomImageSpan extends ImageSpan {

    public CustomBotomImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence source, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Example: top 0, bottom 60, drawable bounds bottom 40 gives (60 - 0 - 40) / 2 + 0 = 10;
        // integer division drops the half pixel of an odd gap.
        canvas.translate(x, (bottom - top - b.getBounds().bottom) / 2 + top);
        b.draw(canvas);
        canvas.restore();
    }
}
