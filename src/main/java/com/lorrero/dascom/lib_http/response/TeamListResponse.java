/*
 * Holds a list of ListBean entries, each with avatar, gid, gname and nickname strings, read
 * through getters only.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.getGroupList.
 */
public class TeamListResponse {
    private List<ListBean> list;

    /**
     * Returns the stored list, or null when not filled, so callers check before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String avatar;
        private String gid;
        private String gname;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getGid() {
            return gid;
        }

        public String getGname() {
            return gname;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
