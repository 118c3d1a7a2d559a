/*
 * Parses text notifications from a BLE thermometer on one notify characteristic. The bytes are
 * converted with HexUtils.bytesToString, and only text that starts with DT, followed by 4 and 1,
 * produces a result. The temperature is two characters, a dot, and one more character taken from
 * positions 4 to 6, so DT41365 gives 36.5; the raw bytes are kept as hex.
 */
package app.device.temperature;

import android.text.TextUtils;
import android.util.Log;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.sdk.core.util.HexUtils;

import com.dortano.multicriteriasdk.bean.BaseDetectionData;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.util.UUID;

public class DtTemperatureDevice extends BaseBleConnection {

    public static final String TAG = "a";

    public DtTemperatureDevice(BleDeviceManager parent, SNDevice device) {
        super(parent);
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[] {
                UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb")// 通知这个才能接收到通知数据
        };
    }

    @Override
    public UUID[] getWriteUuids() {
        // Returns null rather than an empty array; this connection has no write characteristic.
        return null;
    }

    @Override
    public DeviceDetectionData parseData(UUID uuid, byte[] data) {
        Log.d(TAG, "收到信息 " + HexUtils.bytesToString(data));

        DeviceDetectionData deviceData = new DeviceDetectionData();

        String hexStr = HexUtils.bytesToString(data);
        // Empty text or fewer than 7 bytes is rejected before any character is read.
        if (TextUtils.isEmpty(hexStr) || data.length < 7) {
            return null;
        }
        // 以 "DT" 开头，第 2、3 位为 "41"，第 4~6 位为温度值
        if (hexStr.startsWith("DT") && hexStr.charAt(3) == '1' && hexStr.charAt(2) == '4') {
            String temp = hexStr.substring(4, 6) + "." + hexStr.charAt(6);
            BaseDetectionData tempData = new BaseDetectionData();
            tempData.setTestTime(TimerHelper.getNowSystemTimeToSecond());
            tempData.setTemperature(temp);
            deviceData.setSnDataTemp(tempData);
            deviceData.setData(HexUtils.bytesToHexString(data));
            return  deviceData;
        }

        return null;
    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[] {
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
        };
    }

    @Override
    public void onCommand(Object command) {

    }
}
