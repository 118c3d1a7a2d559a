package com.lorrero.dascom.module_health.temp4step.model;

/**
 * Request header of the step server's form calls (sent as JSON in "ReqMessageHead").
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
