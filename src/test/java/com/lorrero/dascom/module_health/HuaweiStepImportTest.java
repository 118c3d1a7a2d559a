package com.lorrero.dascom.module_health;

import static com.lorrero.dascom.module_health.HealthHomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_health.temp4step.service.StepService;
import com.lorrero.dascom.module_health.view.SportView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;


/**
 * B4: on a Huawei phone (EMUI 10) counting steps in the app, the user taps the step-source icon of
 * the health tab and allows reading Huawei Health's steps. HMS Core is not there (stand-in): the
 * silent HUAWEI ID sign-in fails, the app says so, keeps counting itself (no Huawei steps, flags
 * off, the steps shown unchanged) and opens HMS's sign-in page; coming back from it without
 * signing in closes the wait.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiStepImportTest {

    @Test
    public void huaweiImportWithoutHmsFallsBackToAppCounting() {
        ShadowBuild.setBrand("HUAWEI");
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_10.1.0");
        Application app = RuntimeEnvironment.getApplication();
        int userId = HealthScreens.signIn();
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        phoneCountsSteps();
        // asked before and said no; the step-protection prompt already answered
        PreferenceHelper.put(app, "step_info", "hw_first_ask" + userId, true);
        PreferenceHelper.put(app, "step_runtime", "IGNORE", false);
        PreferenceHelper.put(app, "step_runtime", "INSTALL_TAG", true);
        if (ViewManager.getInstance().getAllFragment() == null) {
            ViewManager.getInstance().addFragment(0, new BaseFragment() { });
            ViewManager.getInstance().addFragment(1, new BaseFragment() { });
            new HealthDelegate().onCreate();
            ViewManager.getInstance().addFragment(3, new BaseFragment() { });
        }

        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        waitFor(() -> sportView(home) != null);
        String shown = sportView(home).getStepNum();
        home.findViewById(R.id.rl_device_show).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("允许我们获取华为运动的步数信息可以使我们更方便的获得查询朝暮时间段的步数",
                ((TextView) ask.findViewById(R.id.tv_show_text)).getText().toString());
        ask.findViewById(R.id.tv_1).performClick(); // 允许
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("华为账号登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceHelper.get(app, "step_info", "can_hw_data" + userId, true));
        assertFalse(PreferenceHelper.get(app, "step_info", "hw_health_sign_in" + userId, true));
        ShadowActivity.IntentForResult signInPage = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull(signInPage);
        assertEquals("com.huawei.hms.account.SIGN_IN", signInPage.intent.getAction());

        shadowOf(home).receiveResult(signInPage.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SimpleHUD.isShowing());
        assertEquals(shown, sportView(home).getStepNum());
    }

    /** The step source is this phone (app counting); binding the step service gets the real one. */
    static void phoneCountsSteps() {
        Application app = RuntimeEnvironment.getApplication();
        LoginInfoSp sp = LoginInfoSp.getInstance(app);
        sp.saveSystemPermit(1);
        sp.savePedStatus(1);
        sp.savePedFlag(2);
        sp.saveAppSerialAuth(1);
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class),
                service.onBind(new Intent(app, StepService.class)));
    }

    private static SportView sportView(HealthActivity home) {
        return home.findViewById(R.id.sport_view);
    }
}
