package com.lorrero.dascom.lib_http.response.sport_entries

/**
 * 活动纪念品
 */
data class SportActibeKeepsakeBean(val img:String,val pid: String,val number: Int,val pname:String,val price:String)
