/*
 * Walks the training camp screens against the test backend through ARouter navigation, taking each
 * opened screen from TrainScreens.next and polling list adapters with TrainScreens.waitFor. One
 * test joins the first camp from its introduction, checks the stored join row, the camp's day list
 * and the empty course list, then leaves through the camp page's menu and confirm dialog. Another
 * joins a camp by posting straight to the backend and checks that the joined camp opens its days
 * while the other still opens its introduction. The rest expand and collapse the introduction's
 * day list and open the info form's weight and waist pickers.
 */
package com.lorrero.dascom.module_train;

import static com.lorrero.dascom.module_train.TrainScreens.items;
import static com.lorrero.dascom.module_train.TrainScreens.next;
import static com.lorrero.dascom.module_train.TrainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_train.activity.CampActivity;
import com.lorrero.dascom.module_train.activity.InformationActivity;
import com.lorrero.dascom.module_train.activity.MineCourseActivity;
import com.lorrero.dascom.module_train.activity.QualityTrainCampActivity;
import com.lorrero.dascom.module_train.activity.TrainCampIntroduceActivity;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job G4: a camp is chosen from the camp list, joined from its introduction and left (我的课程, whose rows open as courses, does not list it); the info form's pickers. */
@RunWith(RobolectricTestRunner.class)
public class CampJoinTest {

    @Test
    public void campJoinedFromItsIntroductionOpensItsDaysAndIsLeft() {
        // A fresh backend and signed-in user; the join row is later looked up by this userId.
        BackendServer backend = TrainScreens.backend();
        int userId = TrainScreens.signIn();

        ARouter.getInstance().build("/module_train/activity/QualityTrainCampActivity").navigation();
        QualityTrainCampActivity camps = next(QualityTrainCampActivity.class);
        ListView list = ((PullToRefreshListView) camps.findViewById(R.id.ptr_listview)).getRefreshableView();
        // The adapter exists only after the list loads, so both the null check and the count of 2
        // are polled.
        waitFor(() -> items(list) != null && items(list).getCount() == 2);
        // Builds the first row from the adapter and clicks that view, which fires a click listener
        // set on the row itself, not the list's item click.
        items(list).getView(0, null, list).performClick();

        TrainCampIntroduceActivity introduction = next(TrainCampIntroduceActivity.class);
        TextView title = introduction.findViewById(R.id.tv_img_desc);
        waitFor(() -> "21天健走训练营".contentEquals(title.getText()));
        // Joining must finish the introduction and open the camp page.
        introduction.findViewById(R.id.btn_start).performClick();
        waitFor(introduction::isFinishing);

        // The backend must hold a join row for this user and camp id "1".
        assertNotNull(backend.store().table("trainJoined").first(
                Store.Table.eq("userid", userId).and(Store.Table.eq("cid", "1"))));
        CampActivity camp = next(CampActivity.class);
        assertEquals("1", camp.getId());
        TextView campTitle = camp.findViewById(R.id.tv_title);
        waitFor(() -> "21天健走训练营".contentEquals(campTitle.getText()));
        // the camp starts on the day it is joined: its first day is today, the second tomorrow
        ListView days = ((PullToRefreshListView) camp.findViewById(R.id.ptr_listView)).getRefreshableView();
        // Rows are built straight from the adapter, so their texts are read without the list
        // laying them out.
        View today = items(days).getView(0, null, days);
        assertEquals("今天", ((TextView) today.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("训练未完成", ((TextView) today.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("明天", ((TextView) items(days).getView(1, null, days).findViewById(R.id.tv_date)).getText().toString());

        // Built directly rather than navigated to; once its adapter exists the course list must be
        // empty even though a camp is joined.
        MineCourseActivity mine = Robolectric.buildActivity(MineCourseActivity.class).setup().get();
        ListView courses = ((PullToRefreshListView) mine.findViewById(R.id.lv_mine_course)).getRefreshableView();
        waitFor(() -> items(courses) != null);
        assertEquals(0, items(courses).getCount());
        com.lorrero.dascom.ReadableScreen.assertTextsApart(mine);

        // left from the camp page's menu (退出训练营): the camp is the user's no more
        camp.findViewById(R.id.iv_share).performClick();
        // The menu icon opens a popup window; its confirm entry opens a dialog whose tv_start
        // button does the leaving.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        // Drains the main looper so the dialog is shown before it is checked and tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        com.lorrero.dascom.ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(com.lorrero.dascom.lib_base.R.id.tv_start).performClick();
        waitFor(camp::isFinishing);
        // After the camp page finishes no join row remains for the user.
        assertNull(backend.store().table("trainJoined").first(Store.Table.eq("userid", userId)));
    }

    /** The camp introduction's footer expands its days to all and reads 收起, then collapses them back with its arrow. */
    @Test
    public void campDaysExpandAndCollapseFromTheFooter() {
        TrainScreens.backend();
        TrainScreens.signIn();
        ARouter.getInstance().build("/module_train/activity/QualityTrainCampActivity").navigation();
        QualityTrainCampActivity camps = next(QualityTrainCampActivity.class);
        ListView list = ((PullToRefreshListView) camps.findViewById(R.id.ptr_listview)).getRefreshableView();
        waitFor(() -> items(list) != null && items(list).getCount() == 2);
        items(list).getView(0, null, list).performClick();

        TrainCampIntroduceActivity introduction = next(TrainCampIntroduceActivity.class);
        ListView days = introduction.findViewById(R.id.lv_camp_plan);
        // Collapsed, the plan list holds 2 days.
        waitFor(() -> items(days) != null && items(days).getCount() == 2);
        TextView footer = introduction.findViewById(R.id.tv_foot);
        assertEquals("查看全部课程", footer.getText().toString());
        footer.performClick();
        // Each footer tap switches the list at once between all 7 days and 2 and changes the
        // footer text; after collapsing the footer keeps a left drawable.
        assertEquals(7, items(days).getCount());
        assertEquals("收起", footer.getText().toString());
        footer.performClick();
        assertEquals(2, items(days).getCount());
        assertEquals("查看全部课程", footer.getText().toString());
        assertNotNull(footer.getCompoundDrawables()[0]);
    }

    @Test
    public void campFormOfOneNeverWeighedOpensTheWeightPicker() {
        TrainScreens.signIn();
        ARouter.getInstance().build("/module_train/activity/InformationActivity").navigation();
        InformationActivity form = next(InformationActivity.class);
        // For a user just signed in, tapping the weight row shows a picker dialog.
        form.findViewById(R.id.rl_weight).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the waist picker, left at 0, says which waists it takes
        form.findViewById(R.id.rl_waist).performClick();
        android.app.Dialog waist = ShadowDialog.getLatestDialog();
        // Drains the looper so the waist dialog is ready before it is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        com.lorrero.dascom.ReadableScreen.assertTextsApart(waist);
        // Confirming the untouched value of 0 is refused with a toast naming the accepted range
        // 40-150.
        waist.findViewById(R.id.btn_sure).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入40-150之间的腰围", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void campAlreadyJoinedOpensItsDaysInsteadOfItsIntroduction() throws Exception {
        BackendServer backend = TrainScreens.backend();
        int userId = TrainScreens.signIn();
        // Joins camp 2 through the backend's form endpoint before any screen opens; reading the
        // whole response makes the request complete first.
        HttpURLConnection join = (HttpURLConnection) new URL(backend.url() + "/NewPortal/App/Api/index.php/HealthTrain/addCampCourse").openConnection();
        join.setDoOutput(true);
        join.getOutputStream().write(("userid=" + userId + "&type=2&id=2").getBytes(StandardCharsets.UTF_8));
        join.getInputStream().readAllBytes();

        ARouter.getInstance().build("/module_train/activity/QualityTrainCampActivity").navigation();
        QualityTrainCampActivity camps = next(QualityTrainCampActivity.class);
        ListView list = ((PullToRefreshListView) camps.findViewById(R.id.ptr_listview)).getRefreshableView();
        waitFor(() -> items(list) != null && items(list).getCount() == 2);

        // Row 1 is the joined camp and opens its days with id "2"; row 0 is not joined and still
        // opens the introduction.
        items(list).getView(1, null, list).performClick();
        CampActivity camp = next(CampActivity.class);
        assertEquals("2", camp.getId());
        items(list).getView(0, null, list).performClick();
        next(TrainCampIntroduceActivity.class);
    }
}
