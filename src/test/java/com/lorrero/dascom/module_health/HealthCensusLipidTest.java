/*
 * Robolectric tests of the HbA1c and lipids/uric acid censuses, plus the helpers that
 * HealthCensusLipidRulesTest reuses. Two peripheral classes encode a reading into notification
 * packets the way the census meters send them. Static steps create a census event, open the census
 * from MineFragment, pick the advertised meter, wait for the connection and scan a person. The
 * steps must run in the order census, openCensus, pick, connected or connectedAndScanned, then
 * tv_start_measure, because each one waits for views the previous step brings up. Uploaded results
 * are read back from BackendServer's shared store.
 */
package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_device.DeviceTests.until;
import static com.lorrero.dascom.module_health.HealthCensusTest.account;
import static com.lorrero.dascom.module_health.HealthCensusTest.scan;
import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static com.lorrero.dascom.module_health.HealthScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.module_health.activity.BloodCensusActivity;
import com.lorrero.dascom.module_health.activity.HistoryUserCardActivity;
import com.lorrero.dascom.module_mine.MineFragment;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * C17, HbA1c and lipids/uric acid censuses: from Mine > 健康普查 the census meter is found, picked
 * and connected, the person's code is scanned, the reading the meter sends is shown and uploaded;
 * the backend stand-in keeps it for the person, whom the census opened again offers among the people
 * scanned before.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCensusLipidTest {

    /**
     * A census HbA1c analyser (name with "CZ", service ffe0): a finished measurement is a
     * "BZF" frame (20-byte head, one 129-byte record, "END") on ffe1, in 20-byte packets; the record
     * starts with A5, has the time at 12..17, status 0 (an NGSP result) at 18 and the value as a
     * little-endian float at 26..29.
     */
    static class HbA1cMeter extends BleAir.Peripheral {
        /**
         * The advertised name CZG-NGSP1 is what the census later shows in its reconnect prompt and
         * stores as deviceserial. Frames go out on NGSP_WRITE_UUID.
         */
        HbA1cMeter(String mac) {
            super(BleAir.device(mac, "CZG-NGSP1"), WDKBTConstant.NGSP_UUID,
                    new UUID[]{WDKBTConstant.NGSP_WRITE_UUID}, new UUID[0]);
        }

        /**
         * Writes from the census are ignored; the analyser sends only when measure is called.
         */
        @Override
        protected void received(UUID characteristic, byte[] value) {
        }

        /**
         * Builds the whole frame and sends it unasked. The frame is 20 + 129 + 3 = 152 bytes: BZF
         * at 0..2, zeros up to 19, the record at 20..148 and END at 149..151. It goes out as seven
         * 20-byte packets and a last one of 12.
         */
        void measure(float ngsp) {
            byte[] record = new byte[129];
            record[0] = (byte) 0xA5;
            Calendar now = Calendar.getInstance();
            // The year is given as an offset from 2000 and the month plus one, because Calendar
            // months start at zero; each value fits in one byte.
            int[] time = {now.get(Calendar.YEAR) - 2000, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
            for (int i = 0; i < time.length; i++) {
                record[12 + i] = (byte) time[i];
            }
            // The raw IEEE 754 bits of the float are written low byte first: record[26] gets bits
            // 0..7 and record[29] gets bits 24..31.
            int bits = Float.floatToIntBits(ngsp);
            for (int i = 0; i < 4; i++) {
                record[26 + i] = (byte) (bits >> (8 * i));
            }
            byte[] frame = new byte[20 + record.length + 3];
            System.arraycopy("BZF".getBytes(StandardCharsets.US_ASCII), 0, frame, 0, 3);
            System.arraycopy(record, 0, frame, 20, record.length);
            System.arraycopy("END".getBytes(StandardCharsets.US_ASCII), 0, frame, frame.length - 3, 3);
            // Math.min shortens the last packet to the bytes left, 12 here.
            for (int from = 0; from < frame.length; from += 20) {
                notify(WDKBTConstant.NGSP_WRITE_UUID, Arrays.copyOfRange(frame, from, Math.min(frame.length, from + 20)));
            }
        }
    }

    /**
     * A census Gulp meter ("BLE Device"): each result is an ASCII frame on ff02, in 20-byte
     * packets: its length in bytes (two digits), its kind (33 lipids, 32 uric acid), its values,
     * the time yyMMddHHmm and a closing '}'.
     */
    static class GulpMeter extends BleAir.Peripheral {
        /**
         * Advertised as "BLE Device" under service ff00; results are notified on
         * BLE_BUA_SCAN_UUID.
         */
        GulpMeter(String mac) {
            super(BleAir.device(mac, "BLE Device"), UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"),
                    new UUID[]{WDKBTConstant.BLE_BUA_SCAN_UUID}, new UUID[]{UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb")});
        }

        /**
         * Writes from the census are ignored; the meter sends only through result or send.
         */
        @Override
        protected void received(UUID characteristic, byte[] value) {
        }

        /**
         * A single frame in its own send always starts at a packet border.
         */
        void result(String kind, String values) {
            send(frame(kind, values));
        }

        /**
         * Example: frame("32", "0356") has the body "32" + "0356" + 10 time digits + "}", which is
         * 17 characters. Adding 2 for the length digits themselves gives 19, so the frame is "19"
         * + body, 19 bytes. The lipids values "0520130150310" give 28.
         */
        static String frame(String kind, String values) {
            String body = kind + values + new SimpleDateFormat("yyMMddHHmm").format(new Date()) + "}";
            return String.format("%02d", body.length() + 2) + body;
        }

        /** The frames one after the other in one stream of 20-byte packets. */
        void send(String... frames) {
            // Joining before cutting lets a frame begin inside a packet. Uric acid (19) then
            // lipids (28) make 47 bytes, sent as packets of 20, 20 and 7. The first packet holds
            // the whole uric acid frame plus the lipids frame's first length digit, '2'.
            byte[] stream = String.join("", frames).getBytes(StandardCharsets.US_ASCII);
            for (int from = 0; from < stream.length; from += 20) {
                notify(WDKBTConstant.BLE_BUA_SCAN_UUID, Arrays.copyOfRange(stream, from, Math.min(stream.length, from + 20)));
            }
        }
    }

    /**
     * Resets the singleton WDKBTManager after every test so no scan, timer or connection reaches
     * the next one.
     */
    @After
    public void disconnect() {
        WDKBTManager manager = WDKBTManager.getInstance();
        manager.stopScan();
        manager.stopCdTimer();
        manager.resetAll();
    }

    @Test
    public void hba1cMeasuredOnTheCensusMeterIsKeptForTheScannedPerson() throws Exception {
        int person = HealthScreens.signIn();
        // The operator is signed in last; the stored scuserid is checked against this id below.
        int operator = HealthScreens.signIn();
        account(operator, "operator" + operator, "普查员");
        account(person, "person" + person, "钱七");
        String bnumber = census(operator, "3", "社区糖化普查");
        HbA1cMeter meter = new HbA1cMeter("C0:11:22:33:44:A1");
        BloodCensusActivity census = openCensus(R.id.rb_ngsp, bnumber);

        pick(census, meter.device, WDKBTConstant.NGSP_UUID);
        connectedAndScanned(census, person, "钱七");
        census.findViewById(R.id.tv_start_measure).performClick();
        assertEquals(View.VISIBLE, census.findViewById(R.id.ll_measure).getVisibility());
        assertEquals("钱七", ((TextView) census.findViewById(R.id.tv_name_1)).getText().toString());

        // measure stamps the current time, which the recordtime check below relies on.
        meter.measure(7.2f);
        TextView upload = census.findViewById(R.id.tv_click_upload);
        assertTrue("no reading", until(() -> upload.getVisibility() == View.VISIBLE
                && census.getString(R.string.base_click_upload).contentEquals(upload.getText())));
        assertEquals("7.2", ((TextView) census.findViewById(R.id.tv_xtz)).getText().toString());
        // 8.9 is the value the census derives from 7.2; it is also uploaded as eag.
        assertEquals("8.9", ((TextView) census.findViewById(R.id.tv_pjxtz)).getText().toString());
        assertEquals(census.getString(R.string.base_measure_end), ((TextView) census.findViewById(R.id.tv_state)).getText().toString());

        upload.performClick();
        // The label change marks a finished upload, and only then is the store read.
        waitFor(() -> census.getString(R.string.base_click_scan_next).contentEquals(upload.getText()));
        assertEquals(census.getString(R.string.base_uplaod_success), ((TextView) census.findViewById(R.id.tv_state)).getText().toString());
        JsonObject kept = BackendServer.shared().store().table("censusHba1c").first(Store.Table.eq("userid", String.valueOf(person)));
        assertNotNull("no reading kept for the scanned person", kept);
        assertEquals(String.valueOf(operator), kept.get("scuserid").getAsString());
        assertEquals(bnumber, kept.get("censusnum").getAsString());
        assertEquals("7.2", kept.get("ngsp").getAsString());
        assertEquals("8.9", kept.get("eag").getAsString());
        assertEquals("CZG-NGSP1", kept.get("deviceserial").getAsString());
        assertEquals("NGSP", kept.get("deviceType").getAsString());
        // recordtime is in epoch seconds. It is compared with now in seconds, allowing two minutes
        // of slack.
        assertTrue(Math.abs(kept.get("recordtime").getAsLong() - System.currentTimeMillis() / 1000) < 120);

        // opened again, the census reconnects the analyser and offers the person scanned before
        census.onBackPressed();
        // Confirms the leave dialog so the census finishes before it is reopened.
        ShadowDialog.getLatestDialog().findViewById(com.lorrero.dascom.lib_base.R.id.tv_confirm).performClick();
        BloodCensusActivity again = openCensus(R.id.rb_ngsp, bnumber);
        waitFor(() -> again.findViewById(R.id.tv_hint_5) != null);
        // Accepts the offer to reconnect the last analyser instead of picking it from a scan.
        again.findViewById(R.id.tv_confirm).performClick();
        connected(again);
        ReadableScreen.assertTextsApart(again);
        // tv_history_card starts HistoryUserCardActivity for a result. Robolectric does not launch
        // it, so it is built from the recorded intent. Clicking ll_user1 sets its result, and
        // receiveResult hands that back to the census.
        again.findViewById(R.id.tv_history_card).performClick();
        ShadowActivity.IntentForResult started = shadowOf(again).getNextStartedActivityForResult();
        HistoryUserCardActivity persons = Robolectric.buildActivity(HistoryUserCardActivity.class, started.intent).setup().get();
        ReadableScreen.assertTextsApart(persons);
        persons.findViewById(R.id.ll_user1).performClick();
        shadowOf(again).receiveResult(started.intent, shadowOf(persons).getResultCode(), shadowOf(persons).getResultIntent());
        assertEquals("钱七", ((TextView) again.findViewById(R.id.tv_name_1)).getText().toString());
    }

    @Test
    public void lipidsAndUricAcidMeasuredOnTheCensusMeterAreKeptForTheScannedPerson() throws Exception {
        int person = HealthScreens.signIn();
        int operator = HealthScreens.signIn();
        account(operator, "operator" + operator, "普查员");
        account(person, "person" + person, "孙八");
        String bnumber = census(operator, "4", "社区血脂尿酸普查");
        GulpMeter meter = new GulpMeter("C0:11:22:33:44:B4");
        BloodCensusActivity census = openCensus(R.id.rb_bfua, bnumber);

        pick(census, meter.device, UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"));
        connectedAndScanned(census, person, "孙八");
        census.findViewById(R.id.tv_start_measure).performClick();
        assertEquals(View.VISIBLE, census.findViewById(R.id.ll_measure).getVisibility());

        // total cholesterol 5.20, HDL 1.30, triglycerides 1.50, LDL 3.10 mmol/L; uric acid 356 µmol/L
        meter.result("33", "0520" + "130" + "150" + "310");
        meter.result("32", "0356");
        TextView uricAcid = census.findViewById(R.id.tv_gulp_ns);
        TextView upload = census.findViewById(R.id.tv_click_upload);
        assertTrue("no reading", until(() -> "356".contentEquals(uricAcid.getText()) && upload.getVisibility() == View.VISIBLE
                && census.getString(R.string.base_bua_click_upload).contentEquals(upload.getText())));
        assertEquals("5.2", ((TextView) census.findViewById(R.id.tv_gulp_zdgc)).getText().toString());
        assertEquals("1.3", ((TextView) census.findViewById(R.id.tv_gulp_gmdzdbdgc)).getText().toString());
        assertEquals("3.1", ((TextView) census.findViewById(R.id.tv_gulp_dmdzdbdgc)).getText().toString());
        assertEquals("1.5", ((TextView) census.findViewById(R.id.tv_gulp_gysz)).getText().toString());
        assertEquals("尿酸测量完成", ((TextView) census.findViewById(R.id.tv_state)).getText().toString());
        // GONE because 5.20 exceeds 1.30 + 3.10 = 4.40, so nothing is flagged.
        assertEquals(View.GONE, census.findViewById(R.id.tv_measure_error_data).getVisibility());

        upload.performClick();
        waitFor(() -> census.getString(R.string.base_click_scan_next).contentEquals(upload.getText()));
        assertEquals(census.getString(R.string.base_uplaod_success), ((TextView) census.findViewById(R.id.tv_state)).getText().toString());
        JsonObject kept = BackendServer.shared().store().table("censusMixed").first(Store.Table.eq("userid", String.valueOf(person)));
        assertNotNull("no reading kept for the scanned person", kept);
        assertEquals(String.valueOf(operator), kept.get("scuserid").getAsString());
        assertEquals(bnumber, kept.get("censusnum").getAsString());
        JsonObject lipids = kept.getAsJsonObject("lipidsData");
        assertEquals(5.2, lipids.get("tcho").getAsDouble(), 1e-9);
        assertEquals(1.3, lipids.get("hdl").getAsDouble(), 1e-9);
        assertEquals("3.1", lipids.get("ldl").getAsString());
        assertEquals(1.5, lipids.get("triglyceride").getAsDouble(), 1e-9);
        assertEquals(356, kept.getAsJsonObject("uricAcidData").get("uricAcid").getAsDouble(), 1e-9);
        assertTrue(Math.abs(kept.getAsJsonObject("uricAcidData").get("recordtime").getAsLong() - System.currentTimeMillis() / 1000) < 120);
        // The row holds only the kinds that were sent: no glucose or pressure object.
        assertFalse("a glucose reading was sent", kept.has("glucoseData"));
        assertFalse("a blood pressure reading was sent", kept.has("pressureData"));
        assertEquals("BLE Device", kept.get("deviceserial").getAsString());
    }

    /** Uric acid sent before lipids: the first packet ends one byte into the lipids frame, and both readings show. */
    @Test
    public void lipidsSentRightAfterUricAcidShowWithIt() throws Exception {
        // Fixed ids with a token written straight to LoginInfoSp sign the operator in. The census
        // number comes out as 10000 + 994001 % 90000 = 14001.
        int operator = 994001;
        int person = 994002;
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(operator);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveAccessToken("token-" + operator);
        account(operator, "operator" + operator, "普查员");
        account(person, "person" + person, "周九");
        GulpMeter meter = new GulpMeter("C0:11:22:33:44:B5");
        BloodCensusActivity census = openCensus(R.id.rb_bfua, census(operator, "4", "社区血脂尿酸普查"));

        pick(census, meter.device, UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"));
        connectedAndScanned(census, person, "周九");
        census.findViewById(R.id.tv_start_measure).performClick();

        // the 19-byte uric acid frame and the first byte of the lipids frame make the first packet
        meter.send(GulpMeter.frame("32", "0356"), GulpMeter.frame("33", "0520" + "130" + "150" + "310"));
        TextView uricAcid = census.findViewById(R.id.tv_gulp_ns);
        TextView cholesterol = census.findViewById(R.id.tv_gulp_zdgc);
        assertTrue("no reading", until(() -> "356".contentEquals(uricAcid.getText()) && "5.2".contentEquals(cholesterol.getText())));
    }

    /** A census event of the kind; its five-digit number. */
    static String census(int operator, String type, String name) {
        // Taking the remainder modulo 90000 and adding 10000 keeps the number within 10000..99999,
        // always five digits. For example, operator 994001 gives 14001.
        String bnumber = String.valueOf(10000 + operator % 90000);
        JsonObject event = new JsonObject();
        event.addProperty("bnumber", bnumber);
        event.addProperty("type", type);
        event.addProperty("aname", name);
        // Stored in the censuses table so the number entered in openCensus matches an existing
        // event of this type.
        BackendServer.shared().store().table("censuses").insert(event);
        return bnumber;
    }

    /** Mine > 健康普查, the kind picked, the census number entered. */
    static BloodCensusActivity openCensus(int kind, String bnumber) {
        // Camera permission is granted before the screens open, so the later code scan is not held
        // up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Bluetooth is powered on before the census starts so that its scan can begin.
        BleAir.powerOn();
        // MineFragment is hosted in a bare BaseActivity; commitNow makes its views exist before
        // the click.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        host.findViewById(com.lorrero.dascom.module_mine.R.id.rl_blood_census).performClick();
        // next returns the BloodCensusActivity started by the click.
        BloodCensusActivity census = next(BloodCensusActivity.class);
        // The kind radio button, then tv_confirm. The number is entered after that and tv_confirm
        // is clicked again, so the same id confirms both steps.
        census.findViewById(kind).performClick();
        census.findViewById(R.id.tv_confirm).performClick();
        // et_num appears only after the first confirm, hence the wait.
        waitFor(() -> census.findViewById(R.id.et_num) != null);
        ((EditText) census.findViewById(R.id.et_num)).setText(bnumber);
        census.findViewById(R.id.tv_confirm).performClick();
        return census;
    }

    /** The meter advertises to the census's scan, is listed, picked and confirmed. */
    static void pick(BloodCensusActivity census, android.bluetooth.BluetoothDevice device, UUID service) throws Exception {
        waitFor(() -> census.findViewById(R.id.lv_device) != null);
        // Advertises until a running scan takes the advertisement. The lambda rethrows any
        // exception as an AssertionError so that a failure ends the test.
        assertTrue("no scan running", until(() -> {
            try {
                return BleAir.advertise(device, AddNewDeviceTest.advertisement(service, device.getName()));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        ListView devices = census.findViewById(R.id.lv_device);
        // Exactly one device must be listed; a second one would make this wait fail.
        waitFor(() -> devices.getAdapter().getCount() == 1);
        // getView builds the row for position 0; clicking its rl_item selects the meter, and
        // tv_confirm then starts the connection.
        devices.getAdapter().getView(0, null, devices).findViewById(R.id.rl_item).performClick();
        census.findViewById(R.id.tv_confirm).performClick();
    }

    /** The connect screen reports the meter connected and offers to scan a person's code (returned). */
    static TextView connected(BloodCensusActivity census) throws Exception {
        waitFor(() -> census.findViewById(R.id.tv_scan_code) != null);
        TextView scanCode = census.findViewById(R.id.tv_scan_code);
        // base_scan_card shown and visible marks a finished connection. On timeout, the failure
        // message includes the current text.
        assertTrue("the meter is not connected: " + scanCode.getText(), until(() ->
                census.getString(R.string.base_scan_card).contentEquals(scanCode.getText()) && scanCode.getVisibility() == View.VISIBLE));
        return scanCode;
    }

    /** The connect screen reports the meter connected; the person's code is scanned and their name shown. */
    static void connectedAndScanned(BloodCensusActivity census, int person, String name) throws Exception {
        TextView scanCode = connected(census);
        // Opens code scanning, and HealthCensusTest.scan then delivers the person's code.
        scanCode.performClick();
        scan(census, person);
        // The name appearing shows that the scanned code was resolved to the person's account.
        waitFor(() -> name.contentEquals(((TextView) census.findViewById(R.id.tv_name)).getText()));
    }
}
