/*
 * Holds a password change as three plain values, the user's numeric id and the old and new
 * password strings, set and read through accessors with no checks between them.
 */
package com.lorrero.dascom.home.entity;

import java.io.Serializable;

public class ChangPasswordEntity implements Serializable {

    private int userid;
    private String oldpassword;
    private String newpassword;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getOldpassword() {
        return oldpassword;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public String getNewpassword() {
        return newpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

}
