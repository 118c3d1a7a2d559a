package com.lorrero.dascom.lib_http.response

/**
 * Server response model for an advert; the field names must match the response keys exactly.
 */
data class Advacelist(
    val ShareImg: String,//分享出去的图标
    val ShareInfo: String,//分享的文案
    val ShareUrl: String,//分享的连接
    val address: String,
    val goodsId: String,
    val isshare: String,//是否分享
    val jumptype: Int,//跳转类型
    val url: String//跳转链接
)
