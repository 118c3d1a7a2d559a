package com.lorrero.dascom.upload.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.upload.otg.entity.R_BindQuer;
import com.lorrero.dascom.upload.sdk.net.SDKHttpUtil;
import com.lorrero.sdk.common.usermanager.WDKDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * L3: the old home's upload button opens the SDK upload screen, which looks for the pedometer; the
 * bind query it sends for the pedometer it read reaches the screen with the binding's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkBleUploadTest {

    @Test
    public void bindQueryOfTheReadPedometerIsAnswered() throws Exception {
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
            SDKHttpUtil.bindUserQueryTW(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper(), msg -> {
                answer.set(Message.obtain(msg));
                return true;
            }));
            assertTrue("no answer", DeviceTests.until(() -> answer.get() != null));
        } finally {
            WDKDataManager.mDeviceSerial = serial;
            WDKDataManager.mDeviceModel = model;
        }
        assertEquals(1101, answer.get().what);
        R_BindQuer query = (R_BindQuer) answer.get().obj;
        assertEquals("0000", query.getResultCode());
        assertEquals(9000, query.getGoalStepNum());
    }

    @Test
    public void uploadScreenOpensSearchingForThePedometer() {
        Application app = RuntimeEnvironment.getApplication();
        LoginUser.getInstance(app).setUserid(5150);
        // as HomeFragment's upload button opens it
        Intent intent = new Intent(app, SDKBLEUploadActivity.class);
        intent.putExtra("FromActivity", "HomeFragment");
        SDKBLEUploadActivity activity = Robolectric.buildActivity(SDKBLEUploadActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("正在搜索设备...", ((TextView) activity.findViewById(R.id.tv_ble_content)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_ble_scan).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_ble_upload).getVisibility());

        // leaving before a pedometer is found ends the search and closes the screen
        activity.findViewById(R.id.back).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
