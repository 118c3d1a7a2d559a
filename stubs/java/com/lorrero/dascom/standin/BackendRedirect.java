/*
 * Stand-in for the app's backend hosts (*.fitcloud.example, *.service.example, *.stepapp.example),
 * which can't be had: when the setting "dascom.backend" (a system property, or the environment
 * variable DASCOM_BACKEND) names a base URL such as http://127.0.0.1:8089, every client of the app
 * sends its requests there instead (scheme, host and port replaced, path and query kept), to the
 * backend stand-in of stubs/server. Without the setting, URLs are left as they are.
 */
package com.lorrero.dascom.standin;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.HttpHost;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.impl.client.AbstractHttpClient;

public final class BackendRedirect {

    public static final String PROPERTY = "dascom.backend";

    private BackendRedirect() {
    }

    /** The stand-in's base URL, or null when the setting is not given. */
    public static HttpUrl target() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.isEmpty()) {
            value = System.getenv("DASCOM_BACKEND");
        }
        if (value == null || value.isEmpty()) {
            return null;
        }
        return HttpUrl.parse(value);
    }

    /** The URL sent to the stand-in instead of url; url itself without the setting. */
    public static String rewrite(String url) {
        HttpUrl target = target();
        if (target == null || url == null) {
            return url;
        }
        HttpUrl parsed = HttpUrl.parse(url.trim());
        if (parsed == null) {
            return url;
        }
        return redirect(parsed, target).toString();
    }

    /** For OkHttp clients: moves each request to the stand-in. */
    public static Interceptor interceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl target = target();
                if (target != null) {
                    request = request.newBuilder().url(redirect(request.url(), target)).build();
                }
                return chain.proceed(request);
            }
        };
    }

    /** For Apache HttpClient: connects each request to the stand-in. */
    @SuppressWarnings("deprecation")
    public static <C extends AbstractHttpClient> C route(C client) {
        final HttpRoutePlanner original = client.getRoutePlanner();
        client.setRoutePlanner((host, request, context) -> {
            HttpUrl target = target();
            if (target == null) {
                return original.determineRoute(host, request, context);
            }
            return new HttpRoute(new HttpHost(target.host(), target.port(), target.scheme()));
        });
        // the Host header names the stand-in too, as it does for the OkHttp clients
        client.addRequestInterceptor((request, context) -> {
            HttpUrl target = target();
            if (target != null) {
                request.setHeader("Host", target.host() + ":" + target.port());
            }
        });
        return client;
    }

    /**
     * Also joins repeated slashes of the path (several of the app's URLs are written with a "//"
     * after the host), which the stand-in's HTTP server would refuse as a bad request.
     */
    private static HttpUrl redirect(HttpUrl url, HttpUrl target) {
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .encodedPath(url.encodedPath().replaceAll("/{2,}", "/")).build();
    }
}
