package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.healthManagerList.
 */
public class HealthManagerListResponse {
}
