/*
 * Holds one value, isblack, kept as a String rather than a boolean.
 */
package com.lorrero.dascom.lib_http.response;

public class OfficialResponse {

    private String isblack;

    public String getIsblack() {
        return isblack;
    }

    public void setIsblack(String isblack) {
        this.isblack = isblack;
    }
}
