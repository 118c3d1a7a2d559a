/*
 * Holds the URL, placeholder drawable and target view for one image load. Callers fill a Builder
 * through chained setters, then call bulid, which copies the Builder's current values into a new
 * ImageOptions.
 */
package com.lorrero.dascom.lib_base.ImageLoader

import android.widget.ImageView

import com.lorrero.dascom.lib_base.R

class ImageOptions private constructor(builder:Builder){
    var url:String
    var placeHolder:Int
    var imgView:ImageView
    init {
        url=builder.url
        placeHolder=builder.placeHolder
        // Precondition: imgView(...) must be called before bulid, otherwise this throws
        // NullPointerException.
        imgView = builder.imgView!!
    }

    class Builder{
        // 将默认值保存在Builder里面
        var placeHolder = R.drawable.temp_ad_default
        var url:String = ""
        var imgView:ImageView? = null

        fun url(url:String): Builder{
            this.url = url
            return this
        }

        fun placeHolder(placeHolder:Int): Builder{
            this.placeHolder = placeHolder
            return this
        }

        fun imgView(imgView:ImageView): Builder{
            this.imgView = imgView
            return this
        }

        fun bulid(): ImageOptions {
            return ImageOptions(this)
        }
    }
}
