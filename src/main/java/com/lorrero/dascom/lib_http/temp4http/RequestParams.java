/*
 * Collects text fields and files for one request in insertion order and turns them into an OkHttp
 * body: a URL-encoded form when no file was added, a multipart form otherwise.
 */
package com.lorrero.dascom.lib_http.temp4http;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The fields of an AsyncHttpClient request: text values, and files, which make it a multipart
 * request.
 */
public class RequestParams {
    private final Map<String, String> values = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A null key or value is dropped without error, and a repeated key replaces the earlier
        // value.
        if (key != null && value != null) {
            values.put(key, value);
        }
    }

    public void put(String key, Object value) {
        // A File typed as Object lands here and is stored without the existence check of the File
        // overload; any other value is stored as String.valueOf(value).
        if (value instanceof File) {
            files.put(key, (File) value);
        } else if (key != null && value != null) {
            values.put(key, String.valueOf(value));
        }
    }

    public void put(String key, File file) throws FileNotFoundException {
        // Throws at put time, so a missing file is reported then rather than when the body is
        // built.
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        files.put(key, file);
    }

    RequestBody toBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            values.forEach(form::add);
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Text parts go first, then each file under its key, with its own file name and the
        // generic binary type.
        values.forEach(multipart::addFormDataPart);
        files.forEach((key, file) -> multipart.addFormDataPart(key, file.getName(),
                RequestBody.create(file, MediaType.parse("application/octet-stream"))));
        return multipart.build();
    }
}
