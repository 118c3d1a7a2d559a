/*
 * Holds ten mutable non-null strings; fields like stepnumber and regdays stay unparsed text too.
 */
package com.lorrero.dascom.lib_http.response.community

data class GetDailySign(
   var continuousmillion:String,
   var copy:String,
   var date:String,
   var imgurl:String,
   var millionstepday:String,
   var nickname:String,
   var regdays:String,
   var solar:String,
   var stepnumber:String,
   var ucavatar:String
)
