/*
 * Holds a jumpurl and a list of GroupBean entries, each giving a group's id, name and url as
 * strings; every field here is read through getters only.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.util.List;

public class RegionAndCircleEntity {
    private List<GroupBean> group;
    private String jumpurl;

    public List<GroupBean> getGroup() {
        return group;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public static class GroupBean {
        private String groupid;
        private String groupname;
        private String groupurl;

        public String getGroupid() {
            return groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getGroupurl() {
            return groupurl;
        }
    }
}
