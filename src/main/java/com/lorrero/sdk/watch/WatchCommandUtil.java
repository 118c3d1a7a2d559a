/*
 * Wraps requests to a BLE watch client into callback-style methods the app can call from one
 * shared singleton. Most request methods check BleConstant.isWatchConnected and show a toast when
 * it is false. Otherwise they hand the request to the executor from ThreadManager, sometimes after
 * a short Handler delay, subscribe to the client's reactive result, and pass each value to a
 * listener interface through ThreadUtil.runOnUiThread. Most subscriptions go through autoAdd into
 * compositeDisposable so they can be cancelled together. The basic-state getter caches unit,
 * temperature and language values that the basic-state setter later sends back, so the getter has
 * to run first.
 */
package com.lorrero.sdk.watch;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.google.protobuf.NullValue;
import com.calrano.bluetoothsdk.Notify;
import com.calrano.bluetoothsdk.StarmaxBleClient;
import com.calrano.bluetoothsdk.data.Clock;
import com.calrano.bluetoothsdk.data.Contact;
import com.calrano.bluetoothsdk.data.EventReminder;
import com.calrano.bluetoothsdk.data.MessageType;
import com.calrano.bluetoothsdk.data.WeatherDay;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.notifyAccess.WatchNotificationService;
import com.lorrero.dascom.lib_base.utils.ThreadManager;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;

/**
 * 指令封装工具类
 **/
public class WatchCommandUtil {
    /**
     * Holds the context returned by Utils.getContext() when the holder class builds the singleton;
     * the instance keeps this same reference for as long as the class is loaded.
     */
    private final Context mContext;
    /**
     * Receives every subscription passed to autoAdd so they can be cancelled with one dispose
     * call. The field is public and not final, so outside code can dispose or replace it. Once it
     * is disposed, autoAdd skips new subscriptions instead of throwing, and those subscriptions
     * are no longer cancelled with the rest.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Together with tempFormat and language, this is copied from the last State reply in
     * getWatchBasicFunctionsState and sent back unchanged by setWatchBasicFunctionsState. Until a
     * State reply has arrived, all three still hold Java's default 0.
     */
    private int unitFormat;
    private int tempFormat;
    private int language;
    /**
     * Stop signal for the unpairStream subscription opened by unPairNotify. It is null until the
     * first call, and it is reassigned on the executor thread rather than on the caller's thread.
     */
    private PublishSubject<Integer> publishSubject;
    private int sportTotal;

    /**
     * Private, so the only instance is the one the nested holder class creates; callers must go
     * through getInstance.
     */
    private WatchCommandUtil(Context context) {
        mContext = context;
    }
    /**
     * Initialization-on-demand holder. The JVM initializes this nested class, and so builds the
     * instance, only when getInstance first touches it. Class initialization runs once even with
     * concurrent callers, so there is never more than one instance.
     */
    private static class SingleWatchCommandUtil {
        private static final WatchCommandUtil instance =  new WatchCommandUtil(Utils.getContext());
    }
    /**
     * Returns the holder's instance; the first call triggers construction and therefore the
     * Utils.getContext() lookup.
     */
    public static WatchCommandUtil getInstance() {
        return SingleWatchCommandUtil.instance;
    }



    /**
     * 进入配对状态
     */
    public void getWatchPairing(WatchPairingListener mPairingListener) {
        // When the flag is false, only the toast is shown and the listener is never called. When
        // it is true, the listener is called once for each Pair value the client emits, with the
        // status passed through unchanged.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                // The subscription is created on the executor thread and registered through
                // autoAdd, so disposing compositeDisposable cancels any pairing result that is
                // still pending.
                autoAdd(StarmaxBleClient.Companion_2.getInstance().pair().subscribe(new Consumer<Notify.Pair>() {
                    @Override
                    public void accept(Notify.Pair pair) throws Exception {
                        // The status is read on the subscription's thread before the hop, so the
                        // UI-side lambda captures only the int and not the whole Pair object.
                        int pairStatus = pair.getPairStatus();
                        ThreadUtil.runOnUiThread(()->{
                            if (mPairingListener != null) {
                                mPairingListener.pairing(pairStatus);
                            }
                        });
                    }
                }));
            });
        }else {
            // The disconnected branch only informs the user; the listener is not told that no
            // request was sent.
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchPairingListener{
        void pairing(int status);
    }

    /**
     * 解绑
     */
    public void unPairing() {
        // Unlike unPair, this subscribes directly on the caller's thread with no executor hop, and
        // the reply is discarded. The argument 0 is forwarded to the client as given.
        if (BleConstant.isWatchConnected){
            autoAdd(StarmaxBleClient.Companion_2.getInstance().unpair(0).subscribe(new Consumer<Notify.Reply>() {
                @Override
                public void accept(Notify.Reply reply) throws Exception {

                }
            }));
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }

    /**
     * 获取电量
     */
    public void getWatchPower(WatchPowerListener listener) {
        // Every request is deferred: new Handler() binds to the calling thread's Looper, so this
        // method must be called on a thread that has one, such as the main thread, or the
        // constructor throws.
        if (BleConstant.isWatchConnected){
            // The request is posted 50 ms later on the caller's Looper, and only then handed to
            // the executor. The connection flag is checked at call time, not again when the
            // delayed runnable runs.
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getPower().subscribe(power -> {
                        ThreadUtil.runOnUiThread(()->{
                            int level = power.getPower();
                            // Logs the reply's status next to the level for debugging; only the
                            // level reaches the listener.
                            Log.d("手表电量   ",power.getStatus()+"  " + level);
                            if (listener!=null){
                                listener.power(level);
                            }
                        });
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    /**
     * Receives the value of power.getPower() exactly as the client reports it; no scaling or range
     * check happens here.
     */
    public interface WatchPowerListener{
        void power(int power);
    }

    /**
     * 获取固件版本号
     */
    public void getWatchVersion(WatchVersionListener versionListener) {
        // Same flow as the pairing request, without any delay. The whole Version object is handed
        // to the listener, and the disconnected toast text differs slightly from the other
        // methods.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().getVersion().subscribe(new Consumer<Notify.Version>() {
                    @Override
                    public void accept(Notify.Version version) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (versionListener!=null){
                                versionListener.version(version);
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请连接设备");
        }
    }
    /**
     * Receives the client's Version object as is; reading its fields is left to the listener.
     */
    public interface WatchVersionListener{
        void version(Notify.Version version);
    }

    /**
     * 获取表盘信息
     */
    public void getWatchDialInfo(WatchDialInfoListener infoListener) {
        // Fetches dial information with no delay and no status check, forwarding each DialInfoData
        // value to the listener.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().getDialInfo().subscribe(new Consumer<Notify.DialInfoData>() {
                    @Override
                    public void accept(Notify.DialInfoData data) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (infoListener!=null){
                                infoListener.dialInfo(data);
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请连接设备");
        }
    }
    public interface WatchDialInfoListener{
        void dialInfo(Notify.DialInfoData data);
    }

    /**
     * 设置用户信息
     *
     * @param gender     性别
     * @param age        年龄
     * @param height     身高
     * @param weight     体重
     */
    public void setWatchUserInfo(int gender, int age ,int height , int weight, WatchUserInfoListener infoListener) {
        // The four values are forwarded in the order gender, age, height, weight, with no
        // validation or unit conversion here. The Reply goes to the listener whatever its status,
        // so the listener has to inspect it.
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().setUserInfo(gender, age, height, weight
                    ).subscribe(new Consumer<Notify.Reply>() {
                        @Override
                        public void accept(Notify.Reply reply) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (infoListener!=null){
                                    infoListener.userInfo(reply);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchUserInfoListener{
        void userInfo(Notify.Reply reply);
    }

    /**
     * 设置目标
     *
     * @param day
     * @param sport
     * @param sleep
     */
    public void setWatchGoals(int day, int sport, int sleep, WatchGoalsListener goalsListener) {
        // Same shape as setWatchUserInfo, but the post delay is 100 ms instead of 50. The day,
        // sport and sleep values pass straight through to setGoals.
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().setGoals(day, sport, sleep).subscribe(new Consumer<Notify.Reply>() {
                        @Override
                        public void accept(Notify.Reply reply) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (goalsListener!=null){
                                    goalsListener.goals(reply);
                                }
                            });
                        }
                    }));
                });
            },100);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchGoalsListener{
        void goals(Notify.Reply reply);
    }
    /**
     * 恢复出厂设置
     */
    public void setWatchRestoreFactory(WatchRestoreListener restoreFactory) {
        // The reset result is typed NullValue, so the listener gets no data, only a call for each
        // value the reset source emits.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().reset().subscribe(new Consumer<NullValue>() {
                    @Override
                    public void accept(NullValue value) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (restoreFactory!=null){
                                restoreFactory.restore();
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchRestoreListener{
        void restore();
    }

    /**
     * 获取心率历史数据
     */
    public void syncWatchHeartRate(long date, WatchHeartRateListener rateListener) {
        // The Calendar is built from epoch milliseconds in the default time zone before the
        // connection check, and the delayed lambda captures it. For example, passing
        // System.currentTimeMillis() asks the client for the history tied to the current moment in
        // that zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    // The history call runs on the executor 50 ms after the call; each emitted
                    // HeartRateHistory is logged with its status and then forwarded.
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getHeartRateHistory(calendar).subscribe(new Consumer<Notify.HeartRateHistory>() {
                        @Override
                        public void accept(Notify.HeartRateHistory history) throws Exception {
                            // Logs at error level only so the status is easy to find; it is not
                            // treated as a failure, and the listener is called whatever the status
                            // is.
                            Log.e("History","HeartRateHistory  "+history.getStatus());
                            ThreadUtil.runOnUiThread(()->{
                                if (rateListener!=null){
                                    rateListener.getHeartRate(history);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    /**
     * Receives every HeartRateHistory emission, including ones with a non-zero status, so the
     * listener has to check getStatus itself.
     */
    public interface WatchHeartRateListener{
        void getHeartRate(Notify.HeartRateHistory history);
    }

    /**
     * 获取血压历史数据
     */
    public void syncWatchBloodPressure(long date, WatchBloodPressureListener bloodPressureListener) {
        // Same flow as syncWatchHeartRate: the epoch millis become a local-zone Calendar, the
        // request is sent after 50 ms, and each result is logged and forwarded whatever its
        // status.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getBloodPressureHistory(calendar).subscribe(new Consumer<Notify.BloodPressureHistory>() {
                        @Override
                        public void accept(Notify.BloodPressureHistory history) throws Exception {
                            Log.e("History","BloodPressure  "+history.getStatus());
                            ThreadUtil.runOnUiThread(()->{
                                if (bloodPressureListener!=null){
                                    bloodPressureListener.getBloodPressure(history);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchBloodPressureListener{
        void getBloodPressure(Notify.BloodPressureHistory history);
    }

    /**
     * 获取血氧历史数据
     */
    public void syncWatchBloodOxygen(long date, WatchBloodOxygenListener oxygenListener) {
        // Same date-to-Calendar, 50 ms delay and log-then-forward flow as the other history
        // requests, here for blood oxygen.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getBloodOxygenHistory(calendar).subscribe(new Consumer<Notify.BloodOxygenHistory>() {
                        @Override
                        public void accept(Notify.BloodOxygenHistory history) throws Exception {
                            Log.e("History","bloodOxygenHistory  "+history.getStatus());
                            ThreadUtil.runOnUiThread(()->{
                                if (oxygenListener!=null){
                                    oxygenListener.getBloodOxygen(history);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchBloodOxygenListener{
        void getBloodOxygen(Notify.BloodOxygenHistory history);
    }

    /**
     * 获取压力历史数据
     */
    public void syncWatchPressureHistory(long date, WatchPressureListener pressureListener) {
        // Pressure history uses the same pattern; the listener gets every emitted PressureHistory,
        // including non-zero statuses.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getPressureHistory(calendar).subscribe(new Consumer<Notify.PressureHistory>() {
                        @Override
                        public void accept(Notify.PressureHistory history) throws Exception {
                            Log.e("History","pressureHistory  "+history.getStatus());
                            ThreadUtil.runOnUiThread(()->{
                                if (pressureListener!=null){
                                    pressureListener.getPressure(history);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchPressureListener{
        void getPressure(Notify.PressureHistory history);
    }
    /**
     * 获取活动能量历史数据
     */
    public void syncWatchMetHistory(long date, WatchMetListener metListener) {
        // Requests MetHistory for the given date's Calendar with the shared 50 ms delay and
        // forwards each result unfiltered.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getMetHistory(calendar).subscribe(new Consumer<Notify.MetHistory>() {
                        @Override
                        public void accept(Notify.MetHistory history) throws Exception {
                            Log.e("History","metHistory  "+history.getStatus());
                            ThreadUtil.runOnUiThread(()->{
                                if (metListener!=null){
                                    metListener.getMet(history);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchMetListener{
        void getMet(Notify.MetHistory history);
    }
    /**
     * 获取血糖历史数据
     */
    public void syncWatchBloodSugar(long date, WatchBloodSugarListener sugarListener) {
        // Blood sugar history follows the same date-to-Calendar, delayed, unfiltered relay as the
        // other history calls.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getBloodSugarHistory(calendar).subscribe(new Consumer<Notify.BloodSugarHistory>() {
                        @Override
                        public void accept(Notify.BloodSugarHistory history) throws Exception {
                            Log.e("History","bloodSugarHistory  "+history.getStatus());
                            ThreadUtil.runOnUiThread(()->{
                                if (sugarListener!=null){
                                    sugarListener.getBloodSugar(history);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }

    public interface WatchBloodSugarListener{
        void getBloodSugar(Notify.BloodSugarHistory history);
    }
    /**
     * 获取睡眠历史数据
     */
    public void syncWatchSleepHistory(long date, WatchSleepListener sleepListener) {
        // Sleep history uses the identical flow; the status is only logged, never used to filter
        // what the listener receives.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getSleepHistory(calendar).subscribe(new Consumer<Notify.SleepHistory>() {
                        @Override
                        public void accept(Notify.SleepHistory history) throws Exception {
                            Log.e("History","sleepHistory  "+history.getStatus());
                            ThreadUtil.runOnUiThread(()->{
                                if (sleepListener!=null){
                                    sleepListener.getSleep(history);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }

    public interface WatchSleepListener{
        void getSleep(Notify.SleepHistory history);
    }
    /**
     * 获取运动历史数据
     */
    public void syncWatchSportHistory(WatchSportListener sportListener) {
        // Fetches sport history one record at a time with no date argument, asking again after
        // each non-empty reply. For example, if the watch returns three records with non-zero
        // lengths and then one with length 0, the listener is called four times and four requests
        // are made.
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getSportHistory().subscribe(new Consumer<Notify.SportHistory>() {
                        @Override
                        public void accept(Notify.SportHistory history) throws Exception {
                            Log.e("History","sportHistory  "+history.getStatus());
                            ThreadUtil.runOnUiThread(()->{
                                if (sportListener!=null){
                                    sportListener.getSport(history);
                                    // A sport length of 0 ends the paging loop; that final empty
                                    // reply is still delivered to the listener before the loop
                                    // stops.
                                    if (history.getSportLength()!=0){
                                        // The next request runs from inside the runOnUiThread
                                        // callback, so its new Handler binds to that thread's
                                        // Looper. Because this sits inside the null check, a null
                                        // listener means only the first page is ever requested.
                                        syncWatchSportHistory(sportListener);
                                    }
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    /**
     * Called once per page; the last call carries a zero sport length.
     */
    public interface WatchSportListener{
        void getSport(Notify.SportHistory history);
    }
    /**
     * 手动校准时间
     */
    public void syncWatchTime(long date, WatchTimeListener timeListener) {
        // Sets the watch clock from the given epoch millis with no delay. The Calendar uses the
        // default time zone, so the watch gets the local wall-clock time for that instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().setTime(calendar).subscribe(new Consumer<Notify.Reply>() {
                    @Override
                    public void accept(Notify.Reply reply) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (timeListener!=null){
                                timeListener.setTime(reply);
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchTimeListener{
        void setTime(Notify.Reply reply);
    }
    /**
     * 获取步数历史数据
     */
    public void syncWatchStepHistory(long date, WatchStepListener stepListener) {
        // Step history takes the same date-to-Calendar and 50 ms delayed path but skips the status
        // log; each StepHistory is forwarded unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getStepHistory(calendar).subscribe(new Consumer<Notify.StepHistory>() {
                        @Override
                        public void accept(Notify.StepHistory history) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (stepListener!=null){
                                    stepListener.getStep(history);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchStepListener{
        void getStep(Notify.StepHistory history);
    }
    /**
     * 获取健康目标——总目标项
     */
    public void getHealthGoals(WatchRecipeListener recipeListener) {
        // Reads the overall custom health goals with no delay or status filter and passes the
        // object straight to the listener.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().getCustomHealthGoals().subscribe(new Consumer<Notify.CustomHealthGoals>() {
                    @Override
                    public void accept(Notify.CustomHealthGoals goals) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (recipeListener!=null){
                                recipeListener.getRecipe(goals);
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchRecipeListener{
        void getRecipe(Notify.CustomHealthGoals goals);
    }
    /**
     * 获取健康目标——任务项
     */
    public void getHealthGoalsTasks(int health, WatchRecipeTaskListener taskListener) {
        // The health type is forwarded as is to getCustomHealthGoalTasks; no range is checked
        // here.
        int type = health;
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().getCustomHealthGoalTasks(type).subscribe(new Consumer<Notify.CustomHealthGoalTasks>() {
                    @Override
                    public void accept(Notify.CustomHealthGoalTasks tasks) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (taskListener!=null){
                                taskListener.getRecipeTask(tasks);
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchRecipeTaskListener{
        void getRecipeTask(Notify.CustomHealthGoalTasks tasks);
    }
    /**
     * 设置健康目标——昼夜安排
     */
    public void setDayAndNight(Notify.GoalsDayAndNight dayAndNightData, WatchDayAndNightListener nightListener) {
        // The local variable holds the same object reference as the parameter, so any change the
        // caller makes in the 100 ms before the send is reflected in what is sent.
        Notify.GoalsDayAndNight data = dayAndNightData;
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().setGoalsDayAndNight(data).subscribe(new Consumer<Notify.Reply>() {
                        @Override
                        public void accept(Notify.Reply reply) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (nightListener!=null){
                                    nightListener.dayAndNight(reply);
                                }
                            });
                        }
                    }));
                });
            },100);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchDayAndNightListener{
        void dayAndNight(Notify.Reply reply);
    }
    /**
     * 获取健康目标——昼夜安排历史数据
     */
    public void syncDayAndNightHistory(long date, WatchDayAndNightDataListener dataListener) {
        // Fetches day-and-night goal history for the Calendar built from the given millis, after
        // the usual 50 ms delay, and forwards each result without checking its status.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getGoalsDayAndNightHistory(calendar).subscribe(new Consumer<Notify.GoalsDayAndNightHistory>() {
                        @Override
                        public void accept(Notify.GoalsDayAndNightHistory history) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (dataListener!=null){
                                    dataListener.getDayAndNight(history);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchDayAndNightDataListener{
        void getDayAndNight(Notify.GoalsDayAndNightHistory history);
    }
    /**
     * 设置健康目标——任务项
     */
    public void setHealthGoalTasks(Notify.CustomHealthGoalTasks taskData, WatchHealthGoalTasksListener tasksListener) {
        // Sends the caller's task object by reference after 50 ms; the Reply goes to the listener
        // whatever its status.
        Notify.CustomHealthGoalTasks data = taskData;
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().setCustomHealthGoalTasks(data).subscribe(new Consumer<Notify.Reply>() {
                        @Override
                        public void accept(Notify.Reply reply) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (tasksListener!=null){
                                    tasksListener.healthGoalTasks(reply);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchHealthGoalTasksListener{
        void healthGoalTasks(Notify.Reply reply);
    }
    /**
     * 设置健康目标——总目标项
     */
    public void setHealthGoals(Notify.CustomHealthGoals goalsData, WatchHealthGoalsListener goalsListener) {
        // Same as setHealthGoalTasks, but for the overall goals object; changes made before the
        // delayed send are included.
        Notify.CustomHealthGoals data = goalsData;
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().setCustomHealthGoals(data).subscribe(new Consumer<Notify.Reply>() {
                        @Override
                        public void accept(Notify.Reply reply) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (goalsListener!=null){
                                    goalsListener.healthGoals(reply);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchHealthGoalsListener{
        void healthGoals(Notify.Reply reply);
    }


    /**
     * 获取健康目标数据——总目标项
     */
    public void syncCustomHealthGoalsHistory(long date, WatchGoalsHistoryListener historyListener) {
        // Overall-goal history for a date, with the same Calendar conversion, delay and unfiltered
        // relay as the other history methods.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getCustomHealthGoalsHistory(calendar).subscribe(new Consumer<Notify.CustomHealthGoalsHistory>() {
                        @Override
                        public void accept(Notify.CustomHealthGoalsHistory history) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (historyListener!=null){
                                    historyListener.getGoalsHistory(history);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchGoalsHistoryListener{
        void getGoalsHistory(Notify.CustomHealthGoalsHistory history);
    }


    /**
     * unBind 接口
     */
    public void unPair() {
        // Fire-and-forget unpair on the executor. Unlike unPairing there is no toast when
        // disconnected, and nothing reports the result.
        if (BleConstant.isWatchConnected) {
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().unpair(0).subscribe(new Consumer<Notify.Reply>() {
                            @Override
                            public void accept(Notify.Reply reply) throws Exception {

                            }
                        }
                ));
            });
        }
    }

    /**
     * 解绑
     */
    public void unPairNotify(WatchUnpairListener unpairListener) {
        // Does nothing at all, with no toast, when disconnected. Otherwise it (re)starts listening
        // for unpair notifications from the watch.
        if (BleConstant.isWatchConnected) {
            ThreadManager.getInstance().getThread().execute(() -> {
                // A fresh subject is created on every call and replaces the field. The old subject
                // emits first, so any earlier unpairStream subscription ends.
                if (publishSubject != null) {
                    // The value 0 has no meaning of its own: takeUntil ends its source on any
                    // item, so any value here stops the earlier stream.
                    publishSubject.onNext(0);
                }
                // The new subject is created before the new stream subscribes, so the emission
                // above only ever reaches the previous subscription.
                publishSubject = PublishSubject.create();
                // takeUntil ties this stream to the new subject, so the next unPairNotify call
                // ends it. autoAdd also lets compositeDisposable cancel it.
                autoAdd(StarmaxBleClient.Companion_2.getInstance().unpairStream().takeUntil(publishSubject).subscribe(new Consumer<Notify.Reply>() {
                    @Override
                    public void accept(Notify.Reply reply) throws Exception {
                        // Each unpair notification is answered with an acknowledgement, and the
                        // listener runs only once that acknowledgement source emits.
                        StarmaxBleClient.Companion_2.getInstance().unpairAck().subscribe(new Consumer<NullValue>() {
                            @Override
                            public void accept(NullValue value) throws Exception {
                                ThreadUtil.runOnUiThread(() -> {
                                    if (unpairListener != null) {
                                        unpairListener.unpair();
                                    }
                                });
                            }
                        });
                    }
                }));
            });
        }
    }
    /**
     * Called with no arguments for each acknowledged unpair notification, through
     * ThreadUtil.runOnUiThread.
     */
    public interface WatchUnpairListener{
        void unpair();
    }


    /**
     * unBind 接口
     */
    public void unpairDevice(BluetoothDevice device) {
        // Removes the phone-side Bluetooth bond; it is independent of the watch connection flag
        // and does nothing for a null device.
        if (device != null) {
            try {
                // removeBond is not part of the public BluetoothDevice API, so it is looked up by
                // name through reflection. Any lookup or invocation failure is printed and
                // swallowed, so callers get no signal that it failed.
                Method createBondMethod = device.getClass().getMethod("removeBond");
                createBondMethod.invoke(device);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 向手表发送短信提醒
     *
     * @param num
     * @param content
     */
    public void sendNotifyMessage(MessageType type,String num, String content) {
        // Sends the message type, number and content as given; the Reply is ignored, so callers
        // cannot tell whether the watch accepted it.
        if (BleConstant.isWatchConnected) {
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().sendMessage(type, num, content).subscribe(new Consumer<Notify.Reply>() {
                    @Override
                    public void accept(Notify.Reply reply) throws Exception {
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }



    /**
     * 控制音乐
     *
     */
    public void controlMusic(int musicStatus, int volume, int current,String musicName,String musicAuthor) {
        // Forwards status, volume, position, name and author in that order. When disconnected it
        // returns without a toast, unlike most methods here.
        if (BleConstant.isWatchConnected) {
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().musicControl(musicStatus,volume,current,musicName,musicAuthor).subscribe(new Consumer<NullValue>() {
                    @Override
                    public void accept(NullValue value) throws Exception {

                    }
                }));
            });
        }
    }


    /**
     * 设置长坐提醒
     * @param isEnbale 是否开启
     * @param startHour 开始时间  小时
     * @param startMin 开始时间  分钟
     * @param endHour 结束时间  小时
     * @param endMin 结束时间  分钟
     * @param interval 间隔时间
     */
    public void setLongSit(boolean isEnbale, int startHour, int startMin, int endHour, int endMin, int interval,SetLongSitListener sitListener){
        // The listener is called only when the reply status is 0; any other status shows a failure
        // toast instead, and the listener is not told.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().setLongSit(isEnbale, startHour, startMin, endHour, endMin, interval).subscribe(new Consumer<Notify.Reply>() {
                    @Override
                    public void accept(Notify.Reply reply) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (reply.getStatus()==0){
                                if (sitListener != null) {
                                    sitListener.setSit(reply);
                                }
                            }else {
                                ToastUtils.showToastBlackBg("设置失败");
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface SetLongSitListener{
        void setSit(Notify.Reply reply);
    }

    /**
     * Reads the long-sit settings with no delay or status filter and hands the LongSit object to
     * the listener.
     */
    public void getLongSit(GetWatchLongSitListener sitListener){
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().getLongSit().subscribe(new Consumer<Notify.LongSit>() {
                    @Override
                    public void accept(Notify.LongSit sit) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (sitListener != null) {
                                sitListener.getSit(sit);
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface GetWatchLongSitListener{
        void getSit(Notify.LongSit sit);
    }
    /**
     * 设置定时喝水
     * @param isEnbale 是否开启
     * @param startHour 开始时间  小时
     * @param startMin 开始时间  分钟
     * @param endHour 结束时间  小时
     * @param endMin 结束时间  分钟
     * @param interval 间隔时间
     */
    public void setDrinkWater(boolean isEnbale, int startHour, int startMin, int endHour, int endMin, int interval,SetDrinkWaterListener waterListener){
        // Same success rule as setLongSit: status 0 reaches the listener, and any other status
        // only shows a failure toast.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().setDrinkWater(isEnbale, startHour, startMin, endHour, endMin, interval).subscribe(new Consumer<Notify.Reply>() {
                    @Override
                    public void accept(Notify.Reply reply) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (reply.getStatus()==0){
                                if (waterListener != null) {
                                    waterListener.drinkWaterSuccess(reply);
                                }
                            }else {
                                ToastUtils.showToastBlackBg("设置失败");
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface SetDrinkWaterListener{
        void drinkWaterSuccess(Notify.Reply reply);
    }
    /**
     * Reads the drink-water settings and forwards the object unfiltered.
     */
    public void getDrinkWater(GetWatchDrinkWaterListener waterListener){
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().getDrinkWater().subscribe(new Consumer<Notify.DrinkWater>() {
                    @Override
                    public void accept(Notify.DrinkWater water) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (waterListener != null) {
                                waterListener.drinkWater(water);
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface GetWatchDrinkWaterListener{
        void drinkWater(Notify.DrinkWater water);
    }
    /**
     * 设置日程
     * @param reminderList
     */
    public void setReminder(List<EventReminder> reminderList, SetWatchReminderListener reminderListener){
        // The list is passed by reference and read when the delayed request runs, 50 ms later.
        // Unlike the other setters, the disconnected branch also calls the listener.
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().setEventReminder(reminderList).subscribe(new Consumer<Notify.Reply>() {
                        @Override
                        public void accept(Notify.Reply reply) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (reminderListener != null) {
                                    reminderListener.reminder(reply);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
            // The listener receives null here, so implementations must accept a null Reply meaning
            // no request was sent.
            if (reminderListener!=null){
                reminderListener.reminder(null);
            }
        }
    }
    public interface SetWatchReminderListener{
        void reminder(Notify.Reply reply);
    }
    /**
     * Only a status of 0 reaches the listener; any other status shows a fetch-failure toast.
     */
    public void getReminder(GetWatchReminderListener reminderListener){
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().getEventReminder().subscribe(new Consumer<Notify.EventReminderData>() {
                    @Override
                    public void accept(Notify.EventReminderData data) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (    data.getStatus()==0){
                                if (reminderListener != null) {
                                    reminderListener.reminder(data);
                                }
                            }else {
                                ToastUtils.showToastBlackBg("获取失败");
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface GetWatchReminderListener{
        void reminder(Notify.EventReminderData data);
    }
    /**
     * 设置天气
     */
    public void setWeatherSeven(String city, List<WeatherDay> days){
        // There is no listener, so callers get no result. The reply's status is read inside the UI
        // callback but goes nowhere else.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().setWeatherSeven(city,days).subscribe(new Consumer<Notify.Reply>() {
                    @Override
                    public void accept(Notify.Reply reply) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            int code =reply.getStatus();
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    /**
     * 获取天气
     */
    public void getWeatherSeven(GetWatchWeatherSevenListener sevenListener){
        // Seven-day weather read-back; status 0 goes to the listener, and other statuses show a
        // fetch-failure toast.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().getWeatherSeven().subscribe(new Consumer<Notify.WeatherDayData>() {
                    @Override
                    public void accept(Notify.WeatherDayData data) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (data.getStatus()==0){
                                if (sevenListener != null) {
                                    sevenListener.weatherSeven(data);
                                }
                            }else {
                                ToastUtils.showToastBlackBg("获取失败");
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface GetWatchWeatherSevenListener{
        void weatherSeven(Notify.WeatherDayData data);
    }
    /**
     * 寻找手表
     */
    public void findWatchDevice(boolean isEnable,FindWatchDeviceListener deviceListener) {
        // The enable flag is forwarded unchanged, and the listener gets a call for each value the
        // find source emits.
        if (BleConstant.isWatchConnected) {
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().findDevice(isEnable).subscribe(new Consumer<NullValue>() {
                    @Override
                    public void accept(NullValue value) throws Exception {
                        ThreadUtil.runOnUiThread(() -> {
                            if (deviceListener != null) {
                                deviceListener.findDevice();
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface FindWatchDeviceListener{
        void findDevice();
    }
    /**
     * 设置提醒APP
     */
    public void setWatchApps(List<Integer> types,WatchAppSetListener setListener) {
        // Sends the list of app type codes as given; status 0 reaches the listener, and any other
        // status shows a failure toast.
        if (BleConstant.isWatchConnected) {
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().setApps(types).subscribe(new Consumer<Notify.Reply>() {
                    @Override
                    public void accept(Notify.Reply reply) throws Exception {
                        ThreadUtil.runOnUiThread(() -> {
                            if (reply.getStatus() == 0) {
                                if (setListener != null) {
                                    setListener.setApps(reply);
                                }
                            } else {
                                ToastUtils.showToastBlackBg("设置失败");
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchAppSetListener{
        void setApps(Notify.Reply reply);
    }
    /**
     * 获取提醒APP
     */
    public void getWatchApps(WatchAppListener appListener) {
        // Reads the enabled app list; a non-zero status shows a toast instead of calling the
        // listener.
        if (BleConstant.isWatchConnected) {
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().getApps().subscribe(new Consumer<Notify.AppData>() {
                    @Override
                    public void accept(Notify.AppData data) throws Exception {
                        ThreadUtil.runOnUiThread(() -> {
                            if (data.getStatus() == 0) {
                                if (appListener != null) {
                                    appListener.getApps(data);
                                }
                            } else {
                                ToastUtils.showToastBlackBg("获取失败");
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchAppListener{
        void getApps(Notify.AppData data);
    }
    /**
     * 获取自动测量开关
     */
    public void getAutoMeasureStatus(WatchHealthOpenListener openListener) {
        // Delayed 50 ms like the other deferred calls. A non-zero status is dropped silently, with
        // neither a toast nor a listener call.
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getHealthOpen().subscribe(new Consumer<Notify.HealthOpen>() {
                        @Override
                        public void accept(Notify.HealthOpen open) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (open.getStatus()==0){
                                    if (openListener != null) {
                                        openListener.healthOpen(open);
                                    }
                                }

                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchHealthOpenListener{
        void healthOpen(Notify.HealthOpen open);
    }
    /**
     * 设置自动测量开关
     * @param mHeart
     * @param mBloodPressure
     * @param mBloodOxygen
     * @param mBeath
     * @param mBloodSugar
     * @param mTemp
     * @param mUaRate
     * @param idx
     */
    public void setAutoMeasureStatus(boolean mHeart, boolean mBloodPressure, boolean mBloodOxygen, boolean mBeath,boolean mBloodSugar, boolean mTemp,boolean mUaRate,int idx, SetAutoMeasureStatus status) {
        // Seven boolean switches plus idx go to the client; idx itself is never sent, only the two
        // flags derived from it below.
        if (BleConstant.isWatchConnected) {
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    // The client argument order differs from this method's parameters: after mTemp
                    // comes idx>6, then mUaRate, then idx>7. Worked values: idx 6 gives false and
                    // false, idx 7 gives true and false, and idx 8 or more gives true and true.
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().setHealthOpen(mHeart, mBloodPressure, mBloodOxygen, mBeath, mBloodSugar, mTemp,idx>6,mUaRate,idx>7).subscribe(new Consumer<Notify.Reply>() {
                        @Override
                        public void accept(Notify.Reply reply) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (status!=null){
                                    status.autoMeasure(reply);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface SetAutoMeasureStatus{
        void autoMeasure(Notify.Reply reply);
    }
    /**
     * 获取自动测量间隔
     */
    public void getAutoMeasureInterval(WatchHealthIntervalListener intervalListener) {
        // The measurement interval is read through getHeartRateControl; only status 0 reaches the
        // listener, and other statuses are dropped silently.
        if (BleConstant.isWatchConnected) {
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().getHeartRateControl().subscribe(new Consumer<Notify.HeartRate>() {
                    @Override
                    public void accept(Notify.HeartRate rate) throws Exception {
                        ThreadUtil.runOnUiThread(() -> {
                            if (rate.getStatus() == 0) {
                                if (intervalListener != null) {
                                    intervalListener.healthInterval(rate);
                                }
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchHealthIntervalListener{
        void healthInterval(Notify.HeartRate rate);
    }
    /**
     * 设置自动测量间隔
     * @param startHour
     * @param startMin
     * @param endHour
     * @param endMin
     * @param periodOfValidity
     * @param interval
     */
    public void setAutoMeasureInterval(int startHour, int startMin , int endHour, int endMin, int periodOfValidity, int interval, setAutoMeasureListener autoListener) {
        // Writes the interval through setHeartRateControl with the six integers in the order
        // given, after 50 ms. Status 0 calls the listener, and any other status shows a failure
        // toast.
        if (BleConstant.isWatchConnected) {
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().setHeartRateControl(startHour, startMin, endHour, endMin, periodOfValidity, interval).subscribe(new Consumer<Notify.Reply>() {
                        @Override
                        public void accept(Notify.Reply reply) throws Exception {
                            ThreadUtil.runOnUiThread(() -> {
                                if (reply.getStatus() == 0) {
                                    if (autoListener != null) {
                                        autoListener.autoMeasure(reply);
                                    }
                                } else {
                                    ToastUtils.showToastBlackBg("设置失败");
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface setAutoMeasureListener{
        void autoMeasure(Notify.Reply reply);
    }
    /**
     * 设置世界时间
     */
    public void setWorldClocks(List<Integer> cities,WatchWorldCityListener cityListener) {
        // The city list is sent as integer codes exactly as given, and the Reply reaches the
        // listener whatever its status.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().setWorldClocks(cities).subscribe(new Consumer<Notify.Reply>() {
                    @Override
                    public void accept(Notify.Reply reply) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (cityListener!=null){
                                cityListener.worldCity(reply);
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }

    }
    public interface WatchWorldCityListener{
        void worldCity(Notify.Reply reply);
    }
    /**
     * 获取世界时间
     */
    public void getWorldClocks(WatchWorldClockListener clockListener) {
        // World clock read-back; status 0 reaches the listener, and any other status shows a
        // fetch-failure toast.
        if (BleConstant.isWatchConnected) {
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().getWorldClocks().subscribe(new Consumer<Notify.WorldClockData>() {
                    @Override
                    public void accept(Notify.WorldClockData data) throws Exception {
                        ThreadUtil.runOnUiThread(() -> {
                            if (data.getStatus() == 0) {
                                if (clockListener != null) {
                                    clockListener.worldClock(data);
                                }
                            } else {
                                ToastUtils.showToastBlackBg("获取失败");
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchWorldClockListener{
        void worldClock(Notify.WorldClockData data);
    }
    /**
     * 联系人设置
     */
    public void setContacts(List<Contact> list,SetWatchContactsListener contactsListener) {
        // Contact list write; status 0 calls the listener, and any other status shows an
        // add-failure toast.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().setContacts(list).subscribe(new Consumer<Notify.Reply>() {
                    @Override
                    public void accept(Notify.Reply reply) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (reply.getStatus()==0){
                                if (contactsListener!=null){
                                    contactsListener.setContact(reply);
                                }
                            }else {
                                ToastUtils.showToastBlackBg("添加失败");
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface SetWatchContactsListener{
        void setContact(Notify.Reply reply);
    }
    /**
     * 联系人获取
     */
    public void getContacts(WatchContactsListener contactsListener) {
        // Contacts are read after a 50 ms delay and forwarded with no status check, unlike the SOS
        // read below.
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getContacts().subscribe(new Consumer<Notify.ContactData>() {
                        @Override
                        public void accept(Notify.ContactData data) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (contactsListener!=null){
                                    contactsListener.contact(data);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchContactsListener{
        void contact(Notify.ContactData data);
    }
    /**
     * SOS 联系人设置
     */
    public void setSosContacts(List<Contact> list,SetWatchSosListener sosListener) {
        // SOS contact write follows the same success rule and failure toast as setContacts.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().setSos(list).subscribe(new Consumer<Notify.Reply>() {
                    @Override
                    public void accept(Notify.Reply reply) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (reply.getStatus()==0){
                                if (sosListener!=null){
                                    sosListener.setSosContact(reply);
                                }
                            }else {
                                ToastUtils.showToastBlackBg("添加失败");
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface SetWatchSosListener{
        void setSosContact(Notify.Reply reply);
    }
    /**
     * SOS 联系人获取
     */
    public void getSosContacts(WatchSosContactsListener sosListener) {
        // Only status 0 reaches the listener; other statuses are dropped with no toast.
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getSos().subscribe(new Consumer<Notify.SosData>() {
                        @Override
                        public void accept(Notify.SosData data) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (data.getStatus()==0){
                                    if (sosListener!=null){
                                        sosListener.sosContact(data);
                                    }
                                }

                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchSosContactsListener{
        void sosContact(Notify.SosData data);
    }

    /**
     * 闹钟设置
     */
    public void setWatchClock(List<Clock> list,SetClockListener clockListener) {
        // Alarm list write; a non-zero status is dropped silently, with no toast, so the listener
        // only ever sees successful replies.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().setClock(list).subscribe(new Consumer<Notify.Reply>() {
                    @Override
                    public void accept(Notify.Reply reply) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (reply.getStatus()==0){
                                if (clockListener!=null){
                                    clockListener.clock(reply);
                                }
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface SetClockListener{
        void clock(Notify.Reply reply);
    }
    /**
     * 闹钟获取
     */
    public void getWatchClock(WatchClockListener clockListener) {
        // Alarm read-back with the same silent status-0 filter as setWatchClock.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                autoAdd(StarmaxBleClient.Companion_2.getInstance().getClock().subscribe(new Consumer<Notify.ClockData>() {
                    @Override
                    public void accept(Notify.ClockData data) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (data.getStatus()==0){
                                if (clockListener!=null){
                                    clockListener.clock(data);
                                }
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchClockListener{
        void clock(Notify.ClockData data);
    }
    /**
     * Sends the caller's GoalsNotUp object by reference after 50 ms; the Reply reaches the
     * listener whatever its status.
     */
    public void setGoalsNotUp(Notify.GoalsNotUp notUp,SetGoalsNotUpListener upListener) {
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().setGoalsNotUp(notUp).subscribe(new Consumer<Notify.Reply>() {
                        @Override
                        public void accept(Notify.Reply reply) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                if (upListener!=null){
                                    upListener.goalsNotUp(reply);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface SetGoalsNotUpListener{
        void goalsNotUp(Notify.Reply reply);
    }
    /**
     * 手表基础功能设置
     */
    public void setWatchBasicFunctionsState(int skinColor ,int ooc, int cameraOn, boolean isPower24,SetWatchBasicListener basicListener) {
        // Only skin colour, ooc, camera and the 24-hour flag come from the caller; unit,
        // temperature and language come from the fields cached by getWatchBasicFunctionsState. If
        // the getter has not completed first, those three are sent as 0.
        if (BleConstant.isWatchConnected){
            ThreadManager.getInstance().getThread().execute(() -> {
                // Argument order matters: skinColor, unitFormat, tempFormat, language, ooc,
                // cameraOn, isPower24, so the cached fields sit between the caller's values.
                autoAdd(StarmaxBleClient.Companion_2.getInstance().setState(skinColor,unitFormat,tempFormat,language,ooc,cameraOn,isPower24).subscribe(new Consumer<Notify.Reply>() {
                    @Override
                    public void accept(Notify.Reply reply) throws Exception {
                        ThreadUtil.runOnUiThread(()->{
                            if (basicListener!=null){
                                basicListener.setBasic(reply);
                            }
                        });
                    }
                }));
            });
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface SetWatchBasicListener{
        void setBasic(Notify.Reply reply);
    }
    /**
     * 手表基础功能获取
     */
    public void getWatchBasicFunctionsState(WatchBasicListener basicListener) {
        if (BleConstant.isWatchConnected){
            new Handler().postDelayed(()->{
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getState().subscribe(new Consumer<Notify.State>() {
                        @Override
                        public void accept(Notify.State state) throws Exception {
                            ThreadUtil.runOnUiThread(()->{
                                // The cache is updated inside the runOnUiThread callback, before
                                // the listener is called, so a setter call made from the listener
                                // already sees the new values.
                                unitFormat = state.getUnitFormat();
                                tempFormat = state.getTempFormat();
                                language = state.getLanguage();
                                if (basicListener!=null){
                                    basicListener.basic(state);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface WatchBasicListener{
        void basic(Notify.State state);
    }


    /**
     * Reads the GoalsNotUp settings through getGoalsNotUp after 50 ms and forwards them without a
     * status check.
     */
    public void getStepGoalsNotUp(GetWatchGoalsNotUpListener upListener) {
        if (BleConstant.isWatchConnected) {
            new Handler().postDelayed(() -> {
                ThreadManager.getInstance().getThread().execute(() -> {
                    autoAdd(StarmaxBleClient.Companion_2.getInstance().getGoalsNotUp().subscribe(new Consumer<Notify.GoalsNotUp>() {
                        @Override
                        public void accept(Notify.GoalsNotUp up) throws Exception {
                            ThreadUtil.runOnUiThread(() -> {
                                if (upListener != null) {
                                    upListener.notUp(up);
                                }
                            });
                        }
                    }));
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
        }
    }
    public interface GetWatchGoalsNotUpListener{
        void notUp(Notify.GoalsNotUp up);
    }
    /**
     * Receives the current heart rate and the wear flag as the two ints taken from HealthDetail.
     */
    public interface GetWatchHealthListener {
        void healthRate(int heart,int wear);
    }
    /**
     * 获取实时心率 佩戴状态
     */
    public void getWatchHealthData(GetWatchHealthListener rateListener,CompositeDisposable compositeDisposable,WatchHealthRequestFinishListener finishListener) {
        // The caller may supply its own CompositeDisposable to own this subscription.
        // finishListener is called after each detail, on error, and at once when disconnected.
        if (BleConstant.isWatchConnected) {
            new Handler().postDelayed(() -> {
                ThreadManager.getInstance().getThread().execute(() -> {
                    // Unlike most requests here, this subscription supplies an error consumer as
                    // well as the value consumer.
                    Disposable disposable = StarmaxBleClient.Companion_2.getInstance().getHealthDetail().subscribe(new Consumer<Notify.HealthDetail>() {
                        @Override
                        public void accept(Notify.HealthDetail detail) throws Exception {
                            ThreadUtil.runOnUiThread(() -> {
                                if (rateListener != null) {
                                    rateListener.healthRate(detail.getCurrentHeartRate(),detail.getIsWear());
                                }
                                // onFinish runs after the rate callback for each emitted detail,
                                // so a source that emits several times triggers several finish
                                // calls.
                                if (finishListener != null) {
                                    finishListener.onFinish();
                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        // A failed request still reaches finishListener, though rateListener is
                        // skipped, so callers can end a loading state either way.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ThreadUtil.runOnUiThread(() -> {
                                if (finishListener != null) {
                                    finishListener.onFinish();
                                }
                            });
                        }
                    });
                    // The caller's container is used only if it exists and is not disposed;
                    // otherwise the disposable falls back to the shared one through autoAdd.
                    if (compositeDisposable!=null&&!compositeDisposable.isDisposed()){
                        compositeDisposable.add(disposable);
                    }else {
                        autoAdd(disposable);
                    }
                });
            },50);
        }else {
            ToastUtils.showToastBlackBg("请先连接设备");
            // Reports finish right away so a caller waiting on onFinish is not left pending when
            // no request was sent.
            if (finishListener!=null){
                finishListener.onFinish();
            }
        }
    }
    public interface WatchHealthRequestFinishListener {
        void onFinish();
    }
    //启动关闭 NotificationListenerService
    public void toggleNotificationListenerService(Context context) {
        // Disables and then re-enables the WatchNotificationService component; DONT_KILL_APP keeps
        // the app process running across both state changes.
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(context, WatchNotificationService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        // Enabling comes second, so the component ends up enabled; in the reverse order it would
        // be left disabled.
        pm.setComponentEnabledSetting(new ComponentName(context, WatchNotificationService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Registers a subscription with the shared container only while it exists and is not disposed;
     * otherwise the disposable is left untracked and keeps running until it ends on its own.
     */
    public void autoAdd(Disposable disposable) {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.add(disposable);
        }
    }

}
