/*
 * Fetches the logged-in user's VIP information and passes the result to a listener supplied by the
 * caller. One shared instance is created lazily through a holder class. getVipInfo reads the user
 * id from login preferences, sends the request through ApiImpl and forwards success or failure to
 * the listener, which may be null.
 */
package com.lorrero.dascom.module_mine.utils;

import android.content.Context;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.UserVipBody;
import com.lorrero.dascom.lib_http.response.UserVipInfoResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;

public class VipUtils {

    private VipUtils(){

    }

    public static VipUtils getInstance(){
        return SingleVipUtils.instance;
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is built
     * then, with class loading guarding its creation.
     */
    private static class SingleVipUtils{
        private static final VipUtils instance = new VipUtils() ;
    }

    public void getVipInfo(Context context, final VipInfoListener vipInfo){
        int userId = LoginInfoSp.getInstance(context).getUserId();
        UserVipBody userVipBody = new UserVipBody(userId);
        new ApiImpl().userVipInfo(new BaseCallBack< UserVipInfoResponse>(context) {
            @Override
            public void onSuccess(UserVipInfoResponse userVipInfoResponse) {
                if (vipInfo != null) {
                    vipInfo.onSuccess(userVipInfoResponse);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // The base class error handling runs first; the listener is then told of the
                // failure without any details.
                super.onError(ex);
                if (vipInfo != null) {
                    vipInfo.onError();
                }
            }
        },userVipBody);

    }


    public interface VipInfoListener{
         void  onSuccess(UserVipInfoResponse userVipInfoResponse);
         void  onError();
    }
}
