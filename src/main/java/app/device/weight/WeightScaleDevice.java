/*
 * Runs a binary scale protocol over notify characteristic abf0 and write characteristic abf2,
 * dispatching on the first byte of each packet. A 0x12 configuration packet sets the weight
 * divisor and precision and answers with a 0x13 settings command; a 0x14 success reply triggers a
 * 0x20 time command, and a 0x21 success reply broadcasts STATE_TIME_SET_SUCCESS. 0x10 packets
 * carry live weight, plus height when byte 5 is 0x04, after which the user's stored records are
 * queried; 0x23 packets carry a stored record or report that there are none. Each command ends
 * with a HexUtils.checksum byte over the bytes before it.
 */
package app.device.weight;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;

import app.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataWeight;
import com.dortano.multicriteriasdk.entity.DataSources;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.msg.SnDeviceReceiver;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 体重秤
 */
public class WeightScaleDevice extends BaseBleConnection {
    public static final String TAG = "e";
    public final SNDevice snDevice;
    public BleDeviceManager parent;
    /**
     * Passed with each stored record inside DataSources; replaced by byte 13 of the 0x12 packet.
     */
    public int precision = 10;
    /**
     * Resent as the user number in onElapsed when nonzero.
     */
    public byte pendingCommand;
    /**
     * Raw weight units per displayed unit; 0 until a 0x12 packet sets it to 10 or 100, so that
     * packet is needed before weights make sense.
     */
    public int divisor;

    public WeightScaleDevice(BleDeviceManager parent, SNDevice device) {
        super(parent);
        this.parent = parent;
        this.snDevice = device;
    }

    @Override
    public UUID[] serviceUuids() {
        return new UUID[]{UUID.fromString("0000abf1-0000-1000-8000-00805f9b34fb")};
    }

    @Override
    public UUID[] getNotifyUuids() {
        return new UUID[]{UUID.fromString("0000abf0-0000-1000-8000-00805f9b34fb")};
    }

    @Override
    public void onCommand(Object o) {
        UUID uuid = UUID.fromString("0000abf2-0000-1000-8000-00805f9b34fb");
        // The command object must be a byte array; anything else throws ClassCastException.
        writeData(uuid, (byte[]) o);
        LogUtils.d(TAG, "发送指令 " + HexUtils.toHexString((byte[]) o));
    }

    @Override
    public UUID[] getWriteUuids() {
        return null;
    }

    @Override
    public DeviceDetectionData parseData(UUID uuid, byte[] bytes) {
        String cmdStr = HexUtils.toHexString(bytes);
        LogUtils.d(TAG, "parseData:----data-----= " + cmdStr);
        SNDevice detectionDevice;
        SnDataWeight weight;
        // Unknown first bytes match no case, and the packet is ignored; parseData always returns
        // null.
        switch (bytes[0]) {
            case 0x10://体重
                // Byte 1 is the declared packet length; a mismatch drops the packet silently.
                if (HexUtils.toUnsigned(bytes[1]) == bytes.length) {
                    DeviceDetectionData data = new DeviceDetectionData();
                    data.setData(cmdStr);
                    weight = new SnDataWeight();
                    data.setSnDataWeight(weight);
                    data.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                    weight.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                    weight.setMac(snDevice.getMac());
                    switch (bytes[5]) {
                        case 0x00:
                            // Weight is big-endian bytes 3 and 4 divided by divisor: 0x02 0x58 is
                            // 600, giving "60.0" with divisor 10.
                            double w2 = ((bytes[3] & 0xff) * 256 + (bytes[4] & 0xff)) / 1.; //weight
                            LogUtils.d(TAG, "  体重：" + w2 / divisor);
                            weight.setWeight(w2 / divisor + "");
                            SnDeviceReceiver.sendDetectionData(factory.getContext(), snDevice, data);
                            break;
                        case 0x04:
                            double w3 = ((bytes[3] & 0xff) * 256 + (bytes[4] & 0xff)) / 1.; //weight
                            LogUtils.d(TAG, "  体重：" + w3 / divisor);
                            weight.setWeight(w3 / divisor + "");
                            // Height is bytes 11 and 12 in tenths: 0x06 0x9A is 1690, giving
                            // "169.0".
                            double h_u = ((bytes[11] & 0xff) * 256 + (bytes[12] & 0xff)) / 10.;//height
                            LogUtils.d(TAG, "身高：" + h_u);
                            weight.setHeight(h_u + "");
                            weight.setDataSources(new DataSources(2));
                            SnDeviceReceiver.sendDetectionData(factory.getContext(), snDevice, data);
                            // After a weight-and-height result, the stored records for the user
                            // number in byte 2 are requested.
                            sendQuery(bytes[2]);
                            break;
                        default:
                            LogUtils.d(TAG, "测量失败");
                            break;
                    }
                }
                break;
            case 0x12://秤配置
                byte userNo = bytes[2];
                int mask_weight = 1 << 0;
                // Only bit 0 of byte 10 is kept: set means divisor 100 and clear means 10, so raw
                // 6000 reads as 60.0 or 600.0.
                byte units = (byte) ((bytes[10] >> 0) & mask_weight);
                if (units != 0) {
                    divisor = 100;
                } else {
                    divisor = 10;
                }
                // This packet has no length check; bytes 10 and 13 must be present.
                precision = HexUtils.toUnsigned(bytes[13]);
                sendSettings(userNo);
                break;
            case 0x14://参数设置结果
                if (HexUtils.toUnsigned(bytes[1]) == bytes.length) {
                    // Status 0x01 at byte 5 means the settings were accepted and moves on to
                    // setting the clock for the same user.
                    int status = bytes[5];
                    switch (status) {
                        case 0x01:
                            sendTime(bytes[2]);
                            LogUtils.d(TAG, "体重秤参数设置成功 " + cmdStr);
                            break;
                        default:
                            LogUtils.d(TAG, "体重秤参数设置失败 " + cmdStr);
                            break;
                    }
                }
                break;
            case 0x21://时间设置结果
                detectionDevice = device;
                if (HexUtils.toUnsigned(bytes[1]) == bytes.length) {
                    // For this reply the status sits at byte 3, not byte 5.
                    int status = bytes[3];
                    switch (status) {
                        case 0x01:
                            SnDeviceReceiver.sendDetectionState(factory.getContext(), detectionDevice,
                                    new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_TIME_SET_SUCCESS));
                            break;
                        default:
                            LogUtils.d(TAG, "体重秤时间设置失败 " + cmdStr);
                            break;
                    }
                }
                break;
            case 0x23://离线数据
                detectionDevice = device;
                byte status = bytes[3];
                // Status 0 at byte 3 means no stored records; any other value is passed into
                // DataSources together with the precision.
                if (status == 0x00) {
                    SnDeviceReceiver.sendDetectionState(parent.getContext(), detectionDevice,
                            new DeviceDetectionState(DeviceDetectionState.DetectionStateEnum.STATE_NO_HISTORY_DATA));
                } else {
                    DeviceDetectionData data = new DeviceDetectionData();
                    data.setData(cmdStr);
                    weight = new SnDataWeight();
                    data.setSnDataWeight(weight);
                    data.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                    weight.setMac(snDevice.getMac());
                    weight.setDataSources(new DataSources(3, status, precision));
                    byte[] timeBytes = new byte[4];
                    System.arraycopy(bytes, 4, timeBytes, 0, timeBytes.length);
                    // Bytes 4 to 7 are little-endian seconds read as a signed int and multiplied
                    // by 1000L to give milliseconds for Date.
                    long time = ByteBuffer.wrap(timeBytes).order(ByteOrder.LITTLE_ENDIAN).getInt() * 1000L;
                    weight.setTestTime(TimerHelper.dateToString(new Date(time), "yyyy-MM-dd HH:mm:ss"));
                    // Stored records put weight at bytes 8 and 9 and height at 15 and 16, scaled
                    // the same way as live packets.
                    double w2 = ((bytes[8] & 0xff) * 256 + (bytes[9] & 0xff)) / 1.; //weight
                    weight.setWeight(w2 / divisor + "");
                    double h_u = ((bytes[15] & 0xff) * 256 + (bytes[16] & 0xff)) / 10.;//height
                    weight.setHeight(h_u + "");
                    SnDeviceReceiver.sendDetectionData(factory.getContext(), snDevice, data);
                }
                break;
        }
        return null;
    }

    public final void sendQuery(byte userNo) {
        // Query command: 0x1F, length 5, user number, 0x10, then the checksum.
        byte[] data = new byte[5];
        data[0] = 0x1F;
        data[1] = 0x05;
        data[2] = userNo;
        data[3] = 0x10;
        data[data.length - 1] = HexUtils.checksum(data, 0, data.length - 1);
        sendCommand(data);
    }

    public final void sendSettings(byte userNo) {
        // Settings command 0x13 of length 9, carrying the user number, 0x08 and four zero bytes
        // before the checksum.
        byte[] data = new byte[9];
        data[0] = (byte) 0x13;
        data[1] = (byte) data.length;
        data[2] = userNo;
        data[3] = (byte) 0x08;
        data[4] = 0x00;
        data[5] = 0x00;
        data[6] = 0x00;
        data[7] = 0x00;
        data[8] = HexUtils.checksum(data, 0, data.length - 1);
        sendCommand(data);
    }

    // current UTC seconds, little-endian
    public final void sendTime(byte userNo) {
        // Epoch seconds, which getTimeInMillis gives independently of the zone; bytes 3 to 6 hold
        // the low 32 bits lowest byte first, byte 2 the user number and byte 7 the checksum.
        long nowTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000;
        byte[] bytes = new byte[]{0x20, 0x08, 0x00, (byte) (nowTime & 0xFF), (byte) ((nowTime >> 8) & 0xFF), (byte) ((nowTime >> 16) & 0xFF), (byte) ((nowTime >> 24) & 0xFF), 0x00};
        bytes[2] = userNo;
        bytes[bytes.length - 1] = HexUtils.checksum(bytes, 0, bytes.length - 1);
        sendCommand(bytes);
    }

    @Override
    public void onIndicateDone() {

    }

    @Override
    public void onElapsed(long elapsed) {
        // The time command is resent only when pendingCommand holds a nonzero user number.
        if (pendingCommand != 0) {
            sendTime(pendingCommand);
        }
    }

    @Override
    public void onMessage(String line) {
        // The message text is ignored; the same four-byte 0x22 command is sent each time, with its
        // checksum over the first three bytes.
        byte[] bytes = new byte[]{0x22, 0x04, 0x50, 0x00};
        bytes[bytes.length - 1] = HexUtils.checksum(bytes, 0, 3);
        sendCommand(bytes);
    }
}
