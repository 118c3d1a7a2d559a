/*
 * The body is empty: no state and no methods beyond those of Object.
 */
package com.lorrero.dascom.lib_http.response;

public class SetSugarMealTimeResponse {
}
