package com.lorrero.dascom.lib_http.response.shop

/**
 * All four fields are non-null strings, so a response omitting any of them breaks this
 * non-nullable contract.
 */
data class DrainageIcon(
    var icon: String,//图标id，通过主页吸附图标字段可以拿到该图标路径
    var tag: String,//标签
    var localityTime: String,//限时文案
    var userClick: String,//点击统计
)
