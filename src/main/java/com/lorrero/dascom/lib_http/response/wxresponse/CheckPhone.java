/*
 * Carries one public string, state, and has no behavior of its own.
 */
package com.lorrero.dascom.lib_http.response.wxresponse;

public class CheckPhone {
    public String state;
}
