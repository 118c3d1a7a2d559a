package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Job C1: a user with no blood pressure meter is offered 手动添加 on the blood pressure screen; two
 * readings entered there are kept by the backend stand-in and shown, the newest as the screen's
 * latest reading and as the newest day of its trend, the older one three days before it, which a
 * tap on its day shows again with its analysis; a reading without its low value is refused. The
 * type menu names its five kinds, and 脉压差 shows the newest reading's pulse pressure.
 */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureRecordTest {

    @Test
    public void readingEnteredByHandShowsOnTheBloodPressureScreen() {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        int userId = 830000 + (int) (System.nanoTime() % 10000);
        LoginInfoSp.getInstance(app).saveUserId(userId);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + userId);

        // a user with no blood pressure meter bound is offered 手动添加 in place of the meter's bar
        ActivityController<NewBloodActivity> screen = Robolectric.buildActivity(NewBloodActivity.class).setup();
        NewBloodActivity blood = screen.get();
        View manual = blood.findViewById(R.id.tv_add_manual);
        waitFor(manual::isShown);
        assertEquals(View.GONE, blood.findViewById(R.id.rl_bottom_btn).getVisibility());
        ReadableScreen.assertTextsApart(blood);
        tap(blood, manual);
        screen.pause();
        HandAddBodyDataActivity add = HealthScreens.next(HandAddBodyDataActivity.class);
        assertEquals("1", add.getIntent().getStringExtra("fromWhere"));
        ReadableScreen.assertTextsApart(add);
        // a value's wheel spans its dialog (its centred value is what the user reads)
        add.findViewById(R.id.tv_high_blood).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        waitFor(() -> wheel.findViewById(R.id.body_wwv_style).getWidth() > 0);
        ReadableScreen.assertTextsApart(wheel);
        assertEquals(wheel.getWindow().getDecorView().getWidth(), wheel.findViewById(R.id.body_wwv_style).getWidth());
        wheel.findViewById(R.id.body_cancel).performClick();
        ((TextView) add.findViewById(R.id.tv_high_blood)).setText("135");
        // the row names the value beside it
        assertEquals("收缩压", ((TextView) ((ViewGroup) add.findViewById(R.id.tv_high_blood).getParent()).getChildAt(0)).getText().toString());
        add.findViewById(R.id.save_body_data).performClick();
        assertEquals("舒张压/低压不能为空", toastText(ShadowToast.getLatestToast().getView()));

        ((TextView) add.findViewById(R.id.tv_low_blood)).setText("85");
        ((TextView) add.findViewById(R.id.tv_heart)).setText("72");
        add.findViewById(R.id.save_body_data).performClick();
        waitFor(add::isFinishing);
        JsonObject row = backend.store().table("bloodPressure").first(Store.Table.eq("userid", String.valueOf(userId)));
        assertEquals(135, row.get("highblood").getAsInt());
        screen.resume();
        TextView value = blood.findViewById(R.id.tv_blood_value);
        waitFor(() -> "135/85".contentEquals(value.getText()));

        // a second reading, measured three days earlier
        tap(blood, blood.findViewById(R.id.tv_add_manual));
        screen.pause();
        HandAddBodyDataActivity second = HealthScreens.next(HandAddBodyDataActivity.class);
        LocalDate threeDaysAgo = LocalDate.now().minusDays(3);
        ((TextView) second.findViewById(R.id.tv_measure_date)).setText(threeDaysAgo.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
        ((TextView) second.findViewById(R.id.tv_high_blood)).setText("118");
        ((TextView) second.findViewById(R.id.tv_low_blood)).setText("76");
        ((TextView) second.findViewById(R.id.tv_heart)).setText("70");
        second.findViewById(R.id.save_body_data).performClick();
        waitFor(second::isFinishing);
        assertEquals(2, backend.store().table("bloodPressure").find(Store.Table.eq("userid", String.valueOf(userId))).size());
        screen.resume();

        NewBloodView trend = blood.findViewById(R.id.new_blood_view);
        LinearLayout days = (LinearLayout) trend.getChildAt(0);
        Canvas page = new Canvas(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        // the trend's page names its days as it draws: both readings' days, once the page reloaded
        waitFor(() -> {
            trend.draw(page);
            return "135/85".contentEquals(value.getText())
                    && "135/85".contentEquals(((TextView) blood.findViewById(R.id.tv_sugar_value)).getText())
                    && !"".equals(dayText(days, 1));
        });
        ReadableScreen.assertTextsApart(blood);
        assertEquals(8, days.getChildCount());

        // the readings oldest to newest from the left, the newest day marked
        assertEquals(threeDaysAgo.format(DateTimeFormatter.ofPattern("MM/dd")), dayText(days, 0));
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

        // the type menu names its five kinds; 脉压差 shows the newest reading's pulse pressure
        tap(blood, blood.findViewById(R.id.ll_blood_type));
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        ReadableScreen.assertTextsApart(menu);
        View kinds = menu.getContentView();
        int[] ids = {R.id.tv_base_blood, R.id.tv_morning_blood, R.id.tv_before_sleep_blood, R.id.tv_pulse_blood, R.id.tv_average_blood};
        String[] words = {"基本血压", "晨起血压", "睡前血压", "脉压差", "平均动脉压"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(words[i], ((TextView) kinds.findViewById(ids[i])).getText().toString());
        }
        kinds.findViewById(R.id.tv_pulse_blood).performClick();
        assertEquals("脉压差", ((TextView) blood.findViewById(R.id.tv_blood_type)).getText().toString());
        waitFor(() -> "50".contentEquals(value.getText())
                && "50".contentEquals(((TextView) blood.findViewById(R.id.tv_sugar_value)).getText())
                && "脉压差正常范围：30-40mmHg".contentEquals(((TextView) blood.findViewById(R.id.tv_high_pressure_range)).getText()));
        ReadableScreen.assertTextsApart(blood);
    }

    /** The value wheel: a short tap on the ruler after a slow drag leaves the value the drag picked. */
    @Test
    public void tapOnTheWheelAfterADragKeepsItsValue() throws InterruptedException {
        BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        int userId = 998400 + (int) Math.floorMod(System.nanoTime(), 100L);
        LoginInfoSp.getInstance(app).saveUserId(userId);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + userId);
        ActivityController<NewBloodActivity> screen = Robolectric.buildActivity(NewBloodActivity.class).setup();
        NewBloodActivity blood = screen.get();
        View manual = blood.findViewById(R.id.tv_add_manual);
        waitFor(manual::isShown);
        tap(blood, manual);
        screen.pause();
        HandAddBodyDataActivity add = HealthScreens.next(HandAddBodyDataActivity.class);
        TextView high = add.findViewById(R.id.tv_high_blood);

        String dragged = pick(high, false);
        String tapped = pick(high, true);
        assertTrue("the drag picked " + dragged, !"120".equals(dragged));
        assertEquals(dragged, tapped);
    }

    /**
     * Opens the row's wheel, drags its ruler slowly 84 px to the left (a move each 100 ms), lets it settle, taps it
     * for 50 ms when asked, and confirms: the value the row then shows.
     */
    private static String pick(TextView row, boolean thenTap) throws InterruptedException {
        row.performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        View ruler = wheel.findViewById(R.id.body_wwv_style);
        waitFor(() -> ruler.getWidth() > 0);
        ruler.draw(new Canvas(Bitmap.createBitmap(ruler.getWidth(), ruler.getHeight(), Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        ruler.getLocationInWindow(at);
        float x = at[0] + ruler.getWidth() / 2f;
        float y = at[1] + ruler.getHeight() / 2f;
        View window = wheel.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            pass(100);
            window.dispatchTouchEvent(MotionEvent.obtain(0, 100L * i, MotionEvent.ACTION_MOVE, x - 21 * i, y, 0));
        }
        pass(100);
        window.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, x - 84, y, 0));
        pass(1000);
        if (thenTap) {
            window.dispatchTouchEvent(MotionEvent.obtain(1500, 1500, MotionEvent.ACTION_DOWN, x, y, 0));
            pass(50);
            window.dispatchTouchEvent(MotionEvent.obtain(1500, 1550, MotionEvent.ACTION_UP, x, y, 0));
            pass(2000);
        }
        wheel.findViewById(R.id.body_sure).performClick();
        return row.getText().toString();
    }

    /** Time passes, on the clock and on the main looper. */
    private static void pass(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void wheelConfirmedUntouchedEntersTheValueItShows() {
        BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        int userId = 998500;
        LoginInfoSp.getInstance(app).saveUserId(userId);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + userId);

        ActivityController<NewBloodActivity> screen = Robolectric.buildActivity(NewBloodActivity.class).setup();
        NewBloodActivity blood = screen.get();
        View manual = blood.findViewById(R.id.tv_add_manual);
        waitFor(manual::isShown);
        tap(blood, manual);
        screen.pause();
        HandAddBodyDataActivity add = HealthScreens.next(HandAddBodyDataActivity.class);
        // the systolic wheel opens centred on 120; confirmed as it stands, 120 is entered
        add.findViewById(R.id.tv_high_blood).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        waitFor(() -> wheel.findViewById(R.id.body_wwv_style).getWidth() > 0);
        wheel.findViewById(R.id.body_sure).performClick();
        assertEquals("120", ((TextView) add.findViewById(R.id.tv_high_blood)).getText().toString());
    }

    /** A finger's tap at the middle of the view, through the screen's window as a user's reaches it. */
    private static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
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
