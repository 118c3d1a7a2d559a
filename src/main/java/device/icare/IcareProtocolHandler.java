/*
 * Turns notification bytes into glucose or uric-acid readings. parseData feeds every byte to the
 * SN_ReceiveLib built with this handler and keeps whatever complete packet it returns. parsePacket
 * decodes packets whose byte 3 is 0x04 into a DeviceDetectionData carrying an SnDataIcare stamped
 * with the device MAC and the current time. Byte 11 selects between one three-byte record and a
 * run of recordCount records.
 */
package device.icare;

import android.util.Log;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.ble.sdk.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataIcare;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.entity.SampleType;
import com.dortano.multicriteriasdk.msg.SN_ReceiveLib;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.util.UUID;

public class IcareProtocolHandler extends BaseBleConnection {
    public static final String TAG = "";
    public SN_ReceiveLib receiveLib;
    /**
     * Its MAC is copied into every SnDataIcare that parsePacket creates.
     */
    public final SNDevice snDevice;

    public IcareProtocolHandler(BleDeviceManager connection, SNDevice device) {
        super(connection);
        this.snDevice = device;
        this.receiveLib = new SN_ReceiveLib(this);
    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{
                UUID.fromString("")
        };
    }

    @Override
    public UUID[] getCharacteristicUuids() {
        return new UUID[]{
                UUID.fromString("")
        };
    }

    @Override
    public UUID[] getDescriptorUuids() {
        return null;
    }

    @Override
    public void sendPayload(Object o) {

    }

    @Override
    public DeviceDetectionData parseData(UUID chr, byte[] data) {
        // Stays null when no packet completes within this chunk, so callers get null until the
        // last byte of a packet arrives.
        DeviceDetectionData detectionData = null;
        // 逐字节交给接收库组包，保留最后一个完整包的结果
        for (int i = 0; i < data.length; i++) {
            DeviceDetectionData packetData = receiveLib.appendByte(data[i]);
            if (packetData != null) {
                detectionData = packetData;
            }
        }
        return detectionData;
    }

    @Override
    public DeviceDetectionData parsePacket(byte[] data, byte[] rawData) {
        Log.i(TAG, "data:" + data);
        DeviceDetectionData detectionData = new DeviceDetectionData();
        SnDataIcare snDataIcare = new SnDataIcare();
        snDataIcare.setMac(snDevice.getMac());
        detectionData.setSnDataIcare(snDataIcare);

        // Any byte 3 other than 0x04 returns null. The single-record branch reads up to index 14
        // with no length check, so such a packet must be at least 15 bytes long.
        if ((data[3]) == 0x04) {
            int yearH = data[4] & 0xff;
            int yearL = data[5] & 0xff;
            int month = data[6] & 0xff;
            int day = data[7] & 0xff;
            int hour = data[8] & 0xff;
            int minute = data[9] & 0xff;
            int recordCount = data[10] & 0xff;
            //测量数据类型标记
            int measurementDataTypeFlag = data[11] & 0xff;

            // The stored text is the hex of rawData, while field positions come from data.
            detectionData.setData(HexUtils.bytesToHex(rawData));
            // The test time is the phone's clock in seconds, not the date bytes at indexes 4 to 9.
            snDataIcare.setTestTime(TimerHelper.getNowSystemTimeToSecond());
            detectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());

            if (measurementDataTypeFlag == 0) {  //0：单条测量数据
                //测量记录序号
                int measurementRecordSequeceNumbers = data[12] & 0xff;
                //测量记录结果
                int measurementRecordResult = data[13] & 0xff;
                int measurementRecordResult1 = data[14] & 0xff;
                // Result bytes 13 and 14 are combined into one float by SN_ReceiveLib.decodeValue.
                float measurementRecord = SN_ReceiveLib.decodeValue(measurementRecordResult, measurementRecordResult1);

                snDataIcare.setTestTime(TimerHelper.getNowSystemTimeToSecond());
                detectionData.setCreateTime(TimerHelper.getNowSystemTimeToSecond());
                // The sequence number picks the sample type. Any value other than 0 or 1 still
                // returns the packet, but with only the MAC, the raw data and the times set.
                if (measurementRecordSequeceNumbers == 0) {  //0：葡萄糖
                    snDataIcare.setSampleType(new SampleType("0001"));
                    snDataIcare.setGlucose(measurementRecord);
                } else if (measurementRecordSequeceNumbers == 1) {  //1：尿酸
                    snDataIcare.setSampleType(new SampleType("0005"));
                    // Uric acid is stored as ten times the decoded value, so a decoded 0.3 becomes
                    // 3.0.
                    snDataIcare.setUaResult(measurementRecord * 10);
                }
            } else if (measurementDataTypeFlag == 1) {  //1：多条测量记录，每条3字节
                // The loop stops after recordCount records or when a whole three-byte record no
                // longer fits. With data.length 18, i=0 needs index 14 and i=1 needs 17, so at
                // most two records are read even if recordCount is 5.
                for (int i = 0; i < recordCount && 12 + i * 3 + 2 < data.length; i++) {
                    int measurementRecordSequeceNumbers = data[12 + i * 3] & 0xff;
                    //测量记录结果
                    int measurementRecordResult = data[12 + i * 3 + 1] & 0xff;
                    int measurementRecordResult1 = data[12 + i * 3 + 2] & 0xff;
                    float measurementRecord = SN_ReceiveLib.decodeValue(measurementRecordResult, measurementRecordResult1);

                    // Records with sequence numbers 20 and 16 are only logged and nothing is set
                    // on snDataIcare, so a multi-record packet returns no reading.
                    if (measurementRecordSequeceNumbers == 20) {
                        Log.i(TAG, "" + measurementRecord);
                    } else if (measurementRecordSequeceNumbers == 16) {
                        Log.i(TAG, "" + measurementRecord);
                    }
                }
            }
        } else {
            return null;
        }

        Log.i(TAG, snDataIcare.toString());

            return detectionData;
    }

}
