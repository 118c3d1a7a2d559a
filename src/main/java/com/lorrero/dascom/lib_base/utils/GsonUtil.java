package com.lorrero.dascom.lib_base.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_db.entity.TrackInfo;

import java.util.List;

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

    /** A track's lines as saved: a list of segments, each a list of points. */
    public static List<List<TrackInfo>> GsonToTrackLines(String gsonString) {
        return gson.fromJson(gsonString, new TypeToken<List<List<TrackInfo>>>() {
        }.getType());
    }
}
