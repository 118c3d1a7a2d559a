/*
 * Runs a push message end to end: PushManager.deliver turns the payload into exactly one service
 * intent, GeTuiIntentService handles it and posts a notification under a type-specific id, and the
 * test feeds the notification's saved content intent to NotificationReceiver to act as the tap.
 * The route and extras are then read from NavigationLog. setUp marks the app's process as
 * foreground before any delivery, and each test ends by waiting for the read report so its
 * main-thread answer does not leak into the next test.
 */
package com.lorrero.dascom.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.PushManager;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.module_login.NavigationLog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * K5: a Getui message comes in through the push stand-in, GeTuiIntentService posts its notification,
 * and a tap on it (the notification's broadcast to NotificationReceiver) opens the screen the message names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushOpensScreenTest {

    private Application app;

    @BeforeClass
    public static void startBackend() {
        // a tapped message is reported read to the message center
        BackendServer.shared();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        NavigationLog.clear();
        // the app runs in front
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    /**
     * Lets the read report finish (its answer refreshes the message screens on the main thread),
     * so that it does not run into the next test.
     */
    @After
    public void settle() throws InterruptedException {
        letTheReadReportFinish(app);
    }

    /**
     * Polls every 20 ms, idling the main looper each time, until a "refresh_all_message" broadcast
     * has been sent or five seconds have passed; it returns without failing either way.
     */
    static void letTheReadReportFinish(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && shadowOf(app).getBroadcastIntents().stream()
                .noneMatch(sent -> "refresh_all_message".equals(sent.getAction()))) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Delivers the payload, runs the started message service and taps the notification with the given id. */
    private Notification deliverAndTap(String payload, int notificationId) {
        List<Intent> started = PushManager.deliver(app, payload.getBytes(StandardCharsets.UTF_8));
        // Exactly one started service intent per delivered payload is expected.
        assertEquals(1, started.size());
        // Flags 0 and start id 1 run one command, which posts the notification.
        Robolectric.buildService(GeTuiIntentService.class, started.get(0)).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(notificationId);
        assertNotNull(notification);
        // The content intent is not fired; its saved intent goes straight to the receiver,
        // standing for the user's tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        new NotificationReceiver().onReceive(app, tap);
        // Runs the navigation the receiver posted to the main thread before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        return notification;
    }

    @Test
    public void competitionPushOpensTheCompetition() {
        // activeid is sent as a number but must reach the screen as the string "52"; version 4
        // selects the detail page.
        Notification n = deliverAndTap("{\"type\":\"tjd\",\"title\":\"走我家\",\"subject\":\"新活动\","
                + "\"version\":4,\"activeid\":52,\"activename\":\"春季健步走\"}", 11);

        assertEquals("走我家", shadowOf(n).getContentTitle().toString());
        NavigationLog.Entry entry = NavigationLog.last("/module_compete/NewCompeteDetailActivity");
        assertNotNull(entry);
        assertEquals("52", entry.extras.getString("activeid"));
    }

    @Test
    public void earlierCompetitionPushOpensItsBillboard() {
        // With version 3 the same type routes to the billboard instead of the detail page.
        deliverAndTap("{\"type\":\"tjd\",\"title\":\"走我家\",\"subject\":\"新活动\","
                + "\"version\":3,\"activeid\":992001,\"activename\":\"秋季健步走\"}", 11);

        NavigationLog.Entry entry = NavigationLog.last("/module_compete/NewCompeteBillboardActivity");
        assertNotNull(entry);
        assertEquals("992001", entry.extras.getString("activeid"));
    }

    @Test
    public void healthPushOpensTheHealthTab() {
        deliverAndTap("{\"type\":\"zm\",\"title\":\"排位赛\",\"subject\":\"本周排名已出\"}", 13);

        NavigationLog.Entry entry = NavigationLog.last("/module_health/HealthActivity");
        assertNotNull(entry);
        // turnType is read as an int extra.
        assertEquals(199, entry.extras.getInt("turnType"));
    }

    @Test
    public void shopPushOpensTheShop() {
        deliverAndTap("{\"type\":\"wbsc\",\"title\":\"商城通知\",\"subject\":\"新品\",\"time\":\"1700000000\"}", 19);

        assertNotNull(NavigationLog.last("/module_health/ShopActivity"));
        // A shop message must go to the shop only, not also open the message center.
        assertNull(NavigationLog.last("/module_health/activity/MessageCenterActivity"));
    }
}
