/*
 * Adds a bind type, a username and a password, all write-only text, to the fields inherited from
 * BaseGlucose_DeviceInfo.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class GlucoseBind extends BaseGlucose_DeviceInfo {
    private String bindtype;
    private String password;
    private String username;

    public void setBindtype(String bindtype) {
        this.bindtype = bindtype;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
