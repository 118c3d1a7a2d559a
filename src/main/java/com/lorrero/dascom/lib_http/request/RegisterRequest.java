package com.lorrero.dascom.lib_http.request;

/**
 * Request body of Api.Register.
 */
public class RegisterRequest {
}
