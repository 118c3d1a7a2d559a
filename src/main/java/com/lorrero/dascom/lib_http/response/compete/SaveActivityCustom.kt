/*
 * Carries sixteen mutable, nullable String fields, so any of them may be null and callers must
 * check before using it.
 */
package com.lorrero.dascom.lib_http.response.compete

/**
 * The generated equals, hashCode and copy cover all sixteen fields.
 */
data class SaveActivityCustom (
    var activename: String?,
    var addservice: String?,
    var begintime: String?,
    var company: String?,
    var concent: String?,
    var endtime: String?,
    var explain: String?,
    var id: String?,
    var name: String?,
    var phone: String?,
    var ruleid: String?,
    var scale: String?,
    var status: String?,
    var timestamp: String?,
    var unitregion: String?,
    var userid: String?
)
