/*
 * Pairs a medal name with its picture URL text as a value object.
 */
package com.lorrero.dascom.lib_http.response

data class Medal (var name: String,
                  var picurl: String

)
{

}
