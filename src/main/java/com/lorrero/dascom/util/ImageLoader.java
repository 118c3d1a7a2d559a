package com.lorrero.dascom.util;

/**
 * The older screens' picture loader: lib_base's ImageLoader (loadDrawable with a callback, and a
 * file cache kept a day).
 */
public class ImageLoader extends com.lorrero.dascom.lib_base.temp4compete.utils.ImageLoader {
}
