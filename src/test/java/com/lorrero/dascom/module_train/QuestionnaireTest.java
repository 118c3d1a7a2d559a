/*
 * Tests of QuestionnaireActivity and its "control" JavaScript bridge. The first test reads the
 * assessment list through ApiImpl, takes the third entry, and opens the screen with its access
 * URL. It then posts answers to that page's answer route and calls the bridge's toResult. Finally
 * it checks the TrainInfoSp flag, the stored score and that the list now reports the entry
 * answered. The second test loads no page and only checks which TrainInfoSp flag toResult sets for
 * the is_assessment_test value set before opening. The helpers assessments and post serve both
 * tests, and post is also used by CoachHomeTest.
 */
package com.lorrero.dascom.module_train;

import static com.lorrero.dascom.module_train.TrainScreens.next;
import static com.lorrero.dascom.module_train.TrainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HealthAssessmentResponse;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.activity.QuestionnaireActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.subscribers.DefaultSubscriber;

/**
 * Job G2: a health assessment questionnaire (the H5 page of the stand-in) is opened in the
 * questionnaire screen, answered and sent; the page tells the screen the result, and the
 * assessment list then counts the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    @Test
    public void assessmentAnsweredAndSentIsCountedAndMarkedAnswered() throws Exception {
        BackendServer backend = TrainScreens.backend();
        int userId = TrainScreens.signIn();
        // Takes the third entry of the server's list, which must start unanswered (isAnswer 0) for
        // the final check to mean anything.
        HealthAssessmentResponse report = assessments().get(2);
        assertEquals(0, report.getIsAnswer());

        // as the assessment hub opens its health report card
        TrainInfoSp.getInstance().setTrainSpData("is_assessment_test", 0);
        ARouter.getInstance().build("/module_train/activity/QuestionnaireActivity")
                .withString("AdvUrl", report.getAccessUrl()).withString("fromActivity", "1").navigation();
        QuestionnaireActivity screen = next(QuestionnaireActivity.class);
        WebView page = screen.findViewById(R.id.webview);
        String loaded = shadowOf(page).getLastLoadedUrl();
        // The screen appends "&clientVersion=" to the access url, so that url already carries its
        // own query string.
        assertTrue(loaded, loaded.startsWith(report.getAccessUrl() + "&clientVersion="));

        // the page sends its form, then calls the screen through the "control" bridge
        JsonObject sent = post(report.getAccessUrl().replace("?", "/answer?"), "userid=" + userId + "&q0=1&q1=2&q2=3&q3=0");
        assertEquals("0000", sent.get("resultCode").getAsString());
        ((QuestionnaireActivity.AndroidJsInterface) shadowOf(page).getJavascriptInterface("control")).toResult("3");

        assertEquals("1", TrainInfoSp.getInstance().getIsAnswerHealthAssessment());
        // The stored score for answers 1, 2, 3 and 0 is 6.
        assertEquals(6, backend.store().table("trainAnswers").first(Store.Table.eq("userid", userId)).get("score").getAsInt());
        // Fetches the list again rather than reusing the first reply, so the answered flag comes
        // from the server.
        assertEquals(1, assessments().get(2).getIsAnswer());
    }

    @Test
    public void pageResultMarksTheTestThatWasOpened() {
        TrainScreens.signIn();
        TrainInfoSp.getInstance().setTrainSpData("is_assessment_test", 1);
        ARouter.getInstance().build("/module_train/activity/QuestionnaireActivity")
                .withString("AdvUrl", "").withString("fromActivity", "1").navigation();
        QuestionnaireActivity screen = next(QuestionnaireActivity.class);
        QuestionnaireActivity.AndroidJsInterface control = (QuestionnaireActivity.AndroidJsInterface)
                shadowOf((WebView) screen.findViewById(R.id.webview)).getJavascriptInterface("control");
        // Both flags are reset to "0" after the screen opens, so the assertions below show which
        // single flag toResult changed.
        TrainInfoSp.getInstance().setIsAnswerHealthAssessment("0");
        TrainInfoSp.getInstance().setIsAnswerSportTest("0");

        control.toResult("2");
        assertEquals("1", TrainInfoSp.getInstance().getIsAnswerSportTest());
        assertEquals("0", TrainInfoSp.getInstance().getIsAnswerHealthAssessment());

        // The same bridge is reused with a different is_assessment_test value;
        // "train_is_body_quality" is read with an empty default, so an unset value fails the
        // check.
        TrainInfoSp.getInstance().setTrainSpData("is_assessment_test", 4);
        control.toResult("5");
        assertEquals("1", TrainInfoSp.getInstance().getTrainSpData("train_is_body_quality", ""));
    }

    /** The assessment list, as the assessment hub asks for it. */
    private static List<HealthAssessmentResponse> assessments() {
        // The AtomicReference carries the list from the subscriber's callback to the polling
        // below.
        AtomicReference<List<HealthAssessmentResponse>> result = new AtomicReference<>();
        new ApiImpl().getHealthAssessment(new DefaultSubscriber<List<HealthAssessmentResponse>>() {
            @Override
            public void onNext(List<HealthAssessmentResponse> list) {
                result.set(list);
            }

            @Override
            public void onError(Throwable t) {
                // A failed request surfaces as an AssertionError carrying the cause.
                throw new AssertionError(t);
            }

            @Override
            public void onComplete() {
            }
        }, HttpReqParaCommon.getBasePhpRequest(RuntimeEnvironment.getApplication()));
        // The request completes asynchronously, so the helper waits until onNext has stored the
        // list.
        waitFor(() -> result.get() != null);
        return result.get();
    }

    /**
     * Sends the form as a UTF-8 body, closing the output stream before reading. The reply body is
     * parsed as one JSON object, so a reply that is not an object throws. HttpURLConnection's
     * getInputStream throws an IOException on an error status.
     */
    static JsonObject post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
