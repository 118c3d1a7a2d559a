/*
 * Device settings screen built on BaseSettingActivity that adds an "other bind" entry opening
 * OtherBindDialog with the inherited mOtherBind. Which of the entry and the device introduction is
 * hidden depends on the inherited device type and serial.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.utils.PedometerUtil;
import com.lorrero.dascom.module_device.view.OtherBindDialog;

public class MeterSettingActivity extends BaseSettingActivity{
    private TextView mTvOtherBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otg_device);
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        mTvOtherBind = (TextView) findViewById(R.id.tv_other_bind);
        mTvOtherBind.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= 21){
            mTvOtherBind.setBackgroundResource(R.drawable.selector_ripple_white);
        }


        if (mDeviceType == 4 || (mDeviceType == 5 && PedometerUtil.isSingleOrDoubleUser(mDeviceSerial))) {

            mTvOtherBind.setVisibility(View.VISIBLE);
        } else {
            if (mDeviceType == 8){

                tvDeviceIntroduce.setVisibility(View.GONE);
            }else {

                mTvOtherBind.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_other_bind) {
            new OtherBindDialog(this, mOtherBind).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
