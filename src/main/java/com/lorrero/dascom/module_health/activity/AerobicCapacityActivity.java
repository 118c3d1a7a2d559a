/*
 * Runs the screen for a timed aerobic capacity test: it puts an AerobicFragment in fl_content and
 * gives that fragment helpers for timing and for Bluetooth. The timing helpers read a start time
 * saved per user, so the test clock keeps running after the screen closes. Bluetooth readiness is
 * checked in a fixed order: support, then enabled, then permissions. When the adapter must be
 * switched on or permissions requested, the check returns false, and the matching result callback
 * later calls aerobicFragment.initState() to resume.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.aerobic.AerobicFragment;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import drarebex.blelib.utils.BleUtil;

/**
 * Hosts the aerobic capacity test, which lasts a fixed millisInFuture window counted from a start
 * time saved per user in the "lorrero_sp" preferences.
 */
public class AerobicCapacityActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Test length in milliseconds: 1,080,000 / 60,000 = 18 minutes. isEndTest and timeDifference
     * both measure against it.
     */
    public static final long millisInFuture = 1080000;//18分钟
    private AerobicFragment aerobicFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aerobic_capacity);
        initView();
        initData();
    }
    private void initView() {
        View view = $(R.id.title);
        view.setBackgroundResource(R.color.color_88A5F7);
        ImageView iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
    }
    private void initData() {
        // The fragment is kept in a field so both result callbacks can call initState on it. It is
        // added without a back stack entry, so back leaves the activity.
        aerobicFragment = new AerobicFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, aerobicFragment).commit();
    }
    /**
     * 根据保存的开始时间判断是否已经测试完毕
     */
    public boolean isEndTest(){
        // A stored 0 means no test has started for this user. The key ends with the user id, so
        // each account keeps its own start time.
        long start_time = (long)
                PreferenceHelper.getSpData("lorrero_sp", "health_current_start_time" + LoginInfoSp.getInstance(mActivity).getUserId(), 0L);
        if(start_time == 0L){
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTime().getTime();
        // The comparison is strict: with a start at T, a check at T + 1,080,000 still counts as
        // running, and a check at T + 1,080,001 counts as ended.
        if(currentTime - start_time > millisInFuture){//结束了
            return true;
        }
        return false;
    }
    /**
     * 当前时间与保存的开始时间之差，未开始时返回总时长
     */
    public long timeDifference() {
        long start_time = (long) PreferenceHelper.getSpData("lorrero_sp", "health_current_start_time" + LoginInfoSp.getInstance(mActivity).getUserId(), 0L);
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTime().getTime();
        if(start_time == 0L){
            return millisInFuture;
        }
        // Elapsed time is not capped. A test started 20 minutes ago returns 1,200,000, which is
        // above millisInFuture.
        long time = currentTime - start_time;
        LogUtils.i("时间差：" + formatTime(time));
        return time;
    }
    public String formatTime(long time) {// 分秒的格式
        // Whole minutes and leftover seconds are each padded to two digits, so 125,000 ms gives
        // "02:05". Minutes never roll into hours, so 6,000,000 ms gives "100:00".
        String sm = time / 60000 + "";
        String ss = time % 60000 / 1000 + "";
        sm = sm.length() < 2 ? "0" + sm : sm;
        ss = ss.length() < 2 ? "0" + ss : ss;
        return sm + ":" + ss;
    }
    /**
     * Returns true only when BLE is supported, switched on, and every needed permission is already
     * held. An unsupported phone gets a toast and false. A switched-off adapter triggers openBT
     * and returns false.
     */
    public boolean requestBlPermissions() {
        //判断是否支持蓝牙
        if (!WDKBTUtil.isSupportBTLE(mActivity)) {
            ToastUtils.showToastCentre(mActivity, "该手机不支持低功耗蓝牙！");
        } else {
            if (BleUtil.isBleEnable(mActivity)) { //校验蓝牙是否已打开
                return startAerobicCapacity();
            } else {
                WDKBTUtil.openBT(mActivity);
            }
        }
        return false;
    }
    /**
     * 开始有氧
     *
     */
    public boolean startAerobicCapacity() {
        //android 6.0以上需动态获取权限
        if (WDKTool.isAndroidMOrHigh()) {
            String[] needPermissions = WDKBTUtil.getBleNeedPermissions(mActivity);
            // An empty array means nothing is missing. Otherwise the request goes out, false is
            // returned, and onRequestPermissionsResult carries on. Below Android 6.0 nothing is
            // checked.
            if (needPermissions.length > 0) {
                // 动态申请蓝牙需要权限
                WDKBTUtil.requestBlePermissions(mActivity, needPermissions);
                return false;
            }
        }
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful OPEN_BT result resumes the fragment. If the user refuses to enable
        // Bluetooth, nothing happens.
        if (requestCode == WDKBTConstant.OPEN_BT && resultCode == RESULT_OK) {
            if (aerobicFragment != null) {
                aerobicFragment.initState();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as from an interrupted request, is ignored.
        if (grantResults.length == 0) {
            return;
        }
        if(requestCode == WDKBTConstant.BT_NEED_PERMISSIONS) {
            List<Integer> permissionsResult = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permissionsResult.add(result);
                }
            }
            // A single denied permission is enough to show the hint instead of resuming. Only the
            // count of collected codes matters.
            if (permissionsResult.size() > 0) { //权限不足处理
                PermissionUtils.getInstance().showMessageOKCancel(
                        mActivity,
                        getResources().getString(R.string.ble_location_permission_hint)
                );
            } else {  //申请的权限都被允许
                aerobicFragment.initState();
            }
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
