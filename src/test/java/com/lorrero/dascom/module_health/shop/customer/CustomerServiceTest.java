/*
 * Checks the shop's customer service features against the backend's store tables. One test opens
 * the chat the same way the shop's tab does and waits for the chat socket to connect. It then
 * sends a message and checks the chat row, the pushMessages row and the message kept in the local
 * database. The other test opens the chat web page for a link and checks that file access is off
 * and that a URL on another site leaves the WebView as an ACTION_VIEW intent. Work that finishes
 * off the main thread is awaited with bounded loops of real sleeps.
 */
package com.lorrero.dascom.module_health.shop.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_http.utils.SocketUtil;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.customer.activity.CustomerServiceActivity;
import com.lorrero.dascom.module_health.shop.customer.activity.CustomerWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** I9: the shop's 客服 tab opens the customer service chat, where the user's message is sent and kept. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    /**
     * Each test takes its own user id, offset by nanoTime, so its pushMessages and local rows can
     * be queried apart from earlier runs.
     */
    private static final AtomicInteger USERS = new AtomicInteger(740000 + (int) (System.nanoTime() % 9000));
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aMessageToTheServiceIsKeptAndShown() {
        BackendServer backend = BackendServer.shared();
        int user = USERS.incrementAndGet();
        LoginInfoSp.getInstance(app).saveUserId(user);
        // what the shop's 客服 tab calls (ShopActivity.onTabSelected(2))
        CommonUtils.openServiceChat(app);
        // Idling the main looper lets posted work start the chat activity, so its intent is queued
        // when it is read on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chatIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), chatIntent.getComponent().getClassName());

        CustomerServiceActivity chat = Robolectric.buildActivity(CustomerServiceActivity.class, chatIntent).setup().get();
        // the chat socket comes up with the stand-in's socket.io server (its connect listener runs right after)
        for (int i = 0; i < 200 && !SocketUtil.getInstance().getSocket().connected(); i++) {
            // The wait is bounded at 200 × 50 ms, about 10 seconds, before the test goes on
            // regardless.
            sleep(50);
        }
        sleep(100);
        ((EditText) chat.findViewById(R.id.et_message)).setText("请问什么时候发货？");
        chat.findViewById(R.id.tv_send).performClick();
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // Up to 50 rounds: each one lays the list out so new rows are bound, runs main-looper
        // tasks, and sleeps 50 ms.
        for (int i = 0; i < 50 && !shown(list, "请问什么时候发货？"); i++) {
            // the text is laid out with its links from a worker thread
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
            sleep(50);
        }
        assertTrue(shown(list, "请问什么时候发货？"));
        // sent: the stand-in has it, and it is not marked for sending again
        View row = list.getChildAt(list.getChildCount() - 1);
        // The last row is the newest message. A hidden send_fail_text means the message was not
        // marked as failed.
        assertEquals(View.GONE, row.findViewById(R.id.send_fail_text).getVisibility());
        // The pushMessages row is written asynchronously, so it is polled for up to about 10
        // seconds.
        for (int i = 0; i < 200 && backend.store().table("pushMessages").first(Store.Table.eq("userid", user)) == null; i++) {
            sleep(50);
        }
        assertEquals("请问什么时候发货？", backend.store().table("pushMessages").first(Store.Table.eq("userid", user)).get("msg").getAsString());

        // Both arguments of queryShopCustomerInfo are this test's user id. Exactly one message
        // must be kept, with messageStatus 0.
        List<ShopCustomerServiceBean> kept = DBManager.getInstance(app).queryShopCustomerInfo(user, user);
        assertEquals(1, kept.size());
        assertEquals("请问什么时候发货？", kept.get(0).getMsg());
        assertEquals(0, kept.get(0).getMessageStatus());
    }

    @Test
    public void aLinkFromTheChatPageToAnotherSiteOpensInTheBrowser() {
        LoginInfoSp.getInstance(app).saveUserId(USERS.incrementAndGet());
        // what a link in a chat message opens (CustomerServiceAdapter.interceptHyperLink)
        Intent link = new Intent(app, CustomerWebActivity.class)
                .putExtra("WEB_URL", "https://shop.fitcloud.example/help.html").putExtra("FromWhere", "LINK");
        CustomerWebActivity page = Robolectric.buildActivity(CustomerWebActivity.class, link).setup().get();
        WebView web = page.findViewById(R.id.customer_web);
        // The chat web page must not allow file access.
        assertFalse(web.getSettings().getAllowFileAccess());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the page opened itself
        }
        // A true result from shouldOverrideUrlLoading means the WebView does not load the URL
        // itself. The intent that follows shows where the URL went instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://site.example/offer.html"));
        Intent outside = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://site.example/offer.html", outside.getDataString());
    }

    /**
     * Turns InterruptedException into an AssertionError, so the polling loops need no checked
     * exceptions.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Only rows currently laid out are searched, and only their user_chat_text views.
     * contentEquals compares characters, so styled text with link spans still matches.
     */
    private static boolean shown(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView user = list.getChildAt(i).findViewById(R.id.user_chat_text);
            if (user != null && text.contentEquals(user.getText())) {
                return true;
            }
        }
        return false;
    }
}
