/*
 * Holds one group's id, name and level; level is a String, so ordering by it needs parsing first.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.searchGroupList.
 */
public class SearchTeamResult {
    private String groupid;
    private String groupname;
    private String level;

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getLevel() {
        return level;
    }
}
