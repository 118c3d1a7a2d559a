package com.lorrero.dascom.lib_http.utils;

import android.content.Context;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns request maps into multipart parts: a File value becomes a file part, any other value a text
 * part. A key may carry the file name itself ("files\"; filename=\"x.jpg").
 */
public class RequestCreatUtils {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");
    private static final RequestCreatUtils INSTANCE = new RequestCreatUtils();

    private RequestCreatUtils() {
    }

    public static RequestCreatUtils getInstance() {
        return INSTANCE;
    }

    public Map<String, RequestBody> mapToBody(Map<String, RequestBody> bodyMap, Map<String, Object> params) {
        if (params == null) {
            return bodyMap;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                bodyMap.put(entry.getKey(), RequestBody.create((File) value, FILE));
            } else if (value != null) {
                bodyMap.put(entry.getKey(), RequestBody.create(String.valueOf(value), TEXT));
            }
        }
        return bodyMap;
    }

    /** As mapToBody, with the signed-in user's id (from the context's login info) when the map has none. */
    public Map<String, RequestBody> hashMapToBody(Context context, Map<String, Object> params) {
        Map<String, RequestBody> bodyMap = new HashMap<>();
        if (params != null && !params.containsKey("userid")) {
            bodyMap.put("userid", RequestBody.create(String.valueOf(LoginInfoSp.getInstance(context).getUserId()), TEXT));
        }
        return mapToBody(bodyMap, params);
    }
}
