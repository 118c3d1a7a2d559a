/*
 * Single point through which screens reach the scales: init builds one instance wired to both
 * protocol utilities, and listeners added later receive link states, readings and user-command
 * replies. JSON from either source is turned into a WeightBean in onCloudData or onBroadcastData,
 * then handed to every listener with the name of the device last passed to connect. unit and
 * lbWeight carry over between calls: live weights update them and later results reuse them.
 * Connection and user commands go to the cloud protocol, and broadcast control to the broadcast
 * one.
 */
package drarebex.blelib.device.scale;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.device.SSFatBean;
import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.device.scale.cloudbroadcastlib.BroadCastCloudProtocolUtils;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.model.WeightBean;

/**
 * The measuring screens' entry to the body fat scales. A connected scale speaks the cloud scale
 * protocol (BleCloudProtocolUtils); a broadcasting scale is read from its advertisements
 * (BroadCastCloudProtocolUtils). Both come to the listeners as WeightBean readings: live weights
 * as SSDataTypeWeigh, a finished impedance measurement as SSDataTypeTestFat with its SSFatBean,
 * a failed one as SSDataTypeTestFatError. Link states are 2 (connected) and 0 (disconnected).
 */
public class ScaleManager {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 2;
    /** Result of SSFatBean for a measurement through both feet. */
    static final int RESULT_FEET = 1;
    /**
     * Result used when no impedance came back or the scale reported an error.
     */
    static final int RESULT_ERROR = 0;

    private static ScaleManager instance;

    public enum CommandType {
        ADD_USER,
        EDIT_USER,
        DELETE_USER,
        USER_FULL
    }

    public interface OnScaleListener {
        void onScaleState(int state);

        void onWeighting(WeightBean weightBean, Object deviceName);

        void onCommandReply(CommandType commandType, String userPin);
    }

    /**
     * Every callback loops over a copy, so a listener may remove itself while it is being called.
     */
    private final List<OnScaleListener> listeners = new ArrayList<>();
    private String deviceName;
    private int unit;
    /**
     * Pound weight from the last live reading; results of type 82 reuse it, and it stays 0 until a
     * live reading arrives.
     */
    private int lbWeight;

    private ScaleManager(Context context) {
        BleCloudProtocolUtils cloud = BleCloudProtocolUtils.getInstance().init(context.getApplicationContext());
        cloud.setOnConnectState(new BleCloudProtocolUtils.OnConnectState() {
            @Override
            public void OnState(boolean state) {
                for (OnScaleListener l : new ArrayList<>(listeners)) {
                    l.onScaleState(state ? STATE_CONNECTED : STATE_DISCONNECTED);
                }
            }
        });
        cloud.setOnDisplayDATA(new BleCloudProtocolUtils.OnDisplayDATA() {
            @Override
            public void OnDATA(JSONObject json) {
                onCloudData(json);
            }
        });
        cloud.setOnUserInfoStatus(new BleCloudProtocolUtils.OnUserInfoStatus() {
            @Override
            public void OnListener(int status, String userPin) {
                // Status 1 maps to EDIT_USER, 2 to DELETE_USER, 3 to USER_FULL, and any other
                // value, such as 0, to ADD_USER.
                CommandType type = status == 1 ? CommandType.EDIT_USER : status == 2 ? CommandType.DELETE_USER
                        : status == 3 ? CommandType.USER_FULL : CommandType.ADD_USER;
                for (OnScaleListener l : new ArrayList<>(listeners)) {
                    l.onCommandReply(type, userPin);
                }
            }
        });
        BroadCastCloudProtocolUtils broadcast = BroadCastCloudProtocolUtils.getInstance();
        broadcast.init(context.getApplicationContext());
        broadcast.setOnDisplayDATA(new BroadCastCloudProtocolUtils.OnDisplayDATA() {
            @Override
            public void OnDATA(JSONObject json) {
                onBroadcastData(json);
            }
        });
    }

    /**
     * Only the first call builds the instance, so later contexts are ignored; getInstance returns
     * null until this has run.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ScaleManager(context);
        }
    }

    public static ScaleManager getInstance() {
        return instance;
    }

    public void addOnScaleListener(OnScaleListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnScaleListener(OnScaleListener listener) {
        listeners.remove(listener);
    }

    /** The kinds of scale whose advertisements openBroadcast listens to. */
    public ScaleManager addDeviceType(BleDevice.DeviceType type) {
        BroadCastCloudProtocolUtils.getInstance().addDeviceType(type);
        return this;
    }

    public void openBroadcast() {
        BroadCastCloudProtocolUtils.getInstance().openBroadcast();
    }

    public void closeBroadcast() {
        BroadCastCloudProtocolUtils.getInstance().Close();
    }

    public boolean connect(BleDevice device) {
        // Rejects a device without a BluetoothDevice before deviceName is touched, so a rejected
        // device leaves the previous name in place.
        if (device == null || device.getBluetoothDevice() == null) {
            return false;
        }
        deviceName = device.getDeviceName();
        return BleCloudProtocolUtils.getInstance().Connect(device.getBluetoothDevice(), deviceName);
    }

    public void disconnect() {
        BleCloudProtocolUtils.getInstance().Disconnect();
    }

    /** Stores the user on the scale so that it can measure body fat for them. */
    public void addUser(String userPin, int sex, int height, int age, int activity, int unit, int weight) {
        // unit is kept only for later result beans; the scale itself gets impedance 0 and no unit.
        this.unit = unit;
        // The argument order differs from this method's own: AddUserInfo takes sex, age, weight,
        // impedance, height, activity.
        BleCloudProtocolUtils.getInstance().AddUserInfo(userPin, sex, age, weight, 0, height, activity);
    }

    public void deleteUser(String userPin) {
        BleCloudProtocolUtils.getInstance().DelUserInfo(userPin);
    }

    void onCloudData(JSONObject json) {
        String type = json.getString("Type");
        WeightBean bean;
        if ("80".equals(type)) {
            // A live weight updates the shared unit and pound weight before its bean is built;
            // "Unit" and "division" arrive as decimal strings.
            unit = Integer.parseInt(json.getString("Unit"));
            lbWeight = json.getIntValue("lbWeight");
            bean = new WeightBean(json.getIntValue("Weight"), unit, Integer.parseInt(json.getString("division")),
                    lbWeight, 0, json.getBooleanValue("IfStable"));
            bean.setDataType(WeightBean.WeightDataType.SSDataTypeWeigh);
        } else if ("82".equals(type)) {
            // Sys "FF" marks a failed measurement: the bean carries no weight, only an error
            // SSFatBean.
            if ("FF".equals(json.getString("Sys"))) {
                bean = new WeightBean();
                bean.setDataType(WeightBean.WeightDataType.SSDataTypeTestFatError);
                bean.setSsFatBean(fatBean(RESULT_ERROR, 0));
            } else {
                int division = json.getIntValue("division");
                int zuKang = json.getIntValue("ZuKang");
                // A division of -1 means the frame had no division slot, so it becomes 0.
                bean = new WeightBean(json.getIntValue("Weight"), unit, division < 0 ? 0 : division, lbWeight, zuKang, true);
                SSFatBean fat = fatBean(zuKang > 0 ? RESULT_FEET : RESULT_ERROR, zuKang);
                fat.setPin(json.getString("Pin"));
                fat.setSys(json.getString("Sys"));
                // Body values arrive in tenths: Fat 235 becomes 23.5.
                fat.setFat(json.getIntValue("Fat") / 10f);
                fat.setMoisture(json.getIntValue("Moisture") / 10f);
                fat.setMuscles(json.getIntValue("Muscles") / 10f);
                fat.setBone(json.getIntValue("Bone") / 10f);
                fat.setBMR(json.getIntValue("BMR"));
                // heartRate is -1 when the frame had no heart rate slot, and that is clamped to 0.
                fat.setHeartRate(Math.max(json.getIntValue("heartRate"), 0));
                fat.setDateTime(json.getLongValue("DateTime"));
                bean.setSsFatBean(fat);
                bean.setDataType(zuKang > 0 ? WeightBean.WeightDataType.SSDataTypeTestFat
                        : WeightBean.WeightDataType.SSDataTypeTestFatError);
            }
        } else {
            // Any other Type, such as "88", reaches no listener.
            return;
        }
        dispatch(bean);
    }

    void onBroadcastData(JSONObject json) {
        int zuKang = json.getIntValue("zuKang");
        boolean stable = json.getBooleanValue("ifStable");
        // The float weight is truncated, so 65.8 becomes 65, and lbWeight is always 0 for
        // broadcast readings.
        WeightBean bean = new WeightBean((int) json.getFloatValue("weight"), json.getIntValue("unit"),
                Integer.parseInt(json.getString("division")), 0, zuKang, stable);
        // Only a stable reading with impedance counts as a fat result; everything else, including
        // a stable reading without impedance, goes out as a live weight.
        if (stable && zuKang > 0) {
            bean.setDataType(WeightBean.WeightDataType.SSDataTypeTestFat);
            bean.setSsFatBean(fatBean(RESULT_FEET, zuKang));
        } else {
            bean.setDataType(WeightBean.WeightDataType.SSDataTypeWeigh);
        }
        dispatch(bean);
    }

    private static SSFatBean fatBean(int result, int zuKang) {
        SSFatBean fat = new SSFatBean();
        fat.setResult(result);
        fat.setFourImpedance(zuKang);
        return fat;
    }

    private void dispatch(WeightBean bean) {
        for (OnScaleListener l : new ArrayList<>(listeners)) {
            // deviceName is whatever connect last stored, null if connect was never called with a
            // usable device, and broadcast readings carry it too.
            l.onWeighting(bean, deviceName);
        }
    }
}
