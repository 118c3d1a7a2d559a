package com.dortano.multicriteriasdk.msg;

import java.io.ByteArrayOutputStream;

import app.device.glucose.ProtocolFrame;
import app.util.HexUtils;

/**
 * Reads the envelopes of the meters that wrap their SN frames, one byte at a time. An envelope is
 * 0xA7 0x5A, a type byte, a length byte N, N payload bytes and a checksum: the low byte of the sum
 * of type, length and payload. Type 0x01 carries an SN frame and is acknowledged with an empty
 * envelope of type 0x81; type 0x02 asks for the time and is answered with an empty envelope of
 * type 0x82, after which the driver sets the meter's clock. Envelopes with a wrong checksum are
 * dropped. The reader is shared: one meter of this kind is read at a time.
 */
public class SN_ReceiveProtobufLib {
    static final int HEAD_1 = 0xA7;
    static final int HEAD_2 = 0x5A;
    static final int TYPE_DATA = 0x01;
    static final int TYPE_TIME_SYNC = 0x02;
    static final int ACK = 0x80;

    private static final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public static synchronized ProtocolFrame parserReceivedBytes(byte b) {
        int v = b & 0xFF;
        int size = buffer.size();
        if (size == 0 && v != HEAD_1 || size == 1 && v != HEAD_2) {
            buffer.reset();
            if (v == HEAD_1) {
                buffer.write(v);
            }
            return null;
        }
        buffer.write(v);
        byte[] data = buffer.toByteArray();
        if (data.length < 5 || data.length < (data[3] & 0xFF) + 5) {
            return null;
        }
        buffer.reset();
        int type = data[2] & 0xFF;
        int length = data[3] & 0xFF;
        if (checksum(data, 2, 4 + length) != data[4 + length]) {
            return null;
        }
        byte[] payload = new byte[length];
        System.arraycopy(data, 4, payload, 0, length);
        String ack = HexUtils.bytesToHex(envelope(type | ACK, new byte[0]));
        if (type == TYPE_TIME_SYNC) {
            return new ProtocolFrame("", ack, "");
        }
        if (type == TYPE_DATA) {
            return new ProtocolFrame(ack, "", HexUtils.bytesToHex(payload));
        }
        return new ProtocolFrame("", "", "");
    }

    static byte[] envelope(int type, byte[] payload) {
        byte[] out = new byte[payload.length + 5];
        out[0] = (byte) HEAD_1;
        out[1] = (byte) HEAD_2;
        out[2] = (byte) type;
        out[3] = (byte) payload.length;
        System.arraycopy(payload, 0, out, 4, payload.length);
        out[out.length - 1] = checksum(out, 2, out.length - 1);
        return out;
    }

    static byte checksum(byte[] data, int start, int end) {
        int sum = 0;
        for (int i = start; i < end; i++) {
            sum += data[i] & 0xFF;
        }
        return (byte) sum;
    }
}
