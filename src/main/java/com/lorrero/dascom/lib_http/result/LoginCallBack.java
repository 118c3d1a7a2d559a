/*
 * Acts as a subscriber for login requests that repeats CallBack's error handling, with one change.
 * It looks up the code only when the '#'-split message has fewer than three parts or a third part
 * of "[]". That "[]" is what ApiLoginException appends for an empty LoginResponse list, so errors
 * that carry a non-empty login list produce no toast here. logOff, sendClientId and mHandler
 * follow the same steps as in CallBack. onComplete does nothing.
 */
package com.lorrero.dascom.lib_http.result;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonSyntaxException;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.LogoffResponse;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.ClientIdTaskReq;

import io.reactivex.rxjava3.subscribers.DefaultSubscriber;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class LoginCallBack<T> extends DefaultSubscriber<T> {
    /**
     * A second message part equal to this code makes doRequestCode show nothing.
     */
    public static final String FAILED = "1111";
    private static String TAG = "http:CallBack:";
    private SharedPreferences sharedPreferencesUser;
    /**
     * token过期
     */
    public static final String TOKEN_OUTDATE = "1003";
    private Context mContext;
    private T mt;
    private static final Logger mlog = Logger.getLogger(LoginCallBack.class);



    public LoginCallBack(Context context) {
        this.mContext = context;
    }

    @Override
    public void onError(Throwable e) {
        // The line is logged only when a context was given.
        if (mContext!=null) mlog.info(TAG + mContext.getClass() + ":" + e);
        if (e instanceof SocketTimeoutException) {
            ToastUtils.showShortToastSafe("网络不给力，请稍候重试…");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ToastUtils.showShortToastSafe("网络不可用");
        } else if (e instanceof NullPointerException || e instanceof JsonSyntaxException || e instanceof SocketException || e.getMessage()==null) {

        } else {
            String[] error = e.getMessage().split("#");
            // For example, "msg#9999#[]" and "msg#9999" both reach doRequestCode, while
            // "msg#9999#[{…}]" is passed over with no toast.
            if (error.length<3||"[]".equals(error[2])){
                doRequestCode(error);
            }
        }

    }


    @Override
    public void onNext(T t) {
        mt = t;
    }


    private void doRequestCode(String[] error) {
        // error[0] is the text and error[1] the code; a code in none of the lists has its text
        // toasted.
        if (error.length > 1 &&error[1].equals(FAILED)) {

        } else if (error.length > 1&& error[1].equals(TOKEN_OUTDATE)) {
            ToastUtils.showShortToastSafe("登录信息过期，请重新登录");
            logOff();
        } else if (error.length>1&& (error[1].equals("3101")||error[1].equals("3107")||error[1].equals("3103")
                ||error[1].equals("3104")||error[1].equals("3105")||error[1].equals("3106")||error[1].equals("4111"))) {

        }else if (error.length>1&& (error[1].equals("2014")||error[1].equals("2015"))) {
        }else if (error.length>1&& (error[1].equals("9101")||error[1].equals("9102")||error[1].equals("9103")
                ||error[1].equals("9104"))) {

        } else {
            // Also reached when the message has only one part, so the whole message is shown.
            ToastUtils.showToastBlackBg(error[0]);
        }
    }

    /**
     * Runs the same sequence as CallBack.logOff: clear LOGIN_STATUE, report the saved client id,
     * and send the logoff request. It then clears the flag again, resets the Constants fields,
     * finishes all activities and opens the login route.
     */
    protected void logOff() {
        PreferenceHelper.put(mContext, "login", "LOGIN_STATUE", false);
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        //获取”ClientId”,解绑后，退出时，注销上报数据
        String clientId = PreferenceHelper.get(mContext, "login", "clientId", "");
        sendClientId(clientId);//给服务器发送广播

        Map<String, Object> param = new HashMap<>();
        param.put("devicetoken", "");
        param.put("userid", userId);
        // The logoff subscriber is a LoginCallBack, so a token-expired error from it passes
        // through the same onError and can enter logOff again.
        LoginCallBack<LogoffResponse> loginCallBack = new LoginCallBack<LogoffResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The super call adds nothing because this class's onComplete is empty, so
                // clearing the app login state is the only step taken on completion.
                BaseApplication.getIns().setAppLoginState(false);
            }

            @Override
            public void onNext(LogoffResponse logoffResponse) {
                Log.e("dev_a", "logoffResponse = " + logoffResponse.toString());


            }
        };
        new ApiImpl().doLoginOff(loginCallBack, param);
        PreferenceHelper.put(mContext, "login", "LOGIN_STATUE", false);

        Constants.TRACK_STATE = "end";
        Constants.END_LINE = false;
        Constants.MAP_SCALE_RANK = 18;

        ViewManager.getInstance().finishAllActivity();
        //退出重新返回到登录界面
        ARouter.getInstance().build("/module_login/LoginActivity").navigation();
    }
    /**
     * Sends the client id with the stored user id, push type 0 and badge 0 as task
     * LORRERO_GET_CLIENTID; the reply arrives in mHandler.
     */
    private void sendClientId(String clientIdstr) {
        ClientIdTaskReq clientid = new ClientIdTaskReq();
        clientid.setClientid(clientIdstr);
        clientid.setUserid(LoginInfoSp.getInstance(mContext).getUserId());
        clientid.setPushtype(0);
        clientid.setIconbadge(0);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("clientIdTaskReq", clientid);
        Task task = new Task(Task.LORRERO_GET_CLIENTID, map);
        HttpApi api = new HttpApi(mContext, mHandler, task);
        api.start();
    }
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Logs the reply object for the client-id task and ignores every other task id.
            switch (msg.what) {
                case Task.LORRERO_GET_CLIENTID:
                    Log.e("dev_b", msg.obj.toString());
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Completion does nothing here, whereas CallBack forwards completion to onCompleted.
     */
    @Override
    public void onComplete() {

    }
}
