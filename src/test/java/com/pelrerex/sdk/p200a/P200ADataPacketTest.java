/*
 * Tests build pillow frames through PillowFrames.frame from a frame type, a frame sequence, a
 * message type, a body sequence and a body. They hand these frames to P200ADataPacket.check and
 * parse, and to the singleton P200ADeviceManager.handleData in chunks of up to 20 bytes. The parse
 * test checks that each header and body field comes back out. The stream test checks that a
 * corrupt frame and leading noise yield no callback while the good frame that follows yields
 * exactly one.
 */
package com.pelrerex.sdk.p200a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelrerex.sdk.interfs.IBaseCallback;
import com.pelrerex.sdk.interfs.IDeviceManager;
import com.pelrerex.sdk.manager.CONNECTION_STATE;
import com.pelrerex.sdk.manager.CallbackData;
import com.pelrerex.sdk.p200a.P200ADataPacket.DevicePowerRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Frames of the pillow protocol are checked, parsed and found in the byte stream of the link. */
@RunWith(RobolectricTestRunner.class)
public class P200ADataPacketTest {

    /** The battery frame of the pillow: charging, 80 %. */
    private static byte[] batteryFrame(int frameType, int sequence) {
        // Message type 28 with body sequence 7. The body bytes 0,0,1,80 are expected to parse as
        // rspCode 0, chargeStatus 1 and batteryPer 80.
        return PillowFrames.frame(frameType, sequence, 28, 7, new byte[]{0, 0, 1, 80});
    }

    @Test
    public void aGoodFrameIsParsed() {
        byte[] frame = batteryFrame(3, 0x42);
        P200ADataPacket packet = new P200ADataPacket();

        assertTrue(packet.check(ByteBuffer.wrap(frame)));
        // check only validates the frame, so parse is given a fresh buffer over the same bytes.
        assertTrue(packet.parse(ByteBuffer.wrap(frame)));
        assertEquals(3, packet.head.type);
        assertEquals(0x42, packet.head.senquence);
        assertEquals(28, packet.msg.type);
        assertEquals(7, ((P200ADataPacket.PacketBody) packet.msg).senquence);
        DevicePowerRsp rsp = (DevicePowerRsp) packet.msg.content;
        assertEquals(0, rsp.rspCode);
        assertEquals(1, rsp.chargeStatus);
        assertEquals(80, rsp.batteryPer);
        assertTrue(Arrays.equals(new byte[]{0, 0, 1, 80}, packet.msg.getPacketBody()));
    }

    @Test
    public void aFrameWithABadChecksumIsRefused() {
        byte[] frame = batteryFrame(3, 1);
        frame[frame.length - 6] = 90; // the percentage, under the CRC

        assertFalse(new P200ADataPacket().check(ByteBuffer.wrap(frame)));
    }

    @Test
    public void aPostedFrameIsFoundAfterNoiseAcrossChunks() {
        List<CallbackData> results = new ArrayList<>();
        P200ADeviceManager manager = P200ADeviceManager.getInstance(RuntimeEnvironment.getApplication());
        manager.registCallBack(new IBaseCallback() {
            @Override
            public void onStateChanged(IDeviceManager m, CONNECTION_STATE state) {
            }

            @Override
            public void onResultCallback(CallbackData cd) {
                results.add(cd);
            }
        });
        byte[] bad = batteryFrame(1, 2);
        // Flipping the low bit of the final byte breaks this frame's trailer, so the manager must
        // skip it and still find the good frame.
        bad[bad.length - 1] ^= 1;
        byte[] good = batteryFrame(1, 3);
        ByteBuffer stream = ByteBuffer.allocate(5 + bad.length + good.length);
        // Five noise bytes come before the frames, so the manager has to resync on the first real
        // frame.
        stream.put(new byte[]{0x12, 0x01, (byte) 0xef, 0x12, (byte) 0xef}).put(bad).put(good);
        byte[] bytes = stream.array();

        // as the pillow notifies them, 20 bytes at most
        for (int i = 0; i < bytes.length; i += 20) {
            // The last chunk may be shorter than 20 bytes, and frames straddle chunk boundaries,
            // so the manager must keep partial bytes between calls.
            manager.handleData(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20)));
        }

        // Only the good frame reaches the callback, as type 2009 with the percentage byte 80 and
        // frame type 1.
        assertEquals(1, results.size());
        assertEquals(2009, results.get(0).getCallbackType());
        assertEquals((byte) 80, results.get(0).getResult());
        assertEquals(1, results.get(0).getFrameType());
    }
}
