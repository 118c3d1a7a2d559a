package com.lorrero.dascom.lib_http.temp4http;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;

/**
 * Receives the outcome of an AsyncHttpClient request on the thread that made the handler (the main
 * thread when that one has no looper): onStart first, then onSuccess for a 2xx answer or
 * onFailure (status 0 when no answer came).
 */
public class AsyncHttpResponseHandler {
    private final Handler handler;

    public AsyncHttpResponseHandler() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void onStart() {
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }

    void sendStart() {
        handler.post(this::onStart);
    }

    void sendSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        handler.post(() -> onSuccess(statusCode, headers, responseBody));
    }

    void sendFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        handler.post(() -> onFailure(statusCode, headers, responseBody, error));
    }
}
