package com.lorrero.dascom.module_device.watch;

import static com.lorrero.dascom.module_device.DeviceTests.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D4: the watch's morning and evening step windows, as stored with its binding, are shown. */
@RunWith(RobolectricTestRunner.class)
public class WatchManagementTest {

    @Test
    public void morningAndEveningWindowsAreShown() throws Exception {
        DeviceTests.loggedIn(1007, "early");
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", "D0AABBCC0007");
        binding.addProperty("userid", "1007");
        binding.addProperty("morningBegin", "6");
        binding.addProperty("morningEnd", "8");
        binding.addProperty("morningStepNum", "3000");
        binding.addProperty("eveningBegin", "19");
        binding.addProperty("eveningEnd", "21");
        binding.addProperty("eveningStepNum", "4000");
        BackendServer.shared().store().table("pedometerBindings").insert(binding);
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "device_bind_ble.sp", "bind_ble_pedometer_serial", "D0AABBCC0007");

        // as the watch's management screen opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MorningEveningSettingActivity.class);
        MorningEveningSettingActivity screen = Robolectric.buildActivity(MorningEveningSettingActivity.class, intent).setup().get();
        TextView morningTime = screen.findViewById(R.id.item_morning_time).findViewById(R.id.tv_right);
        TextView morningSteps = screen.findViewById(R.id.item_morning_step).findViewById(R.id.tv_right);
        TextView eveningTime = screen.findViewById(R.id.item_evening_time).findViewById(R.id.tv_right);
        TextView eveningSteps = screen.findViewById(R.id.item_evening_step).findViewById(R.id.tv_right);

        assertTrue(until(() -> "6:00-9:00".equals(morningTime.getText().toString())));
        assertEquals("3000步", morningSteps.getText().toString());
        assertEquals("19:00-22:00", eveningTime.getText().toString());
        assertEquals("4000步", eveningSteps.getText().toString());
    }
}
