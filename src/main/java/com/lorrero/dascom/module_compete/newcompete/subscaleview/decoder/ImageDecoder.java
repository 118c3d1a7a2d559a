package com.lorrero.dascom.module_compete.newcompete.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Interface for image decoding classes, allowing the default {@link android.graphics.BitmapFactory}
 * decoder to be replaced with a custom decoder.
 */
public interface ImageDecoder {

    /**
     * Decode an image.
     *
     * @param context context for creating a bitmap, if necessary.
     * @param uri     URI of the image.
     * @return decoded bitmap.
     */
    Bitmap decode(Context context, Uri uri) throws Exception;

}
