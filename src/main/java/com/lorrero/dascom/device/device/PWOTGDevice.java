/*
 * Reads a device's serial number, type and clock over the OTG serial link, and can set its clock.
 * readInfo, called through perpared, sends command 96. Each reply reaches handleReceivedData
 * through dispatch, and currentid, the last command sent, picks how the reply is read and what
 * goes next: 96, 18, 32, 4, then 6. The reply to 6 puts the bind data and device time into
 * deviceManagerEntity and calls listener.onFinish with 1. write(timezone) turns the entity's time
 * list into six bytes and sends command 7, whose reply calls onFinish with 4, so the listener must
 * be set before those replies arrive.
 */
package com.lorrero.dascom.device.device;

import android.content.Context;
import android.os.SystemClock;

import com.lorrero.dascom.device.basedevice.OTGDevice;
import com.lorrero.dascom.myself.pojo.DeviceManagerEntity;
import com.lorrero.dascom.upload.otg.entity.BaseBlood_DeviceInfo;
import com.lorrero.dascom.upload.otg.entity.BindQuery;
import com.lorrero.dascom.upload.otg.entity.UploadBloodDataM;
import com.lorrero.dascom.upload.otg.util.DataUtil;
import com.lorrero.dascom.util.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PWOTGDevice extends OTGDevice {
    private Context mContext;
    private byte[] writeByte;
    private int currentid = -1;
    private int year_i;
    private int month_i;
    private int day_i;
    private int hour_i;
    private int min_i;
    private int sec_i;
    /**
     * Replaced with a date built from bytes 18 to 20 of the reply to 18.
     */
    private String configDate = "2010/01/01";
    private byte[] pDateTime;
    private BindQuery bind;
    /**
     * setTimeZone reads its time list from here; after a read it holds the device's own time.
     */
    private DeviceManagerEntity deviceManagerEntity = new DeviceManagerEntity();
    private UploadBloodDataM user_uploadData;
    private BaseBlood_DeviceInfo getbindIfo;

    @Override
    public void perpared(Context context) {
        super.perpared(context);
        mContext = context;

    }

    @Override
    public void read(int item) {
        switch (item) {
            case readinfo:
                readInfo();
                break;

        }
    }

    @Override
    public void write(int item) {
        switch (item) {
            case timezone:
                setTimeZone();
                break;
        }
    }


    /**
     * 读版本，读日期
     */
    public void readInfo() {
        writeByte = new byte[8];
        writeByte = DataUtil.bloodPublicFormat(96, writeByte, writeByte.length);
        currentid = 96;
        mSerialIoManager.writeAsync(writeByte, 50);
    }

    /**
     * 设置设备时间
     */
    private void setTimeZone() {
        // Each list value is read as hex digits, so 23 becomes 0x23 (35); this reverses
        // getDeviceDate, which turned byte 0x23 into 23.
        year_i = Integer.valueOf(String.valueOf(deviceManagerEntity.getCurrenttime().get(0)), 16);
        month_i = Integer.valueOf(String.valueOf(deviceManagerEntity.getCurrenttime().get(1)), 16);
        day_i = Integer.valueOf(String.valueOf(deviceManagerEntity.getCurrenttime().get(2)), 16);
        hour_i = Integer.valueOf(String.valueOf(deviceManagerEntity.getCurrenttime().get(3)), 16);
        min_i = Integer.valueOf(String.valueOf(deviceManagerEntity.getCurrenttime().get(4)), 16);
        sec_i = Integer.valueOf(String.valueOf(deviceManagerEntity.getCurrenttime().get(5)), 16);

        byte year_b = (byte) year_i;
        byte month_b = (byte) month_i;
        byte day_b = (byte) day_i;
        byte hour_b = (byte) hour_i;
        byte min_b = (byte) min_i;
        byte sec_b = (byte) sec_i;
        pDateTime = new byte[]{year_b, month_b, day_b, hour_b, min_b, sec_b};
        // Sends command 7 with the six bytes; its reply ends in onFinish(4).
        formatAndSendData(7, 50);

    }

    @Override
    public void dispatch(final byte[] data) {
        // Replies are ignored entirely while currentid is 36.
        if (currentid == 36) {
            return;
        }
        if (data == null) {
            // A null reply is passed on except after 24, 25 or 128.
            if ((currentid != 25) && (currentid != 24) && (currentid != 128)) {
                handleReceivedData(data);
            }
        } else {
            String strRead = "";
            for (int i = 0; i < data.length; i++) {
                strRead += data[i] + " ";
            }
            if ((currentid != 25) && (currentid != 24) && (currentid != 128)) {
                handleReceivedData(data);
            } else {
                // After 24 or 25, the checked data from checkReceivedBloodAllData is used when it
                // is non-null; otherwise the raw reply is used.
                if ((currentid == 25) || (currentid == 24)) {

                    byte[] checkdata = DataUtil.checkReceivedBloodAllData(data, data.length);
                    if (checkdata != null) {
                        handleReceivedData(checkdata);
                    } else {
                        handleReceivedData(data);
                    }
                } else {
                    if (!DataUtil.checkReceivedBloodData(data, data.length)) {
                        handleReceivedData(data);
                    } else {
                        handleReceivedData(data);
                    }
                }

            }
        }
    }

    private void handleReceivedData(final byte[] data) {

        try {
            int dataLength = data.length;
            // Each byte becomes 0 to 255, e.g. -1 becomes 255, so every index into rBuf reads an
            // unsigned value.
            int[] rBuf = new int[dataLength];
            for (int i = 0; i < dataLength; i++) {
                if (data[i] < 0) {
                    rBuf[i] = data[i] & 0xff;
                } else {
                    rBuf[i] = data[i];
                }
            }
            mSerialIoManager.setLastClickTime(-1);
            switch (currentid) {
                case 96:
                    user_uploadData = new UploadBloodDataM();
                    getbindIfo = new BaseBlood_DeviceInfo();
                    // Each reply to 96 starts fresh upload, device-info and bind objects, all
                    // sharing the serial from bytes 5 to 12.
                    user_uploadData.setDeviceserial(getDeviceserial(rBuf));
                    bind = new BindQuery();
                    bind.setDeviceserial(getDeviceserial(rBuf));
                    getbindIfo.setDeviceserial(user_uploadData.getDeviceserial());
                    formatAndSendData(18, 50);
                    break;
                case 18:
                    user_uploadData.setDeviceType(getDeviceType(rBuf));
                    bind.setDeviceType(getDeviceType(rBuf));
                    getbindIfo.setDeviceType(user_uploadData.getDeviceType());
                    getbindIfo.setClientlanguage("China");
                    getbindIfo.setClientvison(Config.getVerName(mContext) + "");
                    getbindIfo.setCommond("BloodQuery");
                    getbindIfo.setReqservicetype(1);
                    getbindIfo.setSequenceID("" + System.currentTimeMillis());

                    // Bytes 18 to 20 give a year offset, month and day, e.g. 24, 3 and 7 become
                    // "2024/03/07".
                    configDate = String.format("%04d", 2000 + rBuf[18]) + "/" +
                            String.format("%02d", rBuf[19]) + "/" +
                            String.format("%02d", rBuf[20]);
                    formatAndSendData(32, 50);
                    break;
                case 32:
                    // Blocks the calling thread for 500 ms before sending command 4.
                    SystemClock.sleep(500);
                    formatAndSendData(4, 50);
                    break;

                case 4:
                    formatAndSendData(6, 50);
                    break;
                case 6:
                    // The bind is stored before the time is parsed; if parsing throws, the catch
                    // prints it and onFinish(1) is never reached.
                    deviceManagerEntity.setBind(bind);
                    // 读取设备时间
                    getDeviceDate(rBuf);
                    listener.onFinish(1, deviceManagerEntity);
                    break;
                case 7:
                    listener.onFinish(4, deviceManagerEntity);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送数据
     */
    private void formatAndSendData(int id, int time) {
        // Locks on writeByte, which must already be non-null, so readInfo has to run before any
        // other send.
        synchronized (writeByte) {
            // Command 7 gets a 13-byte frame built with pDateTime; every other id gets an 8-byte
            // frame. currentid is set before the write so that the reply is matched to this
            // command.
            if (id == 7) {
                writeByte = new byte[13];
                writeByte = DataUtil.formatBoolSetReQ(
                        id, writeByte, writeByte.length, pDateTime);
                currentid = id;
                mSerialIoManager.writeAsync(writeByte, time);
            } else {
                writeByte = new byte[8];
                writeByte = DataUtil.bloodPublicFormat(id, writeByte,
                        writeByte.length);
                currentid = id;
                mSerialIoManager.writeAsync(writeByte, time);
            }
        }
    }

    /**
     * Returns true when any of bytes 4 to 9, written in hex, holds a letter a to f, e.g. 0x1A
     * gives "1a"; such bytes would make Integer.valueOf in getDeviceDate throw.
     */
    public boolean checkDateDevice(int[] rBuf) {
        StringBuffer stringBuffer = new StringBuffer();
        String str;
        str = stringBuffer.append(convertDecimalToHex(rBuf[4] & 0xff))
                .append(convertDecimalToHex(rBuf[5] & 0xff))
                .append(convertDecimalToHex(rBuf[6] & 0xff))
                .append(convertDecimalToHex(rBuf[7] & 0xff))
                .append(convertDecimalToHex(rBuf[8] & 0xff))
                .append(convertDecimalToHex(rBuf[9] & 0xff))
                .toString().trim();


        Pattern p = Pattern.compile("(?i)[a-f]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 获取设备序列号
     */
    private String getDeviceserial(int[] rBuf) {
        // Eight bytes, 5 to 12, are each padded to three decimal digits to give a 24-digit string,
        // e.g. 1 and 200 become "001200".
        String deviceserial = "";
        deviceserial = String.format("%03d", rBuf[5] & 0xff)
                + String.format("%03d", rBuf[6] & 0xff)
                + String.format("%03d", rBuf[7] & 0xff)
                + String.format("%03d", rBuf[8] & 0xff)
                + String.format("%03d", rBuf[9] & 0xff)
                + String.format("%03d", rBuf[10] & 0xff)
                + String.format("%03d", rBuf[11] & 0xff)
                + String.format("%03d", rBuf[12] & 0xff);
        return deviceserial;
    }

    /**
     * 获取设备类型
     */
    private String getDeviceType(int[] rBuf) {
        String devicetype = "";
        // Five bytes, 9 to 13, are taken as characters, e.g. 65 becomes "A".
        devicetype = (String.format("%c", rBuf[9] & 0xff)
                + String.format("%c", rBuf[10] & 0xff)
                + String.format("%c", rBuf[11] & 0xff)
                + String.format("%c", rBuf[12] & 0xff) + String.format("%c", rBuf[13] & 0xff));
        return devicetype;
    }

    /**
     * 获取日期
     */
    private void getDeviceDate(int[] rBuf) {
        // Each of bytes 4 to 9 is written in hex and read back as decimal, so 0x23 becomes 23.
        List<Integer> list = new ArrayList<Integer>();
        list.add(Integer.valueOf(convertDecimalToHex(rBuf[4] & 0xff)));
        list.add(Integer.valueOf(convertDecimalToHex(rBuf[5] & 0xff)));
        list.add(Integer.valueOf(convertDecimalToHex(rBuf[6] & 0xff)));
        list.add(Integer.valueOf(convertDecimalToHex(rBuf[7] & 0xff)));
        list.add(Integer.valueOf(convertDecimalToHex(rBuf[8] & 0xff)));
        list.add(Integer.valueOf(convertDecimalToHex(rBuf[9] & 0xff)));
        deviceManagerEntity.setCurrenttime(list);
    }

    /**
     * 转为十六进制字符串
     */
    public static String convertDecimalToHex(int n) {
        // Lowercase hex without padding, e.g. 35 gives "23" and 5 gives "5".
        return Integer.toHexString(n);

    }

    @Override
    public void setDeviceManagerEntity(DeviceManagerEntity deviceManagerEntity) {
        // Replaces the entity that setTimeZone reads and that onFinish reports.
        this.deviceManagerEntity = deviceManagerEntity;
    }


}
