/*
 * Base activity with shared fields and empty hooks for setting screens that collect a value
 * through a DeviceSettingDialog; subclasses override the hooks and onClick.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.module_device.view.DeviceSettingDialog;

public class BaseSettingActivitySimple extends BaseActivity implements View.OnClickListener {
    /**
     * Starts at -1 until a subclass sets a dialog type.
     */
    protected int mGlobalType = -1;             //弹框要用，设置弹框的类型

    /**
     * The previous value in string and int form, both starting at -1 until a subclass records one.
     */
    protected String mOldValueStr = "-1";
    protected int mOldValueInt_1 = -1;
    protected DeviceSettingDialog mDeviceSettingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Empty hooks for subclasses to override; on this class, calling them does nothing.
     */
    protected void updateServerData(int type) {
    }

    protected void setUnitAccordType(int type) {

    }

    protected void showDialogWithData(int index) {
    }

    @Override
    public void onClick(View v) {
    }

    //创建设置弹框并设置标题
    protected void createSettingDialog(String[] itemArray, String[] dataItemArray, String[] valueArray, String title, int value) {
        // Each call replaces mDeviceSettingDialog with a new dialog. This activity is passed for
        // two arguments; it is both an Activity and a View.OnClickListener.
        mDeviceSettingDialog = new DeviceSettingDialog(this, this, itemArray, dataItemArray, valueArray);
        mDeviceSettingDialog.setDialogTitle(title);
    }


    protected String[] getStringArray(int arrayId) {
        Resources res = getResources();
        return res.getStringArray(arrayId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
