/*
 * Routes the first identification frames from the Bluetooth layer to a model-specific callback.
 * When a frame with command byte 0x02 or 0x13 arrives, receivedDeviceData parses the model. Then,
 * on mBaseHandler's thread, createDeviceMode builds the matching subclass, and setBTOperCallback
 * installs it so later frames go to it. The model is pushed into the shared static fields and the
 * activity before a follow-up command is written. The context, the current PedometerDevice and the
 * model string are static, so every instance and subclass reads and overwrites the same values.
 * Subclasses that call super.receivedDeviceData still run this routing on each frame they get.
 */
package com.lorrero.dascom.module_device.biz;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lorrero.dascom.module_device.activity.AddNewDeviceActivity;
import com.lorrero.dascom.module_device.entity.PedometerDevice;
import com.lorrero.dascom.module_device.utils.PedometerUtil;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;

import org.apache.log4j.Logger;

public class DBaseDataCallback extends WDKBTCallback.BTOperCallback implements Handler.Callback {
    private static final String TAG = "DBaseDataCallback  ";
    private static final Logger mlog = Logger.getLogger(DBaseDataCallback.class);
    /**
     * Static, yet assigned by every constructor, so the context of the most recently built
     * callback is the one all instances use.
     */
    protected static Context mContext;
    /**
     * Shared by all subclasses. It is replaced on each 0x13 frame and on a 0x02 frame for TW776,
     * and later filled in with the serial and the bind-query values.
     */
    protected static PedometerDevice mPedometerDevice;//需要设置设备型号
    public static String mDeviceModel = "xxx";//设备型号
    protected AddNewDeviceActivity mActivity;
    protected WDKBTManager mWDKBTManager;
    protected WDKDeviceOperation mWDKDeviceOper;
    protected Handler mBaseHandler;
    protected DBaseDataCallback mDBaseDataCallback;//数据回调

    /**
     * 构造函数
     * @param context
     */
    public DBaseDataCallback(Context context, AddNewDeviceActivity activity) {
        this.mContext = context;
        this.mActivity = activity;
        mWDKBTManager = WDKBTManager.getInstance();
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        // Handler(this) binds to the Looper of the constructing thread, so construction must
        // happen on a thread that has one; runnables and messages sent to it run there and reach
        // handleMessage.
        mBaseHandler = new Handler(this);
    }

    /**
     * 蓝牙底层接口
     * @param message  蓝牙接口接收的内容-字节
     */
    @Override
    public void receivedDeviceData(byte[] message) {
        // Byte 1 is the command; other commands are ignored here and left to subclasses.
        final byte command = message[1];
        switch (command) {
            case (byte) 0x02:
                mWDKBTManager.cancelConnectTimer();
                //1.解析出型号
                final String wDeviceModel = PedometerUtil.parseDeviceMode(4, message.length - 1, message);
                mlog.info(TAG + "wDeviceModel = " + wDeviceModel);
                //2.根据型号选择和设备交互的回调
                mBaseHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Version -1 is passed because this frame carries no version byte; a null
                        // model keeps this base callback installed.
                        mDBaseDataCallback = createDeviceMode(wDeviceModel, -1);
                        mWDKBTManager.setBTOperCallback(mDBaseDataCallback);
                        //讲设备型号赋值给对象
                        mDeviceModel = wDeviceModel;
                        mActivity.setDeviceModel(wDeviceModel);
                        // Only TW776 gets a fresh PedometerDevice here; other models get a
                        // different follow-up command and keep the existing object.
                        if ("TW776".equals(wDeviceModel)) {
                            mPedometerDevice = new PedometerDevice();
                            mPedometerDevice.setDeviceMode(wDeviceModel);
                            mWDKBTManager.writeCommand("1012010000");
                        } else {
                            mWDKBTManager.writeCommand("10030000");
                        }
                    }
                });
                break;
            case (byte) 0x13:
                //3.获取到设备型号
                mWDKBTManager.cancelConnectTimer();
                // This frame needs at least 19 bytes: the model comes from offsets 10 to 14 and
                // the version from offset 18.
                final String pDeviceMode = PedometerUtil.parseDeviceMode(10, 14, message);
                final byte deviceVersion = message[18];//设备版本信息
                mlog.info(TAG + "pDeviceMode = " + pDeviceMode + ", deviceVersion = " + deviceVersion);
                mBaseHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //4.根据型号选择和设备交互的回调
                        mDBaseDataCallback = createDeviceMode(pDeviceMode, deviceVersion);
                        mWDKBTManager.setBTOperCallback(mDBaseDataCallback);
                        mDeviceModel = pDeviceMode;
                        mPedometerDevice = new PedometerDevice();
                        mPedometerDevice.setDeviceMode(pDeviceMode);
                        mActivity.setDeviceModel(pDeviceMode);
                        mWDKBTManager.writeCommand("1A60010000");
                    }
                });
                break;
        }
    }


    /**
     *    根据型号选择和设备交互的回调
     * @param deviceModel : 型号
     * @param deviceVersion : 设备版本信息
     * @return
     */
    private DBaseDataCallback createDeviceMode(String deviceModel, int deviceVersion){
        // Null or empty model returns this base callback, which stays installed as the Bluetooth callback.
        if (TextUtils.isEmpty(deviceModel)) {
            return this;
        } else if ("TW313".equals(deviceModel) || "TW316".equals(deviceModel)
                || "TW326".equals(deviceModel)) {
            // Both branches build the same class, so the version does not change the result for
            // these three models.
            if (deviceVersion > 3 ) {
                return new DDataCallback_TW(mContext, mActivity);
            } else {
                return new DDataCallback_TW(mContext, mActivity);
            }
        } else if ("TW533".equals(deviceModel)) {
            return new DDataCallback_TW(mContext, mActivity);

        } else if ("TW776".equals(deviceModel)) {
            return new DDataCallback_TW776(mContext, mActivity);
        } else {
            // Any other non-empty model, including unrecognised ones, falls through to the BW
            // handler.
            return new DDataCallback_BW(mContext, mActivity);
        }
    }



    protected void disconnectBLE() {
        if (mWDKBTManager != null) {
            // resetAll runs 800 ms later on mBaseHandler's thread rather than at once.
            mBaseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.resetAll();
                }
            }, 800);
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler fall back to its own handleMessage; subclasses call
        // this first and return its value.
        return false;
    }


}
