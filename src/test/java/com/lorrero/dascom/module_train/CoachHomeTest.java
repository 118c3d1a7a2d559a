package com.lorrero.dascom.module_train;

import static com.lorrero.dascom.module_train.TrainScreens.next;
import static com.lorrero.dascom.module_train.TrainScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.module_train.activity.CourseIntroduceActivity;
import com.lorrero.dascom.module_train.activity.TrainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Job G1: the health coach home (opened from the health tab's "train" entry) shows the training
 * camps and, under "my courses", the course the user joined, which opens its introduction.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachHomeTest {

    @Test
    public void coachHomeListsTheCampsAndTheJoinedCourse() throws Exception {
        BackendServer backend = TrainScreens.backend();
        int userId = TrainScreens.signIn();
        HttpURLConnection join = (HttpURLConnection) new URL(backend.url() + "/NewPortal/App/Api/index.php/HealthTrain/addCampCourse").openConnection();
        join.setDoOutput(true);
        join.getOutputStream().write(("userid=" + userId + "&type=1&id=12").getBytes(StandardCharsets.UTF_8));
        join.getInputStream().readAllBytes();

        ARouter.getInstance().build("/module_train/activity/TrainActivity").navigation();
        TrainActivity home = next(TrainActivity.class);
        ListView camps = home.findViewById(R.id.lv_train_camp);
        ListView mine = home.findViewById(R.id.lv_mine_course);
        waitFor(() -> mine.getAdapter().getCount() == 1 && camps.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_train_camp).getVisibility());
        assertEquals("训练营", ((TextView) home.findViewById(R.id.tv_train_camp)).getText().toString());

        View course = mine.getAdapter().getView(0, null, mine);
        assertEquals("腰腹燃脂训练", ((TextView) course.findViewById(R.id.tv_desc)).getText().toString());
        course.performClick();
        CourseIntroduceActivity introduction = next(CourseIntroduceActivity.class);
        assertEquals("12", introduction.getIntent().getStringExtra("id"));
    }
}
