package com.lorrero.dascom.module_train;

import static com.lorrero.dascom.module_train.TrainScreens.items;
import static com.lorrero.dascom.module_train.TrainScreens.next;
import static com.lorrero.dascom.module_train.TrainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.module_train.activity.CampActivity;
import com.lorrero.dascom.module_train.activity.InformationActivity;
import com.lorrero.dascom.module_train.activity.SelectDayActivity;
import com.lorrero.dascom.module_train.activity.SelectDayActivity2;
import com.lorrero.dascom.module_train.activity.TrainActivity;
import com.lorrero.dascom.module_train.adapter.TrainDayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job G4, a camp made for the user: after the sports test page, four training days of the week are
 * picked; fewer are refused, and the four are sent as the server's day numbers (Sunday 1 ..
 * Saturday 7), which makes the course that then opens: a week of its four training days and three
 * rest days, and the coach home's plan; made again from its menu, the new course replaces it. A
 * camp made for the user takes the camp's count of days the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingDaysTest {

    @Test
    public void fourPickedDaysMakeTheCourseThatOpens() {
        BackendServer backend = TrainScreens.backend();
        int userId = TrainScreens.signIn();
        Application app = RuntimeEnvironment.getApplication();

        // as the sports test page asks for it
        ARouter.getInstance().build("/module_train/activity/SelectDayActivity").withString("accessId", "5").withInt("isCustomize", 0).navigation();
        SelectDayActivity screen = next(SelectDayActivity.class);
        RecyclerView days = screen.findViewById(R.id.rv_selectday);
        // the seven days as the phone lays them out, in the common page's scroll view
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, days.getChildCount());
        ReadableScreen.assertTextsApart(screen);

        // Monday, Wednesday, Friday: not enough
        for (int day : new int[]{0, 2, 4}) {
            days.getChildAt(day).findViewById(R.id.tv_day).performClick();
        }
        screen.findViewById(R.id.tv_confirm).performClick();
        Store.Table made = backend.store().table("trainCustomized");
        assertNull(made.first(Store.Table.eq("userid", userId)));

        // and Sunday
        days.getChildAt(6).findViewById(R.id.tv_day).performClick();
        screen.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        JsonObject course = made.first(Store.Table.eq("userid", userId));
        assertNotNull(course);
        assertEquals("2,4,6,1", course.get("days").getAsString());
        assertEquals("5", course.get("accessId").getAsString());
        Intent camp = shadowOf(app).getNextStartedActivity();
        assertEquals(CampActivity.class.getName(), camp.getComponent().getClassName());
        assertEquals(course.get("customizedId").getAsString(), camp.getStringExtra("id"));
        assertEquals(2, camp.getIntExtra("type", 0));

        CampActivity page = Robolectric.buildActivity(CampActivity.class, camp).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        waitFor(() -> "定制课程".contentEquals(title.getText()));
        ListView week = ((PullToRefreshListView) page.findViewById(R.id.ptr_listView)).getRefreshableView();
        waitFor(() -> items(week) != null && items(week).getCount() == 7);
        int rest = 0;
        for (int i = 0; i < 7; i++) {
            rest += items(week).getItemViewType(i) == TrainDayAdapter.type_rest ? 1 : 0;
        }
        assertEquals(3, rest);

        // the coach home's plan is this course, and opens it
        ARouter.getInstance().build("/module_train/activity/TrainActivity").navigation();
        TrainActivity home = next(TrainActivity.class);
        TextView plan = home.findViewById(R.id.tv_management_desc);
        waitFor(() -> "定制课程：每周训练4天".contentEquals(plan.getText()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_health_program).getVisibility());
        home.findViewById(R.id.rl_health_program).performClick();
        assertEquals(page.getId(), next(CampActivity.class).getId());

        // made again from the course's menu (重新制定计划): the new course replaces it
        page.findViewById(R.id.iv_share).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(com.lorrero.dascom.lib_base.R.id.tv_start).performClick();
        assertEquals(1, next(InformationActivity.class).getIntent().getIntExtra("isCustomize", 0));
        ARouter.getInstance().build("/module_train/activity/SelectDayActivity").withString("accessId", "5").withInt("isCustomize", 1).navigation();
        SelectDayActivity remake = next(SelectDayActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        for (int day = 0; day < 4; day++) {
            ((RecyclerView) remake.findViewById(R.id.rv_selectday)).getChildAt(day).findViewById(R.id.tv_day).performClick();
        }
        remake.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("2,3,4,5", made.first(Store.Table.eq("userid", userId)).get("days").getAsString());
        assertEquals(1, made.find(Store.Table.eq("userid", userId)).size());
        assertNull(backend.store().table("trainJoined").first(Store.Table.eq("cid", page.getId())));
    }

    @Test
    public void campDaysPickedMakeTheCampThatOpens() {
        BackendServer backend = TrainScreens.backend();
        int userId = TrainScreens.signIn();
        Application app = RuntimeEnvironment.getApplication();

        // as the sports test page asks for it for a camp (type 1): the camp's week, four days to pick
        ARouter.getInstance().build("/module_train/activity/SelectDayActivity2").withString("cid", "2").withString("accessId", "5").navigation();
        SelectDayActivity2 screen = next(SelectDayActivity2.class);
        RecyclerView stages = screen.findViewById(R.id.rv_selectday);
        waitFor(() -> stages.getChildCount() == 1);
        ReadableScreen.assertTextsApart(screen);
        View stage = stages.getChildAt(0);
        // Monday and Wednesday: not enough
        stage.findViewById(R.id.tv_day1).performClick();
        stage.findViewById(R.id.tv_day3).performClick();
        screen.findViewById(R.id.tv_confirm).performClick();
        Store.Table made = backend.store().table("trainCustomized");
        assertNull(made.first(Store.Table.eq("userid", userId)));

        // and Friday, Saturday
        stage.findViewById(R.id.tv_day5).performClick();
        stage.findViewById(R.id.tv_day6).performClick();
        screen.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        JsonObject camp = made.first(Store.Table.eq("userid", userId));
        assertEquals("2,4,6,7", camp.get("days").getAsString());
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(camp.get("customizedId").getAsString(), page.getStringExtra("id"));
        assertEquals(1, page.getIntExtra("type", 0));
    }
}
