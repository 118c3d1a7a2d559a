package com.lorrero.dascom.module_health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.standin.BackendRedirect;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** What the health record tests share: a signed-in user, rows of the backend stand-in, the next screen. */
public final class HealthScreens {
    private static final AtomicInteger USERS = new AtomicInteger(600000 + (int) (System.nanoTime() % 9000));

    private HealthScreens() {
    }

    /** Signs a new user in; returns the user id. */
    static int signIn() {
        int userId = USERS.incrementAndGet();
        Application app = RuntimeEnvironment.getApplication();
        LoginInfoSp.getInstance(app).saveUserId(userId);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + userId);
        return userId;
    }

    /** Keeps a row for the user in a table of the backend stand-in: fields as name, value pairs. */
    static JsonObject row(String table, int userId, Object... fields) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", String.valueOf(userId));
        for (int i = 0; i < fields.length; i += 2) {
            Object value = fields[i + 1];
            if (value instanceof Number) {
                row.addProperty((String) fields[i], (Number) value);
            } else {
                row.addProperty((String) fields[i], String.valueOf(value));
            }
        }
        return BackendServer.shared().store().table(table).insert(row);
    }

    /** Starts the screen the program opened last, which must be of the given type. */
    static <T extends Activity> T next(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        HealthHomeTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's own adapter (without the header and footer rows a pull-to-refresh list adds). */
    static ListAdapter items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The page as the stand-in serves it at the address the app names (which must answer 200). */
    public static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendRedirect.rewrite(url)).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper, its clock moving on, until the condition holds (for screens that post delayed work). */
    static void waitAdvancing(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
