/*
 * Has the same outer shape as ClubActivityDataResponse, a title plus a list of InfoBean entries,
 * but its InfoBean is a separate nested class with one extra string, activestatus. The two
 * InfoBean types share no supertype besides Object, so a list of one cannot be passed where the
 * other is expected and code handling both must copy field by field. Accessors are plain get and
 * set pairs with no checks; fields start null and setters keep the references given.
 */
package com.lorrero.dascom.module.http;

import java.util.List;

public class ClubMyActivityDataResponse {

    private String title;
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

    public static class InfoBean {

        private String picurl;
        private String clubaid;
        /**
         * The one field this entry has that the InfoBean in ClubActivityDataResponse lacks.
         */
        private String activestatus;
        private String activetitle;
        private String activetime;
        private String activedress;
        private String version;
        private String url;
        private String racestate;
        private String tagname;
        /**
         * As a List<?> it accepts any list on set but gives elements back only as Object.
         */
        private List<?> desc;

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
