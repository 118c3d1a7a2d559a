/*
 * Builds a new map of the common HTTP request parameters on each call: the logged-in user's id
 * read through LoginInfoSp, Config.ACCESSTOKEN, and fixed client version, client name and version
 * strings.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.Context;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;

import java.util.HashMap;
import java.util.Map;

//http公共参数
public class HttpReqParaCommon {

    public static Map<String, Object> getBasePhpRequest(Context context) {
        int userId = LoginInfoSp.getInstance(context).getUserId();
        Map<String, Object> commonParameMap = new HashMap<>();
        commonParameMap.put("userid", userId);
        commonParameMap.put("accessToken", Config.ACCESSTOKEN);
        commonParameMap.put("clientVersion", "5.3.1");
        commonParameMap.put("clientName", "iLorreroAndroid_");
        commonParameMap.put("version", "1.0");
        return commonParameMap;
    }
}
