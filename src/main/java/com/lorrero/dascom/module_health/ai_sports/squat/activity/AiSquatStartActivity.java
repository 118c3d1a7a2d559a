/*
 * Shows the start screen for one AI exercise (squat, push-up or plank), picked by the
 * "AI_SPORT_TYPE" string extra, which is read once in initViews and mapped to the numeric
 * actionType the server expects. Each exercise keeps its own pair of target fields, and every read
 * or write branches on aiSportType to pick the pair. Targets and stats are fetched in loadData on
 * create and again on every resume; updateUI applies server targets only until the user has
 * pressed a plus or minus button. Starting a session sends the chosen goal to the server without
 * waiting for the reply and opens the matching detection screen with the targets as extras.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AiSquatCompleteBody;
import com.lorrero.dascom.lib_http.response.AiSquatHomeResponse;
import com.lorrero.dascom.lib_http.response.AiSquatRankBody;
import com.lorrero.dascom.lib_http.response.AiSquatUpdateResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ai_sports.plank.AiPlankDetectionActivity;
import com.lorrero.dascom.module_health.ai_sports.push_up.AiPushUpDetectionActivity;

/**
 * AI深蹲开始页面
 * 显示AI深蹲开始页面，包含目标设置、训练记录、排行榜等功能
 * 
 */
public class AiSquatStartActivity extends BaseActivity implements View.OnClickListener {
    
    // 目标组数配置
    private static final int MIN_GROUPS = 1;
    /**
     * Group bounds 1 to 5 apply to all three exercises, but only in onClick; updateUI copies
     * server values as they arrive.
     */
    private static final int MAX_GROUPS = 5;
    // 每组计数配置
    private static final int MIN_COUNT = 5;
    /**
     * Repetition bounds for squat and push-up, changed one step at a time.
     */
    private static final int MAX_COUNT = 50;

    /**
     * Plank duration bounds in seconds, changed in PLANK_STEP steps.
     */
    private static final int MIN_PLANK_SECONDS = 10;
    private static final int MAX_PLANK_SECONDS = 300;
    /**
     * From 60, minus gives 50; from 10, 10 - 10 = 0 is below 10, so the value stays. A server
     * value of 15 can drop to no less than 15, because 5 < 10, and can rise to no more than 295,
     * because 305 > 300.
     */
    private static final int PLANK_STEP = 10;
    
    /**
     * Passed to ThemeUtils both at startup and on each background change event.
     */
    private View squatBackgroundView;
    private ImageView squatBackgroundImage;
    private ImageView backBtn;
    private NestedScrollView nestedScroll;
    /**
     * Only the plank uses this still image; squat and push-up hide it and show the looping video
     * instead.
     */
    private ImageView ai_sport_image;
    private VideoView ai_sport_video;
    /**
     * These views hold the per-exercise title and decorations set in setAiTypeStyle.
     */
    private TextView sport_name_text;
    private ImageView ai_squat_bottom_img;
    private ImageView sport_icon;
    private TextView tv_status_bar;
    // 目标设置
    private ImageView decreaseGroupsBtn;
    private ImageView increaseGroupsBtn;
    private TextView grouping_text;
    private TextView target_count_text;
    private TextView targetGroupsNum;
    private ImageView decreaseCountBtn;
    private ImageView increaseCountBtn;
    private TextView targetCountNum;
    
    // 开始训练按钮
    private ImageView startTrainingBtn;
    
    // 训练数据
    private TextView trainingCountValue;
    private TextView highestScoreValue;
    
    // 功能按钮
    private LinearLayout rankingBtn;
    private LinearLayout llRecordDetail;
    private LinearLayout llSuggestionAction;
    private TextView suggestion_text;
    
    // 用户信息
    private int userId;
    
    // 训练目标数据
    private int targetGroups = 3;
    private int countPerGroup = 10;

    // 统计数据
    private int trainingCount = 0;
    private int highestScore = 0;

    /**
     * Push-up targets, used only when aiSportType is "18".
     */
    private int pushUpTargetGroups = 3;
    private int pushUpCountPerGroup = 10;
    
    /**
     * Plank targets: the per-group value is seconds, but it is read from the server's reps field
     * and sent back in the same slot as a repetition count.
     */
    private int plankTargetGroups = 3;
    private int plankSecondsPerGroup = 60;

    // AI运动类型（17:深蹲；18:俯卧撑；19:平板）
    private String aiSportType = "17";
    // 深蹲AI类型（0:未定义，1:深蹲，2:俯卧撑，3:平板support）
    private int actionType = 0;

    // 用户是否已手动调整训练目标
    private boolean targetAdjusted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_squat_start);
        StatusBarCompat.compat(this, 0);

        // 初始化背景相关view
        squatBackgroundView = findViewById(R.id.squat_background_view);
        squatBackgroundImage = findViewById(R.id.squat_background_image);
        tv_status_bar = findViewById(R.id.tv_status_bar);
        initStatus(tv_status_bar);

        // The order is needed: initViews sets aiSportType and actionType, which loadData puts in
        // its request body. Because onResume also calls loadData, the first display sends this
        // request twice, and the response handled last decides what is shown.
        initViews();
        setupListeners();
        loadData();

        // 添加主题变化监听，更新健康背景
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this,squatBackgroundView,squatBackgroundImage);
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this,config->{
            if(config != null){
                ThemeUtils.getInstance().updateHealthBackground(config,squatBackgroundView,squatBackgroundImage);
            }
        });
    }
    
    /**
     * 初始化视图组件
     */
    private void initViews() {
        // Finds every view, then reads the exercise type, styles the page and shows the first
        // values.
        backBtn = findViewById(R.id.iv_squat_start_back);
        
        nestedScroll = findViewById(R.id.nested_scroll);
        ai_sport_video = findViewById(R.id.ai_sport_video);
        ai_sport_image = findViewById(R.id.ai_sport_image);
        sport_name_text = findViewById(R.id.sport_name_text);
        ai_squat_bottom_img = findViewById(R.id.ai_squat_bottom_img);
        sport_icon = findViewById(R.id.sport_icon);
        
        
        // 目标设置
        decreaseGroupsBtn = findViewById(R.id.decrease_groups_btn);
        increaseGroupsBtn = findViewById(R.id.increase_groups_btn);
        grouping_text = findViewById(R.id.grouping_text);
        target_count_text = findViewById(R.id.target_count_text);
        targetGroupsNum = findViewById(R.id.target_groups_num);
        decreaseCountBtn = findViewById(R.id.decrease_count_btn);
        increaseCountBtn = findViewById(R.id.increase_count_btn);
        targetCountNum = findViewById(R.id.target_count_num);
        
        // 开始训练按钮
        startTrainingBtn = findViewById(R.id.start_training_btn);
        
        // 训练数据
        trainingCountValue = findViewById(R.id.training_count_value);
        highestScoreValue = findViewById(R.id.highest_score_value);
        
        // 功能按钮
        rankingBtn = findViewById(R.id.ll_ranking_btn);
        llRecordDetail = findViewById(R.id.ll_record_details);
        llSuggestionAction = findViewById(R.id.ll_suggestion_details);
        suggestion_text = findViewById(R.id.suggestion_text);

        // 获取AI运动类型
        aiSportType = getIntent().getStringExtra("AI_SPORT_TYPE");
        if("17".equals(aiSportType)){
            actionType = 1;
        }else if("18".equals(aiSportType)){
            actionType = 2;
        }else if("19".equals(aiSportType)){
            actionType = 3;
        }

        // 按AI运动类型设置页面样式
        setAiTypeStyle();

        // 默认训练目标
        if("17".equals(aiSportType)){
            targetGroups = 3;
            countPerGroup = 10;
        }else if("18".equals(aiSportType)){
            pushUpTargetGroups = 3;
            pushUpCountPerGroup = 10;
        }else if("19".equals(aiSportType)){
            plankTargetGroups = 3;
            plankSecondsPerGroup = 60;
        }

        
        // Shows the local values at once, before the server response replaces them.
        updateTargetGroupsText();
        updateCountPerGroupText();
        
        trainingCountValue.setText(String.valueOf(trainingCount));
        highestScoreValue.setText(String.valueOf(highestScore));
    }

    /**
     * Sizes the media area from the screen width and sets the exercise's texts, images and
     * ornament margins.
     */
    private void setAiTypeStyle(){
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // The ornament's parent must be a RelativeLayout for this cast to hold. The params are
        // edited in place during onCreate, before the first layout pass.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ai_squat_bottom_img.getLayoutParams();
        if("17".equals(aiSportType)){

            // The squat video is 15:17, so a 1080 px wide screen gives 1080*17/15 = 1224 px. The
            // multiplication runs before the integer division, so little precision is lost.
            ai_sport_video.getLayoutParams().height = screenWidth*17/15;
            ai_sport_video.getLayoutParams().width = screenWidth;
            ai_sport_video.setVisibility(View.VISIBLE);
            ai_sport_image.setVisibility(View.GONE);

            // Plays a video bundled in res/raw. The prepared listener starts playback and loops
            // it, and no media controller is shown.
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/ai_squat");
            ai_sport_video.setVideoURI(uri);
            ai_sport_video.setMediaController(null);
            ai_sport_video.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                mp.start();
            });

            sport_name_text.setText(getResources().getString(R.string.AI_squat_text));

            sport_icon.setVisibility(View.VISIBLE);

            layoutParams.topMargin = Utils.dp2Px(38f);
            layoutParams.rightMargin = Utils.dp2Px(25f);

            ai_squat_bottom_img.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.ai_home_squat_ornament,null));

            grouping_text.setText(getResources().getString(R.string.AI_squat_groups_text));
            target_count_text.setText(getResources().getString(R.string.AI_squat_goals_count));
            suggestion_text.setText(getResources().getString(R.string.AI_train_guidance_details));

        }else if("18".equals(aiSportType)){
            // The push-up video is 4:3, so a width of 1080 gives a height of 810.
            ai_sport_video.getLayoutParams().height = screenWidth*3/4;
            ai_sport_video.getLayoutParams().width = screenWidth;
            ai_sport_video.setVisibility(View.VISIBLE);
            ai_sport_image.setVisibility(View.GONE);

            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/ai_push_up");
            ai_sport_video.setVideoURI(uri);
            ai_sport_video.setMediaController(null);
            ai_sport_video.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                mp.start();
            });

            // This branch does not set grouping_text or target_count_text, so for push-ups they
            // keep the text from the layout.
            sport_name_text.setText(getResources().getString(R.string.AI_push_up_text));

            sport_icon.setVisibility(View.GONE);

            layoutParams.topMargin = Utils.dp2Px(8f);
            layoutParams.rightMargin = Utils.dp2Px(15f);

            ai_squat_bottom_img.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.ai_push_up_home_1,null));

            suggestion_text.setText(getResources().getString(R.string.AI_push_up_guidance_details));
            
        }else if("19".equals(aiSportType)){

            // The plank shows a still image sized 4:3 instead of a video.
            ai_sport_video.setVisibility(View.GONE);
            ai_sport_image.setVisibility(View.VISIBLE);

            ai_sport_image.getLayoutParams().height = screenWidth*3/4;
            ai_sport_image.getLayoutParams().width = screenWidth;

            ai_sport_image.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.ai_plank_start_bg,null));

            sport_name_text.setText(getResources().getString(R.string.AI_plank_text));

            sport_icon.setVisibility(View.GONE);

            layoutParams.topMargin = Utils.dp2Px(7f);
            layoutParams.rightMargin = Utils.dp2Px(15f);

            ai_squat_bottom_img.setImageDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.ai_plank_home_1,null));

            grouping_text.setText(getResources().getString(R.string.AI_plank_groups_text));
            target_count_text.setText(getResources().getString(R.string.AI_plank_goals_count));
            suggestion_text.setText(getResources().getString(R.string.AI_plank_guidance_details));
        }

    }
    
    /**
     * 设置监听器
     */
    private void setupListeners() {
        // Every button routes to the single onClick below, which branches on view id.
        backBtn.setOnClickListener(this);
        decreaseGroupsBtn.setOnClickListener(this);
        increaseGroupsBtn.setOnClickListener(this);
        decreaseCountBtn.setOnClickListener(this);
        increaseCountBtn.setOnClickListener(this);
        startTrainingBtn.setOnClickListener(this);
        rankingBtn.setOnClickListener(this);
        llRecordDetail.setOnClickListener(this);
        llSuggestionAction.setOnClickListener(this);
    }
    
    /**
     * 加载数据
     */
    private void loadData() {
        // 获取用户信息
        userId = LoginInfoSp.getInstance(this).getUserId();

        // 从后端获取数据
        AiSquatRankBody body = new AiSquatRankBody(userId, actionType);
        new ApiImpl().aiSquatHome(new BaseCallBack<AiSquatHomeResponse>(this) {
            @Override
            public void onSuccess(AiSquatHomeResponse response) {
                if (response == null) {
                    return;
                }
                updateUI(response);
            }
        }, body);
    }
    
    /**
     * 更新UI（使用从后端获取的数据）
     */
    private void updateUI(AiSquatHomeResponse response) {
        // Server targets are used only if present and not yet changed by the user. The two text
        // refreshes below always run, so adjusted values stay on screen.
        if(response.getTarget() != null && !targetAdjusted) {
            if("17".equals(aiSportType)){
                targetGroups = response.getTarget().getSets();
                countPerGroup = response.getTarget().getReps();
            }else if("18".equals(aiSportType)){
                pushUpTargetGroups = response.getTarget().getSets();
                pushUpCountPerGroup = response.getTarget().getReps();
                
            }else if("19".equals(aiSportType)){
                plankTargetGroups = response.getTarget().getSets();
                plankSecondsPerGroup = response.getTarget().getReps();
            }

            
        }
        updateTargetGroupsText();
        updateCountPerGroupText();
        
        // Stats are shown only when present; otherwise the previous numbers stay.
        if(response.getStats() != null) {
            trainingCount = response.getStats().getCount();
            highestScore = response.getStats().getMaxscore();
            trainingCountValue.setText(String.valueOf(trainingCount));
            highestScoreValue.setText(String.valueOf(highestScore));
        }
    }
    
    /**
     * 更新训练组数文本
     */
    private void updateTargetGroupsText() {
        // Shows the group count of the active exercise; for an unknown type the text is left as it
        // is.
        if("17".equals(aiSportType)){
            targetGroupsNum.setText(String.valueOf(targetGroups));
        }else if("18".equals(aiSportType)){
            targetGroupsNum.setText(String.valueOf(pushUpTargetGroups));
        }else if("19".equals(aiSportType)){
            targetGroupsNum.setText(String.valueOf(plankTargetGroups));
        }
    }
    
    /**
     * 更新每组次数文本
     */
    private void updateCountPerGroupText() {
        // Shows reps for squat and push-up, seconds for the plank.
        if("17".equals(aiSportType)){
            targetCountNum.setText(String.valueOf(countPerGroup));
        }else if("18".equals(aiSportType)){
            targetCountNum.setText(String.valueOf(pushUpCountPerGroup));
        }else if("19".equals(aiSportType)){
            targetCountNum.setText(String.valueOf(plankSecondsPerGroup));
        }
    }
    
    /**
     * 开始训练
     */
    private void startTraining() {

        // 更新目标数据到服务器
        AiSquatCompleteBody body;
        // Arguments are the per-group value first, then groups, user id and action type. For an
        // unknown type the body is null.
        if("17".equals(aiSportType)){
            body = new AiSquatCompleteBody(countPerGroup, targetGroups, userId, actionType);
        }else if("18".equals(aiSportType)){
            body = new AiSquatCompleteBody(pushUpCountPerGroup, pushUpTargetGroups, userId, actionType);
        }else if("19".equals(aiSportType)){
            body = new AiSquatCompleteBody(plankSecondsPerGroup, plankTargetGroups, userId, actionType);
        }else{
            body = null;
        }

        // The goal update runs without waiting: its success callback is empty, and the detection
        // screen is launched right after, whatever the result.
        new ApiImpl().aiSquatUpdateGoal(new BaseCallBack<AiSquatUpdateResponse>(this) {
            @Override
            public void onSuccess(AiSquatUpdateResponse entity) {
            }
        }, body);

        Intent intent;
        if("17".equals(aiSportType)){
            intent = new Intent(this, AiSquatDetectionActivity.class);
            intent.putExtra("targetGroups",targetGroups);
            intent.putExtra("countPerGroup",countPerGroup);
            startActivity(intent);
        }else if("18".equals(aiSportType)){
            intent = new Intent(this, AiPushUpDetectionActivity.class);
            intent.putExtra("targetGroups",pushUpTargetGroups);
            intent.putExtra("countPerGroup",pushUpCountPerGroup);
            startActivity(intent);
        }else if("19".equals(aiSportType)){
            // The plank screen receives its duration under "durationPerGroup", not
            // "countPerGroup".
            intent = new Intent(this, AiPlankDetectionActivity.class);
            intent.putExtra("targetGroups",plankTargetGroups);
            intent.putExtra("durationPerGroup",plankSecondsPerGroup);
            startActivity(intent);
        }
    }
    
    /**
     * 打开排行榜
     */
    private void openRanking() {
        // The ranking screen gets the type string, not actionType.
        Intent intent = new Intent(this, AiSquatRankActivity.class);
        intent.putExtra("AI_SPORT_TYPE", aiSportType);
        startActivity(intent);
    }
    
    /**
     * 打开训练记录
     */
    private void openHistory() {
        // The record screen gets the same type string as the ranking screen.
        Intent bIntent = new Intent(this, AiSquatRecordActivity.class);
        bIntent.putExtra("AI_SPORT_TYPE",aiSportType);
        startActivity(bIntent);
    }
    
    @Override
    protected void onResume() {
        // On each return the page scrolls to the top, restarts the video and fetches again, so
        // stats changed while another screen was on top are shown.
        super.onResume();
        // 重置NestedScrollView滚动位置到顶部
        if (nestedScroll != null) {
            nestedScroll.smoothScrollTo(0, 0);
        }
        
        // 开始视频播放
        if (ai_sport_video != null) {
            ai_sport_video.start();
        }
        loadData();
    }


    @Override
    protected void onStop() {
        // Runs on every stop, including when a child screen covers this one.
        super.onStop();
        // 更新卡片数据
        CommonUtils.updateCardData(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 暂停视频播放
        if (ai_sport_video != null) {
            // Pausing here pairs with the start call in onResume.
            ai_sport_video.pause();
        }
    }
    
    @Override
    protected void onDestroy() {
        // 释放视频资源
        if (ai_sport_video != null) {
            // Playback is released before super.onDestroy tears down the activity.
            ai_sport_video.stopPlayback();
        }
        super.onDestroy();
    }
    
    @Override
    public void onClick(View v) {
        // Any of the four adjust buttons sets the flag, even when the value is already at a bound
        // and does not change.
        int id = v.getId();
        if (id == R.id.decrease_groups_btn || id == R.id.increase_groups_btn
                || id == R.id.decrease_count_btn || id == R.id.increase_count_btn) {
            targetAdjusted = true;
        }
        if (id == R.id.iv_squat_start_back) {
            finish();
        } else if (id == R.id.decrease_groups_btn) {
            if("17".equals(aiSportType)){
                // Decrease stops at MIN_GROUPS, so 1 stays 1.
                if (targetGroups > MIN_GROUPS) {
                    targetGroups--;
                }
            }else if("18".equals(aiSportType)){
                if (pushUpTargetGroups > MIN_GROUPS) {
                    pushUpTargetGroups--;
                }
            }else if("19".equals(aiSportType)){
                if (plankTargetGroups > MIN_GROUPS) {
                    plankTargetGroups--;
                }
            }

            updateTargetGroupsText();
        } else if (id == R.id.increase_groups_btn) {
            if("17".equals(aiSportType)){
                // Increase stops at MAX_GROUPS, so 5 stays 5.
                if (targetGroups < MAX_GROUPS) {
                    targetGroups++;
                }
            }else if("18".equals(aiSportType)){
                if (pushUpTargetGroups < MAX_GROUPS) {
                    pushUpTargetGroups++;
                }
            }else if("19".equals(aiSportType)){
                if (plankTargetGroups < MAX_GROUPS) {
                    plankTargetGroups++;
                }
            }
            updateTargetGroupsText();
        } else if (id == R.id.decrease_count_btn) {
            if("17".equals(aiSportType)){
                // Reps move by one within 5 to 50.
                if (countPerGroup > MIN_COUNT) {
                    countPerGroup--;
                }
            }else if("18".equals(aiSportType)){
                if (pushUpCountPerGroup > MIN_COUNT) {
                    pushUpCountPerGroup--;
                }
            }else if("19".equals(aiSportType)){
                // The check is done before subtracting, so the result never drops below
                // MIN_PLANK_SECONDS.
                if (plankSecondsPerGroup - PLANK_STEP >= MIN_PLANK_SECONDS) {
                    plankSecondsPerGroup -= PLANK_STEP;
                }
            }
            updateCountPerGroupText();
        } else if (id == R.id.increase_count_btn) {
            if("17".equals(aiSportType)){
                if (countPerGroup < MAX_COUNT) {
                    countPerGroup++;
                }
            }else if("18".equals(aiSportType)){
                if (pushUpCountPerGroup < MAX_COUNT) {
                    pushUpCountPerGroup++;
                }
            }else if("19".equals(aiSportType)){
                // The check is done before adding, so the result never exceeds MAX_PLANK_SECONDS.
                if (plankSecondsPerGroup + PLANK_STEP <= MAX_PLANK_SECONDS) {
                    plankSecondsPerGroup += PLANK_STEP;
                }
            }
            updateCountPerGroupText();
        } else if (id == R.id.ll_record_details) {
            openHistory();
        } else if (id == R.id.ll_suggestion_details) {
            // Opens the action guide for the current exercise type.
            Intent intent;
            intent = new Intent(this, AiSquatActionDirectorActivity.class);
            intent.putExtra("AI_SPORT_TYPE", aiSportType);
            startActivity(intent);
        } else if (id == R.id.ll_ranking_btn) {
            openRanking();
        } else if (id == R.id.start_training_btn) {
            startTraining();
        }
    }
}
