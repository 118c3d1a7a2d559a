/*
 * Response model with the nearest-friend distance, kept as a String, and a Res list.
 */
package com.lorrero.dascom.lib_http.response

data class RelatedMeResponse(
    val maxnum: String, //离我最近的好友与我的距离
    val res: List<Res>
)
