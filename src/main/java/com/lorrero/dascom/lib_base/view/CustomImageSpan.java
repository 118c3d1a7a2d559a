/*
 * An image span that centres its drawable on the line's text. getSize sets the line's font metrics
 * to the icon's height around the text centre, and draw places the drawable midway between the
 * line's top and bottom.
 */
package com.lorrero.dascom.lib_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 在文字行里垂直居中显示的图标。
 */
public class CustomImageSpan extends ImageSpan {

    public CustomImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        android.graphics.Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // The text centre lies half the font height below the ascent: an ascent of -28 and a
            // descent of 8 give a centre of -10.
            int fontHeight = pfm.descent - pfm.ascent;
            int drawHeight = rect.bottom - rect.top;
            int centerY = pfm.ascent + fontHeight / 2;
            // The metrics are set to the icon's extent around that centre; a 40 px icon gives an
            // ascent of -30 and a descent of 10.
            fm.ascent = centerY - drawHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drawHeight / 2;
            fm.descent = fm.bottom;
        }
        // The span width is the drawable's right bound, which equals its width when the bounds
        // start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        // Shifts the icon down by half the free space: on a line from 0 to 60, a 40 px icon is
        // drawn at y 10.
        int transY = (bottom - top - d.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
