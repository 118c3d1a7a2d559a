/*
 * Holds the answer to Api.getHasClash as five text values, each read only through its getter;
 * since nothing sets them here, any value absent from the filled object stays null.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.getHasClash.
 */
public class HasClashResponse {
    private String cid;
    private String flag;
    private String quesUrl;
    private String tips;
    private String type;

    public String getCid() {
        return cid;
    }

    public String getFlag() {
        return flag;
    }

    public String getQuesUrl() {
        return quesUrl;
    }

    public String getTips() {
        return tips;
    }

    public String getType() {
        return type;
    }
}
