/*
 * Immutable key and content string pair, with data-class equality and copying.
 */
package com.lorrero.dascom.module_compete.sport_entries.bean

data class SportInfoBean(val key: String,val content: String)
