/*
 * Adds no behavior to the carousel adapter. It passes the context and the ImageView list straight
 * to CarouselAdapter, so the photo viewer pages through those views the same way the carousel
 * does.
 */
package com.lorrero.dascom.lib_base.widget.photoviewer;

import android.content.Context;
import android.widget.ImageView;

import com.lorrero.dascom.lib_base.widget.carousel.CarouselAdapter;

import java.util.List;

/**
 * 图片查看器的分页适配器：每页就是列表里的一个ImageView，与轮播图的适配器相同。
 */
public class PhotoViewerAdapter extends CarouselAdapter {

    public PhotoViewerAdapter(Context context, List<ImageView> imgList) {
        super(context, imgList);
    }
}
