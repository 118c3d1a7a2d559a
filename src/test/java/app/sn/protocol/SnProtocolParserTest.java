/*
 * Tests for the SN meter drivers, each fed bytes as a BLE notification or a built frame and
 * checked by what it reports. setUp registers a callback with MulticriteriaSDKManager that appends
 * every detection state and reading to two shared lists, then binds a parser to one EA_12 device.
 * Parsers report through the main looper, so tests idle it before reading the lists. Two tests
 * check how BleDeviceManager.disconnectAll ends the pending handler and the connect loop. Frames
 * are made by each driver's own buildPacket, so their checksums match what that driver expects.
 */
package app.sn.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dortano.multicriteriasdk.MulticriteriaSDKManager;
import com.dortano.multicriteriasdk.SnCallBack;
import com.dortano.multicriteriasdk.bean.DeviceDetectionData;
import com.dortano.multicriteriasdk.entity.BoothDeviceConnectState;
import com.dortano.multicriteriasdk.entity.DeviceDetectionState;
import com.dortano.multicriteriasdk.entity.SNDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ble.device.BleDeviceManager;
import app.device.eaka3.EakaDevice;
import app.device.glucose2.GlucoseDevice;
import app.device.meter.protocol.MeterProtocolHandler;
import app.util.HexUtils;

/** SN frames of a meter go through SN_ReceiveLib into the SN protocol parser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SnProtocolParserTest {
    /**
     * Detection states in arrival order; tests read index 0 as the first one reported.
     */
    private final List<DeviceDetectionState> states = new ArrayList<>();
    /**
     * Readings delivered through onDataComing, filled only after the main looper is idled.
     */
    private final List<DeviceDetectionData> readings = new ArrayList<>();
    private SNDevice device;
    private SnProtocolParser parser;

    @Before
    public void setUp() {
        // The device list is empty; the call is used here for its callback, which feeds both
        // lists.
        MulticriteriaSDKManager.startConnect(Collections.<SNDevice>emptyList(), new SnCallBack() {
            @Override
            public void onDataComing(SNDevice d, DeviceDetectionData data) {
                readings.add(data);
            }

            @Override
            public void onDeviceStateChange(SNDevice d, BoothDeviceConnectState state) {
            }

            @Override
            public void onDetectionStateChange(SNDevice d, DeviceDetectionState state) {
                states.add(state);
            }
        });
        // The MAC is also the key the disconnect tests put into pendingDevices.
        device = new SNDevice(SNDevice.DEVICE_EA_12, "AA:BB:CC:DD:EE:FF");
        parser = new SnProtocolParser(BleDeviceManager.getInstance(), device);
        parser.setDevice(device);
    }

    /** "534E", length, command 07 and twelve serial characters, with the sum checksum the parser's own builder adds. */
    private byte[] serialFrame() {
        // The first argument is left empty and the twelve ASCII characters become 24 hex digits of
        // payload.
        return HexUtils.hexToBytes(parser.buildPacket("", "07", HexUtils.bytesToHex("SN2026000042".getBytes())));
    }

    @Test
    public void serialNumberFrameIsParsed() {
        byte[] frame = serialFrame();
        // split over two notifications, the way BLE delivers longer frames
        parser.parseNotification(null, java.util.Arrays.copyOfRange(frame, 0, 7));
        parser.parseNotification(null, java.util.Arrays.copyOfRange(frame, 7, frame.length));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("SN2026000042", device.getSn());
        // Two notifications still give one report, so a partial frame reports nothing.
        assertEquals(1, states.size());
        assertEquals(DeviceDetectionState.DetectionStateEnum.DEVICEINFO_SN, states.get(0).getStatus());
    }

    @Test
    public void frameWithWrongChecksumIsRefused() {
        byte[] frame = serialFrame();
        // Changing the last byte, the checksum, makes it disagree with the sum of the rest.
        frame[frame.length - 1]++;
        parser.parseNotification(null, frame);
        shadowOf(Looper.getMainLooper()).idle();

        // A refused frame leaves the serial unset and reports no state at all.
        assertNull(device.getSn());
        assertTrue(states.isEmpty());
    }

    @Test
    public void noiseBeforeTheHeaderIsSkipped() {
        byte[] frame = serialFrame();
        // The noise holds 0x53, the first header byte, followed by 0x12 rather than 0x4E, so a
        // lone first byte must not be taken as the start of a frame.
        byte[] withNoise = HexUtils.concat(new byte[]{0x00, 0x53, 0x12}, frame);
        parser.parseNotification(null, withNoise);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("SN2026000042", device.getSn());
    }

    @Test
    public void disconnectAllStopsThePendingDevicesHandler() {
        BleDeviceManager manager = BleDeviceManager.getInstance();
        manager.init2(RuntimeEnvironment.getApplication(), false);
        // The device must be pending under its MAC and registered with this parser for
        // disconnectAll to reach it; connecting is set by hand so clearing it can be seen.
        manager.pendingDevices.put(device.getMac(), device);
        manager.registerHandler(device, parser);
        parser.connecting = true;

        manager.disconnectAll();

        assertFalse(parser.connecting);
    }

    /** The connect loop ran only while paused, so it never polled a device before everything was disconnected. */
    @Test
    public void disconnectAllAfterPausedConnectLoopStopsIt() {
        // A fresh manager keeps the paused state and the connect loop out of the singleton the
        // other tests use.
        BleDeviceManager manager = new BleDeviceManager();
        manager.init2(RuntimeEnvironment.getApplication(), false);
        manager.setPaused(true);
        manager.pendingDevices.put(device.getMac(), device);
        manager.startConnectThread();

        manager.disconnectAll();

        // disconnectAll clears the loop's disposable even though the loop never polled a device.
        assertNull(manager.connectDisposable);
    }

    /** A legacy meter's result record: command 04, serial 0001, then date 2026-12-19 08:30:00, glucose 58 with one decimal. */
    @Test
    public void legacyResultRecordReachesTheCaller() {
        MeterProtocolHandler handler = new MeterProtocolHandler(BleDeviceManager.getInstance(), device);
        handler.setDevice(device);
        byte[] frame = HexUtils.hexToBytes(handler.buildPacket("", "04",
                "0001" + "1A0C13081E00" + "00000000" + "000000" + "003A10" + "0000000000"));

        // The reading is taken from the return value, so this test needs neither the callback
        // lists nor a looper idle.
        DeviceDetectionData data = handler.parseReceivedBytes(null, frame);

        assertNotNull(data);
        // The value bytes 003A are 58, and one decimal gives 5.8.
        assertEquals(5.8f, data.getSnDataEaka().getGlucose(), 0.001f);
    }

    /** One stored glucose record (page 1 of 1) whose value bytes are FFFF, the meter's over-range mark. */
    @Test
    public void overRangeHistoryRecordIsHighOnly() {
        EakaDevice eaka = new EakaDevice(BleDeviceManager.getInstance(), device);
        eaka.setDevice(device);
        eaka.parseNotification(null, HexUtils.hexToBytes(eaka.buildPacket("", "05",
                "0000010101" + "1A0C13081E00" + "FFFF" + "000000")));
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one reading is delivered for the one record on the page.
        assertEquals(1, readings.size());
        // The FFFF value sets the high flag alone, not the low one.
        assertTrue(readings.get(0).getSnDataEaka().isHI());
        assertFalse(readings.get(0).getSnDataEaka().isLo());
    }

    /** A result frame as the drivers read it (length, machine code, command 02) from a KA_11 (0006) to an EA_12 (000A) link. */
    @Test
    public void frameOfAnotherMeterTypeGivesNoReading() {
        GlucoseDevice glucose = new GlucoseDevice(BleDeviceManager.getInstance(), device);
        glucose.setDevice(device);
        byte[] frame = HexUtils.hexToBytes("0600060201010E");

        // parseData gives no reading for a frame of another meter type, and reports the type error
        // through the callback instead.
        assertNull(glucose.parseData(frame, frame));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DeviceDetectionState.DetectionStateEnum.DEVICE_TEPY_ERROR, states.get(0).getStatus());
    }
}
