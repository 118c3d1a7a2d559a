package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_health.activity.HandAddBodyDataActivity;
import com.lorrero.dascom.module_health.temp4graph.NewBloodActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job C1: a blood pressure entered by hand is kept by the backend stand-in and shown as the latest
 * reading of the blood pressure screen; a reading without its low value is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureRecordTest {

    @Test
    public void readingEnteredByHandShowsOnTheBloodPressureScreen() {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        int userId = 800000 + (int) (System.nanoTime() % 100000);
        LoginInfoSp.getInstance(app).saveUserId(userId);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + userId);

        Intent intent = new Intent(app, HandAddBodyDataActivity.class).putExtra("fromWhere", "1");
        HandAddBodyDataActivity add = Robolectric.buildActivity(HandAddBodyDataActivity.class, intent).setup().get();
        ((TextView) add.findViewById(R.id.tv_high_blood)).setText("135");
        add.findViewById(R.id.save_body_data).performClick();
        assertEquals("舒张压/低压不能为空", toastText(ShadowToast.getLatestToast().getView()));

        ((TextView) add.findViewById(R.id.tv_low_blood)).setText("85");
        ((TextView) add.findViewById(R.id.tv_heart)).setText("72");
        add.findViewById(R.id.save_body_data).performClick();
        waitFor(add::isFinishing);
        JsonObject row = backend.store().table("bloodPressure").first(Store.Table.eq("userid", String.valueOf(userId)));
        assertEquals(135, row.get("highblood").getAsInt());

        NewBloodActivity blood = Robolectric.buildActivity(NewBloodActivity.class).setup().get();
        TextView value = blood.findViewById(R.id.tv_blood_value);
        waitFor(() -> "135/85".contentEquals(value.getText()));
    }

    /** The text of the app's own toast view. */
    private static String toastText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = toastText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
