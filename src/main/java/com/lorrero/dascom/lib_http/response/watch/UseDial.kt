package com.lorrero.dascom.lib_http.response.watch

/**
 * @Description:
 *    使用用户自定义表盘 返回
 */
data class UseDial (
    var flag: String?,
    var imgurl: String?
)
