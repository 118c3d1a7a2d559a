/*
 * Plain data holder for a response made of seven string fields and a list of nested lottery
 * entries. Every field is a var, so an instance can be changed after it is constructed.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

import java.util.ArrayList

data class PersonSignDetail(var remainTime: String,
                            var ruletype: String,
                            var ruleval: String,
                            var status: String,
                            var targetval: String,
                            var targetype: String,
                            var themepic: String,
                            var lottery: ArrayList<lotteryBean>){
    /**
     * Nested data class, referenced as PersonSignDetail.lotteryBean, holding seven string fields
     * for each entry.
     */
    data class lotteryBean(var activeid: String,
                           var imgurl: String,
                           var name: String,
                           var pointid: String,
                           var status: String,
                           var timestamp: String,
                           var url: String)
}
