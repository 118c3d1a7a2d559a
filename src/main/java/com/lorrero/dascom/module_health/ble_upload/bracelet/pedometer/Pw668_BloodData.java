/*
 * Adapts the inherited blood-data callback by overriding only the rename step, which writes a
 * rename command through the inherited Bluetooth manager.
 */
package com.lorrero.dascom.module_health.ble_upload.bracelet.pedometer;

import android.content.Context;
import android.text.TextUtils;

import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;

public class Pw668_BloodData extends SBloodDataCallback {

    public Pw668_BloodData(Context context, BleUploadFragment mCurrentFragment) {
        super(context, mCurrentFragment);
    }

    @Override
    public void onModifyDeviceNameConfig(int operationType) {
        if(!TextUtils.isEmpty(mSerialHexStr)) {
            // Keeps the serial hex string from index 24 onward, so it needs at least 24 characters
            // or substring throws. operationType is not used.
            String deviceName = mSerialHexStr.substring(24);
            String changeNameCmd = PedoUtil.getChangeDeviceNameCmd(deviceName, "DS");
            mWDKBTManager.writeCommand(changeNameCmd);
        }
    }
}
