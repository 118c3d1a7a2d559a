package com.lorrero.dascom.lib_http.response.temp4club;

import java.util.List;
import java.util.Map;

/**
 * Data of the answer to Api.getClubBillboardData. The club screens keep it as JSON and read
 * "title" and the ranked entries of "info".
 */
public class ClubBillboardDataResponse {
    private String title;
    private List<Map<String, Object>> info;
}
