/*
 * Models one user's sport entry reply as immutable data: a group, optional orders that each list
 * goods, and optional sign-up entries.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

/**
 * Only order and signupinfo may be null, so callers must handle their absence; isfree, isjoin and
 * Group's isexam stay raw integers with no meaning given here.
 */
data class SportMyInfoResponse(
    val group: Group,
    val order: List<Order>?,
    val target: String,
    val isfree: Int,
    val isjoin: Int,
    val userinfo: String,
    val signuptime: String,
    val statistics: String,
    val signupinfo: List<SignUpInfo>?
) {
    data class Group(
        val groupid: String,
        val groupname: String,
        val isexam: Int
    )
    data class Order(
        val goods: List<Good>,
        val name: String
    ) {
        data class Good(
            val gid: String,
            val pic: String,
            val title: String,
            val typedesc: String
        )
    }
    data class SignUpInfo(
        val name: String,
        val content: String
    )
}
