/*
 * Shows a sleep score, level label and description taken from intent extras. It then requests an
 * analysis for the record named by "sleep_data_id". The returned items are grouped into pairs by
 * singleToMore, and each pair becomes one RecyclerView row. Tapping either text in a row opens
 * SleepIssueDescDialog for the first or second item of that pair. mTagsArrayList is shared by the
 * response handler that builds the rows and the click handler that reads them. onCreate runs
 * initView before initData because initData writes into the views that initView finds.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SleepAnalyzeResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.SleepIssueAnalyzeAdapter;
import com.lorrero.dascom.module_health.view.SleepPercentView;
import com.lorrero.dascom.module_health.view.dialog.SleepIssueDescDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:睡眠评价页面
 */
public class SleepEvaluateActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private TextView mTvStatusBar;
    private RelativeLayout mRlTitle;
    private ImageView mIvBack;
    private TextView mTvSleepTip,
            mTvSleepValue,
            mTvSleepUnit,
            mTvSleepLevel,
            mTvSleepContent;
    private SleepPercentView mHpvSugar;
    private LinearLayout mLlAnalyze;
    private RecyclerView mRvIssueAnalyze;
    /**
     * Pairs of analysis items, one per row. It stays null until a non-empty response arrives, and
     * onItemChildClick indexes it by adapter position.
     */
    private List<List<SleepAnalyzeResponse.InfoBean>> mTagsArrayList;
    private RelativeLayout mRlSleepValue;
    private TextView mTvSleepNone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_evaluate);
        // initView must come first; init and initData both use views or layout params that only
        // exist after setContentView.
        initView();
        init();
        initData();
    }

    private void init() {
        // Sizes the status-bar placeholder to the real status bar height so the title sits below
        // it.
        int statusHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView statusalpha = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams statusparams = (LinearLayout.LayoutParams) statusalpha.getLayoutParams();
        statusparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        statusparams.height = statusHeight;
        statusalpha.setLayoutParams(statusparams);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String sid = intent.getStringExtra("sleep_data_id");
            String currentSleep = intent.getStringExtra("sleep_evaluate_score");
            String evaluateDescribe = intent.getStringExtra("sleep_evaluate_desc");
            String evaluateTag = intent.getStringExtra("sleep_evaluate_tag");
            String evaluateTagValue = intent.getStringExtra("sleep_evaluate_state");


            mTvSleepValue.setText(currentSleep);
            // Float.parseFloat throws on a missing or non-numeric score, so "sleep_evaluate_score"
            // must hold a number such as "82".
            mHpvSugar.setBarChartData(Float.parseFloat(currentSleep));
            mTvSleepLevel.setText(evaluateTag);
            mTvSleepContent.setText(evaluateDescribe);
            // The state extra is passed through Integer.parseInt in setEvaluateLabelBackground, so
            // it must also be numeric.
            setEvaluateLabelBackground(mTvSleepLevel, evaluateTagValue);
            // The score, label and description are shown even without an id; only the analysis
            // request depends on it.
            if (!TextUtils.isEmpty(sid)) {
                requestSleepAnalyze(sid);
            } else {
                ToastUtils.showShortToast("请传入睡眠数据");
            }

        }
    }

    private void requestSleepAnalyze(String sid) {
        // The loading HUD opened here is dismissed in both onError and onNext.
        SimpleHUD.showLoadingMessage(SleepEvaluateActivity.this, "加载中...", true);
        Api api = new ApiImpl();
        Map<String, Object> maps = new HashMap<>();
        // The request carries the logged-in user's id and access token from LoginInfoSp along with
        // the record id.
        maps.put("userid", LoginInfoSp.getInstance(this).getUserId());
        maps.put("sid", sid);
        maps.put("accessToken", LoginInfoSp.getInstance(this).getAccessToken());

        CallBack<SleepAnalyzeResponse> callBack = new CallBack<SleepAnalyzeResponse>(this) {

            @Override
            public void onError(Throwable e) {
                SimpleHUD.dismiss();
                super.onError(e);
            }

            @Override
            public void onNext(SleepAnalyzeResponse response) {
                super.onNext(response);
                SimpleHUD.dismiss();
                List<SleepAnalyzeResponse.InfoBean> info = response.getInfo();
                // A null or empty list hides the RecyclerView and shows the "none" text instead.
                if (info != null && info.size() > 0) {
                    // Groups items two per row; five items a to e give rows [a,b], [c,d], [e].
                    mTagsArrayList = SleepEvaluateActivity.singleToMore(2, info);
                    SleepIssueAnalyzeAdapter adapter = new SleepIssueAnalyzeAdapter(R.layout.item_issue_analyze, mTagsArrayList);

                    adapter.setOnItemChildClickListener(SleepEvaluateActivity.this);
                    mRvIssueAnalyze.setLayoutManager(new LinearLayoutManager(SleepEvaluateActivity.this));
                    mRvIssueAnalyze.setAdapter(adapter);
                } else {
                    mRvIssueAnalyze.setVisibility(View.GONE);
                    mTvSleepNone.setVisibility(View.VISIBLE);
                }
            }
        };

        api.getSleepAnalyze(callBack, maps);
    }


    /**
     * 设置睡眠质量值背景色
     */
    private void setEvaluateLabelBackground(TextView tvValue, String bloodSugarLevel) {
        // Level 1 uses the level2 drawable and level 2 uses level1, while 3 and 4 map to their own
        // drawables. Any other number keeps the layout's background.
        switch (Integer.parseInt(bloodSugarLevel)) {
            case 1:
                tvValue.setBackground(getDrawable(R.drawable.bg_blood_sugar_level2));
                break;
            case 2:
                tvValue.setBackground(getDrawable(R.drawable.bg_blood_sugar_level1));
                break;
            case 3:
                tvValue.setBackground(getDrawable(R.drawable.bg_blood_sugar_level3));
                break;
            case 4:
                tvValue.setBackground(getDrawable(R.drawable.bg_blood_sugar_level4));
                break;
            default:
                break;
        }
    }

    private void initView() {
        mTvStatusBar = findViewById(R.id.tv_status_bar);
        mRlTitle = findViewById(R.id.rl_title);
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvSleepTip = findViewById(R.id.tv_sleep_tip);
        mRlSleepValue = findViewById(R.id.rl_sleep_value);
        mTvSleepValue = findViewById(R.id.tv_sleep_value);
        mTvSleepUnit = findViewById(R.id.tv_sleep_unit);
        mTvSleepLevel = findViewById(R.id.tv_sleep_level);
        mHpvSugar = findViewById(R.id.hpv_sugar);
        mTvSleepContent = findViewById(R.id.tv_sleep_content);
        mLlAnalyze = findViewById(R.id.ll_analyze);
        mRvIssueAnalyze = findViewById(R.id.rv_issue_analyze);
        mTvSleepNone = findViewById(R.id.tv_sleep_none);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the row's pair by position; tv_text opens the first item of the pair and
        // tv_text_to opens the second.
        List<SleepAnalyzeResponse.InfoBean> tagLists = mTagsArrayList.get(position);
        if (view.getId() == R.id.tv_text) {
            SleepIssueDescDialog.show(this, tagLists.get(0));
        } else if (view.getId() == R.id.tv_text_to) {
            SleepIssueDescDialog.show(this, tagLists.get(1));
        }
    }

    /**
     * Splits the list into consecutive chunks of size handle in input order, with the last chunk
     * holding any remainder. Null or empty input returns an empty list.
     */
    private static List<List<SleepAnalyzeResponse.InfoBean>> singleToMore(int handle, List<SleepAnalyzeResponse.InfoBean> strings) {
        List<List<SleepAnalyzeResponse.InfoBean>> result = new ArrayList<>();

        if (strings == null || strings.size() == 0) {
            return new ArrayList<>();
        }

        List<SleepAnalyzeResponse.InfoBean> item = new ArrayList<>();
        for (SleepAnalyzeResponse.InfoBean str : strings) {
            item.add(str);
            // A fresh list is started after each full chunk so that chunks do not share storage.
            if (item.size() == handle) {
                result.add(item);
                item = new ArrayList<>();
            }
        }
        // Keeps the shorter final chunk; for example, three items with handle 2 end with [c].
        if (item.size() != 0) {
            result.add(item);
        }

        return result;
    }

    @Override
    public void onClick(View v) {
        // The back arrow simply closes the screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
