/*
 * Tests the A7 5A envelope. SN_ReceiveProtobufLib reads incoming envelopes one byte at a time,
 * keeping its state between calls, and SN_ReportProtoBufLib wraps outgoing commands the same way.
 */
package com.dortano.multicriteriasdk.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.device.glucose.ProtocolFrame;
import app.util.HexUtils;

/** Envelopes of the meters that wrap their SN frames. */
public class SnReceiveProtobufLibTest {

    /**
     * Only the last non-null frame is kept, as an envelope's frame comes from one of its bytes,
     * not from each.
     */
    private static ProtocolFrame feed(byte[] bytes) {
        ProtocolFrame last = null;
        for (byte b : bytes) {
            ProtocolFrame f = SN_ReceiveProtobufLib.parserReceivedBytes(b);
            if (f != null) {
                last = f;
            }
        }
        return last;
    }

    @Test
    public void dataEnvelopeGivesItsFrameAndAnAck() {
        byte[] sn = HexUtils.hexToBytes("534E04000A0719");
        ProtocolFrame frame = feed(SN_ReceiveProtobufLib.envelope(0x01, sn));

        assertNotNull(frame);
        assertEquals("534E04000A0719", frame.getReqSendData());
        // A7 5A, type 81, no payload, checksum 81
        assertEquals("A75A810081", frame.getSendData());
        assertEquals("", frame.getTimeSyncData());
    }

    @Test
    public void commandsGoOutInTheSameEnvelope() {
        // The checksum is the low byte of the sum from type on: 03 + 02 + AB + CD = 0x17D, giving
        // 7D, as 81 + 00 gives 81 in the ack above.
        assertEquals("A75A0302ABCD7D", HexUtils.bytesToHex(SN_ReportProtoBufLib.pushDataToMC(HexUtils.hexToBytes("ABCD"))));
    }

    @Test
    public void envelopeWithWrongChecksumIsRefused() {
        byte[] envelope = SN_ReceiveProtobufLib.envelope(0x02, new byte[0]);
        // The refused envelope must not leave partial state behind, as the next assertion reads
        // through the same static reader.
        envelope[envelope.length - 1]++;
        assertNull(feed(envelope));
        // the reader is ready for the next envelope
        assertEquals("A75A820082", feed(SN_ReceiveProtobufLib.envelope(0x02, new byte[0])).getTimeSyncData());
    }
}
