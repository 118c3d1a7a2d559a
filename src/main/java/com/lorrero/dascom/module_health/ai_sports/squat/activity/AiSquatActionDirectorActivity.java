/*
 * Shows one of three exercise guide layouts, chosen by the "AI_SPORT_TYPE" intent extra, over the
 * health background that the shared theme settings control. onCreate does all the work: it binds
 * the views, makes one container visible, draws the current background, and then keeps that
 * background updated while the activity is alive.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_health.R;

public class AiSquatActionDirectorActivity extends BaseActivity {

    private View squatBackgroundView;
    private ImageView squatBackgroundImage;
    private String aiSportType;
    private LinearLayout ll_plank_view;
    private LinearLayout ll_squat_view;
    private LinearLayout ll_push_up_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_squat_action_director);
        StatusBarCompat.compat(this, Color.TRANSPARENT);

        // 获取背景相关view
        squatBackgroundView = findViewById(R.id.squat_background_view);
        squatBackgroundImage = findViewById(R.id.squat_background_image);
        // 使用基类的状态栏初始化方法
        TextView statusBar = findViewById(R.id.tv_status_bar);
        initStatus(statusBar);
        // 添加返回按钮点击事件
        ImageView ivBack = findViewById(R.id.iv_squat_action_back);
        ivBack.setOnClickListener(v -> finish());

        ll_squat_view = findViewById(R.id.ll_squat_view);
        ll_plank_view = findViewById(R.id.ll_plank_view);
        ll_push_up_view = findViewById(R.id.ll_push_up_view);
        // The extra may be absent, which gives null; then no branch below matches and each
        // container keeps the visibility set in the layout file.
        aiSportType = getIntent().getStringExtra("AI_SPORT_TYPE");
        // Each matched value makes exactly one container visible and hides the other two, e.g.
        // "18" shows only ll_push_up_view.
        if (TextUtils.equals("17", aiSportType)) {
            ll_squat_view.setVisibility(View.VISIBLE);
            ll_plank_view.setVisibility(View.GONE);
            ll_push_up_view.setVisibility(View.GONE);
        }else if (TextUtils.equals("18", aiSportType)){
            ll_squat_view.setVisibility(View.GONE);
            ll_plank_view.setVisibility(View.GONE);
            ll_push_up_view.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals("19", aiSportType)){
            ll_squat_view.setVisibility(View.GONE);
            ll_plank_view.setVisibility(View.VISIBLE);
            ll_push_up_view.setVisibility(View.GONE);
        }
        // 加载并显示健康运动背景配置
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, squatBackgroundView, squatBackgroundImage);

        // 订阅背景配置变化事件
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, config -> {
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, squatBackgroundView, squatBackgroundImage);
            }
        });
    }


}
