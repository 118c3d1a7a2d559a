package com.lorrero.dascom.module.http;

/**
 * lib_http's RegisterRequest, where the older screens name it.
 */
public class RegisterRequest extends com.lorrero.dascom.lib_http.request.RegisterRequest {
}
