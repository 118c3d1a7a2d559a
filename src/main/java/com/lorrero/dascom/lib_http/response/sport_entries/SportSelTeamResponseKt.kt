/*
 * Holds a team-selection reply that Gson builds from JSON, as the SerializedName import shows.
 * Top-level status and unit integers sit beside an optional invitation and an optional collection
 * of grouped entries, each group a list of Symbol records. Data only flows from JSON into these
 * objects, and each Symbol's check flag is the only field that can change afterwards.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

import com.google.gson.annotations.SerializedName

data class SportSelTeamResponseKt(
        val invitation: Invitation?,
        val statusindex: Int,
        val createunit: Int,
        val arrList: ListBean?,
        val selectunit: Int,
        val unitlevel: Int,
        val isunitlevel: String,
        val grouptext:String?
){
        // Groups keyed by initial letter; the property names are the JSON keys
        data class ListBean(
                val A: List<Symbol>,
                val B: List<Symbol>,
                val C: List<Symbol>,
                val D: List<Symbol>,
                val E: List<Symbol>,
                val F: List<Symbol>,
                val G: List<Symbol>,
                val H: List<Symbol>,
                val I: List<Symbol>,
                val J: List<Symbol>,
                val K: List<Symbol>,
                val L: List<Symbol>,
                val M: List<Symbol>,
                val N: List<Symbol>,
                val O: List<Symbol>,
                val P: List<Symbol>,
                val Q: List<Symbol>,
                val R: List<Symbol>,
                val S: List<Symbol>,
                val T: List<Symbol>,
                val U: List<Symbol>,
                val V: List<Symbol>,
                val W: List<Symbol>,
                val X: List<Symbol>,
                val Y: List<Symbol>,
                val Z: List<Symbol>,
                @SerializedName("#") val special: List<Symbol>? = null) {
                /**
                 * Not a data class, so equality is by identity; isCheck is the one var, letting
                 * callers toggle an entry's checked state in place without copying the record.
                 */
                class Symbol(
                        var isCheck: Boolean,
                        val appnum: String,
                        val gid: Int,
                        val name: String,
                        val prentname: String,
                        val pyname: String,
                        val logo: String
                )
        }
    /**
     * Nullable in the parent, so a reply without an invitation yields null rather than an empty
     * Invitation.
     */
    data class Invitation(
            val concent: String,
            val gid: Int
    )
}
