package com.lorrero.dascom.lib_http.response;

import java.util.List;
import java.util.Map;

/**
 * Data of the answer to Api.getUnitListTeamRequest: the teams of one level of a unit tree, which
 * the team list screens read back from its JSON as "groupList" rows (gid, gname, ...).
 */
public class GetUnitTeamListResponse {
    private List<Map<String, Object>> groupList;
}
