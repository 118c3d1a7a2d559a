/*
 * Holds a resultCode and a respMsg string for an upload result, each with a getter and a setter;
 * both stay null until set.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class R_GlucoseUploadData {
    private String respMsg;
    private String resultCode;

    public String getRespMsg() {
        return respMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
