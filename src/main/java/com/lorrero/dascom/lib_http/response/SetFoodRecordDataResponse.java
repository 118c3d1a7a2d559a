/*
 * No fields or methods are declared, so instances are stateless.
 */
package com.lorrero.dascom.lib_http.response;

public class SetFoodRecordDataResponse {
}
