/*
 * Handles the outcome of a WeChat authorization through ShareSDK and turns it into a server login.
 * Each callback posts its work to the activity's UI thread. On success the exported profile
 * becomes a WxInfo, is cached in preferences and sent by getIsBind, whose reply state picks the
 * next step: save the token and user id and notify the RequestUserInfo callback, authorize WeChat
 * again, or open PhoneCheckActivity. Errors and cancellation dismiss the shared SimpleHUD loading
 * dialog and open the login screen.
 */
package com.lorrero.dascom.module_login.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mob.MobSDK;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.wxresponse.AccountBind;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_login.R;
import com.lorrero.dascom.module_login.activity.PhoneCheckActivity;
import com.lorrero.dascom.module_login.entity.WxInfo;
import com.lorrero.dascom.module_login.entity.WxInfoLogin;

import java.util.HashMap;

public class WeixinPlatformListener implements PlatformActionListener {
    /**
     * Used for UI-thread posting, preferences, the HUD and starting activities.
     */
    private  Activity mContext;

    /**
     * Holds the state from the latest bind-check reply; it is read only inside onNext.
     */
    private  String mState;


    public WeixinPlatformListener(Activity context) {
        this.mContext = context;
    }

    @Override
    public void onComplete(final Platform platform, final int i, final HashMap<String, Object> hashMap) {
        // Toasts, the HUD and the request all run on the activity's UI thread.
        this.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (platform == null) {
                    ToastUtils.showShortToast("授权平台为空");
                    return;
                }

                // Only a WeChat result with exported data goes on; any other result is ignored and
                // leaves the HUD as it was.
                if (platform.getName().equals(Wechat.NAME) && platform.getDb().exportData()!=null) {
                    //微信登录成功
                    showLoading();
                    WxInfo wx = JsonUtil.GsonToBean(platform.getDb().exportData(), WxInfo.class);
                    getIsBind(wx);
                }
            }
        });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        this.mContext.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                dismissLoading();
                ToastUtils.showShortToast("登录失败");
                // Opens the login screen by its ARouter path after the HUD is dismissed and the
                // toast is shown.
                ARouter.getInstance().build("/module_login/LoginActivity").navigation();
            }
        });

    }

    @Override
    public void onCancel(Platform platform, int i) {
        this.mContext.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                dismissLoading();
                ToastUtils.showShortToast("取消登录");
                // Same route as onError, so a cancelled authorization also returns to the login
                // screen.
                ARouter.getInstance().build("/module_login/LoginActivity").navigation();
            }
        });

    }


    /*
     *@Title getIsBind
     *@Description: 查询用户是否绑定统一身份
     */
    private void getIsBind(final WxInfo wx) {
        // Builds the request from the profile with state fixed at "2" and the device brand and
        // model; gender travels as sex.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        final WxInfoLogin wxinfo = new WxInfoLogin();
        wxinfo.state = "2";
        wxinfo.wxOpenId = wx.openid;
        wxinfo.unionId = wx.unionid;
        wxinfo.nickName = wx.nickname;
        wxinfo.headUrl = wx.icon;
        wxinfo.sex = wx.gender;
        wxinfo.province = wx.province;
        wxinfo.city = wx.city;
        wxinfo.phonebrand = android.os.Build.BRAND;
        wxinfo.phonemodel = android.os.Build.MODEL;
        // Profile fields are cached under login_weixin_info before the request, so they are stored
        // whatever the server answers.
        PreferenceHelper.put(mContext, "login_weixin_info", "wx_openid", wx.openid);
        PreferenceHelper.put(mContext, "login_weixin_info", "wx_unionid", wx.unionid);
        PreferenceHelper.put(mContext, "login_weixin_info", "wx_city", wx.city);
        PreferenceHelper.put(mContext, "login_weixin_info", "wx_gender", wx.gender);
        PreferenceHelper.put(mContext, "login_weixin_info", "wx_icon", wx.icon);
        PreferenceHelper.put(mContext, "login_weixin_info", "wx_nickname", wx.nickname);
        PreferenceHelper.put(mContext, "login_weixin_info", "wx_province", wx.province);
        // The whole request object goes as one JSON string under the ReqMessageBody key.
        map.put("ReqMessageBody", JsonUtil.GsonString(wxinfo));
        new ApiImpl().getIsBind(new CallBack<AccountBind>(mContext) {
            @Override
            public void onNext(AccountBind bind) {
                super.onNext(bind);
                dismissLoading();
                // A null reply only dismisses the HUD.
                if (bind==null){
                    return;
                }
                // "1" logs in, "2" or "3" starts WeChat authorization again, "0" opens phone
                // check; any other value does nothing.
                mState = bind.state;
                if ("1".equals(mState)) {//微信id绑定商定id
                    String token = bind.accessToken;
                    // The token is set in the global Config and also saved through LoginInfoSp.
                    Config.ACCESSTOKEN = token;
                    // A non-numeric user id is logged and skipped, and the token is still saved
                    // afterwards.
                    try {
                        LoginInfoSp.getInstance(mContext).saveUserId(Integer.parseInt(bind.getUserid()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    LoginInfoSp.getInstance(mContext).saveAccessToken(token);
                    // The callback is optional; if setUserInfo was never called, nothing follows
                    // the save.
                    if (mUserInfo != null) {
                        mUserInfo.getRequestUserInfo();
                    }
                } else if ("2".equals(mState) || "3".equals(mState)) {//微信授权后id未绑定或，或解绑
                    // Reports privacy-policy consent to MobSDK before the WeChat platform is used
                    // again.
                    MobSDK.submitPolicyGrantResult(true);
                    final Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                    platform.isClientValid(new Platform.IsClientValidCallback() {
                        @Override
                        public void clientValid(boolean isValid) {
                            if (isValid) {//安装
                                // Registering this listener again means the new authorization
                                // comes back through onComplete and repeats the bind check.
                                platform.setPlatformActionListener(WeixinPlatformListener.this);
                                platform.authorize();
                                showLoading();
                            } else {//未安装

                                ToastUtils.showCommonToastBg("您尚未安装微信客户端");
                            }
                        }
                    });
                }
                else if ("0".equals(mState)) {//未登录微信
                    Intent intent = new Intent(mContext, PhoneCheckActivity.class);
                    // WxInfoLogin is Serializable, so it can travel as an intent extra under the
                    // key WxInfoLogin.
                    intent.putExtra("WxInfoLogin", wxinfo);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failed request only dismisses the HUD; unlike the platform onError above, it
                // opens no screen.
                dismissLoading();
            }
        }, map);
    }

    private void showLoading() {
        // The guard keeps one dialog even though onComplete and getIsBind both call this in turn.
        if (!SimpleHUD.isShowing()) {
            SimpleHUD.showLoadingMessage(mContext, R.string.logining, false);
        }
    }


    private void dismissLoading() {
            // Called on every outcome, even when no HUD is showing.
            SimpleHUD.dismiss();
    }

    /*
     *@Use
     *@Description: 用于微信登录成功后获取用户信息，做类似授权完成后继续完成的事情
     */
    public interface RequestUserInfo {
        void getRequestUserInfo();
    }
    /**
     * Stays null until setUserInfo is called; it is used only after a state "1" login.
     */
    private RequestUserInfo mUserInfo;

    public void setUserInfo(RequestUserInfo requestUserInfo) {
        mUserInfo = requestUserInfo;
    }

}
