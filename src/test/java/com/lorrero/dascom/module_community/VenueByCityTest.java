/*
 * Seeds a user id, three cities and two venues into the shared backend's store, then drives the
 * club screen into the venue search and filters it by province and city through the city dialog's
 * wheels. It checks that only the picked city's venue is listed, that clicking it opens a detail
 * page whose web view loads that venue's place URL, and that a search with no match hides the
 * rows. Helpers find rows and wheel items by the text their rendered views show. Every
 * asynchronous step is awaited with waitFor, which pumps the main looper and sleeps in 20 ms steps
 * until a condition holds or 15 s pass.
 */
package com.lorrero.dascom.module_community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.CityDialog;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_community.activity.ClubActivity;
import com.lorrero.dascom.module_community.club.activity.ClubAreaDetailActivity;
import com.lorrero.dascom.module_community.club.activity.ClubSearchAreaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Job F12, by city: from the club page the venue search is opened, a province and city are picked
 * in its filter (the city list of the backend stand-in), only that city's venues are listed, and
 * one opens its page; a name that matches nothing then clears the rows.
 */
@RunWith(RobolectricTestRunner.class)
public class VenueByCityTest {

    @Test
    public void venuesOfThePickedCityAreListedAndOneOpens() {
        BackendServer backend = BackendServer.shared();
        // The suffix from nanoTime makes the venue names unique per run, because the shared store
        // keeps rows from other tests; a nanoTime ending in 1234 gives user 661234.
        int user = 660000 + (int) (System.nanoTime() % 10000);
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(user);
        // Two provinces, one with two cities, so that filtering on the second province must drop
        // the first province's venue.
        city(backend, "湖北", "武汉");
        city(backend, "广东", "广州");
        city(backend, "广东", "深圳");
        venue(backend, "东湖绿道 " + user, "湖北", "武汉");
        // Only the second venue's store id is kept, for the detail page's URL check further down.
        String id = venue(backend, "深圳湾公园 " + user, "广东", "深圳");

        ClubActivity club = Robolectric.buildActivity(ClubActivity.class).setup().get();
        club.findViewById(R.id.rl_search_area).performClick();
        // The click only records the intent, so the test starts the search screen itself with that
        // intent and its extras.
        Intent search = shadowOf(club).getNextStartedActivity();
        assertEquals(ClubSearchAreaActivity.class.getName(), search.getComponent().getClassName());
        ClubSearchAreaActivity venues = Robolectric.buildActivity(ClubSearchAreaActivity.class, search).setup().get();
        ListView list = ((PullToRefreshListView) venues.findViewById(R.id.pull_2refresh)).getRefreshableView();
        // Before any filter, the unfiltered list must show the Wuhan venue, so that its
        // disappearance later proves the filter worked.
        waitFor(() -> position(list, "东湖绿道 " + user) >= 0);

        venues.findViewById(R.id.iv_club_right).performClick();
        // The dialog is shown asynchronously, so the wait checks both its type and that it is
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CityDialog && ShadowDialog.getLatestDialog().isShowing());
        // the province wheel starts at the left: no empty band of the year wheel the picker never fills
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowDialog.getLatestDialog().findViewById(R.id.wheelView_month).getLeft());
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        // The test gives the province and city as texts; pick turns them into wheel positions.
        pick(ShadowDialog.getLatestDialog(), "广东", "深圳");

        // Both halves are required: the picked city's venue present and the other province's venue
        // gone, so that rows merely added to the old ones would not pass.
        waitFor(() -> position(list, "深圳湾公园 " + user) >= 0 && position(list, "东湖绿道 " + user) < 0);
        // performItemClick takes the adapter position, so it is recomputed here rather than taken
        // from a laid-out child.
        shadowOf(list).performItemClick(position(list, "深圳湾公园 " + user));
        Intent opened = shadowOf(venues).getNextStartedActivity();
        assertEquals(ClubAreaDetailActivity.class.getName(), opened.getComponent().getClassName());
        ClubAreaDetailActivity page = Robolectric.buildActivity(ClubAreaDetailActivity.class, opened).setup().get();
        WebView web = page.findViewById(R.id.club_apply_webView);
        // The URL must end with the id the store assigned when the venue was inserted, tying the
        // opened page to the clicked row.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/club/place/" + id));

        // A name that matches nothing leaves no earlier rows on screen, only the empty state.
        ((EditText) venues.findViewById(R.id.et_search_area)).setText("无此场地 " + user);
        // Clicking the search icon sends the typed name; an empty result hides the list and shows
        // the gray empty-state text.
        venues.findViewById(R.id.iv_search_area).performClick();
        View rows = venues.findViewById(R.id.pull_2refresh);
        waitFor(() -> rows.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, venues.findViewById(R.id.default_background_gray_text).getVisibility());
        assertEquals("没有找到相关场地", ((TextView) venues.findViewById(R.id.default_background_gray_text)).getText().toString());
        ReadableScreen.assertTextsApart(venues);
    }

    /**
     * Inserts one province and city pair into the cities table, which supplies the items of the
     * city dialog's wheels.
     */
    private static void city(BackendServer backend, String province, String city) {
        JsonObject row = new JsonObject();
        row.addProperty("province", province);
        row.addProperty("city", city);
        backend.store().table("cities").insert(row);
    }

    /**
     * Inserts a venue row and returns the id the store sets on the inserted object; the address is
     * derived from the city and the picture URL is left empty.
     */
    private static String venue(BackendServer backend, String name, String province, String city) {
        JsonObject venue = new JsonObject();
        venue.addProperty("placename", name);
        venue.addProperty("provincename", province);
        venue.addProperty("cityname", city);
        venue.addProperty("address", city + "健走路 1 号");
        venue.addProperty("picurl", "");
        venue.addProperty("recommendlevel", 4);
        return backend.store().table("clubPlaces").insert(venue).get("id").getAsString();
    }

    /** Turns the city dialog's province and city wheels to the items that show these texts, and confirms. */
    public static void pick(Dialog areas, String province, String city) {
        // The province wheel has the id wheelView_month and the city wheel has wheelView_day;
        // these are the dialog's layout ids as they stand.
        WheelView provinces = areas.findViewById(R.id.wheelView_month);
        provinces.setCurrentItem(index(provinces, province));
        // Running pending main-looper work after the province change means the city wheel is read
        // as it stands after that change, not before it.
        shadowOf(Looper.getMainLooper()).idle();
        WheelView cities = areas.findViewById(R.id.wheelView_day);
        cities.setCurrentItem(index(cities, city));
        // The dialog applies the selection only when tv_ok is clicked.
        areas.findViewById(R.id.tv_ok).performClick();
    }

    /** The wheel's item that shows the text. */
    private static int index(WheelView wheel, String text) {
        // Each item is rendered through the adapter with a fresh FrameLayout as parent and
        // compared exactly, so a city name that is only a substring of another name does not
        // match; an absent text fails the test.
        for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
            if (shows(wheel.getViewAdapter().getItem(i, null, new FrameLayout(wheel.getContext())), text, true)) {
                return i;
            }
        }
        throw new AssertionError("no " + text + " in the wheel");
    }

    /** The position of the list's row, as its adapter shows it, that holds the text, or -1. */
    private static int position(ListView list, String text) {
        // The adapter null check sits in the loop condition, so a list that has not yet loaded
        // returns -1 instead of throwing, which lets waitFor keep polling.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Rows are matched with contains, because a row's text can carry more than the venue
            // name, such as the numeric suffix.
            if (shows(list.getAdapter().getView(i, null, list), text, false)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Searches depth first: first the view's own text when it is a TextView, then each child of a
     * ViewGroup in order. Exact or substring matching is chosen by the caller. For example, a row
     * layout holding a TextView that reads "深圳湾公园 661234" matches the text "深圳湾公园 661234" with
     * contains.
     */
    private static boolean shows(View view, String text, boolean exactly) {
        String shown = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (shown != null && (exactly ? shown.equals(text) : shown.contains(text))) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text, exactly)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper, its clock going with the real one, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, 15 s from the call.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round advances the looper's clock by 20 ms and then sleeps 20 real ms, so
            // posted delays and work on real background threads both progress. The condition is
            // checked after the looper runs, so a condition that already holds still costs one
            // step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
