/*
 * Provides message-board network calls through one lazily created shared instance. getQuickMessage
 * fetches a list of preset messages for a user and aid and passes it to a listener.
 * sendMessageBoard posts the user's text for a point and, when the server flag is 1, shows a
 * success toast and notifies a listener. Each call builds its own parameter map from the common
 * base request and uses a fresh ApiImpl, so the instance holds no state between calls.
 */
package com.lorrero.dascom.module_compete.utils;

import android.content.Context;

import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SaveMessageBoardResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;

import java.util.List;
import java.util.Map;

public class MessageBoardUtil {

    public static MessageBoardUtil getInstance() {
        return SingleMessageBoardUtil.instance;
    }

    /**
     * The holder class is initialised only when getInstance first reads it, and class
     * initialisation creates the instance exactly once.
     */
    private static class SingleMessageBoardUtil {
        private static final MessageBoardUtil instance = new MessageBoardUtil();
    }

    public interface QuickMessageListener{
        void quickMessage(List<String> list);
    }

    public void getQuickMessage(Context mContext, int userid, int aid, QuickMessageListener messageListener) {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("userid", userid);
        params.put("aid", aid);
        ApiImpl api = new ApiImpl();
        // A null listener makes the fetched list be dropped.
        api.quickMessage(new BaseCallBack<List<String>>(mContext) {
            @Override
            public void onSuccess(List<String> o) {
                if (messageListener != null)
                    messageListener.quickMessage(o);
            }
        }, params);
    }

    public interface SendSuccessListener{
        void success();
    }

    public void sendMessageBoard(Context mContext, int userid, int aid, String pointid, String text, SendSuccessListener successListener) {
        //留言接口
        Map<String, Object> requestParams = HttpReqParaCommon.getBasePhpRequest(mContext);
        requestParams.put("userid", userid);
        requestParams.put("aid", aid);
        // pointid is sent as a string, unlike userid and aid, which go as ints.
        requestParams.put("pointid", pointid );
        requestParams.put("text", text);

        new ApiImpl().saveMessageBoard(new CallBack<SaveMessageBoardResponse>(mContext) {
            @Override
            public void onNext(SaveMessageBoardResponse response) {
                super.onNext(response);
                // Any progress HUD is dismissed before the flag is checked, so it closes whether
                // or not the save succeeded.
                SimpleHUD.dismiss();
                // A flag other than 1 gives neither a toast nor a callback.
                if (response.getFlag().intValue() == 1) {
                    ToastUtils.showToastBlackBg(mContext.getResources().getString(R.string.message_success));
                    if (successListener != null) {
                        successListener.success();
                    }
                }
            }
        }, requestParams);
    }
}
