package com.lorrero.dascom.lib_http.response.temp4club;

import java.util.List;
import java.util.Map;

/**
 * Data of the answer to Api.getClubBillboardType. The billboard screen keeps it as JSON and reads
 * "defaultrankid" and the boards of "info" ("rankid", "rankname").
 */
public class ClubBillboardTypeResponse {
    private String defaultrankid;
    private List<Map<String, Object>> info;
}
