/*
 * Wraps one non-null String field, dissolu, in a mutable data class.
 */
package com.lorrero.dascom.lib_http.response.compete

data class DissoluGroup(var dissolu: String)
