/*
 * connect() adds a GATT service with a write and a notify characteristic to Robolectric's shadow
 * link. It then wraps the app's callback in a Pillow and simulates the connection. The Pillow
 * passes connection, discovery and descriptor events on to the app, gathers written bytes into
 * whole frames by their length field, and notifies a reply in 20-byte pieces. Each test waits on a
 * BlockingQueue filled by the helper's callback, for 20 s at most. Pillow settings such as
 * softwareMinor, loginCode and entries change the replies, and tearDown disconnects the shared
 * helper after every test.
 */
package com.pelrerex.sdk.p200a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.P200AHelperUtils;
import com.pelrerex.sdk.interfs.IResultCallback;
import com.pelrerex.sdk.manager.CallbackData;
import com.pelrerex.sdk.p200a.domain.Analysis;
import com.pelrerex.sdk.p200a.domain.BatteryBean;
import com.pelrerex.sdk.p200a.domain.HistoryData;
import com.pelrerex.sdk.p200a.domain.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The app's pillow helper logs in to a pillow over BLE and reads its battery, version and history,
 * and upgrades it. The pillow is simulated at the far end of Robolectric's GATT link: it answers
 * every request frame it is written.
 */
@RunWith(RobolectricTestRunner.class)
public class P200AHelperTest {
    private static final String MAC = "C4:7F:51:00:20:0A";
    /**
     * Epoch seconds used as the summary's start time and as the centre of each history window.
     */
    private static final int START = 1700000000;
    private static final UUID SERVICE = UUID.fromString("0000aa00-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000aa01-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000aa02-0000-1000-8000-00805f9b34fb");
    /**
     * The standard Client Characteristic Configuration descriptor, which has to be present for
     * notifications to be enabled.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Application app = RuntimeEnvironment.getApplication();
    private Pillow pillow;
    private int softwareMinor = 16;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LoginInfoSp.getInstance(app).saveUserId(240427);
    }

    @After
    public void tearDown() {
        // The helper is a shared singleton, so its link is dropped here so that the next test
        // starts from a fresh connection.
        P200AHelperUtils.getP200AHelper().disconnect();
    }

    @Test
    public void loginThenBatteryVersionAndUpgrade() throws Exception {
        // Login code 0 is the success reply.
        CallbackData<LoginBean> login = await(connect((byte) 0));
        assertTrue(login.isSuccess());
        // Both values come from the product-info reply (type 27), where the bytes 'B',2 are
        // expected to become "B2".
        assertEquals("P200A0001", login.getResult().getDeviceId());
        assertEquals("B2", login.getResult().getHardwareVersion());
        assertTrue(P200AHelperUtils.getP200AHelper().isConnected());

        BlockingQueue<CallbackData<BatteryBean>> battery = new LinkedBlockingQueue<>();
        P200AHelperUtils.getP200AHelper().getBattery(P200AHelperUtils.TIME_OUT, battery::add);
        CallbackData<BatteryBean> batteryResult = await(battery);
        assertTrue(batteryResult.isSuccess());
        assertEquals(1, batteryResult.getResult().getChargingState());
        assertEquals(80, batteryResult.getResult().getQuantity());

        BlockingQueue<CallbackData<String>> version = new LinkedBlockingQueue<>();
        P200AHelperUtils.getP200AHelper().getDeviceVersion(P200AHelperUtils.TIME_OUT, version::add);
        // The firmware-version reply carries the bytes 1,16.
        assertEquals("1.16", await(version).getResult());

        byte[] firmware = new byte[1300];
        Arrays.fill(firmware, (byte) 0x5a);
        BlockingQueue<CallbackData<Integer>> progress = new LinkedBlockingQueue<>();
        IResultCallback<Integer> upgrade = progress::add;
        P200AHelperUtils.getP200AHelper().upgradeDevice(7L, 9L, new ByteArrayInputStream(firmware), upgrade);
        List<Integer> percents = new ArrayList<>();
        do {
            // Progress arrives once per acknowledged chunk, and the loop stops at the first 100.
            CallbackData<Integer> cd = await(progress);
            assertTrue(cd.isSuccess());
            percents.add(cd.getResult());
        } while (percents.get(percents.size() - 1) < 100);
        assertEquals(Arrays.asList(39, 78, 100), percents);
        // The pillow adds up the length of each chunk it is sent, so all 1300 bytes arrived.
        assertEquals(1300, pillow.firmwareBytes);
    }

    @Test
    public void historyIsDownloadedAndAnalysed() throws Exception {
        assertTrue(await(connect((byte) 0)).isSuccess());

        BlockingQueue<CallbackData<List<HistoryData>>> history = new LinkedBlockingQueue<>();
        // The window START-3600 to START+3600 contains the one summary the pillow reports.
        P200AHelperUtils.getP200AHelper().historyDownload(START - 3600, START + 3600, 1, history::add);
        CallbackData<List<HistoryData>> cd = await(history);

        assertTrue(cd.isSuccess());
        assertEquals(1, cd.getResult().size());
        HistoryData record = cd.getResult().get(0);
        assertEquals(START, record.getSummary().getStartTime());
        assertEquals(3, record.getSummary().getRecordCount());
        // The summary reply carries the bytes 2,3 after the entry count.
        assertEquals("2.3", record.getSummary().getArithmeticVer());
        // three entries, fetched in pages of two
        assertArrayEquals(new int[]{16, 15, 17}, record.getDetail().getBreathRate());
        assertArrayEquals(new int[]{62, 60, 64}, record.getDetail().getHeartRate());
        assertArrayEquals(new int[]{0x0102, 5, 0}, record.getDetail().getStatusValue());
        Analysis analysis = record.getAnalysis();
        assertNotNull(analysis);
        // Worked averages: breath (16+15+17)/3 = 16, and heart (62+60+64)/3 = 62.
        assertEquals(16, analysis.getAvgBreathRate());
        assertEquals(62, analysis.getAvgHeartRate());
        assertEquals(3, analysis.getDuration());
        assertEquals(START + 180, analysis.getWakeupTimeStamp());
    }

    @Test
    public void historyEndsAtAPageWithNoEntries() throws Exception {
        assertTrue(await(connect((byte) 0)).isSuccess());
        pillow.entries = 2; // the summary counts 3 entries, the pillow holds 2

        BlockingQueue<CallbackData<List<HistoryData>>> history = new LinkedBlockingQueue<>();
        P200AHelperUtils.getP200AHelper().historyDownload(START - 3600, START + 3600, 1, history::add);
        CallbackData<List<HistoryData>> cd = await(history);

        assertTrue(cd.isSuccess());
        assertEquals(1, cd.getResult().size());
        // The pages go from 0 to 2, then from 2 to max(2, min(2,4)) = 2, which is empty and ends
        // the download. The third slot stays 0.
        assertArrayEquals(new int[]{16, 15, 0}, cd.getResult().get(0).getDetail().getBreathRate());
    }

    @Test
    public void historyOfAPillowBefore116IsDownloaded() throws Exception {
        softwareMinor = 2; // software 1.2
        // With softwareMinor 2, the pillow answers only entry command 35 and refuses 38, so the
        // helper has to use the older command.
        assertTrue(await(connect((byte) 0)).isSuccess());

        BlockingQueue<CallbackData<List<HistoryData>>> history = new LinkedBlockingQueue<>();
        P200AHelperUtils.getP200AHelper().historyDownload(START - 3600, START + 3600, 1, history::add);
        CallbackData<List<HistoryData>> cd = await(history);

        assertTrue(cd.isSuccess());
        assertEquals(1, cd.getResult().size());
        assertArrayEquals(new int[]{16, 15, 17}, cd.getResult().get(0).getDetail().getBreathRate());
    }

    @Test
    public void aRefusedLoginFailsAndDropsTheLink() throws Exception {
        CallbackData<LoginBean> cd = await(connect((byte) 1));

        assertEquals(-3, cd.getStatus());
        assertEquals(6, pillow.logins);
        // the link is dropped right after the result
        long until = System.currentTimeMillis() + 5000;
        while (P200AHelperUtils.getP200AHelper().isConnected() && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        assertFalse(P200AHelperUtils.getP200AHelper().isConnected());
    }

    private static <T> T await(BlockingQueue<T> queue) throws InterruptedException {
        T value = queue.poll(20, TimeUnit.SECONDS);
        assertNotNull("no answer from the helper", value);
        return value;
    }

    /**
     * Starts the app's login to the pillow and lets the simulated pillow's GATT link come up; the
     * pillow answers logins with that reply code.
     */
    private BlockingQueue<CallbackData<LoginBean>> connect(byte loginCode) {
        BlockingQueue<CallbackData<LoginBean>> login = new LinkedBlockingQueue<>();
        // Starts the helper's connection, which creates a new BluetoothGatt for MAC on the shadow
        // device.
        P200AHelperUtils.connectP200AHelperDevices("P200A", MAC, login::add);

        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // The newest gatt is the helper's current connection, since earlier tests may have left
        // older ones.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notify);
        pillow = new Pillow(shadowGatt.getGattCallback(), gatt, notify);
        pillow.loginCode = loginCode;
        pillow.softwareMinor = softwareMinor;
        shadowGatt.setGattCallback(pillow);

        // Reports the link as up, which sets off the app's service discovery and notification
        // setup through the forwarded callbacks.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return login;
    }

    /** The pillow: it reads the frames written to it and notifies an answer to each. */
    private static class Pillow extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final BluetoothGatt gatt;
        private final BluetoothGattCharacteristic notify;
        /**
         * Collects written bytes until a whole frame is present, and keeps any bytes after it for
         * the next frame.
         */
        private final ByteArrayOutputStream written = new ByteArrayOutputStream();
        /**
         * These fields are volatile because tests set or read them while link callbacks use them.
         */
        volatile byte loginCode;
        volatile int logins;
        volatile int firmwareBytes;
        volatile int entries = 3;
        volatile int softwareMinor;

        Pillow(BluetoothGattCallback app, BluetoothGatt gatt, BluetoothGattCharacteristic notify) {
            this.app = app;
            this.gatt = gatt;
            this.notify = notify;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // The value is taken before the app's callback runs, so that the frame bytes are
            // captured as written.
            byte[] value = characteristic.getValue();
            app.onCharacteristicWrite(g, characteristic, status);
            // Writes are appended and split under one lock, so that chunks from different
            // callbacks do not interleave in the buffer.
            synchronized (this) {
                written.write(value, 0, value.length);
                byte[] bytes = written.toByteArray();
                // Bytes 2-3 hold the frame length, big-endian. For example, 0x00,0x17 means the
                // code waits for 23 bytes, and MAX_VALUE keeps it waiting until those four bytes
                // exist.
                int length = bytes.length < 4 ? Integer.MAX_VALUE : ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
                if (bytes.length < length) {
                    return;
                }
                written.reset();
                // Any bytes beyond this frame start the next one.
                written.write(bytes, length, bytes.length - length);
                answer(Arrays.copyOf(bytes, length));
            }
        }

        private void answer(byte[] frame) {
            // The message type is at byte 8 and the body sequence at bytes 9-10. The body runs
            // from byte 11 up to the last 4 bytes, which are left out.
            int msgType = frame[8];
            int bodySequence = ((frame[9] & 0xff) << 8) | (frame[10] & 0xff);
            ByteBuffer request = ByteBuffer.wrap(frame, 11, frame.length - 15).slice();
            // The reply uses frame type 3 and echoes the request's frame sequence (byte 6) and
            // body sequence.
            byte[] reply = PillowFrames.frame(3, frame[6], msgType, bodySequence, reply(msgType, request));
            // The reply is notified in pieces of at most 20 bytes, so the app has to reassemble
            // it.
            for (int i = 0; i < reply.length; i += 20) {
                app.onCharacteristicChanged(gatt, notify, Arrays.copyOfRange(reply, i, Math.min(reply.length, i + 20)));
            }
        }

        private byte[] reply(int msgType, ByteBuffer request) {
            // Every reply starts with two zero bytes. The login case overwrites the first of them
            // with the configured code.
            ByteBuffer reply = ByteBuffer.allocate(64).put((byte) 0).put((byte) 0);
            switch (msgType) {
                case 0: // login
                    logins++;
                    reply.put(0, loginCode);
                    break;
                case 27: // product info: id, hardware B.2, software 1.16 unless told
                    reply.put(Arrays.copyOf("P200A0001".getBytes(), 13)).put(new byte[]{'B', 2, 1, (byte) softwareMinor});
                    break;
                case 28: // battery: charging, 80 %
                    reply.put(new byte[]{1, 80});
                    break;
                case 20: // firmware version
                    reply.put(new byte[]{1, 16});
                    break;
                case 36: // summaries: one record of 3 entries
                    reply.put((byte) 0).putShort((short) 1)
                            .putInt(START).putShort((short) 3).put((byte) 1).put((byte) 2).put((byte) 3);
                    break;
                case 35: // entries, as software before 1.16 is asked for them
                case 38: { // entries from the requested index, two a page
                    // When the command does not suit the software version, the reply has first
                    // byte 1 and a count of 0.
                    if ((msgType == 38) != (softwareMinor >= 16)) { // not a command of this pillow's software
                        reply.put(0, (byte) 1).put((byte) 0).putShort((short) 0);
                        break;
                    }
                    int[][] rows = {{16, 62, 0, 0x0102}, {15, 60, 3, 5}, {17, 64, 0, 0}};
                    // The requested start index is the int at offset 4 of the request body.
                    int from = request.getInt(4);
                    // With entries = 3: from 0 gives to 2, from 2 gives to 3, and from 3 gives to
                    // 3, an empty page. The max keeps to from falling below from.
                    int to = Math.max(from, Math.min(entries, from + 2));
                    reply.put((byte) 4).put(new byte[]{0, 1, 1, 1, 2, 1, 3, 2}).putShort((short) (to - from));
                    for (int i = from; i < to; i++) {
                        // Each entry is breath, heart and a byte, then a two-byte status value.
                        reply.put((byte) rows[i][0]).put((byte) rows[i][1]).put((byte) rows[i][2]).putShort((short) rows[i][3]);
                    }
                    break;
                }
                case 21: // upgrade: the summary, or a chunk whose bytes are counted
                    // A first byte of 0 marks the upgrade summary. Any other request is a chunk
                    // whose length, at offset 5, is counted.
                    if (request.get(0) == 0) {
                        reply.putShort((short) 1);
                    } else {
                        int length = request.getShort(5) & 0xffff;
                        firmwareBytes += length;
                        reply.putShort((short) length);
                    }
                    break;
                default:
                    break;
            }
            // Trims the reply to the bytes actually written.
            return Arrays.copyOf(reply.array(), reply.position());
        }
    }
}
