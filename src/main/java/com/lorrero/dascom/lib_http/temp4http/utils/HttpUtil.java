/*
 * Provides static HTTP helpers: request, which runs on one shared OkHttpClient, plus factories for
 * an AsyncHttpClient and a routed Apache HttpClient, and a Wi-Fi check. request builds a form POST
 * or a query GET from a parameter map, runs it on the calling thread, and returns the body text or
 * null.
 */
package com.lorrero.dascom.lib_http.temp4http.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorrero.dascom.lib_http.temp4http.AsyncHttpClient;
import com.lorrero.dascom.standin.BackendRedirect;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The older services' HTTP helpers: blocking form requests, and the clients the screens use.
 */
public class HttpUtil {
    private static final int TIMEOUT_SECONDS = 15;
    /**
     * Built once and shared by every request call, so all calls reuse its connection pool and its
     * 15-second connect and read timeouts, and pass through BackendRedirect's interceptor.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(BackendRedirect.interceptor())
            .build();

    private HttpUtil() {
    }

    /**
     * Sends params as a query ("get") or a form ("post") and returns the answer's text; with no
     * answer, or one other than 2xx, it returns null (its callers test the text for null).
     */
    public static String request(String url, Map<String, Object> params, String method) {
        Request.Builder builder = new Request.Builder();
        // Only "post", in any letter case, selects a form body; any other method, including null,
        // falls through to GET.
        if ("post".equalsIgnoreCase(method)) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // String.valueOf turns a null value into the text "null" rather than skipping
                    // the entry.
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(url).post(form.build());
        } else {
            // HttpUrl.get throws IllegalArgumentException for a malformed url, and this method
            // does not catch it.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    query.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(query.build()).get();
        }
        // execute blocks until the answer arrives or a timeout fires, so Android's main thread
        // must not call this; try-with-resources closes the response.
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        } catch (IOException e) {
            return null;
        }
    }

    public static AsyncHttpClient getNewAsyncHttpClient() {
        return new AsyncHttpClient();
    }

    public static HttpClient getNewHttpClient() {
        return BackendRedirect.route(new DefaultHttpClient());
    }

    public static boolean isWIFIConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Returns true only for an active, connected network of TYPE_WIFI; a missing manager or no
        // active network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
