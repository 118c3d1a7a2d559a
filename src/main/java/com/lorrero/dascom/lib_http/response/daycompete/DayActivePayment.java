package com.lorrero.dascom.lib_http.response.daycompete;

/**
 * Data of the answer to Api.dayActivePayment, Api.sportInfoFormPay.
 */
public class DayActivePayment {
    private String sdk;

    public String getSdk() {
        return sdk;
    }
}
