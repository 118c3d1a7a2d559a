/*
 * Keeps one shared instance that turns frames from three scale protocol helpers into callbacks for
 * the app. The helpers are the cloud BLE protocol, the cloud broadcast protocol and the QiHoo
 * protocol. init stores the Context and registers a display listener and a connect-state listener
 * on each helper, plus a broadcast receiver. Incoming JSON objects or hex strings are parsed and
 * converted to kg and lb strings. Those values go through BodyCompositionData or CouStru and are
 * delivered as DrarebexBleData or QiHooBleData tagged "tempWeight", "finalWeight" and similar.
 * Call getInstance, then init, then one of the setOnGet…BleData setters, because several QiHoo
 * paths read userInfo.pin directly.
 */
package drarebex.blelib.device;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.xshq.spring.utils.CouStru;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;

import org.joda.time.DateTime;

import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.device.scale.cloudbroadcastlib.BroadCastCloudProtocolUtils;
import drarebex.blelib.device.scale.qihoo.QiHooProtocolUtils;
import drarebex.blelib.model.QiHooBleData;
import drarebex.blelib.model.DrarebexBleData;
import drarebex.blelib.model.UserInfo;
import drarebex.blelib.utils.BodyCompositionData;
import drarebex.blelib.utils.ByteUtils;
import drarebex.blelib.utils.ToastUtils2;
import drarebex.blelib.utils.UnitUtils;
import drarebex.blelib.utils.WeightConverter;

/**
 * A single instance holds all weighing state, so the cloud, broadcast and QiHoo handlers read and
 * write the same fields.
 */
public class BleScale {
    private static BleScale instance;
    private static final String TAG = "BleScale";
    /**
     * Number of one-second steps timeoutRunnable counts down. The cloud handler sets it back to 8
     * when it arms the countdown and when a result frame is accepted.
     */
    int timeoutCounter = 8;
    /**
     * Bound to the main looper, so timeoutRunnable and its reposts run on the UI thread whichever
     * thread armed them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private UserInfo userInfo;
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private String defaultDivision = "-1";
    /**
     * Filled from the Unit field of each "80" frame and stays null until the first one, which is
     * why the "82" path checks unit != null before comparing.
     */
    private Integer unit;
    private boolean isStable;
    /**
     * Raw weight of the last stable "80" frame, or -1 while unstable. A live "82" result also
     * stores its weight here, so repeated identical results can be dropped.
     */
    private int weight;
    /**
     * Raw lb weight kept from the last stable "80" frame, or -1 while unstable. The "82" path
     * derives kg from it when unit is 2 or 3.
     */
    private int lbWeight;
    /**
     * 蓝牙是否连接成功
     */
    private boolean connected;
    /**
     * 同步指令发送状态
     */
    private int syncState = 0;
    /**
     * 是否需要重连，广播会设置
     */
    private boolean needReconnect = true;
    /**
     * When non-empty, a stable "80" frame starts the countdown instead of only moving syncState
     * on. An accepted "82" result clears it along with pendingSerial.
     */
    private String pendingId;
    private String pendingSerial;
    private int unitCode;
    /**
     * 锁定重量
     */
    private boolean weightLocked = false;
    /**
     * 用户同步中个标志
     */
    public static boolean syncingUsers;
    /**是否第一次发时间，奇货用*/
    private boolean timeSynced;
    /**
     * Together with histSent, this is cleared by each QiHoo "FD" frame. If either was set, user
     * info is synced again before clearing.
     */
    private boolean resultSent;
    /**
     * Lets only one QiHoo "FC" result through per weighing, until the next "FD" frame resets it.
     */
    private boolean histSent;
    /**
     * Set when a live "82" result is accepted and cleared by every "80" frame. Combined with
     * weight, it suppresses a repeated result carrying the same weight.
     */
    private boolean hasWeightResult = false;
    private final int timeoutMillis = 4000;
    private OnRefreshListener2 refreshListener;
    private GetDrarebexBleData drarebexListener;
    private GetQihooBleData qihooListener;
    private boolean pendingSync;
    public Timer retryTimer;
    public Timer scanTimer;

    /**
     * Lazily creates the one instance under the class lock, so concurrent first calls still share
     * one object with its listeners and userInfo.
     */
    public static synchronized BleScale getInstance() {
        if (instance == null) instance = new BleScale();
        return instance;
    }

    /**
     * Must run before any frame arrives, because the listeners and the QiHoo helper lookups use
     * this Context. Each call registers stateReceiver again.
     */
    public void init(Context context) {
        this.context = context;
        setupListeners();
    }

    /**
     * Sets up the broadcast listeners first and then the cloud connect listener, which also calls
     * init on the cloud helper. It then registers the receiver, sets needReconnect, and attaches
     * the cloud display listener and both QiHoo listeners.
     */
    private void setupListeners() {
        BroadCastCloudProtocolUtils.getInstance().setOnDisplayDATA(createBroadcastListener());
        BroadCastCloudProtocolUtils.getInstance().setOnConnectState(new BroadCastCloudProtocolUtils.OnConnectState() {
            @Override
            public void OnState(boolean b) {
                // Only a lost connection changes state here; a successful connection leaves
                // needReconnect as it was.
                if (!b) needReconnect = true;
            }
        });
        BleCloudProtocolUtils.getInstance().init(context).setOnConnectState(new BleCloudProtocolUtils.OnConnectState() {
            @Override
            public void OnState(boolean b) {
                Log.e("info", "" + b);
                if (b) {//连接成功，立即发送用户信息，3秒后再发送一次
                    // new Handler() uses the looper of the thread running this callback, so that
                    // thread must have one for the delayed second send to run.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SendUserInfo();
                        }
                    }, 3000);
                    SendUserInfo();
                } else {
                    // Putting syncState back to 0 makes the next "80" frame send user info again
                    // after a reconnect.
                    syncState = 0;
                    needReconnect = true;
                }
            }
        });
        context.registerReceiver(stateReceiver, buildIntentFilter());
        needReconnect = true;
        registerCloudDisplay();
        getQihooConnectState();
        registerQihooDisplay();
    }

    /**
     * stableCount counts consecutive "80" frames carrying the same non-zero weight, and lastWeight
     * is the value being compared. Together they give a second way to treat a reading as stable.
     */
    int stableCount;
    int lastWeight;
    /**
     * Dispatches cloud JSON by its Type string: "80" is a live reading, "82" a result with Sys
     * status, and "88" a heart-rate-only value. Other types are ignored.
     */
    BleCloudProtocolUtils.OnDisplayDATA cloudDisplayListener = new BleCloudProtocolUtils.OnDisplayDATA() {
        @Override
        public void OnDATA(JSONObject obj) {
            // Switching on a null String throws NullPointerException, so every frame must carry a
            // Type.
            String type = obj.getString("Type");
            switch (type) {
                case "80":
                    hasWeightResult = false;
                    // The casts and unboxing need IfStable, Weight and lbWeight present with these
                    // types. A missing field or a different type throws before any state changes.
                    boolean isStable = (boolean) obj.get("IfStable");
                    Integer weight = (Integer) obj.get("Weight");
                    Integer lbWeight = (Integer) obj.get("lbWeight");
                    // Unit arrives as a String and is parsed here. A null or non-numeric value
                    // throws NumberFormatException.
                    unit = Integer.valueOf((String) obj.get("Unit"));
                    String division = (String) obj.get("division");
                    BleScale.this.isStable = isStable;
                    // A stable frame keeps the raw values. An unstable one sets both weights to
                    // -1, drops the weight lock and cancels any running countdown.
                    if (isStable) {
                        BleScale.this.weight = weight;
                        BleScale.this.lbWeight = lbWeight;
                    } else {
                        BleScale.this.weight = -1;
                        BleScale.this.lbWeight = -1;
                        weightLocked = false;
                        BleScale.this.isStable = false;
                        mainHandler.removeCallbacks(timeoutRunnable);
                    }
                    //回调临时数据出去
                    if (drarebexListener != null) {
                        // division is parsed as an Integer for each conversion. BMI uses
                        // Locale.ENGLISH so the decimal separator is always a dot whatever the
                        // device locale.
                        DrarebexBleData bleData = new DrarebexBleData();
                        bleData.msg = "tempWeight";
                        bleData.tempWeight.tempStatus = isStable;
                        bleData.tempWeight.tempUnit = unit + "";
                        bleData.tempWeight.tempLbWeight = WeightConverter.getWeightByDivisionLB(Integer.valueOf(division), lbWeight * 1.0f) + "";
                        bleData.tempWeight.tempKgWeight = WeightConverter.getWeightByDivision(Integer.valueOf(division), weight) + "";
                        bleData.tempWeight.tempDivision = division + "";
                        String bmi = String.format(Locale.ENGLISH, "%.1f", BodyCompositionData.CountBmi(String.valueOf(WeightConverter.getWeightByDivision(Integer.valueOf(division), weight)), userInfo));
                        bleData.tempWeight.tempBMI = bmi;
                        drarebexListener.onReciveBleData(bleData);
                    }

                    //判断是否是稳定状态，若多次连续收到稳定同一称重数据，也需要进入稳定状态
                    if (lastWeight == weight && weight != 0) {
                        // Example: starting from lastWeight 0, six frames of weight 600 give
                        // stableCount 0, 1, 2, 3, 4, 5, so the sixth frame is treated as stable. A
                        // zero weight always resets the count.
                        stableCount++;
                    } else {
                        stableCount = 0;
                        lastWeight = weight;
                    }
                    if (stableCount > 4) {
                        // Both the local flag and the field are set, so the branch below and later
                        // readers see the forced stable state.
                        isStable = true;
                        BleScale.this.isStable = true;
                    }

                    // Every branch below, except the one with pendingId set and weightLocked, sets
                    // syncState to 5. So this resend only happens on the first "80" frame after
                    // syncState goes back to 0.
                    if (syncState == 0)
                        SendUserInfo();
                    //称重结束及进入等待用户数据状态
                    if (isStable) {
                        // With a pending id, a locked weight only cancels the countdown. Otherwise
                        // the counter is reset and the runnable reposted, and removeCallbacks
                        // first stops two countdown chains running at once.
                        if (!TextUtils.isEmpty(pendingId)) {
                            if (weightLocked) {
                                mainHandler.removeCallbacks(timeoutRunnable);
                            } else {
                                // Except in the locked branch, weight ends at -1 here, so only
                                // lbWeight carries the stable reading into the "82" handling.
                                syncState = 5;
                                BleScale.this.weight = -1;
                                timeoutCounter = 8;
                                mainHandler.removeCallbacks(timeoutRunnable);
                                mainHandler.post(timeoutRunnable);
                            }
                        } else {
                            syncState = 5;
                            BleScale.this.weight = -1;
                        }
                    } else {
                        syncState = 5;
                        BleScale.this.weight = -1;
                    }
                    break;
                // "82" result frame. Sys "FF" reports finalStatus false and returns without
                // touching any state. Other Sys values carry a full record.
                case "82":
                    String sys1 = obj.getString("Sys");
                    obj.getString("Pin");
                    switch (sys1) {
                        case "FF":
                            //回调数据出去
                            if (drarebexListener != null) {
                                DrarebexBleData bleData = new DrarebexBleData();
                                bleData.msg = "finalWeight";
                                bleData.finalWeight.finalStatus = false;
                                drarebexListener.onReciveBleData(bleData);
                            }
                            return;
                        default:
                            // These are boxed values. A missing field yields null, which throws
                            // when later unboxed, for example in the fat range check or
                            // hearRate.equals.
                            final Integer weight1 = (Integer) obj.get("Weight");
                            final Integer fat1 = (Integer) obj.get("Fat");
                            final Integer zuKang1 = (Integer) obj.get("ZuKang");
                            final Integer moisture1 = (Integer) obj.get("Moisture");
                            final Integer muscles1 = (Integer) obj.get("Muscles");
                            final Integer bone1 = (Integer) obj.get("Bone");
                            final Integer BMR1 = (Integer) obj.get("BMR");
                            final Long DateTime = (Long) obj.get("DateTime");
                            final Integer hearRate = (Integer) obj.get("heartRate");
                            final Integer division1 = (Integer) obj.get("division");
                            try {
                                // The 2010 baseline is parsed in the device's default time zone,
                                // so its epoch value depends on that zone.
                                long minTime = new SimpleDateFormat("yyyy-MM-dd").parse("2010-01-01").getTime();
                                // The current time is taken in seconds. The record is dropped
                                // when its DateTime is larger than that value minus the 2010
                                // baseline in seconds.
                                long m1 = System.currentTimeMillis() / 1000;
                                if (m1 - minTime / 1000 < DateTime) {//不能超出当前时间2010年
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Reaching here means the record is accepted: the pending id and
                            // serial are cleared and any countdown is stopped before the
                            // Sys-specific handling.
                            timeoutCounter = 8;
                            pendingId = null;
                            pendingSerial = null;
                            mainHandler.removeCallbacks(timeoutRunnable);
                            // Only Sys "00" updates the shared weight. If the same weight was
                            // already accepted since the last "80" frame, the frame is dropped;
                            // otherwise the weight is locked and stability cleared.
                            if (sys1.equals("00")) {
                                //获取重量值
                                if (BleScale.this.weight == weight1 && hasWeightResult) {
                                    //去除重复数据
                                    return;
                                }
                                BleScale.this.weight = weight1;
                                hasWeightResult = true;
                                weightLocked = true;
                                BleScale.this.isStable = false;
                            }
                            Log.e("GetWeight======", String.valueOf(weight1));
                            String WeightKG;
                            // Division -1 means no scale division is given. The raw value is then
                            // read as tenths and rounded half-up, so 653 becomes "65.3".
                            if (!division1.equals(-1)) {
                                WeightKG = String.valueOf(WeightConverter.getWeightByDivision(division1, weight1));
                            } else {
                                WeightKG = new BigDecimal(weight1 / 10.0f).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                            }
                            Log.e("WeightKG======", String.valueOf(WeightKG));
                            if (!division1.equals(-1)) {
                                // For a live result, units 2 and 3 take the kg figure from the last
                                // stable lb reading instead. For example, 1440 gives 1440 × 0.4535924
                                // / 10 ≈ 65.3 kg. Nothing is derived if no stable lb reading exists.
                                if (sys1.equals("00") && unit != null && (unit == 2 || unit == 3)) {
                                    if (BleScale.this.lbWeight != -1) {
                                        WeightKG = String.valueOf(BleScale.this.lbWeight * 0.4535924f / 10f);
                                    }
                                }
                            } else {
                                if (sys1.equals("00") && unit != null && (unit == 2 || unit == 3)) {
                                    if (BleScale.this.lbWeight != -1) {
                                        WeightKG = String.valueOf(BleScale.this.lbWeight * 0.4535924f / 10f);
                                    }
                                }
                            }
                            // Fat is raw tenths of a percent, and only values giving 4.0% to 60.0%
                            // produce a callback. For example, 235 becomes "23.5"; 30 or 700 ends
                            // the frame with no final data at all.
                            if (fat1 >= 40 && fat1 <= 600)
                            {
                                String Fat = new BigDecimal(fat1 / 10.0f).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                // Impedance is passed on unscaled, while water, muscle and bone
                                // are divided by ten and rounded to one decimal.
                                String ZuKang = new BigDecimal(zuKang1).toString();
                                String BodyWater = new BigDecimal(moisture1 / 10.0f).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                String MuscleWeight = new BigDecimal(muscles1 / 10.0f).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                String BoneWeight = new BigDecimal(bone1 / 10.0f).setScale(1, BigDecimal.ROUND_HALF_UP).toString();

                                String BodyBasal = String.valueOf(BMR1);
                                if (BoneWeight == null && bone1 > 0) {
                                    //骨量为null则重新计算骨量
                                    BoneWeight = new BigDecimal(bone1 / 10.0f).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                }
                                if (MuscleWeight == null && muscles1 > 0) {
                                    //肌肉为null则重新计算肌肉量
                                    MuscleWeight = new BigDecimal(muscles1 / 10.0f).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                }
                                if (BodyWater == null && moisture1 > 0) {
                                    //水分为null则重新计算水分
                                    BodyWater = new BigDecimal(moisture1 / 10.0f).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                }
                                if (BodyBasal == null && BMR1 > 0) {
                                    //基础代谢为null则重新计算基础代谢
                                    BodyBasal = new BigDecimal(BMR1).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
                                }

                                if (Fat == null && fat1 > 0) {
                                    //体脂率为null则重新计算体脂率
                                    Fat = new BigDecimal(fat1 / 10.0f).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                }
                                // Division and heart rate are passed only when they are not -1,
                                // otherwise null. Weight comes from WeightKG, which may hold the
                                // lb-derived override.
                                BodyCompositionData bodyCompositionData = new BodyCompositionData(userInfo, "", ZuKang, WeightKG, null, Fat, BodyWater, MuscleWeight, BoneWeight, BodyBasal, null, null, !division1.equals(-1) ? String.valueOf(division1) : null, !hearRate.equals(-1) ? String.valueOf(hearRate) : null);
                                long uploadId;
                                if (sys1.equals("00")) {
                                    uploadId = Calendar.getInstance().getTimeInMillis() / 1000;
                                } else {
                                    uploadId = Calendar.getInstance().getTimeInMillis() / 1000;
                                    uploadId = DateTime;
                                }
                                //回调数据出去
                                if (drarebexListener != null) {
                                    DrarebexBleData bleData = new DrarebexBleData();
                                    bleData.msg = "finalWeight";
                                    bleData.finalWeight.finalUnit = "00";
                                    bleData.finalWeight.finalStatus = true;
                                    bleData.finalWeight.finalKgWeight = bodyCompositionData.getWeightKG() + "";
                                    bleData.finalWeight.finalBMI = bodyCompositionData.getBmi() + "";
                                    bleData.finalWeight.finalFat = Float.valueOf(bodyCompositionData.getFat())<5.0f?"5":bodyCompositionData.getFat() + "";
                                    bleData.finalWeight.finalSubFat = bodyCompositionData.getSubfat() + "";
                                    bleData.finalWeight.finalImpedance = bodyCompositionData.getZuKang() + "";
                                    bleData.finalWeight.finalMoisture = bodyCompositionData.getMoisture() + "";
                                    bleData.finalWeight.finalMuscles = bodyCompositionData.getMuscles() + "";
                                    bleData.finalWeight.finalMusclesWeight = bodyCompositionData.getMuscleWeight() + "";
                                    bleData.finalWeight.finalBone = bodyCompositionData.getBone() + "";
                                    bleData.finalWeight.finalBMR = bodyCompositionData.getBMR() + "";
                                    bleData.finalWeight.finalDataTime = DateTime + "";
                                    bleData.finalWeight.finalHearRate = bodyCompositionData.getHeartRate() + "";
                                    bleData.finalWeight.finalDivision = division1 + "";
                                    bleData.finalWeight.finalRow = sys1;

                                    bleData.finalWeight.finalVisceralFat = bodyCompositionData.getVisceralFat();
                                    bleData.finalWeight.finalPhysicalAge = bodyCompositionData.getBodyAge();
                                    bleData.finalWeight.finalBoneWeight = bodyCompositionData.getBoneWeight();
                                    bleData.finalWeight.finalProtein = bodyCompositionData.getProtein();
                                    bleData.finalWeight.finalAMR = bodyCompositionData.getAMR();
                                    bleData.finalWeight.finalBodyScore = bodyCompositionData.getBodyScore();
                                    bleData.finalWeight.finalBodyType = bodyCompositionData.getBodyType();

                                    drarebexListener.onReciveBleData(bleData);
                                }
                            }
                            break;

                    }
                    break;
                // Heart-rate-only frame. The value is read as hexadecimal, so "48" becomes 72, and
                // a non-hex string throws NumberFormatException.
                case "88":
                    //只获取到心率值
                    //回调数据出去
                    if (drarebexListener != null) {
                        DrarebexBleData bleData = new DrarebexBleData();
                        bleData.msg = "finalWeight";
                        bleData.finalWeight.finalStatus = true;
                        Integer heart = Integer.valueOf(obj.getString("heartRate"),16);
                        bleData.finalWeight.finalHearRate = heart + "";
                        drarebexListener.onReciveBleData(bleData);
                    }
                    break;
            }

        }

    };
    /**
     * 用于处理超时机制
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (timeoutCounter > 0) {
                timeoutCounter--;
                Log.e("outTimer", timeoutCounter + "");
                mainHandler.postDelayed(timeoutRunnable, 1000);
            } else {
                // A locked weight ends the expired countdown at once.
                if (weightLocked) return;
                String pin = pendingId;
            }
        }
    };
    /**
     * On connect, sends the helper's static sessionKey, then syncs user slot 0 with the user's pin
     * when userInfo is set. On disconnect, clears connected and sets needReconnect.
     */
    QiHooProtocolUtils.OnConnectState qihooConnectListener = new QiHooProtocolUtils.OnConnectState() {
        @Override
        public void OnState(boolean b) {
            if (b) {
                // 发送key给蓝牙模块
                QiHooProtocolUtils.getInstance(context).sendKey(QiHooProtocolUtils.sessionKey);
                if (userInfo != null) {
                    QiHooProtocolUtils.getInstance(context).syncUserInfo(0, userInfo.pin);
                }

            } else {
                connected = false;
                needReconnect = true;
            }
        }
    };



    /**
     * Every broadcast frame yields a "tempWeight" callback. Only a stable frame with positive
     * impedance also yields a "finalWeight" built from impedance and weight alone.
     */
    private BroadCastCloudProtocolUtils.OnDisplayDATA createBroadcastListener() {
        return new BroadCastCloudProtocolUtils.OnDisplayDATA() {
            @Override
            public void OnDATA(JSONObject obj) {
                Log.e("BCinfo===", obj.toString());
                boolean isStable = (boolean) obj.get("IfStable");
                Integer zuKang = (Integer) obj.get("ZuKang");
                // The Division field is a numeric string reduced by one, so "3" becomes "2". Later
                // comparisons use this reduced value.
                String division = (Integer.valueOf((String) obj.get("Division"))-1)+"";
                // Weight must be stored as a Float, or the cast throws. It is divided by ten here,
                // and the lb path divides by ten again.
                Float weight = (Float) obj.get("Weight") / 10.0f;

                // The kg string from WeightConverter is multiplied by 22.046227, which is ten
                // times the lb-per-kg factor. So "65.3" gives about 1439.6.
                float lbWeight = Float.valueOf(WeightConverter.getWeightByDivision(Integer.valueOf(division), weight))*22.046227f;
                Integer unit = (Integer) obj.get("unit");
                String bmi = String.format(Locale.ENGLISH, "%.1f", BodyCompositionData.CountBmi(String.valueOf(WeightConverter.getWeightByDivision(Integer.valueOf(division), weight)), userInfo));
                //回调临时数据出去
                if (drarebexListener != null) {
                    DrarebexBleData bleData = new DrarebexBleData();
                    bleData.msg = "tempWeight";
                    bleData.tempWeight.tempStatus = isStable;
                    bleData.tempWeight.tempUnit = unit + "";
                    // Only reduced division "2" uses the converted value above. Other divisions
                    // format weight divided by another ten through UnitUtils.getLbWeight with one
                    // decimal.
                    if (division.equals("2")){
                        bleData.tempWeight.tempLbWeight = WeightConverter.getWeightByDivisionLB(Integer.valueOf(division), lbWeight * 1.0f) + "";
                    }else {
                        bleData.tempWeight.tempLbWeight = UnitUtils.getLbWeight("%.1f", weight / 10.0f) + "";
                    }

                    bleData.tempWeight.tempKgWeight = WeightConverter.getWeightByDivision(Integer.valueOf(division), weight) + "";
                    bleData.tempWeight.tempDivision = division + "";
                    bleData.tempWeight.tempBMI = bmi;
                    drarebexListener.onReciveBleData(bleData);
                }

                // zuKang is unboxed here, so a frame without ZuKang throws NullPointerException.
                if (isStable && zuKang > 0) {
                    Float weight1 = (Float) obj.get("Weight") / 10.0f;
                    Integer unit1 = (Integer) obj.get("unit");
                    String division1 = ((Integer.valueOf((String) obj.get("Division")))-1)+"";

                    new BigDecimal(weight1 / 100.0f).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                    String WeightKG = String.valueOf(WeightConverter.getWeightByDivision(Integer.valueOf(division1), weight1));

                    // For unit 2 with a division other than "2", WeightKG becomes the one-decimal
                    // lb string times 0.4535924. For example, "143.9" gives about 65.27.
                    if ((unit1.equals(2))) {
                        if (!division1.equals("2")) {
                            String weightLb = UnitUtils.getLbWeight("%.1f", weight1 / 10.0f);

                            WeightKG = Float.valueOf(weightLb) * 0.4535924f+"";
                        }
                    }
                    String intZuKang = new BigDecimal(zuKang).toString();
                    // Only impedance and weight are supplied; every other measurement is left null
                    // for BodyCompositionData to handle.
                    BodyCompositionData bodyCompositionData = new BodyCompositionData(userInfo, "", intZuKang, WeightKG, null, null, null, null, null, null, null, null, null, null);
                    long uploadId = Calendar.getInstance().getTimeInMillis() / 1000;
                    //回调数据出去
                    if (drarebexListener != null) {
                        DrarebexBleData bleData = new DrarebexBleData();
                        bleData.msg = "finalWeight";
                        bleData.finalWeight.finalStatus = true;
                        bleData.finalWeight.finalKgWeight = bodyCompositionData.getWeightKG() + "";
                        bleData.finalWeight.finalFat = bodyCompositionData.getFat() + "";
                        bleData.finalWeight.finalSubFat = bodyCompositionData.getSubfat() + "";
                        bleData.finalWeight.finalImpedance = bodyCompositionData.getZuKang() + "";
                        bleData.finalWeight.finalMoisture = bodyCompositionData.getMoisture() + "";
                        bleData.finalWeight.finalMuscles = bodyCompositionData.getMuscles() + "";
                        bleData.finalWeight.finalMusclesWeight = bodyCompositionData.getMuscleWeight() + "";
                        bleData.finalWeight.finalBone = bodyCompositionData.getBone() + "";
                        bleData.finalWeight.finalBMR = bodyCompositionData.getBMR() + "";
                        bleData.finalWeight.finalHearRate = bodyCompositionData.getHeartRate() + "";
                        bleData.finalWeight.finalDivision = division1 + "";

                        bleData.finalWeight.finalVisceralFat = bodyCompositionData.getVisceralFat();
                        bleData.finalWeight.finalPhysicalAge = bodyCompositionData.getBodyAge();
                        bleData.finalWeight.finalBoneWeight = bodyCompositionData.getBoneWeight();
                        bleData.finalWeight.finalProtein = bodyCompositionData.getProtein();
                        bleData.finalWeight.finalAMR = bodyCompositionData.getAMR();
                        bleData.finalWeight.finalBodyScore = bodyCompositionData.getBodyScore();
                        bleData.finalWeight.finalBodyType = bodyCompositionData.getBodyType();
                        drarebexListener.onReciveBleData(bleData);
                    }
                }
            }
        };
    }

    /**
     * The cloud helper keeps this one listener, so a second instance registering would replace it.
     */
    private void registerCloudDisplay() {
        BleCloudProtocolUtils.getInstance().setOnDisplayDATA(cloudDisplayListener);
    }

    /**
     * Sends nothing unless userInfo is set, the helper's isConnect() returns 2 and the pin is
     * non-null. Sex 2 is sent as 0 and any other value as 1. Height is rounded half-up, so 172.5
     * becomes 173. Weight is multiplied by ten and truncated, so "65.3" becomes 653.
     */
    public void SendUserInfo() {
        if (userInfo == null) return;
        if (BleCloudProtocolUtils.getInstance().isConnect() == 2) {
            if (userInfo.getPin() != null) {
                Log.i("SendUserInfo", "同步指令已发送");
                BleCloudProtocolUtils.getInstance().AddUserInfo(userInfo.pin, userInfo.getSex() == 2 ? 0 : 1, new BigDecimal(userInfo.getHeight()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(), userInfo.getAge(), userInfo.getActivity(), userInfo.getUnit(), (int) (Float.valueOf(userInfo.getWeightNoNull()) * 10));
            }
        }
    }

    private IntentFilter buildIntentFilter() {
        final IntentFilter filter = new IntentFilter();
        // Custom action plus the platform's adapter state change, both delivered to stateReceiver.
        filter.addAction("cn.drarebex.ble.sdk.ACTION_DATA");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /**
     * Receives the actions from buildIntentFilter; the adapter state branch takes no action.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:

                    break;
            }
        }
    };

    /**
     * Shifts the instant by the difference of the raw offsets, ignoring daylight saving. Going
     * from UTC+8 to UTC+0 subtracts eight hours. A null date returns null.
     */
    public Date changeTimeZone(Date date, TimeZone oldZone, TimeZone newZone) {
        Date dateTmp = null;
        if (date != null) {
            int timeOffset = oldZone.getRawOffset() - newZone.getRawOffset();
            dateTmp = new Date(date.getTime() - timeOffset);
        }
        return dateTmp;
    }

    /**
     * Attaches qihooConnectListener to the QiHoo helper and returns nothing.
     */
    public void getQihooConnectState() {
        QiHooProtocolUtils.getInstance(context).setOnConnectState(qihooConnectListener);
    }

    /**
     * QiHoo frames arrive as a type code plus a hex string. Offsets are in characters, two per
     * byte, and a string shorter than an offset used throws StringIndexOutOfBoundsException.
     */
    private void registerQihooDisplay() {
        QiHooProtocolUtils.getInstance(context).setOnDisplayDATA(new QiHooProtocolUtils.OnDisplayDATA() {
            @Override
            public void OnDATA(String type, String data) {
                Log.e("info===bledata", data);
                switch (type) {
                    case "FC":
                        Log.e("info====本次测量结果:", type + "data:" + data);
                        // On the first "FC" since the last "FE" reset, sends the phone's time,
                        // with the year minus 2000 and the month moved from Calendar's 0-based to
                        // 1-based. It then syncs user slot 0, which needs userInfo set.
                        if(!timeSynced) {
                            //首次收到数据时同步系统时间
                            timeSynced = true;
                            Calendar cal = Calendar.getInstance();
                            int year = cal.get(Calendar.YEAR) - 2000;
                            int month = cal.get(Calendar.MONTH) + 1;
                            int day = cal.get(Calendar.DAY_OF_MONTH);
                            int hour = cal.get(Calendar.HOUR_OF_DAY);
                            int minute = cal.get(Calendar.MINUTE);
                            int second = cal.get(Calendar.SECOND);
                            QiHooProtocolUtils.getInstance(context).syncTime(year, month, day, hour, minute, second);
                            //同步用户信息
                            QiHooProtocolUtils.getInstance(context).syncUserInfo(0, userInfo.pin);
                        }

                        // Weight is characters 4–8 read as hex times ten, then divided by 100 when
                        // sent. For example, "0291" is 657, which becomes 6570 and then 65.7 kg.
                        String weightString = data.substring(4, 8);
                        float weightBle = Integer.parseInt(weightString, 16) * 10;
                        if (weightBle > 0) {
                            // A result counts as valid only if the impedance is not "FFFF" and
                            // neither of the first two bytes is "FF". Otherwise a finalStatus
                            // false callback is sent.
                            if (!(data.substring(8, 12).equals("FFFF") || data.substring(0, 2).equals("FF") || data.substring(2, 4).equals("FF"))){
                                if(!histSent){
                                    histSent = true;
                                    String finalDataTime = new DateTime().toString("yyyy/MM/dd HH:mm:ss");
                                    String impedanceBle = data.substring(8, 12);
                                    float imped = Integer.parseInt(impedanceBle, 16);
                                    String finalUnit = data.substring(0, 2);
                                    sendQihooData(imped, weightBle / 100, finalDataTime, false,finalUnit);
                                }
                            } else {
                                QiHooBleData bleData = new QiHooBleData();
                                bleData.msg = "finalWeight";
                                bleData.finalWeight.finalStatus = false;
                                if (qihooListener != null) {
                                    qihooListener.onReciveBleData(bleData);
                                }
                            }
                        }
                        break;
                    case "FD":
                        // Each "FD" starts a new weighing. Re-syncing user info when a result was
                        // already sent, then clearing both flags, lets the next "FC" through.
                        if(histSent || resultSent){
                            QiHooProtocolUtils.getInstance(context).syncUserInfo(0,userInfo.pin);
                        }
                        histSent = false;
                        resultSent = false;
                        QiHooBleData bleData = new QiHooBleData();
                        bleData.msg = "tempWeight";
                        bleData.tempWeight.tempUnit = data.substring(0, 2);
                        // Hex weight times ten over 100, so "0291" is reported as "65.7". Byte 1
                        // equal to "01" marks the reading as stable.
                        bleData.tempWeight.tempKgWeight = (Integer.parseInt(data.substring(4, 8), 16) * 10f) / 100f + "";

                        if (data.substring(2, 4).equals("01")) {
                            bleData.tempWeight.tempStatus = true;
                        } else {
                            bleData.tempWeight.tempStatus = false;
                        }
                        //回调临时数据出去
                        if (qihooListener != null) {
                            qihooListener.onReciveBleData(bleData);
                        }
                        break;
                    case "FE":
                        // Clearing timeSynced makes the next "FC" send the time and user info
                        // again. Status "04" also triggers an immediate user sync.
                        connected = false;
                        timeSynced = false;//重置系统时间校验bool初始化
                        if (data.substring(0, 2).equals("04")) {
                            QiHooProtocolUtils.getInstance(context).syncUserInfo(0, userInfo.pin);
                        }

                        QiHooBleData bleData1 = new QiHooBleData();
                        bleData1.msg = "sysUserInfo";
                        bleData1.sysUserInfo.sysUser = data.substring(0, 2);
                        bleData1.sysUserInfo.pin = data.substring(2, 6);
                        if (qihooListener != null) {
                            qihooListener.onReciveBleData(bleData1);
                        }
                        break;
                    case "FA":
                        QiHooBleData qihooSysTime = new QiHooBleData();
                        qihooSysTime.msg = "sysTime";
                        // Only a "01" status produces a callback; any other status is dropped
                        // silently.
                        if (data.substring(0, 2).equals("01")) {
                            qihooSysTime.sysTime.sysTimeSuccess = true;
                            //回调数据出去
                            if (qihooListener != null) {
                                qihooListener.onReciveBleData(qihooSysTime);
                            }
                        }
                        break;
                    case "FB":
                        // "FF" produces a sysHistoryData message without haveHisData set and ends
                        // handling of this frame.
                        if (data.substring(0, 2).equals("FF")) {
                            QiHooBleData qihooHisData = new QiHooBleData();
                            qihooHisData.msg = "sysHistoryData";
                            //回调数据出去
                            if (qihooListener != null) {
                                qihooListener.onReciveBleData(qihooHisData);
                            }
                            return;
                        }
                        // Only 24-character records are decoded, after calling syncHistoryData(1,
                        // pin). Weight is at characters 6–10 and impedance at 10–14. Month to
                        // second are BCD bytes at 14–24, and the year is taken from the phone
                        // clock.
                        if (data.length() == 24) {
                            QiHooProtocolUtils.getInstance(context).syncHistoryData(1, userInfo.pin);
                            float hisWeightBle = Integer.parseInt(data.substring(6, 10), 16) * 10;
                            if (hisWeightBle > 0) {
                                float imped = Integer.parseInt(data.substring(10, 14), 16);
                                String finalDataTime = new DateTime().toString("yyyy") + "/" + bcdSubstring(data, 14, 16) + "/" + bcdSubstring(data, 16, 18) + " " + bcdSubstring(data, 18, 20) + ":" + bcdSubstring(data, 20, 22) + ":" + bcdSubstring(data, 22, 24);
                                sendQihooData(imped, hisWeightBle / 100, finalDataTime, true,"0");
                            }
                        }
                        break;
                    case "F6":
                        // 查询使用该称的用户数目和用户
                        QiHooBleData qihooUserNumber = new QiHooBleData();
                        qihooUserNumber.msg = "queryUser";
                        qihooUserNumber.queryUser.userCount = data.substring(0, 2);
                        //回调数据出去
                        if (qihooListener != null) {
                            qihooListener.onReciveBleData(qihooUserNumber);
                        }
                        // While syncingUsers is set, each reply calls syncUserInfo(2, characters
                        // 4–8) and then getUserInfo(1). A "FF" in byte 1 clears the flag first,
                        // which ends that loop.
                        if (data.substring(2, 4).equals("FF")) {
                            syncingUsers = false;
                        }
                        if (syncingUsers) {
                            QiHooProtocolUtils.getInstance(context).syncUserInfo(2, data.substring(4, 8));
                            QiHooProtocolUtils.getInstance(context).getUserInfo(1);
                        }
                        break;
                    case "FF":
                        QiHooBleData qihooOther = new QiHooBleData();
                        qihooOther.msg = "otherData";
                        qihooOther.otherData.secretData = "success";
                        ToastUtils2.showToast(context, "终于收到03FF"+data.toString());
                        if (qihooListener != null) {
                            qihooListener.onReciveBleData(qihooOther);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Decodes two hex characters as BCD through ByteUtils. A result shorter than two characters
     * gets a leading zero, so "5" becomes "05".
     */
    private String bcdSubstring(String data, int start, int end) {
        if (ByteUtils.bcd2Str(ByteUtils.hexStringToBytes(data.substring(start, end))).length() < 2) {
            return "0" + ByteUtils.bcd2Str(ByteUtils.hexStringToBytes(data.substring(start, end)));
        } else {
            return ByteUtils.bcd2Str(ByteUtils.hexStringToBytes(data.substring(start, end)));
        }
    }

    /**
     * Builds one QiHoo result from impedance, kg weight and the user's height, age and sex. isHis
     * only changes msg and sets haveHisData. Most CouStru values are rounded to one decimal with
     * Math.round(x*10)/10, and fat below 5 is raised to 5. userInfo must be set.
     */
    private void sendQihooData(float imped, float weight, String finalDataTime, boolean isHis,String finalUnit) {
        QiHooBleData bleData = new QiHooBleData();
        if(isHis){
            bleData.msg = "sysHistoryData";
            bleData.sysHistoryData.haveHisData = true;
        }else {
            bleData.msg = "finalWeight";
        }
        bleData.finalWeight.finalStatus = true;
        bleData.finalWeight.finalDataTime = finalDataTime;
        bleData.finalWeight.finalUnit = finalUnit;
        bleData.finalWeight.finalKgWeight = weight + "";
        bleData.finalWeight.finalImpedance = imped + "";
        int finalAge = userInfo.getAge();
        int finalHeight = userInfo.getHeight();
        int finalSex = userInfo.sex;
        float fat = Math.round(CouStru.CountGetFat(imped, weight, finalHeight, finalAge, finalSex) * 10.0f) / 10.0f;
        fat = fat<5.0f?5.0f:fat;
        bleData.finalWeight.finalFatRate = fat + "";
        // BMI uses height in cm. For example, 65.7 kg at 170 cm gives 65.7 / 2.89 ≈ 22.73, which
        // becomes 22.7. A height of 0 yields Infinity or NaN.
        float bmi = Math.round(weight / ((finalHeight / 100f) * (finalHeight / 100f)) * 10.0f) / 10.0f;
        bleData.finalWeight.finalBMI = bmi + "";
        float moisture = Math.round(CouStru.CountGetMoisture(imped, weight, finalHeight, finalAge, finalSex) * 10.0f) / 10.0f;
        bleData.finalWeight.finalMoisture = moisture + "";
        float muscle = Math.round(CouStru.CountGetMuscle(imped, weight, finalHeight, finalAge, finalSex) * 10.0f) / 10.0f;
        bleData.finalWeight.finalMuscles = muscle + "";
        bleData.finalWeight.finalMusclesWeight = muscle * weight + "";
        float boneMass = Math.round(CouStru.CountGetBoneMass(imped, weight, finalHeight, finalAge, finalSex) * 10.0f) / 10.0f;
        bleData.finalWeight.finalBone = boneMass + "";
        bleData.finalWeight.finalBoneWeight = boneMass * weight + "";
        // BMR, AMR, protein, body score and body type are rounded to whole numbers but still
        // formatted as floats, for example "1450.0".
        float bmr = Math.round(CouStru.CountGetBMR(imped, weight, finalHeight, finalAge, finalSex));
        bleData.finalWeight.finalBMR = bmr + "";
        float subFat = Math.round(CouStru.CountGetSubFat(imped, weight, finalHeight, finalAge, finalSex) * 10.0f) / 10.0f;
        bleData.finalWeight.finalSubFat = subFat + "";
        float skelMuscle = Math.round(CouStru.CountGetSkeletalMuscle(imped, weight, finalHeight, finalAge, finalSex) * 10.0f) / 10.0f;
        bleData.finalWeight.finalSkeletalMuscle = skelMuscle + "";
        float visFat = Math.round(CouStru.CountGetVisceralFat(imped, weight, finalHeight, finalAge, finalSex) * 10.0f) / 10.0f;
        bleData.finalWeight.finalVisceralFat = visFat + "";
        float boneAge = Math.round(CouStru.CountGetBodyAge(imped, weight, finalHeight, finalAge, finalSex, 1) * 10.0f) / 10.0f;
        bleData.finalWeight.finalPhysicalAge = boneAge + "";
        float finalAMP = Math.round(CouStru.CountGetAMR(imped, weight, finalHeight, finalAge, finalSex, 2));
        bleData.finalWeight.finalAMR = finalAMP + "";
        float protein = Math.round(CouStru.CountGetProtein(imped, weight, finalHeight, finalAge, finalSex));
        bleData.finalWeight.finalProtein = protein + "";
        float bodyScore = Math.round(CouStru.CountGetBodyScore(imped, weight, finalHeight, finalAge, finalSex));
        bleData.finalWeight.finalBodyScore = bodyScore + "";
        float bodyType = Math.round(CouStru.CountGetBodyType(imped, weight, finalHeight, finalAge, finalSex));
        bleData.finalWeight.finalBodyType = bodyType + "";
        //回调数据出去
        if (qihooListener != null)
            qihooListener.onReciveBleData(bleData);
    }

    public void setOnRefreshData(OnRefreshListener2 refreshReaderResultListener) {
        this.refreshListener = refreshReaderResultListener;
    }

    /**
     * Both data setters write the same shared userInfo field, so the most recent call decides the
     * user for every protocol path.
     */
    public void setOnGetDrarebexBleData(GetDrarebexBleData drarebexBleData, UserInfo userInfo) {
        this.userInfo = userInfo;
        this.drarebexListener = drarebexBleData;
    }
    public void setOnGetQihooBleData(GetQihooBleData qihooBleData, UserInfo userInfo) {
        this.qihooListener = qihooBleData;
        this.userInfo = userInfo;
    }

    /**
     * Stored by setOnRefreshData.
     */
    public interface OnRefreshListener2 {
        void onRefresh(String userID, String weight, int weight1);

        void connectState(boolean states);

        void onFailed();
    }


    /**
     * Receives both "tempWeight" and "finalWeight" messages from the cloud and broadcast handlers,
     * told apart by msg.
     */
    public interface GetDrarebexBleData {
        void onReciveBleData(DrarebexBleData bleData);
    }
    /**
     * Receives every QiHoo message; msg gives its kind, such as "tempWeight", "finalWeight",
     * "sysUserInfo", "sysTime", "sysHistoryData", "queryUser" or "otherData".
     */
    public interface GetQihooBleData {
        void onReciveBleData(QiHooBleData qiHooBleData);
    }

}
