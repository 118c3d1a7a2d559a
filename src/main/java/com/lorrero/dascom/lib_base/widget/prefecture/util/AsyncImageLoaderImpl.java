/*
 * Loads a local image file as a thumbnail into a grid cell with Glide, through one static method
 * on a class that cannot be instantiated.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 在相册格子里异步加载本地图片的缩略图。
 */
public final class AsyncImageLoaderImpl {

    private AsyncImageLoaderImpl() {
    }

    /**
     * @param placeholder 加载中和失败时显示的图
     * @param listView    图片所在的列表（格子复用时由Glide取消旧的加载）
     */
    public static void loadImageLocal(ImageView imageView, ImageEntity image, int placeholder, View listView) {
        // The url is a file-system path (the MediaStore DATA column), so it is wrapped in a File.
        // The same placeholder shows while loading and on error, and centerCrop fills the cell.
        // Glide.with(imageView) ties the request to the view, so a later load into a recycled cell
        // replaces the earlier one.
        Glide.with(imageView)
                .load(new File(image.getUrl()))
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .into(imageView);
    }
}
