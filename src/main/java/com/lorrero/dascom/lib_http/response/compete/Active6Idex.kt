/*
 * Plain mutable data classes holding a parsed response: Active6Idex bundles one ActTips, two entry
 * lists and a bmid string, with no behavior or call order.
 */
package com.lorrero.dascom.lib_http.response.compete

data class Active6Idex(
    var actTips: ActTips,
    var lgnrk: List<Lgnrk>,
    var rgnrk: List<Rgnrk>,
    var bmid: String
) {

    data class ActTips(
        var desc1: String,
        var desc2: String,
        var type: String
    )
    /**
     * Lgnrk and Rgnrk declare the same twelve fields, but as separate types one can't stand in for
     * the other; only the last three URLs may be null.
     */
    data class Lgnrk(
        var icon: String,
        var id: String,
        var name: String,
        var url: String,
        var vals: String,
        var sid: String,
        var gid: String,
        var showtip: String,
        var lastpid: String,
        var wsjdurl: String?,
        var lotturl: String?,
        var rankurl: String?
    )

    data class Rgnrk(
        var icon: String,
        var id: String,
        var name: String,
        var url: String,
        var vals: String,
        var sid: String,
        var gid: String,
        var showtip: String,
        var lastpid: String,
        var wsjdurl: String?,
        var lotturl: String?,
        var rankurl: String?
    )


    /**
     * Same fields as Lgnrk, yet only id is non-null; no Active6Idex property uses Gnrk.
     */
    data class Gnrk(
        var icon: String?,
        var id: String,
        var name: String?,
        var vals: String?,
        var sid: String?,
        var gid: String?,
        var showtip: String?,
        var lastpid: String?,
        var url: String?,
        var wsjdurl: String?,
        var lotturl: String?,
        var rankurl: String?,
    )

}
