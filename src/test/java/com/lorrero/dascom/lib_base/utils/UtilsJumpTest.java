/*
 * Calls Utils.advJump and Utils.urlH5LinkJump, then reads back through NavigationLog which route
 * each call opened and with which extras. The backend is started once for the class, and the log
 * is cleared before every test so that last and entries only see that test's navigation.
 */
package com.lorrero.dascom.lib_base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.base.AdJumpParam;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.module_login.NavigationLog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The jump rules of the start-page ads, banners and pushes (Utils.advJump) and of the shop links in
 * web pages (Utils.urlH5LinkJump): which screen each jump type opens, with which extras.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsJumpTest {

    @BeforeClass
    public static void startBackend() {
        // advJump reports each ad jump to the statistics endpoint
        BackendServer.shared();
    }

    @Before
    public void clearLog() {
        NavigationLog.clear();
    }

    /**
     * Builds the ad parameters the jump rules read: the link, the competition id in aid, and
     * goodsId.
     */
    private static AdJumpParam param(String url, String aid, String goodsId) {
        AdJumpParam param = new AdJumpParam();
        param.setUrl(url);
        param.setAid(aid);
        param.setGoodsId(goodsId);
        return param;
    }

    @Test
    public void signUpJumpOpensTheSignUpPageOnTheWapHostWithTheCompetitionId() {
        // Type 5 with a relative link joins it to UrlContanier.php_base and opens the ad page, not
        // the competition screen.
        Utils.advJump("", "5", param("sign.php?aid=31", "31", "77"), null);

        NavigationLog.Entry entry = NavigationLog.last("/module_health/AdvertisePagerActivity");
        assertNotNull(entry);
        assertEquals(UrlContanier.php_base + "sign.php?aid=31", entry.extras.getString("AdvUrl"));
        assertEquals("31", entry.extras.getString("aid"));
        assertNull(NavigationLog.last("/module_compete/OldCompeteActivity"));
    }

    @Test
    public void signUpJumpWithoutALinkOpensTheCompetitionTakingTheIdFromGoodsId() {
        // With an empty link and an empty aid, type 5 falls back to OldCompeteActivity, passing
        // goodsId 77 as aid and atype 1.
        Utils.advJump("", "5", param("", "", "77"), null);

        NavigationLog.Entry entry = NavigationLog.last("/module_compete/OldCompeteActivity");
        assertEquals("77", entry.extras.getString("aid"));
        assertEquals("1", entry.extras.getString("atype"));
    }

    @Test
    public void entryJumpPrefersGoodsIdAndSendsTheUser() {
        // The saved user id is what advJump appends to the link as userid.
        LoginInfoSp.getInstance(RuntimeEnvironment.getApplication()).saveUserId(4242);

        // Type 7 uses goodsId 9 over aid 5 and appends &userid=4242 after the link's existing
        // query.
        Utils.advJump("", "7", param("http://wap.example/entry?aid=5", "5", "9"), null);

        NavigationLog.Entry entry = NavigationLog.last("/module_compete/SportEntriesActivity");
        assertEquals("9", entry.extras.getString("aid"));
        assertEquals("http://wap.example/entry?aid=5&userid=4242", entry.extras.getString("url"));
    }

    @Test
    public void wapJumpRunsTheCallersLinkAndAnEmptyTypeGoesNowhere() {
        final boolean[] linked = new boolean[1];
        // Type 1 needs no parameters and runs the caller's runnable; an empty type must neither
        // navigate nor run its runnable, or linked would end false.
        Utils.advJump("", "1", null, () -> linked[0] = true);
        Utils.advJump("", "", param("x", "1", "2"), () -> linked[0] = false);
        // Idling the main looper lets any posted work run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(linked[0]);
        assertTrue(NavigationLog.entries().isEmpty());
    }

    @Test
    public void shopLinkWithInfoOpensTheGoodsAndAPlainLinkIsLeftToTheCaller() {
        // The info query holds JSON whose type 2 marks a goods link; its inner storeId becomes
        // goodsCode, and the method returns true.
        assertTrue(Utils.urlH5LinkJump("https://wap.example/shop?info={\"type\":2,\"info\":{\"storeId\":\"88\"}}"));
        NavigationLog.Entry entry = NavigationLog.last("/module_health/shop/activity/NewGoodsDetailActivity");
        assertEquals("88", entry.extras.getString("goodsCode"));

        NavigationLog.clear();
        // A link without info returns false and opens nothing, which leaves the page to the
        // caller.
        assertFalse(Utils.urlH5LinkJump("https://wap.example/news/1.html"));
        assertTrue(NavigationLog.entries().isEmpty());
    }

    @Test
    public void shopLinkWithTheTypeAsTextOpensTheGoods() {
        // Here the type is the text "2", and it must be read the same way as the number.
        assertTrue(Utils.urlH5LinkJump("https://wap.example/shop?info={\"type\":\"2\",\"info\":{\"storeId\":\"88\"}}"));
        NavigationLog.Entry entry = NavigationLog.last("/module_health/shop/activity/NewGoodsDetailActivity");
        assertEquals("88", entry.extras.getString("goodsCode"));
    }
}
