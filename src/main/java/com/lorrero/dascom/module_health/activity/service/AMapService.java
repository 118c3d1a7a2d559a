/*
 * Records a walking track in an Android service. Location fixes from AMapUtil build a point list,
 * and their segment lengths add up to a distance. A map zoom rank widens as the farthest point
 * from the start grows. Steps come from the system step counter, or from accelerometer peaks when
 * that cannot be registered. onStartCommand posts a foreground notification, resets counters when
 * no track is in progress, registers sensors and starts location. A one-second Timer, started by
 * setOnLocationClientChangeListener, then pushes time, distance, steps, step rate and points to
 * that listener.
 */
package com.lorrero.dascom.module_health.activity.service;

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
import com.lorrero.dascom.lib_base.utils.AMapUtil;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.getui.receiver.NotificationReceiver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class AMapService extends Service {

    /**
     * Set in onCreate and returned by getInstance; it is null until the service has been created.
     */
    private static AMapService instance;

    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * Largest straight-line distance in metres from the first point to the newest one; reset to 0
     * on every onStartCommand.
     */
    private float maxDis;
    /**
     * Whole metres, truncated from trackDisExact, which sums the float segment lengths so
     * fractions are not lost between fixes.
     */
    private long trackDis;
    private double trackDisExact;
    private int trackStep;

    /**
     * Steps counted in the last refresh window of at least 10 s, times 6; the timer sets it to 0
     * once noStepTime passes 12.
     */
    private int stepRatePer_1min;
    /**
     * Holds elapsed milliseconds, increased by 1000 on each timer tick.
     */
    private long currentSecond;
    public TimerTask timeTask;
    public Timer timer;

    private SensorManager mSensorManager;
    private Sensor mDetectorSensor;
    private Sensor mAcceleSensor;
    private NotificationManager manager;
    private LatLng latLng;

    /**
     * Timer ticks since the step rate was last refreshed.
     */
    private int noStepTime;

    // 计步相关
    private int mTotalStep = 0;
    private long mNewRegisterMillis;// 首次注册传感器时时间
    private long mLastRefreshMillis;// 上次刷新时间
    private long STEP_SPACE_TIME = 3 * 1000;// 最终系统计步返回刷新时间间隔
    /**
     * A step is only counted once more than this many milliseconds have passed since
     * mNewRegisterMillis.
     */
    private long STEP_CONT_TIME = 200;// 最小步频间隔

    /**
     * Set by initAcceleSensor; otherWay uses mYOffset and mScale[1] to map raw axis readings onto
     * its own scale.
     */
    private float mYOffset;
    private float[] mScale = new float[2];
    /**
     * Extreme type of the last accepted step (0 for a minimum, 1 for a maximum), or -1 after a
     * large swing was rejected.
     */
    private int mLastMatch = -1;
    private boolean isNewRegister;// 是否第一次注册传感器
    private int mNewRegisterValue;// 首次开启Step获取传感器返回值

    private int mLastDirections = 0;
    private float mLastValues = 0;
    private float mLastDiff = 0;

    /**
     * Between refreshes this holds mTotalStep as it was at the last refresh, so the next refresh
     * can take the difference.
     */
    private int stepCount_10s;// 10s计步计数
    /**
     * Index 0 keeps the last minimum of the averaged signal and index 1 the last maximum.
     */
    private float[] mLastExtremes = new float[2];
    /**
     * Every accepted point is appended here. The timer thread reads it and stopStep clears it.
     */
    private ArrayList<LatLng> mOriginList = new ArrayList<>();

    private OnLocationClientChangeListener onLocationClientChangeListener;

    SensorEventListener mStepChangeListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {

            int type = event.sensor.getType();
            switch (type) {
                // 加速度传感器自行计步
                case Sensor.TYPE_ACCELEROMETER:
                    otherWay(event);
                    break;

                // 开始计步
                case Sensor.TYPE_STEP_COUNTER:
                    // 系统返回记步值
                    int currValue = (int) event.values[0];
                    // The counter reports steps since boot, so the first event after registration
                    // only stores baselines and counts nothing.
                    long currMillis = System.currentTimeMillis();

                    // 重置缓存
                    if (isNewRegister) {
                        mNewRegisterValue = currValue;
                        mNewRegisterMillis = currMillis;
                        mLastRefreshMillis = currMillis;
                        mStepCount = currValue;
                        isNewRegister = false;

                        return;
                    }

                    // 以首次注册时的返回值为起点计算本次轨迹步数
                    int stepCount = (currValue - mNewRegisterValue);
                    // For example, baseline 5000 and current 5230 give 230 track steps.
                    trackStep = stepCount;
                    Constants.IS_RUNNING = true;
                    // 10秒刷新一次
                    int totalTime_10s = (int) ((currMillis - mLastRefreshMillis) / 1000);
                    if (totalTime_10s >= 10) {
                        // mStepCount is the counter value at the last refresh: going from 5230 to
                        // 5245 over 10 s gives 15 × 6 = 90 steps per minute.
                        int stepCount_10s = currValue - mStepCount;
                        stepRatePer_1min = stepCount_10s * 6;
                        noStepTime = 0;

                        mLastRefreshMillis = currMillis;
                        mStepCount = currValue;
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Detects steps from accelerometer peaks. It averages the three scaled axes and tracks whether
     * the average rises or falls. At each reversal the previous value is stored as an extreme, and
     * the swing between the last minimum and maximum is tested. With mYOffset 240 and mScale[1]
     * -4, a reading of 9.8 maps to 240 − 39.2 = 200.8.
     */
    public void otherWay(final SensorEvent event) {
        float eventValue = 0;

        for (int i = 0; i < 3; i++) {
            final float mValue = mYOffset + event.values[i] * mScale[1];
            eventValue += mValue;
        }
        eventValue = eventValue / 3;

        int direction = (eventValue > mLastValues ? 1 : (eventValue < mLastValues ? -1 : 0));
        // A reversal is a change from rising to falling or back. Two flat readings in a row also
        // match, since 0 equals −0, and are then treated as a maximum.
        if (direction == -mLastDirections) {
            // Direction changed
            final int extType = (direction > 0 ? 0 : 1); // minumum or maximum?
            mLastExtremes[extType] = mLastValues;
            final float diff = Math.abs(mLastExtremes[extType] - mLastExtremes[1 - extType]);

            // The threshold is read from LoginInfoSp at every reversal, so a changed sensitivity
            // applies at once.
            final float mLimit = LoginInfoSp.getInstance(BaseApplication.getIns().getBaseContext()).getSensitivity();

            if (diff > mLimit) {
                // The swing must be over two thirds of the previous swing, and the previous one
                // over a third of this one. With a previous swing of 9 and a new one of 7: 7 > 6
                // and 9 > 2.33, so both pass.
                final boolean isAlmostAsLargeAsPrevious = diff > (mLastDiff * 2 / 3);
                final boolean isPreviousLargeEnough = mLastDiff > (diff / 3);
                // After a step accepted at a maximum (mLastMatch 1), the next minimum gives 1 − 0
                // = 1 and is rejected, resetting mLastMatch to −1. The maximum after that is
                // accepted again.
                final boolean isNotContra = (mLastMatch != 1 - extType);
                if (isAlmostAsLargeAsPrevious && isPreviousLargeEnough && isNotContra) {
                    long currMillis = System.currentTimeMillis();
                    long totalTime = currMillis - mNewRegisterMillis;

                    // 步数超过规定时长后随即步数
                    if (totalTime > STEP_CONT_TIME) {
                        mTotalStep++;
                        trackStep = mTotalStep;
                        Constants.IS_RUNNING = true;
                        // 过了规定时间才刷新页面
                        int totalTime_10s = (int) ((currMillis - mLastRefreshMillis) / 1000);
                        if (totalTime_10s >= 10) {
                            // With a baseline of 40 and mTotalStep 58, the window holds 18 steps,
                            // a rate of 108 per minute, and 58 becomes the new baseline.
                            stepCount_10s = mTotalStep - stepCount_10s;
                            stepRatePer_1min = stepCount_10s * 6;
                            noStepTime = 0;

                            mLastRefreshMillis = currMillis;
                            stepCount_10s = mTotalStep;
                        }

                    }
                    mLastMatch = extType;
                } else {
                    mLastMatch = -1;
                }

            }
            // Kept for every reversal, including swings below the threshold, so the next swing is
            // compared with it.
            mLastDiff = diff;
        }
        mLastDirections = direction;
        mLastValues = eventValue;
    }

    private int mStepCount;

    /**
     * The timer task calls these on the Timer's own thread, not the main thread.
     */
    public interface OnLocationClientChangeListener {
        void locationClientChange(ArrayList<LatLng> latLngList);

        void scenesStepChange(int trackStep, int stepRatePerMin);

        /**
         * trackTime is formatted as HH:mm:ss and trackDis as kilometres with two decimals, for
         * example "2.34".
         */
        void trackTimeChange(String trackTime         , String trackDis);

    }

    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                //解析定位结果
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (loc.getErrorCode() == 0) {
                    sb.append("定位成功" + "::");
                    sb.append("经    度    : " + loc.getLongitude() + "::");
                    sb.append("纬    度    : " + loc.getLatitude());
                    // Kept across callbacks; only a successful fix replaces it.
                    latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                } else {
                    sb.append("定位失败" + "::");
                    sb.append("错误码:" + loc.getErrorCode() + "::");
                    sb.append("错误信息:" + loc.getErrorInfo() + "::");
                    sb.append("错误描述:" + loc.getLocationDetail());
                }
                // On a failed fix the previous latLng is added again; nothing is added until a
                // fix has succeeded. Distance is then computed from that repeated point.
                if (latLng != null) mOriginList.add(latLng);

                //最大定位范围
                if (mOriginList.size() > 1) {
                    // Adds only the segment between the two newest points, so each fix costs one
                    // distance calculation.
                    float distance = AMapUtils.calculateLineDistance(mOriginList.get(mOriginList.size() - 2), mOriginList.get(mOriginList.size() - 1));
                    trackDisExact += distance;
                    trackDis = (long) trackDisExact;

                    float bigDis = AMapUtils.calculateLineDistance(mOriginList.get(0), mOriginList.get(mOriginList.size() - 1));
                    // The zoom rank is only recomputed when the farthest distance grows. For
                    // example, 300 m gives rank 16. From 25000 m on, no branch matches and the
                    // last rank stays.
                    if (maxDis < bigDis) {
                        maxDis = bigDis;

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

                //解析定位结果
                String result = sb.toString();
                // Each result, success or failure, is logged at error level under the tag
                // "devlog".
                Log.e("devlog", result);
            } else {
                Log.e("devlog", "定位失败，loc is null");
            }
        }


    };

    //返回实例
    public static AMapService getInstance() {
        return instance;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Bound clients get the service object through MyBinder.getService.
        return mybinder;
    }

    private MyBinder mybinder = new MyBinder();

    //返回Service
    public class MyBinder extends Binder {
        public AMapService getService() {
            return AMapService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 通知信息设置
     */
    private void notificationSetting() {
        // The same id, 110, is used for notify and startForeground, so cancelNotification can
        // remove this notification.
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        Intent intent = new Intent(this, NotificationReceiver.class);
        // Tapping the notification sends a broadcast to NotificationReceiver. FLAG_IMMUTABLE is
        // required for PendingIntents on recent Android versions.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle("万步轨迹");
        builder.setContentText("正在记录您的轨迹…");
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.icon_launcher);
        builder.setDefaults(Notification.DEFAULT_ALL);
        Notification notification = builder.build();
        manager.notify(110, notification);
        startForeground(110, notification);
    }

    /**
     * 取消通知
     */
    public void cancelNotification() {
        // false keeps the notification when leaving the foreground, so it is then removed
        // explicitly by id.
        stopForeground(false);
        if (manager != null) {
            manager.cancel(110);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start. Counters and sensors are only reset while Constants.IS_START_TRACK
        // is false, so a repeated start during a track keeps its steps and distance.
        notificationSetting();
        if (!Constants.IS_START_TRACK) {
            trackStep = 0;
            stepRatePer_1min = 0;
            trackDis = 0;
            trackDisExact = 0;
            currentSecond = 0;
            Constants.IS_RUNNING = false;
            Constants.IS_START_TRACK = true;

            registerStepSensor();
            initAcceleSensor();
        }
        // Reset on every start, so zoom levels are worked out again from the points collected
        // after this start.
        maxDis = 0;
        AMapUtil.getIntense(this).initLocation(locationListener);
        AMapUtil.getIntense(this).startLocation();

        IntentFilter intentFilter = new IntentFilter("action_cancel_notification");
        registerReceiver(cancelBroadcast, intentFilter);
        // START_STICKY asks the system to restart the service after it is killed; the restart
        // arrives with a null intent.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer first so no tick reports state while location and sensors are torn down.
        destroyTimer();
        AMapUtil.getIntense(this).stopLocation();
        AMapUtil.getIntense(this).destroyLocation();
        unRegisterStepDector();
        unregisterReceiver(cancelBroadcast);
    }

    /**
     * @desc 销毁计时器
     */
    private void destroyTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        if (timeTask != null) {
            timeTask.cancel();
            timeTask = null;
        }

    }

    /**
     * @desc 停止轨迹记录
     */
    public void stopTrack() {
        // Clears the points, cancels the tick task and unregisters sensors; location updates keep
        // running until onDestroy.
        stopStep();
        stopTimer();
        unRegisterStepDector();
    }

    BroadcastReceiver cancelBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            // Matches the action given to the filter registered in onStartCommand.
            if ("action_cancel_notification".equals(action)) {
                cancelNotification();
            }
        }
    };

    private void stopStep() {
        if (mOriginList != null) mOriginList.clear();
    }

    private void registerStepSensor() {
        // Unregisters first so mStepChangeListener is not registered twice.
        unRegisterStepDector();
        mSensorManager = (SensorManager) BaseApplication.getIns().getSystemService(SENSOR_SERVICE);
        // TYPE_STEP_COUNTER 返回系统从开机起累计的步数，注册失败时改用加速度传感器计步
        mDetectorSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // registerListener returns false when the device has no step counter, because
        // getDefaultSensor then gives null.
        boolean isSuccess = mSensorManager.registerListener(mStepChangeListener, mDetectorSensor, SensorManager.SENSOR_DELAY_UI);
        if (!isSuccess) {
            initAcceleSensor();
            mAcceleSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            isSuccess = mSensorManager.registerListener(mStepChangeListener, mAcceleSensor, SensorManager.SENSOR_DELAY_UI);

            if (isSuccess) {
                // The accelerometer path sets its baselines here, because unlike the step counter
                // it reports no absolute count.
                mTotalStep = 0;
                stepCount_10s = 0;
                mNewRegisterMillis = System.currentTimeMillis();
                mLastRefreshMillis = System.currentTimeMillis();
            }
        } else {
            // The step counter path defers its baselines to the first sensor event.
            isNewRegister = true;
        }
    }

    private void initAcceleSensor() {
        // With h = 480, mYOffset is 240. mScale[0] is about −12.24 (240 divided by twice standard
        // gravity), and mScale[1] is −4 (240 / 60).
        int h = 480;

        mYOffset = h * 0.5f;
        mScale[0] = -(h * 0.5f * (1.0f / (SensorManager.STANDARD_GRAVITY * 2)));
        mScale[1] = -(h * 0.5f * (1.0f / (SensorManager.MAGNETIC_FIELD_EARTH_MAX)));

    }

    private void stopTimer() {
        // Drops both references so the next initTimer creates a new Timer and task.
        if (timeTask != null) {
            timeTask.cancel();
            timer = null;
            timeTask = null;
        }
    }

    /**
     * @desc 注销当前计步
     */
    private void unRegisterStepDector() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mStepChangeListener);
            // Cleared so registerStepSensor fetches the manager again and a second unregister does
            // nothing.
            mSensorManager = null;
        }
    }

    public void setOnLocationClientChangeListener(OnLocationClientChangeListener onLocationClientChangeListener) {
        this.onLocationClientChangeListener = onLocationClientChangeListener;
        // The tick task reads the listener field on each run, so a new listener takes effect
        // without restarting the timer.
        initTimer();
    }


    public void initTimer() {
        if (timer == null) {
            timer = new Timer(true);
        }
        if (timeTask == null) {
            timeTask = new TimerTask() {

                @Override
                public void run() {

                    noStepTime++;
                    // After more than 12 ticks (about 12 s) without a rate refresh, the reported
                    // rate drops to 0.
                    if (noStepTime > 12) {
                        stepRatePer_1min = 0;
                    }

                    // Elapsed time is counted in ticks, not read from the clock.
                    currentSecond = currentSecond + 1000;
                    String trackTime = getFormatHMS(currentSecond);

                    String trackDisM = getFormKM(trackDis);

                    onLocationClientChangeListener.trackTimeChange(trackTime, trackDisM);
                    onLocationClientChangeListener.scenesStepChange(trackStep, stepRatePer_1min);
                    if (mOriginList != null && mOriginList.size() > 0) {
                        // Passes the live list, which the location callback keeps appending to.
                        onLocationClientChangeListener.locationClientChange(mOriginList);
                    }
                }
            };
            // First run immediately, then every 1000 ms.
            timer.schedule(timeTask, 0, 1 * 1000);
        }
    }

    /**
     * Packs time, distance, steps and the point list into a broadcast with action
     * "action_send_track_data".
     */
    private void sendTrackData(String trackTime, String trackDisStr) {
        Intent intent = new Intent();
        intent.setAction("action_send_track_data");
        intent.putExtra("trackTime", trackTime);
        intent.putExtra("trackDis", trackDisStr);
        intent.putExtra("trackStep", trackStep);
        intent.putParcelableArrayListExtra("trackLine", mOriginList);

        AMapService.this.sendBroadcast(intent);
    }

    private String getFormatHMS(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");// HH:mm:ss
        // 按时长格式化，使用零时区避免本地时区偏移
        TimeZone tZone = TimeZone.getTimeZone("GMT+00:00");
        formatter.setTimeZone(tZone);
        String hms = formatter.format(time);
        return hms;
    }

    private String getFormKM(long m) {
        String trackKMStr = "";
        // The metres are truncated to two decimals of a kilometre. For example, 2345 gives 2, 3
        // and 4, so "2.34", and 1005 gives "1.00".
        int km = (int) (m / 1000);
        int hm = (int) ((m % 1000) / 100);
        int tm = (int) ((m % 100) / 10);

        trackKMStr = km + "." + hm + tm;

        return trackKMStr;
    }


}
