/*
 * Turns notification bytes from a glucose and uric acid meter into detection states and
 * measurement records, and writes command packets back to it. parseNotification feeds every byte
 * to sReceiveLib and keeps the last result it yields. parseData then branches on frame byte 3.
 * State codes are broadcast through SnDeviceReceiver, code 4 builds a live reading that is
 * returned, and code 5 splits a history page into 11-byte records that buildRecord broadcasts one
 * by one. Code 7 stores the serial number and then pushes the current time. The count field
 * numbers history records across pages, and every outgoing command ends in onResult.
 */
package app.device.eaka3;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;

import app.sdk.core.util.HexUtils;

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

public class EakaDevice extends BaseBleConnection {
    /**
     * Built with this connection as its owner; it consumes incoming bytes one at a time.
     */
    public SN_ReceiveLib sReceiveLib;
    public final SNDevice snDevice;
    /**
     * Running number of history records, kept across pages; buildRecord sets it back to zero once
     * it equals the page total.
     */
    public int count;


    public EakaDevice(BleDeviceManager manager, SNDevice device) {
        super(manager);
        this.snDevice = device;
        this.sReceiveLib = new SN_ReceiveLib(this);
    }

    @Override
    public UUID[] getIndicateUuids() {
        return null;
    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    @Override
    public DeviceDetectionData parseNotification(UUID notify, byte[] data) {
        // Stays null when no byte in the chunk completes a result.
        DeviceDetectionData result = null;
        // A chunk may complete several results, but only the last non-null one is returned.
        for (int index = 0; index < data.length; index++) {
            DeviceDetectionData parsed = sReceiveLib.parseByte(data[index]);
            if (parsed != null) {
                result = parsed;
            }
        }
        return result;
    }

    @Override
    public DeviceDetectionData parseData(byte[] data, byte[] raw) {
        // Held at zero, so every offset below is an absolute frame position.
        int index = 0;
        String head = HexUtils.toHexString(data);
        // Hex characters 2 to 5 cover frame bytes 1 and 2; when the check is met a type-error
        // state is broadcast, but parsing still continues below.
        if (!"".equals(head.substring(2, 6)) && !"".equals(head.substring(2, 6))) {
            LogUtils.d("" + head + ""
                    + device.getDeviceName() + "----" + device.getNickName() + "" + device.getMac()
                    + "");
            SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }
        DeviceDetectionData bloodData = null;
        // Byte 3 is the command code; any code not listed reaches default and the method returns
        // null.
        switch (data[index + 3]) {
            case 10:
                SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST));
                break;
            case 2:
                SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_DEVICE_ERROR));
                break;
            case 3:
                SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING));
                break;
            case 11:
                SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                break;
            case 6:
                SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                break;
            case 4:
                bloodData = new DeviceDetectionData();
                SnDataEaka sndataEaka = new SnDataEaka();
                sndataEaka.setMac(snDevice.getMac());
                bloodData.setData(HexUtils.toHexString(raw));
                // Bytes 4 to 9 hold the timestamp; each is masked to 0–255 and the year byte
                // counts from 2000.
                int year = 2000 + (data[index + 4] & 0xFF);
                int month = data[index + 5] & 0xFF;
                int day = data[index + 6] & 0xFF;
                int hour = data[index + 7] & 0xFF;
                int minute = data[index + 8] & 0xFF;
                int second = data[index + 9] & 0xFF;
                String testTime = TimerHelper.getStartDate(year, month, day, hour, minute, second);
                byte typeBit1 = data[index + 11];
                byte typeBit2 = data[index + 12];
                // Bytes 11 and 12 are not masked, so 0x00,0x01 gives 1 (uric acid), 0x00,0x00
                // gives 0 (glucose), and 0x00,0xFF gives -1, which matches neither branch.
                int typeBits = (typeBit1 << 8) + typeBit2;
                int highValue = data[index + 13] & 0xFF;
                int lowValue = data[index + 14] & 0xFF;
                int unit = data[index + 16] & 0xFF;
                // low nibble of the status byte; the parsed value is not used
                String binaryString = HexUtils.toBinaryString(data[index + 15]).substring(4, 8);
                Integer.parseInt(binaryString, 2);
                // Bytes 13 and 14 are combined by the library into one reading; byte 16 picks the
                // unit.
                float value = SN_ReceiveLib.calculateValue(highValue, lowValue);
                sndataEaka.setTestTime(testTime);
                sndataEaka.setSn(device.getSn());
                bloodData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                // Live readings are tagged as source 2, record 1 of 1, while history records use
                // source 3 with count and total.
                sndataEaka.setDataSources(new DataSources(2, 1, 1));
                // Unit codes 0 and 1 are handled for glucose; any other code leaves the unit unset
                // and skips range marking.
                if (typeBits == 0) {
                    sndataEaka.setSampleType(new SampleType(""));
                    sndataEaka.setGlucose(value);
                    if (unit == 0) {
                        sndataEaka.setGlucoseUnit(new Unit(""));
                        markGlucoseRange(sndataEaka, "", value);
                    } else if (unit == 1) {
                        sndataEaka.setGlucoseUnit(new Unit(""));
                        markGlucoseRange(sndataEaka, "", value);
                    }
                } else if (typeBits == 1) {
                    sndataEaka.setSampleType(new SampleType(""));
                    // The uric acid reading is scaled by ten before it is stored and
                    // range-checked, as on the history path.
                    value = value * 10;
                    sndataEaka.setUaResult(value);

                    if (unit == 2) {
                        sndataEaka.setUaResultUnit(new Unit(""));
                        markUricAcidRange(sndataEaka, "", value);
                    } else if (unit == 1) {
                        sndataEaka.setUaResultUnit(new Unit(""));
                        markUricAcidRange(sndataEaka, "", value);
                    }
                }
                bloodData.setSnDataEaka(sndataEaka);
                break;
            case 7:
                // Bytes 4 to 15 are read as text and trimmed to form the serial number, so the
                // frame must hold at least 16 bytes.
                byte[] sn = new byte[12];
                System.arraycopy(data, index + 4, sn, 0, 12);
                device.setSn(HexUtils.toText(sn).trim());
                SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));
                // send the current time to the device
                onElapsed(System.currentTimeMillis());
                break;
            //历史数据
            case 5:
                // Bytes 6 and 7 are the history counters; when both are zero, the no-history state
                // is sent and no records are parsed.
                int dataHistoryCount = data[index + 6] & 0xFF;
                int dataCount = data[index + 7] & 0xFF;
                if (dataHistoryCount == 0 && dataCount == 0) {
                    SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                    break;
                }
                parseHistoryRecords(data);
                break;

            //清除历史数据
            case 8:
                // Byte 7 is the clear result: 1 means success, 0 means failure, and any other
                // value sends nothing.
                int cleanStatus = data[index + 7];
                if (cleanStatus == 0x01) {
                    SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                } else if (cleanStatus == 0x00) {
                    SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));

                }
                break;
            default:
                break;
        }
        return bloodData;
    }

    /**
     * Reads one history page: byte 5 is the data type, bytes 6 and 7 are counters, and byte 8 is
     * the number of records on this page. A total is computed only when the two counters are
     * equal. For example, counters 3 and 3 with 2 records on the page give 2 + 5 × 2 = 12;
     * otherwise the total stays 0.
     */
    public final void parseHistoryRecords(byte[] response) {
        int index = 0;
        byte dataType = response[index + 5];
        int dataHistoryCount = response[index + 6] & 0xFF;
        int dataCount = response[index + 7] & 0xFF;
        int currentPageDataCount = response[index + 8] & 0xFF;
        int totalNum = 0;
        if (dataHistoryCount == dataCount) {
            totalNum = currentPageDataCount + (5 * (dataCount - 1));
        }
        List<byte[]> recordRawList = new ArrayList<>();
        // Records start at offset 9 and are 11 bytes each, so a page of n records needs 9 + 11n
        // bytes, or arraycopy throws.
        int dataBaseIndex = 9;
        //实际数据长度
        for (int i = 0; i < currentPageDataCount; i++) {
            byte[] currentDataRaw = new byte[11];
            System.arraycopy(response, dataBaseIndex, currentDataRaw, 0, currentDataRaw.length);
            recordRawList.add(currentDataRaw);
            dataBaseIndex += 11;
        }
        for (byte[] currentDataRaw : recordRawList) {
            // The count is incremented before the build, so the first record is numbered 1.
            count++;
            buildRecord(currentDataRaw, dataType, totalNum);
        }

    }

    /**
     * Decodes one 11-byte record: bytes 0–5 are the timestamp, 6–7 the value and 10 the unit flag.
     * The result is broadcast here rather than returned.
     */
    public final void buildRecord(byte[] currentDataRaw, byte dataType, int totalNum) {
        DeviceDetectionData bloodData = new DeviceDetectionData();
        SnDataEaka d = new SnDataEaka();
        //设备sn
        d.setSn(device.getSn());
        //设置设备mac
        d.setMac(snDevice.getMac());
        d.setDataSources(new DataSources(3, count, totalNum));
        // With a total of 12, the twelfth record resets the count to 0. When the total is 0, the
        // count keeps growing across pages.
        if (count == totalNum) {
            count = 0;
        }
        int year = 2000 + (currentDataRaw[0] & 0xFF);
        int month = currentDataRaw[1] & 0xFF;
        int day = currentDataRaw[2] & 0xFF;
        int hour = currentDataRaw[3] & 0xFF;
        int minute = currentDataRaw[4] & 0xFF;
        int second = currentDataRaw[5] & 0xFF;
        byte[] raw = new byte[2];
        System.arraycopy(currentDataRaw, 6, raw, 0, raw.length);
        float value = 0;
        // 0xFFFF marks HI and 0x0000 marks Lo; in both cases the value stays 0.
        if ((raw[0] & 0xFF) == 255 && (raw[1] & 0xFF) == 255) {
            d.setHI(true);
        } else if (raw[0] == 0 && raw[1] == 0) {
            d.setLo(true);
        } else {
            value = SN_ReceiveLib.calculateValue(raw[0] & 0xFF, raw[1] & 0xFF);
        }
        String testTime = TimerHelper.getStartDate(year, month, day, hour, minute, second);
        d.setTestTime(testTime);
        // Types 0 and 1 are glucose and types 2 and 3 are uric acid; any other type still sends a
        // record, but without sample type or value.
        if (dataType == 0x00) {
            d.setSampleType(new SampleType(""));
            d.setGlucose(value);
            if (currentDataRaw[10] == 1) {
                d.setGlucoseUnit(new Unit(""));
            } else {
                d.setGlucoseUnit(new Unit(""));
            }
            // The range check reads back the unit string that was just set.
            markGlucoseRange(d, d.getGlucoseUnit().getValue(), value);
        } else if (dataType == 0x01) {
            d.setSampleType(new SampleType(""));

            d.setGlucose(value);
            if (currentDataRaw[10] == 1) {
                d.setGlucoseUnit(new Unit(""));
            } else {
                d.setGlucoseUnit(new Unit(""));
            }
            markGlucoseRange(d, d.getGlucoseUnit().getValue(), value);
        } else if (dataType == 0x02) {
            value = value * 10;
            d.setUaResult(value);
            d.setSampleType(new SampleType(""));
            if (currentDataRaw[10] == 1) {
                d.setUaResultUnit(new Unit(""));
            } else {
                d.setUaResultUnit(new Unit(""));
            }
            markUricAcidRange(d, d.getUaResultUnit().getValue(), value);
        } else if (dataType == 0x03) {
            value = value * 10;
            d.setUaResult(value);
            d.setSampleType(new SampleType(""));
            if (currentDataRaw[10] == 1) {
                d.setUaResultUnit(new Unit(""));
            } else {
                d.setUaResultUnit(new Unit(""));
            }
            markUricAcidRange(d, d.getUaResultUnit().getValue(), value);
        }
        bloodData.setSnDataEaka(d);
        bloodData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        SnDeviceReceiver.sendDetectionData(factory.getContext(), device, bloodData);
    }

    /**
     * Applies the per-unit limits: 1.1 to 33.3 for the first unit and 20 to 600 for the second. Lo
     * is set only if HI is not already set, so a HI record whose value is 0 is not also marked Lo.
     * For example, 35 in the first unit is marked HI.
     */
    public final void markGlucoseRange(SnDataEaka d, String getValue, float value) {
        if (getValue.equals("")) {
            if (value < 1.1 && !d.isHI()) {
                d.setLo(true);
            } else if (value > 33.3) {
                d.setHI(true);
            }
        } else if (getValue.equals("")) {
            if (value < 20 && !d.isHI()) {
                d.setLo(true);
            } else if (value > 600) {
                d.setHI(true);
            }
        }
    }

    /**
     * Same pattern with limits of 181 to 1188 for the first unit and 3 to 20 for the second.
     * Values arrive here already multiplied by ten.
     */
    public final void markUricAcidRange(SnDataEaka d, String getValue, float value) {
        if (getValue.equals("")) {
            if (value < 181 && !d.isHI()) {
                d.setLo(true);
            } else if (value > 1188) {
                d.setHI(true);
            }
        } else if (getValue.equals("")) {
            if (value < 3 && !d.isHI()) {
                d.setLo(true);
            } else if (value > 20) {
                d.setHI(true);
            }
        }
    }

    @Override
    public void onElapsed(long interval) {
        onResult(buildPacket(device.getMachineCode(), "", TimerHelper.getTimeCmd(interval)));
    }

    @Override
    public void onResult(Object cmd) {
        // Every outgoing command passes through here, so cmd.toString() must yield a hex string.
        writeData(UUID.fromString(""), HexUtils.fromHexString(cmd.toString()));
    }

    @Override
    public void onFinished() {
        // Takes the machine code from snDevice, whereas onElapsed and onPause use the inherited
        // device.
        onResult(buildPacket(snDevice.getMachineCode(), "", ""));
    }

    @Override
    public void onPause() {
        onResult(buildPacket(device.getMachineCode(), "", ""));
    }

    @Override
    public void onMessage(String cmd) {
        // The branches compare String references with == rather than equals; a command matching
        // none of them sends nothing.
        if (cmd == "") {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (cmd == "") {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (cmd == "") {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (cmd == "") {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        }
    }

    @Override
    public void onWarning(String cmd) {
        if (cmd == "") {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (cmd == "") {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (cmd == "") {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (cmd == "") {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        }

    }

    @Override
    public boolean isDataBlocked() {
        return true;
    }
}
