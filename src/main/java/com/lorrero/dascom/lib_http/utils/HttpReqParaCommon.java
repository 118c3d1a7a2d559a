/*
 * Builds the common parameter sets that requests start from: access token, client version, a fixed
 * client name and version "1.0". The variants differ in how they add the user id: "userId" as an
 * int, "userid" as an int, "userid" as a string wrapped into RequestBody parts, or no user id in
 * the JSON bind query. Each static builder returns a new HashMap, so callers can add their own
 * fields without affecting other requests.
 */
package com.lorrero.dascom.lib_http.utils;

import android.content.Context;
import android.util.Log;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 放置一些业务中重复可能性比较大的通用方法
 * */
public class HttpReqParaCommon {

    /**
     * 获取php跟tbh文件的请求头参数
     */
    public static Map<String, Object> getPhpRequest(Context context) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("accessToken", Config.ACCESSTOKEN);
        requestMap.put("clientVersion", Config.CLIENTVERSION);
        requestMap.put("clientName", "iLorreroAndroid_");
        requestMap.put("version", "1.0");
        return requestMap;
    }

    /**
     * 获取java请求头参数
     */
    public static Map<String, Object> getJavaRequest(Context context) {
        // getJavaRequest sends the user id under camel-case "userId", while the old PHP variant
        // below uses lowercase "userid"; a server expects one spelling only.
        int userId = LoginInfoSp.getInstance(context).getUserId();
        Map<String, Object> requestMap = getPhpRequest(context);
        requestMap.put("userId", userId);
        return requestMap;
    }

    /**
     * 获取旧的php请求头参数
     */
    public static Map<String, Object> getBasePhpRequest(Context context) {
        // CollectEssayUtil and IsShowClothingWeight start from this map and add their own ids to
        // it.
        int userId = LoginInfoSp.getInstance(context).getUserId();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("userid", userId);
        requestMap.put("accessToken", Config.ACCESSTOKEN);
        requestMap.put("clientVersion", Config.CLIENTVERSION);
        requestMap.put("clientName", "iLorreroAndroid_");
        requestMap.put("version", "1.0");
        Log.d("Header参数   ", "userid= " + userId + " clientVersion= " + Config.CLIENTVERSION);
        return requestMap;
    }

    /**
     * 上传个人信息图片请求头
     */
    public static Map<String, RequestBody> getUploadPicRequest(Context context) {
        Map<String, Object> requestMap = new HashMap<>();
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        // The user id is turned into a String here, unlike the int in the other builders, before
        // all values are converted into RequestBody parts by RequestCreatUtils.mapToBody.
        requestMap.put("userid", LoginInfoSp.getInstance(context).getUserId() + "");
        requestMap.put("accessToken", Config.ACCESSTOKEN);
        requestMap.put("clientVersion", Config.CLIENTVERSION);
        requestMap.put("clientName", "iLorreroAndroid_");
        requestMap.put("version", "1.0");
        return RequestCreatUtils.getInstance().mapToBody(requestBodyMap,requestMap);
    }

    /**
     * Unlike the other builders this is an instance method, and it returns the parameters
     * serialized to a JSON string rather than a map.
     */
    public String queryBindPillow(String deviceSerial) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("clientVersion", Config.CLIENTVERSION);
        requestMap.put("clientName", "iLorreroAndroid_");
        requestMap.put("deviceserial", deviceSerial);
        requestMap.put("deviceType", "P200A");
        // The current time in milliseconds gives each query its own sequenceID.
        requestMap.put("sequenceID", System.currentTimeMillis() + "");
        requestMap.put("reqservicetype", "2");
        requestMap.put("commond", "PillowBindQuery");
        requestMap.put("clientlanguage", "China");
        return GsonUtil.GsonString(requestMap);
    }
}
