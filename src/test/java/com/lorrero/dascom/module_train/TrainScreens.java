package com.lorrero.dascom.module_train;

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

import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** What the module_train tests share: the backend stand-in, a signed-in user, the next screen, waiting. */
final class TrainScreens {
    private static final AtomicInteger USERS = new AtomicInteger(70000 + (int) (System.nanoTime() % 9000));

    private TrainScreens() {
    }

    static BackendServer backend() {
        return BackendServer.shared();
    }

    /** Signs a new user in; returns the user id. */
    static int signIn() {
        int userId = USERS.incrementAndGet();
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(userId);
        return userId;
    }

    /** Starts the screen the program opened last, which must be of the given type. */
    static <T extends Activity> T next(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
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

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + Long.getLong("train.wait", 30000);
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
