/*
 * Immutable data class of six strings, with generated equality and copy.
 */
package com.lorrero.dascom.lib_http.response

data class Info(
        val aid: String,
        val activelink: String,
        val state: String,
        val moretime: String,
        val userbfb: String,
        val usertjd: String
)
