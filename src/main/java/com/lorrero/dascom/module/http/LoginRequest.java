/*
 * Holds a username and a password as two strings, both null until set, in a Serializable object
 * that can be passed between components.
 */
package com.lorrero.dascom.module.http;

import java.io.Serializable;

public class LoginRequest implements Serializable {

    private String username;
    private String password;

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

}
