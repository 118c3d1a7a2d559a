package com.lorrero.dascom.module_compete.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * WeChat sharing helpers of the v6 competition pages.
 */
public class WxSixUtil {

    private WxSixUtil() {
    }

    /** The bitmap as PNG bytes (a share's thumbnail); recycled afterwards when asked. */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
