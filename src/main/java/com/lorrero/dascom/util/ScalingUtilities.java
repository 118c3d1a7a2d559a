/*
 * Draws a bitmap into a new ARGB_8888 bitmap through a source rectangle and a target rectangle.
 * CROP keeps the requested size and narrows the source, while FIT keeps the whole source and
 * shrinks one side of the target.
 */
package com.lorrero.dascom.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Scales a picture to a given size, either fitting all of it in (FIT) or filling the size and
 * cutting the rest (CROP).
 */
public class ScalingUtilities {

    public enum ScalingLogic {
        CROP, FIT
    }

    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight,
                                            ScalingLogic scalingLogic) {
        int srcWidth = unscaledBitmap.getWidth();
        int srcHeight = unscaledBitmap.getHeight();
        float srcAspect = (float) srcWidth / srcHeight;
        float dstAspect = (float) dstWidth / dstHeight;
        Rect src = new Rect(0, 0, srcWidth, srcHeight);
        Rect dst = new Rect(0, 0, dstWidth, dstHeight);
        if (scalingLogic == ScalingLogic.CROP) {
            // For example, a 400x200 source (aspect 2) cropped to 100x100 (aspect 1) gives w = 200
            // and x = 100, so the middle 200x200 is drawn.
            if (srcAspect > dstAspect) {
                int w = (int) (srcHeight * dstAspect);
                int x = (srcWidth - w) / 2;
                src = new Rect(x, 0, x + w, srcHeight);
            } else {
                int h = (int) (srcWidth / dstAspect);
                int y = (srcHeight - h) / 2;
                src = new Rect(0, y, srcWidth, y + h);
            }
        } else if (srcAspect > dstAspect) {
            // With FIT the result can be smaller than requested, e.g. 400x200 into 100x100 gives
            // 100x50. Math.max keeps each side at least 1, because createBitmap rejects a zero
            // size.
            dst = new Rect(0, 0, dstWidth, Math.max(1, (int) (dstWidth / srcAspect)));
        } else {
            dst = new Rect(0, 0, Math.max(1, (int) (dstHeight * srcAspect)), dstHeight);
        }
        Bitmap scaled = Bitmap.createBitmap(dst.width(), dst.height(), Bitmap.Config.ARGB_8888);
        new Canvas(scaled).drawBitmap(unscaledBitmap, src, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaled;
    }
}
