/*
 * Runs one Bluetooth LE GATT connection inside a bound Android service and reports what happens on
 * it to the rest of the app as broadcast Intents. Clients must call initialize() first, then
 * connect(), and only then the read, write and notification methods, because each of those needs
 * the adapter and the active GATT held in fields. The anonymous callback that connect() installs
 * turns connection changes, service discovery and reads into broadcasts. It routes each incoming
 * notification by BLEWorker.DEVICE_TYPE to one of several reassembly routines. Those routines join
 * multi-packet messages in instance buffers and counters shared across calls, then broadcast the
 * joined bytes as the characteristic value. A disconnect resets that shared reassembly state.
 */
package com.lorrero.dascom.upload.ble;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.lorrero.dascom.upload.ble.utils.ConstantUtil;
import com.lorrero.dascom.upload.ble.worker.BLEBWWorker;
import com.lorrero.dascom.upload.ble.worker.BLEBWWorkerTW;
import com.lorrero.dascom.upload.ble.worker.BLETWWorker;
import com.lorrero.dascom.upload.ble.worker.BLEWorker;
import com.lorrero.dascom.utils.LogHelper;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * 描述 ：蓝牙通讯服务
 *        这里就是一个最基本的BLE通讯服务实现者
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BluetoothLeService extends Service {
    private final static String TAG = "ble: BluetoothLeService";

    //防止同時連接藍牙
    private static final long minintervalTime = 500;
    /**
     * Time in milliseconds of the last STATE_CONNECTED event that was acted on. It starts at 0, so
     * the first connected event always passes the 500 ms check.
     */
    private  long lastTime;

    /**
     * Both are filled lazily by initialize() and reused by later calls; connect() refuses to run
     * while the adapter is still null.
     */
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * The single active GATT client. connect() replaces it and close() sets it to null; every
     * read, write and notification call depends on it.
     */
    private BluetoothGatt mBluetoothGatt;

    /**
     * connect() compares a new address with this one to decide whether to reuse the existing GATT.
     */
    private String mBluetoothDeviceAddress;   // 最近一次连接的设备的标志号

    /**
     * Fixed-size reassembly targets for the indexed TW frames: two, three and four slots of 20
     * bytes. They are reused and never cleared between messages.
     */
    private byte[] newVerfraData = new byte[40];
    private byte[] framesData = new byte[60];
    private byte[] framesRecipe = new byte[80];

    /**
     * State for joining BW user data. weightFrames is the target, weightLenght counts the bytes
     * still expected and indexFrames is the next write position. weightSerial holds a serial
     * number split over two packets, and the flags tell sendFramesDataBW which packet it is
     * waiting for.
     */
    private byte[] weightFrames = null;
    private int weightLenght = 0;
    private int indexFrames = 0;
    private byte[] weightSerial = null;
    private boolean waitForBWuserData = false;
    private boolean waitForBWSerialNum = false;


    /* 蓝牙状态的回调类 */
    public BluetoothGattCallback mGattCallback = null;

    /*
     * 此类用于返回一个服务。
     */
    public class LocalBinder extends Binder {
        /**
         * Returns the running service instance itself, so a bound client calls its public methods
         * directly.
         */
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    /**
     * Marks the service as bound and hands out the one shared LocalBinder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        LogHelper.v(TAG, "绑定蓝牙通讯服务了吗 onBind()..");
        serviceBinded = true;
        return mBinder;
    }

    // 标志是否绑定了本服务
    // 其他组件可以查询这个变量来检测服务是否处于 bound状态
    public boolean serviceBinded;

    /**
     * close() releases the GATT and calls stopSelf() only when a GATT existed. The flag is cleared
     * after that.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        close();
        serviceBinded = false;
        return super.onUnbind(intent);
    }

    /**
     * Nulling the callback makes the next connect() build a fresh one.
     */
    @Override
    public void onDestroy() {
        LogHelper.v(TAG, "BluetoothLeService, onDestroy()..");
        serviceBinded = false;
        mGattCallback = null;
        super.onDestroy();
    }

    /* 之所以用anonymous  class，因为只需要用到几个发现新的BLE连接时候的接口实现 */
    @SuppressLint("NewApi")
    private void initBleGattCallback() {
        // Built lazily from connect(), so the callback exists before connectGatt receives it.
        mGattCallback = new BluetoothGattCallback() {

            // 当状态发生变化时调用
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                String intentAction;
                LogHelper.v(TAG, "连接蓝牙, onConnectionStateChange() newState = " + newState);
                // Only the CONNECTED and DISCONNECTED states are handled; other states are just
                // logged.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    //防止同時連接兩次
                    long currTime = System.currentTimeMillis();
                    // Debounces duplicate connected events. Example: an event accepted at lastTime
                    // = 10000 followed by another at 10300 gives 300, which is not above 500. The
                    // second event sends no broadcast and starts no second service discovery.
                    if (currTime - lastTime > minintervalTime) {
                        LogHelper.v(TAG, "连接蓝牙, Connected to GATT server.");
                        intentAction = "com.lorrero.dascom.view.setting.ble.ACTION_GATT_CONNECTED";
                        broadcastUpdate(intentAction);

                        // 连接成功之后,通讯设备接着会搜索可用的服务
                        LogHelper.v(TAG,"Attempting to start service discovery: " + mBluetoothGatt.discoverServices());
                        // Updated only when an event is accepted, so the 500 ms window is measured
                        // from the last accepted connect.
                        lastTime = currTime;
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    LogHelper.v(TAG, "断开蓝牙, Disconnected from GATT server.");
                    // Drops the partly joined TW buffer and resets every BW counter and flag, so
                    // the next connection starts a message from a clean state.
                    clear();
                    waitForBWuserData = false;
                    waitForBWSerialNum = false;
                    indexFrames = 0;
                    weightLenght = 0;
                    intentAction = "com.lorrero.dascom.view.setting.ble.ACTION_GATT_DISCONNECTED";
                    broadcastUpdate(intentAction);
                }
            }

            // 当发现新的 BLE 服务时候调用..
            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                LogHelper.v(TAG, "发现新的蓝牙设备, onServicesDiscovered received: " + status);
                // Listeners learn of discovery only on success; a failure is only logged.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    broadcastUpdate("com.lorrero.dascom.view.setting.ble.ACTION_GATT_SERVICES_DISCOVERED");
                } else {
                    LogHelper.v(TAG, "onServicesDiscovered received: " + status);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status){
                LogHelper.v(TAG, "正在写数据状态: " + status);
            }

            // 当客户端从远程设备读取一个GATT属性时,会调用到这里
            @Override
            public void onCharacteristicRead(BluetoothGatt gatt,
                                             BluetoothGattCharacteristic characteristic,
                                             int status) {
                // Builds a log line of signed byte values, for example 0xF1 appears as -15.
                byte[] data = characteristic.getValue();
                String st = "";
                for (int i = 0; i < data.length; i++) {
                    st += (int)data[i] + " ";
                }
                LogHelper.v(TAG, "正在读数据状态: " + st);
                LogHelper.v(TAG, "正在读数据状态: " + status
                        + ", status-read: " + characteristic.getUuid().toString()
                        + ", 正在读: " + characteristic.getValue().toString());
                // A failed read produces no broadcast.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    broadcastUpdate("com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE", characteristic);
                }
            }

            // 当从一个Characteristic接收到最新的数据时回调  必须连接成功才调用
            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                // Routing: a BW device flagged as TW uses the length-matched reassembly, other BW
                // devices use the length-header reassembly, and TW devices use the indexed-frame
                // reassembly. A "TW533" takes its new-format flag from isBleLevel_2 and other TW
                // models from lastestBleVersion. Any other device type drops the notification.
                if(BLEWorker.DEVICE_TYPE.equals("BW")){
                    if(BLEBWWorker.getInstance().isTWDevice){
                        sendFramesDataTW(characteristic);
                    }else{
                        sendFramesDataBW(characteristic);
                    }
                }else if(BLEWorker.DEVICE_TYPE.equals("TW")){
                    if("TW533".equals(BLETWWorker.getInstance().getDevice().getDeviceType())){
                        sendFramesDataTW(BLETWWorker.isBleLevel_2,characteristic);
                    }else{
                        sendFramesDataTW(BLETWWorker.lastestBleVersion, characteristic);
                    }
                }
            }

            // 当客户端对远程设备的一个描述属性写完成时调用
            @Override
            public void onDescriptorWrite(BluetoothGatt gatt,
                                          BluetoothGattDescriptor descriptor, int status) {
                // Logs the descriptor write result and does nothing else.
                LogHelper.v(TAG, "onDescriptorWrite, getValue() = " + descriptor.getValue()
                        + ", getUuid() = " + descriptor.getUuid()
                        + ", status = " + status);
                super.onDescriptorWrite(gatt, descriptor, status);
            }
        };
    }

    // 1. 将status信息以广播形式发送出去.
    private void broadcastUpdate(String action) {
        // A status broadcast that carries no extra data.
        final Intent intent = new Intent(action);
        sendBroadcast(intent);
    }

    // 2.
    // 将解析的蓝牙数据以广播形式发送出去.
    // 广播的形式是将蓝牙的数据读出放入到extra中
    @SuppressLint("NewApi")
    private void broadcastUpdate(String action,
                                 BluetoothGattCharacteristic characteristic) {
        // Only the measurement-read and config-read characteristics carry their value in
        // EXTRA_DATA. Any other UUID is still broadcast under the same action but without data.
        final Intent intent = new Intent(action);
        if (ConstantUtil.UUID_DS_MEASUREMENT_READ.equals(characteristic.getUuid())
                || ConstantUtil.UUID_DS_CONFIG_READ.equals(characteristic.getUuid())) {
            LogHelper.v(TAG, "蓝牙设备 UUID = " + characteristic.getUuid());
            intent.putExtra("com.lorrero.dascom.view.setting.ble.EXTRA_DATA", characteristic.getValue());
        }
        sendBroadcast(intent);
    }

    /**
     * One binder instance is shared by every client that binds.
     */
    private final IBinder mBinder = new LocalBinder();

    /**
     * 初始化
     *
     * @return
     */
    @SuppressLint("NewApi")
    public boolean initialize() {
        /*
         * 初始化BluetoothManager,它用来获得BluetoothAdapter.
         */
        if (mBluetoothManager == null) {
            // Safe to call again: fields already set are kept. It returns false as soon as the
            // manager or the adapter cannot be obtained.
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                LogHelper.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        // 得到BluetoothAdapter
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
            if (mBluetoothAdapter == null) {
                LogHelper.e(TAG, "Unable to obtain a BluetoothAdapter.");
                return false;
            }
        }
        return true;
    }

    /**
     * 连接远程设备,并回调 @see BluetoothGattCallback
     */
    @SuppressLint("NewApi")
    public boolean connect(final String address) {
        // A null address or an uninitialized adapter fails right away, without touching the
        // current connection.
        if (mBluetoothAdapter == null || address == null) {
            LogHelper.v(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        // 与上一次连接的是同一设备,复用已有的连接
        if (mBluetoothDeviceAddress != null
                && address.equals(mBluetoothDeviceAddress)
                && mBluetoothGatt != null) {
            // Same address with an existing GATT: it reconnects that object instead of creating a
            // new one, and returns whatever gatt.connect() reports.
            LogHelper.v(TAG, "Trying to use an existing mBluetoothGatt for connection.");
            if (mBluetoothGatt.connect()) {
                LogHelper.v(TAG, "mBluetoothGatt:  连接成功！！！");
                return true;
            } else {
                LogHelper.v(TAG, "mBluetoothGatt:  连接失败！！！");
                return false;
            }
        }

        // Android's getRemoteDevice throws IllegalArgumentException for a malformed address rather
        // than returning null.
        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            LogHelper.v(TAG, "Device not found. Unable to connect.");
            return false;
        }

        // Creates the callback only on the first connect, or after onDestroy cleared it.
        if (mGattCallback == null) initBleGattCallback();

        /**
         * 将调用 device 上 GATT 服务的 connectGatt
         * 1.context
         * 2.是否自动连接  false代表直接连接 true代表当远程设备可用时自动连接。
         * 3.回调 @see  BluetoothGattCallback
         */
        if (mBluetoothGatt != null) {
            // The previous GATT is closed before a new one is made, so only one client connection
            // is held at a time.
            mBluetoothGatt.close();
        }
        // autoConnect false requests a direct connection now, not a background wait for the
        // device.
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);

        if (mBluetoothGatt == null) {
            LogHelper.v(TAG, "mBluetoothGatt is null");
        } else {
            LogHelper.v(TAG, "mBluetoothGatt = " + mBluetoothGatt.toString());
        }
        LogHelper.v(TAG, "Trying to create a new connection.");
        // Returns true once the request is issued. The real outcome arrives later through
        // onConnectionStateChange, and the address is remembered for the reuse check.
        mBluetoothDeviceAddress = address;
        return true;
    }

    /**
     * Disconnects an existing connection or cancel a pending connection. The disconnection result
     * is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    public void disconnect() {
        // Clears the partial TW buffer first. The link goes down later, and that arrives
        // asynchronously as a DISCONNECTED event.
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            LogHelper.v(TAG, "BluetoothAdapter not initialized");
            return;
        }
        clear();
        mBluetoothGatt.disconnect();
    }

    /**
     * 关闭service   程序退出之后可以调用
     */
    public void close() {
        // Calls stopSelf() only when a GATT was open; with nothing open this only logs.
        LogHelper.v(TAG, "service close...");
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            LogHelper.v(TAG, "mBluetoothGatt close...");
            mBluetoothGatt = null;
            stopSelf();
        }
    }

    /**
     * 读数据
     */
    @SuppressLint("NewApi")
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // Silently ignored before connect(). The value arrives later in onCharacteristicRead and
        // is broadcast on success.
        if (mBluetoothAdapter == null
                || mBluetoothGatt == null) {
            LogHelper.v(TAG, "BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * 写数据
     */
    @SuppressLint("NewApi")
    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        // Returns false when there is no connection or the stack rejects the request. Completion
        // is only logged in onCharacteristicWrite.
        boolean state = false;
        if (mBluetoothAdapter == null
                || mBluetoothGatt == null) {
            LogHelper.v(TAG, "BluetoothAdapter not initialized");
        } else {
            if (!mBluetoothGatt.writeCharacteristic(characteristic)) {
                LogHelper.v(TAG, "writeCharacteristic Fail");
            } else {
                state = true;
            }
        }
        return state;
    }

    @SuppressLint("NewApi")
    public boolean setCharacteristicNotification(
            BluetoothGattCharacteristic characteristic, boolean enabled) {
        // Notifications are always enabled locally. The result is true only for the two read
        // UUIDs, even if their descriptor was missing, so other characteristics report false after
        // being enabled.
        boolean state = false;
        if (mBluetoothAdapter == null
                || mBluetoothGatt == null) {
            LogHelper.v(TAG, "BluetoothAdapter not initialized");
        } else {
            mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);

            // 对测量/配置读取特征值,额外写入描述符以启用通知
            if (ConstantUtil.UUID_DS_MEASUREMENT_READ.equals(characteristic.getUuid())
                    || ConstantUtil.UUID_DS_CONFIG_READ.equals(characteristic.getUuid())) {
                // 0x2902 is the standard Client Characteristic Configuration descriptor. Writing
                // the notification value to it asks the peripheral itself to start sending
                // notifications.
                BluetoothGattDescriptor descriptor = characteristic
                        .getDescriptor(UUID
                                .fromString("00002902-0000-1000-8000-00805f9b34fb"));
                if (descriptor != null) {
                    descriptor
                            .setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    mBluetoothGatt.writeDescriptor(descriptor);
                }
                state = true;
            }
        }
        return state;
    }

    /**
     * 写當前Characteristic info 用來啟用 indication
     *
     * @param characteristic
     * @param enabled
     */
    @SuppressLint("NewApi")
    public boolean writeDescriptor(BluetoothGattCharacteristic characteristic, boolean enabled) {
        // Asks for indications, not notifications, and only on the measurement-read
        // characteristic. It needs an open GATT from connect(), and it returns the result of the
        // local notification switch.
        if (ConstantUtil.UUID_DS_MEASUREMENT_READ.equals(characteristic.getUuid())) {
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                mBluetoothGatt.writeDescriptor(descriptor);
            }
        }
        return mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
    }

    /**
     * 获得设备所支持的所有GattServices
     *
     * @return A {@code List} of supported services.
     */
    @SuppressLint("NewApi")
    public List<BluetoothGattService> getSupportedGattServices() {
        // Null before connect() or after close(); the list is empty until service discovery has
        // finished.
        if (mBluetoothGatt == null) return null;
        return mBluetoothGatt.getServices();
    }

    /**
     * 获得当前设备类型对应的GattService
     *
     * @return
     */
    @SuppressLint("NewApi")
    public BluetoothGattService getSupportedGattService() {

        // Picks the service for the current device type. It returns null when there is no GATT or
        // no discovered service matches that UUID, so call it after
        // ACTION_GATT_SERVICES_DISCOVERED.
        BluetoothGattService SERVICE = null;

        if (mBluetoothGatt == null) {
            LogHelper.v(TAG, "mBluetoothGatt is null");
        } else {
            // Logs each discovered service UUID, which helps when the expected service is not
            // found.
            List<BluetoothGattService> list = mBluetoothGatt.getServices();
            for (int i = 0; i < list.size(); i++) {
                LogHelper.v(TAG, "牛逼：" + list.get(i).getUuid());
            }

            UUID uuid = getConnectingUUID();

            if (uuid == null) {
                LogHelper.v(TAG, "uuid is null");
            } else {
                LogHelper.v(TAG, "uuid is not null = " + uuid);
            }
            SERVICE = mBluetoothGatt.getService(uuid);
            if (SERVICE == null) {
                LogHelper.v(TAG, "SERVICE is null");
            }
        }
        return SERVICE;
    }

    /**
     * 描述 ：获取UUID
     */
    private UUID getConnectingUUID() {
        // "TW" maps to the JBQ measurement service, "BW" to the weight service, and any other type
        // to null.
        UUID connnectingUUID;

        if (BLEWorker.DEVICE_TYPE.equals("TW")) {
            connnectingUUID = ConstantUtil.UUID_DS_MEASUREMENT_JBQ;
        } else if (BLEWorker.DEVICE_TYPE.equals("BW")) {
            connnectingUUID = ConstantUtil.UUID_DS_MEASUREMENT_WEIGHT;
        } else {
            connnectingUUID = null;
        }
        return connnectingUUID;
    }

    /**
     * Joins indexed frames in which data[4] counts down to 0. The last frame triggers a broadcast
     * of the whole fixed buffer. Arrival of the earlier frames is not checked, so a missed frame
     * leaves that slot holding bytes from an earlier message.
     */
    public void sendFramesDataTW(boolean isNewVersion, BluetoothGattCharacteristic characteristic){
        byte[] data = characteristic.getValue();
        StringBuffer st = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            st.append((int)data[i] + " ");
        }
        // Header byte 61 marks a prescription made of four frames. data[4] values 3, 2, 1 and 0
        // fill offsets 0, 20, 40 and 60, and the 80-byte buffer goes out when 0 arrives. The
        // length check guards the read of data[4].
        if (data.length > 4 && data[1] == 61) {
            switch(data[4]) {
                case 3:
                    LogHelper.v(TAG, "返回的第一帧处方数据: " + System.currentTimeMillis());
                    copyFrame(data, framesRecipe, 0);
                    LogHelper.v(TAG, "正在读数据状态: " + st);
                    break;
                case 2:
                    LogHelper.v(TAG, "返回的第二帧处方数据: " + System.currentTimeMillis());
                    copyFrame(data, framesRecipe, 20);
                    LogHelper.v(TAG, "正在读数据状态: " + st);
                    break;
                case 1:
                    LogHelper.v(TAG, "返回的第三帧处方数据: " + System.currentTimeMillis());
                    copyFrame(data, framesRecipe, 40);
                    LogHelper.v(TAG, "正在读数据状态: " + st);
                    break;
                case 0:
                    LogHelper.v(TAG, "返回的第四帧处方数据: " + System.currentTimeMillis());
                    copyFrame(data, framesRecipe, 60);
                    LogHelper.v(TAG, "正在读数据状态: " + st);
                    LogHelper.v(TAG, "处方四帧数据返回完毕: " + System.currentTimeMillis());
                    characteristic.setValue(framesRecipe);
                    broadcastUpdate("com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE", characteristic);
                    break;
                default:
                    break;
            }
        } else {
            LogHelper.v(TAG, "isNewVersion = " + isNewVersion);
            // New format: headers 85 or 81 come as two frames. Index 1 goes to offset 0, and index
            // 0 goes to offset 20 and sends the 40-byte buffer. Any other packet passes through
            // unchanged.
            if (isNewVersion) {
                if (data.length > 4 && (data[1] == 85 || data[1] == 81)) {
                    switch(data[4]){
                        case 1:
                            LogHelper.v(TAG, "返回的第一帧: " + System.currentTimeMillis());
                            copyFrame(data, newVerfraData, 0);
                            LogHelper.v(TAG, "正在读数据状态: " + st);
                            break;
                        case 0:
                            LogHelper.v(TAG, "返回的第二帧: " + System.currentTimeMillis());
                            copyFrame(data, newVerfraData, 20);
                            LogHelper.v(TAG, "正在读数据状态: " + st);
                            LogHelper.v(TAG, "二帧数据返回完毕: " + System.currentTimeMillis());
                            characteristic.setValue(newVerfraData);
                            broadcastUpdate("com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE", characteristic);
                            break;
                        default:
                            break;
                    }
                } else {
                    LogHelper.v(TAG, "正在读数据状态: " + st);
                    broadcastUpdate("com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE", characteristic);
                    LogHelper.v(TAG, "返回数据: " + st + ", time: " + System.currentTimeMillis());
                }
            } else {
                // Old format: headers 85, 81 or 83 come as three frames. Indexes 2, 1 and 0 map to
                // offsets 0, 20 and 40, and the 60-byte buffer is sent on index 0. Other packets
                // pass through unchanged.
                if (data.length > 4 && (data[1] == 85 || data[1] == 81 || data[1] == 83)) {
                    switch(data[4]){
                        case 0:
                            LogHelper.v(TAG, "返回的第三帧: " + System.currentTimeMillis());
                            copyFrame(data, framesData, 40);
                            LogHelper.v(TAG, "正在读数据状态: " + st);
                            LogHelper.v(TAG, "三帧数据返回完毕: " + System.currentTimeMillis());
                            characteristic.setValue(framesData);
                            broadcastUpdate("com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE", characteristic);
                            break;
                        case 1:
                            LogHelper.v(TAG, "返回的第二帧: " + System.currentTimeMillis());
                            copyFrame(data, framesData, 20);
                            LogHelper.v(TAG, "正在读数据状态: " + st);
                            break;
                        case 2:
                            LogHelper.v(TAG, "返回的第一帧: " + System.currentTimeMillis());
                            copyFrame(data, framesData, 0);
                            LogHelper.v(TAG, "正在读数据状态: " + st);
                            break;
                        default:
                            break;
                    }
                }
                else {
                    LogHelper.v(TAG, "正在读数据状态: " + st);
                    broadcastUpdate("com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE", characteristic);
                    LogHelper.v(TAG, "返回数据: " + st + ", time: " + System.currentTimeMillis());
                }
            }
        }
    }
    private static void copyFrame(byte[] frame, byte[] buffer, int offset) {
        // Copies at most 20 bytes and never past the buffer's end. Example: an 18-byte frame at
        // offset 60 of the 80-byte buffer copies min(20, min(18, 20)) = 18 bytes. A 24-byte frame
        // copies only 20.
        int count = Math.min(20, Math.min(frame.length, buffer.length - offset));
        System.arraycopy(frame, 0, buffer, offset, count);
    }

    /**
     * Accumulates raw packets until they form one complete message; null means nothing is pending.
     */
    private byte[] mDataBuf =null;
    /**
     * Every packet is appended first. The joined buffer is then matched by its command byte at
     * index 1 against one exact total length. Example: a 0x21 reply sent as 4 + 2 bytes matches
     * nothing at 4 bytes and is broadcast at 6. A buffer that never hits its length keeps growing
     * until it is cleared.
     */
    public void sendFramesDataTW(BluetoothGattCharacteristic characteristic){
        byte[] data = characteristic.getValue();
        if(data==null||data.length<1){
            return;
        }

        // 累积分包数据,直到收到完整的一条命令再广播
        handleFrames(data);
        // At least two bytes are needed before the command byte can be read; a one-byte packet
        // just waits for the next one.
        if(mDataBuf.length<2){
            return;
        }
        if(mDataBuf[1]==(byte)0x13&&mDataBuf.length==20){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x21&&mDataBuf.length==6){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x23&&mDataBuf.length==7){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x63&&mDataBuf.length==17){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x31&&mDataBuf.length==20){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0xF1&&mDataBuf.length==11){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x3D&&mDataBuf.length==66){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x47&&mDataBuf.length==11){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x39&&mDataBuf.length==18){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x3B&&mDataBuf.length==6){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x33&&mDataBuf.length==6){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x93){
            BLEBWWorkerTW.getInstance().updateProgress();
            if(mDataBuf.length==1767){
                broadcastUpdate(characteristic);
            }
        }else if(mDataBuf[1]==(byte)0x91){
            BLEBWWorkerTW.getInstance().updateProgress();
            if(mDataBuf.length==14880){
                broadcastUpdate(characteristic);
            }
        }else if(mDataBuf[1]==(byte)0x95){
            BLEBWWorkerTW.getInstance().updateProgress();
            if(mDataBuf.length==2170){
                broadcastUpdate(characteristic);
            }
        }else if(mDataBuf[1]==(byte)0x51&&mDataBuf.length==57){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x53&&mDataBuf.length==20){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x55&&mDataBuf.length==70){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x5A&&mDataBuf.length==6){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x5B&&mDataBuf.length==6){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x5C&&mDataBuf.length==6){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x5F&&mDataBuf.length==6){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x43&&mDataBuf.length==6){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x41&&mDataBuf.length==6){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x45&&mDataBuf.length==6){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0xF3&&mDataBuf.length==6){
            broadcastUpdate(characteristic);
        }else if(mDataBuf[1]==(byte)0x25&&mDataBuf.length==6){
            // These command replies are dropped without any broadcast once complete, so the next
            // packet starts a new message.
            clear();
        }else if(mDataBuf[1]==(byte)0x01&&mDataBuf.length==4){
            clear();
        }else if(mDataBuf[1]==(byte)0x02&&mDataBuf.length==4){
            clear();
        }
    }

    /**
     * The first packet becomes the buffer. Each later packet grows the buffer by its own length
     * and is copied into the new tail from the end backwards. Example: a 4-byte buffer plus a
     * 2-byte packet gives 6 bytes, with the packet at indexes 4 and 5.
     */
    private  void handleFrames(byte[] frame){
        if(mDataBuf==null){
            mDataBuf=new byte[frame.length];
            for (int i = 0; i < frame.length; i++) {
                mDataBuf[i] = frame[i];
            }
        }else{
            mDataBuf=Arrays.copyOf(mDataBuf,mDataBuf.length+frame.length);
            for (int i = 0; i < frame.length; i++) {
                mDataBuf[(mDataBuf.length-1)-i] = frame[(frame.length-1)-i];
            }
        }
    }
    /**
     * Puts the joined bytes into the characteristic as its value and resets the buffer before
     * broadcasting, so the next packet begins a fresh message.
     */
    private void broadcastUpdate(BluetoothGattCharacteristic characteristic){
        characteristic.setValue(mDataBuf);
        mDataBuf=null;
        broadcastUpdate("com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE", characteristic);
    }
    private void clear(){
        mDataBuf=null;
    }

    /**
     * Each packet is handled by the first matching case, in this order. If a serial number is
     * pending, the packet completes it. If user data is pending, the packet is appended to it. A
     * 0x81/0x82 header starts user data, a 0x01/0x0d packet starts a serial number, and anything
     * else passes through unchanged.
     */
    private void sendFramesDataBW(BluetoothGattCharacteristic characteristic){
        byte[] data = characteristic.getValue();
        StringBuffer st = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            st.append((int)data[i] + " ");
        }
        if (waitForBWSerialNum) {
            waitForBWSerialNum = false;
            // Copies this packet's tail into the end of the 17-byte serial buffer. Example: a
            // 7-byte second packet fills indexes 10 to 16, overwriting any first-packet bytes
            // already there.
            int serialCount = Math.min(data.length, weightSerial.length);
            for (int i = 0; i < serialCount; i++)
                weightSerial[weightSerial.length - 1 - i] = data[data.length - 1 - i];
            LogHelper.v(TAG, "返回数据: " + st + ", time: " + System.currentTimeMillis());
            characteristic.setValue(weightSerial);
            broadcastUpdate("com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE", characteristic);
        }else if (waitForBWuserData) {
            appendWeightFrame(data);
            LogHelper.v(TAG, "返回的第 i 帧: " + System.currentTimeMillis());
            LogHelper.v(TAG, "该帧数据的内容: " + st);
            if (weightLenght == 0 && weightFrames != null) {
                completeAndBroadcast(characteristic);
            }
        }else if (data.length > 2 && (data[1] == (byte)(0x81) || data[1] == (byte)(0x82))) {
            waitForBWuserData = true;
            // data[2] == 3 gives a two-byte big-endian length plus 7. Example: data[4] = 0x01 and
            // data[5] = 0x2C give 300 + 7 = 307 bytes. data[2] == 0 means this packet alone is the
            // message. Any other value allocates nothing and reuses the buffer and count left from
            // the previous message.
            if (data[2] == 3 && data.length > 5) {
                LogHelper.v(TAG, "用户数据的第一帧: " + st);
                int length = 0;
                length = (data[4]&0xff)*256 + (data[5]&0xff) + 7;
                LogHelper.v(TAG, "mh...用户数据的总长度为: " + length
                            + "  开始: " + System.currentTimeMillis());
                weightLenght = length;
                weightFrames = new byte[length];
            } else if (data[2] == 0) {
                weightLenght = data.length;
                weightFrames = new byte[data.length];
            }
            appendWeightFrame(data);
            LogHelper.v(TAG, "返回的第 i 帧: " + System.currentTimeMillis());
            LogHelper.v(TAG, "该帧数据的内容: " + st);
            // For a single-packet message the whole length is consumed at once, so the count
            // reaches 0 and the message is broadcast at once.
            if (weightLenght == 0 && weightFrames != null) {
                completeAndBroadcast(characteristic);
            }
        } else if (data.length > 2 && data[1] == 0x01 && data[2] == 0x0d && data.length < 17) {
            // A short 0x01/0x0d packet fills the start of a 17-byte buffer and sets the flag, so
            // the next packet is treated as the rest of the serial number.
            waitForBWSerialNum = true;
            weightSerial = new byte[17];
            for (int i = 0; i < data.length; i++)
                weightSerial[i] = data[i];
            LogHelper.v(TAG, "返回数据: " + st + ", time: " + System.currentTimeMillis());
        } else {
            LogHelper.v(TAG, "返回数据: " + st + ", time: " + System.currentTimeMillis());
            // Pass-through packets also reset the write position of the user-data buffer.
            indexFrames = 0;
            broadcastUpdate("com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE", characteristic);
        }
    }

    /**
     * Copies no more than the packet length, the bytes still expected or the space left. Example:
     * 307 expected and a 20-byte packet copy 20, leaving 287 at index 20. Later, 7 still expected
     * from a 20-byte packet copy 7 and drop the rest. With no buffer nothing is copied.
     */
    private void appendWeightFrame(byte[] data) {
        int count = 0;
        if (weightFrames != null) {
            count = Math.min(data.length, Math.min(weightLenght, weightFrames.length - indexFrames));
            if (count > 0) {
                System.arraycopy(data, 0, weightFrames, indexFrames, count);
            } else {
                count = 0;
            }
        }
        indexFrames += count;
        weightLenght -= count;
    }

    /**
     * Called only once weightLenght has reached 0. It resets the write position and the waiting
     * flag and sends the whole buffer as the characteristic value. weightFrames itself is kept
     * until the next header replaces it.
     */
    private void completeAndBroadcast(BluetoothGattCharacteristic characteristic) {
        indexFrames = 0;
        waitForBWuserData = false;
        LogHelper.v(TAG, "体重数据返回完毕1: " + System.currentTimeMillis());
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < weightFrames.length; i++)
            sb.append((int)weightFrames[i] + " ");
        LogHelper.v(TAG, "该用户所有数据返回1: " + sb);
        characteristic.setValue(weightFrames);
        broadcastUpdate("com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE", characteristic);
    }
}
