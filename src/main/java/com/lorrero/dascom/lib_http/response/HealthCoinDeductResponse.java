/*
 * Keeps only advisoryid from the payload in the comment below; as an int, it stays 0 unless set.
 */
package com.lorrero.dascom.lib_http.response;

/**
 *  "com_reuslt": true,
 "err_exp": "",
 "data":null,
 "advisoryid":11
 */
public class HealthCoinDeductResponse {
    private int advisoryid; // 咨询id

    public int getAdvisoryid() {
        return advisoryid;
    }

    public void setAdvisoryid(int advisoryid) {
        this.advisoryid = advisoryid;
    }
}
