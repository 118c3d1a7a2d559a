/*
 * Mutable record of five String fields, the same names Mdata declares minus getcond and isget.
 */
package com.lorrero.dascom.lib_http.response.mine

data class OtherM(
    var desc: String,
    var gettime: String,
    var lname: String,
    var mid: String,
    var picurl: String
)
