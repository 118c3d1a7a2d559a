/*
 * Runs as a sticky foreground service that samples the hardware cumulative step counter and turns
 * each rise in its value into steps spread over hours. Each start registers the sensor, draws a
 * progress-ring notification and takes a wake lock. Each reading is compared with the count and
 * time cached per user in preferences, and the difference goes to StepDistributionUtil. The
 * listener is then usually dropped until a five-minute countdown re-registers it. isUploadRefresh
 * decides whether a reading also asks for an upload. Bound clients can keep the sensor registered
 * through IStepNumCallBack.
 */
package com.lorrero.dascom.module_health.temp4step.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NotificationHelper;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.SystemUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.temp4step.utils.NetUtil;
import com.lorrero.dascom.module_health.temp4step.utils.StepDistributionUtil;
import com.lorrero.dascom.module_health.utils.StepUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * 功能描述  计步监听服务
 **/
public class StepService extends Service implements SensorEventListener {

    private static final String TAG = "step: " + "StepService" + " ";

    private static final Logger mlog = Logger.getLogger(StepService.class);

    private SensorManager mSensorManager; // 传感器系统管理
    private Sensor mDetectorSensor; // 传感器
    public Context mContext;
    private PowerManager.WakeLock wakeLock;

    private static long start, end = 0;//计算步伐时间的起始值与结束值
    private static long STEP_CONT_TIME = 6000;
    private static long STEP_SPACE_TIME = 3000;
    private static int mRemainStep = 0;//剩余步伐
    private static long stepConTimeSum = 0;//连续步伐累计时间
    private static int timeLimitMin = 200;
    /**
     * A value of 1 means the next reading was asked for by a start command or a
     * "register_step_sensor" broadcast: it sends "sp_to_sqlite_upload" and is passed to doStep2.
     * The countdown sets it to 0 for routine samples.
     */
    private int isUploadRefresh;
    /**
     * Makes the wrong-step-type error get logged once per service instance rather than on every
     * sensor event.
     */
    private boolean isPrintLog;

    /**
     * 计时器服务
     */
    private CountDownTimer downStepTimer;
    /**
     * Sets the countdown between sensor samples: 5*60*1000 = 300000 ms in total, with a tick every
     * 30000 ms. That gives ten ticks, which only log, before onFinish re-registers the sensor.
     */
    private long totalTime = 5*60*1000;

    private long singleTime = 30*1000;
    private SensorEventListener stepListener = this;

    private DBManager dbManager;

    private float mYOffset;
    private float mLastValues;
    private float mLastDiff;
    private int mLastDirections;
    private float[] mScale = new float[2];
    private float[] mLastExtremes = new float[2];
    private int mLastMatch = -1;
    private int mPreValue;

    /**
     * Hold what the notification last showed, so updateNotification can skip rebuilding when
     * neither the count nor the percentage changed.
     */
    private int mTodayStepNum = 0;
    private int mTodayProgress = 0;

    public StepService() {
    }

    @Override
    public void onAccuracyChanged(Sensor paramSensor, int paramInt) {

    }

    /**
     * 连接意图的Binder类。
     */
    public class StepBinder extends Binder {
        /**
         * Bound clients use the returned instance to call setRecipeStepCallBack,
         * updateNotification or cancelNotification directly.
         */
        public StepService getService() {
            return StepService.this;
        }
    }

    private final IBinder mBinder = new StepBinder();

    /**
     * A walking prescription in progress (RecipeStartActivity) hears of each increase of steps.
     */
    public interface IStepNumCallBack {
        void onUpdateView(int moreStep);

        void stepDistribute(String dateString, String weekday, int steps, int preSteps, int addSteps, DBManager mDbManager);
    }

    /**
     * Receives each positive counter difference from onSensorChanged, before that difference is
     * distributed.
     */
    private IStepNumCallBack mRecipeStepCallBack;
    private boolean mRecipeListening;

    /**
     * While listening is set the sensor stays registered, so every change of the step counter
     * reaches the callback; clearing it returns to sampling.
     */
    public void setRecipeStepCallBack(IStepNumCallBack callBack, boolean listening) {
        mRecipeStepCallBack = callBack;
        // A null callback always clears listening, so the sensor cannot be kept registered with no
        // one to hear it.
        mRecipeListening = listening && callBack != null;
        if (mRecipeListening) {
            // Clearing listening does not unregister here; the next reading in onSensorChanged
            // drops the listener because the flag is then false.
            StepUtil.getInstance().registerStepSensor(stepListener);
        }
    }

    @Override
    public IBinder onBind(Intent paramIntent) {
        return mBinder;
    }

    /**
     * The body runs only once until isFirstFlag is reset by logout, onCreate or onDestroy. It
     * starts the sampling countdown and broadcasts "action_step_distribute_keep".
     */
    private void send() {
        if (isFirstFlag) {
            isFirstFlag = false;
            startStepDownTime();
            //开始记步
            sendBroadcast(new Intent("action_step_distribute_keep"));
        }
    }

    /**
     * 注册广播
     */
    private void registerBroadcastReceiver() {
        // Logout clears the notification, "register_step_sensor" asks for an uploading sample at
        // once, and "start_step_refresh" calls send. The receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.lorrero.application.logout");
        filter.addAction("register_step_sensor");
        filter.addAction("start_step_refresh");
        mContext.registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * Shared by the step notification and the NotificationHelper one, so whichever is posted last
     * replaces the other as the foreground notification.
     */
    private final int id_2 = 1234;

    public boolean isFirstFlag = true;//首次开启计步服务

    private NotificationManager notificationManager = null;
    private RemoteViews mRemoteViews = null;

    private Notification.Builder mNotifBuilder = null;

    @Override
    public void onCreate() {
        super.onCreate();
        isFirstFlag = true;
        mContext = this;
        dbManager = DBManager.getInstance(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        registerBroadcastReceiver();
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (context == null || intent == null) {
                return;
            }
            String actionStr = intent.getAction();
            if ("action.lorrero.application.logout".equals(actionStr)) {
                //退出app，关闭计步
                cancelNotification();
                // Resetting the flag lets the next "start_step_refresh" after a new login start
                // the countdown again.
                isFirstFlag = true;
            }else if ("register_step_sensor".equals(actionStr)){
                isUploadRefresh=1;//上传
                StepUtil.getInstance().registerStepSensor(stepListener);
            }else if ("start_step_refresh".equals(actionStr)){
                send();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int i, int j) {
        mlog.info(TAG + "StepService onStartCommand()..");
        initialize();
        initForNotification();
        showNotification2(intent);
        // Runs after the step notification, so when it posts, its notification replaces the step
        // one under the same id.
        showNotification3(mContext);
        acquireWakeLock();
        saveRunningTime();
        return START_STICKY;
    }
    private float mDefaultWidth = 2.0f;
    private float mReachedWidth = 2.0f;
    private int mReachedColor;
    private int mDefaultColor;
    private int mTextColor;
    private float mTextSize = 11.0f;
    private Paint mPaint, mTextPaint;
    private Canvas mCanvas;
    private RectF mArcOval;
    private Rect mTextRect;
    private Bitmap mProgressBarBitmap;
    private int mViewWidth = 40;
    /**
     * Sizes are converted from dp and sp on every call, but the paints, rectangles, bitmap and
     * canvas are created only once. The canvas draws into mProgressBarBitmap, which the
     * notification shows. Example: at density 3, mViewWidth is 120 px and the stroke is 6 px.
     */
    private void initForNotification() {
        mDefaultColor = Color.parseColor("#999999");
        mDefaultWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics());
        mReachedColor = Color.parseColor("#6CFF54");
        mReachedWidth = mDefaultWidth;

        mTextColor = Color.parseColor("#A9A9A9");
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, getResources().getDisplayMetrics());
        mViewWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, getResources().getDisplayMetrics());

        if (null == mPaint){
            mPaint = new Paint();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setAntiAlias(true);
            mPaint.setDither(true);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        if (null == mTextPaint){
            mTextPaint = new Paint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setColor(mTextColor);
            mTextPaint.setTextSize(mTextSize);
        }
        if (null == mArcOval){
            mArcOval = new RectF();
        }
        if (null == mTextRect){
            mTextRect = new Rect();
        }

        if (null == mProgressBarBitmap){
            mProgressBarBitmap = Bitmap.createBitmap(mViewWidth, mViewWidth, Bitmap.Config.ARGB_8888);
        }

        if (null == mCanvas){
            mCanvas = new Canvas(mProgressBarBitmap);
        }
    }

    /**
     * The "todayStepNum" extra only ever raises mTodayStepNum. A lower value, a missing or empty
     * extra, or a non-number keeps the current count, and the notification is rebuilt with it.
     */
    private void showNotification2(Intent intent) {
        String todayStepNum = "";
        if (null != intent){
            todayStepNum = intent.getStringExtra("todayStepNum");
            try{
                if (!TextUtils.isEmpty(todayStepNum)){
                    int todayStepInt = Integer.valueOf(todayStepNum);
                    if (todayStepInt > mTodayStepNum){
                        mTodayStepNum = todayStepInt;
                    }
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
        showNotification2(mTodayStepNum+"");
    }

    private void showNotification3(Context context) {
        // Posts the generic "running in background" foreground notification only on Android O and
        // later, only when Utils.isAppStep() is false and the app is not in the background.
        if (!Utils.isAppStep() && !SystemUtil.isAPPisBackground(getBaseContext(), getBaseContext().getPackageName())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper notificationHelper = new NotificationHelper(context);
                Notification.Builder builder = notificationHelper.getNotification1(
                        getResources().getString(R.string.app_name), "正在后台运行");
                notificationHelper.notify(id_2, builder);
                startForeground(id_2,builder.build());
                Log.i(TAG, "运行ing");
            }
        }
    }

    /**
     * Declared as a Thread but never started. It is posted to mTimerHandler as a Runnable, so run
     * executes on the handler's looper and reposts itself, writing the current time under
     * "step_runtime"/"stepRuntime" every 60 seconds.
     */
    private Thread mRunningTimeThread = new Thread(){
        @Override
        public void run() {
            super.run();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String nowTime = sdf.format(new Date(System.currentTimeMillis()));
            PreferenceHelper.put(StepService.this.mContext, "step_runtime", "stepRuntime", nowTime);
            mTimerHandler.postDelayed(this, 60*1000);
        }
    };

    private Handler mTimerHandler;
    /**
     * The null check schedules the loop only once per service instance; the first write comes 3
     * seconds after the first start command. onDestroy removes the callback and clears the
     * handler.
     */
    private void saveRunningTime(){
        if (null == mTimerHandler){
            mTimerHandler = new Handler();
            mTimerHandler.postDelayed(mRunningTimeThread, 3000);
        }
    }

    private void keepAlive() {
        if (Build.VERSION.SDK_INT >= 21) {
            //这个JobScheduler也是API 21新加入的
            JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Job id 1 targets KeepAliveService every five minutes, is kept across reboots and
            // needs no network; scheduling the same id again replaces the earlier job.
            JobInfo info = new JobInfo.Builder(1, new ComponentName(getPackageName(), KeepAliveService.class.getName()))
                    .setPeriodic(5*60*1000)
                    .setPersisted(true)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                    .build();

            jobScheduler.schedule(info);
        }
    }

    /**
     * Marks the coming reading as one that uploads, then registers the listener so the step
     * counter delivers a fresh value.
     */
    private void initialize() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        isUploadRefresh=1;//上传
        StepUtil.getInstance().registerStepSensor(stepListener);
    }

    /**
     * A single partial wake lock is kept in the field and acquired only if not already held, so
     * the one released in onDestroy is the only one.
     */
    private void acquireWakeLock() {
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        if (wakeLock == null) {
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    /**
     * Maps the count to a percentage of a 10000-step goal by integer division, capped at 100; an
     * empty string gives 0, and the string must hold digits for parseInt. Example: "2543" gives
     * 2543*100/10000 = 25; "12000" gives 120, clamped to 100.
     */
    private int getTodayProgress(String todayStepNum) {
        int todayProgress = 0;
        if (!TextUtils.isEmpty(todayStepNum)) {
            int stepNumInt = Integer.parseInt(todayStepNum);
            todayProgress = stepNumInt * 100 / 10000;
            if (todayProgress > 100) {
                todayProgress = 100;
            }
        }
        return todayProgress;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        int stepType = Utils.stepType();
        // Readings are processed only when Utils.stepType() returns 200; any other type skips all
        // counting and only logs.
        if (stepType == 200) {
            Sensor sensor = sensorEvent.sensor;
            if (sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                // Locking on the class object serializes the read-modify-write of the cached count
                // in preferences. The step counter reports a float total since boot, truncated to
                // int.
                synchronized (StepService.class) {
                    //最新计步传感器返回值
                    int stepNum = (int) sensorEvent.values[0];
                    Log.e("当前计步传感器返回值倒计时时间  ", "onSensorChanged:" + stepNum);
                    LogUtils.pInfo(StepService.class, "计步传感器返回值 onSensorChanged:" + stepNum);
                        //获取年月日时《当前》
                        String yyyyMMddHHCurrent = DateUtil.getDateStr("yyyyMMddHH", System.currentTimeMillis());

                        //取最后一次步数，及最后一次时间
                        int stepCacheNum = PreferenceHelper.get(mContext, "local_step_cache_data", userId + "&", -1).intValue();
                        // The cache under "local_step_cache_data" is per user. Key userId+"&"
                        // holds the last counter value, -1 if none, and userId+"#" the time it was
                        // read, defaulting to "1970-01-01 00:00:00". Both times are reduced to
                        // yyyyMMddHH hour strings for distribution.
                        String stepCacheTime = PreferenceHelper.get(mContext, "local_step_cache_data", userId + "#", "1970-01-01 00:00:00");
                        long stepCacheTimeMillis = DateUtil.parseDateStr2Millis("yyyy-MM-dd HH:mm:ss", stepCacheTime);
                        String stepCacheYyyyMMddHHTime = DateUtil.getDateStr("yyyyMMddHH", stepCacheTimeMillis);

                        // Every outcome ends by overwriting the cache with the new count and time.
                        // No cache asks for an upload; a lower or zero counter distributes
                        // nothing; an equal counter asks for an upload; a higher counter
                        // distributes the difference.
                        if (stepCacheNum != -1) {
                            int stepCounter = stepNum - stepCacheNum;
                            // The counter restarts from zero after a reboot, so a value below the
                            // cache cannot be differenced. The steps since boot are not credited
                            // and the new value becomes the baseline. Example: cache 8000 and
                            // reading 150 give no steps, and the cache becomes 150.
                            if (stepNum < stepCacheNum || stepNum == 0) {//关机
                                LogUtils.pInfo(StepService.class, "========判定开机关机一次========");
                            } else {
                                if (stepNum == stepCacheNum) {
                                    LogUtils.pInfo(StepService.class, "没走步数不增加");
                                    // The upload request is sent only for readings taken while
                                    // isUploadRefresh is 1.
                                    if (isUploadRefresh == 1){
                                        sendBroadcast(new Intent("sp_to_sqlite_upload"));
                                    }
                                } else {

                                    // When the cached time is still the default, the difference is
                                    // not credited; only the baseline and time are stored.
                                    LogUtils.pInfo(StepService.class, "获得待分配的总步数 stepNum = " + stepCounter);
                                    //更新缓存，正常记步
                                    if (!stepCacheTime.equals("1970-01-01 00:00:00")) {
                                        // The difference goes to a listening prescription and to
                                        // doStep2, which receives the cached hour and the current
                                        // hour to spread it over. Example: cache 1200 and reading
                                        // 1350 give 150 steps.
                                        if (stepCounter > 0) {
                                            if (mRecipeStepCallBack != null) {
                                                mRecipeStepCallBack.onUpdateView(stepCounter);
                                            }
                                            StepDistributionUtil.doStep2(mContext, stepCacheYyyyMMddHHTime, yyyyMMddHHCurrent, stepCounter, true, isUploadRefresh);
                                        }
                                    } else {
                                        //清除缓存重新安装
                                        LogUtils.pInfo(StepService.class, "第一次获取数据（清除缓存/第一次安装）");
                                    }
                                }
                            }

                        } else {
                            //对应清除缓存导致数据不一致；第一次安装
                            if (isUploadRefresh == 1){
                                // Without a cached count, as on first install or after cleared
                                // data, the reading only becomes the baseline, plus an upload
                                // request when uploading.
                                sendBroadcast(new Intent("sp_to_sqlite_upload"));
                            }

                        }
                        //更新缓存：更新最后一次步数，更新最后一次时间
                        PreferenceHelper.put(mContext, "local_step_cache_data", userId + "&", stepNum);
                        // Written in the same yyyy-MM-dd HH:mm:ss form that the next reading
                        // parses back.
                        String stepCacheDate = DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                        PreferenceHelper.put(mContext, "local_step_cache_data", userId + "#", stepCacheDate);


                    // Unless a prescription listens, the listener is dropped after each read: the service
                    // takes one sample, then waits for the countdown to re-register.
                    if (!mRecipeListening) {
                        StepUtil.getInstance().unRegisterStepDector(stepListener);
                    }

                    //释放并开启计步倒计时
                    if (downStepTimer != null){
                        // startStepDownTime creates a timer only when the field is null, so it
                        // must be cancelled and nulled first. The countdown thus restarts at five
                        // minutes after every reading.
                        downStepTimer.cancel();
                        downStepTimer = null;
                    }
                    startStepDownTime();
                }
            }
        }else {
            if (!isPrintLog){
                isPrintLog = true;
                mlog.error(TAG + "stepType: " + stepType);
            }
        }

    }

    /**
     * Builds the custom notification from scratch with the step text, the ring bitmap, and a
     * content intent broadcasting to StepNotificationReceiver. On O and later it adds a
     * low-importance channel. It then posts under id_2 and goes foreground; any exception is only
     * printed.
     */
    private void showNotification2(String stepText) {
        try {
            mRemoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification);
            mRemoteViews.setTextViewText(R.id.tv_today_step_number, stepText);
            int todayProgress = getTodayProgress(stepText);
            updateProgressBitmap(stepText, todayProgress);
            if (null != mProgressBarBitmap){
                mRemoteViews.setImageViewBitmap(R.id.iv_progress_bar, mProgressBarBitmap);
            }

            Intent mIntent2 = new Intent(this, StepNotificationReceiver.class);

            // Android 12 and later require a PendingIntent to declare mutability;
            // FLAG_UPDATE_CURRENT refreshes an existing matching intent.
            PendingIntent mPIntent2 = PendingIntent.getBroadcast(this, 0, mIntent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //创建通知渠道
                NotificationChannel mChannel = new NotificationChannel("lorrero_app_step", "万步健康app计步", NotificationManager.IMPORTANCE_LOW);
                // Creating a channel id that already exists does not change its importance, so
                // repeating this on every start is harmless.
                notificationManager.createNotificationChannel(mChannel);
            }
            mNotifBuilder = new Notification.Builder( getBaseContext());
            mNotifBuilder.setContentIntent(mPIntent2)
                    .setSmallIcon(R.drawable.icon_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setContent(mRemoteViews);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //设置Notification channelId
                mNotifBuilder.setChannelId("lorrero_app_step");
            }
            Notification notification = mNotifBuilder.build();

            notificationManager.notify(id_2, notification);
            startForeground(id_2, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelNotification() {
        // Drops foreground status together with its notification, deletes the step channel on O
        // and later, and cancels id_2.
        stopForeground(true);
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.deleteNotificationChannel("lorrero_app_step");
            }
            notificationManager.cancel(id_2);
        }
    }

    public void updateNotification(String todayStepNum){
        // Runs only for a non-empty string while Utils.isAppStep() is true, and posts only after
        // showNotification2 has built the views and builder. A non-number leaves stepNumInt at 0.
        if (!TextUtils.isEmpty(todayStepNum) && Utils.isAppStep()){
            int stepNumInt = 0;
            try{
                stepNumInt = Integer.valueOf(todayStepNum);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            int todayProgress = getTodayProgress(todayStepNum);
            if (null != mRemoteViews && null != mNotifBuilder){
                if (null != notificationManager){
                    if (stepNumInt != mTodayStepNum){
                        mRemoteViews.setTextViewText(R.id.tv_today_step_number, todayStepNum);
                    }
                    if (todayProgress != mTodayProgress){
                        updateProgressBitmap(todayStepNum, todayProgress);
                        if (null != mProgressBarBitmap){
                            mRemoteViews.setImageViewBitmap(R.id.iv_progress_bar, mProgressBarBitmap);
                        }
                    }

                    // Reposts only when the count or percentage differs from the cached values;
                    // the cached values below are updated even when nothing could be posted.
                    if (stepNumInt != mTodayStepNum || todayProgress != mTodayProgress){
                        mNotifBuilder.setOngoing(true);
                        mNotifBuilder.setContent(mRemoteViews);
                        Notification notification = mNotifBuilder.build();
                        try{
                            notificationManager.notify(id_2, notification);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (stepNumInt != mTodayStepNum){
                mTodayStepNum = stepNumInt;
            }

            if (todayProgress != mTodayProgress){
                mTodayProgress = todayProgress;
            }
        }
    }

    /**
     * Clears the whole bitmap, draws a full grey circle, then an arc in the reached colour from
     * 270 degrees (the top), sweeping clockwise todayProgress*3.6 degrees. It ends with the
     * percentage text. Example: 25 gives a 90-degree arc from top to right.
     */
    private void updateProgressBitmap(String todayStepNum, int todayProgress){
        if (null != mCanvas && null != mPaint && null != mArcOval){
            if (!TextUtils.isEmpty(todayStepNum)) {
                // mViewWidth / 2 is integer division. The radius subtracts the stroke width so the
                // stroke stays inside the bitmap. Example: 120 px width and 6 px stroke give
                // centre 60 and radius 54.
                float mNewRadius = mViewWidth / 2;
                // 绘制默认的圆环
                float mCircleRadius = mNewRadius - mDefaultWidth;
                mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                mPaint.setStrokeWidth(mDefaultWidth);
                mPaint.setColor(mDefaultColor);
                mCanvas.drawCircle(mNewRadius, mNewRadius, mCircleRadius, mPaint);
                // 绘制进度圆环
                mPaint.setColor(mReachedColor); // 设置进度的颜色
                mArcOval.left = mNewRadius - mCircleRadius;
                mArcOval.top = mNewRadius - mCircleRadius;
                mArcOval.right = mNewRadius + mCircleRadius;
                mArcOval.bottom = mNewRadius + mCircleRadius;
                mCanvas.drawArc(mArcOval, 270, todayProgress * 360f / 100f, false, mPaint);
                //绘制进度文字
                String ratioStr = todayProgress + "%";
                mTextPaint.getTextBounds(ratioStr, 0, ratioStr.length(), mTextRect);
                // The text is shifted left by half its measured width plus 5 px, and its baseline
                // sits at 7/6 of the radius, below the centre. Example: centre 60 gives baseline
                // 70.
                mCanvas.drawText(ratioStr, mNewRadius - mTextRect.width() / 2 - 5, (int) ((mNewRadius) * 7.0f / 6), mTextPaint);
            }
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.e(TAG, "onTaskRemoved ++++");
    }

    @Override
    public void onLowMemory() {
        mlog.debug(TAG + "onLowMemory()...");
        // Restarts through startMySelf when the running-service check reports it stopped;
        // onTrimMemory does the same.
        if (!NetUtil.isServiceRunning(BaseApplication.getIns().getApplicationContext(), StepService.class.getName())) {
            //判断service是否在运行
            startMySelf();
        }
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        mlog.debug(TAG + "onTrimMemory() level = " + level);
        if (!NetUtil.isServiceRunning(BaseApplication.getIns().getApplicationContext(), StepService.class.getName())) {
            //判断service是否在运行
            startMySelf();
        }
        super.onTrimMemory(level);
    }

    @Override
    public void onDestroy() {
        try {

            // Teardown first cancels the countdown, stops the runtime loop and unregisters the
            // receiver.
            if (downStepTimer != null){
                downStepTimer.cancel();
                downStepTimer = null;
            }
            if (mTimerHandler != null){
                mTimerHandler.removeCallbacks(mRunningTimeThread);
                mTimerHandler = null;
            }
           this.unregisterReceiver(mBroadcastReceiver);


            isFirstFlag=true;
        int chuanSystemPermit = LoginInfoSp.getInstance(mContext).getSystemPermit();
        int pedStatus = LoginInfoSp.getInstance(mContext).getPedStatus();
        int pedFlag = LoginInfoSp.getInstance(mContext).getPedFlag();

        boolean nowPedStatusGPS=false;

            // The service tries to keep running only when system permit is 1, ped status is 1 and
            // ped flag is 2. Otherwise it releases the wake lock, unregisters the sensor, stops
            // uploads and removes the notification. Exceptions are logged rather than thrown.
            nowPedStatusGPS = (chuanSystemPermit == 1) && (pedStatus == 1) && (pedFlag == 2);
            if (!nowPedStatusGPS){
                if (!(null == wakeLock) ) {
                    wakeLock.release();
                    wakeLock = null;
                }
                StepUtil.getInstance().unRegisterStepDector(stepListener);
                isUploadRefresh =0;
                if (notificationManager != null){
                    notificationManager.cancel(id_2);
                }
            }else {

                if (!NetUtil.isServiceRunning(BaseApplication.getIns().getApplicationContext(), StepService.class.getName())) {
                    //判断service是否在运行
                    mlog.debug(TAG + "onDestroy() isServiceRunning false");
                    startMySelf();
                }

                super.onDestroy();
            }
        } catch (Exception e) {
            mlog.error(TAG + "onDestroy() ", e);
        }
    }

    /**
     * Uses startForegroundService only on O and later while the app is in the foreground; from the
     * background it falls back to startService.
     */
    private void startMySelf() {
        Intent intent = new Intent(this, StepService.class);
        boolean appbg = SystemUtil.isAPPisBackground(mContext, mContext.getPackageName());
        if (!appbg) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
                Log.i(TAG, "startForegroundService");
            } else {
                startService(intent);
            }
        } else {
            startService(intent);
        }
    }

    private void startStepDownTime() {
        // Does nothing while a timer exists, so a caller wanting a fresh five minutes must cancel
        // and null it first, as onSensorChanged does.
        if (downStepTimer == null) {
            downStepTimer = new CountDownTimer(totalTime, singleTime) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.e("当前计步传感器返回值倒计时时间  ", (millisUntilFinished/1000)+"");

                }
                @Override
                public void onFinish() {
                    Log.e("当前计步传感器返回值倒计时时间  ", "完成");
                    // The reading this triggers is a routine sample that does not upload, and that
                    // reading restarts the countdown.
                    isUploadRefresh=0;//不上传
                    StepUtil.getInstance().registerStepSensor(stepListener);

                    // Nulling the field lets the next startStepDownTime create a new timer.
                    if (downStepTimer != null){
                        downStepTimer.cancel();
                        downStepTimer = null;
                    }
                }
            }.start();
        }
    }
}
