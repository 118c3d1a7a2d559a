/*
 * Serializable bean holding a numeric user id and a client id string; they read 0 and null until
 * set.
 */
package com.lorrero.dascom.upload.otg.entity;

import java.io.Serializable;

public class OneClientInfo implements Serializable {

    private int userid;
    private String clientid;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

}
