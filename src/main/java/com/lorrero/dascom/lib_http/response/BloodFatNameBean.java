package com.lorrero.dascom.lib_http.response;

/**
 * A named item with a selected state, as the tag lists show it.
 */
public class BloodFatNameBean {
    private String name;
    private int status;

    public BloodFatNameBean(String name, int status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
