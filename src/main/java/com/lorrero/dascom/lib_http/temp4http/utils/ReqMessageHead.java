/*
 * Builds the JSON request header shared by all interfaces, which differ only in request name.
 * useReqMessageHead fills a fresh instance with fixed credential strings and the given name, then
 * serializes it with JsonUtil. The setters are private, so code outside this class can only set
 * fields through that factory. If serialization fails, it logs the error and returns an empty
 * string.
 */
package com.lorrero.dascom.lib_http.temp4http.utils;

import android.util.Log;

import com.caltario.json.JsonUtil;

public class ReqMessageHead {

    private String authName;
    private String authPassword;
    private String requestName;

    /**
     * An instance made with this constructor keeps all three fields null, because only
     * useReqMessageHead sets them.
     */
    @Deprecated
    public ReqMessageHead() {
    }

    /**
     * 获取所有接口公用的请求头，接口名不同
     *
     * @param requestName 接口名称
     */
    public static String useReqMessageHead(String requestName) {
        ReqMessageHead reqMessageHead = new ReqMessageHead();
        // Stays "" if serialization throws, so callers get an empty header instead of an
        // exception.
        String temp = "";
        reqMessageHead.setAuthName("YOUR_AUTH_NAME");
        reqMessageHead.setAuthPassword("YOUR_AUTH_PASSWORD");
        reqMessageHead.setRequestName(requestName);

        try {
            temp = JsonUtil.serialize(reqMessageHead);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into "null" for the log call.
            Log.v("login", String.valueOf(e.getMessage()));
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
