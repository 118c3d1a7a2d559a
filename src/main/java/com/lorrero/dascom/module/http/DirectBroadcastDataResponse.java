/*
 * Holds a title and a list of InfoBean entries, each with six string fields behind plain accessors
 * that store and return references without checks. Every field starts null until set.
 */
package com.lorrero.dascom.module.http;

import java.util.List;

public class DirectBroadcastDataResponse {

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

        private String arrstatus;
        private String join;
        private String picurl;
        private String clubtitle;
        private String url;
        private String liveid;




        public String getArrstatus() {
            return arrstatus;
        }

        public void setArrstatus(String arrstatus) {
            this.arrstatus = arrstatus;
        }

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

        public String getClubtitle() {
            return clubtitle;
        }

        public void setClubtitle(String clubtitle) {
            this.clubtitle = clubtitle;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLiveid() {
            return liveid;
        }

        public void setLiveid(String liveid) {
            this.liveid = liveid;
        }

        /**
         * Prints only picurl, clubtitle, url and liveid, so arrstatus and join never appear; two
         * entries that differ only in those print the same. A null field prints as the text null.
         */
        @Override
        public String toString() {
            return "InfoBean{" +
                    "picurl='" + picurl + '\'' +
                    ", clubtitle='" + clubtitle + '\'' +
                    ", url='" + url + '\'' +
                    ", liveid='" + liveid + '\'' +
                    '}';
        }
    }
}
