/*
 * Tests the AI health assistant's VIP gate and its question flow against the in-process backend
 * store. signIn() seeds a user id and, for a paid VIP, a paid order row. The first test seeds a
 * blood pressure reading, accepts the terms, starts the service and taps the first suggested
 * question. It then expects the conversation screen to quote that reading and one message row to
 * be stored. The second test expects an unpaid user's start tap to show a dialog and create no
 * service row.
 */
package com.lorrero.dascom.module_health.ai_health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.MineEndpoints;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils;
import com.lorrero.dascom.module_health.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicInteger;

/** H2: the AI health assistant answers a VIP user's question from the user's readings. */
@RunWith(RobolectricTestRunner.class)
public class AiHealthAssistantTest {
    /**
     * Starts from a clock-based offset so ids vary between runs; each test takes a new id.
     */
    private static final AtomicInteger USERS = new AtomicInteger(730000 + (int) (System.nanoTime() % 9000));
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shared backend store, read and seeded directly by the tests.
     */
    private final Store store = BackendServer.shared().store();

    @Before
    public void setUp() {
        // as in a newly started app: the start button drops a tap within a second (real time) of the last one, kept static from an earlier test or try
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
    }

    /**
     * Saves the user id; for a paid VIP it also inserts a vipOrders row marked MineEndpoints.PAID
     * for that user, which isVIP() reports as "1", while an unpaid user, with no order, gets "2".
     */
    private void signIn(int user, boolean paidVip) {
        LoginInfoSp.getInstance(app).saveUserId(user);
        if (paidVip) {
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "vip" + user);
            order.addProperty("userId", String.valueOf(user));
            order.addProperty("tradeStateDesc", MineEndpoints.PAID);
            store.table("vipOrders").insert(order);
        }
    }

    @Test
    public void aQuestionIsAnsweredFromTheUsersReadings() {
        int user = USERS.incrementAndGet();
        signIn(user, true);
        JsonObject pressure = new JsonObject();
        pressure.addProperty("userid", String.valueOf(user));
        // A single reading, so it is the user's latest and the one the answer must quote.
        pressure.addProperty("recordtime", 1700000000L);
        pressure.addProperty("highblood", 132);
        pressure.addProperty("lowblood", 86);
        store.table("bloodPressure").insert(pressure);

        AiHealthAssistantActivity home = Robolectric.buildActivity(AiHealthAssistantActivity.class).setup().get();
        // new to the assistant: the user ticks its terms (《AI健康助手服务协议》) and opens it
        await(() -> "1".equals(home.isVIP()));
        ReadableScreen.assertTextsApart(home);
        assertTrue(((TextView) home.findViewById(R.id.tv_service_terms)).getText().toString().contains("《"));
        home.findViewById(R.id.rl_agree_service).performClick();
        // tapped again until taken: DoubleClickUtils drops a tap within a second (real time) of the last one
        await(() -> store.table("aiHealthUsers").first(Store.Table.eq("userId", String.valueOf(user))) != null
                && home.findViewById(R.id.rl_start_ai).getVisibility() == View.GONE
                || !home.findViewById(R.id.btn_start_ai).performClick());
        RecyclerView questions = home.findViewById(R.id.rv_ai_questions);
        await(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() > 0);
        View root = home.getWindow().getDecorView();
        // The RecyclerView creates item views only when laid out, so the decor view is measured
        // and laid out at 1080 x 1920 before child 0 is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(questions.getChildCount() > 0);
        questions.getChildAt(0).performClick();
        Intent[] started = new Intent[1];
        // peekNextStartedActivity leaves the intent queued; the one-slot array carries it out of
        // the lambda.
        await(() -> (started[0] = shadowOf(app).peekNextStartedActivity()) != null);
        assertEquals(AiHealthConversationActivity.class.getName(), started[0].getComponent().getClassName());

        Activity chat = Robolectric.buildActivity(AiHealthConversationActivity.class, started[0]).setup().get();
        View page = chat.getWindow().getDecorView();
        // Lays the page out again on each poll, since the answer arrives later and its views must
        // be bound before the tree is searched.
        await(() -> {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 1920);
            return contains(page, "最近一次血压 132/86 mmHg");
        });
        // Exactly one aiMessages row is stored for this user.
        assertEquals(1, store.table("aiMessages").find(Store.Table.eq("userId", String.valueOf(user))).size());
    }

    /** The VIP gate: an unpaid user's start tap opens the VIP guide and does not open the service. */
    @Test
    public void anUnpaidUserIsSentToTheVipGuide() {
        int user = USERS.incrementAndGet();
        signIn(user, false);
        AiHealthAssistantActivity home = Robolectric.buildActivity(AiHealthAssistantActivity.class).setup().get();
        await(() -> "2".equals(home.isVIP()));
        home.findViewById(R.id.btn_start_ai).performClick();
        // Runs the queued main-looper work so the tap's dialog is shown before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(store.table("aiHealthUsers").first(Store.Table.eq("userId", String.valueOf(user))));
    }

    /** Runs the main looper until done holds, for up to about 20 s (requests go to the stand-in). */
    static void await(java.util.function.BooleanSupplier done) {
        // Each pass advances 100 ms of looper time and sleeps 50 ms of real time, so 400 passes
        // are 40 s of looper time and 20 s of real time.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks done once more, so a condition first met on the last pass still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text contains the string; views
     * that are neither TextViews nor groups give false.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
