package com.lorrero.dascom.module_health.diet.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_http.response.FoodPhotoWallDataResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The health module's JSON helper: the shared one of lib_base (GsonString, GsonToBean), with the
 * lists the diet picture viewer reads back.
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

    public static FoodPhotoWallDataResponse GsonToFoodPhotoWallDataResponse(String gsonString) {
        return GsonToBean(gsonString, FoodPhotoWallDataResponse.class);
    }
}
