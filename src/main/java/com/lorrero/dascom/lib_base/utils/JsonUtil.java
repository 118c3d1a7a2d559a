package com.lorrero.dascom.lib_base.utils;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_base.temp4club.entity.CurrentTrack;
import com.lorrero.dascom.lib_base.temp4club.entity.LocalTrack;
import com.lorrero.dascom.lib_base.temp4club.entity.TalkContactsInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson conversions between JSON text and the app's objects, maps and lists.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    /** The object as JSON text. */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    /** A JSON object as a map in the order of its keys (numbers come back as Double, objects as maps). */
    public static <T> HashMap<String, T> GsonToMap(String gsonString) {
        return gson.fromJson(gsonString, new TypeToken<LinkedHashMap<String, T>>() {
        }.getType());
    }

    public static List<Map<String, Object>> GsonToListMaps(String gsonString) {
        return gson.fromJson(gsonString, new TypeToken<List<Map<String, Object>>>() {
        }.getType());
    }

    public static String maptoJson(Map<?, ?> map) {
        return gson.toJson(map);
    }

    /** A JSON array of texts as a list. */
    public static List<String> GsonToList(String gsonString) {
        return gson.fromJson(gsonString, new TypeToken<List<String>>() {
        }.getType());
    }

    /** The activities of a JSON array, each as a map. */
    public static List<Map<String, Object>> GsonToActiveList(String gsonString) {
        return GsonToListMaps(gsonString);
    }

    public static List<TalkContactsInfo> GsonToContactsList(String gsonString) {
        return gson.fromJson(gsonString, new TypeToken<List<TalkContactsInfo>>() {
        }.getType());
    }

    public static List<CurrentTrack> GsonToCurrentList(String gsonString) {
        return gson.fromJson(gsonString, new TypeToken<List<CurrentTrack>>() {
        }.getType());
    }

    public static List<LocalTrack> GsonToLocalTrackList(String gsonString) {
        return gson.fromJson(gsonString, new TypeToken<List<LocalTrack>>() {
        }.getType());
    }

    /** A track (version 1.0): one line of points. */
    public static List<LatLng> GsonToTrackList(String gsonString) {
        return gson.fromJson(gsonString, new TypeToken<List<LatLng>>() {
        }.getType());
    }

    /** A track (version 2.0): its separate lines of points. */
    public static List<List<LatLng>> GsonToTrackListList(String gsonString) {
        return gson.fromJson(gsonString, new TypeToken<List<List<LatLng>>>() {
        }.getType());
    }

    /** Whether the text is a JSON object or array. */
    public static boolean isJson(String content) {
        if (content == null || content.trim().isEmpty()) {
            return false;
        }
        try {
            JsonElement element = JsonParser.parseString(content);
            return element.isJsonObject() || element.isJsonArray();
        } catch (Exception e) {
            return false;
        }
    }
}
