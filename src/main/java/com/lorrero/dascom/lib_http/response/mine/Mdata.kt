/*
 * Mutable record of seven non-null String fields, with isget kept as text rather than Boolean.
 */
package com.lorrero.dascom.lib_http.response.mine

data class Mdata(
    var desc: String,
    var getcond: String,
    var gettime: String,
    var isget: String,
    var lname: String,
    var mid: String,
    var picurl: String
)
