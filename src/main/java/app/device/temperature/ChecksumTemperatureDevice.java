/*
 * Parses temperature notifications from a BLE thermometer. A packet is accepted only when it is at
 * least 12 bytes long, its hex text begins with FF and ends with A6, and byte 11 matches a
 * one-byte sum of the other bytes. Accepted packets yield a temperature string read from bytes 9
 * and 10, or the text H or L for the marker bytes 0xF0 and 0xE0. The connection writes nothing and
 * ignores commands.
 */
package app.device.temperature;

import android.util.Log;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.sdk.core.util.HexUtils;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.util.Arrays;
import java.util.UUID;

public class ChecksumTemperatureDevice extends BaseBleConnection {

    public static final String TAG = "c";

    public ChecksumTemperatureDevice(BleDeviceManager parent, SNDevice device) {
        super(parent);
    }

    @Override
    public UUID[] getWriteUuids() {
        return new UUID [] {};
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{
                UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")// 通知这个才能接收到通知数据
        };
    }

    @Override
    public DeviceDetectionData parseData(UUID uuid, byte[] data) {
        Log.d(TAG, "收到信息 " + Arrays.toString(data));
        String hexStr = HexUtils.bytesToHexString(data);
        Log.d(TAG, "收到信息 " + hexStr);
        // 累加除第 11 字节外的所有字节，作为校验和
        int sum = 0;
        // Bytes are added as signed values; keeping only the low 8 bits gives the same result as
        // adding them unsigned.
        for (int i = 0; i < data.length; i++) {
            if (i != 11) {
                sum += data[i];
            }
        }
        // Any failed check returns null, so the packet is dropped without a result.
        if (data.length < 12 || (sum & 0xFF) != (data[11] & 0xFF) || !hexStr.startsWith("FF") || !hexStr.endsWith("A6")) {
            return null;
        } else {
            Log.d(TAG, "收到信息 " + sum);
            DeviceDetectionData deviceData = new DeviceDetectionData();
            BaseDetectionData tempData = new BaseDetectionData();
            tempData.setTestTime(TimerHelper.getNowSystemTimeToSecond());
            deviceData.setData(HexUtils.bytesToHexString(data));
            deviceData.setSnDataTemp(tempData);
            // Otherwise the hex digits of bytes 9 and 10 are joined with a dot and read as decimal
            // text, so 0x36 and 0x50 give 36.50.
            switch (data[9]) {
                case (byte) 0xF0:
                    tempData.setTemperature("H");
                    break;
                case (byte) 0xE0:
                    tempData.setTemperature("L");
                    break;
                default:
                    tempData.setTemperature(HexUtils.byteToHexString(data[9]) + "." + HexUtils.byteToHexString(data[10]));
            }
            return deviceData;
        }
    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[] {UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")};
    }

    @Override
    public void onCommand(Object command) {

    }
}
