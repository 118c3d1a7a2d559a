/*
 * Lets the user choose how steps are counted: on the phone, on a bound pedometer, or through a
 * WeChat mini program. On resume the server's pedometer flags are saved and initState redraws the
 * three rows from them. Tapping a row sets TYPE and opens a StepModeSwitchDialog whose category
 * decides what the confirm button does. Most confirm paths call bindPedo. Its reply comes back
 * through the handler, which reads TYPE to update the saved pedFlag, the local step caches and the
 * BLE connection. The handler, dialog callbacks and network callbacks all run on the main thread
 * and share TYPE, unbinddialog and the LoginInfoSp store.
 */
package com.lorrero.dascom.module_device.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utilcode.RomUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.StringUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.UserPedometerUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.dialog.WatchBleDialog;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.request.PedometerInfoRequest;
import com.lorrero.dascom.lib_http.response.ClothingWeightShow;
import com.lorrero.dascom.lib_http.response.PedometerInfoResponse;
import com.lorrero.dascom.lib_http.response.UserDeviceResponse;
import com.lorrero.dascom.lib_http.response.UserInfoResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BindDing;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.utils.HoursDataUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.utils.PedometerUtil;
import com.lorrero.dascom.module_device.view.ChangeWxDialog;
import com.lorrero.dascom.module_device.view.StepModeSwitchDialog;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 切换计步方式
 *
 */
public class StepModeSwitchActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private TextView mTvPedWay;
    private RelativeLayout rl_AppStep, rl_Pedometer, rl_LittleProgram;
    private TextView tvAppStepType;
    private CheckBox checkbox_App, checkbox_Pedomet, checkbox_LittleProgram;
    private StepModeSwitchDialog unbinddialog;
    private Context mContext;
    /**
     * Holds the parsed reply of the most recent bind request, replaced on every BIND_JBQ message,
     * including with null when the request produced no reply.
     */
    private R_BindQuer rbq;
    /**
     * Dialog texts loaded once in initData. CONTENT_1 and CONTENT_11 are confirm prompts,
     * CONTENT_2 is styled by preHandleContent, and CONTENT_3 leads to the device-management path
     * (category 6).
     */
    private String CONTENT_1,CONTENT_11, CONTENT_2,CONTENT_3;
    /**
     * Phone identifier sent as the device serial whenever the phone itself is bound as device type
     * DS101.
     */
    private String mobile_serial = "";
    private String username;
    private String mobile;
    /**
     * Serial and device type pair used by the pedometer bind paths (dialog categories 1 and 3).
     */
    private final String PED_SERIER = "000000000000000000000000";
    private final String PED_DEVICE_TYPE = "TW000";
    private static final String TAG = "StepModeSwitchActivity";
    /**
     * Set by the row click just before the request starts and read again only when the bind reply
     * arrives. It uses its own numbering, so TYPE 1 is saved as pedFlag 2 and TYPE 2 as pedFlag 1.
     */
    private int TYPE = -1;//1:应用计步，2：计步器计步,3 是小程序计步
    private TextView tv_guide;
    /**
     * Last pedFlag read from LoginInfoSp, refreshed in initState and again on each mini-program
     * row click.
     */
    private int choseType;
    /**
     * Only one of these dialogs is kept. changeWxHeader dismisses a showing one before creating
     * the next.
     */
    private ChangeWxDialog changeWxDialog;
    /**
     * Every bind request from bindPedo posts its answer here under what Task.BIND_JBQ, the id
     * given to its Task. A null obj means no parsed reply, so the loading HUD is closed and a
     * network toast is shown instead. Returning false leaves the message to the default Handler
     * handling.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case Task.BIND_JBQ:
                    // 切换计步方式的绑定结果
                    rbq = (R_BindQuer) msg.obj;
                    // A "0000" result is the only branch that changes the saved step mode. It then
                    // disconnects BLE, clears the last step count and broadcasts
                    // action_step_mode_switch for every TYPE.
                    if (rbq != null) {
                        String resultCode = null;
                        resultCode = rbq.getResultCode();
                        SimpleHUD.dismiss();
                        if ("0000".equals(resultCode)) {
                            Intent ai = new Intent();
                            if (TYPE == 1) {// App
                                SimpleHUD.showSuccessMessage(mContext, "开始App计步");
                                String dataStr = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
                                // Stores today's date as yyyyMMdd under a per-user key, so the key
                                // for user 42 is "hw_ask_day42".
                                PreferenceHelper.put(mContext,"step_info","hw_ask_day" + LoginInfoSp.getInstance(mContext).getUserId(),dataStr);
                                // 切换成app计步 更新选中状态
                                appStepIconState();
                                // app计步标志置为2
                                LoginInfoSp.getInstance(mContext).savePedFlag(2);
                                LoginInfoSp.getInstance(mContext).saveAppSerialAuth(1);
                                PreferenceHelper.put(mContext, "device_bind_ble.sp", "bindBlePedometerFlag", "0");

                                //切换计步方式  清除缓存
                                int userId = LoginInfoSp.getInstance(mContext).getUserId();
                                // Step caches are keyed by user id. For user 42 this writes -1 to
                                // "42&" and false to "init_step42" and to the compute_xm_data key
                                // for today.
                                PreferenceHelper.put(mContext,"local_step_cache_data",userId + "&",-1);
                                PreferenceHelper.put(mContext,"step_info","init_step"+userId,false);
                                PreferenceHelper.put(mContext,"step_info","compute_xm_data" + dataStr + userId,false);

                            } else if (TYPE == 2) {// 计步器
                                SimpleHUD.showSuccessMessage(mContext, "换回计步器计步");
                                PedometStepIconState();
                                // 计步器标志置为1
                                LoginInfoSp.getInstance(mContext).savePedFlag(1);
                            } else if (TYPE == 3) {// 小程序
                                SimpleHUD.showSuccessMessage(mContext, "换回微信小程序计步");
                                littleProgramIconState();
                                // 小程序计步标志置为3
                                LoginInfoSp.getInstance(mContext).savePedFlag(3);
                                PreferenceHelper.put(mContext, "device_bind_ble.sp", "bindBlePedometerFlag", "0");
                            }
                            // Runs after the TYPE branch for all three modes, because a BLE device
                            // still connected from the old mode would keep its binding otherwise.
                            disconnectBLE();
                            PreferenceHelper.put(mContext, "step_lastnum", "stepLastNum", 0);
                            ai.setAction("action_step_mode_switch");
                            sendBroadcast(ai);
                        } else if ("3010".equals(resultCode) || "3011".equals(resultCode)) {
                            // 这两种结果不做处理
                        } else if ("3015".equals(resultCode)) {
                            SimpleHUD.showInfoMessage(mContext, "请登录万步网绑定手机号");
                        } else if ("3012".equals(resultCode)) {
                            SimpleHUD.showInfoMessage(mContext, "该设备已绑定到当前账号");
                        } else if ("3018".equals(resultCode)) {
                            startActivity(new Intent(mContext, AddNewDeviceActivity.class));
                            finish();
                        } else if ("3019".equals(resultCode)) {
                            SimpleHUD.showInfoMessage(mContext, "该设备已被其他用户绑定");
                        } else if ("3021".equals(resultCode)) {
                            SimpleHUD.showInfoMessage(mContext, "微信小程序已绑定到当前账号");
                        }else if ("3022".equals(resultCode)) {
                            // 3022 shows the styled CONTENT_2 as a category 4 dialog. Category 4
                            // falls through to the final else in onClick, which opens the mini
                            // program.
                            SpannableString spannableString = preHandleContent(CONTENT_2);
                            switchToLittleProgram(spannableString, 2, 4);
                        } else if ("3023".equals(resultCode)) {
                            SimpleHUD.showErrorMessage(mContext, "您还未获得此权限，请联系客服");
                        } else if ("3024".equals(resultCode)) {
                            // For 3024 the reply carries mini-program details. Status 0 asks for
                            // confirmation with category 2, which binds WX100. Any other status
                            // offers to reuse the last WeChat account shown by nickname and
                            // avatar.
                            R_BindQuer.xcxInfo xcxInfo = rbq.getXcxInfo();
                            if (xcxInfo != null) {
                                int status = xcxInfo.getStatus();
                                if (status == 0) {
                                    changeStepMode(CONTENT_1, 0, 2);
                                } else {
                                    String wxNickName = xcxInfo.getWxNickName();
                                    String wxHeadUrl = xcxInfo.getWxHeadUrl();
                                    String message = "是否使用您上次使用的微信号\"" + wxNickName + "\"?";
                                    changeWxHeader(message, wxHeadUrl);
                                }
                            }
                        }else if ("3025".equals(resultCode)) {
                            // Category 3 binds the pedometer serial on confirm, while cancel opens
                            // AddNewDeviceActivity instead.
                            changeStepMode(CONTENT_11, 1, 3);
                        }else if ("3026".equals(resultCode)) {
                            SimpleHUD.showInfoMessage2(mContext, "原设备为智能手表，\n不支持直接切换，\n请重新扫码绑定");
                        } else {
                            // Any unlisted code lands here, and the message depends on which row
                            // started the request.
                            SimpleHUD.showErrorMessage(mContext, TYPE == 3 ? "暂未绑定小程序计步" : "设备绑定失败");
                        }
                    } else {
                        // A null obj means HttpApi could not produce an R_BindQuer, so only the
                        // loading HUD is closed and no saved state is touched.
                        SimpleHUD.dismiss();
                        ToastUtils.showToastCentre(mContext, "网络错误，请重试");
                    }
                    break;
            }
            return false;
        }

    });
    /**
     * Route built in unbindDevice for the pedometer settings screens, and reused until the next
     * build.
     */
    private Postcard postcard;
    /**
     * Devices passed in the DEVICE_INFO extra. It is read by unbindDevice and may be null when the
     * extra is absent.
     */
    private ArrayList<UserDeviceResponse.DeviceBean> deviceInfo;
    /**
     * Copied from the first device in deviceInfo by unbindDevice and passed as extras to the
     * management screens.
     */
    private String mWatchDeviceMode;
    private String mWatchBindTime;
    private String mWatchDeviceSerial;
    private ArrayList<UserDeviceResponse.DeviceBean.OtherbindBean> mWatchOtherBindBean;
    private String mWatchUserNum;
    /**
     * The selected row loses its click listener so tapping the current mode does nothing, and only
     * the App row shows the guide link. PedometStepIconState mirrors this for the pedometer row.
     */
    public void appStepIconState() {
        rl_AppStep.setOnClickListener(null);
        rl_Pedometer.setOnClickListener(this);
        rl_LittleProgram.setOnClickListener(this);
        checkbox_App.setVisibility(View.VISIBLE);
        checkbox_Pedomet.setVisibility(View.INVISIBLE);
        checkbox_LittleProgram.setVisibility(View.INVISIBLE);

        tv_guide.setVisibility(View.VISIBLE);
    }

    public void PedometStepIconState() {
        rl_AppStep.setOnClickListener(this);
        rl_Pedometer.setOnClickListener(null);
        rl_LittleProgram.setOnClickListener(this);
        checkbox_App.setVisibility(View.INVISIBLE);
        checkbox_Pedomet.setVisibility(View.VISIBLE);
        checkbox_LittleProgram.setVisibility(View.INVISIBLE);

        tv_guide.setVisibility(View.GONE);
    }

    /**
     * Unlike the other selected states, all three rows stay clickable, so tapping the active
     * mini-program row opens the in-progress dialog path in onClick.
     */
    private void littleProgramIconState() {
        rl_AppStep.setOnClickListener(this);
        rl_Pedometer.setOnClickListener(this);
        rl_LittleProgram.setOnClickListener(this);
        checkbox_App.setVisibility(View.INVISIBLE);
        checkbox_Pedomet.setVisibility(View.INVISIBLE);
        checkbox_LittleProgram.setVisibility(View.VISIBLE);

        tv_guide.setVisibility(View.GONE);
    }

    /**
     * Used when the mode is App but the server has not granted app serial authorisation. No row is
     * checked and every row stays clickable. tv_guide is left as it was.
     */
    public void inActiveStepIconState() {
        rl_AppStep.setOnClickListener(this);
        rl_Pedometer.setOnClickListener(this);
        rl_LittleProgram.setOnClickListener(this);
        checkbox_App.setVisibility(View.INVISIBLE);
        checkbox_Pedomet.setVisibility(View.INVISIBLE);
        checkbox_LittleProgram.setVisibility(View.INVISIBLE);
    }

    /**
     * Same as inActiveStepIconState but reached for an unknown pedFlag.
     */
    public void defaultIconState() {
        rl_AppStep.setOnClickListener(this);
        rl_Pedometer.setOnClickListener(this);
        rl_LittleProgram.setOnClickListener(this);
        checkbox_App.setVisibility(View.INVISIBLE);
        checkbox_Pedomet.setVisibility(View.INVISIBLE);
        checkbox_LittleProgram.setVisibility(View.INVISIBLE);
    }

    /**
     * Decodes Base64 text as UTF-8 and returns an empty string if decoding or charset lookup
     * throws.
     */
    private String dealMsg(String src) {
        try {
            return new String(Base64.decode(src, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 断开连接
     */
    protected void disconnectBLE() {
        // Acts only when the bound BLE serial saved in preferences is the device now connected
        // (DeviceVar.connectedDeviceSerial) and its type is a BLE, bracelet or watch pedometer.
        // Otherwise nothing is sent.
        String pedometerType = PreferenceHelper.get(mContext, "device_bind_ble.sp", "bind_ble_pedometer", "");
        String pedometer_serial = PreferenceHelper.get(mContext, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
        if (!TextUtils.isEmpty(pedometer_serial) && pedometer_serial.equals(DeviceVar.connectedDeviceSerial)) {
            if (PedometerUtil.isBlePedometer(pedometerType) || PedometerUtil.isBraceletPedometer(pedometerType) || PedometerUtil.isWatchPedometer(pedometerType)) {
                // 断开ble连接
                WDKBTManager wdkbtManager = WDKBTManager.getInstance();
                WDKDeviceOperation wdkDeviceOperation = WDKDeviceOperation.getInstance();
                // 解绑指令  TW338
                if ("TW338".equals(pedometerType)) {
                    // TW338 is unbound through WDKDeviceOperation.clear(). TW776 and every other
                    // type get a raw command string through writeCommand.
                    wdkDeviceOperation.clear();
                } else {
                    if ("TW776".equals(pedometerType)) {
                        wdkbtManager.writeCommand("1024010000");//解绑
                    } else {
                        wdkbtManager.writeCommand("1A24010000");//解绑
                    }
                }
                // 延时把蓝牙服务给停掉
                if (wdkbtManager != null) {
                    // resetAll is posted on this activity's handler 600 ms after the unbind write,
                    // rather than run straight away.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            wdkbtManager.resetAll();
                        }
                    }, 600);
                }
                // Tells listeners about the connection change, as the existing note says, whether
                // or not resetAll has run yet.
                Intent intent2 = new Intent();
                intent2.setAction("action_device_connected");// 发送广播改变状态
                intent2.putExtra("connected_device_serial", "");
                mContext.sendBroadcast(intent2);
            }
        }
    }

    /**
     * mContext must be set before initData because its preference reads use it. initView runs
     * after it, so the dialog strings exist before any click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_mode_switch);
        mContext = this;
        initData();
        initView();
    }

    private void initData() {
        CONTENT_1 = getResources().getString(R.string.prompt_before_switch);
        CONTENT_11 = getResources().getString(R.string.prompt_before_switch_1);
        CONTENT_2 = getResources().getString(R.string.to_we_chat);
        CONTENT_3 = getResources().getString(R.string.go_to_device_manager);
        mobile_serial = StringUtils.getImeiFromPhone(this);
        // username and mobile stay null unless the login flag is set. bindPedo falls back for a
        // null mobile, and the username encoding is wrapped in its own try/catch.
        boolean loginStatue = (boolean) PreferenceHelper.get(mContext, "login", "LOGIN_STATUE", false);
        if (loginStatue) {
            username = LoginInfoSp.getInstance(this).getUserName();
            mobile = LoginInfoSp.getInstance(this).getMobile();
        }
    }

    private void initView() {
        // 状态栏
        StatusBarCompat.compat(this, 0);
        // The spacer view is resized to the status-bar height so the layout starts below the bar.
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(layoutParams);

        RelativeLayout tvTitle = (RelativeLayout) findViewById(R.id.title);
        ImageView ivback = (ImageView) tvTitle.findViewById(R.id.iv_back);
        TextView tv_title = (TextView) tvTitle.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.step_mode));
        ivback.setOnClickListener(this);
        rl_AppStep = (RelativeLayout) findViewById(R.id.rl_AppStep);
        rl_AppStep.setOnClickListener(this);
        tvAppStepType = (TextView) findViewById(R.id.tv_app_step_type);
        rl_Pedometer = (RelativeLayout) findViewById(R.id.rl_Pedometer);
        rl_Pedometer.setOnClickListener(this);
        rl_LittleProgram = (RelativeLayout) findViewById(R.id.rl_little_program);
        rl_LittleProgram.setOnClickListener(this);
        checkbox_App = (CheckBox) findViewById(R.id.checkbox_App);
        checkbox_Pedomet = (CheckBox) findViewById(R.id.checkbox_Pedomet);
        checkbox_LittleProgram = (CheckBox) findViewById(R.id.checkbox_little_program);
        tv_guide = (TextView) findViewById(R.id.tv_guide);
        tv_guide.setOnClickListener(this);
        // Ripple backgrounds are only set on API 21 and above. Older devices keep the layout's
        // backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rl_AppStep.setBackgroundResource(R.drawable.selector_ripple_white);
            rl_Pedometer.setBackgroundResource(R.drawable.selector_ripple_white);
            rl_LittleProgram.setBackgroundResource(R.drawable.selector_ripple_white);
        }
        // deviceInfo is read once here. A later intent sent to this activity would not update it.
        Intent extra = getIntent();
        if (extra != null) {
            deviceInfo = extra.getParcelableArrayListExtra("DEVICE_INFO");
        }
    }

    /**
     * Both requests run on every resume, so the rows reflect the server after returning from
     * another screen such as device management.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showHideWeChatStep();
        getPedometerInfo();
    }

    /**
     * Maps the saved pedFlag to row states (1 pedometer, 2 App, 3 mini program, anything else
     * default). It runs only from getPedometerInfo's onNext, so a failed request leaves the rows
     * as initView set them.
     */
    private void initState() {
        choseType = LoginInfoSp.getInstance(mContext).getPedFlag();
        // 计步方式 1:计步器计步 2:app计步 3:小程序计步
        if (choseType == 1) {// 计步器
            PedometStepIconState();
        } else if (choseType == 2) {// APP
            // With appSerialAuth 0 the App label depends only on the ROM vendor. The early return
            // also skips the system-permit check at the end, so the App row's visibility is left
            // unchanged in this case.
            if (LoginInfoSp.getInstance(mContext).getAppSerialAuth() == 0) {
                // 设置App计步 的显示
                if (RomUtils.isHuawei()) {
                    tvAppStepType.setText("App计步(华为)");
                } else if (RomUtils.isXiaomi()) {
                    tvAppStepType.setText("App计步(小米)");
                } else {
                    tvAppStepType.setText("App计步");
                }
                inActiveStepIconState();
                return;
            }
            // 设置App计步 的显示
            int i = LoginInfoSp.getInstance(mContext).getUserId();
            // With authorisation, a vendor label is shown only if the saved per-user sign-in and
            // data-access flags for that vendor are both true. Otherwise the plain "App计步" label
            // is used.
            boolean h_SignIn = (boolean) PreferenceHelper.get(mContext, "step_info", "hw_health_sign_in" + i, false);
            boolean can_hw_data = (boolean) PreferenceHelper.get(mContext, "step_info", "can_hw_data" + i, false);
            boolean can_xiaomi_data = (boolean) PreferenceHelper.get(mContext, "step_info", "can_xiaomi_data" + i, false);
            boolean is_xiaomi_health_sign_in = (boolean) PreferenceHelper.get(mContext, "step_info", "xiaomi_health_sign_in" + i, false);
            if (RomUtils.isHuawei() && h_SignIn && can_hw_data) {
                tvAppStepType.setText("App计步(华为)");
            } else if (RomUtils.isXiaomi() && can_xiaomi_data && is_xiaomi_health_sign_in) {
                tvAppStepType.setText("App计步(小米)");
            } else {
                tvAppStepType.setText("App计步");
            }
            appStepIconState();
        } else if (choseType == 3) {// 小程序计步
            littleProgramIconState();
        } else {
            defaultIconState();
        }
        // Any systemPermit other than 1 hides the App row, even when App counting is the current
        // mode.
        if (LoginInfoSp.getInstance(mContext).getSystemPermit() != 1) {
            rl_AppStep.setVisibility(View.GONE);
        }

    }


    /**
     * Row clicks set TYPE and open a confirmation flow. btn_cancel and btn_confirm come from
     * StepModeSwitchDialog, which receives this activity as its listener, and are routed by
     * unbinddialog's category.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.rl_AppStep) {
            // The App row first refreshes the user's pedStatus, and getUserInfo then picks
            // category 6, category 5 or a direct bind.
            TYPE = 1;
            getUserInfo();
        } else if (i == R.id.rl_Pedometer) {
            TYPE = 2;
            // The pedometer row asks first. Confirming category 1 binds PED_SERIER / TW000 with
            // bind flag "popup".
            changeStepMode(CONTENT_1, 0, 1);
        } else if (i == R.id.rl_little_program) {
            TYPE = 3;
            // pedFlag is reread here rather than taken from initState, so a mode change saved by a
            // bind reply during this visit is seen.
            choseType = LoginInfoSp.getInstance(mContext).getPedFlag();
            if (choseType == 3) {
                // Already in mini-program mode, the shared dialog is retitled and its button opens
                // the mini program with no page path. Otherwise the button opens the page at
                // Constants.WECHAT_APP_MINE.
                WatchBleDialog.getInstance().watchBle(mContext,5);
                WatchBleDialog.getInstance().wechat_title.setText(mContext.getResources().getString(R.string.wechat_step_doing));
                WatchBleDialog.getInstance().wechat_content1.setText(mContext.getResources().getString(R.string.wechat_step_doing_content1));
                WatchBleDialog.getInstance().wechat_content2.setText(mContext.getResources().getString(R.string.wechat_step_doing_content2));
                WatchBleDialog.getInstance().wechat_content3.setText(mContext.getResources().getString(R.string.wechat_step_doing_content3));
                WatchBleDialog.getInstance().go_wechat_mini.setText(mContext.getResources().getString(R.string.go_mini_sync));
                WatchBleDialog.getInstance().go_wechat_mini.setOnClickListener(view -> {
                    WatchBleDialog.getInstance().cancelDialog();
                    jumpWeChatProgram("");
                });
            } else {
                WatchBleDialog.getInstance().watchBle(mContext,5);
                WatchBleDialog.getInstance().go_wechat_mini.setOnClickListener(view -> {
                    WatchBleDialog.getInstance().cancelDialog();
                    jumpWeChatProgram(Constants.WECHAT_APP_MINE);
                });
            }
            // Both branches reuse the same WatchBleDialog instance, so its bind tip is set after
            // either branch has shown the dialog.
            WatchBleDialog.getInstance().setWatchBindTip(() -> ARouter.getInstance().build("/module_device/activity/RunPermissionSettingActivity")
                    .withString("pedFlag", "3")
                    .navigation());
        } else if (i == R.id.btn_cancel) {
            // Cancelling a category 3 dialog (from reply 3025) also sends the user to add a new
            // device and closes this screen.
            unbinddialog.dismiss();
            if (unbinddialog.getCategory() == 3) {
                startActivity(new Intent(mContext, AddNewDeviceActivity.class));
                finish();
            }
        } else if (i == R.id.btn_confirm) {
            // Every confirm branch is skipped without a network connection. The dialog is still
            // dismissed below.
            boolean isConnected = NetworkUtils.isConnected();
            if (isConnected) {
                // Categories map to requests. 0 and 5 bind the phone as DS101, 2 binds WX100, 1
                // and 3 bind the pedometer serial, 6 opens device management, and any other value
                // (4) opens the mini program.
                if (unbinddialog.getCategory() == 0) {
                    SimpleHUD.showLoadingMessage(this, "正在设置...", true);
                    bindPedo("no_upload", mobile_serial, "DS101");
                } else if (unbinddialog.getCategory() == 1) {
                    // Category 1 shows no loading HUD before binding, unlike categories 0, 2, 3
                    // and 5.
                    bindPedo("popup", PED_SERIER, PED_DEVICE_TYPE);
                } else if (unbinddialog.getCategory() == 2) {
                    SimpleHUD.showLoadingMessage(this, "正在设置...", true);
                    bindPedo("no_upload", "", "WX100");
                } else if (unbinddialog.getCategory() == 3) {
                    SimpleHUD.showLoadingMessage(this, "正在设置...", true);
                    bindPedo("no_upload", PED_SERIER, PED_DEVICE_TYPE);
                } else if (unbinddialog.getCategory() == 5) {
                    SimpleHUD.showLoadingMessage(this, "正在设置...", true);
                    // 先同步本地小时数据，再绑定DS101
                    HoursDataUtil.getInstance().UpDataHoursData(mContext);
                    // The listener is set right after the upload call starts, and DS101 is bound
                    // only from pullDownData.
                    HoursDataUtil.getInstance().setPullDownInterface(new HoursDataUtil.PullDownHourDataInterface() {
                        @Override
                        public void pullDownData() {
                            Intent hoursDataIntent = new Intent("action_updata_hour_step_num");
                            sendBroadcast(hoursDataIntent);
                            Log.e("小时数据  ", " 切换计步方式");
                            bindPedo("no_upload", mobile_serial, "DS101");
                        }

                        @Override
                        public void pullDownError() {
                            // A failed hour-data sync reopens a category 5 dialog, so confirming
                            // it retries the sync and the bind.
                            changeStepMode("网络不稳，切换失败", 5, 5);
                        }
                    });
                }else if (unbinddialog.getCategory() == 6) {
                    // Category 6 is chosen in getUserInfo when the current mode is the pedometer.
                    // It sends the user to the device's management screen instead of binding.
                    unbindDevice();
                }else {
                    goAppletDialog(unbinddialog);
                }
            } else {
                SimpleHUD.showInfoMessage(this, "网络不可用");
            }
            // Runs after every confirm branch, including the offline one. goAppletDialog has
            // already dismissed the same dialog by this point.
            unbinddialog.dismiss();
        } else if (i == R.id.tv_guide) {
            startActivity(new Intent(mContext, RunPermissionActivity.class));
        }
    }

    /**
     * 跳转到当前设备的管理界面
     */
    private void unbindDevice() {
        // Only the first device in the extra list is used. Its mode string picks the screen, and a
        // mode containing neither "WSW-7" nor "TW" opens nothing.
        UserDeviceResponse.DeviceBean deviceBean = deviceInfo.get(0);
        mWatchDeviceMode = deviceBean.getDevicemode();
        mWatchBindTime = deviceBean.getBindtime();
        mWatchDeviceSerial = deviceBean.getDeviceserial();
        mWatchOtherBindBean = deviceBean.getOtherbind();
        mWatchUserNum = deviceBean.getUsernum();
        // "WSW-7" is tested first, so a mode containing both substrings goes to the watch screen
        // with deviceType 9.
        if (deviceBean.getDevicemode().contains("WSW-7")) {
            //跳转手表管理界面
            ARouter.getInstance().build("/module_device/watch/DeviceManagementActivity")
                    .withInt("deviceType", 9)
                    .withParcelableArrayList("otherBind", mWatchOtherBindBean)
                    .withString("deviceMode", mWatchDeviceMode)
                    .withString("deviceSerial", mWatchDeviceSerial)
                    .withString("bindTime", mWatchBindTime)
                    .withString("userNum", mWatchUserNum)
                    .navigation();
        } else if (deviceBean.getDevicemode().contains("TW")) {
            //计步器
            if (UserPedometerUtil.isBlePedometer(mWatchDeviceMode)) {
                // Pedometer modes pick the BLE (2), bracelet (7) or OTG (3) settings screen. All
                // three then get the same four extras, and unlike the watch route no otherBind
                // list.
                postcard = ARouter.getInstance().build("/module_device/activity/BlePedometerSettingActivity").withInt("deviceType", 2);
            } else if (UserPedometerUtil.isBraceletPedometer(mWatchDeviceMode)) {
                postcard = ARouter.getInstance().build("/module_device/activity/BraceletPedometerSettingActivity").withInt("deviceType", 7);
            } else {
                postcard = ARouter.getInstance().build("/module_device/activity/OtgPedometerSettingActivity").withInt("deviceType", 3);
            }
            //跳转计步器管理界面
            postcard.withString("deviceMode", mWatchDeviceMode)
                    .withString("deviceSerial", mWatchDeviceSerial)
                    .withString("bindTime", mWatchBindTime)
                    .withString("userNum", mWatchUserNum)
                    .navigation();
        }
    }

    /**
     * 跳转小程序
     */
    private void goAppletDialog(StepModeSwitchDialog categoryDialog) {
        // Opens the mini program's default page, since no path is set here, unlike
        // jumpWeChatProgram.
        String id = Constants.WECHAT_APP_ID;
        String userName = Constants.WECHAT_APP_MINI_ID;
        if (categoryDialog != null) {
            categoryDialog.dismiss();
        }
        if (Utils.isWeixinAvilible(mActivity)) {
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, id);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            // In the WeChat SDK, miniprogramType 0 selects the release version of the mini
            // program.
            req.miniprogramType = 0;
            api.sendReq(req);
        } else {
            SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端");
        }
    }

    /**
     * Refreshes pedStatus from the server before deciding how to switch to App counting. The
     * decision is made in onComplete after onNext has saved the value.
     */
    private void getUserInfo() {
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        Api api = new ApiImpl();
        int userid = LoginInfoSp.getInstance(mContext).getUserId();
        String useridStr = userid + "";
        api.getUserInfo(new CallBack<UserInfoResponse>(getApplicationContext()) {
            @Override
            public void onNext(UserInfoResponse userInfoResponse) {
                super.onNext(userInfoResponse);
                // The value is saved first and read back in onComplete, so the decision uses
                // whatever LoginInfoSp holds at that point.
                LoginInfoSp.getInstance(mContext).savePedStatus(userInfoResponse.getPedstatus());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                int pedStatus;
                pedStatus = LoginInfoSp.getInstance(mContext).getPedStatus();
                // The order matters. A current pedometer mode (pedFlag 1) always goes to device
                // management as category 6, before pedStatus is looked at. pedStatus 1 then asks
                // for confirmation as category 5.
                if (LoginInfoSp.getInstance(mContext).getPedFlag() == 1) {
                    changeStepMode(CONTENT_3, 6,6);
                } else if (pedStatus == 1) {
                    changeStepMode(CONTENT_1, 0,5);
                } else {
                    // For any other pedStatus the switch goes ahead without a dialog: local hour
                    // data is uploaded, then DS101 is bound with the phone identifier.
                    HoursDataUtil.getInstance().UpDataHoursData(mContext);
                    HoursDataUtil.getInstance().setPullDownInterface(new HoursDataUtil.PullDownHourDataInterface() {
                        @Override
                        public void pullDownData() {
                            Intent hoursDataIntent = new Intent("action_updata_hour_step_num");
                            sendBroadcast(hoursDataIntent);
                            Log.e("小时数据  ", " 切换计步方式");
                            bindPedo("no_upload", mobile_serial, "DS101");
                        }

                        @Override
                        public void pullDownError() {
                            changeStepMode("网络不稳，切换失败", 5,5);
                        }
                    });
                }
            }
        }, basePhpRequest, useridStr);
    }

    /**
     * Shows a ChangeWxDialog offering to reuse a previous WeChat account. Its buttons are handled
     * by mListener, not by onClick.
     */
    private void changeWxHeader(String message, String wxHeadUrl) {
        if(isDestroyed() || isFinishing()){
            return;
        }
        if (changeWxDialog != null && changeWxDialog.isShowing()) {
            changeWxDialog.dismiss();
        }
        changeWxDialog = new ChangeWxDialog(mContext, message, wxHeadUrl, mListener);
        changeWxDialog.show();
    }

    /**
     * 切换微信号对话框的点击事件
     */
    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == (R.id.btn_cancel)) {
                // Declining the old account opens a category 4 dialog, which leads to the mini
                // program on confirm.
                changeWxDialog.dismiss();
                changeStepMode("请前往万步小程序启用新账号", 3, 4);
            } else if (i == (R.id.btn_confirm)) {
                boolean isConnected = NetworkUtils.isConnected();
                if (isConnected) {
                    SimpleHUD.showLoadingMessage(mContext, "正在设置...", true);
                    // Accepting binds WX100 again with the same arguments as confirm on category
                    // 2.
                    bindPedo("no_upload", "", "WX100");
                } else {
                    SimpleHUD.showInfoMessage(mContext, "网络不可用");
                }
                changeWxDialog.dismiss();
            }
        }
    };


    private void changeStepMode(String str, int pattern,int category) {
        // Server callbacks can arrive after the screen closes. Showing a dialog on a finished
        // activity would fail, so the call is dropped. switchToLittleProgram and changeWxHeader
        // have the same check.
        if(isDestroyed() || isFinishing()){
            return;
        }
        // Only the newest dialog is kept, and onClick reads unbinddialog's category. The category
        // set here therefore decides what btn_confirm and btn_cancel do.
        if (unbinddialog != null && unbinddialog.isShowing()) {
            unbinddialog.dismiss();
        }
        unbinddialog = new StepModeSwitchDialog(mContext, str, pattern, this);
        unbinddialog.setCategory(category);
        unbinddialog.show();
    }

    /**
     * Same as changeStepMode but passes styled text to the dialog.
     */
    private void switchToLittleProgram(SpannableString str, int pattern,int category){
        if(isDestroyed() || isFinishing()){
            return;
        }
        if (unbinddialog != null && unbinddialog.isShowing()) {
            unbinddialog.dismiss();
        }
        unbinddialog = new StepModeSwitchDialog(mContext, str, pattern, this);
        unbinddialog.setCategory(category);
        unbinddialog.show();
    }

    /**
     * Splits the text into a heading and a body. For a 30-character string, indices 0 to 15 get
     * 18dp #444444, index 16 gets no span, and 17 to 29 get 14dp gray_2. The content must be at
     * least 17 characters long or setSpan throws.
     */
    private SpannableString preHandleContent(String content) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#444444")), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both styles use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
        // restyled.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 17, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 17, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_2)),
                17, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 绑定计步 来区分所用计步方式
     */
    private void bindPedo(String bindFlag, String deviceSerial, String deviceType) {
        // Builds the BindDing request. bindFlag, serial and device type are the only inputs that
        // change between the dialog paths.
        BindDing bindDing = new BindDing();
        String ver = Config.CLIENTVERSION;
        bindDing.setClientvison("" + ver);
        bindDing.setCommond("BindDing");
        bindDing.setDeviceserial(deviceSerial);
        bindDing.setDeviceType(deviceType);
        // The sequence id is the current time in milliseconds, so two calls in the same
        // millisecond share an id.
        bindDing.setSequenceID("" + System.currentTimeMillis());
        try {
            // The username is encoded as GB2312 bytes, then Base64. If that throws, the request is
            // still sent without a username.
            bindDing.setUsername(new String(Base64.encode(username.trim().getBytes("gb2312"), Base64.DEFAULT)));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        bindDing.setTimezone("8");
        bindDing.setBindFlag(bindFlag);
        bindDing.setInitdate("2013/03/09");
        bindDing.setReqservicetype(1);
        // User type 23 is sent as bind type "3" and every other type as "1".
        if (LoginInfoSp.getInstance(mContext).getUserType() == 23) {
            bindDing.setBindtype("3");
        } else {
            bindDing.setBindtype("1");
        }
        // The password field carries the trimmed mobile number.
        bindDing.setPassword(mobile != null ? mobile.trim() : "");
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("BindDing", bindDing);
        // Task.BIND_JBQ must match the case in the handler, or the reply is ignored.
        Task task = new Task(Task.BIND_JBQ, hashMap);
        // HttpApi sends the request with this activity's handler, and the reply is handled in
        // handleMessage.
        new HttpApi(StepModeSwitchActivity.this, handler, task).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Asks the server whether the mini-program row should be shown. Status 1 shows it, status 0
     * hides it, and any other status leaves it as it was.
     */
    private void showHideWeChatStep() {
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        basePhpRequest.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        ApiImpl api = new ApiImpl();
        api.hideWeChatStep(new BaseCallBack<ClothingWeightShow>(mContext) {
            @Override
            public void onSuccess(ClothingWeightShow model) {
                if (model.getStatus() == 1) {
                    rl_LittleProgram.setVisibility(View.VISIBLE);
                } else if (model.getStatus() == 0) {
                    rl_LittleProgram.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a failed request the row is shown, so a network error never hides the
                // mini-program option.
                rl_LittleProgram.setVisibility(View.VISIBLE);
            }
        }, basePhpRequest);
    }

    /**
     * Launches the mini program through the WeChat SDK. The page path is set only when non-empty,
     * so an empty string opens the default page.
     */
    public void jumpWeChatProgram(String path) {
        String id = Constants.WECHAT_APP_ID;
        String userName = Constants.WECHAT_APP_MINI_ID;
        if (Utils.isWeixinAvilible(mActivity)) {
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, id);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            if (path != null && !TextUtils.isEmpty(path)) {
                req.path = path;
            }
            // Same release-type selector as in goAppletDialog.
            req.miniprogramType = 0;
            api.sendReq(req);
        } else {
            SimpleHUD.showInfoMessage(mActivity, "您尚未安装微信客户端");
        }
    }


    /**
     * 获取计步方式信息并刷新界面
     */
    private void getPedometerInfo() {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        String userid = "" + userId;
        PedometerInfoRequest pedometerInfoRequest = new PedometerInfoRequest();
        // Sends the phone identifier, model, brand, system type and OS release along with the user
        // id.
        pedometerInfoRequest.setDeviceserial(StringUtils.getImeiFromPhone(mContext));
        pedometerInfoRequest.setPhonemodel(Build.MODEL);
        pedometerInfoRequest.setSystemtype(Config.SYSTEMTYPE);
        pedometerInfoRequest.setPhonebrand(Build.BRAND);
        pedometerInfoRequest.setSystemverstion(Build.VERSION.RELEASE);
        ApiImpl api = new ApiImpl();
        api.getPedometerInfo(new CallBack<PedometerInfoResponse>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(PedometerInfoResponse pedometerInfoResponse) {
                super.onNext(pedometerInfoResponse);
                // A null response skips the saves, but initState still redraws from the values
                // already stored.
                if (pedometerInfoResponse != null) {
                    LoginInfoSp.getInstance(mContext).savePedFlag(pedometerInfoResponse.getPedflag());
                    LoginInfoSp.getInstance(mContext).saveSensitivity(pedometerInfoResponse.getSensitivity());
                    LoginInfoSp.getInstance(mContext).saveAppSerialAuth(pedometerInfoResponse.getAppserialauth());
                    LoginInfoSp.getInstance(mContext).saveSystemPermit(pedometerInfoResponse.getSysytempermit());
                }
                // This is the only place initState runs, so the rows are drawn only after a
                // successful reply.
                initState();
            }

            @Override
            public void onError(Throwable e) {
                // On error nothing is saved and initState is not called.
                super.onError(e);

            }
        }, pedometerInfoRequest, userid);
    }
}
