/*
 * Shows the results screen after an AI-tracked exercise session. The intent's AI_SPORT_TYPE code
 * ("17", "18" or "19") picks the artwork, which rows are visible and the title template. The
 * numeric results from the intent extras are copied into a TrainingReportModel and written into
 * the text views. onCreate must call initViews before loadReportData, because updateDisplay reads
 * aiSportType and the views that initViews assigns. The health background is loaded once and then
 * reapplied whenever the shared background-config LiveData emits. The share button opens a
 * bottom-anchored popup built from the same model plus the logged-in user's avatar URL and
 * nickname.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ai_sports.squat.model.TrainingReportModel;
import com.lorrero.dascom.module_health.ai_sports.squat.view.AiShareMenuPop;

import java.util.HashMap;

/**
 * AI训练报告Activity
 * 用于展示AI训练完成后的恭喜页面
 */
public class AiSquatReportActivity extends BaseActivity {

    private TextView tvStatusBar;

    /**
     * Set from the default display's metrics in initViews and later passed to the share popup
     * under "mScreenWidth"; it stays 0 until initViews runs.
     */
    private int mScreenWidth = 0;
    // 页面组件
    private ImageView ivBack;           // 返回按钮
    private TextView tvCompleteTitle;   // 完成标题
    private TextView tvDate;            // 日期时间
    private ImageView ai_bottom_image;                  // ai图片
    private ImageView sport_icon;                  // 运动ICON
    private LinearLayout ll_action_count;                  // 运动数量背景

    private ImageView count_image;                  // 完成运动数量图片
    private TextView tvCountValue;      // 完成个数
    private TextView tvDurationValue;   // 用时
    private TextView tvScoreValue;      // 得分
    private TextView tvCaloriesValue;   // 消耗
    private TextView tvCoinValue;       // 金币
    private ImageView btnShare;         // 分享按钮
    private String aiSportType;
    /**
     * Derived from aiSportType in initViews as "17" to 1, "18" to 2 and "19" to 3; a missing extra
     * or any other code leaves it 0.
     */
    private int actionType = 0; //0:未设置,1：蹲起,2：俯卧撑,3：平板支撑

    // 健康背景相关View
    private View squatBackgroundView;
    private ImageView squatBackgroundImage;

    // 训练报告数据模型
    private TrainingReportModel reportModel;

    /**
     * Built on the first share tap and reused on later taps until its page-state listener sets it
     * back to null, so the next tap builds a new popup.
     */
    private AiShareMenuPop shareAiPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_squat_report);
        StatusBarCompat.compat(this, 0);
        // 初始化健康背景View
        squatBackgroundView = findViewById(R.id.squat_background_view);
        squatBackgroundImage = findViewById(R.id.squat_background_image);

        // 初始化视图
        initViews();
        // 加载训练报告数据
        loadReportData();
        // 设置点击事件
        setupListeners();

        // 加载健康背景
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, squatBackgroundView, squatBackgroundImage);

        // 监听背景配置变化
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, bgConfig -> {
            // Null emissions are ignored so the current background stays; observing with this
            // activity as owner ties the subscription to its lifecycle.
            if (bgConfig != null) {
                ThemeUtils.getInstance().updateHealthBackground(bgConfig, squatBackgroundView, squatBackgroundImage);
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        tvStatusBar = findViewById(R.id.tv_status_bar);
        initStatus(tvStatusBar);
        //屏幕宽度
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mScreenWidth = metric.widthPixels;

        ivBack = findViewById(R.id.iv_back);
        tvCompleteTitle = findViewById(R.id.tv_complete_title);
        tvDate = findViewById(R.id.tv_date);
        ai_bottom_image = findViewById(R.id.ai_bottom_image);
        sport_icon = findViewById(R.id.sport_icon);
        ll_action_count = findViewById(R.id.ll_action_count);
        count_image = findViewById(R.id.count_image);
        tvCountValue = findViewById(R.id.tv_count_value);
        tvDurationValue = findViewById(R.id.tv_duration_value);
        tvScoreValue = findViewById(R.id.tv_score_value);
        tvCaloriesValue = findViewById(R.id.tv_calories_value);
        tvCoinValue = findViewById(R.id.tv_coin_value);
        btnShare = findViewById(R.id.btn_share);
        aiSportType = getIntent().getStringExtra("AI_SPORT_TYPE");
        // The cast requires the image's parent to be a RelativeLayout; the branches below write
        // margins into this same params object, which is read at the first layout pass because
        // this runs inside onCreate.
        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) ai_bottom_image.getLayoutParams();
        // Squat code: shows the count row and sport icon, and offsets the ornament 33dp from the
        // top and 26dp from the right.
        if ("17".equals(aiSportType)) {
            actionType = 1;
            ll_action_count.setVisibility(View.VISIBLE);
            sport_icon.setVisibility(View.VISIBLE);
            bottomLayoutParams.topMargin = Utils.dp2Px(33);
            bottomLayoutParams.rightMargin = Utils.dp2Px(26);
            ai_bottom_image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ai_home_squat_ornament, null));
            count_image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_squat_front, null));

        } else if ("18".equals(aiSportType)) {
            // Push-up code: keeps the count row but hides the sport icon, and resets both ornament
            // margins to zero.
            actionType = 2;
            ll_action_count.setVisibility(View.VISIBLE);
            sport_icon.setVisibility(View.GONE);
            bottomLayoutParams.topMargin = Utils.dp2Px(0);
            bottomLayoutParams.rightMargin = Utils.dp2Px(0);
            ai_bottom_image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ai_push_up_home_1, null));
            count_image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_push_up_front, null));

        } else if ("19".equals(aiSportType)) {
            // Plank code: hides both the count row and the icon and keeps only a 10dp right
            // margin; count_image is not given a new drawable here.
            actionType = 3;
            ll_action_count.setVisibility(View.GONE);
            sport_icon.setVisibility(View.GONE);
            bottomLayoutParams.topMargin = Utils.dp2Px(0);
            bottomLayoutParams.rightMargin = Utils.dp2Px(10);
            ai_bottom_image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ai_plank_home_1, null));
        }
    }

    /**
     * 加载训练报告数据
     */
    private void loadReportData() {


        reportModel = new TrainingReportModel();
        // 设置数据
        reportModel.setTrainingDate(getIntent().getStringExtra("trainingDate"));
        // trainingIndex defaults to 1 when absent and the other integer extras default to 0, while
        // the string extras (trainingDate, duration, time) stay null when absent.
        reportModel.setTrainingIndex(getIntent().getIntExtra("trainingIndex", 1));
        reportModel.setScore(getIntent().getIntExtra("score", 0));
        reportModel.setCompletedCount(getIntent().getIntExtra("completedCount", 0));
        reportModel.setDuration(getIntent().getStringExtra("duration"));
        reportModel.setCalories(getIntent().getFloatExtra("calories", 0));
        reportModel.setCoin(getIntent().getIntExtra("coin", 0));
        reportModel.setRank(getIntent().getIntExtra("rank", 0));
        reportModel.setTrainingTime(getIntent().getStringExtra("time"));
        reportModel.setDays(getIntent().getIntExtra("days", 0));
        // 更新UI显示
        updateDisplay();
    }

    /**
     * 更新UI显示
     */
    @SuppressLint("StringFormatMatches")
    private void updateDisplay() {
        // Guards against being called before loadReportData has created the model.
        if (reportModel == null) {
            return;
        }
        // With an unknown sport code, s stays empty, so the title shows as blank. With a known
        // code, the template's placeholder receives the training index, so index 3 fills it with
        // 3. A null date or time extra is printed as "null" because of string concatenation, while
        // a null duration falls back to "00:00:00".
        String s = "";
        if ("17".equals(aiSportType)) {
            s = getResources().getString(R.string.finish_train_num);
        } else if ("18".equals(aiSportType)) {
            s = getResources().getString(R.string.finish_push_num);

        } else if ("19".equals(aiSportType)) {
            s = getResources().getString(R.string.finish_plank_num);
        }
        // 完成标题
        tvCompleteTitle.setText(String.format(s, reportModel.getTrainingIndex()));
        // 完成时间
        tvDate.setText(reportModel.getTrainingDate() + " " + reportModel.getTrainingTime());
        // 完成个数
        tvCountValue.setText(String.valueOf(reportModel.getCompletedCount()));
        // 用时
        tvDurationValue.setText(reportModel.getDuration() != null ? reportModel.getDuration() : "00:00:00");
        // 得分
        tvScoreValue.setText(String.valueOf(reportModel.getScore()));

        // 消耗
        tvCaloriesValue.setText(String.valueOf(reportModel.getCalories()));
        // 金币
        tvCoinValue.setText(String.valueOf(reportModel.getCoin()));
    }

    /**
     * 设置点击事件
     */
    private void setupListeners() {
        // 返回按钮 - 关闭当前页面
        ivBack.setOnClickListener(v -> {
            // Closes only this report screen and returns to whatever activity is below it on the
            // back stack.
            finish();
        });

        // 分享按钮
        btnShare.setOnClickListener(v -> {
            shareReport();
        });
    }

    /**
     * 分享报告
     */
    private void shareReport() {
        // reportModel is assigned in loadReportData before setupListeners attaches this handler,
        // so this return is defensive.
        if (reportModel == null) {
            return;
        }
        // The map is only built when no popup exists, so a reused popup shows the values captured
        // when it was first created.
        if (shareAiPopup == null) {
            String userIcon = LoginInfoSp.getInstance(this).getHeadPicUrl();
            String userName = LoginInfoSp.getInstance(this).getNickName();
            HashMap<String, Object> map = new HashMap<>();
            // These keys are read by AiShareMenuPop. Most values are stringified, but mScreenWidth
            // and ShareWay go in as Integers and aiDuration goes in as-is, so it may be null.
            map.put("fromWhere", "squatShare");
            map.put("mScreenWidth", mScreenWidth);
            map.put("aiUserHeader", userIcon);
            map.put("aiUserName", userName);
            map.put("aiSquatIndex", String.valueOf(reportModel.getTrainingIndex()));
            map.put("aiCompletedCount", String.valueOf(reportModel.getCompletedCount()));
            map.put("aiScore", String.valueOf(reportModel.getScore()));
            map.put("aiDuration", reportModel.getDuration());
            map.put("aiCalories", String.valueOf(reportModel.getCalories()));
            map.put("aiCoin", String.valueOf(reportModel.getCoin()));
            map.put("aiDays", String.valueOf(reportModel.getDays()));
            map.put("ShareWay", 2);
            shareAiPopup = new AiShareMenuPop(this, map, aiSportType);
        }
        // 页面状态监听
        shareAiPopup.setOnPageStateChangedListener(() -> shareAiPopup = null);
        // The listener above is set again on every tap. The window settings then anchor the popup
        // to the bottom centre with the AnimBottom animation before it is shown, and
        // setCancelable(true) lets back or an outside touch dismiss it.
        Window window = shareAiPopup.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.AnimBottom);
        shareAiPopup.setCancelable(true);
        shareAiPopup.show();
    }
}
