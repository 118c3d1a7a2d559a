/*
 * Immutable holder pairing a title, gid and sid with a List of list entries.
 */
package com.lorrero.dascom.lib_http.response

data class Article(
    val gid: String,
    val list: List<list>,
    val sid: String,
    val title: String
)
