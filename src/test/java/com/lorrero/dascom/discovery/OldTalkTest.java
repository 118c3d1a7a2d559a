/*
 * Drives the older home screen through its friend-circle flow with Robolectric. Posts are written,
 * liked, commented on and deleted through the real screens, and each step is checked against the
 * rows the shared BackendServer store keeps. The test then seeds that store's account row for the
 * 红花 and 荣誉 pages. Every test takes a fresh user id from one shared counter, so store queries and
 * list contents only ever see that test's own posts.
 */
package com.lorrero.dascom.discovery;

import static com.lorrero.dascom.backend.Store.Table.eq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.R;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.discovery.talk.activity.LorreroTalkActivity;
import com.lorrero.dascom.discovery.talk.activity.LorreroUserTalkActivity;
import com.lorrero.dascom.discovery.talk.activity.TalkDetailsActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.TalkCommentVo;
import com.lorrero.dascom.entity.resp.TalkVo;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.OldHomeTest;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_health.HealthScreens;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The older avatar page's 我的朋友圈 opens the older 说说 screen readably: its back arrow, its send
 * icon and its title show; the posts written from its send icon are listed, liked, commented on
 * (the comment listed on the post's detail, under the post's text) and deleted. 我的红花 and 万步荣誉 show the user's kept
 * flowers and prestige.
 */
@RunWith(RobolectricTestRunner.class)
public class OldTalkTest {

    /**
     * Each incrementAndGet hands out a new id, so two tests in one run never share a user. The
     * nanoTime offset moves the starting point between runs; because Java's remainder keeps the
     * sign, the offset can lie anywhere from -8999 to 8999.
     */
    private static final AtomicInteger USERS = new AtomicInteger(680000 + (int) (System.nanoTime() % 9000));

    /**
     * One long walk through the screens: later steps reuse the views, post id and activities that
     * earlier steps produced, so the steps cannot be reordered.
     */
    @Test
    public void friendCircleOpensTheTalkScreenReadably() throws Exception {
        BackendServer.shared(); // the posts are written to and read from the stand-in
        Application app = RuntimeEnvironment.getApplication();
        int user = USERS.incrementAndGet();  // a user of the run's own: the posts listed are the run's only
        LoginUser.getInstance(app).setUserid(user);
        Intent intent = new Intent(app, HomeActivity.class);
        intent.putExtra("fromActivity", "SetCityActivity");
        // The extra makes the home open as it does after the city is chosen; the looper idle after
        // it runs the work the home posted during setup.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Activity person = OldHomeTest.open(home, R.id.iv_CircleHead);
        Activity talk = OldHomeTest.open(person, R.id.rl_friend_circle);
        assertEquals(LorreroTalkActivity.class, talk.getClass());
        assertTrue(talk.findViewById(R.id.back).isShown());
        ReadableScreen.assertTextsApart(talk);

        // two posts written from its send icon are listed (a blank one is refused, asking for words)
        for (String text : new String[]{"晨走五公里", "晚上绕湖一圈"}) {
            // A fresh write screen each pass. The first click with an empty box must only raise
            // the toast; the second, with text, finishes the screen once the post is sent.
            Activity write = OldHomeTest.open(talk, R.id.id_iv_send);
            ReadableScreen.assertTextsApart(write);
            write.findViewById(R.id.iv_right).performClick();
            assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
            ((EditText) write.findViewById(R.id.talk_text)).setText(text);
            write.findViewById(R.id.iv_right).performClick();
            assertTrue(DeviceTests.until(write::isFinishing));
            assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        }
        ListView list = talk.findViewById(R.id.talklist);
        assertTrue(DeviceTests.until(() -> talks(list).size() >= 2));
        // Newest first, so the second post written leads. The size is only checked as at least 2
        // before the slice of the first two.
        assertEquals(List.of("晚上绕湖一圈", "晨走五公里"), talks(list).subList(0, 2));
        ReadableScreen.assertTextsApart(talk);

        // the newest is liked, then deleted through its question
        View newest = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        // The first post is at adapter position getHeaderViewsCount(). The child lookup above
        // subtracts getFirstVisiblePosition to turn that position into a child index; for example,
        // one header and nothing scrolled gives child 1.
        String id = ((TalkVo) list.getItemAtPosition(list.getHeaderViewsCount())).getBlogid();
        newest.findViewById(R.id.talk_zan).performClick();
        // The like is confirmed in the stored row's praise array rather than on screen.
        assertTrue(DeviceTests.until(() -> post(id).getAsJsonArray("praise").size() == 1));
        // its writer's head opens their 说说, whose rows show 赞 beside the count
        newest.findViewById(R.id.talk_head).performClick();
        // Robolectric only records the started intent, so the user's page is built from it by
        // hand.
        Activity own = Robolectric.buildActivity(LorreroUserTalkActivity.class, shadowOf(talk).getNextStartedActivity()).setup().get();
        ListView owned = own.findViewById(R.id.talklist);
        assertTrue(DeviceTests.until(() -> talks(owned).contains("晚上绕湖一圈")));
        // Idling lays out the rows before a child is fetched by index.
        shadowOf(Looper.getMainLooper()).idle();
        View ownRow = owned.getChildAt(owned.getHeaderViewsCount() - owned.getFirstVisiblePosition());
        assertTrue(DeviceTests.shows(ownRow.findViewById(R.id.talk_zan), "赞"));
        ReadableScreen.assertTextsApart(own);
        own.finish();
        // a comment on it is kept and shows the commenter's name once, then the comment
        newest.findViewById(R.id.talk_comment).performClick();
        ((EditText) talk.findViewById(R.id.text_input)).setText("加油");
        // The comment box belongs to the talk screen and is opened by the row's comment icon; the
        // reblog array then holds the stored comment.
        talk.findViewById(R.id.send_control).performClick();
        assertTrue(DeviceTests.until(() -> post(id).getAsJsonArray("reblog").size() == 1));
        TextView comment = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.comment_message);
        // Counts full-width colons as pieces minus one: "名字：加油" splits into 2 pieces, so 1.
        // String.split drops trailing empty pieces, so a colon at the very end would not be
        // counted.
        assertEquals(1, comment.getText().toString().split("：").length - 1);
        // its detail lists the comment the server keeps
        list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).performClick();
        // The row click starts the details screen, which again has to be built from the recorded
        // intent.
        Activity details = Robolectric.buildActivity(TalkDetailsActivity.class, shadowOf(talk).getNextStartedActivity()).setup().get();
        ListView comments = details.findViewById(R.id.conment_list);
        assertTrue(DeviceTests.until(() -> comments.getCount() == 1));
        assertEquals("加油", ((TalkCommentVo) comments.getItemAtPosition(0)).getContent());
        // above them, its page shows the post's text
        String page = shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl();
        // The WebView's content is fetched from its last loaded URL, and the post text must appear
        // there as a paragraph.
        assertTrue(HealthScreens.fetch(page).contains("<p>晚上绕湖一圈</p>"));
        ReadableScreen.assertTextsApart(details);
        // The row view captured before the details screen opened is still the newest post's row,
        // so its delete icon targets the same post id.
        newest.findViewById(R.id.delete).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        // Idle so the dialog is laid out before its texts are measured.
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(question);
        question.findViewById(R.id.my_custom_dialog_positive).performClick();
        // Deletion must reach both the store, where post returns null, and the list, which must
        // keep only the older post.
        assertTrue(DeviceTests.until(() -> post(id) == null && talks(list).equals(List.of("晨走五公里"))));

        // 我的红花 and 万步荣誉 show the flowers and the prestige the stand-in keeps for the user
        Store store = BackendServer.shared().store();
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(user));
        // Insert only when no account row exists, so the update below always finds exactly this
        // user's row to change.
        if (store.table("accounts").first(eq("userid", user)) == null) {
            store.table("accounts").insert(account);
        }
        store.table("accounts").update(eq("userid", user), a -> {
            a.addProperty("flowers", 3);
            a.addProperty("prestige", 12);
        });
        Activity flower = OldHomeTest.open(person, R.id.rl_red_flower);
        TextView flowers = flower.findViewById(R.id.tv_flowerNumber);
        // The flower page writes the count with a leading space.
        assertTrue(DeviceTests.until(() -> " 3".contentEquals(flowers.getText())));
        ReadableScreen.assertTextsApart(flower);
        Activity honor = OldHomeTest.open(person, R.id.rl_lorrero_honor);
        TextView prestige = honor.findViewById(R.id.tv_sumRespeValue);
        assertTrue(DeviceTests.until(() -> "总声望: 12".contentEquals(prestige.getText())));
        ReadableScreen.assertTextsApart(honor);
    }

    /**
     * Builds the post straight in the store and opens its details with a like count of 0, without
     * going through the list.
     */
    @Test
    public void aCommentOnAPostNoOneLikedIsCountedOnItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int user = USERS.incrementAndGet();
        LoginUser.getInstance(app).setUserid(user);
        JsonObject talk = new JsonObject();
        talk.addProperty("userid", String.valueOf(user));
        talk.addProperty("content", "午后绕湖一圈");
        // The post row gets an empty array for each list field, so it starts with no likes and no
        // comments.
        for (String list : new String[]{"image", "bigimage", "praise", "reblog", "collectors"}) {
            talk.add(list, new com.google.gson.JsonArray());
        }
        // insert returns the row with its id, which the details intent and the post lookups need.
        String id = BackendServer.shared().store().table("posts").insert(talk).get("id").getAsString();
        Intent intent = new Intent(app, TalkDetailsActivity.class).putExtra("blogid", id)
                .putExtra("userid", String.valueOf(user)).putExtra("zancount", 0);
        Activity details = Robolectric.buildActivity(TalkDetailsActivity.class, intent).setup().get();
        ((EditText) details.findViewById(R.id.text_input)).setText("加油");
        details.findViewById(R.id.send_control).performClick();
        assertTrue(DeviceTests.until(() -> post(id).getAsJsonArray("reblog").size() == 1));
        // The header count must rise to 1 after the send, not only the stored reblog array.
        assertEquals("评论 (1)", ((TextView) details.findViewById(R.id.comment)).getText().toString());
    }

    /**
     * Returns null when no row has that id, which is how the deletion check sees the post gone.
     */
    private static JsonObject post(String id) {
        return BackendServer.shared().store().table("posts").first(row -> row.get("id").getAsString().equals(id));
    }

    /** The texts of the posts the list holds, in its order. */
    private static List<String> talks(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Positions that hold anything other than a TalkVo are skipped, so only posts are
            // listed.
            if (list.getItemAtPosition(i) instanceof TalkVo) {
                texts.add(((TalkVo) list.getItemAtPosition(i)).getDescription());
            }
        }
        return texts;
    }
}
