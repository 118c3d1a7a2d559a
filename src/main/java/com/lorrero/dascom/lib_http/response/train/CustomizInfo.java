/*
 * Holds a text flag and a URL, both read-only through getters.
 */
package com.lorrero.dascom.lib_http.response.train;

public class CustomizInfo {
    private String flag;
    private String url;

    public String getFlag() {
        return flag;
    }

    public String getUrl() {
        return url;
    }
}
