package com.lorrero.dascom.module_health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_health.fragment.WeightManagerFragment;
import com.lorrero.dascom.module_health.view.SportView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The health home (job B1): HealthActivity opens on its health tab, whose data centre shows the
 * day's steps the backend stand-in keeps for the logged-in user; its weight management page (C13)
 * shows the newest weighing and the change since the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthHomeTest {

    private static final AtomicInteger USERS = new AtomicInteger(700000 + (int) (System.nanoTime() % 100000));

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
        walk.addProperty("date", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
        walk.addProperty("steps", 8642);
        backend.store().table("walk").insert(walk);

        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        Fragment health = ViewManager.getInstance().getAllFragment().get(2);
        assertTrue(health instanceof HealthBaseFragment);
        waitFor(() -> sportView(home) != null && "8642".equals(sportView(home).getStepNum()));
        assertEquals("8642", sportView(home).getStepNum());
    }

    @Test
    public void weightManagementShowsTheNewestWeighingAndTheChange() {
        long now = System.currentTimeMillis() / 1000;
        HealthScreens.row("weight", userId, "recordtime", now - 50 * 3600, "weight", "70.0", "clothing_weight", "0",
                "fatPercent", "", "type", "1", "devicename", "--");
        HealthScreens.row("weight", userId, "recordtime", now - 3 * 3600, "weight", "68.5", "clothing_weight", "0",
                "fatPercent", "22.5", "type", "2", "devicename", "BW326P");

        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        ViewPager pages = home.findViewById(R.id.base_viewPager);
        pages.setCurrentItem(1);
        WeightManagerFragment weight = HealthBaseFragment.weightFragment;
        // the page's pull-to-refresh (its refresh layout has no header to animate here)
        waitFor(() -> weight.getView() != null);
        weight.initData();
        waitFor(() -> weight.getView() != null
                && "68.5kg".contentEquals(((TextView) weight.getView().findViewById(R.id.tv_weight)).getText().toString()));
        assertEquals("1.5kg", ((TextView) weight.getView().findViewById(R.id.tv_last_compare)).getText().toString());
        assertEquals("22.5%", ((TextView) weight.getView().findViewById(R.id.tv_tzl)).getText().toString());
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
