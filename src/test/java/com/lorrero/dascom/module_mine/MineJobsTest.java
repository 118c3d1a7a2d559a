package com.lorrero.dascom.module_mine;

import static org.junit.Assert.assertEquals;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.ScanUtil;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.AccountEndpoints;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.LoginEndpoints;
import com.lorrero.dascom.backend.MineEndpoints;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.GPSLocationUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.ClipImageActivity;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_login.NavigationLog;
import com.lorrero.dascom.module_login.activity.LoginActivity;
import com.lorrero.dascom.module_login.activity.SplashActivity;
import com.lorrero.dascom.lib_base.theme.GradientPreset;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundPreferences;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_mine.activity.CaptureActivity;
import com.lorrero.dascom.module_mine.activity.FeedbackDetailsActivity;
import com.lorrero.dascom.module_mine.activity.ScanDetailActivity;
import com.lorrero.dascom.module_mine.activity.ScanLandActivity;
import com.lorrero.dascom.module_mine.theme.HealthBackgroundSettingActivity;
import com.lorrero.dascom.module_mine.activity.FeedbackActivity;
import com.lorrero.dascom.module_mine.activity.FilletAddFriendsActivity;
import com.lorrero.dascom.module_mine.activity.FilletNearbyPeopleActivity;
import com.lorrero.dascom.module_mine.activity.FriendSettingActivity;
import com.lorrero.dascom.module_mine.activity.MineInfoActivity;
import com.lorrero.dascom.module_mine.activity.MyFeedbackActivity;
import com.lorrero.dascom.module_mine.activity.MyFriendsActivity;
import com.lorrero.dascom.module_mine.widget.SelectDialog;
import com.lorrero.dascom.module_mine.activity.PersonalMaterialActivity;
import com.lorrero.dascom.module_mine.activity.RemarkNicknameActivity;
import com.lorrero.dascom.module_mine.activity.SearchNameActivity;
import com.lorrero.dascom.module_mine.activity.SettingActivity;
import com.lorrero.dascom.module_mine.activity.VIPDetailsActivity;
import com.lorrero.dascom.module_health.activity.details.RequestFriendsActivity;
import com.lorrero.dascom.module_health.fragment.message.InteractionMessageFragment;
import com.lorrero.dascom.module_health.HealthScreens;
import com.lorrero.dascom.module_health.activity.AdvertisePagerActivity;
import com.lorrero.dascom.module_health.shop.ShopFindAndCoinsTest;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The Mine tab's jobs against the backend stand-in: the profile summary (J1), a nickname, a height
 * and a birthday edited and kept (J2; the nickname shown again after a fresh start and sign-in, with
 * the avatar taken and cropped, which the server keeps and Mine and the info page then show) and the nickname
 * and height limits, log out back to the login screen (J3), feedback sent, listed and its answer
 * read (J7), the friend list and a friend deleted, a friend found, asked and accepted, a friend opened from their QR
 * card and the people nearby, nearest first (J8), a VIP plan with its original price and the membership agreement, whose order stays unpaid (J12), a PC sign-in and
 * a test code and an event's sign-in code scanned (J13) and the theme picked (B8).
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private static final AtomicInteger IDS = new AtomicInteger(8000 + (int) (System.nanoTime() % 1000));

    private BackendServer backend;
    private Application app;
    private int user;

    @Before
    public void setUp() {
        backend = BackendServer.shared();
        app = RuntimeEnvironment.getApplication();
        user = account("步行者" + IDS.get());
        LoginInfoSp.getInstance(app).saveUserId(user);
        NavigationLog.clear();
        // FileProvider keeps the folders of the app that first used it (a started app has its own): the camera's file is of this run's app
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<String, Object>());
    }

    /** Lets the screen's requests finish, so that none answers into the next test. */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 5000;
        while (SimpleHUD.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private int account(String nickname) {
        int id = IDS.incrementAndGet();
        JsonObject account = new JsonObject();
        account.addProperty("userid", String.valueOf(id));
        account.addProperty("nickname", nickname);
        account.addProperty("regdays", 321);
        backend.store().table("accounts").insert(account);
        return id;
    }

    private JsonObject accountOf(int id) {
        return backend.store().table("accounts").first(Store.Table.eq("userid", String.valueOf(id)));
    }

    @Test
    public void mineTabShowsTheProfileSummary() {
        BaseActivity host = mineTab();
        TextView days = host.findViewById(R.id.tv_lorrero_day);
        waitFor(() -> days.getText().toString().contains("321"));
        ReadableScreen.assertTextsApart(host);
        // the two counts show their names
        assertTrue(shows(host.findViewById(R.id.ll_flower), "小红花"));
        assertTrue(shows(host.findViewById(R.id.ll_healthy_coin), "健康币"));
    }

    @Test
    public void nicknameEditedIsKeptByTheServerAndShownAfterARestart() {
        RemarkNicknameActivity edit = nicknameScreen();
        String name = "健步如飞" + user; // a name of this run's own: the server refuses a name an earlier run kept
        ((EditText) edit.findViewById(R.id.input)).setText(name);
        edit.findViewById(R.id.tv_right).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(name, accountOf(user).get("nickname").getAsString());
        assertEquals(name, LoginInfoSp.getInstance(app).getNickName());

        // the app starts again with nothing of the profile left on the phone: the name shown must
        // come back from the server, by the user info the sign-in reads
        startAfreshAndSignIn();
        BaseActivity host = mineTab();
        assertEquals(name, ((TextView) host.findViewById(R.id.tv_nice_name)).getText().toString());
        host.findViewById(R.id.cv_user_header).performClick();
        MineInfoActivity info = ShopFindAndCoinsTest.next(MineInfoActivity.class);
        assertEquals(name, ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        ReadableScreen.assertTextsApart(info);
        // each row shows its name beside its value
        for (String row : new String[]{"头像", "昵称", "性别", "生日", "身高", "体重", "城市"}) {
            assertTrue(row, shows(info.findViewById(R.id.ll_myself), row));
        }
        // the avatar: a picture taken, its crop cancelled (nothing is sent), then taken again and cropped (确定)
        File kept = new File(Config.path() + user + "_big.jpg");
        kept.delete();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        String before = String.valueOf(accountOf(user).get("headpicurl"));
        assertEquals(RESULT_CANCELED, crop(info, Color.RED, R.id.cancleBtn));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, String.valueOf(accountOf(user).get("headpicurl")));
        assertEquals(RESULT_OK, crop(info, Color.GREEN, R.id.okBtn));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改成功"));
        String url = accountOf(user).get("headpicurl").getAsString();
        JsonObject picture = backend.store().table("uploads").first(Store.Table.eq("id", url.replaceFirst("^.*/upload/blog/(\\d+)\\.jpg$", "$1")));
        assertNotNull(picture);

        // the picture the server keeps is the user's photo that Mine and the info page load, from the next sign-in on
        startAfreshAndSignIn();
        waitFor(() -> android.graphics.BitmapFactory.decodeFile(kept.getPath()) != null);
        byte[] bytes = java.util.Base64.getDecoder().decode(picture.get("content").getAsString());
        Bitmap sent = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        BaseActivity again = mineTab();
        assertShowsPicture(again.findViewById(R.id.cv_user_header), sent);
        again.findViewById(R.id.cv_user_header).performClick();
        MineInfoActivity infoAgain = ShopFindAndCoinsTest.next(MineInfoActivity.class);
        assertShowsPicture(infoAgain.findViewById(R.id.iv_head), sent);
    }

    /**
     * 拍照 on the avatar's menu (相册, 拍照, 取消): the camera writes a picture of that colour where
     * the app asked, and the crop that opens is left by the button given; returns the crop's result.
     */
    private int crop(MineInfoActivity info, int colour, int button) {
        info.findViewById(R.id.rl_head_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        assertOnItsBackground(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap taken = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        taken.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(info.TMP_PATH)) {
            taken.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(info).receiveResult(camera, RESULT_OK, null);
        Intent cropping = shadowOf(info).getNextStartedActivityForResult().intent;
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, cropping).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        clip.findViewById(button).performClick();
        assertTrue(clip.isFinishing());
        int result = shadowOf(clip).getResultCode();
        shadowOf(info).receiveResult(cropping, result, shadowOf(clip).getResultIntent());
        return result;
    }

    private static void assertShowsPicture(android.widget.ImageView view, Bitmap picture) {
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(picture.getWidth(), shown.getWidth());
        assertEquals(picture.getHeight(), shown.getHeight());
    }

    /** A sheet lies on its window's background: no inset of it is left bare around the sheet's words. */
    private static void assertOnItsBackground(Dialog sheet) {
        Rect inset = new Rect();
        sheet.getWindow().getDecorView().getBackground().getPadding(inset);
        assertEquals(new Rect(), inset);
    }

    /**
     * A restart as far as Robolectric goes: the app's preferences (profile, caches, login state)
     * and what it keeps in static fields are dropped, then the user signs in again from the
     * launcher with the password; the sign-in is where the app reads the profile from the server.
     */
    private void startAfreshAndSignIn() {
        signInAfresh(backend, app, user, "walk2026");
    }

    static void signInAfresh(BackendServer backend, Application app, int user, String password) {
        String phone = String.valueOf(13700000000L + user);
        backend.store().table("accounts").update(Store.Table.eq("userid", String.valueOf(user)), a -> {
            // the rest of what a registered account has
            for (String f : AccountEndpoints.TEXT_FIELDS) {
                if (!a.has(f)) {
                    a.addProperty(f, "");
                }
            }
            for (String f : AccountEndpoints.NUMBER_FIELDS) {
                if (!a.has(f)) {
                    a.addProperty(f, 0);
                }
            }
            a.addProperty("mobile", phone);
            a.addProperty("password", LoginEndpoints.md5(password));
        });
        for (String file : new String[]{LoginInfoSp.FILE_NAME, "login", "login_weixin_info", "mine_collection", "userPre.pre"}) {
            PreferenceHelper.clear(app, file);
        }
        Config.ACCESSTOKEN = "";
        MineInfoActivity.nickNameChanged = false;
        NavigationLog.clear();
        PreferenceHelper.put(app, "login", "loginFirst", "no"); // the guide was seen before
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = ShopFindAndCoinsTest.next(LoginActivity.class);
        ((EditText) login.findViewById(com.lorrero.dascom.module_login.R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(com.lorrero.dascom.module_login.R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(com.lorrero.dascom.module_login.R.id.rb_easy)).setChecked(true);
        login.findViewById(com.lorrero.dascom.module_login.R.id.btn_login).performClick();
        waitFor(() -> NavigationLog.last("/module_health/HealthActivity") != null);
        assertEquals(user, LoginInfoSp.getInstance(app).getUserId());
    }

    @Test
    public void nicknameOfFewerThanThreeBytesIsRefused() {
        RemarkNicknameActivity edit = nicknameScreen();
        ((EditText) edit.findViewById(R.id.input)).setText("ab");
        edit.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("格式错误，请输入3~15个字符，支持中英文、数字", ShadowToast.getTextOfLatestToast());
        assertEquals("步行者" + (user - 1), accountOf(user).get("nickname").getAsString());
    }

    /**
     * The limits as RemarkNicknameActivity checks them: 3 to 15 bytes in GBK (a Chinese character
     * is two), Chinese, Latin letters and digits only; an empty name is asked for. 3 and 15 bytes
     * are sent; the server refuses a name another account has.
     */
    @Test
    public void nicknameLimitsAreCheckedBeforeSending() {
        String format = "格式错误，请输入3~15个字符，支持中英文、数字";
        String[][] refused = {
                {"", "请输入昵称"},
                {"ab", format},                  // 2 bytes
                {"健步如飞走天下行", format},        // 8 Chinese characters: 16 bytes
                {"abcdefghijklmnop", format},    // 16 bytes
                {"健步如飞走天下ab", format},       // 16 bytes
                {"走路-达人", format},             // not a letter or digit
        };
        RemarkNicknameActivity edit = nicknameScreen();
        for (String[] c : refused) {
            ShadowToast.reset();
            ((EditText) edit.findViewById(R.id.input)).setText(c[0]);
            edit.findViewById(R.id.tv_right).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            assertEquals("步行者" + (user - 1), accountOf(user).get("nickname").getAsString());
        }
        String taken = "步行者" + IDS.get();
        account(taken);
        ((EditText) edit.findViewById(R.id.input)).setText(taken);
        edit.findViewById(R.id.tv_right).performClick();
        waitFor(() -> app.getString(R.string.the_nickname_exist).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("步行者" + (user - 1), accountOf(user).get("nickname").getAsString());
        // 3 and 15 bytes, of this run's own (an earlier run's user keeps its names): the user's id in base 36 is 3 letters or digits
        for (String kept : new String[]{Integer.toString(user, 36), "健步如飞走天" + Integer.toString(user, 36)}) {
            RemarkNicknameActivity again = nicknameScreen();
            ((EditText) again.findViewById(R.id.input)).setText(kept);
            again.findViewById(R.id.tv_right).performClick();
            waitFor(again::isFinishing);
            assertEquals(kept, accountOf(user).get("nickname").getAsString());
        }
    }

    private RemarkNicknameActivity nicknameScreen() {
        Intent intent = new Intent(app, RemarkNicknameActivity.class).putExtra("old_name", "旧名字").putExtra("userid", user);
        return Robolectric.buildActivity(RemarkNicknameActivity.class, intent).setup().get();
    }

    @Test
    public void logoutReturnsToTheLoginScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ReadableScreen.assertTextsApart(settings);
        settings.findViewById(R.id.tv_logout).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(menu);
        assertOnItsBackground(menu);
        menu.findViewById(R.id.tv_logoff).performClick();
        waitFor(() -> NavigationLog.last("/module_login/LoginActivity") != null);
        JsonObject token = backend.store().table("pushTokens").first(Store.Table.eq("userid", String.valueOf(user)));
        assertEquals("0", token.get("status").getAsString());
    }

    /** J7: a feedback sent is listed; once the service answered it, its page shows the answer. */
    @Test
    public void feedbackIsSentListedAndItsAnswerRead() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback)).setText("计步不准");
        feedback.findViewById(R.id.tv_send).performClick();
        waitFor(() -> backend.store().table("feedbacks").first(Store.Table.eq("userid", String.valueOf(user))) != null);
        assertEquals("计步不准", backend.store().table("feedbacks").first(Store.Table.eq("userid", String.valueOf(user))).get("content").getAsString());
        backend.store().table("feedbacks").update(Store.Table.eq("userid", String.valueOf(user)), f -> {
            f.addProperty("status", "1");
            f.addProperty("reply", "已为您校准计步");
            f.addProperty("replydate", "2026-12-02 10:00");
        });

        MyFeedbackActivity list = Robolectric.buildActivity(MyFeedbackActivity.class).setup().get();
        waitFor(() -> shows(list.findViewById(android.R.id.content), "计步不准"));
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        FeedbackDetailsActivity details = ShopFindAndCoinsTest.next(FeedbackDetailsActivity.class);
        assertTrue(shows(details.findViewById(android.R.id.content), "已答复"));
        assertTrue(shows(details.findViewById(R.id.recyclerView), "已为您校准计步"));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.tv_send).performClick();
        assertEquals("说点什么吧!", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store().table("feedbacks").first(Store.Table.eq("userid", String.valueOf(user))));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: the list's cover header takes 200dp
    public void friendListShowsMyFriendsAndOneIsDeleted() {
        int friend = account("同行人" + IDS.get());
        JsonObject row = new JsonObject();
        row.addProperty("userid", String.valueOf(user));
        row.addProperty("friendid", String.valueOf(friend));
        row.addProperty("remarkname", "");
        row.addProperty("chum", false);
        row.addProperty("isnewfriend", 0);
        row.addProperty("addtime", "2026-01-01 08:00:00");
        backend.store().table("friends").insert(row);

        MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        ListView list = friends.findViewById(R.id.lvContact);
        waitFor(() -> shows(list, "同行人" + (friend - 1)));

        // the friend's page, its 设置, 删除好友: we are friends no more
        list.getChildAt(list.getChildCount() - 1).performClick();
        PersonalMaterialActivity page = ShopFindAndCoinsTest.next(PersonalMaterialActivity.class);
        waitFor(() -> page.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.tv_right).performClick();
        FriendSettingActivity settings = ShopFindAndCoinsTest.next(FriendSettingActivity.class);
        ReadableScreen.assertTextsApart(settings);
        settings.findViewById(R.id.tv_del).performClick();
        waitFor(settings::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(backend.store().table("friends").first(Store.Table.eq("userid", String.valueOf(user))));
    }

    @Test
    public void aFriendIsDeletedByALongPressInTheFriendList() {
        int me = 998603;
        int friend = 998604;
        for (int id : new int[]{me, friend}) {
            JsonObject account = new JsonObject();
            account.addProperty("userid", String.valueOf(id));
            account.addProperty("nickname", "长按走友" + id);
            backend.store().table("accounts").insert(account);
        }
        LoginInfoSp.getInstance(app).saveUserId(me);
        JsonObject row = new JsonObject();
        row.addProperty("userid", String.valueOf(me));
        row.addProperty("friendid", String.valueOf(friend));
        row.addProperty("remarkname", "");
        row.addProperty("chum", false);
        row.addProperty("isnewfriend", 0);
        row.addProperty("addtime", "2026-01-01 08:00:00");
        backend.store().table("friends").insert(row);

        MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        ListView list = friends.findViewById(R.id.lvContact);
        waitFor(() -> shows(list, "长按走友" + friend));

        // a long press on the friend's row offers the choices; the first deletes the friend
        list.getChildAt(list.getChildCount() - 1).performLongClick();
        Dialog choices = ShadowDialog.getLatestDialog();
        assertTrue(choices instanceof SelectDialog && choices.isShowing());
        choices.findViewById(R.id.item1).performClick();
        waitFor(() -> backend.store().table("friends").first(Store.Table.eq("userid", String.valueOf(me))) == null);
    }

    @Test
    public void personFoundByNicknameIsAskedToBeAFriend() {
        askToBeAFriend(account("晨跑搭子" + IDS.get()));
    }

    /**
     * The person I asked accepts from their message centre (the request's row opens
     * RequestFriendsActivity, whose row opens my page with "同意并加为好友"); we are then in each
     * other's friend list.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's screen: the list's cover header takes 200dp
    public void friendRequestAcceptedByTheOtherShowsThemInMyFriendList() {
        int other = askToBeAFriend(account("晨跑搭子" + IDS.get()));
        String mine = "步行者" + (user - 1);
        String theirs = "晨跑搭子" + (other - 1);

        // on the other's phone
        LoginInfoSp.getInstance(app).saveUserId(other);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InteractionMessageFragment()).commitNow();
        ListView messages = ((PullToRefreshListView) host.findViewById(com.lorrero.dascom.module_health.R.id.interactionRefresh)).getRefreshableView();
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getCount() > 0);
        messages.getAdapter().getView(0, null, messages).performClick();
        RequestFriendsActivity requests = ShopFindAndCoinsTest.next(RequestFriendsActivity.class);
        ListView rows = requests.findViewById(com.lorrero.dascom.module_health.R.id.requestfriends);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(mine, ((TextView) row.findViewById(com.lorrero.dascom.module_health.R.id.name)).getText().toString());
        row.performClick();
        PersonalMaterialActivity me = ShopFindAndCoinsTest.next(PersonalMaterialActivity.class);
        TextView accept = me.findViewById(R.id.tv_addFriend);
        waitFor(() -> "同意并加为好友".contentEquals(accept.getText()));
        accept.performClick();
        waitFor(() -> backend.store().table("friends").first(Store.Table.eq("userid", String.valueOf(user))) != null);
        assertNull(backend.store().table("friendRequests").first(Store.Table.eq("friendid", String.valueOf(other))));
        MyFriendsActivity theirList = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        waitFor(() -> shows(theirList.findViewById(android.R.id.content), mine));

        // and on mine
        LoginInfoSp.getInstance(app).saveUserId(user);
        MyFriendsActivity myList = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        waitFor(() -> shows(myList.findViewById(android.R.id.content), theirs));
    }

    /** Finds the account by its nickname and asks them to be a friend; returns their id. */
    private int askToBeAFriend(int other) {
        String name = "晨跑搭子" + (other - 1);
        SearchNameActivity search = Robolectric.buildActivity(SearchNameActivity.class).setup().get();
        EditText key = search.findViewById(R.id.searchname);
        key.setText(name);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = search.findViewById(R.id.teamlistview);
        // the results (the list's footer goes once a page is not full)
        Adapter results = ((HeaderViewListAdapter) found.getAdapter()).getWrappedAdapter();
        waitFor(() -> results.getCount() > 0);
        View row = results.getView(0, null, found);
        assertEquals(name, ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(PersonalMaterialActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("no", open.getStringExtra("isFriend"));

        PersonalMaterialActivity person = Robolectric.buildActivity(PersonalMaterialActivity.class, open).setup().get();
        TextView add = person.findViewById(R.id.tv_addFriend);
        waitFor(() -> "加好友".contentEquals(add.getText()));
        add.performClick();
        waitFor(() -> backend.store().table("friendRequests").first(Store.Table.eq("friendid", String.valueOf(other))) != null);
        assertEquals(String.valueOf(user), backend.store().table("friendRequests")
                .first(Store.Table.eq("friendid", String.valueOf(other))).get("userid").getAsString());
        return other;
    }

    /** J8: 附近的人, tapped on the add-friends page, lists the others whose place is kept, nearest first. */
    @Test
    public void nearbyPeopleAreListedNearestFirst() {
        String far = "远足者" + IDS.get();
        int farId = account(far);
        String near = "邻居" + IDS.get();
        int nearId = account(near);
        // this run's own place: an earlier run left its user at its phone's place, 3° (280 km) or more away (its ids are 3 or more lower)
        double lon = 121.47 - farId % 120;
        backend.store().table("accounts").update(Store.Table.eq("userid", String.valueOf(farId)), a -> {
            a.addProperty("lat", 31.40);
            a.addProperty("lon", lon + 0.23);
        });
        backend.store().table("accounts").update(Store.Table.eq("userid", String.valueOf(nearId)), a -> {
            a.addProperty("lat", 31.24);
            a.addProperty("lon", lon + 0.01);
        });
        GPSLocationUtils.getInstance().latitude = 31.23; // the phone's place
        GPSLocationUtils.getInstance().longitude = lon;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FilletAddFriendsActivity add = Robolectric.buildActivity(FilletAddFriendsActivity.class).setup().get();
        add.findViewById(R.id.add_from_nearby).performClick();
        FilletNearbyPeopleActivity nearby = ShopFindAndCoinsTest.next(FilletNearbyPeopleActivity.class);
        ListView list = nearby.findViewById(R.id.nearby_list);
        waitFor(() -> shows(list, near) && shows(list, far));
        assertTrue(shows(list.getChildAt(0), near));
        assertTrue(shows(list.getChildAt(1), far));
        ReadableScreen.assertTextsApart(nearby);
        GPSLocationUtils.getInstance().latitude = 0;
        GPSLocationUtils.getInstance().longitude = 0;
    }

    /** Users of the southern-hemisphere case (part 4's range). */
    private static final AtomicInteger SOUTH_IDS = new AtomicInteger(997450);

    /** J8 south of the equator: 附近的人 lists the people near a phone at a negative latitude. */
    @Test
    public void nearbyPeopleAreListedSouthOfTheEquator() {
        int nearId = SOUTH_IDS.incrementAndGet();
        String near = "邻居" + nearId;
        JsonObject other = new JsonObject();
        other.addProperty("userid", String.valueOf(nearId));
        other.addProperty("nickname", near);
        other.addProperty("regdays", 321);
        other.addProperty("lat", -33.86);
        other.addProperty("lon", 151.22);
        backend.store().table("accounts").insert(other);
        GPSLocationUtils.getInstance().latitude = -33.87; // the phone's place
        GPSLocationUtils.getInstance().longitude = 151.21;
        try {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            FilletAddFriendsActivity add = Robolectric.buildActivity(FilletAddFriendsActivity.class).setup().get();
            add.findViewById(R.id.add_from_nearby).performClick();
            FilletNearbyPeopleActivity nearby = ShopFindAndCoinsTest.next(FilletNearbyPeopleActivity.class);
            ListView list = nearby.findViewById(R.id.nearby_list);
            waitFor(() -> shows(list, near));
        } finally {
            GPSLocationUtils.getInstance().latitude = 0;
            GPSLocationUtils.getInstance().longitude = 0;
        }
    }

    @Test
    public void heightPickedIsKeptAndShownWhenTheProfileOpensAgain() {
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_height).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // hundreds, tens, units: each wheel resets the next one, so they are turned in that order
        ((WheelView) picker.findViewById(R.id.wheelView_year)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.wheelView_month)).setCurrentItem(7);
        ((WheelView) picker.findViewById(R.id.wheelView_day)).setCurrentItem(5);
        picker.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> accountOf(user).has("height") && "175".equals(accountOf(user).get("height").getAsString()));
        waitFor(() -> LoginInfoSp.getInstance(app).getHeight() == 175);

        MineInfoActivity again = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        assertEquals("175cm", ((TextView) again.findViewById(R.id.tv_height)).getText().toString());
        ReadableScreen.assertTextsApart(again); // the nickname row, with no name loaded yet, shows 昵称
        // the weight of one never weighed: its picker opens
        again.findViewById(R.id.rl_weight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
    }

    /** J2: a birthday picked on the year, month and day wheels, side by side, is kept and shown. */
    @Test
    public void birthdayPickedIsKeptAndShown() {
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(picker);
        WheelView year = picker.findViewById(R.id.wv_birth_year);
        assertTrue(picker.findViewById(R.id.wv_birth_month).getLeft() >= year.getRight() && year.getRight() > 0);
        year.setCurrentItem(year.getCurrentItem() + 20);
        picker.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> accountOf(user).has("birthday") && !picker.isShowing());
        long kept = accountOf(user).get("birthday").getAsLong();
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(kept * 1000)),
                ((TextView) info.findViewById(R.id.tv_birthday)).getText().toString());
    }

    /**
     * HeightDialog sends only 100 to 249 cm (else it shows "输入范围是100cm到249cm,请修改"); its
     * wheels cannot go past these: the hundreds wheel has 1 and 2 only and, under 2, the tens wheel
     * stops at 4. Both ends are sent and kept, a tens of 5 under 2 can't be picked, and the
     * refusal is never needed.
     */
    @Test
    public void heightPickerKeepsWithin100To249() {
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        info.findViewById(R.id.rl_height).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView hundreds = picker.findViewById(R.id.wheelView_year);
        assertEquals(2, hundreds.getViewAdapter().getItemsCount());
        hundreds.setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.wheelView_month)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.wheelView_day)).setCurrentItem(0);
        picker.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> LoginInfoSp.getInstance(app).getHeight() == 100);
        assertEquals("100", accountOf(user).get("height").getAsString());

        info.findViewById(R.id.rl_height).performClick();
        picker = ShadowDialog.getLatestDialog();
        WheelView tens = picker.findViewById(R.id.wheelView_month);
        ((WheelView) picker.findViewById(R.id.wheelView_year)).setCurrentItem(1);
        assertEquals(5, tens.getViewAdapter().getItemsCount());
        tens.setCurrentItem(5); // not there: the wheel stays
        tens.setCurrentItem(4);
        tens.setCurrentItem(5);
        assertEquals(4, tens.getCurrentItem());
        ((WheelView) picker.findViewById(R.id.wheelView_day)).setCurrentItem(9);
        picker.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> LoginInfoSp.getInstance(app).getHeight() == 249);
        assertEquals("249", accountOf(user).get("height").getAsString());
        assertEquals("249cm", ((TextView) info.findViewById(R.id.tv_height)).getText().toString());
        assertFalse(ShadowToast.showedToast("输入范围是100cm到249cm,请修改"));
    }

    @Test
    public void friendsQrCodeOpensThatFriend() throws Exception {
        int friend = account("扫码人" + IDS.get());
        JsonObject row = new JsonObject();
        row.addProperty("userid", String.valueOf(user));
        row.addProperty("friendid", String.valueOf(friend));
        backend.store().table("friends").insert(row);

        // the friend's card: the QR code of the Mine tab
        LoginInfoSp.getInstance(app).saveUserId(friend);
        BaseActivity host = mineTab();
        host.findViewById(R.id.iv_maxcard).performClick();
        Bitmap card = ((BitmapDrawable) ShadowDialog.getLatestDialog().findViewById(R.id.iv_zxing).getBackground()).getBitmap();
        String code = ScanUtil.decodeWithBitmap(app, card, null)[0].getOriginalValue();

        // I scan it from the add-friends page; the camera reads the code
        LoginInfoSp.getInstance(app).saveUserId(user);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FilletAddFriendsActivity add = Robolectric.buildActivity(FilletAddFriendsActivity.class).setup().get();
        add.findViewById(R.id.ewm_sweep).performClick();
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        capture.handleDecode(code);

        Intent open = ShopFindAndCoinsTest.next(PersonalMaterialActivity.class).getIntent();
        assertEquals(friend, open.getIntExtra("userid", 0));
        assertEquals("yes", open.getStringExtra("isFriend"));
    }

    /** J13: a PC's sign-in code is scanned and the sign-in confirmed; the PC is signed in. */
    @Test
    public void pcSignInCodeIsScannedAndConfirmed() {
        JsonObject pc = new JsonObject();
        pc.addProperty("sid", "pc-" + user);
        pc.addProperty("status", "0");
        backend.store().table("pcLogins").insert(pc);
        CaptureActivity capture = scanner();
        capture.handleDecode(app.getString(R.string.scan_description) + " **type=5**sid=pc-" + user);
        ScanLandActivity confirm = ShopFindAndCoinsTest.next(ScanLandActivity.class);
        confirm.findViewById(R.id.bt_Login).performClick();
        waitFor(confirm::isFinishing);
        JsonObject signedIn = backend.store().table("pcLogins").first(Store.Table.eq("sid", "pc-" + user));
        assertEquals("2", signedIn.get("status").getAsString());
        assertEquals(String.valueOf(user), signedIn.get("userid").getAsString());
    }

    /** J13: a scanned test code opens its H5 page in the app. */
    @Test
    public void testCodeOpensItsPage() throws Exception {
        scanner().handleDecode(app.getString(R.string.scan_description) + " **type=6**url=" + UrlContanier.service_agreement + "?");
        ScanDetailActivity page = ShopFindAndCoinsTest.next(ScanDetailActivity.class);
        String url = shadowOf((WebView) page.findViewById(com.lorrero.dascom.module_health.R.id.wv_webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(UrlContanier.service_agreement + "?&accessToken="));
        assertTrue(HealthScreens.fetch(url).contains("<title>服务协议</title>"));
    }

    /** J13: a one-day event's sign-in code opens the event for one signed up to it. */
    @Test
    public void eventSignInCodeOpensTheEventForOneSignedUp() {
        JsonObject signup = new JsonObject();
        signup.addProperty("aid", "9" + user);
        signup.addProperty("userid", String.valueOf(user));
        backend.store().table("signups").insert(signup);
        scanner().handleDecode(app.getString(R.string.scan_description)
                + " **type=8**url=https://www.lorrero.example/NewLorrero/App/Api/index.php/OnedayActive/SignupIndex?aid=9" + user);
        Intent[] opened = {null};
        waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                opened[0] = next.getComponent().getClassName().endsWith(".OldCompeteActivity") ? next : opened[0];
            }
            return opened[0] != null;
        });
        assertEquals("9" + user, opened[0].getStringExtra("aid"));
    }

    /** The scanner as the Mine tab's 扫一扫 opens it. */
    private CaptureActivity scanner() {
        shadowOf(app).grantPermissions(PermissionUtils.request13Permissions);
        mineTab().findViewById(R.id.iv_scan).performClick();
        return ShopFindAndCoinsTest.next(CaptureActivity.class);
    }

    /** B8: the theme picked on the Mine tab's theme screen is kept. */
    @Test
    public void themePickedIsKept() {
        mineTab().findViewById(R.id.rl_setting_theme).performClick();
        HealthBackgroundSettingActivity theme = ShopFindAndCoinsTest.next(HealthBackgroundSettingActivity.class);
        RecyclerView presets = theme.findViewById(R.id.gradientRecyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        presets.getChildAt(2).findViewById(R.id.container).performClick();
        theme.findViewById(R.id.btnSave).performClick();
        assertEquals(GradientPreset.Companion.getGRADIENT_PRESETS().get(2).getId(), HealthBackgroundPreferences.INSTANCE.getHealthBgConfig(app).getGradientId());
    }

    /**
     * The membership a paid order gives (only a test pays): within its last 7 days the Mine tab
     * shows the days left; once lapsed, the days since it ran out.
     */
    @Test
    public void paidMembershipShowsItsDaysLeftAndThenTheDaysLapsed() {
        JsonObject order = new JsonObject();
        order.addProperty("userId", String.valueOf(user));
        order.addProperty("tradeStateDesc", MineEndpoints.PAID);
        order.addProperty("autoRenew", 0);
        order.addProperty("expireDate", LocalDate.now().plusDays(5).toString());
        backend.store().table("vipOrders").insert(order);
        BaseActivity paid = mineTab();
        waitFor(() -> "5".contentEquals(paid.<TextView>findViewById(R.id.remaining_days_num).getText()));

        backend.store().table("vipOrders").update(Store.Table.eq("userId", String.valueOf(user)),
                o -> o.addProperty("expireDate", LocalDate.now().minusDays(10).toString()));
        BaseActivity host = mineTab();
        waitFor(() -> "10".contentEquals(host.<TextView>findViewById(R.id.remaining_days_num).getText()));
        assertEquals(app.getString(R.string.vip_fail), host.<TextView>findViewById(R.id.tv_vip_status).getText().toString());
    }

    /** The Mine tab, as the home screen shows it. */
    static BaseActivity mineTab() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        return host;
    }

    @Test
    public void vipOrderStaysUnpaid() throws Exception {
        JsonObject plan = new JsonObject();
        plan.addProperty("planType", 1);
        plan.addProperty("name", "月度会员");
        plan.addProperty("price", 1500);
        plan.addProperty("originalPrice", 2000);
        plan.addProperty("tag", "");
        backend.store().table("vipPlans").insert(plan);
        VIPDetailsActivity vip = Robolectric.buildActivity(VIPDetailsActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.rv_vip_plans);
        waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0 && plans.getChildCount() > 0);
        // the plan shows its crossed-out original price
        assertTrue(shows(plans.getChildAt(0), "原价¥20.00"));
        ReadableScreen.assertTextsApart(vip);
        // the terms' first link opens the membership agreement
        TextView terms = vip.findViewById(R.id.tv_service_terms);
        ((android.text.Spanned) terms.getText()).getSpans(0, terms.length(), android.text.style.ClickableSpan.class)[0].onClick(terms);
        String agreement = ShopFindAndCoinsTest.next(AdvertisePagerActivity.class).getIntent().getStringExtra("AdvUrl");
        assertTrue(HealthScreens.fetch(agreement).contains("<title>会员服务协议</title>"));
        vip.findViewById(R.id.rl_agree_service).performClick();
        vip.findViewById(R.id.confirm_to_member).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        waitFor(() -> backend.store().table("vipOrders").first(Store.Table.eq("userId", String.valueOf(user))) != null);
        JsonObject order = backend.store().table("vipOrders").first(Store.Table.eq("userId", String.valueOf(user)));
        assertEquals(MineEndpoints.UNPAID, order.get("tradeStateDesc").getAsString());
    }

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

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
