/*
 * Reads a scale that advertises its readings instead of holding a connection. Scanning starts for
 * a target address or device types. The manufacturer data of each matching advertisement is
 * checksum-checked, decoded into a JSONObject and posted to the main looper for the data listener.
 * A one-second countdown timer calls close when matching advertisements stop, and close clears the
 * targets and reports a disconnect. State reaches the listener as result-status-connect or
 * result-status-disconnect as soon as scanning starts or stops, not when a device is found.
 * connect refuses to start until initialize has found an adapter.
 */
package drarebex.blelib.device.scale.cloudbroadcastlib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

import drarebex.blelib.model.BleDevice;
import drarebex.blelib.scan.BleScan;
import drarebex.blelib.scan.SSBleScanCallback;
import drarebex.blelib.utils.LogUtils2;

//广播模式
public class BroadCastCloudViseBluetooth {
    private final static String TAG = BroadCastCloudViseBluetooth.class.getSimpleName();
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private String targetAddress;
    private BleDevice.DeviceType targetDeviceType;
    BleScan bleScan;
    ExecutorService executor;
    String pendingAddress = "";
    OnServiceDisplayStatus statusListener = null;
    /**
     * Built without a Looper argument, so it delivers on the looper of the thread that constructs
     * this object; message codes 0 and 2 equal STATE_DISCONNECTED and STATE_CONNECTED.
     */
    Handler statusHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    if (statusListener!=null) {
                        statusListener.OnStatus("result-status-disconnect");
                    }
                    break;
                case 2:
                    if (statusListener!=null) {
                        statusListener.OnStatus("result-status-connect");
                    }
                    break;
            }
        }
    };
    OnServiceDisplayDATA dataListener = null;
    /**
     * Bound to the main looper, so the data listener runs on the main thread whichever thread
     * delivers scan results.
     */
    final Handler dataHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (dataListener!=null) {
                dataListener.OnDATA((JSONObject) msg.obj);
            }
        }
    };
    /**
     * Static, so every instance shares these timers and loadClose cancels whatever was stored
     * last.
     */
    public static Timer scanTimer;
    public static Timer timeoutTimer;
    private int connectionState = STATE_DISCONNECTED;
    private long timeoutMillis = 10000;
    /**
     * Seconds of grace before the scan timer calls close; set to 10 when scanning starts and back
     * to 5 on each matching advertisement.
     */
    private int countdown = 0;

    /**
     * Types accepted in addition to targetDeviceType; close empties this list but keeps
     * targetDeviceType.
     */
    private List<BleDevice.DeviceType> targetDeviceTypes = new ArrayList<>();
    /**
     * Returns false when no BluetoothManager or adapter is available; bluetoothAdapter is then
     * null and connect returns false.
     */
    public boolean initialize(final Context mContext) {
        // For API level 18 and above, get a reference to BluetoothAdapter through
        // BluetoothManager.
        if (bluetoothManager == null) {
            bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                LogUtils2.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }

        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            LogUtils2.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    public boolean openBroadcast() {
        // With neither a single nor a listed target type, nothing starts; both paths return false,
        // so callers learn the state from the status callback or ismConnect.
        if (targetDeviceType != null||targetDeviceTypes.size()>0){
            countdown = 10;
            loadStart();
            // The state becomes connected once scanning starts, before any device has been seen.
            connectionState =STATE_CONNECTED;
            statusHandler.sendEmptyMessage(STATE_CONNECTED);

            return false;
        }
       return false;
    }

    public synchronized boolean connect(final String address) {
        if (address == null) {
            return false;
        }
        if (bluetoothAdapter == null || address == null) {
            LogUtils2.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // Compared case-insensitively with each result's address; type targets already set still
        // match as well.
        targetAddress = address;
        countdown = 10;
        loadStart();
        connectionState =STATE_CONNECTED;
        statusHandler.sendEmptyMessage(STATE_CONNECTED);
        return true;
    }

    public void loadStart() {
        // Cancels the earlier timers and scan first, so a repeated start does not leave an old
        // countdown running.
        loadClose();
        bleScan = BleScan.getInstance(new SSBleScanCallback() {
            @Override
            public void onScanResult(BleDevice device) {
                // With no address and no type targeted, every result is ignored, as happens after
                // close when setDeviceType was never called.
                if (targetAddress==null && targetDeviceType==null && targetDeviceTypes.isEmpty())
                {
                    return;
                }
                // A null targetAddress never matches, because equalsIgnoreCase returns false for
                // null.
                if ( targetDeviceTypes.contains(device.getDeviceType())
                         || targetDeviceType == device.getDeviceType() || device.getBluetoothDevice().getAddress().equalsIgnoreCase(targetAddress)) {
                    // Any matching advertisement restarts the grace period, even one rejected
                    // below for length or checksum.
                    countdown = 5;
                    String[] mData = device.getManuData();
                    String broadbase = mData[1];
                    // At least 14 hex characters are required; the fields read below end at index
                    // 12.
                    if (broadbase.length()<14){
                        return;
                    }
                    // Sums every two-character hex byte except the last and compares the low eight
                    // bits with that last byte. For 0101F401F4A18C the bytes 01+01+F4+01+F4+A1
                    // total 652, whose low byte 0x8C matches the final 8C.
                    int result = 0;
                    for (int i = 0; i < broadbase.length()-2; i+=2) {
                        result += Integer.valueOf(broadbase.substring(i, i + 2), 16);
                    }
                    if ((byte) result != (byte) Integer.parseInt(broadbase.substring(broadbase.length()-2,broadbase.length()), 16)) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    // Continuing that example: division becomes the string 1, weight 500.0 from
                    // 01F4, zuKang 500 from the next 01F4, ifStable true because index 10 is an
                    // uppercase A, and unit 1 from index 11.
                    jsonObject.put("division", Integer.valueOf(broadbase.substring(0, 2), 16) + "");
                    jsonObject.put("weight", Integer.valueOf(broadbase.substring(2, 6), 16)*1.0f);
                    jsonObject.put("zuKang", Integer.valueOf(broadbase.substring(6, 10), 16));
                    jsonObject.put("ifStable", broadbase.substring(10,11).equals("A"));
                    jsonObject.put("unit", Integer.valueOf(broadbase.substring(11, 12), 16));
                    Message msg = new Message();
                    msg.obj = jsonObject;
                    dataHandler.sendMessage(msg);
                }
            }
        });
        scanTimer = new Timer();
        timeoutTimer = new Timer();
        if (bleScan!=null) {
            // Requests a 15-second scan with repeat enabled; if BleScan is null, the countdown
            // still runs and still calls close.
            bleScan.startScan(15*1000).setRepeat(true);
        }
        // Ticks each second from time zero. Starting at 10, the checks see 10, 9 … 0 and then -1,
        // so close runs on the twelfth tick, about 11 seconds after the last reset.
        scanTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countdown < 0) {
                    close();
                }
                countdown--;
            }
        }, 0, 1 * 1000);
    }

    public void loadClose() {
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        if (bleScan != null) {
            bleScan.realStopScan();
        }
    }

    /**
     * Synchronized with connect, so the two never run at once on this object. A disconnect is
     * posted on both the normal and the exception path.
     */
    public synchronized void close() {
        LogUtils2.i(TAG, "执行close mBluetoothGatt");

        loadClose();
        try {
            targetAddress = null;
            connectionState = STATE_DISCONNECTED;
            if (!targetDeviceTypes.isEmpty()){
                targetDeviceTypes.clear();
            }
        statusHandler.sendEmptyMessage(connectionState);
        }
        catch (Exception e){
            e.printStackTrace();
            targetAddress = null;
            connectionState = STATE_DISCONNECTED;
            statusHandler.sendEmptyMessage(STATE_DISCONNECTED);
        }
    }

    // 判断连接状态
    public int ismConnect() {

        // Only STATE_DISCONNECTED (0) and STATE_CONNECTED (2) are ever assigned, so these are the
        // only values returned.
        return connectionState;
    }

    //回调监听
    public interface OnServiceDisplayStatus{
        public void OnStatus(String time);
    }
    /**
     * Keeps one status listener; a second call replaces the first.
     */
    public void setOnServiceDisplayStatus(OnServiceDisplayStatus listener){
        statusListener = listener;
    }

    public interface OnServiceDisplayDATA{
        public void OnDATA(JSONObject weightData);
    }
    public void setOnServiceDisplayDATA(OnServiceDisplayDATA listener){
        dataListener = listener;
    }

    public void setDeviceType(BleDevice.DeviceType type){
        targetDeviceType = type;
    }

    /**
     * Duplicates do no harm, because matching only tests contains.
     */
    public void addDeviceType(BleDevice.DeviceType type){
        targetDeviceTypes.add(type);
    }
}
