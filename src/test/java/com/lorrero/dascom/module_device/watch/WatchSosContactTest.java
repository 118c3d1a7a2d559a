/*
 * Holds the watch frame builder that WatchBindByQrTest also uses, plus tests for the watch's
 * contact, app and world clock screens. watchFrame builds the bytes a watch sends. The nested
 * Watch and the inline write hooks answer the app's writes by calling StarmaxBleClient's notify
 * from a separate thread after a short sleep, so each reply arrives after the app has written and
 * is waiting. latestToast reads the app's own toast layout, and contacts builds contact-list
 * payloads. The last two tests seed the in-process backend store instead of answering from a
 * watch.
 */
package com.lorrero.dascom.module_device.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.calrano.bluetoothsdk.CrcCode;
import com.calrano.bluetoothsdk.StarmaxBleClient;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** D6: an SOS contact typed on the phone is sent to the watch, which confirms it; its contacts are listed, the watch apps and world clock cities are offered. */
@RunWith(RobolectricTestRunner.class)
public class WatchSosContactTest {

    /** A frame as the watch sends it: 0xDA, command, length (low byte first), payload, CRC. */
    static byte[] watchFrame(int cmd, byte[] payload) {
        // Layout: marker 0xDA, command, payload length low byte then high byte, payload, then CRC
        // low byte then high byte. ByteArrayOutputStream.write keeps only the low 8 bits of its
        // int, so a 3-byte payload gives length bytes 03 00 without any mask on the shift.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(0xDA);
        body.write(cmd);
        body.write(payload.length & 0xFF);
        body.write(payload.length >> 8);
        body.write(payload, 0, payload.length);
        // The checksum covers the marker, command, length and payload, and is taken before the CRC
        // bytes are added to the same stream.
        byte[] b = body.toByteArray();
        int crc = new CrcCode().ble_core_calcu_checksum(b);
        body.write(crc & 0xFF);
        body.write(crc >> 8);
        return body.toByteArray();
    }

    /** The watch: keeps the SOS command it was sent and answers on its own thread, as a notification would. */
    static class Watch {
        /**
         * Volatile as it is set on the write path and read by the test thread after waiting.
         */
        volatile byte[] sosSet;

        void write(byte[] frame) {
            // Only the SOS command 0x33 is answered; other writes are dropped with no reply.
            if ((frame[1] & 0xFF) != 0x33) {
                return;
            }
            // The length is read little-endian from bytes 2 and 3: bytes 05 01 give 5 + 256 = 261.
            int length = (frame[2] & 0xFF) | (frame[3] & 0xFF) << 8;
            byte[] reply;
            // A zero-length 0x33 is the query for the held contact. A frame with a payload is the
            // contact to keep and gets status 0 alone.
            if (length == 0) {
                reply = new byte[]{0, 0}; // status 0, no contact held
            } else {
                sosSet = frame;
                reply = new byte[]{0};
            }
            // The reply is sent after 30 ms on its own thread, so it reaches the app after write
            // returns rather than inside the app's own write call.
            new Thread(() -> {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException ignored) {
                }
                StarmaxBleClient.Companion.getInstance().notify(watchFrame(0xB3, reply));
            }).start();
        }
    }

    /** The text of the app's last toast (its own toast view). */
    private static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast was shown, when the toast has no custom view, or when that
        // view lacks tv_toast, so callers can compare with equals directly.
        if (toast == null || toast.getView() == null) {
            return null;
        }
        android.widget.TextView text = toast.getView().findViewById(com.lorrero.dascom.lib_base.R.id.tv_toast);
        return text == null ? null : text.getText().toString();
    }

    @After
    public void disconnect() {
        // Clears the static flag the tests set, so it does not carry into other test classes.
        BleConstant.isWatchConnected = false;
    }

    @Test
    public void sosContactIsSentToTheWatch() throws Exception {
        Watch watch = new Watch();
        BleConstant.isWatchConnected = true;
        StarmaxBleClient.Companion.getInstance().setWrite(watch::write);

        EditSosContactActivity screen = Robolectric.buildActivity(EditSosContactActivity.class).setup().get();
        ReadableScreen.assertTextsApart(screen);
        ((EditText) screen.findViewById(R.id.edit_sos_name)).setText("Li");
        ((EditText) screen.findViewById(R.id.edit_sos_phone)).setText("13800138000");
        assertTrue(screen.findViewById(R.id.ll_sos_contact_save).isEnabled());
        screen.findViewById(R.id.ll_sos_contact_save).performClick();

        // Waits at most 100 rounds of 20 ms (about 2 s). Each round idles the main looper so the
        // reply posted from the watch thread is handled and the toast can appear.
        for (int i = 0; i < 100 && !"添加成功".equals(latestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("nothing sent to the watch", watch.sosSet);
        // Strips the 4-byte header and 2-byte CRC to leave the SOS payload, whose first byte must
        // be 1.
        byte[] payload = Arrays.copyOfRange(watch.sosSet, 4, watch.sosSet.length - 2);
        assertEquals(1, payload[0]);
        // ISO-8859-1 maps each byte to exactly one char, so byte runs can be searched with
        // String.contains: the phone as ASCII digits and the name as its UTF-16LE bytes.
        String sent = new String(payload, StandardCharsets.ISO_8859_1);
        assertTrue(sent.contains("13800138000"));
        assertTrue(sent.contains(new String("Li".getBytes(StandardCharsets.UTF_16LE), StandardCharsets.ISO_8859_1)));
        assertEquals("添加成功", latestToast());
        // The screen is checked as finishing only after 300 ms of looper time, which lets a
        // delayed close run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(screen.isFinishing());
    }

    /** A name changed after a valid phone was typed can still be saved (the name's edit turned saving off). */
    @Test
    public void editedNameCanBeSaved() {
        EditSosContactActivity screen = Robolectric.buildActivity(EditSosContactActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_sos_name)).setText("Li");
        ((EditText) screen.findViewById(R.id.edit_sos_phone)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.edit_sos_name)).setText("Li Na");
        // With both fields valid, the save button must be enabled even after the name's second
        // edit.
        assertTrue(screen.findViewById(R.id.ll_sos_contact_save).isEnabled());
    }

    /** A contact list as the watch answers it: status 0, count, then each name's length, name (UTF-16LE) and a 16-byte phone. */
    private static byte[] contacts(String... namesAndPhones) {
        // Arguments alternate name and phone, and the count byte is half their number, so ("Li",
        // "13800138000") gives a count of 1.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(namesAndPhones.length / 2);
        for (int i = 0; i < namesAndPhones.length; i += 2) {
            byte[] name = namesAndPhones[i].getBytes(StandardCharsets.UTF_16LE);
            // The length byte counts UTF-16LE bytes, not characters: "Li" gives 4 and "Wang" gives
            // 8.
            out.write(name.length);
            out.write(name, 0, name.length);
            // Arrays.copyOf pads the ASCII phone with zero bytes to exactly 16, or cuts a longer
            // one to 16.
            out.write(Arrays.copyOf(namesAndPhones[i + 1].getBytes(StandardCharsets.US_ASCII), 16), 0, 16);
        }
        return out.toByteArray();
    }

    /** 常用联系人 shows the watch's SOS and frequent contacts; 删除 opens them to be chosen. */
    @Test
    public void frequentContactsAreListed() throws Exception {
        BleConstant.isWatchConnected = true;
        StarmaxBleClient.Companion.getInstance().setWrite(frame -> {
            int cmd = frame[1] & 0xFF;
            // Only requests whose low length byte is zero, the empty list queries, are answered.
            // 0x33 gets the one SOS contact and 0x32 two frequent ones, and each reply command is
            // the request's with the high bit set.
            byte[] reply = frame[2] != 0 ? null : cmd == 0x33 ? contacts("Li", "13800138000")
                    : cmd == 0x32 ? contacts("Wang", "13900139000", "Zhao", "13700137000") : null;
            if (reply != null) {
                new Thread(() -> {
                    try {
                        // The 150 ms delay lets the screen register for the answer before it
                        // arrives.
                        Thread.sleep(150);
                    } catch (InterruptedException ignored) {
                    }
                    StarmaxBleClient.Companion.getInstance().notify(watchFrame(cmd | 0x80, reply));
                }).start();
            }
        });
        FrequentContactsActivity screen = Robolectric.buildActivity(FrequentContactsActivity.class).setup().get();
        // The list is checked through its last name, Zhao; the SOS contact must appear as its name
        // and phone separated by a space.
        assertTrue("the contacts are not listed", DeviceTests.until(() -> DeviceTests.shows(screen.findViewById(R.id.contact_home_list_view), "Zhao")));
        assertTrue(DeviceTests.shows(screen.findViewById(R.id.sos_contact_content), "Li 13800138000"));
        ReadableScreen.assertTextsApart(screen);
        screen.findViewById(R.id.ll_delete_contact).performClick();
        // DeleteContactsActivity is built from the Intent that 删除 started, so it opens with the
        // extras the frequent contacts screen gives it.
        DeleteContactsActivity delete = Robolectric.buildActivity(DeleteContactsActivity.class,
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue("nothing to delete", DeviceTests.until(() -> DeviceTests.shows(delete.getWindow().getDecorView(), "Wang")));
        ReadableScreen.assertTextsApart(delete);
    }

    /** 删除 when the watch could not list its contacts: 全选 still switches (it threw with no list shown). */
    @Test
    public void selectAllAfterTheWatchFailedToListContacts() throws Exception {
        BleConstant.isWatchConnected = true;
        StarmaxBleClient.Companion.getInstance().setWrite(frame -> {
            // Only the empty 0x32 query is answered, with status 1 and a zero count, so the screen
            // has no list when 全选 is tapped.
            if ((frame[1] & 0xFF) == 0x32 && frame[2] == 0) {
                new Thread(() -> {
                    try {
                        Thread.sleep(150);
                    } catch (InterruptedException ignored) {
                    }
                    StarmaxBleClient.Companion.getInstance().notify(watchFrame(0xB2, new byte[]{1, 0})); // status 1: no list
                }).start();
            }
        });
        DeleteContactsActivity delete = Robolectric.buildActivity(DeleteContactsActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), DeleteContactsActivity.class)
                        .putExtra("fromWhere", "frequent")).setup().get();
        // The failure toast shows the answer was handled before 全选 is tried.
        assertTrue("no answer from the watch", DeviceTests.until(() -> "获取联系人失败".equals(latestToast())));
        delete.findViewById(R.id.ll_all_checked).performClick();
        // After the tap the label must read the watch_all_check string, showing the switch ran
        // with an empty list.
        assertEquals(delete.getString(R.string.watch_all_check), ((android.widget.TextView) delete.findViewById(R.id.tv_all)).getText().toString());
    }

    /** The watch answers in 20-byte notifications; one that starts with a name's 0xDA (Ú) is still part of the list. */
    @Test
    public void frequentContactsSentInPartsAreListed() throws Exception {
        BleConstant.isWatchConnected = true;
        StarmaxBleClient.Companion.getInstance().setWrite(frame -> {
            int cmd = frame[1] & 0xFF;
            // In UTF-16LE, Ú is the bytes DA 00, so the second name begins with the same byte as
            // the frame marker.
            byte[] reply = frame[2] != 0 ? null : cmd == 0x33 ? contacts("Li", "13800138000")
                    : cmd == 0x32 ? contacts("Daughter", "13900139000", "\u00darsula", "13700137000") : null;
            if (reply != null) {
                new Thread(() -> {
                    try {
                        Thread.sleep(150);
                    } catch (InterruptedException ignored) {
                    }
                    byte[] answer = watchFrame(cmd | 0x80, reply);
                    // Locking on the class keeps the chunks of the 0x33 and 0x32 answers from
                    // interleaving when both threads send at once.
                    synchronized (WatchSosContactTest.class) { // one frame at a time, as over one link
                        // Each notification carries at most 20 bytes, and the last chunk holds
                        // whatever remains: a 50-byte answer goes as 20, 20 and 10.
                        for (int i = 0; i < answer.length; i += 20) {
                            StarmaxBleClient.Companion.getInstance().notify(Arrays.copyOfRange(answer, i, Math.min(i + 20, answer.length)));
                        }
                    }
                }).start();
            }
        });
        FrequentContactsActivity screen = Robolectric.buildActivity(FrequentContactsActivity.class).setup().get();
        assertTrue("the contacts are not listed", DeviceTests.until(() -> DeviceTests.shows(screen.findViewById(R.id.contact_home_list_view), "\u00darsula")));
    }

    /** 自选应用配置 shows the watch's apps and the others the server offers (it had no stand-in route: 404, both empty). */
    @Test
    public void optionalAppsAreListed() throws Exception {
        DeviceTests.loggedIn(1093, "apps");
        for (String name : new String[]{"计时器", "手电筒"}) {
            JsonObject app = new JsonObject();
            // 计时器 is stored with id 5 and 手电筒 with id 6.
            app.addProperty("id", "计时器".equals(name) ? 5 : 6);
            app.addProperty("name", name);
            BackendServer.shared().store().table("watchApps").insert(app);
        }
        BleConstant.isWatchConnected = true;
        StarmaxBleClient.Companion.getInstance().setWrite(frame -> {
            // The answer names app id 5 as held by the watch, so 计时器 belongs in the used grid and
            // 手电筒 in the more grid.
            if ((frame[1] & 0xFF) == 0x3E) { // the watch holds app 5
                new Thread(() -> { // after the app listens for the answer, as the watch's would come
                    try {
                        Thread.sleep(150);
                    } catch (InterruptedException ignored) {
                    }
                    StarmaxBleClient.Companion.getInstance().notify(watchFrame(0xBE, new byte[]{0, 1, 5}));
                }).start();
            }
        });
        WatchApplicationSettingActivity screen = Robolectric.buildActivity(WatchApplicationSettingActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The second page holds the more grid, where 手电筒 must be offered; 计时器 must appear among
        // the used apps.
        assertTrue("the apps are not listed", DeviceTests.until(() -> DeviceTests.shows(screen.findViewById(R.id.more_gridView), "手电筒")));
        assertTrue(DeviceTests.shows(screen.findViewById(R.id.used_gridView), "计时器"));
        ReadableScreen.assertTextsApart(screen);
    }

    /** The world clock's 添加 lists the cities the server keeps (it had no stand-in route: 404, an empty page). */
    @Test
    public void worldClockOffersTheKeptCities() throws Exception {
        JsonObject city = new JsonObject();
        city.addProperty("id", 3);
        city.addProperty("name", "东京");
        // The city seeded in worldClockCities is the one the add screen must list.
        BackendServer.shared().store().table("worldClockCities").insert(city);
        AddWorldClockActivity screen = Robolectric.buildActivity(AddWorldClockActivity.class).setup().get();
        assertTrue("the cities are not listed", DeviceTests.until(() -> DeviceTests.shows(screen.findViewById(R.id.city_list), "东京")));
        ReadableScreen.assertTextsApart(screen);
    }
}
