/*
 * Carries a password change: the old and new passwords as text and a numeric user id, each with a
 * getter and a setter. The values are stored exactly as given, with no processing in this class.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class ChangePasswordEntity {
    private String newpassword;
    private String oldpassword;
    private int userid;

    public String getNewpassword() {
        return newpassword;
    }

    public String getOldpassword() {
        return oldpassword;
    }

    public int getUserid() {
        return userid;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
