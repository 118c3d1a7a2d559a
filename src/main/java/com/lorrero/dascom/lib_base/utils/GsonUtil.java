package com.lorrero.dascom.lib_base.utils;

import com.google.gson.Gson;

/**
 * Gson conversions between objects and JSON text.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }
}
