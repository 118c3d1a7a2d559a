/*
 * Lazily builds and caches a single Retrofit HttpService for the whole process. The first caller
 * creates an OkHttp client with 15-second connect, read and write timeouts plus the
 * BackendRedirect interceptor. That client is wrapped in Retrofit with scalar, Gson and RxJava 3
 * support, and every later call returns the same proxy.
 */
package com.lorrero.dascom.lib_http.engine;

import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.api.HttpService;
import com.lorrero.dascom.standin.BackendRedirect;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one Retrofit HttpService of the app. Every call names its full URL, so the base URL
 * only completes Retrofit's setup.
 */
public class HttpEngine {
    /**
     * Applied to connect, read and write separately, so a slow request can run longer than 15
     * seconds in total.
     */
    private static final int TIMEOUT_SECONDS = 15;
    /**
     * volatile makes the double-checked lock publish a fully built service to other threads.
     */
    private static volatile HttpService httpService;

    private HttpEngine() {
    }

    public static HttpService getHttpService() {
        // The unlocked check keeps the usual path free of locking; the second check inside the
        // lock stops two threads that both saw null from building two services.
        if (httpService == null) {
            synchronized (HttpEngine.class) {
                if (httpService == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .addInterceptor(BackendRedirect.interceptor())
                            .build();
                    // The base URL only satisfies Retrofit's builder; service methods that take a
                    // full URL argument override it per call.
                    httpService = new Retrofit.Builder()
                            .baseUrl(UrlContanier.logout_https)
                            .client(client)
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                            .build()
                            .create(HttpService.class);
                }
            }
        }
        return httpService;
    }
}
