/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.lorrero.dascom.lib_http.response.compete;

public class SelectActiveUserResponse {
}
