/*
 * Further activities for a zone: a list of entries, each with a title, pic, url, starttime, state
 * and status, all Strings.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.zoneActivitiesMore.
 */
public class ZoneActivitiesMoreResponse {
    /**
     * Null, not empty, when never set, so callers check for null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }


    public static class ListBean {
        private String pic;
        private String starttime;
        /**
         * state and status are separate String fields, and neither is parsed here, so callers
         * compare them as text.
         */
        private String state;
        private String status;
        private String title;
        private String url;

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getState() {
            return state;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
