/*
 * Holds one String, sdk, stored and returned unchanged by its accessors.
 */
package com.lorrero.dascom.lib_http.response;

public class PayIndexResponse {

    private String sdk;

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }
}
