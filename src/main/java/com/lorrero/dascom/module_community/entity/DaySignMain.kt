package com.lorrero.dascom.module_community.entity

/**
 * One switch under the check-in share card: its label, its icon and whether its stat is shown.
 */
data class DaySignMain(var desc: String, var idResource: Int, var isShow: Boolean)
