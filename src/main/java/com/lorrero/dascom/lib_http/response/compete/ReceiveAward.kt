package com.lorrero.dascom.lib_http.response.compete

/**
 *
 * @param flag    状态：0：失败；1：成功
 *
 */
data class ReceiveAward(
    val flag: String
)
