/*
 * Mutable holder pairing a list of DataXX entries with a Long recordTime.
 */
package com.lorrero.dascom.lib_http.response

data class DataX (
    var data : List<DataXX>,
    var recordTime : Long,
)
