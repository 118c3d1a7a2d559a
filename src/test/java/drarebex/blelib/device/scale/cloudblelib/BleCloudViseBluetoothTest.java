/*
 * Robolectric tests of the cloud scale's frame handling. Each test builds frames with
 * CommandReceiver.buildCommand, turns them into bytes and feeds them to onData, whole, split or
 * with a bad checksum. It then runs the main looper and checks the JSON or status strings that
 * reached its listener.
 */
package drarebex.blelib.device.scale.cloudblelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import drarebex.blelib.device.scale.cloudblelib.command.Command;
import drarebex.blelib.device.scale.cloudblelib.command.CommandReceiver;
import drarebex.blelib.utils.ByteUtils;

/** Frames of the cloud body fat scale, from its notifications to the JSON the SDK hands on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BleCloudViseBluetoothTest {

    @Test
    public void builtCommandCarriesItsChecksum() {
        // 0a + 03 + 83 + 01 + f4 = 0x185, whose low byte is the checksum
        String frame = CommandReceiver.buildCommand("0383", "01f4");
        // The built frame is 10 bytes: a fixed 100000c5 lead, then the summed bytes (0a, type
        // 0383, content 01f4), then the checksum 85.
        assertEquals("100000c50a038301f485", frame);
        assertTrue(new Command(frame).verify());
        // Only the checksum differs (86 instead of 85), so verify must reject it.
        assertFalse(new Command("100000c50a038301f486").verify());
    }

    @Test
    public void liveWeightFrameBecomesType80() {
        List<JSONObject> out = new ArrayList<>();
        // Each test sets its own listener on the scale it gets, so out sees only what this test
        // feeds.
        BleCloudViseBluetooth scale = BleCloudViseBluetooth.getInstance(BleCloudProtocolUtils.getInstance());
        scale.setOnServiceDisplayDATA(out::add);
        // 500 (50.0 kg), 1104 lb tenths, division 1, unit 2, stable
        byte[] frame = ByteUtils.hexStringToBytes(CommandReceiver.buildCommand("0380", "01f404501" + "2aa"));

        scale.onData(frame);
        // Runs the tasks queued on the main looper, so any delivery posted there has reached out
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, out.size());
        JSONObject json = out.get(0);
        assertEquals("80", json.getString("Type"));
        // 0x01f4 = 500 and 0x0450 = 1104; the byte 0x12 after them gives division 1 and unit 2,
        // and aa gives IfStable.
        assertEquals(500, json.getIntValue("Weight"));
        assertEquals(1104, json.getIntValue("lbWeight"));
        assertEquals("2", json.getString("Unit"));
        assertEquals("1", json.getString("division"));
        assertTrue(json.getBooleanValue("IfStable"));
    }

    @Test
    public void frameWhoseLastPacketIsShortIsReassembled() {
        List<JSONObject> out = new ArrayList<>();
        BleCloudViseBluetooth scale = BleCloudViseBluetooth.getInstance(BleCloudProtocolUtils.getInstance());
        scale.setOnServiceDisplayDATA(out::add);
        // 653 (65.3 kg), 1440 lb tenths, division 1, unit 0, stable; sent as 11 bytes, then 3
        byte[] frame = ByteUtils.hexStringToBytes(CommandReceiver.buildCommand("0380", "028d05a01" + "0aa"));

        // The first 11 of the 14 bytes arrive alone; the scale must hold them until the last 3
        // complete the frame.
        scale.onData(Arrays.copyOfRange(frame, 0, frame.length - 3));
        scale.onData(Arrays.copyOfRange(frame, frame.length - 3, frame.length));
        shadowOf(Looper.getMainLooper()).idle();

        // A single result, not two or none, shows the pieces were joined into one frame; 0x028d =
        // 653.
        assertEquals(1, out.size());
        assertEquals(653, out.get(0).getIntValue("Weight"));
    }

    @Test
    public void frameWithWrongChecksumIsDropped() {
        List<JSONObject> out = new ArrayList<>();
        BleCloudViseBluetooth scale = BleCloudViseBluetooth.getInstance(BleCloudProtocolUtils.getInstance());
        scale.setOnServiceDisplayDATA(out::add);
        byte[] frame = ByteUtils.hexStringToBytes(CommandReceiver.buildCommand("0380", "01f404501" + "2aa"));
        // Flips the low bit of the checksum byte, so the sum no longer matches and nothing may
        // reach out.
        frame[frame.length - 1] ^= 0x01;

        scale.onData(frame);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(out.isEmpty());
    }

    @Test
    public void userFullReplyIsReportedWithItsPin() {
        List<String> statuses = new ArrayList<>();
        BleCloudViseBluetooth scale = BleCloudViseBluetooth.getInstance(BleCloudProtocolUtils.getInstance());
        scale.setOnServiceDisplayStatus(statuses::add);
        // add (01) of user 0001 refused because the scale is full (01)
        scale.onData(ByteUtils.hexStringToBytes(CommandReceiver.buildCommand("0381", "01" + "0001" + "01")));
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one status is expected, naming the full-user case and ending in the four hex
        // digits of the PIN.
        assertEquals(1, statuses.size());
        assertEquals("result-status-UserInfoFull-0001", statuses.get(0));
    }
}
