package com.lorrero.dascom.lib_http.response;

import java.util.List;
import java.util.Map;

/**
 * Data of the answer to Api.getAllCompeteTeamRequest, Api.getAllCompeteTeamRequestNew.
 */
public class CompeteAllTeamListResponse {
    /** The teams (groupid, gname, logo, slogan, activeid, groupLevel, isLeader), "iscr" "1" when one may be created and "groupLevel": the callers read them back from this bean's JSON. */
    private List<Map<String, Object>> grouplist;
    private String iscr;
    private String groupLevel;
}
