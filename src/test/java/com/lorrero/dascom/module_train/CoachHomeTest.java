/*
 * Robolectric tests that drive the coach home screen against a local BackendServer. Each test gets
 * the backend and signs a user in through TrainScreens, then seeds data before opening
 * TrainActivity through ARouter. Data goes in either through the HealthTrain HTTP routes (via
 * post) or by inserting rows straight into the backend's store. The screen fills its lists
 * asynchronously, so every check is preceded by waitFor on the adapter counts. Started activities
 * and dialogs are read back from Robolectric's shadows, so each check reads what the click just
 * before it produced.
 */
package com.lorrero.dascom.module_train;

import static com.lorrero.dascom.module_train.TrainScreens.next;
import static com.lorrero.dascom.module_train.TrainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.module_train.activity.CourseIntroduceActivity;
import com.lorrero.dascom.module_train.activity.TrainActivity;
import com.lorrero.dascom.module_train.activity.TrainCampIntroduceActivity;
import com.lorrero.dascom.module_train.activity.VideoPlayActivity;
import com.lorrero.dascom.module_train.utils.TrainUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;


/**
 * Job G1: the health coach home (opened from the health tab's "train" entry) shows the training
 * camps and, under "my courses", the course the user joined, which opens its introduction; a joined
 * camp's training is today's task, started from there and marked done once trained; the plan offers
 * making one, while a camp runs after leaving it; a health questionnaire still to do is prompted.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachHomeTest {

    @Test
    public void coachHomeListsTheCampsAndTheJoinedCourse() throws Exception {
        BackendServer backend = TrainScreens.backend();
        int userId = TrainScreens.signIn();
        // Joins the user to course 12 with type=1; that id is what the "my courses" row later
        // hands to CourseIntroduceActivity as its "id" extra.
        post(backend, "addCampCourse", "userid=" + userId + "&type=1&id=12");

        ARouter.getInstance().build("/module_train/activity/TrainActivity").navigation();
        TrainActivity home = next(TrainActivity.class);
        ListView camps = home.findViewById(R.id.lv_train_camp);
        ListView mine = home.findViewById(R.id.lv_mine_course);
        // Polls until both lists are filled by the backend's replies; reading the adapters earlier
        // would see empty or missing data.
        waitFor(() -> mine.getAdapter().getCount() == 1 && camps.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_train_camp).getVisibility());
        assertEquals("训练营", ((TextView) home.findViewById(R.id.tv_train_camp)).getText().toString());
        assertEquals("健康教练", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        // Lets delayed layout passes and posted work run for half a second, so the overlap check
        // below measures final positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ReadableScreen.assertTextsApart(home);
        // a camp the user has not joined opens its introduction
        camps.getAdapter().getView(1, null, camps).performClick();
        TrainCampIntroduceActivity camp = next(TrainCampIntroduceActivity.class);
        TextView campTitle = camp.findViewById(R.id.tv_title);
        waitFor(() -> "核心力量训练营".contentEquals(campTitle.getText()));
        ReadableScreen.assertTextsApart(camp);
        // the count of those who joined reads with its word beside it
        TextView joinNum = camp.findViewById(R.id.tv_join_num);
        android.view.ViewGroup bottom = (android.view.ViewGroup) joinNum.getParent();
        // The word is taken as the count's next sibling in the same parent, so this relies on the
        // layout's child order; the left/right check after it confirms the word really sits to the
        // right of the number.
        TextView joinWord = (TextView) bottom.getChildAt(bottom.indexOfChild(joinNum) + 1);
        assertEquals("人已参加", joinWord.getText().toString());
        assertTrue(joinNum.getText().toString().matches("\\d+"));
        assertTrue(joinWord.isShown() && joinWord.getLeft() >= joinNum.getRight());

        // Row 0 of "my courses" is the only row, the course 12 joined above.
        View course = mine.getAdapter().getView(0, null, mine);
        assertEquals("腰腹燃脂训练", ((TextView) course.findViewById(R.id.tv_desc)).getText().toString());
        course.performClick();
        CourseIntroduceActivity introduction = next(CourseIntroduceActivity.class);
        assertEquals("12", introduction.getIntent().getStringExtra("id"));

        // no course made and no camp running: the plan offers making one from the sports test
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_custom_train).getVisibility());
        // Only the "AdvUrl" extra of the next started intent is checked, and only for the
        // questionnaire 4 path, so host and query may vary.
        home.findViewById(R.id.tv_custom_programs).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("AdvUrl").contains("/h5/train/questionnaire/4"));
    }

    @Test
    public void todaysTaskPlanAndQuestionnairePrompt() throws Exception {
        BackendServer backend = TrainScreens.backend();
        int userId = TrainScreens.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Joins camp 2 with type=2; the task shown for it is tagged as a camp and starts playback
        // with type 3, so join types and task types are numbered differently.
        post(backend, "addCampCourse", "userid=" + userId + "&type=2&id=2");
        JsonObject todo = new JsonObject();
        todo.addProperty("userid", String.valueOf(userId));
        todo.addProperty("flag", "3");
        todo.addProperty("url", backend.url() + "/h5/questionnaire/9");
        // The pending questionnaire is inserted into the store directly rather than through a
        // route. Its url is what the prompt's first button must pass on as "itemurl".
        backend.store().table("questionnaires").insert(todo);

        ARouter.getInstance().build("/module_train/activity/TrainActivity").navigation();
        TrainActivity home = next(TrainActivity.class);
        ListView tasks = home.findViewById(R.id.lv_app_sport_action);
        waitFor(() -> tasks.getAdapter().getCount() == 1);
        View task = tasks.getAdapter().getView(0, null, tasks);
        assertEquals("核心力量训练营", ((TextView) task.findViewById(R.id.tv_desc)).getText().toString());
        // the task's tag tells it comes from a camp (type 3), not a custom course or a competition
        assertEquals(View.VISIBLE, task.findViewById(R.id.tv_camp).getVisibility());
        assertEquals("训练营", ((TextView) task.findViewById(R.id.tv_camp)).getText().toString());
        assertEquals(View.GONE, task.findViewById(R.id.tv_custom).getVisibility());
        assertEquals(View.GONE, task.findViewById(R.id.tv_match).getVisibility());
        TextView start = task.findViewById(R.id.tv_state);
        assertEquals("开始训练", start.getText().toString());
        // Starting the task must open VideoPlayActivity with the camp's id "2" and task type 3,
        // checked on the explicit intent it starts.
        start.performClick();
        Intent training = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), training.getComponent().getClassName());
        assertEquals("2", training.getStringExtra("id"));
        assertEquals(3, training.getIntExtra("type", 0));

        // The questionnaire prompt is the latest dialog shown. Its first button comes from
        // module_health's resources, not this module's R.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(com.lorrero.dascom.module_health.R.id.tv_operate1).performClick();
        assertEquals(backend.url() + "/h5/questionnaire/9", shadowOf(app).getNextStartedActivity().getStringExtra("itemurl"));

        // trained to the end today: the task is done
        post(backend, "progressRate", "userid=" + userId + "&m_id=2&m_type=3&m_p=100&m_len=600&date=" + TrainUtils.getCurrentDayTime());
        ARouter.getInstance().build("/module_train/activity/TrainActivity").navigation();
        TrainActivity again = next(TrainActivity.class);
        ListView done = again.findViewById(R.id.lv_app_sport_action);
        waitFor(() -> done.getAdapter().getCount() == 1);
        assertEquals("已完成", ((TextView) done.getAdapter().getView(0, null, done).findViewById(R.id.tv_state)).getText().toString());

        // making a course while the camp runs: asked to leave it first, then the sports test opens
        again.findViewById(R.id.tv_custom_programs).performClick();
        Dialog clash = ShadowDialog.getLatestDialog();
        assertEquals("您正在进行核心力量训练营，是否结束后重新定制？", ((TextView) clash.findViewById(R.id.tv_content)).getText().toString());
        // Runs pending main-thread work so the dialog is laid out before its texts are checked for
        // overlap.
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(clash);
        clash.findViewById(R.id.tv_operate1).performClick();
        // The page after confirming starts asynchronously, so the test polls with peek, which
        // leaves the intent queued, and then pops it on the next line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("AdvUrl").contains("/h5/train/questionnaire/4"));
        // Confirming must have removed every trainJoined row for this user, not just hidden the
        // camp on screen.
        assertTrue(backend.store().table("trainJoined").find(com.lorrero.dascom.backend.Store.Table.eq("userid", userId)).isEmpty());
    }

    /**
     * Prefixes the HealthTrain route path to the backend url and sends the form through
     * QuestionnaireTest.post; the parsed JSON reply is dropped here.
     */
    private static void post(BackendServer backend, String route, String form) throws Exception {
        QuestionnaireTest.post(backend.url() + "/NewPortal/App/Api/index.php/HealthTrain/" + route, form);
    }
}
