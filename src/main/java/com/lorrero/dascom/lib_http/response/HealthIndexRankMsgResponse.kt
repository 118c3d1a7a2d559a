/*
 * Immutable message model with a hand-written toString that replaces the one Kotlin generates.
 */
package com.lorrero.dascom.lib_http.response

//接受新消息提示model
data class HealthIndexRankMsgResponse(
        val healthnum: String,
        val onelogo: String,
        val onename: String,
        val rank: String,
        val time: String,
        val walkdate: String,
        val type: Int,
        val userid: String
) {
    /**
     * Output quotes every string value, prints the Int type bare, and leaves out walkdate.
     */
    override fun toString(): String {
        return "HealthIndexRankMsgResponse(healthnum='$healthnum', onelogo='$onelogo', onename='$onename', rank='$rank', time='$time', type=$type, userid='$userid')"
    }
}
