/*
 * Carries only a result code, held as a String rather than a number, so codes are compared as
 * text.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class BindPWReq implements Serializable {

    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

}
