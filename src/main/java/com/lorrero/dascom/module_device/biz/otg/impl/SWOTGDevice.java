/*
 * Drives a glucose meter over serial with SugarDataUtil frames, routing each reply by the id of
 * the last command sent (currentid). read(1) sends command 18; a reply that passes
 * checkReceivedGluData fills the serial, model and a config date, builds the bind-query and upload
 * objects, and then sends 36. The command 36 reply supplies the device clock and triggers
 * onFinish(1, ...). write(4) copies the device's clock values directly into pDateTime and sends
 * 32, whose reply triggers onFinish(4, ...).
 */
package com.lorrero.dascom.module_device.biz.otg.impl;

import android.content.Context;

import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;
import com.lorrero.dascom.lib_base.otg.utils.SugarDataUtil;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_http.temp4http.entity.BaseGlucose_DeviceInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadGlucoseDataS;
import com.lorrero.dascom.module_device.biz.otg.listener.OTGDevice;

public class SWOTGDevice extends OTGDevice{
    /**
     * Overwritten from reply bytes 18 to 20 as two-digit fields without a century, e.g. 24, 3, 7 →
     * "24/03/07".
     */
    private String configDate = "2010/01/01";
    private int currentid=-1;

    private BaseGlucose_DeviceInfo baseGlucose_DeviceInfo;
    private UploadGlucoseDataS uploadGlucoseDataS;
    private int year_i;
    private int month_i;
    private int day_i;
    private int hour_i;
    private int min_i;
    private int sec_i;
    private byte[] pDateTime;
    /**
     * Starts as an 8-byte array, so formatAndSendData has a non-null monitor even when write(4)
     * comes before any read.
     */
    private byte[] writeByte = new byte[8];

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
        switch (dataType){
            case 4:
                setTimeZone();
                break;
        }
    }

    /**
     * Allocates a new lock object for formatAndSendData to synchronize on.
     */
    public void readInfo(){
        writeByte=new byte[8];
        // Command 18 requests the device-info frame that the rest of the read chain depends on.
        formatAndSendData(18,50);
    }

    /**
     * Values are cast straight to bytes with no hex reparse, so each byte keeps only the low 8
     * bits, e.g. 300 → 44.
     */
    private void setTimeZone() {
        year_i = mPedometerDevice.getYear();
        month_i = mPedometerDevice.getMonth();
        day_i = mPedometerDevice.getDay();
        hour_i = mPedometerDevice.getHour();
        min_i = mPedometerDevice.getMinute();
        sec_i = mPedometerDevice.getSecond();
        pDateTime = new byte[]{(byte) year_i, (byte) month_i, (byte) day_i, (byte) hour_i,
                (byte) min_i, (byte) sec_i};
        formatAndSendData(32,50);

    }

    @Override
    public void dispatch(byte[] received) {
        // Null replies are dropped, so a missing reply leaves currentid unchanged and sends
        // nothing further.
        if(received!=null){
            handleReceivedData(received);
        }
    }

    private void handleReceivedData(byte[] received) {
        try {
            int length = received.length;
            int[] array = new int[length];
            for (int i = 0; i < length; i++) {
                if (received[i] < 0)
                    array[i] = received[i] & 0xff;
                else
                    array[i] = received[i];
            }
            mSerialIoManager.setLastClickTime(-1);
            switch (currentid) {
                case 18:
                    // A reply that fails the check is ignored. currentid stays 18 and command 36
                    // is never sent.
                    if (SugarDataUtil.checkReceivedGluData(array, length)) {
                        uploadGlucoseDataS=new UploadGlucoseDataS();
                        baseGlucose_DeviceInfo=new BaseGlucose_DeviceInfo();
                        baseGlucose_DeviceInfo.setClientvison(Config.CLIENTVERSION);
                        baseGlucose_DeviceInfo.setDeviceserial(getDeviceserial(array));
                        baseGlucose_DeviceInfo.setDeviceType(getDeviceType(array));
                        baseGlucose_DeviceInfo.setSequenceID(System.currentTimeMillis()+"");
                        baseGlucose_DeviceInfo.setReqservicetype(1);
                        baseGlucose_DeviceInfo.setCommond("GlucoseBindQuery");
                        baseGlucose_DeviceInfo.setClientlanguage("chinese");
                        mPedometerDevice.setDeviceSerial(getDeviceserial(array));
                        mPedometerDevice.setDeviceMode(getDeviceType(array));
                        // Unlike the blood device, no 2000 offset is added and each byte is masked
                        // to 0–255.
                        configDate = String.format("%02d", array[18] & 0xff) + "/"
                                + String.format("%02d", array[19] & 0xff) + "/"
                                + String.format("%02d", array[20] & 0xff);

                        // The upload object copies the identity fields from the device-info
                        // object, so both share one sequence id.
                        uploadGlucoseDataS.setClientvison(baseGlucose_DeviceInfo.getClientvison());
                        uploadGlucoseDataS.setDeviceserial(baseGlucose_DeviceInfo.getDeviceserial());
                        uploadGlucoseDataS.setDeviceType(baseGlucose_DeviceInfo.getDeviceType());
                        uploadGlucoseDataS.setSequenceID(baseGlucose_DeviceInfo.getSequenceID());
                        uploadGlucoseDataS.setReqservicetype(baseGlucose_DeviceInfo.getReqservicetype());
                        uploadGlucoseDataS.setCommond("GlucoseUploadData");
                        uploadGlucoseDataS.setClientlanguage("chinese");

                        formatAndSendData(36,50);
                    }
                    break;
                case 32://设置时间完成
                    listener.onFinish(4, mPedometerDevice);
                    break;
                case 36://读取设备时间
                    // The clock bytes 4 to 9 are stored as plain numbers, the inverse of
                    // setTimeZone's direct cast.
                    mPedometerDevice.setYear(array[4]);
                    mPedometerDevice.setMonth(array[5]);
                    mPedometerDevice.setDay(array[6]);
                    mPedometerDevice.setHour(array[7]);
                    mPedometerDevice.setMinute(array[8]);
                    mPedometerDevice.setSecond(array[9]);//设备当前时间
                    listener.onFinish(1, mPedometerDevice);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void formatAndSendData(int mAction,int delay) {
        synchronized (writeByte) {
            // Stamps the serial manager with the current time before every send.
            // handleReceivedData resets the stamp to -1 when a reply arrives.
            mSerialIoManager.setLastClickTime(System.currentTimeMillis());
            switch (mAction) {
                case 32:
                    writeByte = new byte[13];
                    // Command 32 is the only one that uses the 13-byte frame carrying pDateTime.
                    writeByte = SugarDataUtil.formatSetReQ(mAction, writeByte, writeByte.length, pDateTime);
                    currentid = mAction;
                    mSerialIoManager.writeAsync(writeByte, delay);
                    break;
                default:
                    writeByte = new byte[8];
                    writeByte = SugarDataUtil.formatData(mAction, writeByte, writeByte.length);
                    currentid = mAction;
                    mSerialIoManager.writeAsync(writeByte, delay);
                    break;
            }
        }
    }

    /**
     * 获取设备型号
     * @return
     */
    private String getDeviceType(int[] array){
        // Bytes 9 to 13 become five characters of the model string.
        return String.format("%c", array[9]&0xff) + String.format("%c", array[10]&0xff)+
                String.format("%c", array[11]&0xff) + String.format("%c", array[12]&0xff)+
                String.format("%c", array[13]&0xff);
    }

    /**
     * 获取设备编号
     * @return
     */

    private String getDeviceserial(int[] array){
        // Bytes 22 to 29, each padded to three decimal digits, form a 24-character serial.
        return String.format("%03d", array[22]&0xff) + String.format("%03d", array[23]&0xff)+
                String.format("%03d", array[24]&0xff) + String.format("%03d", array[25]&0xff)+
                String.format("%03d", array[26]&0xff)  + String.format("%03d", array[27]&0xff)+
                String.format("%03d", array[28]&0xff) + String.format("%03d", array[29]&0xff);
    }
}
