/*
 * Runs a body-composition measurement: after the profile confirmation handled by the parent class,
 * it scans over Bluetooth for one scale type, connects, and rewrites the scale's stored user with
 * the confirmed sex, height, age and weight, then shows the live weight readings. A stable
 * reading, or the last reading after 15 seconds, is checked against a weight range and passed to
 * the fat bean's body-composition calculation. A usable result is rounded, shown and staged in the
 * upload objects. Saving posts the staged record through HttpApi, and the reply comes back to
 * mHandler; a failed upload is cached in the local database and preferences instead. Flags and
 * delayed runnables on mHandler carry the state between callbacks: retry() resets them before each
 * attempt, and closeBroadcast() and onDestroy() end the session.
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
 * 类描述：身体成分界面 ui
 */
public class ComMeasureV1Fragment extends ComInfoConfirmFragment {
    /**
     * The trailing space lets each log4j message follow the tag directly.
     */
    private static final String TAG = "ComMeasureV1Fragment" + " ";
    private static final Logger mlog = Logger.getLogger(ComMeasureV1Fragment.class);

    // gif动图
    private GifImageView mGifImageView;
    // 测量值(常规+体质指数)
    private TextView mTvMeasureValue;
    // 提示部分
    private LinearLayout mLayoutHint;
    /**
     * Hint lines above the result; retry(), scanTimeout() and updateWeightUI() each set their own
     * text, size and visibility.
     */
    private TextView mTvHint_1, mTvHint_2, mTvHint_3;
    // 重试/搜索设备加载动画
    private RelativeLayout mLayoutRetry;
    /**
     * The prompt line is shown for measurement errors and hidden for the device-not-found state;
     * the retry button calls retry() through onClick.
     */
    private TextView mTvRetryPrompt, mTvRetry;
    // 测量结果布局
    private LinearLayout mLayoutMeasure;
    /**
     * Shown with the three percentages and the save/abandon actions only after analysedData, or
     * when saving.
     */
    private RelativeLayout mLayoutMeasureResult;
    private TextView mTvFatPercent, mTvMusclePercent, mTvWaterPercent;
    private TextView mTvSaveAndLook, mTvAbandon;
    // 数据分析加载动画
    private RelativeLayout mLayoutDataAnalyse;
    /**
     * Its drawable is cast to AnimationDrawable wherever the loading animation is started or
     * stopped.
     */
    private ImageView mImgLoadingAnim;

    // 性别,身高,年龄,体重  性别:0女,1男
    private int mSexNum, mAge, mHeight, mWeight;
    // 扫描回来的设备名,MAC地址等信息
    private String mRemoteName;
    /**
     * Taken from the accepted scan result. Its colon-separated octets feed both the
     * connected-device hint and the device serial.
     */
    private String mDeviceAddress;
    /**
     * Holds only the accepted scale type, or null before a match. onWeighting, updateWeightUI and
     * setDeviceModelAndSerial branch on it.
     */
    private BleDevice.DeviceType mDeviceType;
    // 默认的信息
    private final String CW618 = "CW618";
    /**
     * Fixed user slot on the scale. It is deleted and then added again on each connection, so the
     * slot carries the profile from the confirmation screen.
     */
    private final String DEFAULT_USER = "0001";
    /**
     * Passed unchanged to addUser together with DEFAULT_UNIT.
     */
    private final int DEFAULT_ACTIVITY = 0;
    private final int DEFAULT_UNIT = 0;
    // 扫描是否已经停止
    private boolean isScanStop;
    // 能否关闭广播页面
    private boolean isCanClose;
    // 是否调用了onDestroyView()
    private boolean isDestroyView;
    /**
     * A new scanner is created on each attempt; onScanResult, closeBroadcast and onDestroy all
     * call stopScan on it.
     */
    private BleScan mBleScan;
    /**
     * One-shot guards for the connect, delete-reply and add-reply callbacks, so each step runs
     * once per attempt even if the scale repeats a callback; retry() and onDestroy() clear them.
     */
    private boolean hasConnected, hasDelete, hasAdd;
    // 称重结果
    private WeightBean mWeightBean;
    // 上传服务器需要的数据
    private WeightDataNew mWeightDataNew = new WeightDataNew();
    /**
     * Weight-only record list built in analysedData; handleWhenUploadFail reads its first entry to
     * cache the weight locally.
     */
    private WeightUploadDataNew mUploadData = new WeightUploadDataNew();
    /**
     * Model and serial written by setDeviceModelAndSerial, then read both when uploading and when
     * caching a failed upload.
     */
    private WeightDevice mWDevice = new WeightDevice();
    /**
     * The single body-composition record, reused and overwritten by each analysedData call.
     */
    private TcfData mTcfData = new TcfData();
    /**
     * Upload request. Its record list is non-empty only after analysedData has run, which is what
     * saveAndLook tests.
     */
    private TcfUploadData mTcfUploadData = new TcfUploadData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the parent's inflation and must contain the measuring views looked
        // up in initViews.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        mLayoutMeasure = (LinearLayout) rootView.findViewById(R.id.layout_composition_measure);
        mGifImageView = (GifImageView) rootView.findViewById(R.id.iv_gif_bluetooth);
        // The tag marks the connecting animation. onScanStop shows the timeout screen only while
        // this tag is set.
        mGifImageView.setTag("icon_gif_bluetooth");
        mTvMeasureValue = (TextView) rootView.findViewById(R.id.tv_measure_value);

        mLayoutHint = (LinearLayout) rootView.findViewById(R.id.layout_hint);
        mTvHint_1 = (TextView) rootView.findViewById(R.id.tv_hint_1);
        mTvHint_2 = (TextView) rootView.findViewById(R.id.tv_hint_2);
        mTvHint_3 = (TextView) rootView.findViewById(R.id.tv_hint_3);

        mLayoutRetry = (RelativeLayout) rootView.findViewById(R.id.rl_retry);
        mTvRetryPrompt = (TextView) rootView.findViewById(R.id.tv_retry_prompt);
        mTvRetry = (TextView) rootView.findViewById(R.id.tv_retry);
        // Clicks on retry, save and abandon all go to onClick, which dispatches on the view id.
        mTvRetry.setOnClickListener(this);

        mLayoutMeasureResult = (RelativeLayout) rootView.findViewById(R.id.rl_measure_result);
        mTvFatPercent = (TextView) rootView.findViewById(R.id.tv_fat_percent);
        mTvMusclePercent = (TextView) rootView.findViewById(R.id.tv_muscle_percent);
        mTvWaterPercent = (TextView) rootView.findViewById(R.id.tv_water_percent);
        mTvSaveAndLook = (TextView) rootView.findViewById(R.id.tv_save_and_look);
        mTvAbandon = (TextView) rootView.findViewById(R.id.tv_abandon);
        mTvSaveAndLook.setOnClickListener(this);
        mTvAbandon.setOnClickListener(this);
        // 设置带下划线的文本
        mTvAbandon.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvAbandon.getPaint().setAntiAlias(true);
        // 设置图标
        Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_delete_white);
        // 16 dp converted to pixels for the screen density, for example 48 px at a density factor
        // of 3. setCompoundDrawables draws nothing without explicit bounds, so they are set first.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        leftDrawable.setBounds(0, 0, iconSize, iconSize);
        mTvAbandon.setCompoundDrawables(leftDrawable, null, null, null);

        mLayoutDataAnalyse = (RelativeLayout) rootView.findViewById(R.id.rl_data_analyse);
        mImgLoadingAnim = (ImageView) rootView.findViewById(R.id.iv_loading_anim);
    }

    @Override
    protected void toMeasure() {
        // 跳转到测量界面之前，可以先判断定位是否打开
        if (!WDKBTUtil.isLocationEnabled(mActivity)) {
            ToastUtils.showShortToastSafe("请打开定位服务后再试");
            return;
        }

        // Replaces the confirmation layout with the measuring layout; backToHistoryPage switches
        // them back.
        mLayoutInfoConfirm.setVisibility(View.GONE);
        mLayoutMeasure.setVisibility(View.VISIBLE);
        // 初始化数据
        initData();
        // initData runs first because the add-user step after connection sends the profile fields
        // it sets.
        retry();
    }

    private void initData() {
        // Reads the profile from the confirmation views. Any sex text other than the female label
        // maps to 1.
        String sex = mTvSexValue.getText().toString();
        String age = mTvAgeValue.getText().toString();
        String height = mTvHeightValue.getText().toString();
        if ("女".equals(sex)) {
            mSexNum = 0;
        } else {
            mSexNum = 1;
        }
        if (!TextUtils.isEmpty(age)) {
            try {
                // A non-numeric age is only printed and keeps the previous mAge, which is 0 on
                // first use.
                mAge = Integer.parseInt(age);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(height)) {
            try {
                // Drops the last two characters as a unit suffix, so a text such as "170cm" gives
                // 170.
                mHeight = Integer.parseInt(height.substring(0, height.length() - 2));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String weight = LoginInfoSp.getInstance(mActivity).getWeight();
        // An empty or non-numeric stored weight leaves the previous mWeight in place. The
        // fraction is truncated, so "65.8" gives 65.
        if (!TextUtils.isEmpty(weight)) {
            try {
                mWeight = (int) Float.parseFloat(weight);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    private void retry() {
        // 连接设备 gif
        mGifImageView.setVisibility(View.VISIBLE);
        Bitmap bitmap = BitmapUtil.getBitmapByStream(getResources(), "icon_gif_bluetooth", "mipmap",
                R.mipmap.icon_gif_bluetooth, mActivity.getPackageName());
        // The true flag shows the animated image, unlike the static error image in scanTimeout.
        mGifImageView.setImageResource(bitmap, true, R.mipmap.icon_gif_bluetooth);
        // The tag is set again so onScanStop recognises the connecting state after an earlier
        // error screen.
        mGifImageView.setTag("icon_gif_bluetooth");

        // 显示默认的初始值
        mTvMeasureValue.setVisibility(View.GONE);
        // Placeholder text, hidden until updateWeightUI shows the first real reading.
        mTvMeasureValue.setText("0.00kg");
        // 显示设备提示
        mLayoutHint.setVisibility(View.VISIBLE);
        mTvHint_1.setVisibility(View.VISIBLE);
        mTvHint_2.setVisibility(View.VISIBLE);
        mTvHint_1.setText(getResources().getString(R.string.connecting_weight_fat));
        mTvHint_2.setText(getResources().getString(R.string.com_connecting_hint_2));
        // Restores size 17, because scanTimeout shrinks this line to 14 for its longer message.
        mTvHint_2.setTextSize(17);
        mTvHint_3.setVisibility(View.VISIBLE);
        // 隐藏重试和测量结果布局
        mLayoutRetry.setVisibility(View.GONE);
        mLayoutMeasureResult.setVisibility(View.GONE);
        // 隐藏数据分析布局
        mLayoutDataAnalyse.setVisibility(View.GONE);

        // Clears every per-attempt flag, so a retry after a timeout, an out-of-range weight or a
        // failed analysis starts from the same state as the first attempt.
        isScanStop = false;
        isCanClose = false;
        isDestroyView = false;
        mDeviceType = null;
        mDeviceAddress = null;
        mRemoteName = null;
        hasConnected = false;
        hasDelete = false;
        hasAdd = false;
        // 停止加载动画
        stopImgLoadingAnim();
        // 连接称重设备
        ScaleManager.init(mActivity);
        ScaleManager.getInstance().addOnScaleListener(mOnScaleListener);
        ScaleManager.getInstance().addDeviceType(BleDevice.DeviceType.BleFatSuperScale2).openBroadcast();
        // Registered before scanning so the delete and add replies that follow the connection
        // reach mOnUserInfoStatus.
        BleCloudProtocolUtils.getInstance().setOnUserInfoStatus(mOnUserInfoStatus);
        // 开始十秒的扫描,时间可以自己定
        try {
            // BleScan is created through its declared constructor that takes the callback, with
            // access forced. Any failure here is only printed.
            Constructor<BleScan> contorBleScan = BleScan.class.getDeclaredConstructor(SSBleScanCallback.class);
            contorBleScan.setAccessible(true);
            mBleScan = contorBleScan.newInstance(mSSBleScanCallback);
            // Scans for 10000 ms. If it ends without an accepted device, onScanStop shows the
            // timeout screen.
            mBleScan.startScan(10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存并查看报告
     **/
    private void saveAndLook() {
        // 隐藏设备与手机连接的gif动画部分
        mGifImageView.setVisibility(View.GONE);
        // Keeps the measured weight visible while the upload runs.
        mTvMeasureValue.setVisibility(View.VISIBLE);
        // 更改提示部分
        mLayoutHint.setVisibility(View.VISIBLE);
        mTvHint_1.setVisibility(View.VISIBLE);
        mTvHint_2.setVisibility(View.INVISIBLE);
        mTvHint_3.setVisibility(View.GONE);
        // 底部布局部分
        // 隐藏设备连接错误部分
        mLayoutRetry.setVisibility(View.GONE);
        mLayoutMeasureResult.setVisibility(View.VISIBLE);
        // 隐藏数据分析布局
        mLayoutDataAnalyse.setVisibility(View.GONE);
        // 有测量结果时上传服务器,否则直接回到历史记录界面
        int size = mTcfUploadData.getTcfData().size();
        if (size > 0) {
            mTcfUploadData.setClientlanguage("china");
            mTcfUploadData.setClientvison(Config.CLIENTVERSION);
            mTcfUploadData.setCommond("TcfUploadData");
            mTcfUploadData.setDeviceType(mWDevice.getDeviceModel());
            mTcfUploadData.setDeviceserial(mWDevice.getDeviceSerial());
            mTcfUploadData.setReqservicetype(2);
            // The current time in milliseconds, as a string, serves as the request's sequence ID.
            mTcfUploadData.setSequenceID("" + System.currentTimeMillis());
            mlog.info(TAG + "mTcfUploadData = " + JsonUtil.GsonString(mTcfUploadData));
            HashMap<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("TcfUploadData", mTcfUploadData);
            // Task code 3115 is the message what value that mHandler matches to handle the reply.
            Task task = new Task(3115, paramsMap);
            HttpApi httpApi = new HttpApi(mActivity, mHandler, task);
            httpApi.start();
        } else {
            backToHistoryPage();
        }
    }

    /**
     * 回到体成分分析历史页面
     */
    private void backToHistoryPage() {
        // 延迟切换到历史记录页面
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Outside BodyCompositionActivity nothing happens and the measuring layout stays
                // on screen.
                if (mActivity instanceof BodyCompositionActivity) {
                    ((BodyCompositionActivity) mActivity).setTabSelect(0);
                    mLayoutInfoConfirm.setVisibility(View.VISIBLE);
                    mLayoutMeasure.setVisibility(View.GONE);
                }
            }
        }, 200);
    }

    @Override
    public void onClick(View view) {
        // The parent handles its own confirmation-screen clicks first; ids it does not know fall
        // through to the checks below.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_retry) {
            retry();
        } else if (id == R.id.tv_save_and_look) {
            saveAndLook();
        } else if (id == R.id.tv_abandon) {
            backToHistoryPage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // scanTimeout checks this flag, because scan callbacks can still arrive after the view is
        // gone.
        isDestroyView = true;
    }

    @Override
    public void onDestroy() {
        try {
            // Stops the scan before clearing the device fields, so no late scan result stores a
            // device into a fragment that is going away.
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
        // 关闭广播称重监听
        closeBroadcast();
        // 注意activity销毁的时候停止图标加载动画
        stopImgLoadingAnim();
        // Drops the pending 15-second fallback, the 10-second analysis timeout, the delayed
        // analysis and the delayed navigation, so none of them touch views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        // Repeats the status-listener removal from closeBroadcast, so it still happens if
        // closeBroadcast stopped early on an exception.
        BleCloudProtocolUtils.getInstance().RemoveAllOnUserInfoStatus();
        super.onDestroy();
    }

    /**
     * 设备扫描超时处理时间
     */
    private void scanTimeout() {
        // Returns without any UI change once the fragment is detached or its view destroyed.
        if (isDetached() || isDestroyView) {
            return;
        }
        // The view changes are posted to the UI thread because this runs from a scan callback.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BodyCompositionActivity) mActivity).soundPlay.play(5);
                // 获取不到,retry页面显示并且显示无法找到设备
                mGifImageView.setVisibility(View.VISIBLE);
                Bitmap bitmap = BitmapUtil.getBitmapByStream(getResources(), "icon_bluetooth_error", "mipmap",
                        R.mipmap.icon_bluetooth_error, mActivity.getPackageName());
                // The false flag shows a static error image instead of the animation.
                mGifImageView.setImageResource(bitmap, false, R.mipmap.icon_bluetooth_error);
                // Changing the tag means a later onScanStop no longer matches the connecting
                // state, so the timeout screen is not rebuilt.
                mGifImageView.setTag("icon_bluetooth_error");

                mTvMeasureValue.setVisibility(View.GONE);
                mLayoutHint.setVisibility(View.VISIBLE);
                mTvHint_1.setVisibility(View.VISIBLE);
                mTvHint_2.setVisibility(View.VISIBLE);
                mTvHint_1.setText(getResources().getString(R.string.open_device_not_find_device));
                mTvHint_2.setText(getResources().getString(R.string.keep_device_not_connect_other_phone));
                mTvHint_2.setTextSize(14);
                mTvHint_3.setVisibility(View.GONE);
                // 显示重试和分析另外两部分隐藏
                mLayoutRetry.setVisibility(View.VISIBLE);
                // The prompt line is hidden here because the hints above already explain that no
                // device was found.
                mTvRetryPrompt.setVisibility(View.GONE);
                mLayoutMeasureResult.setVisibility(View.GONE);
                mLayoutDataAnalyse.setVisibility(View.GONE);
                // Ends the session; the user has to tap retry, which registers everything again.
                closeBroadcast();
            }
        });
    }

    /**
     * 关闭称重广播
     */
    private void closeBroadcast() {
        // A single try covers all steps. An exception is printed and the remaining steps are
        // skipped.
        try {
            if (mBleScan != null) {
                mBleScan.stopScan();
            }
            if (ScaleManager.getInstance() != null) {
                // Removing the listener stops onScaleState and onWeighting for this session until
                // retry() adds it back.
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
     * 停止图标加载动画
     */
    private void stopImgLoadingAnim() {
        // The image's drawable is cast to AnimationDrawable. A missing drawable or an animation
        // that is not running is left alone.
        AnimationDrawable animationDrawable = (AnimationDrawable) mImgLoadingAnim.getDrawable();
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    /**
     * 更新称重界面
     *
     * @param bean 称重结果
     */
    private void updateWeightUI(WeightBean bean) {
        // After a result, an out-of-range weight or the analysis timeout sets isCanClose, later
        // readings are ignored until retry().
        if (isCanClose) {
            return;
        }
        // The raw weight is in tenths of a kilogram: 725 becomes "72.5kg".
        String weightKg = bean.getWeightKG() / 10.0f + "kg";
        String address = mDeviceAddress;
        String deviceInfo = "--" + " ";
        // Any other type keeps the "-- " label.
        if (mDeviceType == BleDevice.DeviceType.BleFatSuperScale2) {
            deviceInfo = CW618 + " ";
        }
        // Appends the last two MAC octets. For example, "AA:BB:CC:DD:EE:FF" adds "EEFF" to the
        // model label; without an address only the label is shown.
        if (!TextUtils.isEmpty(address)) {
            String[] splits = address.split(":");
            if (splits != null && splits.length == 6) {
                deviceInfo = deviceInfo + splits[4];
                deviceInfo = deviceInfo + splits[5];
            }
        }

        // 判断布局的显示与隐藏
        mGifImageView.setVisibility(View.GONE);
        // Clearing the tag stops onScanStop from treating this state as still connecting.
        mGifImageView.setTag(null);
        mTvMeasureValue.setVisibility(View.VISIBLE);
        // 这是称重发送过来的数据
        mTvMeasureValue.setText(handleMeasureValue(weightKg, weightKg.indexOf('k'), 37, 22));
        // 显示设备提示
        mLayoutHint.setVisibility(View.VISIBLE);
        mTvHint_1.setText(String.format(getResources().getString(R.string.already_connect_to_simple), deviceInfo));
        mTvHint_2.setVisibility(View.INVISIBLE);
        mTvHint_3.setVisibility(View.GONE);

        // 不管回调多少次，都将上一次的ui更新移除，然后更新成这次的数据
        mWeightBean = bean;
        // The fallback is posted again on every reading, so it fires 15 s after the last reading
        // and uses whichever bean was stored last.
        mHandler.removeCallbacks(mUpdateUIRunnable);
        mHandler.postDelayed(mUpdateUIRunnable, 15 * 1000);
        // 判断是否稳定 在15秒内称重稳定了,则直接更新界面
        if (mWeightBean.isStable()) {
            // A stable reading cancels the fallback and continues at once instead of waiting.
            mHandler.removeCallbacks(mUpdateUIRunnable);
            continueUpdateWeightUI(mWeightBean);
        }
    }

    /**
     * 继续更新称重了的界面
     *
     * @param bean 称重结果
     */
    private void continueUpdateWeightUI(WeightBean bean) {
        // 判断体重是在20-180之间,在不在这范围内给用户错误提示
        float weight = bean.getWeightKG() / 10.0f;
        // The bounds are inclusive: 20.0 and 180.0 kg pass, and 19.9 kg fails.
        if (weight < 20 || weight > 180.0f) {
            ((BodyCompositionActivity) mActivity).soundPlay.play(4);
            // Freezes the screen on the error, so further readings don't overwrite it; only retry
            // starts over.
            isCanClose = true;
            stopImgLoadingAnim();
            mLayoutRetry.setVisibility(View.VISIBLE);
            mTvRetryPrompt.setVisibility(View.VISIBLE);
            mTvRetryPrompt.setText(getResources().getString(R.string.weight_value_out_range));
            mLayoutMeasureResult.setVisibility(View.GONE);
            mLayoutDataAnalyse.setVisibility(View.GONE);
            closeBroadcast();
            return;
        }
        mLayoutRetry.setVisibility(View.GONE);
        mLayoutMeasureResult.setVisibility(View.GONE);
        mLayoutDataAnalyse.setVisibility(View.VISIBLE);
        // 开始加载动画
        AnimationDrawable animationDrawable = (AnimationDrawable) mImgLoadingAnim.getDrawable();
        // Only the call that actually starts the animation posts the 10 s timeout, so repeated
        // calls before a result don't stack timers.
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
            // 数据分析最多5-10s，超时提示
            mHandler.postDelayed(mRunnableTimer, 10 * 1000);
        }
        // 获取设备体脂数据
        final SSFatBean ssFatBean = bean.getSsFatBean();
        // Without fat data the method returns with the animation and the timeout still running and
        // isCanClose still false. A later reading can still produce a result; otherwise the
        // timeout ends the attempt.
        if (ssFatBean == null) {
            return;
        }
        // Uses the profile from initData and the raw weight value in tenths, not the divided
        // kilograms.
        final CSBiasAPI.CSBiasV331Resp csBiasV331Resp = ssFatBean.getcSBiasResp(mSexNum, mAge, mHeight, bean.getWeightKG());
        Log.d("Result", "ssFatBean.getResult()= " + (ssFatBean != null ? ssFatBean.getResult() : "") + ", csBiasResp.result = " + (csBiasV331Resp != null ? csBiasV331Resp.result : -100));
        // A null calculation also leaves the timeout running, so the analysis-failure screen
        // follows after 10 s.
        if (csBiasV331Resp == null) {
            return;
        }
        // Set before the usability test, so even an unusable result freezes the screen, and the
        // still-pending timer then shows the analysis failure.
        isCanClose = true;
        // 是否只显示体重数据
        if ((ssFatBean.getResult() == 2 || ssFatBean.getResult() == 1) && csBiasV331Resp.result == 0) {
            // 根据条件进行数据分析,便于展示测量结果的界面
            mHandler.removeCallbacks(mRunnableTimer);
            // Once the timeout is cancelled, the result is shown after a fixed 2 s pause while the
            // loading animation keeps running.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 停止图标加载动画
                    stopImgLoadingAnim();
                    // 分析数据
                    analysedData(bean, ssFatBean.getResult(), csBiasV331Resp);
                }
            }, 2000);
        }
    }

    /**
     * 处理称重获取到的数值
     *
     * @param srcText   原始结果值
     * @param startSize 单位开始的位置
     * @param size1     数值部分的大小
     * @param size2     单位部分的大小
     */
    private SpannableString handleMeasureValue(String srcText, int startSize, int size1, int size2) {
        // The true argument makes the sizes dp. The call site passes 37 dp for the number and 22
        // dp for the unit.
        SpannableString ss = new SpannableString(srcText);
        // The number span ends at the unit, so with "72.5kg" the unit index is 4 and the number
        // span covers "72.5"; the unit span covers "kg" from index 4 to the end.
        ss.setSpan(new AbsoluteSizeSpan(size1, true), 0, startSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(size2, true), startSize, srcText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 分析数据,更新界面
     */
    private void analysedData(WeightBean bean, int deviceType, CSBiasAPI.CSBiasV331Resp resp) {
        // 播放提示音
        ((BodyCompositionActivity) mActivity).soundPlay.play(3);
        // 隐藏重试部分的布局
        mLayoutRetry.setVisibility(View.GONE);
        mTvRetryPrompt.setVisibility(View.GONE);
        // 显示测量结果布局
        mLayoutMeasureResult.setVisibility(View.VISIBLE);
        // 隐藏数据分析的图标加载
        mLayoutDataAnalyse.setVisibility(View.GONE);
        // 更新手机平台测量记录对象里面的数据
        int height = mHeight;
        int age = mAge;
        int sex = mSexNum;
        // Tenths converted to kilograms, the same way as on screen.
        float weightKg = bean.getWeightKG() / 10.0f;
        int ma = resp.data.ma;
        int sbc = resp.data.sbc;
        double bfp = resp.data.bfp;
        double bmc = resp.data.bmc;
        double pp = resp.data.pp;
        double bwp = resp.data.bwp;
        double slm = resp.data.slm;
        double bmi = resp.data.bmi;
        int bmr = resp.data.bmr;
        double vfr = resp.data.vfr;
        double sbw = resp.data.sbw;
        double mc = resp.data.mc;
        double wc = resp.data.wc;
        double fc = resp.data.fc;
        double lafp = resp.data.lafp;
        double lamm = resp.data.lamm;
        double llfp = resp.data.llfp;
        double llmm = resp.data.llmm;
        double rafp = resp.data.rafp;
        double ramm = resp.data.ramm;
        double rlfp = resp.data.rlfp;
        double rlmm = resp.data.rlmm;
        double tfp = resp.data.tfp;
        double tmm = resp.data.tmm;
        double whr = resp.data.whr;
        // Computed before the weight is rounded. For slm 50.3 and 72.5 kg, this gives 69.379…,
        // truncated to 69.3.
        double musclePercent = BigDecimalUtil.round(slm / weightKg * 100, 1, BigDecimal.ROUND_DOWN);
        // 所有数值保留一位小数
        weightKg = BigDecimalUtil.round(weightKg, 1, BigDecimal.ROUND_DOWN);
        bfp = BigDecimalUtil.round(bfp, 1, BigDecimal.ROUND_DOWN);
        slm = BigDecimalUtil.round(slm, 1, BigDecimal.ROUND_DOWN);
        pp = BigDecimalUtil.round(pp, 1, BigDecimal.ROUND_DOWN);
        bwp = BigDecimalUtil.round(bwp, 1, BigDecimal.ROUND_DOWN);
        bmi = BigDecimalUtil.round(bmi, 1, BigDecimal.ROUND_DOWN);
        sbw = BigDecimalUtil.round(sbw, 1, BigDecimal.ROUND_DOWN);
        bmc = BigDecimalUtil.round(bmc, 1, BigDecimal.ROUND_DOWN);
        vfr = BigDecimalUtil.round(vfr, 1, BigDecimal.ROUND_DOWN);
        mc = BigDecimalUtil.round(mc, 1, BigDecimal.ROUND_DOWN);
        wc = BigDecimalUtil.round(wc, 1, BigDecimal.ROUND_DOWN);
        fc = BigDecimalUtil.round(fc, 1, BigDecimal.ROUND_DOWN);
        rafp = BigDecimalUtil.round(rafp, 1, BigDecimal.ROUND_DOWN);
        lafp = BigDecimalUtil.round(lafp, 1, BigDecimal.ROUND_DOWN);
        rlfp = BigDecimalUtil.round(rlfp, 1, BigDecimal.ROUND_DOWN);
        llfp = BigDecimalUtil.round(llfp, 1, BigDecimal.ROUND_DOWN);
        tfp = BigDecimalUtil.round(tfp, 1, BigDecimal.ROUND_DOWN);
        ramm = BigDecimalUtil.round(ramm, 1, BigDecimal.ROUND_DOWN);
        lamm = BigDecimalUtil.round(lamm, 1, BigDecimal.ROUND_DOWN);
        rlmm = BigDecimalUtil.round(rlmm, 1, BigDecimal.ROUND_DOWN);
        llmm = BigDecimalUtil.round(llmm, 1, BigDecimal.ROUND_DOWN);
        tmm = BigDecimalUtil.round(tmm, 1, BigDecimal.ROUND_DOWN);
        whr = BigDecimalUtil.round(whr, 1, BigDecimal.ROUND_DOWN);
        // 更新界面
        mTvFatPercent.setText(String.format("%.1f%%", bfp));
        mTvMusclePercent.setText(String.format("%.1f%%", musclePercent));
        mTvWaterPercent.setText(String.format("%.1f%%", bwp));
        // 更新上传服务器的身体成分分析结果数据
        mTcfData.setRecordTime((int) (System.currentTimeMillis() / 1000));
        mTcfData.setUserid(LoginInfoSp.getInstance(mActivity).getUserId());
        mTcfData.setRealName(LoginInfoSp.getInstance(mActivity).getRealName());
        mTcfData.setNickName(LoginInfoSp.getInstance(mActivity).getNickName());
        // 上传的性别:2女,1男
        if (sex == 0) {
            mTcfData.setSex("" + 2);
        } else {
            mTcfData.setSex("" + 1);
        }
        // Height is the whole-centimetre value parsed from the confirmation text.
        mTcfData.setHeight(height);
        mTcfData.setWeight(weightKg);
        mTcfData.setAge(age);
        mTcfData.setPyAge(ma);
        mTcfData.setHealthEvaluation(sbc);
        mTcfData.setFatPercent(bfp);
        mTcfData.setMineral(bmc);
        mTcfData.setProteinPercent(pp);
        mTcfData.setWaterPercent(bwp);
        mTcfData.setMuscle(slm);
        mTcfData.setBmi(bmi);
        mTcfData.setBmr(bmr);
        mTcfData.setFatInner(vfr);
        // The fat bean's result code, 1 or 2 on this path.
        mTcfData.setDataType(deviceType);
        mTcfData.setStandardWeight(sbw);
        mTcfData.setMuscleControl(mc);
        mTcfData.setWeightControl(wc);
        mTcfData.setFatControl(fc);
        // 仅仅四电极称才有此数据,四电极称数据类型为2
        if (deviceType == 2) {
            // LinkedHashMap keeps insertion order, so the JSON keys come out in the order written
            // here.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("leftHandFatPercent", lafp);
            map.put("leftHandMuscle", lamm);
            map.put("leftLegFatPercent", llfp);
            map.put("leftLegMuscle", llmm);
            map.put("rightHandFatPercent", rafp);
            map.put("rightHandMuscle", ramm);
            map.put("rightLegFatPercent", rlfp);
            map.put("rightLegMuscle", rlmm);
            map.put("trunkFatPercent", tfp);
            map.put("trunkMuscle", tmm);
            map.put("waistHipRatio", whr);
            String compositionAnalysis = JsonUtil.maptoJson(map);
            Log.d("scale_dbg", "bodyanalysis = " + compositionAnalysis);
            mTcfData.setBodyanalysis(compositionAnalysis);
        } else {
            // Other data types upload no segment analysis. The value is reset to null because
            // mTcfData is reused between measurements.
            mTcfData.setBodyanalysis(null);
        }
        // Cleared first so the upload list holds exactly one record, even after several
        // measurements.
        mTcfUploadData.getTcfData().clear();
        // 把称重解析到的数据放入待上传服务器的集合中，准确的说是只有一条数据
        mTcfUploadData.getTcfData().add(mTcfData);
        // 1.获取设备类型和设备序列号，跟上传服务器需要的格式一样
        setDeviceModelAndSerial(bean);
        // 2.获取测量时间，必须保证时间格式正确
        String recordtime = WDKTool.formatDate("yyyyMMdd HH:mm:ss", System.currentTimeMillis());
        mWeightDataNew.setRecordtime(recordtime);
        // 3.最终把体重数据放到待调用上传json的对象里面
        mWeightDataNew.setWeight(String.valueOf(weightKg));
        // Cleared for the same reason, so handleWhenUploadFail always reads this measurement's
        // weight as the first entry.
        mUploadData.getListWeightData().clear();
        mUploadData.getListWeightData().add(mWeightDataNew);
        mlog.info(TAG + "mWDevice = " + JsonUtil.GsonString(mWDevice));
        mlog.info(TAG + "mUploadData = " + JsonUtil.GsonString(mUploadData));
    }

    /**
     * 该方法生成设备型号和设备序列号
     */
    private void setDeviceModelAndSerial(WeightBean mWeightBean) {
        // 获取秤的型号
        String deviceModel = null;
        // For any other device type the model stays null and mWDevice keeps whatever model it
        // already had.
        if (mDeviceType == BleDevice.DeviceType.BleFatSuperScale2) {
            deviceModel = "CW618";
            mWDevice.setDeviceModel(deviceModel);
        }
        // 获取设备序列号
        // 1.拼接设备型号列改成的格式:前面是068000000,后面是三位,设备型号截取右边3位
        String baseCode = "068000000";
        String firstPart = baseCode;
        // A five-character model contributes its last three characters; a null or other-length
        // model contributes "000".
        if (TextUtils.isEmpty(deviceModel) || deviceModel.length() != 5) {
            firstPart += "000";
        } else {
            firstPart += deviceModel.substring(2);
        }
        String end = "000000000000";
        // 9 + 3 + 12 digits give a 24-character prefix.
        String serial = firstPart + end;
        // 2.拼接MAC地址，改成的格式:将":" 全部分割开
        String address = mDeviceAddress;
        String[] splits = null;
        if (!TextUtils.isEmpty(address)) {
            splits = address.split(":");
        }
        // 3.拼接成设备序列号
        StringBuilder stringBuilder = new StringBuilder(serial);
        // Colons are dropped, so "AA:BB:CC:DD:EE:FF" appends "AABBCCDDEEFF", for 36 characters in
        // total. Without an address only the prefix remains.
        for (int i = 0; splits != null && i < splits.length; i++) {
            stringBuilder.append(splits[i]);
        }
        serial = stringBuilder.toString();
        mWDevice.setDeviceSerial(serial);
    }

    /**
     * 上传失败时,发送广播并将体重数据存入本地数据库
     */
    private void handleWhenUploadFail() {
        /** 通过内部广播{action_refresh_weight_data}发送体重数据，并存入本地数据库 **/
        WeightDataNew weightDataNew = mUploadData.getListWeightData().get(0);
        String value = weightDataNew.getWeight();
        String time = weightDataNew.getRecordtime();

        // Other screens receive the weight and its time string through this broadcast action.
        Intent intentweight = new Intent("action_refresh_weight_data");
        intentweight.putExtra("weightTime", time);
        intentweight.putExtra("weightValue", value);
        mActivity.sendBroadcast(intentweight);
        /** 采集电子秤数据 **/
        // 获取身高和 userid，计算BMI
        int height = LoginInfoSp.getInstance(mActivity).getHeight();
        int userid = LoginInfoSp.getInstance(mActivity).getUserId();
        WeightInfo weightInfo = new WeightInfo();
        // BMI is weight / (height in m)², rounded half-up to one decimal: 70 kg at 175 cm gives 70
        // / 3.0625 = 22.857…, stored as "22.9". With no stored height, BMI stays unset.
        if (height > 0) {
            BigDecimal weightBigDecimal = new BigDecimal(value);
            BigDecimal hBigDecimal1 = new BigDecimal(height);
            BigDecimal hBigDecimal = new BigDecimal("0.01");
            BigDecimal mulBigDecimal = hBigDecimal1.multiply(hBigDecimal);
            mulBigDecimal = mulBigDecimal.multiply(mulBigDecimal);
            BigDecimal divide = weightBigDecimal.divide(mulBigDecimal, 1, BigDecimal.ROUND_HALF_UP);
            weightInfo.setBMI(String.valueOf(divide.floatValue()));
        }
        weightInfo.setHeight(String.valueOf(height));
        // The time string is converted back to milliseconds with the pattern it was written in,
        // then to seconds.
        long dateLong = DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", time);
        weightInfo.setRecordeTime(String.valueOf(dateLong / 1000));
        weightInfo.setUserId(String.valueOf(userid));
        weightInfo.setWeight(value);
        // 上传状态 1:上传失败
        weightInfo.setUploadflag("1");
        weightInfo.setDeviceModel(mWDevice.getDeviceModel());
        // 设备序列号，用于标识上传设备的唯一性
        weightInfo.setDeviceSerial(mWDevice.getDeviceSerial());
        // 保存体重信息
        DBManager.getInstance(mActivity).insertWeightInfo(String.valueOf(userid), weightInfo);
        // 标记缓存序列号,SP中存储(key:userid_cacheWeightDataHasUpload_serial,value:true)
        String cacheDeviceSerialString = PreferenceHelper.get(mActivity, "deviceLocalRecord.sp", userid + "_cacheWeightDeviceSerial", "");
        Set<String> cacheDeviceSerialSet = null;
        if (TextUtils.isEmpty(cacheDeviceSerialString)) {
            cacheDeviceSerialSet = new HashSet<>();
            cacheDeviceSerialSet.add(mWDevice.getDeviceSerial());
        } else {
            // Empty serials are removed before the current one is added. Because it is a set, a
            // serial that is already present is not duplicated.
            cacheDeviceSerialSet = (Set<String>) WeightUtil.parseStringToData(cacheDeviceSerialString);
            if (cacheDeviceSerialSet != null) {
                if (cacheDeviceSerialSet.size() > 0) {
                    Iterator<String> its = cacheDeviceSerialSet.iterator();
                    while (its.hasNext()) {
                        String serial = its.next();
                        if (TextUtils.isEmpty(serial)) {
                            its.remove();
                        }
                    }
                }
                cacheDeviceSerialSet.add(mWDevice.getDeviceSerial());
            }
        }
        // 保存设备序列号
        if (cacheDeviceSerialSet != null) {
            cacheDeviceSerialString = WeightUtil.parseDataToString(cacheDeviceSerialSet);
            if (!TextUtils.isEmpty(cacheDeviceSerialString)) {
                // 标记缓存为等待上传
                PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", userid + "_cacheWeightDataHasUpload_" + mWDevice.getDeviceSerial(), true);
                // 保存缓存数据的序列号
                PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", userid + "_cacheWeightDeviceSerial", cacheDeviceSerialString);
            }
        }
    }

    /**
     * Carries both the upload reply and every delayed runnable of this screen, so one
     * removeCallbacksAndMessages in onDestroy clears them all.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Replies that arrive after the fragment has left its activity are dropped without
            // touching views.
            if (isDetached() || !isAdded()) {
                return false;
            }
            // 3115 matches the Task code given in saveAndLook; msg.obj is cast to the upload reply
            // type.
            if (msg.what == 3115) {
                TcfUploadDataResp mTcfUploadDataResp = (TcfUploadDataResp) msg.obj;
                // Only a result code of "0000" after trimming counts as success. A null reply
                // takes the failure branch.
                if (mTcfUploadDataResp != null && "0000".equals(mTcfUploadDataResp.getResultCode().trim())) {
                    // 分布同步
                    mActivity.sendBroadcast(new Intent("action_step_distribute_keep"));
                    // 跳转到体成分分析历史页面
                    backToHistoryPage();
                } else {
                    // The user is told to retry later, while the measurement is still cached
                    // locally by the next call.
                    new SimplePromptDialog(mActivity, R.style.commonDialog_style).withPrompt("数据保存失败，请稍后重试").show();
                    // 上传失败,缓存到本地
                    handleWhenUploadFail();
                }
            }
            return false;
        }
    });
    private SSBleScanCallback mSSBleScanCallback = new SSBleScanCallback() {
        @Override
        public void onScanStartPrepare() {
            // The parent's hook runs before the start sound is posted to the UI thread.
            super.onScanStartPrepare();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((BodyCompositionActivity) mActivity).soundPlay.play(1);
                }
            });
        }

        @Override
        public void onScanResult(BleDevice mBleDevice) {
            // After a device has been accepted, later results are ignored.
            if (isScanStop) {
                return;
            }
            String deviceName = mBleDevice.getDeviceName();
            BluetoothDevice device = mBleDevice.getBluetoothDevice();
            String address = null;
            String remoteName = null;
            BleDevice.DeviceType deviceType = null;
            String manuData = "";
            if (device != null) {
                address = device.getAddress();
                remoteName = device.getName();
            }
            deviceType = mBleDevice.getDeviceType();
            if (mBleDevice.getManuData() != null) {
                manuData = Arrays.toString(mBleDevice.getManuData());
            }
            Log.d("scale_dbg", "deviceName = " + deviceName + ", remoteName = " + remoteName + ", address = " + address + ", deviceType = " + deviceType + ", manuData = " + manuData);

            // Only the one scale type is accepted; any other device leaves the scan running.
            if (deviceType != BleDevice.DeviceType.BleFatSuperScale2) {
                return;
            }
            mDeviceType = deviceType;
            mDeviceAddress = address;
            mRemoteName = remoteName;
            // 停止扫描并连接设备
            if (!isScanStop) {
                isScanStop = true;
                if (mBleScan != null) {
                    mBleScan.stopScan();
                    // connect is called only when a scanner exists; the connection state then
                    // arrives in onScaleState.
                    ScaleManager.getInstance().connect(mBleDevice);
                }
            }
        }

        @Override
        public void onScanStop() {
            // Acts only when the scan ended or failed without accepting a device.
            if (!isScanStop) {
                isScanStop = true;
                // The timeout screen appears only while the connecting animation is still
                // displayed, identified by its tag.
                if (mGifImageView.getVisibility() == View.VISIBLE) {
                    Object tag = mGifImageView.getTag();
                    if (tag != null && "icon_gif_bluetooth".equals(tag.toString())) {
                        Log.e("scale_dbg", "onScanStop()...");
                        scanTimeout();
                        stopImgLoadingAnim();
                    }
                }
            }
        }

        @Override
        public void onScanFail(int errorCode) {
            // A failure takes the same path as a scan that ended without a device; the error code
            // is not used.
            onScanStop();
        }
    };
    private BleCloudProtocolUtils.OnUserInfoStatus mOnUserInfoStatus = new BleCloudProtocolUtils.OnUserInfoStatus() {
        @Override
        public void OnListener(int status, String userid) {
            // 删除用户成功后，再添加要称重的用户，确保秤内用户信息是最新的
            if (status == 2) {//delete user clear reply
                // hasDelete makes the add happen once per attempt, even if the delete reply
                // repeats.
                if (!hasDelete) {
                    hasDelete = true;
                    Log.d("scale_dbg", "删除用户返回：user = " + userid + "，status   " + status);
                    // Sends the profile from initData. mWeight is the stored login weight, not
                    // this measurement.
                    ScaleManager.getInstance().addUser(DEFAULT_USER, mSexNum, mHeight, mAge, DEFAULT_ACTIVITY, DEFAULT_UNIT, mWeight);
                }
            } else if (status == 0) {//clear user add reply
                // Only recorded and logged; weighing does not wait for this reply.
                if (!hasAdd) {
                    hasAdd = true;
                    Log.d("scale_dbg", "添加用户返回：user = " + userid + "，status   " + status);
                }
            }
        }
    };
    private ScaleManager.OnScaleListener mOnScaleListener = new ScaleManager.OnScaleListener() {
        @Override
        public void onScaleState(int i) {
            Log.e("scale_dbg", "onScaleState()... i = " + i);
            // 连接成功后先删除用户信息，删除成功的回调里再重新添加要称重的用户
            if (i == 2) {
                // The delete-then-add sequence starts once per attempt, even if state 2 is
                // reported again.
                if (!hasConnected) {
                    hasConnected = true;
                    // 提示音
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BodyCompositionActivity) mActivity).soundPlay.play(2);
                        }
                    });
                    // The delete reply arrives in mOnUserInfoStatus, which then adds the user.
                    ScaleManager.getInstance().deleteUser(DEFAULT_USER);
                }
            }
        }

        @Override
        public void onWeighting(WeightBean bean, Object o) {
            if (bean == null) {
                return;
            }
            // Readings are used only once the accepted scale type has been recorded.
            if (mDeviceType != BleDevice.DeviceType.BleFatSuperScale2) {
                return;
            }
            String address = mDeviceAddress;
            // Continues only when onScanResult recorded a device address.
            if (!TextUtils.isEmpty(mDeviceAddress) && mDeviceAddress.equals(address)) {
                int unit = bean.getUnit();
                int division = bean.getDivision();
                int zuKang = bean.getZuKang();
                float weightKG = bean.getWeightKG() / 10.0f;
                boolean isStable = bean.isStable();
                WeightBean.WeightDataType dataType = bean.getDataType();
                Log.d("scale_dbg", "unit = " + unit + ", division = " + division + ", zuKang = " + zuKang + ", weightKG = " + BigDecimalUtil.round(weightKG, 1, BigDecimal.ROUND_DOWN) + ", isStable = " + isStable + ", address = " + address + ", dataType = " + dataType);

                // 更新ui
                updateWeightUI(bean);
            }
        }

        @Override
        public void onCommandReply(ScaleManager.CommandType commandType, String s) {

        }
    };
    /**
     * 15s内称重未稳定时，使用最后一次的称重结果继续更新界面
     */
    private Runnable mUpdateUIRunnable = new Runnable() {
        @Override
        public void run() {
            // Null until the first reading arrives; otherwise it continues with the last reading
            // updateWeightUI stored.
            if (mWeightBean != null) {
                continueUpdateWeightUI(mWeightBean);
            }
        }
    };
    /**
     * 数据分析最多5-10s，超时提示
     */
    private Runnable mRunnableTimer = new Runnable() {
        @Override
        public void run() {
            ((BodyCompositionActivity) mActivity).soundPlay.play(7);
            // Freezes the screen like an out-of-range weight, so only retry starts a new attempt.
            isCanClose = true;
            // 停止图标加载动画
            stopImgLoadingAnim();
            // 显示重试部分的布局
            mLayoutRetry.setVisibility(View.VISIBLE);
            mTvRetryPrompt.setVisibility(View.VISIBLE);
            // The prompt reports the failed analysis under the still-visible weight.
            mTvRetryPrompt.setText(getResources().getString(R.string.analyze_fail));
            // 隐藏测量结果布局
            mLayoutMeasureResult.setVisibility(View.GONE);
            // 隐藏数据分析的图标加载
            mLayoutDataAnalyse.setVisibility(View.GONE);
            // 关闭广播
            closeBroadcast();
        }
    };
}
