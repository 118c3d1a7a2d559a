package com.lorrero.dascom.lib_http.response.watch

/**
 * @Description:
 *    获取月和年
 */
data class MonthAndYear (

    val left: Int,
    val list: List<Int>,
    val right: Int
)
