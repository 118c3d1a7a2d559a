package com.lorrero.dascom.module_health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.calrano.bluetoothsdk.CrcCode;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.sdk.btmanager.WDKBTConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * B7: when the health tab opens, the watch bound to the user (a stand-in device row) is found,
 * connected and synced by the tab's hidden upload strip (BlePedoUploadFragment): the server's
 * clock, the morning and evening step windows of its binding, the goals and user info, the
 * prescriptions; the strip then reports the sync done (step 4).
 */
@RunWith(RobolectricTestRunner.class)
public class BleAutoSyncTest {

    /**
     * The first test uses this one address as the device row's serial, the binding's serial and
     * the Bluetooth device's address, so the bound row and the bonded device line up.
     */
    private static final String MAC = "D0:AA:BB:CC:00:77";

    /** A frame as the watch sends it: 0xDA, command, length (low byte first), payload, CRC. */
    private static byte[] watchFrame(int cmd, byte[] payload) {
        // Frame layout: 4 header bytes, the payload, then 2 CRC bytes. The Watch's length check
        // relies on this 6-byte overhead.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(0xDA);
        body.write(cmd);
        // The length goes low byte first; ByteArrayOutputStream.write keeps only the low 8 bits,
        // so a 300-byte payload is written as 0x2C, 0x01.
        body.write(payload.length & 0xFF);
        body.write(payload.length >> 8);
        body.write(payload, 0, payload.length);
        byte[] b = body.toByteArray();
        // The checksum covers the header and payload only, taken from this snapshot before the two
        // CRC bytes are added to the same stream.
        int crc = new CrcCode().ble_core_calcu_checksum(b);
        body.write(crc & 0xFF);
        body.write(crc >> 8);
        return body.toByteArray();
    }

    /** The watch: keeps each whole command by its code and confirms it (status 0; no prescriptions held). */
    static class Watch extends BleAir.Peripheral {
        /**
         * Keyed by command code, so a later frame with the same code replaces the earlier payload.
         * It is concurrent because notifyLater and the test thread may touch it from different
         * threads.
         */
        final Map<Integer, byte[]> commands = new ConcurrentHashMap<>();

        /**
         * Offers the watch service with one notify characteristic, for replies, and one write
         * characteristic, for the app's commands.
         */
        Watch(BluetoothDevice device) {
            super(device, WDKBTConstant.WATCH_SERVICE_UUID, new UUID[]{WDKBTConstant.WATCH_NOTIFY_CHARACTERISTIC_UUID},
                    new UUID[]{WDKBTConstant.WATCH_WRITE_CHARACTERISTIC_UUID});
        }

        @Override
        protected void received(UUID characteristic, byte[] value) {
            // A frame is dropped unless it starts with 0xDA and its total size is exactly 6 plus
            // the declared length. A command split over several writes is therefore never stored
            // or answered.
            if (value.length < 6 || (value[0] & 0xFF) != 0xDA
                    || value.length != 6 + ((value[2] & 0xFF) | (value[3] & 0xFF) << 8)) {
                return;
            }
            int cmd = value[1] & 0xFF;
            // Keeps only the payload: it skips the 4 header bytes and leaves off the 2 CRC bytes.
            commands.put(cmd, Arrays.copyOfRange(value, 4, value.length - 2));
            // The reply echoes the command with the high bit set (0x08 answers as 0x88). Command
            // 0x4C gets a four-byte zero payload and every other command a single zero byte.
            byte[] reply = cmd == 0x4C ? new byte[]{0, 0, 0, 0} : new byte[]{0};
            notifyLater(WDKBTConstant.WATCH_NOTIFY_CHARACTERISTIC_UUID, watchFrame(cmd | 0x80, reply));
        }
    }

    @After
    public void disconnect() {
        // The flag is static and the first test asserts it true, so it is reset after each test so
        // the next one starts disconnected.
        BleConstant.isWatchConnected = false;
    }

    @Test
    public void boundWatchIsSyncedWhenTheHealthTabOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer backend = BackendServer.shared();
        // A user id that changes per run, so this test's rows do not match rows already in the
        // shared store.
        int userId = 880000 + (int) (System.nanoTime() % 10000);
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(userId));
        account.addProperty("username", "watcher");
        account.addProperty("accessToken", "token-" + userId);
        account.addProperty("pedflag", 1);
        backend.store().table("accounts").insert(account);
        JsonObject device = new JsonObject();
        device.addProperty("userid", String.valueOf(userId));
        device.addProperty("devicemode", "WSW-7");
        device.addProperty("deviceserial", MAC);
        device.addProperty("bluetoothflag", "1");
        device.addProperty("usernum", "1");
        backend.store().table("devices").insert(device);
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", MAC);
        binding.addProperty("userid", String.valueOf(userId));
        // The end hours 8 and 21 reach the watch as 9 and 22, as the assertions below check.
        binding.addProperty("morningBegin", "6");
        binding.addProperty("morningEnd", "8");
        binding.addProperty("morningStepNum", "3000");
        binding.addProperty("eveningBegin", "19");
        binding.addProperty("eveningEnd", "21");
        binding.addProperty("eveningStepNum", "4000");
        backend.store().table("pedometerBindings").insert(binding);

        LoginInfoSp sp = LoginInfoSp.getInstance(app);
        sp.saveUserId(userId);
        sp.saveAccessToken("token-" + userId);
        sp.savePedFlag(1);
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        // The fragment slots are filled only when none are registered yet, so a second test in the
        // same process keeps the first set. Slots 0, 1 and 3 get blank fragments around what
        // HealthDelegate registers.
        if (ViewManager.getInstance().getAllFragment() == null) {
            ViewManager.getInstance().addFragment(0, new BaseFragment() { });
            ViewManager.getInstance().addFragment(1, new BaseFragment() { });
            new HealthDelegate().onCreate();
            ViewManager.getInstance().addFragment(3, new BaseFragment() { });
        }

        // the watch, paired with the phone before, is in reach
        BleAir.powerOn();
        BluetoothDevice watchDevice = BleAir.device(MAC, "WSW-7 0077");
        // The bonded set holds only this device, so the sync has exactly one paired watch to pick.
        shadowOf(BleAir.adapter()).setBondedDevices(Collections.singleton(watchDevice));
        Watch watch = new Watch(watchDevice);
        // Records every step broadcast in arrival order, so the check below sees any repeated or
        // missing step, not just the last one.
        List<Integer> steps = new CopyOnWriteArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                steps.add(intent.getIntExtra("device_sync_device_step", 0));
            }
        }, new IntentFilter("com.lorrero.dascom.module_device.activity.AddNewDeviceActivity"));

        Robolectric.buildActivity(HealthActivity.class).setup();
        // Up to 1500 rounds of 20 ms looper time plus 20 ms real sleep, about 30 s of each. The
        // real sleep gives work off the main thread time to answer. The loop stops early on step 4
        // (done) or -1 (failed).
        for (int i = 0; i < 1500 && !steps.contains(4) && !steps.contains(-1); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }

        assertFalse("sync failed: " + steps, steps.contains(-1));
        // The exact sequence also rules out a step arriving twice.
        assertEquals(Arrays.asList(1, 2, 3, 4), steps);
        assertTrue(BleConstant.isWatchConnected);
        assertNotNull("no time sent", watch.commands.get(0x08));
        // Payload offsets as checked below: morning goal in bytes 0–1 (low first), start hour at
        // 4, end hour at 6; evening goal in bytes 8–9, hours at 12 and 14. For example 3000 =
        // 0x0BB8 arrives as B8, 0B, and 0xB8 | 0x0B << 8 = 184 + 2816 = 3000.
        byte[] dayAndNight = watch.commands.get(0x4B);
        assertNotNull("no day and night goals sent", dayAndNight);
        // day: 3000 steps from 6:00 to 9:00; night: 4000 steps from 19:00 to 22:00
        assertEquals(3000, (dayAndNight[0] & 0xFF) | (dayAndNight[1] & 0xFF) << 8);
        assertEquals(6, dayAndNight[4]);
        assertEquals(9, dayAndNight[6]);
        assertEquals(4000, (dayAndNight[8] & 0xFF) | (dayAndNight[9] & 0xFF) << 8);
        assertEquals(19, dayAndNight[12]);
        assertEquals(22, dayAndNight[14]);
    }

    /** The sync of the health tab is done (step 4) when the last prescription the server gives has no tasks. */
    @Test
    public void syncIsDoneWhenTheLastPrescriptionHasNoTasks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer backend = BackendServer.shared();
        // A fixed id and address, unlike the first test, kept apart from that test's MAC.
        int userId = 994011;
        String mac = "D0:AA:BB:CC:94:11";
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(userId));
        account.addProperty("username", "walker");
        account.addProperty("pedflag", 1);
        backend.store().table("accounts").insert(account);
        JsonObject device = new JsonObject();
        device.addProperty("userid", String.valueOf(userId));
        device.addProperty("devicemode", "WSW-7");
        device.addProperty("deviceserial", mac);
        device.addProperty("bluetoothflag", "1");
        device.addProperty("usernum", "1");
        backend.store().table("devices").insert(device);
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", mac);
        binding.addProperty("userid", String.valueOf(userId));
        binding.addProperty("morningBegin", "6");
        binding.addProperty("morningEnd", "8");
        binding.addProperty("morningStepNum", "3000");
        binding.addProperty("eveningBegin", "19");
        binding.addProperty("eveningEnd", "21");
        binding.addProperty("eveningStepNum", "4000");
        backend.store().table("pedometerBindings").insert(binding);
        JsonObject task = new JsonObject();
        task.addProperty("startTime", "07:00");
        task.addProperty("endTime", "07:30");
        task.addProperty("minHeartRate", "100");
        task.addProperty("maxHeartRate", "140");
        task.addProperty("minStepFrequency", "100");
        task.addProperty("maxStepFrequency", "130");
        task.addProperty("walkTime", 30);
        JsonArray tasks = new JsonArray();
        tasks.add(task);
        // Two prescriptions, index 0 with one task and index 1, the last, with an empty task list;
        // both run through the whole year given.
        for (int index = 0; index < 2; index++) {
            JsonObject recipe = new JsonObject();
            recipe.addProperty("userId", String.valueOf(userId));
            recipe.addProperty("recipeIndex", index);
            recipe.addProperty("recipeName", index == 0 ? "晨走" : "自由走");
            recipe.addProperty("startTime", "20260101");
            recipe.addProperty("endTime", "20261231");
            // the last prescription has no tasks
            recipe.add("taskList", index == 0 ? tasks : new JsonArray());
            backend.store().table("watchRecipes").insert(recipe);
        }
        LoginInfoSp sp = LoginInfoSp.getInstance(app);
        sp.saveUserId(userId);
        sp.saveAccessToken("token-" + userId);
        sp.savePedFlag(1);
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        if (ViewManager.getInstance().getAllFragment() == null) {
            ViewManager.getInstance().addFragment(0, new BaseFragment() { });
            ViewManager.getInstance().addFragment(1, new BaseFragment() { });
            new HealthDelegate().onCreate();
            ViewManager.getInstance().addFragment(3, new BaseFragment() { });
        }

        BleAir.powerOn();
        BluetoothDevice watchDevice = BleAir.device(mac, "WSW-7 9411");
        shadowOf(BleAir.adapter()).setBondedDevices(Collections.singleton(watchDevice));
        // Not kept in a variable: only its replies matter here, since this test checks the step
        // broadcasts alone.
        new Watch(watchDevice) {
            @Override
            protected void received(UUID characteristic, byte[] value) {
                // the prescriptions written (0x4C with a payload) are confirmed with status 0
                if (value.length > 6 && (value[1] & 0xFF) == 0x4C) {
                    // The status is sent as 0xCC, which is 0x4C with the high bit set. These
                    // frames bypass the parent's length check and are not stored in commands.
                    notifyLater(WDKBTConstant.WATCH_NOTIFY_CHARACTERISTIC_UUID, watchFrame(0xCC, new byte[]{0}));
                } else {
                    // A 0x4C frame with an empty payload (exactly 6 bytes) and every other command
                    // fall through to the parent. There a bare 0x4C gets the four-byte zero reply.
                    super.received(characteristic, value);
                }
            }
        };
        List<Integer> steps = new CopyOnWriteArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                steps.add(intent.getIntExtra("device_sync_device_step", 0));
            }
        }, new IntentFilter("com.lorrero.dascom.module_device.activity.AddNewDeviceActivity"));

        Robolectric.buildActivity(HealthActivity.class).setup();
        for (int i = 0; i < 1500 && !steps.contains(4) && !steps.contains(-1); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }

        // Step -1 or a missing step 4 also fails this equality, since a failed run never yields 1,
        // 2, 3, 4.
        assertEquals(Arrays.asList(1, 2, 3, 4), steps);
    }
}
