package com.lorrero.dascom.lib_http.response.temp4club;

/**
 * Data of the answer to Api.qrCodePara.
 */
public class QrCodePara {
    private int expire;
    private int timestamp;

    public int getExpire() {
        return expire;
    }

    public int getTimestamp() {
        return timestamp;
    }
}
