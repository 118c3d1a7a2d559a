package com.lorrero.dascom.home.step.model;

/**
 * The message head sent with a step request: who asks, its key, and the request name.
 */
public class ReqMessageHead {
    private String authName;
    private String authPassword;
    private String requestName;

    public ReqMessageHead(String authName, String authPassword, String requestName) {
        this.authName = authName;
        this.authPassword = authPassword;
        this.requestName = requestName;
    }

    public String getAuthName() {
        return authName;
    }

    public String getAuthPassword() {
        return authPassword;
    }

    public String getRequestName() {
        return requestName;
    }
}
