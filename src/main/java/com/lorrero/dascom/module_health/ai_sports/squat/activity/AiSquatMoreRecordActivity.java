/*
 * Lists one month of training records for a single sport type and opens a report screen for a
 * tapped record. onCreate reads the month timestamp, binds views and derives actionType, builds
 * the list, and only then requests the month's history, because the request needs actionType and
 * the response fills the adapter. The response is filtered into recordList, which the adapter also
 * holds. The filtered result chooses between the list at full height and a 150dp empty view. Item
 * taps read the same recordList by position.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AiSquatHistoryBody;
import com.lorrero.dascom.lib_http.response.AiSquatHistoryResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ai_sports.squat.adapter.RecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: AiSquatMoreRecordActivity.java
 *
 * Description: AI深蹲更多记录页面Activity
 */
public class AiSquatMoreRecordActivity extends BaseActivity {
    /**
     * The height in dp given to the list container whenever the empty view is shown; Utils.dp2Px
     * converts it to pixels.
     */
    private static final float RL_MORE_RECORD_LIST_HEIGHT = 150.0F;
    private TextView tvStatusBar;
    private ImageView ivBack;
    private TextView tvMonthTime;
    private RecyclerView recyclerView;
    private View emptyView;
    private View squatBackgroundView;
    private ImageView squatBackgroundImage;
    private RecordAdapter adapter;
    /**
     * This instance is passed to the adapter and later to setData, so click positions and list
     * positions refer to the same entries.
     */
    private List<AiSquatHistoryResponse.HistoryBean> recordList = new ArrayList<>();
    private int userId;
    /**
     * Held in seconds: the current time is divided by 1000 to match it, and it is multiplied by
     * 1000 before formatting.
     */
    private long monthTimestamp = 0; // 月份时间戳，0表示当前月份
    private RelativeLayout rl_more_record_list;
    /**
     * Set to true once any history entry with a nonzero max score is kept, and reset for each
     * response.
     */
    private boolean isEmptyWeek = false;
    /**
     * Remains 0 when the sport type is not one of the three known values, and 0 is then sent in
     * the request body.
     */
    private int actionType = 0;
    private String aiSportType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_squat_more_record);
        StatusBarCompat.compat(this, Color.TRANSPARENT);

        // 获取背景相关view
        squatBackgroundView = findViewById(R.id.squat_background_view);
        squatBackgroundImage = findViewById(R.id.squat_background_image);
        // 获取传递的参数
        monthTimestamp = getIntent().getLongExtra("monthTimestamp", 0);

        // The order matters: initViews sets aiSportType and actionType, setupRecyclerView passes
        // aiSportType to the adapter, and loadRecordData needs both actionType and the adapter.
        initViews();
        setupRecyclerView();
        loadRecordData();

        // 加载并显示健康运动背景配置
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, squatBackgroundView, squatBackgroundImage);

        // 订阅背景配置变化事件
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, config -> {
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, squatBackgroundView, squatBackgroundImage);
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // 状态栏
        tvStatusBar = findViewById(R.id.tv_status_bar);
        initStatus(tvStatusBar);
        // 返回按钮
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        // 月份时间显示
        tvMonthTime = findViewById(R.id.tv_month_time);
        updateMonthTitle();
        rl_more_record_list = findViewById(R.id.rl_more_record_list);
        // RecyclerView
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);
        // Maps the sport type string to the numeric action type sent to the API, e.g. "19" becomes
        // 3.
        aiSportType = getIntent().getStringExtra("AI_SPORT_TYPE");
        if (TextUtils.equals("17", aiSportType)) {
            actionType = 1;
        } else if (TextUtils.equals("18", aiSportType)){
            actionType = 2;
        }else if (TextUtils.equals("19", aiSportType)){
            actionType = 3;
        }
    }

    /**
     * 更新月份标题
     */
    private void updateMonthTitle() {
        long timestamp = monthTimestamp;
        // Zero or any negative value falls back to the current month.
        if (timestamp <= 0) {
            timestamp = System.currentTimeMillis() / 1000;
        }
        
        String monthText = DateUtil.getDateStr("yyyy年MM月", timestamp * 1000);
        if (tvMonthTime != null) {
            tvMonthTime.setText(monthText);
        }
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        
        // 设置适配器
        adapter = new RecordAdapter(this, recordList,aiSportType);
        adapter.setOnItemClickListener(this::onRecordItemClick);
        recyclerView.setAdapter(adapter);

    }

    /**
     * 加载记录数据
     */
    private void loadRecordData() {
        // 获取用户ID
        userId = LoginInfoSp.getInstance(this).getUserId();
        
        // 月份时间戳，未传入时使用当前时间
        long timestamp = monthTimestamp;
        if (timestamp <= 0) {
            timestamp = System.currentTimeMillis() / 1000; // 当前时间戳
        }
        
        // 调用API
        AiSquatHistoryBody body = new AiSquatHistoryBody(userId, "month", timestamp, actionType);
        ApiImpl api = new ApiImpl();
        api.aiSquatHistory(new BaseCallBack<AiSquatHistoryResponse>(this) {
            @Override
            public void onSuccess(AiSquatHistoryResponse response) {
                if (response != null) {
                    // 处理历史数据列表
                    isEmptyWeek = false;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_more_record_list.getLayoutParams();
                    if (response.getHistory() != null && !response.getHistory().isEmpty()) {
                        List<AiSquatHistoryResponse.HistoryBean> historyList = response.getHistory();
                        // The list is cleared only when the response has entries; an empty or null
                        // history leaves old entries in place, but the list is hidden.
                        recordList.clear();
                        for (AiSquatHistoryResponse.HistoryBean bean : historyList) {
                            // Entries with a max score of 0 are dropped, e.g. scores 80, 0 and 65
                            // keep two rows.
                            if (bean.getMaxscore().intValue() != 0) {
                                recordList.add(bean);
                                isEmptyWeek = true;
                            }
                        }
                        if (isEmptyWeek) {
                            // Content case: the container fills its parent before the list is
                            // shown and refreshed.
                            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            rl_more_record_list.setLayoutParams(params);
                            showContent();
                            adapter.setData(recordList);
                        } else {
                            // Every history entry scored zero, so the container shrinks to 150dp
                            // and holds only the empty view.
                            params.height = Utils.dp2Px(RL_MORE_RECORD_LIST_HEIGHT);
                            rl_more_record_list.setLayoutParams(params);
                            showEmpty();
                        }
                    } else {
                        params.height = Utils.dp2Px(RL_MORE_RECORD_LIST_HEIGHT);
                        rl_more_record_list.setLayoutParams(params);
                        showEmpty();
                    }
                } else {
                    // 动态设置列表高度
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_more_record_list.getLayoutParams();
                    params.height = Utils.dp2Px(RL_MORE_RECORD_LIST_HEIGHT);
                    rl_more_record_list.setLayoutParams(params);
                    showEmpty();
                }
            }
            
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The error path shows the empty view and a toast but keeps the container's
                // current height.
                showEmpty();
                ToastUtils.showCommonToastBg("加载记录失败");
            }
        }, body);
    }

    /**
     * 记录项点击事件
     */
    private void onRecordItemClick(AiSquatHistoryResponse.RecordItem item, int position) {
        // 获取对应的HistoryBean数据
        AiSquatHistoryResponse.HistoryBean historyBean = recordList.get(position);
        
        Intent intent = new Intent(this, AiSquatReportActivity.class);
        // Each nullable field is replaced by a default before it is passed on, e.g. null kcal
        // becomes 0.0f and null times becomes "00:00:00".
        intent.putExtra("trainingDate", historyBean.getDate() != null ? historyBean.getDate() : "");
        intent.putExtra("trainingIndex", item.getTotal() != null ? item.getTotal().intValue() : 0);
        intent.putExtra("score", item.getScore() != null ? item.getScore().intValue() : 0);
        intent.putExtra("completedCount", item.getSquats() != null ? item.getSquats().intValue() : 0);
        intent.putExtra("duration", item.getTimes() != null ? item.getTimes() : "00:00:00");
        intent.putExtra("calories", item.getKcal() != null ? item.getKcal().floatValue() : 0.0f);
        intent.putExtra("coin", item.getCoin() != null ? item.getCoin().intValue() : 0);
        intent.putExtra("days", item.getDays() != null ? item.getDays().intValue() : 0);
        intent.putExtra("time", item.getTime() != null ? item.getTime() : "");

        // The sport type is forwarded so the report screen receives the same AI_SPORT_TYPE value
        // this list was filtered by.
        intent.putExtra("AI_SPORT_TYPE", aiSportType);
        startActivity(intent);
    }

    /**
     * 显示内容
     */
    private void showContent() {
        // showContent and showEmpty always set both views together, so exactly one of them is
        // visible after either call.
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * 显示空状态
     */
    private void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
