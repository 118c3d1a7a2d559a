/*
 * An operator's glucose census reading is followed from Mine > 健康普查 to the backend.
 * CensusGlucoseMeter is a DsMeter that answers the unit and mode commands, records whether master
 * mode was asked for, and sends a reading on demand. The test seeds the operator and person
 * accounts and a census event, then drives BloodCensusActivity step by step: census type, census
 * number, device scan and pick, connection, code scan, measurement, meal tag and upload. Each step
 * waits for the views the previous one brings in. At the end, the censusGlucose row is checked for
 * the person, the operator, the number, the value and the tag.
 */
package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_device.DeviceTests.until;
import static com.lorrero.dascom.module_health.HealthCensusTest.account;
import static com.lorrero.dascom.module_health.HealthCensusTest.scan;
import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static com.lorrero.dascom.module_health.HealthScreens.next;
import static org.junit.Assert.assertEquals;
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
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.DsMeter;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.dascom.module_health.activity.BloodCensusActivity;
import com.lorrero.dascom.module_mine.MineFragment;
import com.lorrero.sdk.btmanager.WDKBTConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * C17, glucose census: from Mine > 健康普查 the census SW326 meter is found, picked and connected
 * (the app puts it in master mode), the person's code is scanned, the reading measured on the
 * meter is shown, tagged and uploaded; the backend stand-in keeps it for the person.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCensusGlucoseTest {

    /** A census SW326: answers its unit and beep settings, goes to master mode, sends a measured reading. */
    static class CensusGlucoseMeter extends DsMeter {
        /**
         * volatile, so a value set where command() runs is seen by the test's until() polling.
         */
        volatile boolean master;

        /**
         * The name given here is also the name advertised to the scan below, which lets the scan
         * list this meter.
         */
        CensusGlucoseMeter() {
            super("C0:11:22:33:44:32", "DS1f01020304", WDKBTConstant.GLUCOSE_SCAN_UUID, 6, "SW326", (byte) 68, (byte) 0, (byte) 0, (byte) 31,
                    (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 2, (byte) 3, (byte) 4);
        }

        @Override
        protected void command(byte command, byte[] data) {
            if (command == (byte) 0x85) { // unit and beep: mmol/L, beep off
                answer(0x85, 0, 0);
            } else if (command == (byte) 0x13) { // mode: 06 master, 01 normal
                // Master is true only when the payload's first byte is 0x06; an empty payload or
                // any other mode clears it.
                master = data.length > 0 && data[0] == 0x06;
                answer(0x13, 0);
            }
        }

        /** A finished reading in mmol/L x 10. */
        void measure(int tenths) {
            // The reading is split into a high and a low part; for 65 (6.5 mmol/L) they are 0 and
            // 65.
            answer(0x8B, tenths >> 8, tenths);
        }
    }

    @Test
    public void glucoseMeasuredOnTheCensusMeterIsKeptForTheScannedPerson() throws Exception {
        // Both users are signed in, the operator last; the kept row's scuserid shows that the last
        // signed-in user is the one uploading.
        int person = HealthScreens.signIn();
        int operator = HealthScreens.signIn();
        account(operator, "operator" + operator, "普查员");
        account(person, "person" + person, "赵六");
        // This gives the operator id's last five digits, zero-padded: 1234567 → 34567 + 100000 =
        // 134567 → "34567", and 42 → 100042 → "00042".
        String bnumber = String.valueOf(operator % 100000 + 100000).substring(1);
        JsonObject event = new JsonObject();
        event.addProperty("bnumber", bnumber);
        event.addProperty("type", "2");
        event.addProperty("aname", "社区血糖普查");
        BackendServer.shared().store().table("censuses").insert(event);
        // Granting camera permission lets the code scan proceed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CensusGlucoseMeter meter = new CensusGlucoseMeter();
        // The radio is powered on before the census screen starts scanning.
        BleAir.powerOn();

        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its census row can be found and
        // clicked on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        host.findViewById(com.lorrero.dascom.module_mine.R.id.rl_blood_census).performClick();
        BloodCensusActivity census = next(BloodCensusActivity.class);
        // The glucose census type must be chosen before confirming; the number field appears only
        // after that confirm.
        census.findViewById(R.id.rb_sugar).performClick();
        census.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> census.findViewById(R.id.et_num) != null);
        ((EditText) census.findViewById(R.id.et_num)).setText(bnumber);
        census.findViewById(R.id.tv_confirm).performClick();

        // the meter is found and picked
        waitFor(() -> census.findViewById(R.id.lv_device) != null);
        // until() is false if no running scan received the advertisement; an exception from
        // advertise is rethrown as an AssertionError, so the test fails with its cause.
        assertTrue("no scan running", until(() -> {
            try {
                return BleAir.advertise(meter.device, AddNewDeviceTest.advertisement(WDKBTConstant.GLUCOSE_SCAN_UUID, "DS1f01020304"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        ListView devices = census.findViewById(R.id.lv_device);
        // Exactly one device must be listed; the pick below takes position 0.
        waitFor(() -> devices.getAdapter().getCount() == 1);
        // getView with a null convertView builds a fresh row from the adapter; clicking its
        // rl_item picks that device.
        devices.getAdapter().getView(0, null, devices).findViewById(R.id.rl_item).performClick();
        census.findViewById(R.id.tv_confirm).performClick();

        // the connect screen: connected, the meter in master mode; the person's code scanned
        waitFor(() -> census.findViewById(R.id.tv_scan_code) != null);
        TextView scanCode = census.findViewById(R.id.tv_scan_code);
        // All three conditions must hold together: master mode set by the app, the scan prompt's
        // text, and the scan button visible.
        assertTrue("the meter is not connected: " + scanCode.getText(), until(() -> meter.master
                && census.getString(R.string.base_scan_card).contentEquals(scanCode.getText()) && scanCode.getVisibility() == View.VISIBLE));
        // The hint shows the aname of the census found by the typed number.
        assertEquals("社区血糖普查", ((TextView) census.findViewById(R.id.tv_text_hint)).getText().toString());
        scanCode.performClick();
        scan(census, person);
        // The scanned person's name comes from the account seeded for that id.
        waitFor(() -> "赵六".contentEquals(((TextView) census.findViewById(R.id.tv_name)).getText()));
        census.findViewById(R.id.tv_start_measure).performClick();
        assertEquals(View.VISIBLE, census.findViewById(R.id.ll_measure).getVisibility());
        assertEquals("赵六", ((TextView) census.findViewById(R.id.tv_name_1)).getText().toString());

        // 65 tenths is sent; the screen must show 6.5.
        meter.measure(65);
        TextView upload = census.findViewById(R.id.tv_click_upload);
        assertTrue("no reading", until(() -> upload.getVisibility() == View.VISIBLE
                && census.getString(R.string.base_click_upload).contentEquals(upload.getText())));
        assertEquals("6.5", ((TextView) census.findViewById(R.id.tv_xtz)).getText().toString());
        assertEquals(census.getString(R.string.base_measure_end), ((TextView) census.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.VISIBLE, census.findViewById(R.id.tr_xtbq).getVisibility());

        // the meal tag is picked (空腹, the first) and the reading uploaded for the scanned person
        census.findViewById(R.id.ll_xzbq).performClick();
        // The dialog is committed without moving its choice, so its first tag, 空腹, is taken.
        ShadowDialog.getLatestDialog().findViewById(com.lorrero.dascom.lib_base.R.id.tv_commit).performClick();
        assertEquals("空腹", ((TextView) census.findViewById(R.id.tv_xtbq)).getText().toString());
        upload.performClick();
        waitFor(() -> census.getString(R.string.base_click_scan_next).contentEquals(upload.getText()));
        assertEquals(census.getString(R.string.base_uplaod_success), ((TextView) census.findViewById(R.id.tv_state)).getText().toString());
        // The time field is cleared once the upload succeeds.
        assertEquals("", ((TextView) census.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.VISIBLE, census.findViewById(R.id.tv_download_data).getVisibility());
        JsonObject kept = BackendServer.shared().store().table("censusGlucose").first(Store.Table.eq("userid", String.valueOf(person)));
        assertNotNull("no reading kept for the scanned person", kept);
        assertEquals(String.valueOf(operator), kept.get("scuserid").getAsString());
        assertEquals(bnumber, kept.get("censusnum").getAsString());
        assertEquals("6.5", kept.get("glucoseData").getAsString());
        // The 空腹 tag is stored as "2".
        assertEquals("2", kept.get("tag").getAsString());
        assertEquals("068000000031000000000000001002003004", kept.get("deviceserial").getAsString());
        // recordtime is in epoch seconds and must fall within two minutes of now.
        assertTrue(Math.abs(kept.get("recordtime").getAsLong() - System.currentTimeMillis() / 1000) < 120);
    }
}
