/*
 * Builds the same header as ReqMessageHead: a fresh object gets fixed credential strings and the
 * request name, and JsonUtil serializes it. An empty string is returned if serialization throws.
 * This class declares no constructor, so Java supplies the default public one, and it logs
 * failures at error level.
 */
package com.lorrero.dascom.lib_http.temp4http.utils;

import android.util.Log;

import com.caltario.json.JsonUtil;

public class RequestMessageHeadOld {
    private String authName;
    private String authPassword;
    private String requestName;

    public static String useReqMessageHead(String requestName) {
        RequestMessageHeadOld reqMessageHead = new RequestMessageHeadOld();
        // Returned unchanged when serialization throws, giving callers "" rather than an
        // exception.
        String temp = "";
        reqMessageHead.setAuthName("YOUR_AUTH_NAME");
        reqMessageHead.setAuthPassword("YOUR_AUTH_PASSWORD");
        reqMessageHead.setRequestName(requestName);

        try {
            temp = JsonUtil.serialize(reqMessageHead);
        } catch (Exception e) {
            // String.valueOf guards against a null exception message before it reaches the log
            // call.
            Log.e("Json Serialize Exception", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        return temp;
    }

    public String getAuthName() {
        return authName;
    }

    private void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getAuthPassword() {
        return authPassword;
    }

    private void setAuthPassword(String authPassword) {
        this.authPassword = authPassword;
    }

    public String getRequestName() {
        return requestName;
    }

    private void setRequestName(String requestName) {
        this.requestName = requestName;
    }
}
