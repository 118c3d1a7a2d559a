package com.lorrero.dascom.loopj.android.http;

/**
 * The form fields and files of an older upload: lib_http's temp4http RequestParams.
 */
public class RequestParams extends com.lorrero.dascom.lib_http.temp4http.RequestParams {
}
