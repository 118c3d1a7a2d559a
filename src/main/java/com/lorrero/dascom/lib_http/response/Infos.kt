/*
 * Holds one task record as mutable properties, nearly all text, with only ison kept as an Int;
 * implementing Serializable lets an instance be written through standard Java object
 * serialization.
 */
package com.lorrero.dascom.lib_http.response

import java.io.Serializable

/**
 * Every parameter is required and non-null, and none has a default value.
 */
data class Infos (var permitnum: String,
                  var answernum: String,
                  var closetime: String,
                  var completion: String,
                  var description: String,
                  var donedate: String,
                  var donenum: String,
                  var gettime: String,
                  var ison: Int,
                  var jiangli: String,
                  var rewardtype: String,
                  var starttasktime: String,
                  var starttime: String,
                  var state: String,
                  var status: String,
                  var taskid: String,
                  var taskname: String,
                  var typeid: String,
                  var questionnum:String
):Serializable{

}
