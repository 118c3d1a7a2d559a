package com.lorrero.dascom.module_health.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.BleBloodUploadV1Fragment;

/**
 * Uploads the readings of the bound Bluetooth blood pressure meter: the screen is the upload
 * panel (BleBloodUploadV1Fragment in the layout). While a connected meter uploads (isUpload
 * false) the screen does not close; after a successful upload the health cards are refreshed.
 */
@Route(path = "/module_health/activity/NewBleBloodUploadActivity")
public class NewBleBloodUploadActivity extends BaseActivity {
    /**
     * False while the meter is connected and uploading, true when nothing is in progress.
     */
    public boolean isUpload = true;
    private boolean success;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.compat(this, 0);
        setContentView(R.layout.activity_ble_blood_upload);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // the panel looks for the bound meter as soon as the screen is up
        ((BleBloodUploadV1Fragment) getSupportFragmentManager().findFragmentById(R.id.fragment_ble_blood_upload)).startScan();
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public void onBackPressed() {
        if (!isUpload) {
            ToastUtils.showToastBlackBg("数据上传中，请稍候");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        if (success) {
            CommonUtils.updateCardData(this);
        }
        super.finish();
    }
}
