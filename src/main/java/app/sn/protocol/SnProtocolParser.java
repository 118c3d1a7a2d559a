/*
 * Turns notification bytes from a BLE device into detection results or state reports, and writes
 * command packets back to it. Incoming bytes go one at a time through parseNotification into the
 * receiver built in the constructor. parseData switches on byte 3 of a packet. State changes and
 * the replies to serial-number, time-set and delete commands are reported through
 * SnDeviceReceiver.a. Measurement packets are built by buildDetectionData, which relies on
 * parseTestTime and fillResult. The outgoing callbacks (onError, onWarning, onPause, onStatusCode,
 * onElapsed, onIndicateDone) all send their packets through onResult, and both fields are set once
 * in the constructor.
 */
package app.sn.protocol;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.util.HexUtils;
import app.util.StringUtils2;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.MultipleNumberData;
import com.dortano.multicriteriasdk.bean.SnDataEaka;
import com.dortano.multicriteriasdk.entity.DataSources;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.SampleType;
import com.dortano.multicriteriasdk.entity.Unit;
import com.dortano.multicriteriasdk.msg.SN_ReceiveLib;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * SN协议解析类
 */

public class SnProtocolParser extends BaseBleConnection {
    /**
     * Created in the constructor with a reference to this parser; parseNotification hands it every
     * incoming byte in arrival order.
     */
    public final SN_ReceiveLib receiver;
    /**
     * Supplies the machine code for most outgoing packets and the MAC copied into each built
     * result.
     */
    public final SNDevice snDevice;

    /**
     * snDevice is assigned before the receiver is given this, so the field is already set when the
     * receiver gets the reference.
     */
    public SnProtocolParser(BleDeviceManager factory, SNDevice device) {
        super(factory);
        this.snDevice = device;
        this.receiver = new SN_ReceiveLib(this);
    }

    /**
     * 获取Service UUID列表
     */
    @Override
    public UUID[] getServiceUuids() {
        // One service entry; this list and the notify list are what the base connection is told to
        // use for this device.
        UUID[] uuids = {
                UUID.fromString(""),

        };
        return uuids;
    }

    @Override
    public UUID[] getNotifyUuids() {
        // One notify characteristic; its data arrives in parseNotification.
        UUID[] uuids = {
                UUID.fromString("")
        };
        return uuids;
    }

    @Override
    public UUID[] getIndicateUuids() {
        // Empty, so this device has no indicate characteristics.
        UUID[] uuids = {
        };
        return uuids;
    }

    /**
     * 当前数据是否被阻止写入
     *
     * @return boolean
     */
    @Override
    public boolean isDataBlocked() {

        // Always false, so this class never blocks a write.
        return false;
    }

    /**
     * 写入命令数据
     */
    @Override
    public void onResult(Object result) {
        // Every command path in this class ends here: the result's toString is passed through
        // HexUtils.a and written to the characteristic.
        writeData(UUID.fromString(""), HexUtils.a(result.toString()));
    }

    @Override
    public void onError(String error) {
        // Each matching error string sends one packet built with the device machine code; a string
        // matching no branch sends nothing.
        if (error.equals("")) {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (error.equals("")) {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (error.equals("")) {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (error.equals("")) {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (error.equals("")) {
            onResult(buildPacket(device.getMachineCode(), "", ""));
        } else if (error.equals("")) {
            onResult(buildPacket(device.getMachineCode(), "", ""));
        }
    }

    /**
     * 逐字节解包通知数据
     *
     * @param characteristic 读取完成的特征值
     * @param PackageData    待解包数据
     * @return DeviceDetectionData
     */
    @Override
    public DeviceDetectionData parseNotification(UUID characteristic, byte[] PackageData) {
        // Stays null unless some byte completes a result in the receiver.
        DeviceDetectionData reviceData = null;
        // Bytes must be fed in order, one per call. If several results complete within one buffer,
        // only the last non-null one is kept and the earlier ones are dropped.
        for (int i = 0; i < PackageData.length; i++) {
            DeviceDetectionData data = receiver.a(PackageData[i]);
            if (data != null) {
                reviceData = data;
            }
        }
        // Null when no byte in this buffer completed a result.
        return reviceData;
    }

    /**
     * 解析ｂｌｅ的数据
     */
    @Override
    public DeviceDetectionData parseData(byte[] packageData, byte[] Bytes) {
        // Byte 3 is the command code. A packet shorter than 4 bytes throws here. Bytes is kept
        // only as the raw copy stored in a built result.
        switch (packageData[3]) {

            //设备自检错误
            case 2: {
                // The state is reported without reading any further bytes of the packet.
                SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_DEVICE_ERROR));
                break;
            }
            //设备检测开始
            case 3: {
                // Only a value of 1 in byte 7 is reported; any other value is ignored.
                if (packageData[7] == 0x01) {
                    SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING));
                }
                break;
            }
            //检测开始时间
            case 4: {
                // Measurement layout: the number is in bytes 4–5 and 21 data bytes start at offset
                // 6, covering indices 6 to 26. A packet of fewer than 27 bytes makes arraycopy
                // throw.
                byte[] temp = new byte[21];
                byte[] no = new byte[2];
                System.arraycopy(packageData, 6, temp, 0, 21);
                System.arraycopy(packageData, 4, no, 0, 2);
                // The two number bytes go through HexUtils.c and the text is parsed as base 16.
                int number = Integer.parseInt(HexUtils.c(no), 16);
                return buildDetectionData(number, temp, Bytes, true);
            }
            //单条历史数据
            case 5: {
                //不带顺序编号的数据
                if (packageData[4] != 0x01) {
                    // Same 21-byte body as case 4, shifted one byte to offset 7 (indices 7 to 27).
                    // Any failure, including a short packet or a parse error, is reported as no
                    // history data instead of propagating.
                    try {
                        byte[] tempData = new byte[21];
                        byte[] no = new byte[2];
                        System.arraycopy(packageData, 7, tempData, 0, 21);
                        System.arraycopy(packageData, 5, no, 0, 2);
                        int temp = Integer.parseInt(HexUtils.c(no), 16);
                        return buildDetectionData(temp, tempData, Bytes, false);
                    } catch (Exception e) {
                        SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                    }
                    //带顺序编号的数据
                } else {
                    // Bytes 8 to 11 all zero mean there are no records, so no range is reported.
                    if ((packageData[8] & 0xFF) == 0x00 && (packageData[9] & 0xFF) == 0x00 && (packageData[10] & 0xFF) == 0x00 && (packageData[11] & 0xFF) == 0x00) {
                        SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                    } else {
                        // The whole packet goes through HexUtils.c, and character offsets are used
                        // below.
                        String characteristic = HexUtils.c(packageData);
                        // Byte 2 below 2 selects a single range; 2 or more selects the list of
                        // 7-byte records below.
                        if (((packageData[2] & 0xFF)) < 2) {
                            // The length check keeps substring(20, 24) from throwing on a short
                            // string.
                            if (characteristic.length() >= 24) {
                                int beginNumber = Integer.parseInt(characteristic.substring(16, 20), 16);
                                int endNumber = Integer.parseInt(characteristic.substring(20, 24), 16);
                                SnDeviceReceiver.a(factory.getContext(), device, beginNumber + "", endNumber + "");
                            }
                        } else {
                            // Byte 5 is the record count. Records start at offset 6, each 7 bytes
                            // long.
                            int number = packageData[5] & 0xFF;
                            int start = 6;
                            List<MultipleNumberData> multipleNumberDataList = new ArrayList<>();
                            // The loop stops at the count or when a record would run past the end.
                            // With a 20-byte packet and a count of 3, records at 6 and 13 are
                            // read, but the one at 20 would need indices up to 26, so only two are
                            // added.
                            for (int j = 0; j < number && start + 7 <= packageData.length; j++) {
                                byte[] numberBytes = new byte[7];
                                System.arraycopy(packageData, start, numberBytes, 0, 7);
                                String numberStr = HexUtils.c(numberBytes);
                                // Start and end come from character ranges 6–10 and 10–14 of the
                                // record string, parsed as base 16.
                                int startNumber = Integer.parseInt(numberStr.substring(6, 10), 16);
                                int endNumber = Integer.parseInt(numberStr.substring(10, 14), 16);
                                MultipleNumberData multipleNumberData = new MultipleNumberData();
                                multipleNumberData.setEndOrderNumber(endNumber);
                                multipleNumberData.setStartOrderNumber(startNumber);

                                // Record byte 1 is the test type. Values other than 0, 1, 2 and
                                // 0x0b leave the type unset, but a sample type is still assigned.
                                if (numberBytes[1] == 0x00) {
                                    multipleNumberData.setType("");
                                } else if (numberBytes[1] == 0x01) {
                                    multipleNumberData.setType("");
                                } else if (numberBytes[1] == 0x02) {
                                    multipleNumberData.setType("");
                                } else if (numberBytes[1] == 0x0b) {
                                    multipleNumberData.setType("");
                                }

                                // The low nibble of record byte 2 picks between the two sample
                                // types for that test type.
                                multipleNumberData.setSampleType(toSampleType(numberBytes[1], numberBytes[2] & 0xF));
                                start = start + 7;
                                multipleNumberDataList.add(multipleNumberData);
                            }
                            // The list is reported even when the loop added nothing.
                            SnDeviceReceiver.a(factory.getContext(), device, multipleNumberDataList);
                        }
                    }
                }
                break;
            }
            //设置当前时间
            case 0x06: {
                try {
                    // Byte 11 is read signed. 1 means success, 0 means failure, and any other
                    // value reports nothing.
                    int result = packageData[11];
                    if (result == 1) {
                        SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                    } else if (result == 0) {
                        SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_FAI));
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_FAI));
                }
                break;
            }
            //设备编号
            case 0x07: {
                try {
                    byte[] temp = new byte[12];
                    // Bytes 4 to 15 hold the serial text; trim drops padding before it is stored
                    // on the device.
                    System.arraycopy(packageData, 4, temp, 0, 12);
                    String sn = HexUtils.b(temp).trim();
                    device.setSn(sn);
                    // Reported only after setSn, so a listener reading the device sees the new
                    // serial.
                    SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));
                } catch (Exception e) {
                    // 序列号解析失败时忽略
                }
                break;
            }
            //删除历史结果
            case 0x08: {
                // Byte 8 is read signed; only 1 and 0 are reported.
                int result = packageData[8];
                if (result == 1) {
                    SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                } else if (result == 0) {
                    SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                }
                break;
            }
            //开始检测
            case 10: {
                SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST));
                break;
            }
            //设备关机
            case 11: {
                SnDeviceReceiver.a(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN));
                break;
            }
            // Unknown command codes are ignored.
            default: {
                break;
            }
        }
        // Only cases 4 and 5 with a successful parse return data. Every other path reports through
        // SnDeviceReceiver.a and returns null.
        return null;
    }

    /**
     * 组装检测数据
     */
    public final DeviceDetectionData buildDetectionData(int startNumber, byte[] testData, byte[] rawBytes, boolean isStartTime) {
        //组装数据
        DeviceDetectionData detectionData = new DeviceDetectionData();
        // testData is the 21-byte body. parseTestTime reads bytes 0–9 and fillResult reads bytes
        // 10–19.
        SnDataEaka snDataEaka = new SnDataEaka();
        // DataSources 2 marks a measurement from case 4 and 3 marks a history record from case 5.
        if (isStartTime)
            snDataEaka.setDataSources(new DataSources(2));
        else
            snDataEaka.setDataSources(new DataSources(3));
        snDataEaka.setSerialNumber(startNumber);
        // The stored data is the raw packet bytes passed through HexUtils.c, not the 21-byte body.
        detectionData.setData(HexUtils.c(rawBytes));
        snDataEaka.setMac(snDevice.getMac());
        detectionData.setSnDataEaka(snDataEaka);
        snDataEaka.setTestTime(parseTestTime(testData));
        fillResult(testData, snDataEaka);
        // The creation time comes from the phone clock, while the test time comes from the device
        // bytes.
        detectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        return detectionData;
    }

    /**
     * characteristic is the test type byte and type is a 4-bit sample selector: 0 picks the first
     * sample type and any non-zero value picks the second. Test types other than 0, 1, 2 and 0x0b
     * fall through to the default.
     */
    public final SampleType toSampleType(byte characteristic, int type) {
        if (characteristic == 0x00) {
            if (type == 0) {
                return new SampleType("");
            } else {
                return new SampleType("");
            }
        } else if (characteristic == 0x01) {
            if (type == 0) {
                return new SampleType("");
            } else {
                return new SampleType("");
            }
        } else if (characteristic == 0x02) {
            if (type == 0) {
                return new SampleType("");
            } else {
                return new SampleType("");
            }
        } else if (characteristic == 0x0b) {
            if (type == 0) {
                return new SampleType("");
            } else {
                return new SampleType("");
            }
        }
        return new SampleType("");
    }

    /**
     * 解析检测结果
     */
    public final void fillResult(byte[] packageData, SnDataEaka snDataEaka) {
        // Offsets index the 21-byte body: 12 is the test type, 13–15 the value, 16 the unit, 17
        // the nutrition state and 19 the alert flags.
        byte reserved = packageData[10];
        //危急值
        int crisis = packageData[19] & 0xF0;
        // For example, byte 19 = 0x25 masks to 0x20 and shifts to 2, which sets HI; 1 sets Lo, and
        // anything else clears both.
        crisis = crisis >> 4;
        //测试类型 00血糖 01尿酸 02酮体 0B血红蛋白
        int type = packageData[12];
        //结果单位
        int unit = packageData[16];
        //营养状态
        int nutrition = packageData[17] & 0xF;
        // Bytes 13 and 14 are unsigned and the high nibble of byte 15 is the third argument. The
        // low nibble of byte 15 is used separately as the sample selector.
        float _resultValue = StringUtils2.toResultValue(SN_ReceiveLib.a(packageData[13] & 0xFF, packageData[14] & 0xFF, (packageData[15] & 0x0F0) >> 4));
        if (crisis == 0x01) {
            snDataEaka.setHI(false);
            snDataEaka.setLo(true);
        } else if (crisis == 0x02) {
            snDataEaka.setHI(true);
            snDataEaka.setLo(false);
        } else {
            snDataEaka.setHI(false);
            snDataEaka.setLo(false);
        }
        snDataEaka.setSampleType(toSampleType(packageData[12], packageData[15] & 0x0F));

        // The value goes into the field for its test type. Any other type byte leaves every result
        // field unset, though HI/Lo and the sample type are still written.
        if (type == 0x00) {
            snDataEaka.setGlucose(_resultValue);
        } else if (type == 0x01) {
            snDataEaka.setUaResult(_resultValue);
        } else if (type == 0x02) {
            snDataEaka.setKetResult(_resultValue);
        } else if (type == 0x0b) {
            snDataEaka.setHgbResult(_resultValue);
        }

        String stateStr = "";
        // A nutrition nibble above 2 keeps the initial string.
        switch (nutrition) {
            case 0:
                stateStr = "";
                break;
            case 1:
                stateStr = "";
                break;
            case 2:
                stateStr = "";
                break;
        }
        snDataEaka.setNutritionalStatus(stateStr);

        // The unit byte together with the test type picks which unit setter runs. Units above 6 or
        // unknown types leave every unit unset.
        switch (unit) {
            case 0x00:
                if (type == 0x00) {
                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (type == 0x01) {
                    snDataEaka.setUaResultUnit(new Unit(""));
                } else if (type == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                } else if (type == 0x0b) {
                    snDataEaka.setHgbResultUnit(new Unit(""));
                }
                break;
            case 0x01:
                if (type == 0x00) {
                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (type == 0x01) {
                    snDataEaka.setUaResultUnit(new Unit(""));
                } else if (type == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                } else if (type == 0x0b) {
                    snDataEaka.setHgbResultUnit(new Unit(""));
                }
                break;
            case 0x02:
                if (type == 0x00) {
                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (type == 0x01) {
                    snDataEaka.setUaResultUnit(new Unit(""));
                } else if (type == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                } else if (type == 0x0b) {
                    snDataEaka.setHgbResultUnit(new Unit(""));
                }
                break;
            case 0x03:
                if (type == 0x00) {
                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (type == 0x01) {
                    snDataEaka.setUaResultUnit(new Unit(""));
                } else if (type == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                } else if (type == 0x0b) {
                    snDataEaka.setHgbResultUnit(new Unit(""));
                }
                break;
            case 0x04:
                if (type == 0x00) {
                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (type == 0x01) {
                    snDataEaka.setUaResultUnit(new Unit(""));
                } else if (type == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                } else if (type == 0x0b) {
                    snDataEaka.setHgbResultUnit(new Unit(""));
                }
                break;
            case 0x05:
                if (type == 0x00) {
                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (type == 0x01) {
                    snDataEaka.setUaResultUnit(new Unit(""));
                } else if (type == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                } else if (type == 0x0b) {
                    snDataEaka.setHgbResultUnit(new Unit(""));
                }
                break;
            case 0x06:
                if (type == 0x00) {
                    snDataEaka.setGlucoseUnit(new Unit(""));
                } else if (type == 0x01) {
                    snDataEaka.setUaResultUnit(new Unit(""));
                } else if (type == 0x02) {
                    snDataEaka.setKetResultUnit(new Unit(""));
                } else if (type == 0x0b) {
                    snDataEaka.setHgbResultUnit(new Unit(""));
                }
                break;
        }
    }

    public final String parseTestTime(byte[] packageData) {
        // The first six body bytes are read unsigned, and the first is added to 2000 to form the
        // year passed to getStartDate.
        String data1 = TimerHelper.getStartDate(2000 + (packageData[0] & 0xFF), packageData[1] & 0xFF, packageData[2] & 0xFF, packageData[3] & 0xFF, packageData[4] & 0xFF, packageData[5] & 0xFF);

        byte[] seconds = new byte[4];
        // Bytes 6 to 9 are an offset in seconds added to the start time.
        System.arraycopy(packageData, 6, seconds, 0, 4);
        // The four bytes are parsed through HexUtils.c as base 16, and the int cast keeps only the
        // low 32 bits of the long.
        int timeValues = (int) Long.parseLong(HexUtils.c(seconds), 16);
        // The seconds are scaled to milliseconds, so an offset of 90 adds 90000.
        long timeStamp = TimerHelper.stampToLong(data1) + timeValues * 1000L;
        return TimerHelper.longToStamp(timeStamp);
    }

    @Override
    public void onIndicateDone() {
        // Once indication setup is done, an empty result is written through the same path as every
        // other command.
        onResult("");
    }

    @Override
    public void onWarning(String warning) {
        // Same dispatch pattern as onError. Each matching warning string sends one packet, and an
        // unmatched string sends nothing.
        if (warning.equals("")) {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (warning.equals("")) {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (warning.equals("")) {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (warning.equals("")) {
            onResult(buildPacket(snDevice.getMachineCode(), "", ""));
        } else if (warning.equals("")) {
            onResult(buildPacket(device.getMachineCode(), "", ""));
        } else if (warning.equals("")) {
            onResult(buildPacket(device.getMachineCode(), "", ""));
        }
    }

    @Override
    public void onPause() {
        // Pausing always sends exactly one packet, with no condition.
        onResult(buildPacket(device.getMachineCode(), "", ""));
    }

    @Override
    public void onStatusCode(String cmd, int statusCode) {
        // The status code is formatted into the message payload. A cmd matching no branch sends
        // nothing.
        String errMsg = "";
        if (cmd == "") {
            errMsg = "" + String.format("", statusCode) + "";
            onResult(buildPacket(device.getMachineCode(), "", errMsg));
        } else if (cmd == "") {
            errMsg = "" + String.format("", statusCode) + "";
            onResult(buildPacket(device.getMachineCode(), "", errMsg));
        } else if (cmd == "") {
            errMsg = "" + String.format("", statusCode) + "";
            onResult(buildPacket(device.getMachineCode(), "", errMsg));
        } else if (cmd == "") {
            errMsg = "" + String.format("", statusCode) + "";
            onResult(buildPacket(device.getMachineCode(), "", errMsg));
        } else if (cmd.equals("")) {
            errMsg = "" + String.format("", statusCode) + "";
            onResult(buildPacket(device.getMachineCode(), "", errMsg));
        } else if (cmd.equals("")) {
            errMsg = "" + String.format("", statusCode) + "";
            onResult(buildPacket(device.getMachineCode(), "", errMsg));
        }
    }

    @Override
    public void onElapsed(long elapsed) {
        // The elapsed value is turned into the payload by TimerHelper.getTimeCmd before the packet
        // is built.
        String data = buildPacket(device.getMachineCode(), "", TimerHelper.getTimeCmd(elapsed));
        // Unlike the other callbacks, an exception thrown while writing is printed here and not
        // passed on to the caller.
        try {
            onResult(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
