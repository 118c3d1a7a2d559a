/*
 * Robolectric tests that drive the community, club, Mine and health-farm screens against the
 * shared in-process BackendServer, mostly one screen at a time. Each test seeds rows into the
 * backend's store and builds each screen from the intent the previous screen started. It clicks
 * through the screen and then polls with waitFor until the store's tables or the views show the
 * expected state. setUp clears static state left by earlier tests in the same sandbox and signs in
 * a fresh account, and settle waits out requests still showing the HUD. The helpers row, position,
 * bannerOf and shows find an item by its rendered text by binding the adapter into fresh views.
 */
package com.lorrero.dascom.module_community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.response.BlogClubRankResponse;
import com.lorrero.dascom.module_community.activity.AdminActivity;
import com.lorrero.dascom.module_community.activity.ClubActivity;
import com.lorrero.dascom.module_community.activity.ImageCollectionActivity;
import com.lorrero.dascom.module_community.club.activity.ClubApplyAuthenticationActivity;
import com.lorrero.dascom.module_community.club.activity.ClubAreaDetailActivity;
import com.lorrero.dascom.module_community.club.activity.ClubCollectionDetailActivity;
import com.lorrero.dascom.module_community.club.activity.ClubSearchAreaActivity;
import com.lorrero.dascom.module_community.club.activity.TwoStairsActivity;
import com.lorrero.dascom.module_device.DeviceTests;
import com.lorrero.dascom.module_health.activity.FarmFirstFloorActivity;
import com.lorrero.dascom.module_mine.MineFragment;
import com.lorrero.dascom.module_mine.activity.CertifiedMemberActivity;
import com.lorrero.dascom.module_health.activity.HealthFarmActivity;
import com.lorrero.dascom.module_health.activity.OpenHealthFarmActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The Community tab's admin and club jobs against the backend stand-in: an admin opens the
 * moderation list from the tab and stamps a post (F8); a member applies to lead from the club page,
 * or is certified by an SMS code from the Mine tab (F10); a walking venue is found by name and opens
 * its page (F12); a collection banner of the tab opens its H5 page, whose articles open one stair
 * down, and two photos from the gallery are sent to the photo contest (F13); the health farm is opened
 * from the tab, its inner pages go a floor down, and an open farm is entered straight away (F7).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityAdminAndClubsTest {

    /**
     * Source of unique ids for users and posts. Each incrementAndGet gives a value no other test
     * in the run has used, so queries keyed on it or on texts suffixed with it never match rows
     * left by other tests. The start is 650000 shifted by nanoTime % 9000, which keeps nanoTime's
     * sign, so it falls between 641001 and 658999 and varies from run to run.
     */
    private static final AtomicInteger IDS = new AtomicInteger(650000 + (int) (System.nanoTime() % 9000));

    /**
     * The one instance from BackendServer.shared(), so its tables also hold rows written by other
     * tests.
     */
    private BackendServer backend;
    private Application app;
    /**
     * The signed-in user's id for this test. It is also used as a suffix in seeded texts so that
     * lookups by text stay unique.
     */
    private int user;

    @Before
    public void setUp() {
        // as in a newly started app: EventBus's default bus is static, and in Robolectric's shared
        // sandbox it still holds the screens of earlier tests, which a post, a like or a follow
        // would reach and set loading in this test's main looper
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Fetched after the EventBus reset and before the account insert, so the account goes into
        // the shared store.
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        // as in a newly started app: lifecycle's factory keeps the first Application it was given,
        // in Robolectric's shared sandbox an earlier test's, whose signed-in user the screens' view
        // models would read
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // Each test gets its own account, so rows such as admins or clubUsers seeded for it cannot
        // leak into another test.
        user = IDS.incrementAndGet();
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(user));
        account.addProperty("nickname", "走友" + user);
        // The account row is written before the id is saved as signed in, so any screen that reads
        // the signed-in id finds its account.
        backend.store().table("accounts").insert(account);
        LoginInfoSp.getInstance(app).saveUserId(user);
    }

    /** Lets the screen's requests finish, so that none answers into the next test. */
    @After
    public void settle() {
        // Best effort with a 5 second cap: unlike waitFor it returns quietly on timeout. Each
        // round idles the main looper so answers queued from network threads can close the HUD,
        // then sleeps 20 ms.
        long end = System.currentTimeMillis() + 5000;
        while (SimpleHUD.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    @Test
    public void adminMarksAPostAsEssenceFromTheModerationList() {
        // Registers this user as an admin before the tab is built, so the tab's request finds the
        // row.
        JsonObject admin = new JsonObject();
        admin.addProperty("userid", String.valueOf(user));
        backend.store().table("admins").insert(admin);
        // The post belongs to another fresh id, not to the admin. Its text ends with the user id,
        // so row() can pick it out among posts from other tests.
        String post = post(IDS.incrementAndGet(), "湖边晨走打卡 " + user);

        // the Community tab shows the admin entry to an admin
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommunityFragment tab = new CommunityFragment();
        // commitNow attaches the fragment synchronously, so tab.getView() is not null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View enter = tab.getView().findViewById(R.id.tv_admin_enter);
        // The entry starts hidden and turns visible only after the backend answers, hence the
        // wait.
        waitFor(() -> enter.getVisibility() == View.VISIBLE);
        enter.performClick();
        // The fragment starts the screen through the application, so the intent is taken from the
        // application's shadow. Robolectric only records it, and the next line builds the activity
        // from it.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AdminActivity.class.getName(), opened.getComponent().getClassName());

        AdminActivity list = Robolectric.buildActivity(AdminActivity.class, opened).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // row() binds a new holder on each call, so a holder is a snapshot of one bind. Later
        // checks call row() again to see updated state instead of reusing this holder.
        waitFor(() -> row(rows, "湖边晨走打卡 " + user) != null);
        RecyclerView.ViewHolder row = row(rows, "湖边晨走打卡 " + user);
        // Before any stamp the admin marker on the row is hidden.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.iv_admin_fun).getVisibility());
        row.itemView.findViewById(R.id.iv_more_fun).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        TextView essence = menu.findViewById(R.id.tv_essence);
        assertEquals("设为精华", essence.getText().toString());
        essence.performClick();

        // Waits until the store's post row carries a status field, that is, until the backend has
        // recorded the stamp, before reading the value "1".
        waitFor(() -> backend.store().table("posts").first(Store.Table.eq("id", post)).has("status"));
        assertEquals("1", backend.store().table("posts").first(Store.Table.eq("id", post)).get("status").getAsString());
        waitFor(() -> row(rows, "湖边晨走打卡 " + user).itemView.findViewById(R.id.iv_admin_fun).getVisibility() == View.VISIBLE);
        // the essence taken off, the post is hidden (stamp 4)
        row(rows, "湖边晨走打卡 " + user).itemView.findViewById(R.id.iv_more_fun).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Idles so the dialog's layout is done before its texts are checked for overlap.
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(again);
        // The same menu item on a post already stamped "1" sets the status back to "0". The hide
        // item that follows sets it to "4".
        again.findViewById(R.id.tv_essence).performClick();
        waitFor(() -> "0".equals(backend.store().table("posts").first(Store.Table.eq("id", post)).get("status").getAsString()));
        row(rows, "湖边晨走打卡 " + user).itemView.findViewById(R.id.iv_more_fun).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_hide).performClick();
        waitFor(() -> "4".equals(backend.store().table("posts").first(Store.Table.eq("id", post)).get("status").getAsString()));
    }

    @Test
    public void memberAppliesToLeadFromTheClubPage() {
        // Standing for this user that the club page loads; with these values the page shows the
        // apply label that the wait below checks for.
        JsonObject standing = new JsonObject();
        standing.addProperty("userid", String.valueOf(user));
        standing.addProperty("memberlevel", "3");
        standing.addProperty("leaderlevel", "1");
        standing.addProperty("prestige", "120");
        standing.addProperty("restvalue", "80");
        standing.addProperty("memberstatus", "1");
        backend.store().table("clubUsers").insert(standing);

        ActivityController<ClubActivity> controller = Robolectric.buildActivity(ClubActivity.class).setup();
        ClubActivity club = controller.get();
        TextView apply = club.findViewById(R.id.tv_apply_insider);
        // Both text and visibility are checked, because the label changes only after the club page
        // has loaded this user's standing.
        waitFor(() -> "申请成为领队".contentEquals(apply.getText()) && apply.getVisibility() == View.VISIBLE);
        apply.performClick();
        // The club page starts the form for a result, so the intent is read from the activity's
        // for-result record.
        ShadowActivity.IntentForResult form = shadowOf(club).getNextStartedActivityForResult();
        assertEquals(ClubApplyAuthenticationActivity.class.getName(), form.intent.getComponent().getClassName());

        ClubApplyAuthenticationActivity page = Robolectric.buildActivity(ClubApplyAuthenticationActivity.class, form.intent).setup().get();
        WebView web = page.findViewById(R.id.club_apply_webView);
        // The form's address carries the signed-in id as its userid parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("applyLeader/index_1.html?userid=" + user));
        // the form's page sends the application, then hands back through the bridge
        backend.store().table("clubUsers").update(Store.Table.eq("userid", user), r -> r.addProperty("leaderlevel", "2"));
        ((ClubApplyAuthenticationActivity.JsInteration) shadowOf(web).getJavascriptInterface("control")).commitAuthentication();
        assertTrue(page.isFinishing());
        // Robolectric does not route results between activities, so the form's result code and
        // intent are handed to the club page by hand.
        shadowOf(club).receiveResult(form.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(() -> "领队资格审核中…".contentEquals(apply.getText()));
        // Once the review text shows, the label no longer accepts clicks.
        assertFalse(apply.isClickable());
    }

    @Test
    public void memberIsCertifiedByAnSmsCodeFromTheMineTab() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        // rv_label is looked up through the host, since the fragment's view sits inside
        // android.R.id.content.
        RecyclerView labels = host.findViewById(R.id.rv_label);
        waitFor(() -> row(labels, "申请认证会员") != null);
        row(labels, "申请认证会员").itemView.performClick();
        ShadowActivity.IntentForResult form = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CertifiedMemberActivity.class.getName(), form.intent.getComponent().getClassName());

        CertifiedMemberActivity certify = Robolectric.buildActivity(CertifiedMemberActivity.class, form.intent).setup().get();
        // Eleven digits unique to the user, so the sms lookup finds only this test's code; for
        // example user 650123 gives "139" + "00650123" = "13900650123".
        String phone = "139" + String.format("%08d", user);
        ((EditText) certify.findViewById(R.id.reg_mobile)).setText(phone);
        SeekBar slider = certify.findViewById(R.id.sb);
        slider.setProgress(100);
        // setProgress does not call onStopTrackingTouch, so the listener is invoked by hand as if
        // the slider had been released at its end.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // Waits for the HUD to close before asking for the code.
        waitFor(() -> !SimpleHUD.isShowing());
        certify.findViewById(R.id.btn_mes).performClick();
        // The backend writes each sent code into the sms table keyed by mobile; the test reads it
        // back instead of receiving a real SMS.
        waitFor(() -> backend.store().table("sms").first(Store.Table.eq("mobile", phone)) != null);
        String code = backend.store().table("sms").first(Store.Table.eq("mobile", phone)).get("code").getAsString();
        ((EditText) certify.findViewById(R.id.et_mesPassword)).setText(code);
        certify.findViewById(R.id.btn_next).performClick();

        // Success is seen as the screen finishing; the number is then on the account row and the
        // result carries isPass 1.
        waitFor(certify::isFinishing);
        assertEquals(phone, backend.store().table("accounts").first(Store.Table.eq("userid", user)).get("mobile").getAsString());
        assertEquals(1, shadowOf(certify).getResultIntent().getIntExtra("isPass", 0));
    }

    @Test
    public void venueFoundByNameOpensItsPage() {
        String name = "东湖绿道健走场 " + user;
        JsonObject venue = new JsonObject();
        venue.addProperty("placename", name);
        venue.addProperty("provincename", "湖北");
        venue.addProperty("cityname", "武汉");
        venue.addProperty("address", "东湖路 1 号");
        // An empty picture address, so the venue row needs no image.
        venue.addProperty("picurl", "");
        venue.addProperty("recommendlevel", 4);
        // insert returns the stored row with its assigned id, which the venue page's address must
        // end with.
        String id = backend.store().table("clubPlaces").insert(venue).get("id").getAsString();

        ClubActivity club = Robolectric.buildActivity(ClubActivity.class).setup().get();
        club.findViewById(R.id.rl_search_area).performClick();
        Intent search = shadowOf(club).getNextStartedActivity();
        assertEquals(ClubSearchAreaActivity.class.getName(), search.getComponent().getClassName());
        ClubSearchAreaActivity venues = Robolectric.buildActivity(ClubSearchAreaActivity.class, search).setup().get();
        ((EditText) venues.findViewById(R.id.et_search_area)).setText(name);
        venues.findViewById(R.id.iv_search_area).performClick();
        // PullToRefreshListView wraps a ListView, and the rows are read from that inner view.
        ListView list = ((PullToRefreshListView) venues.findViewById(R.id.pull_2refresh)).getRefreshableView();
        waitFor(() -> position(list, name) >= 0);

        // Clicks the row by the position found from its text, since results from other tests'
        // venues may share the list.
        shadowOf(list).performItemClick(position(list, name));
        Intent opened = shadowOf(venues).getNextStartedActivity();
        assertEquals(ClubAreaDetailActivity.class.getName(), opened.getComponent().getClassName());
        ClubAreaDetailActivity page = Robolectric.buildActivity(ClubAreaDetailActivity.class, opened).setup().get();
        WebView web = page.findViewById(R.id.club_apply_webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/club/place/" + id));
    }

    @Test
    public void linkToAnotherSiteOnAClubPageOpensInTheBrowser() {
        // on each page a link within the app's site stays in the page; one to another site opens
        // in the browser, away from the page's bridge
        String collection = backend.url() + "/club/collection/" + user;
        // The page is built straight from an intent with its nextPageUrl extra, without going
        // through the tab.
        Intent banner = new Intent(app, ClubCollectionDetailActivity.class).putExtra("nextPageUrl", collection);
        WebView web = Robolectric.buildActivity(ClubCollectionDetailActivity.class, banner).setup().get().findViewById(R.id.club_apply_webView);
        // false means the WebView loads the address itself; true, together with a started activity
        // whose data is that address, means the address was handed to another app.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, collection));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example.org/walk"));
        assertEquals("https://news.example.org/walk", shadowOf(app).getNextStartedActivity().getDataString());
        Intent venue = new Intent(app, ClubAreaDetailActivity.class).putExtra("nextPageUrl", backend.url() + "/club/place/1");
        web = Robolectric.buildActivity(ClubAreaDetailActivity.class, venue).setup().get().findViewById(R.id.club_apply_webView);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, backend.url() + "/club/place/2"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example.org/walk"));
        assertEquals("https://news.example.org/walk", shadowOf(app).getNextStartedActivity().getDataString());
        String form = backend.url() + "/h5/applyLeader/index_1.html?userid=" + user;
        // This form takes its address under nextUrl and its title under sentTitle, unlike the two
        // pages above.
        Intent apply = new Intent(app, ClubApplyAuthenticationActivity.class).putExtra("nextUrl", form).putExtra("sentTitle", "申请成为领队");
        web = Robolectric.buildActivity(ClubApplyAuthenticationActivity.class, apply).setup().get().findViewById(R.id.club_apply_webView);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, form));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example.org/walk"));
        assertEquals("https://news.example.org/walk", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void clubPageScriptsReachTheScreensFromTheBridgesOwnThread() throws Exception {
        // a page's script calls the bridge on the WebView's thread of its own, not the main one:
        // the lead form's 头像 opens the picture menu
        String form = backend.url() + "/h5/applyLeader/index_1.html?userid=" + user;
        Intent apply = new Intent(app, ClubApplyAuthenticationActivity.class).putExtra("nextUrl", form).putExtra("sentTitle", "申请成为领队");
        WebView web = Robolectric.buildActivity(ClubApplyAuthenticationActivity.class, apply).setup().get().findViewById(R.id.club_apply_webView);
        ClubApplyAuthenticationActivity.JsInteration applyControl = (ClubApplyAuthenticationActivity.JsInteration) shadowOf(web).getJavascriptInterface("control");
        // The bridge method is passed to ClubJobsTest.fromTheBridge rather than called here on the
        // main thread, and the picture menu is checked as soon as that returns.
        ClubJobsTest.fromTheBridge(applyControl::selectHeadPic);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing() && menu.findViewById(R.id.tv_photolib) != null);
        menu.dismiss();
        // a 小程序 link on the form, the venue and the collection page, WeChat not installed, says so
        Intent venue = new Intent(app, ClubAreaDetailActivity.class).putExtra("nextPageUrl", backend.url() + "/club/place/1");
        web = Robolectric.buildActivity(ClubAreaDetailActivity.class, venue).setup().get().findViewById(R.id.club_apply_webView);
        ClubAreaDetailActivity.JsInteration venueControl = (ClubAreaDetailActivity.JsInteration) shadowOf(web).getJavascriptInterface("control");
        Intent banner = new Intent(app, ClubCollectionDetailActivity.class).putExtra("nextPageUrl", backend.url() + "/club/collection/" + user);
        web = Robolectric.buildActivity(ClubCollectionDetailActivity.class, banner).setup().get().findViewById(R.id.club_apply_webView);
        ClubCollectionDetailActivity.JsInteration collectionControl = (ClubCollectionDetailActivity.JsInteration) shadowOf(web).getJavascriptInterface("control");
        // The same bridge call on each of the three pages, with an empty argument. The HUD is
        // dismissed before each call, so each assertion sees the notice from that page only.
        for (Runnable link : new Runnable[]{() -> applyControl.jumpWeChatProgram(""), () -> venueControl.jumpWeChatProgram(""), () -> collectionControl.jumpWeChatProgram("")}) {
            SimpleHUD.dismiss();
            ClubJobsTest.fromTheBridge(link);
            // DeviceTests.shows searches the latest dialog's decor view for the not-installed
            // text.
            assertTrue(SimpleHUD.isShowing() && DeviceTests.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您尚未安装微信客户端"));
        }
        SimpleHUD.dismiss();
        // the collection page's 保存图片 of a picture shows its notice until the picture is dealt with
        java.io.File picture = java.io.File.createTempFile("save", ".jpg");
        // A real 40 by 30 JPEG is written with ImageIO, and its bytes are sent base64-encoded as
        // shareUrl.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture);
        String image = java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(picture.toPath()));
        ClubJobsTest.fromTheBridge(() -> collectionControl.ShareToWechat("{\"sharePlatform\":3,\"shareType\":2,\"shareUrl\":\"" + image + "\"}"));
        // Passes once the HUD that the save shows has closed.
        waitFor(() -> !SimpleHUD.isShowing());
    }

    @Test
    public void collectionBannerOpensItsPageAndItsArticles() {
        // The recommendation's address is also the prefix of the collection page's address and of
        // its article links below.
        String url = "http://127.0.0.1/club/collection/" + user;
        JsonObject banner = new JsonObject();
        banner.addProperty("recommendTitle", "秋季健走合集 " + user);
        banner.addProperty("recommendUrl", url);
        banner.addProperty("jumptype", "1");
        banner.addProperty("isshare", "0");
        // The tab reads its banners from this table, so the row must exist before the tab is
        // built.
        backend.store().table("communityBanners").insert(banner);

        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommunityFragment tab = new CommunityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Banner banners = tab.getView().findViewById(R.id.ad_banner);
        // Waits until the banner adapter holds the recommendation with this address, found through
        // bannerOf.
        waitFor(() -> bannerOf(banners, url) >= 0);
        @SuppressWarnings("unchecked")
        BannerAdapter<Object, RecyclerView.ViewHolder> adapter = (BannerAdapter<Object, RecyclerView.ViewHolder>) banners.getAdapter();
        // A fresh holder bound at the found position is clicked, rather than whichever slide the
        // pager happens to show.
        RecyclerView.ViewHolder slide = adapter.onCreateViewHolder(banners.getViewPager2(), 0);
        adapter.onBindViewHolder(slide, bannerOf(banners, url));
        slide.itemView.performClick();
        // Idles so work the click handler posts runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ClubCollectionDetailActivity.class.getName(), opened.getComponent().getClassName());

        ClubCollectionDetailActivity page = Robolectric.buildActivity(ClubCollectionDetailActivity.class, opened).setup().get();
        WebView web = page.findViewById(R.id.club_apply_webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(url));
        assertTrue(shadowOf(web).getJavascriptInterface("control") instanceof ClubCollectionDetailActivity.JsInteration);
        // an article of the collection opens one stair down
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "/article/1"));
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals(TwoStairsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(url + "/article/1", article.getStringExtra("url"));
        ReadableScreen.assertTextsApart(Robolectric.buildActivity(TwoStairsActivity.class, article).setup().get());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void photosPickedFromTheGalleryAreSentToThePhotoContest() throws Exception {
        // Both media permissions are granted up front, so picking a photo never stops at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageCollectionActivity contest = Robolectric.buildActivity(ImageCollectionActivity.class).setup().get();
        RecyclerView photos = contest.findViewById(R.id.recyclerView);
        // two photos, each through the grid's 添加 tile (last) and 相册
        for (int width : new int[]{40, 60}) {
            // The add tile is the grid's last item. With no photos the count is 1, so last is 0
            // and the wait below expects 2 items; on the second pass last is 1 and it expects 3.
            int last = photos.getAdapter().getItemCount() - 1;
            // View type 0 is used for the add tile when binding it.
            RecyclerView.ViewHolder add = photos.getAdapter().createViewHolder(photos, 0);
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) photos.getAdapter()).bindViewHolder(add, last);
            add.itemView.findViewById(R.id.img_photo).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_photolib).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The picker is expected to be a GET_CONTENT request; its result is delivered below
            // with a file Uri.
            ShadowActivity.IntentForResult pick = shadowOf(contest).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // Widths 40 and 60 give two different files, one per pass.
            java.io.File picture = java.io.File.createTempFile("walk" + width, ".jpg");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture);
            shadowOf(contest).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
            // Each photo adds exactly one item in front of the add tile.
            waitFor(() -> photos.getAdapter().getItemCount() == last + 2);
        }
        contest.findViewById(R.id.btn_confirm).performClick();
        // The backend keeps one contestPhotos row per uploaded photo. The loop checks that each
        // row recorded a positive size.
        waitFor(() -> backend.store().table("contestPhotos").find(Store.Table.eq("userid", user)).size() == 2);
        for (JsonObject kept : backend.store().table("contestPhotos").find(Store.Table.eq("userid", user))) {
            assertTrue(kept.get("size").getAsInt() > 0);
        }
    }

    @Test
    public void farmIsOpenedFromTheTabAndItsInnerPagesGoAFloorDown() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommunityFragment tab = new CommunityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.getView().findViewById(R.id.rl_health_farm).performClick();
        // peekNextStartedActivity does not consume the intent, so the wait leaves it for
        // getNextStartedActivity on the next line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        // With no farm opened yet, the tab goes first to the open screen.
        assertEquals(OpenHealthFarmActivity.class.getName(), open.getComponent().getClassName());

        OpenHealthFarmActivity welcome = Robolectric.buildActivity(OpenHealthFarmActivity.class, open).setup().get();
        // Farm views come from module_health's R class, not this module's.
        welcome.findViewById(com.lorrero.dascom.module_health.R.id.tv_open_farm).performClick();
        Intent farm = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HealthFarmActivity.class.getName(), farm.getComponent().getClassName());
        HealthFarmActivity own = Robolectric.buildActivity(HealthFarmActivity.class, farm).setup().get();
        WebView web = own.findViewById(com.lorrero.dascom.module_health.R.id.wb_health_farm);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("h5/healthFarm/index.html?userid=" + user));
        String inner = "http://127.0.0.1/h5/healthFarm/friends.html?userid=" + user;
        // An inner farm page is not loaded in place: the client returns true and starts
        // FarmFirstFloorActivity with the page under nextPageUrl.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, inner));
        Intent floor = shadowOf(own).getNextStartedActivity();
        assertEquals(FarmFirstFloorActivity.class.getName(), floor.getComponent().getClassName());
        assertEquals(inner, floor.getStringExtra("nextPageUrl"));

        // the farm's page, as the stand-in serves it, opens the farm; then the tab goes straight to it
        String page = ClubJobsTest.fetch(new java.net.URL(com.lorrero.dascom.standin.BackendRedirect.rewrite(shadowOf(web).getLastLoadedUrl())));
        assertTrue(page, page.contains("<title>健康农场</title>") && page.contains("control.closeFarm()"));
        // The second click of the same entry is now expected to start HealthFarmActivity itself.
        tab.getView().findViewById(R.id.rl_health_farm).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HealthFarmActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A public post of the user, as the stand-in keeps one written in SendTalkActivity. */
    private String post(int userid, String text) {
        // The fields a posts row carries, with empty image, praise, reblog and collector arrays
        // and the auth value 1.
        JsonObject post = new JsonObject();
        post.addProperty("userid", String.valueOf(userid));
        post.addProperty("nickname", "作者" + userid);
        post.addProperty("ucavatar", "");
        post.addProperty("content", text);
        post.addProperty("apptype", "1");
        post.addProperty("topic", "[]");
        post.add("image", new JsonArray());
        post.add("bigimage", new JsonArray());
        // Time in seconds, from System.currentTimeMillis() / 1000.
        post.addProperty("acttime", System.currentTimeMillis() / 1000);
        post.addProperty("releasetime", 0);
        post.addProperty("auth", 1);
        post.add("praise", new JsonArray());
        post.add("reblog", new JsonArray());
        post.add("collectors", new JsonArray());
        // Returns the id the store assigned to the new row, as a string, for lookups by id.
        return backend.store().table("posts").insert(post).get("id").getAsString();
    }

    /** The list's row, as its adapter shows it, that holds the text, or null. */
    @SuppressWarnings("unchecked")
    static RecyclerView.ViewHolder row(RecyclerView list, String text) {
        // Uses the adapter, not the laid-out children, so rows not on screen are found too. A
        // missing adapter gives null.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Creates a holder of the item's own view type and binds it, so each check sees that
            // position's current data.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (shows(row.itemView, text)) {
                return row;
            }
        }
        return null;
    }

    /** The position of the list's row, as its adapter shows it, that holds the text, or -1. */
    private static int position(ListView list, String text) {
        // getView with a null convert view inflates a new row for each position. A missing adapter
        // gives -1.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (shows(list.getAdapter().getView(i, null, list), text)) {
                return i;
            }
        }
        return -1;
    }

    /** The banner's adapter position that shows the recommendation with that address, or -1. */
    private static int bannerOf(Banner banner, String url) {
        BannerAdapter<?, ?> adapter = banner.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // getRealData is used, and slides that are not InfoBean recommendations are skipped.
            Object slide = adapter.getRealData(i);
            if (slide instanceof BlogClubRankResponse.ClubBean.InfoBean && url.equals(((BlogClubRankResponse.ClubBean.InfoBean) slide).getRecommendUrl())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Depth-first search of a view tree for a TextView whose text contains the given text. Partial
     * matches count, which is why seeded texts carry unique suffixes.
     */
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

    /**
     * Runs the main looper, its clock going with the real one, until the condition holds (answers
     * come from the network threads).
     */
    private static void waitFor(BooleanSupplier condition) {
        // Fails with "timed out" after 15 seconds of real time. Each round advances the main
        // looper's clock by 20 ms and runs what is due, checks the condition, then sleeps 20 ms so
        // network threads can answer. The looper is idled once even when the condition already
        // holds.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep();
        }
    }

    private static void sleep() {
        try {
            // A fixed 20 ms pause; an interrupt is turned into an AssertionError so the test fails
            // instead of continuing.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
