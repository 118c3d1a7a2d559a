package com.lorrero.dascom.lib_base.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Bitmaps read from the app's resources, and the steps of compressing a picture.
 */
public class BitmapUtil {

    /**
     * The image resource "name" of the type ("mipmap", "drawable") read as a stream, which keeps it
     * at its own size; resId when the name is not found.
     */
    public static Bitmap getBitmapByStream(Resources resources, String name, String defType, int resId, String packageName) {
        int id = resources.getIdentifier(name, defType, packageName);
        if (id == 0) {
            id = resId;
        }
        try (InputStream in = resources.openRawResource(id)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return BitmapFactory.decodeResource(resources, resId);
        }
    }

    /**
     * How much to lower the JPEG quality in the next step for a picture now of sizeKb: larger
     * pictures fall faster.
     */
    public static int setSubstractSize(int sizeKb) {
        if (sizeKb > 1000) {
            return 30;
        } else if (sizeKb > 500) {
            return 20;
        } else if (sizeKb > 250) {
            return 10;
        }
        return 5;
    }
}
