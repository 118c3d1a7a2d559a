/*
 * Response of selectable targets, each with a mutable isChecked flag defaulting to false.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

data class SportEntriesSelTargetResponse(val list:List<EntriesTarget>,val statusindex:Int){
    data class EntriesTarget(val tid:String,val tname:String,var isChecked:Boolean = false)
}
