/*
 * Robolectric tests that drive the health shop's screens against the shared backend store. Each
 * test first seeds rows for a fresh user, then opens screens by tapping as a user would. It waits
 * with `ShopJobsTest.await` for asynchronous loads and checks both what the screens show and what
 * the store then holds. Screens the app starts are picked up by `next`, which builds the started
 * intent into a resumed activity. `tapRow`, `live` and `viewOf` find the views to tap inside lists
 * and fragments, where ids repeat. The backend singleton and the user counter are shared by every
 * test in the process.
 */
package com.lorrero.dascom.module_health.shop;

import static com.lorrero.dascom.module_health.shop.ShopJobsTest.await;
import static com.lorrero.dascom.module_health.shop.ShopJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_health.HealthDelegate;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.HealthActivity;
import com.lorrero.dascom.module_health.shop.activity.EvaluateListActivity;
import com.lorrero.dascom.module_health.shop.activity.GoodsListActivity;
import com.lorrero.dascom.module_health.shop.activity.HealthCurrencyActivity;
import com.lorrero.dascom.module_health.shop.activity.NewGoodsDetailActivity;
import com.lorrero.dascom.module_health.shop.activity.OrderActivity;
import com.lorrero.dascom.module_health.shop.fragment.ClassifyFragment;
import com.lorrero.dascom.module_health.shop.fragment.ShopHomeFragment;
import com.lorrero.dascom.module_health.shop.fragment.SubmitOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * I2 and I8, from the health home's shop button: goods found by category and by search, their
 * detail with spec and reviews, all reviews and those of one kind, the spec sheet of goods of two
 * spec levels; goods bought with health coins
 * from the coin zone, the coins taken from the user's balance.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopFindAndCoinsTest {
    /**
     * Each test takes the next id with `incrementAndGet`, so tests in one run never share a user,
     * and rows keyed by `userid` in tables that `signIn` does not clear (cart, orders, addresses,
     * coins) start empty for that user. The `nanoTime` offset varies the starting id between runs.
     */
    private static final AtomicInteger USERS = new AtomicInteger(810000 + (int) (System.nanoTime() % 9000));

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    private String user;

    @Before
    public void signIn() {
        backend = BackendServer.shared();
        int id = USERS.incrementAndGet();
        user = String.valueOf(id);
        LoginInfoSp.getInstance(app).saveUserId(id);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + id);
        PreferenceHelper.put(app, "login", "LOGIN_STATUE", true);
        // `ViewManager` is process-wide, so the placeholder fragments are added and
        // `HealthDelegate.onCreate` is run only while it holds no fragments; later tests in the
        // same process reuse them.
        if (ViewManager.getInstance().getAllFragment() == null) {
            ViewManager.getInstance().addFragment(0, new BaseFragment() { });
            ViewManager.getInstance().addFragment(1, new BaseFragment() { });
            new HealthDelegate().onCreate();
            ViewManager.getInstance().addFragment(3, new BaseFragment() { });
        }
        // These tables are emptied for all users, not just this one, so goods, categories, reviews
        // and specs left by earlier tests cannot show on the shop pages this test checks.
        for (String table : new String[]{"shopGoods", "shopCategories", "shopReviews", "shopReviewTypes", "shopCoinAdverts", "shopSpecs", "shopTickets"}) {
            backend.store().table(table).delete(r -> true);
        }
    }

    /** I2: a category's goods, a search, the goods' detail with its spec and newest review, all reviews, the bad ones. */
    @Test
    public void goodsAreFoundByCategoryAndSearchAndShownWithSpecAndReviews() {
        // Goods 501 sits in category 11 with one spec and a brand, and goods 502 in category 12.
        // Two review types are seeded for 501, with one review under each of their ids, 1 and 3.
        row("shopCategories", "classifyId", 11, "name", "健身器材", "sign", 0);
        row("shopCategories", "classifyId", 12, "name", "营养食品", "sign", 0);
        row("shopGoods", "goodsId", "501", "goodsName", "竞速跳绳", "price", "29.90", "picUrl", "", "storeId", "s501",
                "classifyId", "11", "coin", "0", "spec", "蓝色 3米", "receiveCoupon", "1", "specBrand", "飞跃");
        row("shopGoods", "goodsId", "502", "goodsName", "乳清蛋白粉", "price", "199.00", "picUrl", "", "storeId", "s502",
                "classifyId", "12", "coin", "0", "spec", "香草味");
        row("shopReviewTypes", "goodsId", "501", "evaluateId", 1, "evaluateanem", "好评");
        row("shopReviewTypes", "goodsId", "501", "evaluateId", 3, "evaluateanem", "差评");
        row("shopReviews", "goodsId", "501", "evaluateId", 3, "evaluateName", "老李", "evaluateStar", 2,
                "evaluateContent", "手柄有点松");
        row("shopReviews", "goodsId", "501", "evaluateId", 1, "evaluateName", "小王", "evaluateStar", 5,
                "evaluateContent", "绳子顺滑，很好用");

        Activity shop = openShop();
        ((BottomNavigationBar) shop.findViewById(R.id.bv_navigation_bar)).selectTab(1);
        // Selecting tab 1 adds `ClassifyFragment` asynchronously; its view stays null until the
        // fragment has been created.
        await(() -> viewOf(shop, ClassifyFragment.class) != null);
        View classify = viewOf(shop, ClassifyFragment.class);
        // `live` is used instead of `findViewById` because row layouts can repeat this id; it
        // returns only the list that has an adapter.
        RecyclerView goods = live(classify, R.id.recyclerView);
        // the first category is chosen at first
        await(() -> shows(goods, "竞速跳绳"));
        // 502 is filed under category 12, so it must not appear while the first category, 11, is
        // chosen.
        assertFalse(shows(goods, "乳清蛋白粉"));
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(shop);
        // the row's 立即购买 opens the order page for its goods
        ShopJobsTest.tapGuarded(goods.getChildAt(0).findViewById(R.id.tv_buy_now));
        // `choseIds` carries the row's `storeId` (s501), not its `goodsId`.
        assertEquals("s501", next(OrderActivity.class).getIntent().getStringExtra("choseIds"));
        tapRow(live(classify, R.id.rv_classify), "营养食品");
        await(() -> shows(goods, "乳清蛋白粉") && !shows(goods, "竞速跳绳"));

        ((EditText) live(classify, R.id.et_goods_search)).setText("跳绳");
        // The search is sent as the `goodsName` extra of the `GoodsListActivity` this click
        // starts, and that activity loads its own results.
        live(classify, R.id.iv_search).performClick();
        GoodsListActivity found = next(GoodsListActivity.class);
        assertEquals("跳绳", found.getIntent().getStringExtra("goodsName"));
        await(() -> live(found.getWindow().getDecorView(), R.id.recyclerView) != null);
        RecyclerView list = live(found.getWindow().getDecorView(), R.id.recyclerView);
        await(() -> shows(list, "竞速跳绳"));
        assertFalse(shows(list, "乳清蛋白粉"));
        ReadableScreen.assertTextsApart(found);

        // Tapping the search result starts `NewGoodsDetailActivity`; the page loads
        // asynchronously, so the title and the newest review are awaited together.
        tapRow(list, "竞速跳绳");
        NewGoodsDetailActivity detail = next(NewGoodsDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        await(() -> shows(page, "竞速跳绳") && shows(page, "绳子顺滑，很好用"));
        // its one spec is chosen
        assertEquals("蓝色 3米", ((TextView) detail.findViewById(R.id.tv_has_chooseType)).getText().toString());
        ReadableScreen.assertTextsApart(detail);
        // (2) matches the two review rows seeded for goods 501.
        assertTrue(shows(page, "(2)"));
        assertTrue(shows(page, "50%"));
        // 规格与包装 names each of its values; 领券, with no coupon left to take, says so
        live(page, R.id.rl_specifications_pack).performClick();
        // The main looper must be idled before the spec-and-pack dialog exists for
        // `getLatestDialog` to return it.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog info = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ReadableScreen.assertTextsApart(info);
        for (String label : new String[]{"规格与包装", "品牌", "分级", "商品名称", "产地", "包装清单"}) {
            assertTrue(label, shows(info.getWindow().getDecorView(), label));
        }
        // the goods row's brand shows; its origin, which the row has not, reads 无
        assertEquals("飞跃 无", ((TextView) info.findViewById(R.id.tv_brand)).getText() + " " + ((TextView) info.findViewById(R.id.tv_goods_origin)).getText());
        // The spec dialog is closed first so that the next `getLatestDialog` returns the coupon
        // sheet, not this one.
        info.findViewById(R.id.iv_close).performClick();
        live(page, R.id.tv_coupon).performClick();
        // The sheet is awaited until its `ptr_list` is set, because the dialog can become the
        // latest one before its list is built.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.lorrero.dascom.lib_base.widget.BottomMenuDialog
                && ((com.lorrero.dascom.lib_base.widget.BottomMenuDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).ptr_list != null);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog coupons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ReadableScreen.assertTextsApart(coupons);
        assertTrue(shows(coupons.getWindow().getDecorView(), "领取优惠券"));
        assertTrue(shows(coupons.getWindow().getDecorView(), "暂无可领取的优惠券"));
        coupons.findViewById(R.id.tv_closed).performClick();

        live(page, R.id.tv_all_evaluation).performClick();
        EvaluateListActivity reviews = next(EvaluateListActivity.class);
        View all = reviews.findViewById(R.id.pull_2refresh);
        await(() -> shows(all, "绳子顺滑，很好用") && shows(all, "手柄有点松"));
        await(() -> live(all, R.id.rv_evaluate_flag) != null);
        // 差评 is review type 3. Of the two seeded reviews, only 老李's "手柄有点松" has `evaluateId` 3, so
        // after the filter it stays and the other review disappears.
        tapRow(live(all, R.id.rv_evaluate_flag), "差评");
        await(() -> shows(all, "手柄有点松") && !shows(all, "绳子顺滑，很好用"));
    }

    /**
     * I2: goods of two spec levels: the spec sheet names both levels and the stock, asks for the
     * first level when nothing is picked, and puts the picked color and size, twice, in the cart, and
     * another color and size in a row of its own.
     */
    @Test
    public void goodsOfTwoSpecLevelsArePickedOnTheSpecSheetAndAddedToTheCart() {
        // `gtype` and `gsubtype` name the two spec levels, 颜色 and 尺码. Each `shopSpecs` row is one
        // color and size pair, with its own `storeId` and stock.
        row("shopGoods", "goodsId", "601", "goodsName", "运动T恤", "price", "59.00", "picUrl", "", "storeId", "s601",
                "classifyId", "11", "coin", "0", "gtype", "颜色", "gsubtype", "尺码");
        row("shopSpecs", "goodsId", "601", "color", "红色", "size", "M", "storeId", "s601rm", "number", 5);
        row("shopSpecs", "goodsId", "601", "color", "蓝色", "size", "M", "storeId", "s601bm", "number", 3);
        row("shopSpecs", "goodsId", "601", "color", "蓝色", "size", "L", "storeId", "s601bl", "number", 7);
        NewGoodsDetailActivity detail = Robolectric.buildActivity(NewGoodsDetailActivity.class,
                new Intent(app, NewGoodsDetailActivity.class).putExtra("goodsCode", "601")).setup().get();
        await(() -> shows(detail.getWindow().getDecorView(), "运动T恤"));
        // nothing picked yet: the spec row says 请选择
        ReadableScreen.assertTextsApart(detail);
        // A tap on the spec row opens the `BottomMenuDialog` spec sheet; idling lets it show
        // before it is read.
        detail.findViewById(R.id.rl_chooseType).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.lorrero.dascom.lib_base.widget.BottomMenuDialog sheet = (com.lorrero.dascom.lib_base.widget.BottomMenuDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ReadableScreen.assertTextsApart(sheet);
        // its tags stand apart; the count's -, 1, + are one row, 加入购物车 and 立即购买 another
        assertTrue(sheet.tagFlowLayout1.getChildAt(0).getRight() < sheet.tagFlowLayout1.getChildAt(1).getLeft());
        assertEquals(sheet.tv_minus.getTop(), sheet.tv_add_flag.getTop());
        assertEquals(sheet.tv_add_shop_cart.getTop(), sheet.tv_buy_now.getTop());
        // The stock shown is the sum over the three spec rows: 5 + 3 + 7 = 15.
        assertEquals("库存15件", sheet.tv_inventory.getText().toString());
        assertEquals("尺码", sheet.tv_choose_type2.getText().toString());
        Store.Table cart = backend.store().table("shopCart");
        sheet.tv_add_shop_cart.performClick();
        // With no color picked, adding to the cart shows a prompt naming the first level, 颜色,
        // taken from `gtype`, and writes no cart row.
        assertTrue(shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择颜色"));
        // The test expects the second color tag and the second size tag to resolve to 蓝色/L,
        // `storeId` s601bl. The + tap raises the count from 1 to 2, which is why `goodsNum` is 2.
        sheet.tagFlowLayout1.getChildAt(1).performClick();
        sheet.tagFlowLayout2.getChildAt(1).performClick();
        sheet.tv_add_flag.performClick();
        sheet.tv_add_shop_cart.performClick();
        // The cart is not cleared in `signIn`, but the user is new, so the first row for this user
        // is the one just added.
        await(() -> cart.first(Store.Table.eq("userid", user)) != null);
        assertEquals("s601bl", cart.first(Store.Table.eq("userid", user)).get("storeId").getAsString());
        assertEquals(2, cart.first(Store.Table.eq("userid", user)).get("goodsNum").getAsInt());
        // a second color and size is a row of its own
        sheet.tagFlowLayout1.getChildAt(0).performClick();
        sheet.tagFlowLayout2.getChildAt(0).performClick();
        sheet.tv_add_shop_cart.performClick();
        await(() -> cart.find(Store.Table.eq("userid", user)).size() == 2);
        assertEquals(2, cart.first(Store.Table.eq("storeId", "s601bl")).get("goodsNum").getAsInt());
        // bought at once, the picked spec goes on to the order
        row("shopAddresses", "name", "李四", "phoneNumber", "13900002222", "province", "广东省", "city", "深圳市",
                "addressDetail", "南山大道2号", "prefix", 86, "isDefault", 1);
        sheet.tv_buy_now.performClick();
        OrderActivity order = next(OrderActivity.class);
        await(() -> submitView(order) != null && shows(submitView(order), "运动T恤"));
        // and is ordered
        ShopJobsTest.tapGuarded(order.findViewById(R.id.bt_submit));
        await(() -> backend.store().table("shopOrders").first(Store.Table.eq("userid", user)) != null);
    }

    /** I8: the coin zone shows the balance and the coin goods; one is bought, its coins leave the balance. */
    @Test
    public void goodsAreExchangedForHealthCoins() {
        // The user's balance is 120 coins. Category 0 is flagged `isCurrency`, and the shop home's
        // category row for it opens the coin zone.
        row("coins", "coin", 120);
        row("shopCategories", "classifyId", 0, "name", "健康币兑换", "isCurrency", "1");
        row("shopCoinAdverts", "goodsId", "801", "picUrl", "", "nextPageUrl", "");
        // Only 801 has a coin price (100); 802's coin is 0, so the zone's list must show 801 and
        // not 802.
        row("shopGoods", "goodsId", "801", "goodsName", "计步器", "price", "9.90", "picUrl", "", "storeId", "s801",
                "classifyId", "11", "coin", "100", "spec", "白色");
        row("shopGoods", "goodsId", "802", "goodsName", "瑜伽砖", "price", "39.00", "picUrl", "", "storeId", "s802",
                "classifyId", "11", "coin", "0", "spec", "");
        row("shopAddresses", "name", "张三", "phoneNumber", "13800001111", "province", "广东省", "city", "深圳市",
                "addressDetail", "科技园1号", "prefix", 86, "isDefault", 1);

        Activity shop = openShop();
        await(() -> viewOf(shop, ShopHomeFragment.class) != null);
        tapRow(live(viewOf(shop, ShopHomeFragment.class), R.id.rv_category), "健康币兑换");
        HealthCurrencyActivity zone = next(HealthCurrencyActivity.class);
        await(() -> "120".contentEquals(((TextView) zone.findViewById(R.id.tv_total)).getText()));
        ReadableScreen.assertTextsApart(zone);
        // the balance reads 120 健康币
        assertTrue(shows(zone.findViewById(R.id.rl_header_select), "健康币"));
        RecyclerView coinGoods = live(zone.getWindow().getDecorView(), R.id.rv_recommend);
        await(() -> shows(coinGoods, "计步器"));
        assertFalse(shows(coinGoods, "瑜伽砖"));

        tapRow(coinGoods, "计步器");
        NewGoodsDetailActivity detail = next(NewGoodsDetailActivity.class);
        await(() -> shows(detail.getWindow().getDecorView(), "计步器"));
        // No reviews exist because `signIn` cleared `shopReviews`, so the page's empty-review text
        // must be visible.
        await(() -> { java.util.ArrayList<View> none = new java.util.ArrayList<>(); detail.getWindow().getDecorView().findViewsWithText(none, "暂无评价", View.FIND_VIEWS_WITH_TEXT); return !none.isEmpty() && none.get(0).isShown(); });
        ReadableScreen.assertTextsApart(detail);
        live(detail.getWindow().getDecorView(), R.id.rl_buy_now).performClick();

        OrderActivity order = next(OrderActivity.class);
        // The order page is awaited until its fragment exists and shows the goods' coin price of
        // 100 as the coins to use.
        await(() -> submitView(order) != null
                && "100".contentEquals(((TextView) submitView(order).findViewById(R.id.tv_use_currency)).getText()));
        // The balance line still reads 120 because no coins are taken until the order is
        // submitted.
        assertEquals("当前健康币余额：120", ((TextView) submitView(order).findViewById(R.id.tv_remain_currency)).getText().toString());
        ShopJobsTest.tapGuarded(live(submitView(order), R.id.bt_submit));
        Store.Table orders = backend.store().table("shopOrders");
        await(() -> orders.first(Store.Table.eq("userid", user)) != null);
        // The order keeps the 100 coins used, and the balance drops from 120 to 120 − 100 = 20.
        assertEquals(100, orders.first(Store.Table.eq("userid", user)).get("coin").getAsInt());
        assertEquals(20, backend.store().table("coins").first(Store.Table.eq("userid", user)).get("coin").getAsInt());
    }

    /**
     * `fields` are name/value pairs. A `Number` value is stored as a JSON number and any other
     * value is cast to `String`. The pair count must be even, or `fields[i + 1]` throws.
     */
    private JsonObject row(String table, Object... fields) {
        JsonObject row = new JsonObject();
        // `userid` is set first, so a `userid` pair in `fields` would replace it.
        row.addProperty("userid", user);
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] instanceof Number) {
                row.addProperty((String) fields[i], (Number) fields[i + 1]);
            } else {
                row.addProperty((String) fields[i], (String) fields[i + 1]);
            }
        }
        // Returns whatever the store's `insert` gives back for the row.
        return backend.store().table(table).insert(row);
    }

    /** The health home, its shop button tapped: the shop the program opens. */
    private ShopActivity openShop() {
        // `radioBtn_device` is the home's shop button, and tapping it starts `ShopActivity`, which
        // `next` then builds.
        HealthActivity home = Robolectric.buildActivity(HealthActivity.class).setup().get();
        home.findViewById(R.id.radioBtn_device).performClick();
        return next(ShopActivity.class);
    }

    /** Starts the screen of that type the program opened last (other screens it opened are passed over). */
    public static <T extends Activity> T next(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array holds the match because the lambda cannot assign a local variable.
        // It keeps its value across the polls of `await`.
        Intent[] found = {null};
        await(() -> {
            Intent intent;
            // Each poll drains the started intents until one targets `type`. Intents drained
            // before that match are discarded, and draining stops at the first match.
            while (found[0] == null && (intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        // A new activity instance is built from the matched intent and driven through `setup`, so
        // callers get a resumed screen.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Lays the list out and taps the row that shows text (the row's own clickable view). */
    static void tapRow(RecyclerView list, String text) {
        // `rowShowing` returns null until the adapter holds a row with the text, so `await` keeps
        // polling while the list loads.
        await(() -> rowShowing(list, text) != null);
        View target = clickable(rowShowing(list, text));
        assertNotNull("nothing to tap in the row of " + text, target);
        target.performClick();
    }

    /**
     * Each position is bound into a throwaway view holder only to test its text. The list is then
     * laid out at 1080×1920 so that the real, attached row can be returned. The method returns
     * null when no position shows the text.
     */
    private static View rowShowing(RecyclerView list, String text) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder probe = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(probe, position);
            if (shows(probe.itemView, text)) {
                // the row as the list lays it out (rows may fill the list's whole height)
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (shows(list.getChildAt(i), text)) {
                        return list.getChildAt(i);
                    }
                }
                // a list its layout manager does not lay out here (flexbox): the row as bound
                return probe.itemView;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        // The search is depth-first with the parent before its children, so the outermost view
        // with a click listener wins.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The first view with the id that the screen uses: one with a click listener, or a list with
     * an adapter (the placeholder layouts repeat ids inside list rows).
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T live(View view, int id) {
        // A view matches only when it has both the id and a click listener or an attached adapter.
        // The search is depth-first and returns null when nothing matches.
        if (view.getId() == id && (view.hasOnClickListeners()
                || (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = live(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View submitView(FragmentActivity order) {
        // Returns null until `SubmitOrderFragment` is added and its view created, which is why
        // callers check it inside `await`.
        return viewOf(order, SubmitOrderFragment.class);
    }

    /** The view of the screen's fragment of that type. */
    private static View viewOf(Activity screen, Class<? extends Fragment> type) {
        // Only the activity's own fragment manager is searched, not child fragments. `screen` must
        // be a `FragmentActivity`, or the cast throws. The view returned is null until the
        // fragment's view exists.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }
}
