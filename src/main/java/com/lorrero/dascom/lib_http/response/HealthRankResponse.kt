/*
 * Plain holder of three Int fields, each zero until set.
 */
package com.lorrero.dascom.lib_http.response

//是否打开了通信以及是否已读
class HealthRankResponse {
    var isOpen: Int = 0
    var isread: Int = 0
    var isrank: Int = 0
}
