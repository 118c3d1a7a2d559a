package com.lorrero.dascom.lib_http.utils;

import android.content.Intent;

import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.result.CallBack;

import java.util.Map;

/**
 * Tells the screens that unread counts changed, and marks a consulting session's messages read.
 */
public class ReadMessageUtil {
    /** Broadcast that makes the message badges reload their unread counts. */
    public static final String ACTION_MESSAGE_NEW = "dascom.lorrero.message.new";
    /** Broadcast of the health consulting's messages. */
    public static final String ACTION_CONSULTING_MESSAGE = "action_health_consulting_message";

    private static final ReadMessageUtil INSTANCE = new ReadMessageUtil();

    private ReadMessageUtil() {
    }

    public static ReadMessageUtil getInstance() {
        return INSTANCE;
    }

    public void unreadMessage() {
        BaseApplication.getContext().sendBroadcast(new Intent(ACTION_MESSAGE_NEW));
    }

    /** The same, with the numeric session and manager ids the consultation screen keeps. */
    public void consultAlreadyReadMessage(int advisoryId, int expertUid) {
        consultAlreadyReadMessage(String.valueOf(advisoryId), String.valueOf(expertUid));
    }

    public void consultAlreadyReadMessage(String advisoryId, String expertUid) {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(BaseApplication.getContext());
        params.put("advisoryId", advisoryId);
        params.put("expertUid", expertUid);
        params.put("userid", LoginInfoSp.getInstance(BaseApplication.getContext()).getUserId());
        new ApiImpl().consultAlreadyReadMessage(new CallBack<Integer>(BaseApplication.getContext()) {
            @Override
            public void onComplete() {
                super.onComplete();
                BaseApplication.getContext().sendBroadcast(new Intent(ACTION_CONSULTING_MESSAGE));
            }
        }, params);
    }
}
