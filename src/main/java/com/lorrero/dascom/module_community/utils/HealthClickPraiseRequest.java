package com.lorrero.dascom.module_community.utils;

import android.content.Context;

import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HealthRankResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;

import java.util.Map;

/**
 * Likes a user's place in the health-index ranking of one day (time: the day's timestamp in
 * seconds, as the ranking was asked for), with the like endpoint that answers a HealthRankResponse.
 */
public class HealthClickPraiseRequest {

    public static void requestPraise(Context context, int toUserId, String time, BaseCallBack<HealthRankResponse> callBack) {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(context);
        params.put("touserid", toUserId);
        params.put("time", time);
        new ApiImpl().addLikeFriends(callBack, params);
    }
}
