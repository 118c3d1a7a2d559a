/*
 * Supplies the banner library with plain ImageView pages and fills each page by passing its path
 * to GlideUtils.
 */
package com.lorrero.dascom.lib_base.banner;

import android.content.Context;
import android.widget.ImageView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * Description:广告栏图片加载器
 * FileName:BannerImageLoader.java
 */
public class BannerImageLoader implements ImageLoaderInterface<ImageView> {
    /**
     * The path must be a String, or the cast throws ClassCastException; the application context is
     * passed instead of the caller's context.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //用Glide加载图片
        GlideUtils.displayNormal(context.getApplicationContext(), imageView, (String) path);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView simpleDraweeView = new ImageView(context);
        return simpleDraweeView;
    }
}
