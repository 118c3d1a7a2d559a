/*
 * Runs one Bluetooth glucose meter through a connect, scan a user code, measure and upload
 * sequence, on one screen that switches between three panels (connection, user and measurement) by
 * toggling their visibility. SDK callbacks chain the connection handshake: device type, serial,
 * version, state, an optional rename, unit and beep, and finally master mode, which registers the
 * measurement callback. Every SDK event is posted as a message code to mHandler, and handleMessage
 * updates the views. A scanned user id and the fetched user info are stored on the host
 * BloodCensusActivity, and the upload later reads them together with tag and device values kept in
 * shared preferences.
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
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.dialog.GlucoseCensusDialog;
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.blood.BloodUserInfo;
import com.lorrero.dascom.lib_http.response.device.UploadResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.device.GlucoseCensus;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.BloodCensusActivity;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.device.glucose.WDKGlucoseOperation;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Serves as its own click listener, as the Handler callback for SDK events, and as the receiver of
 * tag choices from GlucoseCensusDialog through updateInfo. The host must be a BloodCensusActivity,
 * because many methods cast mActivity to it.
 */
public class GlucoseConnectFragment extends BaseFragment implements View.OnClickListener, Handler.Callback, GlucoseCensusDialog.sendinfosucess {
    private static final Logger mlog = Logger.getLogger(GlucoseConnectFragment.class);
    /**
     * Prefix added to the log4j lines written during the device handshake.
     */
    private static final String TAG = "SugarConnectFragment  ";
    /**
     * Taken from mWDKDeviceOper in initLorreroSDK. It is reset before each re-initialisation and
     * again in onDestroyView.
     */
    protected WDKBTManager mWDKBTManager;
    /**
     * A new WDKGlucoseOperation is created on every initLorreroSDK call, so a retry never reuses
     * the previous operation object.
     */
    protected WDKDeviceOperation mWDKDeviceOper;
    private LinearLayout ll_connected, ll_user, ll_measure, ll_xzbq;
    /**
     * Created in onActivityCreated with this fragment as its callback. Each SDK callback posts
     * here, so view changes are made in handleMessage on the thread that created the handler.
     */
    private Handler mHandler;
    private TextView tv_text_hint, tv_hint_1, tv_hint_2, tv_hint_3, tv_confirm, tv_scan_code;
    private ImageView iv_ble_state;
    private TextView tv_again_scan;
    private TextView tv_download_data_1;
    private TextView tv_text_hint_1;
    private TextView tv_start_measure;
    private TextView tv_start_measure_state;
    private TextView tv_again_scan_code;
    private TextView tv_nickname, tv_name;
    private TextView tv_name_1, tv_nickname_1;
    private TextView tv_download_data, tv_click_upload;
    private ImageView iv_user_head_1, iv_user_head;
    private TextView tv_time, tv_state;
    private TextView tv_xtz, tv_xtbq;
    private TableRow tr_xtbq;
    /**
     * Request code for the camera permission request. onRequestPermissionsResult matches it before
     * it opens the scanner.
     */
    private static final int REQUEST_CAME = 108;
    private String bleName;
    private String bleAddress;
    private GlucoseCensusDialog glucoseDialog;
    /**
     * Message codes that the SDK callbacks post to mHandler and that handleMessage switches on.
     * BLE_MEASURE_END is received but has no action.
     */
    private static final int BLE_START_CONNECT = 1;
    private static final int BLE_CONNECT_SUCCESS = 2;
    private static final int BLE_CONNECT_TIMEOUT = 3;
    private static final int BLE_DIS_CONNECT = 4;
    private static final int BLE_MEASURE_SUCCESS = 5;
    private static final int BLE_MEASURE_FAIL = 6;
    private static final int BLE_MEASURE_END = 7;
    /**
     * Set to true by BLE_DIS_CONNECT and cleared by BLE_CONNECT_SUCCESS. The start-measure button
     * checks it, and shows the disconnect panel instead of the measurement panel while it is true.
     */
    private boolean isDisconnect;// 已经连接成功后，蓝牙断开

    /**
     * The fragment must be created through this factory, because onViewCreated reads bleName and
     * bleAddress back from getArguments() without a null check.
     */
    public static GlucoseConnectFragment newInstance(String bleName, String bleAddress) {
        GlucoseConnectFragment fragment = new GlucoseConnectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bleName", bleName);
        bundle.putString("bleAddress", bleAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_glucose_connect, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These two values stay fixed for the fragment's life. Every reconnect through
        // startConnect uses them, not the name stored in preferences.
        bleName = getArguments().getString("bleName");
        bleAddress = getArguments().getString("bleAddress");
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_scan_code = (TextView) view.findViewById(R.id.tv_scan_code);
        tv_text_hint = (TextView) view.findViewById(R.id.tv_text_hint);
        tv_hint_1 = (TextView) view.findViewById(R.id.tv_hint_1);
        tv_hint_2 = (TextView) view.findViewById(R.id.tv_hint_2);
        tv_hint_3 = (TextView) view.findViewById(R.id.tv_hint_3);
        iv_ble_state = (ImageView) view.findViewById(R.id.iv_ble_state);
        //连接状态
        ll_connected = (LinearLayout) view.findViewById(R.id.ll_connected);
        tv_again_scan = (TextView) view.findViewById(R.id.tv_again_scan);
        tv_download_data_1 = (TextView) view.findViewById(R.id.tv_download_data_1);
        tv_confirm.setOnClickListener(this);
        tv_scan_code.setOnClickListener(this);
        tv_again_scan.setOnClickListener(this);
        tv_download_data_1.setOnClickListener(this);
        tv_again_scan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_download_data_1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //用户选择界面
        ll_user = (LinearLayout) view.findViewById(R.id.ll_user);
        tv_text_hint_1 = (TextView) view.findViewById(R.id.tv_text_hint_1);
        tv_start_measure = (TextView) view.findViewById(R.id.tv_start_measure);
        tv_again_scan_code = (TextView) view.findViewById(R.id.tv_again_scan_code);
        tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        iv_user_head = (ImageView) view.findViewById(R.id.iv_user_head);
        tv_start_measure.setOnClickListener(this);
        tv_again_scan_code.setOnClickListener(this);
        tv_again_scan_code.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //测量界面
        ll_measure = (LinearLayout) view.findViewById(R.id.ll_measure);
        ll_measure.setVisibility(View.INVISIBLE);
        tv_click_upload = (TextView) view.findViewById(R.id.tv_click_upload);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_state = (TextView) view.findViewById(R.id.tv_state);
        tr_xtbq = (TableRow) view.findViewById(R.id.tr_xtbq);
        tv_xtz = (TextView) view.findViewById(R.id.tv_xtz);
        tv_xtbq = (TextView) view.findViewById(R.id.tv_xtbq);
        ll_xzbq = (LinearLayout) view.findViewById(R.id.ll_xzbq);
        ll_xzbq.setOnClickListener(this);
        tv_name_1 = (TextView) view.findViewById(R.id.tv_name_1);
        tv_nickname_1 = (TextView) view.findViewById(R.id.tv_nickname_1);
        iv_user_head_1 = (ImageView) view.findViewById(R.id.iv_user_head_1);
        tv_download_data = (TextView) view.findViewById(R.id.tv_download_data);
        tv_click_upload.setOnClickListener(this);
        tv_download_data.setOnClickListener(this);
        tv_download_data.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Starting state: only the connection panel is shown. INVISIBLE, unlike GONE, keeps each
        // hidden panel's layout space, so the panels can occupy the same area.
        ll_connected.setVisibility(View.VISIBLE);
        ll_user.setVisibility(View.INVISIBLE);
        ll_measure.setVisibility(View.INVISIBLE);
        tv_start_measure_state = (TextView) view.findViewById(R.id.tv_start_measure_state);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler must exist before startConnect, because the SDK callbacks that startConnect
        // sets up post through it.
        mHandler = new Handler(this);
        startConnect();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAME) {
            // 判断返回的权限是否是同意了，如果是同意了，grantResults[0]的值为PackageManager.PERMISSION_GRANTED(0),若是拒绝，grantResults[0]的值为-1
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Opens the code scanner with request code 102. onActivityResult accepts the
                // returned user id only for this code.
                ARouter.getInstance().build("/module_mine/CaptureActivity").withString("fromActivity", "BloodCensusActivity").navigation(mActivity, 102);
            }
        }
    }

    /**
     * Resets the connection panel to its searching state: an animated scan image, the connect
     * hint, and every action button hidden. It then rebuilds the SDK objects. It runs at start-up
     * and again when the user taps continue-connect after a disconnect.
     */
    private void startConnect() {
        GlideUtils.displayGif(mActivity, iv_ble_state, R.drawable.base_ble_scan);
        // The host's activityName is shown as the heading text.
        tv_text_hint.setText(((BloodCensusActivity) mActivity).activityName);
        tv_hint_2.setText(getString(R.string.base_ble_connect_device));
        tv_hint_1.setVisibility(View.INVISIBLE);
        tv_hint_3.setVisibility(View.INVISIBLE);
        tv_scan_code.setVisibility(View.INVISIBLE);
        tv_confirm.setVisibility(View.INVISIBLE);
        tv_again_scan.setVisibility(View.INVISIBLE);
        tv_download_data_1.setVisibility(View.INVISIBLE);
        initLorreroSDK();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (isDetached() || !isAdded()) {
            return false;
        }
        switch (msg.what) {
            case BLE_START_CONNECT:
                // Reached from onStartRead. The actual connect call is made from the handler, not
                // inside the SDK callback.
                mWDKDeviceOper.connectDevice();
                break;
            case BLE_CONNECT_SUCCESS:
                isDisconnect = false;
                GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.base_ble_connect);
                tv_hint_2.setText(getString(R.string.base_ble_connect_success));
                // The button's text doubles as its mode, and onClick compares the text to decide
                // the action. Here it becomes the scan-card label, so a tap opens the scanner.
                tv_scan_code.setText(getString(R.string.base_scan_card));
                tv_hint_1.setVisibility(View.VISIBLE);
                tv_scan_code.setVisibility(View.VISIBLE);

                tv_download_data_1.setVisibility(View.INVISIBLE);
                tv_again_scan.setVisibility(View.INVISIBLE);
                tv_confirm.setVisibility(View.INVISIBLE);
                break;
            case BLE_CONNECT_TIMEOUT:
                //连接超时
                GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.base_ble_no_device);
                tv_hint_2.setText(getString(R.string.base_ble_no_device));
                // With the retry label, the same tv_scan_code button instead calls switchDevice
                // with isSearch false.
                tv_scan_code.setText(getString(R.string.base_click_retry));
                tv_scan_code.setVisibility(View.VISIBLE);
                break;
            case BLE_DIS_CONNECT:
                isDisconnect = true;
                disconnect();
                break;
            case BLE_MEASURE_SUCCESS:
                // The reading arrives as the String that onGlucoseValue placed in msg.obj.
                String glucose = (String) msg.obj;
                tr_xtbq.setVisibility(View.VISIBLE);
                tv_xtz.setText(glucose);
                // Pre-fills the tag label with the last choice that updateInfo saved, or with the
                // prompt text if none was saved. The upload does not read this text; it checks the
                // separately stored health_glucose_flag.
                String tag = PreferenceHelper.getSpData("lorrero_census", "health_glucose_value", "");//选择的标签
                tv_xtbq.setText(TextUtils.isEmpty(tag) ? "请选择" : tag);
                tv_click_upload.setText(getString(R.string.base_click_upload));
                tv_click_upload.setVisibility(View.VISIBLE);
                // The time is taken on the phone when the reading arrives. BloodDataUpload parses
                // this text back with the same pattern, so the two format strings must stay
                // identical.
                tv_time.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", new Date()));
                tv_state.setText(getString(R.string.base_measure_end));
                tv_start_measure_state.setVisibility(View.GONE);
                break;
            case BLE_MEASURE_FAIL:
                measureError();
                break;
            // The end of a measurement needs no view change, so this case does nothing.
            case BLE_MEASURE_END:
                break;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == 101 && data != null) {
            //扫码返回成功的userid   如果扫码获取用户信息失败不进入测量界面
            String userid = data.getStringExtra("userid");
            LogUtils.d("userid: " + userid);
            tv_text_hint_1.setText(((BloodCensusActivity) mActivity).activityName);
            ((BloodCensusActivity) mActivity).checkUserId = userid;
            getBloodUserInfo(userid);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWDKBTManager != null) {
            mWDKBTManager.stopCdTimer();
            mWDKBTManager.resetAll();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_scan_code) {
            // Example: after a connection timeout the text is the retry label, so the tap calls
            // switchDevice with isSearch false. After a successful connection the text is the
            // scan-card label, so the tap goes through the camera permission check to the scanner.
            String btnState = tv_scan_code.getText().toString();
            if (TextUtils.equals(getString(R.string.base_click_retry), btnState)) {
                ((BloodCensusActivity) mActivity).isSearch = false;
                ((BloodCensusActivity) mActivity).switchDevice();
            } else if (TextUtils.equals(getString(R.string.base_scan_card), btnState)) {
                //扫码
                //先判断是否获取相机权限
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    //证明已有该权限
                    ARouter.getInstance().build("/module_mine/CaptureActivity").withString("fromActivity", "BloodCensusActivity").navigation(mActivity, 102);
                } else {
                    //申请权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                        // When a rationale should be shown, only a message dialog appears and no
                        // request is made in this branch. The plain request path is completed in
                        // onRequestPermissionsResult.
                        PermissionUtils.getInstance().showMessageOKCancel(mActivity, getString(R.string.permission_camera_hint));
                    } else {
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAME);
                    }
                }

            }
        } else if (id == R.id.tv_again_scan_code) {//重新扫码
            //扫码前先判断是否获得相机权限
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                //证明已有该权限
                ARouter.getInstance().build("/module_mine/CaptureActivity").withString("fromActivity", "BloodCensusActivity").navigation(mActivity, 102);
            } else {
                //申请权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                    // Repeats the camera-permission flow from the tv_scan_code branch, so the user
                    // can rescan from the user panel.
                    PermissionUtils.getInstance().showMessageOKCancel(mActivity, getString(R.string.permission_camera_hint));
                } else {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAME);
                }
            }
        } else if (id == R.id.tv_start_measure) {//开始测量
            // A measurement can start only while the meter is still connected. Otherwise the
            // disconnect panel is shown instead. The measurement panel is reset to a waiting
            // state: placeholder value, hidden tag row, empty time, and the upload button hidden
            // with its upload label restored.
            if (!isDisconnect) {
                tr_xtbq.setVisibility(View.GONE);
                tv_xtz.setText(getString(R.string.base_placeholder));
                tv_xtbq.setText("请选择");
                ll_connected.setVisibility(View.INVISIBLE);
                ll_user.setVisibility(View.INVISIBLE);
                ll_measure.setVisibility(View.VISIBLE);
                tv_state.setText("");
                tv_start_measure_state.setVisibility(View.VISIBLE);
                tv_start_measure_state.setText(getString(R.string.base_please_start_measure));
                tv_time.setText("");
                tv_click_upload.setVisibility(View.INVISIBLE);
                tv_click_upload.setText(getString(R.string.base_click_upload));
                tv_download_data.setVisibility(View.INVISIBLE);
                // uinfo is always set here, because the user panel with this button appears only
                // after parseUserInfo has stored a user with a non-empty nickname.
                tv_name_1.setText(((BloodCensusActivity) mActivity).uinfo.getUsername());
                tv_nickname_1.setText(((BloodCensusActivity) mActivity).uinfo.getNickname());
                GlideUtils.displayCircle(mActivity, iv_user_head_1, ((BloodCensusActivity) mActivity).uinfo.getAvatar());
            } else {
                disconnect();
            }
        } else if (id == R.id.tv_click_upload) {
            //检测上传数据 上传
            if (TextUtils.equals(tv_click_upload.getText().toString(), getString(R.string.base_click_upload))) {
                BloodDataUpload();
            } else if (TextUtils.equals(tv_click_upload.getText().toString(), getString(R.string.base_click_scan_next))) {
                tr_xtbq.setVisibility(View.GONE);
                tv_xtz.setText(getString(R.string.base_placeholder));
                tv_xtbq.setText("请选择");
                tv_time.setText("");
                // The measurement panel stays visible until the next user lookup succeeds and
                // parseUserInfo switches to the user panel.
                ARouter.getInstance().build("/module_mine/CaptureActivity").withString("fromActivity", "BloodCensusActivity").navigation(mActivity, 102);
            }
        } else if (id == R.id.tv_download_data || id == R.id.tv_download_data_1) {
            //下载数据
            ((BloodCensusActivity) mActivity).downloadData();
        } else if (id == R.id.tv_confirm) {//继续连接
            // Reconnects using the bleName and bleAddress fields from the arguments.
            startConnect();
        } else if (id == R.id.tv_again_scan) {//换个设备试试
            ((BloodCensusActivity) mActivity).isSearch = true;
            ((BloodCensusActivity) mActivity).switchDevice();
        } else if (id == R.id.ll_xzbq) {//选择标签
            // A new dialog is built on each tap, with this fragment as the listener, so the choice
            // arrives in updateInfo. The stored key (0 if none was saved) tells the dialog which
            // entry to preselect.
            glucoseDialog = new GlucoseCensusDialog(mActivity);
            glucoseDialog.setmSInfo(this);
            Integer tah_key = PreferenceHelper.getSpData("lorrero_census", "health_glucose_key", 0);
            glucoseDialog.show(tah_key);
        }
    }

    /**
     * Dismisses the tag dialog only when the measurement panel is hidden. disconnect calls this
     * after hiding that panel, so on that path any open dialog is always dismissed.
     */
    private void closeDialog() {
        if (glucoseDialog != null && glucoseDialog.isShowing()) {
            if (ll_measure.getVisibility() == View.INVISIBLE) {//当前不在测量界面
                glucoseDialog.dismiss();
            }
        }
    }

    /**
     * 初始化SDK
     */
    public void initLorreroSDK() {
        // Clears the previous manager's state before a new operation is created, so a retry starts
        // without the old connection's state.
        if (mWDKBTManager != null) {
            mWDKBTManager.resetAll();
        }
        // The operation is created and initialised first, then the manager is taken from it and
        // configured. Both callbacks are registered before catchMyDevice, so they are in place
        // when the connection attempt starts.
        mWDKDeviceOper = new WDKGlucoseOperation(mActivity);
        mWDKDeviceOper.init(mActivity);
        //设置设备操作回调
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        mWDKDeviceOper.setOpenAlertTimer(true);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        //设置蓝牙连接状态回调
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
        // The same SW sign is passed to isNeedChangeDeviceName in onDeviceState.
        mWDKBTManager.setDeviceSign(WDKEnumManger.DeviceSign.SW);
        //连接
        mWDKBTManager.catchMyDevice(WDKBTConstant.GLUCOSE_SCAN_UUID, bleName, bleAddress);

    }

    /**
     * 设置正常模式
     */
    public void setNormalMode() {
        // Does nothing when the SDK has not been initialised yet.
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.setNormalMode();
        }
    }

    /**
     * 设备连接状态回调
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        /**
         * 开始连接设备
         * @param mCurrentDeviceSign
         */
        @Override
        public void onStartRead(WDKEnumManger.DeviceSign mCurrentDeviceSign) {
            super.onStartRead(mCurrentDeviceSign);
            // Moves the connect step onto the handler, where handleMessage calls connectDevice.
            mHandler.obtainMessage(BLE_START_CONNECT).sendToTarget();
        }

        /**
         * 连接设备成功
         */
        @Override
        public void onConnectSuccess() {
            super.onConnectSuccess();
            mHandler.obtainMessage(BLE_CONNECT_SUCCESS).sendToTarget();
        }

        /**
         * 连接设备超时
         */
        @Override
        public void onConnectTimeout() {
            super.onConnectTimeout();
            mHandler.obtainMessage(BLE_CONNECT_TIMEOUT).sendToTarget();
        }

        /**
         * 断开设备，仅在类型为1时显示断开界面
         * @param mUserActionType
         */
        @Override
        public void onDisconnect(int mUserActionType) {
            super.onDisconnect(mUserActionType);
            // Only an action type of 1 leads to the disconnect panel. Every other value is
            // ignored, and the screen stays as it is.
            if (mUserActionType == 1) {
                mHandler.obtainMessage(BLE_DIS_CONNECT).sendToTarget();
            }
        }
    };
    /*连接成功的流程
 连接设备成功
 ---》读取设备类型及型号
 ---》读取设备序列号、版本、状态，必要时在配置模式下变更设备名称
 ---》切换为普通模式通道 --》 读取血糖单位及蜂鸣器设置 ---》 进入主控模式*/

    /**
     * 设备操作callback
     */
    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {

        // Hex text of the serial bytes that WDKDataManager holds. It is built in onDeviceState and
        // decides whether the device gets renamed.
        private String mSerialHexStr;

        /**
         * 连接设备
         * @param status
         */
        @Override
        public void onConnectDevice(int status) {
            // First step of the handshake chain. Each callback below issues the next read, so the
            // order type and model, serial, version, state is set by the callbacks themselves, not
            // by the caller.
            super.onConnectDevice(status);
            //读取设备型号
            mWDKDeviceOper.readDeviceTypeAndModel();
            //保存设备名称和地址  以便于重连
            PreferenceHelper.putSpData("lorrero_census", "health_glucose_census_device_name", bleName);
            PreferenceHelper.putSpData("lorrero_census", "health_glucose_census_device_address", bleAddress);
        }

        /**
         * 读取设备类名称和设备型号
         * @param status
         * @param type
         */
        @Override
        public void onDeviceTypeAndModel(int status, String type) {
            super.onDeviceTypeAndModel(status, type);
            // BloodDataUpload sends this stored type with each reading.
            PreferenceHelper.putSpData("lorrero_census", "health_glucose_census_device_type", type);
            //获取SN
            mWDKDeviceOper.readDeviceSerial();
        }

        /**
         * 读取设备SN码 serial:sn
         * @param serial
         */
        @Override
        public void onDeviceSerial(String serial) {
            super.onDeviceSerial(serial);
            // Stored so BloodDataUpload can send the device serial with each reading.
            PreferenceHelper.putSpData("lorrero_census", "health_glucose_census_device_serial", serial);
            //获取设备版本号
            mWDKDeviceOper.readDeviceVersion();
        }

        /**
         * 读取设备版本 version:版本号
         * @param version
         */
        @Override
        public void onDeviceVersion(String version) {
            super.onDeviceVersion(version);
            // The version itself is not stored; this callback only advances the chain.
            mWDKDeviceOper.readDeviceState();
        }

        /**
         * 读取设备状态
         * @param mDeviceState
         */
        @Override
        public void onDeviceState(Map<String, Object> mDeviceState) {
            super.onDeviceState(mDeviceState);
            mlog.info(TAG + mDeviceState);

            mSerialHexStr = WDKTool.byte2HexStr_2(WDKDataManager.mDeviceSerialBytes);
            //根据序列号判断设备名称是否需要变更
            if (!TextUtils.isEmpty(mSerialHexStr) && WDKTool.isNeedChangeDeviceName(WDKEnumManger.DeviceSign.SW, mSerialHexStr))
                //需要设备名称变更
            {
                mlog.info(TAG + "序列号与设备名称不一致，变更设备名");
                //设置通道模式为配置通道模式
                mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.CONFIG);
                //设置配置模式
                mWDKBTManager.writeCommand("1A010000");
                // Example: for a 30-character hex string, this joins the characters at indexes 16
                // and 17 with those at 26 to 29, giving a 6-character suffix.
                String deviceNameH = mSerialHexStr.substring(16, 18) + mSerialHexStr.substring(26);
                //存储这个名称
                PreferenceHelper.putSpData("lorrero_census", "health_glucose_census_device_name", "DS" + deviceNameH);
                mlog.info(TAG + "deviceNameH: " + deviceNameH);
                //生成变更设备名称的指令
                String changeDeviceNameCmdStr = PedoUtil.getChangeDeviceNameCmd(deviceNameH, "DS");
                //发送变更设备名称的指令
                mWDKBTManager.writeCommand(changeDeviceNameCmdStr);
            } else
            //不需要变更
            {
                mlog.info(TAG + "序列号与设备名称一致，不用变更设备名，直接走下一步");
                glucoseUnit();
            }
        }

        // The channel is switched back to normal before the unit read, because the rename path
        // left it in config mode. Both branches of onDeviceState end here.
        private void glucoseUnit() {
            //设置蓝牙通道为普通模式
            mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.NORMAL);
            mWDKDeviceOper.readGlucoseUnitAndBeep();
        }

        /**
         * 变更设备名回调
         *
         * @param status
         */
        @Override
        public void onModifyDeviceNameConfig(int status) {
            super.onModifyDeviceNameConfig(status);
            LogUtils.i("onModifyDeviceNameConfig" + status);
            glucoseUnit();
        }

        @Override
        public void onReadGlucoseUnitAndBeep(int status, int unit) {
            super.onReadGlucoseUnitAndBeep(status, unit);
            // A status of 0 goes straight to master mode. Any other status first writes mmol/L
            // with the beep off, and onSetGlucoseUnitAndBeep then enters master mode. The returned
            // unit value is not checked.
            if (status == 0) {
                //进入主控模式
                mWDKDeviceOper.setMasterMode();
            } else {
                mWDKDeviceOper.setGlucoseUnitAndBeep(WDKEnumManger.GlucoseUnit.MMOL_L, WDKEnumManger.GlucoseBeep.CLOSE);
            }
        }

        /**
         * 设置血糖单位及蜂鸣器
         * @param status
         */
        @Override
        public void onSetGlucoseUnitAndBeep(int status) {
            super.onSetGlucoseUnitAndBeep(status);
            //设置主控模式
            mWDKDeviceOper.setMasterMode();
        }

        @Override
        public void onMasterMode(int status) {
            super.onMasterMode(status);
            // Last step of the handshake: measurements can be received only after the data
            // callback has been registered here.
            setDataCallback();
        }
    };

    /*蓝牙测量血糖流程
      进入主控模式， 然后测量血糖即可
     */

    /**
     * 设备连接测量回调
     */
    private void setDataCallback() {
        // A separate WDKGlucoseOperation is created only to build the inner DataReceived object.
        // That object then becomes the manager's operation callback.
        WDKGlucoseOperation.DataReceived dataReceived = new WDKGlucoseOperation(mActivity).new DataReceived();
        dataReceived.setDataCallback(new WDKGlucoseOperation.GlucoseDataCallback() {
            /**
             * @param glucose 血糖数值
             */
            @Override
            public void onGlucoseValue(String glucose) {
                // Passes the reading to handleMessage as msg.obj.
                mHandler.obtainMessage(BLE_MEASURE_SUCCESS, glucose).sendToTarget();
            }

            /**
             * 测量失败
             */
            @Override
            public void onMeasureFail() {
                mHandler.obtainMessage(BLE_MEASURE_FAIL).sendToTarget();
            }

            /**
             * 测量结束
             */
            @Override
            public void onNormalMode() {
                mHandler.obtainMessage(BLE_MEASURE_END).sendToTarget();
            }
        });
        mWDKBTManager.setBTOperCallback(dataReceived);
    }

    /**
     * 根据userid获取用户信息
     *
     * @param userId
     */
    private void getBloodUserInfo(String userId) {
        // Starts from the common request map, adds the scanned userid and removes accessToken, so
        // this lookup is sent without that entry.
        Map<String, Object> jsonbBasePhpMap = HttpReqParaCommon.getBasePhpRequest(mActivity);
        jsonbBasePhpMap.put("userid", userId);
        jsonbBasePhpMap.remove("accessToken");
        new ApiImpl().getBloodUserInfo(new BaseCallBack<List<BloodUserInfo>>(mActivity, false) {
            @Override
            public void onSuccess(List<BloodUserInfo> getuserinfo) {
                // Only the success path is handled here. parseUserInfo decides whether the
                // response counts as a usable user.
                parseUserInfo(getuserinfo);
            }
        }, jsonbBasePhpMap);
    }

    /**
     * 解析用户信息
     *
     * @param getuserinfo
     */
    private void parseUserInfo(List<BloodUserInfo> getuserinfo) {
        // The response can arrive after the fragment has been removed, and the view updates below
        // need it attached.
        if (isDetached() || !isAdded()) return;
        ((BloodCensusActivity) mActivity).uinfo = getuserinfo != null && !getuserinfo.isEmpty() && getuserinfo.get(0) != null ? getuserinfo.get(0).getUinfo() : new BloodUserInfo.UinfoBean();
        if (TextUtils.isEmpty(((BloodCensusActivity) mActivity).uinfo.getNickname())) {
            //弹框
            InfoDialog fivelimitsDialog = new InfoDialog(mActivity, "获取用户信息失败，请稍后重试", InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
                @Override
                public void onConfirmClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onCancelClick(Dialog dialog) {

                }
            });
            fivelimitsDialog.show();
            fivelimitsDialog.setMsgHorizontal();
            return;
        }
        //用户信息
        ll_connected.setVisibility(View.INVISIBLE);
        ll_user.setVisibility(View.VISIBLE);
        ll_measure.setVisibility(View.INVISIBLE);
        tv_name.setText(((BloodCensusActivity) mActivity).uinfo.getUsername());
        tv_nickname.setText(((BloodCensusActivity) mActivity).uinfo.getNickname());
        GlideUtils.displayCircle(mActivity, iv_user_head, ((BloodCensusActivity) mActivity).uinfo.getAvatar());
    }

    /**
     * 数据上传
     */
    private void BloodDataUpload() {
        // -1 means no tag has been chosen yet. The flag stays in preferences, so one person's tag
        // is reused for later readings until the user picks another.
        Integer tah_flag = PreferenceHelper.getSpData("lorrero_census", "health_glucose_flag", -1);//选择的标签
        String bloodValue = tv_xtz.getText().toString();
        String bloodCensusTime = tv_time.getText().toString();
        // tv_time is filled only when a reading arrives, and it is cleared on start-measure and
        // after an upload. An empty time therefore means there has been no new reading since then.
        if (TextUtils.equals("--", bloodValue) || TextUtils.isEmpty(bloodCensusTime)) {
            //测量失败，重新测量
            ToastUtils.showShortToast("数据错误，请重新测量");
            return;
        }
        if (tah_flag == -1) {
            ToastUtils.showShortToast("请先选择血糖标签");
            return;
        }
        String deviceType = PreferenceHelper.getSpData("lorrero_census", "health_glucose_census_device_type", "");
        String serial = PreferenceHelper.getSpData("lorrero_census", "health_glucose_census_device_serial", "");
        //转化时间戳
        long recordtime = DateUtil.commonChangeUnixDate("yyyy-MM-dd HH:mm:ss", bloodCensusTime);
        GlucoseCensus.PcGlucoseData pcGlucoseData = new GlucoseCensus.PcGlucoseData();
        // The record pairs the host's census number, the logged-in user's id (scuserid) and the
        // scanned person's id (userid, from checkUserId).
        pcGlucoseData.setCensusnum(((BloodCensusActivity) mActivity).census_num);
        pcGlucoseData.setTag(tah_flag + "");
        pcGlucoseData.setGlucoseData(bloodValue);
        pcGlucoseData.setRecordtime(recordtime + "");
        pcGlucoseData.setScuserid(LoginInfoSp.getInstance(mActivity).getUserId() + "");
        pcGlucoseData.setUserid(((BloodCensusActivity) mActivity).checkUserId);
        GlucoseCensus glucoseCensus = new GlucoseCensus();
        glucoseCensus.setGlucoseData(pcGlucoseData);
        glucoseCensus.setDeviceType(deviceType);
        glucoseCensus.setDeviceserial(serial);
        // The assembled record is turned into JSON with Gson and sent under the
        // "PcGlucoseUploadData" name.
        String jsonStr = GsonUtil.GsonString(glucoseCensus);
        mlog.info("血糖普查上传数据：" + jsonStr);
        new ApiImpl().glucoseDataUpload(new BaseCallBack<List<UploadResponse>>(mActivity) {
            @Override
            public void onSuccess(List<UploadResponse> uploadResponses) {
                // On success the time is cleared and the upload button changes to scan-next.
                // Repeated taps therefore cannot upload the same reading twice, and the download
                // link is shown.
                if (isDetached() || !isAdded()) return;
                tv_state.setText(getString(R.string.base_uplaod_success));
                tv_start_measure_state.setVisibility(View.GONE);
                tv_time.setText("");
                tv_click_upload.setVisibility(View.VISIBLE);
                tv_click_upload.setText(getString(R.string.base_click_scan_next));
                tv_download_data.setVisibility(View.VISIBLE);
            }
        }, jsonStr, "PcGlucoseUploadData");
    }

    @Override
    public void updateInfo(String info, int tag, int key) {
        tv_xtbq.setText(info);
        PreferenceHelper.putSpData("lorrero_census", "health_glucose_key", key);
        PreferenceHelper.putSpData("lorrero_census", "health_glucose_flag", tag);
        PreferenceHelper.putSpData("lorrero_census", "health_glucose_value", info);
    }

    /**
     * 测量失败弹框提示
     */
    private void measureError() {
        // The confirm button (labelled retry below) returns to the user panel, where the user can
        // start a new measurement.
        InfoDialog fivemeasure = new InfoDialog(mActivity, "测量失败，请重试", InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
            @Override
            public void onConfirmClick(Dialog dialog) {
                dialog.dismiss();
                ll_connected.setVisibility(View.INVISIBLE);
                ll_user.setVisibility(View.VISIBLE);
                ll_measure.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCancelClick(Dialog dialog) {

            }
        });
        // Touching outside does not close the dialog, and the key listener consumes every key,
        // including back, so only the confirm button can close it.
        fivemeasure.setCanceledOnTouchOutside(false);
        fivemeasure.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                return true;
            }
        });
        if (!fivemeasure.isShowing()) {
            fivemeasure.show();
        }
        // The confirm text is changed after show().
        fivemeasure.setConfirmText(getString(R.string.base_click_retry)).setMsgHorizontal();
    }

    //断开连接
    private void disconnect() {
        // Shows the connection panel in its disconnected state, with continue-connect,
        // change-device and download options. It is reached from BLE_DIS_CONNECT and from
        // start-measure while isDisconnect is true.
        ll_connected.setVisibility(View.VISIBLE);
        ll_user.setVisibility(View.INVISIBLE);
        ll_measure.setVisibility(View.INVISIBLE);

        //获取上次连接的设备名称
        String name = PreferenceHelper.getSpData("lorrero_census", "health_glucose_census_device_name", "");
        GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.base_ble_disconnec);
        tv_hint_2.setText(getString(R.string.base_ble_dis_connect));
        tv_hint_3.setText(String.format("是否尝试连接上次连接的设备\n[%s]", name));
        tv_confirm.setVisibility(View.VISIBLE);
        tv_hint_3.setVisibility(View.VISIBLE);
        tv_again_scan.setVisibility(View.VISIBLE);
        tv_download_data_1.setVisibility(View.VISIBLE);
        tv_scan_code.setVisibility(View.INVISIBLE);
        tv_hint_1.setVisibility(View.INVISIBLE);
        // Runs after the panels are switched, so closeDialog always dismisses an open tag dialog
        // on this path.
        closeDialog();
    }
}
