package com.lorrero.dascom.newcompete.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Interface for image decoding classes.
 */
public interface ImageDecoder {

    /**
     * Decode an image and return a {@link android.graphics.Bitmap}.
     * @param context Context, for getting content resolver if required.
     * @param uri URI of the image.
     * @return the decoded bitmap
     * @throws Exception if an error occurs during decoding
     */
    Bitmap decode(Context context, Uri uri) throws Exception;

}
