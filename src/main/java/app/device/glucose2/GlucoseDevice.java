/*
 * Drives a glucose meter over BLE: commands from buildPacket carry the device's machine code and
 * are written as bytes to the first service UUID, and notifications are fed byte by byte to an
 * SN_ReceiveLib. parseData checks the machine code in a frame, then switches on byte 3 to return a
 * live result, report a status through SnDeviceReceiver, store the serial and sync the clock, or
 * unpack history. History goes through parseRecordBatch and parseRecord, which share recordCount
 * to number records across packets.
 */
package app.device.glucose2;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class GlucoseDevice extends BaseBleConnection {
    /**
     * Running count of history records delivered in the current download; parseRecord resets it to
     * 0 once it reaches the announced total.
     */
    public int recordCount;

    /**
     * Collects frames from single bytes in parseNotification.
     */
    public SN_ReceiveLib receiver;
    public final SNDevice snDevice;

    public GlucoseDevice(BleDeviceManager deviceManager, SNDevice device) {
        super(deviceManager);
        this.snDevice = device;
        receiver = new SN_ReceiveLib(this);
    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    @Override
    public UUID[] getWriteUuids() {
        return null;
    }

    @Override
    public UUID[] getCharacteristicUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    @Override
    public void onMessage(String message) {
        if ("".equals(message)) {
            String command = buildPacket(snDevice.getMachineCode(), "", "");
            sendPayload(command);
        } else if ("".equals(message)) {
            String command = buildPacket(snDevice.getMachineCode(), "", "");
            sendPayload(command);
        }
    }

    @Override
    public DeviceDetectionData parseData(byte[] data, byte[] rawData) {
        String bytesToHex = HexUtils.bytesToHex(data);
        //判断收到的code是否是自己的，不是的话回调提示
        String code = bytesToHex.substring(2, 6);
        // Hex characters 2 to 5 must match the stored machine code; a frame from another model is
        // reported as DEVICE_TEPY_ERROR and dropped with null.
        if (!device.getMachineCode().equals(code)) {
            LogUtils.d("" + bytesToHex + "" + device.getDeviceName() + "----" + device.getNickName() + ""
                    + device.getMac() + "");
            SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
            return null;
        }
        // Only the 0x04 branch and the flagged 0x02 branch return this object; every other command
        // ends with null.
        DeviceDetectionData detectionData = new DeviceDetectionData();
        SnDataEaka dataEaka = new SnDataEaka();
        dataEaka.setGlucoseUnit(new Unit(""));
        dataEaka.setMac(snDevice.getMac());
        detectionData.setSnDataEaka(dataEaka);
        switch (data[3]) {
            case 0x04:
                // Ten bytes from offset 4 fill the 11-byte array, whose last slot stays unused:
                // year, month, day, hour, minute, two glucose bytes, sample flag and two
                // temperature bytes, so the frame needs at least 14 bytes.
                byte[] array = new byte[11];
                System.arraycopy(data, 4, array, 0, 10);
                int year = 2000 + (array[0] & 0xff);
                int month = array[1] & 0xff;
                int day = array[2] & 0xff;
                int hour = array[3] & 0xff;
                int minute = array[4] & 0xff;
                int high = array[5] & 0xff;
                int low = array[6] & 0xff;
                int type = array[7] & 0xff;
                float value = SN_ReceiveLib.b(high, low);
                float tep = array[8] & 0xff;
                float tip1 = array[9] & 0xff;
                // Temperature is a big-endian count of tenths: bytes 0x01 and 0x04 give
                // (1*256+4)/10 = 26.0.
                tip1 = (float) ((tep * 256 + tip1) / 10.0);

                dataEaka.setTestTime(TimerHelper.getStartDate(year, month, day, hour, minute, 0));
                dataEaka.setTemperature(tip1 + "");
                dataEaka.setGlucoseUnit(new Unit(""));
                if (type == 1) {
                    dataEaka.setSampleType(new SampleType(""));
                } else {
                    dataEaka.setSampleType(new SampleType(""));
                }
                detectionData.setData(HexUtils.bytesToHex(rawData));
                dataEaka.setGlucose(value);
                dataEaka.setSn(device.getSn());
                // Below 1.1 sets the low flag, above 33.3 the high flag, anything between neither;
                // history records use the same limits.
                if (value < 1.1) {
                    dataEaka.setLo(true);
                } else if (value > 33.3) {
                    dataEaka.setHI(true);
                }
                detectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                return detectionData;
            case 0x02:
                // Byte 4 of 1 marks an out-of-range result whose high or low flag comes from byte
                // 5 and whose time is the phone's current time; any other value is reported as a
                // device error.
                if (data[4] == 0x01) {
                    if (data[5] == 0x01) { //高
                        dataEaka.setHI(true);
                    } else if (data[5] == 0x02) { //低
                        dataEaka.setLo(true);
                    }
                    detectionData.setData(HexUtils.bytesToHex(rawData));
                    dataEaka.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                    detectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());

                    return detectionData;
                } else {
                    SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_DEVICE_ERROR));
                }
                break;
            case 0x03:
                SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING));
                break;
            case 0x05:
                // Byte 6 of 0 means no history; otherwise parseRecordBatch reads that same byte as
                // the packet sequence number.
                int recordNum = data[6] & 0xFF;
                if (recordNum == 0) {
                    SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                } else {
                    parseRecordBatch(data);
                }

                break;
            case 0x07:
                // Bytes 4 to 15 hold the serial as ASCII, so the frame needs 16 bytes; after
                // storing it the phone time is sent and DEVICEINFO_SN is reported.
                byte[] array0 = new byte[12];
                System.arraycopy(data, 4, array0, 0, 12);
                device.setSn(HexUtils.bytesToAscii(array0).trim());
                onElapsed(System.currentTimeMillis());
                SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));
                break;
            case 0x08:
                // 1 reports clear-history success, 0 failure, and other values report nothing.
                int ordinaryNum = data[6];
                if (ordinaryNum == 0x01) {
                    SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                } else if (ordinaryNum == 0x00) {
                    SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                }
                break;
            case 0x0A:
                SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST));
                break;
            case 0x0B:
                SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                break;
            default:
                break;
        }
        return null;
    }


    /**
     * Splits a history packet after its 9-byte header (byte 5 passed on as ordinaryNum, 6 sequence
     * number, 7 total packets, 8 records in this packet) into 9-byte records; frames shorter than
     * the header are ignored.
     */
    public final void parseRecordBatch(byte[] array1) {
        List<byte[]> arrayList = new ArrayList<>();  //定义一个数组用于接收本次获取的数据
        if (array1 == null || array1.length < 9) {
            return;
        }
        byte ordinaryNum = array1[5];
        int sequenceNum = array1[6] & 0xFF;  //本次序号
        // Capped by the bytes present so the copy never overruns: a 36-byte frame allows (36-9)/9
        // = 3 records even if byte 8 says 5.
        int recordNum = Math.min(array1[8] & 0xFF, (array1.length - 9) / 9);  //本包记录数
        int totalPacketsNum = array1[7] & 0xFF;  //总包数
        int curpacketsNum = 0;

        // 收到最后一包时计算记录总数，每包5条
        if (sequenceNum == totalPacketsNum) {
            // Assumes five records per earlier packet: sequence 3 of 3 with 2 records gives
            // (3-1)*5+2 = 12. Earlier packets pass 0, which recordCount never equals there, so it
            // is not reset before the last packet.
            curpacketsNum = (sequenceNum - 1) * 5 + recordNum;  //记录总数
        }

        int index = 9;
        for (int i = 0; i < recordNum; i++) {
            byte[] array = new byte[9];
            System.arraycopy(array1, index, array, 0, 9);
            arrayList.add(array);  //将要保存的数据添加到列表中
            index = index + 9;
        }

        for (byte[] array : arrayList) {
            // Incremented before each call, so records are numbered from 1 and the last one equals
            // the total.
            recordCount++;
            parseRecord(array, ordinaryNum, curpacketsNum);
        }
    }


    /**
     * Decodes a 9-byte record (bytes 0-4 time, 5-6 glucose, 7-8 temperature in tenths) and
     * delivers it to SnDeviceReceiver rather than returning it.
     */
    public final void parseRecord(byte[] data, byte ordinaryNum, int curpacketsNum) {


        DeviceDetectionData detectionData = new DeviceDetectionData();
        SnDataEaka dataEaka = new SnDataEaka();
        if (ordinaryNum == 0) {
            dataEaka.setSampleType(new SampleType(""));
        } else if (ordinaryNum == 1) {
            dataEaka.setSampleType(new SampleType(""));
        }
        dataEaka.setGlucoseUnit(new Unit(""));
        dataEaka.setMac(snDevice.getMac());
        dataEaka.setSn(device.getSn());
        detectionData.setSnDataEaka(dataEaka);
        // The position is tagged before the reset, so the final record still carries a count equal
        // to the total and the next download starts again from 1.
        dataEaka.setDataSources(new DataSources(3, recordCount, curpacketsNum));
        if (recordCount == curpacketsNum) {
            //说明数据接收完毕
            recordCount = 0;
        }
        int year = 2000 + (data[0] & 0xff);
        int month = data[1] & 0xff;
        int day = data[2] & 0xff;
        int hour = data[3] & 0xff;
        int minute = data[4] & 0xff;

        byte[] array = new byte[2];
        System.arraycopy(data, 5, array, 0, 2);

        float cal = SN_ReceiveLib.b(array[0] & 0xff, array[1] & 0xff);
        double value = (double) cal;
        if (value < 1.1) {
            dataEaka.setLo(true);
        } else if (value > 33.3) {
            dataEaka.setHI(true);
        }


        // Bytes 7 and 8 as a big-endian number divided by 10, stored as the temperature: 0x00 and
        // 0xFA give 25.0.
        float type = (float) (((data[7] & 0xff) * 256 + (data[8] & 0xff)) / 10.0);
        dataEaka.setTestTime(TimerHelper.getStartDate(year, month, day, hour, minute, 0));
        dataEaka.setGlucose(cal);
        dataEaka.setTemperature(type + "");
        detectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        SnDeviceReceiver.a(factory.getContext(), device, detectionData);
    }

    @Override
    public void sendPayload(Object payload) {
        // The payload's string form is read as hex.
        byte[] data = HexUtils.hexToBytes(payload.toString());
        writeData(getServiceUuids()[0], data);
    }

    @Override
    public void onIndicateDone() {
        String command = buildPacket(snDevice.getMachineCode(), "", "");
        sendPayload(command);

    }

    @Override
    public void onElapsed(long time) {
        //当前时间戳同步
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        // The payload is five fields: year minus 2000, month plus 1 since Calendar months start at
        // 0, then day, hour and minute, each turned into hex by intToHex and concatenated.
        int year = instance.get(Calendar.YEAR) - 2000;
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int mi = instance.get(Calendar.MINUTE);
        String timer = HexUtils.intToHex(year) + HexUtils.intToHex(month) + HexUtils.intToHex(day) + HexUtils.intToHex(hour) + HexUtils.intToHex(mi);
        String command = buildPacket(device.getMachineCode(), "", timer);
        sendPayload(command);

    }

    @Override
    public void onPause() {
        String command = buildPacket(device.getMachineCode(), "", "");
        sendPayload(command);

    }

    @Override
    public void onWarning(String warming) {
        if ("".equals(warming)) {
            String command = buildPacket(snDevice.getMachineCode(), "", "");
            sendPayload(command);
        } else if ("".equals(warming)) {
            String command = buildPacket(snDevice.getMachineCode(), "", "");
            sendPayload(command);
        }
    }

    @Override
    public DeviceDetectionData parseNotification(UUID characteristicUUID, byte[] notification) {
        DeviceDetectionData detectionData = null;
        // Every byte goes to the receiver in order; only the last completed frame is returned, or
        // null if none completes or the notification is empty.
        for (int i = 0; i < notification.length; i++) {
            DeviceDetectionData data = receiver.a(notification[i]);
            if (data != null) {
                detectionData = data;
            }
        }
        return detectionData;
    }
}
