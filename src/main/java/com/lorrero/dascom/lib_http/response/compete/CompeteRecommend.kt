/*
 * Pairs a recommendAct list with a recommendLabel list of id/name entries.
 */
package com.lorrero.dascom.lib_http.response.compete

data class CompeteRecommend(var recommendAct: List<RecommendAct>,
                            var recommendLabel: List<RecommendLabel>) {
    /**
     * Every field is nullable, unlike the outer lists, so any of them may be null.
     */
    data class RecommendAct(var aid: String?, var endtime: String?, var isSignup: String?, var name: String?, var pic: String?, var shareLogo: String?, var starttime: String?, var title: String?, var type: String?, var url: String?, var votetype: String?)

    data class RecommendLabel(var id: String?, var name: String?)
}
