/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.lorrero.dascom.lib_http.response;

public class AddDisclaimerDataResponse {
}
