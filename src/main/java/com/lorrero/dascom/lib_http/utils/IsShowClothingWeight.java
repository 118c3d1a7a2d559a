/*
 * Asks the server whether to show the clothing-weight prompt, using only the base PHP parameters,
 * and passes the returned status value unchanged to a ClothingWeightStatus callback.
 * HttpRequestBack lets callers implement showWeight instead, because its showStatus forwards the
 * same value there. One shared instance is created lazily through its holder class.
 */
package com.lorrero.dascom.lib_http.utils;

import android.content.Context;

import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ClothingWeightShow;
import com.lorrero.dascom.lib_http.result.BaseCallBack;

import java.util.Map;

/**
 *
 * 判断是否显示服装重量提示工具类
 * */
public class IsShowClothingWeight {

    private IsShowClothingWeight() {

    }

    public static IsShowClothingWeight getInstance() {
        return SingleClothingWeight.instance;
    }

    private static class SingleClothingWeight {
        private static final IsShowClothingWeight instance = new IsShowClothingWeight();
    }

    public interface ClothingWeightStatus {
        void showStatus(Integer status);
    }

    /**
     * The form WeightMeasureFragment passes: receives the same status as showWeight.
     */
    public abstract static class HttpRequestBack implements ClothingWeightStatus {
        /**
         * Receives exactly the Integer given to showStatus, including null if the server sent
         * none.
         */
        public abstract void showWeight(Integer weightNum);

        @Override
        public void showStatus(Integer status) {
            showWeight(status);
        }
    }

    /**
     * Sends no request fields beyond the base set from getBasePhpRequest.
     */
    public void showClothingWeight(Context context,final ClothingWeightStatus weightStatus) {

        Map<String, Object> requestMap = HttpReqParaCommon.getBasePhpRequest(context);
        BaseCallBack<ClothingWeightShow> baseCallBack = new BaseCallBack<ClothingWeightShow>(context) {
            @Override
            public void onSuccess(ClothingWeightShow clothingWeightShow) {
                Integer clothingWeightStatus = clothingWeightShow.getStatus();

                // A null callback makes the request fire with its result discarded. Failures are
                // left to BaseCallBack's default onError and never reach the callback.
                if (weightStatus != null) {
                    weightStatus.showStatus(clothingWeightStatus);
                }
            }
        };
        new ApiImpl().isShowClothingWeight(baseCallBack, requestMap);
    }
}
