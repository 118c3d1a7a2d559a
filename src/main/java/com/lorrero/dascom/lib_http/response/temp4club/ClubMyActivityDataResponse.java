/*
 * Holds the my-events response as a title and a list of InfoBean entries. Its shape matches the
 * recent-events response except that each entry carries activestatus instead of join. Getters and
 * setters pass fields straight through with no copying or validation, so a field never set stays
 * null. getInfo returns the very list that setInfo stored, so changing that list changes what
 * every later caller sees.
 */
package com.lorrero.dascom.lib_http.response.temp4club;

import java.util.List;

/**俱乐部我的赛事
 */

public class ClubMyActivityDataResponse {

    /**
     * title : 我的赛事
     * info : [{"activetime":0,"clubaid":18,"version":0,"activetitle":"23333","activedress":"","url":"","desc":[]}]
     */

    private String title;
    /**
     * Null until set. Code that loops over it must test for null first, because an empty response
     * and a missing key can both leave it this way.
     */
    private List<InfoBean> info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Static nested entry type. Unlike the recent-events entry, it has activestatus and no join,
     * and all eleven values are Strings, including ones the sample shows as numbers.
     */
    public static class InfoBean {
        /**
         * activetime : 0
         * clubaid : 18
         * version : 0
         * activetitle : 23333
         * activedress :
         * url :
         * desc : []
         * picurl : www
         * tagname : 敬请期待
         * racestate : 0
         * activestatus : 未开始
         */

        private String activetime;
        private String clubaid;
        private String version;
        private String activetitle;
        private String activedress;
        private String url;
        /**
         * Element type is unspecified, and the sample shows only an empty array, so each element
         * must be checked or cast by the reader.
         */
        private List<?> desc;
        private String picurl;
        private String tagname;
        /**
         * The sample pairs racestate 0 with activestatus 未开始. The two are stored independently,
         * and nothing in this class keeps them consistent with each other.
         */
        private String racestate;
        /**
         * Display text for the event state, carried alongside the racestate code rather than
         * derived from it.
         */
        private String activestatus;

        public String getActivestatus() {
            return activestatus;
        }

        public void setActivestatus(String activestatus) {
            this.activestatus = activestatus;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getRacestate() {
            return racestate;
        }

        public void setRacestate(String racestate) {
            this.racestate = racestate;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public String getActivetime() {
            return activetime;
        }

        public void setActivetime(String activetime) {
            this.activetime = activetime;
        }

        public String getClubaid() {
            return clubaid;
        }

        public void setClubaid(String clubaid) {
            this.clubaid = clubaid;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getActivetitle() {
            return activetitle;
        }

        public void setActivetitle(String activetitle) {
            this.activetitle = activetitle;
        }

        public String getActivedress() {
            return activedress;
        }

        public void setActivedress(String activedress) {
            this.activedress = activedress;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<?> getDesc() {
            return desc;
        }

        public void setDesc(List<?> desc) {
            this.desc = desc;
        }
    }
}
