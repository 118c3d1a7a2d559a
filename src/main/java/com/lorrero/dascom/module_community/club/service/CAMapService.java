/*
 * Records a walking track inside a foreground service. Location fixes add points to a live
 * segment. Steps come either from a cumulative step sensor or from peak and trough detection on
 * accelerometer values. A one-second timer reads the shared state string
 * Constants.LEADER_TRACK_STATE and, depending on it, advances elapsed time, pushes time, distance,
 * steps, rate and segments to the bound listener, saves the track to preferences, or stops
 * location for a pause. A client binds through MyBinder and then calls
 * setOnLocationClientChangeListener, which starts the timer; the timer task and the sensor
 * callbacks call that listener without a null check.
 */
package com.lorrero.dascom.module_community.club.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4club.entity.CurrentTrack;
import com.lorrero.dascom.lib_base.utils.AMapUtil;
import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.club.activity.ClubTrackActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class CAMapService extends Service {
    private AMapLocationClient locationClient;
    private NotificationManager manager;
    private SensorManager mSensorManager;

    /**
     * Largest straight-line distance between the first and latest point of the live segment. It is
     * reset to 0 in initTrack and is used only to choose Constants.MAP_SCALE_RANK.
     */
    private float maxDis;
    private LatLng latLng;
    private Sensor mDetectorSensor;
    private int mTotalStep = 0;
    private Sensor mAcceleSensor;
    /**
     * True when the step-sensor listener registered. In that case accelerometer data only detects
     * motion that ends a self pause; when false, the accelerometer counts steps.
     */
    private boolean registerSuccess;

    /**
     * Baseline time for the once-a-second motion check in dealAccelerometerData; lastV is the
     * averaged value taken at that time.
     */
    private double mLastMillis;
    private float lastV;
    /**
     * Set at each sensor registration so the next accelerometer sample reseeds mLastMillis and
     * lastV instead of being compared with stale values.
     */
    private boolean isRegister;
    private int noStepTime;

    /**
     * Start of the current step-rate window, in both the step-sensor path and the accelerometer
     * path.
     */
    private long mLastRefreshMillis;
    /**
     * In the step-sensor path, the first event after registration stores its cumulative value and
     * time here.
     */
    private long mNewRegisterMillis;
    private int mNewRegisterValue;
    private boolean isNewRegister;

    private long STEP_SPACE_TIME = 3000; //最小的计步间隔(单位：ms)
    /**
     * Compared with mNewRegisterMillis, which is not updated per step, so only steps in the first
     * 200 ms after registration are ignored.
     */
    private long STEP_CONT_TIME = 200; //连续走路最小的时间间隔(单位：ms)

    /**
     * Cumulative step-sensor value at the start of the current rate window.
     */
    private int mStepCount;

    /**
     * Accelerometer extreme detection: mLastExtremes[0] holds the last trough and [1] the last
     * peak; mLastMatch is the type of the last accepted extreme, or -1 after a rejected one.
     */
    private int mLastMatch = -1;
    private int mLastDirections = 0;
    private float mLastValues = 0;
    private float mLastDiff = 0;
    private float[] mScale = new float[2];
    private float[] mLastExtremes = new float[2];
    private float mYOffset;

    /**
     * Points of the live segment. Writers and the timer's copy synchronize on the list itself.
     */
    private ArrayList<LatLng> mOriginList = new ArrayList<>();

    private List<List<LatLng>> allTrackLine = new ArrayList<>();//路程中所有的线集合
    /**
     * This is what saveTrackData persists. It is refilled from allTrackLine on each counted tick.
     */
    private List<List<LatLng>> currentTrackLine = new ArrayList<>();//当前计步规划的一条线集合
    /**
     * In the accelerometer path it holds mTotalStep at the start of the rate window.
     */
    private int stepCount_10s;
    private boolean initParams = false;
    /**
     * Elapsed active time in milliseconds; each counted timer tick adds 1000.
     */
    private long currentSecond;
    private int stepRatePer_1min;
    /**
     * After the first full 10-second window, only the 10-second update changes the rate and the
     * 3-second projections are skipped.
     */
    private boolean TimeOver_10s;
    /**
     * Set by dealPauseAction so paused ticks save only once; each start tick clears it.
     */
    private boolean saveData;
    /**
     * Steps restored from the saved track, which this session's count is added to.
     */
    private int lastTrackStep = 0;
    private ArrayList<LatLng> tempList;
    private int trackStep;
    private AMapLocationClientOption locationOption;
    /**
     * Incremented and reset to 0 within the same tick, so the copy and save run on every tick that
     * takes the start branch.
     */
    private int currentTrackTime;
    private boolean cancelReceiverRegistered;

    /**
     * Turns cumulative step-sensor values into trackStep and a per-minute rate. The first event
     * after registration only captures a baseline. Later events give lastTrackStep plus the rise
     * since that baseline; for example, restored 500 with baseline 12000 and value 12040 gives
     * 540.
     */
    private void stepCounter(SensorEvent event) {
        int stepValue = (int) event.values[0];
        long currentMillis = System.currentTimeMillis();//系统时间
        if (isNewRegister) {
                mNewRegisterValue = stepValue;
                mNewRegisterMillis = currentMillis;
                mLastRefreshMillis = currentMillis;
                mStepCount = stepValue;
                isNewRegister = false;
        } else {
            // While self-paused, the baseline moves with the sensor so paused steps are not
            // counted. For example, trackStep 540 and lastTrackStep 500 with value 12100 give
            // baseline 12060, and trackStep stays 540.
            if ("pause_self".equals(Constants.LEADER_TRACK_STATE)) {
                mNewRegisterValue = stepValue - (trackStep - lastTrackStep);
                mLastRefreshMillis = currentMillis;
            }

            trackStep = lastTrackStep + (stepValue - mNewRegisterValue);
            // Whole seconds since the window start, truncated by integer division.
            int interval = (int) ((currentMillis - mLastRefreshMillis) / 1000);
            if (!TimeOver_10s) {
                // Until the first full window ends, the rate is projected at 0, 3, 6 and 9
                // seconds. For example, 9 steps at 3 s gives 9 × 20 = 180, and at 9 s the integer
                // 60/9 = 6 is the multiplier.
                if (interval % 3 == 0) {
                    int currentStep = stepValue - mStepCount;
                    if (interval == 0) {
                        stepRatePer_1min = currentStep * 60;
                    } else {
                        stepRatePer_1min = currentStep * (60 / interval);
                    }
                }
            }

            // A full 10-second window gives its steps times 6 as the rate; the window then
            // restarts at the current value.
            if (interval >= 10) {
                stepRatePer_1min = (stepValue - mStepCount) * 6;
                TimeOver_10s = true;
                mLastRefreshMillis = currentMillis;
                mStepCount = stepValue;
            }
        }
    }

    /**
     * Averages the three axes after applying mScale[1] and mYOffset. When the step sensor is
     * registered, a change of more than 5 between once-a-second checks counts as motion:
     * "pause_self" becomes "stop_pause" and the listener is told. Otherwise the value goes to
     * accelerometerCounter.
     */
    private void dealAccelerometerData(SensorEvent event) {
        float sumXYZ = 0;
        for (int i = 0; i < 3; i++) {
            sumXYZ += mYOffset + event.values[i] * mScale[1];
        }
        float valueX = sumXYZ / 3;
        long currentMillis = System.currentTimeMillis();//系统时间
        if (registerSuccess) {
            if (isRegister) {
                mLastMillis = currentMillis;
                lastV = valueX;
                isRegister = false;
            } else {
                // Truncated to whole seconds, so at least 1000 ms must pass between checks.
                double interval = (int) ((currentMillis - mLastMillis) / 1000);
                if (interval >= 1) {
                    float wingV = valueX - lastV;
                    if (Math.abs(wingV) > 5) {
                        Log.e("tracklog", "wingV:" + wingV);
                        noStepTime = 0;
                        if ("pause_self".equals(Constants.LEADER_TRACK_STATE)) {
                            Constants.LEADER_TRACK_STATE = "stop_pause";
                            onLocationClientChangeListener.trackStateChange(Constants.LEADER_TRACK_STATE);
                        }
                    }
                    lastV = valueX;
                    mLastMillis = currentMillis;
                }
            }
        } else {
            accelerometerCounter(valueX);
        }
    }

    /**
     * A change of direction marks the previous value as an extreme: rising after falling marks a
     * trough (type 0) and falling after rising marks a peak (type 1). A step is counted when the
     * trough-to-peak gap exceeds the user sensitivity, is comparable to the previous gap, and the
     * previous accepted extreme was not of the opposite type.
     */
    private void accelerometerCounter(float value) {
        int direction = (value > mLastValues ? 1 :
                (value < mLastValues ? -1 : 0));
        // When both directions are 0 this also matches, and the value is stored as a peak.
        if (direction == -mLastDirections) {
            int extType = (direction > 0 ? 0 : 1); // minumum or maximum => type
            //0为trough,1为peak
            mLastExtremes[extType] = mLastValues;
            float diff = Math.abs(mLastExtremes[extType] - mLastExtremes[1 - extType]);

            if (diff > LoginInfoSp.getInstance(BaseApplication.getIns().getBaseContext()).getSensitivity()) {
                // Both ratios must hold. For example, a previous gap of 6 and a gap of 5 pass,
                // because 5 > 4 and 6 > 1.67.
                boolean isAlmostAsLargeAsPrevious = diff > (mLastDiff * 2 / 3);
                boolean isPreviousLargeEnough = mLastDiff > (diff / 3);
                boolean isNotContra = (mLastMatch != 1 - extType);

                if (isAlmostAsLargeAsPrevious && isPreviousLargeEnough && isNotContra) {
                    long currentMillis = System.currentTimeMillis();
                    if (currentMillis - mNewRegisterMillis > STEP_CONT_TIME) {
                        noStepTime = 0;
                        if ("pause_self".equals(Constants.LEADER_TRACK_STATE)) {
                            mLastRefreshMillis = currentMillis;
                            Constants.LEADER_TRACK_STATE = "stop_pause";
                            onLocationClientChangeListener.trackStateChange(Constants.LEADER_TRACK_STATE);
                        }

                        mTotalStep = mTotalStep + 1;
                        // mTotalStep starts at lastTrackStep on registration, so it already
                        // includes the saved steps.
                        trackStep = mTotalStep;

                        // The same window scheme as stepCounter, but measured against mTotalStep.
                        int interval = (int) ((currentMillis - mLastRefreshMillis) / 1000);
                        if (!TimeOver_10s) {
                            if (interval % 3 == 0) {
                                // stepCount_10s holds the total at the start of the window.
                                // Projection is the same as in stepCounter: 3-second points,
                                // times 60 at 0 s.
                                int windowSteps = mTotalStep - stepCount_10s;
                                if (interval == 0) {
                                    stepRatePer_1min = windowSteps * 60;
                                } else {
                                    stepRatePer_1min = windowSteps * (60 / interval);
                                }
                            }
                        }

                        if (interval >= 10) {//10秒计步步速转化到了1分钟的速度中来
                            // stepCount_10s briefly holds the window's step count. For example, a
                            // start of 100 and a total of 118 give 18, so the rate is 108; the
                            // field is then reset to the new total.
                            stepCount_10s = mTotalStep - stepCount_10s;
                            stepRatePer_1min = stepCount_10s * 6;
                            TimeOver_10s = true;
                            mLastRefreshMillis = currentMillis;
                            stepCount_10s = mTotalStep;
                        }
                    }

                    mLastMatch = extType;
                } else {
                    mLastMatch = -1;
                }
            }
            // Updated on every reversal, whether or not it passed the sensitivity test.
            mLastDiff = diff;
        }
        mLastDirections = direction;
        mLastValues = value;
    }

    private MyBinder mybinder = new MyBinder();

    /**
     * Gives bound clients the service instance so they can set the listener and call stopTrack
     * directly.
     */
    public class MyBinder extends Binder {
        public CAMapService getService() {
            return CAMapService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The same binder instance is returned for every bind.
        return mybinder;

    }

    /**
     * Receives location fixes. Every successful fix appends its position to the current segment.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (amapLocation.getErrorCode() == 0) {
                    sb.append("定位成功" + "::");
                    sb.append("经度: " + amapLocation.getLongitude() + "::");
                    sb.append("纬度: " + amapLocation.getLatitude());

                    // Only successful fixes are stored; failures are only logged.
                    latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    // The timer thread copies this list, so the append holds the same lock.
                    synchronized (mOriginList) {
                        mOriginList.add(latLng);
                    }
                } else {
                    sb.append("定位失败" + "::");
                    sb.append("错误码:" + amapLocation.getErrorCode() + "::");
                    sb.append("错误信息:" + amapLocation.getErrorInfo() + "::");
                    sb.append("错误描述:" + amapLocation.getLocationDetail());
                }

                if (mOriginList.size() > 1) {
                    float dis = AMapUtils.calculateLineDistance(mOriginList.get(0)
                            , mOriginList.get(mOriginList.size() - 1));
                    // maxDis only grows. Bands are under 125 m → 18, 125–250 → 17, and so on down
                    // to 10–25 km → 11; for example, 300 m gives 16. At 25 km or more the rank is
                    // left unchanged.
                    if (maxDis < dis) {
                        maxDis = dis;
                        if (maxDis < 125) {
                            Constants.MAP_SCALE_RANK = 18;
                        } else if (maxDis < 250 && maxDis >= 125) {
                            Constants.MAP_SCALE_RANK = 17;
                        } else if (maxDis < 500 && maxDis >= 250) {
                            Constants.MAP_SCALE_RANK = 16;
                        } else if (maxDis < 1000 && maxDis >= 500) {
                            Constants.MAP_SCALE_RANK = 15;
                        } else if (maxDis < 2500 && maxDis >= 1000) {
                            Constants.MAP_SCALE_RANK = 14;
                        } else if (maxDis < 5000 && maxDis >= 2500) {
                            Constants.MAP_SCALE_RANK = 13;
                        } else if (maxDis < 10000 && maxDis >= 5000) {
                            Constants.MAP_SCALE_RANK = 12;
                        } else if (maxDis < 25000 && maxDis >= 10000) {
                            Constants.MAP_SCALE_RANK = 11;
                        }
                    }
                }
                Log.e("tracklog", sb.toString());
            } else {
                Log.e("tracklog", "定位失败，loc is null");
            }
        }
    };

    SensorEventListener mStepChangeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Events whose sensor type is 19 go to stepCounter, which reads values[0] as a running
            // total; accelerometer events go to dealAccelerometerData.
            switch (event.sensor.getType()) {
                case 19:
                    stepCounter(event);
                    break;
                case Sensor.TYPE_ACCELEROMETER:
                    dealAccelerometerData(event);
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    public TimerTask timeTask;
    public Timer timer;
    private OnLocationClientChangeListener onLocationClientChangeListener;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // "restart" and "pause_self" reload the saved track before resuming. "end" zeroes the
        // totals and segments and starts fresh. Any other state only returns START_STICKY.
        switch (Constants.LEADER_TRACK_STATE) {
            case "restart":
            case "pause_self":
                restartInitData();
                initTrack();
                break;
            case "end":
                trackStep = 0;
                stepRatePer_1min = 0;
                currentSecond = 0;
                lastTrackStep = 0;
                allTrackLine.clear();

                initTrack();
                break;
        }
        return START_STICKY;
    }

    /**
     * Order matters: the notification makes the service foreground, and the live segment is
     * cleared. The state is set to "start" so timer ticks count time. Sensors and location start
     * after that, and the cancel receiver is registered last.
     */
    private void initTrack() {

        notificationSetting();
        mOriginList.clear();
        Constants.LEADER_TRACK_STATE = "start";
        // 初始化计步模块
        registerStepSensor();
        initAcceleSensor();

        maxDis = 0;
        AMapUtil.getIntense(CAMapService.this).initLocation(locationListener);
        AMapUtil.getIntense(CAMapService.this).startLocation();

        IntentFilter ifILter = new IntentFilter("action_cancel_notification");
        registerReceiver(cancelBroadcast, ifILter);
        cancelReceiverRegistered = true;
    }

    /**
     * Removes the notification when the "action_cancel_notification" broadcast arrives; the
     * service and its recording keep running.
     */
    BroadcastReceiver cancelBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }

            String action = intent.getAction();
            if ("action_cancel_notification".equals(action)) {
                cancelNotification();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer and its task are cancelled and dropped here.
        destroyTimer();
        AMapUtil.getIntense(this).stopLocation();
        AMapUtil.getIntense(this).destroyLocation();
        unRegisterStepDector();

        // The flag stops unregisterReceiver from running for a receiver that initTrack never
        // registered.
        if (cancelReceiverRegistered) {
            unregisterReceiver(cancelBroadcast);
            cancelReceiverRegistered = false;
        }
    }

    /**
     * Unlike stopTimer, this also cancels and purges the timer when no task exists.
     */
    private void destroyTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = null;

        if (timeTask != null) {
            timeTask.cancel();
            timeTask = null;
        }
    }

    private void notificationSetting() {
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        Intent intent = new Intent(this, ClubTrackActivity.class);
        // FLAG_IMMUTABLE is required by newer Android releases; FLAG_UPDATE_CURRENT reuses any
        // existing pending intent with new extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        builder.setContentTitle("万步轨迹");
        builder.setContentText("正在记录您的轨迹…");
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.icon_launcher);
        // This call replaces the earlier setDefaults, so DEFAULT_ALL is what takes effect.
        builder.setDefaults(Notification.DEFAULT_ALL);
        Notification notification = builder.build();
        // The same id is used for notify and startForeground, so cancelNotification can remove it.
        manager.notify(110, notification);
        startForeground(110, notification);
    }

    private void cancelNotification() {
        // With false, the service leaves foreground state but keeps the notification, which the
        // next line removes.
        stopForeground(false);
        if (null != manager) {
            manager.cancel(110);
        }
    }


    private void stopStep() {
        if (mOriginList == null) {
            return;
        }
        mOriginList.clear();
    }

    /**
     * Clears the live segment, stops the timer and removes the sensor listeners. Location updates
     * continue until onDestroy.
     */
    public void stopTrack() {
        stopStep();
        stopTimer();
        unRegisterStepDector();
    }

    private void registerStepSensor() {
        // Unregistering first keeps repeated calls from adding the listener twice.
        unRegisterStepDector();

        mSensorManager = (SensorManager) BaseApplication.getIns().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        mDetectorSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        registerSuccess = mSensorManager.registerListener(mStepChangeListener, mDetectorSensor, SensorManager.SENSOR_DELAY_UI);

        // 没有计步传感器时改用加速度传感器计步
        mAcceleSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is registered even when the step sensor succeeds, because it then
        // detects motion that ends a self pause.
        boolean registerA = mSensorManager.registerListener(mStepChangeListener, mAcceleSensor, SensorManager.SENSOR_DELAY_UI);
        if (registerA) {
            if (!registerSuccess) {
                initAcceleSensor();

                // In the accelerometer path the total starts at the restored steps, so trackStep
                // includes them.
                mTotalStep = lastTrackStep;
                stepCount_10s = mTotalStep;
                mNewRegisterMillis = System.currentTimeMillis();
                mLastRefreshMillis = System.currentTimeMillis();
            }

        }

        // Makes the next step-sensor and accelerometer events reseed their baselines.
        isNewRegister = true;
        isRegister = true;
    }

    private void initAcceleSensor() {
        // dealAccelerometerData uses mYOffset and mScale[1].
        mYOffset = 480 * 0.5f;
        mScale[0] = -(480 * 0.5f * (1.0f / (SensorManager.STANDARD_GRAVITY * 2)));
        mScale[1] = -(480 * 0.5f * (1.0f / (SensorManager.MAGNETIC_FIELD_EARTH_MAX)));
    }

    /**
     * Stop the timer
     */
    private void stopTimer() {
        // Returns early when no task exists, leaving any timer in place.
        if (timeTask == null) {
            return;
        }
        timeTask.cancel();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        timeTask = null;
    }

    /**
     * Remove the step listener
     */
    private void unRegisterStepDector() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mStepChangeListener);
            mSensorManager = null;
        }
    }

    /**
     * 定时定位的更新
     *
     * @param onLocationClientChangeListener
     */
    public void setOnLocationClientChangeListener(OnLocationClientChangeListener onLocationClientChangeListener) {
        this.onLocationClientChangeListener = onLocationClientChangeListener;
        initTimer();
    }

    public void initTimer() {
        if (timer == null) {
            // A daemon timer; the task runs on its thread, so listener callbacks arrive off the
            // main thread.
            timer = new Timer(true);
        }

        if (timeTask == null) {
            timeTask = new TimerTask() {
                @Override
                public void run() {
                    switch (Constants.LEADER_TRACK_STATE) {
                        // Motion after a self pause: the saved track is reloaded, the segment is
                        // cleared, and sensors and location restart. Execution then falls through
                        // into the start branch.
                        case "stop_pause":
                            noStepTime = 0;
                            restartInitData();
                            synchronized (mOriginList) {
                                mOriginList.clear();
                            }
                            Constants.LEADER_TRACK_STATE = "start";
                            // 初始化计步模块
                            registerStepSensor();
                            initAcceleSensor();

                            AMapUtil.getIntense(CAMapService.this).initLocation(locationListener);
                            AMapUtil.getIntense(CAMapService.this).startLocation();
                            // 继续执行 start 分支
                        case "start":
                            if (!"pause_self".equals(Constants.LEADER_TRACK_STATE)) {
                                currentSecond += 1000;
                                currentTrackTime += 1;
                            }
                            saveData = false;
                            // The last entry of allTrackLine is replaced by a copy of mOriginList
                            // each tick, so the live segment grows as locations arrive.
                            if (allTrackLine.size() > 0) {
                                // The last entry of allTrackLine is the live segment; it is
                                // swapped for a fresh copy.
                                allTrackLine.remove(allTrackLine.size() - 1);
                            }
                            synchronized (mOriginList) {
                                allTrackLine.add(new ArrayList<>(mOriginList));
                            }

                            onLocationClientChangeListener.trackTimeChange(getFormatHMS(currentSecond), calculateDis());
                            onLocationClientChangeListener.scenesStepChange(trackStep, stepRatePer_1min);
                            // Segments are pushed only once the live segment has a point.
                            if (mOriginList.size() > 0) {
                                onLocationClientChangeListener.locationClientChange(allTrackLine);
                            }
                            if (currentTrackTime == 1) {
                                currentTrackLine.clear();
                                currentTrackLine.addAll(allTrackLine);
                                Log.e("tracklog", "allTrackLine:" + allTrackLine.size() + " last:" + mOriginList.size());
                                currentTrackTime = 0;
                                saveTrackData();
                            }
                            break;
                        case "pause_self":
                            // The first paused tick notifies the listener, stops location and
                            // saves; saveData keeps later ticks from repeating this.
                            if (!saveData) {
                                onLocationClientChangeListener.trackStateChange(Constants.LEADER_TRACK_STATE);
                                dealPauseAction();
                            }
                            break;
                        case "pause":
                            if (!saveData) {
                                // A manual pause also removes the sensor listeners. Resuming then
                                // reseeds the step baseline.
                                dealPauseAction();
                                isNewRegister = true;
                                unRegisterStepDector();
                            }
                            break;
                        case "end":
                            noStepTime = 0;
                            break;
                    }
                }
            };
            timer.schedule(timeTask, 0, 1000);
        }

    }

    /**
     * Stops location and saves the last copied track.
     */
    private void dealPauseAction() {
        AMapUtil.getIntense(CAMapService.this).stopLocation();
        saveData = true;
        saveTrackData();
    }

    /**
     * 读取持久化存储的轨迹数据
     */
    private void restartInitData() {
        // Only the first saved entry is used. Its segment list replaces allTrackLine; with no
        // saved data, the existing list is kept.
        String trackString = PreferenceHelper.get(CAMapService.this, "track_data", "activeTrack", "");

        if (!"".equals(trackString)) {
            List<CurrentTrack> currentTracks = JsonUtil.GsonToCurrentList(trackString);
            CurrentTrack currentTrack = currentTracks.get(0);
            lastTrackStep = currentTrack.getStepnumber();
            stepRatePer_1min = currentTrack.getSpeed();
            currentSecond = currentTrack.getCurrentSecond();

            allTrackLine = currentTrack.getTrack();
        }

        trackStep = lastTrackStep;
        tempList = new ArrayList<>();
        // An empty segment is added so the points after resuming draw as a separate line.
        allTrackLine.add(tempList);
    }

    private void saveTrackData() {
        // Serialization walks lists that other callbacks may change. When that is detected, this
        // save is skipped and only logged.
        try {
            List<CurrentTrack> currentTracks = new ArrayList<>();
            CurrentTrack currentTrack = new CurrentTrack();
            currentTrack.setCurrentSecond(currentSecond);
            currentTrack.setSpeed(stepRatePer_1min);
            currentTrack.setStepnumber(trackStep);
            currentTrack.setTrack(currentTrackLine);
            currentTracks.add(currentTrack);
            PreferenceHelper.put(CAMapService.this, "track_data", "activeTrack", JsonUtil.GsonString(currentTracks));
        } catch (ConcurrentModificationException e) {
            Log.e("tracklog", "" + e);
        }
    }

    // 获取时分秒
    private String getFormatHMS(long time) {
        // The milliseconds are formatted as a GMT clock time, so 3723000 gives "01:02:03", and the
        // value wraps after 24 hours.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss"); //初始化Formatter的转换格式。
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String hms = formatter.format(time);
        return hms;
    }

    private String calculateDis() {
        // The step width is taken as centimetres when set; 0 means a default of 0.68 m per step.
        int sw = LoginInfoSp.getInstance(this).getStepWidth();
        float jill_km;
        if (sw == 0) {//系统默认
            // Kilometres are truncated to two decimals. For example, 2206 steps × 0.68 m = 1500.08
            // m, which gives 1.5.
            jill_km = BigDecimalUtil.round(0.68f * trackStep / 1000, 2, BigDecimal.ROUND_DOWN);
        } else {//自定义
            jill_km = BigDecimalUtil.round(((float) sw * 0.01f) * trackStep / 1000, 2, BigDecimal.ROUND_DOWN);
        }

        String num = jill_km + "";
        // A three-character result is padded, so "1.5" becomes "1.50" and "0.0" becomes "0.00";
        // "10.5" has four characters and is not padded.
        if (num.length() == 3) {
            return num + "0";
        } else {
            return num;
        }
    }

    /**
     * All four callbacks are made from the timer thread, and trackStateChange is also made from
     * sensor callbacks.
     */
    public interface OnLocationClientChangeListener {
        void trackTimeChange(String formatHMS, String dis);

        void locationClientChange(List<List<LatLng>> allTrackLine);

        void trackStateChange(String status);

        void scenesStepChange(int step, int stepRatePer_1min);
    }

}
