/*
 * Pairs two non-null Strings, orderAd and interval; interval is kept as text, not a number.
 */
package com.lorrero.dascom.lib_http.response.compete

data class ShowActiveAdvace3(
        var orderAd: String,
        var interval : String
)
