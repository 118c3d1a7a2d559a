/*
 * Drives a blood-pressure census screen through three panels: connecting to a blood-pressure meter
 * over Bluetooth, showing the person found by a scanned code, and measuring and uploading a
 * reading. SDK callbacks run the device setup chain (read type and model, read serial, optionally
 * rename, then start auto-measure) and post Bluetooth events as messages to mHandler, whose
 * handleMessage updates the views. The hosting BloodCensusActivity holds shared state: the census
 * name and number, the scanned user id and the fetched user info that later steps read. Raw device
 * bytes are buffered in btOperCallback, cut into packets and decoded by parseData, and
 * BloodDataUpload reads the decoded values back from the views. mHandler must exist before
 * initLorreroSDK registers any callback, which onActivityCreated ensures.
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
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.blood.BloodUserInfo;
import com.lorrero.dascom.lib_http.response.device.UploadResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.device.BloodCensus;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.BloodCensusActivity;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.device.blood.WDKBloodOperation;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 血压普查连接蓝牙
 */
public class BloodConnectFragment extends BaseFragment implements View.OnClickListener, Handler.Callback {
    private static final Logger mlog = Logger.getLogger(BloodConnectFragment.class);
    private static final String TAG = "BloodConnectFragment  ";

    private ImageView iv_ble_state, iv_user_head, iv_user_head_1;
    private TextView tv_confirm, tv_scan_code, tv_text_hint, tv_hint_1, tv_hint_2, tv_hint_3;
    private LinearLayout ll_connected;
    private TextView tv_again_scan, tv_download_data_1;

    /**
     * Set to true after an abnormal disconnect (cause code 1) and back to false after a successful
     * connection; the start-measure button and the measurement-finished packet both check it
     * before talking to the device.
     */
    private boolean isDisconnect;
    /**
     * Read from the fragment arguments in onViewCreated and passed to catchMyDevice; once
     * connected they are also saved to preferences.
     */
    private String bleName, bleAddress;
    private LinearLayout ll_user;
    private TextView tv_text_hint_1, tv_start_measure, tv_again_scan_code, tv_nickname, tv_name;

    private LinearLayout ll_measure;
    private TextView tv_ssy, tv_szy, tv_mb;
    private TextView tv_click_upload;//切换消息,点击上传,点击下一个
    private TextView tv_name_1, tv_nickname_1, tv_time, tv_state;
    private TextView tv_download_data;

    /**
     * Obtained from mWDKDeviceOper in initLorreroSDK, so both are replaced together on every
     * reconnect; onDestroyView resets it.
     */
    protected WDKBTManager mWDKBTManager;
    protected WDKBloodOperation mWDKDeviceOper;

    //消息
    private Handler mHandler;
    /**
     * Message codes posted by the SDK callbacks and dispatched in handleMessage.
     */
    private static final int BLE_START_CONNECT = 1;
    private static final int BLE_CONNECT_SUCCESS = 2;
    private static final int BLE_CONNECT_TIMEOUT = 3;
    private static final int BLE_DIS_CONNECT = 4;
    private static final int BLE_PARSE_DATA = 5;
    /**
     * Permission request code for the camera; the scanner's own result comes back under request
     * code 102.
     */
    private static final int REQUEST_CAME = 108;//调用相机请求码

    /**
     * Runs on the thread of mHandler's looper, the one onActivityCreated ran on, so all view
     * updates caused by Bluetooth events happen here. Messages that arrive after the fragment has
     * been removed are dropped, because getString and the views need an attached fragment.
     * Returning false lets Handler's own handleMessage also run.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (isDetached() || !isAdded()) {
            return false;
        }
        switch (msg.what) {
            case BLE_START_CONNECT://开始连接
                // The connect result comes back later through onConnectDevice and
                // onConnectSuccess.
                mWDKDeviceOper.connectDevice();
                break;
            case BLE_CONNECT_SUCCESS://连接成功
                isDisconnect = false;
                GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.base_ble_connect);
                tv_hint_2.setText(getString(R.string.base_ble_connect_success));
                // This label is what onClick compares against to decide that tapping tv_scan_code
                // opens the code scanner.
                tv_scan_code.setText(getString(R.string.base_scan_card));
                tv_hint_1.setVisibility(View.VISIBLE);
                tv_scan_code.setVisibility(View.VISIBLE);
                tv_download_data_1.setVisibility(View.INVISIBLE);
                tv_again_scan.setVisibility(View.INVISIBLE);
                tv_confirm.setVisibility(View.INVISIBLE);
                break;
            case BLE_CONNECT_TIMEOUT://连接超时,未找到设备
                GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.base_ble_no_device);
                tv_hint_2.setText(getString(R.string.base_ble_no_device));
                // The retry label makes the next tap on tv_scan_code call switchDevice with
                // isSearch set to false.
                tv_scan_code.setText(getString(R.string.base_click_retry));
                tv_scan_code.setVisibility(View.VISIBLE);
                break;
            case BLE_DIS_CONNECT:
                // Set before disconnect() so that a later tap on start-measure shows the reconnect
                // panel again instead of the measuring panel.
                isDisconnect = true;
                disconnect();
                break;
            case BLE_PARSE_DATA://解析数据
                // The payload is one packet already cut out of the byte stream by btOperCallback.
                byte[] value = (byte[]) msg.obj;
                parseData(value);
                break;
        }
        return false;
    }

    //获取蓝牙的事件通知
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        //开始去读取设备数据
        @Override
        public void onStartRead(WDKEnumManger.DeviceSign deviceSign) {
            super.onStartRead(deviceSign);
            // The callbacks only post messages; the UI and SDK follow-up work is done in
            // handleMessage on mHandler's thread.
            mHandler.obtainMessage(BLE_START_CONNECT).sendToTarget();
        }

        //连接成功回调
        @Override
        public void onConnectSuccess() {
            super.onConnectSuccess();
            mHandler.obtainMessage(BLE_CONNECT_SUCCESS).sendToTarget();

        }

        @Override
        public void onConnectTimeout() {
            super.onConnectTimeout();
            mHandler.obtainMessage(BLE_CONNECT_TIMEOUT).sendToTarget();
        }

        @Override
        public void onDisconnect(int causeCode) {
            super.onDisconnect(causeCode);
            // Only cause code 1 is passed on; any other code leaves the screen as it is.
            if (causeCode == 1) {//代表非正常断开
                mHandler.obtainMessage(BLE_DIS_CONNECT).sendToTarget();
            }
        }
    };

    private WDKBTCallback.BTOperCallback btOperCallback = new WDKBTCallback.BTOperCallback() {
        // Carries incoming bytes across calls until one full packet, or several, have arrived.
        private byte[] mAllValue;

        @Override
        public void receivedDeviceData(byte[] value) {
            super.receivedDeviceData(value);
            if (value == null || value.length < 1) return;
            // Locks on the fragment so that overlapping deliveries cannot interleave their changes
            // to mAllValue.
            synchronized (BloodConnectFragment.this) {
                // Appends the new chunk to whatever is still buffered, after which the SDK
                // classifies the whole buffer.
                mAllValue = WDKTool.waitForAllValue(value, mAllValue);
                int type = WDKTool.isDataAllValue(mAllValue);
                // Type 1 is handled as exactly one packet: it is dispatched whole and the buffer
                // is cleared.
                if (type == 1) {
                    LogUtils.d("mAllValue：" + Arrays.toString(mAllValue));
                    mHandler.obtainMessage(BLE_PARSE_DATA, mAllValue).sendToTarget();
                    mAllValue = null;
                } else if (type == 2) {
                    boolean isAll = false;
                    while (!isAll) {
                        // With two bytes or fewer the length byte cannot be read yet, so the
                        // remainder waits for the next chunk.
                        if (mAllValue == null || mAllValue.length <= 2) return;
                        // Packet length is the byte at index 2 plus 4; for example, if index 2
                        // holds 5 the packet is 9 bytes, bytes 0 to 8 are dispatched and bytes 9
                        // onward stay buffered.
                        int len = mAllValue[2] + 4;//防止传入len的数组不正确导致报错
                        // When fewer bytes are buffered than the packet needs, the loop ends and
                        // the partial packet is kept for the next call.
                        if (mAllValue.length >= len) {
                            byte[] newBytes = Arrays.copyOfRange(mAllValue, 0, len);
                            mAllValue = Arrays.copyOfRange(mAllValue, len, mAllValue.length);
                            LogUtils.d("mAllValue：" + Arrays.toString(newBytes));
                            mHandler.obtainMessage(BLE_PARSE_DATA, newBytes).sendToTarget();
                        } else isAll = true;
                    }
                }
            }
        }
    };

    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {
        @Override
        public void onConnectDevice(int result) {
            super.onConnectDevice(result);
            // First step of the setup chain after connecting: type and model, then serial, then an
            // optional rename, then auto-measure, each started from the previous callback.
            mWDKDeviceOper.readDeviceTypeAndModel();
            // Saving the name and address here lets disconnect() offer the last connected device
            // for reconnecting.
            PreferenceHelper.putSpData("lorrero_blood_census", "health_blood_census_device_name", bleName);
            PreferenceHelper.putSpData("lorrero_blood_census", "health_blood_census_device_address", bleAddress);
        }

        @Override
        public void onDeviceTypeAndModel(int result, String hex) {
            super.onDeviceTypeAndModel(result, hex);
            // Stored for BloodDataUpload, which sends it as the device type.
            PreferenceHelper.putSpData("lorrero_blood_census", "health_blood_census_device_type", hex);
            mWDKDeviceOper.readDeviceSerial();
        }

        @Override
        public void onDeviceSerial(String hex) {
            super.onDeviceSerial(hex);
            PreferenceHelper.putSpData("lorrero_blood_census", "health_blood_census_device_serial", hex);
            // Converts the serial bytes the SDK keeps in WDKDataManager to hex so they can be
            // compared with the broadcast name.
            String broadcastNameHex = WDKTool.byte2HexStr_2(WDKDataManager.mDeviceSerialBytes);
            // When the SDK reports that the name must change, the device is put in config mode and
            // the rename continues in the callbacks below; otherwise measurement starts at once.
            if (!TextUtils.isEmpty(broadcastNameHex) && WDKTool.isNeedChangeDeviceName(WDKEnumManger.DeviceSign.PW, broadcastNameHex)) {
                mlog.info(TAG + "序列号与设备名称不一致，变更设备名");
                mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.CONFIG);
                mWDKBTManager.writeCommand("1A010000");
            } else {
                // The data callback is attached only now, so packets reach btOperCallback only
                // after setup has finished.
                mWDKBTManager.setBTOperCallback(btOperCallback);
                mWDKDeviceOper.bloodAutoMeasure();
            }
        }

        @Override
        public void onModifyDeviceName(int result) {
            super.onModifyDeviceName(result);
            LogUtils.i("onModifyDeviceName" + result);
            // Returns the characteristic to normal mode before attaching the data callback and
            // starting auto-measure, reaching the same end state as the no-rename branch.
            mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.NORMAL);
            //配置完名称
            mWDKBTManager.setBTOperCallback(btOperCallback);
            mWDKDeviceOper.bloodAutoMeasure();
        }

        @Override
        public void onModifyDeviceNameConfig(int result) {
            super.onModifyDeviceNameConfig(result);
            String broadcastNameHex = WDKTool.byte2HexStr_2(WDKDataManager.mDeviceSerialBytes);
            //将设备序列号第16位之后的部分作为广播名称
            String serial = broadcastNameHex.substring(16);
            String dNameCmd = PedoUtil.getChangeDeviceNameCmd(serial, "DS");
            // The stored name is overwritten with the new one so the reconnect prompt in
            // disconnect() shows the renamed device.
            PreferenceHelper.putSpData("lorrero_blood_census", "health_blood_census_device_name", "DS" + serial);
            mlog.info("dNameCmd: " + dNameCmd);
            mWDKBTManager.writeCommand(dNameCmd);
        }
    };

    public BloodConnectFragment() {
    }

    /**
     * 传递进去的名字，地址
     */
    public static BloodConnectFragment newInstance(String bleName, String bleAddress) {
        // Name and address travel in the arguments Bundle and are read back in onViewCreated.
        BloodConnectFragment fragment = new BloodConnectFragment();
        Bundle args = new Bundle();
        args.putString("bleName", bleName);
        args.putString("bleAddress", bleAddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_connect, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        bleName = getArguments().getString("bleName");
        bleAddress = getArguments().getString("bleAddress");


        //连接
        tv_confirm = view.findViewById(R.id.tv_confirm);//连接上次设备
        tv_scan_code = view.findViewById(R.id.tv_scan_code);//扫描二维码
        tv_text_hint = view.findViewById(R.id.tv_text_hint);//任务类型，项目名称，项目类型
        tv_hint_1 = view.findViewById(R.id.tv_hint_1);//提示，
        tv_hint_2 = view.findViewById(R.id.tv_hint_2);//连接提示
        tv_hint_3 = view.findViewById(R.id.tv_hint_3);//连接提示
        iv_ble_state = view.findViewById(R.id.iv_ble_state);//蓝牙连接动画
        ll_connected = view.findViewById(R.id.ll_connected);//连接设置
        tv_again_scan = view.findViewById(R.id.tv_again_scan);//重新搜索设备
        tv_download_data_1 = view.findViewById(R.id.tv_download_data_1);//跳过下载数据

        tv_confirm.setOnClickListener(this);
        tv_scan_code.setOnClickListener(this);
        tv_again_scan.setOnClickListener(this);
        tv_download_data_1.setOnClickListener(this);
        tv_again_scan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tv_download_data_1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线

        //扫码之后的个人信息
        ll_user = view.findViewById(R.id.ll_user);//扫码之后个人信息的条目
        tv_text_hint_1 = view.findViewById(R.id.tv_text_hint_1);//项目名称和项目类型
        tv_start_measure = view.findViewById(R.id.tv_start_measure);//开始测量
        tv_again_scan_code = view.findViewById(R.id.tv_again_scan_code);//右上角的，重新扫码
        tv_nickname = view.findViewById(R.id.tv_nickname);//昵称
        tv_name = view.findViewById(R.id.tv_name);//姓名
        iv_user_head = view.findViewById(R.id.iv_user_head);//头像
        tv_start_measure.setOnClickListener(this);
        tv_again_scan_code.setOnClickListener(this);
        tv_again_scan_code.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线

        //扫码之后测量界面
        ll_measure = view.findViewById(R.id.ll_measure);
        ll_measure.setVisibility(View.INVISIBLE);
        tv_click_upload = view.findViewById(R.id.tv_click_upload);//测量完成，点击上传数据，上传完成显示，下一个
        tv_time = view.findViewById(R.id.tv_time);
        tv_state = view.findViewById(R.id.tv_state);
        tv_mb = view.findViewById(R.id.tv_mb);
        tv_szy = view.findViewById(R.id.tv_szy);
        tv_ssy = view.findViewById(R.id.tv_ssy);
        tv_name_1 = view.findViewById(R.id.tv_name_1);
        tv_nickname_1 = view.findViewById(R.id.tv_nickname_1);
        iv_user_head_1 = view.findViewById(R.id.iv_user_head_1);
        tv_download_data = view.findViewById(R.id.tv_download_data);
        tv_click_upload.setOnClickListener(this);
        tv_download_data.setOnClickListener(this);
        tv_download_data.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线


        //初始化
        ll_connected.setVisibility(View.VISIBLE);//连接设置
        ll_user.setVisibility(View.INVISIBLE);//扫码之后个人信息的条目
        ll_measure.setVisibility(View.INVISIBLE);//扫码之后测量界面
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler must exist before startConnect, because the SDK callbacks registered there
        // post to it.
        mHandler = new Handler(this);
        startConnect();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAME) {
            // Only a granted camera permission opens the scanner; a denial leaves the screen
            // unchanged.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Request code 102 routes the scan result to onActivityResult.
                ARouter.getInstance().build("/module_mine/CaptureActivity")
                        .withString("fromActivity", "BloodCensusActivity")
                        .navigation(mActivity, 102);
            }
        }
    }

    //开始连接
    private void startConnect() {
        GlideUtils.displayGif(mActivity, iv_ble_state, R.drawable.base_ble_scan);
        // The census name comes from the hosting activity, so this cast requires the fragment to
        // live inside BloodCensusActivity.
        tv_text_hint.setText(((BloodCensusActivity) mActivity).activityName);
        tv_hint_2.setText(getString(R.string.base_ble_connect_device));
        // Hides every action until the SDK reports success or timeout through handleMessage.
        tv_hint_1.setVisibility(View.INVISIBLE);
        tv_hint_3.setVisibility(View.INVISIBLE);
        tv_scan_code.setVisibility(View.INVISIBLE);
        tv_confirm.setVisibility(View.INVISIBLE);

        tv_again_scan.setVisibility(View.INVISIBLE);
        tv_download_data_1.setVisibility(View.INVISIBLE);

        // Rebuilds the SDK objects each time, so tapping tv_confirm restarts the whole connection.
        initLorreroSDK();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the scanner request code; 101 is the result code the scanner returns together
        // with a user id.
        if (requestCode == 102 && resultCode == 101 && data != null) {
            String userid = data.getStringExtra("userid");//扫码获取到的useid
            LogUtils.d("userid: " + userid);
            tv_text_hint_1.setText(((BloodCensusActivity) mActivity).activityName);
            ((BloodCensusActivity) mActivity).checkUserId = userid;
            // The scanned id is kept on the activity for BloodDataUpload, then the person's info
            // is fetched.
            getBloodUserInfo(userid);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWDKBTManager != null) {
            // Stops the SDK timer enabled in initLorreroSDK and releases the Bluetooth connection
            // when the view goes away.
            mWDKBTManager.stopCdTimer();
            mWDKBTManager.resetAll();//退出关闭
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_scan_code) {//<扫描二维码 ><点击重试
            // The same view serves two actions; the label set in handleMessage decides which one
            // runs.
            String text = tv_scan_code.getText().toString();
            if (TextUtils.equals(getString(R.string.base_click_retry), text)) {
                ((BloodCensusActivity) mActivity).isSearch = false;
                ((BloodCensusActivity) mActivity).switchDevice();
            } else if (TextUtils.equals(getString(R.string.base_scan_card), text)) {//扫描二维码
                // With the camera already allowed the scanner opens directly; otherwise a
                // rationale dialog or a system permission request is shown, and
                // onRequestPermissionsResult opens the scanner after a grant.
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    ARouter.getInstance().build("/module_mine/CaptureActivity")
                            .withString("fromActivity", "BloodCensusActivity")
                            .navigation(mActivity, 102);
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                        PermissionUtils.getInstance().showMessageOKCancel(mActivity, getString(R.string.permission_camera_hint));
                    } else {
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAME);
                    }
                }
            }
        } else if (id == R.id.tv_again_scan_code) {//重新扫码
            // Same permission flow as the scan-card branch above.
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                ARouter.getInstance().build("/module_mine/CaptureActivity")
                        .withString("fromActivity", "BloodCensusActivity")
                        .navigation(mActivity, 102);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                    PermissionUtils.getInstance().showMessageOKCancel(mActivity, getString(R.string.permission_camera_hint));
                } else {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAME);
                }
            }
        } else if (id == R.id.tv_start_measure) {//开始测量，重新连接
            // After an abnormal disconnect the reconnect panel is shown instead of a new
            // measurement being started.
            if (!isDisconnect) {
                // Values are reset to the placeholder so the previous person's readings are not
                // shown.
                tv_ssy.setText(getString(R.string.base_placeholder));
                tv_szy.setText(getString(R.string.base_placeholder));
                tv_mb.setText(getString(R.string.base_placeholder));
                ll_connected.setVisibility(View.INVISIBLE);//连接设置
                ll_user.setVisibility(View.INVISIBLE);//扫码之后个人信息的条目
                ll_measure.setVisibility(View.VISIBLE);//扫码之后测量界面
                tv_state.setText(getString(R.string.base_click_button));
                tv_time.setText("");
                // The upload button stays hidden until parseData receives the measurement-finished
                // packet.
                tv_click_upload.setVisibility(View.INVISIBLE);
                tv_click_upload.setText(getString(R.string.base_click_upload));
                tv_download_data.setVisibility(View.INVISIBLE);
                // uinfo is set by parseUserInfo before the person panel holding this button is
                // made visible.
                tv_name_1.setText(((BloodCensusActivity) mActivity).uinfo.getUsername());
                tv_nickname_1.setText(((BloodCensusActivity) mActivity).uinfo.getNickname());
                GlideUtils.displayCircle(mActivity, iv_user_head_1,
                        ((BloodCensusActivity) mActivity).uinfo.getAvatar());
            } else {
                disconnect();
            }
        } else if (id == R.id.tv_click_upload) {//点击上传
            // The button's label is its state: the upload label sends the data, while the
            // scan-next label, set after a successful upload, clears the values and opens the
            // scanner for the next person.
            String text_upload = tv_click_upload.getText().toString();
            if (TextUtils.equals(text_upload, getString(R.string.base_click_upload))) {
                BloodDataUpload();
            } else if (TextUtils.equals(text_upload, getString(R.string.base_click_scan_next))) {
                tv_ssy.setText(getString(R.string.base_placeholder));
                tv_szy.setText(getString(R.string.base_placeholder));
                tv_mb.setText(getString(R.string.base_placeholder));
                tv_time.setText("");
                ARouter.getInstance().build("/module_mine/CaptureActivity")
                        .withString("fromActivity", "BloodCensusActivity")
                        .navigation(mActivity, 102);
            }
        } else if (id == R.id.tv_download_data || id == R.id.tv_download_data_1) {//跳过下载数据
            ((BloodCensusActivity) mActivity).downloadData();
        } else if (id == R.id.tv_confirm) {
            // Reconnects using the same name and address that came in the arguments.
            startConnect();
        } else if (id == R.id.tv_again_scan) {//重新搜索设备
            ((BloodCensusActivity) mActivity).isSearch = true;
            ((BloodCensusActivity) mActivity).switchDevice();
        }
    }

    //初始化万步SDK
    public void initLorreroSDK() {
        // Any previous manager is reset first so a reconnect does not leave an old connection or
        // its callbacks running.
        if (mWDKBTManager != null) {
            mWDKBTManager.resetAll();
        }
        mWDKDeviceOper = new WDKBloodOperation(mActivity);
        mWDKDeviceOper.init(mActivity);
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);//SDK与UI层交互
        // The timer enabled here is stopped in onDestroyView.
        mWDKDeviceOper.setOpenAlertTimer(true);//开启定时器
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);//蓝牙连接回调
        mWDKBTManager.setDeviceSign(WDKEnumManger.DeviceSign.PW);//血压仪
        // Starts the search and connection; results arrive through mBTUserCallback and
        // mWDKDeviceOperCallback.
        mWDKBTManager.catchMyDevice(WDKBTConstant.BLOOD_SCAN_UUID, bleName, bleAddress);//连接
    }

    //未连接
    private void disconnect() {
        ll_connected.setVisibility(View.VISIBLE);//连接设置
        ll_user.setVisibility(View.INVISIBLE);//扫码之后个人信息的条目
        ll_measure.setVisibility(View.INVISIBLE);//扫码之后测量界面

        // Falls back to an empty string when no device was saved, which leaves the brackets in the
        // prompt empty.
        String spData = PreferenceHelper.getSpData("lorrero_blood_census", "health_blood_census_device_name", "");
        GlideUtils.displayNormal(mActivity, iv_ble_state, R.drawable.base_ble_disconnec);
        tv_hint_2.setText(getString(R.string.base_ble_dis_connect));
        tv_hint_3.setText(String.format("是否尝试连接上次连接的设备\n[%s]", spData));

        // Offers reconnecting, searching again or downloading data; scanning a code stays hidden
        // until a connection succeeds.
        tv_confirm.setVisibility(View.VISIBLE);
        tv_hint_3.setVisibility(View.VISIBLE);
        tv_again_scan.setVisibility(View.VISIBLE);
        tv_download_data_1.setVisibility(View.VISIBLE);

        tv_scan_code.setVisibility(View.INVISIBLE);
        tv_hint_1.setVisibility(View.INVISIBLE);

    }

    /**
     * 数据解析 -120 测量完毕
     * <p>
     * -116 data[3]为0开始测量
     * -121 舒张压
     * -122 收缩压
     * <p>
     * -115 自动测量
     */
    private void parseData(byte[] data) {
        // Packets shorter than two bytes carry no command byte and are ignored; the command sits
        // at index 1.
        if (data.length > 1) {
            switch (data[1]) {
                case -116:
                    if (data.length == 4 && data[3] == 0) {
                        LogUtils.d("自动测量开始");
                    }
                    break;
                case -121://舒张压
                    if (data.length == 5) {
                        // Masking with 0xff reads the byte as 0 to 255; for example, a raw byte of
                        // -126 is shown as 130.
                        tv_szy.setText("" + (data[4] & 0xff));
                    }
                    break;
                case -122://返回收缩压
                    // A systolic packet also switches the status text to measuring.
                    tv_state.setText(getString(R.string.base_measure));
                    if (data.length == 5) {
                        tv_ssy.setText("" + (data[4] & 0xff));
                    }
                    break;
                case -119://自动测量失败
                    // The failure dialog sends the user back to the person panel, and the device
                    // is told to stop measuring.
                    measureError();
                    mWDKDeviceOper.bloodStopMeasure();
                    LogUtils.d("自动测量失败");
                    break;
                case -120://测量完毕
                    // Only a 15-byte final packet carries results, with systolic at index 4,
                    // diastolic at 5 and pulse at 6; a 4-byte packet with 0 at index 3 only marks
                    // a start.
                    if (data.length == 15) {
                        tv_ssy.setText("" + (data[4] & 0xff));
                        tv_szy.setText("" + (data[5] & 0xff));
                        tv_mb.setText("" + (data[6] & 0xff));

                        tv_click_upload.setText(getString(R.string.base_click_upload));
                        tv_click_upload.setVisibility(View.VISIBLE);
                        tv_state.setText(getString(R.string.base_measure_end));
                        // This time string is parsed back with the same pattern in
                        // BloodDataUpload, so the two formats must stay equal.
                        tv_time.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", new Date()));
                        // The stop command is not sent after an abnormal disconnect.
                        if (mWDKDeviceOper != null && !isDisconnect) {
                            mWDKDeviceOper.bloodStopMeasure();
                        }
                    } else if (data.length == 4 && data[3] == 0) {
                        LogUtils.d("自动测量开始");
                    }
                    break;
                case -115:
                    // Restarts auto-measure whenever the device sends this command.
                    mWDKDeviceOper.bloodAutoMeasure();
                    break;

            }
        }

    }

    /**
     * 测量失败
     */
    private void measureError() {
        // The retry dialog cannot be closed by keys or by touching outside; only its confirm
        // button closes it and returns to the person panel, from which start-measure can be tapped
        // again.
        InfoDialog dialog = new InfoDialog(mActivity, "测量失败，请重试", InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
            @Override
            public void onConfirmClick(Dialog dialog) {
                dialog.dismiss();
                ll_connected.setVisibility(View.INVISIBLE);//连接设置
                ll_user.setVisibility(View.VISIBLE);//扫码之后个人信息的条目
                ll_measure.setVisibility(View.INVISIBLE);//扫码之后测量界面
            }

            @Override
            public void onCancelClick(Dialog dialog) {
            }
        });
        dialog.setCanceledOnTouchOutside(false);//设置窗口外不可点击
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes every key, Back included.
                return true;
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.setConfirmText(getString(R.string.base_click_retry)).setMsgHorizontal();

    }

    /**
     * 个人信息
     */
    private void getBloodUserInfo(String userid) {
        Map<String, Object> mHttpParams = HttpReqParaCommon.getBasePhpRequest(mActivity);
        // The scanned user id is added to the shared base parameters, and the access token is
        // removed from them before the request.
        mHttpParams.put("userid", userid);
        mHttpParams.remove("accessToken");
        ApiImpl mApi = new ApiImpl();
        mApi.getBloodUserInfo(new BaseCallBack<List<BloodUserInfo>>(mActivity, false) {
            @Override
            public void onSuccess(List<BloodUserInfo> bloodUserInfos) {
                parseUserInfo(bloodUserInfos);
            }
        }, mHttpParams);
    }

    private void parseUserInfo(List<BloodUserInfo> bloodUserInfos) {
        // Guards against responses that arrive after the fragment is gone. A null or empty list,
        // or a null first item, is replaced by an empty info bean, so uinfo is non-null afterwards
        // and the empty-nickname check below treats that case as a failure.
        if (isDetached() || !isAdded()) return;
        ((BloodCensusActivity) mActivity).uinfo = bloodUserInfos != null && !bloodUserInfos.isEmpty() && bloodUserInfos.get(0) != null
                ? bloodUserInfos.get(0).getUinfo() : new BloodUserInfo.UinfoBean();
        // An empty nickname counts as a failed lookup: the dialog is shown and the panels stay as
        // they were.
        if (TextUtils.isEmpty(((BloodCensusActivity) mActivity).uinfo.getNickname())) {
            InfoDialog dialog = new InfoDialog(mActivity, "获取用户信息失败，请稍后重试", InfoDialog.InfoStyle.Info_OneBtn, new InfoDialog.InfoDialogListener() {
                @Override
                public void onConfirmClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onCancelClick(Dialog dialog) {
                }
            });
            dialog.show();
            dialog.setMsgHorizontal();
        } else {
            ll_connected.setVisibility(View.INVISIBLE);//连接设置
            ll_user.setVisibility(View.VISIBLE);//扫码之后个人信息的条目
            ll_measure.setVisibility(View.INVISIBLE);//扫码之后测量界面
            tv_name.setText(((BloodCensusActivity) mActivity).uinfo.getUsername());
            tv_nickname.setText(((BloodCensusActivity) mActivity).uinfo.getNickname());
            GlideUtils.displayCircle(mActivity, iv_user_head,
                    ((BloodCensusActivity) mActivity).uinfo.getAvatar());
        }

    }

    /**
     * 血压普查上报
     */
    private void BloodDataUpload() {
        String ssy = tv_ssy.getText().toString();//收缩压
        String szy = tv_szy.getText().toString();//舒张压
        String mb = tv_mb.getText().toString();//脉搏
        String time = tv_time.getText().toString();
        // Rejects the upload when any reading still shows "--" or no measurement time was
        // recorded.
        if (TextUtils.equals("--", ssy)
                || TextUtils.equals("--", szy)
                || TextUtils.equals("--", mb)
                || TextUtils.isEmpty(time)) {
            ToastUtils.showShortToast("数据错误，请重新测量");
            return;
        }
        String device_type = PreferenceHelper.getSpData("lorrero_blood_census", "health_blood_census_device_type", "");
        String device_serial = PreferenceHelper.getSpData("lorrero_blood_census", "health_blood_census_device_serial", "");
        // Converts the displayed time back using the pattern that parseData wrote it with.
        long longlTime = DateUtil.commonChangeUnixDate("yyyy-MM-dd HH:mm:ss", time);
        BloodCensus.PcBloodData mBloodData = new BloodCensus.PcBloodData();
        mBloodData.setCensusnum(((BloodCensusActivity) mActivity).census_num);
        mBloodData.setHighblood(ssy);
        mBloodData.setLowblood(szy);
        mBloodData.setPulserate(mb);
        mBloodData.setRecordtime(longlTime + "");
        // scuserid is the logged-in account, while userid is the scanned person, kept on the
        // activity by onActivityResult.
        mBloodData.setScuserid(LoginInfoSp.getInstance(mActivity).getUserId() + "");
        mBloodData.setUserid(((BloodCensusActivity) mActivity).checkUserId);

        BloodCensus mBloodCensus = new BloodCensus();
        mBloodCensus.setBloodData(mBloodData);
        mBloodCensus.setDeviceType(device_type);
        mBloodCensus.setDeviceserial(device_serial);

        // The whole object is sent as JSON together with the name PCBloodUploadData.
        String json = GsonUtil.GsonString(mBloodCensus);
        mlog.info("血压普查上传数据：" + json);
        ApiImpl mApi = new ApiImpl();
        mApi.bloodDataUpload(new BaseCallBack<List<UploadResponse>>(mActivity) {
            @Override
            public void onSuccess(List<UploadResponse> results) {
                // On success the button switches to the scan-next label, which onClick then uses
                // to start on the next person, and the download link becomes visible.
                if (isDetached() || !isAdded()) return;
                tv_state.setText(getString(R.string.base_uplaod_success));
                tv_time.setText("");
                tv_click_upload.setVisibility(View.VISIBLE);
                tv_click_upload.setText(getString(R.string.base_click_scan_next));
                tv_download_data.setVisibility(View.VISIBLE);
            }
        }, json, "PCBloodUploadData");
    }


}
