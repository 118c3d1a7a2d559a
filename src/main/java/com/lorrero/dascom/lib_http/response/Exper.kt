/*
 * Mutable data class of six string fields, compared and copied by value.
 */
package com.lorrero.dascom.lib_http.response

data class Exper(
        var highvalue: String,
        var level: String,
        var lname: String,
        var lowvalue: String,
        var lpic: String,
        var lval: String
)
