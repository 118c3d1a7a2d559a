/*
 * Sends the sign-up share check for one competition and reports its result through
 * SignUpShareListener. getSignUpShareData starts from the common request parameters and adds the
 * given id. A CallBack then routes the parsed response to shareData, or a failure to shareError.
 */
package com.lorrero.dascom.lib_http.utils;

import android.content.Context;

import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SignUpShareJudgeResponse;
import com.lorrero.dascom.lib_http.result.CallBack;

import java.util.Map;

/**
 * Asks the server whether a competition's sign-up page may be shared.
 */
public class SignUpShareUtil {
    private static final SignUpShareUtil INSTANCE = new SignUpShareUtil();

    private SignUpShareUtil() {
    }

    public static SignUpShareUtil getInstance() {
        return INSTANCE;
    }

    public interface SignUpShareListener {
        void shareData(SignUpShareJudgeResponse judgeResponse);

        void shareError();
    }

    /**
     * The listener must not be null, because both callbacks call it without a check, after the
     * base CallBack handling has run.
     */
    public void getSignUpShareData(Context context, String aid, final SignUpShareListener listener) {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(context);
        // The caller's aid is sent under the key "bmid".
        params.put("bmid", aid);
        new ApiImpl().signUpShareJudge(new CallBack<SignUpShareJudgeResponse>(context) {
            @Override
            public void onNext(SignUpShareJudgeResponse response) {
                super.onNext(response);
                listener.shareData(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listener.shareError();
            }
        }, params);
    }
}
