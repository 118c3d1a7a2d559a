package com.lorrero.dascom.module_community.utils;

import android.widget.ImageView;

/**
 * The app's Universal Image Loader helpers (lib_base), with the list picture shown while loading.
 */
public class ImageLoaderUtil extends com.lorrero.dascom.lib_base.utils.ImageLoaderUtil {

    /** Shows defaultRes while the picture loads and when it can't be had. */
    public static void displayImageWithLoadingPicture(String url, ImageView imageView, int defaultRes) {
        displayImageList(url, imageView, defaultRes, null, null);
    }
}
