/*
 * Holds a height reading and its record time as strings; viewType defaults to 0.
 */
package com.lorrero.dascom.lib_http.response.device

data class HeightInfo (
    var height: String,
    var recordtime:String,
    var viewType:Int = 0
)
