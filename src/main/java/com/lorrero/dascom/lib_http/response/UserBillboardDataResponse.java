/*
 * Models a ranking board as a list of RankinfoBean entries, each holding display values for one
 * user and for a group, all as strings. The outer class only stores and returns the list
 * reference. Nothing here sorts or filters by rownum or grouprownum, so any order comes from
 * whoever fills the list.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * 运动荣耀榜response-实体类
 */

public class UserBillboardDataResponse {

    /**
     * rownum : 1
     * rate : 67
     * juli : 10
     * pass_rate : 73
     * grouprownum : 2
     * groupname : 公团健走冠军群
     */

    private List<RankinfoBean> Rankinfo;

    /**
     * Returns null when no list was set and otherwise the same list object, so guard before
     * iterating.
     */
    public List<RankinfoBean> getRankinfo() {
        return Rankinfo;
    }

    /**
     * The parameter shadows the capitalised field, hence the this. qualifier; without it the
     * parameter would be assigned to itself and the field would stay null.
     */
    public void setRankinfo(List<RankinfoBean> Rankinfo) {
        this.Rankinfo = Rankinfo;
    }

    /**
     * Values such as the sample's rownum "1" and rate "67" are strings, so comparing them as text
     * would put "10" before "9"; parse them to numbers before sorting.
     */
    public static class RankinfoBean {
        private String logo;
        private String rownum;
        private String username;
        private String rate;
        private String juli;
        private String pass_rate;
        private String grouprownum;
        private String groupname;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getPass_rate() {
            return pass_rate;
        }

        public void setPass_rate(String pass_rate) {
            this.pass_rate = pass_rate;
        }

        public String getGrouprownum() {
            return grouprownum;
        }

        public void setGrouprownum(String grouprownum) {
            this.grouprownum = grouprownum;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }
    }
}
