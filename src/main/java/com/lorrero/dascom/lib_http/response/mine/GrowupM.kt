/*
 * Mutable record grouping a name and type with an ArrayList of Mdata entries.
 */
package com.lorrero.dascom.lib_http.response.mine

import java.util.ArrayList

data class GrowupM(
    var mdata: ArrayList<Mdata>,
    var name: String,
    var type: String
)
