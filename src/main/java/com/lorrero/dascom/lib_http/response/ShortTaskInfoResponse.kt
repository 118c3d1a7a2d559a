/*
 * Holds one task record as a flat set of values: twenty-eight text fields and one integer, zscore.
 */
package com.lorrero.dascom.lib_http.response

/**
 * Every property is a non-null var without a default, so each value must be given at construction
 * and any may be reassigned later; equals, hashCode, copy and toString cover all of them.
 */
data class ShortTaskInfoResponse(
        var belongid: String,  
        var closetime: String, 
        var condetail: String,
        var conditional: String,
        var description: String,
        var endtime: String,
        var f_endtime: String,
        var f_starttime: String,
        var gaintype: String, 
        var gettime: String,
        var grantcontent: String, 
        var grantstate: String,
        var granttype: String,
        var jiangli: String,
        var rate: String,
        var rewardtype: String,
        var score: String,
        var smsflag: String, 
        var starttasktime: String, 
        var starttime: String,
        var taskcontent: String,
        var taskid: String,
        var taskname: String,
        var taskstate: String,
        var timestamp: String,
        var typeid: String,
        var usernum: String,
        var wxnotice: String,
        var zscore: Int
)
