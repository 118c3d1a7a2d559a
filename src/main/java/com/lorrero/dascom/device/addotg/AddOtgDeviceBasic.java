/*
 * Finds supported USB serial devices, gets permission for them, opens a driver and works out which
 * of three device kinds is attached, then passes the serial stream to the matching handler. onInit
 * registers a detach receiver and requests permission for attached devices. After a one-second
 * delay it runs getDeviceList, and a permission grant also reruns it. getDeviceList probes
 * matching devices off the UI thread, then on the UI thread opens the driver, starts a
 * SerialInputOutputManager and sends an identification command. The first reply goes to
 * recognizeDeviceType, which sets mDeviceType and a Config flag, and later replies are routed by
 * those flags, with progress posted to the caller's Handler through updateUI.
 */
package com.lorrero.dascom.device.addotg;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.lorrero.dascom.R;
import com.lorrero.dascom.device.entity.DeviceEntry;
import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;
import com.lorrero.dascom.lib_base.otg.driver.UsbSerialProber;
import com.lorrero.dascom.upload.otg.util.DataUtil;
import com.lorrero.dascom.lib_base.otg.manager.SerialInputOutputManager;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.LogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 连接otg
 */
public class AddOtgDeviceBasic {
    private static final String TAG = "AddNewDevice: " + AddOtgDeviceBasic.class.getSimpleName();
    private final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private UsbManager mUsbManager;
    /**
     * Static, so the open driver is shared by every instance of this class; getDeviceList closes
     * the previous one before replacing it, and unregisterReceiver closes it and sets it to null.
     */
    private static UsbSerialDriver mUsbDriver;
    /**
     * One worker thread, so each SerialInputOutputManager submitted by startIoManager only starts
     * running after the previously submitted task has returned.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private SerialInputOutputManager mSerialIoManager;
    private Context mContext;
    private Handler mHandler;
    public AddOtgTWDevice mOtgTWDevice;
    public AddOtgPWDevice mOtgPWDevice;
    public AddOtgSWDevice mOtgSWDevice;
    /**
     * Null until an identification reply has been parsed; while it is null, onNewData treats
     * incoming data as that reply. clear sets it back to null.
     */
    public String mDeviceType;
    /**
     * Set true only after open and setParameters both succeed in getDeviceType; set false in
     * unregisterReceiver.
     */
    public boolean isUsbDriverOpened;
    /**
     * 广播，用于监听usb权限。
     */
    private final BroadcastReceiver mUsbPermissionActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    boolean hasGranted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    // On a grant the device is opened and closed once and the whole list is
                    // rescanned, so a device that was waiting for permission gets picked up; a
                    // refusal only shows a toast.
                    if (hasGranted) {
                        UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (usbDevice != null) {
                            afterGetUsbPermission(usbDevice);
                            getDeviceList();
                        }
                    } else {
                    	ToastUtil.showToastCentre(mContext, "没有获取权限");
                    }
                }
            }//end if
        }//end onReceive()
    };

    /*
     * Serial listener
     */
    private final SerialInputOutputManager.Listener mListener = new SerialInputOutputManager.Listener() {

        @Override
        public void onRunError(Exception e) {
            LogHelper.e(TAG, "onRunError() ", e);
        }

        @Override
        public void onNewData(final byte[] data) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The first reply after connect or clear answers readBasic's command and
                    // decides the device kind; once mDeviceType is set, data goes to the one
                    // handler whose Config flag is on, checked in the order TW, PW, SW.
                    if (mDeviceType == null) {
                        updateUI(4097, 2f);
                        recognizeDeviceType(data);
                    } else {

                        if (Config.TWOTGConnected) {
                            mOtgTWDevice.onReceiveData(data);
                        } else if (Config.PWOTGConnected) {
                            mOtgPWDevice.onReceiveData(data);
                        } else if (Config.SWOTGConnected) {
                            mOtgSWDevice.onReceiveData(data);

                        }
                    }
                }
            });
        }
    };

    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Detaching any USB device posts 3f and resets the recognised kind; the driver and I/O
            // manager are not touched here.
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                updateUI(4097, 3f);
                clear();

            }
        }
    };

    /**
     * context must be an Activity because onNewData casts it; handler receives every progress
     * message and is passed on to the device handlers.
     */
    public AddOtgDeviceBasic(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;

    }

    /**
     * Must run before getDeviceList, which reads mUsbManager; it is assigned only here, and only
     * when isSupportOTG passes.
     */
    public void onInit() {
        reigiterUsb();

        if (isSupportOTG()) {
            mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
            tryGetUsbPermission();
        }

        // The task runs once, 1000 ms after the permission requests are sent, and cancels its own
        // timer so the scan happens a single time.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                getDeviceList();
                timer.cancel();
            }
        };
        timer.schedule(task, 1000);
    }

    private boolean isSupportOTG() {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // API level 14 is the cut-off; below it a toast is shown and no USB access is set up.
        if (currentapiVersion < 14) {
        	ToastUtil.showToastCentre(mContext, "您的手机版本过低，可能不支持OTG~");
            return false;
        }
        return true;
    }

    /**
     * 尝试获取USB设备权限。
     * <br>broadcast
     */
    private void tryGetUsbPermission() {
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        mContext.registerReceiver(mUsbPermissionActionReceiver, filter);

        // Request code 0; the same PendingIntent is reused for every device lacking permission. From
        // Android 12 it is mutable so the system can add the grant extras.
        PendingIntent mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName()),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);

        // Devices already permitted are handled at once; for the rest the answer arrives later
        // through mUsbPermissionActionReceiver.
        for (final UsbDevice usbDevice : mUsbManager.getDeviceList().values()) {
            //提权之后这里返回true
            if (mUsbManager.hasPermission(usbDevice)) {
                afterGetUsbPermission(usbDevice);
            } else {
                //这里返回false
                mUsbManager.requestPermission(usbDevice, mPermissionIntent);
            }
        }
    }

    /**
     * Opens the device once USB permission is granted.
     *
     * @param usbDevice
     */
    private void afterGetUsbPermission(UsbDevice usbDevice) {
        // The connection opened here is closed at once; opening the port is left to the driver in
        // getDeviceType.
        UsbDeviceConnection connection = mUsbManager.openDevice(usbDevice);
        if (connection != null) {
            connection.close();
        }
    }

    /**
     * Fing all device currently attached to the device running Android.
     */
    public void getDeviceList() {
        // Probing runs in doInBackground; onPostExecute runs on the UI thread, and the driver is
        // opened from there.
        new AsyncTask<Void, Void, List<DeviceEntry>>() {
            @Override
            protected List<DeviceEntry> doInBackground(Void... params) {
                List<DeviceEntry> result = new ArrayList<DeviceEntry>();
                Map<String, UsbDevice> map = mUsbManager.getDeviceList();
                // Only devices passing isLorreroOtgDevice are kept, and each match posts 1.5f; a
                // device with no probed driver still gets an entry with a null driver so
                // onPostExecute can report it.
                for (final UsbDevice d : map.values()) {
                    if (isLorreroOtgDevice(d)) {
                        updateUI(4097, 1.5f);
                        List<UsbSerialDriver> drivers = UsbSerialProber.probeSingleDevice(mUsbManager, d);
                        if (drivers.isEmpty()) {
                            result.add(new DeviceEntry(d, null));
                        } else {
                            for (final UsbSerialDriver driver : drivers) {
                                result.add(new DeviceEntry(d, driver));
                            }
                        }
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(List<DeviceEntry> result) {
                if (result.size() != 0) {

                    // Each entry with a driver replaces the current one: the I/O manager is
                    // stopped and the old driver closed before the new one is opened, so with
                    // several entries the last one stays open. An entry without a driver posts 3f.
                    for (DeviceEntry entry : result) {
                        if (entry.device != null) {//万步设备
                            DeviceEntry device = entry;
                            if (device.driver != null) {
                                if (mUsbDriver != null) {
                                    stopIoManager();
                                    try {
                                        mUsbDriver.close();
                                    } catch (IOException e) {
                                    }
                                }
                                mUsbDriver = device.driver;
                                getDeviceType();
                            } else {
                                LogHelper.e(TAG, "entry.driver is null");
                                updateUI(4097, 3f);

                            }
                        }
                    }//end for

                }//end if
            }//end onPostExecute

            private boolean isLorreroOtgDevice(UsbDevice device) {
                int productId = device.getProductId();
                int vendorId = device.getVendorId();
                // Five vendor/product pairs must match exactly; vendor id 9025 matches with any
                // product id.
                if ((productId == 24577 && vendorId == 1027)
                        || (productId == 20481 && vendorId == 7568)
                        || (vendorId == 9025)
                        || (productId == 1155 && vendorId == 5824)
                        || (productId == 60000 && vendorId == 4292)
                        || (productId == 20737 && vendorId == 10343)) {
                    return true;
                }
                return false;
            }

            private void getDeviceType() {
                try {

                    mUsbDriver.open();
                    // Open and configure with 57600, 8, 1, 0 before marking the driver opened; if
                    // either throws, the driver is closed, 3f is posted and mUsbDriver is set to
                    // null, so no reader is started.
                    mUsbDriver.setParameters(57600, 8, 1, 0);
                    isUsbDriverOpened = true;
                } catch (IOException e) {

                    try {
                        mUsbDriver.close();
                    } catch (IOException e2) {
                    }
                    updateUI(4097, 3f);

                    mUsbDriver = null;
                    return;
                }

                // The reader must exist before readBasic, which writes through mSerialIoManager.
                onDeviceStateChange();//创建一个线程读取来自otg的数据
                readBasic();
            }//end getDeviceType
        }.execute((Void) null);//end new AsyncTask<Void, Void, List<DeviceEntry>>()
    }

    /**
     * Starts the sending and reading threads for the currently selected device.
     * <br>
     * <br> 创建关闭一个线程，该线程正准备从 usb 读取数据
     */
    private void onDeviceStateChange() {
        // The old manager is stopped before a new one replaces it; on the single-thread executor
        // the new one starts only after the old run returns.
        stopIoManager();
        startIoManager();
    }

    private void stopIoManager() {
        if (mSerialIoManager != null) {
            mSerialIoManager.stop();
        }
    }

    private void startIoManager() {
        // Does nothing when no driver is set, leaving mSerialIoManager at its previous value.
        if (mUsbDriver != null) {
            mSerialIoManager = new SerialInputOutputManager(mUsbDriver, mListener);
            mExecutor.submit(mSerialIoManager);
        }
    }

    private void readBasic() {
        // Command 0x12 framed by DataUtil.formatSendData in an 8-byte buffer; its reply is the one
        // recognizeDeviceType parses.
        byte[] writeByte = new byte[8];
        writeByte = DataUtil.formatSendData(0x12, writeByte, writeByte.length);
        mSerialIoManager.writeAsync(writeByte);
    }

    private void recognizeDeviceType(byte[] data) {

        // Builds a log line of signed byte values, e.g. bytes 1 and -2 give ":1 :-2 ".
        String result = "";
        for (int i = 0; i < data.length; i++) {
            result = result + ":" + data[i] + " ";
        }
        LogHelper.v(TAG, "result = " + result);
        // Frames shorter than 7 bytes are rejected with a toast and mDeviceType stays null.
        if (data.length - 7 < 0)
        {
        	ToastUtil.showToastCentre(mContext, R.string.OTG_connect_error_try_again);
            return;
        }
        // Drops 4 leading and 3 trailing bytes: a 12-byte frame yields 5 bytes, copied from
        // indices 4 to 8.
        byte[] newData = new byte[data.length - 7];
        for (int i = 4, j = 0; i < data.length - 3; i++, j++) {
            newData[j] = data[i];
        }
        // The payload is read as text and split on "/", and the second field is the type, e.g.
        // "A/PW1" gives "PW1"; with fewer than two fields a toast is shown and mDeviceType stays
        // null, so the next reply is parsed again.
        String[] str = new String(newData).split("/");
        if (str == null || str.length <= 1) {
        	ToastUtil.showToastCentre(mContext, R.string.OTG_connect_error_try_again);
            return;
        }
        mDeviceType = str[1];
        if (mDeviceType != null) {
            LogHelper.v(TAG, "mDeviceType = " + mDeviceType);
            // Substring tests run in the order TW, PW, SW, so only the first match sets its Config
            // flag and starts its handler, which shares this mSerialIoManager; a type matching
            // none leaves every flag off, so onNewData drops later data.
            if (mDeviceType.contains("TW")) {
                Config.TWOTGConnected = true;
                mOtgTWDevice = new AddOtgTWDevice(mContext, mHandler, mSerialIoManager);
                mOtgTWDevice.startRead();
            } else if (mDeviceType.contains("PW")) {
                Config.PWOTGConnected = true;
                mOtgPWDevice = new AddOtgPWDevice(mContext, mHandler, mSerialIoManager);
                mOtgPWDevice.startRead();
            } else if (mDeviceType.contains("SW")) {
                Config.SWOTGConnected = true;
                mOtgSWDevice = new AddOtgSWDevice(mContext, mHandler, mSerialIoManager);
                mOtgSWDevice.startRead();
            }
        }//end if
    }//end recognizeDeviceType

    /**
     * Sending through the Handler lets doInBackground call this from its worker thread.
     */
    private void updateUI(int what, Float obj) {
        Message msg = mHandler.obtainMessage();
        msg.what = what;
        msg.obj = obj;
        msg.sendToTarget();
    }

    private void reigiterUsb() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.registerReceiver(mUsbReceiver, filter);
    }

    public void unregisterReceiver() {
        try {
            mContext.unregisterReceiver(mUsbPermissionActionReceiver);
            mContext.unregisterReceiver(mUsbReceiver);
            isUsbDriverOpened = false;
        } catch (Exception e) {
        }
        // The I/O manager is stopped and the shared driver closed and nulled whether or not
        // unregistering succeeded.
        stopIoManager();
        if (mUsbDriver != null) {
            try {
                mUsbDriver.close();
            } catch (IOException e) {
            }
            mUsbDriver = null;
        }
    }

    /**
     * Resets only the recognition state; the driver and I/O manager stay open, so the next data
     * received is treated as an identification reply again.
     */
    public void clear() {
        mDeviceType = null;
        Config.TWOTGConnected = false;
        Config.PWOTGConnected = false;
        Config.SWOTGConnected = false;

    }
}
