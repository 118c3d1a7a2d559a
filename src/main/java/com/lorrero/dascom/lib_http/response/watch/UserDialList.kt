/*
 * Plain response model: one list of entries, shaped like DialDetail.ListBean but without zip.
 */
package com.lorrero.dascom.lib_http.response.watch

/**
 * @Description:
 *    用户自定义表盘数据 返回
 */
data class UserDialList (
    var lists: List<Lists>
) {
    data class Lists (
        var id: Int,
        var img: String,
        var isuse: String?
    )
}
