/*
 * Holds two Strings, username and mobile, with no checks: the setters accept null or empty values
 * and the getters return them unchanged.
 */
package com.lorrero.dascom.entity;

import java.io.Serializable;

public class UserRegister implements Serializable {

    private String username;
    private String mobile;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
