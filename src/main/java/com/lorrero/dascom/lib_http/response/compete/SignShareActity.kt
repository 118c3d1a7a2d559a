/*
 * Declares an empty class that is not a data class, so instances carry no values and compare by
 * identity.
 */
package com.lorrero.dascom.lib_http.response.compete

class SignShareActity
