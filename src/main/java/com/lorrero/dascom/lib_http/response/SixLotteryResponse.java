/*
 * Holds a title and a list of InfoBean entries, each with imgurl, name, timestamp and url strings,
 * read through getters only.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.sixActiveLottery.
 */
public class SixLotteryResponse {
    private List<InfoBean> info;
    private String title;

    public List<InfoBean> getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public static class InfoBean {
        private String imgurl;
        private String name;
        /**
         * The timestamp is text, so sorting or comparing times needs parsing first; string order
         * matches time order only when every value has the same length and format.
         */
        private String timestamp;
        private String url;

        public String getImgurl() {
            return imgurl;
        }

        public String getName() {
            return name;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUrl() {
            return url;
        }
    }
}
