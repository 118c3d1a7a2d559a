/*
 * Drives the TW776 exchange once the base class has installed it. It reassembles split frames,
 * then handles the model reply, the connect answer and the serial reply, writing the next command
 * after each, and ends with the inherited bind query and result handling. Unlike the other
 * handlers it does not call super.receivedDeviceData, so the base routing no longer runs.
 * Completeness is judged by a fixed total length per command rather than by a length byte.
 */
package com.lorrero.dascom.module_device.biz;

import android.content.Context;

import com.lorrero.dascom.module_device.activity.AddNewDeviceActivity;
import com.lorrero.dascom.module_device.utils.PedometerUtil_TW776;
import com.lorrero.sdk.common.WDKTool;

import java.util.Arrays;

import org.apache.log4j.Logger;

public class DDataCallback_TW776 extends DDataCallback_TW {
    private static final String TAG = "DDataCallback_TW776  ";
    private static final Logger mlog = Logger.getLogger(DDataCallback_TW776.class);
    /**
     * Separate from the BW buffer; null means the next fragment starts a new packet.
     */
    private byte[] mDataBuf = null;

    public DDataCallback_TW776(Context context, AddNewDeviceActivity activity) {
        super(context, activity);
    }


    @Override
    public void receivedDeviceData(byte[] message) {

        byte command;

        //下面处理广播和蓝牙设备的交互
        if (null == message || message.length < 1){
            return;
        }

        //0.汇总包
        handleFrames(message);

        //1.
        int dataLen = mDataBuf.length;//数据包长度
        command = mDataBuf[1];
        // Expected total lengths are 20 for 0x13, 6 for 0x21, 17 for 0x63 and 6 for 0x25. Example:
        // a 12-byte 0x63 fragment is kept, and a following 5-byte one makes 17 and is handled.
        if ((command == (byte)0x13) && (dataLen == 20)) {//获取设备类型编号
            handleData(mDataBuf);

        }else if ((command == (byte) 0x21) && (dataLen == 6)) {//连接设备(发出可接受数据)
            handleData(mDataBuf);

        } else if ((command == (byte) 0x63) && (dataLen == 17)) { //个体识别码

            handleData(mDataBuf);

        } else if ((command == (byte) 0x25) && (dataLen <= 6)){//断开连接
            if (dataLen == 6) {
                mDataBuf = null;
            }
        } else if (((command != (byte) 0x13) || (dataLen > 20))
                && ((command != (byte) 0x21) || (dataLen > 6))
                && ((command != (byte) 0x63) || (dataLen > 17))) {
            // Reached for unknown commands or buffers longer than their command allows; a known
            // command still short of its length skips every branch and stays buffered.
            mDataBuf = null;
        }
    }


    /**
     * 汇总包
     * @param hData
     */
    private void handleFrames(byte[] hData) {
        if (mDataBuf == null) {//第一包
            mDataBuf = new byte[hData.length];
            for (int i = 0; i < hData.length; i++) {
                mDataBuf[i] = hData[i];
            }
        } else {//第2。。。包
            mDataBuf = Arrays.copyOf(mDataBuf, mDataBuf.length + hData.length);
            //第二包的数据copy到第一包的最后面
            for (int i = 0; i < hData.length; i++) {
                mDataBuf[mDataBuf.length - 1 - i] = hData[hData.length - 1 - i];
            }
        }
    }


    /**
     * 解包
     * @param hData
     */
    private void handleData(byte[] hData) {
        mDataBuf = null;
        byte command = hData[1];
        switch (command){
            case (byte) 0x13://设备型号
                String wDeviceModel = PedometerUtil_TW776.parseDeviceMode(10, 14, hData);
                // The version byte is only logged; mPedometerDevice is the object the base class
                // created on the 0x02 TW776 frame.
                byte wDeviceVersion = hData[18];//设备版本信息
                mlog.info(TAG + "deviceModel = " + wDeviceModel + ", deviceVersion = " + wDeviceVersion);
                mDeviceModel = wDeviceModel;
                mActivity.setDeviceModel(wDeviceModel);
                mPedometerDevice.setDeviceMode(wDeviceModel);
                mWDKBTManager.writeCommand("1020010000");
                break;
            case (byte) 0x21://连接设备-可发送数据应答
                // The confirmation byte is logged but does not change what is sent next.
                byte connResult = hData[5]; //蓝牙连接确认应答
                mlog.info(TAG + "connResult = " + connResult);
                mWDKBTManager.writeCommand("1062010000");
                break;
            case (byte)0x63: //设备序列号
                //1.设备识别码
                StringBuffer sb = new StringBuffer();
                char[] chars = new char[hData.length];
                // Bytes from offset 5 to the end make the serial, 12 characters for a 17-byte
                // packet, with no prefix added, unlike the 0x61 path in the parent.
                for (int i = 5; i < hData.length; i++) {
                    chars[i] = (char)(hData[i]&0xFF);
                    String ss = WDKTool.char2String(chars[i]);
                    sb.append(ss);
                }

                String deviceSerial = "" + sb.toString();

                mlog.info(TAG + "deviceSerial = " + deviceSerial);
                mActivity.setDeviceSerial(deviceSerial);
                mPedometerDevice.setDeviceSerial(deviceSerial);
                // 个人中心查询绑定
                pedometerBindQuery();
                break;
            case (byte) 0x25://断开设备连接
                mlog.info(TAG + "断开连接应答 = " + Arrays.toString(hData));
                break;
        }
    }


}
