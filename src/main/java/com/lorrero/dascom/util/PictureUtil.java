package com.lorrero.dascom.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The older screens' picture helpers: lib_base's PictureUtil, a picture read from resources, a
 * round crop, and a downloaded cover read from its folder.
 */
public class PictureUtil extends com.lorrero.dascom.lib_base.utils.PictureUtil {

    /** A resource picture, read in RGB_565 to save memory. */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream in = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(in, null, opt);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The bitmap written to out as a JPEG of quality 100, then out closed; a compress failure is
     * reported as an IOException.
     */
    public static void writeJpeg(Bitmap bitmap, OutputStream out) throws IOException {
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("Bitmap compress failed");
            }
            out.flush();
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            out.close();
        }
    }

    /** The largest centred circle of bitmap. */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    public static Bitmap toRoundBitmap(Drawable drawable) {
        return drawable == null ? null : toRoundBitmap(drawable2Bitmap(drawable));
    }

    /** The picture name in folder path, or null when there is none. */
    public static BitmapDrawable getDownloadImg(String path, String name) {
        File file = new File(path, name);
        if (!file.exists()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }
}
