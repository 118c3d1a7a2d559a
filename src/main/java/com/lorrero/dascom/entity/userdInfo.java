/*
 * Holds an int user id, a username and a second string field, each behind a plain getter and
 * setter. None of the fields is transient, so all three are part of the Serializable form.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class userdInfo implements Serializable {

    private int userid;
    private String username;
    private String passwrod;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPasswrod() {
        return passwrod;
    }

    public void setPasswrod(String passwrod) {
        this.passwrod = passwrod;
    }

}
