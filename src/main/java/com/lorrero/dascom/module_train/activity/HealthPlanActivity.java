/*
 * Shows the health plan page by inflating layout_health_plan under BaseTrainActivity; its view
 * setup, wheel-change callback and click handler all have empty bodies, so the page only displays
 * its static layout.
 */
package com.lorrero.dascom.module_train.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrero.dascom.lib_base.widget.DataWheelView;
import com.lorrero.dascom.module_train.R;

/**
 * Described:健康方案页面
 */
public class HealthPlanActivity extends BaseTrainActivity implements View.OnClickListener, DataWheelView.OnDateChangedListener {
    @Override
    public int getContentViewById() {
        return R.layout.layout_health_plan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void dateWheelChanged(int position) {

    }

    @Override
    public void onClick(View v) {

    }
}
