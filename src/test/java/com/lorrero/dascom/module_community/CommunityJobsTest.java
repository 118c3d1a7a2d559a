/*
 * Robolectric tests that drive the Community module's screens against the BackendServer and check
 * what its store keeps and what the screens show. setUp clears EventBus's default bus, registers a
 * new user id as an account and saves it as the logged-in user. Each test then builds activities
 * or the Community tab, clicks their views, and calls waitFor to run the main looper until the
 * store or the screen shows the result. The store's rows outlive a test, so ids come from a
 * counter or from separate numeric ranges, and some tests delete the rows they make. The post,
 * topic, steps and field helpers write rows shaped like the app's own; row, listed and shows bind
 * adapter rows off screen and search them for text.
 */
package com.lorrero.dascom.module_community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.module_community.activity.DayAnswerActivity;
import com.lorrero.dascom.module_community.activity.DaySignActivity;
import com.lorrero.dascom.module_community.activity.DaySignShareActivity;
import com.lorrero.dascom.module_community.activity.EveryDayRankingActivity;
import com.lorrero.dascom.module_community.activity.HealthDateRankActivity;
import com.lorrero.dascom.module_community.activity.HealthIndexRankActivity;
import com.lorrero.dascom.module_community.activity.HealthIndexSettingActivity;
import com.lorrero.dascom.module_community.activity.PersonCircleActivity;
import com.lorrero.dascom.module_community.activity.RankSettingActivity;
import com.lorrero.dascom.module_community.activity.RankingInfoActivity;
import com.lorrero.dascom.module_community.activity.RankRewardExplainActivity;
import com.lorrero.dascom.module_community.activity.RankingTypeActivity;
import com.lorrero.dascom.module_community.activity.SendTalkActivity;
import com.lorrero.dascom.module_community.activity.TopicAllActivity;
import com.lorrero.dascom.module_community.activity.TopicSquareActivity;
import com.lorrero.dascom.module_community.activity.WaitSendActivity;
import com.lorrero.dascom.module_community.adapter.HealthDateRankAdapter;
import com.lorrero.dascom.lib_http.response.HealthRankDateResponse;
import com.lorrero.dascom.module_community.fragment.FriendCircleFragment;
import com.lorrero.dascom.standin.BackendRedirect;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The Community tab's jobs against the backend stand-in: a post written in SendTalkActivity is kept
 * and shown in the friend-circle feed (F2, F1), with a photo picked from the gallery too (the
 * stand-in keeps the picture and the feed row shows it), an empty post can't be sent, and the daily
 * check-in adds health coins once a day (F5), and today's step ranking places me by the steps the
 * stand-in holds (F6). A feed avatar opens that user's posts, where they are followed; the 关注 and
 * 好友 pages show the posts of who is followed and of friends (F1); "更多" topics open a topic's
 * posts (F1); a topic picked for a post is kept with it, and a scheduled post waits in its list to
 * be edited (F2), an official schedules one in the time picker and creates a topic with a picture;
 * the daily quiz opens its page (F5);
 * the health index ranking lists my days and a day's places, and quitting or
 * joining the rankings is kept and shown on the tab (F6).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /**
     * Source of fresh user ids. The start is 7000 plus the clock's remainder modulo 1000; Java's %
     * keeps the sign, so the start lies between 6001 and 7999. Each incrementAndGet gives an id no
     * earlier call in this run has used, so rows keyed by userid that other tests left behind do
     * not match.
     */
    private static final AtomicInteger IDS = new AtomicInteger(7000 + (int) (System.nanoTime() % 1000));

    /**
     * The server whose store every test seeds and reads back, and whose rows stay after a test
     * ends.
     */
    private BackendServer backend;
    private Application app;
    /**
     * The logged-in user of the running test. Rows store it as a decimal string, and the lookups
     * compare it the same way.
     */
    private int user;

    @Before
    public void setUp() {
        // as in a newly started app: EventBus's default bus is static, and in Robolectric's shared
        // sandbox it still holds the screens of earlier tests, which a post, a like or a follow
        // would reach and set loading in this test's main looper
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Each test sets this afresh, but it is the server from BackendServer.shared(), so its
        // tables still hold earlier tests' rows.
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        // A new id for each test, so this user starts with no posts, coins, signs or follows.
        user = IDS.incrementAndGet();
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(user));
        account.addProperty("nickname", "走友" + user);
        // The accounts row gives the user the nickname "走友" plus the id, which the health ranking
        // test later expects to see as the shown name.
        backend.store().table("accounts").insert(account);
        // The screens read the logged-in id from LoginInfoSp, so from here on they act as this
        // user.
        LoginInfoSp.getInstance(app).saveUserId(user);
    }

    /** Lets the screen's requests finish, so that none answers into the next test. */
    @After
    public void settle() {
        // Waits at most 5 seconds in real time. If the HUD is still showing after that, the test
        // ends anyway and the failure is not reported here.
        long end = System.currentTimeMillis() + 5000;
        while (SimpleHUD.isShowing() && System.currentTimeMillis() < end) {
            // Running the main looper delivers the answers that hide the HUD. The sleep between
            // rounds gives background request threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait quietly rather than failing a test that has already
                // passed.
                return;
            }
        }
    }

    @Test
    public void postWithTextIsKeptAndShownInTheFeed() {
        // The text ends with the user id, so the exact-content lookup in post(text) finds only
        // this run's row.
        String text = "今天走了一万步 " + user;
        SendTalkActivity send = Robolectric.buildActivity(SendTalkActivity.class).setup().get();
        ((EditText) send.findViewById(R.id.talk_text)).setText(text);
        assertEquals("发布动态", ((TextView) send.findViewById(R.id.tv_title)).getText().toString());
        ReadableScreen.assertTextsApart(send);
        // The send button is clickable only once the field holds non-blank text (see
        // emptyPostCannotBeSent), so the text must be set first.
        send.findViewById(R.id.tv_send).performClick();
        // The request is answered off the main thread, so the test polls the posts table until a
        // row with this content appears.
        waitFor(() -> post(text) != null);
        assertEquals(String.valueOf(user), post(text).get("userid").getAsString());
        // The screen closes itself once the backend has accepted the post.
        waitFor(send::isFinishing);

        // feed(1) builds a new tab in a new host activity, so the feed is loaded after the post
        // exists.
        RecyclerView list = feed(1);
        assertTrue(listed(list, text));
        ReadableScreen.assertTextsApart((Activity) list.getContext());
        // the row's 评论 opens the input under the list, whose 发送 sends the comment
        CommunityAdminAndClubsTest.row(list, text).itemView.findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ReadableScreen.assertTextsApart((Activity) list.getContext());
        // Starts at the list and walks up its ancestors until one contains the comment input,
        // which lies outside the RecyclerView.
        View page = list;
        while (page.findViewById(R.id.input_field) == null) {
            page = (View) page.getParent();
        }
        ((EditText) page.findViewById(R.id.et_talk_input)).setText("一起走");
        // Comments are kept in the post's "reblog" array, so one sent comment makes its size 1.
        page.findViewById(R.id.send_control).performClick();
        waitFor(() -> post(text).getAsJsonArray("reblog").size() == 1);
    }

    @Test
    public void postWithTextAndAGalleryPhotoIsKeptAndShownWithItsPicture() throws Exception {
        // Without these permissions the 相册 entry would not start the picker, and
        // getNextStartedActivityForResult would return null.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        String text = "河边的晚霞 " + user;
        SendTalkActivity send = Robolectric.buildActivity(SendTalkActivity.class).setup().get();
        ((EditText) send.findViewById(R.id.talk_text)).setText(text);
        // the photo grid's 添加 tile, then 相册 in the menu it opens
        RecyclerView photos = send.findViewById(R.id.recyclerView);
        // With no photo picked yet, position 0 of the grid is the 添加 tile.
        RecyclerView.ViewHolder add = row(photos, 0);
        add.itemView.findViewById(R.id.img_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photolib).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records the picker intent; the test answers it itself through
        // receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // the gallery hands back a 64x48 picture
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D paint = image.createGraphics();
        paint.setColor(new java.awt.Color(0x1565C0));
        paint.fillRect(0, 0, 64, 48);
        paint.dispose();
        File picture = File.createTempFile("sunset", ".png");
        ImageIO.write(image, "png", picture);
        shadowOf(send).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // uploaded: the grid holds the picture before the 添加 tile
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        send.findViewById(R.id.tv_send).performClick();
        waitFor(() -> post(text) != null);
        JsonArray kept = post(text).getAsJsonArray("image");
        assertEquals(1, kept.size());
        // rewrite turns the kept URL into one the test can open. Reading the file back at 64x48
        // shows that the stored file is the picked picture at full size.
        BufferedImage served = ImageIO.read(new URL(BackendRedirect.rewrite(kept.get(0).getAsString())));
        assertEquals(64, served.getWidth());
        assertEquals(48, served.getHeight());
        waitFor(send::isFinishing);

        RecyclerView list = feed(1);
        waitFor(() -> CommunityAdminAndClubsTest.row(list, text) != null);
        ImageView shown = CommunityAdminAndClubsTest.row(list, text).itemView.findViewById(R.id.single_talk_picture);
        assertEquals(View.VISIBLE, shown.getVisibility());
        // The feed loads the picture asynchronously, so the test waits until the ImageView holds a
        // bitmap 64 pixels wide rather than a placeholder.
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 64);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(48, bitmap.getHeight());
        // The center pixel (32, 24). Every pixel has the fill color, so any pixel would do.
        int pixel = bitmap.getPixel(32, 24);
        // Each channel may differ from 0x15, 0x65 and 0xC0 by at most 15, which allows for small
        // shifts from compression or decoding. The message shows the pixel in hex.
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 0x15) < 16 && Math.abs(Color.green(pixel) - 0x65) < 16
                && Math.abs(Color.blue(pixel) - 0xC0) < 16);
    }

    /** The Community tab as the home screen holds it: its first page, 发现, loads half a second in. */
    private static CommunityFragment tab() {
        // A plain BaseActivity hosts the fragment. commitNow attaches it at once, so getView() is
        // non-null when this returns.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommunityFragment tab = new CommunityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // 600 ms of looper time is 100 ms more than the first page's half-second delay, so that
        // page has started loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return tab;
    }

    /** A friend-circle page of the Community tab (1 发现, 2 关注, 3 好友), picked on its tab, once it has rows. */
    static RecyclerView feed(int type) {
        // Each call builds a new tab, so every feed is fetched fresh from the store.
        CommunityFragment tab = tab();
        // Page 1 is selected when the tab opens; other pages are created only once their tab at
        // index type - 1 is selected.
        if (type > 1) {
            ((TabLayout) tab.getView().findViewById(R.id.tabLayout)).getTabAt(type - 1).select();
        }
        FriendCircleFragment feed = null;
        // Picks the child page whose "type" argument matches. If none is found, the assertNotNull
        // below fails.
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof FriendCircleFragment && page.getArguments().getInt("type") == type) {
                feed = (FriendCircleFragment) page;
            }
        }
        assertNotNull(feed);
        RecyclerView list = feed.recyclerView;
        // Waits up to 15 seconds for the first rows, so a feed the backend returns empty fails
        // with "timed out".
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The list's row at that position, as its adapter shows it. */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // The cast lets createViewHolder and bindViewHolder take a plain ViewHolder. The holder is
        // built and bound but never attached to the list, so it is a detached copy of what the row
        // would show.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row;
    }

    /** Whether a row of the list, as its adapter shows it, holds the text. */
    @SuppressWarnings("unchecked")
    private static boolean listed(RecyclerView list, String text) {
        // Binds every position in turn and stops at the first row containing the text. An empty
        // adapter gives false.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (shows(row.itemView, text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void emptyPostCannotBeSent() {
        SendTalkActivity send = Robolectric.buildActivity(SendTalkActivity.class).setup().get();
        EditText talk = send.findViewById(R.id.talk_text);
        View button = send.findViewById(R.id.tv_send);
        // With an empty field the button takes no taps.
        assertFalse(button.isClickable());
        // Spaces alone still count as empty, so the button stays unclickable.
        talk.setText("   ");
        assertFalse(button.isClickable());
        talk.setText("出发");
        assertTrue(button.isClickable());
    }

    @Test
    public void textWithAnEmojiIsRefusedInThePost() {
        SendTalkActivity send = Robolectric.buildActivity(SendTalkActivity.class).setup().get();
        EditText talk = send.findViewById(R.id.talk_text);
        talk.setText("走路");
        // Appends "好开心" followed by a surrogate pair, the emoji U+1F600. The assertion shows that
        // the whole appended chunk is refused, the plain Chinese words with it, and not only the
        // emoji.
        talk.getText().append("好开心\uD83D\uDE00");
        assertEquals("走路", talk.getText().toString());
    }

    @Test
    public void dailyCheckInAddsCoinsOnceADay() {
        // Opening the check-in screen is enough to create the coins row; no tap on the button
        // comes before the wait.
        DaySignActivity first = Robolectric.buildActivity(DaySignActivity.class).setup().get();
        waitFor(() -> coins() != null);
        int coins = coins().get("coin").getAsInt();
        assertTrue(coins > 0);
        TextView button = first.findViewById(R.id.tv_to_sign);
        // The button reads 签到成功 once the check-in made on opening has been answered.
        waitFor(() -> button.getText().toString().contains("签到成功"));
        // the days ahead show the coins each gives, with their word
        RecyclerView month = first.findViewById(R.id.recyclerView);
        // Counts the visible reward views among the grid's laid-out children. Each one's second
        // child must read 币.
        int ahead = 0;
        for (int i = 0; i < month.getChildCount(); i++) {
            ViewGroup reward = month.getChildAt(i).findViewById(R.id.ll_reward);
            if (reward != null && reward.isShown()) {
                assertEquals("币", ((TextView) reward.getChildAt(1)).getText().toString());
                ahead++;
            }
        }
        // On the month's last day no day lies ahead and the count may be 0, so it is checked only
        // before that day. On the 30th of a 31-day month, for example, at least one day must show.
        if (com.lorrero.dascom.lib_base.utils.DateUtil.getDay() < java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
            assertTrue(ahead > 0);
        }
        // the month's first day, before today and not checked in, shows its date as not checked in
        if (com.lorrero.dascom.lib_base.utils.DateUtil.getDay() > 1) {
            assertTrue(listed(first.findViewById(R.id.recyclerView), "01"));
        }

        // A second screen on the same day must not check in again. Its button still reads 签到成功
        // once loaded.
        DaySignActivity again = Robolectric.buildActivity(DaySignActivity.class).setup().get();
        TextView againButton = again.findViewById(R.id.tv_to_sign);
        waitFor(() -> againButton.getText().toString().contains("签到成功"));
        againButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap leaves the coin count unchanged; instead it starts the share screen.
        assertEquals(coins, coins().get("coin").getAsInt());
        // the button, once checked in, opens the share card under its title bar
        DaySignShareActivity card = Robolectric.buildActivity(DaySignShareActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        ReadableScreen.assertTextsApart(card);
        // each of the card's figures reads its name before it
        ViewGroup days = card.findViewById(R.id.ll_day_count);
        assertEquals("累计万步天数", ((TextView) days.getChildAt(0)).getText().toString());
        // The figure view is the second child of its row, straight after its label, so it is read
        // after its name.
        assertEquals(card.findViewById(R.id.tv_day_count), days.getChildAt(1));
        // Two screens were opened, yet the signs table holds exactly one row for this user.
        assertEquals(1, backend.store().table("signs").find(Store.Table.eq("userid", String.valueOf(user))).size());
    }

    @Test
    public void dailyQuizOpensItsPageFromTheTab() throws Exception {
        // The tab starts the quiz through the application, so the started intent is read from
        // shadowOf(app) and not from the host activity.
        tab().getView().findViewById(R.id.ll_day_answer).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DayAnswerActivity.class.getName(), opened.getComponent().getClassName());
        android.webkit.WebView web = Robolectric.buildActivity(DayAnswerActivity.class, opened).setup().get().findViewById(R.id.webView);
        // The page the WebView was told to load is fetched over HTTP after rewrite. The test
        // checks its title and that it calls control.shareAppWbq(.
        String page = ClubJobsTest.fetch(new URL(BackendRedirect.rewrite(shadowOf(web).getLastLoadedUrl())));
        assertTrue(page, page.contains("<title>每日答题</title>") && page.contains("control.shareAppWbq("));
    }

    @Test
    public void todaysRankingPlacesMeBehindWhoWalkedMore() {
        // the ranking places everybody with steps today: an earlier try of this test left its two walkers ahead
        backend.store().table("steps").delete(r -> true);
        int rival = IDS.incrementAndGet();
        // The rival has one step more than the user: 900000001 against 900000000, so the user
        // comes second.
        steps(rival, 900000001);
        steps(user, 900000000);
        EveryDayRankingActivity ranking = Robolectric.buildActivity(EveryDayRankingActivity.class).setup().get();
        TextView place = ranking.findViewById(R.id.real_rank_num);
        waitFor(() -> place.getText().length() > 0);
        assertEquals("2", place.getText().toString());
        // The user's own count is shown as the plain number, with no separators.
        assertEquals("900000000", ((TextView) ranking.findViewById(R.id.real_rank_data)).getText().toString());
        assertEquals("步数排行", ((TextView) ranking.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(ranking.findViewById(R.id.data_name_text).isShown());
        ReadableScreen.assertTextsApart(ranking);
        // the tab's card of today's place (前往查看) opens today's ranking under its title
        CommunityFragment tab = tab();
        // The card's text changes to 前往查看 once today's place has loaded; clicking before that
        // might start a different screen.
        waitFor(() -> "前往查看".contentEquals(((TextView) tab.getView().findViewById(R.id.step_rank_enter)).getText()));
        tab.getView().findViewById(R.id.step_rl_module).performClick();
        RankingInfoActivity today = Robolectric.buildActivity(RankingInfoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("步数排行榜", ((TextView) today.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A place liked on a day's step ranking stays liked, with its count, when its row is shown again. */
    @Test
    public void aLikedPlaceStaysLikedWhenItsRowIsShownAgain() throws Exception {
        // floorMod keeps the offset non-negative, so me lies in 975000..976999 and rival, 2000
        // above, in 977000..978999. Neither range meets the counter's ids or the other tests'
        // ranges.
        int me = 975000 + (int) Math.floorMod(System.nanoTime(), 2000L);
        int rival = me + 2000;
        for (int id : new int[]{me, rival}) {
            JsonObject account = field("userid", id);
            account.addProperty("nickname", "走友" + id);
            backend.store().table("accounts").insert(account);
        }
        LoginInfoSp.getInstance(app).saveUserId(me);
        // Only the rival has steps that day, so the list holds the rival's row and the user can
        // like it.
        JsonObject walked = field("userid", rival);
        walked.addProperty("date", "2021-03-07");
        walked.addProperty("stepnumber", 12000);
        backend.store().table("steps").insert(walked);
        // Parses the day at midnight in the default time zone, converts to seconds and adds 12
        // hours. This points the "time" extra at noon of that day, so a time-zone offset under 12
        // hours still falls on the same date.
        long day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2021-03-07").getTime() / 1000 + 12 * 3600;

        Intent intent = new Intent(app, RankingInfoActivity.class).putExtra("time", String.valueOf(day));
        RankingInfoActivity page = Robolectric.buildActivity(RankingInfoActivity.class, intent).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv_health_index);
        // A one-element array, because the lambda cannot assign a local variable. It holds the
        // adapter position of the rival's row.
        int[] at = {-1};
        waitFor(() -> {
            // Only laid-out children are searched, so the row found has a live holder for
            // findViewHolderForAdapterPosition.
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (shows(rows.getChildAt(i), "走友" + rival)) {
                    at[0] = rows.getChildAdapterPosition(rows.getChildAt(i));
                    return true;
                }
            }
            return false;
        });
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(at[0]);
        android.widget.RadioButton like = row.itemView.findViewById(R.id.rb_praise);
        // The rival's place starts with no likes.
        assertEquals("0", like.getText().toString());
        like.performClick();
        waitFor(() -> "1".contentEquals(like.getText()));

        // scrolled off and back: the row is bound again from the list's data
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(row, at[0]);
        assertTrue(like.isChecked());
        assertEquals("1", like.getText().toString());
    }

    /** A post collected in the feed is uncollected by a second tap on its 收藏, before the row is shown again. */
    @Test
    public void aSecondTapOnCollectCancelsTheCollect() throws Exception {
        // me lies in 985000..985499 and author, 500 above, in 985500..985999, so each run likely
        // gets a new post text and a new collector.
        int me = 985000 + (int) Math.floorMod(System.nanoTime(), 500L);
        int author = me + 500;
        LoginInfoSp.getInstance(app).saveUserId(me);
        String text = "湖边的长椅 " + me;
        post(author, text, "");
        RecyclerView list = feed(1);
        waitFor(() -> CommunityAdminAndClubsTest.row(list, text) != null);
        View collect = CommunityAdminAndClubsTest.row(list, text).itemView.findViewById(R.id.tv_collection);
        // Clears earlier toasts, so the latest toast checked below is the one this tap shows.
        ShadowToast.reset();
        collect.performClick();
        // the row has its answer once it tells the user so
        waitFor(() -> post(text).getAsJsonArray("collectors").size() == 1 && ShadowToast.getLatestToast() != null
                && app.getString(R.string.collect_success).equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString()));
        // the button takes a tap on the same row 3 s after the last one
        Thread.sleep(3100);
        collect.performClick();
        // The second tap removes the collect, so the collectors array is empty again.
        waitFor(() -> post(text).getAsJsonArray("collectors").size() == 0);
    }

    /** An article with its text but no picture list from the server is shown in the feed, with no cover. */
    @Test
    public void anArticleWithoutAPictureListIsShownInTheFeedWithNoCover() {
        // me lies in 995600..995649 and the author is 50 above. The nanoTime in the text keeps the
        // content unique.
        int me = 995600 + (int) Math.floorMod(System.nanoTime(), 50L);
        LoginInfoSp.getInstance(app).saveUserId(me);
        String text = "饭后沿河走一圈 " + System.nanoTime();
        post(me + 50, text, "");
        Store.Table posts = backend.store().table("posts");
        // Turns the kept post into an article: apptype "2", a title, and no "image" property at
        // all, rather than an empty array.
        posts.update(Store.Table.eq("content", text), p -> {
            p.addProperty("apptype", "2");
            p.addProperty("title", "饭后散步");
            p.remove("image");
        });
        try {
            RecyclerView list = feed(1);
            waitFor(() -> listed(list, text));
            View article = CommunityAdminAndClubsTest.row(list, text).itemView;
            assertEquals(View.GONE, article.findViewById(R.id.iv_article_cover).getVisibility());
        } finally {
            // later tests share the stand-in's posts
            posts.delete(Store.Table.eq("content", text));
        }
    }

    @Test
    public void avatarOpensThatUsersPostsWhereTheyAreFollowedAndTheFollowedAndFriendsPagesShowTheirs() {
        int official = IDS.incrementAndGet();
        int friend = IDS.incrementAndGet();
        int stranger = IDS.incrementAndGet();
        // Being in the officials table is what marks this user as an official.
        backend.store().table("officials").insert(field("userid", official));
        // The friendship is stored both ways, user to friend and friend to user.
        for (int[] link : new int[][]{{user, friend}, {friend, user}}) {
            JsonObject f = field("userid", link[0]);
            f.addProperty("friendid", String.valueOf(link[1]));
            backend.store().table("friends").insert(f);
        }
        // Each text ends with the user id, so only this test's three posts match the lookups.
        post(official, "官方健走课 " + user, "");
        post(friend, "好友的晚走 " + user, "");
        post(stranger, "路人的散步 " + user, "");

        RecyclerView all = feed(1);
        waitFor(() -> CommunityAdminAndClubsTest.row(all, "官方健走课 " + user) != null);
        // Tapping the avatar of the official's row starts that user's page through the
        // application.
        CommunityAdminAndClubsTest.row(all, "官方健走课 " + user).itemView.findViewById(R.id.rv_member_head).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonCircleActivity.class.getName(), opened.getComponent().getClassName());
        PersonCircleActivity page = Robolectric.buildActivity(PersonCircleActivity.class, opened).setup().get();
        RecyclerView posts = page.findViewById(R.id.recyclerView);
        waitFor(() -> listed(posts, "官方健走课 " + user));
        // The page lists only that user's posts, so the stranger's post is absent.
        assertFalse(listed(posts, "路人的散步 " + user));
        CommunityAdminAndClubsTest.row(posts, "官方健走课 " + user).itemView.findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ReadableScreen.assertTextsApart(page);
        // the header shows the user's name beside 关注, not 关注 over the avatar
        assertTrue(page.findViewById(R.id.tv_username).getWidth() > 0);
        TextView follow = page.findViewById(R.id.tv_follow);
        // The follow control becomes visible and reads 关注 only once the follow state has loaded.
        waitFor(() -> follow.getVisibility() == View.VISIBLE && "关注".contentEquals(follow.getText()));
        follow.performClick();
        waitFor(() -> "已关注".contentEquals(follow.getText()));

        // After the follow, page 2 (关注) holds the official's post and neither the friend's nor the
        // stranger's.
        RecyclerView followed = feed(2);
        waitFor(() -> listed(followed, "官方健走课 " + user));
        assertFalse(listed(followed, "好友的晚走 " + user) || listed(followed, "路人的散步 " + user));
        // Page 3 (好友) holds only the friend's post, even though the user now follows the official.
        RecyclerView friends = feed(3);
        waitFor(() -> listed(friends, "好友的晚走 " + user));
        assertFalse(listed(friends, "官方健走课 " + user) || listed(friends, "路人的散步 " + user));
    }

    @Test
    public void moreTopicsOpensATopicWithItsPosts() {
        // Topic names are kept wrapped in # signs. The user id keeps the name unique among topics
        // other runs have left.
        String topic = "#湖边晨走" + user + "#";
        String id = topic(topic);
        // A post's topics are JSON text: an array of objects with the topic's id and name.
        post(IDS.incrementAndGet(), "绕湖一圈 " + user, "[{\"id\":\"" + id + "\",\"topicname\":\"" + topic + "\"}]");
        post(IDS.incrementAndGet(), "别的话题 " + user, "");

        // The 更多 link beside the hot topics starts the list of all topics.
        tab().getView().findViewById(R.id.tv_rmht_gd).performClick();
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicAllActivity.class.getName(), more.getComponent().getClassName());
        TopicAllActivity topics = Robolectric.buildActivity(TopicAllActivity.class, more).setup().get();
        RecyclerView list = topics.findViewById(R.id.recycler_view);
        waitFor(() -> CommunityAdminAndClubsTest.row(list, topic) != null);
        ReadableScreen.assertTextsApart(topics);
        CommunityAdminAndClubsTest.row(list, topic).itemView.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicSquareActivity.class.getName(), opened.getComponent().getClassName());

        TopicSquareActivity square = Robolectric.buildActivity(TopicSquareActivity.class, opened).setup().get();
        TextView title = square.findViewById(R.id.tv_topic);
        RecyclerView posts = square.findViewById(R.id.recyclerView);
        // Waits for both the title and the list, since the two load separately.
        waitFor(() -> topic.contentEquals(title.getText()) && listed(posts, "绕湖一圈 " + user));
        ReadableScreen.assertTextsApart(square);
        // The post with no topic is not in this topic's list.
        assertFalse(listed(posts, "别的话题 " + user));
    }

    @Test
    public void topicPickedForAPostIsKeptAndAScheduledPostWaitsToBeEdited() {
        String topic = "#雨中健走" + user + "#";
        String id = topic(topic);
        SendTalkActivity send = Robolectric.buildActivity(SendTalkActivity.class).setup().get();
        // The topic row starts the topic list for a result.
        send.findViewById(R.id.ll_topic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        TopicAllActivity topics = Robolectric.buildActivity(TopicAllActivity.class, pick.intent).setup().get();
        RecyclerView list = topics.findViewById(R.id.recycler_view);
        waitFor(() -> CommunityAdminAndClubsTest.row(list, topic) != null);
        CommunityAdminAndClubsTest.row(list, topic).itemView.performClick();
        // Tapping a topic sets the result and closes the list. The test then passes that result to
        // the post screen by hand.
        assertTrue(topics.isFinishing());
        shadowOf(send).receiveResult(pick.intent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        EditText talk = send.findViewById(R.id.talk_text);
        // append is used rather than setText, keeping whatever the topic pick left in the field.
        talk.append("带伞出门 " + user);
        send.findViewById(R.id.tv_send).performClick();
        // Matches by the end of the content, because the kept text may have other text before the
        // typed words.
        java.util.function.Supplier<JsonObject> kept = () -> backend.store().table("posts")
                .first(p -> p.has("content") && p.get("content").getAsString().endsWith("带伞出门 " + user));
        waitFor(() -> kept.get() != null);
        // The kept topic JSON holds the picked topic's id.
        assertTrue(kept.get().get("topic").getAsString().contains("\"id\":\"" + id + "\""));

        // an official schedules a post in the time picker: today 00:00 is refused, tomorrow is kept
        backend.store().table("officials").insert(field("userid", user));
        SendTalkActivity timed = Robolectric.buildActivity(SendTalkActivity.class).setup().get();
        View timeSend = timed.findViewById(R.id.tv_time_send);
        waitFor(timeSend::isShown);
        timeSend.performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheelView_hour)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.wheelView_minute)).setCurrentItem(0);
        picker.findViewById(R.id.tv_ok).performClick();
        // That time is refused, and the dialog stays open.
        assertTrue(picker.isShowing());
        ((WheelView) picker.findViewById(R.id.wheelView_date)).setCurrentItem(1);
        picker.findViewById(R.id.tv_ok).performClick();
        assertFalse(picker.isShowing());
        // the official links an article: 关联文章 picked in the menu of links
        timed.findViewById(R.id.tv_relation_choose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(shadowOf(app).getLatestPopupWindow());
        // The link menu is a PopupWindow. Picking tv_article sets the label to 关联文章.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_article).performClick();
        assertEquals("关联文章", ((TextView) timed.findViewById(R.id.tv_relation_choose)).getText().toString());
        ((EditText) timed.findViewById(R.id.talk_text)).setText("明早六点集合 " + user);
        ReadableScreen.assertTextsApart(timed);
        timed.findViewById(R.id.tv_send).performClick();
        waitFor(() -> post("明早六点集合 " + user) != null);
        // releasetime is in seconds and later than now, so the post waits to be released.
        assertTrue(post("明早六点集合 " + user).get("releasetime").getAsLong() > System.currentTimeMillis() / 1000);
        SendTalkActivity next = Robolectric.buildActivity(SendTalkActivity.class).setup().get();
        next.findViewById(R.id.tv_wait_send).performClick();
        // The waiting list is started for a result. Its tv_revise hands the chosen post back to
        // the sending screen.
        ShadowActivity.IntentForResult waiting = shadowOf(next).getNextStartedActivityForResult();
        assertEquals(WaitSendActivity.class.getName(), waiting.intent.getComponent().getClassName());
        WaitSendActivity wait = Robolectric.buildActivity(WaitSendActivity.class, waiting.intent).setup().get();
        RecyclerView scheduled = wait.findViewById(R.id.recycler_view);
        waitFor(() -> CommunityAdminAndClubsTest.row(scheduled, "明早六点集合 " + user) != null);
        ReadableScreen.assertTextsApart(wait);
        CommunityAdminAndClubsTest.row(scheduled, "明早六点集合 " + user).itemView.findViewById(R.id.tv_revise).performClick();
        shadowOf(next).receiveResult(waiting.intent, shadowOf(wait).getResultCode(), shadowOf(wait).getResultIntent());
        // After the result arrives, the post's text is back in the field, ready to be edited.
        assertEquals("明早六点集合 " + user, ((EditText) next.findViewById(R.id.talk_text)).getText().toString());
    }

    @Test
    public void officialCreatesATopicWithAPicture() throws Exception {
        // Only an official is shown the create control, so the row is inserted before the screen
        // opens.
        backend.store().table("officials").insert(field("userid", user));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        TopicAllActivity topics = Robolectric.buildActivity(TopicAllActivity.class).setup().get();
        View create = topics.findViewById(R.id.tv_create);
        waitFor(create::isShown);
        create.performClick();
        android.app.Dialog form = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(form);
        // no name yet: refused, the form stays
        form.findViewById(R.id.tv_sure).performClick();
        // Without a name the form does not close.
        assertTrue(form.isShowing());
        ((EditText) form.findViewById(R.id.et_title)).setText("晨光健走" + user);
        form.findViewById(R.id.img_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photolib).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker intent recorded by the gallery menu. The test answers it with a 40x30 PNG
        // file.
        ShadowActivity.IntentForResult pick = shadowOf(topics).getNextStartedActivityForResult();
        File picture = File.createTempFile("topic", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(topics).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the crop screen hands back the cropped picture
        ShadowActivity.IntentForResult crop = shadowOf(topics).getNextStartedActivityForResult();
        shadowOf(topics).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("crop_image_path", picture.getAbsolutePath()));
        // With a name and a picture the form is sent, and the new topic appears in the list.
        form.findViewById(R.id.tv_sure).performClick();
        RecyclerView list = topics.findViewById(R.id.recycler_view);
        waitFor(() -> CommunityAdminAndClubsTest.row(list, "晨光健走" + user) != null);
        // The name was typed without # signs and is kept wrapped in them.
        assertNotNull(backend.store().table("topics").first(Store.Table.eq("topicname", "#晨光健走" + user + "#")));
    }

    @Test
    public void healthIndexRankingListsMyDayAndItsPlaces() {
        int rival = IDS.incrementAndGet();
        // The user walks 700000 steps and the rival 7000, so the user's health index should be the
        // higher one.
        walk(user, 700000);
        walk(rival, 7000);
        RankingTypeActivity rankings = Robolectric.buildActivity(RankingTypeActivity.class).setup().get();
        rankings.findViewById(R.id.tv_health_rank).performClick();
        Intent opened = shadowOf(rankings).getNextStartedActivity();
        HealthIndexRankActivity news = Robolectric.buildActivity(HealthIndexRankActivity.class, opened).setup().get();
        ListView days = ((com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView) news.findViewById(R.id.srl_refresh)).getRefreshableView();
        // getView is called straight on the adapter with no parent row, so row 0 is inspected
        // without laying out the list.
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() > 0);
        // today's walking scores 100 of the six behaviours' points: index 17
        assertEquals("17", ((TextView) days.getAdapter().getView(0, null, days).findViewById(R.id.tv_rank_data)).getText().toString());

        // Row 0 is today, and clicking it starts that day's ranking.
        shadowOf(days).performItemClick(0);
        HealthDateRankActivity day = Robolectric.buildActivity(HealthDateRankActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        TextView mine = day.findViewById(R.id.tv_data);
        waitFor(() -> "17".contentEquals(mine.getText()));
        // The name shown is the nickname from the accounts row made in setUp.
        assertEquals("走友" + user, ((TextView) day.findViewById(R.id.tv_name_praise)).getText().toString());
        // Reads the places from the adapter's data, so rows not laid out still count.
        java.util.List<HealthRankDateResponse.PersonalBean> places = ((HealthDateRankAdapter) ((RecyclerView) day.findViewById(R.id.rv_health_index)).getAdapter()).getData();
        int me = -1;
        int them = -1;
        // Finds the index of each user; if one appears twice, the last index is kept.
        for (int i = 0; i < places.size(); i++) {
            me = places.get(i).getUserid().equals(String.valueOf(user)) ? i : me;
            them = places.get(i).getUserid().equals(String.valueOf(rival)) ? i : them;
        }
        // The user must be listed. The rival must either be missing or come after the user.
        assertTrue(me >= 0 && (them < 0 || me < them));
    }

    @Test
    public void aPraisedPlaceStaysPraisedWhenItsRowIsBoundAgain() {
        walk(user, 700000);
        RankingTypeActivity rankings = Robolectric.buildActivity(RankingTypeActivity.class).setup().get();
        rankings.findViewById(R.id.tv_health_rank).performClick();
        HealthIndexRankActivity news = Robolectric.buildActivity(HealthIndexRankActivity.class, shadowOf(rankings).getNextStartedActivity()).setup().get();
        ListView days = ((com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView) news.findViewById(R.id.srl_refresh)).getRefreshableView();
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() > 0);
        shadowOf(days).performItemClick(0);
        HealthDateRankActivity day = Robolectric.buildActivity(HealthDateRankActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        RecyclerView places = day.findViewById(R.id.rv_health_index);
        waitFor(() -> places.getChildCount() > 0);
        // The first laid-out row, whatever place it holds. Its count goes up by one when praised.
        android.widget.RadioButton praise = places.getChildAt(0).findViewById(R.id.rb_praise);
        String praised = String.valueOf(Integer.parseInt(praise.getText().toString()) + 1);
        praise.performClick();
        waitFor(() -> praised.contentEquals(praise.getText()));
        // scrolled off and back: the row is bound to its place again
        places.getAdapter().notifyItemChanged(0);
        waitFor(() -> !places.isLayoutRequested());
        android.widget.RadioButton again = places.getChildAt(0).findViewById(R.id.rb_praise);
        // The checked state and count must come from the place's data after the rebind.
        assertTrue(again.isChecked());
        assertEquals(praised, again.getText().toString());
    }

    @Test
    public void theRankingRulesShowAVideoFullScreen() {
        RankingTypeActivity rankings = Robolectric.buildActivity(RankingTypeActivity.class).setup().get();
        rankings.findViewById(R.id.ranking_rule_explain).performClick();
        RankRewardExplainActivity rules = Robolectric.buildActivity(RankRewardExplainActivity.class, shadowOf(rankings).getNextStartedActivity()).setup().get();
        View video = new View(rules);
        // Calls the WebView's chrome client as if the page asked for full screen. The view counts
        // as shown only if the screen attaches it to a visible parent.
        shadowOf((android.webkit.WebView) rules.findViewById(R.id.rank_webView)).getWebChromeClient().onShowCustomView(video, () -> { });
        assertTrue(video.isShown());
    }

    @Test
    public void quittingAndJoiningTheRankingsIsKeptAndShownOnTheTab() {
        RankSettingActivity steps = Robolectric.buildActivity(RankSettingActivity.class).setup().get();
        Switch stepSwitch = steps.findViewById(R.id.rank_state);
        // The switch is checked and clickable only after the current state has loaded.
        waitFor(() -> stepSwitch.isChecked() && stepSwitch.isClickable());
        // Turning the switch off stores a rankQuits row with kind "step" for this user.
        stepSwitch.performClick();
        waitFor(() -> backend.store().table("rankQuits").first(Store.Table.eq("userid", user).and(Store.Table.eq("kind", "step"))) != null);

        // The user quits the health ranking directly in the store, so the settings screen opens
        // with the switch off.
        JsonObject quit = field("userid", user);
        quit.addProperty("kind", "health");
        backend.store().table("rankQuits").insert(quit);
        HealthIndexSettingActivity health = Robolectric.buildActivity(HealthIndexSettingActivity.class).setup().get();
        Switch healthSwitch = health.findViewById(R.id.switch_rank);
        waitFor(() -> !healthSwitch.isChecked() && !SimpleHUD.isShowing());
        // The switch is marked pressed, as a finger's tap would leave it, before the click turns
        // it on.
        healthSwitch.setPressed(true);
        healthSwitch.performClick();
        // Joining removes the user's "health" row from rankQuits.
        waitFor(() -> backend.store().table("rankQuits").first(Store.Table.eq("userid", user).and(Store.Table.eq("kind", "health"))) == null);

        CommunityFragment tab = tab();
        TextView stepCard = tab.getView().findViewById(R.id.step_rank_content);
        TextView healthCard = tab.getView().findViewById(R.id.health_rank_content);
        // The step card offers to join the step ranking, while the health card shows today's
        // place.
        waitFor(() -> "加入步数排行榜".contentEquals(stepCard.getText()) && healthCard.getText().toString().startsWith("健康指数今日排名第"));
        ReadableScreen.assertTextsApart(tab.getActivity());
        tab.getView().findViewById(R.id.step_rl_module).performClick();
        // Having quit, the step card opens the ranking settings and not the ranking itself.
        assertEquals(RankSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tab.getView().findViewById(R.id.health_rl_module).performClick();
        assertEquals(HealthDateRankActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A new row holding one property, with the id as a decimal string, the way the store's userid
     * columns are compared.
     */
    private static JsonObject field(String name, int userid) {
        JsonObject row = new JsonObject();
        row.addProperty(name, String.valueOf(userid));
        return row;
    }

    /** A topic as saveBlogTopic keeps one; its id. */
    private String topic(String name) {
        JsonObject topic = new JsonObject();
        topic.addProperty("topicname", name);
        topic.addProperty("ishot", "0");
        // insert returns the kept row with its generated "id", which posts use to refer to the
        // topic.
        return backend.store().table("topics").insert(topic).get("id").getAsString();
    }

    /** A public post of the user with its topics (JSON text), as writeBlog keeps one. */
    private JsonObject post(int userid, String text, String topic) {
        // The author's nickname follows the "走友" pattern. auth "1" and apptype "1" are the values
        // given to every post written here.
        JsonObject post = field("userid", userid);
        post.addProperty("nickname", "走友" + userid);
        post.addProperty("content", text);
        post.addProperty("apptype", "1");
        post.addProperty("topic", topic);
        post.addProperty("auth", "1");
        // releasetime 0 means no scheduled time. acttime is now in seconds, kept as a string.
        post.addProperty("releasetime", 0);
        post.addProperty("acttime", String.valueOf(System.currentTimeMillis() / 1000));
        // Every list starts empty, so lookups such as getAsJsonArray("collectors").size() work on
        // a post nobody has touched.
        for (String list : new String[]{"image", "bigimage", "praise", "reblog", "collectors"}) {
            post.add(list, new JsonArray());
        }
        return backend.store().table("posts").insert(post);
    }

    /** Today's steps as the health tab keeps them (the user's steps of a day, "steps"). */
    private void walk(int userid, int steps) {
        steps(userid, steps);
    }

    private void steps(int userid, long stepnumber) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", String.valueOf(userid));
        // Today's date in the default time zone, as "yyyy-MM-dd", so the row counts for today's
        // rankings.
        row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        row.addProperty("stepnumber", stepnumber);
        backend.store().table("steps").insert(row);
    }

    private JsonObject post(String text) {
        // The first row whose content equals the text exactly, or null when none does yet; waitFor
        // polls on that null.
        return backend.store().table("posts").first(Store.Table.eq("content", text));
    }

    private JsonObject coins() {
        // The user's coins row, or null until the check-in has been stored.
        return backend.store().table("coins").first(Store.Table.eq("userid", String.valueOf(user)));
    }

    /**
     * Depth-first search for a TextView whose text contains the given text as a substring.
     * EditTexts are TextViews, so typed text counts too. For example, a row holding "官方健走课 7123"
     * matches "官方健走课 7123" but not "路人的散步 7123".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Fails with "timed out" after 15 seconds of real time. The condition is always checked at
        // least once, even when the deadline has already passed.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // the looper's clock goes with the real one: refresh layouts start their loads in an animation
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // Real time passes between rounds, so background request threads can answer and
                // post their results to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than leaving the condition unchecked.
                throw new AssertionError(e);
            }
        }
    }
}
