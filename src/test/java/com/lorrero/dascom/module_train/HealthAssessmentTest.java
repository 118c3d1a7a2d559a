/*
 * Robolectric tests of the health assessment hub. The first test answers questionnaire 3 over HTTP
 * before opening the hub, then checks the card titles, which "again" labels show, and that the
 * report card loads its page with the user id. It also checks that, with permissions granted
 * beforehand, the aerobic card opens its page. The second test leaves permissions ungranted,
 * checks that the card requests them, then grants them and feeds the result back itself. Both get
 * the backend, the sign-in and each started screen through TrainScreens.
 */
package com.lorrero.dascom.module_train;

import static com.lorrero.dascom.module_train.TrainScreens.next;
import static com.lorrero.dascom.module_train.TrainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.module_health.activity.AerobicCapacityActivity;
import com.lorrero.dascom.module_train.activity.HealthAssessmentActivity;
import com.lorrero.dascom.module_train.activity.QuestionnaireActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Job G2: the health assessment hub shows the assessments from the server; the health report the
 * user already answered offers "again", the sports test not yet; the report card opens its
 * questionnaire page.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthAssessmentTest {

    @Test
    public void answeredReportOffersAgainAndOpensItsQuestionnaire() throws Exception {
        BackendServer backend = TrainScreens.backend();
        int userId = TrainScreens.signIn();
        // Posts the four answers for questionnaire 3 with a raw connection, so the hub later sees
        // this report as answered.
        HttpURLConnection answer = (HttpURLConnection) new URL(backend.url() + "/h5/train/questionnaire/3/answer").openConnection();
        answer.setDoOutput(true);
        answer.getOutputStream().write(("userid=" + userId + "&q0=1&q1=1&q2=1&q3=1").getBytes(StandardCharsets.UTF_8));
        // Reading the whole response forces the request to complete before the hub loads its list.
        answer.getInputStream().readAllBytes();

        ARouter.getInstance().build("/module_train/activity/HealthAssessmentActivity").navigation();
        HealthAssessmentActivity hub = next(HealthAssessmentActivity.class);
        TextView report = hub.findViewById(R.id.tv_health_report);
        // The hub's titles arrive from the server, so the test waits for the report card's text
        // before asserting.
        waitFor(() -> "健康评估".contentEquals(report.getText()));
        assertEquals("运动能力测试", ((TextView) hub.findViewById(R.id.tv_sports_test)).getText().toString());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tv_health_report_again).getVisibility());
        // The unanswered sports test's label is INVISIBLE rather than GONE, so it still takes its
        // place in the layout.
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.tv_sports_test_again).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(hub);

        hub.findViewById(R.id.ll_health_report).performClick();
        QuestionnaireActivity questionnaire = next(QuestionnaireActivity.class);
        String loaded = shadowOf((WebView) questionnaire.findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded url is passed as the failure message so a mismatch shows what was actually
        // loaded.
        assertTrue(loaded, loaded.contains("/h5/train/questionnaire/3?userid=" + userId));

        // 有氧能力测试, with no bracelet bound, shows its words apart (the user has let the app use
        // Bluetooth and location, which the card asks for first)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        // Permissions were granted just above, so the click goes straight to the aerobic page
        // instead of asking.
        hub.findViewById(R.id.ll_aerobic_test).performClick();
        AerobicCapacityActivity aerobic = next(AerobicCapacityActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(aerobic);
    }

    /** The aerobic test card asks for Bluetooth and location first, and opens its page once they are let. */
    @Test
    public void aerobicTestCardAsksForBluetoothFirst() {
        TrainScreens.backend();
        TrainScreens.signIn();
        ARouter.getInstance().build("/module_train/activity/HealthAssessmentActivity").navigation();
        HealthAssessmentActivity hub = next(HealthAssessmentActivity.class);

        hub.findViewById(R.id.ll_aerobic_test).performClick();
        // Robolectric records the activity's last permission request, including its request code,
        // which is needed to answer it below.
        ShadowActivity.PermissionsRequest asked = shadowOf(hub).getLastRequestedPermission();
        assertNotNull("no permission asked for", asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // requestPermissions starts the system's permission screen, which appears as a started
        // intent with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", opened.getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so it reports every
        // requested permission as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        // The test calls the callback itself with the recorded request code. The activity then
        // goes on to open the aerobic page, which the next line waits for.
        hub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        next(AerobicCapacityActivity.class);
    }
}
