/*
 * Response model for one photo wall page: activity name, next page URL and picture entries.
 */
package com.lorrero.dascom.lib_http.response

data class Photowall(
    val nextPageUrl: String, //照片地址
    val photoname: String, //活动名称
    val picUrl: List<PicUrl>
)
