/*
 * Drives a BLE glucose meter. It sends command packets built from the device's machine code and
 * turns its notification frames into readings and state events. Notification bytes go through
 * SN_ReceiveLib. Completed frames reach parseData, which rejects frames from a different machine
 * code and then dispatches on cmd[3]. Live results go straight back as data. History packets are
 * split into 8-byte records that parseRecord broadcasts one by one, with recordCount shared across
 * packets to number them. Outgoing traffic always goes through onResult, which writes hex to
 * WRITE_CHARACTERISTIC_UUID. onIndicateDone triggers a time sync by encoding the current clock in
 * onElapsed.
 */
package app.device.eaka;

import android.os.Bundle;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.util.HexUtils;

import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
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

public class EakaDeviceDriver extends BaseBleConnection {
    public static final String TAG = "";
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("");

    public final SNDevice snDevice;
    public SN_ReceiveLib receiveLib;
    /**
     * When true, the next cmd[3] == 7 frame is read as the serial number and the flag is cleared.
     * When false, the same frame is reported as a time-set success.
     */
    public boolean awaitingSn = false;
    /**
     * Running index of history records, carried across packets. parseRecord resets it to 0 once it
     * reaches the total reported by the last packet.
     */
    public int recordCount;

    public EakaDeviceDriver(BleDeviceManager factory, SNDevice device) {
        super(factory);
        this.snDevice = device;
        receiveLib = new SN_ReceiveLib(this);
    }

    @Override
    public void onWarning(String message) {
        // Like the other callbacks, this builds a packet from the machine code and hands it to
        // onResult, which writes it as hex to the device.
        onResult(buildPacket(snDevice.getMachineCode(), "", ""));
    }

    @Override
    public void onPause() {
        onResult(buildPacket(snDevice.getMachineCode(), "", ""));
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
    public UUID[] getIndicateUuids() {
        // No indicate characteristics are used; only notify UUIDs are subscribed.
        return null;
    }

    @Override
    public DeviceDetectionData parseNotification(UUID uuid, byte[] payload) {
        DeviceDetectionData result = null;
        // Every byte is fed to the parser, but only the last non-null result is returned. An
        // earlier frame completed in the same payload is dropped from the return value.
        for (int i = 0; i < payload.length; i++) {
            byte b = payload[i];
            DeviceDetectionData temp = receiveLib.parseByte(b);
            if (temp != null) {
                result = temp;
            }
        }
        return result;
    }

    /**
     * result must not be null, since the non-Number branch calls toString on it. A Number must
     * print as a plain integer, or parseInt throws, for example on a Double 1.0. Only the value 1
     * writes anything in the Number branch.
     */
    @Override
    public void onResult(Object result) {
        // 检查对象
        if (result instanceof Number) {
            // 如果是数字，转换为int并检查
            int value = Integer.parseInt(result.toString());
            if (value == 1) {
                writeData(WRITE_CHARACTERISTIC_UUID, HexUtils.hexToBytes(""));
            }
        } else {
            writeData(WRITE_CHARACTERISTIC_UUID, HexUtils.hexToBytes(result.toString()));
        }

        LogUtils.d(TAG, "" + result);
    }

    @Override
    public DeviceDetectionData parseData(byte[] cmd, byte[] payload){
        String machineCode_data=HexUtils.bytesToHex(cmd);
        // Hex characters 2 to 5 are bytes 1 and 2 of the frame. They must match the device's
        // machine code, or the frame is reported as DEVICE_TEPY_ERROR and dropped.
        String machineCode = machineCode_data.substring(2,6);

        if(!device.getMachineCode().equals(machineCode)) {
            LogUtils.d( ""+machineCode_data+""+device.getDeviceName()+"----"+device.getNickName()+""+device.getMac()+"");
            SnDeviceReceiver.sendState(factory.getContext(),device,new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
            return null;
        }
        // Only case 2 can return data; every other case reports through SnDeviceReceiver and
        // returns null.
        switch (cmd[3]) {
            case 2:
                DeviceDetectionData deviceData = new DeviceDetectionData();
                SnDataEaka snData = new SnDataEaka();
                SampleType sampleType = new SampleType("");
                snData.setSampleType(sampleType);
                Unit unit = new Unit("");
                snData.setGlucoseUnit(unit);
                snData.setMac(snDevice.getMac());
                deviceData.setSnDataEaka(snData);
                // A result is returned only when cmd[4] is 0x01. cmd[5] values 0x01 and 0x02 flag
                // high and low; other values leave both flags unset. The test time is the moment
                // of receipt.
                if (cmd[4] == 0x01) {
                    if (cmd[5] == 0x01) {
                        snData.setHI(true);
                    } else if (cmd[5] == 0x02) {
                        snData.setLo(true);
                    }
                    deviceData.setData(HexUtils.bytesToHex(payload));
                    snData.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                    deviceData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                    return deviceData;
                }
                break;
            case 10:
                // Big-endian 16-bit value: for example, 0x00 0x0A gives 10.
                int countDown = ((cmd[4] & 0xff) << 8) + (cmd[5] & 0xff);
                DeviceDetectionState deviceDetection = new DeviceDetectionState();
                Bundle bundle = deviceDetection.getExtraData();
                bundle.putInt("", countDown);
                deviceDetection.setStatus(DeviceDetectionState.DetectionStateEnum.STATE_START_TEST);
                SnDeviceReceiver.sendState(MulticriteriaSDKManager.getApplication(), device, deviceDetection);
                break;
            case 3:
                int seconds = ((cmd[4] & 0xff) << 8) + (cmd[5] & 0xff);
                DeviceDetectionState deviceDetectionState = new DeviceDetectionState();
                Bundle bundle2 = deviceDetectionState.getExtraData();
                bundle2.putInt("", seconds);
                deviceDetectionState.setStatus(DeviceDetectionState.DetectionStateEnum.STATE_BLOOD_SPARKLING);
                SnDeviceReceiver.sendState(MulticriteriaSDKManager.getApplication(), device, deviceDetectionState);
                break;
            case 5://返回历史数据
                // A zero current and total package count means the meter has no stored records.
                if ((cmd[5] & 0xff) == 0 && (cmd[4] & 0xff) == 0) {
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                    break;
                }
                parseHistoryPackage(cmd);
                break;
            case 4:
                byte[] data = new byte[7];
                // A live record is the 7 bytes from cmd[4] to cmd[10], in the same layout
                // parseRecord reads from history records.
                System.arraycopy(cmd, 4, data, 0, 7);
                parseRecord(data, false, 0, payload);
                break;
            case 7:
                if (awaitingSn) {
                    awaitingSn = false;
                    byte[] snBytes = new byte[12];
                    // The serial number is the 12 bytes from cmd[4] to cmd[15], converted to a
                    // string and trimmed.
                    System.arraycopy(cmd, 4, snBytes, 0, 12);
                    device.setSn(HexUtils.bytesToString(snBytes).trim());
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN));
                } else {
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                }
                break;
            case 6://时间设置成功
                SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                break;
            case 1://返回连接成功
                SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CONNECTION_SUCCESS));
                break;
            case 8://返回数据清空
                // Any cmd[5] value other than 0x01 or 0x00 sends no state.
                if (cmd[5] == 0x01) {
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_SUCCESS));
                } else if (cmd[5] == 0x00) {
                    SnDeviceReceiver.sendState(factory.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_CLEAN_HISTORY_DATA_FAIL));
                }
                break;

        }
        return null;

    }

    /**
     * Byte 4 is the package number, byte 5 the package count and byte 6 the records in this
     * package.
     */
    public final void parseHistoryPackage(byte[] cmd) {
        int currentPackage = cmd[4] & 0xff;
        int totalPackages = cmd[5] & 0xff;
        int recordsInPackage = cmd[6] & 0xff;
        int total = 0;
        // The total is known only on the last package, assuming 5 records in each earlier one. For
        // example, package 3 of 3 with 2 records gives (3-1)*5+2 = 12. Earlier packages pass a
        // total of 0.
        if( currentPackage== totalPackages){
            total= (currentPackage-1)*5+recordsInPackage;
        }
        List<byte[]> dataList = new ArrayList<>();
        // 每条记录8字节，从第7字节开始
        int offset = 7;
        // The length check stops at a truncated record. With cmd.length 23 and 3 records claimed,
        // only the records at offsets 7 and 15 fit.
        for (int i = 0; i < recordsInPackage && offset + 8 <= cmd.length; i++) {
            byte[] record = new byte[8];
            System.arraycopy(cmd, offset, record, 0, 8);
            dataList.add(record);
            offset += 8;
        }
        for (byte[] bytes : dataList) {
            // The counter is bumped before each parse, so parseRecord sees 1-based positions.
            recordCount += 1;
            parseRecord(bytes, true, total, null);
        }
    }

    public final void parseRecord(byte[] data, boolean history, int recordCount2, byte[] content) {
        DeviceDetectionData deviceData = new DeviceDetectionData();
        SnDataEaka snData = new SnDataEaka();
        SampleType sampleType = new SampleType("");
        snData.setSampleType(sampleType);
        snData.setMac(snDevice.getMac());
        snData.setSn(device.getSn());
        deviceData.setSnDataEaka(snData);

        if (history) {
            // History records carry their position and the overall total; live ones carry only the
            // source code 2.
            DataSources src = new DataSources(3, recordCount, recordCount2);
            snData.setDataSources(src);
        } else {
            deviceData.setData(HexUtils.bytesToHex(content));
            DataSources src = new DataSources(2);
            snData.setDataSources(src);
        }

        // The reset runs after DataSources has copied recordCount. For example, with a total of
        // 12, the 12th record is still tagged 12 and the counter then starts over. A live call
        // passes 0, so it resets only a counter that is already 0.
        if (recordCount == recordCount2) {
            recordCount = 0;
        }

        // Only the first 7 bytes are read, so the eighth byte of a history record is ignored. The
        // year is stored as an offset from 2000.
        int year = 2000 + (data[0] & 0xff);
        int month = data[1] & 0xff;
        int day = data[2] & 0xff;
        int hour = data[3] & 0xff;
        int minute = data[4] & 0xff;
        float glucose = SN_ReceiveLib.decodeFloat(data[5] & 0xff, data[6] & 0xff);

        Unit unit = new Unit("");
        snData.setGlucoseUnit(unit);
        snData.setTestTime(TimerHelper.getStartDate(year, month, day, hour, minute, 0));
        snData.setGlucose(glucose);

        double temp = (glucose);
        // Readings below 1.1 or above 33.3 keep their value but also get the low or high flag.
        if (temp < 1.1) {
            snData.setLo(true);
        } else if (temp > 33.3) {
            snData.setHI(true);
        }

        deviceData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        SnDeviceReceiver.sendData(factory.getContext(), device, deviceData);
    }

    @Override
    public void onIndicateDone() {
        onElapsed(System.currentTimeMillis());
    }

    @Override
    public void onElapsed(long elapsed) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(elapsed);

        // The clock is encoded in the same shape parseRecord decodes: year minus 2000, a 1-based
        // month, then day, hour and minute.
        int year = calendar.get(Calendar.YEAR) - 2000;
        int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // 将各个部分转换为十六进制表示并拼接
        String hexDateTime = HexUtils.intToHex(year) +
                HexUtils.intToHex(month) +
                HexUtils.intToHex(day) +
                HexUtils.intToHex(hour) +
                HexUtils.intToHex(minute);

        onResult(buildPacket(device.getMachineCode(), "", hexDateTime));
    }

    @Override
    public void onMessage(String text) {
        onResult(buildPacket(snDevice.getMachineCode(), "", ""));
    }

    @Override
    public void onStateChanged(boolean isConnected) {
        onResult(buildPacket(snDevice.getMachineCode(), "", ""));
    }
}
