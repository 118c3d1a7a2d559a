/*
 * Pairs an invoice name string with its integer id.
 */
package com.lorrero.dascom.lib_http.response

data class SaveOrderInvoiceInfoResponse(
    val fpname : String,
    val fpid : Int
)
