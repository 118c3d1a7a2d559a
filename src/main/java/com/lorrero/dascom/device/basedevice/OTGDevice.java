/*
 * Connects to the OTG serial port and hands what it receives to dispatch, which subclasses
 * override along with read and write. perpared takes the driver from Config.sDriver and replaces
 * any running SerialInputOutputManager with a new one on a single-thread executor. It then opens
 * the port and calls read(readinfo), so a subclass's first command goes out once the port is set
 * up. sDriver is static and so shared by every instance.
 */
package com.lorrero.dascom.device.basedevice;

import android.content.Context;
import android.util.Log;

import com.lorrero.dascom.myself.pojo.DeviceManagerEntity;
import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;
import com.lorrero.dascom.lib_base.otg.manager.SerialInputOutputManager;
import com.lorrero.dascom.util.Config;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OTGDevice extends IDevice {

    /**
     * Item codes handed to read and write; in this class only readinfo is used, by perpared.
     */
    protected static final int readinfo = 1;
    protected static final int baseinfo = 2;
    protected static final int morningAndEvening = 3;
    protected static final int timezone = 4;

    private Context mContext;
    private static UsbSerialDriver sDriver = null;
    protected SerialInputOutputManager mSerialIoManager;

    @Override
    public void setDeviceManagerEntity(DeviceManagerEntity deviceManagerEntity) {
    }

    @Override
    public void perpared(Context context) {
        mContext = context;
        sDriver = Config.sDriver;
        onDeviceStateChange();
        // 打开串口
        try {
            // Runs only when a driver is present; an IOException is printed and read is then
            // skipped.
            if (sDriver != null) {
                sDriver.open();
                sDriver.setParameters(57600, 8, 1, 0);
                read(readinfo);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void read(int item) {
    }

    @Override
    public void write(int item) {
    }

    @Override
    public void receive(int item) {
    }

    private final ExecutorService mExecutor = newIdleTimeoutExecutor();

    /**
     * One thread with an unbounded queue; the core thread may time out after 60 idle seconds, so
     * the thread ends when no manager is running.
     */
    private static ExecutorService newIdleTimeoutExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
    /**
     * Errors are only logged; each data chunk goes straight to dispatch.
     */
    private final SerialInputOutputManager.Listener mListener = new SerialInputOutputManager.Listener() {

        @Override
        public void onRunError(Exception e) {
            Log.v("xf", "线程错误！！！");
        }

        @Override
        public void onNewData(final byte[] data) {
            dispatch(data);
        }
    };

    public void dispatch(final byte[] data) {
    }


    private void onDeviceStateChange() {
        stopIoManager();
        startIoManager();
    }

    private void startIoManager() {
        if (sDriver != null) {
            mSerialIoManager = new SerialInputOutputManager(sDriver, mListener);
            mExecutor.submit(mSerialIoManager);
        }
    }

    private void stopIoManager() {
        if (mSerialIoManager != null) {
            mSerialIoManager.stop();
            mSerialIoManager = null;
        }
    }
}
