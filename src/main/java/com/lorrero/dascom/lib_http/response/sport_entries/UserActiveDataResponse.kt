/*
 * Holds a user's activity task data as string fields plus a list of per-date walk records, with no
 * logic of its own.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

data class UserActiveDataResponse(
    var completeDays: String,
    var completeFlag: String,
    //距离下一个周期倒计时,单位秒
    var countdownSecond: String,
    //任务描述
    var content: String,
    //会员签名
    var signId: String,
    //任务起止时间
    var statTime: String,
    //步长（米）
    var stepDistances: String,
    //所需步数
    var stepNumbers: String,
    //用户ID
    var userId: String,
    var hdBegin: String,
    var hdEnd: String,
    var walkDates: List<WalkDate>
) {
    /**
     * One walk record per date, with separate right and left string values.
     */
    data class WalkDate(
        var right: String,
        var left: String,
        var walkDate: String
    )
}
