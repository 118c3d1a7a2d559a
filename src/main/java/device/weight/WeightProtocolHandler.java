/*
 * Talks to a scale over BLE and turns its notifications into SnDataWeight readings. parseData
 * first matches short status replies by their hex text and broadcasts state changes through
 * SnDeviceReceiver. It then decodes frames that start with 0xCA, 0xCE or 0xCF: 11-byte frames are
 * stamped with the current time, and 18-byte frames carry their own date and time. weightValue,
 * resistance and lockDataEnabled carry state from one frame to the next. onIndicateDone passes the
 * current time to onElapsed, which writes it through sendPayload, and sendPayload turns hex text
 * into bytes for writeData.
 */
package device.weight;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.ble.sdk.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataWeight;
import com.dortano.multicriteriasdk.blebooth.EasyBleException;
import com.dortano.multicriteriasdk.entity.DataSources;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import static com.dortano.multicriteriasdk.entity.DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS;
import static com.dortano.multicriteriasdk.entity.DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA;
import static com.dortano.multicriteriasdk.entity.DeviceDetectionState.DetectionStateEnum.STATE_SHUTDOWN;
import static com.dortano.multicriteriasdk.entity.DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS;
import static com.dortano.multicriteriasdk.entity.DeviceDetectionState.DetectionStateEnum.TESTING_HEART_RATE;

public class WeightProtocolHandler extends BaseBleConnection {
    /**
     * Last nonzero weight from a locked 11-byte frame. A later locked frame that reports 0 reuses
     * it; while it is still 0, such a frame is dropped.
     */
    public double weightValue;
    /**
     * Last nonzero resistance from an 11-byte frame, reused when a frame reports 0. 18-byte frames
     * use a local variable of the same name and leave this field unchanged.
     */
    public int resistance;
    /**
     * Controls whether F200 is reported as STATE_NO_HISTORY_DATA. An 18-byte frame clears it and
     * onMessage sets it again.
     */
    public boolean lockDataEnabled = true;

    public WeightProtocolHandler(BleDeviceManager connection, SNDevice device) {
        super(connection);
    }

    @Override
    public void onPause() {
        // The write's EasyBleException is printed and not rethrown, so a failed write does not
        // abort onPause.
        try {
            sendPayload("");
        } catch (EasyBleException e) {
            e.printStackTrace();
        }
    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{
                UUID.fromString("")
        };
    }

    @Override
    public void onIndicateDone() {
        // Passes the phone's wall-clock time in milliseconds to onElapsed, which formats it and
        // writes it to the device.
        long currentTimeDate = System.currentTimeMillis();
        onElapsed(currentTimeDate);
    }

    @Override
    public DeviceDetectionData parseData(UUID characteristic, byte[] data) {
        DeviceDetectionData receiveData = null;
        // The case labels are uppercase hex, so these replies match only if bytesToHex produces
        // uppercase digits; the two bytes 0xF1,0x00 must give "F100".
        String hexDataCmd = HexUtils.bytesToHex(data);
        switch (hexDataCmd) {
            case "F100":
                // STATE_TIME_SET_SUCCESS is broadcast even when this write throws, because the
                // exception is caught first.
                try {
                    sendPayload("");
                } catch (EasyBleException e) {
                    e.printStackTrace();
                }
                SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(STATE_TIME_SET_SUCCESS));
                break;
            case "F200":
                // Reported only while lockDataEnabled is true; once an 18-byte frame has arrived,
                // F200 is ignored until onMessage runs.
                if (lockDataEnabled) {
                    SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(STATE_NO_HISTORY_DATA));
                }
                break;
            case "F201":
                SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(STATE_CLEAN_HISTORY_DATA_SUCCESS));
                break;
            case "F300":
                SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(STATE_SHUTDOWN));
                break;
            default:
                //data为实时数据,或历史数据
                byte b = data[0];
                // Frames with any other first byte, or with a length other than 11 or 18, fall
                // through and return null.
                if (b == (byte) 0xCA || b == (byte) 0xCE || b == (byte) 0xCF) {
                    int i = data.length;
                    if (i == 11) {
                        //data为实时数据,蓝牙返回数据byte[] data = new byte[]（0xCA，心率，……）

                        if (data[9] == 0) {
                            DeviceDetectionData deviceData = new DeviceDetectionData();
                            SnDataWeight snDataWeight = new SnDataWeight();
                            snDataWeight.setDataSources(new DataSources(2));
                            snDataWeight.setLockData(true);
                            snDataWeight.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                            deviceData.setSnDataWeight(snDataWeight);
                            deviceData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                            deviceData.setData(hexDataCmd);
                            // Hex characters 2–3 are byte 1 (the heart rate) and 4–5 are byte 2
                            // (the status), so byte 1 = 0x48 gives heart rate 72.
                            String heartRateStr = hexDataCmd.substring(2, 4);
                            int satusint = Integer.parseInt(hexDataCmd.substring(4, 6), 16);
                            String satusStr = Integer.toBinaryString(satusint);

                            if (satusStr.startsWith("")) {
                                SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(TESTING_HEART_RATE));
                            } else if (satusStr.startsWith("")) {
                                int heartRaterValue = Integer.parseInt(heartRateStr, 16);
                                snDataWeight.setHeartRate(heartRaterValue);
                            }
                            // Weight is little-endian in bytes 3 and 4. Bytes 0x10,0x27 give
                            // "2710" = 10000, which getWeightUnit scales by 0.01 to 100.00.
                            String weigthStr = hexDataCmd.substring(8, 10) + hexDataCmd.substring(6, 8);
                            int weight = Integer.parseInt(weigthStr, 16);
                            // A zero weight falls back to the previous nonzero weightValue; only
                            // if none has been seen yet is the frame dropped with null.
                            if (weight != 0) {
                                weightValue = weight;
                            } else if (weightValue == 0) {
                                return receiveData;
                            }
                            // Byte 8 is the unit code that getWeightUnit switches on.
                            getWeightUnit(snDataWeight, weightValue, data[8]);
                            // Resistance is a 24-bit little-endian value in bytes 5 to 7. Bytes
                            // 0x20,0x4E,0x00 give "004E20" = 20000.
                            String resistanceStr = hexDataCmd.substring(14, 16) + hexDataCmd.substring(12, 14) + hexDataCmd.substring(10, 12);
                            int resistance1 = Integer.parseInt(resistanceStr, 16);
                            if (resistance1 != 0) {
                                resistance = resistance1;
                            }
                            snDataWeight.setResistance(resistance);
                            receiveData = deviceData;
                        } else {
                            // Unlocked readings are dropped unless the device has process data
                            // turned on.
                            if (!device.isOpenProcessData()) {
                                return receiveData;
                            }

                            DeviceDetectionData deviceData = new DeviceDetectionData();
                            SnDataWeight snDataWeight = new SnDataWeight();
                            snDataWeight.setDataSources(new DataSources(2));
                            snDataWeight.setLockData(false);
                            snDataWeight.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                            deviceData.setSnDataWeight(snDataWeight);
                            deviceData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                            deviceData.setData(hexDataCmd);
                            String heartRateStr = hexDataCmd.substring(2, 4);
                            int satusint = Integer.parseInt(hexDataCmd.substring(4, 6), 16);
                            String satusStr = Integer.toBinaryString(satusint);

                            if (satusStr.startsWith("")) {
                                SnDeviceReceiver.sendDetectionState(factory.getContext(), device, new DeviceDetectionState(TESTING_HEART_RATE));
                            } else if (satusStr.startsWith("")) {
                                int heartRaterValue = Integer.parseInt(heartRateStr, 16);
                                snDataWeight.setHeartRate(heartRaterValue);
                            }
                            String weigthStr = hexDataCmd.substring(8, 10) + hexDataCmd.substring(6, 8);
                            double weight = Integer.parseInt(weigthStr, 16);
                            // Unlike the locked branch, a zero weight here is dropped instead of
                            // replaced, and weightValue is never updated from unlocked frames.
                            if (weight == 0) {
                                return receiveData;
                            }
                            getWeightUnit(snDataWeight, weight, data[8]);
                            String resistanceStr = hexDataCmd.substring(14, 16) + hexDataCmd.substring(12, 14) + hexDataCmd.substring(10, 12);
                            int resistance1 = Integer.parseInt(resistanceStr, 16);
                            if (resistance1 != 0) {
                                resistance = resistance1;
                            }
                            snDataWeight.setResistance(resistance);
                            receiveData = deviceData;
                        }
                    } else if (i == 18) {
                        // From now on F200 no longer reports STATE_NO_HISTORY_DATA, until
                        // onMessage sets the flag again.
                        lockDataEnabled = false;
                        DeviceDetectionData deviceData = new DeviceDetectionData();
                        SnDataWeight snDataWeight = new SnDataWeight();
                        // These frames are tagged with DataSources(3), live ones with 2, and the
                        // lock flag still comes from byte 9.
                        snDataWeight.setDataSources(new DataSources(3));
                        deviceData.setSnDataWeight(snDataWeight);
                        deviceData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                        deviceData.setData(hexDataCmd);
                        String heartRateStr = hexDataCmd.substring(2, 4);
                        hexDataCmd.substring(4, 6);
                        snDataWeight.setLockData(data[9] == 0);
                        int heartRaterValue = Integer.parseInt(heartRateStr, 16);
                        snDataWeight.setHeartRate(heartRaterValue);
                        String weigthStr = hexDataCmd.substring(8, 10) + hexDataCmd.substring(6, 8);
                        int weight = Integer.parseInt(weigthStr, 16);
                        getWeightUnit(snDataWeight, weight, data[8]);
                        String resistanceStr = hexDataCmd.substring(14, 16) + hexDataCmd.substring(12, 14) + hexDataCmd.substring(10, 12);
                        int resistance = Integer.parseInt(resistanceStr, 16);
                        snDataWeight.setResistance(resistance);
                        // Unlike weight and resistance, the year is big-endian in bytes 11 and 12.
                        // Month, day, hour, minute and second follow in bytes 13 to 17.
                        int year = Integer.parseInt(hexDataCmd.substring(22, 26), 16);
                        int month = data[13] & 0xff;
                        int day = data[14] & 0xff;
                        int hour = data[15] & 0xff;
                        int min = data[16] & 0xff;
                        int sec = data[17] & 0xff;

                        // The test time comes from the date and time in the frame, not from the
                        // phone's clock.
                        snDataWeight.setTestTime(TimerHelper.getStartDate(year, month, day, hour, min, sec));
                        receiveData = deviceData;
                    }
                }
        }
        return receiveData;
    }

    @Override
    public UUID[] getCharacteristicUuids() {
        return new UUID[]{
                UUID.fromString("")
        };
    }

    public final void getWeightUnit(SnDataWeight snDataWeight, double weight, byte wgihtUnit) {
        // The raw weight is in hundredths, so 10000 becomes 100.0 here. From that, case 0 gives
        // "100.00", case 1 gives "220.46", case 2 gives "15.75" and case 3 gives "200.00".
        double weightUser = weight * 0.01;
        String wgihtValue = String.format("", weight);
        // An unlisted unit code skips every case and keeps the initial String.format result.
        switch (wgihtUnit) {
            case 0:
                //公斤
                wgihtValue = new BigDecimal(weightUser).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                break;
            case 2:
                BigDecimal bigDecimal = new BigDecimal(weightUser * 0.157473);
                BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                wgihtValue = setScale.toString();
                break;
            case 3:
                //市斤
                BigDecimal unit3 = new BigDecimal(weightUser * (1 / 0.5));
                unit3 = unit3.setScale(2, BigDecimal.ROUND_HALF_UP);
                wgihtValue = unit3.toString();
                break;
            case 5:
                BigDecimal wgihtByST = new BigDecimal(weight / 28.34952).setScale(1, BigDecimal.ROUND_HALF_UP);
                BigDecimal st2tib = wgihtByST.multiply(new BigDecimal(0.0625));
                String[] stdwgihts = String.valueOf(st2tib).split("");
                double genshigRongdouble = Double.parseDouble("" + stdwgihts[1]) * 16;
                wgihtValue = stdwgihts[0] + "" + genshigRongdouble;
                break;
            case 6:
                //盎司
                BigDecimal des = new BigDecimal(weight * 0.03527).setScale(1, BigDecimal.ROUND_HALF_UP);
                wgihtValue = des.toString();
                break;
            case 1:
                //磅
                BigDecimal gregorian = new BigDecimal(weightUser * 2.20462262185).setScale(2, BigDecimal.ROUND_HALF_UP);
                wgihtValue = gregorian.toString();
                break;
            case 4:
                //克
                wgihtValue = String.format("", weightUser * 1000);
                break;
            case 7:
                //千克
                wgihtValue = String.format("", Double.valueOf(weight));
                break;
            case 8:
                //斤
                BigDecimal unit8 = new BigDecimal(weight / 1.03).setScale(0, BigDecimal.ROUND_HALF_UP);
                wgihtValue = unit8.toString();
                break;
            case 9:
                BigDecimal unit9 = new BigDecimal(weight * 10000 * 0.035273962 / 10000).setScale(1, BigDecimal.ROUND_HALF_UP);
                wgihtValue = unit9.toString();
                break;
            case 10:
                BigDecimal unit10 = new BigDecimal(weight * 22446 / 0x10000 / 10).setScale(1, BigDecimal.ROUND_HALF_UP);
                wgihtValue = unit10.toString();
                break;
        }
        snDataWeight.setWeight(wgihtValue);
    }

    @Override
    public void sendPayload(Object msg) throws EasyBleException {
        writeData(UUID.fromString(""), HexUtils.hexToBytes(msg.toString()));
    }

    @Override
    public void onElapsed(long elapsed) {
        try {
            StringBuilder timesb = new StringBuilder();
            timesb.append("");
            // Splits the millisecond time into calendar fields in the phone's default time zone.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(elapsed));
            timesb.append(String.format("", (calendar.get(Calendar.YEAR))));
            timesb.append(String.format("", calendar.get(Calendar.MONTH) + 1));//月份是从0开始的。故要设置的月份要+1
            timesb.append(String.format("", calendar.get(Calendar.DAY_OF_MONTH)));
            timesb.append(String.format("", calendar.get(Calendar.HOUR_OF_DAY)));
            timesb.append(String.format("", calendar.get(Calendar.MINUTE)));
            timesb.append(String.format("", calendar.get(Calendar.SECOND)));
            // The text is uppercased before sendPayload decodes it as hex, and any exception, not
            // only EasyBleException, is printed and swallowed.
            sendPayload(timesb.toString().toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(String msg) {
        // Turns the F200 no-history notice back on before writing; a failed write is only printed.
        lockDataEnabled = true;
        try {
            sendPayload("");
        } catch (EasyBleException e) {
            e.printStackTrace();
        }
    }

    @Override
    public UUID[] getDescriptorUuids() {
        // Returns an empty array rather than null.
        return new UUID[0];
    }
}
