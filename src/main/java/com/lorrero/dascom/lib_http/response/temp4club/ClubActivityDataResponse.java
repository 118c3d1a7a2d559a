/*
 * Holds the recent-events response as a section title plus a list of InfoBean entries, one per
 * event. Each getter returns its field as stored and each setter replaces it with no check or
 * copy. getInfo therefore hands back the same list object the setter received, and any field never
 * set reads as null. Nothing here reads, combines or checks the fields.
 */
package com.lorrero.dascom.lib_http.response.temp4club;

import java.util.List;

/**近期赛事请求返回数据
 */

public class ClubActivityDataResponse {


    /**
     * title : 近期赛事
     * info : [{"activetime":0,"clubaid":1,"version":0,"activetitle":"新年赛","activedress":"1212","url":"","desc":[]}]
     */

    private String title;
    /**
     * Null until setInfo is called. A null list and an empty list are separate states, and a
     * caller must handle each before iterating.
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
     * Static nested, so it can be created without an outer instance. The sample above lists seven
     * keys, while picurl, tagname, racestate and join sit beside them here. Every value is held as
     * a String, so values the sample shows as numbers, such as activetime 0 or clubaid 1, arrive
     * as text and must be parsed by whoever needs a number.
     */
    public static class InfoBean {
        /**
         * activetime : 0
         * clubaid : 1
         * version : 0
         * activetitle : 新年赛
         * activedress : 1212
         * url :
         * desc : []
         */

        private String activetime;
        private String clubaid;
        private String version;
        private String activetitle;
        private String activedress;
        private String url;
        /**
         * The element type is left open, and the sample only ever shows an empty array. Callers
         * get untyped elements and must check or cast each one themselves.
         */
        private List<?> desc;
        private String picurl;
        private String tagname;
        private String racestate;//赛事状态 0未开始 1进行中 2已结束
        private String join;//是否加入 0未加入 1加入


        public String getJoin() {
            return join;
        }

        public void setJoin(String join) {
            this.join = join;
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
