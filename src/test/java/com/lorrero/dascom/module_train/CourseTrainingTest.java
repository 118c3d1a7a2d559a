package com.lorrero.dascom.module_train;

import static com.lorrero.dascom.module_train.TrainScreens.items;
import static com.lorrero.dascom.module_train.TrainScreens.next;
import static com.lorrero.dascom.module_train.TrainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_train.activity.ClearVideoResActivity;
import com.lorrero.dascom.module_train.activity.CourseIntroduceActivity;
import com.lorrero.dascom.module_train.activity.CourseLibActivity;
import com.lorrero.dascom.module_train.activity.FinishTrainActivity;
import com.lorrero.dascom.module_train.activity.MineCourseActivity;
import com.lorrero.dascom.module_train.activity.TrainActivity;
import com.lorrero.dascom.module_train.activity.TrainDetailsActivity;
import com.lorrero.dascom.module_train.activity.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

/**
 * Job G5: a course is started from its introduction; its pictures, voices and video clips are
 * downloaded from the stand-in, every action plays to its end (Robolectric's MediaPlayer stands
 * for playback) and the summary shows; finishing sends the training progress; clearing the cached
 * videos removes the course's files; 我的课程 lists the course started (not a camp joined) and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTrainingTest {

    @Test
    public void courseDownloadedPlayedToItsEndAndSummed() {
        // every clip, voice and merged video of the course plays for two seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        BackendServer backend = TrainScreens.backend();
        int userId = TrainScreens.signIn();

        // the course library (课程库): its 课程目标 filter shows 重置 and 确定; the first course opens
        ARouter.getInstance().build("/module_train/activity/CourseLibActivity").navigation();
        CourseLibActivity library = next(CourseLibActivity.class);
        ListView lib = find(library.getWindow().getDecorView(), ListView.class, null);
        waitFor(() -> items(lib) != null && items(lib).getCount() == 2);
        find(library.getWindow().getDecorView(), TextView.class, "课程目标").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(library);
        items(lib).getView(0, null, lib).performClick();
        CourseIntroduceActivity introduction = next(CourseIntroduceActivity.class);
        TextView title = introduction.findViewById(R.id.tv_title);
        waitFor(() -> "上肢力量训练".contentEquals(title.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ReadableScreen.assertTextsApart(introduction);
        introduction.findViewById(R.id.btn_start).performClick();

        VideoPlayActivity play = next(VideoPlayActivity.class);
        // the controls under the course's progress bar: 上一个, pause, 动作详情
        waitFor(() -> play.findViewById(R.id.iv_prev) != null && play.findViewById(R.id.iv_prev).isShown());
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(play);
        // 动作详情 shows the playing action's name above its points
        play.findViewById(R.id.tv_details).performClick();
        TrainDetailsActivity details = next(TrainDetailsActivity.class);
        TextView action = details.findViewById(R.id.tv_action_title);
        waitFor(() -> details.getIntent().getStringExtra("actionName").contentEquals(action.getText()));
        ReadableScreen.assertTextsApart(details);
        waitFor(play::isFinishing);
        File clip = findFile(new File(FileUtil.checkSDCard() ? Config.EXTERNAL_FILE_PATH : Config.FILE_PATH), "a111v.mp4");
        assertNotNull("the first action's clip was not downloaded", clip);
        assertTrue(clip.length() > 0);

        FinishTrainActivity summary = next(FinishTrainActivity.class);
        assertEquals("2", ((TextView) summary.findViewById(R.id.tv_group_num)).getText().toString());
        ReadableScreen.assertTextsApart(summary);
        summary.findViewById(R.id.ll_share_point).performClick();
        summary.findViewById(R.id.tv_finished).performClick();
        waitFor(summary::isFinishing);
        JsonObject progress = backend.store().table("trainProgress").first(Store.Table.eq("userid", userId));
        assertEquals("11", progress.get("m_id").getAsString());
        assertEquals("100", progress.get("m_p").getAsString());

        // the downloaded course is listed for clearing; clearing all removes its files
        ARouter.getInstance().build("/module_train/activity/ClearVideoResActivity").navigation();
        ClearVideoResActivity clear = next(ClearVideoResActivity.class);
        ListView courses = clear.findViewById(R.id.lv_class);
        assertEquals(1, courses.getAdapter().getCount());
        ReadableScreen.assertTextsApart(clear);
        clear.findViewById(R.id.tv_clear_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_start).performClick();
        assertFalse(clip.exists());
        assertEquals("0M", ((TextView) clear.findViewById(R.id.tv_use_size)).getText().toString());

        // 我的课程 lists the course started, not a camp the user joined too; its row opens the course
        JsonObject camp = new JsonObject();
        camp.addProperty("userid", String.valueOf(userId));
        camp.addProperty("type", "2");
        camp.addProperty("cid", "1");
        backend.store().table("trainJoined").insert(camp);
        // opened from the coach home's 我的课程, as a user does
        ARouter.getInstance().build("/module_train/activity/TrainActivity").navigation();
        TrainActivity home = next(TrainActivity.class);
        waitFor(() -> home.findViewById(R.id.tv_mine_course).isShown());
        home.findViewById(R.id.tv_mine_course).performClick();
        MineCourseActivity mine = next(MineCourseActivity.class);
        ListView joined = ((PullToRefreshListView) mine.findViewById(R.id.lv_mine_course)).getRefreshableView();
        waitFor(() -> items(joined) != null && items(joined).getCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(mine);
        android.view.View row = items(joined).getView(0, null, joined);
        assertEquals("上肢力量训练", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
        row.performClick();
        CourseIntroduceActivity again = next(CourseIntroduceActivity.class);
        waitFor(() -> "上肢力量训练".contentEquals(((TextView) again.findViewById(R.id.tv_title)).getText()));
    }

    /** The first view of the type (holding the text, if one is given) under the root. */
    private static <V extends android.view.View> V find(android.view.View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            V found = find(((android.view.ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static File findFile(File dir, String name) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            File found = file.isDirectory() ? findFile(file, name) : name.equals(file.getName()) ? file : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
