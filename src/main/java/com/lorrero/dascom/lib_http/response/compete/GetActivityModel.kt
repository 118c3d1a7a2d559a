package com.lorrero.dascom.lib_http.response.compete

/**
 *根据激活码获取活动（ActivityInfo）详细信息拿到数据进行判断
 */
data class GetActivityModel(
    var type: String,
    var desc: String,
    var img: String,
    var mid: String,
    var name: String,
    var receivetime: String
)
