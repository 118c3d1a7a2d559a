/*
 * A named item with an int status, read only through getters; status reads 0 when never set.
 */
package com.lorrero.dascom.lib_http.response;

public class WatchRepeatRemindBean {
    private String name;
    private int status;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
}
