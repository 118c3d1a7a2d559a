/*
 * ImageView for status pictures that either plays a resource as a looping GIF through Glide or
 * shows a given still bitmap.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * 显示设备连接/上传状态图：动图资源循环播放，静态图直接显示。
 */
public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context) {
        this(context, null);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param bitmap 该资源的静态图，动图加载出来之前也先显示它
     * @param isGif  true时把resId当作GIF循环播放
     * @param resId  图片资源
     */
    public void setImageResource(Bitmap bitmap, boolean isGif, int resId) {
        // Cancels any earlier Glide load into this view, so that load cannot overwrite the new
        // image.
        Glide.with(this).clear(this);
        if (isGif) {
            BitmapDrawable still = new BitmapDrawable(getResources(), bitmap);
            // The still bitmap is shown while the GIF loads and also if the load fails.
            Glide.with(this).asGif().load(resId).placeholder(still).error(still).into(this);
        } else {
            setImageBitmap(bitmap);
        }
    }
}
