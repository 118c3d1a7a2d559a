/*
 * Holds three strings, authName, rcode and requestname, with no checks, plus a toString that lists
 * all three.
 */
package com.lorrero.dascom.lib_http.response;

public class LogoffResponse {

    /**
     * authName : 用户名
     * rcode : 用户注册码
     * requestname : 请求命令名
     */

    private String authName;
    private String rcode;
    private String requestname;

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getRcode() {
        return rcode;
    }

    public void setRcode(String rcode) {
        this.rcode = rcode;
    }

    public String getRequestname() {
        return requestname;
    }

    public void setRequestname(String requestname) {
        this.requestname = requestname;
    }

    /**
     * Builds text such as "LogoffResponse{authName='a', rcode='null', requestname='b'}". The rcode
     * value appears in full, so any output of this text includes it.
     */
    @Override
    public String toString() {
        return "LogoffResponse{" +
                "authName='" + authName + '\'' +
                ", rcode='" + rcode + '\'' +
                ", requestname='" + requestname + '\'' +
                '}';
    }
}
