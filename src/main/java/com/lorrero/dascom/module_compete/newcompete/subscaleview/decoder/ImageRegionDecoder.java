package com.lorrero.dascom.module_compete.newcompete.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Interface for image decoding classes, allowing the default {@link android.graphics.BitmapRegionDecoder}
 * decoder to be replaced with a custom decoder.
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the decoder. Implementing classes should return the bitmap size.
     *
     * @param context context for creating a bitmap, if necessary.
     * @param uri     URI of the image.
     * @return the dimensions of the bitmap.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image.
     *
     * @param sRect  the desired region to decode.
     * @param sampleSize the sample size (factor of 2) for the decoded bitmap compared to full size.
     * @return decoded bitmap.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Releases the resources held by the decoder.
     */
    void recycle();

    /**
     * Checks whether the decoder is initialised and not yet recycled.
     *
     * @return true if ready to decode regions.
     */
    boolean isReady();

}
