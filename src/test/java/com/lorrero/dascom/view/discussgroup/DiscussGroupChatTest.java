/*
 * Robolectric tests for the one-to-one chat DiscussGroupMainActivity and for the member grid on
 * ChartInfoActivity, run against the shared BackendServer store. setUp creates accounts for a new
 * user and for a friend 100000 above, signs the user in through LoginUser, and starts MainService,
 * which tearDown destroys. The chat test sends from the screen, sends the friend's reply through
 * LorreroApi, then refreshes. The profile test seeds circleMembers and a city for the friend.
 * waitFor idles the main looper until background answers have been applied.
 */
package com.lorrero.dascom.view.discussgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.R;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.compete.activity.ChartInfoActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.SendMsgReq;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;
import com.lorrero.dascom.wanbuapi.LorreroApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * F14: the older one-to-one chat (DiscussGroupMainActivity, opened from a competitor's profile
 * with "发消息"): a message written there is listed at once and kept by the server stand-in
 * (SendMessage, through MainService); the friend's answer comes in with the refresh button
 * (GetNewMessage) and is listed below it. A member tapped on a group chat's info page
 * (ChartInfoActivity) opens that member's profile with what the server holds for them.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussGroupChatTest {

    /**
     * This uses the same scheme as the wall test but is based at 24000, so the two classes draw
     * ids from different ranges.
     */
    private static final AtomicInteger IDS = new AtomicInteger(24000 + (int) (System.nanoTime() % 500));

    private Application app;
    private Store store;
    private int user;
    private int friend;
    private ServiceController<MainService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = BackendServer.shared().store();
        user = IDS.incrementAndGet();
        // Adding 100000 keeps the friend's id clear of the user ids; user 24301 gives friend
        // 124301.
        friend = user + 100000;
        account(user, "走友" + user);
        account(friend, "邻居" + friend);
        LoginUser.getInstance(app).setUserid(user);
        LoginUser.getInstance(app).setNickname("走友" + user);
        // The service is created and given a start command before each test, because the chat's
        // send goes through MainService; tearDown destroys it so later tests start with no running
        // service.
        service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    private void account(int userid, String nickname) {
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(userid));
        account.addProperty("nickname", nickname);
        store.table("accounts").insert(account);
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 25 ms each time. If interrupted,
     * it returns without the final assertion; otherwise it fails if the condition still does not
     * hold.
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
     * Unwraps a HeaderViewListAdapter, so counts and items refer only to message rows.
     */
    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /**
     * Each chat row is a DiscussGroupMainActivity.Msg, whose msg field holds the text and whose
     * from field holds "OUT" for the user's messages and "IN" for received ones.
     */
    private static DiscussGroupMainActivity.Msg row(ListView list, int position) {
        return (DiscussGroupMainActivity.Msg) rows(list).getItem(position);
    }

    @Test
    public void myMessageIsSentAndListedAndTheAnswerComesIn() {
        // as a competitor's profile opens the chat ("发消息")
        Bundle extras = new Bundle();
        extras.putString("nickname", "邻居" + friend);
        extras.putInt("touserid", friend);
        // The parentid -100 is also used on the friend's reply below, so both belong to the same
        // conversation.
        extras.putInt("parentid", -100);
        Intent intent = new Intent(app, DiscussGroupMainActivity.class).putExtras(extras);
        DiscussGroupMainActivity chat = Robolectric.buildActivity(DiscussGroupMainActivity.class, intent).setup().get();
        ListView list = chat.findViewById(R.id.lv_chat);
        assertEquals(0, rows(list).getCount());

        ((EditText) chat.findViewById(R.id.text_input)).setText("明早六点一起走");
        chat.findViewById(R.id.send_control).performClick();
        // The message is listed before any wait, so it is added locally without waiting for the
        // server.
        assertEquals(1, rows(list).getCount());
        assertEquals("明早六点一起走", row(list, 0).msg);
        assertEquals("OUT", row(list, 0).from);
        // the run's own message: sent by the run's own user
        Predicate<JsonObject> mine = r -> "明早六点一起走".equals(r.get("message").getAsString()) && r.get("fromuserid").getAsInt() == user;
        waitFor(() -> store.table("chatMessages").first(mine) != null);
        JsonObject sent = store.table("chatMessages").first(mine);
        assertEquals(user, sent.get("fromuserid").getAsInt());
        assertEquals(friend, sent.get("touserid").getAsInt());

        // the friend answers from the friend's phone
        SendMsgReq answer = new SendMsgReq();
        answer.setFromuserid(friend);
        answer.setTouserid(user);
        answer.setParentid(-100);
        answer.setPmtype("zhaofu");
        answer.setMessage("好的，不见不散");
        assertTrue(LorreroApi.sendhfMsg(app, answer));

        // The reply only appears once refresh is pressed, after which the list must hold both
        // messages, the reply second.
        chat.findViewById(R.id.refresh).performClick();
        waitFor(() -> rows(list).getCount() == 2);
        assertEquals("好的，不见不散", row(list, 1).msg);
        assertEquals("IN", row(list, 1).from);
        assertTrue(list.getHeight() > 0);
        ReadableScreen.assertTextsApart(chat);
    }

    @Test
    public void aMemberOnTheGroupChatsInfoOpensTheirProfile() {
        // The group id is the user's id, which is unique to this test, passed as an int extra and
        // stored as a string in circleMembers.
        String group = String.valueOf(user);
        for (int member : new int[]{user, friend}) {
            JsonObject row = new JsonObject();
            row.addProperty("groupid", group);
            row.addProperty("userid", String.valueOf(member));
            row.addProperty("nickname", (member == user ? "走友" : "邻居") + member);
            store.table("circleMembers").insert(row);
        }
        // The friend's city is added to the stored account so the profile can show it.
        store.table("accounts").update(Store.Table.eq("userid", friend), a -> a.addProperty("city", "杭州"));

        Intent intent = new Intent(app, ChartInfoActivity.class).putExtra("groupid", user).putExtra("groupname", "晨走群");
        ChartInfoActivity info = Robolectric.buildActivity(ChartInfoActivity.class, intent).setup().get();
        GridView members = info.findViewById(R.id.gv_member);
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        // Position 1 is the second member inserted, the friend; the title check below confirms
        // that the friend's profile was opened.
        members.performItemClick(null, 1, 1);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalMaterialActivity.class.getName(), opened.getComponent().getClassName());

        PersonalMaterialActivity profile = Robolectric.buildActivity(PersonalMaterialActivity.class, opened).setup().get();
        TextView city = profile.findViewById(R.id.city);
        // The city arrives from the server after the profile opens, so the test waits for it.
        waitFor(() -> "杭州".equals(city.getText().toString()));
        assertEquals("邻居" + friend, ((TextView) profile.findViewById(R.id.title2)).getText().toString());
        // The friend is not a friend of the user, so the profile's action reads "加好友".
        assertEquals("加好友", ((TextView) profile.findViewById(R.id.tv_sendMsg)).getText().toString());
        ReadableScreen.assertTextsApart(profile);
    }
}
