/*
 * Holds a login response's count and time, both kept as strings.
 */
package com.lorrero.dascom.lib_http.response.login

data class LoginUserNumber(
    var Count: String,
    var Time:String
)
