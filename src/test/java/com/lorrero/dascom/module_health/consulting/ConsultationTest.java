package com.lorrero.dascom.module_health.consulting;

import static com.lorrero.dascom.module_health.shop.ShopJobsTest.await;
import static com.lorrero.dascom.module_health.shop.ShopJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ThreadManager;
import com.lorrero.dascom.lib_http.utils.SocketUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.consulting.activity.HealthConsultingActivity;
import com.lorrero.dascom.module_health.consulting.activity.MyConsultationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * G7: my consultations list the user's sessions with the health managers, with their state; a
 * session opens its chat, and a message sent there reaches the manager and is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {

    @Test
    public void myConsultationsListTheSessions() {
        BackendServer server = BackendServer.shared();
        Context context = RuntimeEnvironment.getApplication();
        LoginInfoSp.getInstance(context).saveUserId(7002);
        // with no consultation yet the page says so under its title
        server.store().table("consultSessions").delete(Store.Table.eq("userid", "7002"));
        Activity none = Robolectric.buildActivity(MyConsultationActivity.class).setup().get();
        await(() -> none.findViewById(R.id.no_consulting).isShown());
        assertTrue(shows(none.findViewById(R.id.no_consulting), "暂无咨询记录"));
        ReadableScreen.assertTextsApart(none);
        JsonObject session = new JsonObject();
        session.addProperty("userid", "7002");
        session.addProperty("advisoryId", 11);
        session.addProperty("expertUid", "501");
        session.addProperty("nickname", "王管家");
        session.addProperty("state", 1);
        session.addProperty("remainingTime", 1800);
        session.addProperty("isReturn", 0);
        server.store().table("consultSessions").insert(session);

        Activity page = Robolectric.buildActivity(MyConsultationActivity.class).setup().get();
        await(() -> shows(page.getWindow().getDecorView(), "王管家")
                && shows(page.getWindow().getDecorView(), "咨询中")
                && shows(page.getWindow().getDecorView(), "剩余30分钟"));
        ReadableScreen.assertTextsApart(page);

        // the session opens its chat, where the user's message goes to the manager
        ListView sessions = page.findViewById(R.id.my_consultation_listView);
        sessions.performItemClick(null, 0, 0);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HealthConsultingActivity.class.getName(), open.getComponent().getClassName());
        HealthConsultingActivity chat = Robolectric.buildActivity(HealthConsultingActivity.class, open).setup().get();
        await(() -> SocketUtil.getInstance().getSocketConsult().connected());
        // the page has read the session's unread messages and reloaded its history (200 ms later)
        long settled = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > settled);
        EditText input = chat.findViewById(R.id.input_chat_text);
        ReadableScreen.assertTextsApart(chat);
        input.setText("最近血压偏高怎么办？");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> server.store().table("pushMessages").first(Store.Table.eq("advisoryId", 11)) != null);
        JsonObject sent = server.store().table("pushMessages").first(Store.Table.eq("advisoryId", 11));
        assertEquals("最近血压偏高怎么办？", sent.get("msg").getAsString());
        assertEquals(501, sent.get("toUserid").getAsInt());
        RecyclerView rows = chat.findViewById(R.id.chat_recyclerView);
        await(() -> said(rows, "最近血压偏高怎么办？"));
        // on the page as laid out, the chat lies between the title and the input row
        rows.requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(rows.getHeight() > 0 && rows.getHeight() < chat.findViewById(R.id.input_text_rl).getTop());
        ReadableScreen.assertTextsApart(chat);
        // the emoticon panel's tabs and buttons show their words (frames paused: while the panel
        // is open, each layout of the page scrolls the chat, which asks for the next layout)
        ShadowChoreographer.setPaused(true);
        chat.findViewById(R.id.expression_list).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        chat.findViewById(R.id.gourd_system).performClick();
        View decor = chat.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1440);
        ReadableScreen.assertTextsApart(chat);
        chat.findViewById(R.id.expression_list).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        ShadowChoreographer.setPaused(false);
        // once the session has ended its chat says so, with 再次咨询 in place of the input row
        server.store().table("consultSessions").update(Store.Table.eq("advisoryId", 11), row -> row.addProperty("state", 2));
        org.robolectric.android.controller.ActivityController<HealthConsultingActivity> again = Robolectric.buildActivity(HealthConsultingActivity.class, open).create().start().postCreate(null).resume();
        // laid out once its own loader, a task of the app's worker thread that clears and refills
        // the chat's rows, has begun (the history's rows after the page's first) and ended
        RecyclerView history = again.get().findViewById(R.id.chat_recyclerView);
        await(() -> history.getAdapter().getItemCount() > 1);
        await(ThreadManager.getInstance().getThread().submit(() -> { })::isDone);
        HealthConsultingActivity ended = again.visible().get();
        await(() -> ended.findViewById(R.id.consultation_over).isShown() && ended.findViewById(R.id.end_text).isShown());
        ReadableScreen.assertTextsApart(ended);
    }

    @Test
    public void backClosesThePhotoMenu() {
        BackendServer server = BackendServer.shared();
        Context context = RuntimeEnvironment.getApplication();
        LoginInfoSp.getInstance(context).saveUserId(955001);
        JsonObject session = new JsonObject();
        session.addProperty("userid", "955001");
        session.addProperty("advisoryId", 955001);
        session.addProperty("expertUid", "501");
        session.addProperty("nickname", "王管家");
        session.addProperty("state", 1);
        session.addProperty("remainingTime", 1800);
        session.addProperty("isReturn", 0);
        server.store().table("consultSessions").insert(session);
        Intent open = new Intent(context, HealthConsultingActivity.class)
                .putExtra("ManagerName", "王管家").putExtra("ManagerId", "501").putExtra("SESSIONID", 955001);
        HealthConsultingActivity chat = Robolectric.buildActivity(HealthConsultingActivity.class, open).setup().get();
        await(() -> SocketUtil.getInstance().getSocketConsult().connected());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        // the picture button opens the album/camera menu, and back closes it
        chat.findViewById(R.id.send_picture_shot).performClick();
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(!menu.isShowing());
    }

    /** Whether a laid-out row of the chat holds the user's text (set from a worker thread). */
    private static boolean said(RecyclerView rows, String text) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView user = rows.getChildAt(i).findViewById(R.id.student_chat_text);
            if (user != null && text.contentEquals(user.getText())) {
                return true;
            }
        }
        return false;
    }
}
