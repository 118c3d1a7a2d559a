/*
 * Carries a group ranking list, each entry giving a group's logo, rank, name, member count, rates,
 * juli value and owner name, all as strings.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

public class GroupBillboardDataResponse {

    /**
     * Rankinfo : 群组排行列表
     */

    private List<RankinfoBean> Rankinfo;

    /**
     * The field and the setter parameter share the capitalized name Rankinfo, which matches the
     * key shown above, so the setter needs this. to assign it.
     */
    public List<RankinfoBean> getRankinfo() {
        return Rankinfo;
    }

    public void setRankinfo(List<RankinfoBean> Rankinfo) {
        this.Rankinfo = Rankinfo;
    }

    /**
     * Entries keep whatever order the list has; nothing here sorts them.
     */
    public static class RankinfoBean {
        /**
         * logo : 群组头像地址
         * grouprownum : 1   名次
         * groupname : 群组22    群名
         * membernum : 2 群总人数
         * rate : 2条/人      平均人数
         * juli : 8       相关天数
         * pass_rate: 17.5  群员加入率
         */

        private String logo;
        /**
         * grouprownum is text, so sorting entries by it as strings puts "10" before "2"; parse it
         * with Integer.parseInt to order entries by rank.
         */
        private String grouprownum;
        private String groupname;
        private String membernum;
        /**
         * The sample rate "2条/人" includes unit text, so it cannot be parsed as a number as it
         * stands, unlike pass_rate "17.5".
         */
        private String rate;
        private String juli;
        private String pass_rate;
        private String username; // 群主姓名

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        public String getMembernum() {
            return membernum;
        }

        public void setMembernum(String membernum) {
            this.membernum = membernum;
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
    }
}
