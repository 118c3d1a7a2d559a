package com.lorrero.dascom.module_mine.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_http.response.FoodPhotoWallDataResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * lib_base's JSON helper with the lists the feedback picture viewer reads.
 */
public class GsonUtil extends com.lorrero.dascom.lib_base.utils.GsonUtil {

    private static final Gson gson = new Gson();

    /** A JSON array as a list of cls. */
    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        List<T> list = gson.fromJson(gsonString, TypeToken.getParameterized(List.class, cls).getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** A JSON array of photo-wall entries. */
    public static List<FoodPhotoWallDataResponse.PhotoWallBean> GsonToPhotoList(String gsonString) {
        return GsonToList(gsonString, FoodPhotoWallDataResponse.PhotoWallBean.class);
    }
}
