/*
 * Runs one body-composition weighing with a Bluetooth fat scale and reports the result. toMeasure
 * resets the screen and starts a 10 s scan. The first BleFatSuperScale2 scan result stops scanning
 * and connects through ScaleManager, whose listener registers a default user and streams readings
 * into updateWeightUI. A stable reading, or the last reading once 15 s pass without a new one,
 * goes to continueUpdateWeightUI. That method checks the weight range and passes the SSFatBean
 * analysis to analysedData, which fills the shared TcfData and WeightDataNew objects. saveAndLook
 * uploads them, mHandler closes the activity or stores the record locally, and closeBroadcast and
 * onDestroy release the scan, listeners and handler callbacks.
 */
package com.lorrero.dascom.module_health.fragment.weight;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solbevio.bias.v331.CSBiasAPI;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.WeightTcfData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcfData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcfUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcfUploadDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightDataNew;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightUploadDataNew;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.IsShowClothingWeight;
import com.lorrero.dascom.lib_http.utils.SharedPreUtils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.NewWeightMeasureActivity;
import com.lorrero.dascom.module_health.activity.SettingClothingWeightActivity;
import com.lorrero.dascom.module_health.ble_upload.utils.WHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.weight.WeightDevice;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;
import com.xshq.spring.utils.CouStru;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

import drarebex.blelib.device.SSFatBean;
import drarebex.blelib.device.scale.ScaleManager;
import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.model.WeightBean;
import drarebex.blelib.scan.BleScan;
import drarebex.blelib.scan.SSBleScanCallback;

/**
 * Every click handler and callback casts mActivity to NewWeightMeasureActivity, so the fragment
 * has to be hosted by that activity. Its soundPlayer, loading dialog, closeCallback, scanModel,
 * saveData and isMeasureSuccess are used directly.
 */
public class ComMeasureFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = ComMeasureFragment.class.getSimpleName() + " ";
    private static final Logger mlog = Logger.getLogger(ComMeasureFragment.class);
    private LinearLayout mLayoutMeasure;
    private TextView mTvMeasureValue;
    private TextView tv_unit_hint;
    private LinearLayout mLayoutHint;
    private TextView mTvHint_1;
    private TextView mTvRetry;
    private TextView tv_save_weight;
    private TextView scale_weight_num;
    private TextView reduce_weight_tip;
    private TextView clothing_weight_text;
    private RelativeLayout mLayoutMeasureResult;
    private TextView mTvWaterPercent;
    private TextView mTvMusclePercent;
    private TextView mTvFatPercent;
    private TextView mTvSaveAndLook;
    private TextView mTvAbandon;
    private TextView tv_abandon_1;
    private LinearLayout mllAnalysisLimbs;
    private ImageView mImgLoadingAnim;
    private LinearLayout ll_scan_page;
    private LinearLayout setting_clothing_weight;
    private RelativeLayout rl_analyze_error;
    // 去除衣物重量后的体重
    private float realityWeight;
    //秤上测得的体重
    private float weightKg;
    /**
     * Clothing weight in kilograms, kept as a string and read from SharedPreUtils only in
     * initViews. An empty value or "0" means nothing is subtracted, and updateWeightUI rewrites an
     * empty value to "0" before parsing it.
     */
    private String paramNum;
    private RelativeLayout mLayoutDataAnalyse;

    /**
     * Built through reflection in retry, so each retry replaces the previous scanner instance with
     * a new one.
     */
    private BleScan mBleScan;
    /**
     * Latest reading, kept so that mUpdateUIRunnable can analyse it when no stable reading arrives
     * in time.
     */
    private WeightBean mWeightBean;

    //阻抗
    private int zuKang;
    /**
     * Model label. It is shown in the connection hint and stored as the device model, and
     * setDeviceModelAndSerial takes its last three characters for the serial.
     */
    private final String CW618 = "CW618";
    /**
     * Fixed arguments for ScaleManager.addUser. mWeight is passed as the weight argument, so the
     * scale receives 0 there.
     */
    private final String DEFAULT_USER = "0001";
    private final int DEFAULT_ACTIVITY = 0;
    private final int DEFAULT_UNIT = 0;
    private final int mWeight = 0;

    /**
     * Set by the first matching scan result, by onScanStop or by onScanFail. While it is true,
     * onScanResult drops further results, so one scan connects to at most one scale.
     */
    private boolean isScanStop; //是否停止扫描标志
    /**
     * Becomes true once a final result or an error screen is chosen. From then on updateWeightUI
     * drops new readings, so the shown outcome is not overwritten.
     */
    private boolean isCanClose; //是否可以关闭

    /**
     * Identity of the chosen scale, captured in onScanResult and cleared in retry and onDestroy.
     * The address feeds the hint label and the device serial, and the type selects the model name.
     */
    private BleDevice.DeviceType mDeviceType;
    private String mDeviceAddress;
    private String mRemoteName;

    /**
     * Filled from LoginInfoSp in initData before each scan. All three values are passed to addUser
     * on connection and to the body analysis in continueUpdateWeightUI.
     */
    private int mSexNum; //性别
    private int mAge; //年龄
    private int mHeight; //身高
    /**
     * Guards onScaleState so that addUser and the switch to the measuring view run once per
     * connection, even if state 2 is reported again.
     */
    private boolean hasConnected = false;

    /**
     * Only inflates the layout. View lookup happens in onViewCreated through initViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.health_weight_composition, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Binds views and click listeners and shows any saved clothing weight. No scan starts here;
     * the host has to call toMeasure.
     */
    private void initViews(View view) {
        ll_scan_page = view.findViewById(R.id.ll_scan_page);
        ImageView ivBleScan = view.findViewById(R.id.iv_ble_scan);

        setting_clothing_weight = view.findViewById(R.id.setting_clothing_weight);
        clothing_weight_text = view.findViewById(R.id.clothing_weight_text);
        // The callback result decides whether the clothing weight entry is offered: 1 shows it and
        // any other value hides it.
        IsShowClothingWeight.getInstance().showClothingWeight(mActivity, result -> {
            if (result == 1) {
                setting_clothing_weight.setVisibility(View.VISIBLE);
            } else {
                setting_clothing_weight.setVisibility(View.GONE);
            }
        });
        /**
         * 已设置衣物重量
         * **/
        paramNum = (String) SharedPreUtils.getParam(mActivity, Constants.clothingWeightNum, "");
        // With a stored value of "1.5", the label is formatted from
        // already_setting_clothing_weight with "1.5". With "" or "0", the text stays as inflated.
        if (!TextUtils.isEmpty(paramNum) && !"0".equals(paramNum)) {
            Log.e("去除衣物重量22   ", "paramNum  " + paramNum);
            String settingClothingWeight = String.format(mActivity.getResources().getString(R.string.already_setting_clothing_weight), paramNum);
            clothing_weight_text.setText(settingClothingWeight);
        }

        // Animated scan indicator shown on the scanning page that retry makes visible.
        GlideUtils.displayGif(mActivity, ivBleScan, R.drawable.base_ble_white_scan);

        //体脂测量
        mLayoutMeasure = (LinearLayout) view.findViewById(R.id.layout_composition_measure);
        mTvMeasureValue = (TextView) view.findViewById(R.id.tv_measure_value);
        tv_unit_hint = (TextView) view.findViewById(R.id.tv_unit_hint);
        mLayoutHint = (LinearLayout) view.findViewById(R.id.layout_hint);
        mTvHint_1 = (TextView) view.findViewById(R.id.tv_hint_1);
        scale_weight_num = (TextView) view.findViewById(R.id.scale_weight_num);
        reduce_weight_tip = (TextView) view.findViewById(R.id.reduce_weight_tip);
        rl_analyze_error = (RelativeLayout) view.findViewById(R.id.rl_analyze_error);
        mTvRetry = (TextView) view.findViewById(R.id.tv_retry);
        tv_save_weight = (TextView) view.findViewById(R.id.tv_save_weight);
        mTvRetry.setOnClickListener(this);
        tv_save_weight.setOnClickListener(this);

        //测量结果
        mLayoutMeasureResult = (RelativeLayout) view.findViewById(R.id.rl_measure_result);
        mTvFatPercent = (TextView) view.findViewById(R.id.tv_fat_percent);
        mTvMusclePercent = (TextView) view.findViewById(R.id.tv_muscle_percent);
        mTvWaterPercent = (TextView) view.findViewById(R.id.tv_water_percent);
        mllAnalysisLimbs = (LinearLayout) view.findViewById(R.id.ll_analysis_limbs);
        mTvSaveAndLook = (TextView) view.findViewById(R.id.tv_save_and_look);
        mTvAbandon = (TextView) view.findViewById(R.id.tv_abandon);
        tv_abandon_1 = (TextView) view.findViewById(R.id.tv_abandon_1);
        mTvSaveAndLook.setOnClickListener(this);
        mTvAbandon.setOnClickListener(this);
        tv_abandon_1.setOnClickListener(this);
        setting_clothing_weight.setOnClickListener(this);

        //加下划线
        mTvAbandon.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_abandon_1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //数据分析页面
        mLayoutDataAnalyse = (RelativeLayout) view.findViewById(R.id.rl_data_analyse);
        mImgLoadingAnim = (ImageView) view.findViewById(R.id.iv_loading_anim);
    }

    /**
     * Every branch that leaves the measurement calls onDestroy first, so the scan, broadcast and
     * pending handler work are stopped before the activity acts.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_retry) {
            // Retry tears down this session before the activity starts scanning again through
            // scanModel.
            onDestroy();
            ((NewWeightMeasureActivity) mActivity).scanModel();
        } else if (id == R.id.tv_save_and_look) {
            // true also switches the layout to the result view before uploading. The plain save
            // button passes false and uploads without changing the layout.
            saveAndLook(true);
        } else if (id == R.id.tv_abandon || id == R.id.tv_abandon_1) {
            // Both abandon links discard the measurement: nothing is uploaded or stored, the
            // session is torn down and the activity closes.
            onDestroy();
            ((NewWeightMeasureActivity) mActivity).closeCallback();
        } else if (id == R.id.tv_save_weight) {
            saveAndLook(false);
        } else if (id == R.id.setting_clothing_weight) {
            // Stops any prompt sound before opening the clothing weight settings screen.
            if (((NewWeightMeasureActivity) mActivity).soundPlayer != null) {
                ((NewWeightMeasureActivity) mActivity).soundPlayer.stop();
            }
            Intent intent = new Intent(mActivity, SettingClothingWeightActivity.class);
            startActivity(intent);
        }
    }

    //开始扫描
    public void toMeasure() {
        // A disabled location service only produces a toast; initData and the scan still run.
        if (!WDKBTUtil.isLocationEnabled(mActivity)) {
            ToastUtils.showShortToastSafe("请打开定位服务后再试");
        }
        // initData has to run before retry so that addUser, triggered later by the connection
        // callback, receives the current gender, age and height.
        initData();
        retry();
    }

    private void initData() {
        // Gender value 2 maps to 0 and every other value maps to 1. analysedData maps these back
        // to "2" and "1" for the upload.
        if (LoginInfoSp.getInstance(mActivity).getGender() == 2) {
            mSexNum = 0;//女
        } else {
            mSexNum = 1;//男
        }
        mAge = LoginInfoSp.getInstance(mActivity).getAge(); //年龄
        mHeight = LoginInfoSp.getInstance(mActivity).getHeight();//身高
    }

    /**
     * Returns the screen to the scanning page with a zeroed value, and clears the connection and
     * user-status flags. A repeated call therefore starts from the same state as the first.
     */
    private void retry() {
        ll_scan_page.setVisibility(View.VISIBLE);
        mLayoutMeasure.setVisibility(View.GONE);
        mTvMeasureValue.setText("0.00");
        scale_weight_num.setVisibility(View.GONE);
        reduce_weight_tip.setVisibility(View.GONE);
        mLayoutHint.setVisibility(View.VISIBLE);
        mTvHint_1.setVisibility(View.VISIBLE);
        mTvHint_1.setText("");
        rl_analyze_error.setVisibility(View.GONE);
        mLayoutMeasureResult.setVisibility(View.GONE);
        mLayoutDataAnalyse.setVisibility(View.GONE);

        isScanStop = false;
        isCanClose = false;
        mDeviceType = null;
        mDeviceAddress = null;
        mRemoteName = null;
        hasConnected = false;
        hasDelete = false;
        hasAdd = false;

        // Stops any analysis animation left running by an earlier attempt.
        stopImgLoadingAnim();
        // The listener is removed before it is added, so repeated retries do not register it twice
        // on the ScaleManager instance.
        ScaleManager.init(mActivity);
        ScaleManager.getInstance().removeOnScaleListener(mOnScaleListener);
        ScaleManager.getInstance().addOnScaleListener(mOnScaleListener);
        //开启广播
        ScaleManager.getInstance().addDeviceType(BleDevice.DeviceType.BleFatSuperScale2).openBroadcast();
        // The same remove-then-set pattern keeps a single user-status listener registered across
        // retries.
        BleCloudProtocolUtils.getInstance().RemoveOnUserInfoStatus(mOnUserInfoStatus);
        BleCloudProtocolUtils.getInstance().setOnUserInfoStatus(mOnUserInfoStatus);

        // Reflection with setAccessible(true) reaches the declared BleScan constructor that takes
        // an SSBleScanCallback, whatever its access level. A failure is only printed; then no new
        // scan runs and mBleScan keeps its earlier value.
        try {
            Class clazz = BleScan.class;
            Constructor constructor = clazz.getDeclaredConstructor(SSBleScanCallback.class);
            constructor.setAccessible(true);
            mBleScan = (BleScan) constructor.newInstance(mSSBleScanCallback);
            // The scan lasts 10 s. If no scale appears, onScanStop marks scanning as stopped and
            // the scanning page stays visible.
            mBleScan.startScan(10 * 1000);//10S
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upload step. It needs analysedData to have put a TcfData into mTcfUploadData, then stamps
     * the request fields onto it and sends it. The response arrives in mHandler.
     */
    private void saveAndLook(boolean flag) {//flag true 保存查看按钮，false 保存按钮
        ((NewWeightMeasureActivity) mActivity).showLoading();

        // Only the save-and-look path rearranges the screen. The scale weight and clothing tip
        // lines appear only when a non-zero clothing weight is set.
        if (flag) {
            mTvMeasureValue.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(paramNum) || "0".equals(paramNum)) {
                scale_weight_num.setVisibility(View.GONE);
                reduce_weight_tip.setVisibility(View.GONE);
            } else {
                scale_weight_num.setVisibility(View.VISIBLE);
                reduce_weight_tip.setVisibility(View.VISIBLE);
            }
            mLayoutHint.setVisibility(View.VISIBLE);
            mTvHint_1.setVisibility(View.VISIBLE);
            rl_analyze_error.setVisibility(View.GONE);
            mLayoutMeasureResult.setVisibility(View.VISIBLE);
            mLayoutDataAnalyse.setVisibility(View.GONE);
        }

        // An empty TcfData list means no analysis has run. In that case the upload is skipped and
        // the activity closes at once.
        if (mTcfUploadData != null && mTcfUploadData.getTcfData() != null && mTcfUploadData.getTcfData().size() > 0) {
            mTcfUploadData.setClientlanguage("china");
            mTcfUploadData.setClientvison(Config.CLIENTVERSION);
            mTcfUploadData.setCommond("TcfUploadData");
            // Model and serial come from mWDevice, which setDeviceModelAndSerial fills inside
            // analysedData.
            mTcfUploadData.setDeviceType(mWDevice.getDeviceModel());
            mTcfUploadData.setDeviceserial(mWDevice.getDeviceSerial());
            mTcfUploadData.setReqservicetype(2);
            mTcfUploadData.setSequenceID(System.currentTimeMillis() + "");
            // zuKang holds the value from the latest reading seen in onWeighting.
            mTcfUploadData.setBodyImpedance(zuKang + "");
            // The result returns to mHandler as a message with what 3115.
            WHttpUtil.uploadWeightTcfDataNew(mActivity, mHandler, mTcfUploadData);
        } else {
            ((NewWeightMeasureActivity) mActivity).closeLoading();
            ((NewWeightMeasureActivity) mActivity).closeCallback();
        }
    }

    /**
     * Serves both as the lifecycle callback and as a manual reset called from onClick. Flags are
     * cleared here so that a later retry starts clean.
     */
    @Override
    public void onDestroy() {
        try {
            isScanStop = false;
            if (mBleScan != null) {
                mBleScan.stopScan();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isCanClose = false;
        mRemoteName = null;
        mDeviceType = null;
        mDeviceAddress = null;
        hasConnected = false;
        hasDelete = false;
        hasAdd = false;

        //这里必须清空数据
        closeBroadcast();
        stopImgLoadingAnim();
        //这里必须清空数据
        mHandler.removeCallbacksAndMessages(null);
        BleCloudProtocolUtils.getInstance().RemoveAllOnUserInfoStatus();
        super.onDestroy();
    }

    /**
     * Stops the scan, detaches the scale listener, closes broadcast, disconnects and drops the
     * user-status listeners, in that order. An exception is printed and skips the remaining steps
     * of this call.
     */
    private void closeBroadcast() {
        try {
            if (mBleScan != null) {
                mBleScan.stopScan();
            }
            if (ScaleManager.getInstance() != null) {
                ScaleManager.getInstance().removeOnScaleListener(mOnScaleListener);
                ScaleManager.getInstance().closeBroadcast();
                ScaleManager.getInstance().disconnect();
            }
            BleCloudProtocolUtils.getInstance().RemoveAllOnUserInfoStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the drawable is null or not running. The drawable has to be an
     * AnimationDrawable for the cast to succeed.
     */
    private void stopImgLoadingAnim() {
        AnimationDrawable animDrawl = (AnimationDrawable) mImgLoadingAnim.getDrawable();
        //停止数据分析动画
        if (animDrawl != null && animDrawl.isRunning()) {
            animDrawl.stop();
        }
    }

    /**
     * Scan callback. Its only job is to pick the first fat scale and hand it to ScaleManager.
     */
    private final SSBleScanCallback mSSBleScanCallback = new SSBleScanCallback() {
        @Override
        public void onScanStartPrepare() {
            super.onScanStartPrepare();
        }

        @Override
        public void onScanResult(BleDevice device) {
            // Once a scale has been chosen or the scan has ended, later results are dropped.
            if (isScanStop) {
                return;
            }
            String deviceName = device.getDeviceName();
            String remoteName = null;
            String address = null;
            // Name and address come from the platform BluetoothDevice. Both stay null when the
            // result carries no device, and they are only logged and stored.
            BluetoothDevice bluetoothDevice = device.getBluetoothDevice();
            if (bluetoothDevice != null) {
                remoteName = bluetoothDevice.getName();
                address = bluetoothDevice.getAddress();
            }
            BleDevice.DeviceType deviceType = device.getDeviceType();
            String manuDataText = "";
            String[] manuData = device.getManuData();
            if (manuData != null) {
                manuDataText = Arrays.toString(manuData);
            }
            Log.d("scaledbg", "deviceName = " + deviceName + ", remoteName = " + remoteName + ", address = " + address + ", deviceType = " + deviceType + ", manuData = " + manuDataText);
            // 只连接体脂秤
            if (deviceType == BleDevice.DeviceType.BleFatSuperScale2) {
                // The first result of this type wins: its type, address and name are stored,
                // scanning stops and ScaleManager connects to it.
                mDeviceType = deviceType;
                mDeviceAddress = address;
                mRemoteName = remoteName;

                if (!isScanStop) {
                    isScanStop = true;
                    if (mBleScan != null) {
                        mBleScan.stopScan();
                        ScaleManager.getInstance().connect(device);
                    }
                }
            }
        }

        // Runs when the 10 s scan ends, and marks scanning as stopped so that late results are
        // ignored.
        @Override
        public void onScanStop() {
            if (!isScanStop) {
                isScanStop = true;
            }
        }

        // A failed scan also sets the flag, so no connection is attempted for that scan.
        @Override
        public void onScanFail(int errorCode) {
            isScanStop = true;
        }
    };

    /**
     * Make each user-status reply log only once per session. retry and onDestroy reset them.
     */
    private boolean hasDelete = false;
    private boolean hasAdd = false;
    /**
     * Only logs the replies. Neither reply changes the measurement flow, which continues through
     * mOnScaleListener.
     */
    private final BleCloudProtocolUtils.OnUserInfoStatus mOnUserInfoStatus = new BleCloudProtocolUtils.OnUserInfoStatus() { // 厂家添加，删除用户回调
        @Override
        public void OnListener(int i, String s) {
            // The log text labels status 2 as the delete reply and status 0 as the add reply.
            // Other statuses are ignored.
            if (i == 2) {
                if (!hasDelete) {
                    hasDelete = true;
                    Log.d("scaledbg", "删除用户返回：user = " + s + "，status   " + i);
                }
            } else if (i == 0) {
                if (!hasAdd) {
                    hasAdd = true;
                    Log.d("scaledbg", "添加用户返回：user = " + s + "，status   " + i);
                }
            }
        }
    };

    /**
     * 1.连接秤
     * 2.添加用户  mSexNum 0-女 ；1-男
     * 3.监听体重变化
     * 4.开始测量
     */
    private final ScaleManager.OnScaleListener mOnScaleListener = new ScaleManager.OnScaleListener() {
        // Connection state reports from ScaleManager.
        @Override
        public void onScaleState(int i) {
            Log.e("scaledbg", "onScaleState()... i = " + i);
            // The first report of state 2 in a session adds the default user, with the values read
            // in initData.
            if (i == 2 && !hasConnected) {
                hasConnected = true;
                ScaleManager.getInstance().addUser(DEFAULT_USER, mSexNum, mHeight, mAge, DEFAULT_ACTIVITY, DEFAULT_UNIT, mWeight);
                // Views are changed through runOnUiThread, so the switch from the scanning page to
                // the measuring view happens on the main thread.
                mActivity.runOnUiThread(() -> {
                    ((NewWeightMeasureActivity) mActivity).soundPlayer.play(2);
                    ll_scan_page.setVisibility(View.GONE);
                    mTvHint_1.setVisibility(View.INVISIBLE);
                    mLayoutMeasure.setVisibility(View.VISIBLE);
                    mTvMeasureValue.setVisibility(View.VISIBLE);
                });
            }

        }

        // Live reading callback. Readings are accepted only after onScanResult has stored a
        // BleFatSuperScale2 type.
        @Override
        public void onWeighting(WeightBean weightBean, Object deviceName) { //实时监听体重
            if (weightBean == null) {
                return;
            }
            if (mDeviceType == BleDevice.DeviceType.BleFatSuperScale2) {
                String address = mDeviceAddress;
                // 是否已经开始监听了
                if (!TextUtils.isEmpty(mDeviceAddress) && mDeviceAddress.equals(address)) {
                    int unit = weightBean.getUnit(); //单位
                    int division = weightBean.getDivision();//分度
                    zuKang = weightBean.getZuKang(); //阻抗
                    float mWeightKG = weightBean.getWeightKG();
                    // The raw weight is divided by 10 into kilograms, as in updateWeightUI: 653
                    // becomes 65.3. v, unit and division are only logged here.
                    float v = mWeightKG / 10;
                    boolean stable = weightBean.isStable(); //是否稳定
                    WeightBean.WeightDataType dataType = weightBean.getDataType();
                    v = BigDecimalUtil.round(v, 1, 1);
                    Log.d("scaledbg", "unit = " + unit + ", division = " + division + ", zuKang = " + zuKang + ", weightKG = " + v + ", isStable = " + stable + ", address = " + address + ", dataType = " + dataType);
                    // updateWeightUI reads the bean again itself, so the values computed above do
                    // not reach the screen.
                    updateWeightUI(weightBean);
                }
            }
        }

        @Override
        public void onCommandReply(ScaleManager.CommandType commandType, String s) {
        }
    };


    /**
     * One set of upload objects per fragment. analysedData overwrites the TcfData fields and
     * replaces the list contents, so each measurement reuses them.
     */
    private WeightDataNew mWeightDataNew = new WeightDataNew();
    private WeightUploadDataNew mUploadData = new WeightUploadDataNew();
    private WeightDevice mWDevice = new WeightDevice();
    private TcfData mTcfData = new TcfData();
    private TcfUploadData mTcfUploadData = new TcfUploadData();

    /**
     * Messages are dropped once the fragment is detached or no longer added, so the activity casts
     * below do not run for a closed screen.
     */
    private final Handler mHandler = new Handler(msg -> {
        if (isDetached() || !isAdded()) {
            return false;
        }

        switch (msg.what) {
            // Message 3115 carries the TcfUploadDataResp from WHttpUtil.uploadWeightTcfDataNew.
            case 3115:
                TcfUploadDataResp tcfUploadDataResp = (TcfUploadDataResp) msg.obj;
                // Result code "0000" takes the success path: the activity is marked successful,
                // loading closes, a step broadcast is sent and the activity closes. A null
                // response or any other code goes to handleWhenUploadFail.
                if (tcfUploadDataResp != null && "0000".equals(tcfUploadDataResp.getResultCode().trim())) {
                    ((NewWeightMeasureActivity) mActivity).isMeasureSuccess = true;
                    ((NewWeightMeasureActivity) mActivity).closeLoading();
                    mActivity.sendBroadcast(new Intent("action_step_distribute_keep"));
                    ((NewWeightMeasureActivity) mActivity).closeCallback();
                } else {
                    handleWhenUploadFail();
                }
                break;


        }
        return false;
    });
    /**
     * Called for every accepted reading. It shows the weight minus the clothing weight and
     * restarts the 15 s fallback timer.
     */
    private void updateWeightUI(WeightBean weightBean) {
        if (isCanClose) {
            return;
        }
        // Worked case: raw 653 gives weightKg 65.3. With paramNum "1.5", realityWeight is 65.3 -
        // 1.5 = 63.8, shown as the main value, while 65.3 goes into the scale_num line.
        weightKg = weightBean.getWeightKG() / 10.0f;
        String address = mDeviceAddress;
        String shortAddress = "";
        // The hint label joins CW618 with the last two address parts: "11:22:33:44:55:66" gives
        // "CW618 5566". An address that does not split into six parts leaves just "CW618 ".
        if (mDeviceType == BleDevice.DeviceType.BleFatSuperScale2) {
            shortAddress = CW618 + " ";
        } else {
            shortAddress = "-- ";
        }

        if (!TextUtils.isEmpty(address)) {
            String[] split = address.split(":");
            if (split.length == 6) {
                shortAddress += split[4];
                shortAddress += split[5];
            }
        }
        ll_scan_page.setVisibility(View.GONE);
        mLayoutMeasure.setVisibility(View.VISIBLE);
        mTvMeasureValue.setVisibility(View.VISIBLE);
        // Readings above 1000 kg leave the previous values on screen, but still update the hint
        // and restart the timer.
        if (weightKg <= 1000.00) {
            if (TextUtils.isEmpty(paramNum) || "0".equals(paramNum)) {
                paramNum = "0";
                scale_weight_num.setVisibility(View.GONE);
                reduce_weight_tip.setVisibility(View.GONE);
            } else {
                reduce_weight_tip.setVisibility(View.VISIBLE);
                scale_weight_num.setVisibility(View.VISIBLE);
            }
            // The clothing weight is converted and rounded before the subtraction, so the stored
            // realityWeight has the same precision as the display.
            float subtractNum = DataParseUtil.StringToFloat(paramNum);
            subtractNum = BigDecimalUtil.round(subtractNum, 1, 1);
            realityWeight = weightKg - subtractNum;
            realityWeight = BigDecimalUtil.round(realityWeight, 1, 1);
            String weight = String.valueOf(weightKg);
            String realityWeightString = String.valueOf(realityWeight);
            // Negative values are shown as "0.00", but realityWeight keeps the negative number for
            // the analysis.
            if (weightKg < 0) {
                weight = "0.00";
            }
            if (realityWeight < 0) {
                realityWeightString = "0.00";
            }
            String scaleNum = String.format(mActivity.getResources().getString(R.string.scale_num), weight);
            scale_weight_num.setText(scaleNum);
            mTvMeasureValue.setText(realityWeightString);
        }
        mLayoutHint.setVisibility(View.VISIBLE);
        mTvHint_1.setVisibility(View.VISIBLE);
        mTvHint_1.setText(String.format(getResources().getString(R.string.already_connect_to_simple), shortAddress));

        //稳定则直接分析，不稳定则15S后按最后一次数据分析
        mWeightBean = weightBean;
        // The fallback is restarted on each reading. It fires 15 s after the last reading unless a
        // stable reading cancels it; for example, readings at 0 s and 4 s with none stable fire it
        // at 19 s.
        mHandler.removeCallbacks(mUpdateUIRunnable);
        mHandler.postDelayed(mUpdateUIRunnable, 15 * 1000);

        // A stable reading cancels the fallback and analyses at once. This repeats for each stable
        // reading until isCanClose is set.
        if (weightBean.isStable()) {  //是否稳定
            mHandler.removeCallbacks(mUpdateUIRunnable);
            continueUpdateWeightUI(weightBean);
        }
    }

    /**
     * Fallback for a scale that never reports a stable reading: it analyses the last stored bean.
     */
    private final Runnable mUpdateUIRunnable = new Runnable() {
        @Override
        public void run() {
            if (mWeightBean != null) {
                continueUpdateWeightUI(mWeightBean);
            }
        }
    };

    /**
     * Checks the scale weight range, starts the analysis animation and, when the bean carries a
     * usable fat result, shows the analysis two seconds later.
     */
    private void continueUpdateWeightUI(WeightBean weightBean) {
        // versionCode is only logged.
        float versionCode = CouStru.CountGetVersion();//获取SDK版本号
        float mWeightKG = weightBean.getWeightKG();
        float v = mWeightKG / 10;
        // The range check uses the raw scale weight, not the clothing-corrected one. Raw 150 gives
        // 15 kg, which shows the error screen, plays sound 4 and records an empty result through
        // analysedData with type 0.
        if (v < 20 || v > 180) {
            ((NewWeightMeasureActivity) mActivity).soundPlayer.play(4);
            isCanClose = true;
            stopImgLoadingAnim();
            rl_analyze_error.setVisibility(View.VISIBLE);
            mLayoutMeasureResult.setVisibility(View.GONE);
            mLayoutDataAnalyse.setVisibility(View.GONE);
            closeBroadcast();
            analysedData(v, realityWeight, 0, null);
            return;
        } else {
            rl_analyze_error.setVisibility(View.GONE);
            mLayoutMeasureResult.setVisibility(View.GONE);
            mLayoutDataAnalyse.setVisibility(View.VISIBLE);
            // The animation and its 10 s limit are armed only while the animation is not running,
            // so repeated calls during one analysis do not stack timers.
            AnimationDrawable animDrawl = (AnimationDrawable) mImgLoadingAnim.getDrawable();
            if (animDrawl != null && !animDrawl.isRunning()) {
                animDrawl.start();

                //10S 动画播放最长10S
                mHandler.postDelayed(mRunnableTimer, 10 * 1000);
            }

        }
        // The bean may carry no SSFatBean; then only the log line runs, and the outcome waits for
        // a later reading or the 10 s timer.
        SSFatBean ssFatBean = weightBean.getSsFatBean();
        mlog.info(TAG + " SDK版本号：" + versionCode + "， ssFatBean.getResult()= " + (ssFatBean != null ? ssFatBean.getResult() : "") + "  zukang:" + weightBean.getZuKang());
        // Results 0, 1 and 2 go to the body analysis. Any other value waits in the same way as a
        // missing bean.
        if (ssFatBean != null && (ssFatBean.getResult() == 2 || ssFatBean.getResult() == 1 || ssFatBean.getResult() == 0)) {
            // The analysis receives the clothing-corrected weight scaled back by 10: 63.8 kg is
            // passed as 638.
            CSBiasAPI.CSBiasV331Resp csBiasResp = ssFatBean.getcSBiasResp(mSexNum, mAge, mHeight, realityWeight * 10);
            if (csBiasResp != null) {
                // Once a response exists, further readings are ignored, the 10 s timer is
                // cancelled and the result appears after a 2 s delay.
                isCanClose = true;
                mlog.info("csBiasResp.result = " + (csBiasResp != null ? csBiasResp.result : -100));
                mHandler.removeCallbacks(mRunnableTimer);
                mHandler.postDelayed(() -> {
                    stopImgLoadingAnim();
                    closeBroadcast();
                    analysedData(v, realityWeight, ssFatBean.getResult(), csBiasResp);
                }, 2 * 1000);
            }
        }
    }

    /**
     * Fires when no response has arrived 10 s after the animation started. It shows the error
     * screen and records an empty result.
     */
    private final Runnable mRunnableTimer = new Runnable() {
        @Override
        public void run() {
            ((NewWeightMeasureActivity) mActivity).soundPlayer.play(7);
            isCanClose = true;
            stopImgLoadingAnim();
            rl_analyze_error.setVisibility(View.VISIBLE);
            mLayoutMeasureResult.setVisibility(View.GONE);
            mLayoutDataAnalyse.setVisibility(View.GONE);
            closeBroadcast();
            // The corrected weight is read back from the displayed text, which holds realityWeight
            // or "0.00".
            analysedData(weightKg, Float.parseFloat(mTvMeasureValue.getText().toString()), 0, null);
        }
    };

    /**
     * Fills mTcfData and mWeightDataNew for saveAndLook; origWeight is the scale weight and weight
     * the corrected one. Type 1 or 2 with a response takes the analysis path, and type 0 or a null
     * response takes the final branch, which fills -1 placeholders with data type 3.
     */
    private void analysedData(float origWeight, float weight, int type, CSBiasAPI.CSBiasV331Resp csBiasResp) {
        // 分析结果：0-不完整数据;1-电阻值异常;2-成功结果;
        if (type != 0 && csBiasResp != null) {
            ((NewWeightMeasureActivity) mActivity).soundPlayer.play(3);
            rl_analyze_error.setVisibility(View.GONE);
            mLayoutMeasureResult.setVisibility(View.VISIBLE);
            mLayoutDataAnalyse.setVisibility(View.GONE);
            // A response without data is handled like a failure: placeholders, the error screen
            // and sound 7.
            if (csBiasResp.data == null) {
                mTcfData.setPyAge(-1);
                mTcfData.setHealthEvaluation(-1);
                mTcfData.setFatPercent(-1.0d);
                mTcfData.setMineral(-1.0d);
                mTcfData.setProteinPercent(-1.0d);
                mTcfData.setWaterPercent(-1.0d);
                mTcfData.setMuscle(-1.0d);
                mTcfData.setBmi(-1.0d);
                mTcfData.setBmr(-1);
                mTcfData.setSmm(-1.0f);
                mTcfData.setFatInner(-1.0d);
                mTcfData.setDataType(3);
                mTcfData.setStandardWeight(-1.0d);
                mTcfData.setMuscleControl(-1.0d);
                mTcfData.setWeightControl(-1.0d);
                mTcfData.setFatControl(-1.0d);
                mTcfData.setBodyanalysis(null);
                mTcfData.setBodyImpedance(zuKang + "");
                rl_analyze_error.setVisibility(View.VISIBLE);
                mLayoutMeasureResult.setVisibility(View.GONE);
                mLayoutDataAnalyse.setVisibility(View.GONE);
                ((NewWeightMeasureActivity) mActivity).soundPlayer.play(7);
            } else {

                // Each branch below sets the same TcfData fields, so the upload has one shape
                // whatever the outcome.
                int ma = csBiasResp.data.ma;//新陈代谢年龄，身体的老化程度
                int sbc = csBiasResp.data.sbc;//身体健康等级 0-7

                double bfp = csBiasResp.data.bfp;//体脂百分比
                double bmc = csBiasResp.data.bmc;//矿物质
                double pp = csBiasResp.data.pp;//蛋白质百分比
                double bwp = csBiasResp.data.bwp;//水分百分比
                double smm = csBiasResp.data.smm;//骨肉重量（骨骼肌的含量）
                double slm = csBiasResp.data.slm;//去脂体重(肌肉量)
                double bmi = csBiasResp.data.bmi;//身体质量指数
                int bmr = csBiasResp.data.bmr;//基础代谢率
                double vfr = csBiasResp.data.vfr;//内脏脂肪等级
                double sbw = csBiasResp.data.sbw;//标准体重
                double mc = csBiasResp.data.mc;//肌肉控制量
                double wc = csBiasResp.data.wc;//体重控制量
                double fc = csBiasResp.data.fc;//脂肪控制量
                double lafp = csBiasResp.data.lafp;//左上肢脂肪率
                double lamm = csBiasResp.data.lamm;//左上肢肌肉量
                double llfp = csBiasResp.data.llfp;//左下肢脂肪率
                double llmm = csBiasResp.data.llmm;//左下肢肌肉量
                double rafp = csBiasResp.data.rafp;//右上肢脂肪率
                double ramm = csBiasResp.data.ramm;//右上肢肌肉量
                double rlfp = csBiasResp.data.rlfp;//右下肢脂肪率
                double rlmm = csBiasResp.data.rlmm;//右下肢肌肉量
                double tfp = csBiasResp.data.tfp;//躯干脂肪率
                double tmm = csBiasResp.data.tmm;//躯干肌肉量
                double whr = csBiasResp.data.whr;//腰臀比

                // Muscle percent is derived from slm before the rounding below. For example, slm
                // 48.0 with weight 63.8 gives 48.0 / 63.8 * 100 ≈ 75.2.
                double muscle_percent = BigDecimalUtil.round(slm / weight * 100, 1, 1);
                weight = BigDecimalUtil.round(weight, 1, 1);
                bfp = BigDecimalUtil.round(bfp, 1, 1);
                slm = BigDecimalUtil.round(slm, 1, 1);
                pp = BigDecimalUtil.round(pp, 1, 1);
                bwp = BigDecimalUtil.round(bwp, 1, 1);
                bmi = BigDecimalUtil.round(bmi, 1, 1);
                sbw = BigDecimalUtil.round(sbw, 1, 1);
                bmc = BigDecimalUtil.round(bmc, 1, 1);//矿物质
                vfr = BigDecimalUtil.round(vfr, 1, 1);//内脏脂肪等级
                mc = BigDecimalUtil.round(mc, 1, 1);//肌肉控制量
                wc = BigDecimalUtil.round(wc, 1, 1);//体重控制量
                fc = BigDecimalUtil.round(fc, 1, 1);//脂肪控制量

                rafp = BigDecimalUtil.round(rafp, 1, 1);//右上肢脂肪率
                lafp = BigDecimalUtil.round(lafp, 1, 1);//左上肢脂肪率
                rlfp = BigDecimalUtil.round(rlfp, 1, 1);//右下肢脂肪率
                llfp = BigDecimalUtil.round(llfp, 1, 1);//左下肢脂肪率
                tfp = BigDecimalUtil.round(tfp, 1, 1);//躯干脂肪率
                ramm = BigDecimalUtil.round(ramm, 1, 1);//右上肢肌肉量
                lamm = BigDecimalUtil.round(lamm, 1, 1);//左上肢肌肉量
                rlmm = BigDecimalUtil.round(rlmm, 1, 1);//右下肢肌肉量
                llmm = BigDecimalUtil.round(llmm, 1, 1);//左下肢肌肉量
                tmm = BigDecimalUtil.round(tmm, 1, 1);//躯干肌肉量
                whr = BigDecimalUtil.round(whr, 1, 1); //腰臀比
                smm = BigDecimalUtil.round(smm, 1, 1);//骨肉重量（骨骼肌的含量）

                // 均为百分比
                mTvFatPercent.setText(String.format("%.1f%%", bfp));
                // Muscle percent shown here is the derived ratio above, not a field of the
                // response.
                mTvMusclePercent.setText(String.format("%.1f%%", muscle_percent));
                mTvWaterPercent.setText(String.format("%.1f%%", bwp));

                //厂家的报告单信息
                mTcfData.setPyAge(ma);
                mTcfData.setHealthEvaluation(sbc);
                mTcfData.setFatPercent(bfp);
                mTcfData.setMineral(bmc);
                mTcfData.setProteinPercent(pp);
                mTcfData.setWaterPercent(bwp);
                mTcfData.setMuscle(slm);
                mTcfData.setBmi(bmi);
                mTcfData.setBmr(bmr);
                mTcfData.setSmm((float) smm);
                mTcfData.setFatInner(vfr);
                // type keeps the analysis result (1 or 2) as the data type, while both placeholder
                // paths use 3.
                mTcfData.setDataType(type);
                mTcfData.setStandardWeight(sbw);
                mTcfData.setMuscleControl(mc);
                mTcfData.setWeightControl(wc);
                mTcfData.setFatControl(fc);

                // For type 2 the limb values are packed as JSON and the limb layout is hidden.
                // Otherwise no limb JSON is uploaded and the limb layout is shown.
                if (type == 2) {//type为1阻抗异常，此时四肢部分的数据均0
                    // LinkedHashMap keeps insertion order, so the JSON keys appear in the order
                    // they are put.
                    Map<String, Object> bodyanalysisMap = new LinkedHashMap<>();
                    bodyanalysisMap.put("leftHandFatPercent", lafp);
                    bodyanalysisMap.put("leftHandMuscle", lamm);
                    bodyanalysisMap.put("leftLegFatPercent", llfp);
                    bodyanalysisMap.put("leftLegMuscle", llmm);
                    bodyanalysisMap.put("rightHandFatPercent", rafp);
                    bodyanalysisMap.put("rightHandMuscle", ramm);
                    bodyanalysisMap.put("rightLegFatPercent", rlfp);
                    bodyanalysisMap.put("rightLegMuscle", rlmm);
                    bodyanalysisMap.put("trunkFatPercent", tfp);
                    bodyanalysisMap.put("trunkMuscle", tmm);
                    bodyanalysisMap.put("waistHipRatio", whr);
                    String bodyanalysis = JsonUtil.maptoJson(bodyanalysisMap);

                    Log.d("scaledbg", "bodyanalysis = " + bodyanalysis);
                    mTcfData.setBodyanalysis(bodyanalysis);
                    mllAnalysisLimbs.setVisibility(View.GONE);
                } else {
                    mTcfData.setBodyanalysis(null);
                    mllAnalysisLimbs.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // Out-of-range weight, timeout or an unusable result all end here with -1 values, so
            // the record still uploads with the weights and user data.
            mTcfData.setPyAge(-1);
            mTcfData.setHealthEvaluation(-1);
            mTcfData.setFatPercent(-1.0d);
            mTcfData.setMineral(-1.0d);
            mTcfData.setProteinPercent(-1.0d);
            mTcfData.setWaterPercent(-1.0d);
            mTcfData.setMuscle(-1.0d);
            mTcfData.setBmi(-1.0d);
            mTcfData.setBmr(-1);
            mTcfData.setSmm(-1.0f);//骨肉重量
            mTcfData.setFatInner(-1.0d);
            mTcfData.setDataType(3);
            mTcfData.setStandardWeight(-1.0d);
            mTcfData.setMuscleControl(-1.0d);
            mTcfData.setWeightControl(-1.0d);
            mTcfData.setFatControl(-1.0d);
            mTcfData.setBodyanalysis(null);
            mTcfData.setBodyImpedance(zuKang + "");
            rl_analyze_error.setVisibility(View.VISIBLE);
            mLayoutMeasureResult.setVisibility(View.GONE);
            mLayoutDataAnalyse.setVisibility(View.GONE);
            ((NewWeightMeasureActivity) mActivity).soundPlayer.play(7);
        }
        // The fields from here on are set for every outcome, including failures.
        int height = mHeight;
        int age = mAge;
        int sex = mSexNum;
        // Record time is stored in seconds since the epoch, cast to int.
        mTcfData.setRecordTime((int) (System.currentTimeMillis() / 1000));
        mTcfData.setUserid(LoginInfoSp.getInstance(mActivity).getUserId());
        mTcfData.setRealName(LoginInfoSp.getInstance(mActivity).getRealName());
        mTcfData.setNickName(LoginInfoSp.getInstance(mActivity).getNickName());
        // Maps the internal 0 back to "2" and anything else to "1", matching the gender values
        // read in initData.
        if (sex == 0) {
            mTcfData.setSex(String.valueOf(2));
        } else {
            mTcfData.setSex(String.valueOf(1));
        }
        mTcfData.setHeight(height);
        Log.e("去除衣物重量22000   ", "weight  " + weight);
        Log.e("去除衣物重量22000   ", "origWeight  " + origWeight);
        mTcfData.setWeight(weight); //去除衣物重量后的体重
        mTcfData.setOrigWeight(origWeight); //未去除衣物重量的体重
        mTcfData.setAge(age);
        mTcfData.setBodyImpedance(zuKang + "");

        // The list is cleared before adding, so a repeated analysis uploads only this measurement.
        mTcfUploadData.getTcfData().clear();
        mTcfUploadData.getTcfData().add(mTcfData);


        //设置设备信息
        setDeviceModelAndSerial();

        // Device model and serial have just been set for saveAndLook. The time string and both
        // weights stored here are what handleWhenUploadFail reads back.
        String formatDate = WDKTool.formatDate("yyyyMMdd HH:mm:ss", System.currentTimeMillis());
        mWeightDataNew.setRecordtime(formatDate);
        mWeightDataNew.setWeight(String.valueOf(weight));
        mWeightDataNew.setOrigWeight(String.valueOf(origWeight));//未去除衣物重量的体重
        // The single-entry list is what handleWhenUploadFail reads with get(0).
        mUploadData.getListWeightData().clear();
        mUploadData.getListWeightData().add(mWeightDataNew);
        mlog.info(TAG + "mWDevice = " + JsonUtil.GsonString(mWDevice));
        mlog.info(TAG + "mUploadData = " + JsonUtil.GsonString(mUploadData));
    }

    /**
     * Builds the device serial: "068000000", the model's last three characters ("618"), twelve
     * zeros, then the address without colons. "11:22:33:44:55:66" gives
     * "068000000618000000000000112233445566", 36 characters.
     */
    private void setDeviceModelAndSerial() {
        String deviceModel = null;
        if (mDeviceType == BleDevice.DeviceType.BleFatSuperScale2) {
            deviceModel = CW618;
            mWDevice.setDeviceModel(deviceModel);//设备型号
        }

        //拼接设备序列号的代码逻辑
        StringBuilder builder = new StringBuilder();
        builder.append("068000000");
        // Only a five-character model contributes its tail. An unknown type leaves deviceModel
        // null, writes "000" here and does not change the model already on mWDevice.
        if (!TextUtils.isEmpty(deviceModel) && deviceModel.length() == 5) {
            builder.append(deviceModel.substring(2));
        } else {
            builder.append("000");
        }
        //设备型号后面添0
        builder.append("000000000000");
        // With an empty address nothing is appended, so the serial stops after 24 characters.
        String address = mDeviceAddress;
        String[] split = null;
        if (!TextUtils.isEmpty(address)) {
            split = address.split(":");
        }
        for (int i = 0; split != null && i < split.length; i++) {
            builder.append(split[i]);
        }

        mWDevice.setDeviceSerial(builder.toString());//设备序列号
    }

    /**
     * Failure path: it first tells listeners the new weight and time, then stores the full record
     * locally on a background thread.
     */
    private void handleWhenUploadFail() {
        // Expects analysedData to have added exactly one entry, which saveAndLook's size check
        // ensures before any upload is sent.
        WeightDataNew weightDataNew = mUploadData.getListWeightData().get(0);
        String weight = weightDataNew.getWeight();
        String recordTime = weightDataNew.getRecordtime();
        // The refresh broadcast carries the weight and the formatted record time from
        // mWeightDataNew.
        Intent intent1 = new Intent("action_refresh_weight_data");
        intent1.putExtra("weightTime", recordTime);
        intent1.putExtra("weightValue", weight);
        mActivity.sendBroadcast(intent1);
        //存进数据库
        ThreadPoolUtil.getInstance().execute(() -> {
            // Any exception while building or inserting the row is printed, and saveData is then
            // skipped.
            try {
                if (mTcfUploadData != null && mTcfUploadData.getTcfData() != null && mTcfUploadData.getTcfData().size() > 0) {
                    TcfData tcfData = mTcfUploadData.getTcfData().get(0);
                    int userId = LoginInfoSp.getInstance(mActivity).getUserId();
                    //构建数据库表对象
                    WeightTcfData data = new WeightTcfData();
                    // The row copies every TcfData field plus the request fields from
                    // mTcfUploadData, so the local record matches what was sent.
                    data.setUserid(userId);
                    data.setAge(tcfData.getAge());
                    data.setHeight(tcfData.getHeight());
                    data.setWeight(tcfData.getWeight());
                    data.setOrigWeight(tcfData.getOrigWeight());
                    // Upload flag "1" is written on every row stored here.
                    data.setUploadflag("1");
                    data.setRealName(tcfData.getRealName());
                    data.setNickName(tcfData.getNickName());
                    data.setSex(tcfData.getSex());
                    data.setBmi(tcfData.getBmi());
                    data.setBmr(tcfData.getBmr());
                    data.setBodyanalysis(tcfData.getBodyanalysis());
                    data.setClientlanguage(mTcfUploadData.getClientlanguage());
                    data.setCommond(mTcfUploadData.getCommond());
                    data.setDataType(tcfData.getDataType());
                    data.setClientvison(mTcfUploadData.getClientvison());
                    data.setFatControl(tcfData.getFatControl());
                    data.setDeviceType(mTcfUploadData.getDeviceType());
                    data.setDeviceserial(mTcfUploadData.getDeviceserial());
                    data.setFatInner(tcfData.getFatInner());
                    data.setFatPercent(tcfData.getFatPercent());
                    data.setMineral(tcfData.getMineral());
                    data.setMuscle(tcfData.getMuscle());
                    data.setMuscleControl(tcfData.getMuscleControl());
                    data.setHealthEvaluation(tcfData.getHealthEvaluation());
                    data.setProteinPercent(tcfData.getProteinPercent());
                    data.setRecordTime(tcfData.getRecordTime());
                    data.setPyAge(tcfData.getPyAge());
                    data.setReqservicetype(mTcfUploadData.getReqservicetype());
                    data.setSequenceID(mTcfUploadData.getSequenceID());
                    data.setStandardWeight(tcfData.getStandardWeight());
                    data.setWaterPercent(tcfData.getWaterPercent());
                    data.setWeightControl(tcfData.getWeightControl());
                    // zuKang is read when the background task runs, so it holds the latest value
                    // seen by then.
                    data.setZukang(String.valueOf(zuKang));
                    data.setSmm(tcfData.getSmm());
                    data.setZukang(String.valueOf(zuKang));
                    //保存
                    DBManager.getInstance(mActivity).insertTcfData(userId + "", data);

                    // saveData gets the corrected weight, the record time in seconds and the fat
                    // percent converted through a string to float (-1.0 for failed analyses). The
                    // device type and "3" are passed as well.
                    long recordTime1 = tcfData.getRecordTime();
                    ((NewWeightMeasureActivity) mActivity).saveData(userId, tcfData.getWeight(),
                            recordTime1, Float.valueOf(tcfData.getFatPercent() + ""),
                            mTcfUploadData.getDeviceType(), "3");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
