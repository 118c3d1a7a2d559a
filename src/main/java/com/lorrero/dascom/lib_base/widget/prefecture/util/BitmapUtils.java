/*
 * Decodes a local image at a power-of-two reduction so its longer side stays near the screen's
 * longer side instead of loading full-resolution pixels.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按屏幕大小缩小解码本地图片，避免把原图整张读进内存。
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap getThumbnail(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height into options; it allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int maxSide = Math.max(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        // Doubles the sample while halving again still leaves the image at least screen-sized.
        // Example: an 8000×6000 image on a 1080×2340 screen gives 8000/2 = 4000 ≥ 2340, so the
        // sample becomes 2; then 8000/4 = 2000 < 2340 stops the loop, and the result decodes at
        // 4000×3000.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // The second pass decodes the pixels with the chosen sample size. decodeFile returns null
        // when the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }
}
