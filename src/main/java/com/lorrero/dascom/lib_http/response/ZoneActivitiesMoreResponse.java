package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.zoneActivitiesMore.
 */
public class ZoneActivitiesMoreResponse {

    public static class ListBean {
        private String pic;
        private String starttime;
        private String state;
        private String status;
        private String title;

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
