/*
 * Drives the face centre against the simulated Watch and the backend store from
 * DialPlateGalleryTest, checking three paths: a face the watch refuses, a face withdrawn from the
 * gallery, and a switch to a face the watch already holds. Each test seeds the store with
 * gallery() and sets the watch's fields before faceCentre connects, because the watch's 0x6C
 * answer is built from held, selected and faceOnWatch. It then waits for the first in-use row,
 * acts on the screen, and polls with waitFor until a toast or a watch state appears.
 */
package com.lorrero.dascom.module_device.watch;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static com.lorrero.dascom.module_device.DeviceTests.until;
import static com.lorrero.dascom.module_device.watch.DialPlateGalleryTest.IDS;
import static com.lorrero.dascom.module_device.watch.DialPlateGalleryTest.cell;
import static com.lorrero.dascom.module_device.watch.DialPlateGalleryTest.faceCentre;
import static com.lorrero.dascom.module_device.watch.DialPlateGalleryTest.inUse;
import static com.lorrero.dascom.module_device.watch.DialPlateGalleryTest.mac;
import static com.lorrero.dascom.module_device.watch.DialPlateGalleryTest.seaFaceZip;
import static com.lorrero.dascom.module_device.watch.DialPlateGalleryTest.signedIn;
import static com.lorrero.dascom.module_device.watch.DialPlateGalleryTest.waitFor;
import static com.lorrero.dascom.module_device.watch.DialPlateGalleryTest.watch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.watch.DialPlateGalleryTest.Watch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

/**
 * D5's rules: a face the watch refuses, or one the gallery has withdrawn, is not worn and the
 * user is told the update failed; a face already on the watch is switched to without a download.
 */
@RunWith(RobolectricTestRunner.class)
public class DialPlateRulesTest {

    @After
    public void disconnect() {
        // faceCentre waits on this static flag, so resetting it makes the next test's wait depend
        // on its own connection.
        BleConstant.isWatchConnected = false;
    }

    /**
     * Returns null when there is no toast, no custom view or no tv_toast text, so waitFor's equals
     * checks stay false rather than throwing.
     */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        TextView text = toast.getView().findViewById(com.lorrero.dascom.lib_base.R.id.tv_toast);
        return text == null ? null : text.getText().toString();
    }

    /** Gallery faces: held (no file, downloaded by the user) and offered (its zip served). */
    private static void gallery(Store store, String userid, int held, int offered) throws Exception {
        // The offered face's zip is stored under the name dial_<offered>.zip, the file part of its
        // zip URL. The held face gets an empty zip and a download row, so the app has nothing to
        // fetch for it.
        String uploads = "https://wap.fitcloud.example/NewPortal/Uploads/watch/";
        JsonObject zipFile = new JsonObject();
        zipFile.addProperty("name", "dial_" + offered + ".zip");
        // A four-byte layout is enough here; these tests do not compare the bytes the watch
        // receives.
        zipFile.addProperty("content", Base64.getEncoder().encodeToString(seaFaceZip(new byte[]{1, 2, 3, 4})));
        store.table("watchFiles").insert(zipFile);
        for (int id : new int[]{held, offered}) {
            JsonObject face = new JsonObject();
            face.addProperty("id", id);
            face.addProperty("img", uploads + "preview_" + id + ".png");
            face.addProperty("zip", id == offered ? uploads + "dial_" + offered + ".zip" : "");
            store.table("watchDials").insert(face);
        }
        JsonObject had = new JsonObject();
        had.addProperty("userid", userid);
        had.addProperty("bpid", String.valueOf(held));
        store.table("watchDialDownloads").insert(had);
    }

    /** On the centre, the offered face's page and its 下载. */
    private static void download(DialPlateActivity centre, int face) {
        // cell() returns null for an unbound row, so callers first wait until the cell is listed.
        cell(centre.findViewById(R.id.rv_dial_gallery), face).itemView.findViewById(R.id.iv_dialpad_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(R.id.download).performClick();
    }

    @Test
    public void faceTheWatchRefusesIsNotWorn() throws Exception {
        int user = IDS.incrementAndGet();
        int held = IDS.incrementAndGet();
        int offered = IDS.incrementAndGet();
        String userid = String.valueOf(user);
        signedIn(user, "full");
        Store store = BackendServer.shared().store();
        gallery(store, userid, held, offered);
        Watch watch = watch(mac(user));
        watch.held = held;
        watch.selected = held;
        // With refuse set, the watch answers the 0x6A header with status 1 but still records the
        // face id from it.
        watch.refuse = true;
        DialPlateActivity centre = faceCentre(watch);
        // Waits for both the management screen's in-use report for held and the offered cell, so
        // the click finds a bound view.
        assertTrue(until(() -> inUse(store, userid, held) && cell(centre.findViewById(R.id.rv_dial_gallery), offered) != null));

        download(centre, offered);
        waitFor(() -> "更新表盘失败".equals(latestToast()));

        assertEquals("更新表盘失败", latestToast());
        // incomingFace comes from the header alone, so it proves the face was offered. The null
        // faceOnWatch shows no whole face was assembled.
        assertEquals(offered, watch.incomingFace); // it was offered the face
        assertNull(watch.faceOnWatch);
        assertEquals(held, watch.selected);
        assertTrue(inUse(store, userid, held));
    }

    @Test
    public void faceWithdrawnFromTheGalleryIsNotSent() throws Exception {
        // Uses fixed ids and a fixed address instead of IDS and mac().
        signedIn(1058, "late");
        Store store = BackendServer.shared().store();
        gallery(store, "1058", 331, 332);
        Watch watch = watch("D0:AA:BB:CC:00:58");
        watch.held = 331;
        watch.selected = 331;
        DialPlateActivity centre = faceCentre(watch);
        assertTrue(until(() -> inUse(store, "1058", 331) && cell(centre.findViewById(R.id.rv_dial_gallery), 332) != null));
        // the gallery withdraws the face while the user looks at it
        store.table("watchDials").delete(eq("id", "332"));

        download(centre, 332);
        waitFor(() -> "更新表盘失败".equals(latestToast()));

        assertEquals("更新表盘失败", latestToast());
        // Zero is the field's default, so no 0x6A header reached the watch.
        assertEquals(0, watch.incomingFace); // nothing sent
        assertEquals(331, watch.selected);
        // No download row is written for the withdrawn face.
        assertNull(store.table("watchDialDownloads").first(eq("userid", "1058").and(eq("bpid", "332"))));
        assertTrue(inUse(store, "1058", 331));
    }

    @Test
    public void faceOnTheWatchIsSwitchedToWithoutADownload() throws Exception {
        int user = IDS.incrementAndGet();
        int held = IDS.incrementAndGet();
        int worn = IDS.incrementAndGet();
        String userid = String.valueOf(user);
        signedIn(user, "switcher");
        Store store = BackendServer.shared().store();
        // Here the worn face is gallery()'s offered one. The extra download row below lists it
        // among the user's faces as well.
        gallery(store, userid, held, worn);
        JsonObject had = new JsonObject();
        had.addProperty("userid", userid);
        had.addProperty("bpid", String.valueOf(worn));
        store.table("watchDialDownloads").insert(had);
        // the watch holds both faces and wears the one sent to it
        Watch watch = watch(mac(user));
        watch.held = held;
        // A non-null faceOnWatch makes the 0x6C answer list two faces: held with flag 0, and worn
        // with flag 1 because selected equals worn. Its single byte matters only for being
        // present.
        watch.incomingFace = worn;
        watch.faceOnWatch = new byte[]{1};
        watch.selected = worn;
        DialPlateActivity centre = faceCentre(watch);
        RecyclerView mine = centre.findViewById(R.id.rv_dial);
        assertTrue(until(() -> inUse(store, userid, worn) && cell(mine, held) != null));

        // the held face has no file to fetch: its 立即使用 switches the watch to it
        TextView useHeld = cell(mine, held).itemView.findViewById(R.id.tv_dialpad_item);
        assertEquals("立即使用", useHeld.getText().toString());
        // The switch goes through 0x6D, which changes selected and leaves incomingFace alone.
        useHeld.performClick();
        waitFor(() -> watch.selected == held && inUse(store, userid, held)
                && "使用中".equals(((TextView) cell(mine, held).itemView.findViewById(R.id.tv_dialpad_item)).getText().toString()));

        assertEquals(held, watch.selected);
        // An unchanged incomingFace shows no new header was sent, so the switch needed no
        // download.
        assertEquals(worn, watch.incomingFace); // no face sent
        assertTrue(inUse(store, userid, held));
        assertEquals("使用中", ((TextView) cell(mine, held).itemView.findViewById(R.id.tv_dialpad_item)).getText().toString());
        assertEquals("立即使用", ((TextView) cell(mine, worn).itemView.findViewById(R.id.tv_dialpad_item)).getText().toString());
        assertEquals("更新表盘成功", latestToast());
    }
}
