/*
 * Immutable record of eight non-null String values; its generated equals, hashCode and copy use
 * every field.
 */
package com.lorrero.dascom.lib_http.response

data class Votelist(
    val imgurl: String,
    val name: String,
    val shareLogo: String,
    val timestamp: String,
    val url: String,
    val voteid: String,
    val votelogo: String,
    val votetype: String
)
