package com.lorrero.dascom.module.http;

/**
 * lib_http's LoginResponse, where the older screens name it.
 */
public class LoginResponse extends com.lorrero.dascom.lib_http.response.LoginResponse {
}
