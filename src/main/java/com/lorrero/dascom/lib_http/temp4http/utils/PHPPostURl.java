/*
 * Encodes a string map as an application/x-www-form-urlencoded body, posts it over
 * HttpURLConnection to the url after BackendRedirect.rewrite, and returns the answer decoded as
 * UTF-8.
 */
package com.lorrero.dascom.lib_http.temp4http.utils;

import com.lorrero.dascom.standin.BackendRedirect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts a form to the PHP services and returns the answer's text.
 */
public class PHPPostURl {
    private static final int TIMEOUT_MS = 15000;

    private PHPPostURl() {
    }

    public static String sendPost(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        // params must be non-null, and entries join in the map's iteration order; for example,
        // {a=1, b=x y} becomes "a=1&b=x+y", since URLEncoder turns spaces into +.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(BackendRedirect.rewrite(url)).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 throws, including other 2xx codes such as 201; the message
            // names the url as passed in, before rewriting.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Copies the body in chunks of up to 4096 bytes until read returns -1 at the end
                // of the stream.
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // disconnect runs even when writing or reading throws, so the connection is released
            // either way.
            conn.disconnect();
        }
    }
}
