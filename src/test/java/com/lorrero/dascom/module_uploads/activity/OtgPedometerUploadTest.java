/*
 * Runs the serial upload screen StartOtgDeviceActivity against scripted drivers placed in the
 * static OtgBaseUploadActivity.sDriver. A driver answers the requests it knows by queuing a reply
 * frame chosen by the request's command byte, and read hands the queued frames back one per call.
 * frame builds the pedometer's framing; meterFrame builds the meters' framing, which also doubles
 * any 0x10 data byte. Each test puts account and device rows in the shared backend and login state
 * on the phone, starts one read, then alternates idling the main looper and sleeping until the
 * backend holds the uploaded rows or progress reaches 100. The GMT tests swap the default time
 * zone and restore it in finally.
 */
package com.lorrero.dascom.module_uploads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_uploads.StartOtgDeviceActivity;
import com.lorrero.dascom.module_uploads.utils.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import static com.lorrero.dascom.backend.Store.Table.eq;

/** L1: a wired TW pedometer's day, or a PW blood pressure meter's readings, read over the serial port and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class OtgPedometerUploadTest {

    /**
     * SERIAL_TEXT is these same bytes as three decimal digits each, 1 as 001 up to 8 as 008, which
     * is the form the binding and day rows are matched on.
     */
    private static final byte[] SERIAL = {1, 2, 3, 4, 5, 6, 7, 8};
    private static final String SERIAL_TEXT = "001002003004005006007008";

    /** A frame as the pedometer sends it: DLE STX cmd len payload sum DLE ETX. */
    static byte[] frame(int cmd, byte[] payload) {
        // Bytes are written as given, with no doubling of 0x10, unlike meterFrame.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x10);
        out.write(0x02);
        out.write(cmd);
        out.write(payload.length);
        // The checksum adds cmd, length and the payload as signed bytes, and write keeps only the
        // low 8 bits, so the result is the sum mod 256. Example: frame(0x71, {0, 26, 12, 1}) sums
        // 113 + 4 + 39 = 156 and gives 10 02 71 04 00 1A 0C 01 9C 10 03.
        int sum = cmd + payload.length;
        for (byte b : payload) {
            out.write(b);
            sum += b;
        }
        out.write(sum);
        out.write(0x10);
        out.write(0x03);
        return out.toByteArray();
    }

    /** The pedometer on the port: answers each request with the reading it was given. */
    static class Pedometer extends UsbSerialDriver {
        /**
         * Reply frames are queued by write and handed out by read; a concurrent queue lets those
         * two calls come from different threads.
         */
        final ConcurrentLinkedQueue<byte[]> replies = new ConcurrentLinkedQueue<>();
        final int steps;

        /**
         * steps is the day total the 0x50 reply reports; null is passed for both of
         * UsbSerialDriver's constructor arguments.
         */
        Pedometer(int steps) {
            super(null, null);
            this.steps = steps;
        }

        /**
         * Opening, closing and port parameters do nothing, so the app's reads see just the queued
         * replies.
         */
        @Override
        public void open() {
        }

        @Override
        public void close() {
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) {
        }

        @Override
        public int read(byte[] dest, int timeoutMillis) throws java.io.IOException {
            // Each call hands out one whole queued frame, copied to the start of dest. With none
            // queued it waits 5 ms and reports 0 bytes, so the caller's read loop keeps polling.
            byte[] next = replies.poll();
            if (next == null) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // An interrupt during the wait surfaces as InterruptedIOException, a kind of
                    // the IOException the method declares.
                    throw new java.io.InterruptedIOException();
                }
                return 0;
            }
            System.arraycopy(next, 0, dest, 0, next.length);
            return next.length;
        }

        @Override
        public int write(byte[] src, int timeoutMillis) {
            // src[2] is the request's command byte, the third byte of a frame. Each reply here
            // carries the request's command plus one (0x12 to 0x13, 0x70 to 0x71, 0x30 to 0x31,
            // 0x50 to 0x51), and a command not listed gets no reply.
            switch (src[2]) {
                case 0x12: {
                    // model after the first "/", firmware in bytes 11..13, serial in bytes 18..25
                    byte[] info = new byte[26];
                    byte[] text = "V1/TW720/".getBytes(Charset.forName("US-ASCII"));
                    System.arraycopy(text, 0, info, 0, text.length);
                    // Bytes 9 to 17 are filled with spaces, between the text and the serial at 18.
                    for (int i = text.length; i < 18; i++) {
                        info[i] = 0x20;
                    }
                    System.arraycopy(SERIAL, 0, info, 18, 8);
                    replies.add(frame(0x13, info));
                    break;
                }
                case 0x70: // set up on 2026/12/01
                    replies.add(frame(0x71, new byte[]{0, 26, 12, 1}));
                    break;
                case 0x30: // 60 kg, 70 cm stride, goal 8000, clock 2026/12/12 09:30:00
                    replies.add(frame(0x31, new byte[]{0, 60, 70, 8, 26, 12, 12, 9, 30, 0}));
                    break;
                case 0x50: { // the day asked for by its index
                    // The day index bytes src[5] and src[6] are echoed back, followed by steps as
                    // three big-endian bytes: 12345 is 0x003039, sent as 0x00, 0x30, 0x39.
                    byte[] day = {0, src[5], src[6], (byte) (steps >> 16), (byte) (steps >> 8), (byte) steps,
                            0, 0x0F, (byte) 0xA0, 0, 75};
                    replies.add(frame(0x51, day));
                    break;
                }
                default:
                    break;
            }
            // Every request is reported as fully written, whether or not a reply was queued.
            return src.length;
        }
    }

    @Test
    public void pedometerDayIsUploaded() throws Exception {
        BackendServer backend = BackendServer.shared();
        // The shared backend gets a binding that ties SERIAL_TEXT to user 1001, with the nickname
        // as Base64 of its GB2312 bytes.
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", SERIAL_TEXT);
        binding.addProperty("userid", "1001");
        binding.addProperty("nickname", Base64.encodeToString("tester@lorrero".getBytes("gb2312"), Base64.NO_WRAP));
        backend.store().table("pedometerBindings").insert(binding);

        // Login state is set both in the preferences and on BaseApplication before the screen is
        // built.
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(1001);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveNickName("tester");
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "login", "LOGIN_STATUE", true);
        BaseApplication.getIns().setAppLoginState(true);

        StartOtgDeviceActivity screen = Robolectric.buildActivity(StartOtgDeviceActivity.class).setup().get();
        // the port the attach screen found
        OtgBaseUploadActivity.sDriver = new Pedometer(12345);
        screen.startReadPedometer();

        List<JsonObject> days = List.of();
        // Up to 400 rounds of idling the main looper and sleeping 25 ms, at least 10 seconds in
        // all, stop as soon as a day row with this serial appears.
        for (int i = 0; i < 400 && days.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            days = backend.store().table("pedometerDays").find(eq("deviceserial", SERIAL_TEXT));
            Thread.sleep(25);
        }
        // Progress may still be short of 100 when the row lands, so up to 40 more rounds of 25 ms,
        // about one second, wait for it.
        for (int i = 0; i < 40 && screen.mCurrProgress < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertFalse("no day uploaded", days.isEmpty());
        JsonObject day = days.get(0);
        // The walkdate matches the year, month and day bytes of the 0x31 reply, and stepNumber the
        // three step bytes of the 0x51 reply.
        assertEquals("20261212", day.get("walkdate").getAsString());
        assertEquals(12345, day.get("stepNumber").getAsInt());
        assertEquals("1001", day.get("userid").getAsString());
        assertEquals(100, screen.mCurrProgress);
        assertTrue(screen.mTvOtgContent.getText().toString().contains("TW720"));
        ReadableScreen.assertTextsApart(screen);
    }

    /** Set up on a month's last day and read the next morning: the day asked for is day 1, which holds the steps. */
    @Test
    public void pedometerSetUpOnAMonthsLastDayUploadsTheNextDay() throws Exception {
        BackendServer backend = BackendServer.shared();
        // The last byte is 0x20 plus the low six bits of nanoTime, so it lies between 0x20 and
        // 0x5F; for example 5 gives 0x25, written as 037. Day rows that other runs left in the
        // shared backend under another serial cannot satisfy the find below.
        byte[] serial = {9, 8, 7, 6, 5, 4, 3, (byte) (0x20 + (System.nanoTime() & 0x3F))}; // a serial of this run's own, never DLE
        StringBuilder serialText = new StringBuilder();
        for (byte b : serial) {
            serialText.append(String.format("%03d", b));
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", serialText.toString());
        binding.addProperty("userid", "1004");
        binding.addProperty("nickname", Base64.encodeToString("walker@lorrero".getBytes("gb2312"), Base64.NO_WRAP));
        backend.store().table("pedometerBindings").insert(binding);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(1004);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveNickName("walker");
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "login", "LOGIN_STATUE", true);
        BaseApplication.getIns().setAppLoginState(true);

        StartOtgDeviceActivity screen = Robolectric.buildActivity(StartOtgDeviceActivity.class).setup().get();
        // The subclass answers all four pedometer commands itself, so super.write is reached only
        // for other commands, for which the base class queues nothing.
        OtgBaseUploadActivity.sDriver = new Pedometer(12345) {
            @Override
            public int write(byte[] src, int timeoutMillis) {
                switch (src[2]) {
                    case 0x12: {
                        byte[] info = new byte[26];
                        byte[] text = "V1/TW720/".getBytes(Charset.forName("US-ASCII"));
                        System.arraycopy(text, 0, info, 0, text.length);
                        // Unlike in the base driver, bytes 9 to 17 stay 0 here.
                        System.arraycopy(serial, 0, info, 18, 8);
                        replies.add(frame(0x13, info));
                        return src.length;
                    }
                    case 0x70: // set up on 2026/11/30
                        replies.add(frame(0x71, new byte[]{0, 26, 11, 30}));
                        return src.length;
                    case 0x30: // clock 2026/12/01 09:30:00
                        replies.add(frame(0x31, new byte[]{0, 60, 70, 8, 26, 12, 1, 9, 30, 0}));
                        return src.length;
                    case 0x50: { // only day 1 holds steps
                        // The day index is read unsigned and big-endian from src[5] and src[6].
                        // Only index 1, sent as 0x00 0x01, reports steps; every other day reports
                        // 0.
                        int held = ((src[5] & 0xFF) << 8 | (src[6] & 0xFF)) == 1 ? steps : 0;
                        replies.add(frame(0x51, new byte[]{0, src[5], src[6], (byte) (held >> 16), (byte) (held >> 8), (byte) held, 0, 0, 0, 0, 75}));
                        return src.length;
                    }
                    default:
                        return super.write(src, timeoutMillis);
                }
            }
        };
        screen.startReadPedometer();

        List<JsonObject> days = List.of();
        for (int i = 0; i < 400 && days.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            days = backend.store().table("pedometerDays").find(eq("deviceserial", serialText.toString()));
            Thread.sleep(25);
        }
        assertFalse("no day uploaded", days.isEmpty());
        // The walkdate is the day of the 0x31 clock, not the set-up day from the 0x71 reply, since
        // only day 1 held steps.
        assertEquals("20261201", days.get(0).get("walkdate").getAsString());
        assertEquals(12345, days.get(0).get("stepNumber").getAsInt());
    }

    /** A frame as the blood pressure meter sends it, a data 0x10 doubled. */
    static byte[] meterFrame(int cmd, int... payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x10);
        out.write(0x02);
        out.write(cmd);
        out.write(payload.length);
        // Unlike frame, the checksum is summed on unsigned ints, masked to one byte and appended
        // to the payload. Each 0x10 in the payload or checksum is then written twice, while the
        // header, command and length are not, and the length counts payload bytes before doubling.
        // Example: cmd 4 with payload 0x10 sums 4 + 1 + 16 = 21 and goes out as 10 02 04 01 10 10
        // 15 10 03.
        int sum = cmd + payload.length;
        for (int b : payload) {
            sum += b;
        }
        int[] body = java.util.Arrays.copyOf(payload, payload.length + 1);
        body[payload.length] = sum & 0xFF;
        for (int b : body) {
            out.write(b);
            if (b == 0x10) {
                out.write(b);
            }
        }
        out.write(0x10);
        out.write(0x03);
        return out.toByteArray();
    }

    /** A PW326 with two readings of its user 1, on 2026/12/01 08:30 and 12/02 08:30. */
    static class BloodMeter extends Pedometer {
        /**
         * Extends Pedometer for its queue and read; steps is 0 and this write does not use it.
         */
        BloodMeter() {
            super(0);
        }

        @Override
        public int write(byte[] src, int timeoutMillis) {
            // The command is compared unsigned, which the 0x80 case needs, because a request byte
            // 0x80 is -128 as a signed byte. Unlike Pedometer, each reply repeats the request's
            // own command.
            switch (src[2] & 0xFF) {
                case 0x60: // serial in bytes 1..8
                    replies.add(meterFrame(0x60, 0, 1, 2, 3, 4, 5, 6, 7, 8));
                    break;
                case 0x12: // model in bytes 5..9, set up on 2026/01/01 in bytes 14..16
                    replies.add(meterFrame(0x12, 0, 0, 0, 0, 0, 'P', 'W', '3', '2', '6', 0, 0, 0, 0, 26, 1, 1));
                    break;
                case 0x80: // user 1 holds two readings, user 2 none
                    replies.add(meterFrame(0x80, 2, 2, 0, 0));
                    break;
                case 24: { // each reading 18 bytes: package, high, low, pulse, -, BCD yy MM dd HH mm
                    // Two 18-byte records make a 36-byte payload: the first reading fills bytes 0
                    // to 9, the second bytes 18 to 27, and the rest stay 0.
                    int[] records = new int[36];
                    int[][] readings = {{1, 120, 80, 70, 0, 0x26, 0x12, 0x01, 0x08, 0x30}, {2, 130, 85, 72, 0, 0x26, 0x12, 0x02, 0x08, 0x30}};
                    System.arraycopy(readings[0], 0, records, 0, 10);
                    System.arraycopy(readings[1], 0, records, 18, 10);
                    replies.add(meterFrame(24, records));
                    break;
                }
                case 6: // its clock, BCD
                    replies.add(meterFrame(6, 0x26, 0x12, 0x12, 0x09, 0x30, 0x00));
                    break;
                default: // 0x20 connect, 4 confirm, 7 clock set
                    // Any other command gets a reply with its own command and a single 0 byte.
                    replies.add(meterFrame(src[2] & 0xFF, 0));
                    break;
            }
            return src.length;
        }
    }

    @Test
    public void bloodMeterReadingsAreUploaded() throws Exception {
        BackendServer backend = BackendServer.shared();
        // The account row and the device row tie model PW326, SERIAL_TEXT and user number 1 to
        // user 83101.
        JsonObject account = new JsonObject();
        account.addProperty("userid", "83101");
        account.addProperty("nickname", "血压者");
        backend.store().table("accounts").insert(account);
        JsonObject place = new JsonObject();
        place.addProperty("userid", "83101");
        place.addProperty("devicemode", "PW326");
        place.addProperty("deviceserial", SERIAL_TEXT);
        place.addProperty("usernum", "1");
        backend.store().table("devices").insert(place);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(83101);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveNickName("血压者");
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "login", "LOGIN_STATUE", true);
        BaseApplication.getIns().setAppLoginState(true);

        StartOtgDeviceActivity screen = Robolectric.buildActivity(StartOtgDeviceActivity.class).setup().get();
        // the attach screen found a PW meter on the port
        OtgBaseUploadActivity.sDriver = new BloodMeter();
        screen.startReadBlood();
        // Up to 400 rounds of 100 ms of looper time plus a 10 ms sleep wait for progress to reach
        // 100.
        for (int i = 0; i < 400 && screen.mCurrProgress < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }

        List<JsonObject> kept = backend.store().table("bloodPressure").find(eq("userid", "83101"));
        assertEquals(2, kept.size());
        // The high values are sorted before comparing, so the order in which the rows were stored
        // does not matter.
        assertEquals(List.of(120, 130), kept.stream().map(r -> r.get("highblood").getAsInt()).sorted().collect(java.util.stream.Collectors.toList()));
        assertEquals(100, screen.mCurrProgress);
        assertTrue(screen.mTvOtgContent.getText().toString().contains("PW326"));
        ReadableScreen.assertTextsApart(screen);
    }

    @Test
    public void ownGlucoseMeterReadingsAreUploaded() throws Exception {
        JsonObject account = new JsonObject();
        account.addProperty("userid", "83102");
        account.addProperty("nickname", "控糖者");
        BackendServer.shared().store().table("accounts").insert(account);
        JsonObject meter = new JsonObject();
        meter.addProperty("userid", "83102");
        meter.addProperty("devicemode", "SW326");
        meter.addProperty("deviceserial", "009002003004005006007008");
        BackendServer.shared().store().table("devices").insert(meter);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(83102);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveNickName("控糖者");
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "login", "LOGIN_STATUE", true);
        BaseApplication.getIns().setAppLoginState(true);

        StartOtgDeviceActivity screen = Robolectric.buildActivity(StartOtgDeviceActivity.class).setup().get();
        // an SW326 on the port: its model in bytes 5..9, serial in bytes 18..25
        OtgBaseUploadActivity.sDriver = new BloodMeter() {
            @Override
            public int write(byte[] src, int timeoutMillis) {
                if (src[2] == 0x12) {
                    // This meter replies with the request's command plus one. The 26 payload bytes
                    // put 9, 2, 3, 4, 5, 6, 7, 8 at 18 to 25, which in three-digit form is the
                    // device row's 009002003004005006007008.
                    replies.add(meterFrame(0x13, 0, 0, 0, 0, 0, 'S', 'W', '3', '2', '6', 0, 0, 0, 0, 26, 1, 1, 0, 9, 2, 3, 4, 5, 6, 7, 8));
                } else if (src[2] == 22) { // two readings, 14 bytes each from byte 9: yy MM dd HH mm, mmol/L x10
                    // Count 2 sits in byte 0 and the readings start at 9 and 23, 14 bytes apart,
                    // so 37 bytes in all; their values 65 and 72 are expected back as 6.5 and 7.2.
                    int[] all = new int[37];
                    all[0] = 2;
                    System.arraycopy(new int[]{26, 12, 1, 7, 30, 65, 0}, 0, all, 9, 7);
                    System.arraycopy(new int[]{26, 12, 2, 7, 30, 72, 0}, 0, all, 23, 7);
                    replies.add(meterFrame(0x17, all));
                } else if (src[2] == 36) { // its clock
                    replies.add(meterFrame(0x25, 26, 12, 12, 9, 30, 0));
                } else if (src[2] == 32) { // clock set
                    replies.add(meterFrame(0x21, 0));
                }
                // A request matching none of the branches gets no reply, so the following reads
                // report 0 bytes.
                return src.length;
            }
        };
        screen.startReadBloodSugar();
        // The connection text is awaited first, for up to 100 rounds, and then asserted whole as
        // 已连接您的SW326设备.
        for (int i = 0; i < 100 && !screen.mTvOtgContent.getText().toString().contains("SW326"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals("已连接您的SW326设备", screen.mTvOtgContent.getText().toString());
        for (int i = 0; i < 400 && screen.mCurrProgress < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(100, screen.mCurrProgress);
        assertEquals(List.of("6.5", "7.2"), BackendServer.shared().store().table("bloodSugar").find(eq("userid", "83102")).stream()
                .map(r -> r.get("data").getAsString()).sorted().collect(java.util.stream.Collectors.toList()));
        ReadableScreen.assertTextsApart(screen);
    }

    /** A phone in the UK in winter: its zone's short name is plain "GMT", with no offset. */
    @Test
    public void glucoseMeterReadingsAreUploadedOnAPhoneInGmt() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The default zone is changed for the whole test and restored in finally, so later tests
        // in the same JVM keep the original.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/London"));
        try {
            JsonObject account = new JsonObject();
            account.addProperty("userid", "997101");
            account.addProperty("nickname", "伦敦人");
            BackendServer.shared().store().table("accounts").insert(account);
            JsonObject meter = new JsonObject();
            meter.addProperty("userid", "997101");
            meter.addProperty("devicemode", "SW326");
            meter.addProperty("deviceserial", "009009007001000001000001");
            BackendServer.shared().store().table("devices").insert(meter);
            LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(997101);
            LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveNickName("伦敦人");
            PreferenceHelper.put(RuntimeEnvironment.getApplication(), "login", "LOGIN_STATUE", true);
            BaseApplication.getIns().setAppLoginState(true);

            StartOtgDeviceActivity screen = Robolectric.buildActivity(StartOtgDeviceActivity.class).setup().get();
            OtgBaseUploadActivity.sDriver = new BloodMeter() {
                @Override
                public int write(byte[] src, int timeoutMillis) {
                    if (src[2] == 0x12) {
                        replies.add(meterFrame(0x13, 0, 0, 0, 0, 0, 'S', 'W', '3', '2', '6', 0, 0, 0, 0, 26, 1, 1, 0, 9, 9, 7, 1, 0, 1, 0, 1));
                    } else if (src[2] == 22) {
                        // One reading: count 1 and a 23-byte payload, 9 + 14, whose value 58 is
                        // expected back as 5.8.
                        int[] all = new int[23];
                        all[0] = 1;
                        System.arraycopy(new int[]{26, 12, 1, 7, 30, 58, 0}, 0, all, 9, 7);
                        replies.add(meterFrame(0x17, all));
                    } else if (src[2] == 36) {
                        replies.add(meterFrame(0x25, 26, 12, 12, 9, 30, 0));
                    } else if (src[2] == 32) {
                        replies.add(meterFrame(0x21, 0));
                    }
                    return src.length;
                }
            };
            screen.startReadBloodSugar();
            for (int i = 0; i < 400 && screen.mCurrProgress < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            // Exactly one bloodSugar row is expected for this user, holding 5.8.
            assertEquals(List.of("5.8"), BackendServer.shared().store().table("bloodSugar").find(eq("userid", "997101")).stream()
                    .map(r -> r.get("data").getAsString()).collect(java.util.stream.Collectors.toList()));
            assertEquals(100, screen.mCurrProgress);
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** The blood pressure meter on a phone in the UK in winter, whose zone's short name is plain "GMT". */
    @Test
    public void bloodMeterReadingsAreUploadedOnAPhoneInGmt() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/London"));
        try {
            BackendServer backend = BackendServer.shared();
            JsonObject account = new JsonObject();
            account.addProperty("userid", "997102");
            account.addProperty("nickname", "伦敦血压");
            backend.store().table("accounts").insert(account);
            JsonObject place = new JsonObject();
            place.addProperty("userid", "997102");
            place.addProperty("devicemode", "PW326");
            place.addProperty("deviceserial", "009009007001000002000001");
            place.addProperty("usernum", "1");
            backend.store().table("devices").insert(place);
            LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(997102);
            LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveNickName("伦敦血压");
            PreferenceHelper.put(RuntimeEnvironment.getApplication(), "login", "LOGIN_STATUE", true);
            BaseApplication.getIns().setAppLoginState(true);

            StartOtgDeviceActivity screen = Robolectric.buildActivity(StartOtgDeviceActivity.class).setup().get();
            OtgBaseUploadActivity.sDriver = new BloodMeter() {
                @Override
                public int write(byte[] src, int timeoutMillis) {
                    if ((src[2] & 0xFF) == 0x60) {
                        // The first value is 0, then the serial bytes 9, 9, 7, 1, 0, 2, 0, 1,
                        // which in three-digit form give the device row's
                        // 009009007001000002000001.
                        replies.add(meterFrame(0x60, 0, 9, 9, 7, 1, 0, 2, 0, 1));
                        return src.length;
                    }
                    // Every other command falls through to BloodMeter, so the same two readings
                    // are offered.
                    return super.write(src, timeoutMillis);
                }
            };
            screen.startReadBlood();
            for (int i = 0; i < 400 && screen.mCurrProgress < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }

            // Two rows for this user show that both readings were uploaded with the London zone in
            // effect.
            assertEquals(2, backend.store().table("bloodPressure").find(eq("userid", "997102")).size());
            assertEquals(100, screen.mCurrProgress);
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
