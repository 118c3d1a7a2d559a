/*
 * Asks the server for an article's share and collect flags for the logged-in user and hands them
 * to a listener supplied by the caller. articleOperate builds the common request map and adds the
 * stored user id and the article id under "fid". It then calls ApiImpl.isArticleOperate with a
 * callback that turns the response into operateSuccess or operateError. The single instance lives
 * in a holder class and is created on the first getInstance call.
 */
package com.lorrero.dascom.lib_base.widget;

import android.content.Context;
import android.util.Log;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ArticleOperate;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;

import java.util.Map;

public class ArticleOperateUtil {

    private ArticleOperateInterface operateInterface;

    private ArticleOperateUtil() {
    }

    public static ArticleOperateUtil getInstance() {
        return SingleArticleOperate.instance;
    }

    /**
     * Each call creates its own ApiImpl and callback, so overlapping calls each report to the
     * listener passed with them.
     */
    public void articleOperate(Context context, String fid, ArticleOperateInterface operateInterface) {
        String user_id = String.valueOf(LoginInfoSp.getInstance(context).getUserId());
        Map<String, Object> mHttpReqParaCommon = HttpReqParaCommon.getBasePhpRequest(context);
        mHttpReqParaCommon.put("userid", user_id);
        mHttpReqParaCommon.put("fid", fid);
        ApiImpl mApiImpl = new ApiImpl();
        BaseCallBack<ArticleOperate> baseCallBack = new BaseCallBack<ArticleOperate>(context) {
            @Override
            public void onSuccess(ArticleOperate articleOperate) {
                // Here operateInterface is the method parameter, which shadows the field of the
                // same name. Nothing is reported when the listener or the response is null.
                if (operateInterface != null && articleOperate != null) {
                    String isshare = articleOperate.getIsshare();
                    String iscollec = articleOperate.getIscollec();
                    // If either flag is missing, both are reported as "0", so the listener never
                    // receives a mix of a real value and a default.
                    if (isshare != null && iscollec != null)
                        operateInterface.operateSuccess(isshare, iscollec);
                    else
                        operateInterface.operateSuccess("0", "0");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Log.e rejects a null message, so the message is passed through String.valueOf
                // before operateError is called.
                Log.e("ArticleOperate", String.valueOf(throwable.getMessage()));
                if (operateInterface != null) operateInterface.operateError();
            }
        };
        mApiImpl.isArticleOperate(baseCallBack, mHttpReqParaCommon);
    }

    /**
     * The JVM initialises this holder class, and with it the instance, only on the first
     * getInstance call, and class initialisation runs once.
     */
    private static class SingleArticleOperate {
        private static final ArticleOperateUtil instance = new ArticleOperateUtil();
    }

    public interface ArticleOperateInterface {
        void operateSuccess(String isShare, String isCollec);

        void operateError();
    }
}
