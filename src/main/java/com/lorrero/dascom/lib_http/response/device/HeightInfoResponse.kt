/*
 * Carries four non-null string fields of a reply: commond, resultCode, sequenceID and
 * serverversion.
 */
package com.lorrero.dascom.lib_http.response.device

data class HeightInfoResponse (
    var commond: String,
    var resultCode: String,
    var sequenceID: String,
    var serverversion: String
)
