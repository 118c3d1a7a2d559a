package com.lorrero.dascom.module_device.watch;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static com.lorrero.dascom.module_device.DeviceTests.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.ClipImageActivity;
import com.lorrero.dascom.lib_http.response.watch.DialDetail;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.adapter.DialPlateAdapter;
import com.lorrero.sdk.btmanager.WDKBTConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * D5: from the watch's management screen the face centre opens; a face of the online gallery, or
 * a photo of the phone's gallery cropped and uploaded as the user's own face, is sent to the watch
 * over Bluetooth and becomes the face in use.
 */
@RunWith(RobolectricTestRunner.class)
public class DialPlateGalleryTest {

    private static final int WORN_FACE = 301;
    /** Fresh users and gallery faces for each run (a rerun in the same JVM finds the stand-in's rows of the first). */
    static final AtomicInteger IDS = new AtomicInteger(11000 + (int) (System.nanoTime() % 1000) * 8);
    private static final int LCD_WIDTH = 120;
    private static final int LCD_HEIGHT = 140;

    /** A frame as the watch sends it: 0xDA, command, length (low byte first), payload, CRC. */
    static byte[] watchFrame(int cmd, byte[] payload) {
        return WatchSosContactTest.watchFrame(cmd, payload);
    }

    /**
     * A WSW-7 watch with a 120x140 screen, wearing face 301: it joins the packets the app writes
     * into frames, keeps the faces sent to it (header 0x6A, then slices 0x6B) and answers each
     * frame in order, each a little later.
     */
    static class Watch extends BleAir.Peripheral {
        private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
        private final ExecutorService radio = Executors.newSingleThreadExecutor();
        /** The face it came with; the face it wears. */
        volatile int held = WORN_FACE;
        volatile int selected = WORN_FACE;
        /** Refuses a face sent to it (no room). */
        volatile boolean refuse;
        volatile int incomingFace;
        volatile int incomingSize;
        final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
        volatile byte[] faceOnWatch;
        volatile boolean dialsAsked;

        Watch(BluetoothDevice device) {
            super(device, WDKBTConstant.WATCH_SERVICE_UUID, new UUID[]{WDKBTConstant.WATCH_NOTIFY_CHARACTERISTIC_UUID},
                    new UUID[]{WDKBTConstant.WATCH_WRITE_CHARACTERISTIC_UUID});
        }

        @Override
        protected synchronized void received(UUID characteristic, byte[] value) {
            if (value.length >= 6 && (value[0] & 0xFF) == 0xDA && value.length == 6 + ((value[2] & 0xFF) | (value[3] & 0xFF) << 8)) {
                // a whole command in one write (the management screen's link), between the packets of a slice
                answer(value[1] & 0xFF, Arrays.copyOfRange(value, 4, value.length - 2));
                return;
            }
            if (pending.size() == 0 && (value.length == 0 || (value[0] & 0xFF) != 0xDA)) {
                return;
            }
            pending.write(value, 0, value.length);
            byte[] b = pending.toByteArray();
            if (b.length < 4 || b.length < 6 + ((b[2] & 0xFF) | (b[3] & 0xFF) << 8)) {
                return;
            }
            pending.reset();
            int length = (b[2] & 0xFF) | (b[3] & 0xFF) << 8;
            answer(b[1] & 0xFF, Arrays.copyOfRange(b, 4, 4 + length));
        }

        private void answer(int cmd, byte[] p) {
            byte[] reply;
            switch (cmd) {
                case 0x06: // power
                    reply = new byte[]{0, 80, 0};
                    break;
                case 0x07: { // version: firmware, UI, model, buffer size, screen width and height, type
                    ByteArrayOutputStream v = new ByteArrayOutputStream();
                    v.write(0);
                    for (String text : new String[]{"1.0.3", "1.0.1", "WSW-7"}) {
                        v.write(text.length());
                        v.write(text.getBytes(), 0, text.length());
                    }
                    v.write(new byte[]{0, 4, LCD_WIDTH, 0, (byte) LCD_HEIGHT, 0, 1}, 0, 7);
                    reply = v.toByteArray();
                    break;
                }
                case 0x6A: // a face is coming: type 1, size (4), face id (2), colour (2), alignment
                    incomingSize = (p[1] & 0xFF) | (p[2] & 0xFF) << 8 | (p[3] & 0xFF) << 16 | (p[4] & 0xFF) << 24;
                    incomingFace = (p[5] & 0xFF) | (p[6] & 0xFF) << 8;
                    incoming.reset();
                    reply = new byte[]{(byte) (refuse ? 1 : 0), 1};
                    break;
                case 0x6B: // a slice: its number (2), the bytes
                    incoming.write(p, 2, p.length - 2);
                    if (incoming.size() >= incomingSize) {
                        faceOnWatch = incoming.toByteArray();
                        selected = incomingFace;
                    }
                    reply = new byte[]{0, p[0], p[1]};
                    break;
                case 0x6C: // the faces held: the one worn, and the one sent, if any
                    dialsAsked = true;
                    reply = faceOnWatch == null ? new byte[]{0, 1, (byte) held, (byte) (held >> 8), 1, 0, 0, 0}
                            : new byte[]{0, 2, (byte) held, (byte) (held >> 8), (byte) (selected == held ? 1 : 0), 0, 0, 0,
                            (byte) incomingFace, (byte) (incomingFace >> 8), (byte) (selected == incomingFace ? 1 : 0), 0, 0, 0};
                    break;
                case 0x6D: // wear a face it holds
                    selected = (p[0] & 0xFF) | (p[1] & 0xFF) << 8;
                    reply = new byte[]{0};
                    break;
                default:
                    reply = new byte[]{0};
            }
            byte[] frame = watchFrame(cmd | 0x80, reply);
            // in order, each a little later, as a radio would: the SDK listens for the answer to a
            // command only after it has written it (a file's parts are answered sooner)
            long later = cmd == 0x6A || cmd == 0x6B ? 5 : 150;
            radio.execute(() -> {
                try {
                    Thread.sleep(later);
                } catch (InterruptedException ignored) {
                }
                notify(WDKBTConstant.WATCH_NOTIFY_CHARACTERISTIC_UUID, frame);
            });
        }
    }

    @After
    public void disconnect() {
        BleConstant.isWatchConnected = false;
    }

    static byte[] seaFaceZip(byte[] layout) throws Exception {
        BufferedImage picture = new BufferedImage(LCD_WIDTH, LCD_HEIGHT, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("sea.bin"));
            out.write(layout);
            out.closeEntry();
            out.putNextEntry(new ZipEntry("sea.png"));
            out.write(png.toByteArray());
            out.closeEntry();
        }
        return zip.toByteArray();
    }

    /** The face's cell in a list of the face centre. */
    static RecyclerView.ViewHolder cell(RecyclerView list, int faceId) {
        java.util.List<DialDetail.ListBean> data = ((DialPlateAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == faceId) {
                return list.findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }

    static boolean inUse(Store store, String userid, int faceId) {
        JsonObject row = store.table("watchDialInUse").first(eq("userid", userid));
        return row != null && String.valueOf(faceId).equals(row.get("bpid").getAsString());
    }

    /** A signed-in user with a profile (the management screen sends it to the watch). */
    static void signedIn(int userid, String name) {
        DeviceTests.loggedIn(userid, name);
        LoginInfoSp profile = LoginInfoSp.getInstance(RuntimeEnvironment.getApplication());
        profile.saveGender(2);
        profile.saveAge(41);
        profile.saveHeight(165);
        profile.saveWeight("58.5");
    }

    /** The run's own watch address (BleManager keeps an earlier run's connection to an address). */
    static String mac(int id) {
        return String.format("D0:AA:BB:CC:%02X:%02X", id >> 8 & 0xFF, id & 0xFF);
    }

    /** A WSW-7 watch, paired with the phone before, in reach. */
    static Watch watch(String mac) {
        BleAir.powerOn();
        BluetoothDevice device = BleAir.device(mac, "WSW-7 " + mac.substring(12).replace(":", ""));
        shadowOf(BleAir.adapter()).setBondedDevices(Collections.singleton(device));
        return new Watch(device);
    }

    /**
     * The watch's management screen (as "我的设备" opens it) connects the watch and reads its
     * faces; its 表盘更多 opens the face centre.
     */
    static DialPlateActivity faceCentre(Watch watch) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent manage = new Intent(app, DeviceManagementActivity.class).putExtra("deviceType", 10)
                .putExtra("deviceMode", "WSW-7").putExtra("deviceSerial", watch.device.getAddress().replace(":", ""));
        DeviceManagementActivity management = Robolectric.buildActivity(DeviceManagementActivity.class, manage).setup().get();
        assertTrue("the watch is not connected", until(() -> BleConstant.isWatchConnected && watch.dialsAsked));

        management.findViewById(R.id.ll_dial_more).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the face centre is not opened", next);
        assertEquals(DialPlateActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DialPlateActivity.class, next).setup().get();
    }

    /** Runs the main looper (its clock going on with the real one) for up to 20 s until the condition holds. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void galleryFaceIsSentToTheWatchAndWorn() throws Exception {
        int user = IDS.incrementAndGet();
        int wornFace = IDS.incrementAndGet();
        int seaFace = IDS.incrementAndGet();
        String userid = String.valueOf(user);
        signedIn(user, "facer");
        Store store = BackendServer.shared().store();
        // the gallery: a face the user has and wears, and the "sea" face, not yet downloaded
        byte[] layout = new byte[300];
        for (int i = 0; i < layout.length; i++) {
            layout[i] = (byte) (i * 7 + 3);
        }
        JsonObject zipFile = new JsonObject();
        zipFile.addProperty("name", "dial_" + seaFace + ".zip");
        zipFile.addProperty("content", Base64.getEncoder().encodeToString(seaFaceZip(layout)));
        store.table("watchFiles").insert(zipFile);
        String uploads = "https://wap.fitcloud.example/NewPortal/Uploads/watch/";
        for (int id : new int[]{wornFace, seaFace}) {
            JsonObject face = new JsonObject();
            face.addProperty("id", id);
            face.addProperty("img", uploads + "preview_" + id + ".png");
            face.addProperty("zip", id == seaFace ? uploads + "dial_" + seaFace + ".zip" : "");
            store.table("watchDials").insert(face);
        }
        JsonObject had = new JsonObject();
        had.addProperty("userid", userid);
        had.addProperty("bpid", String.valueOf(wornFace));
        store.table("watchDialDownloads").insert(had);

        Watch watch = watch(mac(user));
        watch.held = wornFace;
        watch.selected = wornFace;
        DialPlateActivity centre = faceCentre(watch);
        // the management screen told the stand-in which face the watch wears
        assertTrue(until(() -> inUse(store, userid, wornFace)));
        RecyclerView gallery = centre.findViewById(R.id.rv_dial_gallery);
        assertTrue("the gallery face is not listed", until(() -> cell(gallery, seaFace) != null));
        ReadableScreen.assertTextsApart(centre);

        // the sea face: its page, 下载
        cell(gallery, seaFace).itemView.findViewById(R.id.iv_dialpad_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(R.id.download).performClick();

        waitFor(() -> watch.selected == seaFace && inUse(store, userid, seaFace));
        // the watch got the whole face (its layout, then the picture in 16-bit colours) and wears it
        assertEquals(seaFace, watch.selected);
        assertEquals(seaFace, watch.incomingFace);
        assertEquals(layout.length + LCD_WIDTH * LCD_HEIGHT * 2, watch.faceOnWatch.length);
        assertArrayEquals(layout, Arrays.copyOf(watch.faceOnWatch, layout.length));
        // the backend stand-in: downloaded by the user, and the user's face in use
        assertNotNull(store.table("watchDialDownloads").first(eq("userid", userid).and(eq("bpid", String.valueOf(seaFace)))));
        assertTrue(inUse(store, userid, seaFace));

        // back on the centre, the sea face is among the user's faces and marked 使用中
        centre.onBackPressed();
        RecyclerView mine = centre.findViewById(R.id.rv_dial);
        assertTrue("the face in use is not shown", until(() -> {
            RecyclerView.ViewHolder sea = cell(mine, seaFace);
            RecyclerView.ViewHolder worn = cell(mine, wornFace);
            return sea != null && worn != null
                    && "使用中".equals(((TextView) sea.itemView.findViewById(R.id.tv_dialpad_item)).getText().toString())
                    && "立即使用".equals(((TextView) worn.itemView.findViewById(R.id.tv_dialpad_item)).getText().toString());
        }));
    }

    @Test
    public void photoFromTheGalleryIsCroppedUploadedAndWorn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int user = IDS.incrementAndGet();
        String userid = String.valueOf(user);
        signedIn(user, "snapper");
        Store store = BackendServer.shared().store();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File photo = new File(app.getCacheDir(), "garden.png");
        Bitmap garden = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        garden.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            garden.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Watch watch = watch(mac(user));
        DialPlateActivity centre = faceCentre(watch);
        // 自定义表盘: the last cell of the custom row
        RecyclerView customRow = centre.findViewById(R.id.rv_dial_custom);
        assertTrue(until(() -> customRow.getAdapter().getItemCount() > 0
                && customRow.findViewHolderForAdapterPosition(customRow.getAdapter().getItemCount() - 1) != null));
        customRow.findViewHolderForAdapterPosition(customRow.getAdapter().getItemCount() - 1)
                .itemView.findViewById(R.id.iv_dialpad_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pictures = centre.findViewById(R.id.rv_list);
        assertTrue(until(() -> pictures.findViewHolderForAdapterPosition(0) != null));

        // the add cell, 相册: the phone's picker gives the photo, the crop screen frames it
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dialpad_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photolib).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(centre).getNextStartedActivityForResult();
        assertNotNull("no picture picker", pick);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(centre).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(centre).getNextStartedActivityForResult();
        assertNotNull("no crop screen", crop);
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, crop.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        clip.findViewById(com.lorrero.dascom.lib_base.R.id.okBtn).performClick();
        shadowOf(centre).receiveResult(crop.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

        // uploaded: the user's own face, listed after the add cell and offered 立即使用
        assertTrue("the photo is not uploaded", until(() -> store.table("watchDials").first(eq("userid", userid)) != null));
        int own = store.table("watchDials").first(eq("userid", userid)).get("id").getAsInt();
        assertTrue(until(() -> cell(pictures, own) != null
                && "立即使用".equals(((TextView) cell(pictures, own).itemView.findViewById(R.id.tv_apply_now)).getText().toString())));
        cell(pictures, own).itemView.findViewById(R.id.tv_apply_now).performClick();

        waitFor(() -> watch.selected == own && inUse(store, userid, own));
        // the watch got the custom layout and the cropped photo, and wears the face
        byte[] layout;
        try (java.io.InputStream in = app.getAssets().open("extern_dial_src.bin")) {
            layout = in.readAllBytes();
        }
        assertEquals(own, watch.selected);
        assertEquals(layout.length + LCD_WIDTH * LCD_HEIGHT * 2, watch.faceOnWatch.length);
        assertArrayEquals(layout, Arrays.copyOf(watch.faceOnWatch, layout.length));
        assertTrue(inUse(store, userid, own));
        // the photo's cell is marked 使用中
        assertTrue("the face in use is not shown", until(() -> cell(pictures, own) != null
                && "使用中".equals(((TextView) cell(pictures, own).itemView.findViewById(R.id.tv_apply_now)).getText().toString())));
    }
}
