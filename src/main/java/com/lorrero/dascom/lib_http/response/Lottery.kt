/*
 * Immutable holder of seven string fields, with generated equality, copy and toString.
 */
package com.lorrero.dascom.lib_http.response

data class Lottery(
    val activeid: String,
    val imgurl: String,
    val pointid: String,
    val status: String,
    val name: String,
    val timestamp: String,
    val url: String
)
