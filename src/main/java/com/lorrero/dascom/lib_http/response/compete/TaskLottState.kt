/*
 * Holds one non-null String, state, in a mutable data class.
 */
package com.lorrero.dascom.lib_http.response.compete

data class TaskLottState(
        var state: String
)
