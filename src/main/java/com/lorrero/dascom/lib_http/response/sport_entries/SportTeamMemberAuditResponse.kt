/*
 * Wraps a list of entries, each with an apply id, logo, nickname, mutable user id and a mutable
 * isChecked flag that starts false.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

data class SportTeamMemberAuditResponse(
    val arrList: List<Arr>,
) {
    data class Arr(
        val applyid: String,
        val logo: String,
        val nickname: String,
        var userid: String,
        var isChecked:Boolean = false,
    )
}
