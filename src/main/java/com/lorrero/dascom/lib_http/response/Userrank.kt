/*
 * Immutable record pairing an Int rank with five non-null String fields.
 */
package com.lorrero.dascom.lib_http.response

data class Userrank(
    val avatar: String,
    val nickname: String,
    val rank: Int,
    val stepnumber: String,
    val timestamp: String,
    val uftargnum: String
)
