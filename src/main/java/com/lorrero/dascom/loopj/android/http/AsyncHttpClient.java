package com.lorrero.dascom.loopj.android.http;

import org.apache.http.Header;

/**
 * The older screens' upload client: lib_http's temp4http AsyncHttpClient, which also tells the
 * handler onFinish once the request has succeeded or failed.
 */
public class AsyncHttpClient extends com.lorrero.dascom.lib_http.temp4http.AsyncHttpClient {

    public void post(String url, RequestParams params, final AsyncHttpResponseHandler handler) {
        super.post(url, params, new com.lorrero.dascom.lib_http.temp4http.AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                handler.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                handler.onSuccess(statusCode, headers, responseBody);
                handler.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                handler.onFailure(statusCode, headers, responseBody, error);
                handler.onFinish();
            }
        });
    }
}
