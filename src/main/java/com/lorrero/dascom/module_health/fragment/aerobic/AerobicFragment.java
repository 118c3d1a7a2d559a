/*
 * Runs an aerobic capacity test with a pedometer bracelet over Bluetooth. It scans and connects,
 * checks the model and version, and sets up the device. While the device is in exercise mode it
 * shows an 18-minute countdown, then reads the recorded data back and uploads it. SDK scan and
 * device callbacks make no view changes themselves: they post message codes to mHandler, whose
 * cases redraw the page and set flag, and onClick branches on flag to decide what each button
 * does. Progress survives restarts through preference keys suffixed with userId, which initState
 * reads to choose between the finished page, a resumed timer and a fresh scan, and which
 * initSpData clears.
 */
package com.lorrero.dascom.module_health.fragment.aerobic;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BitmapUtil;
import com.lorrero.dascom.lib_base.utils.CountDownUtil;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.device.UploadResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.device.SportModel;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.AerobicCapacityActivity;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Page states are tracked in flag: 2 connect failed, 3 unsupported bracelet, 4 connected or upload
 * failed, 5 bad data, 6 no test bracelet bound, 7 test running, 8 test finished, and -1 before any
 * of these pages has been shown. Each state is entered by a mHandler case, and onClick reads flag
 * to choose what tv_confirm and tv_again do.
 */
public class AerobicFragment extends BaseFragment implements View.OnClickListener {


    private RelativeLayout rl_bg;
    private TextView tv_text_show;
    private ImageView iv_bracelet_state;
    private ImageView iv_bracelet;
    private GifImageView iv_gif_bluetooth;
    private GifImageView iv_gif_upload;
    private RelativeLayout rl_top;
    private RelativeLayout rl_bottom;
    private TextView tv_confirm;
    private TextView tv_again, tv_start;
    private RelativeLayout rl_time;
    private TextView tv_hint_1;
    private ScrollView sv_hint_text;
    /**
     * Tick period in milliseconds handed to every timer built by countDown, so the minute and
     * second display is refreshed once per second.
     */
    private long countDownInterval = 1000L;
    private CountDownUtil mCountDownUtil;
    private TextView tv_minutes, tv_seconds;
    private ImageView iv_complete;
    /**
     * JSON of the last SportModel that mergeData accepted. tv_confirm in state 4 resends it, and
     * when it is still empty that button shows the data-error page instead of uploading.
     */
    private String sportData;
    /**
     * Logged-in user id, appended to the progress preference keys so each user's test state is
     * stored apart; initState and initCountDown reread it before using those keys.
     */
    private int userId;

    private static final int MSG_UPLOAD_SUCCESS = 1;
    private static final int MSG_CONNECT_FAIL = 2;
    private static final int MSG_CONNECTED = 3;
    private static final int MSG_START_TEST = 4;
    private static final int MSG_UPLOAD_DATA = 5;
    private static final int MSG_SETTING_EXERCISE = 6;
    private static final int MSG_NOT_SUPPORT = 7;
    private static final int MSG_UPLOAD_FAIL = 8;
    private static final int MSG_DATA_ERROR = 9;
    private static final int MSG_NOT_TEST_DEVICE = 16;
    private static final int MSG_SWITCH_TEST_PAGE = 17;
    private static final int MSG_TEST_END = 18;
    private static final int MSG_ENTER_EXERCISE = 19;
    private int flag = -1;
    private WDKBTManager mWDKBTManager;
    private WDKDeviceOperation mWDKDeviceOper;
    /**
     * Serial reported by onDeviceSerial, copied into every SportModel that mergeData builds.
     */
    private String mDeviceSerial;
    /**
     * Becomes true only when the device confirms the sport time (reply type -121); tv_start
     * refuses to begin the test until then, and startScanState sets it back to false for each new
     * connection attempt.
     */
    private boolean isSetting;
    /**
     * Set by the delete-and-rescan dialog so that the next onDeviceVersion sets up a new test even
     * though stored flags say a test was done or an upload was requested; onDeviceVersion resets
     * it after one use.
     */
    private boolean isAgain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView has to run before initState, because initState may call startScanState, which
        // uses the views found there at once.
        View rootView = inflater.inflate(R.layout.fragment_aerobic, container, false);
        initView(rootView);
        initState();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This branch is taken after returning from the binding screen that tv_confirm opens in
        // state 6, which stored health_has_bind_device as true; the SDK is initialised again so
        // the manager rereads the bound address from preferences.
        int pedFlag = LoginInfoSp.getInstance(mActivity).getPedFlag();
        boolean hasBindBand = PreferenceHelper.getSpData("lorrero_sp", "health_has_bind_device", false);
        if (hasBindBand && pedFlag == 1) {
            initLorreroSDK(mActivity);
            // The scan starts 500 ms later, and the bind flag is reset inside that delayed task,
            // so the rescan happens once per return from binding rather than on every resume.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startScan();
                    startScanState();
                    PreferenceHelper.putSpData("lorrero_sp", "health_has_bind_device", false);
                }
            }, 500);
        }
    }

    private void initView(View rootView) {
        rl_top = rootView.findViewById(R.id.rl_top);
        rl_bottom = rootView.findViewById(R.id.rl_bottom);
        tv_hint_1 = rootView.findViewById(R.id.tv_hint_1);

        rl_bg = rootView.findViewById(R.id.rl_bg);
        iv_bracelet = rootView.findViewById(R.id.iv_bracelet);
        iv_bracelet_state = rootView.findViewById(R.id.iv_bracelet_state);
        iv_gif_bluetooth = rootView.findViewById(R.id.iv_gif_bluetooth);
        iv_gif_upload = rootView.findViewById(R.id.iv_gif_upload);
        tv_text_show = rootView.findViewById(R.id.tv_text_show);
        tv_confirm = rootView.findViewById(R.id.tv_confirm);
        tv_start = rootView.findViewById(R.id.tv_start);
        tv_again = rootView.findViewById(R.id.tv_again);
        rl_time = rootView.findViewById(R.id.rl_time);
        tv_again.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //加下划线
        tv_confirm.setOnClickListener(this);
        tv_start.setOnClickListener(this);
        tv_again.setOnClickListener(this);

        userId = LoginInfoSp.getInstance(mActivity).getUserId();
        sv_hint_text = rootView.findViewById(R.id.sv_hint_text);
        tv_minutes = rootView.findViewById(R.id.tv_minutes);
        tv_seconds = rootView.findViewById(R.id.tv_seconds);
        iv_complete = rootView.findViewById(R.id.iv_complete);
    }

    /**
     * Chooses the opening page. A failed earlier upload or a test the activity reports as ended
     * goes straight to the finished page. A pedometer user (pedFlag 1) whose timer started less
     * than 1,080,000 ms (18 minutes) ago gets the timer page back, and other pedometer users start
     * scanning. Everyone else sees the bind prompt. retest also runs it again after initSpData has
     * cleared the stored flags.
     */
    public void initState() {
        // The SDK is set up before any branch because startScan and the device callbacks rely on
        // mWDKBTManager and mWDKDeviceOper.
        initLorreroSDK(mActivity);
        userId = LoginInfoSp.getInstance(mActivity).getUserId();
        boolean uploadFail = PreferenceHelper.getSpData("lorrero_sp", "health_data_upload_fail" + userId, false);
        boolean hasDone = ((AerobicCapacityActivity) mActivity).isEndTest();
        if (uploadFail || hasDone) {
            mHandler.obtainMessage(MSG_TEST_END).sendToTarget();
            return;
        }
        int pedFlag = LoginInfoSp.getInstance(mActivity).getPedFlag();
        if (pedFlag == 1) {
            //计时时间
            boolean isFirst = PreferenceHelper.getSpData("lorrero_sp", "health_is_first" + userId, false);
            long timeDifference = ((AerobicCapacityActivity) mActivity).timeDifference();
            // Example: reopening the page 300,000 ms (5 minutes) into a test gives isTiming true
            // and the countdown resumes with 13 minutes left; at 1,080,000 ms or later, or with no
            // timer started, a new scan begins.
            boolean isTiming = isFirst && timeDifference < 1080000L;
            if (isTiming) {
                mHandler.obtainMessage(MSG_SETTING_EXERCISE).sendToTarget();
            } else {
                startScan();
                startScanState();
            }
        } else {
            mHandler.obtainMessage(MSG_NOT_TEST_DEVICE).sendToTarget();
        }
    }

    /**
     * Puts the page into its searching look and hides every button so nothing can be pressed while
     * connecting; isSetting is reset so tv_start waits for the next sport-time confirmation.
     * Callers pair it with startScan, which starts the actual search.
     */
    public void startScanState() {
        rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.5f));
        rl_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        rl_bg.setVisibility(View.VISIBLE);
        iv_gif_bluetooth.setVisibility(View.VISIBLE);
        rl_time.setVisibility(View.GONE);
        iv_gif_upload.setVisibility(View.GONE);
        sv_hint_text.setVisibility(View.GONE);
        tv_start.setVisibility(View.GONE);
        iv_bracelet.setVisibility(View.GONE);
        iv_bracelet_state.setVisibility(View.GONE);
        tv_confirm.setVisibility(View.GONE);
        tv_again.setVisibility(View.GONE);
        tv_hint_1.setVisibility(View.GONE);

        //扫描时蓝牙图标
        Bitmap bitmapByStream = BitmapUtil.
                getBitmapByStream(getResources(), "icon_gif_bluetooth", "mipmap",
                        R.mipmap.icon_gif_bluetooth, mActivity.getPackageName());
        iv_gif_bluetooth.setImageResource(bitmapByStream, true, R.mipmap.icon_gif_bluetooth);
        tv_text_show.setText(getResources().getString(R.string.health_connect_bracelet));
        isSetting = false;
    }

    /**
     * Entry to the Bluetooth path. Without the activity's permission grant it shows the
     * connect-failure page. When BleVar reports a device as connected it connects directly and
     * skips scanning. Otherwise it scans for pedometer devices, whose results arrive in
     * mBTUserCallback.
     */
    public void startScan(){
        boolean b = ((AerobicCapacityActivity) mActivity).requestBlPermissions();
        if (!b) {
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
            return;
        }
        LogUtils.i("蓝牙连接：" + BleVar.isDeviceConnected);
        if (BleVar.isDeviceConnected) {
            mWDKDeviceOper.connectDevice();
            return;
        }
        // On Android 6.0 and newer the scan starts only when the SDK reports no missing BLE
        // permissions; if some are missing they are requested and this call returns without
        // scanning.
        if (WDKTool.isAndroidMOrHigh()) {
            String[] blePermissions = WDKBTUtil.getBleNeedPermissions(mActivity);
            if (blePermissions.length > 0) {
                WDKBTUtil.requestBlePermissions(mActivity, blePermissions);
            } else {
                //启动扫描
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.PEDO);
            }
        } else {
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.PEDO);
        }
    }

    /**
     * Binds both SDK singletons to the given activity and attaches this fragment's device and scan
     * callbacks; the manager gets the stored pedometer address and is initialised for uploading.
     * onDestroy detaches both callbacks again.
     */
    public void initLorreroSDK(Activity activity) {

        String deviceAddress = PreferenceHelper.get(activity, "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
        // WDKBTManager  蓝牙连接相关的一些工具类        WDKDeviceOperation  设备相关类
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(activity);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        mWDKBTManager = WDKBTManager.getInstance();
        mWDKBTManager.init(activity, deviceAddress, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    /**
     * tv_confirm acts by state: 2 and 5 rescan, 3 closes the activity, 4 resends the last upload,
     * 6 opens the binding screen, and 8 requests the data and reconnects; any other state does
     * nothing. tv_again cancels a running test in state 7, offers a full retest in state 8 and
     * otherwise offers to delete data and rescan.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            if (flag == 2 || flag == 5) {
                startScan();
                startScanState();
            } else if (flag == 3) {
                mActivity.finish();
            } else if (flag == 4) {
                if (TextUtils.isEmpty(sportData)) {
                    mHandler.obtainMessage(MSG_DATA_ERROR).sendToTarget();
                } else {
                    uploadTestData(sportData);
                    // The uploading page is shown as soon as the request is queued; the request
                    // callback later replaces it with the success or failure page.
                    mHandler.obtainMessage(MSG_UPLOAD_DATA).sendToTarget();
                }
            } else if (flag == 6) {//去绑定
                // Stored so that onResume rescans once the user comes back from binding.
                PreferenceHelper.putSpData("lorrero_sp", "health_has_bind_device", true);
                ARouter.getInstance().build("/module_device/activity/AddNewDeviceActivity").navigation();
            } else if (flag == 8) {
                // With this key set, onDeviceVersion after the reconnect fetches the device's
                // sport data instead of setting up a new test.
                PreferenceHelper.putSpData("lorrero_sp", "health_aerobic_isUpload" + userId, true);
                startScan();
                startScanState();
            }
        } else if (v.getId() == R.id.tv_start) {
            // Starting is allowed only after the device confirmed the sport time through reply
            // type -121 in mWDKDeviceOperCallback; before that a wait toast is shown and nothing
            // is sent.
            if (isSetting) {
                mHandler.obtainMessage(MSG_START_TEST).sendToTarget();
            } else {
                ToastUtils.showShortToastSafe("正在设置，请稍后");
            }
        } else if (v.getId() == R.id.tv_again) {
            if (flag == 7) {
                exitTest();
            } else if (flag == 8) {
                retest();
            } else {
                isUploadShow();
            }
        }
    }

    /**
     * Asks before discarding results. On confirm every stored progress key is cleared and
     * initState runs again; with the timer flag now false a pedometer user gets a fresh scan,
     * unless the activity still reports the test as ended, which leads back to the finished page.
     */
    private void retest() {
        CommonDialog commonDialog = new CommonDialog(mActivity, "train_camp_custom");
        commonDialog.tv_result_hint.setText(getResources().getString(R.string.health_delete_data));
        commonDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                commonDialog.dismiss();
            }

            @Override
            public void confirmListener(String strs) {
                commonDialog.dismiss();
                initSpData();
                initState();
            }
        });
        commonDialog.show();
    }

    /**
     * Cancels a running test after confirmation. The countdown stops and stored progress is
     * cleared first, so reopening the page does not resume the timer. A connected device is sent
     * the normal-mode command and the activity closes after a 1 s delay; without a connection
     * closedSportTest shows a notice dialog that closes the activity instead.
     */
    private void exitTest() {
        CommonDialog commonDialog = new CommonDialog(mActivity, "train_camp_custom");
        commonDialog.tv_result_hint.setText(getResources().getString(R.string.health_confirm_exit));
        commonDialog.setOnClickOutside(false);
        commonDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                commonDialog.dismiss();
            }

            @Override
            public void confirmListener(String strs) {
                commonDialog.dismiss();
                stopCountDown();
                initSpData();
                if (BleVar.isDeviceConnected && mWDKDeviceOper != null) {
                    mWDKDeviceOper.settingWorkMode(WDKEnumManger.WorkMode.NORMAL_MODE);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mActivity.finish();
                        }
                    }, 1000);
                }else {
                    closedSportTest();
                }
            }
        });
        commonDialog.show();
    }

    /**
     * On the first call of a test, when health_is_first is false, it stores the key as true,
     * builds a full countdown of 1,080,000 ms (18 × 60 × 1000) and records the wall-clock start
     * time. On later calls it resumes from the time left. MSG_ENTER_EXERCISE sets the key to false
     * just before exercise mode is requested, so a newly started test takes the first branch.
     */
    private void initCountDown() {//计时

        userId = LoginInfoSp.getInstance(mActivity).getUserId();
        long currentTime;
        if (!PreferenceHelper.getSpData("lorrero_sp", "health_is_first" + userId, false)) {
            PreferenceHelper.putSpData("lorrero_sp", "health_is_first" + userId, true);
            long totalTime = 1080000L;
            // countDown only builds the timer; goOnCountDown must follow to start it, and its null
            // check means nothing starts if no timer was built.
            countDown(totalTime, countDownInterval);
            goOnCountDown();
            Date currentDate = Calendar.getInstance().getTime();
            currentTime = currentDate.getTime();
            //记录开始时间
            PreferenceHelper.putSpData("lorrero_sp", "health_current_start_time" + userId, currentTime);
        } else {//继续上一次的计时
            continueTiming();
            goOnCountDown();
        }
    }

    /**
     * 开始倒计时
     */
    private void countDown(long totalTime, long timeStep) {
        // Builds and stores a new timer without starting it. Each tick is handed to the UI thread
        // before testing updates the minute and second views, and the finish posts MSG_TEST_END so
        // the finished page is drawn through mHandler like every other state.
        this.mCountDownUtil = CountDownUtil.getCountDownTimer()
                .setMillisInFuture(totalTime)
                .setCountDownInterval(timeStep)
                .setTickDelegate(new CountDownUtil.TickDelegate() {
                    @Override
                    public void onTick(final long pMillisUntilFinished) {

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                testing(pMillisUntilFinished);
                            }
                        });

                    }
                })
                .setFinishDelegate(new CountDownUtil.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        mHandler.obtainMessage(MSG_TEST_END).sendToTarget();
                    }
                });
    }

    /**
     * Time left is the 18-minute total minus the elapsed time reported by the activity: 300,000 ms
     * elapsed leaves 780,000 ms, shown as 13:00. An elapsed time past the total would give a
     * negative value, so it is clamped to 0.
     */
    private void continueTiming() {//继续计时
        long totalTime = 1080000L;
        long timeDifference = ((AerobicCapacityActivity) mActivity).timeDifference();
        long remainTime = totalTime - timeDifference;
        LogUtils.i("剩余时间:" + ((AerobicCapacityActivity) mActivity).formatTime(remainTime));
        countDown(remainTime < 0 ? 0 : remainTime, countDownInterval);
    }

    /**
     * Splits the activity's formatted remaining time at the colon into the minute and second
     * views: a value such as "12:59" shows "12" and "59". Text without a colon leaves the display
     * unchanged, and any part after the second is ignored.
     */
    private void testing(long time) {
        if (isDetached()) {
            return;
        }
        if (!isAdded()) {//防止fragment回到前台时操作activity导致空指针
            return;
        }
        String format = ((AerobicCapacityActivity) mActivity).formatTime(time);
        if (!TextUtils.isEmpty(format) && format.contains(":")) {
            String[] split = format.split(":");
            tv_minutes.setText(split[0]);
            tv_seconds.setText(split[1]);
        }
    }

    private void goOnCountDown() {
        if (mCountDownUtil != null) {
            mCountDownUtil.start();
        }
    }

    /**
     * Cancels the stored timer if one was built, so its finish can no longer post MSG_TEST_END.
     */
    private void stopCountDown() {
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
    }

    /**
     * Resets every stored progress key for the current user (upload failure, upload request, timer
     * started, start time) and the stored device time, so initState and onDeviceVersion treat the
     * next run as a new test. The device time key has no user suffix and is therefore shared by
     * all users.
     */
    private void initSpData() {

        PreferenceHelper.putSpData("lorrero_sp", "health_data_upload_fail" + userId, false);
        PreferenceHelper.putSpData("lorrero_sp", "health_aerobic_isUpload" + userId, false);
        PreferenceHelper.putSpData("lorrero_sp", "health_is_first" + userId, false);
        PreferenceHelper.putSpData("lorrero_sp", "health_current_start_time" + userId, 0L);
        PreferenceHelper.putSpData("lorrero_sp", "health_device_time", 0L);
    }

    /**
     * Notice shown when a test is cancelled with no device connected. Its tv_end view and divider
     * are hidden and tapping outside does nothing; confirm and the back key both close the
     * activity. The key listener returns true only for back, so other keys keep their normal
     * handling.
     */
    private void closedSportTest() {
        CommonDialog commonDialog = new CommonDialog(mActivity, "train_camp_custom");
        commonDialog.tv_result_hint.setText(getResources().getString(R.string.health_long_press_exit));
        commonDialog.tv_result_hint.setGravity(Gravity.CENTER);
        commonDialog.insider_line.setVisibility(View.GONE);
        commonDialog.tv_end.setVisibility(View.GONE);
        commonDialog.setOnClickOutside(false);
        commonDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    mActivity.finish();
                    return true;
                }
                return false;
            }
        });
        commonDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                commonDialog.dismiss();
            }

            @Override
            public void confirmListener(String strs) {
                commonDialog.dismiss();
                mActivity.finish();
            }
        });
        commonDialog.show();
    }

    /**
     * Reached from tv_again outside states 7 and 8. On confirm it rescans, sets isAgain so
     * onDeviceVersion sets up a new test rather than fetching old data, and clears stored
     * progress.
     */
    private void isUploadShow() {
        CommonDialog commonDialog = new CommonDialog(mActivity, "train_camp_custom");
        commonDialog.tv_result_hint.setText(getResources().getString(R.string.health_delete_data));
        commonDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                commonDialog.dismiss();
            }

            @Override
            public void confirmListener(String strs) {
                commonDialog.dismiss();
                startScan();
                startScanState();
                isAgain = true;
                initSpData();
            }
        });
        commonDialog.show();
    }

    /**
     *
     * @param bytes
     * @param floorSize 每段数据的字节长度
     * @return
     */
    private SportModel mergeData(byte[] bytes, int floorSize) {
        // Parses a sport-data packet into a SportModel. Bytes 4 to 7 hold the start time in
        // seconds and bytes 10 to 13 the step count, each read as one hexadecimal number; from
        // index 14 the values form fixed-size segments. The packet is rejected with MSG_DATA_ERROR
        // when its start time is more than 10 s from the device time stored by onDeviceTime, or
        // when the segment count falls outside 66–78 and 210–222. Only an accepted packet is kept
        // in sportData and uploaded.
        int[] ints = WDKTool.byte2Int(bytes);
        //数据开始时间
        String startTimeHex = WDKTool.byte2HexStr_1(Arrays.copyOfRange(bytes, 4, 8));
        long timeStamp = Long.parseLong(startTimeHex, 16);
        // The packet counts seconds while the stored device time is in milliseconds, hence the
        // factor 1000 before the two are compared.
        long currentTime = timeStamp * 1000L;
        String timeStr = WDKTool.formatDate("yyyyMMddHHmmss", currentTime);
        //步数
        String numberStr = WDKTool.byte2HexStr_1(Arrays.copyOfRange(bytes, 10, 14));
        int stepNum = Integer.parseInt(numberStr, 16);
        LogUtils.pInfo(getClass(), "timeStamp:" + timeStamp + "stepNum:" + stepNum + "timeStr:" + timeStr);
        //服务器的sportdata对象
        SportModel sportModel = new SportModel();
        sportModel.setDeviceType("TW338");
        sportModel.setDeviceserial(mDeviceSerial);
        sportModel.setUserid(LoginInfoSp.getInstance(mActivity).getUserId() + "");
        //运动数据
        SportModel.sportDataBean sportDatas = new SportModel.sportDataBean();
        sportDatas.setStepnumber(stepNum);
        sportDatas.setStarttime(timeStamp);
        //每一段数据
        List<SportModel.sportDataBean.SegmentDatasBean> segmentDatas = new ArrayList<>();

        //对比测试时间是否合理
        long deviceTime = PreferenceHelper.getSpData("lorrero_sp", "health_device_time", 0L);
        // Example: a stored device time of 1,000,000 ms and a packet start of 1,008,000 ms differ
        // by 8,000 ms and pass, while a 12,000 ms gap fails. With no stored time the default 0
        // makes the difference the whole timestamp, so the packet is rejected.
        long difference = Math.abs(currentTime - deviceTime);
        LogUtils.pInfo(getClass(), "时间差：" + difference+"开始时间"+deviceTime);
        if (difference > (10 * 1000)) {//开始时间相差10s以内属于合理时间段
            mHandler.obtainMessage(MSG_DATA_ERROR).sendToTarget();
            // A rejected packet still returns the partly filled model, but sportData keeps its
            // previous value and nothing is uploaded.
            return sportModel;
        }
        //后面为固定格式的运动数据
        int[] segmentData = Arrays.copyOfRange(ints, 14, ints.length);
        // Integer division drops a trailing partial segment: with 9 values per segment, 1,965
        // values give 218 segments and the last 3 values are ignored.
        int segmentCount = segmentData.length / floorSize;
        LogUtils.pInfo(getClass(), "数据包个数：" + segmentCount);
        // Only these two count ranges are accepted: 218 segments pass, while 100 or 300 segments
        // go to the data-error page.
        if ((210 <= segmentCount && segmentCount <= 222) || (66 <= segmentCount && segmentCount <= 78)) {
            for (int i = 0; i < segmentCount; i++) {
                SportModel.sportDataBean.SegmentDatasBean segment = new SportModel.sportDataBean.SegmentDatasBean();
                // Within each 9-value segment, values 4 and 5 form the segment id, value 6 is the
                // heart rate and values 7 and 8 the speed; values 0 to 3 are not read.
                int[] singleSegment = Arrays.copyOfRange(segmentData, i * floorSize, (i + 1) * floorSize);
                int speedValue;
                // The first value is the high byte: values 1 and 44 give (1 << 8) + 44 = 300.
                speedValue = (singleSegment[7] << 8) + singleSegment[8];
                int hearValue = singleSegment[6];
                segment.setHeartrate(hearValue);
                segment.setSpeed(speedValue);
                //segmentId
                int segmentId = (singleSegment[4] << 8) + singleSegment[5];
                segment.setSegmentId(segmentId);
                segmentDatas.add(segment);
            }
            sportDatas.setSegmentDatas(segmentDatas);
            sportModel.setSportData(sportDatas);
            // The JSON is kept in sportData so tv_confirm can resend exactly the same payload
            // after a failed upload.
            sportData = JsonUtil.GsonString(sportModel);
            uploadTestData(sportData);
        } else {
            mHandler.obtainMessage(MSG_DATA_ERROR).sendToTarget();
        }
        return sportModel;
    }

    /**
     * Sends the JSON through ApiImpl under the name UploadSportData, starting the request on the
     * UI thread. A result in onNext resets stored progress, and onComplete shows the success page.
     * An error shows the failure page and stores health_data_upload_fail, so reopening the page
     * lands on the finished page with upload still offered.
     */
    private void uploadTestData(String sportModel) {
        LogUtils.pInfo(getClass(), "上传数据：" + sportModel);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ApiImpl().uploadSportModel(new CallBack<List<UploadResponse>>(mActivity) {
                    @Override
                    public void onComplete() {
                        super.onComplete();

                        mHandler.obtainMessage(MSG_UPLOAD_SUCCESS).sendToTarget();

                    }

                    @Override
                    public void onNext(List<UploadResponse> value) {
                        super.onNext(value);
                        initSpData();
                        LogUtils.pInfo(AerobicFragment.this.getClass(), "服务器返回数据：" + value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mHandler.obtainMessage(MSG_UPLOAD_FAIL).sendToTarget();
                        PreferenceHelper.putSpData("lorrero_sp", "health_data_upload_fail" + userId, true);
                    }
                }, sportModel, "UploadSportData");
            }
        });
    }

    /**
     * Every page change runs here, on the looper of the thread that created the fragment, so SDK
     * callbacks and the timer can post codes from any thread. Messages arriving while the fragment
     * is detached or not added are dropped, and the callback returns false in every case.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isDetached() || !isAdded()) {//防止fragment回到前台时操作activity导致空指针
                return false;
            }
            switch (msg.what) {
                case MSG_START_TEST:
                    // Start reads only the device clock here; the rest of the start happens in
                    // onDeviceTime and MSG_ENTER_EXERCISE. Without a connection the page goes back
                    // to scanning.
                    if (BleVar.isDeviceConnected) {
                        mWDKDeviceOper.readDeviceTime();
                    } else {
                        startScan();
                        startScanState();
                    }
                    break;
                case MSG_SETTING_EXERCISE:
                    // Shows the timer page and then starts or resumes the countdown; the same code
                    // serves a new test after exercise mode is set and a test resumed by
                    // initState.
                    mHandler.obtainMessage(MSG_SWITCH_TEST_PAGE).sendToTarget();
                    initCountDown();
                    break;
                case MSG_UPLOAD_SUCCESS:
                    rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.5f));
                    rl_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                    tv_hint_1.setVisibility(View.VISIBLE);
                    rl_bg.setVisibility(View.VISIBLE);
                    iv_gif_bluetooth.setVisibility(View.VISIBLE);
                    iv_gif_upload.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.GONE);
                    sv_hint_text.setVisibility(View.GONE);
                    tv_start.setVisibility(View.GONE);
                    tv_again.setVisibility(View.GONE);
                    Bitmap bitmapByStream = BitmapUtil.
                            getBitmapByStream(getResources(), "health_bl_upload_success", "mipmap",
                                    R.mipmap.health_bl_upload_success, mActivity.getPackageName());
                    iv_gif_bluetooth.setImageResource(bitmapByStream, false, R.mipmap.health_bl_upload_success);
                    tv_hint_1.setText("测试数据上传");
                    tv_text_show.setText(getResources().getString(R.string.health_upload_success));
                    break;
                case MSG_CONNECT_FAIL:
                    // State 2: tv_confirm retries the scan. The SDK is reset at once, while the
                    // failure page is drawn 200 ms later.
                    flag = 2;
                    mWDKBTManager.resetAll();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.5f));
                            rl_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                            rl_bg.setVisibility(View.VISIBLE);
                            iv_gif_bluetooth.setVisibility(View.VISIBLE);
                            tv_confirm.setVisibility(View.VISIBLE);
                            iv_gif_upload.setVisibility(View.GONE);
                            sv_hint_text.setVisibility(View.GONE);
                            tv_start.setVisibility(View.GONE);
                            iv_bracelet.setVisibility(View.GONE);
                            iv_bracelet_state.setVisibility(View.GONE);
                            Bitmap bitmap = BitmapUtil.getBitmapByStream
                                    (getResources(), "bl_connect_timeout", "mipmap", R.mipmap.bl_connect_timeout, mActivity.getPackageName());
                            iv_gif_bluetooth.setImageResource(bitmap, false, R.mipmap.bl_connect_timeout);
                            tv_text_show.setText(getResources().getString(R.string.health_connect_fail_retry));
                            tv_confirm.setText(getResources().getString(R.string.health_click_retry));
                        }
                    }, 200);
                    break;
                case MSG_CONNECTED:
                    // State 4 with tv_confirm hidden: the user continues with tv_start, which only
                    // works once isSetting is true.
                    flag = 4;
                    rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                    rl_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                    rl_bg.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.GONE);
                    iv_gif_bluetooth.setVisibility(View.GONE);
                    iv_gif_upload.setVisibility(View.GONE);
                    iv_bracelet.setVisibility(View.VISIBLE);
                    iv_bracelet_state.setVisibility(View.VISIBLE);
                    sv_hint_text.setVisibility(View.VISIBLE);
                    tv_start.setVisibility(View.VISIBLE);
                    iv_bracelet_state.setImageResource(R.drawable.health_bl_connected);
                    tv_text_show.setText(getResources().getString(R.string.health_connected_bracelet));
                    break;
                case MSG_UPLOAD_DATA:
                    rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.5f));
                    rl_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                    tv_hint_1.setVisibility(View.VISIBLE);
                    rl_bg.setVisibility(View.VISIBLE);
                    iv_gif_upload.setVisibility(View.VISIBLE);
                    iv_gif_bluetooth.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.GONE);
                    sv_hint_text.setVisibility(View.GONE);
                    tv_start.setVisibility(View.GONE);

                    Bitmap bitmapByStream1 = BitmapUtil.
                            getBitmapByStream(getResources(), "health_bl_upload", "mipmap",
                                    R.mipmap.health_bl_upload, mActivity.getPackageName());
                    iv_gif_upload.setImageResource(bitmapByStream1, true, R.mipmap.health_bl_upload);
                    tv_text_show.setText(getResources().getString(R.string.health_uploading));
                    tv_hint_1.setText("测试数据上传");
                    break;
                case MSG_NOT_SUPPORT:
                    // State 3: tv_confirm closes the activity.
                    flag = 3;
                    rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.5f));
                    rl_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                    rl_bg.setVisibility(View.GONE);
                    iv_gif_bluetooth.setVisibility(View.GONE);
                    iv_gif_upload.setVisibility(View.GONE);
                    iv_bracelet.setVisibility(View.VISIBLE);
                    iv_bracelet_state.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_text_show.setText(getResources().getString(R.string.health_not_support_bracelet));
                    tv_confirm.setText(getResources().getString(R.string.health_confirm));
                    break;
                case MSG_UPLOAD_FAIL:
                    // State 4 again, but now tv_confirm resends sportData and tv_again offers to
                    // delete data and rescan.
                    flag = 4;
                    rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.5f));
                    rl_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                    tv_hint_1.setVisibility(View.VISIBLE);
                    rl_bg.setVisibility(View.VISIBLE);
                    iv_gif_bluetooth.setVisibility(View.VISIBLE);
                    iv_gif_upload.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_again.setVisibility(View.VISIBLE);
                    sv_hint_text.setVisibility(View.GONE);
                    tv_start.setVisibility(View.GONE);
                    tv_confirm.setText(getResources().getString(R.string.health_click_retry));
                    Bitmap bitmapByStream11 = BitmapUtil.
                            getBitmapByStream(getResources(), "health_bl_upload_fail", "mipmap",
                                    R.mipmap.health_bl_upload_fail, mActivity.getPackageName());
                    iv_gif_bluetooth.setImageResource(bitmapByStream11, false, R.mipmap.health_bl_upload_fail);
                    tv_text_show.setText(getResources().getString(R.string.health_upload_fail));
                    break;
                case MSG_DATA_ERROR:
                    // Bad data clears all stored progress first, so a retry from tv_confirm in
                    // state 5 starts a new test instead of resuming one.
                    flag = 5;
                    initSpData();
                    rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.5f));
                    rl_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                    tv_hint_1.setVisibility(View.VISIBLE);
                    rl_bg.setVisibility(View.VISIBLE);
                    iv_gif_bluetooth.setVisibility(View.VISIBLE);
                    iv_gif_upload.setVisibility(View.GONE);
                    tv_confirm.setText(getResources().getString(R.string.health_retry_test));
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_again.setVisibility(View.GONE);
                    sv_hint_text.setVisibility(View.GONE);
                    tv_start.setVisibility(View.GONE);
                    Bitmap bitmapByStream2 = BitmapUtil.
                            getBitmapByStream(getResources(), "health_bl_upload_error", "mipmap",
                                    R.mipmap.health_bl_upload_error, mActivity.getPackageName());
                    iv_gif_bluetooth.setImageResource(bitmapByStream2, false, R.mipmap.health_bl_upload_error);
                    tv_text_show.setText(getResources().getString(R.string.health_data_error));
                    break;
                case MSG_NOT_TEST_DEVICE:
                    // State 6: tv_confirm opens the binding screen. Reached when the user is not a
                    // pedometer user or when the connected model is not TW338.
                    flag = 6;
                    rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.5f));
                    rl_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                    rl_bg.setVisibility(View.GONE);
                    iv_gif_bluetooth.setVisibility(View.GONE);
                    iv_gif_upload.setVisibility(View.GONE);
                    iv_bracelet.setVisibility(View.VISIBLE);
                    iv_bracelet_state.setImageResource(R.drawable.health_bl_error);
                    iv_bracelet_state.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_text_show.setText(getResources().getString(R.string.health_unbind_bracelet));
                    tv_confirm.setText(getResources().getString(R.string.health_bind));
                    break;
                case MSG_SWITCH_TEST_PAGE:
                    // State 7: tv_again, relabelled as cancel, now leads to exitTest.
                    flag = 7;
                    rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                    rl_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                    rl_time.setVisibility(View.VISIBLE);
                    tv_hint_1.setVisibility(View.VISIBLE);
                    tv_start.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.GONE);
                    rl_bg.setVisibility(View.GONE);
                    iv_bracelet.setVisibility(View.GONE);
                    iv_bracelet_state.setVisibility(View.GONE);
                    tv_text_show.setVisibility(View.GONE);
                    tv_hint_1.setText(getResources().getString(R.string.health_testing));
                    sv_hint_text.setVisibility(View.VISIBLE);
                    tv_again.setText(getResources().getString(R.string.health_cancel_test));
                    tv_again.setTextColor(Color.parseColor("#4166f5"));
                    tv_again.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tv_again.setVisibility(View.VISIBLE);
                    break;
                case MSG_TEST_END:
                    // State 8: tv_confirm requests the upload and tv_again offers a retest.
                    // Setting health_is_first to false here means a later initState will not
                    // resume timing; it comes back to this page only through the upload-failure
                    // key or the activity's end-of-test check.
                    flag = 8;
                    rl_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.5f));
                    rl_bottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
                    rl_time.setVisibility(View.VISIBLE);
                    tv_hint_1.setVisibility(View.VISIBLE);
                    rl_bg.setVisibility(View.GONE);
                    tv_start.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_confirm.setText(getResources().getString(R.string.health_click_upload));
                    iv_bracelet.setVisibility(View.GONE);
                    iv_bracelet_state.setVisibility(View.GONE);
                    tv_text_show.setVisibility(View.VISIBLE);
                    tv_text_show.setText(getResources().getString(R.string.health_test_end_upload));
                    sv_hint_text.setVisibility(View.GONE);
                    tv_again.setText(getResources().getString(R.string.health_retry_test));
                    tv_again.setTextColor(Color.parseColor("#333333"));
                    tv_again.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tv_again.setVisibility(View.VISIBLE);
                    tv_hint_1.setText("测试完成");
                    tv_minutes.setText("00");
                    tv_seconds.setText("00");
                    iv_complete.setVisibility(View.VISIBLE);
                    PreferenceHelper.putSpData("lorrero_sp", "health_is_first" + userId, false);
                    break;
                case MSG_ENTER_EXERCISE:
                    // health_is_first is set to false before exercise mode is requested so that
                    // the resulting onSettingWorkMode, MSG_SETTING_EXERCISE and initCountDown path
                    // builds a full countdown and records a fresh start time.
                    PreferenceHelper.putSpData("lorrero_sp", "health_is_first" + userId, false);
                    mWDKDeviceOper.settingWorkMode(WDKEnumManger.WorkMode.EXERCISE_MODE);
                    break;
            }
            return false;
        }
    });
    /**
     * Device replies arrive in a chain that each step extends: connect, then type and model, then
     * serial, then version, and onDeviceVersion decides between setting up a test and fetching
     * data. Sport-time and sport-data replies come through onDataCallBack, told apart by their
     * type code.
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

        @Override
        public void onDataCallBack(Bundle data) {
            super.onDataCallBack(data);
            int syncingType = data.getInt("type");
            switch (syncingType) {
                // The sport-time reply enables tv_start and asks for the time back; the answer,
                // type -122, is only logged.
                case -121://设置运动时间成功
                    isSetting = true;
                    mWDKDeviceOper.readSportTime();
                    LogUtils.pInfo(AerobicFragment.this.getClass(), "设置时间");
                    break;
                case -122://读取运动时间
                    String sportTime = data.getString("sportTime");
                    LogUtils.pInfo(AerobicFragment.this.getClass(), "时间：" + sportTime);
                    break;
                case 101:
                    final byte[] byteList = data.getByteArray("data");
                    // Type 101 carries the sport-data packet, parsed with 9 values per segment.
                    mergeData(byteList, 9);
                    break;
            }
        }

        @Override
        public void onConnectDevice(int connectResult) {
            super.onConnectDevice(connectResult);
            LogUtils.d("connectResult:" + connectResult);
            // The shared flag is set whatever connectResult holds; reading the type and model
            // continues the chain.
            BleVar.isDeviceConnected = true;
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        @Override
        public void onDeviceSerial(String serial) {
            super.onDeviceSerial(serial);
            mDeviceSerial = serial;
            mWDKDeviceOper.readDeviceVersion();
        }

        @Override
        public void onDeviceTypeAndModel(int deviceType, String model) {
            super.onDeviceTypeAndModel(deviceType, model);
            // Only a model name containing TW338 goes on to the serial read; any other model, or
            // an empty one, gets the bind prompt.
            if (!TextUtils.isEmpty(model) && model.contains("TW338")) {
                mWDKDeviceOper.readDeviceSerial();
            } else {
                mHandler.obtainMessage(MSG_NOT_TEST_DEVICE).sendToTarget();
            }
        }

        @Override
        public void onDeviceVersion(String version) {
            super.onDeviceVersion(version);
            // Three outcomes: an unsupported version shows the unsupported page; with an upload
            // requested or the test ended, clear and getSportData are called and the uploading
            // page is shown, unless isAgain asks for a new test; otherwise a new test is set up.
            boolean tw338Version = WDKTool.tw338Version();
            if (tw338Version) {
                boolean uploadSucceeded = PreferenceHelper.getSpData("lorrero_sp", "health_aerobic_isUpload" + userId, false);
                boolean hasDone = ((AerobicCapacityActivity) mActivity).isEndTest();
                if (uploadSucceeded || hasDone) {
                    if (isAgain) {
                        mHandler.obtainMessage(MSG_CONNECTED).sendToTarget();
                        // The reply to setSportTime, type -121, is what makes tv_start usable.
                        mWDKDeviceOper.setSportTime(18);
                        isAgain = false;
                    } else {
                        mWDKDeviceOper.clear();
                        mWDKDeviceOper.getSportData();
                        mHandler.obtainMessage(MSG_UPLOAD_DATA).sendToTarget();
                    }
                } else {
                    mHandler.obtainMessage(MSG_CONNECTED).sendToTarget();
                    mWDKDeviceOper.setSportTime(18);
                }
            } else {//非TW338
                mHandler.obtainMessage(MSG_NOT_SUPPORT).sendToTarget();

            }
        }

        @Override
        public void onSettingWorkMode(int result) {
            super.onSettingWorkMode(result);
            LogUtils.i("result:" + result);
            // Unless a test is already running (flag 7, so this is the switch back to normal
            // mode), the callback moves to the timing page whatever result comes back.
            if (flag != 7) {
                mHandler.obtainMessage(MSG_SETTING_EXERCISE).sendToTarget();
            }
        }

        @Override
        public void onDeviceTime(String timeStr) {
            super.onDeviceTime(timeStr);
            LogUtils.pInfo(AerobicFragment.this.getClass(), "设备时间：" + timeStr);
            try {
                // The device clock, parsed to milliseconds, is what mergeData later checks the
                // packet start time against. If parsing fails the earlier stored value stays, and
                // exercise mode is still requested.
                long millis = DateUtil.parseDateStr2Millis("yyyyMMddHHmmss", timeStr);
                LogUtils.d("deviceTime:" + timeStr + ":" + millis);
                PreferenceHelper.putSpData("lorrero_sp", "health_device_time", millis);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHandler.obtainMessage(MSG_ENTER_EXERCISE).sendToTarget();
        }

        @Override
        public void onOvertimeAlert() {
            super.onOvertimeAlert();
            // An overtime alert is handled like a disconnect, so the next startScan searches again
            // instead of connecting directly.
            BleVar.isDeviceConnected = false;
        }


    };
    /**
     * Scan results: a device signed HEART is connected, any other sign shows the unsupported page,
     * and a scan timeout shows the connect-failure page with a retry button.
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {

        //连接设备
        @Override
        public void onStartRead(WDKEnumManger.DeviceSign deviceEnum) {
            super.onStartRead(deviceEnum);
            if (deviceEnum == WDKEnumManger.DeviceSign.HEART) {//扫描到有效设备回调
                mWDKDeviceOper.connectDevice();
            } else {
                mHandler.obtainMessage(MSG_NOT_SUPPORT).sendToTarget();
            }
        }

        //断开连接
        @Override
        public void onDisconnect(int disconnectResult) {
            super.onDisconnect(disconnectResult);
            // Clearing the shared flag makes MSG_START_TEST and startScan go through a full scan
            // the next time.
            BleVar.isDeviceConnected = false;
        }

        //扫描超时
        @Override
        public void onScanTimeout() {
            super.onScanTimeout();
            mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
        }
    };

    @Override
    public void onDestroy() {
        // The countdown is cancelled, the scan stopped, queued tasks removed and the callbacks
        // released so that no tick, scan or device callback runs after the fragment is destroyed.
        stopCountDown();
        mHandler.removeCallbacksAndMessages(null);
        if (mWDKBTManager != null) {
            mWDKBTManager.stopScan();
            mWDKBTManager.setBTUserCallback(null);
        }
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.setWDKDeviceOperCallback(null);
        }
        super.onDestroy();
    }
}
