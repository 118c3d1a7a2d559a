/*
 * Talks to a urine analyser over BLE and turns its notifications into SnDataUrit values.
 * parseNotification first checks for one fixed response frame and wraps it unchanged. A frame of
 * at least 19 bytes with byte 5 equal to 4 is decoded by reading three 16-bit words as packed
 * 3-bit fields, each an index into one of the level tables below.
 */
package app.device.urine;

import app.ble.device.BaseBleConnection;
import app.ble.device.BleDeviceManager;
import app.util.HexUtils;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.bean.SnDataUrit;
import com.dortano.multicriteriasdk.entity.SNDevice;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

public class UrineDevice extends BaseBleConnection {
    /**
     * Each table is indexed by a 3-bit field decoded in parseNotification, so an entry's position
     * is the value the analyser sends.
     */
    public final String[] leuLevels = {"-", "", "+1", "+2", "+3"};
    public final String[] nitLevels = {"-", "+"};
    public final String[] uroLevels = {"-", "+1", "+2", "+3"};
    public final String[] proLevels = {"-", "", "+1", "+2", "+3", "+4"};
    public final String[] phLevels = {"5.0", "6.0", "6.5", "7", "7.5", "8", "8.5"};
    public final String[] bldLevels = {"-", "", "+1", "+2", "+3"};
    public final String[] sgLevels = {"1.000", "1.005", "1.010", "1.015", "1.020", "1.025", "1.030"};
    public final String[] ketLevels = {"-", "", "+1", "+2", "+3", "+4"};
    public final String[] bilLevels = {"-", "+1", "+2", "+3"};
    public final String[] gluLevels = {"-", "", "+1", "+2", "+3", "+4"};
    public final String[] vcLevels = {"-", "", "+1", "+2", "+3"};

    public UrineDevice(BleDeviceManager deviceManager, SNDevice snDevice) {
        super(deviceManager);
    }

    @Override
    public UUID[] getServiceUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    @Override
    public UUID[] getWriteUuids() {
        return null;
    }

    @Override
    public UUID[] getCharacteristicUuids() {
        return new UUID[]{UUID.fromString("")};
    }

    @Override
    public void onIndicateDone() {
        writeData(UUID.fromString(""), HexUtils.hexToBytes(""));

    }

    @Override
    public DeviceDetectionData parseNotification(UUID characteristicUUID, byte[] notification) {
        String bytesToHex = HexUtils.bytesToHex(notification);
        if ("".equalsIgnoreCase(bytesToHex)) {
            DeviceDetectionData detectionData = new DeviceDetectionData();
            SnDataUrit snDataUrit = new SnDataUrit();
            snDataUrit.setResponse(bytesToHex);
            detectionData.setSnDataUrit(snDataUrit);
            return detectionData;
        }
        if (notification.length >= 19) {
            if (notification[5] == 4) {
                // Bytes 6 to 18 become big-endian 16-bit chars; 13 bytes give 6 chars with the odd
                // byte dropped, and the loop reads chars 3, 4 and 5, that is bytes 12-13, 14-15
                // and 16-17.
                ByteBuffer wrap = ByteBuffer.wrap(Arrays.copyOfRange(notification, 6, 19));
                CharBuffer buffer = wrap.asCharBuffer();
                DeviceDetectionData detectionData = new DeviceDetectionData();
                SnDataUrit leuDataUrit = new SnDataUrit();
                // 每个字符按二进制位段解析出各项结果的等级下标
                for (int i = 3; i < buffer.limit(); i++) {
                    // The binary digits are read as a decimal long so its digits are the bits; the
                    // substrings below expect format to hold 16 digits, highest bit first.
                    char ch = buffer.charAt(i);
                    String binaryString = Integer.toBinaryString(ch);
                    String format = String.format(Locale.ENGLISH, "", Long.parseLong(binaryString));
                    switch (i) {
                        case 3:
                            // Bits 2 to 4 give the leu index: slice 011 is 3, selecting
                            // leuLevels[3], +2.
                            int leu = Integer.parseInt(format.substring(2, 5), 2);
                            leuDataUrit.setLeu(leuLevels[leu]);
                            break;
                        case 4:
                            // Position 0 is skipped and five 3-bit slices fill bld, ph, pro, uro
                            // and nit in turn; slice 010 gives phLevels[2], 6.5.
                            int bld = Integer.parseInt(format.substring(1, 4), 2);
                            int ph = Integer.parseInt(format.substring(4, 7), 2);
                            int pro = Integer.parseInt(format.substring(7, 10), 2);
                            int uro = Integer.parseInt(format.substring(10, 13), 2);
                            int ris = Integer.parseInt(format.substring(13, 16), 2);
                            leuDataUrit.setBld(bldLevels[bld]);
                            leuDataUrit.setPh(phLevels[ph]);
                            leuDataUrit.setPro(proLevels[pro]);
                            leuDataUrit.setUro(uroLevels[uro]);
                            leuDataUrit.setNit(nitLevels[ris]);
                            break;
                        case 5:
                            // Same layout for vc, glu, bil, ket and sg: slice 100 gives
                            // sgLevels[4], 1.020.
                            int vc = Integer.parseInt(format.substring(1, 4), 2);
                            int glu = Integer.parseInt(format.substring(4, 7), 2);
                            int bil = Integer.parseInt(format.substring(7, 10), 2);
                            int ket = Integer.parseInt(format.substring(10, 13), 2);
                            int sg = Integer.parseInt(format.substring(13, 16), 2);
                            leuDataUrit.setVc(vcLevels[vc]);
                            leuDataUrit.setGlu(gluLevels[glu]);
                            leuDataUrit.setBil(bilLevels[bil]);
                            leuDataUrit.setKet(ketLevels[ket]);
                            leuDataUrit.setSg(sgLevels[sg]);
                            break;
                    }
                }
                // The raw notification is kept as hex next to the decoded grades.
                detectionData.setData(HexUtils.bytesToHex(notification));
                detectionData.setSnDataUrit(leuDataUrit);
                return detectionData;

            }
        }


        // Short frames, other byte 5 values and anything but the fixed response give null.
        return null;
    }

    @Override
    public void sendPayload(Object payload) {
        writeData(UUID.fromString(""), HexUtils.hexToBytes(""));
    }
}
