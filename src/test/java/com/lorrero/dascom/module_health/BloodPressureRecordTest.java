package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.module_health.activity.HandAddBodyDataActivity;
import com.lorrero.dascom.module_health.temp4graph.NewBloodActivity;
import com.lorrero.dascom.module_health.temp4graph.NewBloodDefinitionActivity;
import com.lorrero.dascom.module_health.view.NewBloodView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Job C1: a blood pressure entered by hand is kept by the backend stand-in and shown as the latest
 * reading of the blood pressure screen and as the newest day of its trend, after an older reading,
 * which a tap on its day shows again with its analysis; a reading without its low value is refused.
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
        ReadableScreen.assertTextsApart(add);
        // a value's wheel spans its dialog (its centred value is what the user reads)
        add.findViewById(R.id.tv_high_blood).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        waitFor(() -> wheel.findViewById(R.id.body_wwv_style).getWidth() > 0);
        ReadableScreen.assertTextsApart(wheel);
        assertEquals(wheel.getWindow().getDecorView().getWidth(), wheel.findViewById(R.id.body_wwv_style).getWidth());
        wheel.findViewById(R.id.body_cancel).performClick();
        ((TextView) add.findViewById(R.id.tv_high_blood)).setText("135");
        add.findViewById(R.id.save_body_data).performClick();
        assertEquals("舒张压/低压不能为空", toastText(ShadowToast.getLatestToast().getView()));

        ((TextView) add.findViewById(R.id.tv_low_blood)).setText("85");
        ((TextView) add.findViewById(R.id.tv_heart)).setText("72");
        add.findViewById(R.id.save_body_data).performClick();
        waitFor(add::isFinishing);
        JsonObject row = backend.store().table("bloodPressure").first(Store.Table.eq("userid", String.valueOf(userId)));
        assertEquals(135, row.get("highblood").getAsInt());

        // a reading three days older
        long threeDaysAgo = System.currentTimeMillis() / 1000 - 72 * 3600L;
        HealthScreens.row("bloodPressure", userId, "recordtime", threeDaysAgo, "highblood", 118, "lowblood", 76,
                "pulserate", 70, "sporttag", "0", "devicename", "--");

        NewBloodActivity blood = Robolectric.buildActivity(NewBloodActivity.class).setup().get();
        NewBloodView trend = blood.findViewById(R.id.new_blood_view);
        LinearLayout days = (LinearLayout) trend.getChildAt(0);
        TextView value = blood.findViewById(R.id.tv_blood_value);
        waitFor(() -> "135/85".contentEquals(value.getText())
                && "135/85".contentEquals(((TextView) blood.findViewById(R.id.tv_sugar_value)).getText()));
        ReadableScreen.assertTextsApart(blood);
        assertEquals(8, days.getChildCount());

        // the trend's page: the readings oldest to newest from the left, the newest day marked
        trend.draw(new Canvas(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)));
        assertEquals(dayLabel(threeDaysAgo), dayText(days, 0));
        assertEquals(dayLabel(System.currentTimeMillis() / 1000), dayText(days, 1));
        assertEquals("", dayText(days, 2));
        assertEquals(View.INVISIBLE, ((ViewGroup) days.getChildAt(0)).getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, ((ViewGroup) days.getChildAt(1)).getChildAt(0).getVisibility());

        // a tap on the older day reads that reading back, with its grade, whose analysis opens
        days.getChildAt(0).performClick();
        waitFor(() -> "118/76".contentEquals(value.getText()));
        TextView grade = blood.findViewById(R.id.tv_sugar_level);
        waitFor(() -> "118/76".contentEquals(((TextView) blood.findViewById(R.id.tv_sugar_value)).getText())
                && "正常".contentEquals(grade.getText()));
        blood.findViewById(R.id.rl_sugar_detail).performClick();
        NewBloodDefinitionActivity analysis = HealthScreens.next(NewBloodDefinitionActivity.class);
        TextView result = analysis.findViewById(R.id.result_suggest);
        waitFor(() -> "118/76mmHg，正常".contentEquals(result.getText()));
        assertEquals("血压分析", ((TextView) analysis.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The date under a column of the trend. */
    private static String dayText(LinearLayout days, int column) {
        return ((TextView) ((ViewGroup) days.getChildAt(column)).getChildAt(1)).getText().toString();
    }

    private static String dayLabel(long seconds) {
        return LocalDate.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MM/dd"));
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
