/*
 * Declares CardOrder as an empty class with no fields or methods.
 */
package com.lorrero.dascom.lib_http.response.health

class CardOrder {
}
