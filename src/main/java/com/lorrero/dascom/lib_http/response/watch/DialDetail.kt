/*
 * Plain response model holding three lists of one shared nested entry type, whose isuse and zip
 * fields may be null.
 */
package com.lorrero.dascom.lib_http.response.watch

/**
 * @Description:
 *    手表表盘信息 下发给手表
 */
data class DialDetail (
    var list1: List<ListBean>,
    var list2: List<ListBean>,
    var list3: List<ListBean>
) {
    data class ListBean (
        var id: Int,
        var img: String,
        var isuse: String?,
        var zip: String?
    )
}
