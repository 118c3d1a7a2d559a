/*
 * Talks to pedometers over serial, tracking the last command in currentid to route each reply and
 * chain the next request. read(1) sends 18; the reply names model and serial, and supported models
 * continue 32 → 112 (init date) → 48 (weight, stride, goal, clock). TW720 and TW700 stop there;
 * other models continue with 56 (morning and evening windows) before onFinish(1, ...). write(2)
 * and write(4) send the stored settings as command 50, with infoOrZone deciding which callback
 * code the reply reports. write(3) sends 58. dispatch checks replies with
 * DDataUtil.checkReceivedData, except for a few ids, and resends the last frame when the check
 * fails.
 */
package com.lorrero.dascom.module_device.biz.otg.impl;

import android.content.Context;

import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_device.biz.otg.listener.OTGDevice;
import com.lorrero.dascom.module_device.utils.DDataUtil;

import org.apache.log4j.Logger;

/**
 * 计步器OTG设备
 *
 */

public class TWOTGDevice extends OTGDevice {

    private static final Logger mlog = Logger.getLogger(TWOTGDevice.class);
    private static final String TAG = "TWOTGDevice" + " ";
    /**
     * Id of the last command sent; -1 before any send.
     */
    private int currentid = -1;

    /**
     * Last frame sent. dispatch resends it when a reply fails its check.
     */
    private byte[] writeByte;
    private int m_dataNumber;

    /**
     * Set to 2 or 4 by write so that the shared command 50 reply reports the matching onFinish
     * code.
     */
    private int infoOrZone;//执行写信息或时间

    @Override
    public void prepared(Context mContext, UsbSerialDriver usbSerial) {
        super.prepared(mContext,usbSerial);
    }

    @Override
    public void read(int dataType) {
        switch (dataType){
            case 1:
                readInfo();
                break;
        }
    }

    @Override
    public void write(int dataType) {
        // 2 and 4 send the same command 50 frame and differ only in the callback code chosen
        // later.
        switch (dataType){
            case 2:
                infoOrZone=2;
                baseInfo();
                break;
            case 3:
                morningAndEvening();
                break;
            case 4:
                infoOrZone=4;
                baseInfo();
                break;
        }
    }

    /**
     * Sends without a delay argument. currentid is set first so the reply reaches the model-check
     * branch.
     */
    public void readInfo(){
        writeByte=new byte[8];
        currentid=18;
        writeByte = DDataUtil.formatSendData(18, writeByte, writeByte.length);
        mSerialIoManager.writeAsync(writeByte);
    }

    private void baseInfo() {
        // The 12-byte command 50 frame is built from the current device fields. It is kept in
        // writeByte so a failed check resends the same data.
        byte[]updateDeviceCmd = DDataUtil.wrapperData(50,mPedometerDevice,12);
        writeByte = updateDeviceCmd;
        currentid=50;
        mSerialIoManager.writeAsync(updateDeviceCmd);
    }


    private void morningAndEvening() {
        // Same as baseInfo but with command 58, which carries the morning and evening settings.
        byte[]updateDeviceCmd = DDataUtil.wrapperData(58,mPedometerDevice,12);
        writeByte = updateDeviceCmd;
        currentid=58;
        mSerialIoManager.writeAsync(updateDeviceCmd);
    }

    @Override
    public void dispatch(byte[] received) {
        super.dispatch(received);
        if(currentid==36){

        }else{
            if(received != null){
                // Replies to 18, 60 and 62 skip the checksum test; all others must pass it or the
                // last frame is sent again.
                if(currentid==18 || currentid==60 || currentid==62){
                    handleReceivedData(received);
                }else if(DDataUtil.checkReceivedData(received, received.length, m_dataNumber)){
                    handleReceivedData(received);
                }else{
                    // Resends writeByte, the last frame sent.
                    mSerialIoManager.writeAsync(writeByte);
                }
            }else{
                // A null reply moves on only for 112, 68 and 54. For 112 it yields the default
                // init date; 68 and 54 match no branch and do nothing.
                if(currentid==112 || currentid==68 || currentid==54){
                    handleReceivedData(received);
                }
            }
        }
    }

    private void handleReceivedData(byte[] received) {
        try {
            mSerialIoManager.setLastClickTime(-1);
            // A null reply gives length 0, so the conversion loop is skipped and only the
            // null-tolerant branch for 112 uses it.
            int length = received == null ? 0 : received.length;
            int[] array = new int[length];
            for (int i = 0; i < length; i++) {
                if (received[i] < 0)
                    array[i] = received[i] & 0xff;
                else
                    array[i] = received[i];
            }
            switch (currentid) {
                case 18://判断是哪种产品
                    // Element 0 is the model and element 1 the serial. An unsupported model only
                    // shows a message, leaving the chain stopped at id 18.
                    String[] seriaNum = DDataUtil.getSeriaNum(received, received.length);
                    if(checkDeviceType(seriaNum[0])){
                        mPedometerDevice.setDeviceMode(seriaNum[0]);
                        mPedometerDevice.setDeviceSerial(seriaNum[1]);
                        // Reuses the current frame's length, which after readInfo is 8.
                        writeByte = DDataUtil.formatSendData(32, writeByte, writeByte.length);
                        currentid=32;
                        mSerialIoManager.writeAsync(writeByte);
                    }else{
                        SimpleHUD.showInfoMessage(mContext,"不支持此类型的计步器");
                    }
                    mlog.info(TAG+"deviceModel = "+mPedometerDevice.getDeviceMode()+ ", deviceSerial = "+mPedometerDevice.getDeviceSerial());
                    break;
                case 32:
                    writeByte = DDataUtil.formatSendData(112, writeByte, writeByte.length);
                    currentid=112;
                    mSerialIoManager.setLastClickTime(System.currentTimeMillis());
                    mSerialIoManager.writeAsync(writeByte);
                    break;
                case 112://初始化时间
                    // Uses the signed bytes plus 2000, e.g. 24, 3, 7 → "2024/03/07". A null reply
                    // falls back to "2010/01/01".
                    if(received!=null)
                        mPedometerDevice.setInitTime(String.format("%04d", received[5] + 2000) + "/"
                                + String.format("%02d", received[6]) + "/"
                                + String.format("%02d", received[7]));
                    else mPedometerDevice.setInitTime("2010/01/01");
                    mlog.info(TAG+"initTime = "+mPedometerDevice.getInitTime());
                    writeByte = DDataUtil.formatSendData(48, writeByte, writeByte.length);
                    currentid = 48;
                    mSerialIoManager.writeAsync(writeByte);
                    break;

                case 48: //初始化设备参数信息
                    // Weight and goal use unsigned values, while stride and the clock use the raw
                    // signed bytes. The goal is in thousands, e.g. 10 → 10000.
                    mPedometerDevice.setWeight(array[5]);// 体重
                    mPedometerDevice.setStepWidth(received[6]);//步幅
                    mPedometerDevice.setGoalStepNum(array[7]*1000);//目标步数
                    // The time zone is fixed at 8 rather than taken from the reply.
                    mPedometerDevice.setTimezone(8);// 8区
                    mPedometerDevice.setYear(received[8]);//年
                    mPedometerDevice.setMonth(received[9]);//月
                    mPedometerDevice.setDay(received[10]);//日
                    mPedometerDevice.setHour(received[11]);//时
                    mPedometerDevice.setMinute(received[12]);//分
                    mPedometerDevice.setSecond(received[13]);//秒
                    String formatStr = "%04d%02d%02d%02d%02d%02d";
                    // Builds a fourteen-digit stamp with a 2000 year offset, e.g. 24, 3, 7, 9, 5,
                    // 0 → "20240307090500".
                    String deviceTime= String.format(formatStr,mPedometerDevice.getYear()+ 2000,
                            mPedometerDevice.getMonth(),
                            mPedometerDevice.getDay(),
                            mPedometerDevice.getHour(),
                            mPedometerDevice.getMinute(),
                            mPedometerDevice.getSecond());
                    mlog.info(TAG+"deviceTime = "+deviceTime);
                    mPedometerDevice.setDeviceTime(deviceTime);
                    // TW720 and TW700 finish here; every other model also fetches command 56.
                    if(mPedometerDevice.getDeviceMode().trim().equals("TW720")||
                            mPedometerDevice.getDeviceMode().trim().equals("TW700")){
                        listener.onFinish(1,mPedometerDevice);
                    }else{
                        writeByte = DDataUtil.formatSendData(56, writeByte, writeByte.length);
                        currentid = 56;
                        mSerialIoManager.writeAsync(writeByte);
                    }
                    break;
                case 56: //早晚时间段
                    // The parsed array holds, in order, morning begin, morning end, morning goal,
                    // evening begin, evening end and evening goal.
                    int[] morningAndEvening = DDataUtil.parseMorningAndEveningData(received);
                    mPedometerDevice.setMorningBegin(morningAndEvening[0]);
                    mPedometerDevice.setMorningEnd(morningAndEvening[1]);
                    mPedometerDevice.setMorningGoalStepNum(morningAndEvening[2]);
                    mPedometerDevice.setEveningBegin(morningAndEvening[3]);
                    mPedometerDevice.setEveningEnd(morningAndEvening[4]);
                    mPedometerDevice.setEveningGoalStepNum(morningAndEvening[5]);
                    listener.onFinish(1,mPedometerDevice);
                    break;

                case 50:
                    // An infoOrZone value other than 2 or 4 reports nothing.
                    if(infoOrZone==2){
                        listener.onFinish(2,mPedometerDevice);
                    }else if(infoOrZone==4){
                        listener.onFinish(4,mPedometerDevice);
                    }
                    break;
                case 58:
                    listener.onFinish(3,mPedometerDevice);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Exact, case-sensitive match against a fixed model list. A null model throws, and
     * handleReceivedData's catch absorbs it.
     */
    private boolean checkDeviceType(String deviceType){
        return  deviceType.equals("TW700")||deviceType.equals("TW720")  ||
                deviceType.equals("TW766") ||
                deviceType.equals("TW733")  ||
                deviceType.equals("TW723")  ||
                deviceType.equals("TW713")  ||
                deviceType.equals("TW513")  ||
                "TW613".equals(deviceType) ||
                "TW836".equals(deviceType) ||
                "TW737".equals(deviceType)  ||
                deviceType.equals("TW736")  ||
                "TW513EX".equals(deviceType)||
                deviceType.equals("TW726");
    }
}
