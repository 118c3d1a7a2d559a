/*
 * Serves as the base RxJava subscriber that turns request failures into user feedback. onError
 * shows fixed toasts for timeouts and unreachable hosts and ignores some exception types.
 * Otherwise it splits the exception message on '#' into text and code, as ApiLoginException builds
 * it, and passes the parts to doRequestCode. That method stays silent for the listed codes and
 * toasts the text for the rest. On the token-expired code it runs logOff, which clears the login
 * flag, reports the client id through HttpApi and mHandler, and sends the logoff request. logOff
 * then resets the shared Constants fields, closes all activities and routes to the login screen.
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

public class CallBack<T> extends DefaultSubscriber<T> {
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
    private static final Logger mlog = Logger.getLogger(CallBack.class);

    public CallBack(Context context) {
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
            // For example, "bad password#9999" splits to ["bad password","9999"], and since 9999
            // is in no list, "bad password" is toasted. A message with no '#' gives a single part
            // and is toasted whole.
            String[] error = e.getMessage().split("#");
            doRequestCode(error);
        }

    }

    @Override
    public void onComplete() {
        // Forwards to onCompleted, so subclasses may override either name.
        onCompleted();
    }

    /** The end of a request without error, under the name many callers override. */
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {
        mt = t;
    }


    private void doRequestCode(String[] error) {
        // error[0] is the text and error[1] the code; each code check first needs at least two
        // parts.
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
     * Writes LOGIN_STATUE as false both before and after starting the logoff request, then resets
     * shared state and leaves for the login screen.
     */
    protected void logOff() {
        PreferenceHelper.put(mContext, "login", "LOGIN_STATUE", false);
        // Reads the user id here so the logoff request can carry it.
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        //获取”ClientId”,解绑后，退出时，注销上报数据
        String clientId = PreferenceHelper.get(mContext, "login", "clientId", "");
        sendClientId(clientId);//给服务器发送广播

        Map<String, Object> param = new HashMap<>();
        param.put("devicetoken", "");
        param.put("userid", userId);
        // The logoff subscriber is itself a CallBack. A token-expired reply to the logoff call
        // would therefore pass through doRequestCode and enter logOff again.
        CallBack<LogoffResponse> callBack = new CallBack<LogoffResponse>(mContext) {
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
                // The app-wide login state is cleared only when the logoff stream completes; the
                // onError path leaves it as is.
                BaseApplication.getIns().setAppLoginState(false);
            }

            @Override
            public void onNext(LogoffResponse logoffResponse) {
                Log.e("dev_a", "logoffResponse = " + logoffResponse.toString());

            }
        };
        new ApiImpl().doLoginOff(callBack, param);
        PreferenceHelper.put(mContext, "login", "LOGIN_STATUE", false);

        // Resets static Constants fields that other code reads, restoring MAP_SCALE_RANK to 18.
        Constants.TRACK_STATE = "end";
        Constants.END_LINE = false;
        Constants.MAP_SCALE_RANK = 18;

        // Closes the activities tracked by ViewManager before opening the login route.
        ViewManager.getInstance().finishAllActivity();
        //退出重新返回到登录界面
        ARouter.getInstance().build("/module_login/LoginActivity").navigation();
    }
    /**
     * Builds a ClientIdTaskReq from the given id, the stored user id, push type 0 and badge 0. It
     * wraps the request under the key "clientIdTaskReq" and starts HttpApi, which replies to
     * mHandler.
     */
    private void sendClientId(String clientIdstr) {
        ClientIdTaskReq clientid = new ClientIdTaskReq();
        clientid.setClientid(clientIdstr);
        clientid.setUserid(LoginInfoSp.getInstance(mContext).getUserId());
        clientid.setPushtype(0);
        clientid.setIconbadge(0);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("clientIdTaskReq", clientid);
        // The task id is matched by the handler's case below.
        Task task = new Task(Task.LORRERO_GET_CLIENTID, map);
        HttpApi api = new HttpApi(mContext, mHandler, task);
        api.start();
    }
    /**
     * Receives the HttpApi reply for task LORRERO_GET_CLIENTID and only logs it.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the task id, and every id other than the client-id task is ignored.
            switch (msg.what) {
                case Task.LORRERO_GET_CLIENTID:
                    // A reply with no obj is not logged.
                    if (msg != null && msg.obj != null)
                        mlog.info(TAG + mContext.getClass() + " LORRERO_GET_CLIENTID " + msg.obj.toString());
                    break;
                default:
                    break;
            }
        }

    };
}
