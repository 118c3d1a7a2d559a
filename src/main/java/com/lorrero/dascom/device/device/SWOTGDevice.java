/*
 * Talks to a glucose meter over a USB serial link, sending a request and waiting for the reply.
 * read(1) sends command 18. A valid reply fills device info, the bind query and the upload record,
 * then sends 0x24, whose reply stores the bind and the device clock and ends with
 * listener.onFinish(1). write(4) builds six date-time bytes from the entity's currenttime and
 * sends 0x20, whose reply ends with onFinish(4). The field currentid links each send to its reply:
 * formatAndSendData sets it, and handleReceivedData switches on it.
 */
package com.lorrero.dascom.device.device;

import android.content.Context;

import com.lorrero.dascom.device.basedevice.OTGDevice;
import com.lorrero.dascom.myself.pojo.DeviceManagerEntity;
import com.lorrero.dascom.upload.otg.entity.BaseGlucose_DeviceInfo;
import com.lorrero.dascom.upload.otg.entity.BindQuery;
import com.lorrero.dascom.upload.otg.entity.UploadGlucoseDataS;
import com.lorrero.dascom.upload.otg.util.SugarDataUtil;
import com.lorrero.dascom.util.Config;

import java.util.ArrayList;
import java.util.List;

public class SWOTGDevice extends OTGDevice{
    /**
     * Set in perpared and read when the info reply is handled, so perpared must run before a read.
     */
    private Context mContext;
    private BindQuery bind;
    private UploadGlucoseDataS uploadGlucoseDataS;
    private BaseGlucose_DeviceInfo baseGlucose_DeviceInfo;
    /**
     * Overwritten from reply bytes 18 to 20 each time an info reply passes the check.
     */
    private String configDate = "2010/01/01";
    private byte[] writeByte = new byte[8];// 发送命令字符
    private byte[] pDateTime;
    /**
     * Holds the command code last sent; -1 matches no case, so a reply that arrives before any
     * command is ignored.
     */
    private int currentid = -1;// 当前获取数据指令
    /**
     * Copies of the six time fields taken from the entity on each time-zone write.
     */
    private int year_i,month_i,day_i,hour_i,min_i,sec_i;
    /**
     * Filled by an info read (bind, currenttime) and read by setTimeZone; setDeviceManagerEntity
     * can swap it for a caller's object.
     */
    private DeviceManagerEntity deviceManagerEntity = new DeviceManagerEntity();

    @Override
    public void perpared(Context context) {
        super.perpared(context);
        this.mContext = context;
    }

    @Override
    public void read(int value) {
        // Only value 1 does anything; any other value is a no-op.
        switch (value) {
            case 1://读取信息
                readInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void write(int value) {
        // Only value 4 is handled; other values send nothing.
        switch (value) {
            case 4://同步时区
                setTimeZone();//同步时区
                break;
            default:
                break;
        }
    }

    /**
     * 读取血糖仪信息
     */
    public void readInfo(){
        writeByte = new byte[8];
        formatAndSendData(18, 50);
    }

    /**
     * 同步时间到仪器
     */
    private void setTimeZone() {
        // currenttime must hold at least six numbers in the order year, month, day, hour, minute,
        // second; a shorter list throws here, and the exception reaches the caller of write.
        year_i = (int)deviceManagerEntity.getCurrenttime().get(0);
        month_i = (int)deviceManagerEntity.getCurrenttime().get(1);
        day_i = (int)deviceManagerEntity.getCurrenttime().get(2);
        hour_i = (int)deviceManagerEntity.getCurrenttime().get(3);
        min_i = (int)deviceManagerEntity.getCurrenttime().get(4);
        sec_i = (int)deviceManagerEntity.getCurrenttime().get(5);

        // Each cast keeps only the low 8 bits, so a value of 200 becomes the byte -56 with the
        // same bit pattern.
        byte year_b = (byte)year_i;
        byte month_b = (byte)month_i;
        byte day_b = (byte)day_i;
        byte hour_b = (byte)hour_i;
        byte min_b = (byte)min_i;
        byte sec_b = (byte)sec_i;
        pDateTime = new byte[]{year_b, month_b, day_b, hour_b, min_b, sec_b};

        // pDateTime must be set before this call, because formatAndSendData passes it into the
        // 0x20 frame.
        formatAndSendData(0x20, 50);
    }

    @Override
    public void dispatch(byte[] data) {
        // A null reply is dropped and currentid is left alone, so the next reply is still matched
        // to the pending command.
        if (data != null) {
            handleReceivedData(data);
        }
    }

    private void handleReceivedData(byte[] data) {
        try {
            //复制一份数据，方便直接操作
            int len = data.length;
            // Copies bytes as unsigned values, e.g. byte -56 becomes 200, so later & 0xFF and %03d
            // give 0–255.
            int[] rbuf = new int[len];
            for (int i = 0; i < len; i++) {
                if (data[i] < 0) {
                    rbuf[i] = (short) (data[i] & 0xFF);
                } else {
                    rbuf[i] = data[i];
                }
            }
            // Sets the timestamp that formatAndSendData writes on each send back to -1 once any
            // reply comes in.
            mSerialIoManager.setLastClickTime(-1);

            switch (currentid) {
                case 18://获取信息指令返回
                    // If the reply fails the check, nothing more is sent and the listener is not
                    // called.
                    boolean flag1 = SugarDataUtil.checkReceivedGluData(rbuf, len);
                    if (flag1) {
                        uploadGlucoseDataS = new UploadGlucoseDataS();
                        baseGlucose_DeviceInfo = new BaseGlucose_DeviceInfo();
                        baseGlucose_DeviceInfo.setClientvison(Config.getVerName(mContext) + "");
                        baseGlucose_DeviceInfo.setDeviceserial(getDeviceserial(rbuf));
                        baseGlucose_DeviceInfo.setDeviceType(getDeviceType(rbuf));
                        baseGlucose_DeviceInfo.setSequenceID(System.currentTimeMillis() + "");
                        baseGlucose_DeviceInfo.setReqservicetype(1);
                        baseGlucose_DeviceInfo.setCommond("GlucoseBindQuery");
                        baseGlucose_DeviceInfo.setClientlanguage("chinese");


                        bind = new BindQuery();
                        bind.setDeviceserial(getDeviceserial(rbuf));
                        bind.setDeviceType(getDeviceType(rbuf));
                        // Joins three reply bytes as two-digit fields, e.g. 10, 1, 1 gives
                        // "10/01/01".
                        configDate = String.format("%02d", (rbuf[18] & 0xFF)) + "/" + String.format("%02d", (rbuf[19] & 0xFF)) + "/" + String.format("%02d", (rbuf[20] & 0xFF));

                        uploadGlucoseDataS.setClientvison(baseGlucose_DeviceInfo.getClientvison());
                        uploadGlucoseDataS.setDeviceserial(baseGlucose_DeviceInfo.getDeviceserial());
                        uploadGlucoseDataS.setDeviceType(baseGlucose_DeviceInfo.getDeviceType());
                        uploadGlucoseDataS.setSequenceID(baseGlucose_DeviceInfo.getSequenceID());
                        uploadGlucoseDataS.setReqservicetype(baseGlucose_DeviceInfo.getReqservicetype());
                        uploadGlucoseDataS.setCommond("GlucoseUploadData");
                        uploadGlucoseDataS.setClientlanguage("chinese");
                        // Chains the next request; currentid becomes 0x24, so the next reply goes
                        // to the case below.
                        formatAndSendData(0x24, 50);
                    }
                    break;
                case 0x24: //读取到所有数据之后的返回
                    // Uses the bind built from the earlier command 18 reply.
                    deviceManagerEntity.setBind(bind);
                    getDeviceDate(rbuf);
                    listener.onFinish(1, deviceManagerEntity);
                    break;
                case 0x20:
                    listener.onFinish(4, deviceManagerEntity);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a command frame through SugarDataUtil, stamps the send time, records the command in
     * currentid and queues the write; timers is passed straight to writeAsync.
     */
    private void formatAndSendData(int formatid, int timers) {
        synchronized (writeByte) {
            mSerialIoManager.setLastClickTime(System.currentTimeMillis());
            // Only command 0x20 carries a payload: a 13-byte frame with pDateTime. All other
            // commands use a plain 8-byte frame.
            if (formatid == 0x20) {
                writeByte = new byte[13];
                writeByte = SugarDataUtil.formatSetReQ(formatid, writeByte, writeByte.length, pDateTime);
                // currentid is set before the write is queued, so the reply is parsed for this
                // command.
                currentid = formatid;
                mSerialIoManager.writeAsync(writeByte, timers);
            } else {
                writeByte = new byte[8];
                writeByte = SugarDataUtil.formatData(formatid, writeByte, writeByte.length);
                currentid = formatid;
                mSerialIoManager.writeAsync(writeByte, timers);
            }
        }
    }


    //    返回DeviceType  取第9到13位
    private String getDeviceType(int[] rbuf) {
        // Turns each of the five unsigned values at indices 9 to 13 into one character, giving a
        // five-character type.
        String str = String.format("%c", (rbuf[9] & 0xFF)) + String.format("%c", (rbuf[10] & 0xFF))
                + String.format("%c", (rbuf[11] & 0xFF)) + String.format("%c", (rbuf[12] & 0xFF))
                + String.format("%c", (rbuf[13] & 0xFF));

        return str;
    }

    //    返回DeviceSerial  取第22到29位
    private String getDeviceserial(int[] rbuf) {
        // Pads each of the eight bytes to three digits, e.g. 7 becomes "007", so the serial is
        // always 24 digits.
        String str = String.format("%03d", (rbuf[22] & 0xFF)) + String.format("%03d", (rbuf[23] & 0xFF))
                + String.format("%03d", (rbuf[24] & 0xFF)) + String.format("%03d", (rbuf[25] & 0xFF))
                + String.format("%03d", (rbuf[26] & 0xFF)) + String.format("%03d", (rbuf[27] & 0xFF))
                + String.format("%03d", (rbuf[28] & 0xFF)) + String.format("%03d", (rbuf[29] & 0xFF));
        return str;
    }

    private void getDeviceDate(int[] rbuf) {
        // Stores reply bytes 4 to 9 in the same six-slot list layout that setTimeZone reads back.
        List<Integer> currenttime = new ArrayList<Integer>();
        currenttime.add(rbuf[4]);
        currenttime.add(rbuf[5]);
        currenttime.add(rbuf[6]);
        currenttime.add(rbuf[7]);
        currenttime.add(rbuf[8]);
        currenttime.add(rbuf[9]);

        deviceManagerEntity.setCurrenttime(currenttime);
    }

    @Override
    public void setDeviceManagerEntity(DeviceManagerEntity deviceManagerEntity) {
        // Later replies write their results into the object given here.
        this.deviceManagerEntity = deviceManagerEntity;
    }
}
