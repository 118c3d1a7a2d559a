/*
 * Handles the serial-number frame of the TW313, TW316, TW326 and TW533 devices and the bind query
 * that follows. receivedDeviceData lets the base class route identification frames first. On
 * command 0x61 it builds the serial, stores it in the shared PedometerDevice and the activity, and
 * calls pedometerBindQuery. The server reply comes back through the base handler to handleMessage,
 * which shows whether the device is free, already bound, or failed. DDataCallback_TW776 reuses
 * pedometerBindQuery and handleMessage.
 */
package com.lorrero.dascom.module_device.biz;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.activity.AddNewDeviceActivity;
import com.lorrero.dascom.module_device.utils.PedometerUtil_TW313;
import com.lorrero.dascom.module_device.utils.UploadUtil;

import org.apache.log4j.Logger;

/**
 * TW313/TW316/TW326和TW533
 */
public class DDataCallback_TW extends DBaseDataCallback {
    private static final String TAG = "DDataCallback_TW  ";
    private static final Logger mlog = Logger.getLogger(DDataCallback_TW.class);

    /**
     * 构造函数
     * @param context
     */
    public DDataCallback_TW(Context context, AddNewDeviceActivity activity) {
        super(context, activity);
    }

    @Override
    public void receivedDeviceData(byte[] message) {
        // Base routing runs first, so a frame whose byte 1 is 0x02 or 0x13 can install another
        // callback before the check below.
        super.receivedDeviceData(message);
        byte command = message[1];
        //1. 解析出个体识别码
        if (command == (byte) 0x61) {
            //服务请求(获取手环识别码)
            String deviceSerial = "068000" + PedometerUtil_TW313.parseDeviceSerial(message);
            mlog.info(TAG + "个体识别编号 = " + deviceSerial);
            // mPedometerDevice is the shared instance the base class created when it handled the
            // model frame.
            mPedometerDevice.setDeviceSerial(deviceSerial);
            mActivity.setDeviceSerial(deviceSerial);
            //绑定计步器
            pedometerBindQuery();
        }
    }


    /**
     * 计步器绑定查询
     */
    protected void pedometerBindQuery() {
        // The same device object, now carrying its model and serial, is handed to UploadUtil
        // together with mBaseHandler for the reply.
        mPedometerDevice.setTimezone(0);//计步器时区
        mPedometerDevice.setWeight((double) 0);//默认0,体重
        mPedometerDevice.setStepWidth(0);//默认0,步幅㎝
        mPedometerDevice.setGoalStepNum(0);//默认为0,步数目标
        //绑定计步器
        UploadUtil.pedometerBindQuery(mContext, mBaseHandler, mPedometerDevice);
    }



    @Override
    public boolean handleMessage(Message msg) {
        boolean handle = super.handleMessage(msg);
        switch (msg.what) {
            case Task.LORRERO_GET_JBQ: {
                R_BindQuer result = (R_BindQuer) msg.obj;
                mlog.info(TAG + "绑定查询结果返回 = " + result);
                if (result != null) {// 判断返回的信息体是否为空
                    // The logged-in nickname is only logged.
                    String loginNickName = LoginInfoSp.getInstance(mContext).getNickName();
                    String unLoginNickName = null;
                    try {
                        if (!TextUtils.isEmpty(result.getNickname())) {
                            // The nickname arrives Base64-encoded; the decoded bytes are read as
                            // GB2312 and cut before the last '@'. Example: a decoded "name@x"
                            // gives "name". With no '@', substring(0, -1) throws, and the catch
                            // leaves the full decoded text in place.
                            unLoginNickName = new String(Base64.decode(result.getNickname(), Base64.DEFAULT), "gb2312");
                            if (!TextUtils.isEmpty(unLoginNickName)) {
                                unLoginNickName = unLoginNickName.substring(0, unLoginNickName.lastIndexOf("@"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mlog.info(TAG + "loginNickName = " + loginNickName + ", unLoginNickName = " + unLoginNickName);

                    String resultCode = result.getResultCode().trim();
                    // 2001 means the device is not yet bound, so the success view with the action
                    // buttons is shown.
                    if ("2001".equals(resultCode)) {// 未绑定
                        mActivity.mProgressBar.setVisibility(View.GONE);
                        mActivity.mImgFlag.setImageResource(R.mipmap.icon_connect_success);
                        String connectMsg = String.format(mContext.getResources().getString(R.string.connect_success), mDeviceModel);
                        mActivity.mTvContent.setText(connectMsg);
                        mActivity.mImgScanHelp.setVisibility(View.GONE);
                        mActivity.mTvScanBle.setVisibility(View.GONE);
                        mActivity.mLayoutButton.setVisibility(View.VISIBLE);
                    } else if ("0000".equals(resultCode)) {// 说明已绑定当前设备
                        // 0000 means it is already bound. The decoded nickname fills the message
                        // and is null if none was sent or decoding failed before assignment.
                        mActivity.isAlreadyBind = true;
                        mActivity.disconnectBLE();
                        mActivity.mProgressBar.setVisibility(View.GONE);
                        mActivity.mImgFlag.setImageResource(R.mipmap.icon_lose);
                        String connectMsg = String.format(mContext.getResources().getString(R.string.already_bind), unLoginNickName);
                        mActivity.mTvContent.setText(connectMsg);
                        mActivity.mImgScanHelp.setVisibility(View.GONE);
                        mActivity.mTvScanBle.setVisibility(View.VISIBLE);
                        mActivity.mTvScanBle.setText(mContext.getResources().getString(R.string.try_again));
                    } else {
                        // Any other code, like a null result, marks the device bound, disconnects
                        // and reports a scan failure.
                        mActivity.isAlreadyBind = true;
                        mActivity.disconnectBLE();
                        mActivity.scanFail();
                    }
                } else {
                    mActivity.isAlreadyBind = true;
                    mActivity.disconnectBLE();
                    mActivity.scanFail();
                }
            }
            break;
            default:
                break;
        }
        return handle;
    }


}
