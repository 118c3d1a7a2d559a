/*
 * Brings up the home screen as a stored login does: a token and login flags go into preferences,
 * SplashActivity runs, the intent it starts builds HealthActivity, and the main looper then
 * advances 600 ms so that the agreement dialog can appear. One test confirms the dialog and reads
 * the stored flag; the other cancels it and expects the home screen to finish.
 */
package com.lorrero.dascom.module_login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.dialog.AgreementDialog;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_login.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Job A6: on the first start the health tab asks for the privacy agreement; accepting stores it,
 * declining closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementTest {

    /** The home screen as a stored login reaches it from the launcher, 600 ms after it opened. */
    private HealthActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        // A token, LOGIN_STATUE true and loginFirst "no" make the splash screen go straight to
        // home rather than to the guide or the login screen.
        LoginInfoSp.getInstance(app).saveAccessToken("stored-token");
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        PreferenceHelper.put(app, "login", "loginFirst", "no");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen only records the intent it starts; the home screen is built from that
        // intent so it gets the same extras.
        Intent intent = shadowOf(app).getNextStartedActivity();
        HealthActivity home = Robolectric.buildActivity(HealthActivity.class, intent).setup().get();
        // The dialog is not there when setup returns; the 600 ms of looper time let it show.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return home;
    }

    @Test
    public void acceptedAgreementIsStored() {
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        // The message must contain the quoted pair of document titles exactly as given.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString().contains("《服务协议》和《隐私政策》"));
        ReadableScreen.assertTextsApart(dialog);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // getSpData reads key lorrero_agreement in file lorrero_sp with default false, so it is
        // true only if confirming wrote it.
        assertTrue(PreferenceHelper.getSpData("lorrero_sp", "lorrero_agreement", false));
    }

    @Test
    public void declinedAgreementClosesTheApp() {
        HealthActivity home = home();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // Cancelling finishes the home activity, which is how the app closes here.
        assertTrue(home.isFinishing());
    }
}
