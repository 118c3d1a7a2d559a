/*
 * Shows the explanation for one sleep indicator, chosen by the tid extra and fetched from the
 * server. onCreate binds the views, sizes the status bar spacer and then calls initData. initData
 * sets the title from tid, shows a loading overlay and requests the analysis. The callback hides
 * the overlay and writes the two returned texts into the detail fields.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SleepTagAnalysisResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述：体征解读界面
 */
public class IndicatorsDetailsActivity extends BaseActivity implements View.OnClickListener{

    private TextView mTvTitle;
    private TextView mTvIndexDetails;   //指标含义
    private TextView mTvIssueDetails;    //问题分析

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indeicators_details);
        initView();
        // initView must come first because initData writes into mTvTitle and the detail views that
        // it binds.
        init();
        initData();
    }

    private void initData() {
        SimpleHUD.showLoadingMessage(IndicatorsDetailsActivity.this, "加载中...", true);
        Intent intent = getIntent();
        if (intent != null){
            // tid defaults to 0 when the extra is missing; only 1 to 4 have a title here, so any
            // other value leaves the title as the layout sets it, while the value is still sent to
            // the server.
            int tid = intent.getIntExtra("tid", 0);
            switch (tid) {
                case 1:
                    mTvTitle.setText("睡眠周期");
                    break;
                case 2:
                    mTvTitle.setText("心率");
                    break;
                case 3:
                    mTvTitle.setText("呼吸率");
                    break;
                case 4:
                    mTvTitle.setText("翻身");
                    break;
            }
            Api otherApi = new ApiImpl();
            // The request carries the login token and user id, a fixed type of 1 and the same tid
            // used for the title.
            Map<String, Object> map = new HashMap<>();
            map.put("accessToken", LoginInfoSp.getInstance(this).getAccessToken());
            map.put("userid", LoginInfoSp.getInstance(this).getUserId());
            map.put("type", 1);
            map.put("tid", tid);
            otherApi.getSleepTagAnalysis(new CallBack<SleepTagAnalysisResponse>(this) {
                @Override
                public void onNext(SleepTagAnalysisResponse object) {
                    super.onNext(object);
                    // The overlay is dismissed on both success and error, so it does not stay over
                    // the page once the request ends.
                    SimpleHUD.dismiss();
                    mTvIndexDetails.setText(object.getZbhy());
                    mTvIssueDetails.setText(object.getWtfx());
                }

                @Override
                public void onError(Throwable e) {
                    SimpleHUD.dismiss();
                    super.onError(e);
                }
            }, map);
        }
    }

    private TextView mTvStatusBar;
    private RelativeLayout mRlTitle;
    private ImageView mIvBack;
    private void initView() {
        mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        mRlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvIndexDetails = (TextView) findViewById(R.id.tv_index_details);
        mTvIssueDetails = (TextView) findViewById(R.id.tv_issue_details);
    }

    private void init() {
        // 屏幕顶部上面的状态栏高度
        int status_bar_height = StatusBarCompat.getStatusBarHeight(this);

        StatusBarCompat.compat(this, 0);

        // status_bar_height + title
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        // The cast requires the spacer's parent to be a LinearLayout; layout params of another
        // type would throw ClassCastException.
        LinearLayout.LayoutParams pm = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        pm.width = LinearLayout.LayoutParams.MATCH_PARENT;
        pm.height = status_bar_height;
        tv_status_bar.setLayoutParams(pm);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {   //返回
            finish();
        }
    }
}
