/*
 * Drives the circle screens through Robolectric against the shared backend store: each test seeds
 * rows for a fresh user id, builds the activity, polls the main looper until its asynchronous load
 * shows, then follows click intents into the next activity. The zone test goes from
 * MyCircleActivity to RegionCardActivity and then to the sub-zone and member lists; the beacon
 * test checks both a known and an unknown beacon major; the empty test checks the notice. Tests
 * depend on setUp storing the user in LoginUser before any screen is built.
 */
package com.lorrero.dascom.myself.divisionAndcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.R;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.discovery.activity.IBeaconResultActivity;
import com.lorrero.dascom.entity.LoginUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * M2: the older profile page's "my zones and circles" (MyselfFragment opens MyCircleActivity):
 * the zones and circles the backend stand-in holds for the user are listed, a zone opens its card
 * (RegionCardActivity) with its members and sub-zones counted, whose lists show their rows; a
 * user in none sees the notice.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCircleTest {

    /**
     * Starts at a time-varied offset and grows with every test, so rows seeded by earlier tests in
     * the shared store never belong to the current user.
     */
    private static final AtomicInteger IDS = new AtomicInteger(22000 + (int) (System.nanoTime() % 500));

    private Application app;
    private Store store;
    private int user;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // One store shared by every test and screen, so seeded rows are what the activities load.
        store = BackendServer.shared().store();
        user = IDS.incrementAndGet();
        // Must run before any activity is built, as the screens load data for this user.
        LoginUser.getInstance(app).setUserid(user);
    }

    /**
     * Fills the fields of a circle row with an empty logo and recommend level 0; parent "0" marks
     * a top-level entry, as the zone test uses it.
     */
    private void circle(String groupid, String name, int type, String parent, String description) {
        JsonObject row = new JsonObject();
        row.addProperty("groupid", groupid);
        row.addProperty("groupname", name);
        row.addProperty("type", type);
        row.addProperty("parentgroupid", parent);
        row.addProperty("description", description);
        row.addProperty("logo", "");
        row.addProperty("recommendlevel", 0);
        store.table("circles").insert(row);
    }

    private void member(String groupid, int userid) {
        JsonObject row = new JsonObject();
        row.addProperty("groupid", groupid);
        // The user id is stored as a string, and the nickname is derived from it.
        row.addProperty("userid", String.valueOf(userid));
        row.addProperty("nickname", "走友" + userid);
        store.table("circleMembers").insert(row);
    }

    /**
     * Up to 200 rounds of idling the main looper and sleeping 25 ms, about five seconds, then
     * asserts the condition; an interrupt ends the wait early, leaving the final assert to decide.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Unwraps a header-wrapped adapter so that counts and row views exclude header and footer
     * rows.
     */
    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void myZonesAndCirclesAreListedAndAZoneOpensItsCard() {
        // group ids are numbers, as the member list reads them
        String zone = user + "1";
        circle(zone, "城东专区", 1, "0", "");
        circle(user + "2", "城东一分区", 1, zone, "");
        circle(user + "3", "城东二分区", 1, zone, "");
        circle(user + "4", "晨走圈", 6, "0", "每天\n早上走");
        member(zone, user);
        // Integer addition before conversion, so a second, different member: 22345 gives 122345,
        // making the zone's count 2.
        member(zone, user + 100000);
        member(user + "4", user);

        MyCircleActivity screen = Robolectric.buildActivity(MyCircleActivity.class,
                new Intent(app, MyCircleActivity.class)).setup().get();
        ListView list = screen.findViewById(R.id.teamlistview);
        // The user belongs only to the zone and the walking circle, so the two sub-zones must not
        // be listed.
        waitFor(() -> rows(list).getCount() == 2);
        ReadableScreen.assertTextsApart(screen);

        View zoneRow = rows(list).getView(0, null, list);
        assertEquals("城东专区", text(zoneRow, R.id.circle_name));
        assertEquals("现有人数: 2", text(zoneRow, R.id.number));
        View circleRow = rows(list).getView(1, null, list);
        assertEquals("晨走圈", text(circleRow, R.id.circle_name));
        // The description's newline is expected to be removed in the row.
        assertEquals("每天早上走", text(circleRow, R.id.description));

        zoneRow.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(RegionCardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(zone, opened.getStringExtra("groupid"));
        // The type extra is passed as the string "1", not as an int.
        assertEquals("1", opened.getStringExtra("type"));

        RegionCardActivity card = Robolectric.buildActivity(RegionCardActivity.class, opened).setup().get();
        View content = card.findViewById(android.R.id.content);
        // Waiting on the member count also covers the sub-zone count, since both come from the
        // same load.
        waitFor(() -> "成员 2".equals(text(content, R.id.region_card_members)));
        assertEquals("子专区 2", text(content, R.id.region_card_children));

        // the card's sub-zones and members each list their two rows below the title
        card.findViewById(R.id.region_card_children).performClick();
        Intent children = shadowOf(app).getNextStartedActivity();
        ChildrenDivisionActivity zones = Robolectric.buildActivity(ChildrenDivisionActivity.class, children).setup().get();
        ListView zoneList = zones.findViewById(R.id.children_card_list);
        // The child count check waits until the rows are laid out as views, not only present in
        // the adapter.
        waitFor(() -> rows(zoneList).getCount() == 2 && zoneList.getChildCount() >= 2);
        ReadableScreen.assertTextsApart(zones);
        card.findViewById(R.id.region_card_members).performClick();
        Intent members = shadowOf(app).getNextStartedActivity();
        MemberListActivity people = Robolectric.buildActivity(MemberListActivity.class, members).setup().get();
        ListView memberList = people.findViewById(R.id.children_card_list);
        waitFor(() -> rows(memberList).getCount() == 2 && memberList.getChildCount() >= 2);
        ReadableScreen.assertTextsApart(people);
    }

    /** A site's iBeacon found by the scan opens its page; a beacon the server does not know says so. */
    @Test
    public void aFoundBeaconOpensItsSitePage() {
        JsonObject site = new JsonObject();
        site.addProperty("major", String.valueOf(user));
        site.addProperty("url", "https://site.example/" + user);
        // The major is stored as a string keyed to this user, so no other test's beacon can match.
        store.table("beacons").insert(site);
        IBeaconResultActivity page = Robolectric.buildActivity(IBeaconResultActivity.class,
                new Intent(app, IBeaconResultActivity.class).putExtra("major", String.valueOf(user))).setup().get();
        WebView web = page.findViewById(R.id.wv_webView);
        waitFor(() -> ("https://site.example/" + user).equals(shadowOf(web).getLastLoadedUrl()));

        IBeaconResultActivity unknown = Robolectric.buildActivity(IBeaconResultActivity.class,
                new Intent(app, IBeaconResultActivity.class).putExtra("major", user + "9")).setup().get();
        View notice = unknown.findViewById(R.id.default_background_gray_text);
        waitFor(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("该服务接入点不可用！", ((TextView) notice).getText().toString());
        ReadableScreen.assertTextsApart(unknown);
    }

    @Test
    public void aUserInNoZoneSeesTheNotice() {
        // With a fresh user id and no seeded rows, the list must stay empty.
        MyCircleActivity screen = Robolectric.buildActivity(MyCircleActivity.class,
                new Intent(app, MyCircleActivity.class)).setup().get();
        waitFor(() -> screen.findViewById(R.id.noMessage).getVisibility() == View.VISIBLE);
        assertEquals("您还未参加任何专区，快去参加吧！", text(screen.findViewById(android.R.id.content), R.id.tv_no_msg));
        assertEquals(0, rows(screen.findViewById(R.id.teamlistview)).getCount());
    }
}
