/*
 * Holds one value as text, together with its unit and description.
 */
package com.lorrero.dascom.lib_http.response.compete

data class ProgressBean(
    val `Unit`: String,
    val data: String,
    val desc: String
)
