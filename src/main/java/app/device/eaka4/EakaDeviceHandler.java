/*
 * Drives a glucose meter over BLE using a byte-wise receiver (SN_ReceiveLib) built with this
 * handler. After notifications are set up it sends a time-sync packet. State callbacks write fixed
 * numeric commands through sendCommand, and string commands are written as hex. parseData checks
 * that the frame's machine code matches the device. It then dispatches on byte 3 to broadcast
 * device states or to build results, and parseRecord decodes the 14-byte timestamped glucose
 * record shared by live and stored reports.
 */
package app.device.eaka4;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;

import app.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataEaka;
import com.dortano.multicriteriasdk.entity.DataSources;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.SampleType;
import com.dortano.multicriteriasdk.entity.Unit;
import com.dortano.multicriteriasdk.msg.SN_ReceiveLib;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.util.UUID;

public class EakaDeviceHandler extends BaseBleConnection {

    /**
     * Stateful parser fed one byte at a time by parseNotify; it returns a result only when it has
     * a full one.
     */
    public SN_ReceiveLib receiveLib;
    public final SNDevice snDevice;
    public BleDeviceManager callback;

    public EakaDeviceHandler(BleDeviceManager callback, SNDevice snDevice) {
        super(callback);
        this.callback=callback;
        this.snDevice=snDevice;
        receiveLib = new SN_ReceiveLib(this);
    }

    /**
     * Sends command 2 whether the state is connected or not, because the flag is not checked.
     */
    @Override
    public void onStateChanged(boolean connected) {
        sendCommand(2);
    }

    @Override
    public UUID[] readUuids() {
        return new UUID[]{UUID.fromString("")};
    }


    @Override
    public void onMessage(String data) {
        sendCommand(2);
    }

    @Override
    public void onWarning(String msg) {
        sendCommand(4);
    }

    @Override
    public void onPause() {
        sendCommand(4);
    }


    @Override
    public UUID[] indicateUuids() {
        return null;
    }

    /**
     * The first packet after notifications are ready is a clock sync using the current time.
     */
    @Override
    public void onIndicateDone() {
        onElapsed(System.currentTimeMillis());
    }

    /**
     * The packet carries the machine code and the time encoded by TimerHelper.getTimeCmd. It goes
     * through the string branch of sendCommand, and any exception from writing is printed and
     * dropped.
     */
    @Override
    public void onElapsed(long time) {
        String timeCmd = buildPacket(device.getMachineCode(), "", TimerHelper.getTimeCmd(time));
        try {
            sendCommand(timeCmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bytes are fed to the receiver in order. If one notification completes several results, only
     * the last is returned, and the earlier ones are dropped.
     */
    @Override
    public DeviceDetectionData parseNotify(UUID characteristic, byte[] value) {
        DeviceDetectionData mResult =null;
        for (int i = 0; i <value.length;i++){
            DeviceDetectionData deviceDetectionData = receiveLib.parseByte(value[i]);
            if (deviceDetectionData!=null){
                mResult=deviceDetectionData;
            }
        }

        return mResult;
    }

    @Override
    public UUID[] writeUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    /**
     * Numbers are cast to Integer, so they must be Integer instances. Codes 1, 2 and 4 write fixed
     * payloads, 3 repeats the time sync, and other numbers do nothing.
     */
    @Override
    public void sendCommand(Object command) {
        if (command instanceof Number) {
            int cmd = (Integer) command;
            switch (cmd) {
                case 1: {
                    UUID serv = UUID.fromString("");
                    writeData(serv, HexUtils.hexToBytes(""));
                    break;
                }
                case 2: {
                    UUID serv = UUID.fromString("");
                    writeData(serv, HexUtils.hexToBytes(""));
                    break;
                }
                case 3: {
                    onElapsed(System.currentTimeMillis());
                    break;
                }
                case 4: {
                    UUID serv = UUID.fromString("");
                    writeData(serv, HexUtils.hexToBytes(""));
                    break;
                }
            }
        } else {
            UUID serv = UUID.fromString("");
            String s = command.toString();
            writeData(serv, HexUtils.hexToBytes(s));
        }
    }

    @Override
    public DeviceDetectionData parseData(byte[] retBytes,byte[] eakabytes) {
        String eakaformsg = HexUtils.bytesToHex(retBytes);
        try {
            // Hex characters 2 to 5 are bytes 1 and 2 of the frame. For example, a frame starting
            // 07 12 34 yields "1234", which must equal the machine code; otherwise a type-error
            // state is broadcast and nothing is returned.
            String deviceMAc = eakaformsg.substring(2, 6);
            if (!device.getMachineCode().equals(deviceMAc)) {
                LogUtils.d(""+eakaformsg+""+device.getDeviceName()+"----"+device.getNickName()+""+device.getMac()+"");
                SnDeviceReceiver.sendDeviceState(factory.getContext(),device,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
                return null;
            }

            DeviceDetectionData result=new DeviceDetectionData();
            SnDataEaka snDataEaka = new SnDataEaka();
            SampleType sampleType = new SampleType("");
            snDataEaka.setSampleType(sampleType);
            snDataEaka.setMac(snDevice.getMac());
            result.setSnDataEaka(snDataEaka);
            // Byte 3 selects the message type. Types without a case, or cases that only broadcast
            // a state, fall through to return null.
            switch (retBytes[3]) {
                case (byte) 1: {
                    /**
                     * 设备连接
                     */
                    SnDeviceReceiver.sendDeviceState(callback.getContext(),snDevice,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CONNECTION_SUCCESS));
                    break;
                }
                case (byte) 2: {
                    /**
                     * 测试报告回复
                     */
                    if (retBytes[4] == 0x01) {
                        /**
                         * 实时测试数据
                         */
                        if (retBytes[5] == 0x01) {
                            snDataEaka.setHI(true);
                        } else if (retBytes[5] == 0x02) {
                            snDataEaka.setLo(true);
                        }
                        result.setData(HexUtils.bytesToHex(eakabytes));
                        snDataEaka.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                        result.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                        return result;
                    }
                    break;
                }
                case (byte) 3: {
                    /**
                     * 闪灯
                     */
                    SnDeviceReceiver.sendDeviceState(callback.getContext(),snDevice,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING));
                    break;
                }
                case (byte) 4: {
                    /**
                     * 实时测试报告
                     */
                    String eakahexbytes = HexUtils.bytesToHex(eakabytes);
                    // Live reports are tagged with source 2, and the record starts at byte 4.
                    DataSources dataSources =new DataSources(2);
                    snDataEaka.setDataSources(dataSources);
                    SnDataEaka eakarsult= parseRecord(retBytes,4,snDataEaka);
                    result.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                    result.setSnDataEaka(eakarsult);
                    result.setData(eakahexbytes);
                    return result;
                }
                case (byte) 5: {
                    /**
                     * 存储测试结果
                     */
                    int NumberData=retBytes[4] & 0xFF;
                    if (NumberData==0){
                        SnDeviceReceiver.sendDeviceState(callback.getContext(),snDevice,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                    }else {
                        int indexNums = retBytes[5] & 0xFF;
                        DataSources dataSources =new DataSources(3,indexNums+1,NumberData);
                        snDataEaka.setDataSources(dataSources);
                        SnDataEaka eakarsult= parseRecord(retBytes,6,snDataEaka);
                        result.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                        result.setSnDataEaka(eakarsult);
                        return result;
                    }
                    break;
                }
                case (byte) 6: {
                    /**
                     * 对时成功
                     */
                    SnDeviceReceiver.sendDeviceState(callback.getContext(),snDevice,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                    // After the device confirms the clock, a second packet with payload 0000 is
                    // sent straight away.
                    sendCommand(buildPacket(snDevice.getMachineCode(), "", "0000"));
                    break;
                }
                case (byte) 7: {
                    /**
                     * 获取设备sn号
                     */
                    byte[] serialnum = new byte[12];
                    System.arraycopy(retBytes, 4, serialnum, 0, serialnum.length);
                    String serialNumber = HexUtils.bytesToString(serialnum).trim();
                    device.setSn(HexUtils.bytesToString(serialnum).trim());
                    SnDeviceReceiver.sendDeviceState(factory.getContext(),device,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));
                    break;
                }
                case (byte) 0x08: {
                    /**
                     * 清除记录回复
                     */
                    int index=0;
                    // Where the result flag sits depends on byte 0: 0x07 puts it at byte 6, 0x06
                    // at byte 5, and anything else at byte 0. A flag of 1 reports success, 0
                    // reports failure, and any other value broadcasts nothing.
                    switch (retBytes[0]) {
                        case (byte) 0x07: {
                            index=6;
                            break;
                        }
                        case (byte) 0x06: {
                            index=5;
                            break;
                        }
                        default:{
                            index=0;
                            break;
                        }
                    }
                    if (retBytes[index] == 0x01) {
                        SnDeviceReceiver.sendDeviceState(callback.getContext(), snDevice, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                    } else {
                        if (retBytes[index] == 0x00) {
                            SnDeviceReceiver.sendDeviceState(callback.getContext(),snDevice,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                        }
                    }
                    break;
                }
                case (byte) 0x0A: {
                    /**
                     * 开始测试
                     */
                    SnDeviceReceiver.sendDeviceState(callback.getContext(),snDevice,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST));
                    break;
                }
                case (byte) 0x0B: {
                    /**
                     * 关机成功
                     */
                    SnDeviceReceiver.sendDeviceState(callback.getContext(),snDevice,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(""+eakaformsg+""+device.getDeviceName()+"----"+device.getNickName()+""+device.getMac()+""+e.getMessage());
        }
        return null;

    }
     /**
      * Reads 14 bytes starting at index, so retBytes needs at least index + 14 bytes. It fills and
      * returns the same resultrecord passed in.
      */
     public final SnDataEaka parseRecord(byte[] retBytes,int index,SnDataEaka resultrecord){
         byte[] record = new byte[14];
         System.arraycopy(retBytes, index, record, 0, record.length);
         // The year byte is an offset from 2000; for example, 0x18 (24) gives 2024.
         int year = (record[0] & 0xff) + 2000;
         int month = record[1] & 0xff;
         int day = record[2] & 0xff;
         int hour = record[3] & 0xff;
         int minute = record[4] & 0xff;
         int second = record[5] & 0xff;
         float blood = SN_ReceiveLib.parseGlucose(record[6] & 0xff, record[7] & 0xff);
         // Byte 13 chooses which unit is set and which limits apply: 20 and 600 when it is 1, and
         // 1.1 and 33.3 otherwise. A value below the lower limit sets Lo, and a value above the
         // upper limit sets HI.
         if (record[13] == 0x01) {
             Unit unit = new Unit("");
             resultrecord.setGlucoseUnit( unit);
             if (blood < 20) {
                 resultrecord.setLo(true);
             } else if (blood > 600) {
                 resultrecord.setHI(true);
             }
         } else {
             Unit unit = new Unit("");
             resultrecord.setGlucoseUnit( unit);
             if (blood < 1.1F) {
                 resultrecord.setLo(true);
             } else if (blood > 33.3F) {
                 resultrecord.setHI(true);
             }
         }
         // Temperature is the big-endian value of bytes 9 and 10 in tenths; for example, 0x01 0x6D
         // is 365, giving 36.5.
         float temp = (float) ((((record[9] & 0xff) << 8) + (record[10] & 0xff)) / 10.0);
         resultrecord.setTestTime(TimerHelper.getStartDate(year, month, day, hour, minute, second));
         resultrecord.setTemperature(temp+"");
         resultrecord.setGlucose(blood);
         return  resultrecord;
     }
}
