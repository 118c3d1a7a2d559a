/*
 * Drives a pedometer over a USB serial link as a chain of requests, each sent when the previous
 * reply arrives. read(1) runs 18 (info), then 32, 112 (init date) and 48 (settings and clock). For
 * types other than TW720 and TW700 it also runs 56 (morning and evening times), then calls
 * onFinish(1). Writes 2 and 4 both send command 50 built from the entity and use infoOrZone to
 * pick the finish code; write 3 sends 58. dispatch filters replies by currentid and resends
 * writeByte when a checksum fails.
 */
package com.lorrero.dascom.device.device;

import android.content.Context;
import android.util.Log;

import com.lorrero.dascom.device.basedevice.OTGDevice;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.myself.pojo.DeviceManagerEntity;
import com.lorrero.dascom.upload.otg.entity.BindQuery;
import com.lorrero.dascom.upload.otg.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class TWOTGDevice extends OTGDevice {

    private Context mContext ;
    private BindQuery bind;
    private byte[] writeByte;// 发送命令字符
    /**
     * Command whose reply is pending; dispatch and handleReceivedData both branch on it.
     */
    private int currentid  = -1;// 当前获取数据指令
    /**
     * Records whether command 50 was sent for write 2 or write 4, so its reply reports the
     * matching code.
     */
    private int infoOrZone;
    /**
     * Passed to DataUtil.checkReceivedData for commands whose replies are checked.
     */
    private int m_dataNumber;
    private DeviceManagerEntity deviceManagerEntity = new DeviceManagerEntity();

    @Override
    public void perpared(Context context) {
        super.perpared(context);
        this.mContext = context;
    }

    @Override
    public void read(int value) {
        // Only value 1 starts a read; other values do nothing.
        switch (value){
            case 1://读取信息
                readInfo();
                break;

            default:
                break;
        }
    }

    @Override
    public void write(int value) {
        switch (value){
            case 2://设定信息
                // Must be set before baseInfo sends, because the reply handler reads it.
                infoOrZone = 2;
                baseInfo();
                break;
            case 3://设定早起和晚睡时间
                morningAndEvening();
                break;
            case 4://设定时区
                infoOrZone = 4;
                baseInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 读取设备信息
     */
    public void readInfo(){
        writeByte = new byte[8];
        // currentid is set before the write, so dispatch routes the reply to case 18.
        currentid = 18;
        writeByte = DataUtil.formatSendData(18, writeByte, writeByte.length);
        mSerialIoManager.writeAsync(writeByte);
    }

    /**
     * 设置设备信息
     */
    private void baseInfo(){
        // The frame is built from the current entity, so setDeviceManagerEntity should come first;
        // otherwise a default entity is sent.
        byte[] data = DataUtil.wrapperData(50, deviceManagerEntity, 12);
        writeByte = data;
        currentid = 50;
        mSerialIoManager.writeAsync(data);
    }

    /**
     * 设置早起和晚睡时间
     */
    private void morningAndEvening(){
        byte[] data = DataUtil.wrapperData(58, deviceManagerEntity, 12);
        writeByte = data;
        currentid = 58;
        mSerialIoManager.writeAsync(data);
    }

    @Override
    public void dispatch(byte[] data) {
        super.dispatch(data);

        // While currentid is 36, every reply, null or not, is ignored.
        if(currentid != 36){
            if (data == null) {
                //无数据但是确认的是传输成功，那么将成功的数据传输出去
                if (currentid == 112 || currentid == 68 || currentid == 54) {
                    handleReceivedData(data);
                }
                return;
            } else {
                // Replies to 18, 60 and 62 skip the checksum test.
                if ((currentid == 18)||
                        (currentid == 60)||
                        (currentid == 62)) {
                    handleReceivedData(data);
                } else {
                    if (DataUtil.checkReceivedData(data, data.length, m_dataNumber)) {
                        handleReceivedData(data);

                    } else {
                        // A reply that fails the check causes the same frame to be resent, leaving
                        // currentid unchanged.
                        mSerialIoManager.writeAsync(writeByte);
                    }
                }
            }
        }
    }

    //获得数据后的业务处理
    private void handleReceivedData(final byte[] rbuf) {
        try {
            mSerialIoManager.setLastClickTime(-1);
            // A null reply (only possible for 112, 68 and 54) gives an empty copy instead of
            // throwing.
            int len = rbuf != null ? rbuf.length : 0;
            int[] rbuf1 = new int[len];
            for (int i = 0; i < len; i++) {
                if (rbuf[i] < 0) {
                    rbuf1[i] = (short) (rbuf[i] & 0xFF);
                } else {
                    rbuf1[i] = rbuf[i];
                }
            }
            switch (currentid) {
                case 18: {// 获取设备信息
                    // Reads rbuf.length directly; this is safe because dispatch never passes null
                    // while currentid is 18.
                    bind = DataUtil.CheckMachineInfo_New(rbuf, rbuf.length);
                    // An unsupported type only shows a message and the chain carries on; a null
                    // type throws, and the catch below stops the chain.
                    checkDeviceType(bind.getDeviceType());
                    deviceManagerEntity.setBind(bind);
                    // Reuses the 8-byte buffer that readInfo allocated for the next command.
                    writeByte = DataUtil.formatSendData(32, writeByte, writeByte.length);
                    currentid = 32;
                    mSerialIoManager.writeAsync(writeByte);
                    break;
                }
                case 32:
                    writeByte = DataUtil.formatSendData(112, writeByte, writeByte.length);
                    currentid = 112;
                    // Only this step restamps the send time, just before requesting 112.
                    mSerialIoManager.setLastClickTime(System.currentTimeMillis());
                    mSerialIoManager.writeAsync(writeByte);
                    break;
                case 112:// 读取初始化日期
                    if (rbuf != null) {
                        // Builds the date from three reply bytes, e.g. 15, 3, 9 gives
                        // "2015/03/09".
                        bind.setInitDate(String.format("%04d", rbuf[5] + 2000) + "/"
                                + String.format("%02d", rbuf[6]) + "/"
                                + String.format("%02d", rbuf[7]));
                    } else {
                        // Fallback used when the device confirmed 112 with no data.
                        bind.setInitDate("2010/01/01");
                    }
                    writeByte = DataUtil.formatSendData(48, writeByte, writeByte.length);
                    currentid = 48;
                    mSerialIoManager.writeAsync(writeByte);
                    break;
                case 48:{// 获取所有数据
                    // Weight (unsigned), step length and goal are each taken from a single byte.
                    // The timezone is always set to 8, whatever the device reports.
                    deviceManagerEntity.setWeight(rbuf1[5]) ;
                    // Step length and goal are read as signed bytes, so the stored range is -128
                    // to 127.
                    deviceManagerEntity.setSteplength(rbuf[6]);
                    deviceManagerEntity.setGoalStepNum(rbuf[7]);
                    deviceManagerEntity.setTimezone(8);
                    // Stores reply bytes 8 to 13 in order as six signed values.
                    List<Integer> currentTimeList = new ArrayList<Integer>() ;
                    currentTimeList.add((int)rbuf[8]);
                    currentTimeList.add((int)rbuf[9]);
                    currentTimeList.add((int)rbuf[10]);
                    currentTimeList.add((int)rbuf[11]);
                    currentTimeList.add((int)rbuf[12]);
                    currentTimeList.add((int)rbuf[13]);
                    deviceManagerEntity.setCurrenttime(currentTimeList);
                    //TW720、TW700直接完成，其他类型继续读取早起和晚睡时间
                    if (bind.getDeviceType().trim().equals("TW720") || bind.getDeviceType().trim().equals("TW700")) {
                        listener.onFinish(1, deviceManagerEntity);
                    }else {
                        writeByte = DataUtil.formatSendData(56, writeByte, writeByte.length);
                        currentid = 56;
                        mSerialIoManager.writeAsync(writeByte);
                    }
                    break;
                }
                case 56: //获取早起和晚睡时间返回信息
                    // Expects six values: two time fields and a step count for the morning, then
                    // the same three for the evening.
                    int [] rbuft = DataUtil.parseMorningAndEveningData(rbuf);

                    List<Integer> morninglist = new ArrayList<Integer>() ;
                    morninglist.add(rbuft[0]) ;
                    // The second field is stored one higher than parsed, e.g. 29 becomes 30.
                    morninglist.add(rbuft[1]+1) ;
                    deviceManagerEntity.setMorningtime(morninglist);
                    deviceManagerEntity.setMorningstep(rbuft[2]);

                    List<Integer> eveninglist = new ArrayList<Integer>() ;
                    eveninglist.add(rbuft[3]) ;
                    eveninglist.add(rbuft[4]+1) ;
                    deviceManagerEntity.setEveningtime(eveninglist);
                    deviceManagerEntity.setEveningstep(rbuft[5]);

                    listener.onFinish(1, deviceManagerEntity);
                    break;
                case 50:
                    // Reports code 2 or 4 depending on which write sent command 50; any other
                    // infoOrZone value reports nothing.
                    if (infoOrZone == 2) {
                        listener.onFinish(2, deviceManagerEntity);
                        break;
                    }
                    if (infoOrZone == 4) {
                        listener.onFinish(4, deviceManagerEntity);
                    }
                    break;
                case 58:
                    // Reply to command 58 reports the same code, 3, that started it in write.
                    listener.onFinish(3, deviceManagerEntity);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Compares the name against the fixed set of supported models; the result only decides whether
     * a warning is shown.
     */
    private void checkDeviceType(String deviceName) {
        if (deviceName.equals("TW700") || deviceName.equals("TW720")||
                deviceName.equals("TW766") ||
                deviceName.equals("TW733") ||
                deviceName.equals("TW723") ||
                deviceName.equals("TW713") ||
                deviceName.equals("TW513") ||
                "TW613".equals(deviceName) ||
                "TW836".equals(deviceName) ||
                "TW737".equals(deviceName) ||
                deviceName.equals("TW736") ||
                "TW513EX".equals(deviceName) ||
                deviceName.equals("TW726")) {
            // 支持的计步器类型，无需提示
        } else {
            Log.v("xf", "不支持此类型的计步器");
            SimpleHUD.showInfoMessage(mContext, "不支持此类型的计步器");
        }
    }

    @Override
    public void setDeviceManagerEntity(DeviceManagerEntity deviceManagerEntity) {
        // Later reads fill, and writes send, the object passed here.
        this.deviceManagerEntity = deviceManagerEntity;
    }
}
