/*
 * Holds the login fields as a write-only bean: callers fill it through setters, and nothing in the
 * class reads the values back. Any setter left uncalled leaves its field null.
 */
package com.lorrero.dascom.lib_http.request;

/**
 * Request body of Api.login.
 */
public class LoginRequest {
    /**
     * Two credential pairs sit side by side, authName/authPassword and username/password, and the
     * class sets no rule on which pair must be filled.
     */
    private String authName;
    private String authPassword;
    private String password;
    private String phonebrand;
    private String phonemodel;
    private String username;
    /** The account chosen when the phone has several (empty otherwise). */
    private String userid;

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public void setAuthPassword(String authPassword) {
        this.authPassword = authPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhonebrand(String phonebrand) {
        this.phonebrand = phonebrand;
    }

    public void setPhonemodel(String phonemodel) {
        this.phonemodel = phonemodel;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
