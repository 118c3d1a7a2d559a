/*
 * Pairs a userid with a clientid string, exposed through getters only.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class OneClientInfo {
    private String clientid;
    private int userid;

    public String getClientid() {
        return clientid;
    }

    public int getUserid() {
        return userid;
    }
}
