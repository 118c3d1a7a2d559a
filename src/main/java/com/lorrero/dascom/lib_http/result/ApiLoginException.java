/*
 * Builds a runtime exception whose message joins the error text and result code with '#', as
 * "message#code". When the data is a list and each item is a LoginResponse, it adds a third '#'
 * part holding the data as JSON. The callbacks split that message on '#' to recover the parts.
 */
package com.lorrero.dascom.lib_http.result;

import android.util.Log;

import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_http.response.LoginResponse;

import java.util.List;

public class ApiLoginException extends RuntimeException {
    private static final String TAG = "http:ApiException";

    public ApiLoginException(String resultCode, String errorMeg,Object data) {
        super(getApiExceptionMessage(resultCode, errorMeg, data));
    }
    private static String getApiExceptionMessage(String resultCode, String errorMeg, Object data) {
        Log.v(TAG, "resultCode:" + resultCode);
        // An empty list passes this check, so "[]" becomes the third part, which
        // LoginCallBack.onError treats the same as no data part.
        if (isGenericList(data, LoginResponse.class)){
            return errorMeg + "#" + resultCode + "#" + GsonUtil.GsonString(data);
        }
        return errorMeg + "#" + resultCode;
    }
    /**
     * A null object or a non-list returns false at once, as does a null item, since
     * isInstance(null) is false.
     */
    public static <T> boolean isGenericList(Object obj, Class<T> clazz) {
        if (!(obj instanceof List<?>)) {
            return false;
        }
        List<?> list = (List<?>) obj;
        for (Object item : list) {
            if (!clazz.isInstance(item)) {
                return false;
            }
        }
        return true;
    }



}
