/*
 * Holds one subtitle: the sender's userid and the text shown.
 */
package com.lorrero.dascom.lib_base.widget

class SubtitleInfo(
    var userid:String,
    var content: String
)
