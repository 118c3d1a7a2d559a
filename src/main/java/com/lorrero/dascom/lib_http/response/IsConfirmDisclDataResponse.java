/*
 * Holds the answer to Api.isConfirmDiscl: isAgree as text and a nested InfoBean with a title and
 * content, which is null when the answer carries none.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.isConfirmDiscl.
 */
public class IsConfirmDisclDataResponse {
    private InfoBean info;
    private String isAgree;

    public InfoBean getInfo() {
        return info;
    }

    public String getIsAgree() {
        return isAgree;
    }

    public static class InfoBean {
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
