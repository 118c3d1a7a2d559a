/*
 * Drives the diet log screens end to end against the shared in-process backend: foods are seeded
 * into its store, screens are opened through the router, and each screen that opens is taken from
 * the application's queue of started intents and built by Robolectric. Each test gets a fresh user
 * id, so rows left in the shared store by other tests or runs don't match its queries. The plate
 * singleton carries foods between screens, which is why it is emptied before tests and checked
 * after picks. Asynchronous loads are awaited by polling the main looper until a condition holds
 * or fifteen seconds pass.
 */
package com.lorrero.dascom.module_health.diet;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.activity.AddCustomFoodActivity;
import com.lorrero.dascom.module_health.diet.activity.AddFoodRecordActivity;
import com.lorrero.dascom.module_health.diet.activity.FoodDataActivity;
import com.lorrero.dascom.module_health.diet.activity.FoodRecordActivity;
import com.lorrero.dascom.module_health.diet.activity.MyPlateActivity;
import com.lorrero.dascom.module_health.diet.utils.PlateFoodListUtil;
import com.lorrero.dascom.module_health.diet.widget.AddFoodDialog;
import com.lorrero.dascom.module_health.diet.widget.WeightWheelStyle2View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * C15, the diet log: from the diet card's route, a food searched for is put on breakfast's plate,
 * the plate is saved and the day's intake shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class DietLogTest {
    /**
     * Seeded near 800000 from the clock and bumped once per test, so every test in a run gets its
     * own user id; with nanoTime % 9000 at 1234, the first test gets 801235.
     */
    private static final AtomicInteger USERS = new AtomicInteger(800000 + (int) (System.nanoTime() % 9000));

    private BackendServer backend;
    private Application app;
    private int userId;

    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        // The id, token and diet status are saved before any screen opens, since the screens read
        // the logged-in user from these preferences.
        userId = USERS.incrementAndGet();
        LoginInfoSp.getInstance(app).saveUserId(userId);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + userId);
        LoginInfoSp.getInstance(app).saveDietstatus(1);
        PlateFoodListUtil.getInstance().addList.clear(); // the app's plate outlives a test (a food of the last one is on it)
    }

    @Test
    public void aFoodAddedToBreakfastIsRecordedInTheDaysIntake() {
        // The food id and name carry the user id, so the search finds exactly this food and not a
        // rice row seeded by an earlier test.
        String foodId = "rice-" + userId;
        JsonObject rice = new JsonObject();
        rice.addProperty("foodId", foodId);
        rice.addProperty("foodName", "米饭" + userId);
        rice.addProperty("foodKcal", "116");
        rice.addProperty("foodUrl", "");
        rice.addProperty("foodUnit", "克");
        rice.addProperty("unitWeight", "100");
        // Kcal per gram: one bowl of 150 g comes to 150 × 1.16 = 174 kcal, the figure the rest of
        // the test checks.
        rice.addProperty("unitKgKcal", "1.16");
        backend.store().table("foods").insert(rice);
        JsonObject bowl = new JsonObject();
        bowl.addProperty("foodId", foodId);
        bowl.addProperty("unit_name", "碗");
        bowl.addProperty("unit_num", "150");
        backend.store().table("foodUnits").insert(bowl);

        ARouter.getInstance().build("/module_health/activity/FoodRecordActivity").navigation();
        // next() waits for the router's intent and fails if the screen opened is not the food
        // record screen.
        FoodRecordActivity record = next(FoodRecordActivity.class);
        ListView meals = ((PullToRefreshListView) record.findViewById(R.id.pull_2refresh)).getRefreshableView();
        TextView dayKcal = record.findViewById(R.id.tv_cal);
        // A new user has eaten nothing today, so the day's total settles at 0 once the load
        // finishes.
        waitFor(() -> "0".contentEquals(dayKcal.getText()));
        assertEquals("摄入热量(千卡)", ((TextView) record.findViewById(R.id.default_background_gray_text)).getText().toString());
        ReadableScreen.assertTextsApart(record);

        // breakfast's "+" opens the add-food screen; the food is searched for there
        items(meals).getView(0, null, meals).findViewById(R.id.iv_add_record).performClick();
        AddFoodRecordActivity add = next(AddFoodRecordActivity.class);
        ReadableScreen.assertTextsApart(add);
        ((EditText) add.findViewById(R.id.input_food_search)).setText("米饭" + userId);
        add.findViewById(R.id.tv_search).performClick();
        ListView found = searchResults(add);
        // Exactly one result is expected, because the search text includes the per-test user id.
        waitFor(() -> items(found) != null && items(found).getCount() == 1);

        // "record" opens the amount dialog on the food's own unit (one bowl of 150 g)
        items(found).getView(0, null, found).findViewById(R.id.tv_record).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView units = dialog.findViewById(R.id.unit_recyclerView);
        // The unit list is filled asynchronously; the wait ends once it holds its three entries.
        waitFor(() -> units.getAdapter().getItemCount() == 3);
        View bowlWheel = dialog.findViewById(R.id.wwv_mater_style3);
        assertEquals(View.VISIBLE, bowlWheel.getVisibility());
        // The total line is only updated after the wheel has been drawn, since its listener hears
        // the amount during drawing.
        draw(bowlWheel);
        TextView total = dialog.findViewById(R.id.tv_total_cal);
        // 1.0 bowl × 150 g per bowl = 150 g, and 150 × 1.16 = 174 kcal.
        assertEquals("1.0碗≈ 150克≈174千卡", total.getText().toString());
        dialog.findViewById(R.id.tv_add_record).performClick();
        assertEquals(1, PlateFoodListUtil.getInstance().addList.size());
        // Taking this intent off the queue keeps next() below from seeing the add-food screen when
        // the plate screen is expected.
        shadowOf(app).getNextStartedActivity(); // the add-food screen again

        add.findViewById(R.id.my_plate).performClick();
        MyPlateActivity plate = next(MyPlateActivity.class);
        assertEquals("174千卡", ((TextView) plate.findViewById(R.id.total_heat_num)).getText().toString());
        plate.findViewById(R.id.save_plate).performClick();

        // Saving the plate opens a fresh food record screen, which reloads the day from the
        // backend.
        FoodRecordActivity after = next(FoodRecordActivity.class);
        TextView afterKcal = after.findViewById(R.id.tv_cal);
        waitFor(() -> "174".contentEquals(afterKcal.getText()));
        ListView afterMeals = ((PullToRefreshListView) after.findViewById(R.id.pull_2refresh)).getRefreshableView();
        View breakfast = items(afterMeals).getView(0, null, afterMeals);
        assertEquals("174", ((TextView) breakfast.findViewById(R.id.tv_meal_cal)).getText().toString());
        ListView breakfastFoods = breakfast.findViewById(R.id.lv_food_data);
        View food = breakfastFoods.getAdapter().getView(0, null, breakfastFoods);
        assertEquals("米饭" + userId + " 150克", ((TextView) food.findViewById(R.id.tv_food)).getText().toString());

        // Rows are matched on this test's user id, so exactly one record shows that the save wrote
        // a single row.
        List<JsonObject> rows = backend.store().table("dietRecords").find(r -> r.get("userid").getAsString().equals(String.valueOf(userId)));
        assertEquals(1, rows.size());
        // The record is dated today in the app's own date format, breakfast is stored as meal "1",
        // and the amount and kcal are kept as strings.
        assertEquals(DateUtil.getSystemTime(), rows.get(0).get("foodDate").getAsString());
        assertEquals("1", rows.get(0).get("foodMeal").getAsString());
        assertEquals("150", rows.get(0).get("num").getAsString());
        assertEquals("174", rows.get(0).get("kcal").getAsString());

        // the day's intake page (top right) shows the day's kcal
        after.findViewById(R.id.iv_right).performClick();
        FoodDataActivity intake = next(FoodDataActivity.class);
        TextView day = intake.findViewById(R.id.tv_food_day);
        waitFor(() -> day.getText().toString().contains("174kcal"));
        ReadableScreen.assertTextsApart(intake);
    }

    /** A food the search does not find is added as the user's own; its name is asked for first. */
    @Test
    public void aFoodNotFoundIsAddedAsTheUsersOwn() {
        ARouter.getInstance().build("/module_health/activity/FoodRecordActivity").navigation();
        FoodRecordActivity record = next(FoodRecordActivity.class);
        ListView meals = ((PullToRefreshListView) record.findViewById(R.id.pull_2refresh)).getRefreshableView();
        waitFor(() -> items(meals) != null && items(meals).getCount() > 0);
        items(meals).getView(0, null, meals).findViewById(R.id.iv_add_record).performClick();
        AddFoodRecordActivity add = next(AddFoodRecordActivity.class);
        ((EditText) add.findViewById(R.id.input_food_search)).setText("燕麦粥" + userId);
        add.findViewById(R.id.tv_search).performClick();
        View other = add.findViewById(R.id.pftv_other);
        // The option to add one's own food shows once the search has come back empty.
        waitFor(other::isShown);
        other.performClick();
        AddCustomFoodActivity custom = next(AddCustomFoodActivity.class);
        ReadableScreen.assertTextsApart(custom);
        // Confirming an empty form is refused with a toast before anything is sent.
        custom.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入食物名称", ShadowToast.getTextOfLatestToast());
        ((EditText) custom.findViewById(R.id.et_food_name)).setText("燕麦粥");
        ((EditText) custom.findViewById(R.id.et_food_weight)).setText("200");
        ((EditText) custom.findViewById(R.id.et_food_cal)).setText("150");
        custom.findViewById(R.id.tv_ok).performClick();
        // The saved food is found by the user id together with its name, since the name alone is
        // shared with other tests.
        waitFor(() -> backend.store().table("foods").first(eq("userid", String.valueOf(userId)).and(eq("foodName", "燕麦粥"))) != null);
        waitFor(custom::isFinishing); // the answer puts the food on the plate, in this test rather than the next
    }

    /** A weight of eleven digits on the own-food form is out of range, as one of 5001 g is. */
    @Test
    public void aLongWeightOfTheUsersOwnFoodIsOutOfRange() {
        ARouter.getInstance().build("/module_health/activity/FoodRecordActivity").navigation();
        FoodRecordActivity record = next(FoodRecordActivity.class);
        ListView meals = ((PullToRefreshListView) record.findViewById(R.id.pull_2refresh)).getRefreshableView();
        waitFor(() -> items(meals) != null && items(meals).getCount() > 0);
        items(meals).getView(0, null, meals).findViewById(R.id.iv_add_record).performClick();
        AddFoodRecordActivity add = next(AddFoodRecordActivity.class);
        // The own-food option is clicked without searching first, so the form opens straight away.
        add.findViewById(R.id.pftv_other).performClick();
        AddCustomFoodActivity custom = next(AddCustomFoodActivity.class);
        ((EditText) custom.findViewById(R.id.et_food_name)).setText("燕麦粥");
        ((EditText) custom.findViewById(R.id.et_food_weight)).setText("12345678901");
        ((EditText) custom.findViewById(R.id.et_food_cal)).setText("150");
        custom.findViewById(R.id.tv_ok).performClick();
        // Eleven digits are refused with the same range toast as an over-limit weight, and no row
        // is written.
        assertEquals("超出食物克数（0-5千克）", ShadowToast.getTextOfLatestToast());
    }

    /** The weigh-in a week on, for a user whose stored weight is 0: committing its prompt asks for the weight. */
    @Test
    public void theWeighInWithoutAStoredWeightAsksForIt() {
        // This test uses a fixed user rather than one from USERS, so its diet info row is deleted
        // first to drop any row left by an earlier run.
        String user = "993001";
        LoginInfoSp.getInstance(app).saveUserId(Integer.parseInt(user));
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + user);
        backend.store().table("dietInfo").delete(eq("userid", user));
        JsonObject info = new JsonObject();
        info.addProperty("userid", user);
        info.addProperty("sex", "1");
        info.addProperty("date", "631123200");
        info.addProperty("height", "170");
        info.addProperty("weight", "0");
        info.addProperty("power", "1");
        // Last updated eight days ago, 8 × 24 × 3600 = 691200 seconds before now, so the weekly
        // weigh-in is due when the screen loads.
        info.addProperty("updated", System.currentTimeMillis() / 1000 - 8 * 24 * 3600);
        backend.store().table("dietInfo").insert(info);

        ARouter.getInstance().build("/module_health/activity/FoodRecordActivity").navigation();
        FoodRecordActivity record = next(FoodRecordActivity.class);
        // The weigh-in dialog is opened by the screen itself during its load; the test reads it
        // through the activity's field.
        waitFor(() -> record.weightDialog.isShowing());
        record.weightDialog.findViewById(R.id.tv_commit).performClick();
        // The toast uses a custom layout, so its text is read from that layout's text view rather
        // than the toast's own message.
        TextView said = ShadowToast.getLatestToast().getView().findViewById(com.lorrero.dascom.lib_base.R.id.tv_toast);
        assertEquals("请输入体重", said.getText().toString());
        // With no weight entered, committing leaves the dialog open.
        assertTrue(record.weightDialog.isShowing());
    }

    /**
     * A food picked again is merged into its plate entry (grams and kcal added), and an entry never
     * passes 5 kg: the excess is cut to 5000 g at the food's kcal per gram.
     */
    @Test
    public void aFoodPickedAgainIsMergedAndCappedAtFiveKilograms() {
        // Emptied first so that merging and capping are measured from an empty plate.
        PlateFoodListUtil.getInstance().addList.clear();
        AddFoodRecordActivity add = Robolectric.buildActivity(AddFoodRecordActivity.class).setup().get();
        Map<String, Object> oil = new HashMap<>();
        oil.put("foodId", "oil-" + userId);
        oil.put("foodName", "自制油饼");
        oil.put("foodUnit", "克");
        oil.put("unitWeight", "100");
        // 1.5 kcal per gram: 2000 g twice merges into 4000 g and 6000 kcal; adding 1500 g makes
        // 5500 g, cut to 5000 g, which is 5000 × 1.5 = 7500 kcal.
        oil.put("unitKgKcal", "1.5");
        oil.put("iscustomize", "1");

        pick(add, oil, 2000);
        pick(add, oil, 2000);
        assertEquals(1, PlateFoodListUtil.getInstance().addList.size());
        assertEquals("4000", PlateFoodListUtil.getInstance().addList.get(0).getFinalWeight());
        assertEquals("6000", PlateFoodListUtil.getInstance().addList.get(0).getFinalCal());

        pick(add, oil, 1500);
        assertEquals(1, PlateFoodListUtil.getInstance().addList.size());
        assertEquals("5000", PlateFoodListUtil.getInstance().addList.get(0).getFinalWeight());
        assertEquals("7500", PlateFoodListUtil.getInstance().addList.get(0).getFinalCal());
        // Emptied again so the 5 kg entry does not reach the next test's plate.
        PlateFoodListUtil.getInstance().addList.clear();
    }

    /** Opens the amount dialog on a custom food, turns the gram wheel to grams and adds it to the plate. */
    private static void pick(AddFoodRecordActivity add, Map<String, Object> food, int grams) {
        AddFoodDialog dialog = new AddFoodDialog(add, food, 0, R.style.BottomMenu, "CustomFoodFragment", null);
        dialog.show();
        WeightWheelStyle2View wheel = dialog.findViewById(R.id.wwv_mater_style2);
        // The wheel's centre is set directly to the gram amount, and the following draw reports it
        // to the dialog.
        wheel.setCenterPosition(grams);
        draw(wheel);
        dialog.findViewById(R.id.tv_add_record).performClick();
        // Running the main looper's queued work lets the add finish before the next pick or
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's own result list (the tabs below it hold lists of the same id). */
    private static ListView searchResults(AddFoodRecordActivity add) {
        // Only direct children of the result list's parent are searched, so the lists of the same
        // id nested inside the tabs are skipped.
        ViewGroup root = (ViewGroup) add.findViewById(R.id.rl_food_list).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.pull_2refresh) {
                return ((PullToRefreshListView) root.getChildAt(i)).getRefreshableView();
            }
        }
        // Reached only if the screen's layout has no result list beside the food list.
        throw new AssertionError("no result list");
    }

    /** The wheel as the screen draws it: its listener hears the amount under the centre line. */
    private static void draw(View wheel) {
        // The wheel is measured and laid out with fixed sizes first, so the draw has a real size
        // to place the amount under its centre line.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 1080, 300);
        wheel.draw(new Canvas(Bitmap.createBitmap(1080, 300, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Waits for the next started intent, takes it off the queue, checks that it names the expected
     * screen, and builds that screen through setup so it is created, started and resumed with the
     * intent.
     */
    private <T extends Activity> T next(Class<T> type) {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Lists with header views wrap their adapter, so unwrapping it makes position 0 the first real
     * row and not a header.
     */
    private static ListAdapter items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * Polls up to 15 seconds: each pass runs the main looper's queued work, then tests the
     * condition, then sleeps 20 ms so backend and worker threads can progress; an interrupt or a
     * timeout fails the test.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
