/*
 * Shows a competition notice whose text comes from the "gnotice" intent extra, under a fixed
 * title, with a back icon that closes the screen and the more icon hidden. initView has to run
 * before initData, because initData writes into the TextView that initView finds.
 */
package com.lorrero.dascom.module_compete.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_compete.R;

/**
 * 竞赛公告
 */
public class NoticeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_center;
    private ImageView iv_right;
    
    private TextView tv_notice;
    private String gnotice; //竞赛公告内容

    
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_notice);
        init();
        initView();
        initData();
    }
    private void init() {
        // Sizes the status-bar placeholder to the real status bar height, so the header sits below
        // the transparent bar.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView statusBarView = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);
    }
    
    private void initData() {
        gnotice = getIntent().getStringExtra("gnotice");
        // A missing extra gives null, and setText(null) leaves the notice blank.
        tv_notice.setText(gnotice);
    }
    
    private void initView() {
        tv_center = (TextView) findViewById(R.id.tv_center);
        tv_center.setText("竞赛公告");
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        iv_right = (ImageView) findViewById(R.id.iv_more_list);
        // This screen has no share menu, so the more icon is hidden.
        iv_right.setVisibility(View.GONE);
        
        tv_notice = (TextView) findViewById(R.id.tv_notice);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
