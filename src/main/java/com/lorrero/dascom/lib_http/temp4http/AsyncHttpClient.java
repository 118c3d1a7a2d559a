/*
 * Sends POST requests with OkHttp and passes each outcome to an AsyncHttpResponseHandler. post
 * builds the body from RequestParams, signals the start, then enqueues the call, so the network
 * work runs on OkHttp's threads. The callback reads the body, copies the headers into Apache
 * Header objects, and reports success for a 2xx code or failure for anything else. All calls share
 * the one client field, which setTimeout replaces.
 */
package com.lorrero.dascom.lib_http.temp4http;

import com.lorrero.dascom.standin.BackendRedirect;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * Sends form posts off the calling thread and reports to an AsyncHttpResponseHandler.
 */
public class AsyncHttpClient {
    private static final int TIMEOUT_SECONDS = 10;

    /**
     * Every request passes through the BackendRedirect interceptor and starts with ten-second
     * connect and read limits.
     */
    private OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(BackendRedirect.interceptor())
            .build();

    /** Connect and read time limit of the following requests, in ms. */
    public void setTimeout(int timeoutMillis) {
        // newBuilder copies the current settings, the interceptor included, so only the two limits
        // change; calls already enqueued keep the old client.
        client = client.newBuilder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build();
    }

    public void setMaxConnections(int maxConnections) {
        client.dispatcher().setMaxRequests(maxConnections);
    }

    /**
     * A null params sends an empty form body. sendStart is posted before enqueue, and all
     * callbacks pass through the handler's single queue, so onStart always runs before onSuccess
     * or onFailure.
     */
    public void post(String url, RequestParams params, final AsyncHttpResponseHandler responseHandler) {
        RequestParams fields = params != null ? params : new RequestParams();
        Request request = new Request.Builder().url(url).post(fields.toBody()).build();
        responseHandler.sendStart();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No answer arrived, so status 0 with null headers and body marks a transport
                // failure.
                responseHandler.sendFailure(0, null, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here because the response is closed further down.
                byte[] body = response.body() != null ? response.body().bytes() : null;
                Header[] headers = toHeaders(response.headers());
                if (response.isSuccessful()) {
                    responseHandler.sendSuccess(response.code(), headers, body);
                } else {
                    // A non-2xx answer still hands over its headers and body, together with an
                    // IOException that names the code and message, for example "HTTP 404 Not
                    // Found".
                    responseHandler.sendFailure(response.code(), headers, body,
                            new IOException("HTTP " + response.code() + " " + response.message()));
                }
                response.close();
            }
        });
    }

    private static Header[] toHeaders(Headers headers) {
        Header[] out = new Header[headers.size()];
        for (int i = 0; i < headers.size(); i++) {
            out[i] = new BasicHeader(headers.name(i), headers.value(i));
        }
        return out;
    }
}
