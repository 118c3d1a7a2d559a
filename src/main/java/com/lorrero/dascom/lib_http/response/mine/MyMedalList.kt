/*
 * Data holders for a medal summary: string counts and a percentage, growth and other medal groups
 * that each wrap Mdata lists, plus a flat card list.
 */
package com.lorrero.dascom.lib_http.response.mine

import java.util.ArrayList

/**
 * The count and percent fields are Strings, so callers must convert them before doing any
 * arithmetic.
 */
data class MyMedalList(
    /**
     * 成长型勋章
     */
    var growupM:MutableList<GrowupM>,
    var medalNum:String,
    var cardNum:String,
    /**
     * 其他勋章
     */
    var otherM:MutableList<OtherM>,
    var cardM:MutableList<CardM>,
    var percent:String
){

    /**
     * Only this group carries a type, which distinguishes it from OtherM.
     */
    data class GrowupM(
        /**
         * mdata	Array<Mdata>	成长型勋章
         * name	String	勋章分类名
         * type	String	勋章编号
         */
        var mdata:ArrayList<Mdata>,
        var name:String,
        var type:String
    )

    data class OtherM(
        /**
         * mdata	Array<Mdata>	勋章列表
         * name	String	勋章分类名
         */
        var mdata:ArrayList<Mdata>,
        var name:String
    )

    /**
     * Status flags are the strings "1" and "0", not booleans, so compare them as text;
     * active_medal, bmid and bmurl may be null.
     */
    data class Mdata(
        /**
         * 1=点亮 0＝熄灭
         */
        var active_medal :String?,
        var bmid:String?,
        var desc:String,
        var getcond:String,
        var gettime:String,
        /**
         * isget:{获得勋章的情况，1:已获得，0:未获得}
         */
        var isget:String,
        var lname:String,
        var mid:String,
        var picurl:String,
        var bmurl:String?
    )

    /**
     * Cards have no Mdata list and no obtained flag.
     */
    data class CardM(
        var mid:String,
        var lname:String,
        var picurl:String,
        var imgname:String,
        var pictype:String
    )
}
