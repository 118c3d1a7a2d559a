package com.lorrero.dascom.lib_http.response;

import java.util.List;
import java.util.Map;

/**
 * Data of the answer to Api.getCompeteMemberData.
 */
public class CompeteMemberListResponse {
    private int usercount;
    /** The members (userid, username, logo): the callers read them back from this bean's JSON. */
    private List<Map<String, Object>> userlist;

    public int getUsercount() {
        return usercount;
    }
}
