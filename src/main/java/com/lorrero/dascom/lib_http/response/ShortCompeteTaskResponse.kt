/*
 * Holds a page number with an Infos list; all four fields are reassignable vars.
 */
package com.lorrero.dascom.lib_http.response

data class ShortCompeteTaskResponse (
    var activeid: String,
    var info: List<Infos>,
    var page: Int,
    var show_name: String
)
