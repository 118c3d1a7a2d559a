/*
 * Turns a BLE meter's byte traffic into readings and state broadcasts. parseReceivedBytes feeds
 * each notification byte to receiveLib, which is built around this handler; parseData then splits
 * a frame by its command byte at index 3 and by the inherited legacyProtocol flag. The result is
 * either a broadcast through SnDeviceReceiver or a DeviceDetectionData whose SnDataEaka carries
 * the value, HI/Lo flags, unit, sample type, test time and serial. Outgoing commands are hex
 * packets from buildPacket, written by sendCommand. On the legacy protocol every lifecycle
 * callback resets the machine code before building its packet.
 */
package app.device.meter.protocol;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.ble.util.HexUtils;
import app.ble.util.StringUtils2;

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

public class MeterProtocolHandler extends BaseBleConnection {
    /**
     * Device given at construction; its MAC tags each built record and its machine code prefixes
     * most outgoing packets.
     */
    public final SNDevice snDevice;
    public SN_ReceiveLib receiveLib;

    public MeterProtocolHandler(BleDeviceManager mgr, SNDevice device) {
        super(mgr);
        snDevice = device;
        // One receive library per handler, so partial frames are never shared between connections.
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

    @Override
    public UUID[] getWriteUuids() {
        // No write characteristic list is offered; sendCommand names its target UUID itself.
        return null;
    }

    @Override
    public void sendCommand(Object value) {
        // The command object's toString() must be a hex string; it is turned into raw bytes before
        // the write.
        writeData(UUID.fromString(""), HexUtils.hexToBytes(value.toString()));
    }

    @Override
    public DeviceDetectionData parseReceivedBytes(UUID uuid, byte[] bytes) {
        // Feeds bytes one at a time; if one notification completes several frames, only the last
        // non-null result survives, and null comes back when none completes.
        DeviceDetectionData deviceDetectionData = null;
        for (int i = 0; i < bytes.length; i++) {
            DeviceDetectionData data = receiveLib.feedByte(bytes[i]);
            if (data != null) {
                deviceDetectionData = data;
            }
        }
        if (deviceDetectionData != null) {
            return deviceDetectionData;
        }
        return null;
    }

    @Override
    public DeviceDetectionData parseData(byte[] bytes, byte[] sourceBytes) {
        // Fewer than 4 bytes cannot hold the type field (bytes 1-2) and the command byte (3), so
        // the frame is dropped.
        if (bytes == null || bytes.length < 4) {
            return null;
        }
        String hex = HexUtils.toHexString(bytes);
        // Hex characters 2-5 are bytes 1 and 2. A mismatch with the machine code only logs and
        // broadcasts a type error; parsing carries on.
        String type = hex.substring(2, 6);
        if (!device.getMachineCode().equals(type)) {
            LogUtils.d("" + hex + "" + device.getDeviceName() + "----" + device.getNickName() + "" + device.getMac() + "");
            SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }
        // Pre-tagged with the MAC; only some branches return it, the rest return null.
        DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
        SnDataEaka snDataEaka = new SnDataEaka();
        snDataEaka.setMac(snDevice.getMac());
        deviceDetectionData.setSnDataEaka(snDataEaka);
        switch (bytes[3]) {
            case (byte) 0x07:
                // Needs 16 bytes: a 4-byte header plus the 12 serial bytes at 4..15.
                if (bytes.length < 16) {
                    break;
                }
                byte[] bytesSn = new byte[12];
                System.arraycopy(bytes, 4, bytesSn, 0, 12);
                String sn = HexUtils.bytesToString(bytesSn).trim();
                device.setSn(sn);
                // Once the serial is stored, a time-set command carrying the current clock goes
                // out at once.
                onElapsed(System.currentTimeMillis());
                break;
            case (byte) 0x05:
                if (legacyProtocol) {
                    if (bytes.length < 5) {
                        return null;
                    }
                    // On the legacy protocol, byte 4 set to 1 marks a count summary; any other
                    // value marks a single record.
                    if (bytes[4] == (byte) 1) {
                        if (bytes.length < 12) {
                            return null;
                        }
                        // All four count bytes at zero mean no stored records, so only a
                        // no-history state is sent.
                        if (bytes[8] == (byte) 0 && bytes[9] == (byte) 0 && bytes[10] == (byte) 0 && bytes[11] == (byte) 0) {
                            SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                            return null;
                        }
                        if (hex.length() >= 24) {
                            // Hex characters 16-19 are bytes 8-9 and 20-23 are bytes 10-11, each
                            // read as a 16-bit number; for example 00 0A 00 03 broadcasts "10" and
                            // "3".
                            int result = Integer.parseInt(hex.substring(16, 20), 16);
                            int result1 = Integer.parseInt(hex.substring(20, 24), 16);
                            SnDeviceReceiver.sendCount(factory.getContext(), device, result + "", result1 + "");
                            return null;
                        }
                    } else {
                        try {
                            DeviceDetectionData statusMessage = null;
                            byte[] result = new byte[21];
                            byte[] result_serialnum = new byte[2];
                            // Reads a 21-byte record from byte 7 and a serial from bytes 5-6, so
                            // the frame needs 28 bytes; a shorter one throws here and is reported
                            // as no history.
                            System.arraycopy(bytes, 7, result, 0, result.length);
                            System.arraycopy(bytes, 5, result_serialnum, 0, result_serialnum.length);
                            statusMessage = buildRecordResult(Integer.parseInt(HexUtils.toHexString(result_serialnum), 16), result, sourceBytes, false);
                            return statusMessage;
                        } catch (Exception e) {
                            SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                        }
                    }
                } else {
                    // Needs 21 bytes because parseMeasurement copies 11 bytes starting at index
                    // 10.
                    if (bytes.length < 21) {
                        return null;
                    }
                    // Two 16-bit values from bytes 6-7 and 8-9. Both zero means nothing stored;
                    // otherwise they go into the live-source marker in swapped order.
                    int num = SN_ReceiveLib.toInt(bytes[6], bytes[7]);
                    int num2 = SN_ReceiveLib.toInt(bytes[8], bytes[9]);
                    if (num == 0 && num2 == 0) {
                        SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                        return null;
                    }
                    snDataEaka.setDataSources(new DataSources(3, num2, num));
                    snDataEaka = parseMeasurement(bytes, snDataEaka);
                    deviceDetectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                    deviceDetectionData.setSnDataEaka(snDataEaka);
                    return deviceDetectionData;
                }
                // legacy replies not handled above fall through to the time-set acknowledgement
            case (byte) 0x06:

                // Also reached by the legacy 0x05 paths that did not return above.
                SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                break;

            case 0x04:
                if (legacyProtocol) {
                    // Needs 27 bytes: serial at 4-5 and a 21-byte record from 6 through 26.
                    if (bytes.length < 27) {
                        break;
                    }
                    byte[] result = new byte[21];
                    byte[] result_serialnum = new byte[2];
                    System.arraycopy(bytes, 6, result, 0, result.length);
                    System.arraycopy(bytes, 4, result_serialnum, 0, result_serialnum.length);
                    // The serial bytes are read big-endian; 01 02 becomes "0102", which is 258.
                    int num2 = Integer.parseInt(HexUtils.toHexString(result_serialnum), 16);
                    return buildRecordResult(num2, result, sourceBytes, true);
                } else {
                    // Needs 19 bytes, since parseHistoryRecord copies 15 bytes from index 4.
                    // Source 2 marks history, against 3 for live readings, and the raw frame is
                    // kept as hex.
                    if (bytes.length < 19) {
                        return null;
                    }
                    snDataEaka = parseHistoryRecord(bytes, snDataEaka);
                    snDataEaka.setDataSources(new DataSources(2));
                    deviceDetectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                    deviceDetectionData.setSnDataEaka(snDataEaka);
                    deviceDetectionData.setData(HexUtils.toHexString(sourceBytes));
                    return deviceDetectionData;

                }
            case 0x02:
                if (legacyProtocol) {
                    // Both protocols return null for 0x02, but only the legacy one broadcasts an
                    // error.
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_DEVICE_ERROR));
                }
                return null;

            case 0x03:

                if (legacyProtocol) {
                    // The legacy flag sits at byte 7; the length test guards the index, and any
                    // other value sends nothing.
                    if (bytes.length > 7 && bytes[7] == 1) {
                        SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING));
                    }
                } else {
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING));
                }
                break;
            case 0x08:
                if (legacyProtocol) {
                    // The result flag for this command is byte 8 on the legacy protocol and byte 7
                    // otherwise; each is guarded by its own length test.
                    if (bytes.length > 8 && bytes[8] == 1) {
                        SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                        return null;
                    } else if (bytes.length > 8 && bytes[8] == 0) {
                        SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                        return null;
                    }
                } else {
                    if (bytes.length > 7 && bytes[7] == 1) {
                        SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                        return null;
                    } else if (bytes.length > 7 && bytes[7] == 0) {
                        SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                        return null;
                    }
                }
                // Flag values other than 0 or 1, or a frame too short to hold the flag, send no
                // state.
                break;

            case 0x0B:

                SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                break;

            default:
                break;
        }
        // Every path that falls out of the switch yields null, meaning the frame carried a state
        // rather than a reading.
        return null;

    }

    /**
     * bt is the 21-byte record and bytes is the whole source frame, stored as hex. isHistory
     * chooses source 2 (history) or 3 (live).
     */
    public final DeviceDetectionData buildRecordResult(int serialnum, byte[] bt, byte[] bytes, boolean isHistory) {
        DeviceDetectionData deviceDetectionData = new DeviceDetectionData();
        SnDataEaka snDataEaka = new SnDataEaka();
        if (isHistory) {
            snDataEaka.setDataSources(new DataSources(2));
        } else {
            snDataEaka.setDataSources(new DataSources(3));
        }
        snDataEaka.setSerialNumber(serialnum);
        deviceDetectionData.setData(HexUtils.toHexString(bytes));
        snDataEaka.setMac(snDevice.getMac());
        deviceDetectionData.setSnDataEaka(snDataEaka);
        String time = parseTimestamp(bt);
        snDataEaka.setTestTime(time);
        parseResultRecord(bt, snDataEaka);
        deviceDetectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        return deviceDetectionData;
    }

    /**
     * Bytes 0-5 give a base date, with the year offset by 2000, and bytes 6-9 a big-endian count
     * of seconds added in milliseconds. For example, an offset of 00 00 00 3C adds 60 000 ms to
     * the base time.
     */
    public final String parseTimestamp(byte[] bt) {
        int year = (bt[0] & 0xff) + 2000;
        int mouth = bt[1] & 0xff;
        int day = bt[2] & 0xff;
        int hour = bt[3] & 0xff;
        int min = bt[4] & 0xff;
        int sec = bt[5] & 0xff;
        String beginTime = TimerHelper.getStartDate(year, mouth, day, hour, min, sec);
        byte[] bsc = new byte[4];
        System.arraycopy(bt, 6, bsc, 0, bsc.length);
        int second = (int) Long.parseLong(HexUtils.toHexString(bsc), 16);
        long sdc = (long) second * 1000;
        long timer = TimerHelper.stampToLong(beginTime) + sdc;
        String calibration = TimerHelper.longToStamp(timer);
        return calibration;
    }

    public final void parseResultRecord(byte[] data, SnDataEaka snDataEaka) {


        byte key = data[10];


        // High nibble of byte 19: 1 sets Lo, 2 sets HI, anything else clears both.
        int legend = (data[19] & 0xf0) >> 4;
        int second = data[13] & 0xff;
        int second1 = data[14] & 0xff;
        int fnd_position = (data[15] & 0xf0) >> 4;
        // The value comes from bytes 13 and 14, with the decimal position in the high nibble of
        // byte 15, formatted by SN_ReceiveLib and parsed to a float.
        float result = StringUtils2.toValue(SN_ReceiveLib.formatValue(second, second1, fnd_position));


        if (legend == 0x01) {
            snDataEaka.setHI(false);
            snDataEaka.setLo(true);
        } else if (legend == 0x02) {
            snDataEaka.setHI(true);
            snDataEaka.setLo(false);
        } else {
            snDataEaka.setHI(false);
            snDataEaka.setLo(false);
        }

        // Byte 12 picks the field that takes the value: 0 glucose, 1 ua, 2 ket. Other values leave
        // every field unset.
        byte byt = data[12];


        // Byte 16 is read signed and picks the unit; values outside 0-6 leave the unit unset.
        int anInt = data[16];
        if (byt == 0x00) {
            snDataEaka.setGlucose(result);
        } else if (byt == 0x01) {
            snDataEaka.setUaResult(result);
        } else if (byt == 0x02) {
            snDataEaka.setKetResult(result);
        }

        // Only the low nibble of byte 17 is used; values above 2 take the last branch.
        int nut_status = data[17] & 0x0F;
        if (nut_status == 0) {
            snDataEaka.setNutritionalStatus("");
        } else if (nut_status == 1) {
            snDataEaka.setNutritionalStatus("");
        } else if (nut_status == 2) {
            snDataEaka.setNutritionalStatus("");
        } else {
            snDataEaka.setNutritionalStatus("");
        }
        switch (anInt) {
            case 0x00:
                if (byt == 0x00) {

                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (byt == 0x01) {

                    snDataEaka.setUaResultUnit(new Unit(""));

                } else if (byt == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                }


                break;
            case 0x01:
                if (byt == 0x00) {

                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (byt == 0x01) {

                    snDataEaka.setUaResultUnit(new Unit(""));

                } else if (byt == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                }
                break;
            case 0x02:
                if (byt == 0x00) {
                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (byt == 0x01) {

                    snDataEaka.setUaResultUnit(new Unit(""));

                } else if (byt == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                }
                break;
            case 0x03:
                if (byt == 0x00) {
                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (byt == 0x01) {

                    snDataEaka.setUaResultUnit(new Unit(""));

                } else if (byt == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                }
                break;
            case 0x04:
                if (byt == 0x00) {

                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (byt == 0x01) {

                    snDataEaka.setUaResultUnit(new Unit(""));

                } else if (byt == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                }
                break;
            case 0x05:
                if (byt == 0x00) {

                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (byt == 0x01) {

                    snDataEaka.setUaResultUnit(new Unit(""));

                } else if (byt == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                }
                break;
            case 0x06:
                if (byt == 0x00) {

                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (byt == 0x01) {

                    snDataEaka.setUaResultUnit(new Unit(""));

                } else if (byt == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                }
                break;
        }
    }

    /**
     * Reads 11 bytes from index 10: date in 0-5, value in 6-7, decimal position and sample type as
     * the high and low nibbles of byte 8, and a validity byte at 9. Validity values other than 0
     * or 1 skip the range check.
     */
    public final SnDataEaka parseMeasurement(byte[] bytes, SnDataEaka snDataEaka) {
        byte[] newbyte = new byte[11];
        System.arraycopy(bytes, 10, newbyte, 0, newbyte.length);
        int year = (newbyte[0] & 0xff) + 2000;

        int mouth = newbyte[1] & 0xff;
        int day = newbyte[2] & 0xff;
        int hour = newbyte[3] & 0xff;
        int min = newbyte[4] & 0xff;
        int sec = newbyte[5] & 0xff;
        int fnd_position = (newbyte[8] & 0xF0) >> 4;
        int second = newbyte[6] & 0xff;
        int second1 = newbyte[7] & 0xff;
        // Characters 4-7 of the binary text of byte 8, parsed in base 2, give its low nibble when
        // the text is eight digits; for example 0x2A gives "1010", which is 10.
        String binaryString = HexUtils.toBinaryString(newbyte[8]).substring(4, 8);
        int type = Integer.parseInt(binaryString, 2);
        if (type == 0x00) {
            snDataEaka.setSampleType(new SampleType(""));
        } else {
            SampleType sampleType = new SampleType("");
            snDataEaka.setSampleType(sampleType);
        }
        float result = StringUtils2.toValue(SN_ReceiveLib.formatValue(second, second1, fnd_position));
        int isValid = newbyte[9] & 0xff;
        if (isValid == 1) {
            checkGlucoseRange(snDataEaka, "", result);
        } else if (isValid == 0) {
            checkGlucoseRange(snDataEaka, "", result);
        }
        // The test time is the device's own clock fields, not the receipt time, which goes into
        // createTime.
        snDataEaka.setTestTime(TimerHelper.getStartDate(year, mouth, day, hour, min, sec));
        snDataEaka.setGlucose(result);
        snDataEaka.setSn(device.getSn());
        return snDataEaka;
    }

    /**
     * Reads 15 bytes from index 4: date in 0-5, value from bytes 9 and 10, nibbles of byte 14, and
     * validity at byte 12.
     */
    public final SnDataEaka parseHistoryRecord(byte[] bytes, SnDataEaka snDataEaka) {
        byte[] newbyte = new byte[15];
        System.arraycopy(bytes, 4, newbyte, 0, newbyte.length);
        int year = (newbyte[0] & 0xff) + 2000;
        int mouth = newbyte[1] & 0xff;
        int day = newbyte[2] & 0xff;
        int hour = newbyte[3] & 0xff;
        int min = newbyte[4] & 0xff;
        int sec = newbyte[5] & 0xff;
        int fnd_position = (newbyte[14] & 0xF0) >> 4;
        String binaryString = HexUtils.toBinaryString(newbyte[14]).substring(4, 8);
        int type = Integer.parseInt(binaryString, 2);
        float second1 = newbyte[9] & 0xff;
        int second = newbyte[10] & 0xff;
        // Byte 9 is held as a float and cast back to int; its 0-255 value is unchanged.
        float result = StringUtils2.toValue(SN_ReceiveLib.formatValue((int) second1, second, fnd_position));
        int isValid = newbyte[12] & 0xff;
        if (type == 0x00) {
            snDataEaka.setSampleType(new SampleType(""));
        } else {
            SampleType sampleType = new SampleType("");
            snDataEaka.setSampleType(sampleType);
        }

        // A validity of 1 replaces the sample type chosen above with a fixed one.
        if (isValid == 1) {
            checkGlucoseRange(snDataEaka, "", result);
            SampleType sampleType1 = new SampleType("");
            snDataEaka.setSampleType(sampleType1);
        } else if (isValid == 0) {
            checkGlucoseRange(snDataEaka, "", result);
        }
        snDataEaka.setTestTime(TimerHelper.getStartDate(year, mouth, day, hour, min, sec));
        snDataEaka.setGlucose(result);
        snDataEaka.setSn(device.getSn());
        return snDataEaka;
    }

    /**
     * Only sets flags to true and never clears them, so flags set earlier on the same object stay
     * set. Bounds are strict: with the first bounds 0.8 sets Lo, while 1.1 itself sets nothing.
     * The first unit literal that matches picks the bounds; if neither matches, nothing changes.
     */
    public final void checkGlucoseRange(SnDataEaka snDataEaka, String unit, float glucose) {
        if (unit.equals("")) {
            if (glucose < 1.1) {
                snDataEaka.setLo(true);
            } else if (glucose > 33.3) {
                snDataEaka.setHI(true);
            }
            snDataEaka.setGlucoseUnit(new Unit(""));
        } else if (unit.equals("")) {
            if (glucose < 20) {
                snDataEaka.setLo(true);
            } else if (glucose > 600) {
                snDataEaka.setHI(true);
            }
            snDataEaka.setGlucoseUnit(new Unit(""));
        }
    }

    @Override
    public void onWarning(String mac) {
        // The MAC is compared with fixed literals; if none matches, no command is sent.
        if (legacyProtocol) {
            snDevice.setMachineCode("");
        }
        if ("".equals(mac)) {
            sendCommand(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if ("".equals(mac)) {
            sendCommand(buildPacket(snDevice.getMachineCode(), "", ""));
        }
    }

    @Override
    public void onPause() {

        if (legacyProtocol) {
            snDevice.setMachineCode("");
        }
        // The packet prefix comes from the inherited device's machine code.
        String cmd = buildPacket(device.getMachineCode(), "", "");
        sendCommand(cmd);

    }

    @Override
    public void onElapsed(long time) {
        if (legacyProtocol) {
            snDevice.setMachineCode("");
        }
        // The timestamp is encoded by TimerHelper and becomes the packet payload.
        String timeData = TimerHelper.getTimeCmd(time);
        String cmd = buildPacket(device.getMachineCode(), "", timeData);
        sendCommand(cmd);
    }

    @Override
    public void onMessage(String mac) {
        if (legacyProtocol) {
            snDevice.setMachineCode("");
        }
        if ("".equals(mac)) {
            sendCommand(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if ("".equals(mac)) {
            sendCommand(buildPacket(snDevice.getMachineCode(), "", ""));
        }
    }

    @Override
    public void onIndicateDone() {
        if (legacyProtocol) {
            // The legacy path also stamps device type 52 before the command is built from the
            // reset machine code.
            snDevice.setType(52);
            snDevice.setMachineCode("");
        }
        sendCommand(buildPacket(snDevice.getMachineCode(), "", ""));
    }

}
