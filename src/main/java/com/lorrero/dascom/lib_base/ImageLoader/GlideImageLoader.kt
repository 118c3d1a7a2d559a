/*
 * Glide-backed strategy that loads the options' URL into their image view and shows the
 * placeholder drawable until it arrives.
 */
package com.lorrero.dascom.lib_base.ImageLoader

import android.content.Context

import com.bumptech.glide.Glide

class GlideImageLoader:BaseImageLoaderStrategy {
    override fun loadImage(context: Context, option: ImageOptions) {
        Glide.with(context).load(option.url)
            .placeholder(option.placeHolder)
            .into(option.imgView)
    }
}
