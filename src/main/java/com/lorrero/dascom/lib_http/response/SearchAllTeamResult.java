/*
 * Wraps the search result as a list of groups; the list stays null unless filled, so check it
 * before iterating.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.searchGroupAllList.
 */
public class SearchAllTeamResult {
    private List<GrouplistBean> grouplist;

    public List<GrouplistBean> getGrouplist() {
        return grouplist;
    }

    /**
     * One group with id, name, logo and description, all read-only Strings.
     */
    public static class GrouplistBean {
        private String description;
        private String groupid;
        private String groupname;
        private String logo;

        public String getDescription() {
            return description;
        }

        public String getGroupid() {
            return groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getLogo() {
            return logo;
        }
    }
}
