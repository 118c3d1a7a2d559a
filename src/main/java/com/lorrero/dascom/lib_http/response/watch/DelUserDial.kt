package com.lorrero.dascom.lib_http.response.watch

/**
 * @Description:
 *    删除用户自定义表盘 返回
 */
data class DelUserDial (
    var flag: String?
)
