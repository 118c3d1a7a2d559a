/*
 * Sends the article-collection requests (add, cancel and status query) and the trend
 * collect-or-cancel request, and reports each result to a caller-supplied listener. Each method
 * starts from the shared parameter map from HttpReqParaCommon.getBasePhpRequest, adds its one or
 * more id fields, and hands a BaseCallBack to a fresh ApiImpl. Listeners are called only from
 * onSuccess, and every listener may be null. One lazily created instance, holding the context from
 * Utils.getContext(), serves all callers.
 */
package com.lorrero.dascom.lib_http.utils;

import android.content.Context;
import android.util.Log;

import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.response.IsCollectEssayResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;

import java.util.List;
import java.util.Map;

/**
 *
 * 文章收藏工具类
 * */
public class CollectEssayUtil {

    /**
     * Context used both to build the request map (the user id is read from it) and to construct
     * each BaseCallBack.
     */
    private final Context context;

    private CollectEssayUtil(Context context) {
        this.context = context;
    }

    /**
     * The holder class below is loaded on first use, so the instance and its Utils.getContext()
     * call are created on the first getInstance() call, not at class load.
     */
    public static CollectEssayUtil getInstance() {
        return SingleCollectEssayUtil.instance;
    }

    private static class SingleCollectEssayUtil {
        private static final CollectEssayUtil instance = new CollectEssayUtil(Utils.getContext());
    }

    public interface OnCollectSuccessListener{
        void success();
    }

    public interface OnCollectCancelListener{
        void cancel();
    }

    public interface OnIsCollectListener{
        void isCollect(int collectStatus);
    }

    /**
     * 添加文章收藏
     * @param aid 文章id
     */
    public void addCollectEssay(String aid, OnCollectSuccessListener listener){
        // The server identifies the article with the key "aid" here, while cancelCollect sends
        // "assid" and isCollection sends "fid", so each method needs the matching id.
        Map<String, Object> requestMap = HttpReqParaCommon.getBasePhpRequest(context);
        requestMap.put("aid", aid);

        // The response list is ignored; success is signalled by onSuccess being reached, and
        // errors fall to BaseCallBack's default onError without notifying the listener.
        new ApiImpl().addCollectionEssay(new BaseCallBack<List<CommonResponse>>(context) {
            @Override
            public void onSuccess(List<CommonResponse> list) {
                if(listener!=null){
                    listener.success();
                }
            }
        },requestMap);
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(String assid, OnCollectCancelListener cancelListener){
        Map<String, Object> requestMap = HttpReqParaCommon.getBasePhpRequest(context);
        requestMap.put("assid", assid);

        new ApiImpl().delCollectionEssay(new BaseCallBack<List<CommonResponse>>(context) {
            @Override
            public void onSuccess(List<CommonResponse> list) {
                if (cancelListener!=null){
                    cancelListener.cancel();
                }
            }
        },requestMap);
    }

    /**
     * 判断文章是否收藏
     */
    public void isCollection(String fid, OnIsCollectListener isListener){
        Map<String, Object> requestMap = HttpReqParaCommon.getBasePhpRequest(context);
        requestMap.put("fid", fid);

        new ApiImpl().isCollectEssay(new BaseCallBack<IsCollectEssayResponse>(context) {
            @Override
            public void onSuccess(IsCollectEssayResponse isCollectEssayResponse) {
                // A null response skips the listener entirely, so callers get no status rather
                // than a default value.
                if (isCollectEssayResponse!=null){
                    int isCollect = isCollectEssayResponse.getIscollect();
                    if (isListener!=null){
                        isListener.isCollect(isCollect);
                    }
                }
            }

        },requestMap);
    }

    /**
     * 动态收藏
     * */
    public void TrendCollectOrCancel(int blogId, int appType, int type, CollectEssayUtil.OnCollectSuccessListener listener) {
        // Whether this collects or cancels is decided by the server from the "type" value, which
        // is passed through unchanged; both outcomes report through the same success listener.
        Map<String, Object> requestMap = HttpReqParaCommon.getBasePhpRequest(context);
        //动态ID
        requestMap.put("blogid", blogId);
        requestMap.put("apptype", appType);
        //操作类型
        requestMap.put("type", type);

        BaseCallBack<CommonResponse> baseCallBack = new BaseCallBack<CommonResponse>(context) {
            @Override
            public void onSuccess(CommonResponse jsonObject) {
                if (listener != null) {
                    listener.success();
                }
            }

            // Overrides onError only to add a log line after BaseCallBack's own handling; the
            // listener is not told about the failure.
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                Log.e("动态收藏  ",""+ex.toString());
            }
        };

        new ApiImpl().trendCollectOrCancel(baseCallBack, requestMap);
    }
}
