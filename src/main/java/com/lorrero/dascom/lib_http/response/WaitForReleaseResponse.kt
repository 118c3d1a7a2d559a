/*
 * Immutable record of nine non-null String values, so any times, ids or lists stay unparsed text;
 * equality compares every field.
 */
package com.lorrero.dascom.lib_http.response

data class WaitForReleaseResponse(
    val id: String,
    val userid: String,
    val description: String,
    val releasetime: String,
    val picurl: String,
    val piclist: String,
    val auth: String,
    val rid: String,
    val rtype: String
)
