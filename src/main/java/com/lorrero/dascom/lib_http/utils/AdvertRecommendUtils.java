/*
 * Requests an advertisement recommendation and passes the result to a caller's Handler. A lazily
 * created singleton, held in a nested holder class, is obtained through getInstance.
 * advertRecommend builds the base request map, adds the type and calls ApiImpl.advertRecommend. On
 * success it packs five text fields of the bean into a Bundle and sends it as message what=1 with
 * the Bundle as obj.
 */
package com.lorrero.dascom.lib_http.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AdvertRecommendBean;
import com.lorrero.dascom.lib_http.result.BaseCallBack;

import java.util.Map;

/**
 * 广告推荐
 */

public class AdvertRecommendUtils {
    /**
     * Records that the constructor has run. A second run prints a stack trace but still completes,
     * so it does not stop extra instances.
     */
    private static boolean flag;

    private AdvertRecommendUtils() {
        if (!flag) {
            flag = true;
        } else {
            try {
                throw new Throwable("SingleTon is being attachked.");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public static AdvertRecommendUtils getInstance() {
        return SingleAdvertRecommedUtil.instance;
    }

    private static class SingleAdvertRecommedUtil {
        /**
         * The JVM initializes this holder on the first getInstance call, so the instance is
         * created lazily and once per class loader.
         */
        private static final AdvertRecommendUtils instance = new AdvertRecommendUtils();
    }

    public void advertRecommend(final Handler handler, int type){
        // The base parameters come first and "type" is then added or overwritten in the same map.
        Map<String, Object> hashMap = HttpReqParaCommon.getBasePhpRequest(Utils.getContext());
        hashMap.put("type", type);
        new ApiImpl().advertRecommend(new BaseCallBack<AdvertRecommendBean>(Utils.getContext()) {

            @Override
            public void onSuccess(AdvertRecommendBean advertRecommendBean) {
                Bundle bundle = new Bundle();
                bundle.putString("title", advertRecommendBean.getTitle());
                bundle.putString("detailed", advertRecommendBean.getDetailed());
                bundle.putString("headimg", advertRecommendBean.getHeadimg());
                bundle.putString("tailimg", advertRecommendBean.getTailimg());
                bundle.putString("classifyid", advertRecommendBean.getClassifyid());
                // obtainMessage(1, bundle) stores the Bundle in msg.obj, not in setData, so
                // receivers must read obj and check what == 1. Only the success path posts a
                // message.
                Message message = handler.obtainMessage(1, bundle);
                handler.sendMessage(message);
            }
        }, hashMap);
    }

}
