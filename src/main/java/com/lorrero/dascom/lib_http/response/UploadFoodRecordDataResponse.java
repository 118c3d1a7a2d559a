/*
 * Empty response type with no fields; an instance carries nothing but its class.
 */
package com.lorrero.dascom.lib_http.response;

public class UploadFoodRecordDataResponse {
}
