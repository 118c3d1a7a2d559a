/*
 * Holds one entry of seven string fields, with equality, hashing and text form covering all of
 * them.
 */
package com.lorrero.dascom.lib_http.response

data class PK(
    val id: String,
    val nickname: String,
    val state: String,
    val stepnumber: String,
    val timestamp: String,
    val userid: String,
    val ucavatar: String
) {
    /**
     * All fields are strings, so stepnumber and timestamp compare as text: "05" and "5" differ
     * even though they read as the same number.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PK) return false

        if (id != other.id) return false
        if (nickname != other.nickname) return false
        if (state != other.state) return false
        if (stepnumber != other.stepnumber) return false
        if (timestamp != other.timestamp) return false
        if (userid != other.userid) return false
        if (ucavatar != other.ucavatar) return false

        return true
    }

    /**
     * Combines the seven string hashes with multiplier 31 in the order equals checks them, so
     * equal entries always hash equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + stepnumber.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + userid.hashCode()
        result = 31 * result + ucavatar.hashCode()
        return result
    }

    override fun toString(): String {
        return "PK(id=$id, nickname=$nickname, state=$state, stepnumber=$stepnumber, timestamp=$timestamp, userid=$userid, ucavatar=$ucavatar)"
    }
}
