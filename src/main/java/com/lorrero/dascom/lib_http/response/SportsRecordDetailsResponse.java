package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.sportsRecordDetails.
 */
public class SportsRecordDetailsResponse {

    public static class DataBean {
        private String imageUrl;
        private String name;
        private String unit;
        private String value;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }
}
