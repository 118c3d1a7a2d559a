/*
 * Sends the blood pressure start and stop measurement commands through the shared Bluetooth
 * manager. The constructor initialises the WDKDeviceOperation singleton with the context before
 * fetching the manager, so either command can be sent right after construction.
 */
package com.lorrero.sdk.device.blood;

import android.content.Context;

import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTManager;

public class WDKBloodOperation extends WDKDeviceOperation{
    /**
     * Hex strings passed unchanged to writeCommand.
     */
    public static final String CMD_BLOOD_AUTO_MEASURE = "108C0000";  // 血压——自动测量
    public static final String CMD_BLOOD_STOP_MEASURE = "108D0000";  // 血压——停止测量

    protected WDKBTManager mWDKBTManager;       // 管理类

    public WDKBloodOperation(Context context) {
        super();
        WDKDeviceOperation.getInstance().init(context);
        this.mWDKBTManager = WDKBTManager.getInstance();

    }

    /**
     * 血压——自动测量
     */
    public void bloodAutoMeasure() {
        mWDKBTManager.writeCommand(CMD_BLOOD_AUTO_MEASURE);
    }

    /**
     * 血压——停止测量
     */
    public void bloodStopMeasure() {
        mWDKBTManager.writeCommand(CMD_BLOOD_STOP_MEASURE);
    }
}
