package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.lib_http.response.health.HealthData;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_device.activity.DeviceActivity;
import com.lorrero.dascom.module_device.activity.StepModeSwitchActivity;
import com.lorrero.dascom.module_health.activity.AdvertisePagerActivity;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_health.activity.NewSportDetailsActivity;
import com.lorrero.dascom.module_health.fragment.WeightManagerFragment;
import com.lorrero.dascom.module_health.version1.adapter.BaseHealthDataAdapter;
import com.lorrero.dascom.module_health.version1.ui.HealthCardActivity;
import com.lorrero.dascom.module_mine.MineFragment;
import com.lorrero.dascom.module_health.view.SportView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The health home: HealthActivity opens on its health tab, whose step ring shows the day's steps
 * the backend stand-in keeps for the logged-in user and opens the step details (B1); its banner
 * shows the stored advert and opens its page, and Mine's 邀请好友 the page of the user's invitation code (B9); its step source icon leads to the step mode
 * screen, which switches to the phone's counting (binding the phone to the user) and back to the
 * pedometer (B3); its weight
 * management page (C13) shows the newest weighing and the change since the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthHomeTest {

    private static final AtomicInteger USERS = new AtomicInteger(700000 + (int) (System.nanoTime() % 9000));

    private BackendServer backend;
    private Application app;
    private int userId;

    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        userId = USERS.incrementAndGet();
        LoginInfoSp sp = LoginInfoSp.getInstance(app);
        sp.saveUserId(userId);
        sp.saveAccessToken("token-" + userId);
        sp.saveWeight("60");
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        if (ViewManager.getInstance().getAllFragment() == null) {
            // The application registers the four tabs together once the community, compete and
            // mine tabs are built too; until then those three are empty pages.
            ViewManager.getInstance().addFragment(0, new BaseFragment() { });
            ViewManager.getInstance().addFragment(1, new BaseFragment() { });
            new HealthDelegate().onCreate();
            ViewManager.getInstance().addFragment(3, new BaseFragment() { });
        }
    }

    @Test
    public void homeShowsTodaysStepsOnTheHealthTab() {
        JsonObject walk = new JsonObject();
        walk.addProperty("userid", String.valueOf(userId));
        walk.addProperty("date", LocalDate.now().toString());
        walk.addProperty("stepnumber", 8642);
        backend.store().table("steps").insert(walk);

        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        Fragment health = ViewManager.getInstance().getAllFragment().get(2);
        assertTrue(health instanceof HealthBaseFragment);
        waitFor(() -> sportView(home) != null && "8642".equals(sportView(home).getStepNum()));
        assertEquals("8642", sportView(home).getStepNum());
        // the ring draws and fills by the day's steps once (a second source's steps are added to them)
        assertEquals(8642 * 100 / 10000, sportView(home).getProgress());
        ReadableScreen.assertTextsApart(home);

        // the ring is as wide as the dial its touch handler takes for a circle, and a tap inside opens the details
        View dial = home.findViewById(R.id.fragment_sport);
        assertTrue(sportView(home).getWidth() > 0);
        assertEquals(dial.getWidth(), sportView(home).getWidth());
        assertEquals(sportView(home).getWidth(), sportView(home).getHeight());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the home opened itself
        }
        float centre = dial.getWidth() / 2f;
        dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, centre, centre + centre / 2, 0));
        HealthScreens.next(NewSportDetailsActivity.class);
    }

    @Test
    public void homeBannerShowsTheStoredAdvertAndOpensItsPage() throws Exception {
        JsonObject ad = new JsonObject();
        ad.addProperty("address", backend.url() + "/ads/spring-walk.png");
        ad.addProperty("title", "春季健步走");
        ad.addProperty("jumpType", "1");
        ad.addProperty("url", backend.url() + "/ads/spring-walk.html");
        backend.store().table("healthAds").insert(ad);

        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        Fragment health = ViewManager.getInstance().getAllFragment().get(2);
        waitFor(() -> health.getView() != null && health.getView().findViewById(R.id.fragment_ad).findViewById(1) != null);
        View banner = health.getView().findViewById(R.id.fragment_ad);
        assertEquals(View.VISIBLE, banner.getVisibility());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the home opened itself
        }
        banner.findViewById(1).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(AdvertisePagerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.url() + "/ads/spring-walk.html", page.getStringExtra("AdvUrl"));
        // the page shows no collect button without an article to collect
        ReadableScreen.assertTextsApart(Robolectric.buildActivity(AdvertisePagerActivity.class, page).setup().get());

        // Mine's 邀请好友 opens the H5 page with the user's invitation code
        HealthScreens.row("accounts", userId, "nickname", "walker");
        BaseActivity mine = Robolectric.buildActivity(BaseActivity.class).setup().get();
        mine.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the tab opened itself
        }
        mine.findViewById(R.id.ttv_invite_friends).performClick();
        AdvertisePagerActivity invite = HealthScreens.next(AdvertisePagerActivity.class);
        ReadableScreen.assertTextsApart(invite);
        String html = HealthScreens.fetch(shadowOf((WebView) invite.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(html.contains("我的邀请码 " + backend.store().table("accounts").first(eq("userid", String.valueOf(userId))).get("myInviteCode").getAsString()));
    }

    @Test
    public void advertPageGetsTheUserTokenOnlyOnTheAppsOwnSite() {
        Intent own = new Intent(app, AdvertisePagerActivity.class).putExtra("AdvUrl", "https://wap.fitcloud.example/h5/walk.html");
        AdvertisePagerActivity page = Robolectric.buildActivity(AdvertisePagerActivity.class, own).setup().get();
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().contains("&userid=" + userId));
        Intent other = new Intent(app, AdvertisePagerActivity.class).putExtra("AdvUrl", "https://site.example/walk.html");
        page = Robolectric.buildActivity(AdvertisePagerActivity.class, other).setup().get();
        String loaded = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://site.example/walk.html?") && !loaded.contains("userid") && !loaded.contains("accessToken"));
    }

    @Test
    public void stepSourceIsSwitchedToThePhoneAndBackFromTheHome() throws Exception {
        Store store = backend.store();
        DeviceTests.loggedIn(userId, "walker" + userId);
        store.table("accounts").update(eq("userid", String.valueOf(userId)), a -> a.addProperty("accessToken", "token-" + userId));
        JsonObject binding = new JsonObject();
        binding.addProperty("deviceserial", "TW" + userId);
        binding.addProperty("userid", String.valueOf(userId));
        store.table("pedometerBindings").insert(binding);
        // this phone (its Android id) counted steps for another account before
        String phone = "phone" + userId;
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, phone);
        HealthScreens.row("pedometerBindings", userId + 1, "deviceserial", phone, "deviceType", "DS101");

        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        waitFor(() -> sportView(home) != null);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the home opened itself
        }
        home.findViewById(R.id.rl_device_show).performClick();
        DeviceActivity devices = HealthScreens.next(DeviceActivity.class);
        // the step mode row opens once the device page has the user's devices
        HealthScreens.waitAdvancing(() -> {
            devices.findViewById(R.id.layout_step_mode).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        StepModeSwitchActivity modes = HealthScreens.next(StepModeSwitchActivity.class);
        // the screen asks for the step settings as it shows (the only answer that keeps the
        // system permit); the user taps once they are shown, so that answer can't undo the switch
        HealthScreens.waitAdvancing(() -> LoginInfoSp.getInstance(app).getSystemPermit() == 1);

        modes.findViewById(R.id.rl_AppStep).performClick();
        HealthScreens.waitAdvancing(() -> LoginInfoSp.getInstance(app).getPedFlag() == 2);
        assertEquals(2, store.table("accounts").first(eq("userid", String.valueOf(userId))).get("pedflag").getAsInt());
        // the phone is bound to the user now, as its BindQuery answers
        assertEquals(String.valueOf(userId), store.table("pedometerBindings").first(eq("deviceserial", phone)).get("userid").getAsString());

        modes.findViewById(R.id.rl_Pedometer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        HealthScreens.waitAdvancing(() -> LoginInfoSp.getInstance(app).getPedFlag() == 1);
        assertEquals(1, store.table("accounts").first(eq("userid", String.valueOf(userId))).get("pedflag").getAsInt());
    }

    /**
     * C13: the page loads by itself; 27.4 % and a 1.4 kg change keep their tenth, the weighing its day; today's meal and
     * steps count; below, the course library and, with no camp joined, the first camp offered.
     */
    @Test
    public void weightManagementShowsTheNewestWeighingAndTheChange() {
        long now = System.currentTimeMillis() / 1000;
        HealthScreens.row("weight", userId, "recordtime", now - 50 * 3600, "weight", "70.0", "clothing_weight", "0",
                "fatPercent", "", "type", "4", "devicename", "--");
        HealthScreens.row("weight", userId, "recordtime", now - 3 * 3600, "weight", "68.6", "clothing_weight", "0",
                "fatPercent", "27.4", "type", "2", "devicename", "BW326P");
        HealthScreens.row("dietRecords", userId, "foodDate", LocalDate.now().toString(), "foodMeal", "2", "foodId", "1",
                "num", "300", "kcal", "520");
        HealthScreens.row("steps", userId, "date", LocalDate.now().toString(), "stepnumber", 8000);

        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        ViewPager pages = home.findViewById(R.id.base_viewPager);
        pages.setCurrentItem(1);
        WeightManagerFragment weight = HealthBaseFragment.weightFragment;
        waitFor(() -> weight.getView() != null
                && "68.6kg".contentEquals(((TextView) weight.getView().findViewById(R.id.tv_weight)).getText().toString()));
        assertEquals("1.4kg", ((TextView) weight.getView().findViewById(R.id.tv_last_compare)).getText().toString());
        assertEquals("27.4%", ((TextView) weight.getView().findViewById(R.id.tv_tzl)).getText().toString());
        assertEquals("饮食摄入520千卡", ((TextView) weight.getView().findViewById(R.id.tv_right_desc)).getText().toString());
        // 8000 steps of 70 cm for 60 kg, as the step page reckons them
        assertEquals("运动消耗 280千卡", ((TextView) weight.getView().findViewById(R.id.tv_sport_desc)).getText().toString());
        assertEquals("最近体重 " + DateTimeFormatter.ofPattern("MM-dd").format(LocalDateTime.now().minusHours(3)) + "    ",
                ((TextView) weight.getView().findViewById(R.id.tv_update_time)).getText().toString());
        TextView plan = weight.getView().findViewById(R.id.tv_xljh_title);
        String camp = backend.store().table("trainCamps").find(r -> true).get(0).get("name").getAsString();
        waitFor(() -> camp.contentEquals(plan.getText()));
        assertEquals(backend.store().table("trainCourses").find(r -> true).size(),
                ((RecyclerView) weight.getView().findViewById(R.id.rv_class_lib)).getAdapter().getItemCount());
    }

    /**
     * B8 and the data centre: every card, the AI ones (17 to 20) too, is added and kept; each card
     * then shows the newest reading of its kind.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void everyCardShowsTheNewestReadingOfItsKind() {
        long now = System.currentTimeMillis() / 1000;
        String[][] rows = {{"bloodPressure", "highblood", "128", "lowblood", "82", "pulserate", "70"},
                {"weight", "weight", "66.0", "fatPercent", "20.1", "type", "4"}, {"bloodSugar", "data", "5.6", "tag", "2"},
                {"sleep", "minutes", "430", "type", "2"}, {"heartRate", "value", "72"}, {"height", "height", "171.5"},
                {"bloodLipids", "tc", "4.6", "tg", "1.1", "hdl", "1.4", "ldl", "2.5"}, {"uricAcid", "value", "300"},
                {"temperature", "temperature", "36.7"}, {"motion", "exerciseTime", "1800", "name", "跑步", "calorie", "200"},
                {"stress", "value", "40"}, {"oxygenSaturation", "value", "97"}, {"met", "value", "1500"}};
        for (String[] row : rows) {
            Object[] fields = new Object[row.length + 1];
            fields[0] = "recordtime";
            fields[1] = now - 7200;
            System.arraycopy(row, 1, fields, 2, row.length - 1);
            HealthScreens.row(row[0], userId, fields);
        }
        HealthScreens.row("dietRecords", userId, "foodDate", LocalDate.now().toString(), "foodMeal", "1", "kcal", "350");
        JsonObject census = new JsonObject();
        census.addProperty("userid", String.valueOf(userId));
        census.addProperty("recordTime", now - 3600);
        census.add("values", JsonParser.parseString("{\"1\":\"5.2\",\"2\":\"80\"}"));
        backend.store().table("censusOther").insert(census);
        for (int type = 1; type <= 3; type++) {
            HealthScreens.row("aiSportRecords", userId, "actionType", String.valueOf(type), "time", now - 600,
                    "squats", 10 * type, "seconds", 30 * type, "score", 80 + type);
        }
        JsonObject question = new JsonObject();
        question.addProperty("userId", String.valueOf(userId));
        question.addProperty("createdAt", LocalDateTime.now().minusMinutes(5).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        backend.store().table("aiMessages").insert(question);

        // the AI squat card is added and the order kept; then every card is shown
        HealthCardActivity cards = Robolectric.buildActivity(HealthCardActivity.class).setup().get();
        RecyclerView hidden = cards.findViewById(R.id.rv_add);
        waitFor(() -> hidden.getAdapter().getItemCount() > 0);
        // each hidden card fills the list's height, so the card's row is bound as the list would bind it
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) hidden.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(hidden, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if ("AI深蹲".contentEquals(((TextView) row.itemView.findViewById(R.id.tv_name)).getText())) {
                row.itemView.findViewById(R.id.iv_add).performClick();
                break;
            }
        }
        cards.findViewById(R.id.tv_right).performClick();
        waitFor(cards::isFinishing);
        assertEquals("1,2,3,4,5,7,17,", backend.store().table("healthCards").first(eq("userid", userId)).get("order").getAsString());
        backend.store().table("healthCards").update(eq("userid", userId),
                r -> r.addProperty("order", "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,"));

        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_data_List);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        Map<Integer, String> shown = new java.util.TreeMap<>();
        for (HealthData.HealthDataItem item : ((BaseHealthDataAdapter) list.getAdapter()).getData()) {
            shown.put(item.getId(), item.getValue() + item.getUnit());
        }
        assertEquals("{1=9分, 2=66.0kg, 3=128/82mmHg, 4=5.6mmol/L, 5=430, 6=350千卡, 7=72次/分, 8=171.5cm, 9=4.60mmol/L, "
                + "10=300μmol/L, 11=36.7℃, 12=2项, 13=30分钟, 14=40, 15=97%, 16=1500千卡, 17=10个, 18=20个, 19=90秒, 20=1次}",
                shown.toString());
    }

    /** The data centre's uric acid card shows a reading with a decimal and draws its scale. */
    @Test
    public void uricAcidCardShowsADecimalReading() {
        userId = 998301;
        LoginInfoSp.getInstance(app).saveUserId(userId);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + userId);
        HealthScreens.row("uricAcid", userId, "recordtime", System.currentTimeMillis() / 1000 - 7200, "value", 356.5);
        JsonObject order = new JsonObject();
        order.addProperty("userid", String.valueOf(userId));
        order.addProperty("order", "10,");
        backend.store().table("healthCards").insert(order);

        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_data_List);
        waitFor(() -> list.getChildCount() == 1
                && "356.5".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_value)).getText()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("尿酸 356.5μmol/L", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) list.getChildAt(0).findViewById(R.id.tv_value)).getText()
                + ((TextView) list.getChildAt(0).findViewById(R.id.tv_unit)).getText());
    }

    /** The user swipes to the weight page and closes the home before the newest medal comes in. */
    @Test
    public void aMedalAnsweredAfterTheHomeClosedIsNotShown() {
        ActivityController<HealthActivity> home = Robolectric.buildActivity(HealthActivity.class).setup();
        // the home's own first look for a medal (half a second after it opened) has found none
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        HealthScreens.row("medals", userId, "mid", "m" + userId, "lname", "健步达人", "picurl", "", "desc", "走满一万步",
                "gettime", "1764547200");
        ((ViewPager) home.get().findViewById(R.id.base_viewPager)).setCurrentItem(1);
        home.pause().stop().destroy();
        waitFor(() -> backend.store().table("medals").first(eq("userid", String.valueOf(userId))).has("shown"));
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(shown.findViewById(R.id.medal_name) == null);
        }
    }

    private static SportView sportView(HealthActivity home) {
        return home.findViewById(R.id.sport_view);
    }

    /** Runs the main looper until the condition holds (answers come from the network threads). */
    static void waitFor(BooleanSupplier condition) {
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
