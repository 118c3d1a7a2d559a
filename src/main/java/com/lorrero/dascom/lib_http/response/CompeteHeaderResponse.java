/*
 * Wraps an activity's name and logo in a nested info object; info is null when the answer omits
 * it, so check it before reading either value.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.actLogoName, Api.sportActLogoName.
 */
public class CompeteHeaderResponse {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String activename;
        private String logo;

        public String getActivename() {
            return activename;
        }

        public String getLogo() {
            return logo;
        }
    }
}
