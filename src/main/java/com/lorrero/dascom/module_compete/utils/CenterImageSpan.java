/*
 * Draws an image span so that it sits vertically centred on the text line instead of resting on
 * the baseline.
 */
package com.lorrero.dascom.module_compete.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
        public CenterImageSpan(Drawable b) {
            super(b);

        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The top of the image is the text's vertical midpoint minus half the image height,
            // e.g. baseline 100, ascent -30, descent 10 and height 40 give (110+70)/2-20 = 70.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();

        }
}
