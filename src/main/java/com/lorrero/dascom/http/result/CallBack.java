/*
 * Base RxJava subscriber for the HTTP calls, which closes the SimpleHUD loading indicator in
 * onNext, onCompleted and onError. onError sorts failures in a fixed order: timeouts and
 * connection failures show a network toast, null-pointer, JSON-syntax and socket errors show
 * nothing, and any other error with a message is split into text and code at "#". Code 1111 is
 * silent; other messages are toasted, and code 1003 also logs the user off. Logging off clears
 * step state and stored login data and marks the user logged out. It reports the client id to the
 * server, opens LoginActivity, closes the app's activities and then submits a device-token task.
 */
package com.lorrero.dascom.http.result;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.lorrero.dascom.dao.LoginDBUtil;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.fragment.SportFragment;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.Service_Message;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.module.db.LoginUserModel;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.utils.ToastUtil;
import com.lorrero.dascom.module_login.activity.LoginActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;
import com.lorrero.dascom.wanbuapi.LorreroNewApi;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import rx.Subscriber;

/**
 * 请求回调，关闭加载提示并处理错误；业务错误信息格式为 msg#code
 *
 * @param <T>
 */
public class CallBack<T> extends Subscriber<T> {
    /**
     * When the code after "#" equals this value, doRequestCode shows no toast at all.
     */
    public static final String FAILED = "1111";
    /* token过期 */
    public static final String TOKEN_OUTDATE = "1003";
    private static final String TAG = "http:CallBack";
    /**
     * Used for toasts, preferences and starting LoginActivity, so it must be non-null whenever an
     * error reaches doRequestCode.
     */
    private Context context;
    /**
     * Created when the CallBack is constructed, so that thread needs a Looper, normally the main
     * thread; logOff later passes it to HttpApi.
     */
    private Handler handler = new Handler();
    /**
     * Only assigned inside logOff; it is null until a token-expiry error occurs.
     */
    private SharedPreferences sharedPreferencesUser;

    public CallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted() {
        // Dismissed here as well as in onNext and onError, so the indicator closes however the
        // stream ends.
        SimpleHUD.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // Order matters: a SocketTimeoutException is a kind of SocketException, so this test must
        // run before the branch that silences socket errors.
        if (e instanceof SocketTimeoutException) {//请求超时
            ToastUtil.showCenter(context, "网络不给力，请稍候重试…");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {//网络连接异常
            ToastUtil.showCenter(context, "网络不可用");
        }else if (e instanceof NullPointerException || e instanceof JsonSyntaxException || e instanceof SocketException){
            //不提示
        } else if (e.getMessage() != null) {
            // A message without "#" gives a one-element array and is toasted whole. For example,
            // "Token invalid#1003" gives ["Token invalid", "1003"], which is toasted and triggers
            // logOff. An error with a null message shows nothing and only closes the indicator.
            String[] error = e.getMessage().split("#");
            doRequestCode(error);
        }
        // Runs after every branch, including after logOff has already started LoginActivity.
        SimpleHUD.dismiss();
    }

    @Override
    public void onNext(T t) {
        // Called for each item, so a subclass that overrides onNext without calling super leaves
        // the indicator open until completion or error.
        SimpleHUD.dismiss();
    }

    /**
     * Trailing empty parts are dropped by split, so "msg#" gives length 1 and is toasted as "msg".
     * "busy#1111" shows nothing, and "expired#1003" toasts "expired" and then logs off.
     */
    private void doRequestCode(String[] error) {
        if (error.length > 1 && error[1].equals(FAILED)) {//业务失败

        } else {
            ToastUtil.showCenter(context, error[0]);
            if (error.length > 1 && error[1].equals(TOKEN_OUTDATE)) {//token过期,需重新登录
                logOff();
            }
        }
    }

    /**
     * Protected so subclasses can force a logout. Stored login data is cleared and the logged-out
     * state is written before logout starts LoginActivity and exits the app, and the device-token
     * task is queued last.
     */
    protected void logOff() {
        StepClearWork();
        // 删除该用户的登录信息
        clearPreference();
        sharedPreferencesUser = context.getSharedPreferences("userstate.pre", Context.MODE_PRIVATE);//保存自己app登录状态
        // commit writes synchronously, so userState is already "0" on disk before the app exits
        // below.
        sharedPreferencesUser.edit().putString("userState", "0").commit();//将某个人保存为非登录状态
        SharedPreferences spp = sharedPreferencesUser;
        String clientid = spp.getString("clientid", "");
        int userid = LoginUser.getInstance(context).getUserid();// 获取user-id
        String resp = LorreroNewApi.AddBindClientIdTask(context, userid, clientid, 0, 0);
        // The result is only logged; logoff continues whether or not the returned value matches
        // the stored client id.
        if (resp.equals(clientid)) {
            Log.d("dev", "注销账号时返回给server clientid成功");
        } else {
            Log.d("dev", "注销账号时返回给server clientid失败");
        }

        // Starts LoginActivity and closes the app's activities, yet the lines below still run on
        // this call.
        logout();

        //调用http接口，提交devicetoken和userid
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        HashMap<String, Object> param = new HashMap<>();
        param.put("devicetoken", sp.getString("channel_id", ""));
        param.put("userid", LoginUser.getInstance(context).getUserid());
        Task task = new Task(45, param);
        // Runs with the handler created at construction; no result from it is read here.
        HttpApi httpmanage = new HttpApi(context, handler, task);
        httpmanage.start();
    }

    private void clearPreference() {
        PreferenceHelper.clear(context, "login");
    }

    /**
     * Saves user status 0, and only if the step flag is set clears it and calls doOnDestory on a
     * newly created SportFragment rather than on a displayed one.
     */
    private void StepClearWork() {
        Log.i("WW", "StepClearWork");
        UserUtils.saveUserStatus(0);
        if (ConfigS.useped) {
            ConfigS.useped = false;
            SportFragment sport = new SportFragment();
            sport.doOnDestory();
        }
    }

    /**
     * Resets the global login flags, then opens LoginActivity with the last stored user's name and
     * password and a "relogin" marker. NEW_TASK is needed because the context may not be an
     * Activity.
     */
    private void logout() {
        Config.isDataSucc = false;
        Config.alreadyLogined = false;
        LoginUserModel mLogin = LoginDBUtil.getLastLoginUser();

        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("username", mLogin.getUsername());
        intent.putExtra("password", mLogin.getPassword());
        intent.putExtra("relogin", "relogin");
        context.startActivity(intent);

        // Activities are closed only after the login screen has been started, so the user lands on
        // LoginActivity.
        DayDataService.popAllActivitys();

        Service_Message.exitApp(context);

        SaveLogin saveLogin = new SaveLogin();
        saveLogin.saveSettingStaus(context, 1);
    }


}
