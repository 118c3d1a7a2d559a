/*
 * Decodes notifications from a BLE glucose meter and sends command packets back to it. Incoming
 * notification bytes go one at a time into an SN_ReceiveLib; parseData then dispatches a frame on
 * its command byte, at index 3, to a live result, a stored-record batch or a state broadcast
 * through SnDeviceReceiver. Every outgoing command built by buildPacket in the lifecycle callbacks
 * ends up in onResult, which hex-decodes it and writes it to a characteristic. History frames are
 * split into records by parseHistoryRecords and decoded one by one by parseHistoryRecord. The
 * recordCount and shortRecordMode fields are shared by those two methods and keep their values
 * from one history frame to the next.
 */
package app.device.eaka2;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.ble.core.util.HexUtils;
import app.ble.core.util.StringUtils2;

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
import java.util.List;
import java.util.UUID;

public class EakaDeviceHandler extends BaseBleConnection {
    public static final String TAG = "";
    public final SNDevice snDevice;
    public final SN_ReceiveLib receiveLib;
    /**
     * Running count of history records emitted. It keeps growing across packets and is reset to 0
     * only when it reaches the total passed to parseHistoryRecord.
     */
    public int recordCount;
    /**
     * 历史记录按长度解析越界时置为 true，此后按 9 字节一条重新解析
     */
    public boolean shortRecordMode = false;

    public EakaDeviceHandler(BleDeviceManager connectorManager, SNDevice device) {
        super(connectorManager);
        this.snDevice = device;
        // The receive lib is handed this handler, so it exists from construction and is never null
        // in parseNotification.
        receiveLib = new SN_ReceiveLib(this);
    }

    @Override
    public void onWarning(String str) {
        // Returns early until snDevice is set. Each of the two string matches sends a command
        // through onResult; any other string sends nothing.
        if (snDevice == null) {
            return;
        }
        if ("".equals(str)) {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if ("".equals(str)) {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        }
    }

    @Override
    public void onPause() {
        // Uses the inherited device rather than snDevice, so the null check guards that field
        // instead.
        if (device == null) {
            return;
        }
        onResult(buildPacket(device.getMachineCode(), "", ""));
    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{
                UUID.fromString("")
        };
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{
                UUID.fromString("")};
    }

    @Override
    public UUID[] getIndicateUuids() {
        return null;
    }

    @Override
    public DeviceDetectionData parseNotification(UUID characteristicUuid, byte[] data) {
        // Each byte is fed to the receive lib in order. If a chunk completes several results, only
        // the last non-null one is returned; if it completes none, null is returned.
        DeviceDetectionData sndata = null;
        for (int i = 0; i < data.length; i++) {
            DeviceDetectionData d = receiveLib.pushByte(data[i]);
            if (d != null) {
                sndata = d;
            }
        }
        return sndata;
    }

    @Override
    public void onIndicateDone() {
        onResult(buildPacket(snDevice.getMachineCode(), "", ""));
    }

    @Override
    public void onStateChanged(boolean connected) {
        if (!connected) {
            // A packet is sent on both connect and disconnect, so every state change produces a
            // write.
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        }
    }

    @Override
    public void onResult(Object result) {
        // The result's string form is treated as hex text and converted to bytes, so callers must
        // pass hex strings such as those from buildPacket.
        writeData(UUID.fromString(""), HexUtils.hexToBytes(result.toString()));
    }

    @Override
    public void onMessage(String message) {
        if ("".equals(message)) {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if ("".equals(message)) {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        }

    }


    @Override
    public void onElapsed(long millis) {
        // Sends the time command built from the given epoch milliseconds as the payload of a
        // packet.
        onResult(buildPacket(device.getMachineCode(), "", TimerHelper.getTimeCmd(millis)));
    }

    @Override
    public DeviceDetectionData parseData(byte[] data, byte[] bodyBytes) {
        String all = HexUtils.bytesToHex(data);
        // Hex characters 2 to 6 cover frame bytes 1 and 2, the identifier that is checked below.
        String LS_ID = all.substring(2, 6);
        // On a mismatch the type-error state is broadcast, but parsing still continues into the
        // switch.
        if (!"".equals(LS_ID) && !"".equals(LS_ID)) {
            LogUtils.d("" + all + "" + device.getDeviceName() + "----" + device.getNickName() + "" + device.getMac() + "");
            SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }
        // data[3] is the command byte. Commands not listed here fall through to the final return
        // null.
        switch (data[3]) {
            case 0x0A://开始测试
                SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST));
                break;
            case 0x02://血糖结果推送
                DeviceDetectionData eakaHistory = new DeviceDetectionData();
                SnDataEaka snDataEaka = new SnDataEaka();
                snDataEaka.setGlucoseUnit(new Unit(""));
                snDataEaka.setMac(snDevice.getMac());
                eakaHistory.setSnDataEaka(snDataEaka);
                // data[4] is a success flag; only 0x01 produces a result, and data[5] then marks
                // it high (0x01) or low (0x02).
                byte state = data[4];
                if (state == 0x01) {
                    switch (data[5]) {
                        case 0x01:
                            snDataEaka.setHI(true);
                            break;
                        case 0x02:
                            snDataEaka.setLo(true);
                            break;
                    }
                    eakaHistory.setData(HexUtils.bytesToHex(bodyBytes));
                    // These results carry no device timestamp, so the phone's current time is used
                    // as the test time.
                    snDataEaka.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                    eakaHistory.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                    return eakaHistory;
                } else { //测量异常
                    // After the error broadcast the break leads to return null, so no data object
                    // is emitted.
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_DEVICE_ERROR));
                }
                break;
            case 0x03:
                SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING));
                break;
            case 0x04:
                DeviceDetectionData esnDatas = new DeviceDetectionData();
                SnDataEaka snDatae = new SnDataEaka();
                esnDatas.setData(HexUtils.bytesToHex(bodyBytes));
                snDatae.setGlucoseUnit(new Unit(""));
                snDatae.setMac(snDevice.getMac());
                esnDatas.setSnDataEaka(snDatae);
                snDatae.setDataSources(new DataSources(2));
                byte[] real = new byte[15];

                // Copies 15 bytes starting at data[4], so the frame must be at least 19 bytes long
                // or arraycopy throws.
                System.arraycopy(data, 4, real, 0, real.length);
                int year = 2000 + (real[0] & 0xff);
                int month = real[1] & 0xff;
                int day = real[2] & 0xff;

                int hour = real[3] & 0xff;
                int min = real[4] & 0xff;
                int second = real[5] & 0xff;

                // The high nibble of real[11] selects the conversion. For example, 0x31 gives
                // processCode 3.
                int processCode = (real[11] & 0xf0) >> 4;
                String filter = HexUtils.byteToBinary(real[11]);
                // Characters 4 to 8 of the binary text of real[11] give the sample type; values
                // other than 0, 1 and 2 leave it unset.
                int num5 = Integer.parseInt(filter.substring(4, 8), 2);
                switch (num5) {
                    case 0:
                        snDatae.setSampleType(new SampleType(""));
                        break;
                    case 1:
                    case 2:
                        snDatae.setSampleType(new SampleType(""));
                        break;
                }
                float glu = StringUtils2.toFloat(SN_ReceiveLib.calcGlucose(real[9] & 0xff, real[10] & 0xff, processCode));
                // real[12] equal to 0x01 selects the first unit with limits of 20 and 600; any
                // other value uses 1.1 and 33.3.
                if (real[12] == 0x01) {
                    snDatae.setGlucoseUnit(new Unit(""));
                    if (glu < 20) {
                        snDatae.setLo(true);
                    } else if (glu > 600) {
                        snDatae.setHI(true);
                    }
                } else {
                    snDatae.setGlucoseUnit(new Unit(""));
                    if (glu < 1.1) {
                        snDatae.setLo(true);
                    } else if (glu > 33.3) {
                        snDatae.setHI(true);
                    }
                }
                // A zero reading is dropped after the flags are set, so no data object reaches the
                // caller.
                if (glu == 0) {
                    return null;
                }
                snDatae.setTestTime(TimerHelper.getStartDate(year, month, day, hour, min, second));
                snDatae.setGlucose(glu);
                esnDatas.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                return esnDatas;
            case 0x05://历史记录
                // data[6] is the packet index that parseHistoryRecords reads; zero means the
                // device has no stored records.
                if ((data[6] & 0xff) == 0) {
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                } else {
                    parseHistoryRecords(data);
                }
                break;
            case 0x06:
                SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                break;
            case 0x07:
                // The time-set command is sent before the serial number is stored and broadcast.
                onElapsed(System.currentTimeMillis()); //设置时间
                byte[] real2 = new byte[12];
                System.arraycopy(data, 4, real2, 0, real2.length);
                // The 12 bytes from data[4] are read as text and trimmed to form the serial
                // number.
                String real2String = HexUtils.bytesToString(real2).trim();
                device.setSn(real2String);
                SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));
                break;
            case 0x0B://关机
                SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                break;
            case 0x08://清除历史
                // data[7] reports the clear result; values other than 0x00 and 0x01 broadcast
                // nothing.
                byte state2 = data[7];
                if (state2 == 0x01) {
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                } else if (state2 == 0x00) {
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                }
                break;

        }
        return null;
    }


    public final void parseHistoryRecords(byte[] data) {
        // Reset for each packet so that a fallback in one packet does not change how the next
        // packet is parsed.
        shortRecordMode = false;
        byte mode = data[5];
        int historyByteIndex = 0;
        int currentIndex = data[6] & 0xff;
        int mainIndex = data[7] & 0xff;
        // With currentIndex 3, mainIndex 3 and count 2, totalCount is (3-1)*5+2 = 12, which
        // assumes five records in each earlier packet.
        int count = data[8] & 0xff;

        // 两个包序号相同时计算记录总数，否则为 0
        int totalCount = currentIndex == mainIndex ? (currentIndex - 1) * 5 + count : 0;
        List<byte[]> histiryList = new ArrayList<>();
        try {
            int recordByteLength;
            // The record length comes from the machine code: 9 or 10 bytes per record.
            if ("".equals(device.getMachineCode()) || !"".equals(device.getMachineCode())) {
                recordByteLength = 9;
            } else {
                recordByteLength = 10;
            }
            for (int i = 0; i < count; i++) {
                byte[] history = new byte[recordByteLength];
                // Records start at byte 9 and follow each other back to back. Three 10-byte
                // records need data to be at least 39 bytes long.
                System.arraycopy(data, 9 + historyByteIndex, history, 0, history.length);
                histiryList.add(history);
                historyByteIndex += recordByteLength;

            }
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtils.e(TAG, "");
            // The fallback re-splits the whole packet into 9-byte records and tells
            // parseHistoryRecord to use the 9-byte layout.
            shortRecordMode = true;
            histiryList.clear();
            historyByteIndex = 0;
            int recordByteLength = 9;
            for (int i = 0; i < count; i++) {
                try {
                    byte[] history = new byte[recordByteLength];
                    System.arraycopy(data, 9 + historyByteIndex, history, 0, history.length);
                    histiryList.add(history);
                    historyByteIndex += recordByteLength;
                } catch (ArrayIndexOutOfBoundsException e1) {
                    // Stops at the first record that would run past the end, so only complete
                    // records are kept.
                    break;
                }
            }
        }
        for (byte[] history : histiryList) {
            // The counter is raised before each record is parsed, so the first record of a batch
            // is numbered 1.
            recordCount++;
            parseHistoryRecord(history, mode, totalCount);
        }
    }

    /**
     * Builds one stored reading, tags it with its sample type, its position and the batch total,
     * and broadcasts it directly instead of returning it.
     */
    public final void parseHistoryRecord(byte[] rawData, byte mode, int count) {
        DeviceDetectionData eakaHistory = new DeviceDetectionData();
        SnDataEaka snDataEaka = new SnDataEaka();
        switch (mode) {
            case 0x00:
                snDataEaka.setSampleType(new SampleType(""));
                break;
            case 0x01:
                snDataEaka.setSampleType(new SampleType(""));
                break;
        }
        snDataEaka.setGlucoseUnit(new Unit(""));
        snDataEaka.setMac(snDevice.getMac());
        eakaHistory.setSnDataEaka(snDataEaka);
        snDataEaka.setDataSources(new DataSources(3, recordCount, count));
        // When totalCount is 0 the counter never matches it and keeps counting into the next
        // packet.
        if (recordCount == count) {
            recordCount = 0;
        }
        int year = 2000 + (rawData[0] & 0xff);
        int month = rawData[1] & 0xff;
        int day = rawData[2] & 0xff;
        int hour = rawData[3] & 0xff;
        int min = rawData[4] & 0xff;
        int second = 0;
        byte[] result = new byte[2];
        // The 10-byte layout has seconds at byte 5 and the glucose value at bytes 6 and 7.
        // Otherwise the seconds stay 0 and the value is read at bytes 5 and 6.
        if ("".equals(device.getMachineCode()) && !shortRecordMode) {
            second = rawData[5] & 0xff;
            System.arraycopy(rawData, 6, result, 0, result.length);
        } else {
            System.arraycopy(rawData, 5, result, 0, result.length);
        }

        float glu = 0.0f;
        // 0xFFFF marks a high reading and 0x0000 a low one. In both cases glu stays 0.0 and only
        // the flag is set.
        if ((result[0] & 0xff) == 0xff && (result[1] & 0xff) == 0xff) {
            snDataEaka.setHI(true);
        } else if (result[0] == 0x00 && result[1] == 0x00) {
            snDataEaka.setLo(true);
        } else {
            glu = SN_ReceiveLib.calcHistoryGlucose(result[0] & 0xff, result[1] & 0xff);
            if (glu < 1.1) {
                snDataEaka.setLo(true);
            } else if (glu > 33.3) {
                snDataEaka.setHI(true);
            }
        }
        snDataEaka.setTestTime(TimerHelper.getStartDate(year, month, day, hour, min, second));
        snDataEaka.setGlucose(glu);
        eakaHistory.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        SnDeviceReceiver.sendData(factory.getContext(), device, eakaHistory);
    }

}
