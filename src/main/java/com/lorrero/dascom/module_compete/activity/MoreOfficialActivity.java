/*
 * Shows a screen built from activity_more_official whose only work is to make the status bar
 * transparent and stretch a placeholder view to the status bar's height, so the layout's content
 * starts below the bar.
 */
package com.lorrero.dascom.module_compete.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_compete.R;

/**
 * 赛事列表--更多--全部官方赛事
 */
public class MoreOfficialActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_official);

        // init must run after setContentView, because it looks up tv_status_bar in the inflated
        // layout.
        init();
        initView();
        initData();
    }

    /**
     * 设置沉浸式状态栏
     */
    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tv_statusBar = findViewById(R.id.tv_status_bar);
        // The cast requires the placeholder's parent to be a LinearLayout; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) tv_statusBar.getLayoutParams();
        localLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = statusBarHeight;
        tv_statusBar.setLayoutParams(localLayoutParams);

    }

    private void initView(){
    }
    private void initData() {

    }
}
