package com.lorrero.dascom.lib_http.response.watch

/**
 * @Description:
 *    下发表盘命令  返回
 */
data class DownDial (
    var flag: String?
)
