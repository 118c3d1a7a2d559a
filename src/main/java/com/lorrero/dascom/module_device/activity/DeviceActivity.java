/*
 * Sets the view-binding layout as the content and puts one DeviceFragment into its fl_device
 * container.
 */
package com.lorrero.dascom.module_device.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.module_device.DeviceFragment;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.databinding.ActivityDeviceBinding;

/**
 * 我的设备: hosts the device page (DeviceFragment), which closes this screen with its back button.
 */
@Route(path = "/module_device/activity/DeviceActivity")
public class DeviceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDeviceBinding binding = ActivityDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only on first creation: after a recreation the fragment manager restores the fragment it
        // already holds, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_device, new DeviceFragment())
                    .commit();
        }
    }
}
