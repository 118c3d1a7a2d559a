/*
 * Holds a list of DataX items together with three Int counters, and compares and hashes over all
 * four fields.
 */
package com.lorrero.dascom.lib_http.response

data class OtherHealthInfoBean(
    var dataList: List<DataX>,
    var page: Int,
    var perPage: Int,
    var total: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherHealthInfoBean) return false

        // List equality compares elements pairwise in order, so the same items in a different
        // order, or a difference in page alone, make two instances unequal.
        if (dataList != other.dataList) return false
        if (page != other.page) return false
        if (perPage != other.perPage) return false
        if (total != other.total) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dataList.hashCode()
        result = 31 * result + page
        result = 31 * result + perPage
        result = 31 * result + total
        return result
    }

    override fun toString(): String {
        return "OtherHealthInfoBean(dataList=$dataList, page=$page, perPage=$perPage, total=$total)"
    }
}
