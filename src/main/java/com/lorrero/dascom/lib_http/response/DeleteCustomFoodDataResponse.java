/*
 * Declares no members, so an instance holds no data beyond its type.
 */
package com.lorrero.dascom.lib_http.response;

public class DeleteCustomFoodDataResponse {
}
