package com.lorrero.dascom.lib_http.response.temp4club;

import java.util.List;
import java.util.Map;

/**
 * Data of the answer to Api.getClubActivityInfoData. ClubCheckActivity keeps it as JSON and reads
 * the activity from the first entry of "info".
 */
public class ClubActivityInfoDataResponse {
    private List<Map<String, Object>> info;
}
