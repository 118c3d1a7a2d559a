/*
 * Holds the club live-broadcast response as a title and a list of InfoBean entries, one per
 * stream. Accessors store and return fields unchanged, so unset fields are null and getInfo
 * returns the stored list itself. Each entry carries a join flag, picture, title, url, live id and
 * a default prompt string. Only the entry class defines a toString.
 */
package com.lorrero.dascom.lib_http.response.temp4club;

import java.util.List;

/**俱乐部直播返回数据
 */

public class DirectBroadcastDataResponse {

    /**
     * title : 直播集锦
     * info : [{"join":"0","picurl":"www","clubtitle":"内部","url":""}]
     */

    private String title;
    /**
     * Null until setInfo is called, so iteration needs a null check first.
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
     * Static nested entry. The sample shows only join, picurl and clubtitle, so url, liveid and
     * arrstatus stay null unless set. join is held as a String, for example "0".
     */
    public static class InfoBean {
        /**
         * join : 0
         * picurl : www
         * clubtitle : 内部
         */
        private String join;
        private String picurl;
        private String clubtitle;
        private String url;
        private String liveid;
        private String arrstatus;//用来保存直播开启页默认提示字段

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
         * Prints picurl, clubtitle, url and liveid only. join and arrstatus are left out, so two
         * entries that differ in those fields log identically. A null field prints as the text
         * null.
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
