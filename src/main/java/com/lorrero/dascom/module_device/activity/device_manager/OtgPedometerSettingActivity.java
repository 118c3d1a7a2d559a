/*
 * Wired USB variant of the pedometer settings screen. On create, and only if
 * DeviceVar.isDeviceConnected, it probes every attached USB device for serial drivers on a
 * background thread, opens one port and hands it to an IDevice chosen by mDeviceType. The device's
 * finish listener stores the returned PedometerDevice and either starts a bind query or posts
 * message 83 to the inherited handler. Each write override lets the base class run first, then
 * passes mPedometerDevice to the device before writing with that override's command code.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;
import com.lorrero.dascom.lib_base.otg.driver.UsbSerialProber;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.biz.otg.listener.DeviceFactory;
import com.lorrero.dascom.module_device.biz.otg.listener.IDevice;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.entity.PedometerDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 有线计步器设置界面
 */
public class OtgPedometerSettingActivity extends PedometerSettingActivity {

    /**
     * Currently open serial port. It is assigned on the background thread and read in
     * onPostExecute and onDestroy.
     */
    private UsbSerialDriver sDriver = null;

    private UsbManager mUsbManager;
    private IDevice device;

    private IDevice.OnFinishListener mOnFinishListener = new IDevice.OnFinishListener() {
        @Override
        public void onFinish(int state, PedometerDevice entity) {
            // The entity is stored even when state is not 1.
            mPedometerDevice = entity;
            if (state == 1) {
                // On success only device type 3 continues to the bind query; other types stop
                // here.
                if (mDeviceType == 3) {
                    pedometerBindQuery();
                }
            } else {
                mHandler.obtainMessage(83).sendToTarget();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_or_otg_pedometer_setting);

        // init must run before loadData, since loadData may call prepare, which needs mUsbManager
        // and device.
        init();
        initView();
        loadData();
    }


    private void init() {
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        device = DeviceFactory.CreateDevice(mDeviceType);
        device.setOnFinishListener(mOnFinishListener);
    }

    @Override
    protected void initView() {
        super.initView();
    }




    @Override
    protected void loadData() {
        super.loadData();
        if (DeviceVar.isDeviceConnected) {
            prepare();
        }
    }


    private void prepare() {
        new AsyncTask<Void, Void, List<DeviceEntry>>() {
            @Override
            protected List<DeviceEntry> doInBackground(Void... params) {
                final List<DeviceEntry> result = new ArrayList<DeviceEntry>();


                // Enumeration and port opening run off the UI thread because probing and opening
                // USB ports can block.
                for (final UsbDevice device : mUsbManager.getDeviceList().values()) {

                    final List<UsbSerialDriver> drivers = UsbSerialProber.probeSingleDevice(mUsbManager, device);

                    // A device with no matching driver is still recorded with a null driver and is
                    // skipped by the loop below.
                    if (drivers.isEmpty()) {
                        result.add(new DeviceEntry(device, null));
                    } else {
                        for (UsbSerialDriver driver : drivers) {
                            result.add(new DeviceEntry(device, driver));
                        }
                    }
                }
                // Every device that has a driver is opened in turn, closing the one opened before.
                // sDriver ends up holding the last driver found, and that is the one passed to
                // prepared. If nothing matched, or that driver failed to open, prepared receives null.
                for (DeviceEntry entry : result) {
                    if (entry.device != null && entry.driver != null) {
                        if (sDriver != null) {
                            closeDriver(sDriver);
                        }
                        sDriver = entry.driver;
                        try {
                            getDeviceType();
                        } catch (IOException e) {
                            e.printStackTrace();
                            closeDriver(sDriver);
                            sDriver = null;
                        }
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(List<DeviceEntry> result) {
                // Runs on the UI thread after the background work ends and passes whatever sDriver
                // holds, possibly null.
                device.prepared(mContext, sDriver);
            }


            private void getDeviceType() throws IOException {
                if (sDriver != null) {
                    sDriver.open();
                    // The port is set to 57600 baud, 8 data bits and 1 stop bit, with parity value
                    // 0. On IOException the caller closes the port and prepared receives null.
                    sDriver.setParameters(57600, 8, 1, 0);
                }
            }


        }.execute((Void) null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭打开的串口
        if (sDriver != null) {
            // The port is closed after the base teardown, and only if one was left open.
            closeDriver(sDriver);
        }
    }

    /**
     * Close failures are only printed, so teardown and the open loop carry on.
     */
    private void closeDriver(UsbSerialDriver driver) {
        try {
            driver.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void writeBaseInfo() {
        super.writeBaseInfo();
        // The current entity is handed over before each write so the device encodes the latest
        // values.
        device.setDeviceEntity(mPedometerDevice);
        device.write(2);
    }

    @Override
    protected void writeMorningAndEvening() {
        super.writeMorningAndEvening();
        device.setDeviceEntity(mPedometerDevice);
        device.write(3);
    }


    @Override
    protected void writeTimeZone(int which, String lastPedomTime) {
        super.writeTimeZone(which, lastPedomTime);
        // An empty time falls back to the current time in the same yyyyMMddHHmmss layout.
        if (TextUtils.isEmpty(lastPedomTime)) {
            lastPedomTime = DateUtil.getDateStr("yyyyMMddHHmmss", System.currentTimeMillis());
        }
        // The string must hold at least 14 digits in yyyyMMddHHmmss order, or substring or valueOf
        // throws. The year is stored as its offset from 2000, and each later field takes the next
        // two characters.
        int year = Integer.valueOf(lastPedomTime.substring(0, 4)) - 2000;
        int month = Integer.valueOf(lastPedomTime.substring(4, 6));
        int day = Integer.valueOf(lastPedomTime.substring(6, 8));
        int hour = Integer.valueOf(lastPedomTime.substring(8, 10));
        int minute = Integer.valueOf(lastPedomTime.substring(10, 12));
        int second = Integer.valueOf(lastPedomTime.substring(12, 14));
        mPedometerDevice.setYear(year);
        mPedometerDevice.setMonth(month);
        mPedometerDevice.setDay(day);
        mPedometerDevice.setHour(hour);
        mPedometerDevice.setMinute(minute);
        mPedometerDevice.setSecond(second);

        device.setDeviceEntity(mPedometerDevice);
        device.write(4);
    }



    /**
     * Pairs a USB device with one of its serial drivers, or with null when probing found none.
     */
    private static class DeviceEntry {
        public UsbDevice device;
        public UsbSerialDriver driver;

        DeviceEntry(UsbDevice device, UsbSerialDriver driver) {
            this.device = device;
            this.driver = driver;
        }
    }

}
