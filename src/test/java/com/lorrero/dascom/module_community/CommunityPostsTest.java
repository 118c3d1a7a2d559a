/*
 * Drives the community screens in Robolectric against the backend from BackendServer.shared(),
 * checking that each user action reaches the backend's store tables and shows on screen. Each test
 * first writes accounts, posts and comments straight into the store tables and saves the signed-in
 * user id. It then builds an activity from an Intent shaped as the feed builds one, clicks its
 * views, and polls with waitFor, which idles the main looper while network threads answer. setUp
 * clears static state that earlier tests in the shared sandbox leave behind, and settle drains
 * pending requests after each test.
 */
package com.lorrero.dascom.module_community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.utils.CollectEssayUtil;
import com.lorrero.dascom.lib_base.widget.share.ArticleShareDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_community.activity.ArticleDetailsActivity;
import com.lorrero.dascom.module_community.activity.CommentDetailsActivity;
import com.lorrero.dascom.module_community.activity.ForwardDetailsActivity;
import com.lorrero.dascom.module_community.activity.RelatedMeActivity;
import com.lorrero.dascom.module_community.activity.TalkDetailsActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.IIORegistry;
import javax.imageio.spi.ImageWriterSpi;

/**
 * Posts of the friend circle against the backend stand-in: a post opened from the feed is liked,
 * and commented through its comment page, which lists the comments made before (the stand-in
 * keeps the comment, the post's page counts it), and the article it relates is forwarded to the community or sent to a WeChat friend (F3, the
 * share step), and the author sees the like
 * among the news related to them, read once they leave (F4).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityPostsTest {

    /**
     * Starts at 630000 plus the clock's nanoseconds modulo 9000, so a run does not begin at a
     * fixed id. account() takes each id with incrementAndGet, while setUp reads get() for the
     * nickname first. So the nickname carries the value before the increment: from 630100, user is
     * id 630101 named 走友630100, and author is id 630102 named 作者630101.
     */
    private static final AtomicInteger IDS = new AtomicInteger(630000 + (int) (System.nanoTime() % 9000));

    /**
     * Set in setUp from BackendServer.shared(). Tests find their rows by fresh ids, or by content
     * text that carries the user id, and never by table position.
     */
    private BackendServer backend;
    private Application app;
    /**
     * The signed-in reader in most tests; LoginInfoSp is given this id before a screen is built.
     */
    private int user;
    /**
     * Owner of the posts and earlier comments that the tests seed, and the receiver of the like in
     * the related-news test.
     */
    private int author;

    /**
     * Runs before each test; the static resets must come before any screen is built, or the first
     * post or request would still reach the old listeners and context.
     */
    @Before
    public void setUp() {
        // as in a newly started app: EventBus's default bus is static, and in Robolectric's shared
        // sandbox it still holds the screens of earlier tests, which a post, a like or a follow
        // would reach and set loading in this test's main looper
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // as in a newly started app: CollectEssayUtil keeps the Application it was made with, in
        // Robolectric's shared sandbox an earlier test's, whose signed-in user its collect requests would send
        ReflectionHelpers.setField(CollectEssayUtil.getInstance(), "context", RuntimeEnvironment.getApplication());
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        // account() increments IDS after get() has been read for the name, which gives the
        // off-by-one between nickname and id traced at IDS.
        user = account("走友" + IDS.get());
        author = account("作者" + IDS.get());
    }

    /** Lets the screen's requests finish, so that none answers into the next test. */
    @After
    public void settle() {
        // Gives pending requests up to five seconds while the loading HUD shows, idling the main
        // looper every 20 ms so their answers can close it. Past the deadline the method returns
        // without failing.
        long end = System.currentTimeMillis() + 5000;
        while (SimpleHUD.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    @Test
    public void postOpenedFromTheFeedIsLiked() {
        String post = post(author, "傍晚沿河走了八公里");
        // Saved before the activity is built, so the screen starts as this user.
        LoginInfoSp.getInstance(app).saveUserId(user);
        // as the feed opens a post
        Intent intent = new Intent(app, TalkDetailsActivity.class)
                .putExtra("blogId", post).putExtra("appType", "1").putExtra("isPraise", "0")
                .putExtra("praiseCount", "0").putExtra("reBlogCount", "0").putExtra("position", 0);
        // setup() runs create, start and resume, so the page has drawn and sent its first requests
        // when get() returns.
        TalkDetailsActivity details = Robolectric.buildActivity(TalkDetailsActivity.class, intent).setup().get();
        ReadableScreen.assertTextsApart(details);
        // the like beside 评论 reads its word
        assertEquals("点赞", ((TextView) details.findViewById(R.id.cb_thumb)).getText().toString());

        // The click sends the like request. The count changes only when it answers on the main
        // looper, which waitFor drives.
        details.findViewById(R.id.cb_thumb).performClick();
        TextView likes = details.findViewById(R.id.tv_thum_num);
        // praiseCount was passed as "0", so "1" means exactly this like.
        waitFor(() -> "1".equals(likes.getText().toString()));
        // Reads the stored row directly: its praise array's first entry must carry the signed-in
        // user's id, so the like was sent as this test's user.
        JsonArray praise = backend.store().table("posts").first(Store.Table.eq("id", post)).getAsJsonArray("praise");
        assertEquals(String.valueOf(user), praise.get(0).getAsJsonObject().get("userid").getAsString());
    }

    @Test
    public void commentAfterAReplyIsTopLevel() {
        // A fixed id, not one drawn from IDS, inserted as an account by hand.
        int reader = 980002;
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(reader));
        account.addProperty("nickname", "走友" + reader);
        backend.store().table("accounts").insert(account);
        String post = post(author, "清晨绕湖走了五公里");
        // The author's top-level comment. fathercommentid "0" marks it top-level, and its
        // commentid, the post id plus "-1", is what the reply below must point at.
        JsonObject earlier = new JsonObject();
        earlier.addProperty("commentid", post + "-1");
        earlier.addProperty("content", "湖边风大");
        earlier.addProperty("userid", String.valueOf(author));
        earlier.addProperty("nickname", "作者" + author);
        earlier.addProperty("fathercommentid", "0");
        earlier.add("image", new JsonArray());
        // update hands the stored row to the lambda, which appends the comment to its reblog array
        // in place.
        backend.store().table("posts").update(Store.Table.eq("id", post), p -> p.getAsJsonArray("reblog").add(earlier));
        LoginInfoSp.getInstance(app).saveUserId(reader);
        Intent intent = new Intent(app, CommentDetailsActivity.class)
                .putExtra("blogId", post).putExtra("appType", "1").putExtra("blogCircleId", post);
        CommentDetailsActivity entry = Robolectric.buildActivity(CommentDetailsActivity.class, intent).setup().get();
        ListView list = entry.findViewById(R.id.lv_comment_list);
        // The list holds only the seeded comment once its page has loaded.
        waitFor(() -> list.getAdapter().getCount() == 1);
        TextView input = entry.findViewById(R.id.et_talk_input);
        View send = entry.findViewById(R.id.send_control);

        // a reply to the author's comment, then a comment of the reader's own
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_comment).performClick();
        // The reply icon of the seeded comment was clicked just above, so this first send goes out
        // as a reply to it.
        input.setText("是啊，要多穿点");
        send.performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The second text is sent without touching any reply icon. It must go out top-level, which
        // checks that the reply target does not stay set after the first send.
        input.setText("明天我也去走");
        send.performClick();
        // Each send answers separately, so the test waits for each row before typing again; typing
        // earlier would overwrite the input of a send still pending.
        waitFor(() -> list.getAdapter().getCount() == 3);

        // reblog keeps the order of sending: index 0 is the seeded comment, index 1 the reply and
        // index 2 the own comment.
        JsonArray reblog = backend.store().table("posts").first(Store.Table.eq("id", post)).getAsJsonArray("reblog");
        assertEquals(3, reblog.size());
        // The reply points at the seeded comment's id.
        assertEquals(post + "-1", reblog.get(1).getAsJsonObject().get("fathercommentid").getAsString());
        assertEquals("明天我也去走", reblog.get(2).getAsJsonObject().get("content").getAsString());
        // The own comment is top-level.
        assertEquals("0", reblog.get(2).getAsJsonObject().get("fathercommentid").getAsString());
    }

    @Test
    public void postOpenedFromTheFeedIsCommented() {
        String post = post(author, "雨后公园里走了一圈");
        // the author's own earlier comment, as Blog/comment keeps one
        JsonObject earlier = new JsonObject();
        earlier.addProperty("commentid", post + "-1");
        earlier.addProperty("content", "出太阳了");
        earlier.addProperty("userid", String.valueOf(author));
        earlier.addProperty("nickname", "作者" + author);
        earlier.addProperty("fathercommentid", "0");
        earlier.add("image", new JsonArray());
        // Same in-place append as in the reply test, so the comment page has one comment to load
        // on page 1.
        backend.store().table("posts").update(Store.Table.eq("id", post), p -> p.getAsJsonArray("reblog").add(earlier));
        LoginInfoSp.getInstance(app).saveUserId(user);
        // as the feed opens a post
        Intent intent = new Intent(app, TalkDetailsActivity.class)
                .putExtra("blogId", post).putExtra("blogCircleId", post).putExtra("appType", "1").putExtra("isPraise", "2")
                .putExtra("praiseCount", "0").putExtra("reBlogCount", "1").putExtra("position", 0);
        TalkDetailsActivity details = Robolectric.buildActivity(TalkDetailsActivity.class, intent).setup().get();
        // Taken from the post's page before leaving it, so its count can be read after the comment
        // is sent from the other screen.
        TextView comments = details.findViewById(R.id.tv_comment_num);

        details.findViewById(R.id.rl_comment).performClick();
        // Robolectric records started activities instead of launching them, so the test builds the
        // comment page itself from the recorded Intent, with the extras the post's page put in.
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(CommentDetailsActivity.class.getName(), opened.getComponent().getClassName());
        CommentDetailsActivity entry = Robolectric.buildActivity(CommentDetailsActivity.class, opened).setup().get();
        // the page lists the comments it loads (page 1), then the new one
        ListView list = entry.findViewById(R.id.lv_comment_list);
        // shows walks the row's view tree for the text, so the test checks both the row count and
        // what the row displays.
        waitFor(() -> list.getAdapter().getCount() == 1 && shows(list.getAdapter().getView(0, null, list), "出太阳了"));
        View send = entry.findViewById(R.id.send_control);
        ((TextView) entry.findViewById(R.id.et_talk_input)).setText("空气真好，一起走");
        // Typing text makes the send control clickable.
        assertTrue(send.isClickable());
        assertEquals("评论详情", ((TextView) entry.findViewById(R.id.tv_title)).getText().toString());
        ReadableScreen.assertTextsApart(entry);
        send.performClick();

        // The new comment is appended after the loaded one, at index 1.
        waitFor(() -> list.getAdapter().getCount() == 2 && shows(list.getAdapter().getView(1, null, list), "空气真好，一起走"));
        JsonArray reblog = backend.store().table("posts").first(Store.Table.eq("id", post)).getAsJsonArray("reblog");
        assertEquals(2, reblog.size());
        // The stored comment carries the signed-in user's id and the typed text.
        assertEquals(String.valueOf(user), reblog.get(1).getAsJsonObject().get("userid").getAsString());
        assertEquals("空气真好，一起走", reblog.get(1).getAsJsonObject().get("content").getAsString());
        // the post's page counts both
        assertEquals(View.VISIBLE, comments.getVisibility());
        // Two is the seeded comment counted through reBlogCount "1" plus the one just sent. The
        // post's page has taken in a comment sent from another screen while both were alive.
        assertEquals("2", comments.getText().toString());
    }

    @Test
    public void articleOfAPostIsForwardedToTheCommunityWithTheUsersWords() {
        JsonObject article = new JsonObject();
        // aid "8801" is the id the shareId extra names, so the page can find this article.
        article.addProperty("aid", "8801");
        article.addProperty("title", "饭后散步的三个好处");
        article.addProperty("url", "https://wap.fitcloud.example/article/8801");
        article.addProperty("picurl", "https://wap.fitcloud.example/article/8801.png");
        backend.store().table("articles").insert(article);
        String post = post(author, "推荐一篇文章");
        LoginInfoSp.getInstance(app).saveUserId(user);
        // as the feed opens the article a post relates
        Intent intent = new Intent(app, TalkDetailsActivity.class)
                .putExtra("blogId", post).putExtra("shareId", "8801").putExtra("appType", "1")
                .putExtra("linkUrl", "https://wap.fitcloud.example/article/8801").putExtra("isPraise", "2")
                .putExtra("praiseCount", "0").putExtra("reBlogCount", "0").putExtra("position", 0)
                .putExtra("isCollect", "0").putExtra("ShareImage", "https://wap.fitcloud.example/article/8801.png")
                .putExtra("ShareTitle", "饭后散步的三个好处").putExtra("fromWhere", "relatedArticles");
        TalkDetailsActivity details = Robolectric.buildActivity(TalkDetailsActivity.class, intent).setup().get();
        View share = details.findViewById(R.id.rl_share);
        // The share control is waited on until visible, not assumed shown when the page first
        // draws.
        waitFor(() -> share.getVisibility() == View.VISIBLE);

        share.performClick();
        // The latest dialog is the share menu; rl_community chooses forwarding into the community.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_community).performClick();
        // The forward dialog is reached through its static getInstance(), and its title, content
        // and button fields are used directly.
        ArticleShareDialog forward = ArticleShareDialog.getInstance();
        assertEquals("饭后散步的三个好处", forward.article_share_title.getText().toString());
        // The text carries the user id, so the resulting post can be told apart from posts earlier
        // runs left in the table.
        forward.dialog_content.setText("大家一起饭后走一走 " + user);
        forward.right_btn.performClick();

        // The forward is stored only when the request answers, so the test polls the posts table
        // for a row whose content equals the text.
        waitFor(() -> backend.store().table("posts").first(p -> ("大家一起饭后走一走 " + user).equals(p.get("content").getAsString())) != null);
        JsonObject forwarded = backend.store().table("posts").first(p -> ("大家一起饭后走一走 " + user).equals(p.get("content").getAsString()));
        assertEquals(String.valueOf(user), forwarded.get("userid").getAsString());
        // rtype "2" with rid "8801" ties the new post to the article by its id.
        assertEquals("2", forwarded.get("rtype").getAsString());
        assertEquals("8801", forwarded.get("rid").getAsString());
        // the feed shows the post with the article, which opens on a tap
        RecyclerView feed = CommunityJobsTest.feed(1);
        // row returns null until a row showing the text is bound, so the test waits for the feed
        // to load.
        waitFor(() -> CommunityAdminAndClubsTest.row(feed, "大家一起饭后走一走 " + user) != null);
        View relation = CommunityAdminAndClubsTest.row(feed, "大家一起饭后走一走 " + user).itemView.findViewById(R.id.ll_relation);
        assertTrue(shows(relation, "饭后散步的三个好处"));
        // Drains the Intents recorded while the feed opened, so the next getNextStartedActivity
        // returns the one the tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the tab opened itself
        }
        relation.performClick();
        // Read from the application's shadow because the tap happened in the feed, not in an
        // activity the test holds.
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The opened page names the same article id through shareId.
        assertEquals("8801", opened.getStringExtra("shareId"));
        ReadableScreen.assertTextsApart(Robolectric.buildActivity(TalkDetailsActivity.class, opened).setup().get());
    }

    @Test
    public void linkToAnotherSiteInAPostsArticleOpensInTheBrowser() {
        String post = post(author, "推荐一篇文章");
        LoginInfoSp.getInstance(app).saveUserId(user);
        Intent intent = new Intent(app, TalkDetailsActivity.class)
                .putExtra("blogId", post).putExtra("appType", "1")
                .putExtra("linkUrl", "https://wap.fitcloud.example/article/8801").putExtra("isPraise", "2")
                .putExtra("praiseCount", "0").putExtra("reBlogCount", "0").putExtra("position", 0);
        TalkDetailsActivity details = Robolectric.buildActivity(TalkDetailsActivity.class, intent).setup().get();
        // The page's WebView. Its client's shouldOverrideUrlLoading is called directly, as a link
        // tap in the page would.
        WebView web = details.findViewById(R.id.wv_article_details);
        // a link to another article of the app's site stays in the page
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://wapjava.fitcloud.example/article/8802"));
        // a link to another site opens in the browser, away from the page's bridge
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example.org/walk"));
        // Returning true for the foreign link also started an ACTION_VIEW Intent with the link as
        // its data, recorded on the activity's shadow.
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://news.example.org/walk"), opened.getData());
    }

    @Test
    public void articlePostIsForwardedFromItsRowAndTheForwardOpensTheArticle() {
        // an article the backend published (apptype 2, 发表《title》): with its forwards (4) the only rows offering 转发
        String article = post(author, "饭后走一走");
        // Changes the stored row in place so the feed reads it as an article. The title carries
        // the user id, so the row lookups below match only this run's article.
        backend.store().table("posts").update(Store.Table.eq("id", article), p -> {
            p.addProperty("apptype", "2");
            p.addProperty("title", "散步的好处" + user);
        });
        String other = post(author, "别人的帖子 " + user);
        // The other post starts with the user among its collectors, so its collection button at
        // the end undoes a collection.
        backend.store().table("posts").update(Store.Table.eq("id", other), p -> p.getAsJsonArray("collectors").add(String.valueOf(user)));
        LoginInfoSp.getInstance(app).saveUserId(user);
        RecyclerView feed = CommunityJobsTest.feed(1);
        waitFor(() -> CommunityAdminAndClubsTest.row(feed, "发表《散步的好处" + user) != null);
        // Same draining as in the forward test, so the next recorded Intent is the one the forward
        // tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the tab opened itself
        }
        CommunityAdminAndClubsTest.row(feed, "发表《散步的好处" + user).itemView.findViewById(R.id.tv_forward).performClick();
        // Built from the Intent the tap recorded on the application.
        ForwardDetailsActivity forward = Robolectric.buildActivity(ForwardDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("公开", ((TextView) forward.findViewById(R.id.tv_permissions_choose)).getText().toString());
        assertEquals("转发动态", ((TextView) forward.findViewById(R.id.tv_title)).getText().toString());
        ReadableScreen.assertTextsApart(forward);
        ((TextView) forward.findViewById(R.id.et_forward_text)).setText("转给走友们 " + user);
        forward.findViewById(R.id.tv_send_forward).performClick();
        waitFor(() -> backend.store().table("posts").first(p -> ("转给走友们 " + user).equals(p.get("content").getAsString())) != null);
        // The forward is stored with apptype "4".
        assertEquals("4", backend.store().table("posts").first(p -> ("转给走友们 " + user).equals(p.get("content").getAsString())).get("apptype").getAsString());
        // the forward's row opens the article's page
        RecyclerView again = CommunityJobsTest.feed(1);
        waitFor(() -> CommunityAdminAndClubsTest.row(again, "【转发】散步的好处" + user) != null);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the tab opened itself
        }
        CommunityAdminAndClubsTest.row(again, "【转发】散步的好处" + user).itemView.findViewById(R.id.rl_forword).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The message of assertTrue is the URL itself, shown on failure. The forward's row must
        // open the original article's talk page, not the forward.
        assertTrue(opened.getStringExtra("linkUrl"), opened.getStringExtra("linkUrl").endsWith("/talk/" + article));
        ReadableScreen.assertTextsApart(Robolectric.buildActivity(ArticleDetailsActivity.class, opened).setup().get());
        // another's post: 举报 in its more menu reports it, and its collection is undone
        RecyclerView.ViewHolder row = CommunityAdminAndClubsTest.row(again, "别人的帖子 " + user);
        row.itemView.findViewById(R.id.iv_more_fun).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        // The report lands as a blogReports row whose blogcircleid is the reported post's id.
        waitFor(() -> backend.store().table("blogReports").first(p -> other.equals(p.get("blogcircleid").getAsString())) != null);
        row.itemView.findViewById(R.id.tv_collection).performClick();
        // collectors held only this user, so size 0 means the uncollect reached the store.
        waitFor(() -> backend.store().table("posts").first(Store.Table.eq("id", other)).getAsJsonArray("collectors").size() == 0);
    }

    @Test
    public void articleOfAPostIsSentToWechatWithItsTitleAndPicture() throws Exception {
        // A 300x200 picture in one solid color, written as a temporary PNG. After scaling, the
        // thumbnail's pixels must still hold that color.
        BufferedImage cover = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D paint = cover.createGraphics();
        paint.setColor(new java.awt.Color(0x2E7D32));
        paint.fillRect(0, 0, 300, 200);
        paint.dispose();
        File picture = File.createTempFile("article", ".png");
        ImageIO.write(cover, "png", picture);
        // A file URI, so the image loader reads the picture from disk for the share menu.
        String pictureUri = Uri.fromFile(picture).toString();
        // Must come before the click, because the SDK checks for the installed app and its
        // signature before sending.
        installWechat();
        JsonObject article = new JsonObject();
        article.addProperty("aid", "8802");
        article.addProperty("title", "快走与慢跑");
        // This article row has no url; the link sent to WeChat comes from the linkUrl extra.
        backend.store().table("articles").insert(article);
        String post = post(author, "推荐一篇文章");
        LoginInfoSp.getInstance(app).saveUserId(user);
        Intent intent = new Intent(app, TalkDetailsActivity.class)
                .putExtra("blogId", post).putExtra("shareId", "8802").putExtra("appType", "1")
                .putExtra("linkUrl", "https://wap.fitcloud.example/article/8802").putExtra("isPraise", "2")
                .putExtra("praiseCount", "0").putExtra("reBlogCount", "0").putExtra("position", 0)
                .putExtra("isCollect", "0").putExtra("ShareImage", pictureUri)
                .putExtra("ShareTitle", "快走与慢跑").putExtra("fromWhere", "relatedArticles");
        TalkDetailsActivity details = Robolectric.buildActivity(TalkDetailsActivity.class, intent).setup().get();
        View share = details.findViewById(R.id.rl_share);
        waitFor(() -> share.getVisibility() == View.VISIBLE);

        share.performClick();
        // the menu loads the article's picture, handed to it once cached
        waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(pictureUri, ImageLoader.getInstance().getMemoryCache()).isEmpty());
        // After the bitmap is cached, one more pause and idle let the loader's callback hand it to
        // the menu before the WeChat row is tapped.
        sleep();
        shadowOf(Looper.getMainLooper()).idle();
        View toFriend = ShadowDialog.getLatestDialog().findViewById(R.id.rl_wechat);
        IIORegistry images = IIORegistry.getDefaultInstance();
        // Wraps the provider of the first PNG writer ImageIO offers.
        LosslessPng png = new LosslessPng(ImageIO.getImageWritersByFormatName("png").next().getOriginatingProvider());
        images.registerServiceProvider(png);
        // Ordering png ahead of the writer it wraps makes ImageIO return it first when a PNG
        // writer is looked up during the click.
        images.setOrdering(ImageWriterSpi.class, png, png.imageIo);
        try {
            toFriend.performClick();
        } finally {
            // Deregistered in finally, so later code gets the plain writer even if the click
            // throws.
            images.deregisterServiceProvider(png);
        }

        Intent sent = shadowOf(app).getNextStartedActivity();
        // The send goes to the com.tencent.mm package installed above.
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // Rebuilds the request from the extras the SDK wrote, so title, link, scene and thumbnail
        // can be checked as sent.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        // WXSceneSession is the chat-with-a-friend scene, chosen by the rl_wechat row.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("快走与慢跑", req.message.title);
        assertEquals("https://wap.fitcloud.example/article/8802", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        // The thumbnail is 150 wide, half of the 300-wide picture.
        assertEquals(150, thumb.getWidth());
        // The centre pixel is the drawn color with full alpha (the leading FF), so the compressed
        // thumbnail kept the picture's color.
        assertEquals(0xFF2E7D32, thumb.getPixel(75, 75));
    }

    @Test
    public void authorSeesTheLikeAmongTheNewsRelatedToThemAndReadsIt() {
        String post = post(author, "早起打卡五千步");
        JsonObject like = new JsonObject();
        like.addProperty("touserid", String.valueOf(author));
        like.addProperty("userid", String.valueOf(user));
        like.addProperty("username", "走友" + user);
        // A like entry for the author: touserid is who sees it, userid and username who liked it,
        // and read starts false.
        like.addProperty("type", "1");
        like.addProperty("title", "赞了你的动态");
        like.addProperty("blogid", post);
        like.addProperty("apptype", "1");
        like.addProperty("content", "早起打卡五千步");
        // The timestamp is in seconds, as currentTimeMillis divided by 1000 gives.
        like.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        like.addProperty("read", false);
        backend.store().table("related").insert(like);
        // Signed in as the author, the touserid of the entry.
        LoginInfoSp.getInstance(app).saveUserId(author);

        RelatedMeActivity news = Robolectric.buildActivity(RelatedMeActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        // listed binds each adapter position itself, so the row is found even if it is not laid
        // out yet.
        waitFor(() -> listed(list, "走友" + user));
        // the row opens the liked post's page
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_view).performClick();
        TalkDetailsActivity page = Robolectric.buildActivity(TalkDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The post's page loads the talk URL ending with the liked post's id.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_article_details)).getLastLoadedUrl().endsWith("/talk/" + post));
        ReadableScreen.assertTextsApart(page);

        news.findViewById(R.id.iv_back).performClick();
        // Back finishes the screen; the read flag is checked only after it is finishing.
        waitFor(news::isFinishing);
        // The author's entry is now marked read in the store.
        assertTrue(backend.store().table("related").first(Store.Table.eq("touserid", author)).get("read").getAsBoolean());
    }

    /** WeChat on the phone, signed with the key that the served WeChat SDK checks before it sends to it. */
    private void installWechat() throws ReflectiveOperationException {
        // WX_APP_SIGNATURE is a private static field of the SDK class, so it is read by reflection
        // after setAccessible(true).
        Field key = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        key.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        // The package's only signature is built from that key, so the SDK's comparison matches.
        wechat.signatures = new Signature[]{new Signature((String) key.get(null))};
        // Installed into Robolectric's package manager, where the SDK's package lookup finds it.
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /**
     * PNG as Android writes it, compressed whatever the quality. Robolectric's bitmaps hand the
     * quality to ImageIO, whose PNG writer stores quality 100 uncompressed, and a 150x150
     * thumbnail stored so is more than the 64 KB the WeChat SDK sends.
     */
    private static final class LosslessPng extends ImageWriterSpi {
        /**
         * The wrapped PNG provider; every writer call is delegated to it, and it is the provider
         * png is ordered ahead of.
         */
        final ImageWriterSpi imageIo;

        LosslessPng(ImageWriterSpi imageIo) {
            this.imageIo = imageIo;
            // names "png" lets lookups by format name find this provider. outputTypes are copied
            // so it accepts the same outputs as the writer it wraps.
            names = new String[]{"png"};
            outputTypes = imageIo.getOutputTypes();
        }

        @Override
        public boolean canEncodeImage(ImageTypeSpecifier type) {
            return imageIo.canEncodeImage(type);
        }

        @Override
        public String getDescription(Locale locale) {
            return "PNG, lossless at any quality";
        }

        @Override
        public ImageWriter createWriterInstance(Object extension) throws IOException {
            // A new wrapped writer for each writer instance, so instances share no output state.
            ImageWriter png = imageIo.createWriterInstance(extension);
            // Forwards every call unchanged, except that write drops the caller's param.
            return new ImageWriter(this) {
                @Override
                public void setOutput(Object output) {
                    png.setOutput(output);
                }

                @Override
                public ImageWriteParam getDefaultWriteParam() {
                    return png.getDefaultWriteParam();
                }

                @Override
                public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
                    return png.getDefaultStreamMetadata(param);
                }

                @Override
                public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier type, ImageWriteParam param) {
                    return png.getDefaultImageMetadata(type, param);
                }

                @Override
                public IIOMetadata convertStreamMetadata(IIOMetadata data, ImageWriteParam param) {
                    return png.convertStreamMetadata(data, param);
                }

                @Override
                public IIOMetadata convertImageMetadata(IIOMetadata data, ImageTypeSpecifier type, ImageWriteParam param) {
                    return png.convertImageMetadata(data, type, param);
                }

                @Override
                public void write(IIOMetadata stream, IIOImage image, ImageWriteParam param) throws IOException {
                    // Passing null instead of the caller's param makes the wrapped writer use its
                    // defaults. The requested quality is ignored, and the stream metadata and
                    // image pass through as given.
                    png.write(stream, image, null);
                }

                @Override
                public void dispose() {
                    png.dispose();
                }
            };
        }
    }

    private int account(String nickname) {
        // Takes the next id from IDS; see IDS for how the id relates to the nickname setUp passes.
        int id = IDS.incrementAndGet();
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(id));
        account.addProperty("nickname", nickname);
        // Stored with userid as a string, the form the other tables use for user ids.
        backend.store().table("accounts").insert(account);
        return id;
    }

    /** A public post of the user, as the stand-in keeps one written in SendTalkActivity. */
    private String post(int userid, String text) {
        // A public post of the user, written in the form the store keeps one from
        // SendTalkActivity; this describes what the helper does.
        JsonObject post = new JsonObject();
        post.addProperty("userid", String.valueOf(userid));
        post.addProperty("nickname", "作者" + userid);
        post.addProperty("ucavatar", "");
        post.addProperty("content", text);
        post.addProperty("apptype", "1");
        post.addProperty("topic", "[]");
        post.add("image", new JsonArray());
        post.add("bigimage", new JsonArray());
        // acttime is in seconds.
        post.addProperty("acttime", System.currentTimeMillis() / 1000);
        post.addProperty("releasetime", 0);
        post.addProperty("auth", 1);
        // praise, reblog and collectors start empty, the counts that the tests' assertions start
        // from.
        post.add("praise", new JsonArray());
        post.add("reblog", new JsonArray());
        post.add("collectors", new JsonArray());
        // The store assigns the id on insert and returns the row; the id is returned as a string,
        // the form the extras and lookups use.
        return backend.store().table("posts").insert(post).get("id").getAsString();
    }

    /** Whether a row of the list, as its adapter shows it, holds the text. */
    @SuppressWarnings("unchecked")
    private static boolean listed(RecyclerView list, String text) {
        // Unchecked cast so createViewHolder and bindViewHolder accept a plain ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is built and bound for each position, so positions not laid out on
            // screen are still checked.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (shows(row.itemView, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        // Matches substrings, so a row holding 走友630100 matches that text inside a longer
        // sentence.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Depth-first through child views; the first match ends the walk.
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
        // Fails after 15 seconds of real time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Advances the main looper's clock by 20 ms and runs what falls due, so timed posts
            // progress along with the real sleep below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked after each idle, so a condition that is already true returns after a single
            // pass.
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
            // 20 ms gives the network threads time to answer. An interrupt is turned into an
            // AssertionError, so the waiting test fails instead of looping on.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
