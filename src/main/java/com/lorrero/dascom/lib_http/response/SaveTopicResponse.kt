/*
 * Carries a topic id and image, either of which may be null.
 */
package com.lorrero.dascom.lib_http.response

data class SaveTopicResponse(
    val topicid: String?,   //话题id
    val img: String?       //话题对应的图片
)
