/*
 * Runs a camera-based plank workout in four phases: phone-tilt calibration, pose matching, a timed
 * hold, and a rest between groups. Each ML Kit pose result reaches processPose, which does nothing
 * unless poseDetectionEnabled is set and otherwise dispatches on currentPhase. The main handler
 * drives the 3-2-1 countdown and a once-per-second timer that reads held seconds from
 * PlankDetector, adds score and ends the group. Overlay views move the user between rest, resume,
 * exit and save. Saving posts the totals, tries interstitial ads in the server-given priority
 * order and opens the share view. While a group runs, a watch heart-rate poll updates its own
 * display if a bound watch is connected.
 */
package com.lorrero.dascom.module_health.ai_sports.plank;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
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
import com.google.mlkit.vision.pose.PoseLandmark;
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
import com.lorrero.dascom.module_health.ai_sports.core.HorizontalAngleChecker;
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutQualityScore;
import com.lorrero.dascom.module_health.ai_sports.plank.detector.PlankDetector;
import com.lorrero.dascom.module_health.ai_sports.plank.detector.PlankPoseMatcher;
import com.lorrero.dascom.module_health.ai_sports.plank.detector.PlankPoseProcessor;
import com.lorrero.dascom.module_health.ai_sports.squat.activity.AiSquatActionDirectorActivity;
import com.lorrero.dascom.module_health.ai_sports.squat.view.AiShareMenuPop;
import com.lorrero.dascom.module_health.ai_sports.squat.view.AllGroupsCompleteView;
import com.lorrero.dascom.module_health.ai_sports.squat.view.ExitConfirmView;
import com.lorrero.dascom.module_health.ai_sports.squat.view.GroupCompleteView;
import com.lorrero.dascom.module_health.ai_sports.squat.view.GroupShareView;
import com.lorrero.dascom.module_health.ai_sports.squat.view.UnsavedExitConfirmView;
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

/**
 * AI 平板支撑检测Activity - 训练流程主控制器
 *
 * 职责：流程控制、UI 调度、状态管理
 */
public class AiPlankDetectionActivity extends BaseActivity {

    private static final String TAG = "AiPlankDetectionActivity";

    // ==================== 常量 ====================
    private static final long VOICE_PROMPT_INTERVAL = 2000;
    /**
     * Consecutive valid frames the guiding phase needs before onPoseMatched fires. The progress
     * text is poseMatchedFrames * 100 / 9 truncated, so 4 matched frames show 44%.
     */
    private static final int POSE_MATCH_REQUIRED_FRAMES = 9;
    /**
     * A miss clears the matched count only when the unmatched count goes past this value, on the
     * ninth miss in a row, so a brief flicker in the matcher does not restart progress.
     */
    private static final int POSE_UNMATCH_TOLERANCE_FRAMES = 8;
    /**
     * Length in milliseconds of the CountDownTimer started after a successful save. Its finish
     * dismisses the loading HUD whether or not an ad callback already did.
     */
    public static long ADVERT_DOWN_TIME = 3 * 1000;
    /** AI运动穿戴心率轮询间隔 */
    private static final long WATCH_HEALTH_LOOP_INTERVAL = 2000;

    /**
     * In-range angle readings needed in a row before calibration completes. Any out-of-range
     * reading sets the count back to zero.
     */
    private static final int ANGLE_VALID_REQUIRED_FRAMES = 6;
    /**
     * Minimum gap in milliseconds between repeated "请全身在识别框内" prompts while exercising. It is
     * checked against lastExercisingVoicePromptTime, which startExercisingPhase resets to 0 so the
     * first prompt can play at once.
     */
    private static final long EXERCISING_VOICE_PROMPT_INTERVAL = 3000;

    // ==================== 训练阶段枚举 ====================
    private enum WorkoutPhase {
        ANGLE_CHECK,    // 角度校准阶段
        GUIDING,        // 引导阶段（姿势匹配）
        EXERCISING,     // 训练进行阶段
        /**
         * Set only by startPausedPhase. processPose ignores this phase through its default branch,
         * and the timer runnable stops reposting once the phase is no longer EXERCISING.
         */
        PAUSED          // 组间暂停阶段
    }

    // ==================== UI 组件 ====================
    private CameraSourcePreview preview;
    /**
     * Also supplies the camera image size that processPose passes to the pose matcher on every
     * frame.
     */
    private GraphicOverlay graphicOverlay;
    private TextView tvStatusBar;
    private ImageView ivExit;

    // 角度校准相关
    private TextView tvPhase;
    private TextView tvSetInfo;
    private View angleGuideView;
    private View pipeView;
    private ImageView indicatorBall;
    private TextView tvAngle;
    private TextView tvAngleStatus;
    /**
     * Set by the SoundPool load listener. playTickAudio stays silent until the beep sample has
     * loaded.
     */
    private boolean isTickSoundLoaded = false;
    private int angleValidFrameCount = 0;
    /**
     * Last applied ball translation. It is the start point of the easing step in
     * updateAngleGuideWithIndicator and is set to 0 after the centring animation.
     */
    private float lastIndicatorX = 0;
    private SoundPool tickSoundPool;
    private int tickSoundId;
    private boolean hasRecordSaved = false;  // 记录是否已保存

    /**
     * True only when the exit prompt was opened during EXERCISING. The prompt's rest button and
     * the back key read it to decide whether to resume the current group.
     */
    private boolean isPausedFromExercising = false;  // 标记是否从运动中暂停
    /**
     * Set when the action-guide screen is opened from exercising or guiding. onResume clears it,
     * turns detection back on and, for exercising, restarts the timer.
     */
    private boolean isPausedForActionGuide = false;

    // ==================== 项目自定义view ====================
    private GroupCompleteView groupCompleteView;           // 组完成弹窗
    private AllGroupsCompleteView allCompleteView;        // 全部完成弹窗
    private ExitConfirmView exitConfirmView;
    private UnsavedExitConfirmView unsavedExitConfirmView;

    // 引导阶段
    private View poseGuideView;
    private View angleSuccessFlashView;

    // 倒计时和检测阶段
    private View countdownView;
    private TextView tvCountdown;
    private TextView tv_rate;
    private RelativeLayout rl_rate_show;
    private ImageView iv_rate_warning;
    private TextView tvStatus;
    private TextView tv_quit;
    private TextView tv_action;
    private RelativeLayout layoutCountTimer;
    private TextView tvTimer;

    // ==================== 组件实例 ====================
    private HorizontalAngleChecker angleChecker;
    private CameraSource cameraSource;
    private PlankPoseMatcher poseMatcher;
    private PlankDetector plankDetector;

    // ==================== 训练数据 ====================
    private WorkoutPhase currentPhase = WorkoutPhase.ANGLE_CHECK;
    /**
     * Both defaults are replaced in onCreate by the intent extras targetGroups and
     * durationPerGroup.
     */
    private int targetGroups = 3;
    private int durationPerGroup = 60;   // 默认60秒/组
    /**
     * Zero-based index of the group in progress. It is shown as currentGroup + 1 and only
     * restartNextGroup advances it.
     */
    private int currentGroup = 0;
    /**
     * Sum of the held seconds of finished groups, added in startPausedPhase. A group left through
     * the exit prompt never reaches that method, so its seconds are not added.
     */
    private long totalSeconds = 0;
    private int totalScore = 0;          // 全程累计分数
    private int currentGroupScore = 0;   // 当前组分数
    private int currentGroupSeconds = 0; // 当前组已完成秒数
    /**
     * The second at which score was last added. It stops the same five-second mark from scoring
     * twice, because the timer samples the held count every second.
     */
    private int lastScoredSecond = 0;    // 上次累加分数时的秒数

    // ==================== 运行时状态 ====================
    private Handler handler = new Handler(Looper.getMainLooper());
    /** AI运动穿戴心率轮询 */
    private final Handler watchLoopHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the subscriptions of watch requests. stopWatchLoop clears it so pending replies are
     * dropped.
     */
    private final CompositeDisposable watchHealthDisposable = new CompositeDisposable();
    /**
     * Allows one watch request at a time. The poll runnable returns early while this is set, and
     * the request's completion callback clears it.
     */
    private boolean isWatchHealthRequestInFlight = false;
    /**
     * Non-null while polling is active. startWatchLoopIfNeeded builds it once. stopWatchLoop sets
     * it to null, so a reply that arrives later shows "--" instead of a number.
     */
    private Runnable watchLoopRunnable;
    private int poseMatchedFrames = 0;
    private int poseUnmatchedFrames = 0;
    /**
     * Digit the countdown runnable shows. It drops past zero to -1 after GO so the runnable stops
     * reposting.
     */
    private int countdown = 3;
    /**
     * Recomputed in startPausedPhase from durationPerGroup before the rest view is shown.
     */
    private int restTime = 15;           // 休息时间（秒）
    private long lastVoicePromptTime = 0;
    private boolean hasStartedTraining = false;  // 是否已开始训练
    /**
     * Last held second that played a tick. A tick plays only after the held count has moved past
     * it.
     */
    private int lastValidSeconds = 0;  // 记录上一秒（用于滴声触发）
    private long lastExercisingVoicePromptTime = 0;  // 运动中语音提示冷却计时
    private boolean isBodyInFrame = true;    // 人体是否在屏幕中
    private boolean isKeyLandmarksPresent = true;  // 关键点是否存在
    private boolean hasPersistVoicePlayed = false;  // 坚持住语音是否已播放
    private boolean isPersistVoicePlaying = false;  // 坚持住语音是否正在播放
    private boolean hasPauseVoicePlayed = false;    // 请注意姿势语音是否已播放
    /**
     * Checked first in processPose. It is cleared for the countdown, the exit prompt, rest and the
     * action-guide screen, so frames that arrive then are ignored.
     */
    private boolean poseDetectionEnabled = false;
    /**
     * Latches when calibration succeeds so the centring animation starts only once. Nothing resets
     * it, so in-range readings that follow do not swap the success image back.
     */
    private boolean angleCheckCompleted = false;
    private int mScreenWidth = 0;
    private MediaPlayer mediaPlayer;

    // 训练类型：平板支撑
    private String aiSportType = "19";

    // ==================== 接口和数据对象 ====================
    private int RATE_WARNING_MAX = 180;
    /**
     * These hold values returned by the save request, with the defaults kept when a field is
     * missing. shareReport builds its popup from them, not from the local totals.
     */
    private int backTrainingIndex = 1;
    private int backCoin = 0;
    private int backScore = 0;
    private int backTime = 0;
    private float backKcal = 0.0f;
    private int backDays = 1;


    /**
     * True only when the pedometer flag is 1 and the stored device model equals "WSW-7". This
     * decides whether the heart-rate section is shown at all.
     */
    private boolean isSmartWatchBound() {
        return LoginInfoSp.getInstance(this).getPedFlag() == 1 && "WSW-7".equals(SharedUtils.getDeviceModel(this));
    }

    /**
     * Adds the live BLE connection flag, so polling needs both a bound watch and a current
     * connection.
     */
    private boolean isWatchBoundAndConnected() {
        return isSmartWatchBound() && BleConstant.isWatchConnected;
    }

    /**
     * Reposts the current runnable after two seconds. A null runnable or a lost connection ends
     * the chain.
     */
    private void scheduleNextWatchLoop() {
        if (watchLoopRunnable != null && isWatchBoundAndConnected()) {
            watchLoopHandler.postDelayed(watchLoopRunnable, WATCH_HEALTH_LOOP_INTERVAL);
        }
    }

    /**
     * Starts the heart-rate poll at most once. A call while a runnable already exists is ignored.
     * Without a connected bound watch it stops any poll and resets the display.
     */
    private void startWatchLoopIfNeeded() {
        if (!isWatchBoundAndConnected()) {
            stopWatchLoop();
            return;
        }
        if (watchLoopRunnable != null) {
            return;
        }
        watchLoopRunnable = new Runnable() {
            @Override
            public void run() {
                // The connection is checked again on each tick because the watch can disconnect
                // between polls.
                if (!isWatchBoundAndConnected()) {
                    stopWatchLoop();
                    return;
                }
                // A request that is still pending makes this tick return without reposting. The
                // chain then continues only from that request's completion callback.
                if (isWatchHealthRequestInFlight) {
                    return;
                }
                isWatchHealthRequestInFlight = true;
                // The first callback updates the display. The second runs when the request ends
                // and is the only place that schedules the next tick, so polls never overlap.
                WatchCommandUtil.getInstance().getWatchHealthData(
                        (heartRate, isWear) -> {
                            // A reply that arrives after stopWatchLoop, or one with isWear other
                            // than 1, shows "--" instead of a number.
                            if (watchLoopRunnable != null && isWear == 1) {
                                updateRateWarningState(String.valueOf(heartRate));
                            } else {
                                updateRateWarningState("--");
                            }
                        },
                        watchHealthDisposable,
                        () -> {
                            // The flag is cleared before the connection check so a later
                            // startWatchLoopIfNeeded is not blocked by a stale in-flight mark.
                            isWatchHealthRequestInFlight = false;
                            if (!isWatchBoundAndConnected()) {
                                stopWatchLoop();
                                return;
                            }
                            scheduleNextWatchLoop();
                        }
                );
            }
        };
        // The first poll runs two seconds after start, not immediately.
        scheduleNextWatchLoop();
    }

    // 心率数据刷新
    private void updateRateWarningState(String rate) {
        // Shows the reading, orange by default or red with the warning icon when it exceeds
        // RATE_WARNING_MAX. "--", empty or non-numeric text counts as normal. With a maximum of
        // 152, "160" turns red and "150" stays orange. Before initViews binds the views this
        // returns without doing anything.
        if (tv_rate == null || iv_rate_warning == null) {
            return;
        }
        tv_rate.setText(rate);
        boolean isAbnormal = false;
        int rateColor = R.color.color_ff9704;
        if (TextUtils.isEmpty(rate) || "--".equals(rate)) {
            isAbnormal = false;
        } else {
            try {
                int bpm = Integer.parseInt(rate);
                isAbnormal = bpm > RATE_WARNING_MAX;
                if (isAbnormal) {
                    rateColor = R.color.color_e13736;
                }
            } catch (NumberFormatException exception) {
                isAbnormal = false;
            }
        }
        tv_rate.setTextColor(getResources().getColor(rateColor));
        iv_rate_warning.setVisibility(isAbnormal ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses 80% of 220 minus age, truncated, when the stored birthday gives a positive age, and 180
     * otherwise. For age 30: (220 - 30) * 0.8 = 152.
     */
    private void initRateWarningMax() {
        RATE_WARNING_MAX = 180;
        int age = CommonUtils.calculateAgeFromTimestamp(LoginInfoSp.getInstance(this).getBirthday());
        if (age > 0) {
            RATE_WARNING_MAX = (int) ((220 - age) * 0.8f);
        }
    }

    /**
     * Shows the heart-rate section only for a bound watch. Otherwise it also stops any poll, which
     * resets the display to "--".
     */
    private void updateRateSectionVisibility() {
        if (rl_rate_show == null) {
            return;
        }
        if (isSmartWatchBound()) {
            rl_rate_show.setVisibility(View.VISIBLE);
        } else {
            stopWatchLoop();
            rl_rate_show.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels pending polls, drops the runnable and the in-flight flag, disposes outstanding
     * requests and resets the display. A second call has the same effect as the first.
     */
    private void stopWatchLoop() {
        watchLoopHandler.removeCallbacksAndMessages(null);
        watchLoopRunnable = null;
        isWatchHealthRequestInFlight = false;
        watchHealthDisposable.clear();
        updateRateWarningState("--");
    }
    // ==================== 生命周期 ====================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_plank_detection);

        //初始化滴声池
        initTickSoundPool();
        // userId is read before initDatas because that method sends it in the advertising-info
        // request.
        userId = LoginInfoSp.getInstance(this).getUserId();
        initRateWarningMax();

        // Group count and seconds per group come from the launching intent, with defaults of 3 and
        // 60.
        targetGroups = getIntent().getIntExtra("targetGroups", 3);
        durationPerGroup = getIntent().getIntExtra("durationPerGroup", 60);
        // Views are bound before the detectors and the camera start, because their callbacks write
        // to these views.
        initViews();
        initDatas();
        initDetectors();

        // The camera and calibration start only after camera permission is granted. If it is
        // denied, the screen stays up with no camera or phase running.
        XxPermissionsUtil.getInstance().XxPermissionCamera(this, aBoolean -> {
            if (aBoolean) {
                initCamera();
                startAngleCheckPhase();
            }
        });
    }

    private void initViews() {
        preview = findViewById(R.id.camera_preview);
        graphicOverlay = findViewById(R.id.graphic_overlay);

        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        // mScreenWidth is later passed to the share popup.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;

        tvStatusBar = findViewById(R.id.tv_status_bar);
        initStatus(tvStatusBar);
        ivExit = findViewById(R.id.iv_exit);

        // 角度校准
        tvPhase = findViewById(R.id.tv_phase);
        tvSetInfo = findViewById(R.id.tv_set_info);
        angleGuideView = findViewById(R.id.angle_guide_view);
        pipeView = findViewById(R.id.pipe_view);
        indicatorBall = findViewById(R.id.indicator_ball);
        tvAngle = findViewById(R.id.tv_angle);
        tvAngleStatus = findViewById(R.id.tv_angle_status);
        setupAngleGuideLayout();

        // 姿势匹配
        poseGuideView = findViewById(R.id.pose_guide_view);

        // 倒计时
        countdownView = findViewById(R.id.countdown_view);
        tvCountdown = findViewById(R.id.tv_countdown);

        // 运动状态
        tv_rate = findViewById(R.id.tv_rate);
        rl_rate_show = findViewById(R.id.rl_rate_show);
        iv_rate_warning = findViewById(R.id.iv_rate_warning);
        // The heart-rate text starts as "--" until the watch reports a value.
        updateRateWarningState("--");

        tvStatus = findViewById(R.id.tv_status);
        tv_quit = findViewById(R.id.tv_quit);
        tv_action = findViewById(R.id.tv_action);
        layoutCountTimer = findViewById(R.id.layout_count_timer);
        tvTimer = findViewById(R.id.tv_timer);

        // 弹窗
        groupCompleteView = findViewById(R.id.group_complete_view);
        allCompleteView = findViewById(R.id.all_complete_view);
        exitConfirmView = findViewById(R.id.exit_confirm_view);
        unsavedExitConfirmView = findViewById(R.id.unsaved_exit_confirm_view);
        share_plank = findViewById(R.id.share_plank);
        angleSuccessFlashView = findViewById(R.id.angle_success_flash_view);
        exitConfirmView.setRotation(true);
        unsavedExitConfirmView.setRotation(true);

        // Both result views choose their background from the sport type.
        groupCompleteView.setBackgroundImage(aiSportType);
        allCompleteView.setBackgroundImage(aiSportType);

        setupListeners();
    }

    /**
     * 动态设置管道控件宽度为屏幕的80%
     */
    private void setupAngleGuideLayout() {
        // Sets the pipe to 80% of the screen width, so 1080 px gives 864 px.
        // updateAngleGuideWithIndicator reads this width back through getWidth to size the ball's
        // travel.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int pipeWidth = (int) (screenWidth * 0.8);
        ViewGroup.LayoutParams pipeParams = pipeView.getLayoutParams();
        pipeParams.width = pipeWidth;
        pipeView.setLayoutParams(pipeParams);
    }

    private void setupListeners() {
        ivExit.setOnClickListener(v -> showExitConfirmDialog());

        // 组完成 -> 跳过休息，显示退出确认
        groupCompleteView.setOnCloseClickListener(() -> skipRest());

        // 组完成倒计时结束 -> 开始引导阶段（而不是直接开始运动）
        groupCompleteView.setOnCountdownFinishedListener(() -> restartNextGroup());

        // 全部完成 -> 退出无记录确认
        allCompleteView.setOnCloseClickListener(() -> showUnsavedExitConfirmDialog());
        // Saving from the all-complete view passes type 0, so a successful save dismisses that
        // view.
        allCompleteView.setOnSaveClickListener(() -> submitTrainingData(totalScore, (int) totalSeconds, 0));

        // 退出确认 -> 休息/退出
        exitConfirmView.setOnRestClickListener(() -> {
            // The rest button has three meanings: resume a group paused mid-exercise, restart
            // guiding for the same group, or move on to the next group.
            if (isPausedFromExercising) {
                // 从运动中暂停：返回运动状态
                resumeCurrentGroup();
            } else if (currentPhase == WorkoutPhase.GUIDING) {
                // 从引导阶段暂停：启动引导模式
                exitConfirmView.dismiss();
                startGuidingPhase();
            } else {
                // 正常组间休息
                restartNextGroup();
            }
        });
        exitConfirmView.setOnExitClickListener(() -> confirmExit());

        // 无记录确认 -> 保存/退出
        unsavedExitConfirmView.setOnSaveExitClickListener(() -> submitTrainingData(totalScore, (int) totalSeconds, 1));
        // Leaving without saving clears pending handler posts before finishing.
        unsavedExitConfirmView.setOnDiscardExitClickListener(() -> {
            handler.removeCallbacksAndMessages(null);
            finish();
        });

        tv_quit.setOnClickListener(v -> showExitConfirmDialog());
        // Opening the guide screen stops detection. In exercising it also clears the handler,
        // which stops the timer until onResume starts it again. In guiding no timer runs, so only
        // detection stops.
        tv_action.setOnClickListener(v -> {
            if (currentPhase == WorkoutPhase.EXERCISING) {
                isPausedForActionGuide = true;       // ← 标记暂停
                poseDetectionEnabled = false;
                handler.removeCallbacksAndMessages(null);
            } else if (currentPhase == WorkoutPhase.GUIDING) {
                // 允许在引导阶段暂停
                isPausedForActionGuide = true;       // ← 标记暂停
                poseDetectionEnabled = false;
            }
            Intent intent = new Intent(this, AiSquatActionDirectorActivity.class);
            intent.putExtra("AI_SPORT_TYPE", aiSportType);
            startActivity(intent);
        });
    }

    /**
     * Fetches the ad configuration at start with the argument "6". showAdvert later reads
     * priorityAd from the result. A failed or null reply leaves advertisingInfo null, so no ad is
     * tried.
     */
    private void initDatas() {
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.advertisingInfo(new BaseCallBack<AdvertisingInfo>(AiPlankDetectionActivity.this) {

            @Override
            public void onSuccess(AdvertisingInfo data) {
                if (data != null) {
                    advertisingInfo = data;
                }
            }
        }, String.valueOf(userId), String.valueOf(6));
    }

    private void initDetectors() {
        // 角度校准器
        angleChecker = new HorizontalAngleChecker(this);
        // startAngleCheckPhase replaces this listener. Both only forward readings to
        // updateAngleGuideWithIndicator.
        angleChecker.setListener(new HorizontalAngleChecker.AngleCheckListener() {
            @Override
            public void onAngleChanged(float angle, boolean inRange) {
                if (currentPhase == WorkoutPhase.ANGLE_CHECK) {
                    updateAngleGuideWithIndicator(angle, inRange);
                }
            }

            @Override
            public void onAngleStable(float angle) {
                // 角度稳定由 updateAngleGuideWithIndicator 内的连续帧计数判断
            }
        });

        // 屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        // The screen size seeds the pose matcher. processPose replaces it with the camera image
        // size once the overlay reports one.
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 姿势匹配器
        poseMatcher = new PlankPoseMatcher(dm.widthPixels, dm.heightPixels);

        // 平板支撑检测器
        plankDetector = new PlankDetector();
    }

    /**
     * STREAM_MODE is ML Kit's mode for continuous video frames. The processor hands each result to
     * processPose.
     */
    private void initCamera() {
        // ML Kit 姿势检测器
        AccuratePoseDetectorOptions options = new AccuratePoseDetectorOptions.Builder()
                .setDetectorMode(AccuratePoseDetectorOptions.STREAM_MODE)
                .build();

        // The method reference makes processPose the single entry point for every pose result.
        PlankPoseProcessor processor = new PlankPoseProcessor(this, options, this::processPose);

        cameraSource = new CameraSource(this, graphicOverlay);
        // 前置摄像头
        cameraSource.setFacing(1);
        cameraSource.setMachineLearningFrameProcessor(processor);

        startCamera();
    }

    /**
     * If the preview fails to start, the source is released and set to null, so later calls,
     * including the one in onResume, do nothing.
     */
    private void startCamera() {
        if (cameraSource != null) {
            try {
                preview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    // ==================== 阶段1：角度校准 ====================
    private void startAngleCheckPhase() {
        // Resets the phase and enables detection, shows only the calibration guide, and starts the
        // tilt sensor with the voice instructions.
        currentPhase = WorkoutPhase.ANGLE_CHECK;
        poseDetectionEnabled = true;

        // UI 设置
        angleGuideView.setVisibility(View.VISIBLE);
        poseGuideView.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        layoutCountTimer.setVisibility(View.GONE);
        rl_rate_show.setVisibility(View.GONE);

        tvPhase.setText("角度校准");
        tvSetInfo.setText("");
        tvStatus.setText("请将手机横向放置");
        tvTimer.setVisibility(View.GONE);
        rl_rate_show.setVisibility(View.GONE);
        tv_quit.setVisibility(View.GONE);
        tv_action.setVisibility(View.GONE);

        // 启动角度检测
        angleChecker.setListener(new HorizontalAngleChecker.AngleCheckListener() {
            @Override
            public void onAngleChanged(float angle, boolean inRange) {
                updateAngleGuideWithIndicator(angle, inRange);
            }

            @Override
            public void onAngleStable(float angle) {
                // 角度稳定由 updateAngleGuideWithIndicator 内的连续帧计数判断
            }
        });
        // The checker keeps calling onAngleChanged until onAngleCheckSuccess stops it.
        angleChecker.start();

        // 播放引导音频
        playAudio("请将手机横向放置，调整倾斜角度，使圆圈重合");
    }

    /**
     * 更新角度引导界面：角度文字、状态和指示小球位置
     */
    private void updateAngleGuideWithIndicator(float angle, boolean inRange) {
        // Posts all view work to the UI thread. It counts in-range readings in a row and on the
        // sixth animates the ball to centre. When that 200 ms animation ends it calls
        // onAngleCheckSuccess. Otherwise the ball eases toward an offset proportional to the
        // relative angle error.
        runOnUiThread(() -> {
            tvAngle.setText(String.format(Locale.getDefault(), "当前角度: %.1f°", angle));

            // 计算小球在管道中的 X 偏移
            float targetAngle = angleChecker.getTargetAngle();
            float diff = angle - targetAngle;

            if (inRange) {
                // 角度合适 - 绿色对勾
                tvAngleStatus.setText("角度合适 ✓");
                tvAngleStatus.setTextColor(0xFF4CAF50);

                if (!angleCheckCompleted) {
                    indicatorBall.setImageResource(R.drawable.ic_angle_indicator);
                }

                angleValidFrameCount++;
                // The angleCheckCompleted latch makes this fire once, even though readings keep
                // arriving until the checker is stopped.
                if (angleValidFrameCount >= ANGLE_VALID_REQUIRED_FRAMES && !angleCheckCompleted) {
                    angleCheckCompleted = true;
                    // 带动画移动小球到中心（translationX=0）
                    indicatorBall.animate()
                            .translationX(0f)
                            .setDuration(200)
                            .withEndAction(() -> {
                                // 移动完成后切换为成功对勾
                                indicatorBall.setImageResource(R.drawable.ai_squat_angle_success);
                                lastIndicatorX = 0; // 同步lastIndicatorX
                                Log.d(TAG, "手机角度合适，进入姿势引导阶段");
                                onAngleCheckSuccess();
                            })
                            .start();
                    // Returning here skips the easing below so it does not fight the centring
                    // animation.
                    return;
                }
            } else {
                // 角度不合适，重置计数器
                angleValidFrameCount = 0;
                indicatorBall.setImageResource(R.drawable.ic_angle_indicator);
            }

            // 更新小球位置（角度合适时也更新，保持随手机移动，平滑过渡）
            float translationX;
            if (pipeView != null) {
                float pipeWidth = pipeView.getWidth();
                float halfWidth = pipeWidth / 2f;
                float indicatorWidth = 30f * getResources().getDisplayMetrics().density; // 30dp转像素
                float maxOffset = halfWidth - indicatorWidth;

                // The offset is the relative error scaled to the usable half-width and then
                // clamped. For a 90° target, an 80° reading, an 864 px pipe and density 3:
                // maxOffset = 432 - 90 = 342 and the ratio is 10/90, so the target is about 38 px
                // to the right.
                float ratio = (targetAngle - angle) / targetAngle;
                translationX = ratio * maxOffset;
                translationX = Math.max(-maxOffset, Math.min(maxOffset, translationX));
            } else {
                // Without the pipe view the offset falls back to three pixels per degree of diff.
                translationX = diff * 3f;
            }

            // 平滑过渡（插值系数0.08）
            float smoothFactor = 0.08f;
            // Each reading covers 8% of the remaining distance, so the ball glides. From 0 toward
            // 38 px it lands at about 3 px.
            float smoothedTranslationX = lastIndicatorX + (translationX - lastIndicatorX) * smoothFactor;
            indicatorBall.setTranslationX(smoothedTranslationX);
            lastIndicatorX = smoothedTranslationX;
        });
    }

    /**
     * 角度校准成功：停止校准器，进入姿势引导阶段
     */
    private void onAngleCheckSuccess() {
        // The sensor stops before guiding begins so no more readings reach the angle UI.
        angleChecker.stop();
        startGuidingPhase();
    }

    // ==================== 阶段2：引导阶段（姿势匹配） ====================
    private void startGuidingPhase() {
        // Also the entry point for each later group and for resuming from the exit prompt during
        // guiding. It clears the match counters and the voice cool-down, so the first hint speaks
        // at once.
        currentPhase = WorkoutPhase.GUIDING;
        poseDetectionEnabled = true;
        poseMatchedFrames = 0;
        poseUnmatchedFrames = 0;
        lastVoicePromptTime = 0; // 重置语音提示时间

        angleGuideView.setVisibility(View.GONE);
        poseGuideView.setVisibility(View.VISIBLE);
        countdownView.setVisibility(View.GONE);
        layoutCountTimer.setVisibility(View.GONE);
        rl_rate_show.setVisibility(View.GONE);
        tvPhase.setText("姿势匹配");
        // The group label shows the next group to be done, one-based.
        tvSetInfo.setText(String.format(Locale.getDefault(), "第%d/%d组", currentGroup + 1, targetGroups));
        tvStatus.setText("请保持平板支撑姿势");
        tvTimer.setVisibility(View.GONE);
        rl_rate_show.setVisibility(View.GONE);
        tv_quit.setVisibility(View.GONE);
        tv_action.setVisibility(View.GONE);

        playAudio("请侧对屏幕，身体置于识别框内，姿势和引导图一致");
    }

    // ==================== 阶段3：训练进行 ====================
    private void startExercisingPhase() {
        // Starts a fresh group: the group score and seconds are cleared and the detector is reset,
        // so held time counts from zero. Resuming after a pause uses resumeCurrentGroup, which
        // keeps these values.
        currentPhase = WorkoutPhase.EXERCISING;
        poseDetectionEnabled = true;
        hasStartedTraining = true;  // 标记已开始训练
        isKeyLandmarksPresent = true;  // 初始化：关键点存在
        isBodyInFrame = true;  // 初始化：人体在屏幕中
        lastExercisingVoicePromptTime = 0;  // 初始化语音提示时间

        angleGuideView.setVisibility(View.GONE);
        poseGuideView.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        layoutCountTimer.setVisibility(View.VISIBLE);
        tvTimer.setVisibility(View.VISIBLE);
        // The heart-rate section appears only for a bound watch. The poll itself was started in
        // onPoseMatched.
        updateRateSectionVisibility();

        tvPhase.setText("运动中");
        tvSetInfo.setText(String.format(Locale.getDefault(), "第%d/%d组", currentGroup + 1, targetGroups));
        tvStatus.setText("保持姿势");
        tv_quit.setVisibility(View.VISIBLE);
        tv_action.setVisibility(View.VISIBLE);

        // 重置当前组数据
        currentGroupScore = 0;
        currentGroupSeconds = 0;
        lastScoredSecond = 0;
        // The detector's count is the source of held seconds, so it must be reset before the timer
        // first reads it.
        plankDetector.reset();

        // 开始训练计时
        startTimer();
    }

    /**
     * 启动组间暂停阶段
     */
    private void startPausedPhase() {
        // Ends a group: it stops detection and the handler, caps the group score, adds it to the
        // totals, and shows either the final view or the rest view with a rest length based on the
        // group duration.
        currentPhase = WorkoutPhase.PAUSED;
        poseDetectionEnabled = false;
        isPausedFromExercising = false;
        updateRateSectionVisibility();

        // 停止训练计时
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);

        // 重置计时器显示
        tvTimer.setText("00:00");

        // The cap is ten points per five seconds of the target. For 60 s it is 120. Durations
        // under 5 s give a cap of 0, which turns the cap off.
        int maxScore = (durationPerGroup / 5) * 10;
        if (maxScore > 0 && currentGroupScore > maxScore) {
            currentGroupScore = maxScore;
        }

        // 更新累计数据
        totalSeconds += currentGroupSeconds;
        // The group index is zero-based, so with 3 groups index 2 is the last one.
        totalScore += currentGroupScore;

        // 判断是否最后一组
        if (currentGroup + 1 >= targetGroups) {
            // On the last group the rest view is skipped and the totals go straight to the
            // all-complete view.
            showAllCompleteDialog();
        } else {
            // 非最后一组：播放本组结束提示
            playAudio("滴");
            // The spoken message is delayed one second so the beep can finish, because playAudio
            // drops a prompt while another is still playing.
            handler.postDelayed(() -> {
                playAudio("本组训练结束，休息一下吧");
            }, 1000);

            // 显示组完成弹窗
            float groupCalories = calculateCalories(0, currentGroupSeconds);
            // Rest is 15 s for groups up to 30 s, 30 s up to 60 s, and 60 s above that. A 45 s
            // group rests 30 s.
            if (durationPerGroup <= 30) {
                restTime = 15;
            } else if (durationPerGroup <= 60) {
                restTime = 30;
            } else {
                restTime = 60;
            }
            groupCompleteView.show(0, currentGroupSeconds, currentGroupScore, groupCalories, restTime);
        }
    }

    private void skipRest() {
        // Pauses the rest countdown so it cannot move to the next group while the exit prompt is
        // open. Closing the prompt with back resumes it.
        groupCompleteView.pauseCountdown();
        exitConfirmView.show();
    }

    /**
     * 开启下一组
     */
    private void restartNextGroup() {
        // Runs when the rest countdown ends or from the rest button. It advances the group index
        // and returns to guiding rather than exercising, so the pose is checked again before
        // timing.
        groupCompleteView.dismiss();
        currentGroup++;

        // If the index is already past the last group, this shows the all-complete view instead of
        // guiding.
        if (currentGroup >= targetGroups) {
            showAllCompleteDialog();
        } else {
            // 进入引导阶段，引导用户调整姿势
            startGuidingPhase();
        }
    }

    /**
     * 恢复当前组运动
     */
    private void resumeCurrentGroup() {
        // Keeps currentGroupScore, currentGroupSeconds and the detector state, so held time
        // continues from where it stopped. startTimer resets only the audio flags and the tick
        // marker.
        exitConfirmView.setVisibility(View.GONE);
        isPausedFromExercising = false;
        isPausedForActionGuide = false;

        // 恢复运动状态
        currentPhase = WorkoutPhase.EXERCISING;
        poseDetectionEnabled = true;

        // 重置UI状态
        angleGuideView.setVisibility(View.GONE);
        poseGuideView.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        layoutCountTimer.setVisibility(View.VISIBLE);
        updateRateSectionVisibility();
        tvPhase.setText("运动中");
        tvSetInfo.setText(String.format(Locale.getDefault(), "第%d/%d组", currentGroup + 1, targetGroups));
        tvStatus.setText("保持姿势");
        tv_quit.setVisibility(View.VISIBLE);
        tv_action.setVisibility(View.VISIBLE);

        // 重新开始计时
        startTimer();
    }

    // ==================== 姿势处理 ====================
    private void processPose(Pose pose) {
        // Runs for each detector result. The gate is checked first so results that arrive during
        // pauses and dialogs are dropped.
        if (!poseDetectionEnabled) return;

        // 更新画面尺寸
        int currentWidth = graphicOverlay.getImageWidth();
        int currentHeight = graphicOverlay.getImageHeight();
        if (poseMatcher != null && currentWidth > 0 && currentHeight > 0) {
            // The matcher is given the real camera image size on each frame because the overlay
            // may learn it only after the first frames.
            poseMatcher.updateFrameSize(currentWidth, currentHeight);
        }

        // PAUSED falls to the default branch and does nothing.
        switch (currentPhase) {
            case ANGLE_CHECK:
                handleAngleCheckPhase(pose);
                break;
            case GUIDING:
                handleGuidingPhase(pose);
                break;
            case EXERCISING:
                handleExercisingPhase(pose);
                break;
            default:
                break;
        }
    }

    /**
     * 角度校准阶段：无需处理姿势
     */
    private void handleAngleCheckPhase(Pose pose) {
    }

    /**
     * 引导阶段：姿势匹配
     * 检测流程：
     * 1. 身体线角度在 170°-190° 时做远近距离检测：过近提示离远一点儿，过远提示靠近一点儿，出框或未检测到提示全身在识别框内
     * 2. 关键点完整性检测：所需点丢失时提示全身在识别框内
     * 3. 腹部离地检测：腹部未离开地面时提示将腹部离开地面
     * 4. 姿势匹配：连续匹配足够帧数后进入倒计时
     */
    private void handleGuidingPhase(Pose pose) {
        // 检查姿势匹配器是否已初始化
        if (poseMatcher == null) {
            return;
        }
        // 退出确认弹窗显示期间不进行姿势匹配
        if (exitConfirmView.getVisibility() == View.VISIBLE) {
            // While the exit prompt is open, the method returns without touching the counters, so
            // matching progress is frozen rather than lost.
            return;
        }

        // 基础空值检查
        if (pose == null || pose.getAllPoseLandmarks().isEmpty()) {
            // An empty pose resets both counters, so matching must start again from zero.
            poseMatchedFrames = 0;
            poseUnmatchedFrames = 0;
            showGuidingHint("请全身在识别框内");
            return;
        }

        // 第一层：身体线角度在 170°-190° 时检测远近距离
        poseMatcher.calculateAngleScore(pose);
        float bodyAngle = poseMatcher.getBodyLineAngle();
        // Distance checks apply only when the body-line angle is within 170° to 190°. Outside that
        // range the frame goes straight to the landmark check.
        boolean isFacingFront = bodyAngle >= 170 && bodyAngle <= 190;

        if (isFacingFront) {
            // 远近距离检测
            PlankPoseMatcher.PoseDistanceStatus distanceStatus = poseMatcher.checkDistance(pose);
            if (distanceStatus == PlankPoseMatcher.PoseDistanceStatus.TOO_CLOSE) {
                poseMatchedFrames = 0;
                poseUnmatchedFrames = 0;
                showGuidingHint("请离远一点儿");
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastVoicePromptTime >= VOICE_PROMPT_INTERVAL) {
                    playAudio("请离远一点儿");
                    lastVoicePromptTime = currentTime;
                }
                return;
            } else if (distanceStatus == PlankPoseMatcher.PoseDistanceStatus.TOO_FAR) {
                poseMatchedFrames = 0;
                poseUnmatchedFrames = 0;
                showGuidingHint("请靠近一点儿");
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastVoicePromptTime >= VOICE_PROMPT_INTERVAL) {
                    playAudio("请靠近一点儿");
                    lastVoicePromptTime = currentTime;
                }
                return;
            } else if (distanceStatus == PlankPoseMatcher.PoseDistanceStatus.OUT_OF_FRAME ||
                    distanceStatus == PlankPoseMatcher.PoseDistanceStatus.NOT_DETECTED) {
                poseMatchedFrames = 0;
                poseUnmatchedFrames = 0;
                showGuidingHint("请全身在识别框内");
                return;
            }
        }

        // 第二层：关键点完整性检测 - 所需点有丢失时提示全身在识别框内
        if (!checkKeyLandmarksPresent(pose)) {
            // From here on, each failed layer clears both counters and returns, so only a frame
            // that passes every layer can add to the match count.
            poseMatchedFrames = 0;
            poseUnmatchedFrames = 0;
            showGuidingHint("请全身在识别框内");
            return;
        }

        // 第三层：腹部离开地面检测
        if (!poseMatcher.isAbdomenOffGround(pose)) {
            // A pose with all key points present but the abdomen down fails here before the
            // matcher is consulted.
            poseMatchedFrames = 0;
            poseUnmatchedFrames = 0;
            showGuidingHint("请将腹部离开地面");
            return;
        }

        // 第四层：姿势匹配（调用匹配算法）
        if (poseMatcher.isStartingPoseValid(pose)) {
            // Counts valid frames. Nine in a row hand off to onPoseMatched, and fewer update the
            // percentage text.
            poseMatchedFrames++;
            poseUnmatchedFrames = 0;

            if (poseMatchedFrames >= POSE_MATCH_REQUIRED_FRAMES) {
                onPoseMatched();
            } else {
                int progress = (int) ((poseMatchedFrames * 100f) / POSE_MATCH_REQUIRED_FRAMES);
                tvStatus.setText(String.format(Locale.getDefault(), "姿势匹配中 %d%%", progress));
            }
        } else {
            // A miss only increases the unmatched count. Matched frames survive up to eight
            // misses, and the ninth miss clears them and restores the default text.
            poseUnmatchedFrames++;
            if (poseUnmatchedFrames > POSE_UNMATCH_TOLERANCE_FRAMES) {
                poseMatchedFrames = 0;
                tvStatus.setText("请保持平板支撑姿势");
            }
        }
    }

    /**
     * 显示引导阶段提示
     */
    private void showGuidingHint(String status) {
        // The text updates on every frame, while the voice prompt plays at most once every 2 s.
        // lastVoicePromptTime is shared with the distance prompts, so one prompt from either
        // delays the other.
        tvStatus.setText(status);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastVoicePromptTime >= VOICE_PROMPT_INTERVAL) {
            playAudio(status);
            lastVoicePromptTime = currentTime;
        }
    }

    private void onPoseMatched() {
        // Detection is turned off first so later frames cannot call this again while the success
        // audio plays.
        poseDetectionEnabled = false;

        // 姿势匹配成功：显示闪光并播放“识别成功”，播完后进入 3-2-1-GO!
        startWatchLoopIfNeeded();
        // The flash is drawn on the UI thread. It stays up until the success audio finishes.
        runOnUiThread(() -> {
            poseGuideView.setVisibility(View.GONE);
            angleSuccessFlashView.setVisibility(View.VISIBLE);
            angleSuccessFlashView.setAlpha(0.7f);
        });
        // The countdown waits for the success audio to end. If playback cannot start,
        // playAudioWithCallback runs this callback after 4 s instead.
        playAudioWithCallback("识别成功", () -> {
            runOnUiThread(() -> angleSuccessFlashView.setVisibility(View.GONE));
            startCountdown();
        });
    }

    // ==================== 倒计时 ====================
    private void startCountdown() {
        // The countdown starts with detection off and shows its view over the hidden pose guide.
        poseDetectionEnabled = false;  // 停止姿势检测
        countdown = 3;
        poseGuideView.setVisibility(View.GONE);
        countdownView.setVisibility(View.VISIBLE);

        // GO 时开始运动检测，用标志位确保只执行一次
        final boolean[] hasStartedExercising = {false};
        // The one-element array is a flag the lambda can change, so startExercisingPhase runs only
        // once even if this runnable is called again.
        Runnable startExercisingRunnable = () -> {
            if (!hasStartedExercising[0]) {
                hasStartedExercising[0] = true;
                runOnUiThread(() -> {
                    Log.d(TAG, "GO! 运动检测开启");
                    startExercisingPhase();
                });
            }
        };

        // 进入 3-2-1-GO! 后立即播放对应语音
        playAudioWithCallback("go_321", null);

        // Shows 3, 2 and 1 one second apart and GO on the fourth tick. countdown then ends at -1,
        // so the runnable is not posted again. Exercising starts at GO, and the view hides 500 ms
        // later.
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
                    // 延迟隐藏倒计时界面
                    handler.postDelayed(() -> countdownView.setVisibility(View.GONE), 500);
                    // 立即开始运动检测，不等待语音
                    startExercisingRunnable.run();
                }
            }
        });
    }

    // ==================== 阶段4：训练进行（核心检测） ====================

    private void handleExercisingPhase(Pose pose) {
        // Tracks two presence flags, changing them only on transitions. It feeds the detector only
        // when all six key landmarks and some body are present. Otherwise it plays a voice prompt
        // at most every 3 s. The timer reads isKeyLandmarksPresent to decide whether to count.
        if (plankDetector == null) return;

        // ================== 第一层：关键点缺失检测 ==================
        boolean hasRequiredLandmarks = checkKeyLandmarksPresent(pose);

        // The flag changes only when presence changes, so the log line appears once per drop and
        // once per return, not on every frame.
        if (!hasRequiredLandmarks && isKeyLandmarksPresent) {
            // 关键点消失：暂停计时（不累加）
            isKeyLandmarksPresent = false;
            Log.d(TAG, "关键点（肩/髋/膝）缺失，暂停计时");
        } else if (hasRequiredLandmarks && !isKeyLandmarksPresent) {
            // 关键点恢复：继续计时
            isKeyLandmarksPresent = true;
            Log.d(TAG, "关键点恢复，继续计时");
        }

        // ================== 第二层：人体完全离开屏幕检测 ==================
        boolean currentlyInFrame = (pose != null && pose.getAllPoseLandmarks().size() > 0);

        // A pose with no landmarks at all counts as the body leaving the frame. This is separate
        // from key points being missing or below the 0.5 likelihood.
        if (!currentlyInFrame && isBodyInFrame) {
            // 人体消失：暂停检测（不调用processBodyPose）
            isBodyInFrame = false;
            Log.d(TAG, "人体离开屏幕，暂停平板支撑检测");
        } else if (currentlyInFrame && !isBodyInFrame) {
            // 人体回来：继续检测，不重置计时
            isBodyInFrame = true;
        }

        // ================== 最终处理条件 ==================
        // 只有"关键点存在"且"人体在屏幕中"才调用processBodyPose
        if (hasRequiredLandmarks && currentlyInFrame) {
            // 调用PlankDetector进行检测
            long sys = System.currentTimeMillis();
            // The detector receives the frame's wall-clock time, which its hold count is based on.
            plankDetector.processBodyPose(pose, sys);
        } else {
            // 关键点或人体不在屏幕：只播放语音提示，不调用检测器
            long currentTime = System.currentTimeMillis();
            // The prompt is throttled to one every 3 s, while frames with missing points keep
            // arriving.
            if (currentTime - lastExercisingVoicePromptTime >= EXERCISING_VOICE_PROMPT_INTERVAL) {
                String prompt = "请全身在识别框内";
                playAudio(prompt);
                lastExercisingVoicePromptTime = currentTime;
            }
        }

    }

    /**
     * 检测关键点是否存在（左肩、右肩、左髋、右髋、左膝、右膝）
     */
    private boolean checkKeyLandmarksPresent(Pose pose) {
        // Requires both shoulders, hips and knees, each with in-frame likelihood of at least 0.5.
        // One missing point or a single 0.49 fails the whole pose, and a null pose fails.
        if (pose == null) return false;

        int[] requiredLandmarkIds = {
                PoseLandmark.LEFT_SHOULDER,
                PoseLandmark.RIGHT_SHOULDER,
                PoseLandmark.LEFT_HIP,
                PoseLandmark.RIGHT_HIP,
                PoseLandmark.LEFT_KNEE,
                PoseLandmark.RIGHT_KNEE
        };

        for (int landmarkId : requiredLandmarkIds) {
            PoseLandmark landmark = pose.getPoseLandmark(landmarkId);
            if (landmark == null || landmark.getInFrameLikelihood() < 0.5f) {
                return false;
            }
        }
        return true;
    }


    // ==================== 计时器 ====================
    private void startTimer() {
        // Posts a runnable that reposts itself every second while the phase stays EXERCISING. Held
        // seconds come from plankDetector.getCount(), not from elapsed time. Each call starts its
        // own chain, and the pause paths clear the handler before a resume calls this again.
        lastValidSeconds = 0;  // 重置上一秒
        hasPersistVoicePlayed = false;  // 重置坚持住语音标志位
        isPersistVoicePlaying = false;  // 重置播放状态
        hasPauseVoicePlayed = false;    // 重置请注意姿势语音标志位
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A phase change ends the chain with no repost. While key points are missing, the
                // time display freezes but the chain keeps ticking, so counting resumes on the
                // first tick after they return.
                if (currentPhase != WorkoutPhase.EXERCISING) return;

                // 关键点缺失时只显示提示，不更新计时
                if (!isKeyLandmarksPresent) {
                    // 关键点缺失：显示提示语，不停止计时器
                    tvStatus.setText("请将身体完整保持在画面中");
                    // 继续运行计时器，等待关键点恢复
                    handler.postDelayed(this, 1000);
                    return;
                }

                // 条件满足：更新UI并计时
                tvStatus.setText("保持姿势");

                // 更新训练时间（固定支撑状态时）
                int seconds = plankDetector.getCount();
                // The group's seconds mirror the detector count, so time spent outside a valid
                // hold does not advance them.
                currentGroupSeconds = seconds;

                int mins = seconds / 60;
                int secs = seconds % 60;
                tvTimer.setText(String.format(Locale.getDefault(), "%02d:%02d", mins, secs));

                // 每5秒累加一次分数
                if (seconds > lastScoredSecond && seconds % 5 == 0) {
                    // Adds the latest quality score once per five-second mark, and only while
                    // HOLDING with a score available. For example, a count of 10 after a mark of 5
                    // adds the score and moves the mark to 10. A mark the one-second sampling
                    // steps over is not scored.
                    if (plankDetector.getCurrentState() == PlankDetector.PlankState.HOLDING) {
                        WorkoutQualityScore score = plankDetector.getLatestScore();
                        if (score != null) {
                            currentGroupScore += (int) score.getTotalScore();
                            lastScoredSecond = seconds;
                        }
                    }
                }

                // 检查组结束
                if (currentGroupSeconds >= durationPerGroup) {
                    // The group ends as soon as the sampled count reaches the target. Because this
                    // branch does not repost, the chain stops here.
                    onGroupComplete();
                } else {
                    // 组未结束：检查2/3位置的语音提示
                    int twoThirds = (int) (durationPerGroup * 2.0 / 3.0);
                    // twoThirds is truncated, so 60 s gives 40 and 45 s gives 30. The equality
                    // test means the prompt plays only if a tick samples that exact second.
                    if (currentGroupSeconds == twoThirds && !hasPersistVoicePlayed) {
                        hasPersistVoicePlayed = true;
                        isPersistVoicePlaying = true;  // 设置播放中标志位
                        playAudioWithCallback("坚持住，马上就完成啦", () -> {
                            isPersistVoicePlaying = false;  // 播放完成，清除标志位
                        });
                    }

                    // 继续计时
                    handler.postDelayed(this, 1000);

                    PlankDetector.PlankState currentState = plankDetector.getCurrentState();

                    // "请注意姿势" plays once per pause. The flag clears only when the detector is back
                    // in HOLDING.
                    if (currentState == PlankDetector.PlankState.PAUSED) {
                        // 状态为PAUSED时：只播报一次
                        if (!hasPauseVoicePlayed) {
                            playAudio("请注意姿势");
                            hasPauseVoicePlayed = true;
                        }
                    } else if (currentState == PlankDetector.PlankState.HOLDING) {
                        // 状态恢复为HOLDING：重置标志位
                        hasPauseVoicePlayed = false;
                    }

                    // 检查滴声触发（坚持住语音播放期间不播放滴声，避免重叠）
                    if (currentGroupSeconds > lastValidSeconds
                            && currentState == PlankDetector.PlankState.HOLDING
                            && !isPersistVoicePlaying) {
                        // One tick plays per new held second, muted while the persist prompt is
                        // speaking. lastValidSeconds advances only when a tick plays, so the next
                        // tick after the prompt plays at once.
                        playTickAudio();
                        lastValidSeconds = currentGroupSeconds;
                    }
                }
            }
        });
    }

    // 初始化
    private void initTickSoundPool() {
        // A one-stream pool for the per-second beep, separate from mediaPlayer, so ticks do not
        // cut off spoken prompts. The builder with AudioAttributes exists from API 21, and older
        // devices use the constructor with the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build();
            tickSoundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            tickSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

        // Loading is asynchronous. The listener marks the sound ready only for this sample and
        // only when status is 0.
        tickSoundPool.setOnLoadCompleteListener((sp, sampleId, status) -> {
            if (status == 0 && sampleId == tickSoundId) {
                isTickSoundLoaded = true;
            }
        });

        // 加载滴声音效
        tickSoundId = tickSoundPool.load(this, R.raw.beep, 1);
    }

    /**
     * 播放滴声
     */
    private void playTickAudio() {
        // The tick plays at full volume in both channels, with priority 1, no loop and normal
        // rate.
        if (tickSoundPool != null && isTickSoundLoaded) {
            // 使用最大音量播放
            tickSoundPool.play(tickSoundId, 1f, 1f, 1, 0, 1f);
        }
    }

    /**
     * 组完成处理
     */
    private void onGroupComplete() {
        // Clearing the handler first stops the timer chain before the group totals are taken.
        handler.removeCallbacksAndMessages(null);
        startPausedPhase();
    }

    // ==================== 弹窗控制 ====================
    /**
     * 显示退出确认弹窗
     */
    private void showExitConfirmDialog() {
        // 尚未开始训练时，直接退出页面
        if (!hasStartedTraining) {
            // Before the first GO, hasStartedTraining is still false, so exit or back leaves at
            // once with no prompt. Nothing sets it false again.
            finish();
            return;
        }
        // 记录当前阶段，并暂停检测
        if (currentPhase == WorkoutPhase.EXERCISING) {
            // During exercising, detection and the timer stop. The prompt's rest button, or back,
            // then resumes the same group.
            isPausedFromExercising = true;  // 标记从运动中暂停
            poseDetectionEnabled = false;
            handler.removeCallbacksAndMessages(null);
        } else {
            // From guiding or rest the flag is cleared, so the rest button restarts guiding or
            // moves to the next group.
            isPausedFromExercising = false;
        }
        exitConfirmView.show();
    }

    /**
     * 隐藏退出确认弹窗
     */
    private void hideExitConfirmDialog() {
        exitConfirmView.dismiss();
    }

    /**
     * Built lazily in shareReport and set to null when its page-state listener fires, so the next
     * share builds a new popup.
     */
    private AiShareMenuPop shareAiPopup;

    /**
     * The share view shown after a save. While it is visible, back finishes the activity.
     */
    private GroupShareView share_plank;

    /**
     * 显示全部完成弹窗
     */
    private void showAllCompleteDialog() {
        // Stops detection, the handler and the watch poll before showing the totals. The delayed
        // voice prompt is posted after the clear, so it still plays.
        poseDetectionEnabled = false;
        handler.removeCallbacksAndMessages(null);
        stopWatchLoop();

        // 计算热量
        float totalCalories = calculateCalories(0, totalSeconds);

        // 显示全部完成弹窗
        playAudio("滴");
        // A one-second gap lets the beep finish, since playAudio drops a prompt while another is
        // playing.
        handler.postDelayed(() -> {
            playAudio("本次训练结束，赶快去保存数据并分享吧");
        }, 1000);
        // The coin figure shown here is a fixed estimate. The saved result supplies the real value
        // later.
        int coin = calculateEstimatedCoins(0);
        allCompleteView.show(
                0,                    // isNewRecord（预估值，实际后台计算）
                totalScore,           // score
                targetGroups,         // trainingIndex（预估值）
                totalSeconds,         // duration
                totalCalories,        // calories
                coin                  // coin（预估值）
        );
    }


    /**
     * 显示无记录确认弹窗
     */
    private void showUnsavedExitConfirmDialog() {
        // After a successful save the user is not asked again and the activity simply finishes.
        if (!hasRecordSaved) {
            unsavedExitConfirmView.show();
        } else {
            // 已保存数据，直接退出
            finish();
        }
    }

    /**
     * 计算预估金币数（用于弹窗显示）
     */
    private int calculateEstimatedCoins(int isNewRecord) {
        return 5;  // 固定预估值，实际由后台计算为准
    }

    /**
     * 确认退出 - 停止检测
     */
    private void confirmExit() {
        // Clears pending posts and the watch poll before finishing so nothing fires after exit.
        hideExitConfirmDialog();
        handler.removeCallbacksAndMessages(null);
        stopWatchLoop();
        finish();
    }

    /**
     * 计算热量消耗
     *
     * @param count 重复次数（平板支撑时为0）
     * @param holdSeconds 坚持时长（秒）
     */
    private float calculateCalories(int count, long holdSeconds) {
        // Burns 4 × weight in kg × hours, using 60 kg when no weight is stored or it is "0",
        // rounded half-up to one decimal. For 70 kg and 180 s: 4 × 70 × 0.05 = 14.0.
        String weightStr = LoginInfoSp.getInstance(this).getWeight();
        float weight = 60.0f;
        if (weightStr != null && !weightStr.isEmpty() && !"0".equals(weightStr)) {
            weight = Float.valueOf(weightStr);
        }
        // Dividing by 3600f keeps the fraction of an hour. Integer division would give 0 for any
        // hold under an hour.
        float hours = holdSeconds / 3600f;
        float calories = 4.0f * weight * hours;
        BigDecimal decimal = BigDecimal.valueOf(calories);
        decimal = decimal.setScale(1, RoundingMode.HALF_UP);
        return decimal.floatValue();
    }

    // ==================== 数据提交 ====================
    private int userId;
    private AdvertisingInfo advertisingInfo;

    /**
     * 提交训练数据
     * @param score 累计的分数
     * @param seconds 累计的秒数
     * @param type 0-保存数据，1-保存数据并退出（来自弹窗）
     */
    private void submitTrainingData(int score, int seconds, int type) {
        // The body carries the plan (seconds per group, group count), zero repetitions, and the
        // given seconds, user and score. The type argument of this method does not change the
        // body.
        AiSquatCompleteBody body = new AiSquatCompleteBody(
                durationPerGroup,      // 每组时长（秒）
                targetGroups,          // 组数
                0,            // 平板支撑无次数
                seconds,               // 时长（秒）
                userId,                // userId
                score,                 // score（分数）
                3                      // 训练类型
        );

        // The loading HUD stays up through the ad chain. An ad callback or the countDownTask timer
        // dismisses it.
        SimpleHUD.showLoadingMessage(this, "保存中", true);

        ApiImpl apiImpl = new ApiImpl();
        apiImpl.aiSquatComplete(new CallBack<AiSquatCompleteResponse>(this) {
            @Override
            public void onNext(AiSquatCompleteResponse response) {
                // On a reply, the server values replace the local figures for sharing. Any field
                // missing from the reply falls back to the default on its own line.
                if (response != null) {
                    // 保存服务器返回的数据（按后台为准）
                    backTrainingIndex = response.getNum() != null ? response.getNum().intValue() : 1;
                    backCoin = response.getCoin() != null ? response.getCoin().intValue() : 0;
                    backDays = response.getDays() != null ? response.getDays().intValue() : 1;
                    backScore = response.getScore() != null ? response.getScore().intValue() : 0;
                    backTime = response.getTimes() != null ? response.getTimes().intValue() : 0;
                    backKcal = response.getKcal() != null ? response.getKcal().floatValue() : 0.0f;

                    // Marks the record saved so later exit paths finish without the unsaved
                    // prompt.
                    hasRecordSaved = true;
                    updateRateWarningState("--");

                    if (type == 0) {
                        allCompleteView.dismiss();
                    } else {
                        unsavedExitConfirmView.dismiss();
                    }
                    // showAdvert starts any ad load and then opens the share view at once, without
                    // waiting for the ad.
                    showAdvert();
                    // The timer dismisses the HUD after three seconds in case no ad callback does.
                    countDownTask();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showCommonToastBg("保存训练数据失败");
            }
        }, body);
    }

    /**
     * 跳转到报告页
     */
    private void navigateToReport() {
        // Shows the share view over the results. Share closes it and opens the popup, and close
        // finishes the activity.
        hasRecordSaved = true;

        share_plank.show();
        share_plank.setOnShareClickListener(() -> {
            share_plank.dismiss();
            shareReport();
        });

        share_plank.setOnCloseClickListener(() -> {
            finish();
        });
    }

    /**
     * 分享报告
     */
    private void shareReport() {
        // The popup data come from the server reply, with the completed count fixed at 0 for the
        // plank. The duration is formatted by DateUtil.timeToParse.
        if (shareAiPopup == null) {
            String aiUserHeader = LoginInfoSp.getInstance(this).getHeadPicUrl();
            String aiUserName = LoginInfoSp.getInstance(this).getNickName();
            HashMap<String, Object> mParentHashMap = new HashMap<>();
            mParentHashMap.put("fromWhere", "squatShare");
            mParentHashMap.put("mScreenWidth", mScreenWidth);
            mParentHashMap.put("aiUserHeader", aiUserHeader);
            mParentHashMap.put("aiUserName", aiUserName);
            mParentHashMap.put("aiSquatIndex", String.valueOf(backTrainingIndex));
            mParentHashMap.put("aiCompletedCount", String.valueOf(0));
            mParentHashMap.put("aiScore", String.valueOf(backScore));
            mParentHashMap.put("aiDuration", DateUtil.timeToParse(backTime));
            mParentHashMap.put("aiCalories", String.valueOf(backKcal));
            mParentHashMap.put("aiCoin", String.valueOf(backCoin));
            mParentHashMap.put("aiDays", String.valueOf(backDays));
            mParentHashMap.put("ShareWay", 2);
            shareAiPopup = new AiShareMenuPop(this, mParentHashMap, aiSportType);
        }

        // Dropping the reference when the popup changes state means the next share rebuilds it
        // with the current values.
        shareAiPopup.setOnPageStateChangedListener(() -> {
            shareAiPopup = null;
        });

        Window window = shareAiPopup.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.AnimBottom); // 添加动画
        shareAiPopup.setCancelable(true);
        shareAiPopup.show();

        shareAiPopup.setOnCloseClickListener(() -> {
            finish();
        });
    }

    /**
     * 倒计时任务 - 到时关闭加载框
     */
    private CountDownTimer downTimer;
    private void countDownTask() {
        // cancel() first drops any earlier timer, so a repeated save restarts the delay instead of
        // running two.
        cancel();
        if (downTimer == null) {
            // Used only as a delay: onTick does nothing, and onFinish dismisses the HUD.
            downTimer = new CountDownTimer(ADVERT_DOWN_TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }
                @Override
                public void onFinish() {
                    SimpleHUD.dismiss();
                    // Setting the field to null after finishing lets the next countDownTask create
                    // a new timer.
                    cancel();
                }
            };
            downTimer.start();
        }
    }

    public void cancel() {
        // Cancels the timer and sets the field to null, so calling this again does nothing.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }

    // ==================== 联盟广告 ====================
    private SAInterstitialAd HXLYInterstitialAd;

    // ==================== 腾讯广告 ====================
    private UnifiedInterstitialAD insertAd;

    // ==================== 倍孜广告 ====================
    private InterstitialAd mInterstitialAd;

    // ==================== 穿山甲广告 ====================
    private TTFullScreenVideoAd mAd;
    /**
     * initListeners rebuilds this for each request, so its callbacks capture that request's
     * fallback list.
     */
    private TTAdNative.FullScreenVideoAdListener mAdLoadListener;

    // ==================== 美数广告 ====================
    private InterstitialAdLoader MSInterstitialAdLoader;

    // ==================== 趣点广告 ====================
    private OSETInterstitialAd QDScreenAd;

    // ==================== UBIX广告 ====================
    private UBiXInterstitialManager interstitialManager;

    // ==================== 工具方法 ====================
    private void playAudio(String audioKey) {
        // Plays one prompt with no follow-up. A prompt still playing wins and the new one is
        // dropped, so a caller that fires often cannot cut itself off. A finished player is
        // released by its completion listener, and unknown keys are only logged.
        try {
            // 如果当前有音频正在播放，就不播放新的
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                return;
            }
            // 释放旧的MediaPlayer
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            int resId = getAudioResourceId(audioKey);
            if (resId != 0) {
                // MediaPlayer.create returns null when the resource cannot be prepared. In that
                // case nothing plays and no error is raised.
                mediaPlayer = MediaPlayer.create(this, resId);
                if (mediaPlayer != null) {
                    // 设置播放完成监听器，释放资源
                    mediaPlayer.setOnCompletionListener(mp -> {
                        // Setting the field to null after release lets the next call skip the
                        // isPlaying check on a released player.
                        mp.release();
                        mediaPlayer = null;
                    });
                    mediaPlayer.start();
                }
            } else {
                Log.w(TAG, "Audio resource not found: " + audioKey);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error playing audio: " + audioKey, e);
        }
    }

    /**
     * 播放音频并在播放完成后执行回调
     * 用于需要在语音播完后再开始其他操作的场景
     *
     * @param audioKey 音频资源标识
     * @param onAudioComplete 播放完成后的回调
     */
    private void playAudioWithCallback(String audioKey, Runnable onAudioComplete) {
        // Unlike playAudio, this releases any current prompt first, because the caller's next step
        // waits on this prompt. The callback runs on completion, on a player error, or after a
        // fixed 4 s when the player cannot be created, the key is unknown, or an exception is
        // thrown.
        try {
            // 第一步：强制释放上一个MediaPlayer（不检查播放状态）
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            int resId = getAudioResourceId(audioKey);
            if (resId != 0) {
                // 第二步：创建新的MediaPlayer
                mediaPlayer = MediaPlayer.create(this, resId);
                if (mediaPlayer != null) {
                    // 防止多次触发onComplete
                    final boolean[] isCompleteTriggered = {false};

                    // 设置播放完成监听器
                    mediaPlayer.setOnCompletionListener(mp -> {
                        // 防止重复触发
                        if (isCompleteTriggered[0]) return;

                        // 第三步：播放完成后释放资源
                        isCompleteTriggered[0] = true;
                        // Releasing here, inside the guarded block, means the error listener
                        // cannot release the same player again.
                        mp.release();
                        mediaPlayer = null;

                        // 执行回调
                        if (onAudioComplete != null) {
                            onAudioComplete.run();
                        }
                    });

                    // 设置错误监听器，防止音频播放失败导致流程中断
                    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                        Log.e(TAG, "MediaPlayer error: what=" + what + ", extra=" + extra);
                        // 即使出错也要执行回调
                        if (!isCompleteTriggered[0]) {
                            isCompleteTriggered[0] = true;
                            mp.release();
                            mediaPlayer = null;
                            if (onAudioComplete != null) {
                                onAudioComplete.run();
                            }
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener for it.
                        return true;
                    });

                    // 第四步：启动新的播放
                    mediaPlayer.start();
                } else {
                    // MediaPlayer创建失败，延迟执行回调
                    if (onAudioComplete != null) {
                        // Without a player the flow still moves on after a fixed 4 s, through the
                        // shared handler.
                        handler.postDelayed(onAudioComplete, 4000);
                    }
                }
            } else {
                Log.w(TAG, "Audio resource not found: " + audioKey);
                // 找不到资源时，延迟执行回调
                if (onAudioComplete != null) {
                    handler.postDelayed(onAudioComplete, 4000);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error playing audio: " + audioKey, e);
            // 出错时，延迟执行回调
            if (onAudioComplete != null) {
                handler.postDelayed(onAudioComplete, 4000);
            }
        }
    }

    /**
     * Maps the spoken text, or the key "go_321", to its raw resource. Callers pass the same text
     * they display. Any other string returns 0, which both players treat as a missing resource.
     */
    private int getAudioResourceId(String audioKey) {
        switch (audioKey) {
            case "请将手机横向放置，调整倾斜角度，使圆圈重合":
                return R.raw.horizontally_screen;
            case "请侧对屏幕，身体置于识别框内，姿势和引导图一致":
                return R.raw.side_to_screen;
            case "go_321":
                return R.raw.go_321;  // 准备开始321语音
            case "请全身在识别框内":
                return R.raw.stay_all_in_frame;  // 请全身在识别框内
            case "坚持住，马上就完成啦":
                return R.raw.ai_plank_persist;  // 坚持住，马上就完成啦
            case "滴":
                return R.raw.beep;
            case "本组训练结束，休息一下吧":
                return R.raw.finish_break;
            case "本次训练结束，赶快去保存数据并分享吧":
                return R.raw.finish_save_share;
            case "识别成功":
                return R.raw.audio_recognition_success;
            case "请离远一点儿":
                return R.raw.please_stay_away;
            case "请离近一点儿":
            case "请靠近一点儿":
                return R.raw.please_come_closer;
            case "请注意姿势":
                return R.raw.ai_plank_action;  // 使用平板支撑动作检测语音
            default: return 0;
        }
    }

    // ==================== 生命周期 ====================
    @Override
    protected void onResume() {
        // Starts the preview on every resume, matching preview.stop in onPause. Before permission
        // is granted cameraSource is null, so this does nothing.
        super.onResume();
        startCamera();
        // 从 AiSquatActionDirectorActivity 返回：恢复检测与计时
        if (isPausedForActionGuide) {
            // Returning from the action guide turns detection back on. The timer restarts only for
            // exercising, because guiding has no timer.
            isPausedForActionGuide = false;
            poseDetectionEnabled = true;
            if (currentPhase == WorkoutPhase.EXERCISING) {
                startTimer();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the camera preview stops here. onResume starts it again.
        if (preview != null) {
            preview.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Release order: sensors, camera, audio players, then pending callbacks, the watch poll
        // and the ad objects, all before super.onDestroy.
        if (angleChecker != null) {
            angleChecker.stop();
        }
        if (cameraSource != null) {
            cameraSource.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (tickSoundPool != null) {
            tickSoundPool.release();
            tickSoundPool = null;
        }
        handler.removeCallbacksAndMessages(null);
        stopWatchLoop();
        if (insertAd != null) {
            insertAd.destroy();
        }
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

    @Override
    public void onBackPressed() {
        // Back first closes any open dialog in order of priority. From the share view it exits,
        // from the all-complete view it moves to the save-or-discard prompt, and otherwise it asks
        // to confirm exit. Closing the exit prompt resumes a group paused mid-exercise, or the rest
        // countdown it paused.
        if (exitConfirmView.getVisibility() == View.VISIBLE) {
            hideExitConfirmDialog();
            if (isPausedFromExercising) {
                resumeCurrentGroup();
            } else if (groupCompleteView.getVisibility() == View.VISIBLE) {
                groupCompleteView.resumeCountdown();
            }
        } else if (unsavedExitConfirmView.getVisibility() == View.VISIBLE) {
            unsavedExitConfirmView.dismiss();
        } else if (share_plank.getVisibility() == View.VISIBLE) {
            finish();
        } else if (allCompleteView.getVisibility() == View.VISIBLE) {
            allCompleteView.dismiss();
            showUnsavedExitConfirmDialog();
        } else {
            showExitConfirmDialog();
        }
    }

    // ==================== 广告sdk相关 ====================
    private void showAdvert() {
        // Splits the comma-separated priority list into a mutable ArrayList, because each fallback
        // removes the head. The share view opens whether or not any ad is configured.
        if (advertisingInfo != null) {
            String priorityAd = advertisingInfo.getPriorityAd();
            if (!TextUtils.isEmpty(priorityAd)) {
                // A value like "2,1" tries showTencentAdvert first and falls back to
                // showBeiZiAdvert.
                String[] split = priorityAd.split(",");
                List<String> listAd = new ArrayList<>(Arrays.asList(split));
                showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
            }
        }
        navigateToReport();
    }

    private void showThirdAdvert(String advert, List<String> listAd, AdvertisingInfo advertisingInfo) {
        // Dispatches on the head code. An unknown code is removed and the next one tried, and an
        // empty list dismisses the HUD. Every provider method repeats this fallback on its failure
        // callbacks, so the list is walked in order until one provider loads or the list runs out.
        switch (advert) {
            case "1":
                showBeiZiAdvert(listAd, advertisingInfo);
                break;
            case "2":
                showTencentAdvert(listAd, advertisingInfo);
                break;
            case "3":
                showCSJiaAdvert(listAd, advertisingInfo);
                break;
            case "6":
                showMSAdvert(listAd, advertisingInfo);
                break;
            case "7":
                showQDAdvert(listAd, advertisingInfo);
                break;
            case "8":
                showHXLYAdvert(listAd, advertisingInfo);
                break;
            case "9":
                showUBXIAdvert(listAd, advertisingInfo);
                break;
            default:
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                    } else {
                        SimpleHUD.dismiss();
                    }
                }
                break;
        }

    }

    private void showBeiZiAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // The ad is shown from onAdLoaded after isLoaded confirms it. onAdFailed moves on to the
        // next provider code.
        mInterstitialAd = new InterstitialAd(this, Constants.SPACE_ID_INTERSTITIAL_VERTICAL, new InterstitialAdListener() {
            @Override
            public void onAdFailed(int code) {
                Log.i("BeiZisDemo", "AiPlankDetectionActivity onAdFailed " + code);
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                    } else {
                        SimpleHUD.dismiss();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                SimpleHUD.dismiss();
                Log.i("BeiZisDemo", "AiPlankDetectionActivity onAdLoaded");
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.showAd(AiPlankDetectionActivity.this);
                }
            }

            @Override
            public void onAdShown() {
                Log.i("BeiZisDemo", "AiPlankDetectionActivity onAdShown");
            }

            @Override
            public void onAdClosed() {
                Log.i("BeiZisDemo", "AiPlankDetectionActivity onAdClosed");
            }

            @Override
            public void onAdClick() {
                Log.i("BeiZisDemo", "AiPlankDetectionActivity onAdClick");
            }

        }, 5000L, 0);
        mInterstitialAd.setAdVersion(1);
        //开始获取广告对象
        mInterstitialAd.loadAd();
    }

    private void showTencentAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // Any earlier instance is closed and destroyed before a new one is made, so only one is
        // held.
        if (insertAd != null) {
            insertAd.close();
            insertAd.destroy();
        }
        // The ad is shown from onRenderSuccess if it is still valid. onNoAD and onRenderFail both
        // fall through to the next code.
        insertAd = new UnifiedInterstitialAD(this, Constants.TENCENT_HEALTH_INSERT_SCREEN_APP_ID, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {}

            @Override
            public void onVideoCached() {}

            @Override
            public void onNoAD(AdError adError) {
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                    } else {
                        SimpleHUD.dismiss();
                    }
                }
            }

            @Override
            public void onADOpened() {}

            @Override
            public void onADExposure() {}

            @Override
            public void onADClicked() {}

            @Override
            public void onADLeftApplication() {}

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
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                    } else {
                        SimpleHUD.dismiss();
                    }
                }
            }
        });
        insertAd.loadAD();

    }

    private void showCSJiaAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        //广告插槽配置
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // The slot uses the code id from Constants and the normal load type.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.TT_HEALTH_INSERT_SCREEN_APP_ID)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // initListeners must run before the load so mAdLoadListener holds a listener built for
        // this list.
        initListeners(listAd, advertisingInfo);
        //请求全屏广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, mAdLoadListener);
    }

    private void initListeners(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // Both the load callback and the cached callback pass the ad to handleAd. onError falls
        // through to the next code.
        mAdLoadListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("Const.TAG", "Callback --> onError: " + code + ", " + message);
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                    } else {
                        SimpleHUD.dismiss();
                    }
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e("Const.TAG", "Callback --> onFullScreenVideoAdLoad");
                handleAd(ad);
            }

            @Override
            public void onFullScreenVideoCached() {}

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e("Const.TAG", "Callback --> onFullScreenVideoCached");
                handleAd(ad);
            }
        };
    }

    public void handleAd(TTFullScreenVideoAd ad) {
        /** 准备就绪，去掉加载进度条 */
        SimpleHUD.dismiss();
        // Both load and cached callbacks route through here; the guard skips an ad that has
        // already been shown, so it is not shown again.
        if (mAd == ad) {
            return;
        }
        mAd = ad;
        mAd.setFullScreenVideoAdInteractionListener(new AdLifeListener(this));
        mAd.showFullScreenVideoAd(this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    /**
     * A static nested class, so it holds no reference to the activity. Each callback only logs.
     */
    private static class AdLifeListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        private final WeakReference<Context> mContextRef;

        public AdLifeListener(Context context) {
            mContextRef = new WeakReference<>(context);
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

    private void showMSAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // The ad is shown from onAdReady after a logging listener is attached, and onAdError falls
        // through. The loader is kept in a field so onDestroy can destroy it.
        MsAdSlot interstitialSlot = new MsAdSlot.Builder()
                .setPid(Constants.MS_AI_INSERT_SCREEN_APP_ID)
                .setIsClickToClose(true)
                .build();

        InterstitialAdEventListener interstitialAdEventListener = new InterstitialAdEventListener() {
            @Override
            public void onAdReady(com.meishu.sdk.core.ad.interstitial.InterstitialAd interstitialAd) {
                interstitialAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Log.d(TAG, "MS ADEVENT " + new Throwable().getStackTrace()[0].getMethodName());
                    }

                    @Override
                    public void onAdExposure() {
                        Log.d(TAG, "MS ADEVENT " + new Throwable().getStackTrace()[0].getMethodName());
                    }

                    @Override
                    public void onAdClosed() {
                        Log.d(TAG, "MS ADEVENT " + new Throwable().getStackTrace()[0].getMethodName());

                    }
                });
                SimpleHUD.dismiss();

                // The HUD is dismissed just before the ad shows so it does not cover it.
                interstitialAd.showAd();
            }

            @Override
            public void onAdError(AdErrorInfo errorInfo) {
                Log.d(TAG, "MS ADEVENT " + errorInfo.getErrorType() + "  " + errorInfo.getCode() + "   " + errorInfo.getMessage());

                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                    } else {
                        SimpleHUD.dismiss();
                    }
                }
            }
        };

        MSInterstitialAdLoader = new InterstitialAdLoader(this, interstitialSlot, interstitialAdEventListener);

        MSInterstitialAdLoader.loadAd();

    }

    private void showQDAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // Uses the singleton loader. The loaded ad is stored for onDestroy, and both a load
        // failure and a show error fall through to the next code.
        OSETInterstitial.getInstance()
                .setContext(this)
                .setPosId(Constants.QD_AI_INSERT_SCREEN_APP_ID)
                .loadAd(new OSETInterstitialAdLoadListener() {
                    @Override
                    public void onLoadSuccess(OSETInterstitialAd interstitialAd) {
                        // Storing the ad here lets onDestroy destroy it.
                        QDScreenAd = interstitialAd;
                        SimpleHUD.dismiss();

                        interstitialAd.showAd(AiPlankDetectionActivity.this, new OSETInterstitialListener() {
                            @Override
                            public void onShow() {
                                Log.d(TAG, "QD ADEVENT onShow");
                            }

                            @Override
                            public void onError(String code, String msg) {
                                Log.d(TAG, "QD ADEVENT  onError" + code + "  " + msg);

                                if (listAd == null || listAd.isEmpty()) {
                                    SimpleHUD.dismiss();
                                } else {
                                    listAd.remove(0);
                                    if (!listAd.isEmpty()) {
                                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                                    } else {
                                        SimpleHUD.dismiss();
                                    }
                                }
                            }

                            @Override
                            public void onClick() {

                            }

                            @Override
                            public void onClose() {
                                Log.d(TAG, "QD ADEVENT onClose");

                            }
                        });

                    }

                    @Override
                    public void onLoadFail(String code, String msg) {
                        Log.d(TAG, "QD ADEVENT  onLoadFail" + code + "  " + msg);

                        if (listAd == null || listAd.isEmpty()) {
                            SimpleHUD.dismiss();
                        } else {
                            listAd.remove(0);
                            if (!listAd.isEmpty()) {
                                showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                            } else {
                                SimpleHUD.dismiss();
                            }
                        }

                    }
                });


    }

    private void showHXLYAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // Loads a muted interstitial. When it loads, the ad is stored and given listeners that
        // destroy it on dismiss or skip, and it is shown through the loader object. A null ad, a
        // load error or a show error each fall through.
        SAAllianceAdParams adParams = new SAAllianceAdParams();
        adParams.setPosId(Constants.HXLY_AI_INSERT_SCREEN_APP_ID);
        adParams.setMute(true);
        SAAllianceAd saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(this);
        saAllianceAd.loadSAInterstitialAd(adParams, new SAInterstitialAdLoadListener() {
            @Override
            public void onInterstitialAdLoad(SAInterstitialAd interstitialAd) {
                // The field is assigned before the null check, so a null result also clears any
                // earlier stored ad reference.
                HXLYInterstitialAd = interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.setInterstitialAdInteractionListener(new SAInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.i("AiPlankDetectionActivity", " HXLY  广告成功展示");
                        }

                        @Override
                        public void onAdClick() {
                            Log.i("AiPlankDetectionActivity", " HXLY  广告点击");
                        }

                        @Override
                        public void onAdDismiss() {
                            Log.i("AiPlankDetectionActivity", "HXLY  广告关闭");
                            // Destroying on dismiss frees the ad right away instead of waiting for
                            // onDestroy.
                            destroyInterstitialAd();
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.i("AiPlankDetectionActivity", "HXLY  广告跳过");
                            destroyInterstitialAd();
                        }

                        @Override
                        public void onAdError(int code, String message) {
                            Log.e("AiPlankDetectionActivity", "HXLY  广告展示失败，code = " + code + ", message = " + message);
                            if (listAd == null || listAd.isEmpty()) {
                                SimpleHUD.dismiss();
                            } else {
                                listAd.remove(0);
                                if (!listAd.isEmpty()) {
                                    showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                                } else {
                                    SimpleHUD.dismiss();
                                }
                            }
                        }
                    });
                } else {
                    Log.e("AiPlankDetectionActivity", "HXLY 广告加载失败");
                    if (listAd == null || listAd.isEmpty()) {
                        SimpleHUD.dismiss();
                    } else {
                        listAd.remove(0);
                        if (!listAd.isEmpty()) {
                            showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                        } else {
                            SimpleHUD.dismiss();
                        }
                    }
                    return;
                }

                // The HUD is dismissed just before the interstitial is shown.
                if (saAllianceAd != null && AiPlankDetectionActivity.this != null) {
                    SimpleHUD.dismiss();
                    saAllianceAd.showInterstitial(AiPlankDetectionActivity.this);
                }
            }

            @Override
            public void onResourceLoad() {

            }

            @Override
            public void onError(int code, String message) {
                Log.e("AiPlankDetectionActivity", "HXLY  广告加载失败，code = " + code + ", msg = " + message);
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                    } else {
                        SimpleHUD.dismiss();
                    }
                }
            }

        });
    }

    // 销毁广告资源
    private void destroyInterstitialAd() {
        // Destroys the stored ad and sets the field to null. Calling it again does nothing, so
        // onDestroy can call it after a dismiss already has.
        if (HXLYInterstitialAd != null) {
            HXLYInterstitialAd.destroy();
            HXLYInterstitialAd = null;
        }
    }

    private void showUBXIAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // A new manager is created per request and kept in the field so onDestroy can destroy it.
        interstitialManager = UBiXAdManager.createInterstitialAd();
        interstitialManager.loadInterstitialAd(this, Constants.UBIX_AI_INSERT_SCREEN_APP_ID, new UBiXInterstitialAdListener() {
            @Override
            public void onAdLoadSucceed() {
                // Shows the ad only if the manager still reports it valid. Load failure and expose
                // failure both fall through to the next code.
                if (interstitialManager != null && interstitialManager.isValid()) {
                    SimpleHUD.dismiss();
                    interstitialManager.showAd(AiPlankDetectionActivity.this);
                }
            }

            @Override
            public void onAdLoadFailed(com.evvolin.ssp.open.AdError adError) {
                Log.e("AiPlankDetectionActivity", "UBXI  广告加载失败，code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMessage());
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                    } else {
                        SimpleHUD.dismiss();
                    }
                }
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdExposeFailed(com.evvolin.ssp.open.AdError adError) {
                Log.e("AiPlankDetectionActivity", "UBXI  广告加载失败，code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMessage());
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0), listAd, advertisingInfo);
                    } else {
                        SimpleHUD.dismiss();
                    }
                }
            }

            @Override
            public void onAdExposed() {

            }

            @Override
            public void onAdClosed() {

            }
        });
        // The ad is shown from the load-succeeded callback once the manager reports it as valid.
        interstitialManager.loadAd();
    }
}
