package com.lorrero.dascom.lib_base.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Pictures loaded with Universal Image Loader (set up by the application), cached in memory and
 * on disc.
 */
public class ImageLoaderUtil {

    public static ImageLoader getImageLoader() {
        return BaseApplication.getImageLoaderIntance();
    }

    /** Cached, with the default advert picture while loading and on failure. */
    public static DisplayImageOptions getMyOption() {
        return options(R.drawable.icon_defult_adv).build();
    }

    private static DisplayImageOptions.Builder options(int defaultRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /** A head picture, round. */
    public static void displayHeadIcon(String url, ImageView imageView) {
        getImageLoader().displayImage(url, imageView, options(R.drawable.icon_defult_header)
                .displayer(new RoundedBitmapDisplayer(1000)).build());
    }

    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        getImageLoader().displayImage(url, imageView, options);
    }

    /** A large picture of a detail page; the listener hears how the load went. */
    public static void displayImage4Detail(String url, ImageView imageView, ImageLoadingListener listener) {
        getImageLoader().displayImage(url, imageView, getMyOption(), listener);
    }

    /** A picture of a list row with its default picture; either listener may be null. */
    public static void displayImageList(String url, ImageView imageView, int defaultRes,
                                        ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        getImageLoader().displayImage(url, imageView, options(defaultRes).build(), listener, progressListener);
    }
}
