/*
 * Lets the user pick a device category with radio buttons and stores the choice as a code in the
 * host BloodCensusActivity's deviceType. Pressing confirm then asks the activity, through
 * switchSelectDevice, to move on to that category.
 */
package com.lorrero.dascom.module_health.fragment.bloodcensus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.BloodCensusActivity;

public class DeviceSelectFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private RadioGroup rg_device_select;

    private TextView tv_confirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rg_device_select = (RadioGroup) view.findViewById(R.id.rg_device_select);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        rg_device_select.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps rb_blood to 1, rb_sugar to 2, rb_ngsp to 3, rb_bfua to 4 and rb_other to 5; any
        // other id leaves deviceType unchanged.
        if (checkedId == R.id.rb_blood) {
            ((BloodCensusActivity) mActivity).deviceType = 1;
        } else if (checkedId == R.id.rb_sugar) {
            ((BloodCensusActivity) mActivity).deviceType = 2;
        } else if (checkedId == R.id.rb_ngsp) {
            ((BloodCensusActivity) mActivity).deviceType = 3;
        } else if (checkedId == R.id.rb_bfua) {
            ((BloodCensusActivity) mActivity).deviceType = 4;
        } else if (checkedId == R.id.rb_other) {
            ((BloodCensusActivity) mActivity).deviceType = 5;
        }
    }

    @Override
    public void onClick(View view) {
        // Confirm does nothing while deviceType holds a value outside 1 to 5; otherwise the stored
        // code goes to switchSelectDevice.
        if (((BloodCensusActivity) mActivity).deviceType == 1 || ((BloodCensusActivity) mActivity).deviceType == 2 ||
                ((BloodCensusActivity) mActivity).deviceType == 3 || ((BloodCensusActivity) mActivity).deviceType == 4 ||
                ((BloodCensusActivity) mActivity).deviceType == 5) {
            ((BloodCensusActivity) mActivity).switchSelectDevice(((BloodCensusActivity) mActivity).deviceType);
        }
    }
}
