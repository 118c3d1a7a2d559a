/*
 * Holds one address record as ten string fields, with equality, hashing and text form all built
 * from every field, so two records match only when each field matches exactly, case included.
 */
package com.lorrero.dascom.lib_http.response

data class MyLotteryAddressResponse(
    var address: String,
    var city: String,
    var default: String,
    var id: String,
    var lotteryid: String,
    var name: String,
    var prefix: String,
    var province: String,
    var telphone: String,
    var uid: String
) {
    /**
     * Checks fields in declaration order and stops at the first mismatch; the identity test lets a
     * record equal itself without comparing any strings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyLotteryAddressResponse) return false

        if (address != other.address) return false
        if (city != other.city) return false
        if (default != other.default) return false
        if (id != other.id) return false
        if (lotteryid != other.lotteryid) return false
        if (name != other.name) return false
        if (prefix != other.prefix) return false
        if (province != other.province) return false
        if (telphone != other.telphone) return false
        if (uid != other.uid) return false

        return true
    }

    /**
     * Folds each field into the hash with multiplier 31, in the order equals checks them; because
     * the fields are var, changing one after the record is put in a hash set or map leaves that
     * entry unfindable.
     */
    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + default.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + lotteryid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + prefix.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + telphone.hashCode()
        result = 31 * result + uid.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyLotteryAddressResponse(address=$address, city=$city, default=$default, id=$id, lotteryid=$lotteryid, name=$name, prefix=$prefix, province=$province, telphone=$telphone, uid=$uid)"
    }
}
