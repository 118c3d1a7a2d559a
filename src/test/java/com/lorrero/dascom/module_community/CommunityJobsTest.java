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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_community.activity.DaySignActivity;
import com.lorrero.dascom.module_community.activity.EveryDayRankingActivity;
import com.lorrero.dascom.module_community.activity.SendTalkActivity;
import com.lorrero.dascom.module_community.fragment.FriendCircleFragment;
import com.lorrero.dascom.standin.BackendRedirect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
 * stand-in holds (F6).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private static final AtomicInteger IDS = new AtomicInteger(7000 + (int) (System.nanoTime() % 1000));

    private BackendServer backend;
    private Application app;
    private int user;

    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        user = IDS.incrementAndGet();
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(user));
        account.addProperty("nickname", "走友" + user);
        backend.store().table("accounts").insert(account);
        LoginInfoSp.getInstance(app).saveUserId(user);
    }

    /** Lets the screen's requests finish, so that none answers into the next test. */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 5000;
        while (SimpleHUD.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Test
    public void postWithTextIsKeptAndShownInTheFeed() {
        String text = "今天走了一万步 " + user;
        SendTalkActivity send = Robolectric.buildActivity(SendTalkActivity.class).setup().get();
        ((EditText) send.findViewById(R.id.talk_text)).setText(text);
        send.findViewById(R.id.tv_send).performClick();
        waitFor(() -> post(text) != null);
        assertEquals(String.valueOf(user), post(text).get("userid").getAsString());
        waitFor(send::isFinishing);

        RecyclerView list = feed();
        assertTrue(listed(list, text));
    }

    @Test
    public void postWithTextAndAGalleryPhotoIsKeptAndShownWithItsPicture() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        String text = "河边的晚霞 " + user;
        SendTalkActivity send = Robolectric.buildActivity(SendTalkActivity.class).setup().get();
        ((EditText) send.findViewById(R.id.talk_text)).setText(text);
        // the photo grid's 添加 tile, then 相册 in the menu it opens
        RecyclerView photos = send.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder add = row(photos, 0);
        add.itemView.findViewById(R.id.img_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photolib).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        BufferedImage served = ImageIO.read(new URL(BackendRedirect.rewrite(kept.get(0).getAsString())));
        assertEquals(64, served.getWidth());
        assertEquals(48, served.getHeight());
        waitFor(send::isFinishing);

        RecyclerView list = feed();
        waitFor(() -> CommunityAdminAndClubsTest.row(list, text) != null);
        ImageView shown = CommunityAdminAndClubsTest.row(list, text).itemView.findViewById(R.id.single_talk_picture);
        assertEquals(View.VISIBLE, shown.getVisibility());
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 64);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(48, bitmap.getHeight());
        int pixel = bitmap.getPixel(32, 24);
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 0x15) < 16 && Math.abs(Color.green(pixel) - 0x65) < 16
                && Math.abs(Color.blue(pixel) - 0xC0) < 16);
    }

    /** The friend-circle feed of the Community tab, once it has rows. */
    private static RecyclerView feed() {
        // the Community tab as the home screen holds it: its first page, 发现, loads half a second in
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommunityFragment tab = new CommunityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        FriendCircleFragment feed = null;
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof FriendCircleFragment && page.getArguments().getInt("type") == 1) {
                feed = (FriendCircleFragment) page;
            }
        }
        assertNotNull(feed);
        RecyclerView list = feed.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The list's row at that position, as its adapter shows it. */
    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row;
    }

    /** Whether a row of the list, as its adapter shows it, holds the text. */
    @SuppressWarnings("unchecked")
    private static boolean listed(RecyclerView list, String text) {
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
        assertFalse(button.isClickable());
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
        talk.getText().append("好开心\uD83D\uDE00");
        assertEquals("走路", talk.getText().toString());
    }

    @Test
    public void dailyCheckInAddsCoinsOnceADay() {
        DaySignActivity first = Robolectric.buildActivity(DaySignActivity.class).setup().get();
        waitFor(() -> coins() != null);
        int coins = coins().get("coin").getAsInt();
        assertTrue(coins > 0);
        TextView button = first.findViewById(R.id.tv_to_sign);
        waitFor(() -> button.getText().toString().contains("签到成功"));

        DaySignActivity again = Robolectric.buildActivity(DaySignActivity.class).setup().get();
        TextView againButton = again.findViewById(R.id.tv_to_sign);
        waitFor(() -> againButton.getText().toString().contains("签到成功"));
        againButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(coins, coins().get("coin").getAsInt());
        assertEquals(1, backend.store().table("signs").find(Store.Table.eq("userid", String.valueOf(user))).size());
    }

    @Test
    public void todaysRankingPlacesMeBehindWhoWalkedMore() {
        int rival = IDS.incrementAndGet();
        steps(rival, 900000001);
        steps(user, 900000000);
        EveryDayRankingActivity ranking = Robolectric.buildActivity(EveryDayRankingActivity.class).setup().get();
        TextView place = ranking.findViewById(R.id.real_rank_num);
        waitFor(() -> place.getText().length() > 0);
        assertEquals("2", place.getText().toString());
        assertEquals("900000000", ((TextView) ranking.findViewById(R.id.real_rank_data)).getText().toString());
    }

    private void steps(int userid, long stepnumber) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", String.valueOf(userid));
        row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        row.addProperty("stepnumber", stepnumber);
        backend.store().table("steps").insert(row);
    }

    private JsonObject post(String text) {
        return backend.store().table("posts").first(Store.Table.eq("content", text));
    }

    private JsonObject coins() {
        return backend.store().table("coins").first(Store.Table.eq("userid", String.valueOf(user)));
    }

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
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
