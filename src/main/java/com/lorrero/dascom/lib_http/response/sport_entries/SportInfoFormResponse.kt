/*
 * Nested data classes that group an address, group, reward and user info under one form response
 * object. Only reConfirm, isShare and addressId are declared var, so those three can be reassigned
 * after construction while every other field stays fixed.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

data class SportInfoFormResponse(
        val address: Address,
        val group: Group,
        val reward: Reward,
        val targetname: String,
        val userinfo: Userinfo,
        val isAllVirtual: Int,
        var reConfirm: String,
        var isShare: Int
) {
    data class Address(
        val addressContent: String,
        var addressId: String,
        val addressName: String,
        val addressTel: String,
        val city: String,
        val prefix: String,
        val province: String
    )

    data class Group(
        val isexam: Int,
        val name: String
    )

    /**
     * goods is nullable, so callers must handle null as well as an empty list, and package needs
     * backticks because it is a Kotlin keyword.
     */
    data class Reward(
            val goods: List<Good>?,
            val `package`: String,
            val price: String,
            val isfree: String,
            val coinprice: Int,
            val coinnum: Int) {
        data class Good(
                val id: String,
                val pic: String,
                val sid: Int,
                val tdesc: String,
                val title: String
        )
    }

    data class Userinfo(
            val info: String,
            val purpose: String
    )
}
