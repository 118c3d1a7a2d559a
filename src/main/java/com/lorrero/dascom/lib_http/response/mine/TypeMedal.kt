package com.lorrero.dascom.lib_http.response.mine

/** 勋章墙 */
data class TypeMedal(
    var desc: String?,
    var getcond: String?,
    var gettime: String?,
    var isget: String?,
    var lname: String?,
    var mid: String?,
    var picurl: String?,

    // 主页获取勋章走的bmid bmurl
    var active_medal: String?,
    var bmid: String?,
    var bmurl: String?
)
