/*
 * Runs as a foreground service that records a walk or run: it counts steps from accelerometer
 * peaks, collects location fixes through AMapUtil, and reports elapsed time, distance, steps, step
 * rate and track segments to a single listener. The shared Constants.TRACK_STATE string drives
 * both onStartCommand and a one-second timer task, which moves between start, pause, auto-pause
 * and resume states. Progress is written as JSON to preferences on every running tick and once per
 * pause, and restartInitData reads it back when tracking resumes. A client binds through MyBinder
 * and sets the listener, which also starts the timer; most callbacks then arrive on the timer
 * thread.
 */
package com.lorrero.dascom.module_health.track.service;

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
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.getui.receiver.NotificationReceiver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class AMapService extends Service {
    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient;
    private SensorManager mSensorManager;
    private Sensor mDetectorSensor;
    private Sensor mAcceleSensor;
    private NotificationManager manager;
    /**
     * Running step total; registerStepSensor seeds it from lastTrackStep, so counting continues
     * from the restored value.
     */
    private int mTotalStep = 0;
    private int mStepCount;
    private long STEP_SPACE_TIME = 3000L;
    /**
     * Grace period in milliseconds after sensor registration during which detected peaks are not
     * counted as steps.
     */
    private long STEP_CONT_TIME = 200L;
    //最后加速度方向
    private int mLastDirections;
    /**
     * Previous averaged accelerometer sample, compared with the next one to find the direction of
     * change.
     */
    private float mLastValues;
    /**
     * Set by initAcceleSensor; mYOffset shifts each scaled axis value, and only mScale[1] is used
     * when samples are averaged.
     */
    private float mYOffset;
    private float mScale[] = new float[2];
    /**
     * Index 0 holds the last local minimum and index 1 the last local maximum of the averaged
     * signal.
     */
    private float mLastExtremes[] = new float[2];
    //末次更新时间
    private long mLastRefreshMillis;
    /**
     * Most recent successful location fix.
     */
    private LatLng lastLatLng;
    private double runStart;
    private int hasStepTime;
    private List<LatLng> tempList;
    /**
     * Set once pause data has been saved so the pause branches save only once per pause; each
     * running tick clears it again.
     */
    private boolean saveData;
    private boolean isSend;
    private long mNewRegisterMillis;
    private boolean isNewRegister;
    private boolean isRegister;
    /**
     * Extreme type (0 minimum, 1 maximum) of the last peak that passed the step test, or -1 after
     * a swing that failed it.
     */
    private int mLastMatch = -1;
    /**
     * Size of the previous swing, updated on every direction change, including swings below the
     * sensitivity.
     */
    private float mLastDiff;
    /**
     * Points of the live segment; the location callback appends to it while the timer thread reads
     * and serialises it, so it is a synchronized list and is also locked during saving.
     */
    private List<LatLng> mSpeedData = Collections.synchronizedList(new ArrayList<LatLng>());
    private double mLastMillis;
    private float lastV;
    /**
     * Largest span seen so far; starting at -1 lets the first measured span always replace it, and
     * after that it only grows.
     */
    private float maxDis = -1;
    private int mNewRegisterValue;
    /**
     * While false, every averaged sample goes to accelerometerCounter.
     */
    private boolean registerSuccess;
    /**
     * Track segments; after the first running tick the last entry is always the live mSpeedData
     * list, swapped in again on each tick.
     */
    private List<List<LatLng>> allTrackLine = new ArrayList<>();
    /**
     * Copy of the segment list that saveTrackData writes; the inner lists are shared, not copied.
     */
    private List<List<LatLng>> currentTrackLine = new ArrayList<>();
    /**
     * Running ticks since the last save; it is reset whenever it reaches 1, so a save happens on
     * every running tick.
     */
    private int currentTrackTime;
    private int mStepFirstTime;
    private boolean initParams = false;
    /**
     * Step count restored from saved data, used as the starting total when the sensor is
     * registered again.
     */
    private int lastTrackStep =0;
    /**
     * Step count that is reported, saved and used for distance.
     */
    private int trackStep;
    public Timer timer;
    private boolean cancelReceiverRegistered;
    private MyBinder mybinder = new MyBinder();
    /**
     * Returns the running service to a bound client so it can set the listener or call stopTrack.
     */
    public class MyBinder extends Binder {
        public AMapService getService() {
            return AMapService.this;
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        return mybinder;
    }

    /**
     * Builds notification 110 with a tap action that broadcasts to NotificationReceiver, and makes
     * the service foreground with it. FLAG_IMMUTABLE is required for PendingIntents on newer
     * Android versions.
     */
    private void notificationSetting(){
        manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        Intent i = new Intent(this, NotificationReceiver.class);
        PendingIntent intent = PendingIntent.getBroadcast(this, 0,i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle("万步轨迹");
        builder.setContentText("正在记录您的轨迹…");
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setContentIntent(intent);
        // 设置状态栏里面的图标（小图标）
        builder.setSmallIcon(R.drawable.icon_launcher);
        //设置通知的声音、震动和灯光
        builder.setDefaults(Notification.DEFAULT_ALL);
        // 绘制一个Notification对象
        Notification n = builder.build();
        // The same id is used by startForeground and by cancelNotification, so all three refer to
        // one notification.
        manager.notify(110, n);
        // 设置为前台服务
        startForeground(110, n);
    }
    private void cancelNotification() {
        // Passing false leaves the notification in place when leaving the foreground, so it is
        // removed explicitly by id below.
        stopForeground(false);
        if (manager != null) {
            manager.cancel(110);
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // restart restores saved data and runs; pause restores data and immediately pushes the
        // current time, distance, steps and state to the listener, so the listener must already be
        // set; end starts fresh without restoring; any other state starts nothing.
        switch (Constants.TRACK_STATE){
            case "restart":
                restartInitData();
                Constants.TRACK_STATE = "start";
                initTrack();
                break;
            case "pause":
                //从保存的数据中恢复轨迹
                restartInitData();
                initTrack();
                onLocationClientChangeListener.trackTimeChange(getFormatHMS(currentSecond), calculateDis());
                onLocationClientChangeListener.scenesStepChange(trackStep, stepRatePer_1min);
                onLocationClientChangeListener.trackStateChange(Constants.TRACK_STATE);
                break;
            case "end":
                Constants.TRACK_STATE = "start";
                initTrack();
                break;
            default:
                break;
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    private void initTrack(){
        notificationSetting();
        //启动GPS定位
        if("outDoor".equals(Constants.GPS_STATE)) {
            AMapUtil.getIntense(this).initLocation(AMapListener);
            AMapUtil.getIntense(this).startLocation();
        }
        registerStepSensor();
        initAcceleSensor();
        // The flag set after registering lets onDestroy unregister the receiver only when it was
        // registered.
        IntentFilter intent = new IntentFilter("action_cancel_notification");
        registerReceiver(cancelBroadcast,intent);
        cancelReceiverRegistered = true;
    }
    @Override
    public void onDestroy() {
        // Tears down the timer, location client, step listener and cancel receiver that initTrack
        // and initTimer set up.
        super.onDestroy();
        destroyTimer();
        AMapUtil.getIntense(this).stopLocation();
        AMapUtil.getIntense(this).destroyLocation();
        unRegisterStepDector();
        if (cancelReceiverRegistered) {
            unregisterReceiver(cancelBroadcast);
            cancelReceiverRegistered = false;
        }
    }
    /**
     * The timer and its task are cancelled and dropped here.
     */
    private void destroyTimer(){
        if(timer != null){
            timer.cancel();
            // purge drops the cancelled task from the timer queue before the references are
            // cleared.
            timer.purge();
        }
        timer = null;
        if(timeTask!=null){
            timeTask.cancel();
            timeTask = null;
        }
    }
    /**
     * Clears the live points, cancels the timer and detaches the step listener; location updates
     * keep running until onDestroy stops them.
     */
    public void stopTrack(){
        stopStep();
        stopTimer();
        unRegisterStepDector();
    }
    private void stopStep(){
        if (mSpeedData == null)
            return;
        mSpeedData.clear();
    }

    private void registerStepSensor(){
        // Unregistering first keeps the listener from being attached twice when this runs again on
        // resume.
        unRegisterStepDector();
        mSensorManager = (SensorManager) BaseApplication.getIns().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        mDetectorSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        initAcceleSensor();
        mAcceleSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The listener is attached only to the accelerometer; on success the count resumes from
        // lastTrackStep, the step-rate window restarts, and the STEP_CONT_TIME grace period starts
        // now.
        if(mSensorManager.registerListener(mStepChangeListener, mAcceleSensor, SensorManager.SENSOR_DELAY_UI)){
            //获取本次开启app的总步数
            mTotalStep = lastTrackStep;
            stepCount_3s = mTotalStep;
            stepRatePer_1min = 0;
            mNewRegisterMillis = System.currentTimeMillis();
            mLastRefreshMillis = System.currentTimeMillis();
        }
        isNewRegister = true;
        isRegister = true;
    }

    private void initAcceleSensor(){
        // Maps readings onto a 480-unit scale around an offset of 240; mScale[1] is -240 /
        // SensorManager.MAGNETIC_FIELD_EARTH_MAX, which is -4 for that constant's value of 60.
        int h = 480;
        mYOffset = h * 0.5f;
        mScale[0] = -(h * 0.5f * (1.0f / (SensorManager.STANDARD_GRAVITY * 2)));
        mScale[1] = -(h * 0.5f * (1.0f / (SensorManager.MAGNETIC_FIELD_EARTH_MAX)));
    }

    private void stopTimer() {
        // Does nothing when no task exists, even if a Timer object is still held.
        if(timeTask == null)
            return;
        timeTask.cancel();
        if(timer != null){
            timer.cancel();
        }
        timer = null;
        timeTask = null;
    }

    private void unRegisterStepDector(){
        if (mSensorManager != null){
            mSensorManager.unregisterListener(mStepChangeListener);
            // Nulling the manager makes repeated calls no-ops and makes registerStepSensor fetch
            // it again.
            mSensorManager = null;
        }
    }

    private OnLocationClientChangeListener onLocationClientChangeListener;

    /**
     * Setting the listener also starts the timer, so every timer callback finds a listener.
     */
    public void setOnLocationClientChangeListener(OnLocationClientChangeListener onLocationClientChangeListener) {
        this.onLocationClientChangeListener = onLocationClientChangeListener;
        initTimer();
    }

    /**
     * Takes the straight-line distance between the first and last points of the live segment and,
     * only when it exceeds the largest span seen so far, picks a map zoom rank. For example, a 300
     * m span gives rank 16. Spans of 25000 m or more leave the rank unchanged. Because maxDis only
     * grows, the rank only zooms out.
     */
    private void calculateScaleLevel(){
        if(mSpeedData.size() > 1){
            float lineDistance = AMapUtils.calculateLineDistance(mSpeedData.get(0), mSpeedData.get(mSpeedData.size() - 1));
            if(maxDis < lineDistance) {
                maxDis = lineDistance;
            }else {
                return;
            }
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
    public TimerTask timeTask;
    /**
     * Creates a daemon timer whose task runs at once and then every second; all track-state
     * handling below runs on that timer thread.
     */
    public void initTimer(){
        if(timer == null){
            timer = new Timer(true);
        }
        if(timeTask == null){
            timeTask = new TimerTask(){
                @Override
                public void run() {
                    calculateScaleLevel();
                    switch(Constants.TRACK_STATE){
                        // Resume after an automatic pause: the saved state is reloaded, the live
                        // points are dropped, and step counting restarts before execution falls
                        // into start.
                        case "stop_pause":
                            //恢复数据并清除本次步频
                            restartInitData();
                            isSend = false;
                            mSpeedData.clear();
                            //将僵尸状态改为正常跑步状态
                            Constants.TRACK_STATE = "start";
                            //重启计步器
                            registerStepSensor();
                            initAcceleSensor();
                            // 继续执行 start 分支
                        case "start":
                            // currentSecond holds elapsed milliseconds, so each tick adds one
                            // second for getFormatHMS to format.
                            currentSecond += 1000;
                            currentTrackTime++;
                            //先发送轨迹时间回调
                            onLocationClientChangeListener.trackTimeChange(getFormatHMS(currentSecond), calculateDis());
                            //后发送步数步频回调
                            onLocationClientChangeListener.scenesStepChange(trackStep, stepRatePer_1min);
                            // This counter rises on every running tick; once it passes 10 the mode
                            // turns indoor, and the else branch below then stops location.
                            Constants.NO_STEP_TIME++;
                            if(Constants.NO_STEP_TIME > 10 ){
                                Constants.GPS_STATE = "inDoor";
                            }
                            //判断是否开启定位
                            if("outDoor".equals(Constants.GPS_STATE)) {
                                // MAP_STATE_CHANGE is a latch: true means location is stopped, so
                                // outdoor mode restarts it once, and indoor mode stops it only
                                // once.
                                if (Constants.MAP_STATE_CHANGE) {
                                    Constants.MAP_STATE_CHANGE = false;
                                    AMapUtil.getIntense(AMapService.this).initLocation(AMapListener);
                                    AMapUtil.getIntense(AMapService.this).startLocation();
                                }
                            }else{
                                if(!Constants.MAP_STATE_CHANGE){
                                    Constants.MAP_STATE_CHANGE = true;
                                    AMapUtil.getIntense(AMapService.this).stopLocation();
                                }
                            }
                            saveData = false;
                            // Removes the last segment, which is the placeholder from
                            // restartInitData or the live list added on the previous tick, then
                            // adds the live list back by reference so new fixes appear in it.
                            if(allTrackLine.size() > 0){
//                              去掉假数据，allTrackLine单独添加一条有效数据以便绘制轨迹
                                allTrackLine.remove(allTrackLine.size()-1);
                            }
                            allTrackLine.add(mSpeedData);
                            // The track is only sent for drawing once the live segment has at
                            // least one point.
                            if(mSpeedData.size() > 0) {
                                onLocationClientChangeListener.locationClientChange(allTrackLine);
                            }
                            if(currentTrackTime >= 1) {
//                                地图轨迹清理当前轨迹
                                currentTrackLine.clear();
                                // currentTrackLine is rebuilt as a fresh copy of the segment list
                                // before saving, so the saved JSON includes the live points.
                                currentTrackLine.addAll(allTrackLine);
                                currentTrackTime = 0;
                                saveTrackData();
                            }
                            break;
                        // Automatic pause: on its first tick the state is reported, data is saved
                        // and the step rate is zeroed; every tick then lets restartTrack decide
                        // whether to resume.
                        case "pause_self":
                            if(!saveData) {
                                onLocationClientChangeListener.trackStateChange(Constants.TRACK_STATE);
                                dealPauseAction();
                                stepRatePer_1min = 0;
                            }
                            restartTrack();
                            break;
                        // Manual pause: data is saved once and the step listener is detached, so
                        // steps are not counted until registration is done again.
                        case "pause":
                            if(!saveData){
                                dealPauseAction();
                                isNewRegister = true;
                                unRegisterStepDector();
                            }
                            restartTrack();
                            break;
                        case "end":
                            // Ending resets the no-step counter and leaves everything else
                            // untouched.
                            Constants.NO_STEP_TIME = 0;
                            break;
                        default:
                            break;
                    }
                }
            };
            timer.schedule(timeTask, 0, 1000);
        }
    }
    /**
     * restartTrack treats a value of 1 or more as moving.
     */
    private float speed = 50.0f;
    /**
     * While paused, counts ticks with speed of at least 1. In pause_self, three such ticks switch
     * the state to stop_pause, which the next timer tick resumes through the fall-through. Slower
     * ticks reset that count and add to NO_STEP_TIME, restarting the step-rate window from 5
     * onward.
     */
    private void restartTrack() {
        if(speed >=1){
            hasStepTime++;
            if("pause_self".equals(Constants.TRACK_STATE)&&hasStepTime >= 3) {
                Constants.TRACK_STATE = "stop_pause";
                onLocationClientChangeListener.trackStateChange(Constants.TRACK_STATE);
            }
        }else{
            hasStepTime = 0;
            Constants.NO_STEP_TIME++;
            if(Constants.NO_STEP_TIME >= 5){
                mLastRefreshMillis = System.currentTimeMillis();
            }

        }

    }
    //处理暂停动作，保存各项数据
    private void dealPauseAction(){
        // Location stops while paused and saveData blocks repeated saves until a running tick
        // clears it.
        AMapUtil.getIntense(AMapService.this).stopLocation();
        saveData = true;
        saveTrackData();
    }
    private boolean TimeOver_10s;
    private int stepCount_10s;
    /**
     * Step total at the start of the current 3-second rate window; it briefly holds that window's
     * step delta.
     */
    private int stepCount_3s;
    /**
     * Steps per minute taken from the last 3-second window, that is, the window's steps multiplied
     * by 20.
     */
    private int stepRatePer_1min;
    private long currentSecond;

    /**
     * Only successful fixes are appended to the live segment; a toast shows the result of every
     * callback, whether it succeeded or failed.
     */
    AMapLocationListener AMapListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if(loc.getErrorCode() == 0){
                    sb.append("定位成功" + "::");
                    sb.append("经度: " + loc.getLongitude() + "::");
                    sb.append("纬度: " + loc.getLatitude());
                    // Each fix becomes a point of the live segment that the timer draws and saves.
                    lastLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                    mSpeedData.add(lastLatLng);
                }else {
                    sb.append("定位失败" + "::");
                    sb.append("错误码:" + loc.getErrorCode() + "::");
                    sb.append("错误信息:" + loc.getErrorInfo() + "::");
                    sb.append("错误描述:" + loc.getLocationDetail());
                }
                ToastUtils.showShortToast("sb:"+sb.toString());
            } else {
                Log.e("trackLog","定位失败，loc is null");
            }
        }
    };

    /**
     * 根据加速度传感器数据计步
     *
     * @param event
     */
    private void dealAccelerometerData(SensorEvent event) {
        // Each axis is scaled by mScale[1] and offset by mYOffset, then the three are averaged.
        // For example, a reading of (9.8, 0, 0) gives 200.8, 240 and 240, with an average of about
        // 226.9.
        float sum = 0;
        for (int i = 0; i < 3; i++) {
            float a = mYOffset + (event.values[i] * mScale[1]);
            sum += a;
        }
        float average = sum / 3;
        long nowT = System.currentTimeMillis();
        // With registerSuccess true the sample only sets the baseline once and is not counted.
        if (registerSuccess) {
            if (isRegister) {
                mLastMillis = nowT;
                lastV = average;
                isRegister = false;
            }
        } else {
            accelerometerCounter(average);
        }
    }

    //计数累计
    private void accelerometerCounter(float value) {
        // Direction is the sign of the change since the last sample. A turn in direction marks the
        // previous sample as a minimum or a maximum. If two flat samples in a row give 0 == -0,
        // the branch is also entered, with extType 1.
        int direction = (value > mLastValues ? 1 : ((value < mLastValues) ? -1
                : 0));
        if (direction == -mLastDirections) {
            // Direction changed
            int extType = (direction > 0 ? 0 : 1); // minumum or
            // maximum?
            mLastExtremes[extType] = mLastValues;
            // diff is the swing between the latest minimum and maximum; only swings above the
            // user's stored sensitivity are tested as steps.
            float diff = Math.abs(mLastExtremes[extType] - mLastExtremes[1 - extType]);
            if (diff > LoginInfoSp.getInstance(BaseApplication.getIns().getBaseContext()).getSensitivity()) {
                // A swing counts when it is more than two thirds of the previous one, the previous
                // one is more than a third of it, and the last accepted extreme was not the
                // opposite kind. For example, with a previous swing of 6 and a current one of 5, 5
                // > 4 and 6 > 1.67 both hold.
                boolean isAlmostAsLargeAsPrevious = diff > (mLastDiff * 2 / 3);
                boolean isPreviousLargeEnough = mLastDiff > (diff / 3);
                boolean isNotContra = (mLastMatch != 1 - extType);
                if (isAlmostAsLargeAsPrevious && isPreviousLargeEnough && isNotContra) {
                    //此处记录开始计步时间
                    long nowMill = System.currentTimeMillis();
                    //注册传感器后的 STEP_CONT_TIME 内不计步
                    if(nowMill - mNewRegisterMillis > STEP_CONT_TIME) {
                        mTotalStep++;
                        trackStep = mTotalStep;
                        // second is the whole seconds since the window started. A step at second
                        // 2, 5, 8 and so on arms isTimeNow, and a later step at second 3, 6 and so
                        // on closes the window. For example, 104 steps at the start and 110 at
                        // close give 6, so the rate is 120 per minute.
                        int second = (int) ((nowMill-mLastRefreshMillis )/1000);
                        if((1+second)%3 == 0){
                            Log.e("trackLog","isTimeNow:"+isTimeNow);
                            isTimeNow = true;
                        }
                        if(second%3 == 0 &&isTimeNow) {
                            isTimeNow = false;
                            Log.e("trackLog", "我的个性：stepCount_3s:" + stepCount_3s+":::mTotalStep:"+mTotalStep);
                            if(mTotalStep >= stepCount_3s){
                                stepCount_3s = mTotalStep - stepCount_3s;
                            }
                            stepRatePer_1min = stepCount_3s * 20;
                            stepCount_3s = mTotalStep;
                            mLastRefreshMillis = nowMill;
                        }
                    }
                        // The match is recorded even during the grace period, so a peak there
                        // still affects the contra check for the next peak.
                        mLastMatch = extType;

                } else {
                    mLastMatch = -1;
                }
            }
            // Updated on every direction change, so a small swing still sets the reference for the
            // next size test.
            mLastDiff = diff;
        }
        mLastDirections = direction;
        mLastValues = value;
    }

    SensorEventListener mStepChangeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only accelerometer events are processed; events from other sensors are ignored.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                dealAccelerometerData(event);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * When saved JSON exists, the steps, rate, elapsed time and segments are restored from its
     * first entry; with an empty string the current values stay. A new empty segment is always
     * appended as a placeholder, which the next running tick replaces with the live list.
     */
    private void restartInitData(){
        String trackData = PreferenceHelper.get(this, "track_data", "currentTrack", "");
        if(!("").equals(trackData)){
            List<CurrentTrack> currentTracks = JsonUtil.GsonToCurrentList(trackData);
            CurrentTrack currentTrack = currentTracks.get(0);
            lastTrackStep = currentTrack.getStepnumber();
            stepRatePer_1min = currentTrack.getSpeed();
            currentSecond = currentTrack.getCurrentSecond();
            allTrackLine = currentTrack.getTrack();
        }
        trackStep = lastTrackStep;
        tempList = new ArrayList<>();
        allTrackLine.add(tempList);
        stepList_min.clear();
    }
    /**
     *保存当前轨迹数据
     */
    private void saveTrackData(){
        // The live segment is serialised under its lock, so a new fix waits for the save; any
        // other concurrent change skips this save and the next tick retries.
        try {
            List<CurrentTrack> tracks = new ArrayList<>();
            CurrentTrack currentTrack = new CurrentTrack();
            currentTrack.setCurrentSecond(currentSecond);
            currentTrack.setSpeed(stepRatePer_1min);
            currentTrack.setStepnumber(trackStep);
            currentTrack.setTrack(currentTrackLine);
            tracks.add(currentTrack);
            String json;
            synchronized (mSpeedData) {
                json = JsonUtil.GsonString(tracks);
            }
            // Stored in the track_data preferences under currentTrack, the same entry that
            // restartInitData reads back.
            PreferenceHelper.put(this, "track_data", "currentTrack", json);
        }catch (ConcurrentModificationException ex){
            Log.e("trackLog",""+ex);
        }

    }
    /**
     * Removes the tracking notification when the action_cancel_notification broadcast arrives;
     * initTrack registers it and onDestroy unregisters it.
     */
    BroadcastReceiver cancelBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null){
                return;
            }
            String action = intent.getAction();
            if ("action_cancel_notification".equals(action)){
                //清除通知栏
                cancelNotification();
            }
    }};

    /**
     * Formats elapsed milliseconds in UTC so that no zone offset is added; 3723000 gives 01:02:03.
     * HH is the hour of the day, so 25 hours shows as 01:00:00.
     */
    private String getFormatHMS(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(time);
    }

    /**
     * Callbacks for the bound client; scenesStepChange receives stepRatePer_1min as its second
     * argument, and trackStateChange receives the TRACK_STATE string.
     */
    public interface OnLocationClientChangeListener{
        void locationClientChange(List<List<LatLng>> list);
        void scenesStepChange(int stepCount, int stepCount_3s);
        void trackTimeChange(String time, String dis);
        void trackStateChange(String isPause);
    }

    /**
     * 计算里程数
     * @return
     */
    private String calculateDis() {
        // The stride is the stored step width in centimetres, with 0.68 m used when none is set.
        // Distance in km is steps times stride divided by 1000, rounded by BigDecimalUtil to two
        // places. For example, 1500 steps with no width give 1.02.
        int width = LoginInfoSp.getInstance(this).getStepWidth();
        String s;
        if(width == 0 ){
            s = "" + BigDecimalUtil.round((float) trackStep *0.68f/1000,2,1);
        }else {
            s = "" + BigDecimalUtil.round((float)trackStep * ((float)width*0.01f)/1000, 2,1);
        }
        // A three-character result such as 1.5 gains a zero to become 1.50; longer values such as
        // 12.5 are not padded.
        if(s.length() == 3){
            s+="0";
        }
        return s;
    }

    private List<Integer> stepList_min = new ArrayList<>();
    /**
     * Set at seconds 2, 5, 8 and so on of the rate window, and cleared when the window closes.
     */
    private boolean isTimeNow;
}
