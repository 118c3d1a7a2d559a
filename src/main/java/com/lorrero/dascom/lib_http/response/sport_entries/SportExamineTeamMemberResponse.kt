/*
 * Carries a member list, three integer flags and a string list.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

data class SportExamineTeamMemberResponse(
    val arrList: List<Arr>,
    val isinit: Int,
    val isMagGroup: Int,
    val isquitGroup: Int,
    val jurisdiction: List<String>
) {
    /**
     * Per-member entry; userid and isleader are reassignable vars.
     */
    data class Arr(
        val logo: String,
        val nickname: String,
        var userid: String,
        var isleader: Int
    )
}
