/*
 * Plain data holder pairing an integer id with a name.
 */
package com.lorrero.dascom.module_health.version1.entity

data class CardItem(
    var id: Int,
    var name:String
)
