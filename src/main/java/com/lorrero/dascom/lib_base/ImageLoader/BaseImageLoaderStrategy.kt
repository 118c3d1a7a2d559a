/*
 * One-method contract each image-loading backend implements, given a context and built options.
 */
package com.lorrero.dascom.lib_base.ImageLoader

import android.content.Context

/**
 * 定义一个图片加载策略中间层
 * 专门管理具体哪个框架加载的策略
 * 但是具体的操作都在策略类里面执行
 */
interface BaseImageLoaderStrategy {
    fun loadImage(context: Context,option: ImageOptions)
}
