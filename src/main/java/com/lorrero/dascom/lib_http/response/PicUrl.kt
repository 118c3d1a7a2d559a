package com.lorrero.dascom.lib_http.response

/**
 * One photo entry carrying separate thumbnail and original-image paths, both required non-null.
 */
data class PicUrl(
    val id: String, //图片标识
    val path: String, //缩略路径
    val uo: String //原图路径
)
