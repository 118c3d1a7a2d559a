/*
 * Runs the scale search page: it sets up the shared WDKBTManager, scans for weight devices, and
 * sends the host activity to the matching measuring page. onViewCreated binds the views and calls
 * initView, which initialises the manager, registers mBTUserCallback and starts scanning unless
 * the host flags an error. Broadcasts go to goPage, which stops the scan and chooses the host
 * method from WDKDataManager.weightType and the device name. Scan and connect timeouts are posted
 * to the handler, which swaps in the error page until retry restarts the scan. The clothing-weight
 * row appears only when IsShowClothingWeight reports 1, and opening it stops the scan and sound
 * first.
 */
package com.lorrero.dascom.module_health.fragment.weight;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_http.utils.IsShowClothingWeight;
import com.lorrero.dascom.lib_http.utils.SharedPreUtils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.NewWeightMeasureActivity;
import com.lorrero.dascom.module_health.activity.SettingClothingWeightActivity;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

public class WeightTypeFragment extends BaseFragment implements View.OnClickListener, Handler.Callback {

    /**
     * The shared singleton from WDKBTManager.getInstance; this page sets its callback, and the
     * next measuring page sets its own.
     */
    public WDKBTManager mWDKBTManager;
    private static final int SCAN_ERROR = 1;
    private LinearLayout ll_scan_page;
    private LinearLayout ll_scan_error_page;
    private LinearLayout setting_clothing_weight;
    /**
     * Set true only in goPage under the class lock, so only the first broadcast navigates; nothing
     * in this class resets it.
     */
    private boolean isGoing;//是否跳到下个页面
    /**
     * Created in initView with this fragment as callback, so timeouts reported by the SDK update
     * the views in handleMessage on the thread that built it.
     */
    private Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weight_type, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivScan = view.findViewById(R.id.iv_ble_scan);
        ll_scan_page = view.findViewById(R.id.ll_scan_page);
        ll_scan_error_page = view.findViewById(R.id.ll_scan_error_page);
        TextView tvRetry = view.findViewById(R.id.tv_retry);
        setting_clothing_weight = view.findViewById(R.id.setting_clothing_weight);
        TextView clothing_weight_text = view.findViewById(R.id.clothing_weight_text);
        // The host's isError flag picks the starting page, and the error page plays sound 5 at
        // once.
        if (!((NewWeightMeasureActivity) mActivity).isError) {
            ll_scan_page.setVisibility(View.VISIBLE);
            ll_scan_error_page.setVisibility(View.GONE);
        } else {
            ll_scan_page.setVisibility(View.GONE);
            ll_scan_error_page.setVisibility(View.VISIBLE);
            ((NewWeightMeasureActivity) mActivity).soundPlayer.play(5);
        }
        tvRetry.setOnClickListener(this);
        IsShowClothingWeight.getInstance().showClothingWeight(mActivity, integer -> {
            // Only the answer 1 shows the clothing-weight row.
            if (integer == 1) {
                setting_clothing_weight.setVisibility(View.VISIBLE);
            } else {
                setting_clothing_weight.setVisibility(View.GONE);
            }
        });
        setting_clothing_weight.setOnClickListener(this);
        String clothingSetGram = (String) SharedPreUtils.getParam(mActivity, Constants.clothingWeightNum, "");
        // An empty or "0" stored value keeps the layout's default text. Otherwise the value is
        // inserted into the "already set" string.
        if (!TextUtils.isEmpty(clothingSetGram) && !"0".equals(clothingSetGram)) {
            clothing_weight_text.setText(String.format(mActivity.getResources().getString(R.string.already_setting_clothing_weight), clothingSetGram));
        }
        GlideUtils.displayGif(mActivity,ivScan,R.drawable.base_ble_white_scan);
        // Called after the views are bound, because the handler callbacks it wires up change those
        // views.
        initView();
    }

    private void initView() {
        handler = new Handler(this);
        mWDKBTManager = WDKBTManager.getInstance();
        mWDKBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
        // The callback is registered before startScan so the first broadcast or timeout reaches
        // this page.
        mWDKBTManager.setBTUserCallback(mBTUserCallback);

        if (!((NewWeightMeasureActivity) mActivity).isError) {
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.WEIGHT);
            if (((NewWeightMeasureActivity) mActivity) != null && ((NewWeightMeasureActivity) mActivity).soundPlayer != null) {
                ((NewWeightMeasureActivity) mActivity).soundPlayer.play(1);
            }
        }

    }

    /**
     * 搜索到设备，跳转到具体的测量页面
     */
    private void goPage(String deviceName, String deviceAddress) {
        // Each broadcast stops scanning before the guard, so repeated broadcasts only repeat the
        // stop.
        mWDKBTManager.stopScan();
        LogUtils.pInfo(getClass(), "deviceName:" + deviceName + " deviceAddress" + deviceAddress + " 类型：" + WDKDataManager.weightType);
        // The first caller sets isGoing and continues, and any later call returns here.
        synchronized (WeightTypeFragment.class) {
            if (!this.isGoing) {
                this.isGoing = true;
            }else{
                return;
            }
            // Type 1 picks the page by device name: BW311 measures with 0 and CW618 opens body
            // composition. Any other name does nothing, yet isGoing has already been set. Type 2
            // opens body fat for any name, and type 3 measures with 1.
            if (WDKDataManager.weightType == 1) {
                if (!TextUtils.isEmpty(deviceName)) {
                    if (deviceName.contains(WDKDataManager.MODEL_WEIGHT_BW311)) {
                        mWDKBTManager.setNameAddress(deviceName, deviceAddress);
                        ((NewWeightMeasureActivity) mActivity).weightMeasure(0);
                        LogUtils.pInfo(getClass(), "进入普通体重秤");
                    } else if (deviceName.contains(WDKDataManager.MODEL_WEIGHT_CW618)) {
                        mWDKBTManager.setNameAddress(deviceName, deviceAddress);
                        ((NewWeightMeasureActivity) mActivity).weightCom();
                        LogUtils.pInfo(getClass(), "进入体成分仪");
                    }
                }
            } else if (WDKDataManager.weightType == 2) {//进入体脂肪
                mWDKBTManager.setNameAddress(deviceName, deviceAddress);
                ((NewWeightMeasureActivity) mActivity).weightFat();
                LogUtils.pInfo(getClass(), "进入体脂肪");
            } else if (WDKDataManager.weightType == 3) {//体重秤
                mWDKBTManager.setNameAddress(deviceName, deviceAddress);
                ((NewWeightMeasureActivity) mActivity).weightMeasure(1);
                LogUtils.pInfo(getClass(), "进入体重秤");
            }
        }
    }


    private final WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {

        @Override
        public void onStopScan() {
            super.onStopScan();
            // Only BW devices react here. A name containing "BW310" stops the scan first, and
            // every BW device then leads to weightMeasure(2).
            if (mWDKBTManager.mDeviceSign == WDKEnumManger.DeviceSign.BW) {
                if (WDKDataManager.mScanDeviceName != null && WDKDataManager.mScanDeviceName.contains("BW310")) {
                    mWDKBTManager.stopScan();
                }
                ((NewWeightMeasureActivity) mActivity).weightMeasure(2);
            }
        }

        @Override
        public void onScanTimeout() {
            // Scan and connect timeouts both post SCAN_ERROR, so both end on the same error page.
            handler.obtainMessage(SCAN_ERROR).sendToTarget();
        }

        @Override
        public void onConnectTimeout() {
            super.onConnectTimeout();
            handler.obtainMessage(SCAN_ERROR).sendToTarget();
        }

        @Override
        public void onBroadcastData(String deviceName, String deviceAddress, byte[] broadcastData) {
            // Every broadcast is routed to goPage whatever its bytes; the isGoing guard there
            // keeps navigation to one.
            goPage(deviceName, deviceAddress);
        }
    };


    @Override
    public boolean handleMessage(Message msg) {
        // A detached fragment ignores the message; both paths return false.
        if (isDetached()) {
            return false;
        }
        switch (msg.what) {
            case SCAN_ERROR://未搜索到设备
                // The views are checked because the message may arrive before they are bound.
                if (ll_scan_page != null && ll_scan_error_page != null) {
                        ((NewWeightMeasureActivity) mActivity).soundPlayer.play(5);
                        ll_scan_page.setVisibility(View.GONE);
                        ll_scan_error_page.setVisibility(View.VISIBLE);
                }
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Retry clears the host error flag, so a rebuilt view starts on the scan page. It then
        // shows the scan page again and restarts the weight scan with its sound.
        if (id == R.id.tv_retry) {
            ((NewWeightMeasureActivity) mActivity).isError = false;
            ll_scan_page.setVisibility(View.VISIBLE);
            ll_scan_error_page.setVisibility(View.GONE);
            mWDKBTManager.startScan(WDKEnumManger.DeviceType.WEIGHT);//代表体重秤
            ((NewWeightMeasureActivity) mActivity).soundPlayer.play(1);
        } else if (id == R.id.setting_clothing_weight) {
            // Scanning and sound stop before the clothing-weight settings screen opens.
            if (mWDKBTManager != null) {
                mWDKBTManager.stopScan();
            }
            if (((NewWeightMeasureActivity) mActivity).soundPlayer != null) {
                ((NewWeightMeasureActivity) mActivity).soundPlayer.stop();
            }
            Intent intent = new Intent(mActivity, SettingClothingWeightActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Every destroy stops scanning.
        if (mWDKBTManager != null) {
            mWDKBTManager.stopScan();
            // The next measuring page sets its own callback on the shared manager before this
            // page is destroyed, so the callback is cleared only when the screen closes.
            if (mActivity.isFinishing()) {
                mWDKBTManager.setBTUserCallback(null);
            }
        }
        super.onDestroy();
    }
}
