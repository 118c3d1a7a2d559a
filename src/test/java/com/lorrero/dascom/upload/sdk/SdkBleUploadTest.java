/*
 * Robolectric tests for SDKBLEUploadActivity and the SDK bind query, run against the shared
 * BackendServer store and the BleAir radio. Each test first seeds store rows: pedometerBindings
 * for the serial, plus accounts and firmwares where needed. It then sets the signed-in user and
 * builds the activity with FromActivity "HomeFragment". The BLE cases re-advertise the bracelet
 * inside DeviceTests.until until the screen reacts, then check views, dialogs and stored rows. The
 * store and the WDKDataManager statics outlive a test, so each case replaces the binding for its
 * serial or restores what it changed, and the BLE cases finish the activity through
 * BlePedometerAutoSyncTest.letGo in a finally block.
 */
package com.lorrero.dascom.upload.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_device.BleAir;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.activity.AddNewDeviceTest;
import com.lorrero.dascom.module_health.BlePedometerAutoSyncTest;
import com.lorrero.dascom.upload.otg.entity.R_BindQuer;
import com.lorrero.dascom.upload.sdk.net.SDKHttpUtil;
import com.lorrero.dascom.upload.sdk.view.DeviceUpgradeDialog;
import com.lorrero.dascom.view.login.Register2Activity;
import com.lorrero.sdk.btmanager.WDKBTConstant;
import com.lorrero.sdk.common.usermanager.WDKDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.Charset;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/**
 * L3: the old home's upload button opens the SDK upload screen, which looks for the pedometer; the
 * bind query it sends for the pedometer it read reaches the screen with the binding's settings; the
 * user's own bracelet is read and its heart rates kept.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkBleUploadTest {

    @Test
    public void bindQueryOfTheReadPedometerIsAnswered() throws Exception {
        // This is the binding the query must find: its deviceserial equals the serial put into
        // WDKDataManager below, and its goalStepNum of 9000 must come back in the answer.
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", "TWSDK0077");
        binding.addProperty("userid", "5177");
        binding.addProperty("goalStepNum", 9000);
        BackendServer.shared().store().table("pedometerBindings").insert(binding);
        // what the SDK read from the band
        String serial = WDKDataManager.mDeviceSerial;
        String model = WDKDataManager.mDeviceModel;
        WDKDataManager.mDeviceSerial = "TWSDK0077";
        WDKDataManager.mDeviceModel = "TW313";

        AtomicReference<Message> answer = new AtomicReference<>();
        try {
            // The handler dispatches on the main looper, which recycles a Message after dispatch,
            // so Message.obtain(msg) takes a copy whose what and obj survive for the assertions;
            // returning true marks the message handled.
            SDKHttpUtil.bindUserQueryTW(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper(), msg -> {
                answer.set(Message.obtain(msg));
                return true;
            }));
            // Polls until the handler has stored a copy; if none arrives, the test fails with "no
            // answer", and the finally block still restores the statics.
            assertTrue("no answer", DeviceTests.until(() -> answer.get() != null));
        } finally {
            WDKDataManager.mDeviceSerial = serial;
            WDKDataManager.mDeviceModel = model;
        }
        assertEquals(1101, answer.get().what);
        // The answer's obj is cast to R_BindQuer, whose result code and goal step number must
        // match the seeded binding: "0000" and 9000.
        R_BindQuer query = (R_BindQuer) answer.get().obj;
        assertEquals("0000", query.getResultCode());
        assertEquals(9000, query.getGoalStepNum());
    }

    @Test
    public void uploadScreenOpensSearchingForThePedometer() {
        Application app = RuntimeEnvironment.getApplication();
        // Any user id will do here; the screen only has to reach its searching state.
        LoginUser.getInstance(app).setUserid(5150);
        // as HomeFragment's upload button opens it
        Intent intent = new Intent(app, SDKBLEUploadActivity.class);
        intent.putExtra("FromActivity", "HomeFragment");
        SDKBLEUploadActivity activity = Robolectric.buildActivity(SDKBLEUploadActivity.class, intent).setup().get();
        // Runs the work the activity posted during setup, so the search text and the visibility of
        // the scan and progress views are final before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("正在搜索设备...", ((TextView) activity.findViewById(R.id.tv_ble_content)).getText().toString());
        // While searching, the scan animation is shown and the upload progress bar stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_ble_scan).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_ble_upload).getVisibility());
        ReadableScreen.assertTextsApart(activity);

        // leaving before a pedometer is found ends the search and closes the screen
        activity.findViewById(R.id.back).performClick();
        assertEquals(true, activity.isFinishing());
    }

    /** A pedometer nobody has bound: the screen asks to bind it, and 绑定 binds it to the user. */
    @Test
    public void unboundPedometerIsBoundToTheUser() throws Exception {
        // The user is signed in through DeviceTests.loggedIn, and any binding for the shared
        // serial is deleted, so the bracelet that is heard is one nobody owns.
        Application app = RuntimeEnvironment.getApplication();
        Store store = BackendServer.shared().store();
        // The id is 860000 plus nanoTime modulo 10000; a nanoTime ending in 4321 gives 864321.
        // This spreads ids so that the new binding row differs from earlier runs'.
        int userId = 860000 + (int) (System.nanoTime() % 10000);
        DeviceTests.loggedIn(userId, "137" + userId);
        LoginUser.getInstance(app).setUsername("137" + userId); // as the older sign-in keeps it
        // Other tests in this file insert a binding for the same serial, so it is removed here;
        // the screen should then ask to bind instead of asking whose the pedometer is.
        store.table("pedometerBindings").delete(Store.Table.eq("deviceserial", BlePedometerAutoSyncTest.SERIAL));
        // The radio is powered on before the bracelet is created and before the screen starts
        // scanning.
        BleAir.powerOn();
        BlePedometerAutoSyncTest.Bracelet bracelet = new BlePedometerAutoSyncTest.Bracelet();
        Intent intent = new Intent(app, SDKBLEUploadActivity.class).putExtra("FromActivity", "HomeFragment");
        SDKBLEUploadActivity activity = Robolectric.buildActivity(SDKBLEUploadActivity.class, intent).setup().get();
        try {
            // The advertisement is sent again on every poll, because the scan only starts some
            // time after the screen opens. Polling stops once the screen has started an activity
            // for a result, which is the bind question.
            assertTrue("not asked to bind", DeviceTests.until(() -> {
                try {
                    BleAir.advertise(bracelet.device, AddNewDeviceTest.advertisement(WDKBTConstant.HEART_SCAN_UUID, "TW338"));
                } catch (Exception e) {
                    // BleAir.advertise throws checked exceptions, which a BooleanSupplier lambda
                    // cannot pass on, so they are wrapped.
                    throw new RuntimeException(e);
                }
                return shadowOf(activity).peekNextStartedActivityForResult() != null;
            }));
            // getNextStartedActivityForResult removes the recorded start; its intent builds the
            // Register2Activity that asks to bind.
            Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
            Register2Activity bind = Robolectric.buildActivity(Register2Activity.class, ask).setup().get();
            ReadableScreen.assertTextsApart(bind);
            ((ViewGroup) ((ViewGroup) bind.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
            assertTrue("not bound", DeviceTests.until(bind::isFinishing));
            // RESULT_BIND_DONE is the result the upload screen receives, and the binding row for
            // the serial must now carry this user's id as text.
            assertEquals(Register2Activity.RESULT_BIND_DONE, shadowOf(bind).getResultCode());
            assertEquals(String.valueOf(userId), store.table("pedometerBindings")
                    .first(Store.Table.eq("deviceserial", BlePedometerAutoSyncTest.SERIAL)).get("userid").getAsString());
        } finally {
            BlePedometerAutoSyncTest.letGo(() -> activity.finish());
        }
    }

    /**
     * The user's own TW338 (bound with the user name, which the nickname is not), read through the
     * screen: nobody is asked whose it is, its heart rates since the last upload (package 5 on) are
     * kept, then its days, for whom the upload's answer names, and the newer firmware the bracelet
     * check finds is offered at the end.
     */
    @Test
    public void ownBraceletIsReadItsHeartRatesKeptAndNewerFirmwareOffered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Store store = BackendServer.shared().store();
        // This uses the same id scheme as above, based at 870000, kept as a string because the
        // rows store userid as text.
        String userId = String.valueOf(870000 + (int) (System.nanoTime() % 10000));
        JsonObject account = new JsonObject();
        account.addProperty("userid", userId);
        account.addProperty("username", "137" + userId);
        account.addProperty("nickname", "健步者");
        store.table("accounts").insert(account);
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", BlePedometerAutoSyncTest.SERIAL);
        binding.addProperty("userid", userId);
        // The binding's nickname is the Base64 of the user name's GB2312 bytes. Because the
        // account's nickname differs from it, the match has to go by user name for nobody to be
        // asked whose the bracelet is.
        binding.addProperty("nickname", Base64.getEncoder().encodeToString(("137" + userId).getBytes(Charset.forName("GB2312"))));
        binding.addProperty("timezone", "0");
        // These last-read markers tell the upload where to resume; lastheartrateid "5" means heart
        // rates from package 5 onward are expected, and it is a string while the other two are
        // numbers.
        binding.addProperty("lastdayid", 2);
        binding.addProperty("lasthourid", 50);
        binding.addProperty("lastheartrateid", "5");
        store.table("pedometerBindings").delete(Store.Table.eq("deviceserial", BlePedometerAutoSyncTest.SERIAL));
        // The binding is deleted before it is inserted, so exactly one row for the serial exists,
        // owned by this run's user.
        store.table("pedometerBindings").insert(binding);
        JsonObject firmware = new JsonObject();
        firmware.addProperty("deviceType", "TW338");
        firmware.addProperty("deviceVersion", "0.1.10.0"); // above the bracelet's 0.1.4.12 by number, not by text
        firmware.addProperty("content", "计步更准");
        firmware.addProperty("url", "http://www.fitclub.example/firmware/TW338_0.1.10.0.bin");
        store.table("firmwares").insert(firmware);
        // as the sign-in keeps the user
        LoginInfoSp.getInstance(app).saveUserId(Integer.parseInt(userId));
        // This nickname is the name the final status text must show, "已为健步者上传数据".
        LoginInfoSp.getInstance(app).saveNickName("健步者");

        BleAir.powerOn();
        BlePedometerAutoSyncTest.Bracelet bracelet = new BlePedometerAutoSyncTest.Bracelet();
        bracelet.batteryLevel = 4; // its battery is low
        Intent intent = new Intent(app, SDKBLEUploadActivity.class);
        intent.putExtra("FromActivity", "HomeFragment");
        SDKBLEUploadActivity activity = Robolectric.buildActivity(SDKBLEUploadActivity.class, intent).setup().get();
        try {
            // the scan starts 0.8 s after the screen; heard once, it stops
            boolean[] heard = {false};
            assertTrue("not found", DeviceTests.until(() -> {
                try {
                    heard[0] = heard[0] || BleAir.advertise(bracelet.device, AddNewDeviceTest.advertisement(WDKBTConstant.HEART_SCAN_UUID, "TW338"));
                    return heard[0];
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }));
            // the low battery is told, and 继续连接 goes on reading
            assertTrue("no warning", DeviceTests.until(() -> ShadowDialog.getLatestDialog() instanceof com.lorrero.dascom.upload.ble.view.WarningDialog));
            android.app.Dialog warning = ShadowDialog.getLatestDialog();
            // Idling lays out the warning dialog before its texts are checked.
            shadowOf(Looper.getMainLooper()).idle();
            ReadableScreen.assertTextsApart(warning);
            assertTrue(DeviceTests.shows(warning.getWindow().getDecorView(), "设备电量低"));
            // the newer firmware is offered only if its check, asked when the bracelet told its version, is answered before the upload's end
            assertTrue("firmware check not answered", DeviceTests.until(() -> ReflectionHelpers.getField(activity, "mDeviceUpgradeInfoResp") != null));
            // The warning's negative button is 继续连接; pressing it resumes reading, which leads to
            // the upload and then to the DeviceUpgradeDialog.
            warning.findViewById(R.id.waring_dialog_negative).performClick();
            assertTrue("no firmware offered", DeviceTests.until(() -> ShadowDialog.getLatestDialog() instanceof DeviceUpgradeDialog));
            // the upload's answer names whom the data was kept for (its url's "@" part)
            assertEquals("已为健步者上传数据", ((TextView) activity.findViewById(R.id.tv_ble_content)).getText().toString());
            // The dialog shows the firmware row's deviceVersion in parentheses.
            assertEquals("(0.1.10.0)", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_device_version)).getText().toString());
            // Only heart-rate rows for this user are read, and their values are sorted so storage
            // order does not matter; exactly these three must be kept.
            assertEquals(List.of(66, 72, 95), store.table("heartRate").find(Store.Table.eq("userid", userId)).stream()
                    .map(r -> r.get("value").getAsInt()).sorted().collect(Collectors.toList()));
        } finally {
            BlePedometerAutoSyncTest.letGo(() -> activity.finish());
        }
    }

    /**
     * A pedometer bound to another user: 取消 on the question whose it is goes back to 请按一下计步器按键,
     * and the search runs again, so the pedometer, pressed once more, is found and asked about again.
     */
    @Test
    public void cancellingAnotherUsersPedometerSearchesAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Store store = BackendServer.shared().store();
        // Fixed ids are used here; the binding below names the owner, not the signed-in user, so
        // the screen must ask whose the pedometer is.
        String userId = "997201";
        String ownerId = "997202";
        JsonObject owner = new JsonObject();
        owner.addProperty("userid", ownerId);
        owner.addProperty("username", "137" + ownerId);
        owner.addProperty("nickname", "张三");
        store.table("accounts").insert(owner);
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", BlePedometerAutoSyncTest.SERIAL);
        binding.addProperty("userid", ownerId);
        binding.addProperty("timezone", "0");
        store.table("pedometerBindings").delete(Store.Table.eq("deviceserial", BlePedometerAutoSyncTest.SERIAL));
        // Deleting first leaves one binding for the serial, and it belongs to the other user.
        store.table("pedometerBindings").insert(binding);
        LoginInfoSp.getInstance(app).saveUserId(Integer.parseInt(userId));
        LoginInfoSp.getInstance(app).saveNickName("健步者");

        BleAir.powerOn();
        BlePedometerAutoSyncTest.Bracelet bracelet = new BlePedometerAutoSyncTest.Bracelet();
        Intent intent = new Intent(app, SDKBLEUploadActivity.class).putExtra("FromActivity", "HomeFragment");
        SDKBLEUploadActivity activity = Robolectric.buildActivity(SDKBLEUploadActivity.class, intent).setup().get();
        try {
            boolean[] heard = {false};
            assertTrue("not found", DeviceTests.until(() -> {
                try {
                    heard[0] = heard[0] || BleAir.advertise(bracelet.device, AddNewDeviceTest.advertisement(WDKBTConstant.HEART_SCAN_UUID, "TW338"));
                    return heard[0];
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }));
            // The question is an AlertDialog; the test waits until one exists and is showing.
            assertTrue("not asked whose it is", DeviceTests.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
            AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
            // The negative button is 取消, which returns the screen to the prompt to press the
            // pedometer's key, with the scan animation shown.
            question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("请按一下计步器按键", ((TextView) activity.findViewById(R.id.tv_ble_content)).getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_ble_scan).getVisibility());

            // pressed again, the pedometer is heard by the new search and asked about again
            heard[0] = false;
            assertTrue("not searched again", DeviceTests.until(() -> {
                try {
                    heard[0] = heard[0] || BleAir.advertise(bracelet.device, AddNewDeviceTest.advertisement(WDKBTConstant.HEART_SCAN_UUID, "TW338"));
                    return heard[0];
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }));
            // The dialog must be a new AlertDialog, not the cancelled question still counted as
            // latest.
            assertTrue("not asked again", DeviceTests.until(() -> ShadowAlertDialog.getLatestAlertDialog() != question
                    && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        } finally {
            BlePedometerAutoSyncTest.letGo(() -> activity.finish());
        }
    }
}
