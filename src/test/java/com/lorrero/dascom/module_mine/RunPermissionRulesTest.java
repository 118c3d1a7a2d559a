/*
 * Drives the permission guide and permission help screens under Robolectric, setting the phone
 * brand through ShadowBuild before each screen is built. The guide tests tap the background-run
 * and battery-optimisation entries and read the outcome from shadows: the next started activity,
 * the latest toast, or a result handed back through receiveResult. The help test reads the maker
 * label, picks another maker from the picker dialog, and uses helpPage to follow the 设置权限 tap into
 * the setting screen and return the URL its WebView loaded.
 */
package com.lorrero.dascom.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.module_device.activity.RunPermissionActivity;
import com.lorrero.dascom.module_device.activity.RunPermissionSettingActivity;
import com.lorrero.dascom.module_mine.activity.LocationPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * B5's rules: the background-run step opens the maker's own page for the phone's brand (none for
 * other makers); the battery-optimisation step follows the system's answer; the permission help
 * (RunPermissionActivity) tells the phone's maker and loads the help page of the maker picked.
 */
@RunWith(RobolectricTestRunner.class)
public class RunPermissionRulesTest {

    /**
     * The application whose power service shadow the battery test changes to fake the system's
     * answer.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the brand before setup() runs the activity through its lifecycle, so the new guide is
     * created under that brand; each call builds a separate screen.
     */
    private LocationPermissionActivity guideOn(String brand) {
        ShadowBuild.setBrand(brand);
        return Robolectric.buildActivity(LocationPermissionActivity.class).setup().get();
    }

    @Test
    public void backgroundRunOpensTheMakersPage() {
        // A LinkedHashMap keeps the listed order, and two brands map to the same expected class;
        // the brand is the assertion message, so a failure names the entry that broke.
        Map<String, String> pages = new LinkedHashMap<>();
        pages.put("HUAWEI", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        pages.put("HONOR", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        pages.put("Redmi", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        pages.put("vivo", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
        pages.put("OPPO", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        pages.put("samsung", "com.samsung.android.sm.ui.battery.BatteryActivity");
        for (Map.Entry<String, String> page : pages.entrySet()) {
            LocationPermissionActivity guide = guideOn(page.getKey());
            // For every listed brand the background section is visible and a tap must start an
            // activity whose component class equals the mapped name exactly.
            assertEquals(page.getKey(), View.VISIBLE, guide.findViewById(R.id.ll_background).getVisibility());
            guide.findViewById(R.id.tv_run_in_background).performClick();
            assertEquals(page.getKey(), page.getValue(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        }

        // A brand missing from the map hides both the background and unlimited sections, yet the
        // tap on the hidden entry is still handled.
        LocationPermissionActivity other = guideOn("google");
        assertEquals(View.GONE, other.findViewById(R.id.ll_background).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.ll_unlimited).getVisibility());
        other.findViewById(R.id.tv_run_in_background).performClick();
        // The toast is posted through the main looper, so the looper is drained before the latest
        // toast text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂时不支持跳转", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void batteryOptimisationFollowsTheSystemsAnswer() {
        LocationPermissionActivity guide = guideOn("Xiaomi");
        TextView battery = guide.findViewById(R.id.tv_battery_optimization);
        battery.performClick();
        // The tap must go through startActivityForResult with request code 1222; the captured
        // intent is handed back with each outcome below.
        ShadowActivity.IntentForResult request = shadowOf(guide).getNextStartedActivityForResult();
        assertEquals(1222, request.requestCode);
        // A cancelled result shows a toast and leaves the entry clickable, so the user can try
        // again.
        shadowOf(guide).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请开启忽略电池优化~", ShadowToast.getTextOfLatestToast());
        assertTrue(battery.isClickable());

        battery.performClick();
        request = shadowOf(guide).getNextStartedActivityForResult();
        // An OK result marks the entry as set and stops further taps.
        shadowOf(guide).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("已设置", battery.getText().toString());
        assertFalse(battery.isClickable());

        // the next time the guide opens, the system already lets the app run
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // A guide built after the power shadow reports the package as ignoring optimisations must
        // start in the set state without any tap.
        TextView again = guideOn("Xiaomi").findViewById(R.id.tv_battery_optimization);
        assertEquals("已设置", again.getText().toString());
        assertFalse(again.isClickable());
    }

    @Test
    public void permissionHelpLoadsThePageOfTheMakerPicked() {
        ShadowBuild.setBrand("HONOR");
        RunPermissionActivity help = Robolectric.buildActivity(RunPermissionActivity.class).setup().get();
        TextView maker = help.findViewById(R.id.tv_phone_type);
        assertEquals("华为荣耀", maker.getText().toString());
        ReadableScreen.assertTextsApart(help);
        assertTrue(helpPage(help).contains("/phoneType/huawei/"));

        // Opening the picker shows a dialog; clicking list position 6, the seventh entry, must
        // relabel the maker and switch the help page path.
        help.findViewById(R.id.rl_select_type).performClick();
        ListView makers = ShadowDialog.getLatestDialog().findViewById(R.id.lv_permisson);
        shadowOf(makers).performItemClick(6);
        assertEquals("小米", maker.getText().toString());
        assertTrue(helpPage(help).contains("/phoneType/xiaomi/"));
    }

    /** Taps "设置权限" and returns the help page the next screen loads. */
    private static String helpPage(RunPermissionActivity help) {
        // Each call consumes the next started activity, and the setting screen is built with that
        // same intent so it gets whatever extras the help screen put in it.
        help.findViewById(R.id.rl_permisson_set).performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(RunPermissionSettingActivity.class.getName(), next.getComponent().getClassName());
        RunPermissionSettingActivity page = Robolectric.buildActivity(RunPermissionSettingActivity.class, next).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.permisson_webView)).getLastLoadedUrl();
    }
}
