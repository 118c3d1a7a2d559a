/*
 * Pairs imgurl and nickname strings in one entry that never changes.
 */
package com.lorrero.dascom.lib_http.response.community

data class DailySignImgList(
 val imgurl:String,
 val nickname:String
)
