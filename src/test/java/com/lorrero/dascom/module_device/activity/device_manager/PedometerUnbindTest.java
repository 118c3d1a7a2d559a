package com.lorrero.dascom.module_device.activity.device_manager;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_device.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** D9: a wired pedometer is unbound from its settings screen (as the device list opens it). */
@RunWith(RobolectricTestRunner.class)
public class PedometerUnbindTest {

    @Test
    public void pedometerIsUnbound() throws Exception {
        BackendServer backend = BackendServer.shared();
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", "TWSERIAL01");
        binding.addProperty("userid", "1002");
        backend.store().table("pedometerBindings").insert(binding);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(1002);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).savePedFlag(1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtgPedometerSettingActivity.class)
                .putExtra("deviceType", 3)
                .putExtra("deviceMode", "TW720")
                .putExtra("deviceSerial", "TWSERIAL01")
                .putExtra("userNum", "1");
        OtgPedometerSettingActivity screen = Robolectric.buildActivity(OtgPedometerSettingActivity.class, intent).setup().get();
        screen.findViewById(R.id.tv_unbind).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.unbind_dialog_negative).performClick();

        for (int i = 0; i < 200 && !backend.store().table("pedometerBindings").find(eq("deviceserial", "TWSERIAL01")).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 50 && LoginInfoSp.getInstance(screen).getPedFlag() != 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(backend.store().table("pedometerBindings").find(eq("deviceserial", "TWSERIAL01")).isEmpty());
        assertEquals(0, LoginInfoSp.getInstance(screen).getPedFlag());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(screen.isFinishing());
    }
}
