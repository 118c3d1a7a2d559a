/*
 * Wraps one mutable string, temp, with data-class equality and copy.
 */
package com.lorrero.dascom.lib_http.response.community

data class AddsignImg(var temp:String)
