package com.lorrero.dascom.lib_http.response.temp4club;

import java.util.List;
import java.util.Map;

/**
 * Data of the answer to Api.getClubNearbyAreaData: a title and its rows. The screens only turn it back into JSON and
 * read the rows as maps ("info"), so the rows are kept as they come.
 */
public class ClubNearbyAreaDataResponse {

    private String title;
    private List<Map<String, Object>> info;
}
