package com.lorrero.dascom.lib_http.response.daycompete;

/**
 * 活动是否报名
 *
 */

public class ActiveIsSignUp {

    /**
     * flag : 0
     */

    public String flag;
}
