/*
 * Builds a new drawable from a source bitmap with the app's label drawn in white near the
 * bottom-right corner. getIntense returns a new helper on every call. setSourceImage must be
 * called before getMarkedImage, which returns null without a source.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Marks a food picture with the app's name in its lower right corner.
 */
public class WatermarkHelper {

    private final Context context;
    private Bitmap source;

    private WatermarkHelper(Context context) {
        this.context = context;
    }

    public static WatermarkHelper getIntense(Context context) {
        return new WatermarkHelper(context);
    }

    public WatermarkHelper setSourceImage(Bitmap bitmap) {
        this.source = bitmap;
        return this;
    }

    /** The picture with the mark drawn at the alpha (0..255); null without a picture. */
    public Drawable getMarkedImage(int alpha) {
        if (source == null) {
            return null;
        }
        // Draws on a mutable ARGB_8888 copy, so the caller's bitmap is left unchanged.
        Bitmap marked = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(marked);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // setAlpha must come after setColor, because setColor replaces the alpha with the colour's
        // own, which is opaque for white.
        paint.setAlpha(alpha);
        // Text size grows with width: a 640 px wide picture gets 40 px text, and pictures narrower
        // than 192 px get the 12 px minimum.
        paint.setTextSize(Math.max(12, marked.getWidth() / 16f));
        paint.setTextAlign(Paint.Align.RIGHT);
        String text = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        // With right alignment, x marks where the text ends. For 40 px text, the label ends 20 px
        // from the right edge and its baseline is 20 px above the bottom.
        float margin = paint.getTextSize() / 2;
        canvas.drawText(text, marked.getWidth() - margin, marked.getHeight() - margin, paint);
        return new BitmapDrawable(context.getResources(), marked);
    }
}
