package com.lorrero.dascom.module_login.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Image view that plays an animated GIF (the first-run guide).
 */
public class GifView extends AppCompatImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Plays the GIF of the given raw or drawable resource, repeating it.
     */
    public void setGifResource(int resId) {
        Glide.with(getContext()).asGif().load(resId).into(this);
    }
}
