/*
 * Wraps a single non-null String, res, in a mutable data class.
 */
package com.lorrero.dascom.lib_http.response.compete

data class SaveNewArea (
    var res: String
)
