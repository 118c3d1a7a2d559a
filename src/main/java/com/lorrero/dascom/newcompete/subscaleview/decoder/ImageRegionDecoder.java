package com.lorrero.dascom.newcompete.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Interface for region decoding classes.
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the decoder.
     * @param context Context, for getting content resolver if required.
     * @param uri URI of the image.
     * @return the image dimensions
     * @throws Exception if an error occurs during initialisation phase
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image with the given sample size.
     * @param sRect target area to decode.
     * @param sampleSize sample size for decoding
     * @return decoded tile as a bitmap.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Called when the decoder is no longer required.
     */
    void recycle();

    /**
     * Get the current status of the decoder.
     * @return true if the decoder is ready to decode regions, false otherwise.
     */
    boolean isReady();

}
