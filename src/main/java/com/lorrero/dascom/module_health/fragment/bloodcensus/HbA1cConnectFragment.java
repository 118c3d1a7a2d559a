/*
 * Runs one census station for an HbA1c meter: it connects over Bluetooth to the device named in
 * its arguments, lets the operator pick the person tested (by scanning a code or choosing a saved
 * card), receives the reading, shows it with a derived eag value, and uploads it. SDK callbacks
 * never touch views; they post codes to mHandler, and handleMessage does the UI work on the looper
 * that created the handler. Three panels (ll_connected, ll_user, ll_measure) are switched so that
 * one is visible at a time, and ll_user's visibility gates whether a measurement may start. Person
 * and census data live on the hosting BloodCensusActivity (uinfo, checkUserId, census_num), which
 * this fragment reads and writes.
 */
package com.lorrero.dascom.module_health.fragment.bloodcensus;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.PuChaUserInfoBean;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.blood.BloodUserInfo;
import com.lorrero.dascom.lib_http.response.device.UploadResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.device.Hba1cCensus;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.BloodCensusActivity;
import com.lorrero.dascom.module_health.activity.HistoryUserCardActivity;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.device.glucose.WDKGlucoseOperation;
import com.lorrero.sdk.device.glucose.WDKNgspMeter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 检测开始
 */
public class HbA1cConnectFragment extends BaseFragment implements View.OnClickListener, Handler.Callback {

    //连接提醒（中间）
    private TextView tv_hint_1;
    //进度条（中间）
    private ImageView iv_ble_state;
    //连接成功标识（中间）
    private LinearLayout ll_connected;
    //连接提醒（中间）
    private TextView tv_hint_2;
    //重试/扫码（中间）
    private TextView tv_scan_code;
    //确定（中间）
    private TextView tv_confirm;

    //连接状态提示（中间）（断开连接增加）
    private TextView tv_hint_3;
    //手动连接（中间）（断开连接增加）
    private TextView tv_again_scan;
    //历史记卡用户（中间）(断开连接增加)
    private TextView tv_history_card;


    //用户标识
    private LinearLayout ll_user;
    //内容提示
    private TextView tv_text_hint;

    //内容提示1
    private TextView tv_text_hint_1;

    //获取用户（用户标识）
    private TextView tv_start_measure;
    //重新获取用户（用户标识）
    private TextView tv_again_scan_code;
    //（用户标识）
    private TextView tv_nickname;
    //（用户标识）
    private TextView tv_name;
    //（用户标识）
    private ImageView iv_user_head;

    //测量（开始测量）
    private LinearLayout ll_measure;
    //开始测量数据(中间）
    private TextView tv_start_measure_state;
    //时间(测量)
    private TextView tv_time;
    //状态(测量中，测量结束)
    private TextView tv_state;

    //下一人 上传（数据上传）
    private TextView tv_click_upload;
    /**
     * Person's name, nickname and avatar as repeated on the measure panel; startReceiveData fills
     * them from the activity's uinfo.
     */
    private TextView tv_name_1;
    private TextView tv_nickname_1;
    private ImageView iv_user_head_1;
    //下载数据（数据上传）
    private TextView tv_download_data;
    /**
     * Download link on the disconnected panel; it does the same as tv_download_data and is only
     * made visible by disconnect().
     */
    private TextView tv_download_data_1;
    //血糖值（上传）
    private TextView tv_xtz;
    //平均血糖值（上传）
    private TextView tv_pjxtz;

    /**
     * Created in onActivityCreated with this fragment as callback, so every SDK event posted
     * through it ends in handleMessage. It stays null until then, so the SDK must not report
     * before startConnect runs.
     */
    private Handler mHandler;
    /**
     * Message codes used between the SDK callbacks and handleMessage; BLE_MEASURE_END has no case
     * there and is ignored.
     */
    private static final int BLE_CONNECT_SUCCESS = 2;
    private static final int BLE_CONNECT_TIMEOUT = 3;
    private static final int BLE_DIS_CONNECT = 4;
    private static final int BLE_MEASURE_SUCCESS = 5;
    private static final int BLE_MEASURE_FAIL = 6;
    private static final int BLE_MEASURE_END = 7;

    /**
     * Set true by BLE_DIS_CONNECT and false by BLE_CONNECT_SUCCESS. Starting a measurement checks
     * it to choose between the measure panel and the disconnected panel.
     */
    private boolean isDisconnect;
    private DBManager dbManager;
    /**
     * Logged-in operator's id; it keys the local history-card rows and is compared with the census
     * number to decide whether the history-card link shows.
     */
    private int userId;

    /**
     * Target device read from the fragment arguments; startConnect always reconnects to these,
     * even on retry.
     */
    private String bleName, bleAddress;

    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult opens the scanner
     * only for this code and only when the first result is granted.
     */
    private static final int REQUEST_CAME = 108;

    /**
     * Replaced on every initLorreroSDK call; the manager is the shared instance from
     * WDKBTManager.getInstance, so it is reset first to drop the previous session.
     */
    protected WDKDeviceOperation mWDKDeviceOper;
    protected WDKBTManager mWDKBTManager;

    /**
     * Connection events from the SDK. Each handler only logs, saves preferences or posts a message
     * code, leaving all view changes to handleMessage.
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback(){

        @Override
        public void onStartRead(WDKEnumManger.DeviceSign dsign) {
            super.onStartRead(dsign);
            LogUtils.d("当前线程：onStartRead "+Thread.currentThread().getName());

        }

        @Override
        public void onConnectSuccess() {
            super.onConnectSuccess();
            LogUtils.d("当前线程：onConnectSuccess "+Thread.currentThread().getName());
            // Stores the connected device in the census preferences; disconnect() shows the stored
            // name and BloodDataUpload reads the serial and type from here. The serial is saved as
            // the Bluetooth name itself.
            PreferenceHelper.putSpData("lorrero_census", "health_ngsp_census_device_name",bleName);
            PreferenceHelper.putSpData("lorrero_census", "health_ngsp_census_device_address",bleAddress);
            PreferenceHelper.putSpData("lorrero_census", "health_ngsp_census_device_serial",bleName);
            // The device type is the part of the name after the first dash with everything but
            // letters and parentheses removed, e.g. a name "AB-C12D" gives "CD". Names without a
            // dash leave any earlier stored type in place.
            if (!Utils.isEmpty(bleName) && bleName.contains("-")) {
                String[] split = bleName.split("-");
                PreferenceHelper.putSpData("lorrero_census", "health_ngsp_census_device_type", split[1].replaceAll("[^(A-Za-z)]",""));
            }
            // Posted last, so the preferences are already written when the success panel is built.
            mHandler.obtainMessage(BLE_CONNECT_SUCCESS).sendToTarget();

        }

        @Override
        public void onConnectTimeout() {
            super.onConnectTimeout();
            // A timeout only switches the central button to retry; the other hints keep the values
            // startConnect set.
            mHandler.obtainMessage(BLE_CONNECT_TIMEOUT).sendToTarget();
        }

        @Override
        public void onDisconnect(int stateCode) {
            super.onDisconnect(stateCode);
            LogUtils.d("onDisconnect："+Thread.currentThread().getName());
            // The disconnected panel is shown at once, whichever panel was active, and any
            // measurement in progress is abandoned.
            mHandler.obtainMessage(BLE_DIS_CONNECT).sendToTarget();
        }
    };

    /**
     * Readings from the meter. Only the first map's "ngsp_float" entry is used; a null or empty
     * list is reported as a failed measurement.
     */
    private WDKDataCallback wdkDataCallback = new WDKDataCallback() {

        @Override
        public void onGlucoseData(List<Map<String, Object>> resultList) {
            super.onGlucoseData(resultList);
            if (resultList != null && resultList.size() > 0) {
                Float ngsp_float = (Float) resultList.get(0).get("ngsp_float");

                // The Float reading travels as msg.obj and is unboxed in handleMessage.
                Message message = mHandler.obtainMessage(BLE_MEASURE_SUCCESS, ngsp_float);
                message.sendToTarget();
            } else {
                mHandler.obtainMessage(BLE_MEASURE_FAIL).sendToTarget();
            }
        }

    };

    /**
     * Packs the device name and address into the arguments so they survive re-creation;
     * onViewCreated reads them back under the same keys.
     */
    public static HbA1cConnectFragment newInstance(String bleName, String address) {
        HbA1cConnectFragment hbA1cConnectFragment = new HbA1cConnectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bleName",bleName);
        bundle.putString("bleAddress",address);
        hbA1cConnectFragment.setArguments(bundle);
        return hbA1cConnectFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hba1c_connect, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dbManager = DBManager.getInstance(mActivity);

        // Must run before any history query or save, since both use this id.
        userId = LoginInfoSp.getInstance(mActivity).getUserId();
        bleName = getArguments().getString("bleName");
        bleAddress = getArguments().getString("bleAddress");

        // Binds the three panels and their controls. Every clickable view routes to the single
        // onClick, which branches on the view id.
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_scan_code = view.findViewById(R.id.tv_scan_code);
        tv_text_hint = view.findViewById(R.id.tv_text_hint);
        tv_hint_1 = view.findViewById(R.id.tv_hint_1);
        tv_hint_2 = view.findViewById(R.id.tv_hint_2);
        tv_hint_3 = view.findViewById(R.id.tv_hint_3);
        tv_hint_3 = view.findViewById(R.id.tv_hint_3);
        tv_history_card = view.findViewById(R.id.tv_history_card);
        iv_ble_state = view.findViewById(R.id.iv_ble_state);
        ll_connected = view.findViewById(R.id.ll_connected);
        tv_again_scan = view.findViewById(R.id.tv_again_scan);
        tv_download_data_1 = view.findViewById(R.id.tv_download_data_1);

        tv_confirm.setOnClickListener(this::onClick);
        tv_scan_code.setOnClickListener(this::onClick);
        tv_again_scan.setOnClickListener(this::onClick);
        tv_download_data_1.setOnClickListener(this::onClick);
        tv_history_card.setOnClickListener(this::onClick);
        // Underlines the text-link style controls; setFlags replaces the paint's other flags
        // rather than adding to them.
        tv_history_card.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_again_scan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_download_data_1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        ll_user = view.findViewById(R.id.ll_user);
        tv_text_hint_1 = view.findViewById(R.id.tv_text_hint_1);
        tv_start_measure = view.findViewById(R.id.tv_start_measure);
        tv_again_scan_code = view.findViewById(R.id.tv_again_scan_code);
        tv_nickname = view.findViewById(R.id.tv_nickname);
        tv_name = view.findViewById(R.id.tv_name);
        iv_user_head = view.findViewById(R.id.iv_user_head);

        tv_start_measure.setOnClickListener(this::onClick);
        tv_again_scan_code.setOnClickListener(this::onClick);
        tv_again_scan_code.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        ll_measure = view.findViewById(R.id.ll_measure);
        ll_measure.setVisibility(View.INVISIBLE);

        tv_click_upload = view.findViewById(R.id.tv_click_upload);
        tv_time = view.findViewById(R.id.tv_time);
        tv_state = view.findViewById(R.id.tv_state);
        tv_xtz = view.findViewById(R.id.tv_xtz);
        tv_pjxtz = view.findViewById(R.id.tv_pjxtz);
        tv_name_1 = view.findViewById(R.id.tv_name_1);
        tv_nickname_1 = view.findViewById(R.id.tv_nickname_1);
        iv_user_head_1 = view.findViewById(R.id.iv_user_head_1);
        tv_download_data = view.findViewById(R.id.tv_download_data);

        tv_click_upload.setOnClickListener(this::onClick);
        tv_download_data.setOnClickListener(this::onClick);
        tv_download_data.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Starts on the connection panel; the user and measure panels stay hidden until a
        // connection and a person exist.
        ll_connected.setVisibility(View.VISIBLE);
        ll_user.setVisibility(View.INVISIBLE);
        ll_measure.setVisibility(View.INVISIBLE);

        tv_start_measure_state = view.findViewById(R.id.tv_start_measure_state);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler must exist before startConnect, because the SDK callbacks post to it as soon
        // as a connection attempt is under way.
        mHandler = new Handler(this);
        startConnect();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled here; a denied or empty result leaves the screen as
        // it is, and the operator can tap scan again.
        if (requestCode == REQUEST_CAME) {
            if (grantResults!=null&&grantResults.length>0&&grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ARouter.getInstance().build("/module_mine/CaptureActivity")
                        .withString("fromActivity", "BloodCensusActivity")
                        .navigation(mActivity, 102);
            }
        }
    }

    /**
     * Resets the connection panel to its connecting state (animated scan image, all action links
     * hidden) and then starts a new SDK session. It is used on first start and by the retry button
     * after a disconnect.
     */
    private void startConnect() {
        //连接中
        GlideUtils.displayGif(mActivity,iv_ble_state, R.drawable.base_ble_scan);
        // Shows the census name held by the hosting activity; this cast assumes the fragment
        // always lives in BloodCensusActivity, as every activity access in this class does.
        tv_text_hint.setText(((BloodCensusActivity)mActivity).activityName);
        tv_hint_2.setText(getString(R.string.base_ble_connect_device));
        tv_hint_1.setVisibility(View.INVISIBLE);
        tv_hint_3.setVisibility(View.INVISIBLE);
        tv_scan_code.setVisibility(View.INVISIBLE);
        tv_confirm.setVisibility(View.INVISIBLE);
        tv_again_scan.setVisibility(View.INVISIBLE);
        tv_history_card.setVisibility(View.INVISIBLE);
        tv_download_data_1.setVisibility(View.INVISIBLE);
        initLorreroSDK();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanner result: request 102 with result 101 carries the scanned person id in "userid".
        // The id is stored on the activity as checkUserId, which BloodDataUpload later sends as
        // the tested user, and the profile is then fetched.
        if (requestCode == 102 && resultCode == 101 && data != null) {
            String scanResult = data.getStringExtra("userid");
            LogUtils.d("userid: " + scanResult);
            //内容提示
            tv_text_hint_1.setText(((BloodCensusActivity)mActivity).activityName);
            ((BloodCensusActivity) mActivity).checkUserId = scanResult;
            getBloodUserInfo(scanResult);
        }

        // History-card result: request 100 with result 100 carries a saved person's fields, so no
        // network lookup is made. The bean is built from the extras and becomes the activity's
        // uinfo.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            BloodUserInfo.UinfoBean uinfoBean = new BloodUserInfo.UinfoBean();
            uinfoBean.setUsername(data.getStringExtra("username"));
            uinfoBean.setNickname(data.getStringExtra("nickname"));
            uinfoBean.setAvatar(data.getStringExtra("avatar"));
            ((BloodCensusActivity) mActivity).uinfo = uinfoBean;
            ((BloodCensusActivity) mActivity).checkUserId = data.getStringExtra("toUserid");
            // Making ll_user visible first is what lets startReceiveData pass its gate and jump
            // straight to the measure panel, skipping the user panel's start button.
            ll_user.setVisibility(View.VISIBLE);
            if (!isDisconnect) {
                startReceiveData();
            } else {
                disconnect();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the SDK timer and resets the shared manager when the view goes away; the manager
        // is null if the view is destroyed before onActivityCreated ran.
        if (mWDKBTManager != null) {
            mWDKBTManager.stopCdTimer();
            mWDKBTManager.resetAll();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_scan_code) {
            String string = tv_scan_code.getText().toString();
            // tv_scan_code has two roles chosen by its current text: after a timeout it reads
            // retry and asks the activity to switch devices without searching; after a connection
            // it reads scan-card and opens the scanner.
            if (TextUtils.equals(getString(R.string.base_click_retry),string)) {
                ((BloodCensusActivity) mActivity).isSearch = false;
                ((BloodCensusActivity) mActivity).switchDevice();
            } else if (TextUtils.equals(getString(R.string.base_scan_card),string)) {
                // Camera flow: open the scanner if permission is held, show an explanation dialog
                // if the system says a rationale is due, otherwise request it under REQUEST_CAME.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    ARouter.getInstance().build("/module_mine/CaptureActivity")
                            .withString("fromActivity", "BloodCensusActivity")
                            .navigation(mActivity, 102);
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                    //弹窗提示
                    PermissionUtils.getInstance().showMessageOKCancel(mActivity,getString(R.string.permission_camera_hint));
                } else {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAME);
                }
            }
        } else if (id == R.id.tv_again_scan_code) {
            //重新获取用户
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Same camera flow as the scan-card button, used to replace the current person
                // from the user panel.
                ARouter.getInstance().build("/module_mine/CaptureActivity")
                        .withString("fromActivity", "BloodCensusActivity")
                        .navigation(mActivity, 102);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                //弹窗提示
                PermissionUtils.getInstance().showMessageOKCancel(mActivity,getString(R.string.permission_camera_hint));
            } else {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAME);
            }
        } else if (id == R.id.tv_start_measure) {
            //开始测量
            if (!isDisconnect) {
                // Measurement can only start while connected; otherwise the disconnected panel is
                // shown instead.
                startReceiveData();
            } else {
                disconnect();
            }
        } else if (id == R.id.tv_click_upload) {
            //点击上传 下一人
            if (TextUtils.equals(tv_click_upload.getText().toString(),getString(R.string.base_click_upload))) {
                //数据上传
                BloodDataUpload();
            } else if (TextUtils.equals(tv_click_upload.getText().toString(),getString(R.string.base_click_scan_next))) {
                //重新测量
                tv_xtz.setText(getString(R.string.base_placeholder));
                // After a successful upload the button reads scan-next, so clicking it clears the
                // shown values and opens the scanner for the next person, whose result returns
                // with request code 102.
                tv_pjxtz.setText(getString(R.string.base_placeholder));
                tv_time.setText("");
                //下一人 扫码
                ARouter.getInstance().build("/module_mine/CaptureActivity")
                        .withString("fromActivity", "BloodCensusActivity")
                        .navigation(mActivity, 102);
            }
        } else if (id == R.id.tv_download_data || id == R.id.tv_download_data_1) {
            //下载数据
            ((BloodCensusActivity) mActivity).downloadData();
        } else if (id == R.id.tv_confirm) {
            //重试
            startConnect();
        } else if (id == R.id.tv_again_scan) {
            ((BloodCensusActivity)mActivity).isSearch = true;
            ((BloodCensusActivity) mActivity).switchDevice();
        } else if (id == R.id.tv_history_card) {
            // The census number limits the history list to people scanned in this census; the
            // result comes back to this fragment's onActivityResult with code 100.
            Intent intent = new Intent(mActivity, HistoryUserCardActivity.class);
            intent.putExtra("censusNum", ((BloodCensusActivity)mActivity).census_num);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages arriving after the fragment has left its activity are dropped, since the views
        // and mActivity could no longer be used.
        if (isDetached() || !isAdded()){
            return false;
        }
        switch (msg.what) {
            case BLE_CONNECT_SUCCESS:
                // Connection established: reset the disconnected flag, show the success image and
                // the scan-card button, and hide the retry and disconnected links.
                setDataCallback();
                isDisconnect = false;
                GlideUtils.displayNormal(mActivity,iv_ble_state, R.drawable.base_ble_connect);
                tv_hint_2.setText(getString(R.string.base_ble_connect_success));
                tv_scan_code.setText(getString(R.string.base_scan_card));
                tv_hint_1.setVisibility(View.VISIBLE);
                tv_scan_code.setVisibility(View.VISIBLE);
                tv_download_data_1.setVisibility(View.INVISIBLE);
                tv_again_scan.setVisibility(View.INVISIBLE);
                tv_confirm.setVisibility(View.INVISIBLE);
                // Type 3 and the current census number match what saveParseUserInfo writes, so the
                // history-card link appears only when someone has already been scanned in this
                // census.
                List<PuChaUserInfoBean> bloodUserInfos = dbManager.queryPuChaUserInfo(userId, 3, ((BloodCensusActivity) mActivity).census_num);
                if (bloodUserInfos != null && bloodUserInfos.size() > 0) {
                    tv_history_card.setVisibility(View.VISIBLE);
                } else {
                    tv_history_card.setVisibility(View.INVISIBLE);
                }
                break;
            // Only the image, hint and button text change; the button now reads retry, which
            // onClick maps to switchDevice.
            case BLE_CONNECT_TIMEOUT:
                GlideUtils.displayNormal(mActivity,iv_ble_state, R.drawable.base_ble_no_device);
                tv_hint_2.setText(getString(R.string.base_ble_no_device));
                tv_scan_code.setText(getString(R.string.base_click_retry));
                tv_scan_code.setVisibility(View.VISIBLE);
                break;
            case BLE_MEASURE_FAIL:
                measureError();
                break;
            // The flag is set before disconnect() so a later start request also lands on the
            // disconnected panel.
            case BLE_DIS_CONNECT:
                isDisconnect = true;
                disconnect();
                break;
            case BLE_MEASURE_SUCCESS:
                try {
                    // Clears the previous values before the new reading is shown. startReceiveData
                    // only acts when the user panel is showing, so a reading that arrives before
                    // the operator pressed start still moves to the measure panel.
                    tv_xtz.setText(getString(R.string.base_placeholder));
                    tv_pjxtz.setText(getString(R.string.base_placeholder));
                    startReceiveData();
                    // A null or non-Float obj throws here; the catch prints it and the finally
                    // block still marks the measurement as ended.
                    float data = (float) msg.obj;
                    if (data > 0) {
                        // Display value: the reading with scale 1 and half-up mode passed to
                        // BigDecimalUtil.round.
                        float xtz = BigDecimalUtil.round(data, 1, BigDecimal.ROUND_HALF_UP);
                        tv_xtz.setText(String.valueOf(xtz));
                        // eag is derived from the raw reading as reading × 1.59 − 2.59, rounded
                        // half-up to one decimal; e.g. a reading of 7.0 gives 11.13 − 2.59 = 8.54,
                        // shown as 8.5. A reading of zero or below shows an error through the
                        // activity instead, and the placeholders stay.
                        float pjxtz = new BigDecimal(data * 1.59 - 2.59)
                                .setScale(1, RoundingMode.HALF_UP)
                                .floatValue();
                        tv_pjxtz.setText(String.valueOf(pjxtz));
                    } else {
                        ((BloodCensusActivity) mActivity).errorDataMsg("测量结果异常，请重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    //测量结束
                    tv_click_upload.setText(getString(R.string.base_click_upload));
                    tv_click_upload.setVisibility(View.VISIBLE);
                    // The timestamp is written in the same pattern BloodDataUpload parses back
                    // into recordtime, so the two must stay in step.
                    tv_time.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss",new Date()));
                    tv_state.setText(getString(R.string.base_measure_end));
                    tv_start_measure_state.setVisibility(View.GONE);
                }
                break;
        }
        return false;
    }

    /**
     * Switches to the measure panel in its waiting state and shows the person from the activity's
     * uinfo. It returns without change unless the user panel is currently visible, which stops a
     * reading or a start request from jumping past person selection.
     */
    private void startReceiveData() {
        if (ll_user != null && ll_user.getVisibility() != View.VISIBLE) {
            LogUtils.pInfo(HbA1cConnectFragment.class, "startReceiveData");
            return;
        }
        // Resets the result fields, hides the upload button until a reading arrives and sets its
        // text back to upload, so a click can only upload fresh data.
        tv_xtz.setText(getString(R.string.base_placeholder));
        tv_pjxtz.setText(getString(R.string.base_placeholder));
        ll_connected.setVisibility(View.INVISIBLE);
        ll_user.setVisibility(View.INVISIBLE);
        ll_measure.setVisibility(View.VISIBLE);
        //测量中
        tv_state.setText("");
        tv_start_measure_state.setVisibility(View.VISIBLE);
        tv_start_measure_state.setText(getString(R.string.base_please_start_measure));
        tv_time.setText("");
        tv_click_upload.setVisibility(View.INVISIBLE);
        tv_click_upload.setText(getString(R.string.base_click_upload));
        tv_download_data.setVisibility(View.INVISIBLE);

        // uinfo must already be set by parseUserInfo or the history-card result before this point.
        tv_name_1.setText(((BloodCensusActivity) mActivity).uinfo.getUsername());
        tv_nickname_1.setText(((BloodCensusActivity) mActivity).uinfo.getNickname());
        GlideUtils.displayCircle(mActivity,iv_user_head_1, ((BloodCensusActivity) mActivity).uinfo.getAvatar());
    }

    /**
     * Builds a fresh glucose operation with the data callback and the alert timer on, then
     * configures the shared Bluetooth manager for the NGSP device and asks it to connect to
     * bleName/bleAddress. The outcome arrives in mBTUserCallback.
     */
    public void initLorreroSDK() {
        // Resetting the existing manager first drops any session from an earlier attempt, so a
        // retry does not leave two connections active.
        if (mWDKBTManager != null) {
            mWDKBTManager.resetAll();
        }
        //实例化操作类
        mWDKDeviceOper = new WDKGlucoseOperation(mActivity);
        mWDKDeviceOper.init(mActivity);
        mWDKDeviceOper.setWDKDeviceOperCallback(wdkDataCallback);
        mWDKDeviceOper.setOpenAlertTimer(true);
        //实例化连接类
        mWDKBTManager = WDKBTManager.getInstance();
        mWDKBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
        mWDKBTManager.setDeviceSign(WDKEnumManger.DeviceSign.NGSP);
        // Starts the connection; success, timeout and disconnect are all reported through the
        // callback set just above.
        mWDKBTManager.catchMyDevice(WDKBTConstant.NGSP_UUID, bleName, bleAddress);
    }

    /**
     * Returns to the connection panel in its disconnected form: it offers reconnect (tv_confirm),
     * a device search, and data download, and hides the scan and history links.
     */
    private void disconnect() {
        ll_connected.setVisibility(View.VISIBLE);
        ll_user.setVisibility(View.INVISIBLE);
        ll_measure.setVisibility(View.INVISIBLE);

        // The name comes from the last successful connection; an empty string is shown if none was
        // stored.
        String deviceName = PreferenceHelper.getSpData("lorrero_census", "health_ngsp_census_device_name", "");

        GlideUtils.displayNormal(mActivity,iv_ble_state, R.drawable.base_ble_disconnec);
        tv_hint_2.setText(getString(R.string.base_ble_dis_connect));
        tv_hint_3.setText(String.format("是否尝试连接上次连接的设备\n[%s]",deviceName));
        tv_confirm.setVisibility(View.VISIBLE);
        tv_hint_3.setVisibility(View.VISIBLE);
        tv_again_scan.setVisibility(View.VISIBLE);
        tv_download_data_1.setVisibility(View.VISIBLE);
        tv_scan_code.setVisibility(View.INVISIBLE);
        tv_hint_1.setVisibility(View.INVISIBLE);
        tv_history_card.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows a one-button failure dialog whose confirm text is retry. Confirming returns to the
     * user panel, where the start button begins another measurement for the same person.
     */
    private void measureError() {
        InfoDialog dialog = new InfoDialog(mActivity, "测量失败，请重试", InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
            @Override
            public void onConfirmClick(Dialog dialog) {
                dialog.dismiss();
                //返回用户界面
                ll_connected.setVisibility(View.INVISIBLE);
                ll_user.setVisibility(View.VISIBLE);
                ll_measure.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCancelClick(Dialog dialog) {

            }
        });
        // Outside touches are ignored and the key listener consumes every key, back included, so
        // the dialog can only be closed with its button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The confirm text is set after show(); the chained call applies the message layout on the
        // same dialog.
        dialog.setConfirmText(getString(R.string.base_click_retry)).setMsgHorizontal();
    }

    /**
     * 设置数据回调
     */
    private void setDataCallback() {
        // A new meter object gets the same data callback that the glucose operation already uses;
        // no reference to it is kept here.
        WDKNgspMeter ngspMeter = new WDKNgspMeter();
        ngspMeter.setWDKDeviceCallback(wdkDataCallback);
    }

    /**
     * 获取采血用户信息
     *
     * @param userid 用户ID
     */
    private void getBloodUserInfo(String userid) {
        // Builds the common request parameters, adds the scanned id and removes the access token
        // entry before calling getBloodUserInfo.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mActivity);
        map.put("userid", userid);
        //去掉参数中的accessToken
        map.remove("accessToken");
        new ApiImpl().getBloodUserInfo(new BaseCallBack<List<BloodUserInfo>>(mActivity, false) {
            @Override
            public void onSuccess(List<BloodUserInfo> listResponses) {
                // The screen is updated first, then the local history row is written, so a save
                // failure leaves the user panel already shown.
                parseUserInfo(listResponses);
                saveParseUserInfo(listResponses, userid);
            }
        }, map);
    }

    /**
     * Sets the activity's uinfo from the first result, or to an empty bean when there is none. An
     * empty nickname counts as a failed lookup and shows an error dialog; otherwise the user panel
     * is shown with name, nickname and circular avatar.
     */
    private void parseUserInfo(List<BloodUserInfo> bloodUserInfos) {
        // The network reply can arrive after the fragment has left its activity, so it is ignored
        // then.
        if (isDetached() || !isAdded()){
            return;
        }
        ((BloodCensusActivity) mActivity).uinfo = bloodUserInfos != null && !bloodUserInfos.isEmpty() && bloodUserInfos.get(0) != null ? bloodUserInfos.get(0).getUinfo(): new BloodUserInfo.UinfoBean();
        if (TextUtils.isEmpty(((BloodCensusActivity) mActivity).uinfo.getNickname())) {
            InfoDialog infoDialog = new InfoDialog(mActivity, "获取用户信息失败，请稍后重试", InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
                @Override
                public void onConfirmClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onCancelClick(Dialog dialog) {

                }
            });
            infoDialog.show();
            infoDialog.setMsgHorizontal();
        } else {
            ll_connected.setVisibility(View.INVISIBLE);
            ll_user.setVisibility(View.VISIBLE);
            ll_measure.setVisibility(View.INVISIBLE);

            tv_name.setText(((BloodCensusActivity) mActivity).uinfo.getUsername());
            tv_nickname.setText(((BloodCensusActivity) mActivity).uinfo.getNickname());
            GlideUtils.displayCircle(mActivity,iv_user_head, ((BloodCensusActivity) mActivity).uinfo.getAvatar());
        }
    }

    /**
     * Saves the scanned person as a type-3 row for this operator and census, which later makes the
     * history-card link visible. Nothing is saved for an empty result; the scanned id string must
     * parse as an int.
     */
    private void saveParseUserInfo(List<BloodUserInfo> bloodUserInfos, String userid) {
        if (bloodUserInfos != null && bloodUserInfos.size() > 0) {
            PuChaUserInfoBean puChaUserInfoBean = new PuChaUserInfoBean();
            puChaUserInfoBean.setUserId(userId);
            puChaUserInfoBean.setType(3);
            puChaUserInfoBean.setCensusNum(((BloodCensusActivity) mActivity).census_num);
            puChaUserInfoBean.setToUserId(Integer.parseInt(userid));
            puChaUserInfoBean.setHeadUrl(bloodUserInfos.get(0).getUinfo().getAvatar());
            puChaUserInfoBean.setUserName(bloodUserInfos.get(0).getUinfo().getUsername());
            puChaUserInfoBean.setNickName(bloodUserInfos.get(0).getUinfo().getNickname());
            puChaUserInfoBean.setScanTime(DateUtil.getDateStr("yyyy/MM/dd HH:mm:ss", System.currentTimeMillis()));
            // The same operator, target id, type and census number are passed again alongside the
            // bean.
            dbManager.insertPuChaUserInfo(puChaUserInfoBean, userId, Integer.parseInt(userid), 3, ((BloodCensusActivity) mActivity).census_num);
        }
    }

    /**
     * 血糖糖化普查上传数据
     */
    private void BloodDataUpload() {
        // Gathers the upload from what is on screen: the rounded reading, the eag text and the
        // measurement time.
        String ngsp = tv_xtz.getText().toString();
        String eag = tv_pjxtz.getText().toString();
        String s = tv_time.getText().toString();
        // Refuses to upload when the reading field holds "--" or no measurement time is shown,
        // e.g. after a successful upload has cleared the time.
        if (TextUtils.equals("--", ngsp) || TextUtils.isEmpty(s)) {
            ToastUtils.showShortToast("数据错误，请重新测量");
            return;
        }
        // Turns the displayed time back into a Unix time with the pattern used when it was
        // written.
        final long recordtime = DateUtil.commonChangeUnixDate("yyyy-MM-dd HH:mm:ss", s);

        // Device type and serial come from the preferences written on the last successful
        // connection, not from the current arguments.
        String deviceType = PreferenceHelper.getSpData("lorrero_census", "health_ngsp_census_device_type", "");
        String deviceSerial = PreferenceHelper.getSpData("lorrero_census", "health_ngsp_census_device_serial", "");

        Hba1cCensus.PcHba1cData pcHba1cData = new Hba1cCensus.PcHba1cData();
        pcHba1cData.censusnum = ((BloodCensusActivity) mActivity).census_num;
        pcHba1cData.ngsp = ngsp;
        // Numeric fields are sent as strings; scuserid is the logged-in operator and userid is the
        // person set by the scanner or the history card.
        pcHba1cData.recordtime = recordtime + "";
        pcHba1cData.scuserid = LoginInfoSp.getInstance(mActivity).getUserId() + "";
        pcHba1cData.userid = ((BloodCensusActivity) mActivity).checkUserId;
        pcHba1cData.eag = eag;

        Hba1cCensus hba1cCensus = new Hba1cCensus();
        hba1cCensus.pcHba1cData = pcHba1cData;
        hba1cCensus.deviceserial = deviceSerial;
        hba1cCensus.deviceType = deviceType;
        // The request body is the Gson JSON of the whole census object, sent under the
        // "PcHba1cUploadData" name.
        String json = GsonUtil.GsonString(hba1cCensus);
        LogUtils.pInfo(getClass(), "血糖糖化普查上传数据：" + json);
        new ApiImpl().hba1cDataUpload(new BaseCallBack<List<UploadResponse>>(mActivity) {
            @Override
            public void onSuccess(List<UploadResponse> uploadResponses) {
                // Success marks the upload done, clears the time so the same data cannot pass the
                // check again, and turns the button into scan-next.
                if (!isDetached() && isAdded()) {
                    tv_state.setText(getString(R.string.base_uplaod_success));
                    tv_start_measure_state.setVisibility(View.GONE);
                    tv_time.setText("");
                    tv_click_upload.setVisibility(View.VISIBLE);
                    tv_click_upload.setText(getString(R.string.base_click_scan_next));
                    tv_download_data.setVisibility(View.VISIBLE);
                }
            }

        }, json, "PcHba1cUploadData");
    }

    /**
     * True while the user panel or the measure panel is visible; false before the views are bound
     * or while the connection panel is showing.
     */
    public boolean isCanShowDataError() {
        return ll_user != null && ll_measure != null
                && (ll_measure.getVisibility() == View.VISIBLE || ll_user.getVisibility() == View.VISIBLE);
    }
}
