/*
 * Describes one topic, made Serializable, whose equality and hash rest on id alone.
 */
package com.lorrero.dascom.lib_http.response

import java.io.Serializable

data class OneTopicResponse(
    var id: String?,
    val img: String?,
    val topicname: String?,
    val joinnum: String?,
    val watchnum: String?,
    val ishot: String?
):Serializable {
    /**
     * A null id hashes to 0, which matches equals treating two null ids as equal; topics with id
     * "7" but different names compare and hash equal.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Topics are equal when their ids match
    override fun equals(other: Any?): Boolean {
        if (other !is OneTopicResponse) return false
        return this.id.equals(other.id, ignoreCase = false)
    }

    override fun toString(): String {
        return "OneTopicResponse(id=$id, img=$img, topicname=$topicname, joinnum=$joinnum, watchnum=$watchnum, ishot=$ishot)"
    }
}
