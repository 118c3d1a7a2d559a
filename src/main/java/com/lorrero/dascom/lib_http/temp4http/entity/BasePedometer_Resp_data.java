package com.lorrero.dascom.lib_http.temp4http.entity;

/**
 * Response header of the pedometer calls (R_UserInfo, R_SetCompRule extend it).
 */
public class BasePedometer_Resp_data {
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
