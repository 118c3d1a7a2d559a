/*
 * Decodes raw result frames passed to onData and broadcasts each measurement through
 * SnDeviceReceiver. onData checks the length and the machine code in bytes 3–4. For command byte
 * 0x08 at index 5 it cuts out the sample type, the meal byte and a 9-byte packet, and
 * deliverResult turns the packet's time and value into a DeviceDetectionData. onResult and
 * onRegister do nothing.
 */
package app.dortano.blockreceiver;

import android.content.Context;

import app.sdk.core.device.BaseDevice;
import app.sdk.core.device.DeviceCallback;
import app.sdk.core.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataPch;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.SampleType;
import com.dortano.multicriteriasdk.entity.Unit;
import com.dortano.multicriteriasdk.msg.SN_ReceiveLib;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.util.Arrays;

public class ContextDataReceiver extends BaseDevice {

    public ContextDataReceiver(Context context, SNDevice device) {
        super(context, device);
    }

    @Override
    public void onResult(Object response) {

    }

    @Override
    public void onRegister(DeviceCallback callback) {

    }

    @Override
    public void onData(byte[] data) {
        if (data == null || data.length < 6) {
            return;
        }
        String headerHex = HexUtils.bytesToHex(data);
        // Hex digits 6–10 are bytes 3–4; unlike the BLE receivers, a mismatch stops processing
        // after the error is reported.
        String machineCode = headerHex.substring(6, 10);
        if (!device.getMachineCode().equals(machineCode)) {
            LogUtils.d("" + headerHex + "" + device.getDeviceName() + "----" + device.getNickName() + "" + device.getMac() + "");

            SnDeviceReceiver.sendDetectionState(context, device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
            return;
        }
        headerHex = HexUtils.bytesToHex(data);
        byte resultCommand = data[5];
        // At exactly 19 bytes the meal byte at index 19 lies past the end, and copyOfRange pads it
        // with zero, so it reads as 00.
        if (resultCommand == 0x08 && data.length >= 19) {
            String spputsData = HexUtils.bytesToHex(Arrays.copyOfRange(data, 6, 8));
            String ifMealData = HexUtils.bytesToHex(Arrays.copyOfRange(data, 19, 20));
            byte[] dataPacketBytes = new byte[9];
            System.arraycopy(data, 10, dataPacketBytes, 0, 9);

            deliverResult(headerHex, dataPacketBytes, spputsData, ifMealData);
        }

    }

    public final void deliverResult(String headerHex, byte[] dataPacketBytes, String sampleType, String ifMealType) {

        DeviceDetectionData resultData = new DeviceDetectionData();
        resultData.setData(headerHex);

        SnDataPch snData = new SnDataPch();
        snData.setMac(device.getMac());

        resultData.setSnDataPch(snData);
        //获取前5个字节的时间
        int year = (dataPacketBytes[0] & 0xFF) + 2000;
        int month = dataPacketBytes[1] & 0XFF;
        int day = dataPacketBytes[2] & 0XFF;
        int hour = dataPacketBytes[3] & 0XFF;
        int minute = dataPacketBytes[4] & 0XFF;
        //秒为0
        int second = 0;
        //获取检测时间
        String testTime = TimerHelper.getStartDate(year, month, day, hour, minute, second);
        snData.setTestTime(testTime);

        byte[] valueBytes = new byte[2];
        // Bytes 5–6 are the measured value, read unsigned; bytes 7–8 of the packet are not used.
        System.arraycopy(dataPacketBytes, 5, valueBytes, 0, 2);
        //获取检测浓度
        float testValue = SN_ReceiveLib.calcResultValue(valueBytes[0] & 0xFF, valueBytes[1] & 0xFF);
        snData.setTestResult(testValue);

        // The hex strings of the sample type and meal bytes are passed directly to SampleType and
        // Unit.
        snData.setSampleType(new SampleType(sampleType));

        snData.setUnit(new Unit(ifMealType));

        //设置监测时间
        resultData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        SnDeviceReceiver.sendDetectionData(context, device, resultData);
    }
}
