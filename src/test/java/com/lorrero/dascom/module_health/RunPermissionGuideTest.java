/*
 * Builds a phone whose build reports a given brand and a signed-in user whose steps the phone
 * counts, then opens the health home and waits for its "not protected" dialog. From that dialog it
 * walks into the permission guide, checks the intent each guide row starts, and ends on the help
 * web page for that phone type. The dialog is found in ShadowDialog's list of shown dialogs by its
 * exact text.
 */
package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_device.activity.RunPermissionSettingActivity;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_mine.activity.LocationPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/**
 * B5: on a Xiaomi phone counting steps in the app, the health tab warns that the app is not yet
 * protected; "立即查看" opens the exercise-permission guide, whose steps open MIUI's auto-start
 * page, the system's battery-optimisation request for the app and the help page for Xiaomi phones.
 */
@RunWith(RobolectricTestRunner.class)
public class RunPermissionGuideTest {

    /**
     * Compared with contentEquals, so any change to the prompt's wording breaks the lookup.
     */
    private static final String UNPROTECTED = "万步健康App在您手机上还没有被设置保护，可能会造成步数丢失。去看看怎么在您手机上对万步健康进行设置吧~";

    @Test
    public void guideFromTheHealthTabOpensXiaomiSettings() {
        // Brand and manufacturer are both set in the build shadow, so the guide takes the
        // phone-specific branch that the intents below expect.
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setManufacturer("Xiaomi");
        Application app = RuntimeEnvironment.getApplication();
        HealthScreens.signIn();
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        HuaweiStepImportTest.phoneCountsSteps();
        // Preferences are written before HealthActivity is built, so the home sees them during its
        // setup.
        PreferenceHelper.put(app, "step_runtime", "INSTALL_TAG", true);
        // The fragment list is filled only when it is still null. Slots 0, 1 and 3 get empty
        // fragments, and HealthDelegate.onCreate runs between them.
        if (ViewManager.getInstance().getAllFragment() == null) {
            ViewManager.getInstance().addFragment(0, new BaseFragment() { });
            ViewManager.getInstance().addFragment(1, new BaseFragment() { });
            new HealthDelegate().onCreate();
            ViewManager.getInstance().addFragment(3, new BaseFragment() { });
        }

        Robolectric.buildActivity(HealthActivity.class).setup();
        // The dialog appears only after setup has run, so the test polls instead of checking once.
        waitFor(() -> warning() != null);
        // tv_2 is the dialog's button that leads on to the guide.
        warning().findViewById(R.id.tv_2).performClick(); // 立即查看
        LocationPermissionActivity guide = HealthScreens.next(LocationPermissionActivity.class);
        // each setting shows its word, the battery one among them
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(guide);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_background).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_unlimited).getVisibility());

        guide.findViewById(R.id.tv_run_in_background).performClick();
        // getNextStartedActivity consumes the intent, so each click is followed by exactly one
        // read.
        Intent autoStart = shadowOf(guide).getNextStartedActivity();
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity", autoStart.getComponent().getClassName());
        guide.findViewById(R.id.tv_battery_optimization).performClick();
        Intent battery = shadowOf(guide).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        // The battery request names this app as a package: URI.
        assertEquals("package:" + app.getPackageName(), battery.getDataString());

        guide.findViewById(R.id.tv_mine_app_step).performClick();
        RunPermissionSettingActivity help = HealthScreens.next(RunPermissionSettingActivity.class);
        // Robolectric's WebView shadow records the last URL handed to it without loading the page.
        String url = shadowOf((WebView) help.findViewById(R.id.permisson_webView)).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.contains("Help/purview/phoneType/xiaomi/version/5.0.0"));
    }

    /** The health tab's "not protected" prompt, once it shows. */
    private static Dialog warning() {
        // Dismissed dialogs stay in the list, so isShowing is checked as well. A dialog without
        // tv_show_text is skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.tv_show_text);
            if (dialog.isShowing() && text != null && UNPROTECTED.contentEquals(text.getText())) {
                return dialog;
            }
        }
        // Returns null while the prompt is not up, which keeps waitFor polling.
        return null;
    }
}
