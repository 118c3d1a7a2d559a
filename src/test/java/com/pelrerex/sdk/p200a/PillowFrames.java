/*
 * Builds one pillow frame, from head to CRC, for tests to feed in; it keeps no state.
 */
package com.pelrerex.sdk.p200a;

import java.nio.ByteBuffer;
import java.util.zip.CRC32;

/** Writes frames as the pillow sends them (layout in P200ADataPacket). */
public final class PillowFrames {
    private PillowFrames() {
    }

    public static byte[] frame(int frameType, int sequence, int msgType, int bodySequence, byte[] content) {
        // Head, message type, two-byte body sequence, content and CRC32; this total also goes
        // big-endian into head bytes 2 and 3, so 4 content bytes give 19.
        int length = 8 + 3 + content.length + 4;
        ByteBuffer frame = ByteBuffer.allocate(length);
        byte[] head = {0x12, (byte) 0xef, (byte) (length >> 8), (byte) length, 0x00, (byte) frameType, (byte) sequence, 0};
        for (int i = 0; i < 7; i++) {
            head[7] ^= head[i];
        }
        frame.put(head).put((byte) msgType).putShort((short) bodySequence).put(content);
        CRC32 crc = new CRC32();
        // The CRC covers every byte before it, the head included.
        crc.update(frame.array(), 0, frame.position());
        frame.putInt((int) crc.getValue());
        return frame.array();
    }
}
