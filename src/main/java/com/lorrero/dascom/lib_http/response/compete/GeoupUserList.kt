/*
 * Models a team's member list.
 */
package com.lorrero.dascom.lib_http.response.compete

/**
 * 团队中UserID 集合
 */
data class GeoupUserList(
    var arrList: List<ArrList>
) {
    /**
     * One member entry; all three fields are non-null.
     */
    data class ArrList(
        var logo: String,
        var nickname: String,
        var userid: String
    )
}
