/*
 * Runs a body-composition measurement against a BleFatSuperScale2 scale, from the Bluetooth scan
 * to the result upload. After the user confirms their profile, toMeasure reads sex, age, height
 * and weight, and retry starts a 10-second scan that connects to the first matching scale. Once
 * connected, the fragment replaces the scale's user slot with the profile and receives weight
 * readings. A stable or long-held reading is range-checked and analysed into fat, muscle and water
 * figures, which are packed into upload objects. Saving sends them over HTTP and handles the reply
 * in mHandler; on failure the weight is stored locally instead. A set of boolean flags shared by
 * the callbacks keeps each step to one run per attempt, and closeBroadcast tears down the scan and
 * scale link.
 */
package com.lorrero.dascom.module_health.fragment.graphfragment;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solbevio.bias.v331.CSBiasAPI;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.BitmapUtil;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.lib_base.widget.SimplePromptDialog;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.WeightInfo;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.TcfData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcfUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcfUploadDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightDataNew;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightUploadDataNew;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.utils.WeightUtil;
import com.lorrero.dascom.module_health.ble_upload.weight.WeightDevice;
import com.lorrero.dascom.module_health.temp4graph.BodyCompositionActivity;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;

import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

import drarebex.blelib.device.SSFatBean;
import drarebex.blelib.device.scale.ScaleManager;
import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.model.WeightBean;
import drarebex.blelib.scan.BleScan;
import drarebex.blelib.scan.SSBleScanCallback;

/**
 * Extends ComInfoConfirmFragment, whose profile layout and text fields (mLayoutInfoConfirm,
 * mTvSexValue and others) this class reads and hides before measuring.
 */
@Deprecated
public class ComMeasureFragment extends ComInfoConfirmFragment {
    private static final String TAG = ComMeasureFragment.class.getSimpleName() + " ";
    private static final Logger mlog = Logger.getLogger(ComMeasureFragment.class);
    private ImageView mImgLoadingAnim;//数据加载动画
    private LinearLayout mLayoutMeasure;//测量页
    private GifImageView mGifImageView;
    private TextView mTvMeasureValue;//测量数
    private LinearLayout mLayoutHint;//提示语
    private TextView mTvHint_1, mTvHint_2, mTvHint_3;
    private RelativeLayout mLayoutRetry;//重试
    private TextView mTvRetryPrompt;//重试提示
    private TextView mTvRetry;
    private RelativeLayout mLayoutMeasureResult;//测量结果
    private TextView mTvFatPercent;
    private TextView mTvMusclePercent;
    private TextView mTvWaterPercent;
    private TextView mTvSaveAndLook;
    private TextView mTvAbandon;
    private RelativeLayout mLayoutDataAnalyse;//数据分析
    /**
     * Set before the scan is stopped on purpose, so the scan callbacks return early and only one
     * path (connect, timeout or failure) acts per attempt; retry clears it.
     */
    private boolean isScanStop;
    private boolean isCanClose;//为true时不再更新体重UI
    private boolean isDestroyView;//页面被销毁标志

    /**
     * Built by reflection in retry for each attempt; closeBroadcast and onDestroy stop it.
     */
    private BleScan mBleScan;
    private final String CW618 = "CW618";
    /**
     * The scale user slot that is deleted and then re-added with the current profile once
     * connected.
     */
    private final String DEFAULT_USER = "0001";
    private BleDevice.DeviceType mDeviceType;
    private String mRemoteName;
    private String mDeviceAddress;
    /**
     * Filled by initData from the profile fields and passed both to the scale's addUser and to the
     * fat analysis in continueUpdateWeightUI.
     */
    private int mSexNum;
    private int mAge;
    private int mHeight;
    private final int DEFAULT_ACTIVITY = 0;
    private final int DEFAULT_UNIT = 0;
    /**
     * Whole kilograms from the saved login weight, passed to addUser; stays 0 until a parsable
     * weight is read.
     */
    private int mWeight = 0;
    /**
     * One-shot guards: hasConnected stops repeated connect states from deleting the user again,
     * and hasDelete and hasAdd do the same for the user-slot replies; retry and onDestroy reset
     * all three.
     */
    private boolean hasConnected = false;
    private boolean hasDelete = false;
    private boolean hasAdd = false;
    /**
     * Latest reading kept for mUpdateUIRunnable, which processes it if no stable reading comes
     * within 15 seconds.
     */
    private WeightBean mWeightBean;

    /**
     * Reused across measurements: analysedData overwrites their fields and lists, saveAndLook
     * uploads mTcfUploadData, and handleWhenUploadFail reads mUploadData and mWDevice.
     */
    private WeightDataNew mWeightDataNew = new WeightDataNew();
    private WeightUploadDataNew mUploadData = new WeightUploadDataNew();
    private WeightDevice mWDevice = new WeightDevice();
    private TcfData mTcfData = new TcfData();
    private TcfUploadData mTcfUploadData = new TcfUploadData();

    /**
     * Scan events from BleScan; every path that ends the scan sets isScanStop first, so later
     * events from the same scan are ignored.
     */
    private SSBleScanCallback mSSBleScanCallback = new SSBleScanCallback() {
        // Plays sound 1 on the UI thread when scanning is about to start; like the other sound
        // calls, it casts mActivity to BodyCompositionActivity.
        @Override
        public void onScanStartPrepare() {
            super.onScanStartPrepare();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((BodyCompositionActivity) (mActivity)).soundPlay.play(1);
                }
            });
        }

        // Accepts only the first BleFatSuperScale2 result; its address and name are kept for
        // labels and the device serial, scanning stops and ScaleManager connects to it.
        @Override
        public void onScanResult(BleDevice dev) {
            if (isScanStop) {
                return;
            }
            String deviceName = dev.getDeviceName();
            String remoteName = null;
            String address = null;
            BluetoothDevice bluetoothDevice = dev.getBluetoothDevice();
            if (bluetoothDevice != null) {
                remoteName = bluetoothDevice.getName();
                address = bluetoothDevice.getAddress();
            }
            BleDevice.DeviceType deviceType = dev.getDeviceType();
            String manuData = "";
            if (dev.getManuData() != null) {
                manuData = Arrays.toString(dev.getManuData());
            }
            Log.d("chenyf", "deviceName = " + deviceName + ", remoteName = " + remoteName + ", address = " + address + ", deviceType = " + deviceType + ", manuData = " + manuData);
            if (deviceType == BleDevice.DeviceType.BleFatSuperScale2) {
                mDeviceType = deviceType;
                mDeviceAddress = address;
                mRemoteName = remoteName;
                // Checked a second time just before the flag is set, so a result arriving during
                // this branch does not stop and connect again.
                if (isScanStop) {
                    return;
                }
                isScanStop = true;
                if (mBleScan != null) {
                    mBleScan.stopScan();
                    //连接设备
                    ScaleManager.getInstance().connect(dev);
                }
            }
        }

        // Handles the scan ending on its own, for example when the 10-second limit runs out with
        // nothing found; a stop caused by onScanResult or onScanFail returns at once because those
        // set isScanStop first.
        @Override
        public void onScanStop() {
            if (isScanStop) {
                return;
            } else {
                isScanStop = true;
            }
            // Only acts while the connecting GIF is still shown; updateWeightUI clears this tag
            // and scanTimeout changes it, so a scan stopping after readings began does not show
            // the timeout page.
            if (mGifImageView.getVisibility() == View.VISIBLE) {
                Object imgTag = mGifImageView.getTag();
                if (imgTag != null) {
                    if ("icon_gif_bluetooth".equals(imgTag.toString())) {
                        Log.e("chenyf", "onScanStop()...");
                        scanTimeout();
                        stopImgLoadingAnim();
                    }
                }
            }
        }

        // A scan failure shows the same not-found page as a timeout, once per attempt.
        @Override
        public void onScanFail(int error) {
            Log.e("chenyf", "onScanFail()... error = " + error);
            if (isScanStop) {
                return;
            }
            isScanStop = true;
            scanTimeout();
        }
    };

    /**
     * Replies to the user-slot commands: status 2 follows the deleteUser sent on connect and
     * triggers a single addUser with the profile, and status 0 is only recorded once.
     */
    private BleCloudProtocolUtils.OnUserInfoStatus mOnUserInfoStatus = new BleCloudProtocolUtils.OnUserInfoStatus() {
        @Override
        public void OnListener(int status, String user) {
            if (status == 2) {
                if (!hasDelete) {
                    hasDelete = true;
                    Log.d("chenyf", "删除用户返回：user = " + user + "，status   " + status);
                    ScaleManager.getInstance().addUser(DEFAULT_USER, mSexNum, mHeight, mAge, DEFAULT_ACTIVITY, DEFAULT_UNIT, mWeight);
                }
            } else if (status == 0) {
                if (!hasAdd) {
                    hasAdd = true;
                    Log.d("chenyf", "添加用户返回：user = " + user + "，status   " + status);
                }
            }
        }
    };

    private ScaleManager.OnScaleListener mOnScaleListener = new ScaleManager.OnScaleListener() {
        // Connect state 2 is handled once per attempt: sound 2 plays and the default user slot is
        // deleted, which starts the delete-then-add chain in mOnUserInfoStatus.
        @Override
        public void onScaleState(int i) {
            Log.e("chenyf", "onScaleState()... i = " + i);
            if (i == 2) {
                if (!hasConnected) {
                    hasConnected = true;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BodyCompositionActivity) (mActivity)).soundPlay.play(2);
                        }
                    });
                    ScaleManager.getInstance().deleteUser(DEFAULT_USER);
                }
            }
        }

        // Passes readings to updateWeightUI only when the connected device is a BleFatSuperScale2
        // and an address was recorded; null readings are dropped.
        @Override
        public void onWeighting(WeightBean weightBean, Object obj) {
            if (weightBean == null) {
                return;
            }
            if (mDeviceType == BleDevice.DeviceType.BleFatSuperScale2) {
                final String address = mDeviceAddress;
                if (!TextUtils.isEmpty(mDeviceAddress)) {
                    if (mDeviceAddress.equals(address)) {
                        int unit = weightBean.getUnit();
                        int division = weightBean.getDivision();
                        int zuKang = weightBean.getZuKang();
                        // The raw weight is divided by 10 before use, and the log rounds it down
                        // to one decimal.
                        float weightKG = weightBean.getWeightKG() / 10;
                        boolean stable = weightBean.isStable();
                        WeightBean.WeightDataType dataType = weightBean.getDataType();
                        Log.d("chenyf", "unit = " + unit + ", division = " + division + ", zuKang = " + zuKang +
                                ", weightKG = " + BigDecimalUtil.round(weightKG, 1, BigDecimal.ROUND_DOWN) + ", isStable = " + stable + ", address = " + address + ", dataType = " + dataType);
                        updateWeightUI(weightBean);
                    }
                }
            }
        }

        @Override
        public void onCommandReply(ScaleManager.CommandType commandType, String s) {

        }
    };

    /**
     * Fallback for scales that never report a stable reading: updateWeightUI reschedules this 15
     * seconds after each reading, so it runs on the last reading once readings stop.
     */
    private Runnable mUpdateUIRunnable = new Runnable() {
        @Override
        public void run() {
            if (mWeightBean != null) {
                continueUpdateWeightUI(mWeightBean);
            }
        }
    };

    /**
     * Fires 10 seconds after analysis starts if no usable fat result cancels it; it blocks further
     * weight updates, shows the analysis-failed retry prompt and closes the scale link.
     */
    private Runnable mRunnableTimer = new Runnable() {
        @Override
        public void run() {
            ((BodyCompositionActivity) (mActivity)).soundPlay.play(7);
            isCanClose = true;
            stopImgLoadingAnim();
            //不显示数据分析页，提示出错
            mLayoutRetry.setVisibility(View.VISIBLE);
            mTvRetryPrompt.setVisibility(View.VISIBLE);
            mTvRetryPrompt.setText(getResources().getString(R.string.analyze_fail));
            mLayoutMeasureResult.setVisibility(View.GONE);
            mLayoutDataAnalyse.setVisibility(View.GONE);
            closeBroadcast();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        return view;
    }

    /**
     * Binds the measure, retry, result and analysing views; the GIF tag set here is what
     * onScanStop checks to tell whether the connecting state is still on screen.
     */
    private void initViews(View view) {
        mLayoutMeasure = view.findViewById(R.id.layout_composition_measure);
        mGifImageView = view.findViewById(R.id.iv_gif_bluetooth);
        mGifImageView.setTag("icon_gif_bluetooth");
        mTvMeasureValue = view.findViewById(R.id.tv_measure_value);
        mLayoutHint = view.findViewById(R.id.layout_hint);
        mTvHint_1 = view.findViewById(R.id.tv_hint_1);
        mTvHint_2 = view.findViewById(R.id.tv_hint_2);
        mTvHint_3 = view.findViewById(R.id.tv_hint_3);
        mLayoutRetry = view.findViewById(R.id.rl_retry);
        mTvRetryPrompt = view.findViewById(R.id.tv_retry_prompt);
        mTvRetry = view.findViewById(R.id.tv_retry);
        mTvRetry.setOnClickListener(this);
        //测量结果
        mLayoutMeasureResult = view.findViewById(R.id.rl_measure_result);
        mTvFatPercent = view.findViewById(R.id.tv_fat_percent);
        mTvMusclePercent = view.findViewById(R.id.tv_muscle_percent);
        mTvWaterPercent = view.findViewById(R.id.tv_water_percent);
        mTvSaveAndLook = view.findViewById(R.id.tv_save_and_look);
        mTvAbandon = view.findViewById(R.id.tv_abandon);
        mTvSaveAndLook.setOnClickListener(this);
        mTvAbandon.setOnClickListener(this);
        //废弃页面加下划线
        mTvAbandon.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvAbandon.getPaint().setAntiAlias(true);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
        // 16dp square first; without them the icon would not be sized.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_delete_white);
        int drawableSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        drawable.setBounds(0, 0, drawableSize, drawableSize);
        mTvAbandon.setCompoundDrawables(drawable, null, null, null);
        //数据分析
        mLayoutDataAnalyse = view.findViewById(R.id.rl_data_analyse);
        mImgLoadingAnim = view.findViewById(R.id.iv_loading_anim);
    }

    /**
     * Routes retry to a new scan attempt, save to upload-or-return, and abandon straight back to
     * the history tab without saving.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int resid = v.getId();
        if (resid == R.id.tv_retry) {
            retry();
        } else if (resid == R.id.tv_save_and_look) {
            saveAndLook();
        } else if (resid == R.id.tv_abandon) {
            backToHistoryPage();
        }
    }

    /**
     * 到测量页面
     */
    @Override
    protected void toMeasure() {
        //未开启位置服务时提示
        if (!WDKBTUtil.isLocationEnabled(mActivity)) {
            ToastUtils.showShortToastSafe("请打开定位服务后再试");
            return;
        }
        // Measuring needs location services on for the BLE scan, so the page switches only after
        // that check; initData must run before retry, because retry's connect chain sends the
        // profile to the scale.
        mLayoutInfoConfirm.setVisibility(View.GONE);
        mLayoutMeasure.setVisibility(View.VISIBLE);
        initData();
        retry();
    }

    /**
     * Reads sex, age and height from the profile text and weight from login preferences; a value
     * that is empty or does not parse keeps the previous field value.
     */
    private void initData() {
        String sex = mTvSexValue.getText().toString();
        String age = mTvAgeValue.getText().toString();
        String height = mTvHeightValue.getText().toString();
        // Only the exact text "女" (female) maps to 0; any other text, empty included, maps to 1.
        if ("女".equals(sex)) {
            mSexNum = 0;
        } else {
            mSexNum = 1;
        }
        if (!TextUtils.isEmpty(age)) {
            try {
                mAge = Integer.parseInt(age);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(height)) {
            try {
                // Drops the last two characters as a unit suffix, so "170cm" gives 170.
                mHeight = Integer.parseInt(height.substring(0, height.length() - 2));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Like age and height, a weight that does not parse leaves the previous mWeight in place.
        // The fraction is dropped, so "65.8" becomes 65.
        String weight = LoginInfoSp.getInstance(mActivity).getWeight();
        if (!TextUtils.isEmpty(weight)) {
            try {
                mWeight = (int) (Float.parseFloat(weight));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the page to the connecting state, clears every per-attempt flag and stored device,
     * then registers the scale listeners and starts a new scan.
     */
    private void retry() {
        mGifImageView.setVisibility(View.VISIBLE);
        Bitmap gifImg = BitmapUtil.getBitmapByStream(getResources(), "icon_gif_bluetooth", "mipmap", R.mipmap.icon_gif_bluetooth, mActivity.getPackageName());
        mGifImageView.setImageResource(gifImg, true, R.mipmap.icon_gif_bluetooth);
        mGifImageView.setTag("icon_gif_bluetooth");
        mTvMeasureValue.setVisibility(View.GONE);// 隐藏体重部分，显示连接App文字
        // Preloads the weight text while it stays hidden, so an old reading is not shown when
        // updateWeightUI makes it visible.
        String defaultWeight = "0.00" + "kg";
        mTvMeasureValue.setText(defaultWeight);
        mLayoutHint.setVisibility(View.VISIBLE);
        mTvHint_1.setVisibility(View.VISIBLE);
        mTvHint_2.setVisibility(View.VISIBLE);
        mTvHint_1.setText(getResources().getString(R.string.connecting_weight_fat));
        mTvHint_2.setText(getResources().getString(R.string.com_connecting_hint_2));
        mTvHint_2.setTextSize(17);
        mTvHint_3.setVisibility(View.VISIBLE);// 脚踩秤图片的显示
        mLayoutRetry.setVisibility(View.GONE);//隐藏重试
        mLayoutMeasureResult.setVisibility(View.GONE);//测量结果隐藏
        mLayoutDataAnalyse.setVisibility(View.GONE);//数据解析隐藏

        // isDestroyView is cleared here as well, because scanTimeout skips its UI work while it is
        // set.
        isScanStop = false;
        isCanClose = false;
        isDestroyView = false;
        mDeviceType = null;
        mDeviceAddress = null;
        mRemoteName = null;
        hasConnected = false;
        hasDelete = false;
        hasAdd = false;
        stopImgLoadingAnim();

        // The scale listener and the broadcast are set up before the scan starts, so a device
        // found early still has its connection and readings handled.
        ScaleManager.init(mActivity);
        ScaleManager.getInstance().addOnScaleListener(mOnScaleListener);
        ScaleManager.getInstance().addDeviceType(BleDevice.DeviceType.BleFatSuperScale2).openBroadcast();
        BleCloudProtocolUtils.getInstance().setOnUserInfoStatus(mOnUserInfoStatus);
        try {
            // BleScan is created through getDeclaredConstructor with setAccessible, which also
            // works for a non-public constructor; if anything throws, it is only printed and no
            // scan starts, so mBleScan keeps its earlier value.
            Constructor c = BleScan.class.getDeclaredConstructor(SSBleScanCallback.class);
            c.setAccessible(true);
            mBleScan = (BleScan) c.newInstance(mSSBleScanCallback);
            // The argument is in milliseconds, so 10 * 1000 scans for 10 seconds before onScanStop
            // runs.
            mBleScan.startScan(10 * 1000);// 10秒
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存并看看
    private void saveAndLook() {
        // Shows the result page again, then uploads only when analysedData has filled the upload
        // list; without a result it just returns to history.
        mGifImageView.setVisibility(View.GONE);
        mTvMeasureValue.setVisibility(View.VISIBLE);
        mLayoutHint.setVisibility(View.VISIBLE);
        mTvHint_1.setVisibility(View.VISIBLE);
        mTvHint_2.setVisibility(View.INVISIBLE);
        mTvHint_3.setVisibility(View.GONE);
        mLayoutRetry.setVisibility(View.GONE);//隐藏重试
        mLayoutMeasureResult.setVisibility(View.VISIBLE);//测量结果显示
        mLayoutDataAnalyse.setVisibility(View.GONE);//数据解析隐藏
        if (mTcfUploadData != null && mTcfUploadData.getTcfData() != null
                && mTcfUploadData.getTcfData().size() > 0) {// 判断是否有数据，没有数据就不上传，直接返回
            // 上传体脂数据，成功后返回历史页面；失败则提示并存本地
            mTcfUploadData.setClientlanguage("china");
            mTcfUploadData.setClientvison(Config.CLIENTVERSION);
            mTcfUploadData.setCommond("TcfUploadData");
            mTcfUploadData.setDeviceType(mWDevice.getDeviceModel());
            mTcfUploadData.setDeviceserial(mWDevice.getDeviceSerial());
            mTcfUploadData.setReqservicetype(2);
            // The current time in milliseconds, as text, serves as the request sequence ID.
            mTcfUploadData.setSequenceID(System.currentTimeMillis() + "");
            mlog.info(TAG + "mTcfUploadData = " + JsonUtil.GsonString(mTcfUploadData));
            HashMap<String, Object> map = new HashMap<>();
            map.put("TcfUploadData", mTcfUploadData);
            // The task id 3115 is the same value mHandler switches on to read the reply.
            Task findplanTask = new Task(3115, map);
            new HttpApi(mActivity, mHandler, findplanTask).start();
        } else {
            backToHistoryPage();
        }
    }

    private void backToHistoryPage() {
        // Goes back after 200 ms, and only when hosted by BodyCompositionActivity: tab 0 is
        // selected and the profile layout is shown again for the next measurement.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mActivity instanceof BodyCompositionActivity) {
                    ((BodyCompositionActivity) mActivity).setTabSelect(0);
                    mLayoutInfoConfirm.setVisibility(View.VISIBLE);
                    mLayoutMeasure.setVisibility(View.GONE);
                }
            }
        }, 200);
    }

    /**
     * Receives the HttpApi reply on the thread that created the fragment; onDestroy removes its
     * pending messages and posted runnables.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Replies arriving after the fragment has left its activity are ignored, so no dialog
            // or view work runs on a detached fragment.
            if (ComMeasureFragment.this.isDetached() || !ComMeasureFragment.this.isAdded()) {
                return false;
            }
            switch (msg.what) {
                case 3115: {
                    TcfUploadDataResp ud = (TcfUploadDataResp) msg.obj;
                    // Only a trimmed result code of "0000" counts as saved: a broadcast is sent
                    // and the page returns to history; any other code or a null reply shows a
                    // dialog and stores the weight locally.
                    if (ud != null && "0000".equals(ud.getResultCode().trim())) {
                        mActivity.sendBroadcast(new Intent("action_step_distribute_keep"));
                        backToHistoryPage();
                    } else {
                        //显示校验失败
                        new SimplePromptDialog(mActivity, R.style.commonDialog_style).withPrompt("数据保存失败，请稍后重试").show();
                        //如果保存、上传失败那么存本地
                        handleWhenUploadFail();
                    }
                }
                break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Marks the view as gone so that a late scan timeout does not touch destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestroyView = true;
    }

    /**
     * Stops scanning, clears per-attempt state, closes the scale link and removes every pending
     * handler task, including the 15-second and 10-second timers, before the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        try {
            // Any exception from stopping the scan is printed only, so the cleanup below still
            // runs.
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
        closeBroadcast();
        stopImgLoadingAnim();
        mHandler.removeCallbacksAndMessages(null);
        BleCloudProtocolUtils.getInstance().RemoveAllOnUserInfoStatus();
        super.onDestroy();
    }

    /**
     * Shows the device-not-found page with a retry button and closes the scale link.
     */
    private void scanTimeout() {
        // Returns when the fragment is detached or its view destroyed, since the views below would
        // not be usable.
        if (isDetached() || isDestroyView) {
            return;
        }
        // Posted to the UI thread because the scan callbacks that call this may arrive on another
        // thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BodyCompositionActivity) (mActivity)).soundPlay.play(5);
                mGifImageView.setVisibility(View.VISIBLE);
                Bitmap gifImgError = BitmapUtil.getBitmapByStream(getResources(), "icon_bluetooth_error", "mipmap", R.mipmap.icon_bluetooth_error, mActivity.getPackageName());
                mGifImageView.setImageResource(gifImgError, false, R.mipmap.icon_bluetooth_error);
                // The changed tag makes later onScanStop calls skip this page, so it is not built
                // twice.
                mGifImageView.setTag("icon_bluetooth_error");
                mTvMeasureValue.setVisibility(View.GONE);
                mLayoutHint.setVisibility(View.VISIBLE);
                mTvHint_1.setVisibility(View.VISIBLE);
                mTvHint_2.setVisibility(View.VISIBLE);
                mTvHint_1.setText(getResources().getString(R.string.open_device_not_find_device));
                mTvHint_2.setText(getResources().getString(R.string.keep_device_not_connect_other_phone));
                mTvHint_2.setTextSize(14);
                mTvHint_3.setVisibility(View.GONE);
                mLayoutRetry.setVisibility(View.VISIBLE);//显示重试按钮
                mTvRetryPrompt.setVisibility(View.GONE);
                mLayoutMeasureResult.setVisibility(View.GONE);
                mLayoutDataAnalyse.setVisibility(View.GONE);
                closeBroadcast();
            }
        });
    }

    /**
     * Stops the scan, unregisters the scale listener, closes the data broadcast and disconnects;
     * exceptions are printed only, so it can be called from any end state.
     */
    private void closeBroadcast() {
        try {
            if (mBleScan != null) {
                //设置搜索广播为停止状态
                mBleScan.stopScan();
            }
            // Removing the listener first means no readings reach updateWeightUI while the link is
            // being closed.
            if (ScaleManager.getInstance() != null) {
                ScaleManager.getInstance().removeOnScaleListener(mOnScaleListener);
                // 关闭设备数据接收广播
                ScaleManager.getInstance().closeBroadcast();
                // 断开设备连接
                ScaleManager.getInstance().disconnect();
            }
            BleCloudProtocolUtils.getInstance().RemoveAllOnUserInfoStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The analysing image is expected to hold an AnimationDrawable; a missing drawable is skipped.
     */
    private void stopImgLoadingAnim() {
        AnimationDrawable animationDrawable = (AnimationDrawable) mImgLoadingAnim.getDrawable();
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
        }
    }

    /**
     * Shows the live weight and a connected-device label, then either processes the reading at
     * once when it is stable or waits up to 15 seconds for a stable one; once isCanClose is set,
     * later readings are ignored.
     */
    private void updateWeightUI(WeightBean weightBean) {
        if (isCanClose) {
            return;
        }
        // Weight text is the divided value plus "kg", for example "65.0kg" from a raw 650.
        float weight = weightBean.getWeightKG() / 10;
        String weightValue = weight + "kg";
        String address = mDeviceAddress;
        String nameOrAddress = "-- ";
        if (mDeviceType == BleDevice.DeviceType.BleFatSuperScale2) {
            nameOrAddress = CW618 + " ";
        }

        // The label adds the fifth and sixth colon-separated groups of the address, so groups
        // ending "9A:BC" give "CW618 9ABC"; an address without exactly six groups leaves only the
        // model prefix.
        if (!TextUtils.isEmpty(address)) {
            String[] mac = address.split(":");
            if (mac != null && mac.length == 6) {
                nameOrAddress = nameOrAddress + mac[4];
                nameOrAddress = nameOrAddress + mac[5];
            }
        }
        mGifImageView.setVisibility(View.GONE);
        mGifImageView.setTag(null);
        mTvMeasureValue.setVisibility(View.VISIBLE);// 隐藏连接设备部分，显示体重
        // handleMeasureValue splits the text at the "k" of "kg", so the number is drawn at 37dp
        // and the unit at 22dp.
        mTvMeasureValue.setText(handleMeasureValue(weightValue, weightValue.indexOf('k'), 37, 22));
        mLayoutHint.setVisibility(View.VISIBLE);
        String connectDevice = String.format(getResources().getString(R.string.already_connect_to_simple), nameOrAddress);
        mTvHint_1.setText(connectDevice);
        mTvHint_2.setVisibility(View.INVISIBLE);
        mTvHint_3.setVisibility(View.GONE);

        // Every new reading replaces the stored one and restarts the 15-second wait, so the
        // fallback runs only after readings stop arriving.
        mWeightBean = weightBean;
        // 15s启动定时器
        mHandler.removeCallbacks(mUpdateUIRunnable);
        mHandler.postDelayed(mUpdateUIRunnable, 15 * 1000);
        // A stable reading cancels the wait just posted and is processed at once.
        if (weightBean.isStable()) {//如果体重已经稳定那么直接继续更新UI
            mHandler.removeCallbacks(mUpdateUIRunnable);
            continueUpdateWeightUI(weightBean);
        }
    }

    /**
     * Range-checks the weight and, if valid, runs the fat analysis; a usable result is shown after
     * 2 seconds, and any other outcome is left to the 10-second timer.
     */
    private void continueUpdateWeightUI(WeightBean weightBean) {
        float weight = weightBean.getWeightKG() / 10;
        // Readings below 20 or above 180 after division, such as a raw 1850 (185), end the
        // attempt: sound 4 plays, the out-of-range prompt shows and the link closes.
        if (weight < 20 || weight > 180) {
            ((BodyCompositionActivity) (mActivity)).soundPlay.play(4);
            isCanClose = true;
            stopImgLoadingAnim();
            //不显示数据分析页，提示出错
            mLayoutRetry.setVisibility(View.VISIBLE);
            mTvRetryPrompt.setVisibility(View.VISIBLE);
            mTvRetryPrompt.setText(getResources().getString(R.string.weight_value_out_range));
            mLayoutMeasureResult.setVisibility(View.GONE);
            mLayoutDataAnalyse.setVisibility(View.GONE);
            closeBroadcast();
        } else {
            mLayoutRetry.setVisibility(View.GONE);//隐藏重试
            mLayoutMeasureResult.setVisibility(View.GONE);//测量结果隐藏
            mLayoutDataAnalyse.setVisibility(View.VISIBLE);//数据解析显示
            //开启Loading动画
            AnimationDrawable ad = (AnimationDrawable) mImgLoadingAnim.getDrawable();
            // The 10-second failure timer is posted only when the animation was not already
            // running, so repeated fallback or stable readings do not stack timers; with no
            // drawable, no timer is posted.
            if (ad != null) {
                if (!ad.isRunning()) {
                    ad.start();
                    // 时间定位10秒，10秒之内没反馈就算出错
                    mHandler.postDelayed(mRunnableTimer, 10 * 1000);
                }
            }

            // A reading without fat data leaves the analysing page running until the timer fires
            // or another reading brings fat data.
            SSFatBean ssFatBean = weightBean.getSsFatBean();
            if (ssFatBean != null) {
                // The analysis gets the raw reading value, not the divided weight, together with
                // the profile values.
                final CSBiasAPI.CSBiasV331Resp csBiasResp = ssFatBean.getcSBiasResp(mSexNum, mAge, mHeight, weightBean.getWeightKG());
                Log.d("Result", "ssFatBean.getResult()= " + (ssFatBean != null ? ssFatBean.getResult() : "") + ", csBiasResp.result = " + (csBiasResp != null ? csBiasResp.result : -100));
                if (csBiasResp != null) {
                    // Any analysis response blocks further weight updates, even one that fails the
                    // check below; in that case the timer is still pending and later shows the
                    // analysis-failed prompt.
                    isCanClose = true;
                    // Only a fat result of 1 or 2 with an analysis result of 0 counts as usable;
                    // the timer is cancelled and the results are shown 2 seconds later, then the
                    // link is closed.
                    if ((ssFatBean.getResult() == 2 || ssFatBean.getResult() == 1) && csBiasResp.result == 0) {
                        final SSFatBean finalBean = ssFatBean;
                        mHandler.removeCallbacks(mRunnableTimer);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //关闭loading动画
                                stopImgLoadingAnim();
                                analysedData(weightBean, finalBean.getResult(), csBiasResp);
                                closeBroadcast();
                            }
                        }, 2000);
                    }
                }
            }
        }
    }

    /**
     * Sizes text before index at bigSize dp and the rest at smallSize dp; for "65.0kg" with index
     * 4, "65.0" is large and "kg" small.
     */
    private SpannableString handleMeasureValue(String value, int index, int bigSize, int smallSize) {
        SpannableString ss = new SpannableString(value);
        AbsoluteSizeSpan largeSize = new AbsoluteSizeSpan(bigSize, true);
        ss.setSpan(largeSize, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan smallSize1 = new AbsoluteSizeSpan(smallSize, true);
        ss.setSpan(smallSize1, index, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    //分析数据
    private void analysedData(WeightBean weightBean, int soundWaveResult, CSBiasAPI.CSBiasV331Resp csBiasResp) {
        ((BodyCompositionActivity) (mActivity)).soundPlay.play(3);
        //更新UI
        mLayoutRetry.setVisibility(View.GONE);//隐藏重试
        mTvRetryPrompt.setVisibility(View.GONE);
        mLayoutMeasureResult.setVisibility(View.VISIBLE);//测量结果显示
        mLayoutDataAnalyse.setVisibility(View.GONE);//数据解析隐藏

        // Shows fat, muscle and water percentages, then copies the analysis into mTcfData and the
        // weight into mWeightDataNew for saveAndLook or the local fallback.
        int height = mHeight;
        int age = mAge;
        int sex = mSexNum;
        float weight = weightBean.getWeightKG() / 10;//体重
        int healthLevel = csBiasResp.data.ma;//健康等级
        int iface = csBiasResp.data.sbc;//体型（‘肥胖型’，‘苗条匀称型’，...）
        double fatPercent = csBiasResp.data.bfp;//体脂率
        double mineral = csBiasResp.data.bmc;//骨量
        double proteinPercent = csBiasResp.data.pp;//蛋白质
        double waterPercent = csBiasResp.data.bwp;//水分
        double muscle = csBiasResp.data.slm;//肌肉量
        double bmi = csBiasResp.data.bmi;//bmi
        double bmr = csBiasResp.data.bmr;//基础代谢量
        double fatInner = csBiasResp.data.vfr;//内脏脂肪
        double standardWeight = csBiasResp.data.sbw;//标准体重
        double muscleControl = csBiasResp.data.mc;//肌肉控制
        double weightControl = csBiasResp.data.wc;//体重控制
        double fatControl = csBiasResp.data.fc;//脂肪控制

        double dataLeftArmFat = csBiasResp.data.lafp;
        double dataLeftArmMuscle = csBiasResp.data.lamm;
        double dataLeftLegFat = csBiasResp.data.llfp;
        double dataLeftLegMuscle = csBiasResp.data.llmm;
        double dataRightArmFat = csBiasResp.data.rafp;
        double dataRightArmMuscle = csBiasResp.data.ramm;
        double dataRightLegFat = csBiasResp.data.rlfp;
        double dataRightLegMuscle = csBiasResp.data.rlmm;
        double dataTrunkFat = csBiasResp.data.tfp;
        double dataTrunkMuscle = csBiasResp.data.tmm;
        double dataWHR = csBiasResp.data.whr;

        int dataType = soundWaveResult;
        // Muscle percent is muscle mass over weight, truncated to one decimal: 48.3 over 65 gives
        // 74.307, shown as 74.3.
        double muscleData = BigDecimalUtil.round(muscle / weight * 100, 1, BigDecimal.ROUND_DOWN);  //肌肉
        // Every stored value is cut to one decimal with ROUND_DOWN rather than rounded, so 22.68
        // becomes 22.6.
        float weightData = BigDecimalUtil.round(weight, 1, BigDecimal.ROUND_DOWN);//体重;
        double fatData = BigDecimalUtil.round(fatPercent, 1, BigDecimal.ROUND_DOWN);//体脂率;
        double muscleMValue = BigDecimalUtil.round(muscle, 1, BigDecimal.ROUND_DOWN);//肌肉质量;
        double proteinData = BigDecimalUtil.round(proteinPercent, 1, BigDecimal.ROUND_DOWN);//蛋白质;
        double waterData = BigDecimalUtil.round(waterPercent, 1, BigDecimal.ROUND_DOWN);//水分;
        double bmiMValue = BigDecimalUtil.round(bmi, 1, BigDecimal.ROUND_DOWN);//BMI;
        double standardWeightMValue = BigDecimalUtil.round(standardWeight, 1, BigDecimal.ROUND_DOWN);//标准体重;
        double mineralMValue = BigDecimalUtil.round(mineral, 1, BigDecimal.ROUND_DOWN);//骨量;
        double fatInnerMValue = BigDecimalUtil.round(fatInner, 1, BigDecimal.ROUND_DOWN);//内脏脂肪;
        double muscleControlMValue = BigDecimalUtil.round(muscleControl, 1, BigDecimal.ROUND_DOWN);//肌肉控制;
        double weightControlMValue = BigDecimalUtil.round(weightControl, 1, BigDecimal.ROUND_DOWN);//体重控制;
        double fatControlMValue = BigDecimalUtil.round(fatControl, 1, BigDecimal.ROUND_DOWN);//体脂控制;

        dataLeftArmFat = BigDecimalUtil.round(dataLeftArmFat, 1, BigDecimal.ROUND_DOWN);
        dataLeftArmMuscle = BigDecimalUtil.round(dataLeftArmMuscle, 1, BigDecimal.ROUND_DOWN);
        dataLeftLegFat = BigDecimalUtil.round(dataLeftLegFat, 1, BigDecimal.ROUND_DOWN);
        dataLeftLegMuscle = BigDecimalUtil.round(dataLeftLegMuscle, 1, BigDecimal.ROUND_DOWN);
        dataRightArmFat = BigDecimalUtil.round(dataRightArmFat, 1, BigDecimal.ROUND_DOWN);
        dataRightArmMuscle = BigDecimalUtil.round(dataRightArmMuscle, 1, BigDecimal.ROUND_DOWN);
        dataRightLegFat = BigDecimalUtil.round(dataRightLegFat, 1, BigDecimal.ROUND_DOWN);
        dataRightLegMuscle = BigDecimalUtil.round(dataRightLegMuscle, 1, BigDecimal.ROUND_DOWN);
        dataTrunkFat = BigDecimalUtil.round(dataTrunkFat, 1, BigDecimal.ROUND_DOWN);
        dataTrunkMuscle = BigDecimalUtil.round(dataTrunkMuscle, 1, BigDecimal.ROUND_DOWN);
        dataWHR = BigDecimalUtil.round(dataWHR, 1, BigDecimal.ROUND_DOWN);

        //展示
        mTvFatPercent.setText(String.format("%.1f%%", fatData));
        // The percent texts use the truncated values, so 22.6 is shown as "22.6%".
        mTvMusclePercent.setText(String.format("%.1f%%", muscleData));
        mTvWaterPercent.setText(String.format("%.1f%%", waterData));

        //保存
        mTcfData.setRecordTime((int) (System.currentTimeMillis() / 1000));
        // Record time is in whole seconds, and the user fields come from the login preferences.
        mTcfData.setUserid(LoginInfoSp.getInstance(mActivity).getUserId());
        mTcfData.setRealName(LoginInfoSp.getInstance(mActivity).getRealName());
        mTcfData.setNickName(LoginInfoSp.getInstance(mActivity).getNickName());
        // Profile sex 0 is stored as "2" and any other value as "1".
        if (sex == 0) {
            mTcfData.setSex(String.valueOf(2));
        } else {
            mTcfData.setSex(String.valueOf(1));
        }
        mTcfData.setHeight(height);
        mTcfData.setWeight(weightData);
        mTcfData.setAge(age);
        mTcfData.setPyAge(healthLevel);
        mTcfData.setHealthEvaluation(iface);
        mTcfData.setFatPercent(fatData);
        mTcfData.setMineral(mineralMValue);
        mTcfData.setProteinPercent(proteinData);
        mTcfData.setWaterPercent(waterData);
        mTcfData.setMuscle(muscleMValue);
        mTcfData.setBmi(bmiMValue);
        // Basal metabolism is cut to an int, so 1450.9 is stored as 1450.
        mTcfData.setBmr((int) bmr);
        mTcfData.setFatInner(fatInnerMValue);
        mTcfData.setDataType(dataType);
        mTcfData.setStandardWeight(standardWeightMValue);

        mTcfData.setMuscleControl(muscleControlMValue);
        mTcfData.setWeightControl(weightControlMValue);
        mTcfData.setFatControl(fatControlMValue);
        // A fat result of 2 adds the body-part figures as JSON; the LinkedHashMap keeps the keys
        // in insertion order, and any other result stores null.
        if (dataType == 2) {//2代表部位分析
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("leftHandFatPercent", dataLeftArmFat);
            map.put("leftHandMuscle", dataLeftArmMuscle);
            map.put("leftLegFatPercent", dataLeftLegFat);
            map.put("leftLegMuscle", dataLeftLegMuscle);
            map.put("rightHandFatPercent", dataRightArmFat);
            map.put("rightHandMuscle", dataRightArmMuscle);
            map.put("rightLegFatPercent", dataRightLegFat);
            map.put("rightLegMuscle", dataRightLegMuscle);
            map.put("trunkFatPercent", dataTrunkFat);
            map.put("trunkMuscle", dataTrunkMuscle);
            map.put("waistHipRatio", dataWHR);
            String bodyanalysis = JsonUtil.maptoJson(map);
            Log.d("chenyf", "bodyanalysis = " + bodyanalysis);
            mTcfData.setBodyanalysis(bodyanalysis);
        } else {
            mTcfData.setBodyanalysis(null);
        }

        //只取最后一个tcfData
        mTcfUploadData.getTcfData().clear();
        // Both upload lists are cleared first, so each holds exactly one record, the latest
        // measurement.
        mTcfUploadData.getTcfData().add(mTcfData);
        //将数据封装起来
        setDeviceModelAndSerial(weightBean);
        // The record time is formatted as "yyyyMMdd HH:mm:ss"; handleWhenUploadFail parses it back
        // with the same pattern.
        String formatDate = WDKTool.formatDate("yyyyMMdd HH:mm:ss", System.currentTimeMillis());
        mWeightDataNew.setRecordtime(formatDate);
        mWeightDataNew.setWeight(String.valueOf(weightData));
        mUploadData.getListWeightData().clear();
        mUploadData.getListWeightData().add(mWeightDataNew);

        mlog.info(TAG + "mWDevice = " + JsonUtil.GsonString(mWDevice));
        mlog.info(TAG + "mUploadData = " + JsonUtil.GsonString(mUploadData));
    }

    /**
     * Builds the device model and serial used in uploads and local records: a fixed prefix, three
     * characters from the model, twelve zeros, then the address groups joined without colons.
     */
    private void setDeviceModelAndSerial(WeightBean weightBean) {
        String deviceModel = null;
        if (mDeviceType == BleDevice.DeviceType.BleFatSuperScale2) {
            deviceModel = CW618;
            mWDevice.setDeviceModel(deviceModel);
        }
        // bdThirdGroup stays "000" when the device type is not BleFatSuperScale2 and no model is
        // set.
        String bdFirstGroup = "068000000";
        String bdThirdGroup = "000";
        if (!TextUtils.isEmpty(deviceModel)) {
            // For "CW618", substring(2) gives "618", so the serial starts "068000000618" followed
            // by twelve zeros.
            if (deviceModel.length() == CW618.length()) {
                bdThirdGroup = deviceModel.substring(2);
            }
        }
        String imei = bdFirstGroup + bdThirdGroup + "000000000000";
        String address = mDeviceAddress;
        String[] mac = null;
        if (!TextUtils.isEmpty(address)) {
            mac = address.split(":");
        }
        // With a six-group address, twelve hex characters follow the 24-character prefix; with no
        // address the prefix alone is the serial.
        StringBuilder imeiB = new StringBuilder(imei);
        if (mac != null) {
            for (int i = 0; i < mac.length; i++) {
                imeiB.append(mac[i]);
            }
        }
        mWDevice.setDeviceSerial(imeiB.toString());
    }

    /**
     * Runs after a failed upload: broadcasts the weight for display, stores it in the database
     * flagged for upload, and records the device serial in preferences so the cached data can be
     * found later.
     */
    private void handleWhenUploadFail() {
        // Reads the single entry analysedData put in the list; the upload only runs after
        // analysedData has filled it.
        WeightDataNew weightDataNew = mUploadData.getListWeightData().get(0);
        String weightValue = weightDataNew.getWeight();
        String recordtime = weightDataNew.getRecordtime();
        Intent intent = new Intent("action_refresh_weight_data");
        intent.putExtra("weightTime", recordtime);
        intent.putExtra("weightValue", weightValue);
        mActivity.sendBroadcast(intent);

        // 把数据存入数据库中并设置flag，同时带上身高
        int height = LoginInfoSp.getInstance(mActivity).getHeight();
        // Height and user come from login preferences, not from the profile fields used for the
        // analysis.
        int userId = LoginInfoSp.getInstance(mActivity).getUserId();
        WeightInfo weightInfo = new WeightInfo();
        // BMI is kg over metres squared with one decimal, half up: "65.0" and 170 give 65.0 / 2.89
        // = 22.49, stored as "22.5"; with no height, no BMI is set.
        if (height > 0) {
            BigDecimal w = new BigDecimal(weightValue);
            BigDecimal h = new BigDecimal(height).multiply(new BigDecimal("0.01"));
            BigDecimal bmi = w.divide(h.multiply(h), 1, BigDecimal.ROUND_HALF_UP);
            weightInfo.setBMI(String.valueOf(bmi.floatValue()));
        }
        weightInfo.setHeight(String.valueOf(height));
        // The formatted record time is parsed back and stored in seconds.
        String recordtimeMs = String.valueOf(DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", recordtime) / 1000);
        weightInfo.setRecordeTime(recordtimeMs);
        weightInfo.setUserId(String.valueOf(userId));
        weightInfo.setWeight(weightValue);
        // The record is stored with upload flag "1".
        weightInfo.setUploadflag("1");
        weightInfo.setDeviceModel(mWDevice.getDeviceModel());
        weightInfo.setDeviceSerial(mWDevice.getDeviceSerial());
        DBManager.getInstance(mActivity).insertWeightInfo(String.valueOf(userId), weightInfo);

        // 更新保存在本地的可能未上传的数据
        String deviceSerialJson = PreferenceHelper.get(mActivity, "deviceLocalRecord.sp", userId + "_cacheWeightDeviceSerial", "");
        // The serials are kept as one serialized set per user, and this device's serial is added
        // to it.
        Set<String> localSerials = null;
        // With nothing stored yet, a new set is started with this serial alone.
        if (TextUtils.isEmpty(deviceSerialJson)) {
            localSerials = new HashSet<>();
            localSerials.add(mWDevice.getDeviceSerial());
        } else {
            // Empty entries are removed before adding, and the set ignores a serial already
            // present; if the stored text does not parse to a set, nothing below is written.
            localSerials = (Set<String>) WeightUtil.parseStringToData(deviceSerialJson);
            if (localSerials != null) {
                //去除可能存在的空值
                if (localSerials.size() > 0) {
                    Iterator<String> it = localSerials.iterator();
                    while (it.hasNext()) {
                        String value = it.next();
                        if (TextUtils.isEmpty(value)) {
                            it.remove();
                        }
                    }
                }
                localSerials.add(mWDevice.getDeviceSerial());
            }
        }
        if (localSerials != null) {
            String cacheDeviceSerials = WeightUtil.parseDataToString(localSerials);
            if (!TextUtils.isEmpty(cacheDeviceSerials)) {
                // A per-serial flag set to true is written together with the updated serial set,
                // only when the set serializes to non-empty text.
                PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", userId + "_cacheWeightDataHasUpload_" + mWDevice.getDeviceSerial(), Boolean.valueOf(true));
                PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", userId + "_cacheWeightDeviceSerial", cacheDeviceSerials);
            }
        }
    }
}
