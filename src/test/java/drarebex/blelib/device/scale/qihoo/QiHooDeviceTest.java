/*
 * Robolectric tests that feed QiHooDevice one live-weight frame, intact or with a changed body
 * byte. After the main looper runs, they collect what reaches its data listener; only a frame
 * whose appended CRC16 matches may get through.
 */
package drarebex.blelib.device.scale.qihoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import drarebex.blelib.utils.ByteUtils;

/** QiHoo scale frames are checked against their CRC16 before the data goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QiHooDeviceTest {

    /** A live-weight frame: unit 00, stable 01, weight 0x028D, impedance 0x01F4. */
    private static byte[] weightFrame() {
        byte[] body = {(byte) 0xA5, 0x5A, 0x0D, 0x03, (byte) 0xFD, 0x00, 0x01, 0x02, (byte) 0x8D, 0x01, (byte) 0xF4};
        // The CRC16 from byteCRC16V2 over all 11 body bytes is appended, so the frame is valid as
        // built.
        return ByteUtils.arraycat(body, QiHooProtocolUtils.byteCRC16V2(body));
    }

    @Test
    public void frameWithGoodCrcIsPassedOn() {
        List<String> received = new ArrayList<>();
        QiHooDevice device = new QiHooDevice();
        device.setOnServiceDisplayDATA((cmd, data) -> received.add(cmd + ":" + data));

        device.onData(weightFrame());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        // The command is byte 4 (FD), and the data is the six bytes after it in upper-case hex;
        // the CRC is not part of it.
        assertEquals("FD:0001028D01F4", received.get(0));
    }

    @Test
    public void frameWithBadCrcIsDropped() {
        List<String> received = new ArrayList<>();
        QiHooDevice device = new QiHooDevice();
        device.setOnServiceDisplayDATA((cmd, data) -> received.add(cmd + ":" + data));
        byte[] frame = weightFrame();
        // Byte 8 is 0x8D, the low weight byte; zeroing it leaves the CRC of the old body behind.
        frame[8] = 0x00;

        device.onData(frame);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(received.isEmpty());
    }
}
