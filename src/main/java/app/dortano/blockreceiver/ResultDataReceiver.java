/*
 * Handles a BLE device that only reports measurement results. Notification bytes are fed one by
 * one to SN_ReceiveLib.parseResultByte. parseData decodes a frame whose command byte at index 3 is
 * 0x08, and parseResult turns its 9-byte packet into a DeviceDetectionData. onResult writes a hex
 * command string as bytes.
 */
package app.dortano.blockreceiver;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;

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
import java.util.UUID;

/**
 * 仅仅包含结果数据的连接处理实现
 */
public class ResultDataReceiver extends BaseBleConnection {

    public final SNDevice snDevice;

    public ResultDataReceiver(BleDeviceManager context, SNDevice device) {
        super(context);
        this.snDevice = device;
        receiveLib = new SN_ReceiveLib(this);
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
            UUID.fromString("")
        };
    }

    @Override
    public UUID[] getIndicateUuids() {
        return null;
    }

    public SN_ReceiveLib receiveLib;

    @Override
    public DeviceDetectionData parseNotification(UUID characteristicUUID, byte[] data) {
        if (data == null) {
            return null;
        }

        DeviceDetectionData resultData = null;
        for (int i = 0; i < data.length; i++) {
            // Every byte is still parsed so that the parser keeps its place, but only the first
            // result completed in a notification is returned.
            DeviceDetectionData parsed = receiveLib.parseResultByte(data[i], false);
            if (parsed != null && resultData == null) {
                resultData = parsed;
            }
        }
        return resultData;
    }

    @Override
    public DeviceDetectionData parseData(byte[] header, byte[] data) {
        if (header == null || header.length < 4) {
            return null;
        }
        String headerHex = HexUtils.bytesToHex(header);

        String machineCode = headerHex.substring(2, 6);
        // A mismatch is logged and reported as DEVICE_TEPY_ERROR, but the frame is still handled
        // below.
        if (!device.getMachineCode().equals(machineCode)) {
            LogUtils.d("" + headerHex + "" + device.getDeviceName() + "----" + device.getNickName() + "" + device.getMac() + "");
            SnDeviceReceiver.sendDetectionState(manager.getContext(), device, new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR));
        }

        byte resultCommand = header[3];
        switch (resultCommand) {
            case 0x08:
                // 17 bytes are enough for the 9-byte packet at index 8; at exactly 17, the meal
                // byte at index 17 is padded by copyOfRange and reads as 00.
                if (header.length < 17) {
                    break;
                }
                // Bytes 4–5 as hex become the sample type and byte 17 the unit, both passed on
                // unchanged.
                String spputsData = HexUtils.bytesToHex(Arrays.copyOfRange(header, 4, 6));
                String ifMealData = HexUtils.bytesToHex(Arrays.copyOfRange(header, 17, 18));
                byte[] dataPacket = new byte[9];
                System.arraycopy(header, 8, dataPacket, 0, 9);
                return parseResult(dataPacket, spputsData, ifMealData, data);

        }
        return null;
    }

    public final DeviceDetectionData parseResult(byte[] dataPackageBytes, String sampleType, String ifMealType, byte[] data) {
        DeviceDetectionData resultData = new DeviceDetectionData();
        // The raw hex stored is the data argument, not the header the packet came from.
        resultData.setData(HexUtils.bytesToHex(data));

        SnDataPch snData = new SnDataPch();
        snData.setMac(snDevice.getMac());

        resultData.setSnDataPch(snData);
        //获取前5个字节的时间
        int year = (dataPackageBytes[0] & 0xFF) + 2000;
        int month = dataPackageBytes[1] & 0XFF;
        int day = dataPackageBytes[2] & 0XFF;
        int hour = dataPackageBytes[3] & 0XFF;
        int minute = dataPackageBytes[4] & 0XFF;
        //秒为0
        int second = 0;
        //获取检测时间
        String testTime = TimerHelper.getStartDate(year, month, day, hour, minute, second);
        snData.setTestTime(testTime);

        byte[] valueBytes = new byte[2];
        // Bytes 5–6 read unsigned give the value through calcResultValue; bytes 7–8 are unused.
        System.arraycopy(dataPackageBytes, 5, valueBytes, 0, 2);
        //获取检测浓度
        float testValue = SN_ReceiveLib.calcResultValue(valueBytes[0] & 0xFF, valueBytes[1] & 0xFF);
        snData.setTestResult(testValue);

        snData.setSampleType(new SampleType(sampleType));

        snData.setUnit(new Unit(ifMealType));

        //设置监测时间
        resultData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
        return resultData;
    }

    @Override
    public void onResult(Object response) {

        // The response's toString must be hex; it is converted to bytes and written without
        // waiting for a response.
        byte[] command = HexUtils.hexToBytes(response.toString());
        writeData(UUID.fromString(""), command);
    }

}
