/*
 * Settings screen that sends row taps to the password, phone-binding, location, cache,
 * privacy-policy and information-safety screens, keeps a personalized-ads switch in step with
 * several ad SDKs, and runs the logout chain. onCreate builds the views, then initData restores
 * the ad switch from SharedPreUtils and asks the server for the bound phone number; the reply
 * fills bindingNum, which the phone and information-safety rows pass on. Logout runs in order: the
 * confirmation dialog, then a push-token upload with status "0", then the logoff request, then a
 * local state reset and a jump to the login screen. A Handler receives the reply of the client-id
 * rebinding task. The page background follows the stored health background config and is updated
 * live through a lifecycle-bound observer.
 */
package com.lorrero.dascom.module_mine.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.adgain.sdk.AdGainSdk;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beizi.fusion.BeiZis;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.GradientColor;
import com.lorrero.dascom.lib_base.theme.GradientPreset;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundConfig;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundPreferences;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.BindingPhoneNumResponse;
import com.lorrero.dascom.lib_http.response.LogoffResponse;
import com.lorrero.dascom.lib_http.response.push.UploadUserPushToken;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.ClientIdTaskReq;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.lib_http.utils.SharedPreUtils;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.push.PushUploadToken;
import com.lorrero.sdk.btmanager.WDKBTManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    private ImageView iv_back;
    private TextView tvLogout;
    private Context mContext;
    private BottomMenuDialog mBottomMenuDialog;
    /**
     * Holds the last string the client-id task returned through handler, where it is compared with
     * clientId.
     */
    private String resp;
    /**
     * Read from the "login" preferences in initData, defaulting to an empty string; sent by
     * getClientId and compared with the task reply.
     */
    private String clientId;
    private RelativeLayout rl_information_safe;
    private RelativeLayout location_permission;
    private Switch advert_state;
    private RelativeLayout rl_phone_number;
    private TextView tv_binding_state;
    private TextView tv_center;
    private RelativeLayout change_password;
    /**
     * Stays null until the binding request's onNext stores the server's mobile value, which may
     * itself be null or empty.
     */
    private String bindingNum;
    private RelativeLayout rl_mine_clear_cache;
    private RelativeLayout rl_mine_third_advert;
    private TextView tv_yinsizhengce;

    /**
     * 设置背景相关控件
     */
    private View settingBackgroundView;
    /**
     * After any background update, exactly one of settingBackgroundView and settingBackgroundImage
     * is visible.
     */
    private android.widget.ImageView settingBackgroundImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mContext = this;
        // Order matters: initView must find the switch, labels and background views before
        // initData and the theme calls below use them, or they would hit null fields.
        init();
        initView();
        initData();
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(mContext, settingBackgroundView, settingBackgroundImage);
        // The observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed; null configs are ignored, leaving the current background in place.
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, config -> {
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(
                        config,
                        settingBackgroundView,
                        settingBackgroundImage
                );
            }
        });
    }

    private void init(){
        StatusBarCompat.compat(this, 0);
        TextView status_bar_view = findViewById(R.id.tv_status_bar);
        //获取状态栏高度并设置视图高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status_bar_view.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The placeholder view is sized to the real status bar height so the content starts below
        // the bar. The cast assumes the view's parent is a LinearLayout; any other parent would
        // throw ClassCastException.
        layoutParams.height = StatusBarCompat.getStatusBarHeight(mContext);
        status_bar_view.setLayoutParams(layoutParams);
    }

    private void initView(){
        settingBackgroundView = findViewById(R.id.setting_background_view);
        settingBackgroundImage = findViewById(R.id.setting_background_image);
        tvLogout = (TextView) findViewById(R.id.tv_logout);
        tvLogout.setOnClickListener(this);

        iv_back = findViewById(R.id.iv_setting_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);

        change_password = findViewById(R.id.change_password);
        change_password.setOnClickListener(this);

        rl_phone_number = findViewById(R.id.rl_phone_number);
        rl_phone_number.setOnClickListener(this);

        tv_binding_state = findViewById(R.id.tv_binding_state);

        location_permission = findViewById(R.id.location_permission);
        location_permission.setOnClickListener(this);
        rl_mine_clear_cache = findViewById(R.id.rl_mine_clear_cache);
        rl_mine_clear_cache.setOnClickListener(this);
        tv_yinsizhengce = findViewById(R.id.tv_yinsizhengce);
        tv_yinsizhengce.setOnClickListener(this);

        rl_mine_third_advert = findViewById(R.id.rl_mine_third_advert);
        // advert_state gets its listener in initData, not here, so its saved state can be restored
        // without triggering onCheckedChanged.
        advert_state = findViewById(R.id.advert_state);
        rl_information_safe = findViewById(R.id.rl_information_safe);
        rl_information_safe.setOnClickListener(this);

    }

    private void initData(){
        // When the key has never been stored, the default is true, so personalized ads start
        // switched on.
        boolean state = (boolean)SharedPreUtils.getParam(mContext,"third_advert_state",true);
        if(state){//开启
            // The listener is detached around setChecked so restoring the state does not call
            // onCheckedChanged and write the preference again. The SDK calls below use the same
            // values as onCheckedChanged: on means BeiZis true, GlobalSetting 0, TT data "1",
            // AdGain true.
            advert_state.setOnCheckedChangeListener(null);
            advert_state.setChecked(true);
            advert_state.setOnCheckedChangeListener(this);
            BeiZis.setSupportPersonalized(true);
            GlobalSetting.setPersonalizedState(0);
            CSJiaUpdateData("1");
            AdGainSdk.getInstance().setPersonalizedAdvertisingOn(true);

        }else {
            // Off branch, with each value inverted: GlobalSetting gets 1 while the TT data gets
            // "0". The two SDKs use opposite numbers for the same setting.
            advert_state.setOnCheckedChangeListener(null);
            advert_state.setChecked(false);
            advert_state.setOnCheckedChangeListener(this);
            BeiZis.setSupportPersonalized(false);
            GlobalSetting.setPersonalizedState(1);
            CSJiaUpdateData("0");
            AdGainSdk.getInstance().setPersonalizedAdvertisingOn(false);
        }

        clientId = PreferenceHelper.get(this, "login", "clientId", "");
        // Runs after clientId is read; the binding label is filled asynchronously once the request
        // completes.
        newBinding();
    }

    /**
     * 手机绑定
     */
    public void newBinding() {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(this);
        //0：校验手机号是否已绑定 1 ：更换手机号时检测
        params.put("type", 1);
        new ApiImpl().BindingPhoneNum(
                new CallBack<BindingPhoneNumResponse>(getApplicationContext()) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // If onNext never stored a number, bindingNum is still null and the label
                        // reads 未绑定; otherwise the number is appended to 已绑定.
                        if ("".equals(bindingNum) || (bindingNum==null)) {
                            tv_binding_state.setText("未绑定");
                        } else {
                            tv_binding_state.setText("已绑定"+bindingNum);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BindingPhoneNumResponse response) {
                        super.onNext(response);
                        // Only stores the value; the label is updated in onComplete so it reflects
                        // the final state of the call.
                        bindingNum = response.getMobile();
                    }
                }
                ,
                params);
    }

    /**
     * 根据当前消息中心的cid 重新绑定 未登录状态
     */
    private void getClientId() {
        //1 请求参数
        ClientIdTaskReq clientIdRequest = new ClientIdTaskReq();
        // clientId is an empty string when the login preferences never held one.
        clientIdRequest.setClientid(clientId);
        clientIdRequest.setUserid(LoginInfoSp.getInstance(this).getUserId());
        clientIdRequest.setPushtype(0);
        clientIdRequest.setIconbadge(0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientIdTaskReq", clientIdRequest);
        //2 创建任务
        Task clientIdTask = new Task(71, params);
        //3 请求接口
        new HttpApi(getApplicationContext(), handler, clientIdTask).start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_logout) {//退出登录
            // The dialog is reused across taps until quit nulls it. Each tap sets the listener
            // again after show, replacing the earlier one.
            if(mBottomMenuDialog == null) {
                mBottomMenuDialog = new BottomMenuDialog(this, R.style.BottomMenu, 1);
            }
            mBottomMenuDialog.show();
            //退出登录
            mBottomMenuDialog.setListener(new BottomMenuDialog.quitListener() {
                @Override
                public void quit() {
                    if(mBottomMenuDialog != null){
                        mBottomMenuDialog.dismiss();
                        mBottomMenuDialog = null;
                    }

                    // Any visible HUD is closed first because the logout upload shows its own
                    // loading HUD in onStart.
                    if(SimpleHUD.isShowing()){
                        SimpleHUD.dismiss();
                    }

                    //清除蓝牙
                    clearBluetoothConnect();

                    logoutUserPushToken();//退出登录时请求接口

                }

                @Override
                public void cancle() {
                    // cancle and keyBack only dismiss, keeping the instance for the next tap.
                    mBottomMenuDialog.dismiss();
                }

                @Override
                public void keyBack() {
                    mBottomMenuDialog.dismiss();
                }
            });
        } else if (id == R.id.iv_setting_back) {
            finish();
        } else if (id == R.id.change_password) {
            Intent changePwIntent = new Intent(this, ChangePasswordActivity.class);
            startActivity(changePwIntent);
        } else if (id == R.id.rl_phone_number) {
            Intent bindIntent = new Intent(this, BindingPhoneNumberActivity.class);

            // The extra is chosen from the label text, not from bindingNum: while the label
            // contains 未绑定 that literal word is passed, otherwise bindingNum.
            if (tv_binding_state.getText().toString().contains("未绑定")){
                bindIntent.putExtra("bindingState","未绑定");
            }else {
                bindIntent.putExtra("bindingState",bindingNum);
            }
            startActivity(bindIntent);
        } else if (id == R.id.location_permission) {
            Intent mapIntent = new Intent(this, LocationPermissionActivity.class);
            startActivity(mapIntent);
        } else if (id == R.id.rl_mine_clear_cache) {
            // Routes are plain strings and must match the target activity's ARouter path exactly,
            // or navigation finds no destination.
            ARouter.getInstance().build("/module_train/activity/ClearVideoResActivity").navigation();
        } else if (id == R.id.tv_yinsizhengce) {
            ARouter.getInstance().build("/module_health/activity/WebPageActivity")
                    .withString("param_url", UrlContanier.privacy_policy)
                    .withString("param_title", getResources().getString(R.string.base_policy_title))
                    .navigation();
        } else if (id == R.id.rl_information_safe) {
            Intent safeIntent = new Intent(this, InformationSafeActivity.class);
            // bindingNum is null here if the binding request has not yet delivered a number.
            safeIntent.putExtra("bindingNum",bindingNum);
            startActivity(safeIntent);
        }
    }

    /**
     * Scans at most 240 running services and returns true on the first whose class name equals
     * className exactly; an empty list returns false at once.
     */
    private boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(240);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 清除蓝牙
     */
    private void clearBluetoothConnect() {
        // 断开手表 断开防丢，断开心率，断开手环，断开体脂称
        WDKBTManager.getInstance().resetAll();
        // After resetAll disconnects every device, the static connection flags are cleared so code
        // reading them sees nothing connected. The serial stored under device_upload is then
        // blanked.
        BleConstant.isWatchConnected = false;
        BleConstant.isDeviceConnected = false;
        // 解绑修改界面显示
        PreferenceHelper.put(mContext, "device_upload", "mConnectedDeviceSerial", "");
    }


    /**
     * Created during field initialization on the UI thread, so it runs on that thread's looper.
     * Only what 71 is handled; arg1 -100 is skipped, and only arg1 110 stores the reply.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 71:
                    if(msg.arg1 != -100){
                        int arg = msg.arg1;
                        switch (arg){
                            case 110:
                                resp = (String) msg.obj;
                                // Compares the returned string with the clientId that was sent;
                                // either branch only logs.
                                if(resp.equals(clientId)){
                                    Log.e("yushan", "注销账号时返回给server clientid成功");
                                }else{
                                    Log.e("yushan", "注销账号时返回给server clientid成功");
                                }
                                break;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 退出登录时请求接口
     */
    public void logoutUserPushToken() {
        // Sends userid, the stored push token (empty if none), status "0" and the ROM string from
        // PushUploadToken.
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("userid", LoginInfoSp.getInstance(Utils.getContext()).getUserId());
        params.put("token", PreferenceHelper.get(Utils.getContext(), "sp_push", "push_token", ""));
        params.put("status", "0");
        params.put("phonetype", PushUploadToken.getRomString());
        new ApiImpl().uploadUserPushToken(new BaseCallBack<UploadUserPushToken>(Utils.getContext(), false) {
            @Override
            public void onSuccess(UploadUserPushToken result) {
                //退出登录
                int userId = LoginInfoSp.getInstance(mContext).getUserId();
                Map<String, Object> params = new HashMap<String, Object>();
                // Sends an empty device token together with the user id to the logoff endpoint.
                params.put("devicetoken", "");
                params.put("userid", userId);
                new ApiImpl().doLoginOff(
                        new CallBack<LogoffResponse>(mContext) {
                            @Override
                            public void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                SimpleHUD.dismiss();
                            }

                            @Override
                            public void onComplete() {
                                // All local logout work happens here. The logoff onError only
                                // dismisses the HUD, so a failed logoff leaves the login state
                                // untouched.
                                super.onComplete();
                                SimpleHUD.dismiss();
                                PreferenceHelper.put(mContext, "login", "userState", "0");//登陆状态0未登录,

                                //根据当前消息中心的cid 重新绑定 未登录状态
                                getClientId();

                                BaseApplication.getIns().setAppLoginState(false);
                                //发送退出登录广播
                                Intent intent = new Intent();
                                // Receivers must register this exact action string to react to
                                // logout.
                                intent.setAction("action.lorrero.application.logout");
                                sendBroadcast(intent);
                                PreferenceHelper.put(mContext, "login", "LOGIN_STATUE", false);
                                PreferenceHelper.put(mContext, "login_weixin_info", "LOGIN_TYPE", 0);
                                PreferenceHelper.put(SettingActivity.this, "track_data", "currentTrack", "");
                                // Track state is reset: TRACK_STATE becomes "end", END_LINE false,
                                // and the map scale returns to 18.
                                Constants.TRACK_STATE = "end";
                                Constants.END_LINE = false;
                                Constants.MAP_SCALE_RANK = 18;

                                Config.setCompeteAid("");

                                //清除所有bar上activity
                                ViewManager.getInstance().finishAllActivity();
                                ARouter.getInstance().build("/module_login/LoginActivity").navigation();
                                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                            }

                            @Override
                            public void onNext(LogoffResponse fbRequest) {
                                // Only logs the reply; nothing depends on its content.
                                Log.e("yanwei", fbRequest.toString());
                            }
                        },
                        params);
            }
            @Override
            public void onStart() {
                super.onStart();
                // The loading HUD stays up across both requests. It is dismissed by either onError
                // or by the logoff onComplete.
                SimpleHUD.showLoadingMessage(SettingActivity.this, SettingActivity.this.getResources().getString(R.string.loading), true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        },params);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Applies the same SDK values as initData, and also persists the choice under
        // third_advert_state so the next visit restores it.
        if(isChecked){
            BeiZis.setSupportPersonalized(true);
            GlobalSetting.setPersonalizedState(0);
            CSJiaUpdateData("1");
            AdGainSdk.getInstance().setPersonalizedAdvertisingOn(true);
            SharedPreUtils.setParam(mContext,"third_advert_state",true);
        }else{
            BeiZis.setSupportPersonalized(false);
            GlobalSetting.setPersonalizedState(1);
            CSJiaUpdateData("0");
            AdGainSdk.getInstance().setPersonalizedAdvertisingOn(false);
            SharedPreUtils.setParam(mContext,"third_advert_state",false);
        }
    }

    /**
     * Builds a TTAdConfig with only the data field set and hands it to updateAdConfig.
     */
    private void CSJiaUpdateData(String type) {
        //个性化广告开启为1，关闭为0，再调用TTAdSdk.updateAdConfig（）传入TTAdConfig
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(getData(type))
                .build());
    }

    /**
     * 传入格式：[{"name":"personal_ads_type","value":"1"}]
     */
    private String getData(String value) {
        // On a JSON exception the method returns an empty string, which is then passed to the SDK
        // unchanged.
        try {
            JSONArray dataArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", value);
            dataArray.put(jsonObject);
            return dataArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 显示当前已设置的背景
     */
    private void loadCurrentHealthBgConfig() {
        // A stored config is applied directly; a null config falls back to the first gradient
        // preset.
        HealthBackgroundConfig config = HealthBackgroundPreferences.INSTANCE.getHealthBgConfig(this);
        if (config != null) {
            updateHealthBackground(config);
        } else {
            setDefaultBackground();
        }
    }

    /**
     * 使用第一个预设渐变作为默认背景
     */
    private void setDefaultBackground() {
        // When the preset list is empty, the background is left as it is. Each preset color is
        // converted with toColorInt and drawn as a top-left to bottom-right gradient.
        if (GradientPreset.Companion.getGRADIENT_PRESETS().size() > 0) {
            GradientPreset preset = GradientPreset.Companion.getGRADIENT_PRESETS().get(0);
            int[] colors = new int[preset.getColors().size()];
            for (int i = 0; i < preset.getColors().size(); i++) {
                colors[i] = preset.getColors().get(i).toColorInt();
            }
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
            settingBackgroundView.setBackground(drawable);
            settingBackgroundView.setVisibility(View.VISIBLE);
            settingBackgroundImage.setVisibility(View.GONE);
        }
    }

    private void updateHealthBackground(HealthBackgroundConfig config) {
        // The image is used only when the type is "image" and the URI is non-empty; a type of
        // "image" with an empty URI falls through to the gradient branch.
        if ("image".equals(config.getType()) && !TextUtils.isEmpty(config.getImageUri())) {
            settingBackgroundView.setVisibility(View.GONE);
            settingBackgroundImage.setVisibility(View.VISIBLE);
            settingBackgroundImage.setImageURI(Uri.parse(config.getImageUri()));
        } else {
            settingBackgroundImage.setVisibility(View.GONE);
            settingBackgroundView.setVisibility(View.VISIBLE);
            int[] colors = new int[config.getGradientColors().size()];
            for (int i = 0; i < config.getGradientColors().size(); i++) {
                GradientColor gradientColor = config.getGradientColors().get(i);
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
                // For example, "#FF0000" then "#0000FF" gives a two-stop red-to-blue diagonal.
                colors[i] = Color.parseColor(gradientColor.getColor());
            }
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
            settingBackgroundView.setBackground(drawable);
        }
    }

}
