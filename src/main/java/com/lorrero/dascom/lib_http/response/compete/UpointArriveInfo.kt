/*
 * Holds a parsed response about reaching a point: lottery awards, one popup's details and the
 * user's map entries, all kept as strings with no logic of their own.
 */
package com.lorrero.dascom.lib_http.response.compete

data class UpointArriveInfo(
    var imgeupdate: String ,
    var lotawards:  List<Lotaward> ,
    var renewal: String ,//是否更新U点
    var showPoint: ShowPoint,//抽奖信息详情
    var usermapinfo:  List<Usermapinfo>
) {

    /**
     * Coordinates and the remaining distance are strings and need converting before any
     * arithmetic.
     */
    data class Usermapinfo(
        var lastpointid: String,//用户上次过的站点ID

        var islock: String ,//站点是否被锁
        var logo: String ,
        var nextjuli: String ,//距离下个站点还剩多少里程
        var userx: String ,//用户x坐标
        var usery: String //用户y坐标
    )

    /**
     * A single object, unlike the two lists, filling one popup.
     */
    data class ShowPoint(
        var type: String,
        var pointname: String,
        var lotteryid: String,
        var imgurl: String,//弹框图片
        var awardname: String,//展示抽奖信息 抽奖名字
        var awardnum: String,//展示抽奖信息 抽奖获单位次数
        var awardtype: String,//展示抽奖信息 抽奖单位类型
        var lastpointid: String,
        var limittimes: String,
        var limittype: String
    )

    /**
     * Each award links to a point through pointid.
     */
    data class Lotaward(
        var lotstatus:String,
        var lotteryid: String,
        var loturl: String,
        var pointid: String,
        var type:String
    )
}
