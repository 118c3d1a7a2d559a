/*
 * Shows a static blood pressure management page with a title bar whose back button closes it.
 */
package com.lorrero.dascom.module_health.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_health.R;

/**
 * Blood pressure management, opened from the blood pressure page: a picture and text about
 * keeping blood pressure under control.
 */
public class NewBloodManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_manage);
        StatusBarCompat.compat(this, 0);
        TextView tvStatusBar = findViewById(R.id.tv_status_bar);
        // Gives the spacer view the status bar's height, so the title bar starts below the status
        // bar.
        ViewGroup.LayoutParams params = tvStatusBar.getLayoutParams();
        params.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(params);
        ((TextView) findViewById(R.id.tv_title)).setText("血压管理");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
