/*
 * Data class bundling three integer fields; equality and copy cover all three.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

data class SportFlagResponse(
    val isflag: Int,
    val groupid: Int,
    val statusindex: Int
)
