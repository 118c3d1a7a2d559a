/*
 * Empty class body, so instances hold no values and add no behaviour.
 */
package com.lorrero.dascom.lib_http.response;

public class SetBloodSugarTagResponse {
}
