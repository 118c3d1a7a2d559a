package com.lorrero.dascom.module_health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * B7, the bracelet path: when the health tab opens, the TW338 bound to the user is found by the
 * tab's hidden upload strip (BlePedoUploadFragment), read through the SDK (model, serial, state,
 * settings, package ids), checked with the stand-in's binding (BindQuery), given its step windows
 * (PedDataSync), and its heart rates and nights since the last upload and then its days and hours
 * are read and kept by the stand-in (UploadData, UploadSleepData, newUploadData); the strip then
 * reports the upload done.
 */
@RunWith(RobolectricTestRunner.class)
public class BlePedometerAutoSyncTest {

    private static final String MAC = "C0:11:22:33:44:38";
    private static final byte[] NUMBER = {0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 8};
    public static final String SERIAL = "000000000000000000001002003004005008";
    private static final ZoneId ZONE = ZoneId.systemDefault();

    /**
     * A TW338 answering the SDK's frames [0x10, command, length, error, data...]; the SDK writes in
     * 20-byte packets, joined here by the frame's length. Its day packages 0..2 are the last three
     * days, its hour packages 49 and 50 two hours of today, its prescription packages empty; it
     * answers in 20-byte notifications.
     */
    public static class Bracelet extends BleAir.Peripheral {
        private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
        final LocalDate today = LocalDate.now(ZONE);
        /** Its battery level in its state (4: low). */
        public volatile int batteryLevel = 3;
        /** Its prescription switch (0: off), and whether its prescription packages were read. */
        volatile int recipeSwitch;
        volatile boolean recipesRead;

        public Bracelet() {
            // its name carries the part of its number the app checks (no renaming)
            super(BleAir.device(MAC, "TW338 0003040508"), WDKBTConstant.HEART_SCAN_UUID,
                    new UUID[]{WDKBTConstant.DS_NORMAL_READ_UUID, WDKBTConstant.DS_CONFIG_READ_UUID},
                    new UUID[]{WDKBTConstant.DS_NORMAL_WRITE_UUID, WDKBTConstant.DS_CONFIG_WRITE_UUID});
        }

        @Override
        protected synchronized void received(UUID characteristic, byte[] value) {
            pending.write(value, 0, value.length);
            byte[] v = pending.toByteArray();
            if (v.length < 4 || v.length < 4 + (v[2] & 0xFF)) {
                return;
            }
            pending.reset();
            switch (v[1]) {
                case 0x03: // connect
                case 0x07: // user properties written
                case 0x64: // sensitivity written
                    answer(frame(v[1]));
                    break;
                case 0x02: // type 2 (heart meter) and model
                    answer(frame(v[1], 0, 2, 'T', 'W', '3', '3', '8'));
                    break;
                case 0x01: {
                    byte[] data = new byte[13];
                    System.arraycopy(NUMBER, 0, data, 1, 12);
                    answer(frame(v[1], data));
                    break;
                }
                case 0x14: // version 0.1.4.12 (from 0.1.4.11 on a TW338 keeps nights)
                    answer(frame(v[1], 0, 1, 4, 12));
                    break;
                case 0x08: // state, 80 % battery
                    answer(frame(v[1], 0, 0, 0, 80, batteryLevel, 0, 0));
                    break;
                case 0x1D: { // its clock: now
                    int now = (int) (System.currentTimeMillis() / 1000);
                    answer(frame(v[1], now >>> 24, now >> 16, now >> 8, now));
                    break;
                }
                case 0x06: // 60 kg, 70 cm stride, born 1990-05-20, goal 10 x 1000
                    answer(frame(v[1], 60, 70, 1990 >> 8, 1990 & 0xFF, 5, 20, 10));
                    break;
                case 0x15: // a setting: morning/evening windows, prescription, prescription off
                    if (v[5] == 1) {
                        answer(frame(v[1], v[4], 1, 6, 8, 0, 3000 >> 8, 3000 & 0xFF, 19, 21, 0, 4000 >> 8, 4000 & 0xFF));
                    } else if (v[5] == 2) {
                        byte[] data = new byte[70];
                        data[0] = v[4];
                        data[1] = 2;
                        answer(frame(v[1], data));
                    } else {
                        answer(frame(v[1], v[4], 3, recipeSwitch));
                    }
                    break;
                case 0x16: // a setting written
                    if (v[5] == 3) {
                        recipeSwitch = v[6];
                    }
                    answer(frame(v[1], v[4], v[5], 0));
                    break;
                case 0x63: // sensitivity 3
                    answer(frame(v[1], 3));
                    break;
                case 0x69: // newest packages: day 2, hour 50, prescription 0, heart 7, sport 0, sleep 1
                    answer(frame(v[1], 0, 0, 2, 0, 50, 0, 0, 0, 7, 0, 0, 0, 1));
                    break;
                case 0x61:
                case 0x60:
                case 0x70:
                case 0x71:
                case 0x62: {
                    recipesRead = recipesRead || v[1] == 0x62;
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    for (int id = (v[4] & 0xFF) << 8 | v[5] & 0xFF; id <= ((v[6] & 0xFF) << 8 | (v[7] & 0xFF)); id++) {
                        byte[] p = v[1] == 0x61 ? day(id) : v[1] == 0x60 ? hour(id) : v[1] == 0x70 ? heart(id) : v[1] == 0x71 ? night(id) : recipe(id);
                        out.write(p, 0, p.length);
                    }
                    answer(out.toByteArray());
                    break;
                }
                default:
                    break;
            }
        }

        /** Day package id (63 bytes): package 2 is today with 6789 steps, 1 and 0 the days before. */
        byte[] day(int id) {
            byte[] p = new byte[63];
            p[0] = 0x10;
            p[1] = 0x61;
            p[2] = 59;
            put(p, 5, 2, id);
            put(p, 7, 4, today.minusDays(2 - id).atTime(12, 0).atZone(ZONE).toEpochSecond());
            put(p, 11, 3, id == 2 ? 6789 : 5000 + id);
            put(p, 14, 3, 480000); // 4.8 km in cm
            put(p, 17, 2, 70);
            put(p, 24, 3, 2500);
            put(p, 42, 3, 3000);
            p[45] = 6;
            p[46] = 8;
            put(p, 47, 3, 3200);
            put(p, 55, 3, 4000);
            p[58] = 19;
            p[59] = 21;
            put(p, 60, 3, 1000);
            return p;
        }

        /** Hour package id (19 bytes): 49 is today 8:00 with 1200 steps, 50 today 9:00 with 2300; the rest empty. */
        byte[] hour(int id) {
            byte[] p = new byte[19];
            p[0] = 0x10;
            p[1] = 0x60;
            p[2] = 15;
            put(p, 4, 2, id);
            if (id == 49 || id == 50) {
                int steps = id == 49 ? 1200 : 2300;
                put(p, 6, 4, today.atTime(id == 49 ? 8 : 9, 0).atZone(ZONE).toEpochSecond());
                put(p, 10, 2, steps);
                put(p, 12, 2, steps);
                put(p, 14, 2, steps);
                put(p, 16, 3, steps * 70);
            }
            return p;
        }

        /** Heart package id (12 bytes): 5, 6 and 7 are yesterday 20:00, 21:00 and 22:00 with 66, 72 and 95 a minute. */
        byte[] heart(int id) {
            byte[] p = new byte[12];
            p[0] = 0x10;
            p[1] = 0x70;
            p[2] = 8;
            put(p, 4, 2, id);
            put(p, 6, 4, today.minusDays(1).atTime(15 + id, 0).atZone(ZONE).toEpochSecond());
            p[10] = (byte) (id == 5 ? 66 : id == 6 ? 72 : 95);
            return p;
        }

        /**
         * Sleep package id (16 bytes): 0 is the night before last, 23:00 to 7:00, woken twice, 120
         * minutes deep; 1 last night, 22:30 to 6:15, woken once, 100 minutes deep; the rest empty.
         */
        byte[] night(int id) {
            byte[] p = new byte[16];
            p[0] = 0x10;
            p[1] = 0x71;
            p[2] = 12;
            put(p, 4, 2, id);
            if (id <= 1) {
                put(p, 6, 4, today.minusDays(2 - id).atTime(id == 0 ? 23 : 22, id == 0 ? 0 : 30).atZone(ZONE).toEpochSecond());
                put(p, 10, 4, today.minusDays(1 - id).atTime(id == 0 ? 7 : 6, id == 0 ? 0 : 15).atZone(ZONE).toEpochSecond());
                p[14] = (byte) (2 - id);
                p[15] = (byte) (id == 0 ? 60 : 50); // half the deep minutes
            }
            return p;
        }

        /** Prescription package id (71 bytes): none kept. */
        byte[] recipe(int id) {
            byte[] p = new byte[71];
            p[0] = 0x10;
            p[1] = 0x62;
            p[2] = 67;
            put(p, 4, 2, id);
            return p;
        }

        private static void put(byte[] p, int at, int length, long value) {
            for (int i = 0; i < length; i++) {
                p[at + i] = (byte) (value >> (8 * (length - 1 - i)));
            }
        }

        private static byte[] frame(byte command, int... data) {
            byte[] f = new byte[4 + data.length];
            f[0] = 0x10;
            f[1] = command;
            f[2] = (byte) data.length;
            for (int i = 0; i < data.length; i++) {
                f[4 + i] = (byte) data[i];
            }
            return f;
        }

        private static byte[] frame(byte command, byte[] data) {
            byte[] f = new byte[4 + data.length];
            f[0] = 0x10;
            f[1] = command;
            f[2] = (byte) data.length;
            System.arraycopy(data, 0, f, 4, data.length);
            return f;
        }

        /** The reply in 20-byte notifications, in order, a little later. */
        private void answer(byte[] reply) {
            Thread t = new Thread(() -> {
                try {
                    Thread.sleep(30);
                    for (int at = 0; at < reply.length; at += 20) {
                        notify(WDKBTConstant.DS_NORMAL_READ_UUID, Arrays.copyOfRange(reply, at, Math.min(reply.length, at + 20)));
                        Thread.sleep(5);
                    }
                } catch (InterruptedException ignored) {
                }
            });
            answering.add(t);
            t.start();
        }
    }

    /** The bracelet's answers under way. */
    private static final List<Thread> answering = new CopyOnWriteArrayList<>();
    private ActivityController<HealthActivity> home;

    /**
     * Leaves no played bracelet behind. After a good upload the app keeps a TW338's link (it
     * disconnects only a TW776), so the link is let go here as the app lets a TW338 go when the
     * step source is switched away from it (StepModeSwitchActivity.disconnectBLE) and as the
     * strip's callback answers a disconnect (SdkDataCallback.onDisconnect): the link is
     * disconnected and closed (resetAll; the SDK's GATT callback then sets
     * BleConstant.isDeviceConnected false), the bracelet's answers still under way are let end,
     * BleVar.isDeviceConnected is set false (left true, a later glucose upload screen reads at
     * once as if its meter were connected, and never scans), the health home is closed (its
     * onDestroy unregisters the SDK's receivers and stops the strip's timers), and last the SDK's
     * exchange is cleared: each answer restarts its 20 s overtime timer, whose resetAll would
     * close a later test's links (the watch's too) from its own thread; the scan and connect
     * timers are stopped.
     */
    @After
    public void letTheBraceletGo() throws Exception {
        letGo(home == null ? null : () -> home.pause().stop().destroy());
    }

    /** Lets the played bracelet go as above; closeScreen closes the screen that read it. */
    public static void letGo(Runnable closeScreen) throws Exception {
        WDKBTManager manager = WDKBTManager.getInstance();
        manager.stopScan();
        manager.resetAll();
        for (Thread answer : answering) {
            answer.join(2000);
        }
        answering.clear();
        BleVar.isDeviceConnected = false;
        if (closeScreen != null) {
            closeScreen.run();
        }
        WDKDeviceOperation.getInstance().clear();
        manager.stopCdTimer();
    }

    private static boolean until(BooleanSupplier condition, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /**
     * Opens the health tab for a new user bound to the bracelet, the stand-in keeping
     * clientRecipeStatus as the binding's prescription switch, and lets the strip's scan find the
     * bracelet; returns the user.
     */
    private int openTheHealthTabWith(Bracelet bracelet, String clientRecipeStatus) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer backend = BackendServer.shared();
        int userId = 890000 + (int) (System.nanoTime() % 100000);
        String today = LocalDate.now(ZONE).format(DateTimeFormatter.BASIC_ISO_DATE);
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(userId));
        // a user name of its own: the stand-in finds an account by its user name (BindDing), so a
        // later test's "walker" must not find this one
        account.addProperty("username", "walker" + userId);
        account.addProperty("nickname", "walker");
        account.addProperty("accessToken", "token-" + userId);
        account.addProperty("pedflag", 1);
        backend.store().table("accounts").insert(account);
        JsonObject device = new JsonObject();
        device.addProperty("userid", String.valueOf(userId));
        device.addProperty("devicemode", "TW338");
        device.addProperty("deviceserial", SERIAL);
        device.addProperty("bluetoothflag", "1");
        device.addProperty("usernum", "1");
        backend.store().table("devices").insert(device);
        // bound to walker, last uploaded today up to day package 2 and hour package 50 (and to nobody
        // else: a rerun's stand-in still held the first try's binding, for whose user it kept the upload)
        backend.store().table("pedometerBindings").delete(r -> SERIAL.equals(r.get("deviceserial").getAsString()));
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", SERIAL);
        binding.addProperty("userid", String.valueOf(userId));
        binding.addProperty("nickname", Base64.getEncoder().encodeToString("walker@lorrero".getBytes(Charset.forName("GB2312"))));
        binding.addProperty("timezone", "0");
        binding.addProperty("weight", 60);
        binding.addProperty("stepwith", 70);
        binding.addProperty("goalStepNum", 10000);
        binding.addProperty("lastuploadTime", today);
        binding.addProperty("lastdayid", 2);
        binding.addProperty("lasthourid", 50);
        binding.addProperty("lastheartrateid", "5");
        binding.addProperty("lastsportdataid", 0);
        binding.addProperty("clientrecipeStatus", clientRecipeStatus);
        binding.addProperty("sensitivity", 3);
        binding.addProperty("morningBegin", "6");
        binding.addProperty("morningEnd", "8");
        binding.addProperty("morningStepNum", "3000");
        binding.addProperty("eveningBegin", "19");
        binding.addProperty("eveningEnd", "21");
        binding.addProperty("eveningStepNum", "4000");
        backend.store().table("pedometerBindings").insert(binding);
        // heart package 5, uploaded last time, is read again with those after it
        long five = LocalDate.now(ZONE).minusDays(1).atTime(20, 0).atZone(ZONE).toEpochSecond();
        JsonObject kept5 = new JsonObject();
        kept5.addProperty("userid", String.valueOf(userId));
        kept5.addProperty("recordtime", five);
        kept5.addProperty("value", 66);
        backend.store().table("heartRate").insert(kept5);

        LoginInfoSp sp = LoginInfoSp.getInstance(app);
        sp.saveUserId(userId);
        sp.saveAccessToken("token-" + userId);
        sp.savePedFlag(1);
        sp.saveNickName("walker");
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        if (ViewManager.getInstance().getAllFragment() == null) {
            ViewManager.getInstance().addFragment(0, new BaseFragment() { });
            ViewManager.getInstance().addFragment(1, new BaseFragment() { });
            new HealthDelegate().onCreate();
            ViewManager.getInstance().addFragment(3, new BaseFragment() { });
        }

        BleAir.powerOn();
        home = Robolectric.buildActivity(HealthActivity.class).setup();
        // the strip's scan starts 2 s after the page, 0.8 s after its call; the bracelet is in reach
        boolean[] heard = {false};
        assertTrue("no scan for the bracelet", until(() -> {
            try {
                // heard once: the scan stops when it has found the bracelet
                heard[0] = heard[0] || BleAir.advertise(bracelet.device, AddNewDeviceTest.advertisement(WDKBTConstant.HEART_SCAN_UUID, "TW338"));
                return heard[0];
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, 1500));
        return userId;
    }

    @Test
    public void boundBraceletDaysAndHoursAreUploadedWhenTheHealthTabOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer backend = BackendServer.shared();
        String today = LocalDate.now(ZONE).format(DateTimeFormatter.BASIC_ISO_DATE);
        long five = LocalDate.now(ZONE).minusDays(1).atTime(20, 0).atZone(ZONE).toEpochSecond();
        int userId = openTheHealthTabWith(new Bracelet(), "0");

        assertTrue("no hours uploaded", until(() -> !backend.store().table("pedometerHours")
                .find(r -> SERIAL.equals(r.get("deviceserial").getAsString()) && String.valueOf(userId).equals(r.get("userid").getAsString())).isEmpty(), 1500));
        JsonObject todaySteps = backend.store().table("pedometerDays").first(r -> SERIAL.equals(r.get("deviceserial").getAsString())
                && today.equals(r.get("walkdate").getAsString()));
        assertNotNull("today not uploaded", todaySteps);
        assertEquals(6789, todaySteps.get("stepNumber").getAsInt());
        assertEquals(String.valueOf(userId), todaySteps.get("userid").getAsString());
        assertEquals(3, backend.store().table("pedometerDays").find(r -> SERIAL.equals(r.get("deviceserial").getAsString())).size());
        List<JsonObject> hours = backend.store().table("pedometerHours").find(r -> SERIAL.equals(r.get("deviceserial").getAsString())
                && String.valueOf(userId).equals(r.get("userid").getAsString()));
        JsonObject todayHours = hours.stream().filter(r -> today.equals(r.get("walkdate").getAsString())).findFirst().orElse(null);
        assertNotNull("today's hours not uploaded", todayHours);
        assertTrue(todayHours.get("hour8").getAsString().startsWith("1200,"));
        assertTrue(todayHours.get("hour9").getAsString().startsWith("2300,"));
        // the next upload starts from these packages
        JsonObject kept = backend.store().table("pedometerBindings").first(r -> SERIAL.equals(r.get("deviceserial").getAsString()));
        assertEquals(2, kept.get("lastdayid").getAsInt());
        assertEquals(50, kept.get("lasthourid").getAsInt());
        assertEquals("7", kept.get("lastheartrateid").getAsString());
        // the heart rates since package 5, each once, and the two nights are kept for walker,
        // where the heart rate and sleep screens read them
        List<JsonObject> rates = backend.store().table("heartRate").find(r -> String.valueOf(userId).equals(r.get("userid").getAsString()));
        rates.sort(Comparator.comparingLong(r -> r.get("recordtime").getAsLong()));
        assertEquals(List.of(66, 72, 95), rates.stream().map(r -> r.get("value").getAsInt()).collect(Collectors.toList()));
        assertEquals(five + 7200, rates.get(2).get("recordtime").getAsLong());
        List<JsonObject> nights = backend.store().table("sleep").find(r -> String.valueOf(userId).equals(r.get("userid").getAsString()));
        nights.sort(Comparator.comparingLong(r -> r.get("recordtime").getAsLong()));
        assertEquals(2, nights.size());
        assertEquals(five + 9000, nights.get(1).get("recordtime").getAsLong());
        assertEquals(465, nights.get(1).get("minutes").getAsInt());
        assertEquals(100, nights.get(1).get("deep").getAsInt());
        assertEquals("1", nights.get(1).get("type").getAsString());
        assertEquals(480, nights.get(0).get("minutes").getAsInt());

        // the strip reports the upload done once the bracelet's clock is found right
        Fragment strip = HealthBaseFragment.healthFragment.getChildFragmentManager().findFragmentById(R.id.fragment_ble_pedo_device_upload);
        assertNotNull(strip);
        TextView text = ((BleUploadFragment) strip).getTextView();
        assertTrue("strip shows: " + text.getText(), until(() -> String.format(app.getString(R.string.data_upload_success), "TW338").contentEquals(text.getText()), 500));
    }

    /** The prescription turned off on the server: the bracelet's is switched off and its prescriptions are not read (they still were). */
    @Test
    public void prescriptionTurnedOffIsNotRead() throws Exception {
        Bracelet bracelet = new Bracelet();
        bracelet.recipeSwitch = 1;
        int userId = openTheHealthTabWith(bracelet, "0");
        assertTrue("no hours uploaded", until(() -> !BackendServer.shared().store().table("pedometerHours")
                .find(r -> String.valueOf(userId).equals(r.get("userid").getAsString())).isEmpty(), 1500));
        assertEquals(0, bracelet.recipeSwitch);
        assertFalse("prescriptions read", bracelet.recipesRead);
    }
}
