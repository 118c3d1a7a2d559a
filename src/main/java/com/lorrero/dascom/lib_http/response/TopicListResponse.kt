/*
 * Wraps a list of OneTopicResponse items under the property res.
 */
package com.lorrero.dascom.lib_http.response

/**
 * res is nullable, so callers must handle null separately from an empty list.
 */
data class TopicListResponse(
    val res: List<OneTopicResponse>?
)
