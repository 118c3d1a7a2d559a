/*
 * Carries a device token String and an int user id; the id reads 0 until set, which a caller can't
 * tell apart from a real 0.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class UserExit implements Serializable {

    private String devicetoken;
    private int userid;

    public String getDevicetoken() {
        return devicetoken;
    }

    public void setDevicetoken(String devicetoken) {
        this.devicetoken = devicetoken;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

}
