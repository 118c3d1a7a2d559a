/*
 * Pedometer settings screen that reuses PedometerSettingActivity. After a configuration change it
 * copies the device's new goal, weight and step width into LoginInfoSp. On creation it loads data
 * and, when a device is connected, starts a morning/evening sync right away.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.os.Bundle;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.common.DeviceVar;

import org.apache.log4j.Logger;

/**
 * App计步器设置，同步后保存新的计步器配置
 */

public class AppPedometerSettingActivity extends PedometerSettingActivity {
    private static final String TAG = AppPedometerSettingActivity.class.getSimpleName()
            + "  ";
    private static final Logger mlog = Logger
            .getLogger(AppPedometerSettingActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_pedometer_setting);
        initView();
        loadData();
        // 关闭可能仍在显示的加载框
        SimpleHUD.dismiss();
    }

    protected void initView() {
        super.initView();
    }

    protected void loadData() {
        // DeviceVar.isDeviceConnected is read once here; with no connection, no sync is started.
        super.loadData();
        // 如果处于连接状态就进行自动同步
        if (DeviceVar.isDeviceConnected) {
            // 自动同步
            syncMorningAndEvening();
        }
    }

    @Override
    protected void modifyConfigParams(String address) {
        super.modifyConfigParams(address);

        int goalStepNum;
        String weight;
        int stepWidth;

        LoginInfoSp loginInfoSp = LoginInfoSp.getInstance(mContext);

        // 同步成功后，需要重新对新的计步器配置进行记录
        goalStepNum = mPedometerDevice.getGoalStepNum();
        // Weight is turned into a string because saveWeight takes it in that form, while the goal
        // and step width are saved as ints.
        weight = mPedometerDevice.getWeight() + "";
        stepWidth = mPedometerDevice.getStepWidth();

        mlog.info(TAG + "新基本信息：" + "goalStepNum = " + goalStepNum + ", weight = "
                + weight + ", stepWidth = " + stepWidth);

        // The values are read from mPedometerDevice after super.modifyConfigParams, so the stored
        // copy matches the device object at that point.
        loginInfoSp.saveStepGoal(goalStepNum);
        loginInfoSp.saveWeight(weight);
        // After these saves, message 83 is sent to mHandler; the morning and evening values are
        // only logged, not stored here.
        loginInfoSp.saveStepWidth(stepWidth);

        // 记录新的朝暮配置
        mlog.info(TAG + "新朝暮存储：" + "zzBeginNew = " + mPedometerDevice.getMorningBegin()
                + ", zzEndNew = " + mPedometerDevice.getMorningEnd()
                + ", zzGaolNumNew = " + mPedometerDevice.getMorningGoalStepNum()
                + ", mmBeginNew = " + mPedometerDevice.getEveningBegin()
                + ", mmEndNew = " + mPedometerDevice.getEveningEnd()
                + ", mmGaolNumNew = " + mPedometerDevice.getEveningGoalStepNum());
        // 配置修改完成
        mHandler.obtainMessage(83)
                .sendToTarget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
