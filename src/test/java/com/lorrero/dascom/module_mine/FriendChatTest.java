/*
 * Tests private chat between the signed-in user and a friend against the shared backend server,
 * using both the app's screens and a second socket.io client connected with the friend's userid.
 * Each test puts accounts, two-way friend rows and an earlier chat row into the server's store. It
 * signs in by writing the user id, token and login flag directly, then connects the client(s) and
 * waits for them before opening any screen. Checks poll through waitFor, which advances the
 * Robolectric main looper while socket and HTTP replies arrive on other threads. find searches a
 * view tree for a TextView with exactly the given text. Sockets are disconnected in finally, so a
 * failed assertion leaves no connection open for later tests.
 */
package com.lorrero.dascom.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.activity.MessageCenterActivity;
import com.lorrero.dascom.module_health.shop.ShopFindAndCoinsTest;
import com.lorrero.dascom.module_mine.activity.FriendTalkingActivity;
import com.lorrero.dascom.module_mine.activity.PersonalMaterialActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * K3: the private chat with a friend over the socket.io stand-in, opened with "发消息" on the
 * friend's page. The earlier messages are shown, a message sent shows in my chat, reaches the
 * friend's phone (a second socket.io client, signed in as the friend) and is kept by the
 * stand-in, and the friend's answer shows up in the chat; my message centre then lists the chat
 * with the answer, and opening it there shows both messages again and marks the friend's messages read.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendChatTest {

    @Test
    public void aMessageReachesTheFriendAndTheEarlierOnesAreShown() throws Exception {
        // The server and its store are shared, and rows from other tests and earlier runs stay in
        // it, so every id used here has to be unused.
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // An id of its own for each run: a nanoTime ending in 3456 gives me = 673456 and friend =
        // 673457.
        int me = 670000 + (int) (System.nanoTime() % 10000);
        int friend = me + 1;
        for (int id : new int[]{me, friend}) {
            JsonObject account = new JsonObject();
            account.addProperty("userid", String.valueOf(id));
            // Screens and assertions later look people up by this "走友" + id nickname.
            account.addProperty("nickname", "走友" + id);
            backend.store().table("accounts").insert(account);
        }
        // A friend row is one-directional, so the friendship is written once from each side.
        befriend(backend.store(), me, friend);
        befriend(backend.store(), friend, me);
        JsonObject earlier = new JsonObject();
        earlier.addProperty("userid", String.valueOf(friend));
        earlier.addProperty("touserid", String.valueOf(me));
        // Messages are kept Base64-encoded UTF-8, so the screen has to decode this one before
        // "明早六点公园见" can be found.
        earlier.addProperty("message", base64("明早六点公园见"));
        // dateline is in seconds; 60 s before now places this message ahead of the ones sent later
        // in the test.
        earlier.addProperty("dateline", System.currentTimeMillis() / 1000 - 60);
        backend.store().table("friendChats").insert(earlier);
        // The sign-in state is set by hand: the user id and token in preferences, the token also
        // in the static Config.ACCESSTOKEN, and the login flag.
        LoginInfoSp.getInstance(app).saveUserId(me);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + me);
        Config.ACCESSTOKEN = "token-" + me;
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);

        // the friend's phone
        Socket phone = IO.socket(URI.create(backend.url()), IO.Options.builder().setForceNew(true).setQuery("userid=" + friend).build());
        // Every "chatevent" payload the friend's client receives lands here on the socket's
        // thread; the blocking queue lets poll() wait for it.
        BlockingQueue<JSONObject> delivered = new LinkedBlockingQueue<>();
        CountDownLatch online = new CountDownLatch(1);
        phone.on(Socket.EVENT_CONNECT, args -> online.countDown());
        phone.on("chatevent", args -> delivered.add((JSONObject) args[0]));
        phone.connect();
        // The friend's client must be connected before anything is sent, or there would be no
        // connection for the server to deliver the message to.
        assertTrue(online.await(10, TimeUnit.SECONDS));

        try {
            // the friend's page, as my friend list opens it: "发消息" opens the chat
            Intent page = new Intent(app, PersonalMaterialActivity.class).putExtra("userid", friend)
                    .putExtra("fname", "走友" + friend).putExtra("isFriend", "yes").putExtra("fromActivity", "MyFriend");
            PersonalMaterialActivity person = Robolectric.buildActivity(PersonalMaterialActivity.class, page).setup().get();
            // The HUD is hidden once the page's requests have answered.
            waitFor(() -> !SimpleHUD.isShowing());
            // the friend's status answers: 加密友 shows (or hides once we are close friends)
            TextView addFriend = person.findViewById(R.id.tv_addFriend);
            // Either outcome of the friend-status request ends the wait: the button gets a label,
            // or it is hidden.
            waitFor(() -> addFriend.getText().length() > 0 || !addFriend.isShown());
            ReadableScreen.assertTextsApart(person);
            person.findViewById(R.id.tv_sendMsg).performClick();
            FriendTalkingActivity chat = ShopFindAndCoinsTest.next(FriendTalkingActivity.class);
            View screen = chat.getWindow().getDecorView();
            // The earlier message appearing, decoded, shows that the chat loaded the stored
            // history.
            waitFor(() -> find(screen, "明早六点公园见") != null);

            ((EditText) chat.findViewById(R.id.et_send_talk)).setText("好的，不见不散");
            chat.findViewById(R.id.bt_send_talk).performClick();
            // shown in my chat too (the input is emptied, so the text is the message's row)
            waitFor(() -> find(screen, "好的，不见不散") != null);
            assertEquals("", ((EditText) chat.findViewById(R.id.et_send_talk)).getText().toString());

            // Waits up to 10 s for the delivery; null here means the friend's client got nothing.
            JSONObject talk = delivered.poll(10, TimeUnit.SECONDS);
            assertNotNull(talk);
            assertEquals(me, talk.getInt("userid"));
            // userid is the sender's id; the payload keeps the same Base64 NO_WRAP UTF-8 encoding
            // as the stored rows.
            assertEquals("好的，不见不散", new String(Base64.decode(talk.getString("message"), Base64.NO_WRAP), StandardCharsets.UTF_8));
            // The server also keeps the sent message, addressed to the friend.
            JsonObject kept = backend.store().table("friendChats").first(Store.Table.eq("userid", me));
            assertEquals(String.valueOf(friend), kept.get("touserid").getAsString());

            // the friend answers from the phone, and the answer shows up in the chat
            JSONObject answer = new JSONObject().put("userid", friend).put("touserid", me)
                    .put("nickname", "走友" + friend).put("icon", "").put("message", base64("我带水"));
            // Sent from the friend's side to the server, which then has to push it to this app's
            // socket.
            phone.emit("chatevent", answer);
            waitFor(() -> find(screen, "我带水") != null);
            ReadableScreen.assertTextsApart(chat);
            chat.findViewById(R.id.iv_back).performClick();

            // my message centre lists the chat with the friend's answer, unread, until opened
            MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
            // The chat list is the ListView inside the module_health PullToRefreshListView.
            ListView chats = ((PullToRefreshListView) centre.findViewById(com.lorrero.dascom.module_health.R.id.interactionRefresh)).getRefreshableView();
            waitFor(() -> chats.getAdapter().getCount() > 0);
            // The row is built straight from the adapter, so the check does not depend on the list
            // having been laid out.
            View row = chats.getAdapter().getView(0, null, chats);
            assertNotNull(find(row, "我带水"));
            assertNotNull(find(row, "走友" + friend));
            row.performClick();
            // reopened, the chat shows my message and the answer again
            View reopened = ShopFindAndCoinsTest.next(FriendTalkingActivity.class).getWindow().getDecorView();
            waitFor(() -> find(reopened, "好的，不见不散") != null && find(reopened, "我带水") != null);
            // Exactly 2 rows addressed to me, the earlier message and the answer, must gain a read
            // field; the per-run ids keep rows from earlier runs out of the count.
            waitFor(() -> backend.store().table("friendChats").find(Store.Table.eq("touserid", me).and(r -> r.has("read"))).size() == 2);
        } finally {
            // Disconnects even after a failure, so this client cannot keep receiving events during
            // later tests.
            phone.disconnect();
        }
    }

    @Test
    public void aMessageFromAnotherFriendIsNotShownInTheOpenChat() throws Exception {
        BackendServer backend = BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // These ids are fixed, so their rows pile up in the shared store across runs; the test
        // therefore compares counts before and after instead of expecting empty tables.
        int me = 998600;
        int friend = 998601;
        int other = 998602;
        for (int id : new int[]{me, friend, other}) {
            JsonObject account = new JsonObject();
            account.addProperty("userid", String.valueOf(id));
            account.addProperty("nickname", "走友" + id);
            backend.store().table("accounts").insert(account);
        }
        befriend(backend.store(), me, friend);
        befriend(backend.store(), friend, me);
        // The other person is a two-way friend too, so the only difference from friend is that
        // their chat is not the one open.
        befriend(backend.store(), me, other);
        befriend(backend.store(), other, me);
        JsonObject earlier = new JsonObject();
        earlier.addProperty("userid", String.valueOf(friend));
        earlier.addProperty("touserid", String.valueOf(me));
        earlier.addProperty("message", base64("明早六点公园见"));
        earlier.addProperty("dateline", System.currentTimeMillis() / 1000 - 60);
        backend.store().table("friendChats").insert(earlier);
        LoginInfoSp.getInstance(app).saveUserId(me);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + me);
        Config.ACCESSTOKEN = "token-" + me;
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);

        // the phones of the friend and of another friend
        Socket friendPhone = IO.socket(URI.create(backend.url()), IO.Options.builder().setForceNew(true).setQuery("userid=" + friend).build());
        Socket otherPhone = IO.socket(URI.create(backend.url()), IO.Options.builder().setForceNew(true).setQuery("userid=" + other).build());
        // Counts down once for each of the two clients.
        CountDownLatch online = new CountDownLatch(2);
        friendPhone.on(Socket.EVENT_CONNECT, args -> online.countDown());
        otherPhone.on(Socket.EVENT_CONNECT, args -> online.countDown());
        friendPhone.connect();
        otherPhone.connect();
        assertTrue(online.await(10, TimeUnit.SECONDS));

        try {
            Intent page = new Intent(app, PersonalMaterialActivity.class).putExtra("userid", friend)
                    .putExtra("fname", "走友" + friend).putExtra("isFriend", "yes").putExtra("fromActivity", "MyFriend");
            PersonalMaterialActivity person = Robolectric.buildActivity(PersonalMaterialActivity.class, page).setup().get();
            waitFor(() -> !SimpleHUD.isShowing());
            person.findViewById(R.id.tv_sendMsg).performClick();
            FriendTalkingActivity chat = ShopFindAndCoinsTest.next(FriendTalkingActivity.class);
            View screen = chat.getWindow().getDecorView();
            waitFor(() -> find(screen, "明早六点公园见") != null);

            // the other friend writes to me first, then the friend of this chat
            int kept = backend.store().table("friendChats").find(Store.Table.eq("userid", String.valueOf(other))).size();
            otherPhone.emit("chatevent", new JSONObject().put("userid", other).put("touserid", me)
                    .put("nickname", "走友" + other).put("icon", "").put("message", base64("周末一起爬山吗")));
            // Waits until the server has stored the other person's message, so it has been handled
            // before the friend's message is sent.
            waitFor(() -> backend.store().table("friendChats").find(Store.Table.eq("userid", String.valueOf(other))).size() > kept);
            friendPhone.emit("chatevent", new JSONObject().put("userid", friend).put("touserid", me)
                    .put("nickname", "走友" + friend).put("icon", "").put("message", base64("我带水")));
            // Once the friend's later message shows, the other person's earlier one would already
            // be on screen if the chat showed it; its absence is the point of the test.
            waitFor(() -> find(screen, "我带水") != null);
            assertNull(find(screen, "周末一起爬山吗"));
        } finally {
            friendPhone.disconnect();
            otherPhone.disconnect();
        }
    }

    /**
     * Writes one directed friend row, from userid to friendid; mutual friendship needs a second
     * call with the ids swapped.
     */
    private static void befriend(Store store, int userid, int friendid) {
        JsonObject f = new JsonObject();
        f.addProperty("userid", String.valueOf(userid));
        f.addProperty("friendid", String.valueOf(friendid));
        f.addProperty("remarkname", "");
        f.addProperty("chum", false);
        f.addProperty("isnewfriend", 0);
        f.addProperty("addtime", "2026-12-01 08:00:00");
        store.table("friends").insert(f);
    }

    private static String base64(String text) {
        // Encodes the UTF-8 bytes without line breaks; "好的" is 6 bytes and becomes 8 Base64
        // characters.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Walks the tree depth-first in child order and returns the first TextView whose text equals
     * the given text exactly (contentEquals, not contains); it returns null if there is none.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Tests the condition before every wait and fails with "timed out" after 15 s. Each round
     * moves the main looper's clock forward 20 ms, so delayed posts run, and sleeps 20 ms of real
     * time so that socket and HTTP threads can deliver.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
