/*
 * Reassembles comma-separated text messages that arrive split across BLE notifications, turns them
 * into SnDataHxJ records and writes a reply to the device for each one. parseData appends each
 * chunk to the shared buffer and checks the accumulated text after every append. A message that
 * splits into exactly seven fields gets the handshake from buildConfirmCmd. A
 * "#db_sk_report_info_b1" message with at least 23 fields becomes a DeviceDetectionData and is
 * acknowledged with buildDataCmd. Both builders read hxjData, so parseData fills it before calling
 * them, and sendCommand passes every reply to writeStep.
 */
package device.hxj;

import android.text.TextUtils;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.ble.device.DeviceEvent;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataHxJ;
import com.dortano.multicriteriasdk.entity.SNDevice;
import com.dortano.multicriteriasdk.utils.LogUtils;
import com.dortano.multicriteriasdk.utils.TimerHelper;

import java.util.UUID;

public class HxJProtocolHandler extends BaseBleConnection {
    public final static String TAG = "";
    /**
     * Holds the message parseData decoded last. buildConfirmCmd and buildDataCmd read its header
     * fields, so it must be set before either of them is called.
     */
    public SnDataHxJ hxjData;

    public HxJProtocolHandler(BleDeviceManager connection, SNDevice device) {
        super(connection);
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

    /**
     * Keeps text across parseData calls because one message can span several notifications. It is
     * emptied after each handled message and whenever the text fits no known message start.
     */
    public final StringBuffer buffer = new StringBuffer();

    @Override
    public DeviceDetectionData parseData(UUID chr, byte[] data) {
        // new String(byte[]) decodes the chunk with the platform default charset.
        String strData = new String(data);
        LogUtils.d(TAG, "parseData:----data-----= " + strData);
        buffer.append(strData);
        String buffered = buffer.toString();
        LogUtils.d(TAG, "parseData:----dealData-----= " + buffered);
        // String.split drops trailing empty strings, so a message ending in commas counts fewer
        // fields. For "a,b,c,d,e,f,g", fields 1 to 5 are copied into hxjData, while field 0 and
        // field 6 are not stored.
        if (buffered.startsWith("") && buffered.split(",").length == 7) {
            String[] arrStr = buffered.split(",");
            hxjData = new SnDataHxJ();
            hxjData.setType(arrStr[1]);
            hxjData.setImei(arrStr[2]);
            hxjData.setProtocolVersion(arrStr[3]);
            hxjData.setChanneling(arrStr[4]);
            hxjData.setLength(arrStr[5]);
            // The reply is built only after hxjData holds this message's header, and the buffer is
            // cleared only after the reply is sent.
            String cmd = buildConfirmCmd();
            sendCommand(cmd);
            buffer.setLength(0);
        } else if (buffered.startsWith("#db_sk_report_info_b1") && buffered.split(",").length >= 23) {
            DeviceDetectionData deviceData = new DeviceDetectionData();
            deviceData.setData(buffered);
            String[] arrStr = buffered.split(",");
            hxjData = new SnDataHxJ();
            hxjData.setType(arrStr[1]);
            hxjData.setImei(arrStr[2]);
            hxjData.setProtocolVersion(arrStr[3]);
            hxjData.setChanneling(arrStr[4]);
            hxjData.setLength(arrStr[5]);
            hxjData.setSum(arrStr[6]);
            hxjData.setNum(arrStr[7]);
            hxjData.setData(arrStr[8]);
            hxjData.setGender(arrStr[9]);
            hxjData.setAge(arrStr[10]);
            hxjData.setHeight(arrStr[11]);
            hxjData.setWeight(arrStr[12]);
            hxjData.setPefValue(arrStr[13]);
            hxjData.setFev1Value(arrStr[14]);
            hxjData.setFvcValue(arrStr[15]);
            hxjData.setMef75Value(arrStr[16]);
            hxjData.setMef50Value(arrStr[17]);
            hxjData.setMef25Value(arrStr[18]);
            hxjData.setMmefValue(arrStr[19]);
            hxjData.setReserve(arrStr[20]);
            hxjData.setData(arrStr[21]);

            // Echoes this report's header back to the device before the decoded data is returned.
            String msg = buildDataCmd();
            sendCommand(msg);
            deviceData.setSnDataHxJ(hxjData);
            buffer.setLength(0);
            return deviceData;
        } else if (buffered.startsWith("") || buffered.startsWith("#db_sk_report_info")) {
        } else {
            // Any other text is thrown away; otherwise it would prefix every later chunk and no
            // message could match again.
            buffer.setLength(0);
        }
        return null;
    }

    /**
     * 确认命令
     */
    public final String buildConfirmCmd() {
        LogUtils.d(TAG, "confirmCmd: ");
        // Echoes type, IMEI, protocol version, channel and length from hxjData, so it needs a
        // decoded message in hxjData first.
        StringBuilder sb = new StringBuilder();
        sb.append("" + hxjData.getType() + ",");
        sb.append(hxjData.getImei() + ",");
        sb.append(hxjData.getProtocolVersion() + ",");
        sb.append(hxjData.getChanneling() + ",");
        sb.append(hxjData.getLength() + ",");
        sb.append("1,");
        // the handshake carries no reading and no patient details: PEF, FEV1, FVC, the three MEF
        // values, gender, age, height and weight all go as 0
        sb.append("0,");
        sb.append("0,");
        sb.append("0,");
        for (int i = 0; i < 3; i++) {
            sb.append("0,");
        }
        sb.append("0,");
        sb.append("0,");
        sb.append("0,");
        sb.append("0,");
        sb.append("0,");
        // The handshake ends with the current time in seconds from TimerHelper and has no trailing
        // comma.
        sb.append(TimerHelper.getNowSystemTimeToSecond() + "");
        return sb.toString();
    }

    /**
     * 数据命令
     */
    public final String buildDataCmd() {
        LogUtils.d(TAG, "dealDataCmd: ");
        // Unlike the handshake, this acknowledgement is just the report prefix plus four header
        // fields, with no length, no zeros and no timestamp.
        StringBuilder sb = new StringBuilder();
        sb.append("#db_sk_report_info_b1,");
        sb.append(hxjData.getType() + ",");
        sb.append(hxjData.getImei() + ",");
        sb.append(hxjData.getProtocolVersion() + ",");
        sb.append(hxjData.getChanneling() + "");
        return sb.toString();
    }

    public final void sendCommand(String cmd) {
        // TextUtils.isEmpty is true for both null and "", so neither one reaches writeStep.
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        // cmd.getBytes() encodes the text with the platform default charset.
        writeStep(UUID.fromString(""), cmd.getBytes(), 20, new DeviceEvent(""));
    }
}
