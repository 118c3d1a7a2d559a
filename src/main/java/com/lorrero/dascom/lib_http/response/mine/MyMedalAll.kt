/*
 * Models named medal groups, each listing its medal entries.
 */
package com.lorrero.dascom.lib_http.response.mine

data class MyMedalAll(
    var medal: List<Medal>
) {
    data class Medal(
        var mdata: List<Mdata>,
        var name:String
    )

    /**
     * One medal entry; every field, picture details included, is a string.
     */
    data class Mdata(
        var lname: String,
        var mid: String,
        var name: String,
        var pictype: String,
        var picurl: String
    )
}
