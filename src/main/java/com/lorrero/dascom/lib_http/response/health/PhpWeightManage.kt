/*
 * Defines a nested tree of data holders rooted at PhpWeightManage, whose single res field holds
 * four sections: day plans, blog posts, modular course data and articles. Each section pairs its
 * entries with ltitle and stitle strings. Entries nest further into comments, replies, praise,
 * topics, labels and relations. There is no method logic here: equality, hashCode, toString and
 * copy are generated from the constructor properties. Nullable properties mark the parts a caller
 * must check before use.
 */
package com.lorrero.dascom.lib_http.response.health

data class PhpWeightManage(
    val res: Res
) {
    /**
     * blogres and rticle are nullable while DayPlans and modularData are not, so only the first
     * two can be absent; read them with safe calls.
     */
    data class Res(
        val DayPlans: DayPlans,
        val blogres: Blogres?,
        val modularData: ModularData,
        val rticle: Rticle?
    )

    /**
     * daydata and plans are both var and nullable, so this section can be cleared or replaced in
     * place after construction.
     */
    data class DayPlans(
        var daydata: Daydata?,
        val ltitle: String,
        var plans: List<Plan>?,
        val stitle: String
    )

    data class Daydata(
        val conduct: String,
        val taskData: List<TaskData>
    )

    /**
     * progress is typed String, not a number, so arithmetic on it needs a parse that can fail on
     * non-numeric text.
     */
    data class TaskData(
            val videoId: String,
            val campid: String,
            val videoName: String,
            val progress: String,
            val conduct: String,
            val type: String,
            val imgUrl: String
    )


    data class Plan(
        val campid: String,
        val campname: String,
        val campdesc: String,
        val tips: String,
        val programmeId: String,
        val status: String,
        val canAdd: String,
        val url: String,
        val type: String,
        val imgUrl: String
    )

    /**
     * data is nullable here, as in Rticle, whereas ModularData.data is a non-null list.
     */
    data class Blogres(
            val data: List<Data>?,
            val ltitle: String,
            val stitle: String
    )

    data class ModularData(
            val data: List<DataX>,
            val ltitle: String,
            val stitle: String
    )


    data class Rticle(
            val data: List<DataXX>?,
            val ltitle: String,
            val stitle: String
    )

    /**
     * Comments is a per-post list, and each CommentsBean carries its own reply and praise lists.
     */
    data class Data(
            val Contenturl: String,
            val acttime: String,
            val apptype: String,
            val bigimage: List<String>,
            val blogcircleid: String,
            val content: String,
            val id: String,
            val image: List<String>,
            val iscollect: Int,
            val nickname: String,
            val oneself: Int,
            val relation: Relation,
            val tabletype: String,
            val topic: List<Topic>,
            val ucavatar: String,
            val userid: String,
            val userstate: Int,
            val usertype: Int,
            val Comments: List<CommentsBean>,
            val label: Label
    )


    data class DataX(
            val courseid: String,
            val courselevel: String,
            val coursenum: Int,
            val imgUrl: String
    )

    data class DataXX(
            val aid: String,
            val description: String,
            val fid: String,
            val lable: String,
            val hits: String,
            val picurl: String,
            val posttime: String,
            val title: String,
            val toptime: String,
            val url: String,
            val smalltitle: String
    )
    data class Relation(
            val rway: String,
            val rtype: String,
            val rtitle: String,
            val rid: String,
            val rimg: String,
            val rlink: String
    )

    data class Topic(
            val topicname: String
    )

    /**
     * Every property is var, as in ReblogBean, and the generated hashCode reads them, so mutating
     * an instance held in a hash-based collection changes its hash.
     */
    data class PraiseBean(
            var nickname: String,
            var ucavatar: String,
            var userid: String
    )

    data class Label(
            val level: String,
            val prestige: String,
            val leader: String
    )

    data class ReblogBean(
            var commentid: String,
            var content: String,
            var edittime: String,
            var image: List<String>,
            var nickname: String,
            var tonickname: String,
            var touserid: String,
            var ucavatar: String,
            var userid: String,
            var ishide: String
    )

    /**
     * praisecount is a String stored beside the praise list, and nothing here keeps the two in
     * agreement.
     */
    data class CommentsBean(
            val reblog: List<ReblogBean>,
            val praisecount: String,
            val ispraise: String,
            val praise: List<PraiseBean>
    )
}
