/*
 * Holds dlval, num, gnum and sid; here sid is an Int.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

data class SportSouvenirGoodsDetailResponse(
    val dlval: String,
    val num: String,
    val gnum: Int,
    val sid: Int
)
