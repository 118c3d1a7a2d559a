/*
 * Data classes model one activity detail response: the top-level class holds scalar fields next to
 * nested objects and lists, and each nested type describes one sub-section of that response. They
 * only carry values, so the generated equals, hashCode and copy cover every constructor property.
 */
package com.lorrero.dascom.lib_http.response

import java.util.ArrayList

/**
 * tasklist is the only top-level var, so it alone can be reassigned after construction; starttime,
 * endtime and begintime are Long while activetime stays a String.
 */
data class ActiveInfoDetails(
    val activeimg: String,
    val activename: String,
    val version: String,
    val isvictory: String,
    val ucavatar: String,
    val section: String,
    val starttime:Long,
    val endtime:Long,
    //活动开始时间
    val begintime:Long,
    val activetime: String,
    val advacelist: List<Advacelist>,
    val article: List<Article>,
    val info: Info,
    val lottery: Lottery,
    val photowall: List<Photowall>,
    val userrank: Userrank,
    val votelist: List<Votelist>,
    var tasklist: Tasklist ,
        val pkuser: Pkuser,
    val grouplist:Grouplist,
    val groupurl: String
) {
    /**
     * Both properties are var, so the tasks and their heading can be replaced in place.
     */
    data class Tasklist(
        var task: List<Task>,
        var taskname: String
    ) {
        data class Task(
            var taskname: String,
            var time: String,
            var typename: String,
            var img: String
        )
    }

    data class Lottery(
        val title: String,
        val lottlist: List<Lottlist>
    )

    /**
     * Declared beside Lottery rather than inside it; Lottery.lottlist holds these entries.
     */
    data class Lottlist(
        val activeid: String,
        val imgurl: String,
        val pointid: String,
        val status: String,
        val name: String,
        val timestamp: String,
        val url: String
    )

    /**
     * ranklist uses the mutable java.util.ArrayList type, unlike the read-only List used
     * elsewhere, so entries can be added or removed in place.
     */
    data class Userrank(
        val ranklist: ArrayList<Ranklist>,
        var rankname: String
    ) {
        /**
         * rank is the only Int here; stepnumber and uftargnum stay String.
         */
        data class Ranklist(
            val avatar: String,
            val nickname: String,
            val rank: Int,
            val stepnumber: String,
            val timestamp: String,
            val uftargnum: String
        )
    }
    /**
     * Inside this class the name Grouplist resolves to the nested type below, so grouplist holds
     * those entries and not further copies of this wrapper.
     */
    data class Grouplist(
        val title: String,
        val grouplist: List<Grouplist>
    ) {
        /**
         * Implements java.io.Serializable, so a single group can be written through Java
         * serialization; the outer wrapper cannot.
         */
        data class Grouplist(
            val activeid: String,
            val groupid: String,
            val groupname: String,
            val logo:String,
            val description:String,
            val style:String,
            val islastLevel:String
        ) : java.io.Serializable
    }
}
