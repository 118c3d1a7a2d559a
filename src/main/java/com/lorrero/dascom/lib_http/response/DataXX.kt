/*
 * Mutable holder of three strings: a name, its value and a desc.
 */
package com.lorrero.dascom.lib_http.response

data class DataXX (
    var name:String,
    var value:String,
    var desc:String
)
