package com.lorrero.dascom.module_device.biz.otg.listener;

import android.content.Context;
import android.util.Log;

import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;
import com.lorrero.dascom.lib_base.otg.manager.SerialInputOutputManager;
import com.lorrero.dascom.module_device.entity.PedometerDevice;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A device on the USB-OTG serial port: prepared takes the port the caller has opened, starts a
 * serial IO manager on a single background thread that hands each frame the device sends to
 * dispatch, and starts the read chain with read(1).
 */
public class OTGDevice extends IDevice {

    protected Context mContext;
    protected UsbSerialDriver sDriver;
    protected SerialInputOutputManager mSerialIoManager;
    protected PedometerDevice mPedometerDevice = new PedometerDevice();

    private final ExecutorService mExecutor = newIdleTimeoutExecutor();

    private static ExecutorService newIdleTimeoutExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
    private final SerialInputOutputManager.Listener mListener = new SerialInputOutputManager.Listener() {

        @Override
        public void onRunError(Exception e) {
            Log.v("OTGDevice", "serial error: " + e);
        }

        @Override
        public void onNewData(final byte[] data) {
            dispatch(data);
        }
    };

    @Override
    public void setDeviceEntity(PedometerDevice device) {
        mPedometerDevice = device;
    }

    /**
     * With no port (nothing found on the USB bus) nothing is started and nothing is read.
     */
    @Override
    public void prepared(Context context, UsbSerialDriver driver) {
        mContext = context;
        sDriver = driver;
        stopIoManager();
        if (sDriver != null) {
            mSerialIoManager = new SerialInputOutputManager(sDriver, mListener);
            mExecutor.submit(mSerialIoManager);
            read(1);
        }
    }

    @Override
    public void receive(int type) {
    }

    @Override
    public void read(int type) {
    }

    @Override
    public void write(int type) {
    }

    /**
     * Subclasses override this; it runs on the IO manager's thread with each whole frame.
     */
    public void dispatch(byte[] received) {
    }

    private void stopIoManager() {
        if (mSerialIoManager != null) {
            mSerialIoManager.stop();
            mSerialIoManager = null;
        }
    }
}
