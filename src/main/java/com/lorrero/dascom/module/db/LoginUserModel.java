package com.lorrero.dascom.module.db;

import java.io.Serializable;

/**
 * A user who logged in on this phone: id, name, password and the time of the last login.
 * LiteOrmDBUtil stores it keyed by userid.
 */
public class LoginUserModel implements Serializable {

    private int userid;
    private String username;
    private String password;
    private int time;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

}
