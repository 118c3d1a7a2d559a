/*
 * Calls PushUtils directly, without a notification, and reads the resulting navigation from
 * NavigationLog: jump2page maps a message type and JSON payload to a route with extras, and
 * push2Page consumes a tap stored in PushUtils.mPushMsgBody. The log is cleared before each test,
 * and each test ends by waiting for the read report's refresh broadcast.
 */
package com.lorrero.dascom.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.module_login.NavigationLog;
import com.lorrero.dascom.push.entity.PushMsgBody;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How a push payload maps to a screen (PushUtils.jump2page) and the stored tap (push2Page). */
@RunWith(RobolectricTestRunner.class)
public class PushJumpRulesTest {

    @BeforeClass
    public static void startBackend() {
        // each jump with data reports the message read
        BackendServer.shared();
    }

    @Before
    public void clear() {
        // Entries accumulate across calls, so each test starts from an empty log.
        NavigationLog.clear();
    }

    /** The read report's answer runs on the main thread: it ends here, not in the next test. */
    @After
    public void settle() throws InterruptedException {
        PushOpensScreenTest.letTheReadReportFinish(RuntimeEnvironment.getApplication());
    }

    @Test
    public void noticeWithAPmTypeOpensTheNoticeListOfThatKind() {
        // The pmType code is expected to reach the notice screen as its display name in
        // pmTypeShow.
        PushUtils.jump2page("push", PushUtils.msg_type1, "{\"pmType\":\"jkgl\",\"time\":\"7\"}");

        NavigationLog.Entry entry = NavigationLog.last("/module_health/activity/details/LorreroNoticeActivity");
        assertNotNull(entry);
        assertEquals("健康管理", entry.extras.getString("pmTypeShow"));
    }

    @Test
    public void competitionVersion9OpensTheNewCompetitionPage() {
        PushUtils.jump2page("push", PushUtils.msg_type2,
                "{\"DivType\":\"\",\"version\":\"9\",\"commonActive\":\"88\",\"time\":\"8\"}");

        assertEquals("88", NavigationLog.last("/module_compete/NewCompeteDetail6Activity").extras.getString("activeid"));
    }

    @Test
    public void unknownTypeOpensTheMessageCenter() {
        // An unknown type with no data falls back to the message center.
        PushUtils.jump2page("push", "99", null);

        assertNotNull(NavigationLog.last("/module_health/activity/MessageCenterActivity"));
    }

    @Test
    public void storedTapIsUsedOnce() {
        PushUtils.mPushMsgBody = new PushMsgBody(PushUtils.msg_type4, null);

        // The second call must find the field cleared and navigate nowhere, leaving one log entry.
        PushUtils.push2Page();
        PushUtils.push2Page();

        assertEquals(1, NavigationLog.entries().size());
        assertNotNull(NavigationLog.last("/module_health/ShopActivity"));
        assertNull(PushUtils.mPushMsgBody);
    }
}
