/*
 * Wraps one mutable desc string in a data class with value equality.
 */
package com.lorrero.dascom.module_mine.entity

data class PopularityData(
    var desc:String
)
