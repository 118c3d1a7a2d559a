/*
 * Response model pairing an activity name with its list of PK entries.
 */
package com.lorrero.dascom.lib_http.response

data class Pkuser(
    val pkname: String, //活动名称(pk名称)
    val pk: List<PK>
)
