/*
 * Tests the frames between the app and the watch. watchFrame builds an answer in the watch's
 * layout with CrcCode's checksum; ProtobufStarmaxNotify decodes it even when it arrives in pieces
 * and reports a CrcFailure reply when the CRC disagrees. StarmaxBleClient writes a request through
 * the writer it is given and emits one reply when the matching answer is notified.
 */
package com.calrano.bluetoothsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.GeneratedMessageLite;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

/** Frames between the app and the watch: commands out, CRC-checked answers in. */
public class StarmaxWatchProtocolTest {

    /** A frame as the watch sends it: 0xDA, command, length (low byte first), payload, CRC. */
    static byte[] watchFrame(int cmd, byte[] payload) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(0xDA);
        body.write(cmd);
        body.write(payload.length & 0xFF);
        // ByteArrayOutputStream.write keeps only the low 8 bits, so for a 300-byte payload this
        // writes 0x2C then 0x01.
        body.write(payload.length >> 8);
        body.write(payload, 0, payload.length);
        byte[] b = body.toByteArray();
        // The CRC covers the header and payload written so far, and is appended low byte first.
        int crc = new CrcCode().ble_core_calcu_checksum(b);
        body.write(crc & 0xFF);
        body.write(crc >> 8);
        return body.toByteArray();
    }

    private static byte[] versionPayload() {
        ByteArrayOutputStream p = new ByteArrayOutputStream();
        p.write(0);
        for (String s : new String[]{"1.2.3", "UI7", "GTS7"}) {
            // Each string goes out length-first in one byte: "1.2.3" becomes 5 followed by its
            // five characters.
            p.write(s.length());
            p.write(s.getBytes(), 0, s.length());
        }
        // buffer 512, screen 240 x 280, type 1
        p.write(new byte[]{0x00, 0x02, (byte) 0xF0, 0x00, 0x18, 0x01, 0x01}, 0, 7);
        return p.toByteArray();
    }

    @Test
    public void versionAnswerIsDecoded() {
        ProtobufStarmaxNotify reader = new ProtobufStarmaxNotify();
        byte[] frame = watchFrame(0x87, versionPayload());
        // arrives in two notifications
        reader.notify(java.util.Arrays.copyOfRange(frame, 0, 10));
        // The first piece stops inside the payload; the message is taken from the call that
        // completes the frame.
        GeneratedMessageLite<?, ?> message = reader.notify(java.util.Arrays.copyOfRange(frame, 10, frame.length));

        Notify.Version version = (Notify.Version) message;
        assertEquals("1.2.3", version.getVersion());
        assertEquals("GTS7", version.getModel());
        assertEquals(240, version.getLcdWidth());
        assertEquals(280, version.getLcdHeight());
    }

    @Test
    public void frameWithWrongCrcIsRefused() {
        byte[] frame = watchFrame(0x87, versionPayload());
        // Flipping the lowest bit of the CRC's high byte leaves the payload intact, so only the
        // CRC check can refuse the frame.
        frame[frame.length - 1] ^= 0x01;
        Notify.Reply reply = (Notify.Reply) new ProtobufStarmaxNotify().notify(frame);

        assertEquals("CrcFailure", reply.getType());
    }

    @Test
    public void longSitSettingIsSentAndConfirmed() {
        StarmaxBleClient client = StarmaxBleClient.Companion_2.getInstance();
        List<byte[]> written = new ArrayList<>();
        // Writes are collected in a list so the exact bytes sent can be compared.
        client.setWrite(written::add);

        TestObserver<Notify.Reply> result = client.setLongSit(true, 9, 0, 18, 30, 60).test();

        assertEquals(1, written.size());
        // The six arguments appear in the request in the same order, with true written as 1.
        byte[] expected = new StarmaxSendRequest(0x36, new int[]{1, 9, 0, 18, 30, 60}).getDatas();
        assertArrayEquals(expected, written.get(0));
        assertEquals(0x36, written.get(0)[1]);
        // No reply is emitted until the watch answers.
        result.assertNoValues();

        // the watch answers the set with status 0
        client.notify(watchFrame(0xB6, new byte[]{0}));

        result.assertValueCount(1);
        Notify.Reply reply = result.values().get(0);
        assertEquals("SetLongSit", reply.getType());
        assertEquals(0, reply.getStatus());
        // The first matching answer both emits the reply and completes the stream.
        assertTrue(result.isTerminated());
    }
}
