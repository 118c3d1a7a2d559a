package com.lorrero.dascom.loopj.android.http;

/**
 * The outcome of an older upload: lib_http's temp4http AsyncHttpResponseHandler (onStart, then
 * onSuccess or onFailure), and onFinish after either.
 */
public class AsyncHttpResponseHandler extends com.lorrero.dascom.lib_http.temp4http.AsyncHttpResponseHandler {

    public void onFinish() {
    }
}
