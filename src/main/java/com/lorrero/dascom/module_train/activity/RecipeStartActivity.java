/*
 * Runs one timed walking task: it counts steps, works out the pace every second, and lets the
 * task's countdown run only while that pace stays inside the prescribed low~high range. Steps come
 * from the step-counter sensor through mStepChangeListener, or from a bound StepService through
 * mCallBack if the sensor is missing or reports too rarely. Both feed stepCount. A one-second
 * TimerTask turns stepCount into competeSpeed and posts pace messages to mHandler, which is where
 * all state changes and sounds happen on the main thread. Staying out of range starts a 120-second
 * fail timer. When the countdown ends, the result is uploaded (or cached to a file when that
 * fails) and a result panel is shown. In continuous mode, after an optional rest, the next task is
 * loaded from preferences and started in this same activity.
 */
package com.lorrero.dascom.module_train.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.StringUtils;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeviceInfoResponse;
import com.lorrero.dascom.lib_http.response.train.TrainIndex;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeUploadReq;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadRecipeResp;
import com.lorrero.dascom.module_health.temp4step.service.StepService;
import com.lorrero.dascom.module_health.temp4step.utils.NetUtil;
import com.lorrero.dascom.module_health.track.locationservice.LocationService;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.utils.TrainUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 开始运动页面
 */
public class RecipeStartActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvRecipeName;
    private TextView tvReady;
    private TextView tv_pause;
    private TextView tvRecipeTime;
    private TextView tvRecipeRule;
    private TextView tvBegin;
    private TextView tvPace;
    private TextView tv_pace_suffix;
    private TextView tvNowPace;
    private TextView tvAllUse;
    private ImageView ivBack;
    private TextView tvStateRight;
    private TextView tvRecipeType;
    private TextView tvRecipeFail;
    private TextView tv_pre_require;
    private LinearLayout llPace;
    private LinearLayout llRecipeRule;
    private LinearLayout llStateRight;
    private ImageView iv_statue;
    /**
     * Set true in newUpLoadRecipe once the countdown has finished and cleared again in
     * startNextRecipe. While it is true, showQuitDialog leaves the page at once instead of asking
     * for confirmation.
     */
    private boolean isRecipeSuccess = false;  // 处方任务完成
    private String mCfRule;  //处方规则
    private String mCdDetails;  //处方说明
    /**
     * Duration in minutes. countDown works in countDownS (this value times 60), the upload reports
     * it times 60 as taskTime, and it divides effectiveSteps to give avgStep.
     */
    private int mCfTime;  //处方时间
    /**
     * Zero-based index into the task list; the screen shows it plus one. When it equals mCfSize -
     * 1, the current task is the last one.
     */
    private int mPosition; //处方的位置
    /**
     * Waits for the length of the rest-over sound, then calls startNextRecipe. Both back-out paths
     * cancel it and set it to null.
     */
    private CountDownTimer mNextTimer;
    /**
     * Counts down the rest between tasks in continuous mode (see recipeContinuousTime). When it
     * finishes it either starts the next task or arms mNextTimer.
     */
    private CountDownTimer mRestTimer;
    private boolean mIsNextRecipe;
    /**
     * Seconds left in the task. countDown's onTick decrements it, and a rebuilt mRecipeTimer takes
     * its length from it, so the remaining time carries over after an out-of-range pause.
     */
    private int countDownS;
    /**
     * Grows only while isNormalSpeed is true. It is zeroed on begin, on failure, when counting
     * switches to the service, and after a successful upload that has no failed tasks pending.
     */
    private long effectiveSteps; //记录有效步数
    /**
     * Computed in uploadRecipeData as effectiveSteps / mCfTime using integer division, then shown
     * on the result panel.
     */
    private long avgStep;//平均步数
    private CommonDialog dialog;
    private Context mContext;
    private CountDownTimer mRecipeTimer;
    /**
     * One-based task number. It is uploaded as taskNum and shown on the result panel; when the
     * intent has no value it defaults to 1.
     */
    private int mCfNum;  //处方序号
    private String mCfId;
    /**
     * Number of tasks in the run. Together with mPosition it decides whether this is the last
     * task, which changes the sounds, the buttons and the retry UI.
     */
    private int mCfSize;
    /**
     * Holds the records of a continuous run as they accumulate. It starts from the "recipeList"
     * extra and grows in startNextRecipe. When it is non-null, saveAppRecipeCacheData writes it
     * instead of bind.
     */
    private RecipeUploadReq mRecipeBean;
    /**
     * Task list taken from the on-disk cache or rebuilt from the saved JSON.
     * saveAppRecipeCacheData uses it only in the offline branch, to merge with the current record.
     */
    private RecipeUploadReq mUploadReq;
    private CommonDialog locationPermissionDialog;
    private Intent locationServiceIntent;
    private LinearLayout ll_sport;
    private NestedScrollView nsl_scroll;
    private LinearLayout ll_result;
    private TextView tv_recipe_name;  //处方名字
    private TextView tv_yxbs_value;  //有效步数
    private TextView tv_cfsc_value;  //处方时长
    private TextView tv_zys_value;  //总用时
    private TextView tv_yqbs_value;// 要求步速
    private TextView tv_pjbs_value;// 平均步速
    private TextView tv_upload_state;
    private TextView tv_upload_success;
    private TextView tv_recipe_state;
    private TextView tv_confirm;
    private TextView tv_yxbs_name;  //有效步数
    private SensorManager mSensorManager;// 计步传感器类型 Sensor.TYPE_STEP_COUNTER
    private Sensor mDetectorSensor;// 获取传感器类型
    private ImageButton ib_setting; //设置按钮
    private TextView tv_setting_tishi;//任务设置的提示
    /**
     * 常量设置
     */
    private static final int START_FAIL_TIMER = 21857;//开启处方失败警报
    private static final int STEP_STOP = 21856;//停止
    private static final int NORMAL_PACE = 21847;//匀速
    private static final int HEIGHT_PACE = 21845;//高速
    private static final int LOW_PACE = 21862;  //低速
    private static final int RECIPE_FAIL = 21849;  //处方失败
    private static final int UPDATE_PACE = 21848;  //更新步频
    private static final int MERGE_DATA = 21858;  //合并数据，上传
    private static final int UPLOAD_RECIPE = 5114;  //数据上传的结果
    private LinearLayout ll_cfsc;
    private LinearLayout ll_pjbs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. initView has to bind the views before initData writes to them, and
        // before initData may call performClick on tvBegin, whose click listener is set in
        // initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_start);
        mContext = this;
        initView();
        initData(getIntent());
        init();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Loads the task parameters, then resets everything a task needs: the countdown seconds, the
     * pace bounds, a fresh tick timer, the sound pool and the cached task list. startNextRecipe
     * calls it again with null, which skips the extras and keeps the fields it has just written.
     */
    private void initData(Intent intent) {
        if (intent != null) {
            mCfRule = getIntent().getStringExtra("cfRule");  //处方规则
            mCdDetails = getIntent().getStringExtra("cdDetails");  //处方描述
            mCfTime = getIntent().getIntExtra("cfTime", 0);  //处方时长
            mPosition = getIntent().getIntExtra("pos", 0);  //当前处方位置
            mIsNextRecipe = getIntent().getBooleanExtra("isNextRecipe", false);
            mRecipeBean = (RecipeUploadReq) getIntent().getSerializableExtra("recipeList");
            mCfId = getIntent().getStringExtra("cfId");
            mCfNum = getIntent().getIntExtra("cfNum", 1);

            mCfSize = getIntent().getIntExtra("cfSize", 0);
        }
        // For example, a 15-minute task gives 900 seconds.
        countDownS = mCfTime * 60;  //处方时间换算为秒

        //设置处方规则
        tvRecipeRule.setText(mCfRule.replace("-", "~"));

        //设置处方时长
        if (mCfTime < 10) {
            tvRecipeTime.setText("0" + mCfTime + ":00");
        } else {
            tvRecipeTime.setText(mCfTime + ":00");
        }

        //显示当前处方
        tvRecipeName.setText("处方任务" + (mPosition + 1));

        //设置各项值
        lPace = Integer.parseInt(mCfRule.substring(0, mCfRule.indexOf("-")));  //低
        hPace = Integer.parseInt(mCfRule.substring(mCfRule.indexOf("-") + 1, mCfRule.indexOf("-") + 4));  //高

        // A new Timer and TimerTask are created each time because registerStepSensor schedules
        // mTask, and a cancelled Timer or TimerTask cannot be scheduled again.
        initTimer();
        // initData runs again for every next task, so the old pool is released before a new one is
        // built and all sounds are reloaded.
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(16);
            AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
            audioAttributesBuilder.setLegacyStreamType(AudioManager.STREAM_SYSTEM);
            builder.setAudioAttributes(audioAttributesBuilder.build());
            mSoundPool = builder.build();
        } else {
            mSoundPool = new SoundPool(16, AudioManager.STREAM_SYSTEM, 0);
        }
        loadSound();


        // Seeds mUploadReq from records cached by an earlier failed upload, when there are any.
        mUploadReq = new RecipeUploadReq();
        List<RecipeUploadReq.RecipeDatas> cacheTaskList = TrainUtils.getCacheTaskList(mActivity);
        if (null != cacheTaskList && cacheTaskList.size() > 0) {
            mUploadReq.setRecipeDatas(cacheTaskList);
        }

        Boolean boolean_tishi = PreferenceHelper.get(this, "health_train", "recipe_setting_tishi", false);
        // The settings hint stays visible until the settings button has been tapped once (see
        // onClick).
        tv_setting_tishi.setVisibility(boolean_tishi ? View.GONE : View.VISIBLE);

        Boolean value = PreferenceHelper.get(this, "health_train", "recipe_setting_continuous", true);
        // In a continuous run with the continuous setting on, this clicks "开始" programmatically.
        // askPermission then skips the location dialog, so the next task starts with no tap
        // needed.
        if (mIsNextRecipe && value) {
            tvBegin.setText("开始");
            tvBegin.performClick();
        }

        // With no cache, the records are rebuilt from the saved task-list JSON. taskNum is
        // numbered from 1 so it lines up with mCfNum, and saveAppRecipeCacheData matches records
        // on taskNum.
        if (mUploadReq.getRecipeDatas() == null) {
            String recipeArrays = PreferenceHelper.get(mActivity, "health_train", "recipe_arrays", "");
            if (!TextUtils.isEmpty(recipeArrays)) {
                Gson gson = new Gson();
                List<TrainIndex.ModularDataBean.TaskDataBean> recipeTaskList = gson.fromJson(recipeArrays, new TypeToken<List<TrainIndex.ModularDataBean.TaskDataBean>>() {
                }.getType());
                List<RecipeUploadReq.RecipeDatas> tempTaskList = new ArrayList<>();
                if (recipeTaskList != null && recipeTaskList.size() > 0) {
                    for (int i = 0; i < recipeTaskList.size(); i++) {
                        TrainIndex.ModularDataBean.TaskDataBean taskDataBean = recipeTaskList.get(i);
                        RecipeUploadReq.RecipeDatas recipeDatas = new RecipeUploadReq.RecipeDatas();
                        recipeDatas.setRecipeNum(taskDataBean.getCfId());
                        RecipeUploadReq.RecipeDatas.Details details = new RecipeUploadReq.RecipeDatas.Details();
                        details.setCdDetails(taskDataBean.getCfDetails());
                        details.setAvgSteps(taskDataBean.getAvgSteps());
                        details.seteSteps(taskDataBean.geteSteps());
                        details.setTaskTime(taskDataBean.getTaskTime());
                        recipeDatas.setDetails(details);
                        recipeDatas.setIsClock(taskDataBean.getIsClock());
                        recipeDatas.setTaskNum(i + 1);
                        tempTaskList.add(recipeDatas);
                    }
                }
                mUploadReq.setRecipeDatas(tempTaskList);
            }
        }
    }

    private void initTimer() {
        mTimer = new Timer();
        // Runs once a second on the Timer thread. It keeps a sliding window of cumulative step
        // totals, derives a smoothed steps-per-minute value into competeSpeed, and posts a pace
        // message for mHandler to act on.
        mTask = new TimerTask() {
            @Override
            public void run() {
                // Warm-up phase. Nonzero totals are added until 15 entries exist. tickCount counts
                // these ticks, and NORMAL_PACE sets it back to 0.
                if (step15.size() < 15) {
                    tickCount++;
                    if (stepCount != 0) {
                        step15.add(stepCount);
                    }
                    // If no step has been counted after more than four warm-up ticks, and the fail
                    // timer has not yet been started, this asks the handler to begin the failure
                    // countdown.
                    if (stepCount == 0 && stopFirst && tickCount > 4) {
                        mHandler.sendEmptyMessage(START_FAIL_TIMER);
                    }
                } else {
                    // The value is read at index 9 before the head is removed, so it ends up six
                    // slots behind the new tail. The difference between them is therefore the
                    // steps taken in about six seconds.
                    int step0 = step15.get(9);  //取第十个数据
                    step15.remove(0);  //移除第一个数据
                    step15.add(stepCount);
                    int step14 = step15.get(14);
                    int step13 = step15.get(13);
                    int step12 = step15.get(12);
                    // If the last three totals are equal, no step arrived in the last two ticks.
                    // That is reported as a stop and also as too slow.
                    if (step14 == step13 && step14 == step12) {
                        mHandler.sendEmptyMessage(STEP_STOP);
                        mHandler.sendEmptyMessage(LOW_PACE);
                    } else {
                        int delatStep = step15.get(step15.size() - 1) - step0;
                        Log.e("yanwei", "前15秒的步数 = " + (delatStep) + "    stepCount = " + step15.get(step15.size() - 1) + "     step0 = " + step0);
                        // Six seconds times 10 gives one minute. For example, step0 = 300 and a
                        // newest total of 312 give a delta of 12, so 120 steps per minute.
                        int step15Speed = delatStep * 10;

                        //按变化比例对上次步速与本次步速加权
                        if (isFirstSpeed && step15Speed != 0) {
                            Log.e("yanwei", "第一次存上一秒的步数 = " + step15Speed);
                            lastSpeed = step15Speed;
                            isFirstSpeed = false;
                        }
                        // The new reading's weight is the relative change, clamped to 0.1–1. For
                        // example, lastSpeed 100 and a reading of 120 give weight 0.2, so 100*0.8
                        // + 120*0.2 = 104. A reading of 250 gives weight 1, so it replaces the old
                        // value outright.
                        if (lastSpeed != 0 && step15Speed != 0) {
                            int changeStep = Math.abs(step15Speed - lastSpeed);
                            BigDecimal bdC = new BigDecimal(changeStep);
                            BigDecimal bdL = new BigDecimal(lastSpeed);
                            double division = bdC.divide(bdL, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            if (division > 1) {
                                division = 1;
                            }
                            if (division < 0.1) {
                                division = 0.1;
                            }

                            BigDecimal bdLastScale = new BigDecimal(1 - division);
                            double lastScale = bdLastScale.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            competeSpeed = (int) Math.round(lastSpeed * lastScale
                                    + step15Speed * division);
                            Log.e("initTimer", "当前步速 = " + competeSpeed);
                        }
                        // If either value was 0, competeSpeed is left unchanged and becomes the
                        // next lastSpeed.
                        lastSpeed = competeSpeed;
                        mHandler.sendEmptyMessage(UPDATE_PACE);
                    }
                }
                // This check runs on every tick, including during warm-up. The handler's
                // NORMAL_PACE case still ignores a speed of 0 or one outside the range. Too-fast
                // and too-slow are only reported once the window is full and the speed is nonzero.
                if (competeSpeed <= hPace && competeSpeed >= lPace) {
                    mHandler.sendEmptyMessage(NORMAL_PACE);
                } else {
                    if (competeSpeed > hPace && step15.size() >= 15 && competeSpeed != 0) {
                        Log.e("initTimer", "步速超出要求范围");
                        mHandler.sendEmptyMessage(HEIGHT_PACE);
                    }
                    if (competeSpeed < lPace && (step15.size() >= 15 && competeSpeed != 0)) {
                        Log.e("initTimer", "步速低于要求范围");
                        mHandler.sendEmptyMessage(LOW_PACE);
                    }
                }
                // Counts ticks, which are seconds since the start, including time spent out of
                // range. It is uploaded as useTime and shown as the total time used.
                allTimes++;
            }
        };
    }

    private void initView() {
        // The dialog's tv_end and tv_start buttons are wired later, in showQuitDialog, and go to
        // the same onClick.
        tvRecipeName = (TextView) $(R.id.tv_recipe_name_training);
        tv_pause = (TextView) $(R.id.tv_pause);
        tvReady = (TextView) $(R.id.tv_ready);
        tv_pre_require = (TextView) $(R.id.tv_pre_require);
        tvRecipeTime = (TextView) $(R.id.tv_recipe_time);
        tvRecipeRule = (TextView) $(R.id.tv_recipe_rule);
        tvBegin = (TextView) $(R.id.tv_begin);
        tvPace = (TextView) $(R.id.tv_pace);
        tv_pace_suffix = (TextView) $(R.id.tv_pace_suffix);
        tvNowPace = (TextView) $(R.id.tv_now_pace);
        tvAllUse = (TextView) $(R.id.tv_all_use);
        tvStateRight = (TextView) $(R.id.tv_state_right);
        tvRecipeType = (TextView) $(R.id.tv_recipe_type);
        tvRecipeFail = (TextView) $(R.id.tv_recipe_fail);
        llPace = (LinearLayout) $(R.id.ll_pace);
        llRecipeRule = (LinearLayout) $(R.id.ll_recipe_rule);
        llStateRight = (LinearLayout) $(R.id.ll_state_right);
        ivBack = (ImageView) $(R.id.iv_back);
        iv_statue = (ImageView) $(R.id.iv_statue);

        ivBack.setOnClickListener(this);
        tvBegin.setOnClickListener(this);

        ll_sport = (LinearLayout) findViewById(R.id.ll_sport);
        nsl_scroll = (NestedScrollView) findViewById(R.id.nsl_scroll);
        ll_result = (LinearLayout) findViewById(R.id.ll_result);
        tv_recipe_name = (TextView) findViewById(R.id.tv_recipe_name);
        tv_yxbs_value = (TextView) findViewById(R.id.tv_yxbs_value);
        tv_cfsc_value = (TextView) findViewById(R.id.tv_cfsc_value);
        tv_zys_value = (TextView) findViewById(R.id.tv_zys_value);
        tv_yqbs_value = (TextView) findViewById(R.id.tv_yqbs_value);
        tv_pjbs_value = (TextView) findViewById(R.id._tv_pjbs_value);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_upload_state = (TextView) findViewById(R.id.tv_upload_state);
        tv_recipe_state = (TextView) findViewById(R.id.tv_recipe_state);
        tv_upload_success = (TextView) findViewById(R.id.tv_upload_success);
        tv_confirm.setOnClickListener(this);
        tv_yxbs_name = (TextView) findViewById(R.id.tv_yxbs_name);
        tv_setting_tishi = (TextView) findViewById(R.id.tv_setting_tishi);
        ll_cfsc = (LinearLayout) findViewById(R.id.ll_cfsc);
        ll_pjbs = (LinearLayout) findViewById(R.id.ll_pjbs);
        ib_setting = (ImageButton) findViewById(R.id.ib_setting);
        ib_setting.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_begin) {
            // tvBegin and tv_confirm each serve several actions, so the branch is chosen by the
            // text currently shown. These literals must match the texts set elsewhere in the class
            // exactly, including the "\n".
            if ("开始".equals(tvBegin.getText().toString())) {//开始
                // Steps from an earlier attempt must not count toward this task's upload.
                effectiveSteps = 0;//每个处方开始前先将步数置零
                //开始运动
                askPermission();
            } else if ("重新\n开始".equals(tvBegin.getText().toString())) {  //重新开始
                // fail is set only by RECIPE_FAIL. Otherwise the restart label means the user
                // leaves this page.
                if (fail) {
                    tv_pause.setVisibility(View.GONE);
                    // Stops the failure sound if it is still playing.
                    mSoundPool.pause(mFailId);  //暂停
                    failTips = true;
                    fastTips = true;
                    normalTips = true;
                    // Restarts the task from its full length and clears the pace window so old
                    // totals do not affect the new speed.
                    countDownS = mCfTime * 60;  //重置倒计时秒数
                    step15 = null;
                    step15 = new LinkedList<>();
                    llPace.setVisibility(View.VISIBLE);  //要求数据显示
                    tvNowPace.setText("当前步速");
                    tvPace.setText("0");
                    tvRecipeFail.setVisibility(View.GONE);
                    llRecipeRule.setVisibility(View.VISIBLE);
                    //显示当前处方
                    tvRecipeName.setText("处方任务" + (mPosition + 1));
                    tvReady.setText("进行中...");
                    iv_statue.setImageResource(R.mipmap.icon_recipe_toing);
                    if (mCfTime < 10) {
                        tvRecipeTime.setText("0" + mCfTime + ":00");
                    } else {
                        tvRecipeTime.setText(mCfTime + ":00");
                    }
                    tvBegin.setVisibility(View.INVISIBLE);  //隐藏开始按钮
                    // The fail timer's onFinish cancels the tick timer and sets it to null. It has
                    // to be rebuilt, because registerStepSensor schedules mTask.
                    if (mTimer == null && mTask == null) {
                        initTimer();
                    }
                    registerStepSensor();
                    mSoundPool.play(soundMap.get(1), 0.5F, 0.5F, 1, 0, 1.0F);
                } else {
                    refreshRecipeState();
                }
            }
        } else if (id == R.id.iv_back) {  //返回
            showQuitDialog();
        } else if (id == R.id.tv_end) {
            // "Keep going" in the exit dialog only closes the dialog; everything keeps running.
            dialog.dismiss();
        } else if (id == R.id.tv_start) {
            // Confirmed exit. This stops the tick thread and both inter-task timers before
            // finishing. In a continuous run it also sets the reload flag through
            // refreshRecipeState.
            dialog.dismiss();
            if (mTask != null) {
                mTask.cancel();  //计时线程取消
            }
            if (mTimer != null) {
                mTimer.cancel();  //时针线程取消
            }
            mTask = null;
            mTimer = null;
            if (mRestTimer != null) {
                mRestTimer.cancel();  //休息取消
                mRestTimer = null;
            }
            if (mNextTimer != null) {
                mNextTimer.cancel();
                mNextTimer = null;
            }
            if (mIsNextRecipe) {
                refreshRecipeState();
            }
            finish();
        } else if (id == R.id.tv_confirm) {
            if ("重试".equals(tv_confirm.getText().toString())) {
                // A retry calls upLoadRecipe again, which re-reads the cache and rebuilds the
                // request, but only when the device reports a connection.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShortToast("当前为无网状态，请检查网络连接后重试");
                    return;
                }
                upLoadRecipe();
            } else if ("确定".equals(tv_confirm.getText().toString())) {
                refreshRecipeState();
            } else if ("立即\n开始".equals(tv_confirm.getText().toString())) {
                startNextRecipe();
            }
        } else if (id == R.id.ib_setting) {
            // Opening the settings once stores a flag that hides the hint for good (see initData).
            tv_setting_tishi.setVisibility(View.GONE);
            PreferenceHelper.put(this, "health_train", "recipe_setting_tishi", true);
            Intent setting = new Intent(this, RecipeSettingActivity.class);
            startActivity(setting);
        }
    }

    /**
     * Returns true when the back key is consumed by showing the confirm dialog. On the ready and
     * failed states, and after completion, the page closes at once. An active rest or next-task
     * timer is cancelled before anything else happens.
     */
    private boolean showQuitDialog() {
        if (tvReady.getText().toString().equals("准备") || tvReady.getText().toString().equals("失败")) {
            refreshRecipeState();
        } else {
            if (mRestTimer != null) {
                mRestTimer.cancel();  //休息取消
                mRestTimer = null;
            }
            if (mNextTimer != null) {
                mNextTimer.cancel();
                mNextTimer = null;
            }
            if (isRecipeSuccess) {
                refreshRecipeState();
                return false;
            } else {
                dialog = new CommonDialog(mContext, "exitRecipe");
                dialog.tv_end.setOnClickListener(this);
                dialog.tv_start.setOnClickListener(this);
                dialog.show();
                return true;
            }
        }
        return false;
    }

    //刷新列表状态
    private void refreshRecipeState() {
        // Sets a "load_new_data" flag in TrainInfoSp before finishing, so whatever reads that flag
        // can tell that the task data changed.
        TrainInfoSp.getInstance().setTrainSpData("load_new_data", true);
        finish();
    }

    //询问用户是否允许本应用定位，本应用允许定位后可获后台运动轨迹定位
    private void askPermission() {
        // The location dialog is shown unless the user chose "don't ask again", it was already
        // shown on this page, or this task was started automatically in a continuous run. After
        // the dialog, the user has to tap begin again; that tap comes straight here because ask is
        // now true.
        boolean isShowed = PreferenceHelper.get(mContext, "track_data", "locationPermission", false);
        Boolean boolean_continuous = PreferenceHelper.get(this, "health_train", "recipe_setting_continuous", true);
        if (!isShowed && !ask && !(mIsNextRecipe && boolean_continuous)) {
            locationPermissionDialog();
        } else {
            // Starts the location service with its notification text, switches the page to its
            // running state, and starts counting. The countdown itself waits until the pace is in
            // range.
            locationServiceIntent = new Intent(this, LocationService.class);
            PreferenceHelper.put(mContext, "track_data", "location_notifi_text", "健走处方进行...");
            startService(locationServiceIntent);
            ib_setting.setVisibility(View.GONE);
            //隐藏提示
            tv_setting_tishi.setVisibility(View.GONE);
            iv_statue.setVisibility(View.VISIBLE);
            tvPace.setText("0");  //初始为0
            tv_pace_suffix.setText("步/分");
            llPace.setVisibility(View.VISIBLE);  //要求数据显示
            tvBegin.setVisibility(View.INVISIBLE);  //隐藏开始按钮
            tvRecipeName.setText("处方任务" + (mPosition + 1));
            tvReady.setText("进行中...");
            iv_statue.setImageResource(R.mipmap.icon_recipe_toing);
            registerStepSensor();
            mSoundPool.play(soundMap.get(1), 0.5F, 0.5F, 1, 0, 1.0F);
        }
    }

    //定位服务提示dialog
    private void locationPermissionDialog() {
        // The dialog is created once and reused; each call sets its listener again.
        if (locationPermissionDialog == null) {
            locationPermissionDialog = new CommonDialog(this, "location_permission");
        }
        locationPermissionDialog.setOnClickOutside(false);
        locationPermissionDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                locationPermissionDialog.dismiss();
                ask = true;
                boolean noMore = locationPermissionDialog.noMore.isChecked();
                // The "don't ask again" checkbox is saved only when the user cancels. Confirming
                // opens the permission page without saving it.
                PreferenceHelper.put(mContext, "track_data", "locationPermission", noMore);
            }

            @Override
            public void confirmListener(String showType) {
                locationPermissionDialog.dismiss();
                ask = true;
                ARouter.getInstance()
                        .build("/module_mine/LocationPermissionActivity")
                        .navigation();
            }
        });
        locationPermissionDialog.show();
    }

    /**
     * Per-page guard so the location dialog is shown at most once while this activity is alive.
     */
    private boolean ask = false;  //弹出过对话框，不再弹出

    //数据上传失败的操作
    private void uploadFailSaveLocation() {
        // Called when there is no network or the server does not report success. Retry UI appears
        // for the last task of a continuous run, or for a single task when continuous mode is off.
        // In every case the position is recorded and the records are written to the cache file.
        tv_upload_success.setVisibility(View.GONE);
        if (mIsNextRecipe) { //连续训练
            if (mPosition == mCfSize - 1) {  //最后一条
                Log.e("RecipeStartActivity", "UPLOAD_RECIPE:数据上传失败");
                tv_upload_state.setVisibility(View.GONE);
                tv_upload_success.setVisibility(View.VISIBLE);
                tv_upload_success.setText("数据上传失败，请重试");
                tv_confirm.setText("重试");
            }
        } else {
            if (!PreferenceHelper.get(this, "health_train", "recipe_setting_continuous", true)) {
                tv_upload_state.setVisibility(View.GONE);
                tv_upload_success.setVisibility(View.VISIBLE);
                tv_upload_success.setText("数据上传失败，请重试");
                tv_confirm.setText("重试");
            }
        }

        // While this list is non-empty, a later server success still shows the retry UI instead of
        // clearing the cache.
        mFailRecipeNumList.add(mPosition);  //把失败的处方编号存入list
        LogUtils.pInfo(RecipeStartActivity.class.getSimpleName(), "处方上传失败存储的集合：mFailRecipeNumList == " + mFailRecipeNumList.toString()
                + "    mIsNextRecipe == " + mIsNextRecipe + "  mCfSize == " + mCfSize);
        saveAppRecipeCacheData();
    }

    /**
     * Pace bounds in steps per minute, parsed from mCfRule in initData. Both are inclusive.
     */
    private int lPace;
    private int hPace;
    /**
     * The tick thread writes this, and the handler reads it when deciding sounds and colours.
     * registerStepSensor and STEP_STOP reset it to 0.
     */
    private int competeSpeed = 0;

    //开启处方失败设置倒计时
    private void startFailTimer() {
        // Works in two phases. The first call only creates the 120-second timer, and a later call
        // starts it if stopFirst allows. So failure is armed on the second out-of-range message,
        // and countDown cancels the timer when the pace comes back into range.
        if (mLowTimer == null) {
            mLowTimer = new CountDownTimer(120000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.i("startFailTimer", "处方失败倒计时时间 = " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    LogUtils.pInfo(RecipeStartActivity.class.getClass(), "处方完成失败");
                    mHandler.sendEmptyMessage(RECIPE_FAIL);
                    if (mTask != null) {
                        mTask.cancel();  //计时线程取消
                    }
                    if (mTimer != null) {
                        mTimer.cancel();  //时针线程取消
                    }
                    mTask = null;
                    mTimer = null;
                    allTimes = 0;  //每个处方开始时先将时间置零
                }
            };
        } else {
            // stopFirst ensures one start per out-of-range stretch. NORMAL_PACE and
            // registerStepSensor set it back to true.
            if (stopFirst) {
                Log.e("yanwei", "处方失败计时开始");
                stopFirst = false;
                mLowTimer.start();
            }
        }
    }

    /**
     * Also gates the warm-up START_FAIL_TIMER message in the tick task.
     */
    private boolean stopFirst = true;
    /**
     * True while mRecipeTimer is running. stopTimer clears it, and countDown checks it so it never
     * calls start on a timer that is already running.
     */
    private boolean timerGoing = false;
    /**
     * Window of up to 15 cumulative step totals, one per tick. The tick thread fills it, STEP_STOP
     * empties it, and a restart or the next task replaces it.
     */
    private List<Integer> step15 = new ArrayList<>();
    private int allTimes = 0;  //每个处方用时（秒) 用于处方上传数据
    private Timer mTimer;
    private TimerTask mTask;
    /**
     * 处方失败倒计时，步速达标时停止
     */
    private CountDownTimer mLowTimer;
    /**
     * Positions whose upload failed. A server success clears the cache and shows success only when
     * this list is empty. It is emptied once cached records are merged into an upload.
     */
    private ArrayList<Integer> mFailRecipeNumList = new ArrayList<>();

    /**
     * One-shot flags for the voice prompts. Each prompt plays once, and the opposite pace state or
     * a restart sets its flag back.
     */
    private boolean normalTips = true;
    private boolean fastTips = true;
    private boolean failTips = true;

    private SoundPool mSoundPool; //音效池
    /**
     * Maps fixed keys 1–15 (from loadSound) to SoundPool sound ids. The keys are used directly in
     * play calls throughout the class.
     */
    private Map<Integer, Integer> soundMap = new HashMap<>();//定义字典

    private void registerStepSensor() {
        // Unregistering first keeps the listener from being registered twice when a task is
        // restarted.
        unRegisterStepDector();
        mSensorManager = (SensorManager) BaseApplication.getIns().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        // 获取传感器类型
        mDetectorSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Android returns false here when the device has no step counter (a null sensor).
        // initServiceStep uses that to fall back to the step service.
        boolean b = mSensorManager.registerListener(mStepChangeListener, mDetectorSensor, SensorManager.SENSOR_DELAY_UI);//注册计步传感器
        stepCount = 0;
        competeSpeed = 0;
        stopFirst = true;
        // Timer.schedule throws for a cancelled timer or a task that is already scheduled, so
        // callers must pass a fresh mTimer/mTask pair from initTimer. The first tick runs
        // immediately, then one runs every second.
        mTimer.schedule(mTask, 0, 1000);
        tvRecipeType.setText("剩余任务时长");
        LogUtils.pInfo("registerStepSensor", "registerStepSensor ==" + String.valueOf(b));

        initServiceStep(b);
    }

    /**
     * false means bind StepService and count through mCallBack from then on. true means keep the
     * sensor, but start sensorManagerTimer to check how often it actually reports.
     */
    private void initServiceStep(boolean b) {
        if (!b) {  //注册失败，用服务监听
            if (mConnection != null) {
                isAcceleSensor = true;
                Intent intent = new Intent(BaseApplication.getIns().getApplicationContext(), StepService.class);
                BaseApplication.getIns().getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            // Once counting has moved to the bound service it stays there, and the sensor
            // registered again for this task is dropped, so no step is counted twice.
            if (isAcceleSensor && mConnection != null) {
                unRegisterStepDector();
                return;
            }
            // Sets the connection to null so unBindService will not unbind a service that was
            // never bound. sensorManagerTimer creates a new connection if it decides to switch.
            mConnection = null;
            sensorManagerTimer();
            // The event count is zeroed here, so the probe only counts events from this
            // registration.
            iscallSensorChanged = 0;
        }
    }

    private void loadSound() {
        // The keys here are the ones looked up in soundMap elsewhere. Changing a key means
        // changing every play call that uses it.
        soundMap.put(1, mSoundPool.load(this, R.raw.begin, 1));
        soundMap.put(2, mSoundPool.load(this, R.raw.go_fast, 1));
        soundMap.put(3, mSoundPool.load(this, R.raw.go_slow, 1));
        soundMap.put(4, mSoundPool.load(this, R.raw.fail, 1));
        soundMap.put(5, mSoundPool.load(this, R.raw.success, 1));
        soundMap.put(6, mSoundPool.load(this, R.raw.keeping, 1));
        soundMap.put(7, mSoundPool.load(this, R.raw.recipe_success_no_time, 1));
        soundMap.put(8, mSoundPool.load(this, R.raw.recipe_success_one_time, 1));
        soundMap.put(9, mSoundPool.load(this, R.raw.recipe_success_three_time, 1));
        soundMap.put(10, mSoundPool.load(this, R.raw.recipe_success_five_time, 1));

        soundMap.put(11, mSoundPool.load(this, R.raw.recipe_rest_one_time, 1));
        soundMap.put(12, mSoundPool.load(this, R.raw.recipe_rest_to_time, 1));
        soundMap.put(13, mSoundPool.load(this, R.raw.recipe_rest_three_time, 1));
        soundMap.put(14, mSoundPool.load(this, R.raw.recipe_rest_four_time, 1));
        soundMap.put(15, mSoundPool.load(this, R.raw.recipe_rest_over_time, 1));
    }

    private void unRegisterStepDector() {
        // Works with either the activity's or the application's sensor manager, because the
        // listener object is the same one.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mStepChangeListener);
        }
    }

    /**
     * Two-second probe deciding whether sensor events arrive often enough. It is created once per
     * activity and never cleared, so the probe runs only for the first sensor registration.
     */
    CountDownTimer mSensorManagerTimer;

    private void sensorManagerTimer() {
        if (mSensorManagerTimer == null) {
            // Reschedules itself every two seconds until at least three sensor events have been
            // seen. If the events arrived about one per window (events ≤ windows-with-a-change +
            // 1), counting moves to the service. For example, counts 1, 2, 3 give 3 ≤ 3, so it
            // switches. A burst of 0 then 5 gives 5 ≤ 2, false, so it stays on the sensor.
            mSensorManagerTimer = new CountDownTimer(2000, 1000) {
                private int huaweiSensorDelayNum = 0;
                private int iscallSensorChangedTemp = 100;
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (iscallSensorChanged < 3) {  //剔除刚启动锁屏的上报数
                        if (iscallSensorChanged != iscallSensorChangedTemp) {
                            iscallSensorChangedTemp = iscallSensorChanged;
                            huaweiSensorDelayNum++;
                        }
                        mSensorManagerTimer.start();
                    } else {
                        Log.e(RecipeStartActivity.class.getSimpleName(), "判断计步传感器倒计时结束  iscallSensorChanged == "
                                + iscallSensorChanged + "  huaweiSensorDelayNum == " + huaweiSensorDelayNum );
                        if (iscallSensorChanged <= (huaweiSensorDelayNum + 1)) {
                            mConnection = new SpeedSensorConnection();
                            isFirst = true;
                            effectiveSteps = 0;
                            initServiceStep(false);
                        }
                    }
                }
            };
            mSensorManagerTimer.start();
        }
    }

    /**
     * Builds mRecipeTimer on the first call without starting it. A later call while it is stopped
     * starts it and cancels the fail timer. NORMAL_PACE calls this every tick, so the countdown
     * starts or resumes on the second in-range tick.
     */
    private void countDown() {
        if (mRecipeTimer == null) {
            Log.e("yanwei", "处方任务进行中倒计时开始");
            // The length comes from countDownS, so after stopTimer a rebuilt timer continues from
            // the seconds that were left.
            mRecipeTimer = new CountDownTimer(countDownS * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // countDownS is decremented before formatting. For example, 605 becomes 604
                    // and shows "10:04", while 59 shows "00:59".
                    countDownS--;
                    int minute = countDownS / 60 % 60;
                    int second = countDownS % 60;
                    if (minute != 0) {
                        if (minute <= 9) {
                            if (second <= 9) {
                                tvRecipeTime.setText("0" + minute + ":0" + second);
                            } else {
                                tvRecipeTime.setText("0" + minute + ":" + second);
                            }
                        } else {
                            if (second <= 9) {
                                tvRecipeTime.setText(minute + ":0" + second);
                            } else {
                                tvRecipeTime.setText(minute + ":" + second);
                            }
                        }
                    } else {
                        if (second <= 9) {
                            tvRecipeTime.setText("0" + minute + ":0" + second);
                        } else {
                            tvRecipeTime.setText("0" + minute + ":" + second);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    //处方任务完成
                    if (mTask != null) {
                        mTask.cancel();  //计时线程取消
                    }
                    if (mTimer != null) {
                        mTimer.cancel();  //时针线程取消
                    }
                    mTask = null;
                    mTimer = null;
                    tvRecipeType.setText("任务时长");
                    tvRecipeTime.setText(mCfTime + ":00");
                    tvStateRight.setText("总用时");
                    llStateRight.setVisibility(View.GONE);
                    tvAllUse.setVisibility(View.VISIBLE);
                    tvReady.setVisibility(View.VISIBLE);
                    llPace.setVisibility(View.GONE);
                    tvReady.setText("完成");
                    //显示当前处方
                    tvRecipeName.setText("处方任务" + (mPosition + 1));
                    //计算总用时
                    int minute = allTimes / 60 % 60;
                    int second = allTimes % 60;
                    if (minute != 0) {
                        if (minute <= 9) {
                            if (second <= 9) {
                                tvAllUse.setText("0" + minute + ":0" + second);
                            } else {
                                tvAllUse.setText("0" + minute + ":" + second);
                            }
                        } else {
                            if (second <= 9) {
                                tvAllUse.setText(minute + ":0" + second);
                            } else {
                                tvAllUse.setText(minute + ":" + second);
                            }
                        }
                    } else {
                        tvAllUse.setText("00:" + getTimeValue(second));
                    }
                    Boolean boolean_continuous = PreferenceHelper.get(RecipeStartActivity.this, "health_train", "recipe_setting_continuous", true);
                    // In continuous mode only the last task plays the success sound here; the
                    // other tasks get the rest or next-task sound from recipeContinuousTime.
                    if (boolean_continuous) {
                        if (mPosition == mCfSize - 1) {
                            mSoundPool.play(soundMap.get(5), 0.5F, 0.5F, 1, 0, 1.0F);
                        }
                    } else {
                        mSoundPool.play(soundMap.get(5), 0.5F, 0.5F, 1, 0, 1.0F);  //播放处方成功音效
                    }
                    upLoadRecipe();  //向服务器上传数据
                }
            };
        } else {
            Log.e("yanwei", "倒计时开始");
            if (!timerGoing) {
                timerGoing = true;
                mRecipeTimer.start();
                if (mLowTimer != null) {
                    mLowTimer.cancel();
                    mLowTimer = null;
                }
            }
        }
    }

    private void stopTimer() {
        // Stops and discards the countdown. The next countDown call rebuilds it from countDownS,
        // so time spent stopped is not subtracted.
        timerGoing = false;
        if (mRecipeTimer != null) {
            mRecipeTimer.cancel();
            mRecipeTimer = null;
        }
    }

    private void upLoadRecipe() {
        // The cache file is read on a pool thread. The result is then handed back through
        // MERGE_DATA, so newUpLoadRecipe builds the request and touches the views on the main
        // thread.
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                appRecipeCacheData = TrainUtils.getCacheTaskList(mContext);
                mHandler.obtainMessage(MERGE_DATA).sendToTarget();
            }
        });
    }

    /**
     * The request for the current upload. newUpLoadRecipe creates it, then startNextRecipe and
     * saveAppRecipeCacheData read its first record.
     */
    private RecipeUploadReq bind;
    /**
     * Sensor events counted since the last reset in initServiceStep; sensorManagerTimer uses the
     * count to judge how often the sensor reports.
     */
    int iscallSensorChanged;

    private void updatePage() {
        // Swaps the live panel for the result panel and fills it from the values uploadRecipeData
        // has just set, including avgStep. getDate turns seconds into text.
        ll_sport.setVisibility(View.INVISIBLE);
        nsl_scroll.setVisibility(View.VISIBLE);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_recipe_name.setText(String.format("处方任务%s", mCfNum));
        tv_cfsc_value.setText(getDate(mCfTime * 60));
        tv_yqbs_value.setText(mCfRule != null ? mCfRule.replace("-", "~") : "");
        tv_yxbs_value.setText(effectiveSteps + "");
        tv_pjbs_value.setText(avgStep + "");
        tv_zys_value.setText(getDate(allTimes));
        recipeContinuousTime();
    }


    private void recipeContinuousTime() {
        // Restart timing depends on the continuous setting and the rest length in minutes (0, 1, 3
        // or 5 have their own UI). The last task always ends with a plain confirm button and no
        // automatic next step.
        Boolean continuous = PreferenceHelper.get(this, "health_train", "recipe_setting_continuous", true);
        Integer restTime = PreferenceHelper.get(this, "health_train", "recipe_setting_rest_time", 0);
        boolean last;
        if (mPosition == mCfSize - 1) {
            last = true;
        } else {
            last = false;
        }
        if (last) {//最后一个
            tv_upload_state.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setText("确定");
        }

        if (continuous && !last) {
            //需要继续，且不是最后一个
            tv_upload_state.setVisibility(View.VISIBLE);
            // Stops any screen-off re-registration before the rest period starts.
            cancelRegisetSensor(); //取消监听的timer
            // Holds {sound id, duration ms}. Only the no-rest case replaces it, and only that case
            // reads the duration.
            Integer[] song = {0, 6};
            int restType = restTime;
            switch (restType) {
                case 0://无休息时间
                    tv_recipe_state.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.INVISIBLE);
                    tv_upload_state.setText("下一任务即将开始");
                    mSoundPool.play(soundMap.get(7), 0.5F, 0.5F, 1, 0, 1.0F);
                    // The no-rest sound is loaded again here only to measure its length, so the
                    // next task starts once it has finished playing.
                    song = loadRaw(mSoundPool, RecipeStartActivity.this, R.raw.recipe_success_no_time);
                    break;
                case 1://需要休息
                    tv_recipe_state.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_confirm.setText("立即\n开始");
                    mSoundPool.play(soundMap.get(8), 0.5F, 0.5F, 1, 0, 1.0F);
                    break;
                case 3:
                    tv_recipe_state.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_confirm.setText("立即\n开始");
                    mSoundPool.play(soundMap.get(9), 0.5F, 0.5F, 1, 0, 1.0F);
                    break;
                case 5:
                    tv_recipe_state.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_confirm.setText("立即\n开始");
                    mSoundPool.play(soundMap.get(10), 0.5F, 0.5F, 1, 0, 1.0F);
                    break;
            }
            int temp;
            // With no rest, the wait is the sound's length rounded up to whole seconds; for
            // example, 2400 ms gives 3 s. Otherwise minutes are converted to seconds, so 3 gives
            // 180. A duration of 0 from a failed measurement makes the timer finish immediately.
            if (restTime == 0) {
                temp = (int) Math.ceil(song[1] / 1000.0f);
            } else {
                temp = restTime * 60;  // 分钟 - 秒
            }

            mRestTimer = new CountDownTimer(temp * 1000L, 1000) {  // 离开始时间 【停止，展示文字】

                private boolean restOne;

                private boolean restTo;

                private boolean restThree;

                private boolean restFour;

                private boolean isRestDownTime = false;

                @Override
                public void onTick(long millisUntilFinished) {  //自动开始逻辑，语音
                    // Voice prompts begin only after the first minute of rest. With rest 3, the
                    // threshold is 120000 ms. With 0 or 1 the threshold is never passed, so only
                    // the 3- and 5-minute rests speak.
                    if (millisUntilFinished < (restTime - 1) * 60 * 1000L) {
                        isRestDownTime = true;
                    }
                    if (restTime >= 1) {
                        tv_upload_state.setText(getDate((int) (millisUntilFinished / 1000)));
                    }
                    // Only the first branch that matches plays, and each prompt plays at most
                    // once. For example, with 5 minutes the 4-minute prompt plays when just under
                    // 4 minutes remain, then the 3-, 2- and 1-minute prompts follow.
                    if (tv_recipe_state.getVisibility() == View.VISIBLE && isRestDownTime) {
                        if (millisUntilFinished <= 1 * 60 * 1000 && !restOne) {
                            mSoundPool.play(soundMap.get(11), 0.5F, 0.5F, 1, 0, 1.0F);
                            restOne = true;
                        } else if (millisUntilFinished <= 2 * 60 * 1000 && !restTo && !restOne) {
                            mSoundPool.play(soundMap.get(12), 0.5F, 0.5F, 1, 0, 1.0F);
                            restTo = true;
                        } else if (millisUntilFinished <= 3 * 60 * 1000 && !restTo && !restOne && !restThree) {
                            mSoundPool.play(soundMap.get(13), 0.5F, 0.5F, 1, 0, 1.0F);
                            restThree = true;
                        } else if (millisUntilFinished <= 4 * 60 * 1000 && !restTo && !restOne && !restThree && !restFour) {
                            mSoundPool.play(soundMap.get(14), 0.5F, 0.5F, 1, 0, 1.0F);
                            restFour = true;
                        }
                    }
                }
                @Override
                public void onFinish() {
                    // After a real rest, the "rest over" sound plays and mNextTimer waits its
                    // measured length before the next task begins.
                    if (restTime >= 1) {
                        tv_recipe_state.setVisibility(View.GONE);
                        tv_confirm.setVisibility(View.GONE);
                        tv_upload_state.setText("下一任务即将开始");
                        mSoundPool.play(soundMap.get(15), 0.5F, 0.5F, 1, 0, 1.0F);
                        Integer[] ints = loadRaw(mSoundPool, RecipeStartActivity.this, R.raw.recipe_rest_over_time);
                        mNextTimer = new CountDownTimer(ints[1], 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                startNextRecipe();
                            }
                        };
                        mNextTimer.start(); //开始计时
                    } else {
                        startNextRecipe();
                    }
                }
            };
            mRestTimer.start();
        }
    }

    private void cancelRegisetSensor() {
        // Stops the Timer and the re-register task that reloadSensorManager started when the
        // screen went off.
        if (mRegisetSensortimer != null) {
            mRegisetSensortimer.cancel();
            mRegisetSensortimer = null;
        }
        if (mRegisetSensorTimerTask != null) {
            mRegisetSensorTimerTask.cancel();
            mRegisetSensorTimerTask = null;
        }
    }

    private void startNextRecipe() {
        // Moves to the next task in place. The timers are stopped, the location service is
        // stopped, the next task is read from the saved JSON, the records so far are kept, and the
        // page is reset. initData(null) then restarts counting. If there is no next task, only the
        // stopping steps take effect.
        stopTimer();
        if (mRestTimer != null) {
            mRestTimer.cancel();
        }
        isNormalSpeed = false;  //重置一次
        isRecipeSuccess = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // If the screen is off, the periodic sensor re-registration is started, because sensor
        // events may stop arriving while the screen is off.
        if (!powerManager.isInteractive()) {  //息屏
            reloadSensorManager();
        }
        if (locationServiceIntent != null) {
            sendBroadcast(new Intent("action_cancel_notification"));
            PreferenceHelper.put(mContext, "track_data", "location_notifi_text", "");
            stopService(locationServiceIntent);
        }
        String recipeArrays = PreferenceHelper.get(mActivity, "health_train", "recipe_arrays", "");
        if (!TextUtils.isEmpty(recipeArrays)) {
            Gson gson = new Gson();
            List<TrainIndex.ModularDataBean.TaskDataBean> recipeTaskList = gson.fromJson(recipeArrays, new TypeToken<List<TrainIndex.ModularDataBean.TaskDataBean>>() {
            }.getType());
            int i = mPosition + 1;
            if (recipeTaskList != null && recipeTaskList.size() > i) {
                String cfDetails = recipeTaskList.get(i).getCfDetails();
                String cfId = recipeTaskList.get(i).getCfId();
                // cfTime is the number before the first "分", and cfRule is the seven characters
                // before the first "步", trimmed. For example, a detail reading "10分钟 100-120步/分"
                // gives 10 and "100-120".
                int cfTime = Integer.parseInt(cfDetails.substring(0, cfDetails.indexOf("分")));
                String cfRule = cfDetails.substring(cfDetails.indexOf("步") - 7, cfDetails.indexOf("步")).trim();
                mPosition = i;
                mCfTime = cfTime;
                mCfRule = cfRule;
                mCfId = cfId;
                mCdDetails = cfDetails;
                mCfNum = i + 1;
                mCfSize = recipeTaskList.size();
                mIsNextRecipe = true;

                // bind becomes the running request. Its record list becomes the existing
                // accumulated list plus this task's record, so mRecipeBean keeps every finished
                // task of the run.
                RecipeUploadReq value = bind;
                if (mRecipeBean == null) {
                    value.setRecipeDatas(bind.getRecipeDatas());
                } else {
                    List<RecipeUploadReq.RecipeDatas> recipeDatas = mRecipeBean.getRecipeDatas();
                    recipeDatas.add(bind.getRecipeDatas().get(0));
                    value.setRecipeDatas(recipeDatas);
                }

                mRecipeBean = value;
                //初始化
                tvRecipeType.setText("任务时长");
                tvRecipeTime.setText(mCfTime + ":00");  // 各种初始化
                tvStateRight.setText("要求步速");
                llStateRight.setVisibility(View.VISIBLE);
                tvAllUse.setVisibility(View.GONE);
                tvReady.setVisibility(View.VISIBLE);
                llPace.setVisibility(View.VISIBLE);
                tvReady.setText("进行中...");
                iv_statue.setImageResource(R.mipmap.icon_recipe_toing);
                nsl_scroll.setVisibility(View.GONE);
                ll_sport.setVisibility(View.VISIBLE);
                tv_pause.setVisibility(View.GONE);
                failTips = true;
                fastTips = true;
                normalTips = true;
                step15 = null;
                step15 = new LinkedList<>();
                allTimes = 0;  //跳转下一个处方需要将使用时间置零
                // Passing null keeps the fields just set above. initData then rebuilds the tick
                // timer and sounds, and with continuous mode on it clicks begin so counting starts
                // again.
                initData(null);
            }
        }
    }

    private Integer[] loadRaw(SoundPool soundPool, Context mContext, int music) {
        // Loads a second copy of the sound and returns {soundId, durationMs}. The duration is 0 if
        // the file cannot be prepared.
        int load = soundPool.load(mContext, music, 1);
        int mp3Duration = getMp3Duration(mContext, music);
        return new Integer[]{load, mp3Duration};
    }

    /**
     * 获取raw下音频资源播放时长（ms）
     */
    private int getMp3Duration(Context context, int resId) {
        // Prepares a throwaway MediaPlayer on the raw resource URI just to read its length in
        // milliseconds. The player is released on every path.
        int duration = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        return duration;
    }

    /**
     * 时间换算
     */
    private String getDate(int time) {
        // For example, 45 becomes "00:45", 125 becomes "02:05" and 3725 becomes "01:02:05". The
        // hour part only appears from 3600 seconds up.
        int hh = time / 3600;
        int mm = time % 3600 / 60;
        int ss = time % 3600 % 60;
        String strHH = getTimeValue(hh);
        String strMM = getTimeValue(mm);
        String strSS = getTimeValue(ss);
        if (time < 60) {
            return "00:" + getTimeValue(time);
        } else if (time >= 60 && time < 3600) {
            return strMM + ":" + strSS;
        } else {
            return strHH + ":" + strMM + ":" + strSS;
        }
    }

    public String getTimeValue(long time) {
        // Adds a leading zero to single digits, so 7 becomes "07" and 12 becomes "12".
        if (time < 10) {
            return "0" + time;
        }
        return "" + time;
    }

    private void newUpLoadRecipe() {
        // Marks the task as finished and sets the device fields on a new bind before
        // uploadRecipeData fills in the rest. With flag 3 the device info is fetched from the
        // server first. Any other value uses a fixed device type and the phone's IMEI.
        tv_pre_require.setVisibility(View.GONE);  //隐藏处方预知
        isRecipeSuccess = true;
        bind = new RecipeUploadReq();
        if (LoginInfoSp.getInstance(mContext).getPedFlag() == 3) {//判断计步方式
            LogUtils.pInfo(RecipeStartActivity.class.getSimpleName(), "当前处方是小程序计步方式");
            ApiImpl apiImpl = new ApiImpl();
            apiImpl.getDeviceInfo(new BaseCallBack<List<DeviceInfoResponse>>(this) {
                @Override
                public void onSuccess(List<DeviceInfoResponse> lists) {
                    if (null != lists && lists.size() > 0) {
                        DeviceInfoResponse response = lists.get(0);
                        if (null != response) {
                            bind.setDeviceType(response.getDeviceName());
                            bind.setDeviceserial(response.getDeviceSerial());
                        }
                    }
                    // The upload goes ahead whether the device lookup succeeds, fails or returns
                    // an empty list; only the device fields differ.
                    uploadRecipeData(bind);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    uploadRecipeData(bind);
                }
            }, new HashMap<String, Object>());
        } else {
            LogUtils.pInfo(RecipeStartActivity.class.getSimpleName(), "当前处方是APP计步方式");
            bind.setDeviceType("DS101");
            String imeiFromPhone = StringUtils.getImeiFromPhone(mContext);
            bind.setDeviceserial(imeiFromPhone);
            uploadRecipeData(bind);
        }
    }


    /*显示处方任务执行的信息*/
    private RecipeUploadReq uploadRecipeData(RecipeUploadReq bind) {
        // Fills the request header, builds this task's single record, appends any cached records,
        // switches to the result panel, and then either posts the request or caches it. The result
        // comes back to mHandler under UPLOAD_RECIPE.
        bind.setClientvison(Config.getVerName(this) + "");
        bind.setSequenceID(System.currentTimeMillis() + "");
        bind.setReqservicetype(2);
        bind.setCommond("appRecDatasUpload");
        bind.setClientlanguage("chinese");
        bind.setUserid(LoginInfoSp.getInstance(mContext).getUserId() + "");
        RecipeUploadReq.RecipeDatas recipeDatas = new RecipeUploadReq.RecipeDatas();
        recipeDatas.setRecipeNum(mCfId);
        recipeDatas.setTaskNum(mCfNum);
        recipeDatas.setWalkDate(DateUtil.getDateStr("yyyyMMdd", System.currentTimeMillis()));
        recipeDatas.setTaskState(1);
        recipeDatas.setTaskTotal(mCfSize);
        RecipeUploadReq.RecipeDatas.Details details = new RecipeUploadReq.RecipeDatas.Details();
        details.seteSteps(effectiveSteps + "");
        details.setTaskTime(mCfTime * 60 + "");
        details.setUseTime(allTimes + "");

        details.setTaskSpeed(mCfRule != null ? mCfRule.replace("-", ",") : "");
        // Integer steps per minute. For example, 1250 effective steps over 10 minutes gives 125.
        // With mCfTime 0 no average is set and avgStep keeps its old value.
        if (mCfTime > 0) {
            avgStep = effectiveSteps / mCfTime;
            details.setAvgSteps(avgStep + "");
        }
        details.setCdDetails(mCdDetails);
        recipeDatas.setDetails(details);
        List<RecipeUploadReq.RecipeDatas> recipeDatasList = new ArrayList<>();
        recipeDatasList.add(recipeDatas);
        LogUtils.pInfo(RecipeStartActivity.class.getSimpleName(), "处方上传前是否有缓存的数据："
                + "appRecipeCacheData == " + appRecipeCacheData + "    mFailRecipeNumList == " + mFailRecipeNumList.toString());
        // If the cache read in upLoadRecipe found records, they are appended after this task's
        // record. The failed-position list is then cleared because those records travel with this
        // upload.
        if (appRecipeCacheData != null && !recipeDatasList.contains(appRecipeCacheData)) {  //上次的缓存数据添加进来
            recipeDatasList.addAll(appRecipeCacheData);
            mFailRecipeNumList.clear();  //清空上传失败的处方集合
        }
        bind.setRecipeDatas(recipeDatasList);
        HashMap<String, Object> makeup = new HashMap<>();
        makeup.put("appRecDataUpload", bind);
        LogUtils.pInfo(RecipeStartActivity.class.getSimpleName(), "处方完成：userId = " + LoginInfoSp.getInstance(mContext).getUserId()
                + "     recipeNum = " + (mPosition + 1) +
                "    总步数 = " + details.geteSteps() + "   使用时间 = " + details.getUseTime() + "     平均步速 = " + details.getAvgSteps());
        // The page switches before the network result arrives, so the result panel is already
        // showing when the upload UI changes.
        updatePage();//刷新页面

        if (NetworkUtils.isConnected()) {// 有网络的情况下请求后台
            Task task = new Task(UPLOAD_RECIPE, makeup);
            new HttpApi(this, mHandler, task).start();
        } else {//无网络进行数据的缓存操作
            uploadFailSaveLocation();
        }
        return bind;
    }

    //存在缓存处方数据返回时格式
    private List<RecipeUploadReq.RecipeDatas> appRecipeCacheData;

    public void saveAppRecipeCacheData() {
        // Writes the records that have not been uploaded to Config.RECIPE_CACHE on a pool thread.
        // It needs bind to already hold this task's record, which uploadRecipeData sets up before
        // any failure path calls this.
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File recipeCache = new File(Config.RECIPE_CACHE);
                ObjectOutputStream outputStream = null;
                try {
                    if (!recipeCache.exists()) {
                        recipeCache.createNewFile();
                    }
                    outputStream = new ObjectOutputStream(new FileOutputStream(recipeCache));
                    // In a continuous run, the current record is marked with isClock "10001" and
                    // appended to the accumulated list, and the whole run is written.
                    if (mRecipeBean != null) {  //连续训练中上传出错的情况
                        List<RecipeUploadReq.RecipeDatas> recipeDatas = mRecipeBean.getRecipeDatas();
                        RecipeUploadReq.RecipeDatas recipeDatas1 = bind.getRecipeDatas().get(0);
                        recipeDatas1.setIsClock("10001");
                        recipeDatas.add(recipeDatas1);
                        LogUtils.pInfo(RecipeStartActivity.class.getSimpleName(), "处方上传失败缓存数据：recipeDatas.size()==" + recipeDatas.size()
                                + "     bind == " + bind.getRecipeDatas().get(0).toString() +
                                "     mRecipeBean.size() == " + mRecipeBean.getRecipeDatas().size());
                        outputStream.writeObject(mRecipeBean);
                    } else {  //离线模式上传报错的情况
                        // Offline with no accumulated run and not the first task: the cached
                        // records are merged into bind. A cached record with the same taskNum is
                        // replaced by moving the current record to the end; the other records are
                        // appended.
                        if (!NetworkUtils.isConnected() && mRecipeBean == null) {
                            if (mPosition != 0 && mUploadReq != null && mUploadReq.getRecipeDatas() != null
                                    && mUploadReq.getRecipeDatas().size() > 0) {
                                for (int i = 0; i < mUploadReq.getRecipeDatas().size(); i++) {
                                    if (bind.getRecipeDatas().get(0).getTaskNum() == mUploadReq.getRecipeDatas().get(i).getTaskNum()) {
                                        RecipeUploadReq.RecipeDatas recipeDatas = bind.getRecipeDatas().get(0);
                                        recipeDatas.setIsClock("10001");
                                        bind.getRecipeDatas().add(recipeDatas);
                                        bind.getRecipeDatas().remove(0);
                                    } else {
                                        bind.getRecipeDatas().add(mUploadReq.getRecipeDatas().get(i));
                                    }
                                }
                            }
                        }
                        outputStream.writeObject(bind);
                    }
                    outputStream.flush();

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return showQuitDialog();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Tears down everything that could outlive the page: the sensor listener, the countdown,
        // the sound pool, the tick thread, the fail timer, the screen-off re-registration, the
        // probe timer, the location service, and the step service with its receiver.
        super.onDestroy();
        //注销计步传感器
        unRegisterStepDector();
        stopTimer();
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        if (mTask != null) {
            mTask.cancel();  //计时线程取消
            mTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();  //时针线程取消
            mTimer = null;
        }
        if (mLowTimer != null) {
            mLowTimer.cancel();  //失败倒计时取消
            mLowTimer = null;
        }
        cancelRegisetSensor();
        if (null != mSensorManagerTimer) {
            mSensorManagerTimer.cancel();
        }
        if (locationServiceIntent != null) {
            sendBroadcast(new Intent("action_cancel_notification"));
            PreferenceHelper.put(mContext, "track_data", "location_notifi_text", "");
            stopService(locationServiceIntent);
        }

        unBindService();
    }

    private void init() {
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        initStatus(tv_status_bar);
    }

    /**
     * 息屏时，定时重新注册计步传感器
     */
    private Timer mRegisetSensortimer;
    /**
     * Pair used only while the screen is off (see reloadSensorManager). The screen-on branch of
     * mReceiver and cancelRegisetSensor stop it.
     */
    private TimerTask mRegisetSensorTimerTask;

    /**
     * With the screen off, the step-counter listener is registered again every 500 ms. Once
     * counting has moved to the service, this just unregisters the screen receiver, because the
     * service no longer depends on it.
     */
    private void reloadSensorManager() {
        try {
            if (isAcceleSensor) {
                if (mReceiver != null) {
                    unregisterReceiver(mReceiver);
                    mReceiver = null;
                }
                return;
            }
            if (mRegisetSensorTimerTask == null) {
                mRegisetSensorTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        unRegisterStepDector();  //取消监听器
                        if (mSensorManager != null) {
                            // 获取传感器类型
                            mDetectorSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                            Log.e("注册~", "run: mSensorManager== " + String.valueOf(mSensorManager) +
                                    "   mSensorManager == " + String.valueOf(mSensorManager)
                                    + "  mDetectorSensor === " + String.valueOf(mDetectorSensor));
                            mSensorManager.registerListener(mStepChangeListener, mDetectorSensor, SensorManager.SENSOR_DELAY_UI);
                        }
                    }
                };
            }
            // A new Timer is created on each call while the task object is reused. Any exception
            // from scheduling is caught below and printed.
            mRegisetSensortimer = new Timer();
            mRegisetSensortimer.schedule(mRegisetSensorTimerTask, (long) 0, (long) 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解绑定服务
     */
    public void unBindService() {
        // Detaches the callback, stops StepService if it is running, and unbinds only when binding
        // actually happened. Then it unregisters the screen receiver. Any exception is caught and
        // printed.
        try {
            if (mStepService != null) {
                mStepService.setRecipeStepCallBack(null, false);
                mStepService.cancelNotification();
            }

            if (NetUtil.isServiceRunning(BaseApplication.getIns().getApplicationContext(), StepService.class.getName())) {
                Intent intent = new Intent(BaseApplication.getIns().getApplicationContext(), StepService.class);
                BaseApplication.getIns().getApplicationContext().stopService(intent);
            }
            if (mConnection != null && isAcceleSensor) {
                BaseApplication.getIns().getApplicationContext().unbindService(mConnection);
            }
            if (mReceiver != null) {
                unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private StepService mStepService;
    /**
     * Registered in onCreate. It starts the periodic sensor re-registration when the screen goes
     * off and stops it when the screen comes on.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                LogUtils.pInfo(RecipeStartActivity.class, "ACTION_SCREEN_OFF");
                reloadSensorManager();
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {  //开屏
                if (mRegisetSensortimer != null) {
                    mRegisetSensortimer.cancel();
                    mRegisetSensortimer = null;
                    Log.e("timer~", "run: 取消");
                }
                if (mRegisetSensorTimerTask != null) {
                    mRegisetSensorTimerTask.cancel();
                    mRegisetSensorTimerTask = null;
                }
            }
        }
    };

    /**
     * The first reading from either step source only sets the baseline and adds no steps.
     * sensorManagerTimer sets it back to true when switching to the service.
     */
    private boolean isFirst = true;
    /**
     * Used by the sensor path as the previous cumulative reading. The service path stores its
     * first value here but then adds each reported value directly.
     */
    private int mPreValue = 0;   //上一次传感器上报的步数
    /**
     * Set once the StepService binding starts. After that, initServiceStep and reloadSensorManager
     * stop using the sensor.
     */
    private boolean isAcceleSensor;//是否改用服务计步

    /**
     * 计步服务连接
     */
    public ServiceConnection mConnection = new SpeedSensorConnection();

    /**
     * 计步连接
     */
    private class SpeedSensorConnection implements ServiceConnection {
        /**
         * Registers mCallBack with the bound service and also starts it with startService, so it
         * runs as a started service as well as a bound one.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mStepService = ((StepService.StepBinder) service).getService();
            mStepService.setRecipeStepCallBack(mCallBack, true);
            Intent intent = new Intent(BaseApplication.getIns().getApplicationContext(), StepService.class);
            BaseApplication.getIns().getApplicationContext().startService(intent);
        }

        /**
         * Marks the service so its next reading starts fresh (isFirstFlag), drops the reference,
         * and stops the service.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (mStepService != null) {//执行解绑
                mStepService.isFirstFlag = true;
                mStepService = null;
            }
            Intent intent = new Intent(BaseApplication.getIns().getApplicationContext(), StepService.class);
            BaseApplication.getIns().getApplicationContext().stopService(intent);

        }
    }

    /**
     * Set only in mHandler. It decides whether new steps count as effective and whether
     * NORMAL_PACE plays the "keeping pace" sound.
     */
    private boolean isNormalSpeed;       // 是否处于要求步速范围内

    /**
     * Cumulative steps for this task. Either step source adds to it, the tick thread samples it,
     * and registerStepSensor sets it back to 0.
     */
    private int stepCount = 0;        // 累计步数
    private StepService.IStepNumCallBack mCallBack = new StepService.IStepNumCallBack() {

        @Override
        public void onUpdateView(int moreStep) {
            // Receiving a service update unregisters the sensor listener, so the same steps are
            // not counted by both sources.
            unRegisterStepDector();  //改用服务计步，注销传感器监听
            Log.e(RecipeStartActivity.class.getSimpleName(), "effectiveSteps = " + effectiveSteps + "   moreStep == " + moreStep
                    + "    isNormalSpeed == " + isNormalSpeed);
            // moreStep is added as an increment. Only the first update of a binding becomes the
            // baseline and adds nothing.
            if (isFirst) {
                mPreValue = moreStep;
                isFirst = false;
            } else {
                stepCount = stepCount + moreStep;
                if (isNormalSpeed) {
                    effectiveSteps = effectiveSteps + moreStep;  //只在要求步速范围内统计有效步数
                }
            }
        }

        @Override
        public void stepDistribute(String dateString, String weekday, int steps, int preSteps, int addSteps, final DBManager mDbManager) {

        }
    };

    // 计步传感器监听
    SensorEventListener mStepChangeListener = new SensorEventListener() {
        // TYPE_STEP_COUNTER reports a running total, so each event adds its difference from the
        // previous one. For example, a baseline of 5000 followed by 5012 adds 12 to stepCount, and
        // to effectiveSteps only while in range.
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                iscallSensorChanged++;
                Log.e(RecipeStartActivity.class.getSimpleName(), "currentTimeMillis() == " + System.currentTimeMillis()
                        + "   iscallSensorChanged ==" + iscallSensorChanged);
                int stepCount01 = (int) event.values[0];
                if (isFirst) {
                    mPreValue = stepCount01;
                    isFirst = false;
                } else {
                    int add = stepCount01 - mPreValue;
                    stepCount = stepCount + add;
                    mPreValue = stepCount01;
                    Log.e(RecipeStartActivity.class.getSimpleName(), "effectiveSteps = " + effectiveSteps + "   isNormalSpeed == " + isNormalSpeed);
                    if (isNormalSpeed) {
                        effectiveSteps = effectiveSteps + add;  //只在要求步速范围内统计有效步数
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Seeds lastSpeed from the first nonzero window reading. It is never set back to true, so
     * later tasks in this activity start from the previous weighted speed.
     */
    private boolean isFirstSpeed = true;  //是否首次记录步速
    private int lastSpeed = 0;  // 上一次计算出的步速
    /**
     * Stream id of the failure sound, kept so a restart can pause it.
     */
    private int mFailId;

    /**
     * Stream ids of the last off-pace and on-pace prompts. Each is paused when the opposite prompt
     * plays so the two don't overlap.
     */
    private int unNormalId = 0;
    private int normalId = 0;

    /**
     * 检测是否处于匀速,过慢还是过快运动
     */
    private Handler mHandler = new Handler() {

        // Runs on the main thread. It turns pace messages into UI, sound and timer changes, and
        // handles the steps of the upload flow.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The pause label is changed only if the pace was in range before this message. For
            // example, the first LOW_PACE after an in-range stretch shows it.
            if (isNormalSpeed) {
                if (msg.what == STEP_STOP || msg.what == LOW_PACE
                        || msg.what == HEIGHT_PACE || msg.what == START_FAIL_TIMER) {
                    tv_pause.setVisibility(View.VISIBLE);
                } else {
                    tv_pause.setVisibility(View.GONE);
                }
            }
            switch (msg.what) {
                // Sent by upLoadRecipe once the cache file has been read; this builds and sends
                // the request.
                case MERGE_DATA:
                    Log.i("RecipeStartActivity", "MERGE_DATA:处方任务完成");
                    newUpLoadRecipe();
                    break;
                case UPLOAD_RECIPE://数据上传的结果
                    UploadRecipeResp recipeResp = (UploadRecipeResp) msg.obj;
                    LogUtils.pInfo("RecipeStartActivity", "UPLOAD_RECIPE:数据上传的结果===" + recipeResp);
                    // "0000" is the only code treated as success. Any other code, or a null
                    // response, goes to the cache path.
                    if (recipeResp != null && "0000".equals(recipeResp.getResultCode())) {
                        fail = false;
                        //清空存储文件
                        if (mFailRecipeNumList.size() == 0) {
                            // The cache file can be deleted only when no earlier upload from this
                            // page failed. Otherwise the user is asked to retry so the records
                            // kept in the cache file are sent too.
                            effectiveSteps = 0;//上传完成之后重置步数
                            TrainUtils.deleteAppRecipeCacheData();
                            tv_upload_success.setVisibility(View.VISIBLE);
                            tv_upload_success.setText("数据上传成功");
                            Boolean boolean_continuous = PreferenceHelper.get(RecipeStartActivity.this, "health_train", "recipe_setting_continuous", true);
                            if (!boolean_continuous) {
                                tv_confirm.setVisibility(View.VISIBLE);
                                tv_confirm.setText("确定");
                            }
                        } else {
                            tv_upload_state.setVisibility(View.GONE);
                            tv_upload_success.setVisibility(View.VISIBLE);
                            tv_upload_success.setText("数据上传失败，请重试");
                            tv_confirm.setText("重试");
                        }
                    } else {
                        uploadFailSaveLocation();
                    }
                    break;
                case NORMAL_PACE://匀速
                    Log.e("RecipeStartActivity", "NORMAL_PACE:达到要求步速，处方任务开始进行中");
                    //设置数据
                    tvRecipeName.setText("处方任务" + (mPosition + 1));
                    tvReady.setText("进行中...");
                    iv_statue.setImageResource(R.mipmap.icon_recipe_toing);
                    // Only a change into the in-range state plays the "keeping pace" sound. The
                    // return skips that, and the countdown, when the speed is 0 or outside the
                    // bounds.
                    if (!isNormalSpeed) {
                        if (competeSpeed <= 0 || competeSpeed < lPace || competeSpeed > hPace) {
                            return;
                        }
                        if (unNormalId != 0) {
                            mSoundPool.pause(unNormalId);
                        }
                        normalId = mSoundPool.play(soundMap.get(6), 0.5F, 0.5F, 1, 0, 1.0F);
                        normalTips = true;
                        fastTips = true;
                    }
                    failTips = true;
                    stopFirst = true;
                    isNormalSpeed = true;
                    tickCount = 0;
                    // Called on every in-range tick. countDown creates the timer on the first tick
                    // and starts it on the next one.
                    countDown();
                    break;
                case HEIGHT_PACE://过快
                    // Leaving the range stops the countdown, which keeps its remaining seconds,
                    // and arms the fail timer. The voice prompt plays once per stretch.
                    isNormalSpeed = false;
                    if (fastTips && (competeSpeed > hPace)) {
                        Log.e("RecipeStartActivity", "HEIGHT_PACE:不在要求步速范围,过快");
                        if (normalId != 0) {
                            mSoundPool.pause(normalId);
                        }
                        unNormalId = mSoundPool.play(soundMap.get(3), 0.5F, 0.5F, 1, 0, 1.0F);
                        fastTips = false;
                        normalTips = true;
                    }
                    stopTimer();
                    // The first out-of-range message only creates the fail timer. A later one
                    // starts the two-minute timer.
                    startFailTimer();
                    break;
                case LOW_PACE://过慢
                    isNormalSpeed = false;
                    if (normalTips && (lPace > competeSpeed)) {
                        Log.e("RecipeStartActivity", "LOW_PACE:不在要求步速范围,过慢");
                        if (normalId != 0) {
                            mSoundPool.pause(normalId);
                        }
                        unNormalId = mSoundPool.play(soundMap.get(2), 0.5F, 0.5F, 1, 0, 1.0F);
                        normalTips = false;
                        fastTips = true;
                    }
                    stopTimer();
                    startFailTimer();
                    break;
                case STEP_STOP://暂停
                    Log.e("RecipeStartActivity", "STEP_STOP:暂停");
                    // A stop clears the displayed speed and the window, so the warm-up starts
                    // again. Because of the clear, the next reading is not measured against totals
                    // from before the stop.
                    competeSpeed = 0;
                    tvRecipeName.setText("处方任务" + (mPosition + 1));
                    tvPace.setTextColor(Color.RED);
                    tvPace.setText("0");
                    step15.clear();
                    stopTimer();
                    startFailTimer();
                    break;
                case RECIPE_FAIL://处方完成失败
                    Log.e("RecipeStartActivity", "RECIPE_FAIL:处方任务完成失败");
                    // fail switches tvBegin into restart mode (see onClick). Steps gathered so far
                    // are discarded, and the task's required pace is shown in the pace field.
                    fail = true;
                    effectiveSteps = 0;
                    tv_pre_require.setVisibility(View.GONE);  //隐藏处方预知
                    tvRecipeFail.setVisibility(View.VISIBLE);
                    tvNowPace.setText("要求步速");
                    tvPace.setText(mCfRule);
                    llRecipeRule.setVisibility(View.GONE);
                    tvRecipeName.setText("处方任务" + (mPosition + 1));
                    tvReady.setText("失败");
                    tvBegin.setText("重新\n开始");
                    iv_statue.setImageResource(R.mipmap.icon_recipe_fail);
                    tvBegin.setVisibility(View.VISIBLE);  //展示重新开始的按钮
                    LogUtils.pInfo(RecipeStartActivity.class.getSimpleName(), "处方任务失败：userId = " + LoginInfoSp.getInstance(mContext).getUserId()
                            + "     recipeNum = " + (mPosition + 1));
                    if (failTips) {
                        failTips = false;
                        mFailId = mSoundPool.play(soundMap.get(4), 0.5F, 0.5F, 1, 0, 1.0F);
                    }
                    break;
                case START_FAIL_TIMER://当前步速为0，开始计时
                    // Only the warm-up branch of the tick task sends this, when no steps have been
                    // counted yet.
                    isNormalSpeed = false;
                    Log.e("RecipeStartActivity", "START_FAIL_TIMER:开始处方失败倒计时");
                    stopTimer();
                    startFailTimer();
                    break;
                // The reading is green inside the inclusive lPace–hPace range and red outside it.
                // The speed itself comes from the tick thread.
                case UPDATE_PACE:
                    //显示当前步速颜色
                    if (competeSpeed <= hPace && lPace <= competeSpeed) {
                        Log.i("RecipeStartActivity", "UPDATE_PACE:处于要求步数范围内");
                        tvPace.setTextColor(Color.GREEN);
                    } else {
                        Log.i("RecipeStartActivity", "UPDATE_PACE:没有处于要求步数范围内");
                        tvPace.setTextColor(Color.RED);
                    }
                    tvPace.setText("" + competeSpeed);
                    break;
            }
        }
    };
    /**
     * Ticks in the current warm-up, or since the last in-range tick. Above 4 with no steps,
     * START_FAIL_TIMER is sent.
     */
    private int tickCount = 0;
    /**
     * True between RECIPE_FAIL and a later successful upload or restart. onClick reads it to
     * decide what the restart label means.
     */
    private boolean fail = false;
}
