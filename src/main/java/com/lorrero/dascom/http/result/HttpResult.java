package com.lorrero.dascom.http.result;

/**
 * The server's envelope as the older HttpService declares it: the same resultCode, respMsg and
 * data list as lib_http's HttpResult.
 */
public class HttpResult<T> extends com.lorrero.dascom.lib_http.result.HttpResult<T> {
}
