/*
 * Drives a blood-pressure-style serial device through a chain of request and reply steps. Each
 * outgoing frame stores its command id in currentid, and dispatch and handleReceivedData use that
 * id to decide how to read the reply and which command to send next. read(1) sends 96 (serial),
 * then 18 (model and a config date), 32, 4 and 6 (device clock), then reports through
 * listener.onFinish(1, ...). write(4) packs the device's clock fields into pDateTime and sends
 * command 7, whose reply triggers onFinish(4, ...). Because currentid is shared state, a reply is
 * always read against the most recently sent command.
 */
package com.lorrero.dascom.module_device.biz.otg.impl;

import android.content.Context;
import android.os.SystemClock;

import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_http.temp4http.entity.BaseBlood_DeviceInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadBloodDataM;
import com.lorrero.dascom.module_device.biz.otg.listener.OTGDevice;
import com.lorrero.dascom.module_device.utils.DDataUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PWOTGDevice extends OTGDevice{

    private UploadBloodDataM user_uploadData;
    private BaseBlood_DeviceInfo getbindIfo;
    /**
     * Six-byte date-time payload filled by setTimeZone and used only by the command 7 frame in
     * formatAndSendData.
     */
    private byte[] pDateTime;
    /**
     * The clock fields below hold each value after its decimal digits have been reparsed as
     * hexadecimal in setTimeZone.
     */
    private int year_i;
    private int month_i;
    private int day_i;
    private int hour_i;
    private int min_i;
    private int sec_i;
    /**
     * Holds the last frame built; formatAndSendData also synchronizes on it. It is replaced with a
     * new array on every send.
     */
    private byte[] writeByte;
    /**
     * Default kept until a command 18 reply overwrites it with a date built from reply bytes 18 to
     * 20.
     */
    private String configDate = "2010/01/01";
    /**
     * Id of the last command sent; -1 until the first send. Replies are routed by this value, not
     * by their content.
     */
    private int currentid=-1;

    @Override
    public void prepared(Context mContext, UsbSerialDriver usbSerial) {
        super.prepared(mContext,usbSerial);
    }

    /**
     * Only dataType 1 starts a read; any other value is ignored.
     */
    @Override
    public void read(int dataType) {
        switch (dataType){
            case 1:
                readInfo();
                break;
        }
    }

    /**
     * Only dataType 4 (set the clock) is handled; other values do nothing.
     */
    @Override
    public void write(int dataType) {
        switch (dataType){
            case 4:
                setTimeZone();
                break;
        }
    }

    /**
     * Builds an 8-byte command 96 frame and sets currentid before the asynchronous write, so the
     * reply is routed to the serial-number branch.
     */
    public void readInfo(){
        writeByte=new byte[8];
        writeByte = DDataUtil.bloodPublicFormat(96,writeByte,writeByte.length);
        currentid=96;
        mSerialIoManager.writeAsync(writeByte,50);
    }

    private void setTimeZone() {
        // Reads each decimal value's digits as hex so the device gets digit-coded bytes, e.g.
        // minute 59 → "59" parsed base 16 → 0x59 = 89, and year 24 → 0x24 = 36.
        year_i = Integer.valueOf(String.valueOf(mPedometerDevice.getYear()), 16);
        month_i = Integer.valueOf(String.valueOf(mPedometerDevice.getMonth()), 16);
        day_i = Integer.valueOf(String.valueOf(mPedometerDevice.getDay()), 16);
        hour_i = Integer.valueOf(String.valueOf(mPedometerDevice.getHour()), 16);
        min_i = Integer.valueOf(String.valueOf(mPedometerDevice.getMinute()), 16);
        sec_i = Integer.valueOf(String.valueOf(mPedometerDevice.getSecond()), 16);
        pDateTime = new byte[]{(byte) year_i, (byte) month_i, (byte) day_i, (byte) hour_i,
                (byte) min_i, (byte) sec_i};
        // Command 7 takes the 13-byte branch of formatAndSendData, which embeds pDateTime.
        formatAndSendData(7, 50);
    }

    @Override
    public void dispatch(byte[] received) {
        // Replies that arrive while currentid is 36 are dropped without handling.
        if(currentid==36){

        }else{
            if(received != null){
                String str="";
                for (int j=0;j<received.length;j++){
                    str+=(int) received[j]+" ";
                }
                // For ids 24 and 25 the reply is first passed through checkReceivedBloodAllData;
                // its non-null result is handled in place of the raw bytes.
                switch (currentid){
                    case 25:
                    case 24:
                        byte[] bytes=DDataUtil.checkReceivedBloodAllData(received, received.length);
                        if(bytes!=null) handleReceivedData(bytes);
                        else handleReceivedData(received);
                        break;
                    case 128:
                        if(DDataUtil.checkReceivedBloodData(received, received.length)){
                            handleReceivedData(received);
                        }else{
                            handleReceivedData(received);
                        }
                        break;
                    default:
                        handleReceivedData(received);
                        break;
                }
            }else{
                // A null reply is ignored for ids 24, 25 and 128. For other ids it is passed on,
                // where reading its length throws and the catch block ends the chain.
                switch (currentid){
                    case 25:
                    case 24:
                    case 128:
                        break;
                    default:
                        handleReceivedData(received);
                        break;
                }
            }
        }
    }

    /**
     * Converts the signed bytes to 0–255 ints, e.g. (byte) 0xF0 = -16 becomes 240. It then
     * advances the chain according to currentid.
     */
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
            // Read chain: 96 → 18 → 32 → 4 → 6 → onFinish(1). Command 7 stands alone and ends with
            // onFinish(4).
            switch (currentid) {
                case 7:
                    listener.onFinish(4, mPedometerDevice);
                    break;
                case 96:
                    //读取设备编号
                    user_uploadData=new UploadBloodDataM();
                    getbindIfo = new BaseBlood_DeviceInfo();
                    // The serial comes from reply bytes 5 to 12 and is stored on both upload
                    // objects and the shared device.
                    user_uploadData.setDeviceserial(getDeviceSerial(array));
                    mPedometerDevice.setDeviceSerial(getDeviceSerial(array));
                    getbindIfo.setDeviceserial(user_uploadData.getDeviceserial());

                    formatAndSendData(18, 50);
                    break;
                case 18:
                    user_uploadData.setDeviceType(getDeviceType(array));
                    mPedometerDevice.setDeviceMode(getDeviceType(array));
                    getbindIfo.setDeviceType(user_uploadData.getDeviceType());
                    getbindIfo.setClientlanguage("China");
                    getbindIfo.setClientvison(Config.CLIENTVERSION);
                    getbindIfo.setCommond("BloodQuery");
                    getbindIfo.setReqservicetype(1);
                    getbindIfo.setSequenceID(System.currentTimeMillis()+"");
                    // Bytes 18 to 20 are year offset, month and day, e.g. 24, 3, 7 → "2024/03/07".
                    configDate = String.format("%04d", array[18] + 2000) + "/"
                                + String.format("%02d", array[19]) + "/"
                                + String.format("%02d", array[20]);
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
                    // Reverses setTimeZone: each byte is printed as hex and the text is parsed as
                    // decimal, e.g. 0x24 → "24" → 24. A byte such as 0x1a gives "1a", which makes
                    // Integer.valueOf throw, so onFinish is not reached.
                    mPedometerDevice.setYear(Integer.valueOf(convertDecimalToHex(
                            array[4] & 0xff)));
                    mPedometerDevice.setMonth(Integer.valueOf(convertDecimalToHex(
                            array[5] & 0xff)));
                    mPedometerDevice.setDay(Integer.valueOf(convertDecimalToHex(
                            array[6] & 0xff)));
                    mPedometerDevice.setHour(Integer.valueOf(convertDecimalToHex(
                            array[7] & 0xff)));
                    mPedometerDevice.setMinute(Integer.valueOf(convertDecimalToHex(
                            array[8] & 0xff)));
                    mPedometerDevice.setSecond(Integer.valueOf(convertDecimalToHex(
                            array[9] & 0xff)));//设备当前时间
                    listener.onFinish(1, mPedometerDevice);
                    break;
                default:
                    break;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Command 7 gets a 13-byte frame carrying pDateTime; every other command gets an 8-byte common
     * frame. currentid is set before writeAsync so the reply is matched to this command.
     */
    private void formatAndSendData(int mAction,int delay) {
        synchronized (writeByte) {
            switch (mAction) {
                case 7:
                    writeByte = new byte[13];
                    writeByte = DDataUtil.formatBoolSetReQ(mAction,writeByte, writeByte.length, pDateTime);
                    currentid = mAction;
                    mSerialIoManager.writeAsync(writeByte, delay);
                    break;
                default:
                    writeByte = new byte[8];
                    writeByte = DDataUtil.bloodPublicFormat(mAction, writeByte, writeByte.length);
                    currentid = mAction;
                    mSerialIoManager.writeAsync(writeByte, delay);
                    break;
            }
        }
    }

    /**
     * Returns true when any of bytes 4 to 9, printed as hex, contains a letter a–f. In that case
     * they are not digit-coded values, e.g. 0x1a → "1a" → true, while 0x59 → "59" → false.
     */
    public boolean checkDateDevice(int[] received){
        String finls=new StringBuffer().append(convertDecimalToHex(received[4]&0xff))//年
                .append(convertDecimalToHex(received[5]&0xff))//月
                .append(convertDecimalToHex(received[6]&0xff))//日
                .append(convertDecimalToHex(received[7]&0xff))//时
                .append(convertDecimalToHex(received[8]&0xff))//分
                .append(convertDecimalToHex(received[9]&0xff)).toString().trim();
        Pattern p = Pattern.compile("(?i)[a-f]");
        Matcher m = p.matcher(finls);
        return m.find();
    }

    /**
     * 获取设备编号
     * @return
     */

    private String getDeviceSerial(int[] array){
        // Each of bytes 5 to 12 is zero-padded to three decimal digits, giving a 24-character
        // string, e.g. bytes 1 and 23 → "001023".
        return String.format("%03d", array[5]&0xff) +
                String.format("%03d", array[6]&0xff) +
                String.format("%03d", array[7]&0xff) +
                String.format("%03d", array[8]&0xff) +
                String.format("%03d", array[9]&0xff) +
                String.format("%03d", array[10]&0xff) +
                String.format("%03d", array[11]&0xff) +
                String.format("%03d", array[12]&0xff);
    }

    /**
     * 获取设备型号
     * @return
     */
    private String getDeviceType(int[] array){
        // Bytes 9 to 13 are taken as characters, giving a five-character model string.
        return String.format("%c", array[9]&0xff) + String.format("%c", array[10]&0xff)+
                String.format("%c", array[11]&0xff) + String.format("%c", array[12]&0xff)+
                String.format("%c", array[13]&0xff);
    }

    /**
     * 10进制转换成16进制字符串
     * 1  -- 1
     * 10 -- a
     *
     */
    public static String convertDecimalToHex(int decimal) {
        // Lowercase hex: for example, 26 becomes "1a".
        return Integer.toHexString(decimal);
    }
}
