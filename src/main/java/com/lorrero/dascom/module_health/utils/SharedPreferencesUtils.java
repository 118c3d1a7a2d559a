/*
 * Keeps app settings and per-user cached lists in one private SharedPreferences file. setParam and
 * getParam choose the typed put or get call from the runtime class of the value or the default.
 * Each save/get pair turns a list or map into a Gson JSON string, writes it through setParam, and
 * reads it back through getParam with "" as the default. Most keys join a fixed prefix with the
 * logged-in user id from LoginInfoSp, so each user's cache is kept apart. The expression helpers
 * take the whole key from the caller, and clearParam removes one key.
 */
package com.lorrero.dascom.module_health.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StringUtils;
import com.lorrero.dascom.lib_http.response.AcidDataResponse;
import com.lorrero.dascom.lib_http.response.BehaviorIndexTrendResponse;
import com.lorrero.dascom.lib_http.response.BloodFatDataResponse;
import com.lorrero.dascom.lib_http.response.BloodFatTimeResponse;
import com.lorrero.dascom.lib_http.response.HealthBehaviorIndexResponse;
import com.lorrero.dascom.module_health.consulting.response.ManagerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 存取
 */
public class SharedPreferencesUtils {
    public static final String UP_STEP = "UPDATA_STEPNUM";
    /**
     * Every method here reads and writes this single file, so keys from all helpers share one
     * namespace and must not collide.
     */
    private static final String FILE_NAME = "share_date";

    /*存*/
    public static void setParam(Context context,String key, Object object){
        // The choice is made on the simple class name, so only boxed String, Integer, Boolean,
        // Float and Long values are stored. Any other type, such as Double, puts nothing, yet
        // commit still runs. A null object throws NullPointerException here.
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String)object);
        }
        else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer)object);
        }
        else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean)object);
        }
        else if ("Float".equals(type)) {
            editor.putFloat(key, (Float)object);
        }
        else if ("Long".equals(type)) {
            editor.putLong(key, (Long)object);
        }
        // commit writes synchronously and blocks the calling thread until the file is written.
        editor.commit();
    }

    /*取*/
    public static Object getParam(Context context, String key, Object defaultObject){
        // The default's type picks the getter, so it must match the stored type. For example,
        // passing Integer 0 for a key saved as a Long makes getInt throw ClassCastException. A
        // default of any unsupported type makes the method return null.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sp.getString(key, (String)defaultObject);
        }
        else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    public static void saveList(Context context, List<HealthBehaviorIndexResponse.ListBean> list){
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // The key is the prefix followed by the user id, for example "new_list42" for user 42.
        // Another user's saved list is therefore never read back.
        setParam(context, "new_list"+LoginInfoSp.getInstance(context).getUserId(), json);
    }

    public static List<HealthBehaviorIndexResponse.ListBean> getList(Context context){
        List<HealthBehaviorIndexResponse.ListBean> list = new ArrayList<>();
        try{
            // A "" result means nothing was saved under this user's key, so the fresh empty list
            // is returned at once.
            String json = (String) getParam(context,"new_list"+LoginInfoSp.getInstance(context).getUserId(), "");
            if (StringUtils.isEmpty(json)){
                return list;
            }
            Gson gson = new Gson();
            // Saving a null list stores "null", which Gson parses back to null rather than to an
            // empty list.
            list = gson.fromJson(json, new TypeToken<List<HealthBehaviorIndexResponse.ListBean>>(){}.getType());
        }catch (Exception e){}
        return list;
    }

    public static void saveTrendList(Context context, List<BehaviorIndexTrendResponse> list){
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // The trend cache is stored per user under "trend_data" plus the user id.
        setParam(context, "trend_data"+LoginInfoSp.getInstance(context).getUserId(), json);
    }

    public static List<BehaviorIndexTrendResponse> getTrendList(Context context){
        List<BehaviorIndexTrendResponse> list = new ArrayList<>();
        try{
            String json = (String) getParam(context,"trend_data"+LoginInfoSp.getInstance(context).getUserId(), "");
            if (StringUtils.isEmpty(json)){
                return list;
            }
            Gson gson = new Gson();
            list = gson.fromJson(json, new TypeToken<List<BehaviorIndexTrendResponse>>(){}.getType());
        }catch (Exception e){}
        return list;
    }

    public static void saveBloodFatList(Context context, List<BloodFatDataResponse> list){
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // Blood-fat readings are cached per user under "blood_fat_data" plus the user id.
        setParam(context, "blood_fat_data"+LoginInfoSp.getInstance(context).getUserId(), json);
    }

    public static List<BloodFatDataResponse> getBloodFatList(Context context){
        List<BloodFatDataResponse> list = new ArrayList<>();
        try{
            String json = (String) getParam(context,"blood_fat_data"+LoginInfoSp.getInstance(context).getUserId(), "");
            if (StringUtils.isEmpty(json)){
                return list;
            }
            Gson gson = new Gson();
            list = gson.fromJson(json, new TypeToken<List<BloodFatDataResponse>>(){}.getType());
        }catch (Exception e){}
        return list;
    }

    public static void saveBloodFatTime(Context context, ArrayList<BloodFatTimeResponse> list){
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // The key "blood_fat_time" plus the user id is kept separate from the uric-acid time list,
        // although both hold BloodFatTimeResponse.
        setParam(context, "blood_fat_time"+LoginInfoSp.getInstance(context).getUserId(), json);
    }

    public static ArrayList<BloodFatTimeResponse> getBloodFatTime(Context context){
        ArrayList<BloodFatTimeResponse> list = new ArrayList<>();
        try{
            String json = (String) getParam(context,"blood_fat_time"+LoginInfoSp.getInstance(context).getUserId(), "");
            if (StringUtils.isEmpty(json)){
                return list;
            }
            Gson gson = new Gson();
            // The token names ArrayList so the parsed value matches the declared return type.
            list = gson.fromJson(json, new TypeToken<ArrayList<BloodFatTimeResponse>>(){}.getType());
        }catch (Exception e){}
        return list;
    }

    public static void saveUricAcidList(Context context, List<AcidDataResponse> list){
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // Uric-acid readings are cached per user under "uric_acid_data" plus the user id.
        setParam(context, "uric_acid_data"+LoginInfoSp.getInstance(context).getUserId(), json);
    }

    public static List<AcidDataResponse> getUricAcidList(Context context){
        List<AcidDataResponse> list = new ArrayList<>();
        try{
            String json = (String) getParam(context,"uric_acid_data"+LoginInfoSp.getInstance(context).getUserId(), "");
            if (StringUtils.isEmpty(json)){
                return list;
            }
            Gson gson = new Gson();
            list = gson.fromJson(json, new TypeToken<List<AcidDataResponse>>(){}.getType());
        }catch (Exception e){}
        return list;
    }

    public static void saveUricAcidTime(Context context, List<BloodFatTimeResponse> list){
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // This save and the getter that follows must use the same key text.
        setParam(context, "uric_acid_time"+LoginInfoSp.getInstance(context).getUserId(), json);
    }

    public static ArrayList<BloodFatTimeResponse> getUricAcidTime(Context context){
        ArrayList<BloodFatTimeResponse> list = new ArrayList<>();
        try{
            String json = (String) getParam(context,"uric_acid_time"+LoginInfoSp.getInstance(context).getUserId(), "");
            if (StringUtils.isEmpty(json)){
                return list;
            }
            Gson gson = new Gson();
            // The token names List, but Gson builds an ArrayList for List by default, so assigning
            // the result to an ArrayList works at runtime.
            list = gson.fromJson(json, new TypeToken<List<BloodFatTimeResponse>>(){}.getType());
        }catch (Exception e){}
        return list;
    }

    public static void saveExpressionList(Context context, String tag, List<String> list){
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // The tag is used verbatim as the key, with no user id added, so these lists are shared
        // across users unless the caller puts one in the tag.
        setParam(context, tag, json);
    }

    public static ArrayList<String> getExpressionList(Context context, String tag){
        ArrayList<String> list = new ArrayList<>();
        try{
            String json = (String) getParam(context,tag, "");
            if (StringUtils.isEmpty(json)){
                return list;
            }
            Gson gson = new Gson();
            // A stored "null" yields null here, as in the other getters.
            list = gson.fromJson(json, new TypeToken<List<String>>(){}.getType());
        }catch (Exception e){}
        return list;
    }

    public static void saveExpressionMap(Context context, String tag, ArrayMap<String,String> map){
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The map is written as a JSON object of string pairs under the caller's tag.
        setParam(context, tag, json);
    }

    public static ArrayMap<String,String> getExpressionMap(Context context, String tag){
        ArrayMap<String,String> map = new ArrayMap<>();
        try{
            String json = (String) getParam(context,tag, "");
            if (StringUtils.isEmpty(json)){
                return map;
            }
            Gson gson = new Gson();
            // Gson builds the ArrayMap through its no-argument constructor and fills it with the
            // string pairs.
            map = gson.fromJson(json, new TypeToken<ArrayMap<String,String>>(){}.getType());
        }catch (Exception e){}
        return map;
    }

    public static void saveSessionList(Context context, List<ManagerInfo> list){
        Gson gson = new Gson();
        String json = gson.toJson(list);
        // Consulting sessions are cached per user under "consult_session" plus the user id.
        setParam(context, "consult_session"+LoginInfoSp.getInstance(context).getUserId(), json);
    }

    public static ArrayList<ManagerInfo> getSessionList(Context context){
        ArrayList<ManagerInfo> list = new ArrayList<>();
        try{
            String json = (String) getParam(context,"consult_session"+LoginInfoSp.getInstance(context).getUserId(), "");
            if (StringUtils.isEmpty(json)){
                return list;
            }
            Gson gson = new Gson();
            // As with the uric-acid times, Gson's default ArrayList for List lets this assignment
            // succeed.
            list = gson.fromJson(json, new TypeToken<List<ManagerInfo>>(){}.getType());
        }catch (Exception e){}
        return list;
    }

    /**
     * Removes a key from the shared file. For the per-user caches, the caller must pass the prefix
     * plus the user id.
     */
    public static void clearParam(Context  context,String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }
}
