/*
 * Robolectric tests that drive the blood census screen with meters pushing readings as BLE
 * notifications, checking how the readings are shown, flagged, refused or uploaded into the
 * backend store's censusMixed and censusHba1c tables. Each test signs in, gives people accounts,
 * opens the census with openCensus, picks the meter with pick, and waits for the connection and a
 * scanned person before starting a measurement. The frames come from the GulpMeter and HbA1cMeter
 * classes of HealthCensusLipidTest. Results are read back from the store by the person's userid.
 * Two tests leave and reopen the census to check that the last meter is offered for reconnection.
 */
package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_device.DeviceTests.until;
import static com.lorrero.dascom.module_health.HealthCensusLipidTest.census;
import static com.lorrero.dascom.module_health.HealthCensusLipidTest.connected;
import static com.lorrero.dascom.module_health.HealthCensusLipidTest.connectedAndScanned;
import static com.lorrero.dascom.module_health.HealthCensusLipidTest.openCensus;
import static com.lorrero.dascom.module_health.HealthCensusLipidTest.pick;
import static com.lorrero.dascom.module_health.HealthCensusTest.account;
import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.dascom.module_health.HealthCensusLipidTest.GulpMeter;
import com.lorrero.dascom.module_health.HealthCensusLipidTest.HbA1cMeter;
import com.lorrero.dascom.module_health.activity.BloodCensusActivity;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.btmanager.WDKBTManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

/**
 * C17's rules for the meters' readings: results the Gulp meter sends stuck together in one
 * stream (lipids, uric acid, glucose, blood pressure) are each shown and uploaded; a glucose reading goes up only with its meal tag; lipids out of range
 * (or total cholesterol not above HDL + LDL) are flagged and, once marked wrong, left out of the
 * upload; an HbA1c reading of zero is reported as abnormal and cannot be uploaded; the analyser
 * (or Gulp meter, under its model name) connected last is offered when the census is opened
 * again and connected without a scan.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCensusLipidRulesTest {

    /**
     * Runs after every test. WDKBTManager is a singleton obtained from getInstance, so its scan,
     * countdown timer and connection state are stopped and reset here. Without this, a meter
     * connected in one test could still be connected or scanning when the next test opens a
     * census.
     */
    @After
    public void disconnect() {
        WDKBTManager manager = WDKBTManager.getInstance();
        manager.stopScan();
        manager.stopCdTimer();
        manager.resetAll();
    }

    @Test
    public void resultsSentTogetherAreEachShownAndGlucoseGoesUpOnlyWithItsTag() throws Exception {
        // The person is signed in first and gulpCensus signs in the operator afterwards, so the
        // person's id serves only as the scanned code and the row key.
        int person = HealthScreens.signIn();
        // The four frames sent below are 28 (lipids), 19 (uric acid), 20 (glucose) and 26 (blood
        // pressure) bytes, 93 in all. send cuts them into packets of 20, 20, 20, 20 and 13 bytes,
        // so every frame after the first starts inside a packet. The assertions can pass only if
        // the census splits the stream back into frames across packet borders.
        GulpMeter meter = new GulpMeter("C0:11:22:33:44:B5");
        BloodCensusActivity census = gulpCensus(meter, person, "周九");
        // lipids, uric acid 356, glucose 5.6 (status 00), blood pressure 128/82 pulse 70 (status 00)
        meter.send(GulpMeter.frame("33", "0520130150310"), GulpMeter.frame("32", "0356"), GulpMeter.frame("31", "00056"),
                GulpMeter.frame("34", "00128082070"));
        TextView upload = census.findViewById(R.id.tv_click_upload);
        // Waits on one value from each of the four frames, so the following assertions run only
        // once every frame is shown. The digits 0520 show as 5.2, with the trailing zero dropped.
        assertTrue("not all shown", until(() -> "5.6".contentEquals(text(census, R.id.tv_gulp_xt)) && "70".contentEquals(text(census, R.id.tv_mb))
                && "356".contentEquals(text(census, R.id.tv_gulp_ns)) && "5.2".contentEquals(text(census, R.id.tv_gulp_zdgc))));
        assertEquals("3.1", text(census, R.id.tv_gulp_dmdzdbdgc));
        assertEquals("128", text(census, R.id.tv_ssy));
        assertEquals("82", text(census, R.id.tv_szy));
        // The state text names blood pressure, the kind of the last frame in the stream.
        assertEquals("血压测量完成", text(census, R.id.tv_state));

        // Upload without a meal tag is refused: a toast, no censusMixed row for the person, and
        // the button keeps its upload label. So the lipid, uric acid and pressure readings are
        // held back as well, not only the glucose.
        upload.performClick();
        assertEquals("请先选择血糖标签", ShadowToast.getTextOfLatestToast());
        assertNull("uploaded without the meal tag", kept(person));
        assertEquals(census.getString(R.string.base_bua_click_upload), upload.getText().toString());

        // Opens the tag dialog and commits it without changing the selection, so the dialog's
        // default choice is used. It shows as 空腹 and is sent as tag 2.
        census.findViewById(R.id.ll_gulp_xzbq).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lorrero.dascom.lib_base.R.id.tv_commit).performClick();
        assertEquals("空腹", text(census, R.id.tv_gulp_xtbq));
        upload.performClick();
        // The label turning to base_click_scan_next marks a finished upload. The store is read
        // only after it, since it would otherwise still return null.
        waitFor(() -> census.getString(R.string.base_click_scan_next).contentEquals(upload.getText()));
        // One censusMixed row holds all four readings as nested objects.
        JsonObject kept = kept(person);
        assertNotNull(kept);
        assertEquals(5.6, kept.getAsJsonObject("glucoseData").get("glucose").getAsDouble(), 1e-9);
        assertEquals(2, kept.getAsJsonObject("glucoseData").get("tag").getAsInt());
        assertEquals(356, kept.getAsJsonObject("uricAcidData").get("uricAcid").getAsDouble(), 1e-9);
        assertEquals(5.2, kept.getAsJsonObject("lipidsData").get("tcho").getAsDouble(), 1e-9);
        assertEquals(128, kept.getAsJsonObject("pressureData").get("highblood").getAsInt());
        assertEquals(82, kept.getAsJsonObject("pressureData").get("lowblood").getAsInt());
        assertEquals(70, kept.getAsJsonObject("pressureData").get("pulserate").getAsInt());
    }

    @Test
    public void lipidsOutOfRangeAreFlaggedAndLeftOutOnceMarkedWrong() throws Exception {
        int person = HealthScreens.signIn();
        GulpMeter meter = new GulpMeter("C0:11:22:33:44:B6");
        BloodCensusActivity census = gulpCensus(meter, person, "吴十");
        // total cholesterol 4.00 is not above HDL 1.30 + LDL 3.10
        meter.result("33", "0400130150310");
        // Sent after the lipids frame, so once the uric acid value is shown, the lipids frame has
        // already been handled.
        meter.result("32", "0356");
        TextView upload = census.findViewById(R.id.tv_click_upload);
        assertTrue("not shown", until(() -> "356".contentEquals(text(census, R.id.tv_gulp_ns)) && upload.getVisibility() == View.VISIBLE));
        // 4.00 against 1.30 + 3.10 = 4.40 breaks the rule that total cholesterol must exceed HDL +
        // LDL.
        assertEquals("4.0", text(census, R.id.tv_gulp_zdgc));
        // The red color resolved from resources is compared with each view's text color. The two
        // flagged lipid views turn red, while the uric acid view showing 356 keeps another color.
        int red = census.getResources().getColor(R.color.pure_red);
        assertEquals(red, ((TextView) census.findViewById(R.id.tv_gulp_zdgc)).getCurrentTextColor());
        assertEquals(red, ((TextView) census.findViewById(R.id.tv_gulp_dmdzdbdgc)).getCurrentTextColor());
        assertFalse(red == ((TextView) census.findViewById(R.id.tv_gulp_ns)).getCurrentTextColor());
        // The mark-wrong control shows only for flagged data; the main lipids test, with total
        // cholesterol 5.20 and the same other values, finds it GONE.
        View wrong = census.findViewById(R.id.tv_measure_error_data);
        assertEquals(View.VISIBLE, wrong.getVisibility());

        // Marking the data wrong clears every lipid view to the placeholder, including
        // triglycerides, which were not red. Uric acid and the upload button stay, so the rest can
        // still be uploaded.
        wrong.performClick();
        String none = census.getString(R.string.base_placeholder);
        assertEquals(none, text(census, R.id.tv_gulp_zdgc));
        assertEquals(none, text(census, R.id.tv_gulp_gysz));
        assertEquals("356", text(census, R.id.tv_gulp_ns));
        assertEquals(View.VISIBLE, upload.getVisibility());
        upload.performClick();
        waitFor(() -> census.getString(R.string.base_click_scan_next).contentEquals(upload.getText()));
        JsonObject kept = kept(person);
        assertNotNull(kept);
        assertEquals(356, kept.getAsJsonObject("uricAcidData").get("uricAcid").getAsDouble(), 1e-9);
        // The flagged lipids are left out of the row entirely rather than sent as placeholders.
        assertFalse("the flagged lipids were sent", kept.has("lipidsData"));
    }

    @Test
    public void hba1cReadingOfZeroIsReportedAndCannotBeUploaded() throws Exception {
        int person = HealthScreens.signIn();
        int operator = HealthScreens.signIn();
        account(person, "person" + person, "郑一");
        HbA1cMeter meter = new HbA1cMeter("C0:11:22:33:44:A2");
        BloodCensusActivity census = openCensus(R.id.rb_ngsp, census(operator, "3", "糖化普查"));
        pick(census, meter.device, WDKBTConstant.NGSP_UUID);
        connectedAndScanned(census, person, "郑一");
        census.findViewById(R.id.tv_start_measure).performClick();

        // Zero encodes as four zero bytes in the value field. The record otherwise has its A5
        // start and the current time, so only the value makes it abnormal.
        meter.measure(0f);
        TextView upload = census.findViewById(R.id.tv_click_upload);
        // The upload button still appears for a zero reading; the refusal comes when it is
        // clicked, not by hiding it.
        assertTrue("no result", until(() -> upload.getVisibility() == View.VISIBLE));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown != null && shown.isShowing());
        assertEquals("测量结果异常，请重试", ((TextView) shown.findViewById(com.lorrero.dascom.lib_base.R.id.tv_msg)).getText().toString());
        assertEquals(census.getString(R.string.base_placeholder), text(census, R.id.tv_xtz));
        shown.dismiss();

        // The click only raises a toast, and censusHba1c gets no row for the person.
        upload.performClick();
        assertEquals("数据错误，请重新测量", ShadowToast.getTextOfLatestToast());
        assertNull("an empty reading was uploaded",
                BackendServer.shared().store().table("censusHba1c").first(Store.Table.eq("userid", String.valueOf(person))));
    }

    @Test
    public void theAnalyserConnectedLastIsOfferedAndConnectedAgainWithoutAScan() throws Exception {
        int operator = HealthScreens.signIn();
        // The census number is derived from the operator id, so both openings below use the same
        // census number.
        String bnumber = census(operator, "3", "糖化普查");
        HbA1cMeter meter = new HbA1cMeter("C0:11:22:33:44:A3");
        BloodCensusActivity first = openCensus(R.id.rb_ngsp, bnumber);
        pick(first, meter.device, WDKBTConstant.NGSP_UUID);
        // Only connected, with no person scanned, so the device is remembered from the connection
        // alone.
        connected(first);
        // Back press asks for confirmation in a dialog naming the census kind, and confirming
        // finishes the activity.
        first.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出糖化血红蛋白普查吗?", ((TextView) leave.findViewById(com.lorrero.dascom.lib_base.R.id.tv_msg)).getText().toString());
        leave.findViewById(com.lorrero.dascom.lib_base.R.id.tv_confirm).performClick();
        assertTrue(first.isFinishing());

        // On reopening, the reconnect prompt in tv_hint_5 stands in place of the device list,
        // which stays invisible.
        BloodCensusActivity again = openCensus(R.id.rb_ngsp, bnumber);
        waitFor(() -> again.findViewById(R.id.tv_hint_5) != null);
        // The bracketed name is the advertised name set in HbA1cMeter's constructor.
        assertEquals("是否尝试连接上次连接的设备\n[CZG-NGSP1]", text(again, R.id.tv_hint_5));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.lv_device).getVisibility());
        // advertise returns true only when a running scan takes the advertisement (pick fails with
        // "no scan running" while it stays false). False here shows that reconnecting happens
        // without a scan.
        assertFalse("a scan is running", BleAir.advertise(meter.device, AddNewDeviceTest.advertisement(WDKBTConstant.NGSP_UUID, "CZG-NGSP1")));
        // Confirming connects straight to the remembered meter; connected then finds the same
        // scan-code prompt as after a normal pick.
        again.findViewById(R.id.tv_confirm).performClick();
        connected(again);
        // The text hint shows the name given to census() for this event.
        assertEquals("糖化普查", text(again, R.id.tv_text_hint));
    }

    @Test
    public void theGulpMeterConnectedLastIsOfferedUnderItsModelName() throws Exception {
        int operator = HealthScreens.signIn();
        // Type "4" goes with rb_bfua (lipids/uric acid) and "3" with rb_ngsp (HbA1c) throughout
        // these tests.
        String bnumber = census(operator, "4", "血脂尿酸普查");
        GulpMeter meter = new GulpMeter("C0:11:22:33:44:B7");
        BloodCensusActivity first = openCensus(R.id.rb_bfua, bnumber);
        // The 16-bit ff00 service on the Bluetooth base UUID, the one GulpMeter advertises.
        pick(first, meter.device, UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"));
        connected(first);
        first.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出血脂/尿酸普查吗?", ((TextView) leave.findViewById(com.lorrero.dascom.lib_base.R.id.tv_msg)).getText().toString());
        leave.findViewById(com.lorrero.dascom.lib_base.R.id.tv_confirm).performClick();

        BloodCensusActivity again = openCensus(R.id.rb_bfua, bnumber);
        waitFor(() -> again.findViewById(R.id.tv_hint_5) != null);
        // The meter advertises as "BLE Device", yet the prompt shows a model label followed by
        // that name in brackets. So for this meter the prompt text is not just the advertised
        // name.
        assertEquals("是否尝试连接上次连接的设备\nGULP-1ble 血糖尿酸血脂血压测试仪【BLE Device】", text(again, R.id.tv_hint_5));
        again.findViewById(R.id.tv_confirm).performClick();
        connected(again);
    }

    /** A lipids/uric acid census with the Gulp meter connected, the person scanned and measuring started. */
    private static BloodCensusActivity gulpCensus(GulpMeter meter, int person, String name) throws Exception {
        // Signed in after the caller's person, so the census runs with the operator's session
        // while the person is only scanned.
        int operator = HealthScreens.signIn();
        account(person, "person" + person, name);
        BloodCensusActivity census = openCensus(R.id.rb_bfua, census(operator, "4", "血脂尿酸普查"));
        pick(census, meter.device, UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"));
        connectedAndScanned(census, person, name);
        // Measuring is started after the person is scanned; callers send frames only after this
        // returns.
        census.findViewById(R.id.tv_start_measure).performClick();
        return census;
    }

    /**
     * First censusMixed row for the person, or null when there is none. userid is stored as a
     * string, hence String.valueOf.
     */
    private static JsonObject kept(int person) {
        return BackendServer.shared().store().table("censusMixed").first(Store.Table.eq("userid", String.valueOf(person)));
    }

    /**
     * Casts the found view, so an id that is missing or not a TextView ends the test with an
     * exception rather than a failed assertion.
     */
    private static String text(BloodCensusActivity census, int id) {
        return ((TextView) census.findViewById(id)).getText().toString();
    }
}
