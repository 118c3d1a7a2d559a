package com.lorrero.dascom.lib_http.response;

/**
 * HTTP请求的响应
 */
public class CommonResponse {
}
