/*
 * Holds one post entry as an immutable data class in which every field, including counts and
 * flags, is a non-null String.
 */
package com.lorrero.dascom.lib_http.response

/**
 * Counts such as praisecount are text, so they must be parsed before any arithmetic.
 */
data class Res(
    val indexid:String,
    val blogid:String,
    val userid:String,
    val apptype:String,
    val ucavatar:String,
    val username:String,
    val username2:String,
    val type:String,
    val title:String,  //  发帖内容标题
    val timestamp:String,
    val content:String,
    val imgurl:String,
    val praisecount:String, //点赞人数

    val reblogcount:String,
    val comment:String,

    val linkurl:String,
    val ispraise:String,
    val Aarticletitle:String, //资讯标题
    val Aarticleimg:String, //资讯图片
    val iscollect:String //是否收藏

)
