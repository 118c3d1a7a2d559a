package com.dortano.multicriteriasdk.msg;

import com.dortano.multicriteriasdk.bean.DeviceDetectionData;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

import app.ble.device.DeviceCallback2;
import app.device.BaseDevice;

/**
 * Rebuilds SN frames from the bytes a meter sends, one byte at a time, and hands each good frame
 * to its driver. A frame is 0x53 0x4E ("SN"), a length byte L, then L bytes of which the last is
 * the checksum: the low byte of the sum of the length byte and everything after it up to the
 * checksum. A frame with a wrong checksum is dropped. The drivers feed the bytes under several
 * names (a, parseByte, pushByte, receive, ...); all do the same.
 * <p>
 * The static helpers decode a meter's two-byte values (high byte first): glucose, ketone and the
 * other results in tenths, uric acid in whole umol/L, and text forms with a given number of
 * decimals.
 */
public class SN_ReceiveLib {
    static final int HEAD_1 = 0x53;
    static final int HEAD_2 = 0x4E;

    private final DeviceCallback2<?> connection;
    private final BaseDevice driver;
    private final ByteArrayOutputStream frame = new ByteArrayOutputStream();
    private int expected = -1;

    public SN_ReceiveLib(DeviceCallback2<?> connection) {
        this.connection = connection;
        this.driver = null;
    }

    public SN_ReceiveLib(BaseDevice driver) {
        this.connection = null;
        this.driver = driver;
    }

    /** Takes one byte; returns what the driver made of a frame this byte completed, else null. */
    public DeviceDetectionData a(byte b) {
        int v = b & 0xFF;
        int size = frame.size();
        if (size == 0) {
            if (v == HEAD_1) {
                frame.write(v);
            }
            return null;
        }
        if (size == 1) {
            frame.reset();
            if (v == HEAD_2) {
                frame.write(HEAD_1);
                frame.write(v);
            } else if (v == HEAD_1) {
                frame.write(v);
            }
            return null;
        }
        frame.write(v);
        if (size == 2) {
            expected = v + 3;
            if (v == 0) {
                frame.reset();
            }
            return null;
        }
        if (frame.size() < expected) {
            return null;
        }
        byte[] packet = frame.toByteArray();
        frame.reset();
        if (!isValid(packet)) {
            return null;
        }
        if (connection != null) {
            return connection.onFrame(packet, packet.clone());
        }
        return driver.parseFrame(packet, packet.clone());
    }

    /** True when packet is a whole SN frame with a matching checksum. */
    public static boolean isValid(byte[] packet) {
        if (packet == null || packet.length < 4 || (packet[0] & 0xFF) != HEAD_1 || (packet[1] & 0xFF) != HEAD_2
                || (packet[2] & 0xFF) + 3 != packet.length) {
            return false;
        }
        int sum = 0;
        for (int i = 2; i < packet.length - 1; i++) {
            sum += packet[i];
        }
        return (byte) sum == packet[packet.length - 1];
    }

    public DeviceDetectionData parseByte(byte b) {
        return a(b);
    }

    public DeviceDetectionData pushByte(byte b) {
        return a(b);
    }

    public DeviceDetectionData feedByte(byte b) {
        return a(b);
    }

    public DeviceDetectionData appendByte(byte b) {
        return a(b);
    }

    public DeviceDetectionData receive(byte b) {
        return a(b);
    }

    public DeviceDetectionData receiveByte(byte b, boolean history) {
        return a(b);
    }

    public DeviceDetectionData parseResultByte(byte b, boolean history) {
        return a(b);
    }

    /** (high * 256 + low) / 10. */
    static float tenths(int high, int low) {
        return ((high & 0xFF) * 256 + (low & 0xFF)) / 10f;
    }

    public static float toGlucose(int high, int low) {
        return tenths(high, low);
    }

    public static float decodeFloat(int high, int low) {
        return tenths(high, low);
    }

    public static float parseGlucose(int high, int low) {
        return tenths(high, low);
    }

    public static float parseKetone(int high, int low) {
        return tenths(high, low);
    }

    public static float calcHistoryGlucose(int high, int low) {
        return tenths(high, low);
    }

    public static float calculateValue(int high, int low) {
        return tenths(high, low);
    }

    public static float b(int high, int low) {
        return tenths(high, low);
    }

    public static float decodeWeight(int high, int low) {
        return tenths(high, low);
    }

    public static float calcResultValue(int high, int low) {
        return tenths(high, low);
    }

    public static float decodeValue(int high, int low) {
        return tenths(high, low);
    }

    /** Uric acid in umol/L: high * 256 + low. */
    public static float parseUricAcid(int high, int low) {
        return (high & 0xFF) * 256 + (low & 0xFF);
    }

    /** An unsigned big-endian 16-bit number. */
    public static int toInt(byte high, byte low) {
        return (high & 0xFF) * 256 + (low & 0xFF);
    }

    /** (high * 256 + low) with the given number of decimals, as text: a(0x02, 0x3A, 1) gives "57.0". */
    public static String a(int high, int low, int decimals) {
        return BigDecimal.valueOf((high & 0xFF) * 256L + (low & 0xFF), decimals).setScale(Math.max(decimals, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatValue(int high, int low, int decimals) {
        return a(high, low, decimals);
    }

    public static String calcGlucose(int high, int low, int decimals) {
        return a(high, low, decimals);
    }

    public static float calcValue(int high, int low, int decimals) {
        return Float.parseFloat(a(high, low, decimals));
    }
}
