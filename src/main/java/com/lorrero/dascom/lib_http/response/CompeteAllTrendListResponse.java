package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getAllCompeteTrendRequest.
 */
public class CompeteAllTrendListResponse {
    // read back by name from the cached answer
    private java.util.List<java.util.Map<String, Object>> dynamic;
}
