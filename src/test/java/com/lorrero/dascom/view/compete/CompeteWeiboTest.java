/*
 * Robolectric tests for CompeteWeiboActivity, a zone's chat wall, backed by the shared
 * BackendServer store. setUp creates a fresh account for each test and signs it in through
 * LoginUser. Each test seeds "weibo" rows for a qunid and opens the wall with the extras
 * RegionCardActivity uses. It then calls waitFor, which idles the main looper until the list or
 * the store reaches the expected state. The second case closes the wall before its posts arrive
 * and keeps draining the looper, so a late callback on the destroyed activity would throw inside
 * the test.
 */
package com.lorrero.dascom.view.compete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrero.dascom.R;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.entity.LoginUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * E19: a zone's chat wall, opened from its card (RegionCardActivity) with the zone's qunid: the
 * group's posts on the backend stand-in are shown, and a post written on the wall is taken by the
 * server under the user and the group and then listed.
 */
@RunWith(RobolectricTestRunner.class)
public class CompeteWeiboTest {

    /**
     * The counter starts at 23000 plus nanoTime modulo 500; a nanoTime ending in 1234 gives 23234,
     * so the first test gets 23235. incrementAndGet gives each test in the run a new id.
     */
    private static final AtomicInteger IDS = new AtomicInteger(23000 + (int) (System.nanoTime() % 500));

    private Application app;
    private Store store;
    private int user;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = BackendServer.shared().store();
        // A new user per test keeps this test's account, qunid and posts apart from rows that
        // earlier tests left in the shared store.
        user = IDS.incrementAndGet();
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(user));
        account.addProperty("nickname", "走友" + user);
        store.table("accounts").insert(account);
        LoginUser.getInstance(app).setUserid(user);
        LoginUser.getInstance(app).setNickname("走友" + user);
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 25 ms each time, so answers
     * posted from other threads get handled. If interrupted, it returns without the final
     * assertion; otherwise it fails if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the wrapped adapter when the ListView adds header or footer views, so getCount and
     * getView see only post rows.
     */
    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void wallShowsTheGroupsPostsAndTakesMine() {
        // Using the user's id as qunid gives this run a group that no other test posts to.
        int qunid = user;
        JsonObject post = new JsonObject();
        post.addProperty("tid", String.valueOf(user * 10L));
        post.addProperty("qunid", String.valueOf(qunid));
        post.addProperty("uid", user + 100000);
        post.addProperty("nickname", "邻居");
        post.addProperty("content", "一起走吧");
        post.addProperty("addtime", 1765000000);
        post.addProperty("replys", "0");
        post.addProperty("forwards", "0");
        post.addProperty("roottid", "0");
        post.addProperty("imageid", "0");
        post.add("image_list", new JsonArray());
        store.table("weibo").insert(post);

        // as RegionCardActivity opens the wall of a zone
        Intent intent = new Intent(app, CompeteWeiboActivity.class);
        intent.putExtra("fromactivity", "RegionCardActivity");
        intent.putExtra("activename", "城东专区");
        intent.putExtra("qunid", qunid);
        CompeteWeiboActivity wall = Robolectric.buildActivity(CompeteWeiboActivity.class, intent).setup().get();
        ListView list = wall.findViewById(R.id.compete_weibo_listview);
        // The seeded post is the only row expected for this group when the wall first loads.
        waitFor(() -> rows(list).getCount() == 1);
        View row = rows(list).getView(0, null, list);
        assertEquals("邻居", ((TextView) row.findViewById(R.id.user_nickname)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.formclient_row_msg)).getText().toString().contains("一起走吧"));

        ((EditText) wall.findViewById(R.id.text_input)).setText("今天走了八千步");
        wall.findViewById(R.id.send_control).performClick();
        // the run's own post: its group is the run's own qunid
        Predicate<JsonObject> mineRow = r -> "今天走了八千步".equals(r.get("content").getAsString())
                && String.valueOf(qunid).equals(r.get("qunid").getAsString());
        waitFor(() -> store.table("weibo").first(mineRow) != null);
        JsonObject mine = store.table("weibo").first(mineRow);
        assertEquals(String.valueOf(qunid), mine.get("qunid").getAsString());
        // The server must have stored the post under the signed-in user and the wall's group.
        assertEquals(user, mine.get("uid").getAsInt());
        // After sending, the list must hold the seeded post and the new one; the height check
        // confirms the list was laid out.
        waitFor(() -> rows(list).getCount() == 2);
        assertNotNull(rows(list).getView(0, null, list));
        assertTrue(list.getHeight() > 0);
        ReadableScreen.assertTextsApart(wall);
    }

    @Test
    public void leavingTheWallBeforeItsPostsArriveLeavesTheAppRunning() throws InterruptedException {
        int qunid = 997502;
        // The post is inserted only if the group has none yet, since this qunid is fixed and the
        // store persists between tests.
        if (store.table("weibo").first(r -> String.valueOf(qunid).equals(r.get("qunid").getAsString())) == null) {
            JsonObject post = new JsonObject();
            post.addProperty("tid", "997503");
            post.addProperty("qunid", String.valueOf(qunid));
            post.addProperty("uid", 997504);
            post.addProperty("nickname", "邻居");
            post.addProperty("content", "一起走吧");
            post.addProperty("addtime", 1765000000);
            post.addProperty("replys", "0");
            post.addProperty("forwards", "0");
            post.addProperty("roottid", "0");
            post.addProperty("imageid", "0");
            post.add("image_list", new JsonArray());
            store.table("weibo").insert(post);
        }

        Intent intent = new Intent(app, CompeteWeiboActivity.class);
        intent.putExtra("fromactivity", "RegionCardActivity");
        intent.putExtra("activename", "城东专区");
        intent.putExtra("qunid", qunid);
        // Only create() is called, so the load started in onCreate is still pending when back is
        // pressed.
        ActivityController<CompeteWeiboActivity> wall = Robolectric.buildActivity(CompeteWeiboActivity.class, intent).create();
        // back at once, while the wall's posts are still on their way
        wall.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(wall.get().isFinishing());
        wall.destroy();
        // the posts' answer then comes to the closed wall
        for (int i = 0; i < 120; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
