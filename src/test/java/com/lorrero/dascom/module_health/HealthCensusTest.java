/*
 * Drives the census flows end to end under Robolectric. Tests seed accounts, a census event and
 * its items into the shared BackendServer store. They open BloodCensusActivity from the Mine tab,
 * or CaptureActivity directly, and check the rows written to censusOther or censusBlood. The
 * scanned person becomes the row's userid, while scuserid holds the operator. For the meter flow,
 * BleAir advertises a CensusMeter to the app's scan; the meter answers the app's start and stop
 * commands and sends a reading on demand. The static helpers scan, value, account and item are
 * shared with HealthCensusRulesTest; scan must follow a click that starts the scanner for a
 * result.
 */
package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_device.DeviceTests.shows;
import static com.lorrero.dascom.module_device.DeviceTests.until;
import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static com.lorrero.dascom.module_health.HealthScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_health.activity.BloodCensusActivity;
import com.lorrero.dascom.module_health.activity.BloodDataUploadActivity;
import com.lorrero.dascom.module_health.activity.OtherHealthIndexActivity;
import com.lorrero.dascom.module_mine.MineFragment;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.DsMeter;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.dascom.module_mine.activity.CaptureActivity;
import com.lorrero.sdk.btmanager.WDKBTConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * C17: at a health census event the operator opens Mine > 健康普查, picks "other indices", enters
 * the event's census number, scans the person's own QR code, enters the indices the event asks
 * for and uploads them; the backend stand-in keeps them for the scanned person (not the
 * operator), and the person sees them under "other health indices" (health card 12). At a
 * blood pressure census the census meter is found, picked and connected, the person's code
 * scanned, and the reading measured on the meter is kept for the person. A reading the census PC
 * shows as a QR code, scanned by the person, is kept for them.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCensusTest {

    @Test
    public void otherIndicesEnteredForTheScannedPersonAreKeptAndShownToThem() throws Exception {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // The app acts as the user of the second signIn: the upload's scuserid below is the
        // operator, and the scanned person appears only as userid.
        int person = HealthScreens.signIn();
        int operator = HealthScreens.signIn();
        account(operator, "operator" + operator, "普查员");
        account(person, "person" + person, "张三");
        // Five-character census number from the operator id, e.g. 700124 gives "00124", which
        // matches the five-digit hint checked below.
        String bnumber = String.valueOf(operator % 100000 + 100000).substring(1);
        JsonObject event = new JsonObject();
        event.addProperty("bnumber", bnumber);
        event.addProperty("type", "5");
        event.addProperty("aname", "社区健康普查");
        // tips is the list of items shown in tv_items once the number is accepted.
        event.addProperty("tips", "腰围、血氧");
        backend.store().table("censuses").insert(event);
        // Waist (31) has state 1 and blood oxygen (32) state 0; their units cm and % are joined to
        // the values on the person's list later.
        item(bnumber, "31", "腰围", "cm", "30", "200", 1);
        item(bnumber, "32", "血氧", "%", "50", "100", 0);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        // Mine > 健康普查
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        host.findViewById(com.lorrero.dascom.module_mine.R.id.rl_blood_census).performClick();
        BloodCensusActivity census = next(BloodCensusActivity.class);
        // the page's title, and the meters to choose from by their names
        assertEquals("健康普查", ((TextView) census.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("其他", ((TextView) census.findViewById(R.id.rb_other)).getText().toString());
        ReadableScreen.assertTextsApart(census);

        // rb_other picks the other-indices census; the first confirm only moves to number entry.
        census.findViewById(R.id.rb_other).performClick();
        census.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> census.findViewById(R.id.et_num) != null);
        // the number field says what to enter
        assertEquals("请输入5位普查编号", ((EditText) census.findViewById(R.id.et_num)).getHint().toString());
        ((EditText) census.findViewById(R.id.et_num)).setText(bnumber);
        // The second confirm looks the number up; tv_scan appears only once it is accepted, along
        // with the event's aname and tips.
        census.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> census.findViewById(R.id.tv_scan) != null);
        assertEquals("社区健康普查", ((TextView) census.findViewById(R.id.tv_text_hint)).getText().toString());
        assertEquals("腰围、血氧", ((TextView) census.findViewById(R.id.tv_items)).getText().toString());

        // the person shows the QR code of their Mine page (MineFragment.ZXingDialog)
        census.findViewById(R.id.tv_scan).performClick();
        // scan hands the person's id back to the census as the scanner's result, and the screen
        // then loads their realname.
        scan(census, person);
        waitFor(() -> "张三".contentEquals(((TextView) census.findViewById(R.id.tv_user_name)).getText()));
        census.findViewById(R.id.tv_start_measure).performClick();

        waitFor(() -> census.findViewById(R.id.recy_data) != null);
        RecyclerView rows = census.findViewById(R.id.recy_data);
        // Waiting for both the item count and the child count to reach 2 means the items have been
        // fetched and both rows laid out for value().
        HealthScreens.waitAdvancing(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        View upload = census.findViewById(R.id.but_upData);
        value(rows, 0).setText("82.5");
        value(rows, 1).setText("97");
        // Both indices are filled and within range, so the upload button is enabled by now.
        upload.performClick();
        // the upload's answer and the shown state (the state may show before the answer comes)
        waitFor(() -> census.findViewById(R.id.ll_click_state).getVisibility() == View.VISIBLE
                && backend.store().table("censusOther").first(Store.Table.eq("userid", String.valueOf(person))) != null);

        JsonObject kept = backend.store().table("censusOther").first(Store.Table.eq("userid", String.valueOf(person)));
        assertNotNull("nothing kept for the scanned person", kept);
        // scuserid is the signed-in operator, and censusnum is the number that was entered.
        assertEquals(String.valueOf(operator), kept.get("scuserid").getAsString());
        assertEquals(bnumber, kept.get("censusnum").getAsString());
        assertEquals("82.5", kept.getAsJsonObject("values").get("31").getAsString());
        assertEquals("97", kept.getAsJsonObject("values").get("32").getAsString());
        // No row is keyed to the operator, so the record is not filed under whoever is signed in.
        assertEquals(null, backend.store().table("censusOther").first(Store.Table.eq("userid", String.valueOf(operator))));

        // the person, signed in on their phone, opens health card 12
        LoginInfoSp.getInstance(app).saveUserId(person);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + person);
        ARouter.getInstance().build("/module_health/activity/OtherHealthIndexActivity").navigation();
        OtherHealthIndexActivity indices = next(OtherHealthIndexActivity.class);
        View list = indices.findViewById(R.id.recy_data);
        // Each value is shown with its unit, e.g. "82.5" followed by "cm".
        HealthScreens.waitAdvancing(() -> shows(list, "82.5cm") && shows(list, "97%"));
        assertTrue(shows(list, "腰围"));
        assertTrue(shows(list, "血氧"));
        // the list is the refresh layout's content (not the library's "content view is empty" note)
        assertFalse(shows(indices.findViewById(R.id.smart), "SmartRefreshLayout"));
        ReadableScreen.assertTextsApart(indices);
    }

    /** A census blood pressure meter (PW326): it measures when told to and sends the finished reading. */
    static class CensusMeter extends DsMeter {
        /**
         * Set by command when auto measurement starts and cleared on stop; volatile so that the
         * until polling sees the write from whichever thread calls command.
         */
        volatile boolean measuring;

        CensusMeter() {
            // The serial "DS2500000102" and BLOOD_SCAN_UUID are repeated in the advertisement sent
            // below, so the app's scan lists this meter.
            super("C0:11:22:33:44:27", "DS2500000102", WDKBTConstant.BLOOD_SCAN_UUID, 5, "PW326", (byte) 68, (byte) 0, (byte) 0, (byte) 37,
                    (byte) 0, (byte) 0, (byte) 1, (byte) 2);
        }

        @Override
        protected void command(byte command, byte[] data) {
            if (command == (byte) 0x8C) { // auto measure: started
                measuring = true;
                answer(0x8C);
            } else if (command == (byte) 0x8D) { // stop
                measuring = false;
                answer(0x8D);
            }
        }

        /** The cuff pumped up: systolic on the way, then the finished reading. */
        void measure(int systolic, int diastolic, int pulse) {
            // The interim 0x86 packet carries the systolic value so far; 0x88 then carries
            // systolic, diastolic and pulse, followed by eight zero fields.
            answer(0x86, 0, systolic);
            answer(0x88, systolic, diastolic, pulse, 0, 0, 0, 0, 0, 0, 0, 0);
        }
    }

    @Test
    public void bloodPressureMeasuredOnTheCensusMeterIsKeptForTheScannedPerson() throws Exception {
        int person = HealthScreens.signIn();
        int operator = HealthScreens.signIn();
        account(operator, "operator" + operator, "普查员");
        account(person, "person" + person, "王五");
        String bnumber = String.valueOf(operator % 100000 + 100000).substring(1);
        JsonObject event = new JsonObject();
        event.addProperty("bnumber", bnumber);
        // Type "1" makes this a blood pressure census, so picking rb_blood below leads on to the
        // meter list.
        event.addProperty("type", "1");
        event.addProperty("aname", "社区血压普查");
        BackendServer.shared().store().table("censuses").insert(event);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CensusMeter meter = new CensusMeter();
        // Bluetooth is switched on before the census screen opens, so that the screen's device
        // scan can start.
        BleAir.powerOn();

        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        host.findViewById(com.lorrero.dascom.module_mine.R.id.rl_blood_census).performClick();
        BloodCensusActivity census = next(BloodCensusActivity.class);
        census.findViewById(R.id.rb_blood).performClick();
        census.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> census.findViewById(R.id.et_num) != null);
        ((EditText) census.findViewById(R.id.et_num)).setText(bnumber);
        census.findViewById(R.id.tv_confirm).performClick();

        // the meter is found and picked
        waitFor(() -> census.findViewById(R.id.lv_device) != null);
        // advertise is retried until it reports a running scan to receive the packet; its checked
        // exception is wrapped because the lambda cannot throw one.
        assertTrue("no scan running", until(() -> {
            try {
                return BleAir.advertise(meter.device, AddNewDeviceTest.advertisement(WDKBTConstant.BLOOD_SCAN_UUID, "DS2500000102"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        android.widget.ListView devices = census.findViewById(R.id.lv_device);
        waitFor(() -> devices.getAdapter().getCount() == 1);
        // The row view is built directly from the adapter and its rl_item clicked, which picks the
        // meter without needing the ListView's own layout pass.
        devices.getAdapter().getView(0, null, devices).findViewById(R.id.rl_item).performClick();
        census.findViewById(R.id.tv_confirm).performClick();

        // connected, the person's code scanned, the measurement started
        waitFor(() -> census.findViewById(R.id.tv_scan_code) != null);
        TextView scanCode = census.findViewById(R.id.tv_scan_code);
        // A connection shows as two things together: the meter has received the auto-measure
        // command, and tv_scan_code is visible with the scan-card text.
        assertTrue("the meter is not connected: " + scanCode.getText(), until(() -> meter.measuring
                && census.getString(R.string.base_scan_card).contentEquals(scanCode.getText()) && scanCode.getVisibility() == View.VISIBLE));
        scanCode.performClick();
        scan(census, person);
        waitFor(() -> "王五".contentEquals(((TextView) census.findViewById(R.id.tv_name)).getText()));
        census.findViewById(R.id.tv_start_measure).performClick();
        // measure(135, 88, 72) should land in tv_ssy, tv_szy and tv_mb, and make tv_click_upload
        // show its upload text.
        meter.measure(135, 88, 72);
        TextView upload = census.findViewById(R.id.tv_click_upload);
        assertTrue("no reading", until(() -> upload.getVisibility() == View.VISIBLE
                && census.getString(R.string.base_click_upload).contentEquals(upload.getText())));
        assertEquals("135", ((TextView) census.findViewById(R.id.tv_ssy)).getText().toString());
        assertEquals("88", ((TextView) census.findViewById(R.id.tv_szy)).getText().toString());
        assertEquals("72", ((TextView) census.findViewById(R.id.tv_mb)).getText().toString());

        upload.performClick();
        // After upload the same view switches to the scan-next text, the sign that the reading was
        // sent.
        waitFor(() -> census.getString(R.string.base_click_scan_next).contentEquals(upload.getText()));
        JsonObject kept = BackendServer.shared().store().table("censusBlood").first(Store.Table.eq("userid", String.valueOf(person)));
        assertNotNull("no reading kept for the scanned person", kept);
        assertEquals(String.valueOf(operator), kept.get("scuserid").getAsString());
        assertEquals(bnumber, kept.get("censusnum").getAsString());
        assertEquals("135", kept.get("highblood").getAsString());
        assertEquals("88", kept.get("lowblood").getAsString());
        assertEquals("72", kept.get("pulserate").getAsString());
        assertEquals("068000000037000000001002", kept.get("deviceserial").getAsString());
        // recordtime is in seconds and within two minutes of now, so it is set when the reading is
        // taken or sent.
        assertTrue(Math.abs(kept.get("recordtime").getAsLong() - System.currentTimeMillis() / 1000) < 120);
    }

    @Test
    public void readingOfThePcCensusScannedByThePersonIsKeptForThem() {
        int operator = HealthScreens.signIn();
        int person = HealthScreens.signIn();
        // Here the person signs in last and the census number comes from their id; the operator
        // appears only inside the scanned code.
        String bnumber = String.valueOf(person % 100000 + 100000).substring(1);
        JsonObject event = new JsonObject();
        event.addProperty("bnumber", bnumber);
        event.addProperty("type", "1");
        event.addProperty("aname", "街道血压普查");
        BackendServer.shared().store().table("censuses").insert(event);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Five minutes in the past, so the exact recordtime check below shows that the app keeps
        // the code's time and not its own.
        long measured = System.currentTimeMillis() / 1000 - 300;

        // the person scans the code the census PC shows for their reading
        Intent scanner = new Intent(app, CaptureActivity.class).putExtra("fromActivity", "SettingActivity");
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        // The decoded text is the scanner's description string, then the type=10 marker, then
        // JSON. In it, id becomes scuserid, cn censusnum, h, l and p the systolic, diastolic and
        // pulse, and t recordtime. tl is the title shown until the census's own name arrives.
        capture.handleDecode(app.getString(com.lorrero.dascom.module_mine.R.string.scan_description) + " **type=10**{\"id\":\"" + operator
                + "\",\"cn\":\"" + bnumber + "\",\"h\":\"142\",\"l\":\"91\",\"p\":\"66\",\"dt\":\"PW326\",\"t\":\"" + measured
                + "\",\"tl\":\"血压普查\"}");
        BloodDataUploadActivity upload = next(BloodDataUploadActivity.class);
        TextView state = upload.findViewById(R.id.tv_state);
        TextView title = upload.findViewById(R.id.tv_text_hint);
        // the upload and the census's name are two requests, answered in either order
        waitFor(() -> upload.getString(R.string.base_uplaod_success).contentEquals(state.getText()) && !"血压普查".contentEquals(title.getText()));
        // The title ends up as the stored event's aname, replacing the tl from the code.
        assertEquals("街道血压普查", title.getText().toString());
        assertEquals("142", ((TextView) upload.findViewById(R.id.tv_ssy)).getText().toString());

        JsonObject kept = BackendServer.shared().store().table("censusBlood").first(Store.Table.eq("userid", String.valueOf(person)));
        assertNotNull("no reading kept for the person", kept);
        assertEquals(String.valueOf(operator), kept.get("scuserid").getAsString());
        assertEquals(bnumber, kept.get("censusnum").getAsString());
        assertEquals("91", kept.get("lowblood").getAsString());
        assertEquals("66", kept.get("pulserate").getAsString());
        assertEquals(measured, kept.get("recordtime").getAsLong());
    }

    /** The scanner the census opened reads the person's code and hands their id back to the census. */
    static void scan(BloodCensusActivity census, int person) {
        ShadowActivity shadow = shadowOf(census);
        // The census must have called startActivityForResult first; peeking leaves the request in
        // place for the get below.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // Building the scanner from the census's own intent keeps whatever extras the census
        // passed to it.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
        // A type=1 code carries the person's userid after the same description prefix that the
        // scanner expects.
        capture.handleDecode(census.getString(com.lorrero.dascom.module_mine.R.string.scan_description)
                + " **type=1**userid=" + person);
        // Handling the code finishes the scanner with a result, which the census is waiting for.
        assertTrue(capture.isFinishing());
        // receiveResult matches the intent to the census's pending request and delivers the
        // scanner's result code and data to it.
        shadow.receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    static EditText value(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // first wait until the rows are children.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.et_value);
    }

    static void account(int userId, String username, String realname) {
        // realname is what the census shows once the code is scanned (tv_user_name or tv_name);
        // nickname repeats the username.
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(userId));
        account.addProperty("username", username);
        account.addProperty("realname", realname);
        account.addProperty("nickname", username);
        account.addProperty("headpicurl", "");
        BackendServer.shared().store().table("accounts").insert(account);
    }

    static void item(String bnumber, String id, String name, String unit, String min, String max, int state) {
        // minnum and maxnum are strings that set the accepted range shown in the row's tip, e.g.
        // "支持填写30-200的数字"; state 1 marks an index that must be filled before upload.
        JsonObject item = new JsonObject();
        item.addProperty("bnumber", bnumber);
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("unit", unit);
        item.addProperty("minnum", min);
        item.addProperty("maxnum", max);
        item.addProperty("state", state);
        BackendServer.shared().store().table("censusItems").insert(item);
    }
}
