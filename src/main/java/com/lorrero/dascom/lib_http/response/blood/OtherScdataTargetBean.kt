/*
 * Holds one named target reading; only its value can change or be null.
 */
package com.lorrero.dascom.lib_http.response.blood

data class OtherScdataTargetBean (
    val id: String,
    val maxnum: String,
    val minnum: String,
    val name: String,
    val state:Int,
    val unit: String,
    var value: String?
)
