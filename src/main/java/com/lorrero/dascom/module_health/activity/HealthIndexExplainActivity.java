/*
 * Shows a static explanation page. It sets a status bar spacer and a title, hides the title bar's
 * right icon, and closes on back.
 */
package com.lorrero.dascom.module_health.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_health.R;

/**
 * How the health behaviour index is made up: a page of explanation opened from the index page's
 * question mark.
 */
public class HealthIndexExplainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_index_explain);
        StatusBarCompat.compat(this, 0);
        // Sizes the spacer to the status bar height reported by StatusBarCompat.
        TextView tvStatusBar = findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams params = tvStatusBar.getLayoutParams();
        params.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(params);
        ((TextView) findViewById(R.id.tv_title)).setText("健康行为指数说明");
        // The shared title bar has a right icon that this page does not use.
        findViewById(R.id.img_right).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
