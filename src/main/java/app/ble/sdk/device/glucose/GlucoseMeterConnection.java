/*
 * Drives a BLE glucose meter. Outgoing commands are built with buildPacket, wrapped by
 * SN_ReportProtoBufLib.pushDataToMC, hex-encoded and written to characteristicUuid through
 * sendCommand. Notification bytes go one at a time into SN_ReceiveProtobufLib. Each packet it
 * returns may carry a reply to send back and a hex payload, which is fed into receiveLib.
 * parseFrame dispatches on the command byte at frameHead[3] and reports measurements, history and
 * state changes through SnDeviceReceiver. History frames are split into 8-byte records by
 * parseHistoryRecords, which shares the receivedCount counter with saveHistoryRecord.
 */
package app.ble.sdk.device.glucose;

import android.util.Log;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.ble.sdk.device.protocol.ReceivedPacket;
import app.ble.sdk.util.HexUtils;
import app.ble.sdk.util.StringUtils2;

import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataEaka;
import com.dortano.multicriteriasdk.entity.DataSources;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.SampleType;
import com.dortano.multicriteriasdk.entity.Unit;
import com.dortano.multicriteriasdk.msg.SN_ReceiveLib;
import com.dortano.multicriteriasdk.msg.SN_ReceiveProtobufLib;
import com.dortano.multicriteriasdk.msg.SN_ReportProtoBufLib;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class GlucoseMeterConnection extends BaseBleConnection {
    public static final String TAG = "";
    /**
     * Device passed at construction; saveHistoryRecord takes the MAC from it, while the other
     * methods use the inherited device field.
     */
    public final SNDevice snDevice;
    /**
     * Byte-wise parser that receives every decoded payload byte from onCharacteristicChanged; it
     * is created with a reference to this connection.
     */
    public SN_ReceiveLib receiveLib;
    /**
     * The one characteristic that sendCommand writes every outgoing command to.
     */
    public static final UUID characteristicUuid = UUID.fromString("");
    /**
     * Running count of history records reported so far, incremented per record in
     * parseHistoryRecords and reset to zero in saveHistoryRecord once it equals the batch total.
     */
    public int receivedCount;

    public GlucoseMeterConnection(BleDeviceManager serviceManager, SNDevice device) {
        super(serviceManager);
        snDevice = device;
        receiveLib = new SN_ReceiveLib(this);
    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    /**
     * No indicate characteristics are declared; incoming data uses the notify UUID.
     */
    @Override
    public UUID[] getIndicateUuids() {
        return new UUID[0];
    }

    @Override
    public void sendInitCommand() {
        // The packet is built as hex, converted to bytes for pushDataToMC, then turned back into
        // hex because sendCommand takes a hex string.
        String buildPacket = buildPacket(device.getMachineCode(), "", "");
        byte[] bytes = HexUtils.hexToBytes(buildPacket);
        sendCommand(HexUtils.bytesToHex(SN_ReportProtoBufLib.pushDataToMC(bytes)));
    }

    /**
     * 特征值改变上报
     */
    @Override
    public DeviceDetectionData onCharacteristicChanged(UUID characteristic, byte[] bytes) {
        Log.d(TAG, "" + HexUtils.bytesToHex(bytes));
        // The parser is given a single byte per call and returns non-null only when it has a
        // packet, so one notification can yield zero, one or several packets.
        for (int i = 0; i < bytes.length; i++) {
            ReceivedPacket downData = SN_ReceiveProtobufLib.parserReceivedBytes(bytes[i]);
            if (downData != null) {
                // A plain response takes precedence; the sync response is sent, and the clock set,
                // only when the packet has no plain response.
                if (!StringUtils2.isEmpty(downData.getResponse())) {
                    sendCommand(downData.getResponse());
                } else if (!StringUtils2.isEmpty(downData.getSyncResponse())) {
                    sendCommand(downData.getSyncResponse());
                    // set the device clock shortly after the reply has been sent
                    Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(Schedulers.single())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    setDeviceTime(System.currentTimeMillis());
                                }
                            });

                }
                // The payload is handled whether or not a reply was sent: it is hex-decoded and
                // each byte is passed to receiveLib.
                if (!StringUtils2.isEmpty(downData.getPayload())) {
                    byte[] bDownData = HexUtils.hexToBytes(downData.getPayload());
                    for (int j = 0; j < bDownData.length; j++) {
                        receiveLib.parseByte(bDownData[j]);
                    }
                }
            }
        }
        // Always returns null; results reach callers through receiveLib and SnDeviceReceiver.
        return null;
    }

    @Override
    public void sendStartCommand(String response) {
        // Same build, wrap and send sequence as sendInitCommand.
        String buildPacket = buildPacket(device.getMachineCode(), "", "");
        byte[] bytes = HexUtils.hexToBytes(buildPacket);
        sendCommand(HexUtils.bytesToHex(SN_ReportProtoBufLib.pushDataToMC(bytes)));
    }

    @Override
    public void sendCommand(Object reportData) {
        // reportData must render through toString as a hex string, because it is hex-decoded
        // before the write.
        write(characteristicUuid, HexUtils.hexToBytes(reportData.toString()));
        LogUtils.d(TAG, "" + reportData);
    }


    @Override
    public DeviceDetectionData parseFrame(byte[] frameHead, byte[] frameBody) {
        String stringFrameHead = HexUtils.bytesToHex(frameHead);
        // Two hex characters per byte, so characters 2 to 5 are frame bytes 1 and 2; for a head of
        // 55 12 34 02 the machine code is "1234". On a mismatch, DEVICE_TEPY_ERROR is reported and
        // the frame is dropped.
        String machineCode = stringFrameHead.substring(2, 6);
        if (!device.getMachineCode().equals(machineCode)) {
            LogUtils.d("" + stringFrameHead + "" + device.getDeviceName() + "----" + device.getNickName() + "" + device.getMac() + "");
            SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
            return null;
        }
        // Byte 3 selects the frame type; any unlisted value falls through the switch and returns
        // null without reporting anything.
        byte commandID = frameHead[3];
        switch (commandID) {
            case 2:
                DeviceDetectionData deviceDetection = new DeviceDetectionData();
                SnDataEaka snDataEaka = new SnDataEaka();
                snDataEaka.setSampleType(new SampleType(""));
                snDataEaka.setGlucoseUnit(new Unit(""));
                snDataEaka.setMac(device.getMac());
                deviceDetection.setSnDataEaka(snDataEaka);
                // A live result is returned only when byte 4 is 0x01. Byte 5 then flags HI (0x01)
                // or Lo (0x02); other values flag neither. The body is kept as raw hex, and the
                // test time is the phone's current time.
                if (frameHead[4] == (byte) 0x01) {
                    switch (frameHead[5]) {
                        case 0x01:
                            snDataEaka.setHI(true);
                            break;
                        case 0x02:
                            snDataEaka.setLo(true);
                            break;
                    }
                    deviceDetection.setData(HexUtils.bytesToHex(frameBody));
                    snDataEaka.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                    deviceDetection.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                    return deviceDetection;
                }
                break;
            case (byte) 0x0B:
                // Command 0x0B reports that the meter shut down.
                SnDeviceReceiver.sendDetectionState(MulticriteriaSDKManager.getApplication(), device,
                        new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                break;
            case (byte) 0x0A:
            case (byte) 0x03:
                // Bytes 4 and 5 form a big-endian 16-bit status, e.g. 0x01 0x2C gives 300, stored
                // in the state's extra data.
                int sampStatus = ((frameHead[4] & 0xFF) << 8) + (frameHead[5] & 0xFF);
                DeviceDetectionState test = new DeviceDetectionState();
                test.getExtraData().putInt("", sampStatus);
                // Command 0x03 maps to STATE_BLOOD_SPARKLING; 0x0A maps to STATE_START_TEST.
                if (commandID == (byte) 0x03) {
                    test.setStatus(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING);
                } else {
                    test.setStatus(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST);
                }
                SnDeviceReceiver.sendDetectionState(MulticriteriaSDKManager.getApplication(), device, test);
                break;
            case 0x05:
                int dataCount = frameHead[5] & 0xff;
                int currDataIndex = frameHead[4] & 0xff;
                // Byte 4 is the current frame index and byte 5 the frame count; both zero means
                // the meter has no stored history.
                if (dataCount == 0 && currDataIndex == 0) {
                    SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                    break;
                }
                parseHistoryRecords(frameHead);
                break;
            case 0x08:
                byte getStatus = frameHead[5];
                // Byte 5 is the clear-history result: 1 means success and 0 means failure. Any
                // other value sends no state.
                if (getStatus == 0x1) {
                    SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                } else if (getStatus == 0x00) {
                    SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                }
                break;
            case 0x04:
                DeviceDetectionData data = new DeviceDetectionData();
                data.setData(HexUtils.bytesToHex(frameBody));
                SnDataEaka eaka = new SnDataEaka();
                eaka.setSampleType(new SampleType(""));
                eaka.setGlucoseUnit(new Unit(""));
                eaka.setMac(device.getMac());
                data.setSnDataEaka(eaka);
                byte[] params = new byte[12];
                // The 12 parameter bytes start at head byte 4, so heads shorter than 16 bytes
                // leave this case with nothing reported and null returned.
                if (frameHead.length < 4 + params.length) {
                    break;
                }
                System.arraycopy(frameHead, 4, params, 0, params.length);
                // Date bytes hold the year offset from 2000 (e.g. 0x18 gives 2024), then month,
                // day, hour, minute and second; the test time below uses 0 for seconds.
                int year = 2000 + (params[0] & 0xFF);
                int month = params[1] & 0xff;
                int day = params[2] & 0xFF;
                int hour = params[3] & 0xFF;
                int mininte = params[4] & 0xFF;
                int second = params[5] & 0xFF;
                Date historyFinallyTime = new Date(year, month - 1, day, hour, mininte, second);
                int glooc = params[6] & 0xFF;
                int sub = params[7] & 0xFF;
                // Parameter bytes 6 and 7 are combined by SN_ReceiveLib.toGlucose into the
                // reading.
                float GlucoseValue = SN_ReceiveLib.toGlucose(glooc, sub);
                String testTime = TimerHelper.getStartDate(year, month, day, hour, mininte, 0);
                eaka.setTestTime(testTime);
                eaka.setGlucose(GlucoseValue);
                // Readings below 1.1 are flagged Lo and above 33.3 HI; exactly 1.1 or 33.3 flags
                // neither.
                if (GlucoseValue < 1.1) {
                    //Lo
                    eaka.setLo(true);
                } else if (GlucoseValue > 33.3) {
                    eaka.setHI(true);
                }
                data.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                // Unlike the live result in command 2, this record is both broadcast and returned.
                SnDeviceReceiver.sendDetectionData(MulticriteriaSDKManager.getApplication(), device, data);
                return data;
            case 0x07:
                // Command 0x07 acknowledges a successful setDeviceTime.
                SnDeviceReceiver.sendDetectionState(MulticriteriaSDKManager.getApplication(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                break;
        }
        return null;
    }

    @Override
    public void sendStatusCommand(boolean isInit) {
        String buildPacket = buildPacket(device.getMachineCode(), "", "");
        byte[] bytes = HexUtils.hexToBytes(buildPacket);
        sendCommand(HexUtils.bytesToHex(SN_ReportProtoBufLib.pushDataToMC(bytes)));
    }

    @Override
    public void sendQueryCommand(String response) {
        String buildPacket = buildPacket(device.getMachineCode(), "", "");
        byte[] bytes = HexUtils.hexToBytes(buildPacket);
        sendCommand(HexUtils.bytesToHex(SN_ReportProtoBufLib.pushDataToMC(bytes)));
    }

    @Override
    public void setDeviceTime(long time) {
        //设置时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The device takes the year as an offset from 2000 and a 1-based month, while
        // Calendar.MONTH is 0-based. For 2024-03-05 14:07, the fields are 24, 3, 5, 14 and 7.
        // Seconds are not sent, and the local default time zone applies.
        int year = calendar.get(Calendar.YEAR) - 2000;
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int mininte = calendar.get(Calendar.MINUTE);
        String timeString = HexUtils.intToHex(year) + HexUtils.intToHex(month) + HexUtils.intToHex(day) +
                HexUtils.intToHex(hour) + HexUtils.intToHex(mininte);
        // The hex-joined date fields become the packet's data part, and the result is sent like
        // every other command.
        String buildPacket = buildPacket(device.getMachineCode(), "", timeString);
        byte[] bytes = HexUtils.hexToBytes(buildPacket);
        sendCommand(HexUtils.bytesToHex(SN_ReportProtoBufLib.pushDataToMC(bytes)));
    }

    /**
     * Reports one 8-byte glucose record.
     *
     * @param bytes     the record
     * @param isHistory whether the record comes from the device history
     * @param offset    total number of records, compared with receivedCount
     */
    public final void saveHistoryRecord(byte[] bytes, boolean isHistory, int offset) {
        DeviceDetectionData deviceDetection = new DeviceDetectionData();
        SnDataEaka snDataEaka = new SnDataEaka();
        snDataEaka.setSampleType(new SampleType(""));
        snDataEaka.setGlucoseUnit(new Unit(""));
        snDataEaka.setMac(snDevice.getMac());
        deviceDetection.setSnDataEaka(snDataEaka);
        // History records carry source 3 with the running count and the batch total. Records that
        // are not history carry source 2 alone.
        if (isHistory) {
            DataSources source = new DataSources(3, receivedCount, offset);
            snDataEaka.setDataSources(source);
        } else {
            DataSources source = new DataSources(2);
            snDataEaka.setDataSources(source);
        }
        // The reset happens after the count has been copied into the DataSources, so the last
        // record of a batch still reports the full count and the next batch starts from zero. With
        // offset 0 (any non-final frame), receivedCount is at least 1 here, so no reset occurs.
        if (receivedCount == offset) {
            receivedCount = 0;
        }
        // Record layout: bytes 0 to 4 are the year offset from 2000, month, day, hour and minute;
        // bytes 5 and 6 are the glucose pair. Byte 7 is not read.
        int year = 2000 + (bytes[0] & 0xFF);
        int month = bytes[1] & 0xff;
        int day = bytes[2] & 0xFF;
        int hour = bytes[3] & 0xFF;
        int mininte = bytes[4] & 0xFF;
        float globcValue = SN_ReceiveLib.toGlucose(bytes[5] & 0xFF, bytes[6] & 0xFF);
        snDataEaka.setTestTime(TimerHelper.getStartDate(year, month, day, hour, mininte, 0));
        snDataEaka.setGlucose(globcValue);
        if (globcValue < 1.1) {
            snDataEaka.setLo(true);
        } else if (globcValue > 33.3) {
            snDataEaka.setHI(true);
        }
        deviceDetection.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        SnDeviceReceiver.sendDetectionData(factory.getContext(), device, deviceDetection);
    }

    /**
     * Splits a history frame into 8-byte records and reports each of them.
     */
    public final void parseHistoryRecords(byte[] frameHead) {
        // A head under 7 bytes lacks the index, count and per-frame record count, so nothing is
        // reported.
        if (frameHead == null || frameHead.length < 7) {
            return;
        }
        int currDataIndex = frameHead[4] & 0xff;
        int dataCount = frameHead[5] & 0xff;
        int bytes = frameHead[6] & 0xff;
        int offset = 0;
        // Only the final frame (index equals count) gets a nonzero total: (index - 1) * 5 +
        // records in this frame. For example, index 3, count 3 and 2 records give 12.
        if (currDataIndex == dataCount) {
            offset = (currDataIndex - 1) * 5 + bytes;
        }
        List<byte[]> list = new ArrayList<>();
        int startPos = 7;
        // Records start at byte 7, 8 bytes each. The loop stops at the declared record count or at
        // the end of the array, whichever comes first, so a short frame yields fewer records.
        for (int i = 0; i < bytes && startPos + 8 <= frameHead.length; i++) {
            byte[] bytes1 = new byte[8];
            System.arraycopy(frameHead, startPos, bytes1, 0, 8);
            list.add(bytes1);
            startPos += 8;
        }
        for (byte[] data : list) {
            // The counter is incremented before each report, so the first record of a batch
            // reports 1. When it reaches the final frame's total, saveHistoryRecord resets it.
            receivedCount++;
            saveHistoryRecord(data, true, offset);
        }
    }
}
