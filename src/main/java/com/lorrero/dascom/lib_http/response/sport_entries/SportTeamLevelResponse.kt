/*
 * Holds group fields as Strings plus a mutable isSel flag with no default.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

data class SportTeamLevelResponse(
    val groupid: String,
    val groupname: String,
    val islevel: String,
    var isSel: Boolean
)
