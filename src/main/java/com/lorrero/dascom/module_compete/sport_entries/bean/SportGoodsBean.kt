/*
 * Immutable pair of a goods id and its type description text.
 */
package com.lorrero.dascom.module_compete.sport_entries.bean

data class SportGoodsBean(val goodsid: Int,val typedesc: String)
