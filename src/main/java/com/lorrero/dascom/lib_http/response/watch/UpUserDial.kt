package com.lorrero.dascom.lib_http.response.watch

/**
 * @Description:
 *    上传用户自定义表盘 返回
 */
data class UpUserDial (
    var flag: String?
)
