/*
 * Runs a camera-based squat workout on one screen. The user first tilts the phone until the motion
 * sensor reports a valid angle, then matches a side-on starting pose and hears a 3-2-1 countdown.
 * While they squat, ML Kit pose frames go to a squat detector that counts and scores repetitions.
 * A single WorkoutPhase field selects the branch processPose runs, and the poseDetectionEnabled
 * flag drops frames while prompts play or dialogs are open. One main-thread Handler carries the
 * per-second timer, the countdown, delayed prompts and audio fallbacks, so each
 * removeCallbacksAndMessages(null) on it stops them all at once. After the last group the totals
 * can be posted to the server, which leads to an interstitial ad chain and then the share view.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.ssp.ad.api.SAAllianceAd;
import com.seldenix.ssp.ad.api.SAAllianceAdParams;
import com.seldenix.ssp.ad.api.SAAllianceAdSdk;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAd;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.beizi.fusion.InterstitialAd;
import com.beizi.fusion.InterstitialAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.accurate.AccuratePoseDetectorOptions;
import com.kc.openset.ad.intestitial.OSETInterstitial;
import com.kc.openset.ad.intestitial.OSETInterstitialAd;
import com.kc.openset.ad.listener.OSETInterstitialAdLoadListener;
import com.kc.openset.ad.listener.OSETInterstitialListener;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdEventListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.evvolin.ssp.open.interstitial.UBiXInterstitialAdListener;
import com.evvolin.ssp.open.interstitial.UBiXInterstitialManager;
import com.evvolin.ssp.open.manager.UBiXAdManager;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.SharedUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AdvertisingInfo;
import com.lorrero.dascom.lib_http.response.AiSquatCompleteBody;
import com.lorrero.dascom.lib_http.response.AiSquatCompleteResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ai_sports.core.DeviceAngleChecker;
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutDetectionResult;
import com.lorrero.dascom.module_health.ai_sports.squat.detector.SquatDetector;
import com.lorrero.dascom.module_health.ai_sports.squat.detector.SquatPoseMatcher;
import com.lorrero.dascom.module_health.ai_sports.squat.detector.SquatPoseProcessor;
import com.lorrero.dascom.module_health.ai_sports.squat.view.AiShareMenuPop;
import com.lorrero.dascom.module_health.ai_sports.squat.view.AllGroupsCompleteView;
import com.lorrero.dascom.module_health.ai_sports.squat.view.ExitConfirmView;
import com.lorrero.dascom.module_health.ai_sports.squat.view.GroupCompleteView;
import com.lorrero.dascom.module_health.ai_sports.squat.view.GroupShareView;
import com.lorrero.dascom.module_health.ai_sports.squat.view.UnsavedExitConfirmView;
import com.lorrero.dascom.module_health.ai_sports.squat.view.WorkoutGuideView;
import com.lorrero.sdk.googlesports.CameraSource;
import com.lorrero.sdk.googlesports.CameraSourcePreview;
import com.lorrero.sdk.googlesports.GraphicOverlay;
import com.lorrero.sdk.watch.WatchCommandUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * AI深蹲检测Activity
 *
 */
public class AiSquatDetectionActivity extends BaseActivity{
    private static final String TAG = "AiSquatDetectionActivity";
    private static final Logger mlog = Logger.getLogger(AiSquatDetectionActivity.class);
    /**
     * Minimum gap in milliseconds between spoken position prompts during the guiding phase;
     * handleGuidingPhase compares the current time with lastVoicePromptTime against it.
     */
    private static final long VOICE_PROMPT_INTERVAL = 2000;

    /**
     * Delay in milliseconds before each watch health request. The next run is scheduled only from
     * the previous request's completion callback, so requests do not overlap and start at least
     * two seconds after the last one finished.
     */
    private static final long WATCH_HEALTH_LOOP_INTERVAL = 2000L;

    /**
     * Minimum gap between repeated out-of-frame or turn-sideways prompts while exercising, checked
     * against lastExercisingVoicePromptTime; the on-screen hint still updates on every bad frame.
     */
    private static final long EXERCISING_VOICE_PROMPT_INTERVAL = 3000;


    /**
     * Consecutive valid-angle readings needed before calibration succeeds. Any invalid reading
     * resets angleValidFrameCount to 0, so ten readings in a row must pass, not ten in total.
     */
    private static final int ANGLE_VALID_REQUIRED_FRAMES = 10;
    private int angleValidFrameCount = 0;

    /**
     * Last translationY applied to the indicator ball. Each angle update moves the ball only part
     * of the way from this value toward the new target, which smooths sensor jitter.
     */
    private float lastIndicatorY = 0;

    /**
     * Set to true only by navigateToReport after a successful save; showUnsavedExitConfirmDialog
     * reads it to choose between the save prompt and finishing directly.
     */
    private boolean hasRecordSaved = false; // 训练数据是否已保存
    /**
     * True when the exit dialog was opened during EXERCISING. The dialog's rest button and the
     * back key then resume the same group with its count kept, instead of moving to the next
     * group.
     */
    private boolean isPausedFromExercising = false;

    /**
     * 是否从动作指导返回（用于判断恢复状态时是否需要开始计时）
     */
    private boolean isPausedForActionGuide = false;

    /**
     * 训练阶段枚举
     */
    private enum WorkoutPhase {
        /**
         * Phases run ANGLE_CHECK, GUIDING, EXERCISING, PAUSED, and back to ANGLE_CHECK for each
         * later group; processPose only acts on frames in GUIDING and EXERCISING.
         */
        ANGLE_CHECK,      // 角度校准
        GUIDING,          // 引导阶段
        EXERCISING,       // 运动检测
        PAUSED,           // 组间休息
    }
    /** 当前训练阶段 */
    private WorkoutPhase currentPhase = WorkoutPhase.ANGLE_CHECK;

    /** 目标组数 */
    private int targetGroups = 3;
    /** 每组目标次数 */
    private int countPerGroup = 10;
    /** 当前组数 */
    private int currentGroup = 0;
    /** 当前组次数 */
    private int currentCount = 0;
    /** 总次数 */
    private int totalCount = 0;
    /** 总运动得分 */
    private int totalScore = 0;
    /**
     * Main-thread handler shared by the rep timer, the 3-2-1 countdown, delayed voice prompts and
     * the 4-second audio fallbacks. Clearing it with removeCallbacksAndMessages(null) halts all of
     * these together, which is how pausing, group completion and exit stop the timer.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Separate handler for the watch polling loop, so clearing the workout handler does not stop
     * heart-rate polling and stopWatchLoop can clear polling without touching the timer.
     */
    private final Handler watchLoopHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the subscriptions of in-flight watch requests; stopWatchLoop clears it so a response
     * still pending when polling stops is dropped.
     */
    private final CompositeDisposable watchHealthDisposable = new CompositeDisposable();

    /**
     * Non-null while polling is active. It works as the started flag for startWatchLoopIfNeeded,
     * and the data callback reads a null value as a sign that polling was stopped mid-request.
     */
    private Runnable watchLoopRunnable;

    /**
     * Set before each request and cleared in its completion callback; a run that fires while it is
     * true sends nothing, so two requests are never pending at once.
     */
    private boolean isWatchHealthRequestInFlight = false;

    /** 姿态匹配帧数计数 */
    private int poseMatchedFrames = 0;
    /** 姿态不匹配帧数计数 */
    private int poseUnmatchedFrames = 0;
    /** 匹配成功所需最少帧数 */
    private static final int POSE_MATCH_REQUIRED_FRAMES = 15;
    /** 容忍的不匹配帧数 */
    private static final int POSE_UNMATCH_TOLERANCE_FRAMES = 5;

    /** 角度校准视图 */
    private View angleGuideView;
    /** 运动指导视图 */
    private View poseGuideView;
    /** 倒计时视图 */
    private View countdownView;
    /** 训练记录视图 */
    private RelativeLayout layoutCountTimer;
    /** 组完成视图 */
    private GroupCompleteView groupCompleteView;
    /** 全部完成视图 */
    private AllGroupsCompleteView allCompleteView;

    /** 骨骼图谱 */
    private ImageView ivPoseSilhouette;

    private UnsavedExitConfirmView unsavedExitConfirmView;

    /** 管道视图 */
    private View pipeView;
    /** 角度提示状态文字 */
    private TextView tvAngleStatus;
    /** 退出确认对话框 */
    private ExitConfirmView exitConfirmView;
    /** 圆点*/
    private ImageView indicatorBall;
    private ObjectAnimator indicatorAnimator;
    /** 目标区域*/
    private View targetCircle;

    /** 退出*/
    private ImageView ivExit;

    /** 设备角度检测器 */
    private DeviceAngleChecker angleChecker;

    /** 准备秒数 */
    private int countdown = 3;
    /** 休息时间（秒） */
    private int restTime = 10;

    /** 上次语音提示时间 */
    private long lastVoicePromptTime = 0;
    /** 是否已开始训练 */
    private boolean hasStartedTraining = false;
    /** 是否正在播放引导语音（需要屏蔽姿态检测） */
    private boolean isGuidingVoicePlaying = false;
    /** 运动中上次语音提示时间 */
    private long lastExercisingVoicePromptTime = 0;
    /** 上一次运动中检测到的人体框状态 */
    private boolean isBodyInFrame = true;

    /** 上一次运动中检测到的侧面姿态状态 */
    private boolean isSidePose = true;



    /**
     * Estimates kcal as body weight times MET 5.8 times hours, rounded half-up to one decimal. It
     * uses the stored weight, or 60 kg when the stored value is null, empty or "0". Example: 60 kg
     * for 600 seconds gives 348 kcal per hour times 0.1667 h, which is 58.0. A stored weight that
     * is not a number makes Float.parseFloat throw NumberFormatException.
     */
    private float calculateCalories(int count, long time) {
        // 动态获取用户体重
        String userWeightStr = LoginInfoSp.getInstance(this).getWeight();
        float defaultWeight = 60.0f; // 默认体重60kg
        if (userWeightStr != null && !userWeightStr.isEmpty() && !"0".equals(userWeightStr)) {
            defaultWeight = Float.parseFloat(userWeightStr);
        }

        // 总运动消耗热量 = 体重(Kg) × 代谢当量MET × 时长(h)
        final float SQUAT_MET = 5.8f; // 深蹲代谢当量

        // 每小时消耗与体重成正比
        float estimatedHourCalories = SQUAT_MET * defaultWeight;

        // 基于运动时长计算消耗
        float hours = (float) time / 3600.0f;
        return BigDecimal.valueOf(estimatedHourCalories * hours).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * True only when getPedFlag returns 1 and the saved device model equals one exact model
     * string. The heart-rate row is shown only under this condition.
     */
    private boolean isSmartWatchBound() {
        // 需要同时满足：绑定了手表 && 手表型号为 WSW-7
        boolean isBound = LoginInfoSp.getInstance(this).getPedFlag() == 1;
        String deviceModel = SharedUtils.getDeviceModel(AiSquatDetectionActivity.this);
        return isBound && "WSW-7".equals(deviceModel);
    }

    /**
     * Adds the live Bluetooth connection flag to the binding check. The polling loop rechecks it
     * before every request and after every response, so a disconnect ends the loop at the next
     * check.
     */
    private boolean isWatchBoundAndConnected() {
        return isSmartWatchBound() && BleConstant.isWatchConnected;
    }

    /**
     * Cancels any pending run, marks polling stopped by nulling the runnable, drops responses
     * still in flight and resets the display to "--". Calling it when nothing is running only
     * resets the display.
     */
    private void stopWatchLoop() {
        watchLoopHandler.removeCallbacksAndMessages(null);
        watchLoopRunnable = null;
        isWatchHealthRequestInFlight = false;
        watchHealthDisposable.clear();
        updateRateWarningState("--");
    }

    /**
     * Starts the polling loop once; calls made while it runs return early. The first request is
     * posted after the two-second delay, not sent immediately. Each run sends one request, and its
     * completion callback clears the in-flight flag and schedules the next run. The loop therefore
     * continues only as long as each request reaches its completion callback.
     */
    private void startWatchLoopIfNeeded() {
        // 检查1：手表未绑定或未连接，停止循环
        if (!isWatchBoundAndConnected()) {
            stopWatchLoop();
            return;
        }
        // 检查2：循环已启动，不要重复启动
        if (watchLoopRunnable != null) {
            return;
        }

        // 建立循环 Runnable
        watchLoopRunnable = new Runnable() {
            @Override
            public void run() {
                // 循环中的停止检查
                if (!isWatchBoundAndConnected()) {
                    stopWatchLoop();
                    return;
                }
                // A run that fires while a request is still pending does nothing and schedules
                // nothing; the pending request's completion callback keeps the loop going.
                if (isWatchHealthRequestInFlight) {
                    return;
                }
                isWatchHealthRequestInFlight = true;
                WatchCommandUtil.getInstance().getWatchHealthData((data, status) -> {
                    // A null runnable means stopWatchLoop ran while this request was pending, so
                    // the late value is not shown. Any status other than 1 also shows "--" instead
                    // of the data.
                    if (watchLoopRunnable == null || status != 1) {
                        updateRateWarningState("--");
                        return;
                    }
                    updateRateWarningState(String.valueOf(data));
                }, watchHealthDisposable, () -> {
                    isWatchHealthRequestInFlight = false;
                    // 再次检查是否停止，并安排下一次请求
                    if (!isWatchBoundAndConnected()) {
                        stopWatchLoop();
                        return;
                    }
                    scheduleNextWatchLoop();
                });
            }
        };
        scheduleNextWatchLoop();
    }


    /**
     * Posts the next run only if polling has not been stopped and the watch is still bound and
     * connected; otherwise the chain simply ends.
     */
    private void scheduleNextWatchLoop() {
        if (watchLoopRunnable == null || !isWatchBoundAndConnected()) {
            return;
        }
        watchLoopHandler.postDelayed(watchLoopRunnable, WATCH_HEALTH_LOOP_INTERVAL);
    }

    /* 最大心率预警值  */
    private int RATE_WARNING_MAX =  180; // 最大预警心率
    private ImageView iv_rate_warning; // 心率预警图标

    /**
     * Shows rateText, and turns the text red and shows the warning icon only when the text parses
     * as an integer above RATE_WARNING_MAX. "--", empty or non-numeric text keeps the orange
     * colour and hides the icon. It returns early if called before initViews has bound the views.
     * Example: with a limit of 152, "160" turns red and "150" stays orange.
     */
    private void updateRateWarningState(String rateText) {
        // 确保视图已初始化
        if (tv_rate == null || iv_rate_warning == null) {
            return;
        }

        tv_rate.setText(rateText);

        // 默认颜色和图标可见性
        int warningColorRes = R.color.color_ff9704; // 默认橙色
        int warningIconVisibility = View.GONE;

        // 仅当心率为有效数字时进行预警判断
        boolean isRateValid = !TextUtils.isEmpty(rateText) && !"--".equals(rateText);
        boolean isRateOverMax = false;

        if (isRateValid) {
            try {
                int rate = Integer.parseInt(rateText);
                isRateOverMax = rate > RATE_WARNING_MAX;
            } catch (NumberFormatException e) {
                // 忽略非数字的文本
            }
        }

        // 应用预警状态
        if (isRateOverMax) {
            warningColorRes = R.color.color_e13736; // 红色
            warningIconVisibility = View.VISIBLE;
        }

        // 应用样式和可见性
        tv_rate.setTextColor(getResources().getColor(warningColorRes));
        iv_rate_warning.setVisibility(warningIconVisibility);
    }
    /**
     * * 动态计算最大预警心率。
     */
    private void initRateWarningMax() {
        // The limit is 80% of 220 minus age, truncated to an int; for age 30 that is 190 times
        // 0.8, which is 152. An age of zero or less computed from the stored birthday falls back
        // to 180.
        int age = CommonUtils.calculateAgeFromTimestamp(LoginInfoSp.getInstance(AiSquatDetectionActivity.this).getBirthday());

        if (age > 0) {
            // 年龄存在，计算最大预警心率
            int maxRate = (int) ((220 - age) * 0.8f);
            RATE_WARNING_MAX =  maxRate;
        } else {
            // 年龄不可用或无效，使用缺省值180
            RATE_WARNING_MAX =  180;
        }
    }






    /**
     * Shows the heart-rate row when a watch is bound; otherwise it stops polling and hides the
     * row. It never starts polling, which only startWatchLoopIfNeeded does.
     */
    private void updateRateSectionVisibility() {
        if (rl_rate_show == null) {
            return;
        }

        // 只有在满足条件时才显示心率区域
        boolean shouldShow = isSmartWatchBound();

        if (shouldShow) {
            rl_rate_show.setVisibility(View.VISIBLE);
        } else {
            // 停止循环并隐藏区域
            stopWatchLoop();
            rl_rate_show.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_squat_detection);

        // userId is read here because initDatas sends it with the advertising request and
        // submitTrainingData puts it in the saved record.
        userId = LoginInfoSp.getInstance(this).getUserId();
        initRateWarningMax();

        // 获取训练参数
        targetGroups = getIntent().getIntExtra("targetGroups", 3);
        countPerGroup = getIntent().getIntExtra("countPerGroup", 10);

        // Views must be bound before initDetectors, because the angle listener and
        // startAngleCheckPhase both write to these views.
        initViews();
        initDatas();
        initDetectors();


        // 检查相机权限
        XxPermissionsUtil.getInstance().XxPermissionCamera(this, flag -> {
            // Camera setup and the calibration prompt happen only when the camera permission is
            // granted; without it cameraSource stays null and startCamera does nothing.
            if (flag) {
                initCamera();
                // 权限获取成功后，开始角度校准
                startAngleCheckPhase();
            }
        });
    }




    /**
     * Binds every view the phases use and records the screen width for the share popup. It resets
     * the heart-rate display to "--" once its views exist, and calls setupListeners last because
     * that method attaches handlers to the views bound here.
     */
    private void initViews() {
        preview = findViewById(R.id.camera_preview);
        graphicOverlay = findViewById(R.id.graphic_overlay);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;

        tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        initStatus(tvStatusBar);
        ivExit = findViewById(R.id.iv_exit);
        // 更新顶部信息
        tvPhase = findViewById(R.id.tv_phase);
        tvSetInfo = findViewById(R.id.tv_set_info);


        // 初始化角度校准视图
        angleGuideView = findViewById(R.id.angle_guide_view);
        pipeView = findViewById(R.id.pipe_view);
        targetCircle = findViewById(R.id.target_circle);
        indicatorBall = findViewById(R.id.indicator_ball);
        tvAngle = findViewById(R.id.tv_angle);
        tvAngleStatus = findViewById(R.id.tv_angle_status);

        // 设置角度指示盒子尺寸
        setupAngleGuideLayout();

        // 姿态引导视图
        poseGuideView = findViewById(R.id.pose_guide_view);
        ivPoseSilhouette = findViewById(R.id.iv_pose_silhouette);

        // 倒计时
        countdownView = findViewById(R.id.countdown_view);
        tvCountdown = findViewById(R.id.tv_countdown);
        // 心率区域
        tv_rate = findViewById(R.id.tv_rate);
        rl_rate_show = findViewById(R.id.rl_rate_show);
        iv_rate_warning = findViewById(R.id.iv_rate_warning);
        // 确保初始状态正确
        updateRateWarningState("--");
        // 系统提示
        tvStatus = findViewById(R.id.tv_status);
        tv_quit = findViewById(R.id.tv_quit);
        tv_action=findViewById(R.id.tv_action);

        // 运动中计数
        layoutCountTimer = findViewById(R.id.layout_count_timer);
        tvCount = findViewById(R.id.tv_count);
        tvTimer = findViewById(R.id.tv_timer);
        tvQualityScore = findViewById(R.id.tv_quality_score);

        // 初始化组完成视图
        groupCompleteView = findViewById(R.id.group_complete_view);
        allCompleteView = findViewById(R.id.all_complete_view);

        // 初始化退出确认对话框
        exitConfirmView = findViewById(R.id.exit_confirm_view);

        unsavedExitConfirmView = findViewById(R.id.unsaved_exit_confirm_view);
        share_squat=findViewById(R.id.share_squat);

        // 闪烁视图
        angleSuccessFlashView = findViewById(R.id.angle_success_flash_view);

        setupListeners();
    }

    /** 蒙层闪烁视图（全屏） */
    private View angleSuccessFlashView;

    private GroupShareView share_squat;



    /** 计算预估金币数 */
    private int calculateEstimatedCoins(int count) {
        return 5;
    }
    /**
     * Sizes the calibration pipe to 60% of the screen height, leaving room for the hint text;
     * updateAngleGuideWithIndicator reads the laid-out height to bound the ball's travel. On a
     * 2000 px tall screen the pipe is 1200 px.
     */
    private void setupAngleGuideLayout() {
        // 获取屏幕尺寸
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        // 设置管道视图尺寸 - 占据屏幕60%高度，留出提示文字空间
        if (pipeView != null) {
            ViewGroup.LayoutParams pipeParams = pipeView.getLayoutParams();
            pipeParams.height = (int) (screenHeight * 0.6f);
            pipeView.setLayoutParams(pipeParams);
        }
    }

    /**
     * Milliseconds before countDownTask dismisses the loading HUD after a save, whether or not an
     * ad appeared in that time.
     */
    public static long ADVERT_DOWN_TIME = 3000; //广告倒计时
    private int mScreenWidth = 0;

    // 视图初始化之后调用
    private void initDatas() {
        // Requests ad configuration with position code "6" in the background and only stores the
        // result; showAdvert reads its priority list after a save. If the request has not returned
        // by then, advertisingInfo is still null and no ad is tried.
        ApiImpl api = new ApiImpl();
        api.advertisingInfo(new BaseCallBack<AdvertisingInfo>(this) {
            @Override
            public void onSuccess(AdvertisingInfo result) {
                if (result != null) {
                    advertisingInfo = result;
                }
            }
        }, String.valueOf(userId), "6");
    }
    private int userId;

    private AdvertisingInfo advertisingInfo;

    private void setupListeners() {
        // 关闭按钮
        ivExit.setOnClickListener(v -> showExitConfirmDialog());

        // 组完成页面监听器
        groupCompleteView.setOnCloseClickListener(() -> skipRest());
        // 监听倒计时结束自动开始下一组
        groupCompleteView.setOnCountdownFinishedListener(() -> {
            // When the rest countdown ends, the next group begins again from angle calibration
            // rather than straight from the pose match.
            restartNextGroup();
        });
        // Closing the summary either asks whether to save or, once the record is saved, finishes
        // directly.
        allCompleteView.setOnCloseClickListener(() -> showUnsavedExitConfirmDialog());
        // Saving from the summary passes fromWho 0, so a successful response dismisses the summary
        // view rather than the unsaved-exit dialog.
        allCompleteView.setOnSaveClickListener(() -> submitTrainingData(totalScore, (int) totalSeconds, 0));
        // 退出确认对话框监听器
        exitConfirmView.setOnRestClickListener(() -> {
            // The rest button's meaning depends on where the dialog came from. It resumes the
            // paused group when opened during exercise and restarts the guiding voice and pose
            // match when opened during guiding. When skipRest opened it from the rest view, it
            // moves on to the next group's calibration.
            if (isPausedFromExercising) {
                resumeCurrentGroup();
            } else {
                // 根据当前阶段判断
                if (currentPhase == WorkoutPhase.GUIDING) {
                    exitConfirmView.dismiss();
                    startGuidingPhase();
                } else {
                    restartNextGroup();
                }
            }
        });
        exitConfirmView.setOnExitClickListener(() -> {
            confirmExit();
        });

        // 未保存退出确认对话框监听器
        unsavedExitConfirmView.setOnSaveExitClickListener(() -> {
            // fromWho 1 makes the success handler dismiss the unsaved-exit dialog instead of the
            // summary.
            submitTrainingData(totalScore, (int) totalSeconds, 1);
        });
        unsavedExitConfirmView.setOnDiscardExitClickListener(() -> {
            // Clears pending timer, prompt and fallback callbacks before finishing, so none of
            // them runs after the screen is gone.
            handler.removeCallbacksAndMessages(null);
            finish();
        });

        tv_quit.setOnClickListener(v -> {
            showExitConfirmDialog();
        });

        // Opening the action guide pauses detection. During exercise it also clears the shared
        // handler so the timer stops while the user is away; onResume restores both by checking
        // isPausedForActionGuide. In other phases the guide opens without pausing anything.
        tv_action.setOnClickListener(v->{
            // 暂停当前流程
            if (currentPhase == WorkoutPhase.EXERCISING) {
                isPausedForActionGuide = true;
                // 立刻暂停深蹲检测
                poseDetectionEnabled = false;
                // 立刻停止计时器（关键）
                handler.removeCallbacksAndMessages(null);


            } else if (currentPhase == WorkoutPhase.GUIDING) {
                isPausedForActionGuide = true;
                // 立刻暂停姿态检测
                poseDetectionEnabled = false;
            }

            Intent intent = new Intent(AiSquatDetectionActivity.this,AiSquatActionDirectorActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Creates the squat counter and a pose matcher sized to the screen, which processPose later
     * resizes to camera frames. It also wires the angle sensor so its readings move the indicator.
     */
    private void initDetectors() {
        squatDetector = new SquatDetector();


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        poseMatcher = new SquatPoseMatcher(metrics.widthPixels, metrics.heightPixels);


        // 初始化角度检测器
        angleChecker = new DeviceAngleChecker(this);
        angleChecker.setListener(new DeviceAngleChecker.AngleCheckListener() {
            @Override
            public void onAngleChanged(float currentAngle, boolean isValid) {
                // Readings that arrive outside ANGLE_CHECK are ignored, so a sensor still running
                // after calibration cannot move the ball or trigger a second success.
                if (currentPhase == WorkoutPhase.ANGLE_CHECK) {
                    updateAngleGuideWithIndicator(currentAngle, isValid);
                }
            }

            @Override
            public void onAngleStable(float angle) {

                // 角度稳定时的回调，这里不需要额外处理
            }
        });
    }

    /**
     * 设备角度校准成功，进入姿态引导阶段
     */
    private void onAngleValid() {
        // 停止角度检测
        angleChecker.stop();
        // 直接进入姿态引导阶段，不显示蒙层
        startGuidingPhase();
    }

    /**
     * 显示全屏闪烁
     * @param onComplete 闪烁完成后的回调
     */
    private void showAngleSuccessFlash(Runnable onComplete) {
        runOnUiThread(() -> {
            // 显示闪烁视图
            angleSuccessFlashView.setVisibility(View.VISIBLE);
            angleSuccessFlashView.setAlpha(0.7f);
            // 800ms后隐藏并执行回调
            handler.postDelayed(() -> {
                angleSuccessFlashView.setVisibility(View.GONE);
                if (onComplete != null) {
                    onComplete.run();
                }
            }, 800);
        });
    }

    /**
     * 初始化相机和姿态检测器
     */
    private void initCamera() {
        // Reuses an existing CameraSource on the front camera. Frames go through an accurate pose
        // detector in stream mode, and each result is passed to processPose, which filters by
        // phase and by poseDetectionEnabled.
        if (cameraSource == null) {
            cameraSource = new CameraSource(this, graphicOverlay);
        }
        cameraSource.setFacing(CameraSource.CAMERA_FACING_FRONT);

        // 创建姿态检测器（精准模式）
        AccuratePoseDetectorOptions options = new AccuratePoseDetectorOptions.Builder()
                .setDetectorMode(AccuratePoseDetectorOptions.STREAM_MODE)
                .build();

        SquatPoseProcessor processor = new SquatPoseProcessor(this, options, pose -> {
            // 处理姿态检测结果
            processPose(pose);
        });
        cameraSource.setMachineLearningFrameProcessor(processor);
        Log.d(TAG, "相机和姿态处理器初始化完成");
    }

    /**
     * 开始角度校准阶段
     * 显示管道校准视图
     */
    private void startAngleCheckPhase() {
        // Resets calibration progress, shows only the calibration view, plays the tilt prompt, and
        // starts the sensor and camera preview. Later groups return to calibration through
        // restartNextGroup instead, which neither replays the prompt nor restarts the camera.
        currentPhase = WorkoutPhase.ANGLE_CHECK;
        tvPhase.setText("准备中");
        tvSetInfo.setVisibility(View.GONE);

        // 显示角度校准视图
        angleGuideView.setVisibility(View.VISIBLE);
        poseGuideView.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        layoutCountTimer.setVisibility(View.GONE);
        // 隐藏心率View
        rl_rate_show.setVisibility(View.GONE);


        tvStatus.setText("请调整手机角度");

        // 重置状态
        angleValidFrameCount = 0;

        // 播放角度校准语音提示
        playAudio("请将手机竖立放置，调整倾斜角度，使圆圈重合");

        // 开始角度检测
        angleChecker.start();

        // 确保相机启动
        startCamera();
    }

    /**
     * 更新角度指示球位置
     *
     * 1. 根据角度偏差在管道视图内平滑移动指示球
     * 2. 连续多帧角度达标才判定为校准成功
     * 3. 校准成功后进入姿态引导阶段
     */
    private void updateAngleGuideWithIndicator(float currentAngle, boolean isValid) {
        // Runs on the UI thread. A valid reading extends a streak that calls onAngleValid at 10.
        // An invalid one resets the streak and picks the tilt hint from the sign of the
        // difference. The ball offset is the relative angle error scaled to half the pipe minus
        // the ball radius, clamped to that range and then smoothed.
        runOnUiThread(() -> {
            // 显示当前角度
            tvAngle.setText(String.format(Locale.getDefault(), "当前角度: %.1f°", currentAngle));
            // 计算角度偏差
            float targetAngle = angleChecker.getTargetAngle();
            float angleTolerance = angleChecker.getAngleTolerance();
            float angleDiff = currentAngle - targetAngle; // 正值=太后仰，负值=太前倾

            // 判断是否达标
            if (isValid) {
                tvAngleStatus.setText("角度合适 ✓");
                tvAngleStatus.setTextColor(0xFF4CAF50);

                indicatorBall.setImageResource(R.drawable.ic_angle_indicator);

                // 检查是否可以进入向导阶段（连续达标判定）
                angleValidFrameCount++;
                // onAngleValid stops the sensor, so no later reading pushes the streak further;
                // the counter itself is reset only when calibration restarts.
                if (angleValidFrameCount >= ANGLE_VALID_REQUIRED_FRAMES) {
                    // 显示成功状态
                    indicatorBall.setImageResource(R.drawable.ai_squat_angle_success);
                    // 角度已足够稳定，进入向导阶段
                    Log.d(TAG, "手机角度合适，进入姿态引导阶段");
                    onAngleValid();
                }
            } else {
                // 角度不合适
                angleValidFrameCount = 0; // 角度不合适时重置
                indicatorBall.setImageResource(R.drawable.ic_angle_indicator);
                // 显示引导状态
                if (angleDiff > 0) {
                    tvAngleStatus.setText("请将手机向前倾斜");
                } else {
                    tvAngleStatus.setText("请将手机向后倾斜");
                }
                tvAngleStatus.setTextColor(0xB3FFFFFF);
            }

            float newY;
            if (pipeView != null) {
                // The ball is taken as 60 dp, so with density 3 it is 180 px across.
                float density = getResources().getDisplayMetrics().density;
                float ballSize = 60 * density;

                // 实时获取管道高度，适配状态栏/导航栏
                int actualPipeHeight = pipeView.getHeight();

                // 计算有效活动半径（管道高度的一半）
                float maxMoveRange = actualPipeHeight / 2f;

                // 指示球最大移动范围 = 有效半径 - 球的半径
                float ballRadius = ballSize / 2f;
                // Example: a 1200 px pipe and a 180 px ball give 600 minus 90, or 510 px of travel
                // each way. With a target of 80 degrees and a reading of 70, the raw offset is 10
                // divided by 80, times 510, which is 63.75 px, a positive and therefore downward
                // translation well inside the clamp.
                float effectiveMaxMove = maxMoveRange - ballRadius;

                // 目标角度越大，分母越大，看起来移动越慢
                newY = ((targetAngle - currentAngle) / targetAngle) * effectiveMaxMove;
                // 安全限制：防止任何意外飞出管道
                newY = Math.max(-effectiveMaxMove, Math.min(effectiveMaxMove, newY));
            } else {
                // Used only when the pipe view is absent: three pixels per degree of error, upward
                // when the angle is above target.
                newY = -angleDiff * 3f; // fallback
            }
            // 平滑移动因子（0.15 = 柔和，1.0 = 无动画）
            float smoothFactor = 0.15f;
            // Moves 15% toward the target per reading. Starting at 0 with a target of 63.75 px the
            // ball lands at about 9.56 px, and at about 17.69 px on the next identical reading, so
            // it glides rather than jumps.
            newY = lastIndicatorY + (newY - lastIndicatorY) * smoothFactor;
            indicatorBall.setTranslationY(newY);
            lastIndicatorY = newY;
        });
    }

    /**
     * 开始姿态引导阶段
     * 提供语音和视觉双重引导，指引用户调整到标准深蹲起始姿态
     */
    private void startGuidingPhase() {
        // Detection stays off until the guiding voice finishes, so no frame counts toward the pose
        // match while the instructions play. If the clip cannot play, playAudioWithCallback still
        // enables detection after 4 seconds.
        currentPhase = WorkoutPhase.GUIDING;
        tvPhase.setText("姿态引导");
        poseDetectionEnabled = false;  // 引导阶段关闭检测，语音结束后开启
        isGuidingVoicePlaying = true;  // 屏蔽姿态检测语音

        tvSetInfo.setVisibility(View.VISIBLE);
        // Shows the upcoming group number as currentGroup plus one, because currentGroup is only
        // incremented in startExercisingPhase.
        tvSetInfo.setText(String.format("第%d组/共%d组", currentGroup + 1, targetGroups));

        tvStatus.setText("请进入画面");
        poseMatchedFrames = 0;
        // Cleared here and then set to the time the voice ends, so the first position prompt waits
        // two seconds after the instructions finish.
        lastVoicePromptTime = 0;

        // 隐藏角度校准视图
        angleGuideView.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction(() -> angleGuideView.setVisibility(View.GONE))
                .start();

        // 显示姿态引导视图
        poseGuideView.setVisibility(View.VISIBLE);
        countdownView.setVisibility(View.GONE);
        layoutCountTimer.setVisibility(View.GONE);
        // 隐藏心率View
        rl_rate_show.setVisibility(View.GONE);
        Log.d(TAG, "已进入姿态引导阶段，显示绿色闪烁");

        // 语音引导 - 引导完成后自动开始姿态检测
        playAudioWithCallback("请侧对屏幕，身体置于识别框内，姿态和引导图一致", () -> {
            isGuidingVoicePlaying = false;  // 引导语音结束，恢复姿态检测语音
            poseDetectionEnabled = true;    // 开启检测
            lastVoicePromptTime = System.currentTimeMillis(); // 更新时间戳，防止语音重叠
        });
    }

    /**
     * 处理引导阶段的姿态检测结果
     * 识别标准起始姿态
     */
    private void handleGuidingPhase(Pose pose) {
        // 初始化默认值
        SquatPoseMatcher.PoseDistanceStatus distanceStatus = SquatPoseMatcher.PoseDistanceStatus.NOT_DETECTED;
        // These defaults cover a frame with no pose or no landmarks: NOT_DETECTED status, zero
        // match and the stay-in-frame hint.
        float matchPercent = 0f;
        String hint = "请站在识别框内";

        if (pose != null && !pose.getAllPoseLandmarks().isEmpty()) {
            // 计算匹配度
            matchPercent = poseMatcher.calculateAngleScore(pose);
            // 检测距离状态
            distanceStatus = poseMatcher.checkDistance(pose);
            // 生成提示文字（自动处理位置超出方框的判断）
            hint = poseMatcher.generateHint(matchPercent, distanceStatus);

        }

        // 调整匹配度显示（位置不正常时打5折）
        float displayPercent = (distanceStatus == SquatPoseMatcher.PoseDistanceStatus.NORMAL) ? matchPercent : matchPercent * 0.5f;

        // 更新UI显示
        updatePoseGuideProgress(displayPercent, hint);

        // 语音提示逻辑（根据状态分别处理）
        long currentTime = System.currentTimeMillis();
        // Position prompts are spaced at least 2 seconds apart. A NORMAL status plays nothing and
        // leaves the timestamp unchanged, so a later position problem can be spoken as soon as the
        // gap has passed.
        if (currentTime - lastVoicePromptTime >= VOICE_PROMPT_INTERVAL) {
            switch (distanceStatus) {
                case NOT_DETECTED:
                    playAudio("请站在识别框内");
                    lastVoicePromptTime = currentTime;
                    Log.d(TAG, "语音提示: 请站在识别框内");
                    break;
                case OUT_OF_FRAME:
                    playAudio("请站在识别框内");
                    lastVoicePromptTime = currentTime;
                    Log.d(TAG, "语音提示: 请站在识别框内（人体超出屏幕）");
                    break;
                case TOO_FAR:
                    playAudio("请靠近一点儿");
                    lastVoicePromptTime = currentTime;
                    Log.d(TAG, "语音提示: 请靠近一点儿");
                    break;
                case TOO_CLOSE:
                    playAudio("请离远一点儿");
                    lastVoicePromptTime = currentTime;
                    Log.d(TAG, "语音提示: 请离远一点儿");
                    break;
                case NORMAL:
                    // 位置正常，不播放语音
                    break;
            }
        }

        // 检测起始姿态（只有在位置正常时才检测）
        if (pose != null && distanceStatus == SquatPoseMatcher.PoseDistanceStatus.NORMAL) {
            // The match needs 15 valid frames. Fewer than 5 invalid frames since the last valid
            // one keep the progress, but the 5th resets both counters; for example 10 valid, 3
            // invalid and 5 valid frames trigger the match. A null pose or a non-NORMAL distance
            // resets both counters at once.
            if (poseMatcher.isStartingPoseValid(pose)) {
                poseMatchedFrames++;
                poseUnmatchedFrames = 0;
                Log.d(TAG, "姿势匹配中... 帧数: " + poseMatchedFrames + "/" + POSE_MATCH_REQUIRED_FRAMES);
                if (poseMatchedFrames >= POSE_MATCH_REQUIRED_FRAMES) {
                    Log.d(TAG, "✅ 姿势匹配成功！开始运动阶段");
                    // onPoseMatched disables detection straight away, so this branch is reached
                    // once per guiding phase.
                    onPoseMatched();
                }
            } else {
                poseUnmatchedFrames++;
                if (poseUnmatchedFrames >= POSE_UNMATCH_TOLERANCE_FRAMES) {
                    poseMatchedFrames = 0;
                    poseUnmatchedFrames = 0;
                }
            }
        } else {
            poseMatchedFrames = 0;
            poseUnmatchedFrames = 0;
        }
    }

    /**
     * 更新姿态引导进度UI
     */
    private void updatePoseGuideProgress(float progress, String hint) {
        // Wrapped in runOnUiThread so the views are written on the main thread whichever thread
        // delivers the pose result.
        runOnUiThread(() -> {
            tvStatus.setText(hint);
            if (poseGuideView instanceof WorkoutGuideView) {
                ((WorkoutGuideView) poseGuideView).updateMatchPercentage(progress, hint);
            }
        });
    }

    /**
     * 姿势匹配成功处理
     * 全屏闪烁绿色 + 播放语音提示"识别成功"
     */
    private void onPoseMatched() {
        // Detection is turned off first so frames arriving during the success clip and countdown
        // cannot call this method again.
        poseDetectionEnabled = false;

        // 识别成功时直接开启心率监测
        rl_rate_show.setVisibility(View.GONE);
        // Heart-rate polling starts here, but the row stays hidden until startExercisingPhase
        // makes it visible.
        startWatchLoopIfNeeded();

        // 隐藏姿态框并显示全屏绿色闪烁
        runOnUiThread(() -> {
            poseGuideView.setVisibility(View.GONE);
            // 显示全屏闪烁（跟角度校准成功一样）
            angleSuccessFlashView.setVisibility(View.VISIBLE);
            angleSuccessFlashView.setAlpha(0.7f);
        });

        Log.d(TAG, "姿态匹配成功，播放识别成功语音，同时显示绿色全屏");

        // 播放识别成功语音，同时闪烁
        playAudioWithCallback("识别成功", () -> {
            // 语音播放完后结束闪烁，进入下一流程
            runOnUiThread(() -> {
                angleSuccessFlashView.setVisibility(View.GONE);
            });
            // 开始3-2-1倒计时
            startCountdownWithAudio();
        });
    }

    /**
     * 开始3-2-1倒计时（屏幕和语音同步）
     */
    private void startCountdownWithAudio() {
        // The voice clip and the on-screen numbers run independently. The screen shows 3, 2 and 1
        // a second apart and GO! at 3 seconds, which is when exercise starts, so the clip's length
        // has no effect on timing.
        countdownView.setVisibility(View.VISIBLE);

        // 使用标记确保只启动一次运动检测
        final boolean[] exerciseStarted = {false};
        // The one-element array lets the lambda flip a flag, so startExercisingPhase runs at most
        // once even if this runnable were invoked twice.
        Runnable startExercise = () -> {
            if (!exerciseStarted[0]) {
                exerciseStarted[0] = true;
                runOnUiThread(() -> {
                    Log.d(TAG, "GO! 运动检测开启");
                    startExercisingPhase();
                });
            }
        };

        // 直接播放"3、2、1、GO！"完整语音
        playAudioWithCallback("go_321", null);

        // 同时启动屏幕倒计时
        countdown = 3;
        // Runs at once: "3" at 0 s, "2" at 1 s, "1" at 2 s and "GO!" at 3 s. The decrement to -1
        // ends the chain and the view hides 500 ms later. Because it uses the shared handler,
        // clearing that handler during the countdown stops it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (countdown > 0) {
                    tvCountdown.setText(String.valueOf(countdown));
                    countdown--;
                    handler.postDelayed(this, 1000);
                } else if (countdown == 0) {
                    tvCountdown.setText("GO!");
                    countdown--;
                    handler.postDelayed(() -> countdownView.setVisibility(View.GONE), 500);
                    // 触发运动开始
                    startExercise.run();
                }
            }
        });
    }

    /**
     * 播放语音并在完成后执行回调
     */
    private void playAudioWithCallback(String text, Runnable onComplete) {
        // Unlike playAudio, this releases any clip that is playing, so the requested clip always
        // starts. One shared flag lets the completion and error paths run onComplete at most once.
        // If no clip is found, the player cannot be created or an exception is thrown, onComplete
        // is posted on the shared handler after 4 seconds, so the flow continues without audio.
        try {
            // 释放之前的MediaPlayer
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            // 只尝试从rawResource加载
            int audioResource = getAudioResourceId(text);
            if (audioResource != 0) {
                mediaPlayer = MediaPlayer.create(this, audioResource);
                if (mediaPlayer != null) {
                    // 使用标记确保回调只执行一次
                    final boolean[] callbackExecuted = {false};
                    // Releasing the player and nulling the field here lets a later playAudio see
                    // that nothing is playing and start its clip.
                    mediaPlayer.setOnCompletionListener(mp -> {
                        if (!callbackExecuted[0]) {
                            callbackExecuted[0] = true;
                            mp.release();
                            mediaPlayer = null;
                            if (onComplete != null) {
                                onComplete.run();
                            }
                        }
                    });
                    // 添加错误监听器
                    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                        Log.e(TAG, "MediaPlayer error: what=" + what + ", extra=" + extra);
                        if (!callbackExecuted[0]) {
                            callbackExecuted[0] = true;
                            mp.release();
                            mediaPlayer = null;
                            if (onComplete != null) {
                                onComplete.run();
                            }
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener for this failure.
                        return true;
                    });
                    mediaPlayer.start();
                } else {
                    // MediaPlayer创建失败，执行回调
                    if (onComplete != null) {
                        handler.postDelayed(onComplete, 4000); // 默认4秒后执行
                    }
                }
            } else {
                Log.w(TAG, "Audio resource not found: " + text);
                // 没有音频资源，执行回调
                if (onComplete != null) {
                    handler.postDelayed(onComplete, 4000); // 默认4秒后执行
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error playing audio: " + text, e);
            // 播放出错，执行回调
            if (onComplete != null) {
                handler.postDelayed(onComplete, 4000);
            }
        }
    }

    /**上一次运动阶段记录数*/
    private int lastRecordedCount = 0;
    /** 当前组数据（秒） */
    private int currentGroupSeconds = 0;
    /** 总训练数据（秒） */
    private long totalSeconds = 0;

    /** 当前组得分统计 */
    private int currentGroupScore = 0;


    /**
     * 开始运动检测阶段
     * 计数开始
     */
    private void startExercisingPhase() {
        // Increments currentGroup here, so it becomes 1 at the first GO!. It resets the per-group
        // counts, the detector and the prompt state, re-enables detection, shows the counter and
        // starts the timer from 00:00.
        Log.d(TAG, "========== startExercisingPhase 被调用 ==========");
        currentPhase = WorkoutPhase.EXERCISING;
        currentGroup++;
        currentCount = 0;
        currentGroupScore = 0; // 重置组得分
        lastRecordedCount = 0; // 重置记录次数
        currentGroupSeconds = 0; // 重置当前组时间，让计时器从0开始
        hasStartedTraining = true;  // 标记已开始训练
        isBodyInFrame = true; // 重置人体框状态
        lastExercisingVoicePromptTime = 0; // 重置运动中语音提示时间
        isSidePose = true; // 重置侧姿状态

        poseDetectionEnabled = true; // 开启姿态检测
        // The detector's count must restart alongside lastRecordedCount at 0, because processPose
        // reports a rep only when the detector's count exceeds lastRecordedCount.
        squatDetector.reset(); // 重置检测器计数

        // 更新顶部信息
        tvPhase.setText("运动中");
        tvSetInfo.setVisibility(View.VISIBLE);
        tvSetInfo.setText(String.format("第%d组/共%d组", currentGroup, targetGroups));

        // 切换主视图
        angleGuideView.setVisibility(View.GONE);
        poseGuideView.setVisibility(View.GONE);
        layoutCountTimer.setVisibility(View.VISIBLE);

        // 心率 View
        updateRateSectionVisibility();

        tvStatus.setVisibility(View.VISIBLE);

        // 重置计时
        updateCountDisplay();
        startTimer();

    }

    /**
     * 深蹲完成回调 - 每完成一个深蹲更新界面显示
     * 播放"滴"声提示
     * @param count 当前完成的次数
     * @param score 本次动作得分
     */
    private void onRepCompleted(int count, int score) {
        // 如果这一次动作的评分为0，则不计入任何统计，也不更新UI
        if (score <= 0) {
            // A rep scoring 0 or less is taken back from the detector so the next real rep reuses
            // its number; lastRecordedCount is left unchanged. Example: the detector reports 4
            // with score 0 and is decremented to 3; the next rep again reports 4, which exceeds
            // lastRecordedCount 3 and is counted.
            Log.d(TAG, String.format("第 %d 次动作评分为0，不计入完成数", count));
            // 既然评分为0，我们需要回退 SquatDetector 的计数
            squatDetector.decrementCount();
            return;
        }

        // count comes from the detector, so currentCount follows its running total for the group,
        // while totalCount grows by one per accepted rep across all groups.
        this.currentCount = count;
        totalCount = totalCount + 1;
        // 累加有效动作得分
        currentGroupScore += score;
        // 更新上次记录数
        lastRecordedCount = count;

        // 每完成一次深蹲播放"滴"声
        playAudio("滴");

        Log.d(TAG, String.format("第 %d 次动作完成，得分: %d，组内累计: %d", count, score, currentGroupScore));

        // 实时更新计次显示
        updateCountDisplay();

        // 检查是否完成当前组
        if (currentCount >= countPerGroup) {
            // With countPerGroup 10, the tenth accepted rep ends the group.
            onSetCompleted();
        }
    }

    /**
     * 更新计次显示
     */
    private void updateCountDisplay() {
        runOnUiThread(() -> {
            tvCount.setText(String.valueOf(currentCount));
        });
    }

    /**
     * 完成当前组
     * 全部完成时显示完成页面，否则进入组间休息
     */
    private void onSetCompleted() {
        // Clearing the shared handler stops the timer, so currentGroupSeconds holds the group's
        // final duration when it is shown and added to the totals.
        handler.removeCallbacksAndMessages(null);

        // 检查是否完成所有组
        if (currentGroup >= targetGroups) {
            onAllSetsCompleted();
        } else {
            startPausedPhase();
        }
    }



    /**
     * 开始组间休息阶段
     * 显示组完成页面，倒计时后进入下一组
     */
    private void startPausedPhase() {
        // Adds this group's seconds and capped score to the totals before showing the rest view.
        // The cap is 10 points per target rep, so with 10 reps per group a group score of 104 is
        // recorded as 100; the cap is skipped when countPerGroup is 0 or less.
        currentPhase = WorkoutPhase.PAUSED;
        // Keeps the heart-rate row and polling when a watch is bound, and hides the row and stops
        // polling otherwise.
        updateRateSectionVisibility();
        tvPhase.setText("休息中");

        // 关闭姿态检测
        poseDetectionEnabled = false;


        playAudio("滴");

        // 延迟1秒后播放休息语音
        handler.postDelayed(() -> {
            // Delayed on the shared handler so the beep can finish first, since playAudio drops
            // any request made while a clip is playing.
            playAudio("本组训练结束，休息一下吧");
        }, 1000);

        // 计算当前组热量消耗
        float groupCalories = calculateCalories(this.currentCount,
                this.currentGroupSeconds);

        // 累加总时间（包含当前组）
        totalSeconds += currentGroupSeconds;
        // 上限保护，防止得分数值失控
        int maxScore = countPerGroup * 10;
        if (maxScore > 0 && currentGroupScore > maxScore) {
            currentGroupScore = maxScore;
        }
        // 在 GroupComplete 显示前累加总得分
        this.totalScore += this.currentGroupScore;

        // restTime is 10 seconds; when the view's countdown reaches the end, its listener calls
        // restartNextGroup.
        groupCompleteView.show(currentCount, currentGroupSeconds, currentGroupScore, groupCalories, restTime);
    }

    /**
     * 重新开始下一组（深蹲也重新校准角度）
     */
    private void restartNextGroup() {
        // 重置状态
        currentCount = 0;
        // Counters are cleared now but currentGroup is kept; startExercisingPhase increments it
        // when the next group actually begins.
        currentGroupScore = 0;
        lastRecordedCount = 0;

        // 重置UI
        tvCount.setText("0");
        tvTimer.setText("00:00");

        // 隐藏心率View
        rl_rate_show.setVisibility(View.GONE);
        // 显示角度校准视图
        layoutCountTimer.setVisibility(View.GONE);
        // 重置角度
        angleValidFrameCount = 0;
        // Alpha is restored because startGuidingPhase faded this view to 0; without it the
        // calibration view would be visible but fully transparent.
        angleGuideView.setAlpha(1f);
        angleGuideView.setVisibility(View.VISIBLE);

        // 重新开始角度检测
        angleChecker.start();
        // Unlike startAngleCheckPhase, this path plays no prompt and does not restart the camera,
        // which keeps running from the earlier groups.
        currentPhase = WorkoutPhase.ANGLE_CHECK;
        tvPhase.setText("准备中");

        Log.d(TAG, String.format("准备开始第 %d 组训练，等待角度校准...", currentGroup + 1));
    }

    /**
     * 继续当前组训练
     * 不重置计数，进入运动检测阶段
     */
    private void resumeCurrentGroup() {
        // 恢复姿态和发音检测
        currentPhase = WorkoutPhase.EXERCISING;
        // Keeps currentCount, the group score and the seconds, so the timer continues from where
        // the pause cleared the handler. The squat detector is not reset, so its count also
        // continues from the paused value.
        isPausedFromExercising = false;
        // 显示计数计时View
        layoutCountTimer.setVisibility(View.VISIBLE);
        // 心率 View
        updateRateSectionVisibility();
        poseDetectionEnabled = true;
        startTimer();
        tvPhase.setText("运动中");

        Log.d(TAG, String.format("继续第 %d 组训练，当前已完成 %d 个", currentGroup, currentCount));
    }

    /**
     * 跳过休息
     */
    private void skipRest() {
        // Closing the rest view early hands control to the exit dialog; with
        // isPausedFromExercising false, that dialog's rest button starts the next group's
        // calibration.
        groupCompleteView.dismiss();
        // 显示退出确认提示框（问用户是否要跳过下一组）
        exitConfirmView.show();
    }

    /**
     * 全部组完成
     * 关闭姿态检测、显示完成页面
     */
    private void onAllSetsCompleted() {
        // 重置训练开始标志，允许直接返回（不显示退出确认）
        hasStartedTraining = false;
        // hasStartedTraining is cleared so showExitConfirmDialog finishes directly from here on.
        // The last group's capped score and seconds are added in this method because
        // startPausedPhase is not run for the final group.
        hasRecordSaved = false;

        stopWatchLoop();
        // 关闭姿态检测
        poseDetectionEnabled = false;


        int maxScore = countPerGroup * 10;
        if (maxScore > 0 && currentGroupScore > maxScore) {
            currentGroupScore = maxScore;
        }
        totalScore += currentGroupScore;
        totalSeconds += currentGroupSeconds; // 累加当前组最后的时间
        // 计算总热量 (使用更新后的 totalSeconds)
        float totalCalories = calculateCalories(totalCount, totalSeconds);
        // 训练结束，播放完成语音
        playAudio("滴");

        // 延迟1秒后播放完成语音
        handler.postDelayed(() -> {
            playAudio("本次训练结束，赶快去保存数据并分享吧");
        }, 1000);

        // 计算预估金币数
        int estimatedCoins = calculateEstimatedCoins(totalCount);

        // 显示所有组完成页面
        allCompleteView.show(totalCount, totalScore, targetGroups, totalSeconds,totalCalories, estimatedCoins);
    }

    /** 训练数据提交接口返回实体类 Response */
    private int backTrainingIndex = 1;
    /**
     * Values returned by the server after saving; shareReport puts them on the share card, and
     * each falls back to these defaults when its response field is null.
     */
    private int backCoin = 0;

    private int backScore = 0;
    private int backCount = 0;
    private int backTime = 0;
    private float backKcal = 0;
    private int backDays = 1;

    // 提交训练数据
    private void submitTrainingData(int totalScore, int totalSeconds, int fromWho) {

        Integer totalFloor = Integer.valueOf((int)(totalCount * 0.32f));

        // 创建请求体
        AiSquatCompleteBody body = new AiSquatCompleteBody(
                countPerGroup, // groupSquats - 每组次数
                targetGroups, // totalGroups - 总组数
                totalCount, // totalSquats - 总次数
                totalSeconds, // totalTime - 总时间(秒)
                userId, // userId - 用户ID
                totalScore, // totalScore - 总得分
                1 // nodelType - 模式类型
        );

        // 显示加载提示
        SimpleHUD.showLoadingMessage(AiSquatDetectionActivity.this, "保存中", true);

        // 调用接口
        new ApiImpl().aiSquatComplete(new CallBack<AiSquatCompleteResponse>(this) {
            @Override
            public void onNext(AiSquatCompleteResponse response) {
                // Only a non-null response closes the dialog and moves on to ads and the share
                // view. The loading HUD is left for the ad callbacks or countDownTask to dismiss.
                if (response != null) {
                    backTrainingIndex =  response.getNum() != null ? response.getNum().intValue() : 1;
                    backCoin =  response.getCoin() != null ? response.getCoin().intValue() : 0;
                    backDays =  response.getDays() != null ? response.getDays().intValue() : 1;
                    // 保存后端返回的数据，供分享时使用
                    backScore = response.getScore() != null ? response.getScore().intValue() : 0;
                    backCount = response.getSquats() != null ? response.getSquats().intValue() : 0;
                    backTime = response.getTimes() != null ? response.getTimes().intValue() : 0;
                    backKcal = response.getKcal() != null ? response.getKcal().floatValue() : 0f;
                    updateRateWarningState("--");

                    // fromWho 0 means the save came from the summary's save button, and 1 means it
                    // came from the unsaved-exit dialog.
                    if (fromWho == 0) {
                        allCompleteView.dismiss();
                    } else {
                        unsavedExitConfirmView.dismiss();
                    }
                    // showAdvert starts the first ad attempt and opens the share view right away
                    // without waiting for the ad; countDownTask then dismisses the HUD after 3
                    // seconds.
                    showAdvert();
                    countDownTask();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Neither view is dismissed on failure, so the user can press save again.
                super.onError(e);
                mlog.info("AiSquatDetectionActivity保存训练数据失败 = " + e);
                ToastUtils.showCommonToastBg("保存训练数据失败");
            }
        }, body);
    }

    /**
     * Marks the record saved before showing the share view, so a later close on the summary path
     * finishes instead of prompting again. Close finishes at once, while share opens the share
     * popup, whose own close also finishes the screen.
     */
    private void navigateToReport() {
        // 标记记录已保存
        hasRecordSaved = true;
        share_squat.show();
        share_squat.setOnShareClickListener(() -> {
                    share_squat.dismiss(); // 隐藏结束页面
                    shareReport(); // 分享功能
                }
        );

        share_squat.setOnCloseClickListener(
                () -> {
                    finish();
                }
        );
    }

    /**
     * 处理姿态检测结果 - 根据训练阶段分发处理
     */
    public void processPose(Pose pose) {
        // 只有在允许检测时才处理
        if (!poseDetectionEnabled) {
            return;
        }


        // 更新帧尺寸
        int width = graphicOverlay.getImageWidth();
        // The matcher follows the camera image size once the overlay knows it, so its distance and
        // frame checks use image coordinates rather than the screen size set in initDetectors.
        int height = graphicOverlay.getImageHeight();
        if(width > 0 && height > 0){
            poseMatcher.updateFrameSize(width, height);
        }

        // Timestamp taken once per frame and passed to the detector together with the pose.
        long currentTime = System.currentTimeMillis();

        switch (currentPhase) {
            case GUIDING:
                handleGuidingPhase(pose);
                break;
            case EXERCISING:
                // 检测用户是否在画面中以及是否为侧面姿态，不满足时提示并停止计数
                SquatPoseMatcher.PoseDistanceStatus distanceStatus = poseMatcher.checkDistance(pose);
                boolean isSide = poseMatcher.isSidePose(pose);

                // 判断是否需要语音提示
                boolean needPrompt = false;
                String promptText = null;

                // Leaving the frame takes priority over a front-facing pose. In that case the
                // user is asked to step back into the frame.
                // Counting pauses while either condition holds and resumes on the next good frame.
                if (distanceStatus == SquatPoseMatcher.PoseDistanceStatus.NOT_DETECTED ||
                    distanceStatus == SquatPoseMatcher.PoseDistanceStatus.OUT_OF_FRAME) {
                    // 人体离开屏幕
                    if (isBodyInFrame) {
                        // Each flag flips only on a state change, so the log line is written once
                        // per episode rather than on every bad frame.
                        isBodyInFrame = false;
                        Log.d(TAG, "人体离开屏幕，暂停深蹲检测");
                    }
                    promptText = "请站在识别框内";
                    needPrompt = true;
                } else if (!isSide) {
                    // 检测到正面姿态
                    if (isSidePose) {
                        isSidePose = false;
                        Log.d(TAG, "检测到正面姿态，暂停深蹲检测");
                    }
                    promptText = "请侧对屏幕";
                    needPrompt = true;
                }

                // 播放语音提示（每3秒播放一次）
                if (needPrompt) {
                    long promptTime = System.currentTimeMillis();
                    // The voice prompt repeats at most every 3 seconds, even though this branch
                    // runs on every bad frame.
                    if (promptTime - lastExercisingVoicePromptTime >= EXERCISING_VOICE_PROMPT_INTERVAL) {
                        playAudio(promptText);
                        lastExercisingVoicePromptTime = promptTime;
                        Log.d(TAG, "运动中语音提示: " + promptText);
                    }
                    String finalPromptText = promptText;
                    runOnUiThread(() -> tvStatus.setText(finalPromptText));
                    // Returning here keeps the frame from the detector, so no rep can be counted
                    // until a frame is in frame and side-on again.
                    return; // 不进行深蹲检测
                }

                // 检查是否从框外回来
                if (!isBodyInFrame || !isSidePose) {
                    // These two flags are read only in this method, so restoring them affects
                    // logging and the next change detection, not the count.
                    if (!isBodyInFrame) {
                        isBodyInFrame = true;
                        Log.d(TAG, "人体回到屏幕内，恢复深蹲检测");
                    }
                    if (!isSidePose) {
                        isSidePose = true;
                        Log.d(TAG, "人体恢复侧面姿态，恢复深蹲检测");
                    }
                }

                // 检测朝向
                boolean isFacingRight = poseMatcher.isFacingRight(pose);

                // 通知SquatDetector - 告诉检测器朝向，让其自己决策方向
                squatDetector.setFacingRight(isFacingRight);

                // The detector keeps its own count, and a rep is reported only when that count
                // rises above lastRecordedCount, so results repeating the same count are not
                // counted twice. A missing quality score counts as 10 points.
                WorkoutDetectionResult result = squatDetector.processBodyPose(pose, currentTime);
                if (result != null) {
                    // 检查计数是否实际增加了
                    if (result.getCount() > lastRecordedCount) {
                        // 从 result 中获取分数
                        int actionScore = (result.getQualityScore() != null) ? (int) result.getQualityScore().getTotalScore() : 10;
                        onRepCompleted(result.getCount(), actionScore);
                    }
                }

                // 实时更新评分
                if (result != null) {
                    runOnUiThread(() -> {
                        if (result.getQualityScore() != null) {
                            // 更新总评分
                            tvQualityScore.setVisibility(View.GONE);
                            tvQualityScore.setText(String.format(Locale.getDefault(), "质量得分: %.1f %s",
                                    result.getQualityScore().getTotalScore(), result.getQualityScore().getGrade()));


                        }
                    });
                }

                break;
        }
    }

    /**
     * Shows the stored seconds first and then increments them, so 75 shows 01:15 and the display
     * moves on every second. The loop ends once the phase leaves EXERCISING or the shared handler
     * is cleared. Each call posts its own loop, so it must not be called while one is still
     * running, or the seconds would advance twice per second.
     */
    private void startTimer() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (currentPhase == WorkoutPhase.EXERCISING) {
                    int minutes = currentGroupSeconds / 60;
                    int secs = currentGroupSeconds % 60;
                    tvTimer.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, secs));
                    currentGroupSeconds++;
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    /**
     * 启动相机预览
     */
    private void startCamera() {
        // Does nothing until initCamera has created the source. On an IOException the source is
        // released and set to null, so later onResume calls do nothing until initCamera runs
        // again.
        if (cameraSource != null) {
            try {
                if (preview == null) {
                    Log.d(TAG, "preview is null");
                }
                if (graphicOverlay == null) {
                    Log.d(TAG, "graphicOverlay is null");
                }
                preview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * 显示退出确认对话框
     */
    private void showExitConfirmDialog() {
        // 未开始训练，直接退出
        if (!hasStartedTraining) {
            // Before the first GO!, and again after all groups finish, there is no running workout
            // to pause, so exit and back close the screen at once.
            finish();
            return;
        }

        if (currentPhase == WorkoutPhase.EXERCISING) {
                // During exercise, detection and the timer stop while the dialog is open;
                // resumeCurrentGroup reverses both.
                isPausedFromExercising = true; // 记录是从动作中暂停的
                poseDetectionEnabled = false;
                handler.removeCallbacksAndMessages(null);

        } else {
                isPausedFromExercising = false;
        }
        // 显示退出确认框（无论哪个阶段都显示）
        exitConfirmView.show();
    }

    /**
     * 隐藏退出确认对话框
     */
    private void hideExitConfirmDialog() {
        exitConfirmView.dismiss();
    }

    /**
     * 显示未保存退出确认对话框
     * 当训练结束但未保存数据时提示用户
     */
    private void showUnsavedExitConfirmDialog() {
        // 如果记录未保存，显示保存提示
        if (!hasRecordSaved) {
            // Prompts only while the record is unsaved; once navigateToReport has run, closing
            // finishes directly.
            unsavedExitConfirmView.show();
        } else {
            // 记录已保存，直接退出
            finish();
        }
    }

    /**
     * 确认退出训练
     */
    private void confirmExit() {
        exitConfirmView.dismiss();
        handler.removeCallbacksAndMessages(null);
        // 停止轮询，防止请求未完成时的异步回调引用
        stopWatchLoop();
        finish();
    }

    /**
     * At most one player is held at a time. Both play methods release the previous one before
     * creating another, and their listeners null this field when a clip ends.
     */
    private MediaPlayer mediaPlayer;

    /**
     * 播放语音指导（防重叠版本）
     * @param audioText 语音文本
     */
    private void playAudio(String audioText) {
        // Drops the request when a clip is already playing rather than queueing it, so short
        // prompts such as beeps or hints can be lost while a longer clip plays. A player that has
        // finished but was not yet released is released first.
        try {
            // 如果音频正在播放，取消本次播放请求（防止重叠）
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                return;  // 正在播放中，取消本次请求
            }

            // 释放之前的MediaPlayer
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            // 只尝试从rawResource加载（不使用TTS系统）
            int audioResource = getAudioResourceId(audioText);
            if (audioResource != 0) {
                mediaPlayer = MediaPlayer.create(this, audioResource);
                if (mediaPlayer != null) {
                    // 设置完成监听器 - 播放完毕后释放
                    mediaPlayer.setOnCompletionListener(mp -> {
                        mp.release();
                        mediaPlayer = null;
                    });
                    mediaPlayer.start();
                }
            } else {
                Log.w(TAG, "Audio resource not found: " + audioText);
                // 如果没有找到音频资源，不播放任何内容
            }
        } catch (Exception e) {
            Log.e(TAG, "Error playing audio: " + audioText, e);
        }
    }

    /**
     * 根据文本获取对应的音频资源ID
     * @param text 语音文本
     * @return 音频资源ID，未找到返回0
     */
    private int getAudioResourceId(String text) {
        // Maps a prompt text to its raw audio resource and returns 0 when nothing matches. Every
        // caller passes Chinese prompt strings, so a prompt text must match a case here character
        // for character, or that prompt plays nothing and only logs a warning. "请靠近一点儿" and
        // "请离近一点儿" share one clip. A null text throws a NullPointerException in the switch, which
        // both play methods catch and log. processPose passes "请站在识别框内" for the out-of-frame
        // prompt.
        switch (text) {
            case "go_321":
                return R.raw.go_321;
            case "滴":
                return R.raw.beep;
            case "本组训练结束，休息一下吧":
                return R.raw.finish_break;
            case "本次训练结束，赶快去保存数据并分享吧":
                return R.raw.finish_save_share;
            case "请侧对屏幕，身体置于识别框内，姿态和引导图一致":
                return R.raw.side_to_screen;
            case "请将手机竖立放置，调整倾斜角度，使圆圈重合":
                return R.raw.adjust_angle;
            case "请站在识别框内":
                return R.raw.stay_in_frame;
            case "请在识别框内保持引导图姿势":
                return R.raw.keep_guide_pose;
            case "请靠近一点儿":
            case "请离近一点儿":
                return R.raw.please_come_closer;
            case "请离远一点儿":
                return R.raw.please_stay_away;
            case "识别成功":
                return R.raw.audio_recognition_success;
            default:
                return 0;
        }
    }

    /**
     * Checks the overlays from the top down. The exit dialog is dismissed and the group resumed if
     * it was paused from exercise. The unsaved dialog is dismissed, the share view finishes the
     * screen, and the summary leads to the unsaved prompt. Otherwise back behaves like the exit
     * button.
     */
    @Override
    public void onBackPressed() {
        // 退出确认框显示时，按返回键隐藏退出确认框
        if (exitConfirmView.getVisibility() == View.VISIBLE) {
            hideExitConfirmDialog();
            if (isPausedFromExercising) {
                resumeCurrentGroup();
            }
            return;
        }
        // 未保存退出确认框显示时，按返回键关闭确认框
        if (unsavedExitConfirmView.getVisibility() == View.VISIBLE) {
            unsavedExitConfirmView.dismiss();
            return;
        }
        // 如果已保存数据，直接退出
        if (share_squat.getVisibility() == View.VISIBLE) {
            finish();
            return;
        }
        // 训练结束页面显示时，返回主页面
        if (allCompleteView.getVisibility() == View.VISIBLE) {
            allCompleteView.dismiss();
            // 显示未保存退出确认框
            showUnsavedExitConfirmDialog();
            return;
        }
        showExitConfirmDialog();
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate; startCamera has no effect until initCamera has run, and
        // the sensor restarts whenever calibration was interrupted by onPause.
        super.onResume();
        // 重新启动相机
        startCamera();

        // 如果在角度校准阶段，重新开始角度检测
        if (currentPhase == WorkoutPhase.ANGLE_CHECK) {
            angleChecker.start();
        }

        // 从动作指导返回，恢复状态
        if (isPausedForActionGuide) {
            isPausedForActionGuide = false;

            // The handler is cleared before the timer restarts, so only one timer loop runs after
            // returning from the guide.
            if (currentPhase == WorkoutPhase.EXERCISING) {
                poseDetectionEnabled = true;
                handler.removeCallbacksAndMessages(null);
                countdownView.setVisibility(View.GONE);
                startTimer();
                Log.d(TAG, "从动作指导返回，恢复深蹲检测");
            } else if (currentPhase == WorkoutPhase.GUIDING) {
                poseDetectionEnabled = true;
                Log.d(TAG, "从动作指导返回，恢复姿态引导");
            }
        }



    }

    @Override
    protected void onPause() {
        // The preview and the sensor stop on every pause; onResume restarts the preview and, only
        // during ANGLE_CHECK, the sensor.
        super.onPause();
        // 暂停相机
        if (preview != null) {
            preview.stop();
        }
        angleChecker.stop();
    }

    @Override
    protected void onDestroy() {
        // 释放相机资源
        if (cameraSource != null) {
            cameraSource.release();
        }
        // 释放MediaPlayer资源
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacksAndMessages(null);
        // 停止轮询循环，防止内存泄漏
        stopWatchLoop();
        // 释放广告资源
        if (MSInterstitialAdLoader != null) {
            MSInterstitialAdLoader.destroy();
        }
        if (QDScreenAd != null) {
            QDScreenAd.destroy();
        }
        destroyInterstitialAd();
        if (interstitialManager != null) {
            interstitialManager.destroy();
        }
        super.onDestroy();



    }


    /**
     * 分享报告
     */
    private AiShareMenuPop shareAiPopup;

    /**
     * Builds the share card from the server values saved after submitting. The popup is created
     * once and reused until its page-state listener reports it closed and clears the field;
     * closing it finishes the activity.
     */
    private void shareReport(){
        if(shareAiPopup == null){
            String headerUrl = LoginInfoSp.getInstance(this).getHeadPicUrl();
            String nickName = LoginInfoSp.getInstance(this).getNickName();
            HashMap<String,Object> map = new HashMap<>();
            map.put("fromWhere", "squatShare");
            map.put("mScreenWidth", mScreenWidth);
            map.put("aiUserHeader", headerUrl);
            map.put("aiUserName", nickName);
            map.put("aiSquatIndex", String.valueOf(backTrainingIndex));
            map.put("aiCompletedCount",String.valueOf(backCount));
            map.put("aiScore", String.valueOf(backScore));
            map.put("aiDuration", DateUtil.timeToParse(backTime));
            map.put("aiCalories", String.valueOf(backKcal));
            map.put("aiCoin", String.valueOf(backCoin));
            map.put("aiDays", String.valueOf(backDays));
            map.put("ShareWay",2);
            // 创建分享弹窗 分享参与区别
            shareAiPopup = new AiShareMenuPop(this,map,"17");
        }
        //Popwindow销毁的监听器
        shareAiPopup.setOnPageStateChangedListener(()->{
            shareAiPopup = null;
        });
        Window window = shareAiPopup.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//显示在底部
        window.setWindowAnimations(R.style.AnimBottom);//设置显示动画
        shareAiPopup.setCancelable(true);
        shareAiPopup.show();
        //关闭分享
        shareAiPopup.setOnCloseClickListener(()->{
            finish();
        });
    }
    /**
     * The priority string is a comma-separated list of provider codes tried in order; for example
     * "3,1" tries code 3 and, only if it fails, code 1. navigateToReport runs right after the
     * first attempt starts, whether or not any ad loads, and an empty or missing list skips ads
     * entirely.
     */
    private void showAdvert(){
        String priorityAd = advertisingInfo != null ? advertisingInfo.getPriorityAd() : null;
        if(!TextUtils.isEmpty(priorityAd)){
            String[] advetType = priorityAd.split(",");

            // Copied into an ArrayList because Arrays.asList returns a fixed-size list, and the
            // failure handlers remove the head entry.
            ArrayList<String> adlist = new ArrayList<String>(Arrays.asList(advetType));
            //第三方广告
            showThirdAdvert(adlist.get(0),adlist,advertisingInfo);
        }
        navigateToReport();
    }
    /**
     * Dispatches on the head code. Each provider's failure callbacks remove the head and recurse
     * with the next code, dismissing the HUD once the list is empty. Unknown codes are skipped the
     * same way, so "5,2" goes straight to code 2.
     */
    private void showThirdAdvert(String type,List<String> adList,AdvertisingInfo advertisingInfo){
        switch (type){
            case "1":
                showBeiZiAdvert(adList,advertisingInfo);
                break;
            case "2":
                showTencentAdvert(adList,advertisingInfo);
                break;
            case "3":
                showCSJiaAdvert(adList,advertisingInfo);
                break;
            case "6":
                showMSAdvert(adList,advertisingInfo);
                break;
            case "7":
                showQDAdvert(adList,advertisingInfo);
                break;
            case "8":
                showHXLYAdvert(adList,advertisingInfo);
                break;
            case "9":
                showUBXIAdvert(adList,advertisingInfo);
                break;
            default:
                if(adList!=null&&!adList.isEmpty()){
                    adList.remove(0);
                    if(!adList.isEmpty()){
                        showThirdAdvert(adList.get(0),adList,advertisingInfo);
                    }else {
                        SimpleHUD.dismiss();
                    }
                }else {
                    SimpleHUD.dismiss();
                }
                break;
        }
    }

    /**
     * 创建插屏2.0广告
     **/
    private InterstitialAd mInterstitialAd;
    /**
     * Loads an interstitial with a 5000 ms timeout and shows it from onAdLoaded only if it reports
     * loaded; onAdFailed falls through to the next code.
     */
    private void showBeiZiAdvert(List<String> listAd,AdvertisingInfo advertisingInfo){
        //创建插屏2.0监听
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdShown() {
                Log.i("BeiZisDemo", TAG + " onAdShown");
            }

            @Override
            public void onAdClosed() {
                Log.i("BeiZisDemo", TAG + " onAdClosed");
            }
            @Override
            public void onAdFailed(int errCode) {
                Log.i("BeiZisDemo", TAG + " onAdFailed " + errCode);

                if(listAd!=null&&!listAd.isEmpty()){
                    listAd.remove(0);
                    if(!listAd.isEmpty()){
                        showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                    }else {
                        SimpleHUD.dismiss();
                    }
                }else {
                    SimpleHUD.dismiss();
                }

            }
            @Override
            public void onAdLoaded() {
                SimpleHUD.dismiss();
                Log.i("BeiZisDemo", TAG + " onAdLoaded");
                if(mInterstitialAd != null) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.showAd(AiSquatDetectionActivity.this);
                    }
                }
            }
            @Override
            public void onAdClick() {
                Log.i("BeiZisDemo", TAG + " onAdClick");
            }
        };
        /**
         * InterstitialAd 创建插屏实例(插屏2.0)
         * 参数1：activity
         * 参数2：广告位id
         * 参数3：InterstitialAdListener 回调接口对象
         * 参数4：timeoutMillis 超时毫秒数
         * 参数5：布局模式
         */
        mInterstitialAd =  new InterstitialAd(this, Constants.SPACE_ID_INTERSTITIAL_VERTICAL,interstitialAdListener,5000,0);
        mInterstitialAd.setAdVersion(1);
        mInterstitialAd.loadAd();
    }
    /**
     * 腾讯插屏广告
     **/
    private UnifiedInterstitialAD insertAd;
    /**
     * Closes and destroys any previous instance before creating a new one. The ad is shown from
     * onRenderSuccess when it is valid, and both onNoAD and onRenderFail fall through to the next
     * code.
     */
    private void showTencentAdvert(List<String> listAd,AdvertisingInfo advertisingInfo){
        if (insertAd != null) {
            insertAd.close();
            insertAd.destroy();
        }
        insertAd = new UnifiedInterstitialAD(this, Constants.TENCENT_HEALTH_INSERT_SCREEN_APP_ID, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                if(listAd!=null&&!listAd.isEmpty()){
                    listAd.remove(0);
                    if(!listAd.isEmpty()){
                        showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                    }else {
                        SimpleHUD.dismiss();
                    }
                }else {
                    SimpleHUD.dismiss();
                }
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (insertAd != null) {
                    insertAd.close();
                }
            }

            @Override
            public void onRenderSuccess() {
                SimpleHUD.dismiss();

                if (insertAd != null && insertAd.isValid()) {
                    insertAd.show();
                }
            }

            @Override
            public void onRenderFail() {
                if(listAd!=null&&!listAd.isEmpty()){
                    listAd.remove(0);
                    if(!listAd.isEmpty()){
                        showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                    }else {
                        SimpleHUD.dismiss();
                    }
                }else {
                    SimpleHUD.dismiss();
                }
            }
        });

        insertAd.loadAD();
    }

    /**
     * Rebuilt by initListeners for each load, so its callbacks capture that load's provider list.
     */
    private TTAdNative.FullScreenVideoAdListener mAdLoadListener;
    private TTFullScreenVideoAd mAd;

    /**
     * Requests a full-screen video for code 3. initListeners must run before the load call because
     * the call passes mAdLoadListener.
     */
    private void showCSJiaAdvert(List<String> listAd,AdvertisingInfo advertisingInfo){
        // 创建TTAdNative
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);

        // 设置广告参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.TT_HEALTH_INSERT_SCREEN_APP_ID) // 广告位ID
                .setSupportDeepLink(true) // 是否支持DeepLink，true支持，false不支持
                .setAdLoadType(TTAdLoadType.LOAD) // 标注此次的广告请求用途为实时加载
                .build();

        initListeners(listAd,advertisingInfo);

        ttAdNative.loadFullScreenVideoAd(adSlot, mAdLoadListener);
    }

    /**
     * 初始化广告监听
     */
    private void initListeners(List<String> listAd,AdvertisingInfo advertisingInfo) {
        mAdLoadListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("Const.TAG", "Callback --> onError: " + code + ", " + message);

                if(listAd!=null&&!listAd.isEmpty()){
                    listAd.remove(0);
                    if(!listAd.isEmpty()){
                        showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                    }else {
                        SimpleHUD.dismiss();
                    }
                }else {
                    SimpleHUD.dismiss();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e("Const.TAG", "Callback --> onFullScreenVideoAdLoad");

                handleAd(ad);
            }

            // The cached callback without an ad argument is left empty; only the variant carrying
            // the ad object hands it on to handleAd.
            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e("Const.TAG", "Callback --> onFullScreenVideoCached");

                handleAd(ad);
            }
        };
    }

    /**
     * Dismisses the HUD and shows the ad with a listener that only logs its events.
     */
    public void handleAd(TTFullScreenVideoAd ad) {
        SimpleHUD.dismiss();

        // The SDK may call both onFullScreenVideoAdLoad and onFullScreenVideoCached for one ad;
        // the guard skips an ad that has already been shown, so it is not shown again.
        if (mAd == ad) {
            return;
        }

        mAd = ad;

        mAd.setFullScreenVideoAdInteractionListener(new AdLifeListener(mActivity));
        mAd.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    /**
     * Cancels any earlier timer and starts one that runs for ADVERT_DOWN_TIME; its finish
     * dismisses the loading HUD. The HUD is thus gone after 3 seconds even when no ad callback
     * dismisses it.
     */
    private void countDownTask(){
        cancel();
        if(downTimer == null){
            downTimer = new CountDownTimer(ADVERT_DOWN_TIME, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    SimpleHUD.dismiss();
                    cancel();
                }

            };
            downTimer.start();
        }
    }
    private CountDownTimer downTimer;

    public void cancel(){
        if(downTimer != null){
            downTimer.cancel();
            downTimer = null;
        }
    }
    /**
     * Static nested listener holding only a weak reference to the context, so it does not by
     * itself keep the activity reachable; every callback only logs.
     */
    private static class AdLifeListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        private final WeakReference<Context> mContextRef;

        public AdLifeListener(Context activity) {
            mContextRef = new WeakReference<>(activity);
        }

        @Override
        public void onAdShow() {
            Log.d("Const.TAG", "Callback --> FullVideoAd show");
        }

        @Override
        public void onAdVideoBarClick() {
            Log.d("Const.TAG", "Callback --> FullVideoAd bar click");
        }

        @Override
        public void onAdClose() {
            Log.d("Const.TAG", "Callback --> FullVideoAd close");
        }

        @Override
        public void onVideoComplete() {
            Log.d("Const.TAG", "Callback --> FullVideoAd complete");
        }

        @Override
        public void onSkippedVideo() {
            Log.d("Const.TAG", "Callback --> FullVideoAd skipped");
        }
    }

    /**
     * 美数插屏广告
     */
    private InterstitialAdLoader MSInterstitialAdLoader;
    /**
     * Builds a click-to-close slot and shows the ad from onAdReady after dismissing the HUD;
     * onAdError falls through to the next code. The loader is kept in a field so onDestroy can
     * destroy it.
     */
    private void showMSAdvert(List<String> listAd,AdvertisingInfo advertisingInfo) {
        MsAdSlot adSlot = new MsAdSlot.Builder()
                .setPid(Constants.MS_AI_INSERT_SCREEN_APP_ID)
                .setIsClickToClose(true)
                .build();
        MSInterstitialAdLoader = new InterstitialAdLoader(this, adSlot, new InterstitialAdEventListener() {
            @Override
            public void onAdError(AdErrorInfo errorInfo) {
                Log.d(TAG, "MS ADEVENT " + errorInfo.getErrorType() + "  " + errorInfo.getCode() + "   " + errorInfo.getMessage());

                if (listAd != null && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                    } else {
                        SimpleHUD.dismiss();
                    }
                } else {
                    SimpleHUD.dismiss();
                }
            }

            @Override
            public void onAdReady(com.meishu.sdk.core.ad.interstitial.InterstitialAd ad) {
                //用于互动广告的使用
                ad.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdExposure() {
                        //广告展示
                        Log.d(TAG, "MS ADEVENT " + new Throwable().getStackTrace()[0].getMethodName());

                    }

                    @Override
                    public void onAdClicked() {
                        //广告点击
                        Log.d(TAG, "MS ADEVENT " + new Throwable().getStackTrace()[0].getMethodName());

                    }

                    @Override
                    public void onAdClosed() {
                        //广告关闭
                        Log.d(TAG, "MS ADEVENT " + new Throwable().getStackTrace()[0].getMethodName());
                    }
                });

                SimpleHUD.dismiss();
                ad.showAd();

            }
        });
        //插屏广告 加载和展示
        MSInterstitialAdLoader.loadAd();

    }

    private OSETInterstitialAd QDScreenAd;
    /**
     * On load success it keeps the ad for onDestroy, dismisses the HUD and shows it. Both a load
     * failure and a show error fall through to the next code.
     */
    private void showQDAdvert(List<String> listAd,AdvertisingInfo advertisingInfo){
        String appId = Constants.QD_AI_INSERT_SCREEN_APP_ID;
        // 请求实例化插屏实例
        OSETInterstitial.getInstance()
                .setContext(this)
                .setPosId(appId)
                // 异步加载广告，如不成功，会有失败回调
                .loadAd(new OSETInterstitialAdLoadListener() {
                    // 广告请求成功回调
                    @Override
                    public void onLoadSuccess(OSETInterstitialAd ad) {
                        QDScreenAd =  ad;
                        SimpleHUD.dismiss();


                        ad.showAd(AiSquatDetectionActivity.this,new OSETInterstitialListener() {
                            // 广告关闭回调方法
                            @Override
                            public void onClose() {
                                // 广告关闭
                                Log.d(TAG, "QD ADEVENT onClose");
                            }

                            // 广告点击回调方法
                            @Override
                            public void onClick() {

                            }

                            // 广告显示回调方法
                            @Override
                            public void onShow() {
                                // 广告显示
                                Log.d(TAG, "QD ADEVENT onShow");

                            }

                            // 广告错误回调方法
                            @Override
                            public void onError(String code, String message) {
                                // 广告错误
                                Log.d(TAG, "QD ADEVENT  onError"+code+"  "+message);
                                if (listAd != null && !listAd.isEmpty()) {
                                    listAd.remove(0);
                                    if (!listAd.isEmpty()) {
                                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                                    } else {
                                        SimpleHUD.dismiss();
                                    }
                                } else {
                                    SimpleHUD.dismiss();
                                }
                            }
                        });
                    }

                    // 广告请求失败回调方法
                    @Override
                    public void onLoadFail(String code, String message) {
                        // 广告请求失败
                        Log.d(TAG, "QD ADEVENT  onLoadFail"+code+"  "+message);
                        if (listAd != null && !listAd.isEmpty()) {
                            listAd.remove(0);
                            if (!listAd.isEmpty()) {
                                showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                            } else {
                                SimpleHUD.dismiss();
                            }
                        } else {
                            SimpleHUD.dismiss();
                        }
                    }
                });


    }
    private SAInterstitialAd HXLYInterstitialAd;

    /**
     * Muted interstitial for code 8. A null ad is treated like a load failure. The ad is kept so
     * dismiss, skip or onDestroy can destroy it, and show errors fall through to the next code.
     */
    private void showHXLYAdvert(List<String> listAd,AdvertisingInfo advertisingInfo){
        SAAllianceAdParams adParams = new SAAllianceAdParams();
        adParams.setPosId(Constants.HXLY_AI_INSERT_SCREEN_APP_ID);
        // 视频类广告，可以设置广告声音
        adParams.setMute(true);

        /* 初始化广告对象 */
        final SAAllianceAd saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(this);

        /* 加载模板插屏广告 */
        saAllianceAd.loadSAInterstitialAd(adParams, new SAInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e(TAG, "HXLY  广告加载失败，code = " + code + ", msg = " + msg);

                if (listAd != null && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                    } else {
                        SimpleHUD.dismiss();
                    }
                } else {
                    SimpleHUD.dismiss();
                }
            }

            @Override
            public void onInterstitialAdLoad(SAInterstitialAd interstitialAd) {
                HXLYInterstitialAd = interstitialAd;
                if (interstitialAd == null) {
                    Log.e(TAG, "HXLY 广告加载失败");

                    if (listAd != null && !listAd.isEmpty()) {
                        listAd.remove(0);
                        if (!listAd.isEmpty()) {
                            showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                        } else {
                            SimpleHUD.dismiss();
                        }
                    } else {
                        SimpleHUD.dismiss();
                    }
                    return;
                }
                interstitialAd.setInterstitialAdInteractionListener(new SAInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        //展示
                        Log.i(TAG, " HXLY  广告成功展示");
                    }

                    @Override
                    public void onAdClick() {
                        //点击
                        Log.i(TAG, " HXLY  广告点击");
                    }

                    @Override
                    public void onAdDismiss() {
                        //广告关闭
                        Log.i(TAG, "HXLY  广告关闭");
                        destroyInterstitialAd();
                    }

                    @Override
                    public void onAdError(int code, String message) {
                        //出错回调
                        Log.e(TAG, "HXLY  广告展示失败，code = " + code + ", message = " + message);

                        if (listAd != null && !listAd.isEmpty()) {
                            listAd.remove(0);
                            if (!listAd.isEmpty()) {
                                showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                            } else {
                                SimpleHUD.dismiss();
                            }
                        } else {
                            SimpleHUD.dismiss();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        //跳过视频
                        Log.i(TAG, "HXLY  广告跳过");
                        destroyInterstitialAd();
                    }
                });
                if (saAllianceAd != null && AiSquatDetectionActivity.this != null) {
                    SimpleHUD.dismiss();

                    saAllianceAd.showInterstitial(AiSquatDetectionActivity.this);
                }
            }

            @Override
            public void onResourceLoad() {
            }
        });
    }
    /**
     * Destroys and clears the kept interstitial; a second call finds the field null and does
     * nothing, so dismiss, skip and onDestroy can all call it.
     */
    private void destroyInterstitialAd() {
        if (HXLYInterstitialAd != null) {
            HXLYInterstitialAd.destroy();
            HXLYInterstitialAd = null;
        }
    }
    private UBiXInterstitialManager interstitialManager;
    /**
     * Each call replaces the manager kept for onDestroy. Both load failures and exposure failures
     * fall through to the next code.
     */
    private void showUBXIAdvert(List<String> listAd,AdvertisingInfo advertisingInfo){
        interstitialManager = UBiXAdManager.createInterstitialAd();
        interstitialManager.loadInterstitialAd(this, Constants.UBIX_AI_INSERT_SCREEN_APP_ID, new UBiXInterstitialAdListener() {
            @Override
            public void onAdLoadSucceed() {
                if (interstitialManager != null && interstitialManager.isValid()) {
                    SimpleHUD.dismiss();
                    interstitialManager.showAd(AiSquatDetectionActivity.this);
                }
            }

            @Override
            public void onAdLoadFailed(com.evvolin.ssp.open.AdError adError) {
                Log.e(TAG, "UBXI  广告加载失败，code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMessage());
                if (listAd != null && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                    } else {
                        SimpleHUD.dismiss();
                    }
                } else {
                    SimpleHUD.dismiss();
                }
            }

            @Override
            public void onAdExposed() {
            }

            @Override
            public void onAdExposeFailed(com.evvolin.ssp.open.AdError adError) {
                Log.e(TAG, "UBXI  广告加载失败，code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMessage());

                if (listAd != null && !listAd.isEmpty()) {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                    } else {
                        SimpleHUD.dismiss();
                    }
                } else {
                    SimpleHUD.dismiss();
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });// 加载广告
        // The ad is shown from the load-succeeded callback once the manager reports it as valid.
        interstitialManager.loadAd();

    }

    private void startRestCountdown() {
    }

    /** 相机资源 */
    private CameraSource cameraSource;
    private CameraSourcePreview preview;
    private GraphicOverlay graphicOverlay;
    /** 是否启用姿态检测 */
    private boolean poseDetectionEnabled = false;

    /** 本地深蹲检测*/
    private SquatDetector squatDetector;

    /** 本地姿态匹配器 */
    private SquatPoseMatcher poseMatcher;

    private TextView tvStatusBar;  // 去除状态栏显示
    /**状态栏标题*/
    private TextView tvPhase; // 状态栏顶部标题
    /**组数信息*/
    private TextView tvSetInfo;
    /**角度展示*/
    private TextView tvAngle;
    /**次数统计*/
    private TextView tvCount;
    /**计时*/
    private TextView tvTimer;
    private TextView  tvQualityScore; // 本次运动评分
    /** 系统提示 帮助引导 */
    private TextView tvStatus;
    /** 实时心率展示 */
    private RelativeLayout rl_rate_show;
    private TextView tv_rate;
    /** 退出按钮 */
    private TextView tv_quit;
    /** 动作指导入口 */
    private TextView tv_action;
    /** 倒计时数字 */
    private TextView tvCountdown;
}
