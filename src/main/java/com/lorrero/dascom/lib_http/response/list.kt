/*
 * Immutable record of seven non-null String values; its generated equality and copy use every
 * field.
 */
package com.lorrero.dascom.lib_http.response

data class list(
    val aid: String,
    val ispic: String,
    val picurl: String,
    val posttime: String,
    val title: String,
    val toptime: String,
    val url: String
)
