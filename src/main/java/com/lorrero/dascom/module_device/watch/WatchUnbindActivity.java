/*
 * Unbinds a watch and can then make the phone the step source. On launch, unless an upload flag is
 * set, it sends an empty reminder list to the watch, drops the Bluetooth pairing, waits one second
 * and posts a server unbind request whose reply arrives on mHandler. On success it resets local
 * pedometer state, broadcasts a step-mode refresh and sets RESULT_OK; for models containing
 * "WSW-7" it may also query whether the phone can count steps, with replies on mHandler2. The
 * activity is the click listener of both BindDialog and StepModeSwitchDialog, so onClick links
 * those dialogs back to the phone-binding and retry paths.
 */
package com.lorrero.dascom.module_device.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.notifyAccess.WatchNotificationService;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StringUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.dialog.WatchBleDialog;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.BindDing;
import com.lorrero.dascom.lib_http.temp4http.entity.BindPWReq;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.UnBindDriver;
import com.lorrero.dascom.lib_http.utils.HoursDataUtil;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.entity.PedometerDevice;
import com.lorrero.dascom.module_device.utils.UploadUtil;
import com.lorrero.dascom.module_device.view.BindDialog;
import com.lorrero.dascom.module_device.view.StepModeSwitchDialog;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.watch.WatchCommandUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 解除手表绑定
 */
public class WatchUnbindActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to sendMyBroadcast, which maps 1 to the action "action_step_mode_switch".
     */
    private static final int TYPE_REFRESH = 1;

    /**
     * Assigned in onCreate before initData can start any request, so both handlers can use it as
     * the Context.
     */
    private WatchUnbindActivity mContext;
    private ImageView iv_unbind, iv_unbind_back;
    /**
     * A new dialog is built for each showing: category 0 when the bind query returns another
     * account, category 1 after the phone bind succeeds. onClick reads the category to decide
     * whether to broadcast a refresh.
     */
    private BindDialog mBindDialog;
    private TextView tv_unbind_show;
    /**
     * Built by changeStepMode; in onClick its confirm button retries the whole unbind and its
     * cancel button only dismisses it.
     */
    private StepModeSwitchDialog unbinddialog;

    //page data
    private String deviceModel, deviceSerial, deviceUserNum;


    //解除绑定处理
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper, so views and the HUD can be touched directly; the
            // Task.UN_BIND reply is read from msg.obj as a BindPWReq.
            switch (msg.what) {
                //解除绑定
                case Task.UN_BIND:
                    // Closes the loading HUD that unbindDriver opened, before any outcome is
                    // shown.
                    SimpleHUD.dismiss();
                    BindPWReq unbind = (BindPWReq) msg.obj;
                    if (unbind == null) {
                        // A null reply is reported as a server error and leaves the screen open.
                        SimpleHUD.showInfoMessage(mContext, R.string.lorrero_server_error);
                    } else {
                        String resultCode = unbind.getResultCode();
                        if (!TextUtils.isEmpty(resultCode)) {
                            // Only "0000" takes the success path. "7004" opens a dialog, and any
                            // other code, including an empty one, shows the same failure text.
                            if ("0000".equals(resultCode)) {

                                // Local cleanup after a successful unbind happens for every model.
                                // The ble preference keys are cleared only for models whose name
                                // contains "WSW-7".
                                if (!TextUtils.isEmpty(deviceModel)) {
                                    // Resets the pedometer flag to 0; bindPedo's success path
                                    // later sets it to 2 if the phone takes over.
                                    LoginInfoSp.getInstance(mContext).savePedFlag(0);
                                    tv_unbind_show.setText("解除绑定成功");
                                    // The service singleton may not exist, so its foreground mode
                                    // is stopped only when an instance is present.
                                    if (WatchNotificationService.getInstance() != null) {
                                        WatchNotificationService.getInstance().onStopForground();
                                    }
                                    iv_unbind.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_watch_unbinded, null));
                                    if (!TextUtils.isEmpty(deviceModel) && deviceModel.contains("WSW-7")) {
                                        // Removes three keys from the "device_bind_ble.sp"
                                        // preference file, leaving no stored BLE pedometer
                                        // binding.
                                        PreferenceHelper.remove(mContext, "device_bind_ble.sp", "bind_ble_pedometer");
                                        PreferenceHelper.remove(mContext, "device_bind_ble.sp", "bind_ble_pedometer_serial");
                                        PreferenceHelper.remove(mContext, "device_bind_ble.sp", "bindBlePedometerFlag");

                                        // Only when system permission is 1 does the app query
                                        // whether the phone itself (model "DS101", serial from
                                        // getImeiFromPhone) can take over step counting. The reply
                                        // comes back on mHandler2 as message Task.LORRERO_GET_JBQ.
                                        if (LoginInfoSp.getInstance(mContext).getSystemPermit() == 1) {
                                            PedometerDevice entity = new PedometerDevice();
                                            entity.setDeviceMode("DS101");
                                            entity.setDeviceSerial(StringUtils.getImeiFromPhone(mContext));
                                            entity.setTimezone(0);
                                            entity.setWeight(0);
                                            entity.setStepWidth(0);
                                            entity.setGoalStepNum(0);

                                            UploadUtil.pedometerBindQuery(WatchUnbindActivity.this, mHandler2, entity);
                                        }
                                    }
                                }

                                // Runs for every non-empty model, after the model-specific cleanup
                                // above.
                                if (!TextUtils.isEmpty(deviceModel)) {
                                    int systemPermit = LoginInfoSp.getInstance(mContext).getSystemPermit();
                                    // TYPE_REFRESH sends "action_step_mode_switch" so listeners
                                    // reload their step mode.
                                    sendMyBroadcast(TYPE_REFRESH);
                                    WDKBTManager.getInstance().resetAll();
                                    // The activity is not finished here; the caller gets this
                                    // result once the user leaves through the back arrow or
                                    // mHandler2 finishes the screen.
                                    setResult(Activity.RESULT_OK, new Intent());
                                }
                            } else if("7004".equals(resultCode)){
                                // A server message, if present, is passed through
                                // Utils.decodeAndConvert; otherwise a fixed text saying the
                                // competition forbids unbinding is used. The dialog is opened
                                // first and its tv_unbind_tip then gets that text.
                                String respMsg = unbind.getRespMsg();
                                String message;
                                if (!TextUtils.isEmpty(respMsg)) {
                                    message = Utils.decodeAndConvert(respMsg);
                                } else {
                                    message = "您所在的竞赛禁止解绑该设备";
                                }
                                WatchBleDialog.getInstance().watchBle(mActivity, 6);
                                WatchBleDialog.getInstance().tv_unbind_tip.setText(message);
                            } else {
                                // On failure the screen stays open with the failure status.
                                SimpleHUD.showInfoMessage(mContext, "非常抱歉，解绑失败，请联系客服！");
                                tv_unbind_show.setText("解绑失败");
                            }
                        } else {
                            SimpleHUD.showInfoMessage(mContext, "非常抱歉，解绑失败，请联系客服！");
                            tv_unbind_show.setText("解绑失败");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Handles the phone step-counting follow-up: Task.LORRERO_GET_JBQ is the bind query reply and
     * Task.BIND_JBQ is the reply to bindPedo. Returning false lets the Handler's own handleMessage
     * run as well.
     */
    private final Handler mHandler2 = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case Task.LORRERO_GET_JBQ:// 查询蓝牙计步会员账号绑定情况
                    R_BindQuer bindQuery = (R_BindQuer) msg.obj;
                    if (bindQuery != null) {
                        // The code is trimmed before comparing, so padded codes still match.
                        String resultCode = bindQuery.getResultCode().trim();
                        // For "2001" the hourly data pull and phone rebinding start at once,
                        // without any user id check. Result codes other than "2001" and "0000"
                        // leave the screen unchanged.
                        if ("2001".equals(resultCode)) {
                            HoursDataUtil.getInstance().UpDataHoursData(mContext);
                            HoursDataUtil.getInstance().setPullDownInterface(new HoursDataUtil.PullDownHourDataInterface() {
                                @Override
                                public void pullDownData() {
                                    // Listeners refresh hourly data first; then bindPedo registers
                                    // the phone id under model "DS101" with flag "no_upload", and
                                    // its reply returns here as Task.BIND_JBQ.
                                    sendBroadcast(new Intent("action_updata_hour_step_num"));
                                    Log.e("小时数据  ", " 切换计步方式");
                                    // 切换计步方式上传
                                    bindPedo("no_upload", StringUtils.getImeiFromPhone(mContext), "DS101");
                                }

                                @Override
                                public void pullDownError() {
                                    // If the pull fails, a StepModeSwitchDialog opens with
                                    // checkFlag and category 5; its confirm button retries the
                                    // unbind.
                                    changeStepMode("网络不稳，切换APP计步失败", 5, 5);
                                }
                            });
                        } else if ("0000".equals(resultCode)) {//有绑定

                            // The userid from the reply is compared with the logged-in userId.
                            // Only a positive, equal id proceeds automatically; otherwise a
                            // category-0 BindDialog asks the user, and its positive button in
                            // onClick runs the same pull and bindPedo.
                            int userid = bindQuery.getUserid();
                            int userId = LoginInfoSp.getInstance(mContext).getUserId();

                            if (userid > 0 && userid == userId) {
                                HoursDataUtil.getInstance().UpDataHoursData(mContext);
                                HoursDataUtil.getInstance().setPullDownInterface(new HoursDataUtil.PullDownHourDataInterface() {
                                    @Override
                                    public void pullDownData() {
                                        sendBroadcast(new Intent("action_updata_hour_step_num"));
                                        Log.e("小时数据  ", " 切换计步方式");
                                        bindPedo("no_upload", StringUtils.getImeiFromPhone(mContext), "DS101");
                                    }

                                    @Override
                                    public void pullDownError() {
                                        changeStepMode("网络不稳，切换APP计步失败", 5, 5);
                                    }
                                });
                            } else {
                                if (mBindDialog != null && mBindDialog.isShowing()) {
                                    mBindDialog.dismiss();
                                }
                                mBindDialog = new BindDialog(WatchUnbindActivity.this, WatchUnbindActivity.this);
                                mBindDialog.setCategory(0);
                                mBindDialog.show();
                            }
                        }
                    } else {
                        // With no reply, the screen refreshes listeners and closes.
                        sendMyBroadcast(TYPE_REFRESH);
                        finish();
                    }
                    break;
                case Task.BIND_JBQ://切换为手机计步
                    R_BindQuer bingDing = (R_BindQuer) msg.obj;
                    if (bingDing != null) {
                        // On success a category-1 dialog is shown, but not while the activity is
                        // finishing, because a dialog cannot attach to a window that is going
                        // away.
                        if ("0000".equals(bingDing.getResultCode())) {
                            if (mBindDialog != null && mBindDialog.isShowing()) {
                                mBindDialog.dismiss();
                            }
                            mBindDialog = new BindDialog(WatchUnbindActivity.this, WatchUnbindActivity.this);
                            mBindDialog.setCategory(1);
                            if (!isFinishing()) {
                                mBindDialog.show();
                            }
                            sendMyBroadcast(TYPE_REFRESH);

                            // Marks the phone as the step source (flag 2) and sets the app serial
                            // permission to 1.
                            LoginInfoSp.getInstance(mContext).savePedFlag(2);
                            LoginInfoSp.getInstance(mContext).saveAppSerialAuth(1);

                            //清除运动数据缓存
                            PreferenceHelper.put(mContext, "step_lastnum", "stepLastNum", 0);
                            // saveDate is today's date as a "yyyyMMdd" string; the key appends the
                            // user id, so user 42 writes "hw_ask_day42".
                            String saveDate = DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis());
                            PreferenceHelper.put(mContext, "step_info", "hw_ask_day" + LoginInfoSp.getInstance(mContext).getUserId(), saveDate);

                            int userId = LoginInfoSp.getInstance(mContext).getUserId();
                            // The key is the user id followed by "&", for example "42&", and the
                            // cached value becomes -1.
                            PreferenceHelper.put(mContext, "local_step_cache_data", userId + "&", -1);
                            //小米
                            PreferenceHelper.put(mContext, "step_info", "compute_xm_data" + saveDate + userId, false);
                            // Both keys are built per user and the first also per day, so only
                            // today's entry for this user is reset.
                            PreferenceHelper.put(mContext, "step_info", "init_step" + userId, false);

                            // This sends the same action as the sendMyBroadcast call above, but
                            // after the caches are reset, so listeners reading the caches now see
                            // the cleared values.
                            Intent mIntent = new Intent();
                            mIntent.setAction("action_step_mode_switch");
                            sendBroadcast(mIntent);

                        } else {
                            // A non-"0000" bind reply closes the screen without changing the step
                            // mode.
                            sendMyBroadcast(TYPE_REFRESH);
                            finish();
                        }
                    } else {
                        sendMyBroadcast(TYPE_REFRESH);
                        finish();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_unbind);

        // Must be set before initData, which may start the unbind whose handlers use mContext.
        mContext = this;

        initView();
        initData();
    }

    private void initView() {
        setStatusBarColor(R.id.tv_status_bar, 0);
        iv_unbind_back = findViewById(R.id.iv_unbind_back);
        tv_unbind_show = findViewById(R.id.tv_unbind_show);
        iv_unbind = findViewById(R.id.iv_unbind);
    }

    private void initData() {
        deviceModel = getIntent().getStringExtra("device_model");
        deviceSerial = getIntent().getStringExtra("device_serial");
        deviceUserNum = getIntent().getStringExtra("device_userNum");

        // The "mIsUploadingData" flag in "device_upload" defaults to false. While it is true no
        // unbind starts and only a toast appears; the user leaves with the back arrow.
        if (!PreferenceHelper.get(this, "device_upload", "mIsUploadingData", false)) {
            unbindDevice();
        } else {
            ToastUtils.showToastBlackBg("设备正在上传中,请退出稍后重试！");
        }

        iv_unbind_back.setOnClickListener(view -> finish());
    }

    private void unbindDevice() {
        // The unpair steps run only inside the reply callback of setReminder, so nothing further
        // happens if the watch never answers.
        ArrayList list = new ArrayList<>();
        WatchCommandUtil.getInstance().setReminder(list, reply -> {
            WDKBTManager.getInstance().unbindBluetoothParing();
            WatchCommandUtil.getInstance().unPairNotify(() -> {});
            WatchCommandUtil.getInstance().unPair();
            // unPair is sent a second time 1000 ms later, followed by the server request; new
            // Handler() binds to the looper of the thread running this callback, which must have
            // one.
            new Handler().postDelayed(() -> {
                WatchCommandUtil.getInstance().unPair();
                //解绑请求
                unbindDriver();
            }, 1000);
        });
    }

    /**
     * 向服务器发送解绑设备请求
     */
    protected void unbindDriver () {

        // Without a network, a HUD message appears and no request is sent; the watch has already
        // been unpaired by unbindDevice.
        if (!NetworkUtils.isConnected()) {
            SimpleHUD.showInfoMessage(this, "网络不可用");
            return;
        }
        // An empty model returns without any message.
        if(TextUtils.isEmpty(deviceModel)){
            return;
        }
        // A model such as "WSW-7x" sends "1"; any other model sends an empty string.
        String differentiationflag = deviceModel.contains("WSW-7") ? "1" : "";

        SimpleHUD.showLoadingMessage(this, "正在解绑...", true);
        UnBindDriver unBindDriver = new UnBindDriver();
        unBindDriver.setCommond("BloodRemoveDevice");
        unBindDriver.setClientlanguage("China");
        unBindDriver.setClientvison(Config.CLIENTVERSION);
        unBindDriver.setReqservicetype("1");
        unBindDriver.setDifferentiationflag(differentiationflag);//做区分各种手表
        unBindDriver.setDeviceserial(deviceSerial);
        // The current time in milliseconds, as text, serves as the sequence id.
        unBindDriver.setSequenceID(System.currentTimeMillis() + "");
        unBindDriver.setDeviceType(deviceModel);// 当前的设备型号
        unBindDriver.setUserid(LoginInfoSp.getInstance(this).getUserId() + "");
        unBindDriver.setUsernum(deviceUserNum);

        HashMap<String, Object> map = new HashMap<>();
        map.put("unbind", unBindDriver);
        // The reply is delivered to mHandler with what set to Task.UN_BIND.
        Task task = new Task(Task.UN_BIND, map);
        new HttpApi(this, mHandler, task).start();
    }

    //发送设备状态广播
    private void sendMyBroadcast (int type) {
        Intent intent = new Intent();
        // Type 0 sends "action_device_connected" with an empty serial and type 1 sends
        // "action_step_mode_switch"; any other value sends an intent with no action.
        if (type == 0) {
            intent.setAction("action_device_connected");
            intent.putExtra("connected_device_serial", "");
        } else if (type == 1) {
            intent.setAction("action_step_mode_switch");
        }
        mContext.sendBroadcast(intent);
    }

    /**
     * 切换计步方式
     *
     * @param flag   绑定标识
     * @param serial 设备序列号
     * @param mode   设备型号
     */
    private void bindPedo (String flag, String serial, String mode) {
        BindDing bindDing = new BindDing();
        bindDing.setClientvison(Config.CLIENTVERSION + "");
        bindDing.setCommond("BindDing");
        bindDing.setDeviceserial(serial);
        bindDing.setDeviceType(mode);
        bindDing.setSequenceID(System.currentTimeMillis() + "");
        try {
            // The trimmed user name is encoded as GB2312 and then Base64 with DEFAULT flags, which
            // adds a line break. If the charset is unsupported, the username stays unset and the
            // request is still sent.
            bindDing.setUsername(new String(Base64.encode(LoginInfoSp.getInstance(this).getUserName().trim().getBytes("gb2312"), Base64.DEFAULT)));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        bindDing.setTimezone("8");
        bindDing.setBindFlag(flag);
        bindDing.setInitdate("2013/03/09");
        bindDing.setReqservicetype(1);
        // User type 23 sends bindtype "3"; all other user types send "1".
        if (LoginInfoSp.getInstance(mContext).getUserType() == 23) {
            bindDing.setBindtype("3");
        } else {
            bindDing.setBindtype("1");
        }
        // The password field carries the trimmed mobile number.
        bindDing.setPassword(LoginInfoSp.getInstance(this).getMobile().trim());
        HashMap<String, Object> map = new HashMap<>();
        map.put("BindDing", bindDing);
        Task task = new Task(Task.BIND_JBQ, map);
        // The reply comes back on mHandler2 as Task.BIND_JBQ.
        new HttpApi(this, mHandler2, task).start();
    }


    private void changeStepMode (String toast, int checkFlag, int category) {

        // Any earlier dialog is closed first, so only one StepModeSwitchDialog shows at a time.
        if (unbinddialog != null && unbinddialog.isShowing()) {
            unbinddialog.dismiss();
        }
        unbinddialog = new StepModeSwitchDialog(mContext, toast, checkFlag, this);

        unbinddialog.setCategory(category);
        unbinddialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Confirms the category-0 BindDialog and runs the same hourly pull and phone binding as
        // the automatic path in mHandler2.
        if (id == R.id.btn_bind_positive) {
            mBindDialog.dismiss();
            HoursDataUtil.getInstance().UpDataHoursData(WatchUnbindActivity.this);
            HoursDataUtil.getInstance().setPullDownInterface(new HoursDataUtil.PullDownHourDataInterface() {
                @Override
                public void pullDownData() {
                    WatchUnbindActivity.this.sendBroadcast(new Intent("action_updata_hour_step_num"));
                    Log.e("小时数据  ", " 切换计步方式");
                    // 切换计步方式上传
                    bindPedo("no_upload", StringUtils.getImeiFromPhone(mContext), "DS101");
                }

                @Override
                public void pullDownError() {
                    changeStepMode("网络不稳，切换APP计步失败", 5, 5);
                }
            });
        } else if (id == R.id.btn_unbind_negative) {
            // The refresh broadcast is sent only for a category-0 dialog; for category 1 the
            // success path already sent it. The screen then closes.
            if (mBindDialog != null && mBindDialog.getCategory() == 0) {
                sendMyBroadcast(TYPE_REFRESH);
            }

            mBindDialog.dismiss();
            this.finish();
        } else if (id == R.id.btn_confirm) {
            unbinddialog.dismiss();
            if (!PreferenceHelper.get(this, "device_upload", "mIsUploadingData", false)) {
                unbindDevice();
            } else {
                ToastUtils.showToastBlackBg("设备正在上传中,请退出稍后重试！");
            }
        } else if (id == R.id.btn_cancel) {
            unbinddialog.dismiss();
        }
    }
}
