package com.lorrero.dascom.lib_base.utils;

import android.graphics.Bitmap;

/**
 * Turning pictures upright.
 */
public class BitmapUtilities {

    /** The rotation the camera wrote into the picture at path. */
    public static int getPicRotate(String path) {
        return PictureUtil.readPictureDegree(path);
    }

    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        return PictureUtil.rotaingImageView(angle, bitmap);
    }

    public static Bitmap reviewPicRotate(Bitmap bitmap, String path) {
        return PictureUtil.reviewPicRotate(bitmap, path);
    }
}
