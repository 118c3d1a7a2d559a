/*
 * Write-only sign-up bean: every field has a setter and no getter, and no field has a default, so
 * unset fields stay null. It carries the account credentials, the mobile number with its SMS code,
 * an invite code and the phone brand and model.
 */
package com.lorrero.dascom.lib_http.request;

/**
 * Request body of Api.Register.
 */
public class RegisterRequest {
    private String username;
    private String password;
    private String mobile;
    /** The SMS code sent to the mobile. */
    private String authCode;
    /**
     * Nothing here requires it; it stays null unless setInvitecode is called.
     */
    private String invitecode;
    private String phonebrand;
    private String phonemodel;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public void setPhonebrand(String phonebrand) {
        this.phonebrand = phonebrand;
    }

    public void setPhonemodel(String phonemodel) {
        this.phonemodel = phonemodel;
    }
}
