package com.lorrero.dascom.lib_http.response;

/**
 * Data of the answer to Api.setConfirmGender, Api.getConfirmStatus.
 */
public class ConfirmGenderResponse {
    private String sex;
    private String type;

    public String getSex() {
        return sex;
    }

    public String getType() {
        return type;
    }
}
