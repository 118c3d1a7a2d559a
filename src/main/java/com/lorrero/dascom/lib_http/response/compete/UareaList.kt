/*
 * Groups three non-null Strings, areaId, areaImg and listImg, in one mutable data class.
 */
package com.lorrero.dascom.lib_http.response.compete

data class UareaList (
    var areaId : String,
    var areaImg: String,
    var listImg : String
)
