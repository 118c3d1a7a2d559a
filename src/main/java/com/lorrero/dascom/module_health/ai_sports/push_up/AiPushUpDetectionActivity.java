/*
 * Runs a camera-based push-up workout in stages: the phone's tilt is checked, the user's starting
 * pose is matched, a three-second countdown runs, and then push-ups are counted set by set with
 * rest screens between sets. Camera frames reach processPose through PushUpPoseProcessor, and
 * processPose dispatches on currentPhase to the guiding or exercising handler. Meanwhile a
 * main-thread handler loop in startTimer reads the detector's count, advances the set clock and
 * adds scores. A smart-watch loop polls heart rate once a pose has matched. After the last set the
 * totals are posted to the server, interstitial ads are tried in a server-given priority order,
 * and a share card is shown. currentPhase, poseDetectionEnabled and the shared handler are touched
 * by all of these paths, so several transitions clear every pending handler callback before
 * starting their own.
 */
package com.lorrero.dascom.module_health.ai_sports.push_up;

import android.animation.ObjectAnimator;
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
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutDetectionResult;
import com.lorrero.dascom.module_health.ai_sports.core.WorkoutQualityScore;
import com.lorrero.dascom.module_health.ai_sports.push_up.detector.PushUpDetector;
import com.lorrero.dascom.module_health.ai_sports.push_up.detector.PushUpPoseMatcher;
import com.lorrero.dascom.module_health.ai_sports.push_up.detector.PushUpPoseProcessor;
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

public class AiPushUpDetectionActivity extends BaseActivity {
    private static final String TAG = "AiPushUpDetectionActivity";

    /**
     * Shared by showGuidingHint and the out-of-frame branch of handleGuidingPhase through
     * lastVoicePromptTime, so guiding hints together speak at most once every 2 s, whichever hint
     * it is.
     */
    private static final long VOICE_PROMPT_INTERVAL = 2000; // 语音播报间隔（毫秒）
    /**
     * Used only by handleExercisingPhase with its own timestamp, so prompts spoken during guiding
     * never delay the first out-of-frame prompt during exercise.
     */
    private static final long EXERCISING_VOICE_PROMPT_INTERVAL = 3000; // 运动中语音提示间隔

    /**
     * Read once in onCreate. Sent with the ad-info request and in the training-save body.
     */
    private int userId;
    /**
     * 智能手环：轮询请求间隔（毫秒），类似深蹲的 Handler 轮询机制
     */
    private static final long WATCH_HEALTH_LOOP_INTERVAL = 2000;
    /** 心率警告线：(220 - 年龄) * 0.8 */
    private int RATE_WARNING_MAX = 180;

    // 角度校准常量
    private static final int ANGLE_VALID_REQUIRED_FRAMES = 6;

    // 姿势匹配常量
    private static final int POSE_MATCH_REQUIRED_FRAMES = 9;  // 9帧（连续匹配）
    /**
     * With 9 required and 8 tolerated, a run of up to 8 failing form checks keeps
     * poseMatchedFrames, and the 9th consecutive failure clears it. Matched frames therefore need
     * not be contiguous. Other guiding failures, such as distance or missing landmarks, reset both
     * counters at once and do not use this tolerance.
     */
    private static final int POSE_UNMATCH_TOLERANCE_FRAMES = 8; // 容忍8帧不匹配才重置

    // UI 组件
    private CameraSourcePreview preview;
    private GraphicOverlay graphicOverlay;
    private TextView tvStatusBar;
    private ImageView ivExit;
    private TextView tvPhase;
    private TextView tvSetInfo;
    private View angleGuideView;
    private View pipeView;
    private View targetCircle;
    private ImageView indicatorBall;
    private TextView tvAngle;
    private TextView tvAngleStatus;
    private View poseGuideView;
    private ImageView ivPoseSilhouette;
    private View countdownView;
    private TextView tvCountdown;
    private TextView tvStatus;
    private TextView tv_quit;
    private TextView tv_action;
    private RelativeLayout layoutCountTimer;
    private TextView tvCount;
    private TextView tvTimer;
    private TextView tvQualityScore;
    /**
     * Heart-rate samples that arrive while the watch loop runs with a valid state. It stays null
     * until the first pose match, is recreated on every startWatchLoopIfNeeded call, and is
     * cleared after a successful save.
     */
    private ArrayList<Integer> rateList;
    private TextView tv_rate;
    private RelativeLayout rl_rate_show;
    private ImageView iv_rate_warning;

    private GroupCompleteView groupCompleteView;
    private AllGroupsCompleteView allCompleteView;
    private ExitConfirmView exitConfirmView;
    private UnsavedExitConfirmView unsavedExitConfirmView;
    private GroupShareView share_push_up;
    private View angleSuccessFlashView;

    // 运动检测相关
    private HorizontalAngleChecker angleChecker;
    private PushUpPoseMatcher poseMatcher;  // 姿势匹配器（手臂形态+距离）
    /**
     * Fed frames during both GUIDING (only its body-line score is read there) and EXERCISING. It
     * is reset at the start of each set so that frames counted while guiding never show up as
     * reps.
     */
    private PushUpDetector pushUpDetector; // 俯卧撑检测器

    // 心率数据轮询
    private final CompositeDisposable watchHealthDisposable = new CompositeDisposable();

    /**
     * Prevents overlapping watch requests. It is set before each request and cleared only by the
     * request's completion callback or by stopWatchLoop.
     */
    private boolean isWatchHealthRequestInFlight = false;

    // 摄像头
    private CameraSource cameraSource;

    // 阶段管理
    private enum WorkoutPhase {
        ANGLE_CHECK,    // 角度校准
        GUIDING,        // 姿势引导
        EXERCISING,     // 运动中
        PAUSED          // 组间暂停
    }

    /**
     * Drives both processPose dispatch and the startTimer loop, which stops reposting itself once
     * the phase leaves EXERCISING. PAUSED has no case in processPose, and detection is switched
     * off there as well.
     */
    private WorkoutPhase currentPhase = WorkoutPhase.ANGLE_CHECK;

    // 目标参数（从上一页面传入）
    private int targetGroups = 3;  // 目标组数
    private int countPerGroup = 10;  // 每组个数

    // 当前状态
    private int currentGroup = 0;  // 当前组数（从0开始）
    /**
     * Reps already scored in this set. startTimer compares the detector's count with this value
     * and adds one quality score each time the count rises above it.
     */
    private int currentGroupCount = 0;  // 当前组已完成个数
    /**
     * Lets handleExercisingPhase post a count update to the UI only when the detector's count
     * changes, not on every frame.
     */
    private int lastDisplayedCount = 0;  // 上一次显示的个数
    /**
     * Sum of finished sets' seconds. It is added in startPausedPhase before the last-set check, so
     * the final set is included in the summary and in the save.
     */
    private long totalSeconds = 0;
    private int totalScore = 0;

    /**
     * Main-looper handler shared by the countdown ticks, the timer loop, delayed voice prompts and
     * the 4 s audio fallbacks. removeCallbacksAndMessages(null) on it cancels all of them
     * together.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Baseline for the set clock. The timer adds the whole seconds elapsed since this mark and
     * then moves the mark to now, so a 1.3 s gap adds 1 second and the 0.3 s is not carried
     * forward.
     */
    private long lastTimerUpdateMs = 0;

    private int poseMatchedFrames = 0;
    private int poseUnmatchedFrames = 0;
    /**
     * Drives the countdown display: it shows 3, 2 and 1, then "GO!" at 0, and is then set to -1 so
     * the tick runnable stops reposting.
     */
    private int countdown = 3;

    /**
     * Rest length handed to GroupCompleteView. It is recomputed from countPerGroup at each set end
     * in startPausedPhase.
     */
    private int restTime = 15;  // 休息时间（秒），根据目标个数设置

    // UI动画
    private ObjectAnimator indicatorAnimator;
    /**
     * Last drawn X translation of the indicator ball. Each sensor update moves the ball a fraction
     * of the way from here toward the new target.
     */
    private float lastIndicatorX = 0f; // 上一次指示球位置（用于平滑）
    /**
     * Count of consecutive in-range tilt readings. Any out-of-range reading sets it back to 0.
     */
    private int angleValidFrameCount = 0; // 角度连续合适的帧数
    /**
     * Nothing in this class sets this back to false, so the tilt check passes, and calls
     * onAngleCheckSuccess, at most once per activity instance.
     */
    private boolean angleCheckCompleted = false; // 角度校准是否已通过

    // 语音播报相关
    private MediaPlayer mediaPlayer;
    /**
     * SoundPool keeps the beep decoded in memory for low-latency replay on each rep. MediaPlayer
     * is used for the longer voice clips.
     */
    private SoundPool tickSoundPool;  // 短音播放池（减少延迟）
    private int tickSoundId;          // 短音资源ID

    /**
     * Set to 0 in startGuidingPhase so the first guiding hint after entering the phase is spoken
     * at once.
     */
    private long lastVoicePromptTime = 0;
    /**
     * The beep loads asynchronously, so playTickAudio stays silent until the load-complete
     * listener sets this flag.
     */
    private boolean isTickSoundLoaded = false;
    /**
     * Set when the first set begins. Until then showExitConfirmDialog closes the activity directly
     * instead of showing the rest/exit dialog.
     */
    private boolean hasStartedTraining = false; // 标记是否已开始训练（用于控制退出弹窗显示）
    /**
     * Set after a successful save and by navigateToReport. While it is true, closing the summary
     * exits without the unsaved-data prompt.
     */
    private boolean hasRecordSaved = false; // 训练记录是否已保存

    private boolean isGuidingVoicePlaying = false; // GUIDE阶段语音是否正在播放
    private long lastExercisingVoicePromptTime = 0; // 上次运动中语音提示时间（避免重复播放）

    // 屏幕内检测相关
    private boolean isBodyInFrame = true;  // 人体是否在屏幕内（默认true，避免初始暂停）
    /**
     * Written by handleExercisingPhase on every frame and read by the timer loop. While it is
     * false, the loop only shows a hint and rechecks every second.
     */
    private boolean isKeyLandmarksPresent = true;  // 关键点（肩/髋/膝）是否完整（默认true）

    // 本组训练数据
    private int currentGroupScore = 0;     // 本组得分
    /**
     * Seconds credited to the current set by the timer loop. It is reset at each set start and
     * added to totalSeconds when the set ends.
     */
    private int currentGroupSeconds = 0;   // 本组用时（秒）

    // 姿态检测开关
    private boolean poseDetectionEnabled = false;

    /**
     * Screen width in pixels captured in initViews and passed to the share popup.
     */
    private int mScreenWidth = 0;

    /**
     * Passed unchanged to the action-guide page as the AI_SPORT_TYPE extra.
     */
    private String aiSportType = "18";

    /**
     * 智能手环是否已绑定
     */
    private boolean isSmartWatchBound() {
        // Both the stored flag must equal 1 and the saved device model must match this exact
        // string. If either fails, the heart-rate panel is hidden and the loop is stopped.
        return LoginInfoSp.getInstance(this).getPedFlag() == 1
                && "WSW-7".equals(SharedUtils.getDeviceModel(this));
    }

    /**
     * Adds the live BLE connection flag. The poll loop needs this stricter check, while panel
     * visibility only checks the binding.
     */
    private boolean isWatchBoundAndConnected() {
        return isSmartWatchBound() && BleConstant.isWatchConnected;
    }

    private final Handler watchLoopHandler = new Handler(Looper.getMainLooper());
    private Runnable watchLoopRunnable;

    /**
     * Returns without posting once stopWatchLoop has nulled the runnable or the watch disconnects.
     * This is how the self-rescheduling chain ends.
     */
    private void scheduleNextWatchLoop() {
        if (watchLoopRunnable == null || !isWatchBoundAndConnected()) {
            return;
        }
        watchLoopHandler.postDelayed(watchLoopRunnable, WATCH_HEALTH_LOOP_INTERVAL);
    }

    /**
     * 开始心率轮询（有手环且在线）；否则停止并显示 --
     */
    private void startWatchLoopIfNeeded() {
        // Called on every pose match, so each set starts with a fresh sample list. Samples from
        // earlier sets are discarded along with the old list.
        rateList = new ArrayList<>();
        if (!isWatchBoundAndConnected()) {
            stopWatchLoop();
            return;
        }
        // If a runnable already exists, its chain of posts is still running, so a second chain is
        // not started.
        if (watchLoopRunnable != null) {
            return;
        }

        // Each run issues one request. The next run is posted only from the request's completion
        // callback, so polls are 2 s apart after each response rather than at a fixed rate.
        watchLoopRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isWatchBoundAndConnected()) {
                    stopWatchLoop();
                    return;
                }
                // Returns without rescheduling, because the pending request's completion callback
                // will post the next run itself.
                if (isWatchHealthRequestInFlight) {
                    return;
                }
                isWatchHealthRequestInFlight = true;
                WatchCommandUtil.getInstance().getWatchHealthData((heart, state) -> {
                    // A response that arrives after stopWatchLoop finds the runnable null and only
                    // shows "--". A state of 1 is treated as a valid reading and is both displayed
                    // and stored.
                    if (watchLoopRunnable != null && rateList != null) {
                        if (state == 1) {
                            updateRateWarningState(String.valueOf(heart));
                            rateList.add(heart);
                        } else {
                            updateRateWarningState("--");
                        }
                    } else {
                        updateRateWarningState("--");
                    }
                }, watchHealthDisposable, () -> {
                    isWatchHealthRequestInFlight = false;
                    if (!isWatchBoundAndConnected()) {
                        stopWatchLoop();
                    } else {
                        scheduleNextWatchLoop();
                    }
                });
            }
        };
        scheduleNextWatchLoop();
    }

    /**
     * Shows the reading, and turns it red with the warning icon only when it parses to a number
     * above RATE_WARNING_MAX. For example, with a limit of 152 a reading of 153 warns and 152 does
     * not. "--", empty or non-numeric text stays in the normal color.
     */
    private void updateRateWarningState(String rateText) {
        if (tv_rate == null || iv_rate_warning == null) {
            return;
        }
        tv_rate.setText(rateText);
        boolean isWarning = false;
        if (!TextUtils.isEmpty(rateText) && !"--".equals(rateText)) {
            try {
                isWarning = Integer.parseInt(rateText) > RATE_WARNING_MAX;
            } catch (NumberFormatException e) {
                isWarning = false;
            }
        }
        tv_rate.setTextColor(getResources().getColor(isWarning ? R.color.color_e13736 : R.color.color_ff9704));
        iv_rate_warning.setVisibility(isWarning ? View.VISIBLE : View.GONE);
    }

    /**
     * 根据用户生日计算年龄，并得出 RATE_WARNING_MAX
     */
    private void initRateWarningMax() {
        long birthday = LoginInfoSp.getInstance(this).getBirthday();
        int age = CommonUtils.calculateAgeFromTimestamp(birthday);
        if (age > 0) {
            // The float product is truncated. Age 33 gives 187 × 0.8 = 149.6, so the limit is 149,
            // and age 40 gives exactly 144.
            RATE_WARNING_MAX = (int) ((220 - age) * 0.8f);
        } else {
            // 未设置生日或解析失败，使用默认值
            RATE_WARNING_MAX = 180;
        }
    }

    /**
     * Checks only the binding, not the connection, so a bound but disconnected watch still shows
     * the panel with "--". Unbinding also stops any running poll loop.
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
     * Removes every pending poll, nulls the runnable so both the in-flight result handler and
     * scheduleNextWatchLoop become no-ops, and clears the disposable container passed with each
     * request. It then resets the display to "--".
     */
    private void stopWatchLoop() {
        watchLoopHandler.removeCallbacksAndMessages(null);
        watchLoopRunnable = null;
        isWatchHealthRequestInFlight = false;
        watchHealthDisposable.clear();
        updateRateWarningState("--");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_push_up_detection);
        userId = LoginInfoSp.getInstance(this).getUserId();
        initRateWarningMax();

        // 从Intent获取训练参数
        targetGroups = getIntent().getIntExtra("targetGroups", 3);
        countPerGroup = getIntent().getIntExtra("countPerGroup", 10);

        // These must run before the permission callback, because startAngleCheckPhase touches
        // these views and installs a listener on angleChecker. If permission is denied, no phase
        // is ever started.
        initViews();
        initTickSoundPool();
        initDatas();
        initDetectors();

        // 请求相机权限
        XxPermissionsUtil.getInstance().XxPermissionCamera(this, aBoolean -> {
            if (aBoolean) {
                initCamera();
                startAngleCheckPhase();
            }
        });
    }

    private void initViews() {
        // 相机预览
        preview = findViewById(R.id.camera_preview);
        graphicOverlay = findViewById(R.id.graphic_overlay);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Kept only for the share popup. setupAngleGuideLayout and initDetectors query the display
        // metrics again themselves.
        mScreenWidth = dm.widthPixels;

        // 顶部状态
        tvStatusBar = findViewById(R.id.tv_status_bar);
        initStatus(tvStatusBar);
        ivExit = findViewById(R.id.iv_exit);
        tvPhase = findViewById(R.id.tv_phase);
        tvSetInfo = findViewById(R.id.tv_set_info);

        // 角度引导
        angleGuideView = findViewById(R.id.angle_guide_view);
        pipeView = findViewById(R.id.pipe_view);
        targetCircle = findViewById(R.id.target_circle);
        indicatorBall = findViewById(R.id.indicator_ball);
        tvAngle = findViewById(R.id.tv_angle);
        tvAngleStatus = findViewById(R.id.tv_angle_status);

        // 适配横屏（直接覆盖管道宽度）
        setupAngleGuideLayout();

        // 姿势引导
        poseGuideView = findViewById(R.id.pose_guide_view);
        ivPoseSilhouette = findViewById(R.id.iv_pose_silhouette);

        // 倒计时
        countdownView = findViewById(R.id.countdown_view);
        tvCountdown = findViewById(R.id.tv_countdown);

        // 底部状态
        tvStatus = findViewById(R.id.tv_status);
        tv_quit = findViewById(R.id.tv_quit);
        tv_action = findViewById(R.id.tv_action);
        layoutCountTimer = findViewById(R.id.rl_count_timer);
        tvCount = findViewById(R.id.tv_count);
        tvTimer = findViewById(R.id.tv_timer);
        tvQualityScore = findViewById(R.id.tv_quality_score);
        tv_rate = findViewById(R.id.tv_rate);
        rl_rate_show = findViewById(R.id.rl_rate_show);
        iv_rate_warning = findViewById(R.id.iv_rate_warning);
        // Starts the rate display at "--" in the neutral color before any watch data exists.
        updateRateWarningState("--");

        // 浮层
        groupCompleteView = findViewById(R.id.group_complete_view);
        allCompleteView = findViewById(R.id.all_complete_view);
        exitConfirmView = findViewById(R.id.exit_confirm_view);
        unsavedExitConfirmView = findViewById(R.id.unsaved_exit_confirm_view);
        share_push_up = findViewById(R.id.share_push_up);
        angleSuccessFlashView = findViewById(R.id.angle_success_flash_view);


        exitConfirmView.setRotation(true);
        unsavedExitConfirmView.setRotation(true);
        // 设置俯卧撑对应的完成页背景图片
        groupCompleteView.setBackgroundImage("18");
        allCompleteView.setBackgroundImage("18");
        setupListeners();
    }

    /**
     * 适配手机横向方向的角度引导布局 (将其宽度变长以契合横屏视觉)
     */
    private void setupAngleGuideLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // 管道宽度占屏幕宽度的 80%
        ViewGroup.LayoutParams pipeParams = pipeView.getLayoutParams();
        // The pipe spans 80% of the screen width, so on a 2400 px wide screen it is 1920 px wide.
        // The half-width of the pipe bounds how far the indicator ball can travel.
        pipeParams.width = (int) (screenWidth * 0.80);
        pipeView.setLayoutParams(pipeParams);
    }

    private void setupListeners() {
        // 退出按钮（右上角）
        ivExit.setOnClickListener(v -> showExitConfirmDialog());

        // 组间休息浮层 - 关闭按钮（跳过休息）
        groupCompleteView.setOnCloseClickListener(() -> {
            skipRest();
        });

        // 组间休息浮层 - 倒计时结束自动开始下一组
        groupCompleteView.setOnCountdownFinishedListener(() -> {
            restartNextGroup();
        });

        // 所有组完成浮层 - 关闭按钮
        allCompleteView.setOnCloseClickListener(() -> {
            // 显示未保存退出二次确认弹窗
            showUnsavedExitConfirmDialog();
        });

        // 所有组完成浮层 - 保存按钮
        allCompleteView.setOnSaveClickListener(() -> {
            submitTrainingData(totalScore, (int) totalSeconds, 0);
        });

        // 退出确认浮层 - 休息一下/继续运动按钮
        exitConfirmView.setOnRestClickListener(() -> {
            // Same button, three meanings. When the dialog was opened mid-set, it resumes that
            // set. When opened during guiding, it restarts guiding. Otherwise (from the rest
            // screen) it advances straight to the next set and skips the remaining rest.
            if (isPausedFromExercising) {
                resumeCurrentGroup();
            } else if (currentPhase == WorkoutPhase.GUIDING) {
                exitConfirmView.dismiss();
                startGuidingPhase();
            } else {
                restartNextGroup();
            }
        });

        // 退出确认浮层 - 退出按钮
        exitConfirmView.setOnExitClickListener(() -> {
            confirmExit();
        });

        // 未保存退出二次确认浮层 - 保存并退出按钮
        unsavedExitConfirmView.setOnSaveExitClickListener(() -> {
            // from = 1 tells submitTrainingData to dismiss this dialog on success. The summary's
            // own save button passes 0 instead.
            submitTrainingData(totalScore, (int) totalSeconds, 1);
        });

        // 未保存退出二次确认浮层 - 直接退出按钮
        unsavedExitConfirmView.setOnDiscardExitClickListener(() -> {
            // 清理 Handler，避免内存泄漏
            handler.removeCallbacksAndMessages(null);
            finish();
        });

        // 退出按钮
        tv_quit.setOnClickListener(v -> {
            showExitConfirmDialog();
        });

        // 动作按钮：暂停检测并打开动作指导页
        tv_action.setOnClickListener(v -> {
            // During a set, clearing the handler stops the timer loop, so the set clock does not
            // run while the guide page is open. onResume restarts the loop with a fresh baseline.
            // During guiding, only detection is paused.
            if (currentPhase == WorkoutPhase.EXERCISING) {
                isPausedForActionGuide = true;
                poseDetectionEnabled = false;
                handler.removeCallbacksAndMessages(null);
            } else if (currentPhase == WorkoutPhase.GUIDING) {
                isPausedForActionGuide = true;
                poseDetectionEnabled = false;
            }

            Intent intent = new Intent(this, AiSquatActionDirectorActivity.class);
            intent.putExtra("AI_SPORT_TYPE", aiSportType);
            startActivity(intent);
        });
    }

    /**
     * Stays null until the ad-info request succeeds. In that case showAdvert tries no ads and goes
     * straight to the share card.
     */
    private AdvertisingInfo advertisingInfo;

    private void initDatas() {
        new ApiImpl().advertisingInfo(new BaseCallBack<AdvertisingInfo>(this) {
            @Override
            public void onSuccess(AdvertisingInfo response) {
                if (response != null) {
                    advertisingInfo = response;
                }
            }
        }, String.valueOf(userId), "6");
    }

    private void initDetectors() {
        // 角度校准检测器
        angleChecker = new HorizontalAngleChecker(this);
        // Only updates the indicator during ANGLE_CHECK. startAngleCheckPhase later replaces this
        // listener with one that does not check the phase.
        angleChecker.setListener(new HorizontalAngleChecker.AngleCheckListener() {
            @Override
            public void onAngleChanged(float rawAngle, boolean isInRange) {
                if (currentPhase == WorkoutPhase.ANGLE_CHECK) {
                    float currentRoll = angleChecker.getCurrentRoll();
                    updateAngleGuideWithIndicator(rawAngle, currentRoll, isInRange);
                }
            }

            @Override
            public void onAngleStable(float averageAngle) {
            }
        });

        // 姿势匹配器（从屏幕获取尺寸）
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Starts with the screen size. processPose later replaces it with the camera image size
        // once the overlay reports one.
        poseMatcher = new PushUpPoseMatcher(dm.widthPixels, dm.heightPixels);

        // 俯卧撑检测器
        pushUpDetector = new PushUpDetector();
    }

    /**
     * 初始化摄像头与姿态检测
     */
    private void initCamera() {
        AccuratePoseDetectorOptions options =
                new AccuratePoseDetectorOptions.Builder()
                        .setDetectorMode(AccuratePoseDetectorOptions.STREAM_MODE)
                        .build();
        // Every detection result from the stream-mode detector is delivered to processPose, which
        // decides by phase what to do with it.
        PushUpPoseProcessor poseProcessor = new PushUpPoseProcessor(this, options, this::processPose);

        // 初始化CameraSource
        cameraSource = new CameraSource(this, graphicOverlay);
        cameraSource.setFacing(CameraSource.CAMERA_FACING_FRONT);
        cameraSource.setMachineLearningFrameProcessor(poseProcessor);

        // 启动摄像头
        startCamera();
    }

    /**
     * 启动摄像头
     */
    private void startCamera() {
        // If starting fails, the source is released and nulled, so later onResume calls do nothing
        // and no frames arrive for the rest of this activity.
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

    // ==================== 阶段控制 ====================

    /**
     * 开始角度校准阶段
     */
    private void startAngleCheckPhase() {
        currentPhase = WorkoutPhase.ANGLE_CHECK;
        // Frames are accepted during tilt calibration, but handleAngleCheckPhase ignores them.
        // Calibration is driven entirely by the sensor listener.
        poseDetectionEnabled = true;

        angleGuideView.setVisibility(View.VISIBLE);
        poseGuideView.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        layoutCountTimer.setVisibility(View.GONE);
        rl_rate_show.setVisibility(View.GONE);

        tvPhase.setText("角度校准");
        tvSetInfo.setText("");
        tvStatus.setText("请将手机横向放置");
        tvCount.setVisibility(View.GONE);
        tv_quit.setVisibility(View.GONE);
        tv_action.setVisibility(View.GONE);

        // This listener has no phase check. It is silenced by onAngleCheckSuccess stopping the
        // checker, not by the phase change.
        angleChecker.setListener(new HorizontalAngleChecker.AngleCheckListener() {
            @Override
            public void onAngleChanged(float rawAngle, boolean isInRange) {
                float currentRoll = angleChecker.getCurrentRoll();
                updateAngleGuideWithIndicator(rawAngle, currentRoll, isInRange);
            }

            @Override
            public void onAngleStable(float averageAngle) {
            }
        });
        angleChecker.start();

        playAudio("请将手机横向放置，调整倾斜角度，使圆圈重合");
    }

    /**
     * 开始姿势引导阶段
     */
    private void startGuidingPhase() {
        currentPhase = WorkoutPhase.GUIDING;
        poseDetectionEnabled = true;
        // Reached first after calibration, then again after each rest and after a continue from
        // the exit dialog, so the match counters and the voice throttle are cleared each time.
        poseMatchedFrames = 0;
        poseUnmatchedFrames = 0;
        lastVoicePromptTime = 0;

        angleGuideView.setVisibility(View.GONE);
        poseGuideView.setVisibility(View.VISIBLE);
        countdownView.setVisibility(View.GONE);
        layoutCountTimer.setVisibility(View.GONE);
        rl_rate_show.setVisibility(View.GONE);

        tvPhase.setText("姿势匹配");
        // currentGroup is zero-based, so the label adds 1. The second of three sets reads 2/3.
        tvSetInfo.setText(String.format(Locale.getDefault(), "第%d/%d组", currentGroup + 1, targetGroups));
        tvStatus.setText("请保持俯卧撑准备姿势");
        tvCount.setVisibility(View.GONE);

        tv_quit.setVisibility(View.GONE);
        tv_action.setVisibility(View.GONE);

        // 语音播报
        playAudio("请侧对屏幕，身体置于识别框内，姿势和引导图一致");
    }

    /**
     * 开始运动阶段
     */
    private void startExercisingPhase() {
        currentPhase = WorkoutPhase.EXERCISING;
        poseDetectionEnabled = true;
        hasStartedTraining = true;  // 标记训练已开始
        // 重置屏幕内状态，确保语音播报可以正常触发
        isKeyLandmarksPresent = true;
        isBodyInFrame = true;
        lastExercisingVoicePromptTime = 0;  // 重置语音提示时间

        angleGuideView.setVisibility(View.GONE);
        poseGuideView.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        layoutCountTimer.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.VISIBLE);
        tvTimer.setVisibility(View.VISIBLE);
        // 根据智能手环绑定状态决定是否显示心率
        updateRateSectionVisibility();

        tvPhase.setText("运动中");
        tvSetInfo.setText(String.format(Locale.getDefault(), "第%d/%d组", currentGroup + 1, targetGroups));
        tvStatus.setText("保持姿势");

        tv_quit.setVisibility(View.VISIBLE);
        tv_action.setVisibility(View.VISIBLE);

        // 重置本组数据
        currentGroupCount = 0;
        currentGroupScore = 0;
        currentGroupSeconds = 0;
        lastDisplayedCount = 0;
        // Fresh clock baseline, so time spent in guiding and the countdown is not credited to the
        // set.
        lastTimerUpdateMs = System.currentTimeMillis();

        // 重置UI显示
        tvCount.setText("0");
        tvTimer.setText("00:00");

        // 重置检测器
        pushUpDetector.reset();

        startTimer();
    }

    /**
     * 开始组间暂停阶段（显示本组训练完成 GroupCompleteView）
     */
    private void startPausedPhase() {
        currentPhase = WorkoutPhase.PAUSED;
        poseDetectionEnabled = false;
        // Clearing this means a continue from the exit dialog during rest takes the next-set
        // branch rather than resuming the finished set.
        isPausedFromExercising = false;
        updateRateSectionVisibility();

        // Stops the timer loop, which has already returned without reposting, along with any other
        // pending handler work from the set.
        handler.removeCallbacksAndMessages(null);

        // 限制本组得分不超过目标满分（countPerGroup * 10）
        int maxScore = countPerGroup * 10;
        if (maxScore > 0 && currentGroupScore > maxScore) {
            currentGroupScore = maxScore;
        }

        // 累加数据到总数
        totalSeconds += currentGroupSeconds;
        totalScore += currentGroupScore;

        // currentGroup is zero-based, so on the last group, for example index 2 of 3, this goes
        // straight to the final summary. The rest screen is skipped.
        if (currentGroup + 1 >= targetGroups) {
            showAllCompleteDialog();
            return;
        }

        // 未完成全部组数：先播放滴，再播放“本组训练结束，休息一下吧”
        playAudio("滴");
        // playAudio drops requests while a clip is still playing, so this prompt is delayed 1 s to
        // come after the beep instead of being discarded.
        handler.postDelayed(() -> playAudio("本组训练结束，休息一下吧"), 1000);

        // 计算本组热量
        float groupCalories = calculateCalories(currentGroupCount, currentGroupSeconds);

        // 根据每组个数决定休息时间：10个及以下->15秒；15个及以下->30秒；更多->60秒
        if (countPerGroup <= 10) {
            restTime = 15;
        } else if (countPerGroup <= 15) {
            restTime = 30;
        } else {
            restTime = 60;
        }

        groupCompleteView.show(
                currentGroupCount,
                currentGroupSeconds,
                currentGroupScore,
                groupCalories,
                restTime  // 使用计算出的休息时间
        );
    }

    /**
     * 跳过休息（点击关闭按钮 → 显示退出确认弹窗）
     */
    private void skipRest() {
        // 暂停倒计时（保持 GroupCompleteView 不关闭）
        groupCompleteView.pauseCountdown();
        // 显示退出确认弹窗
        exitConfirmView.show();
    }

    /**
     * 重新开始下一组（GUIDING阶段）
     */
    private void restartNextGroup() {
        // 关闭 GroupCompleteView
        groupCompleteView.dismiss();

        // Moves to the next zero-based set index. If that reaches targetGroups, the summary is
        // shown instead of guiding.
        currentGroup++;

        // 检查是否完成所有组数
        if (currentGroup >= targetGroups) {
            // 完成所有组数，显示 AllGroupsCompleteView
            showAllCompleteDialog();
        } else {
            // 重置本组数据
            currentGroupCount = 0;
            currentGroupScore = 0;
            currentGroupSeconds = 0;
            tvCount.setText("0");
            tvTimer.setText("00:00");
            if (pushUpDetector != null) {
                pushUpDetector.reset();
            }
            // 进入 GUIDING 阶段
            startGuidingPhase();
        }
    }

    /**
     * 继续当前组（返回到 EXERCISING 阶段）
     */
    private void resumeCurrentGroup() {
        exitConfirmView.setVisibility(View.GONE);
        // 重置暂停标识
        isPausedFromExercising = false;
        isPausedForActionGuide = false;


        // 恢复到 EXERCISING 阶段（返回到退出弹窗前的状态）
        currentPhase = WorkoutPhase.EXERCISING;
        poseDetectionEnabled = true;

        // 恢复界面显示（返回到之前的运动界面状态）
        angleGuideView.setVisibility(View.GONE);
        poseGuideView.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        layoutCountTimer.setVisibility(View.VISIBLE);
        updateRateSectionVisibility();

        tvPhase.setText("运动中");
        tvSetInfo.setText(String.format(Locale.getDefault(), "第%d/%d组", currentGroup + 1, targetGroups));
        tvStatus.setText("保持姿势");

        // 显示运动中的按钮
        tv_quit.setVisibility(View.VISIBLE);
        tv_action.setVisibility(View.VISIBLE);

        // 恢复计时更新
        lastTimerUpdateMs = System.currentTimeMillis();
        startTimer();
    }

    // ==================== 核心检测方法 ====================

    /**
     * 处理姿态检测结果（核心方法）
     */
    private void processPose(Pose pose) {
        // The single gate for all phases. While an overlay, the countdown or the action-guide page
        // is active, frames are dropped here.
        if (!poseDetectionEnabled) {
            return;
        }

        // 更新坐标转换参数
        int imageWidth = graphicOverlay.getImageWidth();
        int imageHeight = graphicOverlay.getImageHeight();
        if (poseMatcher != null && imageWidth > 0 && imageHeight > 0) {
            poseMatcher.updateFrameSize(imageWidth, imageHeight);
        }

        // 根据阶段分发处理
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
        }
    }

    /**
     * 处理角度校准阶段
     */
    private void handleAngleCheckPhase(Pose pose) {
        // 角度检测由HorizontalAngleChecker自动处理
    }

    /**
     * 更新角度引导 UI（带平滑偏移效果）
     *
     * @param rawAngle  原始角度值
     * @param currentRoll 当前 roll 值
     * @param isInRange 角度是否在合适范围内
     */
    private void updateAngleGuideWithIndicator(float rawAngle, float currentRoll, boolean isInRange) {
        // Views are changed inside runOnUiThread, which runs the block on the UI thread no matter
        // which thread delivered the sensor update.
        runOnUiThread(() -> {
            // 更新角度文字显示（显示 rawAngle）
            tvAngle.setText(String.format(Locale.getDefault(), "当前角度: %.1f°", rawAngle));

            // 计算与目标角度的偏差
            float targetAngle = angleChecker.getTargetAngle();
            angleChecker.getAngleTolerance();
            // offset is used only by the fallback branch below, when pipeView is null.
            float offset = rawAngle - targetAngle; // 正值=角度大于目标，负值=角度小于目标

            // 更新状态文字和颜色
            if (isInRange) {
                tvAngleStatus.setText("角度合适 ✓");
                tvAngleStatus.setTextColor(0xFF4CAF50);  // 绿色

                // 未通过前保持原图
                if (!angleCheckCompleted) {
                    indicatorBall.setImageResource(R.drawable.ic_angle_indicator);
                }

                // 累计有效帧数（使用配置帧数）
                angleValidFrameCount++;

                // 达到阈值后直接通过，并切换为成功图片
                if (angleValidFrameCount >= ANGLE_VALID_REQUIRED_FRAMES && !angleCheckCompleted) {
                    angleCheckCompleted = true;

                    // 将圆球归位到中心点
                    indicatorBall.animate()
                            .translationX(0f)
                            .setDuration(200)
                            .withEndAction(() -> {
                                // 切换为成功图片
                                indicatorBall.setImageResource(R.drawable.ai_squat_angle_success);
                                lastIndicatorX = 0f;
                                Log.d(TAG, "手机角度合适，进入姿势引导阶段");
                                onAngleCheckSuccess();
                            })
                            .start();
                    return; // 通过后不再更新位置
                }
            } else {
                angleValidFrameCount = 0; // 角度不合适则重置
                indicatorBall.setImageResource(R.drawable.ic_angle_indicator);
            }

            // 计算指示球目标位置
            float targetX;
            if (pipeView != null) {
                float density = getResources().getDisplayMetrics().density;
                float margin = 30 * density; // 边距 30dp
                // For example, a 1920 px pipe at density 3 leaves a 90 px margin, so maxOffset =
                // 960 − 90 = 870 px.
                float maxOffset = pipeView.getWidth() / 2f - margin;

                // 以目标角度本身作为满幅偏差，按比例映射到管道半宽
                float maxDev = targetAngle;

                // Deviation is scaled against the target angle itself. With a target of 80° and a
                // reading of 60°, targetX = 20 / 80 × 870 = 217.5 px. Readings below the target
                // push the ball right and readings above it push the ball left.
                targetX = (targetAngle - rawAngle) / maxDev * maxOffset;
                // Clamps large deviations to the pipe edge. With the same target of 80°, a reading
                // of 170° gives −978.75 px, which is held at −870.
                targetX = Math.max(-maxOffset, Math.min(maxOffset, targetX));
            } else {
                targetX = offset * 3f;
            }

            // 平滑移动
            float smoothFactor = 0.08f;
            // Exponential smoothing that moves 8% of the remaining gap per update. Starting at 0
            // toward 870, the ball goes to 69.6 and then 133.6, approaching the target over many
            // readings.
            float newX = lastIndicatorX + (targetX - lastIndicatorX) * smoothFactor;

            indicatorBall.setTranslationX(newX);
            lastIndicatorX = newX;
        });
    }

    /**
     * 角度校准成功回调
     */
    private void onAngleCheckSuccess() {
        // Stopping the checker ends sensor callbacks before guiding begins, because the listener
        // installed in startAngleCheckPhase has no phase check of its own.
        angleChecker.stop();
        startGuidingPhase();
    }

    /**
     * 处理姿势引导阶段（核心流程）
     */
    private void handleGuidingPhase(Pose pose) {
        if (poseMatcher == null) {
            return;
        }

        // 检查是否检测到人体
        if (pose == null || pose.getAllPoseLandmarks().isEmpty()) {
            poseMatchedFrames = 0;
            poseUnmatchedFrames = 0;

            // GUIDING 阶段必须全身在识别框内
            showGuidingHint("请全身在识别框内");

            return;
        }

        // 必须全身（13个关键点中的大部分）在屏幕内
        if (!isBodyInFrame(pose)) {
            poseMatchedFrames = 0;
            poseUnmatchedFrames = 0;
            showGuidingHint("请全身在识别框内");
            // showGuidingHint has just refreshed lastVoicePromptTime if it spoke, so this check
            // does not speak the same prompt a second time in the same frame.
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastVoicePromptTime >= VOICE_PROMPT_INTERVAL) {
                playAudio("请全身在识别框内");
                lastVoicePromptTime = currentTime;
            }
            return;
        }

        // 必须满足：肩+髋+膝全部存在才能进入后续判定
        if (!checkKeyLandmarksPresent(pose)) {
            poseMatchedFrames = 0;
            poseUnmatchedFrames = 0;
            showGuidingHint("请全身在识别框内");
            return;
        }

        // 检测腹部是否悬空（必须离开地面才开始检测）
        if (!poseMatcher.isBodyOffGround(pose)) {
            poseMatchedFrames = 0;
            poseUnmatchedFrames = 0;
            showGuidingHint("请将腹部离开地面");
            return;
        }

        // 用核心检测器逐帧评估姿势
        if (pushUpDetector == null) return;

        // The detector is fed during guiding only to obtain a body-line score. The reps it counts
        // here are discarded by the reset in startExercisingPhase.
        long nowMs = System.currentTimeMillis();
        pushUpDetector.processBodyPose(pose, nowMs);

        WorkoutQualityScore score = pushUpDetector.getLatestScore();
        if (score == null) {
            return;
        }

        // 身体成一条线得分必须大于0
        if (score.getBodyLineScore() <= 0) {
            return;
        }

        // 距离控制
        PushUpPoseMatcher.PoseDistanceStatus distanceStatus = poseMatcher.checkDistance(pose);
        // Each distance failure resets the match run and speaks its own hint. NOT_DETECTED reuses
        // the in-frame prompt.
        if (distanceStatus == PushUpPoseMatcher.PoseDistanceStatus.TOO_CLOSE) {
            poseMatchedFrames = 0;
            poseUnmatchedFrames = 0;
            showGuidingHint("请离远一点儿");
            return;
        } else if (distanceStatus == PushUpPoseMatcher.PoseDistanceStatus.TOO_FAR) {
            poseMatchedFrames = 0;
            poseUnmatchedFrames = 0;
            showGuidingHint("请靠近一点儿");
            return;
        } else if (distanceStatus == PushUpPoseMatcher.PoseDistanceStatus.NOT_DETECTED) {
            poseMatchedFrames = 0;
            poseUnmatchedFrames = 0;
            showGuidingHint("请全身在识别框内");
            return;
        }

        // 手臂形态校验
        boolean isFormValid = poseMatcher.isStartingPoseFormValid(pose);
        if (isFormValid) {
            poseMatchedFrames++;
            poseUnmatchedFrames = 0;

            // At 9 matched frames onPoseMatched switches detection off, so this branch does not
            // fire again for later frames.
            if (poseMatchedFrames >= POSE_MATCH_REQUIRED_FRAMES) {
                onPoseMatched();
            } else {
                // Shows progress in whole percent. For example, 4 of 9 frames gives 4 × 100 / 9 =
                // 44.4, displayed as 44%.
                int progressPercent = (int) (poseMatchedFrames * 100f / POSE_MATCH_REQUIRED_FRAMES);
                tvStatus.setText(String.format(Locale.getDefault(), "姿势匹配中 %d%%", progressPercent));
            }
        } else {
            poseUnmatchedFrames++;
            if (poseUnmatchedFrames > POSE_UNMATCH_TOLERANCE_FRAMES) {
                // 连续失败太多帧才重置匹配计数（避免一帧误差就清零）
                poseMatchedFrames = 0;
                tvStatus.setText("请保持俯卧撑准备姿势");
            }
        }
    }

    /**
     * 显示GUIDING阶段提示（文字 + 语音）
     *
     * @param message 提示信息
     */
    private void showGuidingHint(String message) {
        tvStatus.setText(message);

        // 语音播报（间隔控制：避免频繁播放）
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastVoicePromptTime >= VOICE_PROMPT_INTERVAL) {
            playAudio(message);
            lastVoicePromptTime = currentTime;
        }
    }

    /**
     * 姿势匹配成功
     */
    private void onPoseMatched() {
        // Detection is switched off first so that frames arriving during the success clip cannot
        // call this method again.
        poseDetectionEnabled = false;
        startWatchLoopIfNeeded();

        // 姿势引导图消失 + 显示白色闪光
        runOnUiThread(() -> {
            poseGuideView.setVisibility(View.GONE);
            angleSuccessFlashView.setVisibility(View.VISIBLE);
            angleSuccessFlashView.setAlpha(0.7f);
        });

        // 播放识别成功语音后开始倒计时
        playAudioWithCallback("识别成功",
                () -> {
                    runOnUiThread(() -> {
                        angleSuccessFlashView.setVisibility(View.GONE);
                    });
                    startCountdown();
                });
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        poseDetectionEnabled = false;
        countdown = 3;

        poseGuideView.setVisibility(View.GONE);
        countdownView.setVisibility(View.VISIBLE);

        // GO 触发标记
        boolean[] goTriggered = {false};

        // 定义 goAction - 倒计时结束后调用
        final Runnable goAction = () -> {
            if (!goTriggered[0]) {
                goTriggered[0] = true;
                runOnUiThread(() -> {
                    Log.d(TAG, "GO! 运动检测开启");
                    startExercisingPhase();
                });
            }
        };

        // 触发GO音频 - 不使用回调，完全依赖倒计时
        playAudioWithCallback("go_321", null); // 不传递回调，避免音频完成和倒计时冲突

        // 每秒更新倒计时，结束后显示 GO! 并进入运动模式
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

                    // 倒计时显示延迟500ms后隐藏
                    handler.postDelayed(() -> countdownView.setVisibility(View.GONE), 500);
                    // 倒计时结束后立即触发goAction
                    goAction.run();
                }
            }
        });
    }

    /**
     * 处理运动检测阶段
     */
    private void handleExercisingPhase(Pose pose) {
        if (pushUpDetector == null) {
            return;
        }

        // 检测人体是否在屏幕内
        boolean inFrame = isBodyInFrame(pose);
        // In-frame changes are only logged on transitions. The rep processing below rechecks
        // inFrame on every frame.
        if (!inFrame && isBodyInFrame) {
            // 状态变化：从在屏幕内 → 不在屏幕内
            isBodyInFrame = false;
            Log.d(TAG, "人体大部分不在屏幕内，暂停俯卧撑检测");
        } else if (inFrame && !isBodyInFrame) {
            // 状态变化：从不在屏幕内 → 恢复在屏幕内
            isBodyInFrame = true;
            Log.d(TAG, "人体恢复在屏幕内，继续俯卧撑检测");
        }

        // 检查俯卧撑关键点（肩/髋/膝）是否缺失
        boolean keyLandmarks = checkKeyLandmarksPresent(pose);
        if (!keyLandmarks && isKeyLandmarksPresent) {
            // 状态变化：从完整 → 缺失
            isKeyLandmarksPresent = false;
            Log.d(TAG, "关键点（肩/髋/膝）缺失，暂停计时");
        } else if (keyLandmarks && !isKeyLandmarksPresent) {
            // 状态变化：从缺失 → 恢复
            isKeyLandmarksPresent = true;
            Log.d(TAG, "关键点恢复，继续计时");
        }

        // 只有"在屏幕内"且"关键点完整"时才处理运动
        if (inFrame && keyLandmarks) {
            long currentTime = System.currentTimeMillis();
            WorkoutDetectionResult result = pushUpDetector.processBodyPose(pose, currentTime);

            if (result != null) {
                int newCount = result.getCount();

                // 个数变化时：在主线程更新UI
                if (newCount != lastDisplayedCount && tvCount != null) {
                    lastDisplayedCount = newCount;
                    runOnUiThread(() -> {
                        tvCount.setText(String.valueOf(newCount));
                    });
                }
            }
        } else {
            // 人体不在画面内或关键点不完整时播放语音提示（避免频繁）
            long currentTime = System.currentTimeMillis();
            // Only checks time since the last exercising prompt. playAudio still drops the prompt
            // if another clip is playing.
            if (currentTime - lastExercisingVoicePromptTime >= EXERCISING_VOICE_PROMPT_INTERVAL) {
                playAudio("请全身在识别框内");
                lastExercisingVoicePromptTime = currentTime;
            }
        }
    }

    /**
     * 检查俯卧撑关键点（肩/髋/膝）是否存在且可见
     *
     * @param pose 姿态数据
     * @return 关键点是否完整
     */
    private boolean checkKeyLandmarksPresent(Pose pose) {
        // All six joints must be present with an in-frame likelihood of at least 0.5; one missing
        // or doubtful joint fails the whole check. Note this accepts exactly 0.5, while
        // isBodyInFrame needs more than 0.5.
        if (pose == null) {
            return false;
        }

        // 必须同时具备：肩膀(左右) + 髋部(左右) + 膝盖(左右) 才认为关键点完整
        int[] requiredTypes = new int[]{
                PoseLandmark.LEFT_SHOULDER,
                PoseLandmark.RIGHT_SHOULDER,
                PoseLandmark.LEFT_HIP,
                PoseLandmark.RIGHT_HIP,
                PoseLandmark.LEFT_KNEE,
                PoseLandmark.RIGHT_KNEE
        };

        for (int type : requiredTypes) {
            PoseLandmark lm = pose.getPoseLandmark(type);
            if (lm == null || lm.getInFrameLikelihood() < 0.5f) {
                return false;
            }
        }

        return true;
    }

    /**
     * 检测人体是否在屏幕内（全身检测）
     * 要求：13个关键点中至少70%的置信度 > 0.5
     * @param pose 姿态数据
     * @return true表示人体在屏幕内，false表示大部分在外边
     */
    private boolean isBodyInFrame(Pose pose) {
        if (pose == null) {
            return false;
        }

        // 检测13个关键点
        int[] keyPoints = {
            PoseLandmark.NOSE,                  // 头部
            PoseLandmark.LEFT_SHOULDER,         // 左肩
            PoseLandmark.RIGHT_SHOULDER,        // 右肩
            PoseLandmark.LEFT_ELBOW,            // 左肘
            PoseLandmark.RIGHT_ELBOW,           // 右肘
            PoseLandmark.LEFT_WRIST,            // 左腕
            PoseLandmark.RIGHT_WRIST,           // 右腕
            PoseLandmark.LEFT_HIP,              // 左髋
            PoseLandmark.RIGHT_HIP,             // 右髋
            PoseLandmark.LEFT_KNEE,             // 左膝
            PoseLandmark.RIGHT_KNEE,            // 右膝
            PoseLandmark.LEFT_ANKLE,            // 左踝
            PoseLandmark.RIGHT_ANKLE            // 右踝
        };

        int validCount = 0;
        // Counts points whose in-frame likelihood is strictly above 0.5.
        for (int keyPoint : keyPoints) {
            PoseLandmark landmark = pose.getPoseLandmark(keyPoint);
            // 关键点存在且置信度足够（InFrameLikelihood > 0.5）
            if (landmark != null && landmark.getInFrameLikelihood() > 0.5f) {
                validCount++;
            }
        }

        // 如果至少70%的关键点有效，认为人体在屏幕内
        float validRatio = (float) validCount / keyPoints.length;
        // With 13 points, 9 valid gives 69.2% and fails, while 10 valid gives 76.9% and passes. At
        // least 10 points must be clearly in frame.
        boolean isInFrame = validRatio >= 0.7f;

        // Logs on every frame this is called, in both guiding and exercising.
        Log.d(TAG, String.format(
                "人体在屏幕内检测 | 有效关键点=%d/%d (%.0f%%), 结果=%s",
                validCount, keyPoints.length, validRatio * 100, isInFrame ? "✓" : "✗"
        ));

        return isInFrame;
    }

    /**
     * 开始计时更新
     */
    private void startTimer() {
        // Reposts itself every 300 ms while the set runs. It stops when the phase leaves
        // EXERCISING, when the set completes, or when the handler is cleared by a pause, an exit
        // dialog or the action-guide button.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (currentPhase == WorkoutPhase.EXERCISING) {
                    // 关键点缺失时，暂停计时和计数更新
                    if (!isKeyLandmarksPresent) {
                        tvStatus.setText("请将身体完整保持在画面中");
                        // On these ticks the count, clock text and scoring are not updated, and
                        // lastTimerUpdateMs is not moved. The loop just checks again one second
                        // later.
                        handler.postDelayed(this, 1000);
                        return;
                    }

                    // 更新状态为"保持姿势"
                    tvStatus.setText("保持姿势");

                    // 从 detector 获取最新计数
                    int currentCount = pushUpDetector.getCount();
                    tvCount.setText(String.valueOf(currentCount));

                    // 每秒更新一次计时
                    long nowMs = System.currentTimeMillis();
                    if (nowMs - lastTimerUpdateMs >= 1000) {
                        // Credits whole elapsed seconds only. A 2.7 s gap after a pause adds 2 and
                        // then sets the mark to now.
                        currentGroupSeconds += (int) ((nowMs - lastTimerUpdateMs) / 1000);
                        lastTimerUpdateMs = nowMs;
                    }

                    // 更新计时显示
                    int minutes = currentGroupSeconds / 60;
                    int secs = currentGroupSeconds % 60;
                    tvTimer.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, secs));

                    // 个数变化时：累加分数
                    if (currentCount > currentGroupCount) {
                        WorkoutQualityScore score = pushUpDetector.getLatestScore();
                        if (score != null) {
                            currentGroupScore += (int) score.getTotalScore();
                        }

                        currentGroupCount = currentCount;
                        boolean completed = currentCount >= countPerGroup;

                        // The final rep gets no beep, because the set-end path in startPausedPhase
                        // or showAllCompleteDialog plays its own beep.
                        if (!completed) {
                            playTickAudio();
                        }
                    }

                    // 检查是否完成本组
                    if (currentCount >= countPerGroup) {
                        // The runnable is not reposted on this path, so onGroupComplete runs once
                        // per set.
                        onGroupComplete();
                    } else {
                        // 继续更新（约300ms）
                        handler.postDelayed(this, 300);
                    }
                }
            }
        });
    }

    /**
     * 初始化滴声短音 SoundPool
     */
    private void initTickSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build();

            // A single stream is enough, because each beep simply plays one short clip per rep.
            tickSoundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(attr)
                    .build();
        } else {
            tickSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

        tickSoundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            // Only a successful load (status 0) of this specific sample enables playback.
            if (status == 0 && sampleId == tickSoundId) {
                isTickSoundLoaded = true;
            }
        });

        // The returned id is stored before loading finishes. The listener compares against it when
        // the load-complete callback arrives.
        tickSoundId = tickSoundPool.load(this, R.raw.beep, 1);
    }

    /**
     * 播放滴声（个数+1时调用）
     */
    private void playTickAudio() {
        if (tickSoundPool == null || !isTickSoundLoaded) {
            return;
        }
        // Full volume on both channels, priority 1, no loop, normal rate.
        tickSoundPool.play(tickSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    /**
     * 组完成回调
     */
    private void onGroupComplete() {
        // Clears any remaining posts first, so no stale timer or audio run fires after the phase
        // moves to PAUSED.
        handler.removeCallbacksAndMessages(null);
        startPausedPhase();
    }

    /**
     * Set only when the exit dialog is opened mid-set. It decides whether continue resumes the
     * current set or takes another branch.
     */
    private boolean isPausedFromExercising = false; // 标记是否从运动状态触发了退出弹窗
    /**
     * Set by the action-guide button. onResume uses it to re-enable detection and restart the
     * timer after returning from that page.
     */
    private boolean isPausedForActionGuide = false; // 标记是否进入了动作指导页面

    /**
     * 显示退出确认弹窗
     */
    private void showExitConfirmDialog() {
        // 如果训练还没开始，直接退出（不显示"休息一下/退出"的确认弹窗）
        if (!hasStartedTraining) {
            finish();
            return;
        }

        // 如果当前在运动中，暂停计时和检测
        if (currentPhase == WorkoutPhase.EXERCISING) {
            // Disabling detection and clearing the handler freezes both counting and the set clock
            // while the dialog is open. resumeCurrentGroup restores both.
            isPausedFromExercising = true; // 标记从运动状态触发的退出弹窗
            poseDetectionEnabled = false;  // 暂停检测
            handler.removeCallbacksAndMessages(null); // 暂停计时更新
        } else {
            isPausedFromExercising = false; // 不是从运动状态触发
            if (currentPhase == WorkoutPhase.GUIDING) {
                handler.removeCallbacksAndMessages(null);
            }
        }

        // 显示退出确认弹窗
        exitConfirmView.show();
    }

    /**
     * 隐藏退出确认弹窗
     */
    private void hideExitConfirmDialog() {
        exitConfirmView.dismiss();
    }

    /**
     * 显示所有组完成弹窗（使用 AllGroupsCompleteView）
     */
    private void showAllCompleteDialog() {
        poseDetectionEnabled = false;
        handler.removeCallbacksAndMessages(null);
        stopWatchLoop();

        // 总个数按目标计算
        int totalCount = countPerGroup * targetGroups;
        // For example, a 60 kg user with 300 s total gets 60 × 5.8 × 300 / 3600 = 29.0 kcal.
        float totalCalories = calculateCalories(totalCount, totalSeconds);

        // 语音播报：先播放滴，然后播放文字
        playAudio("滴");
        handler.postDelayed(() -> playAudio("本次训练结束，赶快去保存数据并分享吧"), 1000);

        // 计算预估芝麻豆（固定值）
        int estimatedCoins = calculateEstimatedCoins(totalCount);

        allCompleteView.show(
                totalCount,  // 目标总个数
                totalScore,  // 使用累计的总分数
                targetGroups,  // 目标组数
                totalSeconds,
                totalCalories,  // 使用累计的热量
                estimatedCoins
        );
    }

    /**
     * 显示未保存退出二次确认浮层
     */
    private void showUnsavedExitConfirmDialog() {
        // After a save, closing the summary leaves the screen directly. Without one, the user must
        // choose between saving and discarding.
        if (!hasRecordSaved) {
            // 未保存，显示二次确认弹窗
            unsavedExitConfirmView.show();
        } else {
            // 已保存，直接退出
            finish();
        }
    }

    /**
     * 确认退出
     */
    private void confirmExit() {
        exitConfirmView.dismiss();
        // 清理 Handler，避免内存泄漏
        handler.removeCallbacksAndMessages(null);
        stopWatchLoop();
        // 直接退出，不保存数据
        finish();
    }

    /**
     * 计算热量消耗
     * 卡路里消耗 = 体重 × 5.8 × 运动时长（小时）
     */
    private float calculateCalories(int count, long seconds) {
        String weightStr = LoginInfoSp.getInstance(this).getWeight();
        // A missing or "0" weight falls back to 60 kg. For example, 60 kg over 95 s gives 348 ×
        // 0.02639 = 9.18, rounded half-up to 9.2 kcal.
        if (TextUtils.isEmpty(weightStr) || "0".equals(weightStr)) {
            weightStr = "60";
        }

        float weight = Float.valueOf(weightStr);
        float time = seconds / 3600f;

        float calories = weight * 5.8f * time;
        return BigDecimal.valueOf(calories)
                .setScale(1, RoundingMode.HALF_UP)
                .floatValue();
    }

    private int calculateEstimatedCoins(int totalCount) {

        return 5;
    }

    /**
     * 提交训练数据到服务器
     */
    private void submitTrainingData(int totalScore, int totalSeconds, int from) {
        // quantity=总目标个数
        int quantity = countPerGroup * targetGroups;

        // 构建请求参数
        AiSquatCompleteBody body = new AiSquatCompleteBody(
                countPerGroup,
                targetGroups,
                quantity,
                totalSeconds,
                userId,
                totalScore,
                2
        );

        // 调用接口保存数据
        SimpleHUD.showLoadingMessage(this, "保存中", true);
        new ApiImpl().aiSquatComplete(
                new CallBack<AiSquatCompleteResponse>(this) {
                    @Override
                    public void onNext(AiSquatCompleteResponse response) {
                        if (response != null) {
                            // Missing response fields fall back to these defaults, which the share
                            // popup later displays.
                            backTrainingIndex = response.getNum() != null ? response.getNum().intValue() : 1;
                            backCoin = response.getCoin() != null ? response.getCoin().intValue() : 0;
                            backDays = response.getDays() != null ? response.getDays().intValue() : 1;
                            backScore = response.getScore() != null ? response.getScore().intValue() : 0;
                            backTime = response.getTimes() != null ? response.getTimes().intValue() : 0;
                            backKcal = response.getKcal() != null ? response.getKcal().floatValue() : 0;
                            // Marks the record saved before any overlay is dismissed, so later
                            // close or back actions exit without prompting again.
                            hasRecordSaved = true;
                            if (rateList != null) {
                                rateList.clear();
                                updateRateWarningState("--");
                            }

                            if (from == 0) {
                                allCompleteView.dismiss();
                            } else {
                                unsavedExitConfirmView.dismiss();
                            }
                            // showAdvert opens the share card at once and starts the ad chain.
                            // countDownTask guarantees the HUD is dismissed after 3 s even if no
                            // ad callback does it.
                            showAdvert();
                            countDownTask();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, hasRecordSaved stays false and the overlay stays open, so
                        // the user can press save again.
                        super.onError(e);
                        ToastUtils.showCommonToastBg("保存训练数据失败");
                    }
                }, body
        );
    }


    /**
     * 跳转到报告页面
     */
    private void navigateToReport() {
        // Sets the saved flag again, so a back press while the card is showing just finishes the
        // activity.
        hasRecordSaved = true;
        share_push_up.show();
        share_push_up.setOnShareClickListener(() -> {
            share_push_up.dismiss();
            shareReport();
        });
        share_push_up.setOnCloseClickListener(()->{
            finish();
        });
    }

    private AiShareMenuPop shareAiPopup;
    private void shareReport() {
        // The popup is built once from the saved response values. The page-state listener nulls
        // the cache so the next share builds a fresh popup.
        if (shareAiPopup == null) {
            String aiUserHeader = LoginInfoSp.getInstance(this).getHeadPicUrl();
            String nickName = LoginInfoSp.getInstance(this).getNickName();
            HashMap<String, Object> map = new HashMap<>();
            map.put("fromWhere", "squatShare");
            map.put("mScreenWidth", mScreenWidth);
            //用户头像
            map.put("aiUserHeader", aiUserHeader);
            //用户姓名
            map.put("aiUserName", nickName);
            //第几次训练
            map.put("aiSquatIndex", String.valueOf(backTrainingIndex));
            //训练个数
            map.put("aiCompletedCount", String.valueOf(countPerGroup * targetGroups));
            //得分
            map.put("aiScore", String.valueOf(backScore));
            //时长
            map.put("aiDuration", DateUtil.timeToParse(backTime));
            //热量
            map.put("aiCalories", String.valueOf(backKcal));
            //芝麻豆
            map.put("aiCoin", String.valueOf(backCoin));
            //累计打卡天数
            map.put("aiDays", String.valueOf(backDays));

            map.put("ShareWay", 2);
            shareAiPopup = new AiShareMenuPop(this,
                    map, "18");
        }
        shareAiPopup.setOnPageStateChangedListener(() -> {
            shareAiPopup = null;
        });
        Window window = shareAiPopup.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setWindowAnimations(R.style.AnimBottom);
        shareAiPopup.setCancelable(true);
        // Show is called before the close listener is attached; the listener then finishes the
        // activity when the popup is closed.
        shareAiPopup.show();
        shareAiPopup.setOnCloseClickListener(() -> {
            finish();
        });
    }

    /**
     * 读秒
     */
    private CountDownTimer downTimer;
    private void countDownTask() {
        // 先取消已有倒计时
        cancel();
        if (downTimer == null) {
            downTimer = new CountDownTimer(ADVERT_DOWN_TIME, 1000) {
                // 每intervalTime时会调用这个方法一次
                @Override
                public void onTick(long l) {
                }

                // 倒计时结束后调用这个方法
                @Override
                public void onFinish() {
                    SimpleHUD.dismiss();
                    // Inside the anonymous timer, the unqualified cancel() binds to
                    // CountDownTimer's own cancel, not the activity method, so downTimer keeps its
                    // reference until the next countDownTask call clears it.
                    cancel();
                }
            };
            downTimer.start();
        }
    }

    public void cancel() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }

    /**
     * Filled from the save response and read only by shareReport to build the share card.
     */
    private int backTrainingIndex = 1;
    private int backCoin = 0;
    private int backScore = 0;
    private int backTime = 0;
    private float backKcal = 0;
    private int backDays = 1;

    /**
     * 播放音频（正在播放时忽略本次请求）
     *
     * @param fileName 音频文件名
     */
    private void playAudio(String fileName) {
        try {
            // A request made while another clip plays is dropped, not queued. Callers that need
            // two clips in a row delay the second one.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                return;
            }

            // 释放之前的MediaPlayer
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            int resId = getAudioResourceId(fileName);

            if (resId != 0) {
                mediaPlayer = MediaPlayer.create(this, resId);
                if (mediaPlayer != null) {
                    // Each clip gets a new player, which releases itself on completion so that the
                    // isPlaying check above sees null.
                    mediaPlayer.setOnCompletionListener(mp -> {
                        mp.release();
                        mediaPlayer = null;
                    });
                    mediaPlayer.start();
                }
            } else {
                Log.w(TAG, "Audio resource not found: " + fileName);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error playing audio: " + fileName, e);
        }
    }

    /**
     * 异步播放音频，并在播放完成后通过回调通知
     *
     * @param fileName 音频文件名
     * @param callback 播放完成后的回调，如果为null则忽略
     */
    private void playAudioWithCallback(String fileName, Runnable callback) {
        // Unlike playAudio, this stops any clip that is playing, so the caller's clip and its
        // callback are never dropped.
        try {
            // 停止并释放之前的MediaPlayer
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            // 获取音频资源ID
            int resId = getAudioResourceId(fileName);

            if (resId != 0) {
                mediaPlayer = MediaPlayer.create(this, resId);
                if (mediaPlayer != null) {
                    // The completion and error listeners share this one-element flag, so the
                    // callback runs at most once even if both fire.
                    final boolean[] callbackInvoked = {false};

                    // 设置完成监听器
                    mediaPlayer.setOnCompletionListener(mp -> {
                        if (!callbackInvoked[0]) {
                            callbackInvoked[0] = true;
                            mp.release();
                            mediaPlayer = null;

                            if (callback != null) {
                                callback.run();
                            }
                        }
                    });

                    // 设置错误监听器，防止卡死
                    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                        Log.e(TAG, "MediaPlayer error: what=" + what + ", extra=" + extra);
                        if (!callbackInvoked[0]) {
                            callbackInvoked[0] = true;
                            mp.release();
                            mediaPlayer = null;
                            if (callback != null) {
                                callback.run();
                            }
                        }
                        // Returning true keeps MediaPlayer from also calling the completion
                        // listener after an error.
                        return true; // 返回true表示错误已处理
                    });

                    // 开始播放
                    mediaPlayer.start();
                } else {
                    // 如果无法创建MediaPlayer，延迟执行回调
                    if (callback != null) {
                        // If no player can be created, the callback still runs after 4 s, so a
                        // flow such as pose match → countdown does not stall.
                        handler.postDelayed(callback, 4000);
                    }
                }
            } else {
                Log.w(TAG, "Audio resource not found: " + fileName);
                // 如果找不到音频资源，延迟执行回调
                if (callback != null) {
                    handler.postDelayed(callback, 4000);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error playing audio: " + fileName, e);
            // 出错时延迟执行回调
            if (callback != null) {
                handler.postDelayed(callback, 4000);
            }
        }
    }

    /**
     * 获取音频资源ID
     */
    private int getAudioResourceId(String fileName) {
        // Keys must match exactly, including punctuation. A return of 0 means no clip, and both
        // callers then only log. Two spellings of the come-closer hint share one clip.
        switch (fileName) {
            case "滴":
                return R.raw.beep;
            case "go_321":
                return R.raw.go_321;
            case "识别成功":
                return R.raw.audio_recognition_success;
            case "请侧对屏幕，身体置于识别框内，姿势和引导图一致":
                return R.raw.side_to_screen;
            case "请将手机横向放置，调整倾斜角度，使圆圈重合":
                return R.raw.horizontally_screen;
            case "请离远一点儿":
                return R.raw.please_stay_away;
            case "请靠近一点儿":
            case "请离近一点儿":
                return R.raw.please_come_closer;
            case "请全身在识别框内":
                return R.raw.stay_all_in_frame;
            case "本组训练结束，休息一下吧":
                return R.raw.finish_break;
            case "本次训练结束，赶快去保存数据并分享吧":
                return R.raw.finish_save_share;
            default:
                return 0;
        }
    }

    @Override
    protected void onResume() {
        // Restarts the camera on every resume. Before permission is granted cameraSource is still
        // null, so nothing happens.
        super.onResume();

        // 恢复摄像头
        startCamera();

        // 如果从动作指导页面返回，恢复检测（但不重新开始运动）
        if (isPausedForActionGuide) {
            isPausedForActionGuide = false;
            poseDetectionEnabled = true;
            // 恢复检测，但不重新开始运动阶段
            if (currentPhase == WorkoutPhase.EXERCISING) {
                // 重新启动计时器（因为之前被暂停了）
                lastTimerUpdateMs = System.currentTimeMillis();
                startTimer();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 暂停摄像头（不重置数据）
        if (preview != null) {
            // Stops the preview without releasing the source, so onResume can restart it with all
            // workout state intact.
            preview.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // 停止检测器
        if (angleChecker != null) {
            // Each resource is released before super.onDestroy: the sensor checker, camera, audio
            // players, pending handler posts, the watch loop, and every ad object still
            // referenced.
            angleChecker.stop();
        }
        // 停止摄像头
        if (cameraSource != null) {
            cameraSource.release();
        }

        // 释放音频资源
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (tickSoundPool != null) {
            tickSoundPool.release();
            tickSoundPool = null;
        }

        // 清理 Handler
        handler.removeCallbacksAndMessages(null);
        stopWatchLoop();
        // 释放广告资源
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

    /**
     * Back presses are handled by overlay priority: the exit dialog first, then the unsaved
     * dialog, the share card, the summary, and finally the exit dialog for the bare screen.
     */
    @Override
    public void onBackPressed() {
        // 如果退出确认弹窗显示，则关闭它
        if (exitConfirmView.getVisibility() == View.VISIBLE) {
            if (isPausedFromExercising) {
                resumeCurrentGroup();
            } else if (currentPhase == WorkoutPhase.GUIDING) {
                exitConfirmView.dismiss();
                startGuidingPhase();
            } else {
                // From the rest screen, skipRest paused the rest countdown, so closing the dialog
                // resumes it instead of advancing to the next set.
                hideExitConfirmDialog();
                // 从组间休息打开时，恢复暂停的休息倒计时
                if (groupCompleteView.getVisibility() == View.VISIBLE) {
                    groupCompleteView.resumeCountdown();
                }
            }
        } else if (unsavedExitConfirmView.getVisibility() == View.VISIBLE) {
            unsavedExitConfirmView.dismiss();
        } else if (share_push_up.getVisibility() == View.VISIBLE) {
            // 已保存，直接退出
            finish();
        } else if (allCompleteView.getVisibility() == View.VISIBLE) {
            // 如果所有组完成弹窗显示，点击系统返回时触发关闭
            allCompleteView.dismiss();
            showUnsavedExitConfirmDialog();
        } else {
            showExitConfirmDialog();
        }
    }


    //倒计时关闭时长
    public static long ADVERT_DOWN_TIME = 3 * 1000;

    /**
     * 显示广告弹窗
     */
    private void showAdvert() {
        // The priority string is a comma-separated list of ad codes. For example, "3,1,2" tries
        // the code-3 loader first, and each failure removes the head of the list and tries the
        // next code.
        String priorAdvertising = advertisingInfo != null ? advertisingInfo.getPriorityAd() : null;
        if (!TextUtils.isEmpty(priorAdvertising)){
            final String[] split = priorAdvertising.split(",");
            List<String> listAd = new ArrayList<String>(Arrays.asList(split));
            String adSort = listAd.get(0);
            showThirdAdvert(adSort,listAd,advertisingInfo);
        }
        // Runs immediately, whatever the ad outcome, so the share card is shown beneath any
        // interstitial that loads later.
        navigateToReport();
    }

    /**
     * Kept as fields so that onDestroy can release whichever ads were created.
     */
    private UnifiedInterstitialAD insertAd;
    private InterstitialAd mInterstitialAd;
    private TTFullScreenVideoAd mAd;
    private InterstitialAdLoader MSInterstitialAdLoader;
    private OSETInterstitialAd QDScreenAd;
    private SAInterstitialAd HXLYInterstitialAd;
    private UBiXInterstitialManager interstitialManager;

    /**
     * 按优先级显示第三方广告，失败时依次尝试下一个
     */
    private void showThirdAdvert(String adSort, List<String> listAd, AdvertisingInfo advertisingInfo) {
        // Each case starts one loader. Every loader's failure callbacks remove the head of the
        // same mutable list and call back here with the next code, ending with a HUD dismiss once
        // the list is empty.
        switch (adSort) {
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
                // Unknown codes are skipped the same way as a failed load. For example, "5,2"
                // drops "5" and tries "2".
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                    }else {
                        SimpleHUD.dismiss();
                    }
                }
                break;
        }
    }

    /**
     * 显示倍孜的广告
     */

    private void showBeiZiAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // The loaded ad is shown from onAdLoaded only if it reports itself loaded. onAdFailed
        // advances to the next code in the list.
        mInterstitialAd = new InterstitialAd(this, Constants.SPACE_ID_INTERSTITIAL_VERTICAL, new InterstitialAdListener() {
            @Override
            public void onAdFailed(int i) {
                Log.i("BeiZisDemo", "AiPushUpDetectionActivity onAdFailed " + i);
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                    }else {
                        SimpleHUD.dismiss();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                SimpleHUD.dismiss();
                Log.i("BeiZisDemo", "AiPushUpDetectionActivity onAdLoaded");

                if (mInterstitialAd != null) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.showAd(AiPushUpDetectionActivity.this);
                    }
                }

            }

            @Override
            public void onAdShown() {
                Log.i("BeiZisDemo", "AiPushUpDetectionActivity onAdShown");
            }

            @Override
            public void onAdClosed() {
                Log.i("BeiZisDemo", "AiPushUpDetectionActivity onAdClosed");

            }

            @Override
            public void onAdClick() {
                Log.i("BeiZisDemo", "AiPushUpDetectionActivity onAdClick");
            }

        }, 5000L, 0);
        mInterstitialAd.setAdVersion(1);
        mInterstitialAd.loadAd();
    }
    /**
     * 显示优量汇的广告
     */
    private void showTencentAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // Any earlier instance is closed and destroyed before a new one is created. The ad is
        // shown once rendering succeeds, and a render failure advances the list in the same way as
        // no fill.
        if (insertAd != null) {
            insertAd.close();
            insertAd.destroy();
        }

        insertAd = new UnifiedInterstitialAD(
                this, Constants.TENCENT_HEALTH_INSERT_SCREEN_APP_ID,
                new UnifiedInterstitialADListener() {

                    @Override
                    public void onNoAD(AdError adError) {
                        if (listAd == null || listAd.isEmpty()) {
                            SimpleHUD.dismiss();
                        } else {
                            listAd.remove(0);
                            if (!listAd.isEmpty()) {
                                showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                            }else {
                                SimpleHUD.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onADReceive() {

                    }

                    @Override
                    public void onVideoCached() {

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
                                showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                            }else {
                                SimpleHUD.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADClicked() {

                    }

                    @Override
                    public void onADClosed() {
                        if (insertAd != null) {
                            insertAd.close();
                        }
                    }

                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onADOpened() {

                    }
                });

        insertAd.loadAD();
    }

    /**
     * 显示穿山甲广告
     */
    private void showCSJiaAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // Clearing mAd lets handleAd accept the new ad. The load and cached callbacks can both
        // deliver it, and only the first is shown.
        mAd = null;
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        // 创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.TT_HEALTH_INSERT_SCREEN_APP_ID)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // The listener is rebuilt per request so that it captures this call's list. It must be
        // assigned before the load call, which reads the field.
        initListeners(listAd, advertisingInfo);
        // 请求广告
        ttAdNative.loadFullScreenVideoAd(adSlot, mAdLoadListener);
    }
    /**
     * 初始化广告监听方法
     */
    private TTAdNative.FullScreenVideoAdListener mAdLoadListener;
    private void initListeners(List<String> listAd, AdvertisingInfo advertisingInfo) {
        mAdLoadListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("Const.TAG", "Callback --> onError: " + code + ", " + String.valueOf(message));
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                    }else {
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
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e("Const.TAG", "Callback --> onFullScreenVideoCached");
                handleAd(ad);
            }


            @Override
            public void onFullScreenVideoCached() {

            }
        };
    }
    /**
     * 展示已加载的全屏视频广告
     *
     * @param ad ttFullScreenVideoAd
     */
    public void handleAd(TTFullScreenVideoAd ad) {
        // The HUD is dismissed on both calls, even when the second one returns early.
        SimpleHUD.dismiss();
        // The load and cached callbacks both call here. The field keeps the shown ad, so the
        // second call returns.
        if (mAd != null) {
            return;
        }
        mAd = ad;
        // 设置广告互动监听回调
        mAd.setFullScreenVideoAdInteractionListener(new AdLifeListener(this));
        // 展示广告
        mAd.showFullScreenVideoAd(this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }
    /**
     * Static, with only a weak reference to the context, so an ad holding this listener does not
     * keep the activity strongly reachable. It only logs events.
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
    /**
     * 显示美数(MS)的广告
     */
    private void showMSAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        MsAdSlot adSlot = new MsAdSlot.Builder()
                .setPid(Constants.MS_AI_INSERT_SCREEN_APP_ID) //该广告位的id
                .setIsClickToClose(true)
                .build();
        // The ad is shown as soon as it is ready, after the interaction listener is attached.
        // onAdError advances to the next code.
        MSInterstitialAdLoader = new InterstitialAdLoader(this, adSlot, new InterstitialAdEventListener() {
            @Override
            public void onAdError(AdErrorInfo adErrorInfo) {
                Log.d("AiPushUpDetectionActivity", "MS ADEVENT " + adErrorInfo.getErrorType() + "  " + adErrorInfo.getCode() + "   " + adErrorInfo.getMessage());
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                    }else {
                        SimpleHUD.dismiss();
                    }
                }
            }

            @Override
            public void onAdReady(com.meishu.sdk.core.ad.interstitial.InterstitialAd interstitialAd) {

                interstitialAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {//广告点击时回调
                        Log.d("AiPushUpDetectionActivity","MS ADEVENT "+new Throwable().getStackTrace()[0].getMethodName());
                    }

                    @Override
                    public void onAdExposure() {//广告曝光时回调
                        Log.d("AiPushUpDetectionActivity","MS ADEVENT "+new Throwable().getStackTrace()[0].getMethodName());
                    }

                    @Override
                    public void onAdClosed() {//广告关闭时回调
                        Log.d("AiPushUpDetectionActivity","MS ADEVENT "+new Throwable().getStackTrace()[0].getMethodName());
                    }
                });
                SimpleHUD.dismiss();
                interstitialAd.showAd();
            }
        });
        MSInterstitialAdLoader.loadAd();
    }
    /**
     * 显示QD(OSET)的广告
     */
    private void showQDAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // Uses a shared singleton loader. The loaded ad is stored for onDestroy, and both load
        // failures and show errors advance the list.
        OSETInterstitial.getInstance()
                .setContext(this)
                .setPosId(Constants.QD_AI_INSERT_SCREEN_APP_ID)
                .loadAd(new OSETInterstitialAdLoadListener() {
                    @Override
                    public void onLoadSuccess(OSETInterstitialAd osetInterstitialAd) {
                        QDScreenAd = osetInterstitialAd;
                        SimpleHUD.dismiss();
                        osetInterstitialAd.showAd(AiPushUpDetectionActivity.this, new OSETInterstitialListener() {
                            @Override
                            public void onClose() {
                                Log.d("AiPushUpDetectionActivity", "QD ADEVENT onClose");

                            }

                            @Override
                            public void onShow() {
                                Log.d("AiPushUpDetectionActivity", "QD ADEVENT onShow");
                            }

                            @Override
                            public void onError(String s, String s1) {
                                Log.d("AiPushUpDetectionActivity", "QD ADEVENT  onError" + s + "  " + s1);

                                if (listAd == null || listAd.isEmpty()) {
                                    SimpleHUD.dismiss();
                                } else {
                                    listAd.remove(0);
                                    if (!listAd.isEmpty()) {
                                        showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                                    }else {
                                        SimpleHUD.dismiss();
                                    }
                                }
                            }

                            @Override
                            public void onClick() {

                            }
                        });

                    }

                    @Override
                    public void onLoadFail(String s, String s1) {
                        Log.d("AiPushUpDetectionActivity", "QD ADEVENT  onLoadFail" + s + "  " + s1);
                        if (listAd == null || listAd.isEmpty()) {
                            SimpleHUD.dismiss();
                        } else {
                            listAd.remove(0);
                            if (!listAd.isEmpty()) {
                                showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                            }else {
                                SimpleHUD.dismiss();
                            }
                        }
                    }
                });
    }
    /**
     * 显示HXLY的广告
     */
    private void showHXLYAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        final SAAllianceAdParams params = new SAAllianceAdParams();
        params.setPosId(Constants.HXLY_AI_INSERT_SCREEN_APP_ID);
        params.setMute(true);
        SAAllianceAd saAllianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(this);
        saAllianceAd.loadSAInterstitialAd(params, new SAInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("AiPushUpDetectionActivity", "HXLY  广告加载失败，code = " + code + ", msg = " + msg);
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                    }else {
                        SimpleHUD.dismiss();
                    }
                }
            }
            @Override
            public void onInterstitialAdLoad(SAInterstitialAd interstitialAd) {
                // The ad is stored before the null check. A null result counts as a failed load,
                // and dismissing or skipping the ad destroys it through destroyInterstitialAd.
                HXLYInterstitialAd = interstitialAd;
                if (interstitialAd == null) {
                    Log.e("AiPushUpDetectionActivity", "HXLY 广告加载失败");
                    if (listAd == null || listAd.isEmpty()) {
                        SimpleHUD.dismiss();
                    } else {
                        listAd.remove(0);
                        if (!listAd.isEmpty()) {
                            showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                        }else {
                            SimpleHUD.dismiss();
                        }
                    }
                    return;
                }
                interstitialAd.setInterstitialAdInteractionListener(new SAInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i("AiPushUpDetectionActivity", " HXLY  广告成功展示");
                    }
                    @Override
                    public void onAdClick() {
                        Log.i("AiPushUpDetectionActivity", " HXLY  广告点击");
                    }

                    @Override
                    public void onAdError(int code, String message) {
                        Log.e("AiPushUpDetectionActivity", "HXLY  广告展示失败，code = " + code + ", message = " + message);
                        if (listAd == null || listAd.isEmpty()) {
                            SimpleHUD.dismiss();
                        } else {
                            listAd.remove(0);
                            if (!listAd.isEmpty()) {
                                showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                            }else {
                                SimpleHUD.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        Log.i("AiPushUpDetectionActivity", "HXLY  广告关闭");
                        destroyInterstitialAd();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.i("AiPushUpDetectionActivity", "HXLY  广告跳过");
                        destroyInterstitialAd();
                    }
                });
                if (saAllianceAd != null && AiPushUpDetectionActivity.this!= null) {
                    SimpleHUD.dismiss();
                    saAllianceAd.showInterstitial(AiPushUpDetectionActivity.this);
                }

            }

            @Override
            public void onResourceLoad() {

            }
        });
    }
    private void destroyInterstitialAd() {
        // Can be called repeatedly. The field is nulled, so later dismiss, skip or onDestroy calls
        // do nothing.
        if (HXLYInterstitialAd != null) {
            HXLYInterstitialAd.destroy();
            HXLYInterstitialAd = null;
        }
    }
    /**
     * 显示UBiX的广告
     */
    private void showUBXIAdvert(List<String> listAd, AdvertisingInfo advertisingInfo) {
        // A new manager replaces the field on every call, and onDestroy destroys only the last
        // one. Both load failure and expose failure advance to the next code.
        interstitialManager = UBiXAdManager.createInterstitialAd();
        interstitialManager.loadInterstitialAd(this, Constants.UBIX_AI_INSERT_SCREEN_APP_ID, new UBiXInterstitialAdListener() {
            @Override
            public void onAdLoadSucceed() {
                if (interstitialManager != null && interstitialManager.isValid()) {
                    SimpleHUD.dismiss();
                    interstitialManager.showAd(AiPushUpDetectionActivity.this);
                }
            }
            @Override
            public void onAdExposed() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdExposeFailed(com.evvolin.ssp.open.AdError adError) {
                Log.e("AiPushUpDetectionActivity", "UBXI  广告加载失败，code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMessage());
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                    }else {
                        SimpleHUD.dismiss();
                    }
                }
            }

            @Override
            public void onAdLoadFailed(com.evvolin.ssp.open.AdError adError) {
                Log.e("AiPushUpDetectionActivity", "UBXI  广告加载失败，code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMessage());
                if (listAd == null || listAd.isEmpty()) {
                    SimpleHUD.dismiss();
                } else {
                    listAd.remove(0);
                    if (!listAd.isEmpty()) {
                        showThirdAdvert(listAd.get(0),listAd,advertisingInfo);
                    }else {
                        SimpleHUD.dismiss();
                    }
                }
            }
        });

        // The ad is shown from the load-succeeded callback once the manager reports it as valid.
        interstitialManager.loadAd();
    }
}
