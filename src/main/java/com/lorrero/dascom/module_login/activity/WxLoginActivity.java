/*
 * Runs a WeChat login flow that ends on an ad screen or the health screen. startWeixinLogin asks
 * the server whether the WeChat openId/unionId pair is bound, then stores the token and loads user
 * info, starts WeChat authorization through ShareSDK, or sends the user to phone login or phone
 * check. getUserInfo stores the profile and starts a background head-image save, then calls
 * getStepInfo. When that request ends, downloadADPic and then ADTask run, and ADTask picks the
 * next screen after one second. The steps share mContext, path, operateId and the "login"
 * preference flags getAdSuccess and getThirdAdvert.
 */
package com.lorrero.dascom.module_login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.mob.MobSDK;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DownloadUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StringUtils;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.request.PedometerInfoRequest;
import com.lorrero.dascom.lib_http.response.PedometerInfoResponse;
import com.lorrero.dascom.lib_http.response.UserInfoResponse;
import com.lorrero.dascom.lib_http.response.wxresponse.AccountBind;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_login.dao.LoginInfoSave;
import com.lorrero.dascom.module_login.entity.WxInfoLogin;
import com.lorrero.dascom.module_login.listener.WeixinPlatformListener;
import com.lorrero.dascom.push.PushUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

public class WxLoginActivity extends BaseActivity {

    /**
     * Starts as the application context; startWeixinLogin replaces it with the caller's context,
     * and startPhoneCheck restores the application context if it has become null.
     */
    protected Context mContext = Utils.getContext();
    private WeiXinLogin weixinLogin;
    /**
     * Local ad image path. downloadADPic sets it and the ADTask timer reads it; it stays null when
     * adTime is empty or "0" or adPic is empty.
     */
    private String path;
    /**
     * Set from the user info response and passed to ADActivity only when the third-party advert
     * sequence is exactly "0".
     */
    protected String operateId;
    /**
     * Holds the most recently scheduled timer task; each ADTask() call overwrites it.
     */
    private TimerTask ADTask;

    /**
     * The stored callback is used only when type is 1 and the bind check returns state "1" with a
     * non-empty token.
     */
    public void setWeixinLogin(WeiXinLogin weixinLogin) {
        this.weixinLogin = weixinLogin;
    }

    public interface WeiXinLogin {
        void callBack();
    }

    /**
     * type 0 continues to user info, or to the login screen when unbound; type 1 calls the
     * weixinLogin callback, or opens phone check when unbound. The request body is the WxInfoLogin
     * JSON with state "0" under the key "ReqMessageBody".
     */
    protected void startWeixinLogin(Context context, int type, String wxOpenId, String weixinUnionid) {
        this.mContext = context;
        WxInfoLogin wxInfoLogin = new WxInfoLogin();
        wxInfoLogin.state = "0";
        wxInfoLogin.wxOpenId = wxOpenId;
        wxInfoLogin.unionId = weixinUnionid;
        wxInfoLogin.phonemodel = Build.MODEL;
        wxInfoLogin.phonebrand = Build.BRAND;

        HashMap<String, Object> params = new HashMap<>();
        params.put("ReqMessageBody", JsonUtil.GsonString(wxInfoLogin));

        new ApiImpl().getIsBind(new CallBack<AccountBind>(mContext) {

            @Override
            public void onNext(AccountBind result) {
                super.onNext(result);
                // A null result ends the flow without dismissing the HUD or navigating.
                if (result == null) return;
                String status = result.state;

                String token = result.accessToken;

                // State "1" with an empty token matches none of the branches below, so nothing
                // further happens. A type other than 0 or 1 only stores the token.
                if ("1".equals(status) && !TextUtils.isEmpty(token)) {
                    Config.ACCESSTOKEN = token;
                    LoginInfoSp.getInstance(mContext).saveAccessToken(token);

                    if (type == 0) {
                        getUserInfo();
                    } else if (type == 1) {
                        if (weixinLogin != null)
                            weixinLogin.callBack();
                    }

                } else if ("2".equals(status) || "3".equals(status)) {

                    // States "2" and "3" both go through WeChat authorization. The policy grant is
                    // submitted before the platform is fetched, and the listener's
                    // getRequestUserInfo calls getUserInfo whatever the type is.
                    MobSDK.submitPolicyGrantResult(true);
                    final Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                    // isClientValid reports asynchronously; authorization starts only when the
                    // WeChat client is valid, otherwise a toast is shown.
                    platform.isClientValid(valid -> {
                        if (valid) {
                            final WeixinPlatformListener listener = new WeixinPlatformListener(WxLoginActivity.this);
                            listener.setUserInfo(new WeixinPlatformListener.RequestUserInfo() {
                                @Override
                                public void getRequestUserInfo() {
                                    getUserInfo();
                                }
                            });
                            platform.setPlatformActionListener(listener);
                            platform.authorize();
                        } else {
                            ToastUtils.showCommonToastBg("\u60a8\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
                        }
                    });

                } else if ("0".equals(status)) {
                    // State "0" means the account is not bound, so the HUD is dismissed before
                    // leaving this flow.
                    SimpleHUD.dismiss();

                    if (type == 0) {
                        ARouter.getInstance().build("/module_login/LoginActivity").navigation();

                    } else if (type == 1) {
                        startPhoneCheck();

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                // On a request failure only type 0 navigates to the login screen; type 1 just
                // hides the HUD.
                if (type == 0) {
                    ARouter.getInstance().build("/module_login/LoginActivity").navigation();
                }

            }
        }, params);
    }

    private void startPhoneCheck() {

        if (mContext == null) {
            mContext = Utils.getContext();
        }

        // Reads the WeChat profile from the "login_weixin_info" preferences; any missing key
        // yields an empty string, so the object is still built.
        String openId = PreferenceHelper.get(mContext, "login_weixin_info", "wx_openid", "");
        String unionId = PreferenceHelper.get(mContext, "login_weixin_info", "wx_unionid", "");
        String city = PreferenceHelper.get(mContext, "login_weixin_info", "wx_city", "");
        String gender = PreferenceHelper.get(mContext, "login_weixin_info", "wx_gender", "");
        String icon = PreferenceHelper.get(mContext, "login_weixin_info", "wx_icon", "");
        String nickname = PreferenceHelper.get(mContext, "login_weixin_info", "wx_nickname", "");
        String province = PreferenceHelper.get(mContext, "login_weixin_info", "wx_province", "");

        WxInfoLogin wxInfoLogin = new WxInfoLogin();
        wxInfoLogin.phonebrand = Build.BRAND;
        wxInfoLogin.phonemodel = Build.MODEL;
        wxInfoLogin.unionId = unionId;
        wxInfoLogin.wxOpenId = openId;
        wxInfoLogin.nickName = nickname;
        wxInfoLogin.city = city;
        wxInfoLogin.headUrl = icon;
        wxInfoLogin.province = province;
        wxInfoLogin.sex = gender;

        // putExtra accepts WxInfoLogin here only because it is Serializable or Parcelable;
        // PhoneCheckActivity reads it under the key "WxInfoLogin".
        Intent intent = new Intent(mContext, PhoneCheckActivity.class);
        intent.putExtra("WxInfoLogin", wxInfoLogin);
        startActivity(intent);
    }

    /**
     * 登录完成后执行
     */
    public void saveLoginInfo() {
        // Sets the login flags before push initialization and getUserInfo, which continues through
        // step info to the ad or health screen.
        PreferenceHelper.put(mContext, "login", "singleLogin", false);

        PreferenceHelper.put(mContext, "login", "login_by_manual", 2);
        PreferenceHelper.put(mContext, "login", "LOGIN_STATUE", true);

        PushUtils.initPush();
        getUserInfo();
    }

    private void getUserInfo() {
        Api api = new ApiImpl();
        // Appending "" turns whatever getUserId returns into the path string sent with the
        // request.
        String userId = LoginInfoSp.getInstance(mContext).getUserId() + "";
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);

        api.getUserInfo(new CallBack<UserInfoResponse>(mContext) {

            @Override
            public void onNext(UserInfoResponse result) {
                super.onNext(result);
                if (result != null) {
                    operateId = result.getOperateId();

                    String LocalAdPic = LoginInfoSp.getInstance(WxLoginActivity.this).getAdPic();
                    // If the server's ad picture differs from the stored one and is non-empty,
                    // getAdSuccess is reset so ADTask will not show an old image. For example,
                    // stored ".../a.jpg" and server ".../b.jpg" gives false until a new download
                    // finishes.
                    if (!(result.getAdPic().equals(LocalAdPic)) && !"".equals(result.getAdPic())) {
                        PreferenceHelper.put(mContext, "login", "getAdSuccess", false);
                    }
                    // The head-image save starts before saveUserInfo and builds its file name from
                    // the user id stored at that moment.
                    saveHeaderImg(result.getHeadpicurl());
                    LoginInfoSave userInfoSave = new LoginInfoSave(mContext);
                    userInfoSave.saveUserInfo(result);

                }
                // Runs even when the result is null, so the flow still reaches navigation; onError
                // below stops the flow after hiding the HUD.
                getStepInfo();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        }, params, userId);
    }

    public void saveHeaderImg(final String headPhoto) {
        if (!TextUtils.isEmpty(headPhoto)) {
            // The file name is the stored user id plus "_big.jpg" under Config.path(), so user 42
            // gives Config.path() + "42_big.jpg".
            final String headPathName = Config.path() + LoginInfoSp.getInstance(mContext).getUserId() + "_big.jpg";
            ThreadPoolUtil.getInstance().submit(() -> {
                FileOutputStream outputStream = null;
                Bitmap myBitmap = null;
                try {
                    // Glide's get() blocks until the image loads, which is why this runs on the
                    // thread pool; SIZE_ORIGINAL keeps the full resolution.
                    myBitmap = Glide.with(mContext)
                            .asBitmap()
                            .load(headPhoto)
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    if (myBitmap != null) {

                        File file = new File(headPathName);
                        File path = new File(Config.path());
                        // The directory is created before the file, because createNewFile fails
                        // when its parent is missing.
                        if (!path.exists()) {
                            path.mkdirs();
                        }

                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        outputStream = new FileOutputStream(file);
                        // Writes JPEG at quality 90 and replaces any earlier head image with the
                        // same name.
                        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);// 把数据写入文件
                        outputStream.flush();
                        outputStream.close();
                    }
                } catch (ExecutionException e) {
                    // Each failure is only printed, so the login flow continues without a saved
                    // head image.
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }
    }

    private void getStepInfo() {
        String userId = LoginInfoSp.getInstance(mContext).getUserId() + "";

        PedometerInfoRequest request = new PedometerInfoRequest();
        // The request describes the device: identifier, model, system type, brand and OS release.
        request.setDeviceserial(StringUtils.getImeiFromPhone(mContext));
        request.setPhonemodel(Build.MODEL);
        request.setSystemtype(Config.SYSTEMTYPE);
        request.setPhonebrand(Build.BRAND);
        request.setSystemverstion(Build.VERSION.RELEASE);

        new ApiImpl().getPedometerInfo(new CallBack<PedometerInfoResponse>(mContext) {

            @Override
            public void onNext(PedometerInfoResponse result) {
                super.onNext(result);

                if (result != null) {
                    LoginInfoSave userInfoSave = new LoginInfoSave(mContext);
                    userInfoSave.savePedometerInfo(result);
                }

            }

            @Override
            public void onComplete() {
                // Navigation happens on completion, and onError does the same after hiding the HUD.
                super.onComplete();
                SimpleHUD.dismiss();
                // downloadADPic runs first so that path is set before the timer reads it; the
                // download itself may still be running when the timer fires, in which case
                // getAdSuccess is still false.
                downloadADPic();
                ADTask();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                downloadADPic();
                ADTask();
            }
        }, request, userId);
    }

    private void ADTask() {
        // Timer(true) uses a daemon thread, and the task runs once after 1000 ms on that thread,
        // not on the UI thread.
        Timer timer = new Timer(true);
        timer.schedule(ADTask = new TimerTask() {
            @Override
            public void run() {
                File file = null;
                // A File is built only for a non-empty path; otherwise file stays null and the
                // own-ad branch cannot match.
                if (!("".equals(path)) && path != null) {
                    file = new File(path);
                }

                String adTime = LoginInfoSp.getInstance(WxLoginActivity.this).getAdTime();

                String thirdAdvertSequence = LoginInfoSp.getInstance(WxLoginActivity.this).getThirdAdvertSequence();
                // The sequence is split on commas, and a lone "0" means no third-party advert. For
                // example, "0" gives ["0"], while "3,5" gives two entries and allows the
                // third-party branch.
                String[] advert = thirdAdvertSequence.split(",");

                //ad广告+本地图片下载+UserInfo信息获取完成 才跳转
                boolean getAdSuccess = PreferenceHelper.get(mContext, "login", "getAdSuccess", false);

                boolean getThirdAdvert = PreferenceHelper.get(mContext, "login", "getThirdAdvert", false);

                // ADActivity opens if the own ad is ready (getAdSuccess is true, adTime is neither
                // empty nor "0", and the file exists), or if getThirdAdvert is true and the
                // sequence is not just "0". Otherwise the health screen opens with the access
                // token.
                if ((getAdSuccess && !("".equals(adTime) || "0".equals(adTime)) && file != null && file.exists())
                        || (getThirdAdvert && !(advert.length == 1 && "0".equals(advert[0])))) {

                    Intent intent = new Intent(WxLoginActivity.this, ADActivity.class);
                    intent.putExtra("picPath", path);
                    intent.putExtra("fromType", "0");
                    if (advert.length == 1 && "0".equals(advert[0])) {
                        // Only the own-ad case sets a countdown: adTime "3" gives ADVERT_DOWN_TIME
                        // 3000 ms and the extra adTime 3.
                        ADActivity.ADVERT_DOWN_TIME = DataParseUtil.StringToInt(adTime) * 1000L;
                        intent.putExtra("adTime", DataParseUtil.StringToInt(adTime));
                        intent.putExtra("operateId", operateId);
                    }

                    startActivity(intent);
                    overridePendingTransition(0, 0);

                    // Both branches set getThirdAdvert to true, so the third-party condition can
                    // match on later runs.
                    PreferenceHelper.put(mContext, "login", "getThirdAdvert", true);

                } else {
                    ARouter.getInstance().build("/module_health/HealthActivity")
                            .withString("token", Config.ACCESSTOKEN).navigation();
                    PreferenceHelper.put(mContext, "login", "getThirdAdvert", true);
                }
            }
        }, 1000);
    }

    /**
     * 下载登录广告图片
     */
    private void downloadADPic() {
        // When adTime is empty or "0", no download happens and path keeps its previous value.
        String adTime = LoginInfoSp.getInstance(this).getAdTime();
        String adPic = LoginInfoSp.getInstance(this).getAdPic();
        if (!("".equals(adTime) || "0".equals(adTime))) {
            if ("".equals(adPic)) return;
            // The local name is the last "/" segment of the ad URL, so ".../img/ad1.jpg" becomes
            // Config.FILE_PATH + "Login/ad1.jpg".
            path = Config.FILE_PATH + "Login/" + adPic.split("/")[adPic.split("/").length - 1];
            File file = new File(path);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // A non-empty file already present under that name is treated as a finished download.
            // The empty file is created before the download starts, so an empty file left by an
            // interrupted download is downloaded again.
            if (!file.exists() || file.length() == 0) {
                try {
                    file.createNewFile();
                    DownloadUtil.getInstance().downloadFile(path, adPic);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // A usable file is already on disk, so the ad is marked ready at once without
                // waiting for a download.
                PreferenceHelper.put(mContext, "login", "getAdSuccess", true);
            }
        }

        // The listener is registered on every call, even when nothing was downloaded. Only
        // onDownloadOver acts, so a failed download leaves getAdSuccess false and ADTask skips the
        // own ad.
        DownloadUtil.getInstance().setOnDataDownloadListener(new DownloadUtil.OnDataDownloadListener() {

            @Override
            public void onDownloadPrepare(long l) {
            }

            @Override
            public void onDownloadLoading(long l) {
            }

            @Override
            public void onDownloadOver(String s) {
                //设置广告图片+本地图片下载完成的状态
                PreferenceHelper.put(mContext, "login", "getAdSuccess", true);
                Log.e("adlogin", "getAdSuccess:true");
            }

            @Override
            public void onDownloadError(String s) {
            }
        });
    }

}
