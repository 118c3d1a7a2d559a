/*
 * Runs as a sticky foreground service that counts steps and writes them to StepDB per user, day
 * and hour. onCreate zeroes the pending-distribution count and schedules a keep-alive job.
 * onStartCommand then reads the enable flag and the two window bounds, registers the step counter
 * or, failing that, the accelerometer, posts the notification, takes a partial wake lock and
 * starts a once-a-minute heartbeat. Sensor events reach onSensorChanged, which turns counter
 * deltas or accelerometer peaks into updateStepData calls and notifies a bound client's callback.
 * Two SharedPreferences files carry state across restarts: STEP_NUM holds the last counter reading
 * and the pending steps, and TIMER_TASK holds the last heartbeat time used for steps taken while
 * stopped.
 */
package com.lorrero.dascom.home.step.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.lorrero.dascom.R;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.fragment.SportFragment;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.database.StepDB;
import com.lorrero.dascom.home.step.model.UserPedInfo;
import com.lorrero.dascom.home.step.utils.NetUtil;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.HomeUtil;
import com.lorrero.dascom.util.ToolUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StepService extends Service implements SensorEventListener {

    private static final String TAG = "step: " + StepService.class.getSimpleName();
    /**
     * The same ID is used to post the notification, to promote the service with startForeground
     * and to cancel it in onDestroy, so all three refer to one notification.
     */
    private final int id = 1234;
    public Context context;
    /**
     * While true, the next step-counter event is taken as the baseline instead of as new steps;
     * onStartCommand and onDestroy both set it back to true.
     */
    public boolean isFirstFlag = true;
    public static boolean isUpload = true;
    /**
     * Never started as a thread: it is posted to mTimerHandler as a Runnable, so run executes on
     * the main thread, where onStartCommand creates that handler.
     */
    Thread mRunningTimeThread;
    // 获取计数传感器 STEP_COUNTER 的值
    private int mPreValue;
    /**
     * At most one client callback is kept; setting a new one replaces the old, and every call site
     * checks for null first.
     */
    private IStepNumCallBack mCallBack;
    private SensorManager mSensorManager;
    private Sensor mDetectorSensor;
    private NotificationManager notificationManager = null;
    private StepDB mStepDB;
    /**
     * This is the same array object as SportFragment.mZhaomuInfo, so writes in initZhaomuInfo are
     * seen there too; slots 0–2 hold the morning begin, end and step count, and slots 3–5 the
     * evening ones.
     */
    private int[] mZhaomuInfo = SportFragment.mZhaomuInfo;

    /**
     * STEP_NUM file: LAST_STEP_NUM is the last nonzero counter reading, and WAITFOR_DISTRIBUTION
     * is the step count found at start-up after a gap.
     */
    private SharedPreferences mSaveStepNumSP;
    private SharedPreferences.Editor mSaveStepNumEdite;
    /**
     * TIMER_TASK file; its editor is created in initialize and used by the heartbeat, which is why
     * the heartbeat may only be started after initialize has run.
     */
    private SharedPreferences mSaveTimeSP;
    private SharedPreferences.Editor mSaveTimeEdite;
    private String modle;// 手机型号
    /**
     * Accelerometer state: the previous averaged sample, its direction, the last trough (index 0)
     * and peak (index 1), the last swing size, and the type of the last accepted extreme, where -1
     * means none.
     */
    private float mLastValues = 0;
    private float mScale[] = new float[2];
    private float mYOffset;
    private float mLastDiff = 0;
    private int mLastMatch = -1;
    private Sensor mAcceleSensor;
    private int mLastDirections = 0;
    private float[] mLastExtremes = new float[2];
    private PowerManager.WakeLock wakeLock;//锁屏唤醒
    private Handler mTimerHandler;
    private Handler mXiaoMiHandler;
    private final IBinder mBinder = new StepBinder();
    /**
     * Static, so every instance shares them: start is when the last accelerometer step was
     * accepted or the accelerometer was set up, and end is the time of the current step.
     */
    private static long start, end = 0;
    /**
     * Once the summed intervals of an unbroken run reach 6000 ms, mRemainStep is reset on each
     * further step.
     */
    private static long STEP_CONT_TIME = 6 * 1000;
    private static long STEP_SPACE_TIME = 3000;// 当间隔大于此时间时，计步归零
    /**
     * Steps in the current accelerometer run; it only decides which branch runs and is never
     * saved.
     */
    private static int mRemainStep = 0;
    private static long stepConTimeSum = 0;
    private static int timeLimitMin = 200;// 两步之间的最小间隔，小于此时间不计步

    /**
     * Called by a bound client that obtained this instance through StepBinder.getService.
     */
    public void setStepNumCallBack(IStepNumCallBack callBack) {
        mCallBack = callBack;
    }

    public StepService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("yanwei", "onCreate()..");
        context = this;
        // commit writes synchronously, so the pending count is zero on disk before onStartCommand
        // registers any sensor.
        mSaveStepNumSP = context.getSharedPreferences("STEP_NUM", MODE_PRIVATE);
        mSaveStepNumEdite = mSaveStepNumSP.edit();
        mSaveStepNumEdite.putInt("WAITFOR_DISTRIBUTION", 0);
        mSaveStepNumEdite.commit();
        // Scheduled on every creation; a job with the same ID replaces the one scheduled before.
        keepAlive();
    }  // onCreate

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogHelper.d("yanwei", "onStartCommand()..");
        // Forces a new baseline, because a mPreValue left over from before cannot be trusted.
        isFirstFlag = true;
        // Must run before saveRunningTime, whose runnable writes through the mSaveTimeEdite
        // created here.
        initialize();
        showNotification2();
        acquireWakeLock();
        saveRunningTime();
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // not read here, so a null intent on such a restart does no harm.
        return START_STICKY;
    }

    private void saveRunningTime() {
        // Only the first call posts the heartbeat, so repeated starts do not stack timers;
        // onDestroy nulls the handler so the next start posts it again. The first write comes
        // after 3 s, then one every 60 s.
        if (mTimerHandler == null) {
            mTimerHandler = new Handler();
            mTimerHandler.postDelayed(mRunningTimeThread, 3 * 1000);
        }
    }

    {
        // 每分钟记录一次服务存活时间
        mRunningTimeThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // This pattern must match the one onSensorChanged uses to parse LAST_SURVIVAL_TIME
                // back.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                String str = formatter.format(curDate);
                Log.e("yanwei", "Thread = " + str);
                mSaveTimeEdite.putString("LAST_SURVIVAL_TIME", str);
                mSaveTimeEdite.commit();
                // The runnable reposts itself, keeping the one-minute cadence until onDestroy
                // removes it.
                mTimerHandler.postDelayed(this, 60 * 1000);
            }
        };
    }

    private void keepAlive() {
        // JobScheduler exists from API 21 on; older devices get no keep-alive job.
        if (Build.VERSION.SDK_INT >= 21) {
            JobScheduler mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            LogHelper.e(TAG, "Name = " + KeepAliveService.class.getName());
            JobInfo.Builder mJobBuilder = new JobInfo.Builder(1, new ComponentName(getPackageName(), KeepAliveService.class.getName()));
            // The platform enforces its own minimum period for periodic jobs, and that minimum
            // applies if 5000 ms is below it.
            JobInfo jobInfo = mJobBuilder
                    .setPeriodic(5 * 1000).setPersisted(true)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE).build();
            // schedule returns RESULT_SUCCESS or RESULT_FAILURE, and the result is only logged.
            int result = mJobScheduler.schedule(jobInfo);
            LogHelper.e(TAG, "jobScheduler = " + result);
        }
    }

    private void initialize() {
        mSaveTimeSP = getSharedPreferences("TIMER_TASK", MODE_PRIVATE);
        mSaveTimeEdite = mSaveTimeSP.edit();
        int status = UserUtils.getUserStatus();
        int pedflag = UserUtils.getUserPedflag();
        int whitelist = PreferenceHelper.get(context, "userPre.pre", "whitelist", 0);
        // Counting is enabled only when all three values match: whitelist 1, status 1 and pedflag
        // 2. For example, pedflag 0 leaves useped false, so no sensor is registered and
        // onSensorChanged ignores every event.
        ConfigS.useped = (whitelist == 1) && (status == 1) && (pedflag == 2);

        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        mStepDB = StepDB.getStepDBInstence(getApplicationContext());
        // Runs before sensor registration so the window array is filled before the first step is
        // saved with it.
        initZhaomuInfo();
        registerStepSensor();
    }

    /**
     * 初始化招募区间信息
     */
    private void initZhaomuInfo() {

        try {
            UserPedInfo userPedInfo = mStepDB.queryPedInfo();
            String localZhaosanRule = userPedInfo.getZhaosan();
            // "#;#" marks that no rule is stored, so the fragment's local rule is parsed instead.
            if ("#;#".equals(localZhaosanRule)) {
                localZhaosanRule = SportFragment.mLocalZhaosanRule;
            }
            // Expects "begin,end#steps;begin,end#steps"; for example, "7,9#3000;18,21#5000" yields
            // 7, 9, 3000 for the morning and 18, 21, 5000 for the evening.
            String[] split = localZhaosanRule.split(";");
            String split0 = split[0];
            String morningBegin = split0.substring(0, split0.indexOf(","));
            String morningEnd = split0.substring(split0.indexOf(",") + 1, split0.indexOf("#"));
            String morningStep = split0.substring(split0.indexOf("#") + 1);
            String split1 = split[1];
            String eveningBegin = split1.substring(0, split1.indexOf(","));
            String eveningEnd = split1.substring(split1.indexOf(",") + 1, split1.indexOf("#"));
            String eveningStep = split1.substring(split1.indexOf("#") + 1);

            // All substrings are cut before any slot is written, so a null record or a missing
            // ',', '#' or ';' leaves the array untouched. Only a non-numeric part can stop the
            // writes partway, leaving the earlier slots already updated.
            mZhaomuInfo[0] = Integer.valueOf(morningBegin);
            mZhaomuInfo[1] = Integer.valueOf(morningEnd);
            mZhaomuInfo[2] = Integer.valueOf(morningStep);
            mZhaomuInfo[3] = Integer.valueOf(eveningBegin);
            mZhaomuInfo[4] = Integer.valueOf(eveningEnd);
            mZhaomuInfo[5] = Integer.valueOf(eveningStep);

        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.e(TAG, "initZhaomuInfo() ", e);
        }
    }

    /**
     * The held-lock check makes repeated onStartCommand calls keep the single lock they already
     * have instead of taking a second one.
     */
    @SuppressWarnings("deprecation")
    private void acquireWakeLock() {
        //使CPU在application生命周期内一直工作
        if (wakeLock != null && wakeLock.isHeld()) {
            return;
        }
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // The partial lock keeps the CPU running with the screen off; it is acquired without a
        // timeout and released only in onDestroy.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        wakeLock.acquire();
    }


    /**
     * 注册计步传感器
     */
    public void registerStepSensor() {
        // Drops any earlier registration first, so a second onStartCommand does not deliver each
        // event twice.
        unRegisterStepDector();
        mSensorManager = (SensorManager) getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        // TYPE_STEP_COUNTER reports a running total since the last reboot, not the steps of each
        // event.
        mDetectorSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);// 计步传感器
        // When useped is false, nothing is registered and the stored step type is left as it was.
        if (ConfigS.useped) {
            boolean register = mSensorManager.registerListener(this, mDetectorSensor,
                    SensorManager.SENSOR_DELAY_FASTEST);
            LogHelper.d(TAG, "计步传感器注册 = " + register);
            // registerListener returns false when the device has no such sensor. The outcome is
            // stored as step type S (counter), A (accelerometer) or O (neither), with pedflag 2, 2
            // or 0, and pedflag 0 makes useped false on the next initialize.
            if (!register) {
                initAcceleSensor();//注册计步传感器失败就要注册加速度传感器
                mAcceleSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);// 加速度传感器
                register = mSensorManager.registerListener(this, mAcceleSensor,
                        SensorManager.SENSOR_DELAY_UI);
                LogHelper.d(TAG, "加速度传感器注册 = " + register);
                if (register) {
                    PreferenceHelper.put(context, "APP_STEP_TYPE", "STEP_TYPE", "A");
                    UserUtils.saveUserPedflag(2);//加速度传感器的pedflag值
                } else {
                    PreferenceHelper.put(context, "APP_STEP_TYPE", "STEP_TYPE", "O");
                    UserUtils.saveUserPedflag(0);//注册计步传感器、加速度传感器都失败的pedflag值
                }
            } else {
                PreferenceHelper.put(context, "APP_STEP_TYPE", "STEP_TYPE", "S");
                UserUtils.saveUserPedflag(2);//注册计步传感器成功的pedflag值
            }
        }
    }

    private void initAcceleSensor() {
        int h = 480;
        // With h = 480, mYOffset is 240, mScale[0] is about -12.24 and mScale[1] is about -4.0;
        // otherWay only uses mScale[1].
        mYOffset = h * 0.5f;
        mScale[0] = -(h * 0.5f * 0.05098581f);
        mScale[1] = -(h * 0.5f * 0.016666668f);
        // Starting the clock here makes the first accepted step's interval run from registration.
        start = System.currentTimeMillis();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Checked on every event because ConfigS.useped is static and can change after
        // registration.
        if (ConfigS.useped) {
            switch (event.sensor.getType()) {
                // The counter value arrives as a float and is truncated to an int running total.
                case Sensor.TYPE_STEP_COUNTER:// 注册计步传感器
                    //取走步的步数
                    int currValue = (int) event.values[0];
                    if (isFirstFlag) {
                        mPreValue = currValue;
                        int lastStepNum = mSaveStepNumSP.getInt("LAST_STEP_NUM", 0);
                        LogHelper.e("yanwei", "mPreValue = " + mPreValue);
                        LogHelper.e("yanwei", "lastStepNum = " + lastStepNum);
                        if (lastStepNum != 0){//上次保存的步数
                            // Steps taken while the service was not running; for example, a stored
                            // 5000 and a current 5600 give stepNum 600. If the reading is not
                            // larger, for instance after the counter restarts on reboot, nothing
                            // is added.
                            if (mPreValue > lastStepNum){
                                //服务中断期间走的步数，按时间进行分配
                                int stepNum = mPreValue - lastStepNum;
                                LogHelper.e("yanwei","获得待分配的总步数 stepNum = "+stepNum);
                                //获取当前的时间
                                Date curDate = new Date(System.currentTimeMillis());
                                // TIMER_TASK is read afresh here; when no heartbeat was ever
                                // saved, the fixed default string comes back, and the check below
                                // then skips distribution.
                                SharedPreferences timerSP = context.getSharedPreferences("TIMER_TASK", MODE_PRIVATE);
                                //获取上次的存活时间，如果没有就返回初始值
                                String lastTime = timerSP.getString("LAST_SURVIVAL_TIME", "1949-10-01 00:00:00");
                                LogHelper.e("yanwei","lastTime = "+lastTime);
                                String lastTimeStr = "";
                                String curDateStr = "";
                                Date lastDate = null;
                                try {
                                    if (!lastTime.isEmpty()){
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        //将字符串的时间转换为日期时间的模式
                                        lastDate = sdf.parse(lastTime);
                                        // Both times are reduced to yyyyMMddHH strings and to
                                        // hours 0–23 for ToolUtil.doStep.
                                        SimpleDateFormat hourFormatter= new SimpleDateFormat("yyyyMMddHH");
                                        //获取上次的日期的到小时的字符串
                                        lastTimeStr = hourFormatter.format(lastDate);
                                        //获取这次的日期的到小时的字符串
                                        curDateStr = hourFormatter.format(curDate);
                                    }
                                } catch (ParseException e) {
                                    Log.d("yanwei",e.getMessage());
                                }
                                Calendar calendarL = Calendar.getInstance();
                                calendarL.setTime(lastDate);
                                int lastHour = calendarL.get(Calendar.HOUR_OF_DAY);//获取上次时间的小时
                                calendarL.setTime(curDate);
                                int curHour = calendarL.get(Calendar.HOUR_OF_DAY);//获取这次时间的小时
                                //初始值表示没有记录过存活时间
                                if (!lastTime.equals("1949-10-01 00:00:00")){
                                    // Hands the stopped period's hour range, the step total and
                                    // the DB to ToolUtil.doStep.
                                    ToolUtil.doStep(context, lastTimeStr,curDateStr,lastHour,curHour, stepNum,mStepDB);
                                }else {
                                    LogHelper.e("yanwei","建国那天");
                                }
                                // Stored even when doStep was skipped.
                                mSaveStepNumEdite.putInt("WAITFOR_DISTRIBUTION", stepNum);
                                mSaveStepNumEdite.commit();
                            }else {
                                //没走步数不增加
                                LogHelper.e("yanwei","没走步数不增加");
                                // Saves a zero-step record for the current hour.
                                updateStepData(0);
                            }
                        }else {
                            // With a stored reading of zero, nothing is known about the previous
                            // run, so the current reading only becomes the baseline.
                            LogHelper.d("yanwei","卸载安装或清理数据 lastStepNum = 0");
                        }
                        // Later events take the delta branch.
                        isFirstFlag = false;

                    }else {
                        // For example, mPreValue 5600 and currValue 5612 save 12 steps for the
                        // current hour. A zero or negative delta saves nothing, but mPreValue
                        // still follows the reading, so a reset counter gets a new base.
                        int nowStep = (currValue - mPreValue);
                        if (nowStep > 0){
                            updateStepData(nowStep);
                        }
                        mPreValue = currValue;
                    }

                    //刷新UI时的接口
                    if (mCallBack != null) {
                        // Fires on every counter event, including the baseline one.
                        mCallBack.onUpdateView();
                    }

                    // A zero reading is not stored, because a stored 0 would make the next start
                    // skip the gap check as if data had been cleared.
                    if (currValue != 0){
                        //保存当前的计步
                        mSaveStepNumEdite.putInt("LAST_STEP_NUM", currValue);
                        mSaveStepNumEdite.commit();
                    }

                    break;
                case Sensor.TYPE_ACCELEROMETER:// 加速度传感器
                    otherWay(event);
                    break;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void otherWay(SensorEvent event) {
        float vSum = 0;
        for (int i = 0; i < 3; i++) {
            // Each axis maps to 240 + a·mScale[1], about 240 − 4a. At rest, with 9.81 on one axis
            // and 0 on the others, the values are 200.76, 240 and 240, which average about 226.92.
            final float value = mYOffset + event.values[i] * mScale[1];
            vSum += value;
        }
        float v = vSum / 3;

        // 1 means rising, -1 falling and 0 unchanged compared with the previous average.
        int direction = (v > mLastValues ? 1 : (v < mLastValues ? -1 : 0));

        // True on a reversal, and also when two successive samples are both unchanged, since -0
        // equals 0; that case stores a peak at index 1.
        if (direction == -mLastDirections) {
            // Direction changed
            int extType = (direction > 0 ? 0 : 1); // minumum or
            // maximum?
            mLastExtremes[extType] = mLastValues;
            // The previous sample was the turning point and is recorded as the new trough or peak;
            // diff is the distance between the latest trough and peak.
            float diff = Math.abs(mLastExtremes[extType] - mLastExtremes[1 - extType]);
            if (diff > ConfigS.mLimit) {
                // A swing counts only if it is over two thirds of the previous one, the previous
                // one is over a third of it, and the last accepted extreme was not of the opposite
                // type. For example, a last swing of 9 and a current one of 8 pass (8 > 6 and 9 >
                // 2.67).
                boolean isAlmostAsLargeAsPrevious = diff > (mLastDiff * 2 / 3);
                boolean isPreviousLargeEnough = mLastDiff > (diff / 3);
                boolean isNotContra = (mLastMatch != 1 - extType);
                if (isAlmostAsLargeAsPrevious && isPreviousLargeEnough && isNotContra) {
                    end = System.currentTimeMillis();
                    // Time since the last accepted step: 3000 ms or more ends the run without
                    // counting, 200 ms or less is not counted, and anything in between counts one
                    // step.
                    long remain = end - start;
                    Log.e(TAG, "remain = " + remain);
                    if (remain >= STEP_SPACE_TIME) {
                        mRemainStep = 0;
                        stepConTimeSum = 0;
                    } else if (remain > timeLimitMin) {
                        if (remain >= STEP_SPACE_TIME) {
                            mRemainStep = 0;
                            stepConTimeSum = 0;
                        } else {
                            // Both branches save one step and differ only in mRemainStep. At 500
                            // ms spacing the sum reaches 6000 after twelve steps, and since
                            // stepConTimeSum is not cleared here, every later step takes the reset
                            // branch until a 3 s gap.
                            stepConTimeSum = stepConTimeSum + remain;
                            if (stepConTimeSum >= STEP_CONT_TIME && remain < STEP_CONT_TIME) {
                                mRemainStep = 0;
                                updateStepData(1);
                            } else {
                                mRemainStep++;
                                updateStepData(1);
                                Log.e(TAG, "mRemainStep = " + mRemainStep);
                            }
                            if (mCallBack != null) {
                                mCallBack.onUpdateView();
                            }
                        }
                    }
                    // Updated even for an uncounted fast step, so the next interval is measured
                    // from this one.
                    mLastMatch = extType;
                    start = end;
                } else {
                    // Clears the match so a failed pair does not block the next one through
                    // isNotContra.
                    mLastMatch = -1;
                }
            }
            // Stored for every reversal, including swings below ConfigS.mLimit.
            mLastDiff = diff;
        }
        mLastDirections = direction;
        mLastValues = v;
    }

    private void updateStepData(int step) {
        // Rows are keyed by table name, user ID, the day as yyyyMMdd and the current hour, and are
        // saved with the step count and the six window values.
        String sDBdate = DateUtils.getCurrDate("yyyyMMdd", System.currentTimeMillis());
        int iDbOffset = DateUtils.getCurrHour();
        if (null != mStepDB) {
            mStepDB.saveStepSensorData("lorrero_user_stepdata", HomeUtil.getUserid(this), sDBdate, iDbOffset, step, mZhaomuInfo);
        } else {
            // Fallback fetch for when the DB reference is missing; the same save follows.
            mStepDB = StepDB.getStepDBInstence(getApplicationContext());
            mStepDB.saveStepSensorData("lorrero_user_stepdata", HomeUtil.getUserid(this), sDBdate, iDbOffset, step, mZhaomuInfo);
        }
    }

    /**
     * 构造通知栏
     */
    @SuppressWarnings("deprecation")
    private void showNotification2() {
        try {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);// 如果任务栈中有HomeActivity实例存在，则直接将HomeActivity调到栈顶，但它上面的任务栈内的Activity实例需要清除。
            // Request code 0 with FLAG_IMMUTABLE; a tap opens HomeActivity with the flags set
            // above.
            PendingIntent pendIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            Notification.Builder builder = new Notification.Builder(getBaseContext());
            builder.setContentIntent(pendIntent).setSmallIcon(R.drawable.icon_beta)
                    .setWhen(System.currentTimeMillis()).setAutoCancel(false)
                    .setSmallIcon(R.drawable.icon_beta)
                    .setContentTitle("\u4E07\u6B65")
                    .setContentText("");
            Notification notification = builder.build();
            // Posted and then passed to startForeground under the same ID, so it stays one ongoing
            // notification. Any exception is only printed, and the service keeps running without
            // foreground status.
            notificationManager.notify(id, notification);
            startForeground(id, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        LogHelper.d(TAG, "onLowMemory()...");
        // Starts the service again only if the running check says it is not running; onTrimMemory
        // and onDestroy use the same check.
        if (!NetUtil.isServiceRunning(LorreroApplication.getAppContext(), StepService.class.getName())) {
            Intent localIntent = new Intent(this, StepService.class);
            startService(localIntent);
        }
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        LogHelper.d(TAG, "onTrimMemory() level = " + level);
        // Logs the trim level, then applies the same restart check as onLowMemory.
        if (!NetUtil.isServiceRunning(LorreroApplication.getAppContext(), StepService.class.getName())) {
            Intent localIntent = new Intent(this, StepService.class);
            startService(localIntent);
        }
        super.onTrimMemory(level);
    }

    @Override
    public void onDestroy() {
        try {
            LogHelper.d(TAG, "onDestroy() ConfigS.useped = " + ConfigS.useped);
            isFirstFlag = true;
            // Teardown always happens. While ConfigS.useped is true, a restart is also requested.
            super.onDestroy();
            // Removing the callback before nulling the handler stops the heartbeat;
            // saveRunningTime posts a fresh one on the next start.
            if (mTimerHandler != null) {
                mTimerHandler.removeCallbacks(mRunningTimeThread);
                mTimerHandler = null;
            }
            if (wakeLock != null) {
                // Released here because acquireWakeLock took the lock without a timeout.
                wakeLock.release();
                wakeLock = null;
            }
            unRegisterStepDector();
            if (notificationManager != null) {
                // Clears the notification posted under the same ID.
                notificationManager.cancel(id);
            }
            if (ConfigS.useped) {
                if (!NetUtil.isServiceRunning(LorreroApplication.getAppContext(), StepService.class.getName())) {
                    LogHelper.v(TAG, "onDestroy() isServiceRunning false");
                    Intent localIntent = new Intent(this, StepService.class);
                    startService(localIntent);
                }
            }
        } catch (Exception e) {
            // A teardown failure is logged and swallowed, so the remaining steps in the block do
            // not run.
            LogHelper.e(TAG, "onDestroy() ", e);
        }
    }

    /**
     * unregisterListener with only the listener removes it from every sensor, covering both the
     * counter and the accelerometer; nulling the manager makes repeat calls no-ops until
     * registerStepSensor fetches it again.
     */
    public void unRegisterStepDector() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
            mSensorManager = null;
        }
    }

    //步数更新的回调
    public interface IStepNumCallBack {
        /**
         * Invoked after each counter event and after each counted accelerometer step, once the
         * data has been handed to StepDB.
         */
        void onUpdateView();
    }

    /**
     * A local binder that gives the bound client this service instance directly, so it works only
     * within the same process.
     */
    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }  // class StepBinder

}
