package com.lorrero.dascom.lib_http.response.mine

/**
 * The three desc lists are independent string lists; prestige holds one entry per level, and info
 * describes the current user's standing.
 */
data class ExperPresInfo(
    var desc: List<String>,
    var desc1: List<String>,
    var desc2: List<String>,
    var prestige: List<Prestige>,
    var info: Info
) {
    /**
     * An empty iscard means the level grants no card reward.
     */
    data class Prestige(
        var level: String,       //功能说明 等级
        var lname: String,       //功能说明 等级名称
        var lval: String,        //功能说明 等级阀值
        var iscard: String,       //功能说明 当前等级所获得的卡ID，为空则表示无卡片奖励
        var levelimg: String,         // 等级模版 111不亮 ，222 亮  333最亮
        var leveltext: String,         //等级显示颜色区分
        var endtime: String,         //卡到期时间
        var levellog: String,         //说明 区分健步星级
        var popup: String,         //说明 区分健步星级 弹框信息
        var textcolor: String         //说明 区分健步星级 颜色
    )
}
