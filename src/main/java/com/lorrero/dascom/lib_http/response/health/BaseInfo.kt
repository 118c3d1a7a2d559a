/*
 * Models a response with an optional ad list, interval and ad strings, a new-step flag and nested
 * user info; every top-level field except isNewStep is nullable.
 */
package com.lorrero.dascom.lib_http.response.health

data class BaseInfo(
    var adList: List<AdList>?,
    var advace3: String?,
    var interval: String?,
    var isNewStep: Int,
    var orderAd: String?,
    var userInfo: UserInfo?
) {
    data class AdList(
        var shareImg: String?,
        var shareInfo: String?,
        var shareUrl: String?,
        var accessUrl: String?,
        var address: String?,
        var goodsId: String?,
        var isShare: String?,
        var jumpType: String?,
        var operateId: String?,
        var title: String?,
        var url: String?
    )

    /**
     * Unlike the data classes, UserInfo is a plain class whose fields start non-null.
     */
    class UserInfo {
        var cfFinishTotal: Int = 0
        var cfTaskTotal: Int = 0
        var calorie: String = ""
        var stepNumber: String = ""
        var walkDate: String = ""
        var walkDistance: String = ""
        /**
         * Defaults to two comma-separated zeros.
         */
        var zmFlag: String = "0,0"
        var zmRule: String = ""

        /**
         * These two default to "0", not empty like the other text fields.
         */
        var convertStepNumber: String = "0"
        var convertCalorie: String = "0"

    }
}
