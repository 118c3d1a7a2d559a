/*
 * Runs one body-fat measurement on a Bluetooth scale. It starts an SDK scan and decodes each
 * advertised frame into weight, impedance and a flag, then shows the weight minus a configured
 * clothing weight. Scan callbacks are posted through mHandler to updateWeightUI. On the first
 * frame it switches from the scan page to the analysing page and arms a 20-second timer, and it
 * settles once a frame with flag "a" arrives. A usable impedance leads to analysedData, which
 * computes body-composition figures with CouStru; otherwise analysedWeight records weight only,
 * with -1 for each composition field. Both fill the shared upload objects, which saveAndLook
 * sends, and a failed upload reply makes handleWhenUploadFail broadcast the result and store it
 * locally.
 */
package com.lorrero.dascom.module_health.fragment.weight;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.WeightTcData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcUploadDataResp;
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
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;
import com.xshq.spring.utils.CouStru;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

/**
 * mActivity is cast to NewWeightMeasureActivity in many places, so this fragment works only inside
 * that activity. toMeasure must not run before onActivityCreated, because retry uses
 * mWDKBTManager.
 */
public class BodyFatMeasureFragment extends BaseFragment implements View.OnClickListener, WDKFieldManager {
    private static final String TAG = BodyFatMeasureFragment.class.getSimpleName() + " ";
    private static final Logger mlog = Logger.getLogger(TAG);

    private static final int MSG_DISCONNECT = 1;    // 断开连接
    private static final int MSG_CONNECT_FAIL = 2;  // 连接失败

    private static final int MSG_CONNECTED = 3;
    private static final int MSG_MEASURE_CALLBACK = 4;
    private static final int MSG_MODIFY_BLE_NAME_SUCCESS = 5;
    /**
     * Carries an Object[5] built in onBroadcastData: device name, weight text, impedance, AC/DC
     * value and flag, in that order.
     */
    private static final int MSG_BROADCAST_DATA = 6;
    private LinearLayout ll_scan_page;
    private ImageView mImgLoadingAnim;
    private LinearLayout mLayoutMeasure;     // 显示测量布局
    private TextView mTvMeasureValue;
    private TextView tv_unit_hint;
    private TextView mTvHint_1;
    private TextView scale_weight_num;
    private TextView reduce_weight_tip;
    private RelativeLayout rl_analyze_error; //测量失败布局
    private TextView measure_fail_content;
    private TextView tv_save_weight;
    private TextView tv_retry;
    private RelativeLayout mLayoutMeasureResult;    // 显示结果布局
    private RelativeLayout mLayoutDataAnalyse;      // 数据分析中布局
    private TextView mTvFatPercent;  //脂肪百分比
    private TextView mTvMusclePercent;   //肌肉百分比
    private TextView mTvWaterPercent;    //水分百分比
    private TextView mTvSaveAndLook;
    private TextView mTvAbandon;
    private TextView tv_abandon_1;

    /**
     * One weight record reused for every measurement. analysedData and analysedWeight overwrite
     * its fields and make it the only entry of mUploadData.
     */
    private WeightDataNew mWeightDataNew = new WeightDataNew();

    /**
     * Its list holds at most the latest record, because both analysis methods clear it before
     * adding. handleWhenUploadFail reads entry 0.
     */
    private WeightUploadDataNew mUploadData = new WeightUploadDataNew();

    //体重蓝牙SDK
    private WDKBTManager mWDKBTManager;
    //设备序列号
    private String deviceSerial;

    /**
     * Model and serial are filled from broadcast bytes by setDeviceModelAndSerial, and saveAndLook
     * copies them into the upload header.
     */
    private WeightDevice mWDevice = new WeightDevice();
    /**
     * Set to true once a result, success or failure, has been decided. Later frames are then
     * ignored by updateWeightUI until retry clears the flag.
     */
    private boolean isCanClose;

    /**
     * 0 or 1, set by initData. It is passed as the sex argument to every CouStru call and mapped
     * back to "2" or "1" when stored.
     */
    private int mSexNum;
    private int mAge;
    private int mHeight;

    /**
     * Latest scale weight before the clothing weight is subtracted. The timer and failure paths
     * read it as the original weight.
     */
    private Float weightKg;

    /**
     * Reused like mWeightDataNew. The analysis methods rewrite it and make it the single element
     * of mTcUploadData's list.
     */
    private TcData mTcData = new TcData();
    private TcUploadData mTcUploadData = new TcUploadData();
    //阻抗值
    private String mZuKang;
    private WDKDeviceOperation mWDKDeviceOper;
    private LinearLayout setting_clothing_weight;
    /**
     * Clothing weight text read from shared preferences when the view is created. If it is empty,
     * updateWeightUI sets it to "0" so parsing yields 0.
     */
    private String paramNum;
    /**
     * Scale weight minus clothing weight, rounded. Above 200 kg it equals the scale weight.
     */
    private float realityWeight;
    private TextView clothing_weight_text;
    /**
     * True from retry until the first accepted frame. onScanTimeout uses it to tell "nothing heard
     * yet" from "frames stopped".
     */
    private boolean isFirst;

    /**
     * Called when the upload reply is missing or not "0000". It first broadcasts the weight and
     * time of the latest record so listeners can refresh, then writes the full composition record
     * on a pool thread. It relies on mUploadData already holding one entry; the analysis methods
     * always fill it together with mTcUploadData, and an upload only starts when mTcUploadData is
     * non-empty.
     */
    private void handleWhenUploadFail() {
        WeightDataNew wdn = mUploadData.getListWeightData().get(0);
        String weight = wdn.getWeight();
        String recordtime = wdn.getRecordtime();
        Intent intent = new Intent("action_refresh_weight_data");
        intent.putExtra("weightTime", recordtime);
        intent.putExtra("weightValue", weight);
        mActivity.sendBroadcast(intent);

        //入库
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                int userId = LoginInfoSp.getInstance(mActivity).getUserId();
                // If the list were empty nothing would be stored, but the broadcast above has
                // already gone out.
                if (mTcUploadData.getTcData().size() > 0) {
                    TcData td = mTcUploadData.getTcData().get(0);
                    // Body figures come from the TcData entry and request metadata from the
                    // mTcUploadData header, so saveAndLook must have set the header before this
                    // runs.
                    WeightTcData weightTcData = new WeightTcData();
                    weightTcData.setAge(td.getAge());
                    weightTcData.setAmi(td.getAmi());
                    weightTcData.setBmi(td.getBmi());
                    weightTcData.setBmr(td.getBmr());
                    weightTcData.setBodyAnalysis(td.getBodyAnalysis());
                    weightTcData.setClientlanguage(mTcUploadData.getClientlanguage());
                    weightTcData.setClientvison(mTcUploadData.getClientvison());
                    weightTcData.setDeviceserial(mTcUploadData.getDeviceserial());
                    weightTcData.setCommond(mTcUploadData.getCommond());
                    weightTcData.setDeviceType(mTcUploadData.getDeviceType());
                    weightTcData.setZukang(td.getBodyImpedance());
                    weightTcData.setFatPercent(td.getFatPercent());
                    weightTcData.setFatUnderPercent(td.getFatUnderPercent());
                    weightTcData.setHealthEvaluation(td.getHealthEvaluation());
                    weightTcData.setMineralPercent(td.getMineralPercent());
                    weightTcData.setMusclePercent(td.getMusclePercent());
                    weightTcData.setNickName(td.getNickName());
                    weightTcData.setProteinPercent(td.getProteinPercent());
                    weightTcData.setRealName(td.getRealName());
                    weightTcData.setPyAge(td.getPyAge());
                    weightTcData.setRecordTime(td.getRecordTime());
                    weightTcData.setReqservicetype(mTcUploadData.getReqservicetype());
                    weightTcData.setCommond(mTcUploadData.getCommond());
                    weightTcData.setSex(td.getSex());
                    weightTcData.setSequenceID(mTcUploadData.getSequenceID());
                    weightTcData.setSmmPercent(td.getSmmPercent());
                    weightTcData.setUploadflag("1");
                    weightTcData.setWaterPercent(td.getWaterPercent());
                    weightTcData.setUserid(userId);
                    weightTcData.setHeight(td.getHeight());
                    weightTcData.setWeight(td.getWeight());
                    // The record is keyed by the user id as a string. The activity's saveData then
                    // receives weight, time, fat percent and device type with a fixed "2".
                    DBManager.getInstance(mActivity).insertTcData(userId + "", weightTcData);
                    ((NewWeightMeasureActivity) mActivity).saveData(userId, td.getWeight(),
                            td.getRecordTime(), td.getFatPercent(),
                            mTcUploadData.getDeviceType(), "2");
                }
            }
        });
    }


    /**
     * Scan callbacks and the upload reply arrive here, so UI changes happen on this handler's
     * thread and not on the SDK's callback thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Drops the message once the fragment is detached or not added, so late callbacks
            // never touch released views or cast a missing activity.
            if (isDetached() || !isAdded()) {
                return false;
            }
            switch (msg.what) {
                case MSG_DISCONNECT:    // 断开连接

                    // No UI change on disconnect; onScanTimeout restarts the scan itself in that
                    // case.
                    break;
                case MSG_CONNECT_FAIL://
                    scanTimeout();
                    break;
                case MSG_BROADCAST_DATA:
                    // Casts follow the slot order built in onBroadcastData; a change there must be
                    // mirrored here.
                    Object[] objo = (Object[]) msg.obj;
                    updateWeightUI((String) objo[0], (String) objo[1], (Float) objo[2], (Integer) objo[3], (String) objo[4]);
                    break;

                // Reply to the upload started in saveAndLook, carrying a TcUploadDataResp.
                case 3114://上传的返回结果
                    TcUploadDataResp tcUploadDataResp = (TcUploadDataResp) msg.obj;
                    // Only a trimmed result code of "0000" closes the screen directly; a null
                    // reply or any other code falls back to local storage.
                    if (tcUploadDataResp != null && "0000".equals(tcUploadDataResp.getResultCode().trim())) {
                        ((NewWeightMeasureActivity) mActivity).closeLoading();
                        ((NewWeightMeasureActivity) mActivity).closeCallback();
                    } else {
                        //将称重信息存储数据库
                        handleWhenUploadFail();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Replaced with a fresh array for each frame in onBroadcastData.
     */
    private Object[] object = new Object[5];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.health_weight_body_fat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ll_scan_page = view.findViewById(R.id.ll_scan_page);
        ImageView ivBleScan = view.findViewById(R.id.iv_ble_scan);
        setting_clothing_weight = view.findViewById(R.id.setting_clothing_weight);
        clothing_weight_text = view.findViewById(R.id.clothing_weight_text);
        // The helper decides through its callback whether the clothing-weight entry is offered: 1
        // shows it, any other value hides it.
        IsShowClothingWeight.getInstance().showClothingWeight(mActivity, integer -> {
            if (integer == 1) {
                setting_clothing_weight.setVisibility(View.VISIBLE);
            } else {
                setting_clothing_weight.setVisibility(View.GONE);
            }
        });
        paramNum = (String) SharedPreUtils.getParam(mActivity, Constants.clothingWeightNum, "");
        Log.e("去除衣物重量33   ", "paramNum  " + paramNum);
        // The "already set" text replaces the layout's default only when a clothing weight other
        // than "0" is stored.
        if (!TextUtils.isEmpty(paramNum) && !"0".equals(paramNum)) {
            String format = String.format(mActivity.getResources().getString(R.string.already_setting_clothing_weight), paramNum);
            clothing_weight_text.setText(format);
        }
        GlideUtils.displayGif(mActivity, ivBleScan, R.drawable.base_ble_white_scan);
        //显示测量数据的那部分布局
        mLayoutMeasure = view.findViewById(R.id.layout_measure);
        mTvMeasureValue = view.findViewById(R.id.tv_measure_value);
        tv_unit_hint = view.findViewById(R.id.tv_unit_hint);
        mTvHint_1 = view.findViewById(R.id.tv_hint_1);
        scale_weight_num = view.findViewById(R.id.scale_weight_num);
        reduce_weight_tip = view.findViewById(R.id.reduce_weight_tip);
        //测量失败布局
        rl_analyze_error = view.findViewById(R.id.rl_analyze_error);
        measure_fail_content = view.findViewById(R.id.measure_fail_content);
        tv_save_weight = view.findViewById(R.id.tv_save_weight);
        tv_retry = view.findViewById(R.id.tv_retry);

        // Sets the default failure text; analysedData may later replace it with the height
        // message.
        measure_fail_content.setText(mActivity.getResources().getString(R.string.weight_measure_fail));
        tv_save_weight.setOnClickListener(this);
        tv_retry.setOnClickListener(this);

        //展示测量结果的布局
        mLayoutMeasureResult = view.findViewById(R.id.rl_measure_result);

        mTvFatPercent = view.findViewById(R.id.tv_fat_percent); //脂肪百分比
        mTvMusclePercent = view.findViewById(R.id.tv_muscle_percent);  //肌肉百分比
        mTvWaterPercent = view.findViewById(R.id.tv_water_percent);   //水分百分比

        mTvSaveAndLook = view.findViewById(R.id.tv_save_and_look);
        mTvAbandon = view.findViewById(R.id.tv_abandon);
        tv_abandon_1 = view.findViewById(R.id.tv_abandon_1);
        mTvSaveAndLook.setOnClickListener(this);
        mTvAbandon.setOnClickListener(this);
        tv_abandon_1.setOnClickListener(this);
        setting_clothing_weight.setOnClickListener(this);
        mTvAbandon.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_abandon_1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mLayoutDataAnalyse = view.findViewById(R.id.rl_data_analyse);
        mImgLoadingAnim = view.findViewById(R.id.iv_loading_anim);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The singleton must be initialised before its BT manager is fetched, and the manager
        // before the callback is attached.
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(mActivity);
        // No device-operation callback is used; every scan event comes through mBTUserCallback,
        // set just below.
        mWDKDeviceOper.setWDKDeviceOperCallback(null);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        mWDKBTManager.setBTUserCallback(mBTUserCallback);
    }

    /**
     * Entry point called to begin a measurement. It needs onActivityCreated to have run so
     * mWDKBTManager exists.
     */
    public void toMeasure() {
        // Only warns when location is off; profile loading and scanning still proceed.
        if (!WDKBTUtil.isLocationEnabled(mActivity)) {
            ToastUtils.showShortToastSafe("请打开定位服务后再试");
        }
        initData();
        retry();
    }

    private void initData() {
        // Gender 2 maps to 0; every other value, including unset ones, maps to 1.
        if (LoginInfoSp.getInstance(mActivity).getGender() == 2) {
            mSexNum = 0;//女
        } else {
            mSexNum = 1;//男
        }
        mAge = LoginInfoSp.getInstance(mActivity).getAge();
        mHeight = LoginInfoSp.getInstance(mActivity).getHeight();

    }

    @Override
    public void onClick(View v) {
        // Retry asks the activity to pick the scan mode again. Save-weight, shown on the failure
        // layout, uploads without switching layouts. Save-and-look first shows the result layout.
        int id = v.getId();
        if (id == R.id.tv_retry) {
            ((NewWeightMeasureActivity) mActivity).scanModel();
        } else if (id == R.id.tv_save_weight) {
            saveAndLook(false);
        } else if (id == R.id.tv_save_and_look) {
            saveAndLook(true);
        } else if (id == R.id.tv_abandon_1 || id == R.id.tv_abandon) {
            ((NewWeightMeasureActivity) mActivity).closeCallback();
        } else if (id == R.id.setting_clothing_weight) {
            // Scanning and sound are stopped before opening the clothing settings so the scale is
            // not read while the user is away.
            if (mWDKBTManager != null) {
                mWDKBTManager.stopScan();
            }
            if (((NewWeightMeasureActivity) mActivity).soundPlayer != null) {
                ((NewWeightMeasureActivity) mActivity).soundPlayer.stop();
            }
            startActivity(new Intent(mActivity, SettingClothingWeightActivity.class));
        }
    }

    /**
     * Puts the page back into its scanning state and clears per-measurement flags so the next
     * frame counts as the first. It also cancels any pending 20-second timer from the previous
     * attempt.
     */
    private void retry() {
        ll_scan_page.setVisibility(View.VISIBLE);
        mLayoutMeasure.setVisibility(View.GONE);
        mTvMeasureValue.setVisibility(View.GONE);
        mTvMeasureValue.setText("0.00");
        scale_weight_num.setVisibility(View.GONE);
        reduce_weight_tip.setVisibility(View.GONE);
        mTvHint_1.setVisibility(View.VISIBLE);
        mTvHint_1.setText("");
        rl_analyze_error.setVisibility(View.GONE);
        mLayoutMeasureResult.setVisibility(View.GONE);
        mLayoutDataAnalyse.setVisibility(View.GONE);
        // Cleared so the serial is read again from the next device's frame.
        deviceSerial = null;
        isCanClose = false;
        isFirst = true;
        stopImgLoadingAnim();
        mWDKBTManager.startScan(WDKEnumManger.DeviceType.WEIGHT);
        mHandler.removeCallbacks(mRunnableTimer);
    }

    /**
     * Uploads the prepared composition record, filling the request header just before sending. If
     * no record exists yet, the loading dialog and screen are closed instead. Passing mHandler
     * lets the reply come back as message 3114.
     */
    private void saveAndLook(boolean isDisplay) {
        ((NewWeightMeasureActivity) mActivity).showLoading();
        // Only the save-and-look path switches to the result layout, again showing the clothing
        // lines only when a clothing weight is set.
        if (isDisplay) {
            //切换布局
            mTvMeasureValue.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(paramNum) && !"0".equals(paramNum)) {
                reduce_weight_tip.setVisibility(View.VISIBLE);
                scale_weight_num.setVisibility(View.VISIBLE);
            } else {
                scale_weight_num.setVisibility(View.GONE);
                reduce_weight_tip.setVisibility(View.GONE);
            }
            mTvHint_1.setVisibility(View.VISIBLE);
            rl_analyze_error.setVisibility(View.GONE);
            mLayoutMeasureResult.setVisibility(View.VISIBLE);
            mLayoutDataAnalyse.setVisibility(View.GONE);
        }
        //上传数据
        if (mTcUploadData != null && mTcUploadData.getTcData() != null && mTcUploadData.getTcData().size() > 0) {
            mTcUploadData.setClientlanguage("china");
            mTcUploadData.setClientvison(Config.CLIENTVERSION);
            mTcUploadData.setCommond("TcUploadData");
            mTcUploadData.setDeviceType(mWDevice.getDeviceModel());
            mTcUploadData.setDeviceserial(mWDevice.getDeviceSerial());
            mTcUploadData.setReqservicetype(2);
            // The current time in milliseconds serves as the request sequence id.
            mTcUploadData.setSequenceID(System.currentTimeMillis() + "");
            mTcUploadData.setBodyImpedance(mZuKang);
            WHttpUtil.uploadWeightTcDataNew(mActivity, mHandler, mTcUploadData);
        } else {
            ((NewWeightMeasureActivity) mActivity).closeLoading();
            ((NewWeightMeasureActivity) mActivity).closeCallback();
        }
    }

    /**
     * The drawable is cast to AnimationDrawable, so the layout image must hold one. A null
     * drawable or a stopped animation is left alone.
     */
    private void stopImgLoadingAnim() {
        AnimationDrawable animationDrawable = (AnimationDrawable) mImgLoadingAnim.getDrawable();
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the scan when the view goes away keeps the SDK from delivering frames for a
        // view that no longer exists.
        stopScan();
    }

    @Override
    public void onDestroy() {
        LogUtils.d("onDestroy");
        isCanClose = false;
        deviceSerial = null;
        stopImgLoadingAnim();
        // Removes the 20-second timer and any queued frame or upload messages, so none run after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        // The next page of the screen sets its own callback on the shared manager before this
        // page is destroyed, so the callback is cleared only when the screen closes.
        if (mWDKBTManager != null && mActivity.isFinishing()) {
            mWDKBTManager.setBTUserCallback(null);
        }
        super.onDestroy();
    }

    /**
     * Reached when the scan times out before any frame arrived. It marks the activity as errored
     * and lets it choose the scan mode again.
     */
    private void scanTimeout() {
        stopScan();
        ((NewWeightMeasureActivity) mActivity).isError = true;
        ((NewWeightMeasureActivity) mActivity).scanModel();
    }

    private void stopScan() {
        if (mWDKBTManager != null) {
            mWDKBTManager.stopScan();     // 停止扫描
        }
    }

    /**
     * Handles each accepted frame. Weight is shown continuously, and the measurement settles only
     * when the flag is "a". In that case, zero impedance with an out-of-range weight fails with
     * weight only, positive impedance goes to full analysis, and zero impedance with a weight from
     * 20 to 200 kg keeps waiting for the timer or a later frame.
     */
    private void updateWeightUI(String deviceName, String numWeight, float numZuKangL, int numACorDc, String unit) {
        // Once a result is decided, further frames change nothing.
        if (isCanClose) {
            return;
        }
        // Layout switch, sound and timer happen only on the first accepted frame after retry.
        if (isFirst) {
            isFirst = false;
            ((NewWeightMeasureActivity) mActivity).soundPlayer.play(2);
            //切换布局
            ll_scan_page.setVisibility(View.GONE);
            rl_analyze_error.setVisibility(View.GONE);
            mLayoutMeasureResult.setVisibility(View.GONE);
            mLayoutMeasure.setVisibility(View.VISIBLE);
            mLayoutDataAnalyse.setVisibility(View.VISIBLE);
            AnimationDrawable loadingAnim = (AnimationDrawable) mImgLoadingAnim.getDrawable();
            if (loadingAnim != null && !loadingAnim.isRunning()) {
                loadingAnim.start();
                // The 20-second timeout is armed only when the animation was actually started, so
                // a missing or already running animation leaves no timer.
                mHandler.postDelayed(mRunnableTimer, 20 * 1000);
            }
        }
        weightKg = Float.valueOf(numWeight);
        weightKg = BigDecimalUtil.round(weightKg, 1, 1);
        mTvMeasureValue.setVisibility(View.VISIBLE);
        // Above 200 kg the value shows as overload and no clothing adjustment is computed, so
        // realityWeight is the scale weight.
        if (weightKg > 200) {
            tv_unit_hint.setVisibility(View.GONE);
            mTvMeasureValue.setText("超载");
            realityWeight = weightKg;
        } else {
            tv_unit_hint.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(paramNum) && !"0".equals(paramNum)) {
                reduce_weight_tip.setVisibility(View.VISIBLE);
                scale_weight_num.setVisibility(View.VISIBLE);
            } else {
                paramNum = "0";
                scale_weight_num.setVisibility(View.GONE);
                reduce_weight_tip.setVisibility(View.GONE);
            }
            float unit2 = DataParseUtil.StringToFloat(paramNum);
            float round = BigDecimalUtil.round(unit2, 1, 1);
            // For example, 65.4 kg on the scale with a clothing weight of "1.5" gives 63.9 kg
            // shown as the main value, while 65.4 is shown as the scale reading.
            realityWeight = weightKg - round;
            realityWeight = BigDecimalUtil.round(realityWeight, 1, 1);
            String weightShow = String.valueOf(weightKg);
            String realityWeightShow = String.valueOf(realityWeight);
            // Negative values, possible when the clothing weight exceeds the reading, are shown as
            // "0.00" rather than a minus figure.
            if (weightKg < 0) {
                weightShow = "0.00";
            }
            if (realityWeight < 0) {
                realityWeightShow = "0.00";
            }
            String format = String.format(mActivity.getResources().getString(R.string.scale_num), weightShow);
            scale_weight_num.setText(format);
            mTvMeasureValue.setText(realityWeightShow);
        }
        // deviceName already carries the last two MAC octets added in onBroadcastData.
        mTvHint_1.setText(String.format(getResources().getString(R.string.already_connect_to_simple), deviceName));
        // Frames whose flag is not "a" only update the display.
        if ("a".equalsIgnoreCase(unit)) {
            if (numZuKangL == 0) {
                // Weight under 20 kg or over 200 kg with no impedance ends as a failure, but the
                // weight is still recorded through analysedWeight so it can be saved.
                if (weightKg < 20 || weightKg > 200) {
                    //提示测量失败
                    ((NewWeightMeasureActivity) mActivity).soundPlayer.play(4);
                    isCanClose = true;
                    stopImgLoadingAnim();
                    mHandler.removeCallbacks(mRunnableTimer);
                    rl_analyze_error.setVisibility(View.VISIBLE);
                    mLayoutMeasureResult.setVisibility(View.GONE);
                    mLayoutDataAnalyse.setVisibility(View.GONE);
                    analysedWeight(weightKg, realityWeight);
                    stopScan();
                }
            } else if (numZuKangL > 0) {
                isCanClose = true;
                mHandler.removeCallbacks(mRunnableTimer);
                stopImgLoadingAnim();
                analysedData(weightKg, realityWeight, numZuKangL, numACorDc);
                stopScan();
            }
        }
    }

    /**
     * Computes body composition from impedance using the net weight, the profile height and age,
     * and the mapped sex. A height under 50 ends with the height message. An impedance outside 50
     * to 700, or a fat result outside 4 to 75, ends with a weight-only record. Otherwise it shows
     * fat, muscle and water and fills mWeightDataNew and mTcData for upload.
     */
    private void analysedData(float origWeight, float numWeight, float numZuKangL, int numACorDc) {
        int tHeight = mHeight;
        int tAge = mAge;
        int tSex = mSexNum;
        float tWeight = BigDecimalUtil.round(numWeight, 1, 1);
        float ver = CouStru.CountGetVersion();//获取SDK版本号
        // Heights below 50 end here without writing new upload records.
        if (tHeight < 50) {
            ((NewWeightMeasureActivity) mActivity).soundPlayer.play(7);
            rl_analyze_error.setVisibility(View.VISIBLE);
            measure_fail_content.setText(mActivity.getResources().getString(R.string.weight_height_fail));
            mLayoutMeasureResult.setVisibility(View.GONE);
            mLayoutDataAnalyse.setVisibility(View.GONE);
            stopScan();
            return;
        }

        // The fat figure is computed first because the range check below depends on it.
        float fat = CouStru.CountGetFat3(numZuKangL, tWeight, tHeight, tAge, tSex, numACorDc);//体脂率

        mlog.info(TAG + " SDK版本号：" + ver + "， 阻抗：" + numZuKangL + ", 体脂率：" + fat + ", 体重：" + tWeight);

        if (numZuKangL < 50 || numZuKangL > 700 || fat < 4 || fat > 75) {
            ((NewWeightMeasureActivity) mActivity).soundPlayer.play(7);
            rl_analyze_error.setVisibility(View.VISIBLE);
            mLayoutMeasureResult.setVisibility(View.GONE);
            mLayoutDataAnalyse.setVisibility(View.GONE);
            stopScan();
            try {
                // The displayed text may be "超载", which fails to parse; the exception is caught
                // and realityWeight is stored instead.
                analysedWeight(weightKg, Float.parseFloat(mTvMeasureValue.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                analysedWeight(weightKg, realityWeight);
            }
            return;
        }
        rl_analyze_error.setVisibility(View.GONE);
        mLayoutMeasureResult.setVisibility(View.VISIBLE);
        mLayoutDataAnalyse.setVisibility(View.GONE);
        ((NewWeightMeasureActivity) mActivity).soundPlayer.play(3);


        // Reads the saved activity label for this user and maps its position in
        // weight_fat_activity_label to level 1 to 5. For example, a saved value equal to the third
        // label gives 3. A missing value defaults to "请选择"; it and any unmatched value give 1. The
        // level feeds only AMR and body age.
        String values = PreferenceHelper.get(mActivity, "health.sp",
                LoginInfoSp.getInstance(mActivity).getUserId() + "_weightFatActivity", "请选择");
        String[] datas = getResources().getStringArray(R.array.weight_fat_activity_label);
        int level = 1;
        if (TextUtils.equals(values, datas[0])) {
            level = 1;
        } else if (TextUtils.equals(values, datas[1])) {
            level = 2;
        } else if (TextUtils.equals(values, datas[2])) {
            level = 3;
        } else if (TextUtils.equals(values, datas[3])) {
            level = 4;
        } else if (TextUtils.equals(values, datas[4])) {
            level = 5;
        } else {
            level = 1;
        }

        // Every figure except BMI uses the same impedance, weight, height, age, sex and AC/DC
        // inputs, so they stay consistent with the fat value checked above.
        float fat2 = fat;//体脂肪
        float Moisture2 = CouStru.CountGetMoisture3(numZuKangL, tWeight, tHeight, tAge, tSex, numACorDc);//体水分
        float Muscle2 = CouStru.CountGetMuscle3(numZuKangL, tWeight, tHeight, tAge, tSex, numACorDc);//体肌肉
        float MuscleMass2 = CouStru.CountGetMuscleMass3(numZuKangL, tWeight, tHeight, tAge, tSex, numACorDc);//体肌肉量
        float SkeletalMuscle2 = CouStru.CountGetSkeletalMuscle3(numZuKangL, tWeight, tHeight, tAge, tSex, numACorDc);//体骨骼肌
        float BoneMass2 = CouStru.CountGetBoneMass3(numZuKangL, tWeight, tHeight, tAge, tSex, numACorDc);//体骨重量
        float BMR2 = CouStru.CountGetBMR3(numZuKangL, tWeight, tHeight, tAge, tSex, numACorDc);//基础代谢率
        float AMR2 = CouStru.CountGetAMR3(numZuKangL, tWeight, tHeight, tAge, tSex, level, numACorDc);//活动代谢
        float SubFat2 = CouStru.CountGetSubFat3(numZuKangL, tWeight, tHeight, tAge, tSex, numACorDc);//皮下脂肪
        float BodyAge2 = CouStru.CountGetBodyAge3(numZuKangL, tWeight, tHeight, tAge, tSex, level, numACorDc);//身体年龄
        float Protein2 = CouStru.CountGetProtein3(numZuKangL, tWeight, tHeight, tAge, tSex, numACorDc);//蛋白率
        float BodyScore2 = CouStru.CountGetBodyScore3(numZuKangL, tWeight, tHeight, tAge, tSex, numACorDc);//健康评分
        int nAge = tAge;
        float BodyType2 = CouStru.CountGetBodyType3(numZuKangL, tWeight, tHeight, tAge, tSex, numACorDc);//体型判断
        float Bmi = CouStru.CountGetbmi(tWeight, tHeight);

        Log.d("bodyfat_debug", "fat2脂肪 = " + fat2 + "Moisture2水分 = " + Moisture2 + ", Muscle2肌肉 = " + Muscle2 + ", MuscleMass2肌肉量 = " + MuscleMass2 + ", SkeletalMuscle2骨骼肌 = " + SkeletalMuscle2
                + ", BoneMass2骨骼重量 = " + BoneMass2 + ", BMR2基础代谢率 = " + BMR2 + ", AMR2活动代谢 = " + AMR2 + ", SubFat2皮下脂肪 = " + SubFat2
                + ", BodyAge2身体年龄 = " + BodyAge2 + ", Protein2蛋白率 = " + Protein2 + ", BodyScore2健康评分 = " + BodyScore2 + ", BodyType2体型判断 = " + BodyType2
                + ", Bmi = " + Bmi);

        // All figures are rounded through BigDecimalUtil before display and storage; the raw
        // values appear only in the debug log above.
        fat2 = BigDecimalUtil.round(fat2, 1, 1);
        Moisture2 = BigDecimalUtil.round(Moisture2, 1, 1);
        Muscle2 = BigDecimalUtil.round(Muscle2, 1, 1);
        MuscleMass2 = BigDecimalUtil.round(MuscleMass2, 1, 1);
        SkeletalMuscle2 = BigDecimalUtil.round(SkeletalMuscle2, 1, 1);
        BoneMass2 = BigDecimalUtil.round(BoneMass2, 1, 1);
        BMR2 = BigDecimalUtil.round(BMR2, 1, 1);
        AMR2 = BigDecimalUtil.round(AMR2, 1, 1);
        SubFat2 = BigDecimalUtil.round(SubFat2, 1, 1);
        BodyAge2 = BigDecimalUtil.round(BodyAge2, 1, 1);
        Protein2 = BigDecimalUtil.round(Protein2, 1, 1);
        BodyScore2 = BigDecimalUtil.round(BodyScore2, 1, 1);
        BodyType2 = BigDecimalUtil.round(BodyType2, 1, 1);

        Log.d("bodyfat_debug", "fat2脂肪 = " + fat2 + "Moisture2水分 = " + Moisture2 + ", Muscle2肌肉 = " + Muscle2 + ", MuscleMass2肌肉量 = " + MuscleMass2 + ", SkeletalMuscle2骨骼肌 = " + SkeletalMuscle2
                + ", BoneMass2骨骼重量 = " + BoneMass2 + ", BMR2基础代谢率 = " + BMR2 + ", AMR2活动代谢 = " + AMR2 + ", SubFat2皮下脂肪 = " + SubFat2
                + ", BodyAge2身体年龄 = " + BodyAge2 + ", Protein2蛋白率 = " + Protein2 + ", BodyScore2健康评分 = " + BodyScore2 + ", BodyType2体型判断 = " + BodyType2
                + ", Bmi = " + BigDecimalUtil.round(Bmi, 1, 1));

        // Each shown value gets one decimal and a percent sign, for example 23.46 becomes "23.5%".
        mTvFatPercent.setText(String.format("%.1f%%", fat2));
        mTvMusclePercent.setText(String.format("%.1f%%", Muscle2));
        mTvWaterPercent.setText(String.format("%.1f%%", Moisture2));

        // This text time goes into the weight record, while mTcData stores seconds since the epoch
        // below.
        String recordTime = WDKTool.formatDate("yyyyMMdd HH:mm:ss", System.currentTimeMillis());
        mWeightDataNew.setRecordtime(recordTime);
        mWeightDataNew.setWeight(String.valueOf(tWeight));
        mWeightDataNew.setOrigWeight(String.valueOf(origWeight));
        //先将之前的清空  再填充最新的
        mUploadData.getListWeightData().clear();
        mUploadData.getListWeightData().add(mWeightDataNew);
        mlog.info(TAG + "mWDevice = " + JsonUtil.GsonString(mWDevice));
        mlog.info(TAG + "mUploadData = " + JsonUtil.GsonString(mUploadData));

        // Seconds since the epoch cast to int.
        mTcData.setRecordTime((int) (System.currentTimeMillis() / 1000));
        mTcData.setUserid(LoginInfoSp.getInstance(mActivity).getUserId());
        mTcData.setRealName(LoginInfoSp.getInstance(mActivity).getRealName());
        mTcData.setNickName(LoginInfoSp.getInstance(mActivity).getNickName());
        // Maps mSexNum back to the stored sex code: 0 becomes "2", 1 becomes "1".
        if (mSexNum == 0) {
            mTcData.setSex(String.valueOf(2));
        } else {
            mTcData.setSex(String.valueOf(1));
        }

        mTcData.setHeight(tHeight);
        mTcData.setWeight(tWeight);
        mTcData.setOrigWeight(origWeight);
        mTcData.setAge(nAge);

        mTcData.setPyAge((int) BodyAge2);
        mTcData.setHealthEvaluation((int) BodyScore2);//健康评价
        mTcData.setFatPercent(fat2); //脂肪百分比
        mTcData.setMineralPercent(BoneMass2);  //矿物质
        mTcData.setProteinPercent(Protein2); // 蛋白质
        mTcData.setWaterPercent(Moisture2); //体水分
        mTcData.setMusclePercent(Muscle2);   //体肌肉
        mTcData.setSmmPercent(SkeletalMuscle2); //骨骼肌
        mTcData.setFatUnderPercent(SubFat2);  //皮下脂肪率
        //bmi默认为0   后续设置
        mTcData.setBmi(0);
        mTcData.setBmr(BMR2);    //基础代谢率
        mTcData.setAmi(AMR2);   //活动代谢
        mTcData.setBodyImpedance(mZuKang);    //阻抗

        mTcData.setBodyAnalysis((int) BodyType2);

        // BMI is weight divided by height in metres squared, cut to one decimal. For example, 65.4
        // kg and 170 cm give 65.4 / 2.89 = 22.63, stored as 22.6.
        if (tHeight > 0) {
            //体质指数BMI
            BigDecimal weightBigDecimal = new BigDecimal(tWeight);
            BigDecimal heightBigDecimal = new BigDecimal(tHeight).multiply(new BigDecimal("0.01"));
            float bmi = weightBigDecimal.divide(heightBigDecimal.multiply(heightBigDecimal), 1, BigDecimal.ROUND_DOWN).floatValue();
            mTcData.setBmi(bmi);
        }
        //加入到上传对象中
        mTcUploadData.getTcData().clear();
        // Leaves exactly one record in the upload list, the one saveAndLook will send.
        mTcUploadData.getTcData().add(mTcData);
    }

    /**
     * Builds a weight-only record when no body composition can be computed. numWeight is the net
     * weight and origWeight the scale reading. Each composition field, BMI included, is set to -1,
     * and the last frame's impedance text is kept.
     */
    private void analysedWeight(float origWeight, float numWeight) {
        int tHeight = mHeight;
        int tAge = mAge;
        float tWeight = BigDecimalUtil.round(origWeight, 1, 1);

        String recordTime = WDKTool.formatDate("yyyyMMdd HH:mm:ss", System.currentTimeMillis());
        mWeightDataNew.setRecordtime(recordTime);
        mWeightDataNew.setWeight(String.valueOf(numWeight));
        mWeightDataNew.setOrigWeight(String.valueOf(tWeight));
        //先将之前的清空  再填充最新的
        mUploadData.getListWeightData().clear();
        mUploadData.getListWeightData().add(mWeightDataNew);
        mlog.info(TAG + "mWDevice = " + JsonUtil.GsonString(mWDevice));
        mlog.info(TAG + "mUploadData = " + JsonUtil.GsonString(mUploadData));

        mTcData.setRecordTime((int) (System.currentTimeMillis() / 1000));
        mTcData.setUserid(LoginInfoSp.getInstance(mActivity).getUserId());
        mTcData.setRealName(LoginInfoSp.getInstance(mActivity).getRealName());
        mTcData.setNickName(LoginInfoSp.getInstance(mActivity).getNickName());
        if (mSexNum == 0) {
            mTcData.setSex(String.valueOf(2));
        } else {
            mTcData.setSex(String.valueOf(1));
        }

        mTcData.setHeight(tHeight);
        mTcData.setWeight(numWeight);
        mTcData.setOrigWeight(tWeight);
        mTcData.setAge(tAge);

        // 无阻抗数据，体成分各项置为-1
        mTcData.setPyAge(-1);
        mTcData.setHealthEvaluation(-1);
        mTcData.setFatPercent(-1f); //脂肪百分比
        mTcData.setMineralPercent(-1f);  //矿物质
        mTcData.setProteinPercent(-1f); // 蛋白质
        mTcData.setWaterPercent(-1f); //体水分
        mTcData.setMusclePercent(-1f);   //体肌肉
        mTcData.setSmmPercent(-1f); //骨骼肌
        mTcData.setFatUnderPercent(-1f);  //皮下脂肪率
        mTcData.setBmi(-1f);
        mTcData.setBmr(-1f);    //基础代谢率
        mTcData.setAmi(-1f);   //活动代谢
        mTcData.setBodyAnalysis(-1);
        mTcData.setBodyImpedance(mZuKang);    //阻抗

        //加入到上传对象中
        mTcUploadData.getTcData().clear();
        mTcUploadData.getTcData().add(mTcData);

    }

    /**
     * Fires 20 seconds after the first frame if no result was decided. It shows the failure layout
     * and records weight only.
     */
    private Runnable mRunnableTimer = new Runnable() {
        @Override
        public void run() {
            ((NewWeightMeasureActivity) mActivity).soundPlayer.play(7);
            isCanClose = true;
            stopImgLoadingAnim();
            rl_analyze_error.setVisibility(View.VISIBLE);
            mLayoutMeasureResult.setVisibility(View.GONE);
            mLayoutDataAnalyse.setVisibility(View.GONE);
            try {
                // As in analysedData, the shown text may be "超载", so realityWeight is the
                // fallback.
                analysedWeight(weightKg, Float.parseFloat(mTvMeasureValue.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                analysedWeight(weightKg, realityWeight);
            }
            stopScan();
        }
    };

    /**
     * SDK callbacks arrive here; UI updates are routed through mHandler.
     */
    private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
        @Override
        public void onScanTimeout() {
            // With no frame yet, a timeout is a connection failure. After frames have arrived,
            // scanning is restarted so the measurement can continue.
            if (isFirst) {
                mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
            } else {
                mHandler.obtainMessage(MSG_DISCONNECT).sendToTarget();
                mWDKBTManager.startScan(WDKEnumManger.DeviceType.WEIGHT); // 重启扫描
            }
        }

        @Override
        public void onBroadcastData(String deviceName, String deviceAddress, byte[] bRec) {
            // Strips every "P" or "p" from the advertised name and adds a space, so the name can
            // be followed by MAC digits.
            deviceName = TextUtils.isEmpty(deviceName) ? deviceName : deviceName.replace("P", "").replace("p", "");
            deviceName = deviceName + " ";
            // For a six-part MAC such as "AA:BB:CC:DD:EE:FF", the last two octets are appended
            // without a colon, giving "Name EEFF".
            if (!TextUtils.isEmpty(deviceAddress)) {
                String[] deviceMacAddresses = deviceAddress.split(":");
                if (deviceMacAddresses != null && deviceMacAddresses.length == 6) {
                    deviceName = deviceName + deviceMacAddresses[4];
                    deviceName = deviceName + deviceMacAddresses[5];
                }
            }
            // Frames shorter than 17 bytes are ignored, since indexes up to 14 are read below.
            if (bRec != null && bRec.length >= 17) {
                int[] bRecInt = WDKTool.byte2Int(bRec);
                int isACorDc;
                // Bytes 1 and 2 pick the model constant and the AC/DC value passed to CouStru. The
                // first pattern gives 0; every other frame gives 1, including frames matching
                // neither pattern, which leave the model unchanged.
                if (bRec[1] == 0x03 && bRec[2] == 0x26) {
                    setDeviceModelAndSerial(WDKDataManager.MODEL_WEIGHT_BW326P);
                    isACorDc = 0;
                } else {
                    if (bRec[1] == 0x03 && bRec[2] == 0x13) {
                        setDeviceModelAndSerial(WDKDataManager.MODEL_WEIGHT_BW326);
                    }
                    isACorDc = 1;
                }
                // The serial is taken once per measurement and cleared again by retry.
                if (TextUtils.isEmpty(deviceSerial)) {
                    deviceSerial = WDKTool.getWeightDeviceSerial(bRecInt);
                }

                int division = 0;
                // Read only for logging.
                division = bRecInt[9];

                // The raw value is scaled by 0.01 and cut to one decimal. For example, raw 6543
                // becomes 65.43, shown as 65.4.
                String weight = String.valueOf(WDKTool.getIntWithRange(bRecInt, 10, 2));
                //体重
                BigDecimal bWeight = new BigDecimal(weight).multiply(new BigDecimal("0.01")).setScale(1, BigDecimal.ROUND_DOWN);
                // Byte 12 is the high byte and byte 13 the low byte. For example, 0x01 and 0xF4
                // give 500.
                float numZuKang = (bRecInt[12] << 8) | bRecInt[13];   //阻抗
                mZuKang = String.valueOf(numZuKang);
                // Byte 14 is split into two hex digits. For example, 0xA3 gives "a3", with flag
                // 'a' and unit digit '3'. Only the flag is passed on.
                String num = String.format("%02x", bRecInt[14]);
                char flag = num.charAt(0);
                char c = num.charAt(1);
                mlog.info("division = " + division + ", bWeight = " + bWeight +
                        ", zukang=" + numZuKang + ", flag = " + flag
                        + ", isACorDc = " + isACorDc + ", unit = " + c);
                // 过滤异常的重量值
                if (Long.parseLong(weight) < 65535) {
                    // Each frame gets its own array, so a message still queued keeps its own
                    // values.
                    object = new Object[5];
                    // Raw weights of 65535 or more are dropped before reaching the UI.
                    object[0] = deviceName;
                    object[1] = bWeight.toString();
                    object[2] = numZuKang;
                    object[3] = isACorDc;
                    object[4] = String.valueOf(flag);
                    // arg1 and arg2 carry the flag's char code, but the handler reads only obj.
                    mHandler.obtainMessage(MSG_BROADCAST_DATA, flag, flag, object).sendToTarget();
                }
            }
        }
    };


    /**
     * Copies the current deviceSerial together with the model into mWDevice.
     */
    private void setDeviceModelAndSerial(String deviceModel) {
        mWDevice.setDeviceModel(deviceModel);
        mWDevice.setDeviceSerial(deviceSerial);
    }


}
