/*
 * Exercises shop rules through Robolectric-built screens and a backend whose store tables the
 * tests seed and inspect directly. Each test writes rows with row(), which tags every row with the
 * current user id. It then opens a shop or order activity with intent extras and polls until the
 * fragment views reflect the data. After driving taps, pull gestures or text entry, it checks both
 * the views and the stored rows. signIn runs before every test: it gives the test a fresh user id
 * and token and empties the goods and category tables. Helper methods find fragment views, lay the
 * cart list out at a fixed size so its rows exist, and reach private SmartRefreshLayout fields by
 * reflection.
 */
package com.lorrero.dascom.module_health.shop;

import static com.lorrero.dascom.module_health.shop.ShopFindAndCoinsTest.live;
import static com.lorrero.dascom.module_health.shop.ShopJobsTest.await;
import static com.lorrero.dascom.module_health.shop.ShopJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.GoodsListActivity;
import com.lorrero.dascom.module_health.shop.activity.OrderActivity;
import com.lorrero.dascom.module_health.shop.fragment.ClassifyFragment;
import com.lorrero.dascom.module_health.shop.fragment.ShoppingCarFragment2;
import com.lorrero.dascom.module_health.shop.fragment.SubmitOrderFragment;
import com.lorrero.dascom.module_health.shop.view.CounterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

/** Rules the finding of goods (I2) and the coin exchange (I8) rest on. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {
    /**
     * The start is offset by nanoTime so ids differ from run to run, and incrementAndGet gives
     * each test its own id. For example, a start of 823456 makes the first test's user 823457.
     */
    private static final AtomicInteger USERS = new AtomicInteger(820000 + (int) (System.nanoTime() % 9000));

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    private String user;

    @Before
    public void signIn() {
        // Rows are kept apart by userid. Tables other than goods and categories are not cleared
        // here, so tests that count orders or cart rows clear those tables themselves.
        backend = BackendServer.shared();
        int id = USERS.incrementAndGet();
        user = String.valueOf(id);
        // Saves the id and a token built from it, so this test acts as a user distinct from every
        // earlier test.
        LoginInfoSp.getInstance(app).saveUserId(id);
        LoginInfoSp.getInstance(app).saveAccessToken("token-" + id);
        // The predicate r -> true matches every row, so both tables start empty. The category test
        // needs that, because leftover goods would change its page counts.
        for (String table : new String[]{"shopGoods", "shopCategories"}) {
            backend.store().table(table).delete(r -> true);
        }
    }

    /**
     * A category of more goods than a page: the first page holds 15, pulling up adds the rest
     * once each; an empty search stays on the page, a search that finds nothing says so.
     */
    @Test
    public void categoryPagesFollowEachOtherAndSearchesNeedWordsAndSayWhenNothingIsFound() throws Exception {
        // The category id goes in as a number, while the goods below give classifyId as the string
        // "21". row() stores Numbers as numbers and everything else as strings.
        row("shopCategories", "classifyId", 21, "name", "户外运动", "sign", 0);
        // Seventeen goods make one full page of 15 plus 2, so the second page holds 2 and a third
        // request finds none.
        for (int i = 1; i <= 17; i++) {
            row("shopGoods", "goodsId", String.valueOf(600 + i), "goodsName", "登山杖" + i + "号", "price", "59.00",
                    "picUrl", "", "storeId", "s" + (600 + i), "classifyId", "21", "coin", "0");
        }
        // The gotoShop extra of 1 opens the screen whose ClassifyFragment the test then waits for.
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(app, ShopActivity.class).putExtra("gotoShop", 1)).setup().get();
        // The fragment and its list appear only after asynchronous loading, so both are polled for
        // before they are read.
        await(() -> view(shop, ClassifyFragment.class) != null && live(view(shop, ClassifyFragment.class), R.id.recyclerView) != null);
        View classify = view(shop, ClassifyFragment.class);
        RecyclerView goods = live(classify, R.id.recyclerView);
        // Fifteen items is the first page, so goods 16 and 17 must not be shown yet.
        await(() -> goods.getAdapter().getItemCount() == 15);
        assertTrue(shows(goods, "登山杖15号"));
        assertFalse(shows(goods, "登山杖16号"));

        // child() searches only the page's direct children, so a list row reusing srf_content
        // cannot be picked by mistake.
        SmartRefreshLayout refresh = child(classify, R.id.srf_content);
        // pullUp calls the load-more listener directly, which stands for the user pulling the list
        // up.
        pullUp(refresh);
        await(() -> goods.getAdapter().getItemCount() == 17);
        assertTrue(shows(goods, "登山杖17号"));
        // the next page is empty: paging ends
        pullUp(refresh);
        // mEnableLoadMore is private. Reading it by reflection shows whether the layout switched
        // load-more off after the empty page.
        Field loadMore = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
        loadMore.setAccessible(true);
        // The lambda wraps the checked IllegalAccessException in an AssertionError so it can serve
        // as a plain boolean condition.
        await(() -> {
            try {
                return !loadMore.getBoolean(refresh);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The count is still 17, because the empty page appended nothing.
        assertEquals(17, goods.getAdapter().getItemCount());

        // Each call removes one queued intent, so this empty loop drains everything the shop
        // started earlier. After it, a null result can only mean the empty search started nothing.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the shop opened before
        }
        live(classify, R.id.iv_search).performClick();
        // Idling the main looper runs any tasks the click posted, so an activity they started
        // would be recorded before the null check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) live(classify, R.id.et_goods_search)).setText("潜水镜");
        live(classify, R.id.iv_search).performClick();
        // found is the goods list screen that the search for a word with no matching goods opened.
        GoodsListActivity found = ShopFindAndCoinsTest.next(GoodsListActivity.class);
        // With no goods found, the list area is hidden and the no-goods message is shown instead.
        await(() -> found.findViewById(R.id.rl_list).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, found.findViewById(R.id.tv_no_goods).getVisibility());
    }

    /** Goods asking more health coins than the user has: the order page says so and cannot be sent. */
    @Test
    public void anOrderAskingMoreCoinsThanTheBalanceCannotBeSent() {
        // The balance is 50 coins while the goods cost 100, so the order is 50 coins short.
        row("coins", "coin", 50);
        row("shopGoods", "goodsId", "901", "goodsName", "智能手环", "price", "19.90", "picUrl", "", "storeId", "s901",
                "classifyId", "11", "coin", "100");
        // A default address (isDefault 1) is seeded so that the coin shortfall is the only thing
        // stopping the order.
        row("shopAddresses", "name", "王五", "phoneNumber", "13800002222", "province", "广东省", "city", "深圳市",
                "addressDetail", "科技园2号", "prefix", 86, "isDefault", 1);
        // as the goods' detail opens it for "buy now"
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)
                .putExtra("type", 0).putExtra("choseIds", "s901").putExtra("count", "1").putExtra("storageId", "")).setup().get();
        // The page counts as ready once it shows the balance of 50 read from the coins row.
        await(() -> view(order, SubmitOrderFragment.class) != null && shows(view(order, SubmitOrderFragment.class), "当前健康币余额：50"));
        View submit = live(view(order, SubmitOrderFragment.class), R.id.bt_submit);
        // A blocked submit button is both unclickable and dimmed to alpha 0.5.
        assertFalse(submit.isClickable());
        assertEquals(0.5f, submit.getAlpha(), 0.001f);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "健康币不足"));
        // The stored balance is still 50, so opening the page charged nothing.
        assertEquals(50, backend.store().table("coins").first(Store.Table.eq("userid", user)).get("coin").getAsInt());
    }

    /**
     * An order the coins could not pay: once the balance has grown, pulling the order page down
     * loads it again and it can be sent.
     */
    @Test
    public void anOrderShortOfCoinsCanBeSentOncePulledAgainWithEnoughCoins() {
        // Clearing orders means the final check can only pass on an order created by this test.
        backend.store().table("shopOrders").delete(r -> true);
        row("coins", "coin", 50);
        row("shopGoods", "goodsId", "998101", "goodsName", "智能手环", "price", "19.90", "picUrl", "", "storeId", "s998101",
                "classifyId", "11", "coin", "100");
        row("shopAddresses", "name", "王五", "phoneNumber", "13800002222", "province", "广东省", "city", "深圳市",
                "addressDetail", "科技园2号", "prefix", 86, "isDefault", 1);
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)
                .putExtra("type", 0).putExtra("choseIds", "s998101").putExtra("count", "1").putExtra("storageId", "")).setup().get();
        await(() -> view(order, SubmitOrderFragment.class) != null && shows(view(order, SubmitOrderFragment.class), "当前健康币余额：50"));
        View page = view(order, SubmitOrderFragment.class);
        View submit = live(page, R.id.bt_submit);
        assertFalse(submit.isClickable());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_end).performClick(); // 我知道了

        // The balance is raised to 150, which is at least the 100 the goods cost.
        backend.store().table("coins").update(Store.Table.eq("userid", user), r -> r.addProperty("coin", 150));
        ((PullToRefreshScrollView) page.findViewById(R.id.refresh_view)).doPullRefreshing(true, 0);
        // The pull refresh reloads the balance, and the page shows 150 before the button is
        // checked again.
        await(() -> shows(page, "当前健康币余额：150"));
        assertTrue(submit.isClickable());
        assertEquals(1f, submit.getAlpha(), 0.001f);
        // tapGuarded is ShopJobsTest's helper for tapping the submit button, and the order row is
        // awaited after it.
        ShopJobsTest.tapGuarded(submit);
        Store.Table orders = backend.store().table("shopOrders");
        // The order is sent once a shopOrders row for this user appears.
        await(() -> orders.first(Store.Table.eq("userid", user)) != null);
    }

    /**
     * A quantity changed on the cart screen: the stand-in's cart, the row's count and the total of
     * the ticked goods follow each "+" and "-" (price times count); "-" at a count of 1 sends nothing.
     */
    @Test
    public void theCartTotalFollowsAQuantityChangedOnTheCartScreen() {
        // Emptying the cart makes this test's goods the first and only cart row.
        backend.store().table("shopCart").delete(r -> true);
        row("shopGoods", "goodsId", "911", "goodsName", "筋膜枪", "price", "29.90", "picUrl", "", "storeId", "s911",
                "classifyId", "11", "coin", "0");
        // The row is stored already ticked, with a count of 1, so the starting total is one unit,
        // 29.90.
        row("shopCart", "goodsId", "911", "storeId", "s911", "goodsNum", 1, "check", "true");
        // The gotoShop extra of 3 opens the screen holding ShoppingCarFragment2.
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(app, ShopActivity.class).putExtra("gotoShop", 3)).setup().get();
        // counter() and cartTotal() lay the list out on every poll, so the wait ends once the row
        // exists and shows 29.90.
        await(() -> view(shop, ShoppingCarFragment2.class) != null && counter(shop) != null && "29.90".equals(cartTotal(shop)));
        Store.Table cart = backend.store().table("shopCart");
        CounterView counter = counter(shop);
        assertEquals("1", counter.getGoodsCount());

        counter.getChildAt(2).performClick(); // "+"
        // Two units cost 2 × 29.90 = 59.80.
        await(() -> "59.80".equals(cartTotal(shop)));
        assertEquals("2", counter.getGoodsCount());
        // The stored goodsNum follows the count shown on screen.
        assertEquals(2, cart.first(Store.Table.eq("userid", user)).get("goodsNum").getAsInt());

        counter.getChildAt(0).performClick(); // "-"
        await(() -> "29.90".equals(cartTotal(shop)));
        assertEquals("1", counter.getGoodsCount());
        assertEquals(1, cart.first(Store.Table.eq("userid", user)).get("goodsNum").getAsInt());

        counter.getChildAt(0).performClick(); // "-" at 1: nothing is sent
        // await is called with a condition that is already true. The checks below then expect the
        // count, the total and the stored goodsNum all still at 1.
        ShopJobsTest.await(() -> true);
        assertEquals("1", counter.getGoodsCount());
        assertEquals("29.90", cartTotal(shop));
        assertEquals(1, cart.first(Store.Table.eq("userid", user)).get("goodsNum").getAsInt());
    }

    /**
     * A coupon on the order page: the one the goods' sum reaches is taken off the sum to pay
     * (goods + freight - coupon) and the order is kept at that total, the coupon used; a coupon
     * whose threshold the sum does not reach is not offered and the whole sum is to pay.
     */
    @Test
    public void aCouponLowersTheSumToPayOnlyWhenTheOrderReachesItsThreshold() {
        backend.store().table("shopOrders").delete(r -> true);
        // Times are in seconds, so both coupons run from one day (86400 s) before now to one day
        // after.
        long now = System.currentTimeMillis() / 1000;
        // The 10-off coupon row is kept so that its id can be used later to read back its
        // couponStyle.
        JsonObject ten = row("shopCoupons", "couponName", "满100减10", "money", "10", "full", "100",
                "startTime", now - 86400, "endTime", now + 86400, "couponStyle", 0);
        row("shopCoupons", "couponName", "满200减30", "money", "30", "full", "200",
                "startTime", now - 86400, "endTime", now + 86400, "couponStyle", 0);
        // A price of 120.00 reaches the 100 threshold but not the 200 one, so only the 10-off
        // coupon applies.
        row("shopGoods", "goodsId", "921", "goodsName", "哑铃", "price", "120.00", "picUrl", "", "storeId", "s921",
                "classifyId", "11", "coin", "0");
        row("shopAddresses", "name", "王五", "phoneNumber", "13800002222", "province", "广东省", "city", "深圳市",
                "addressDetail", "科技园2号", "prefix", 86, "isDefault", 1);

        OrderActivity order = buyNow("s921");
        View page = view(order, SubmitOrderFragment.class);
        // 120.00 reaches 100 (not 200): 120.00 + 0.00 freight - 10.00
        assertEquals("110.00", text(page, R.id.real_payment));
        // The coupon field shows the amount taken off the sum.
        assertEquals("10.00", text(page, R.id.tv_use_coupons));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_coupons).getVisibility());
        ShopJobsTest.tapGuarded(live(page, R.id.bt_submit));
        Store.Table orders = backend.store().table("shopOrders");
        await(() -> orders.first(Store.Table.eq("userid", user)) != null);
        // The stored totalPrice equals the discounted sum shown on the page, not the 120.00 goods
        // price.
        assertEquals("110.00", orders.first(Store.Table.eq("userid", user)).get("totalPrice").getAsString());
        Store.Table coupons = backend.store().table("shopCoupons");
        // The coupon's couponStyle goes from the seeded 0 to 1 once the order uses it.
        assertEquals(1, coupons.first(Store.Table.eq("id", ten.get("id").getAsInt())).get("couponStyle").getAsInt());

        // the 10 off is used up; 120.00 does not reach the 30 off's 200
        OrderActivity again = buyNow("s921");
        View page2 = view(again, SubmitOrderFragment.class);
        // With no coupon usable, the sum to pay is the full 120.00 plus 0.00 freight.
        assertEquals("120.00", text(page2, R.id.real_payment));
        assertEquals(View.GONE, page2.findViewById(R.id.rl_coupons).getVisibility());
    }

    /** The order page as the goods' detail opens it for "buy now", once its sum is shown. */
    private OrderActivity buyNow(String spec) {
        // These are the same extras the coin tests use: type 0, choseIds as the goods' storeId, a
        // count of "1" and an empty storageId.
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, new Intent(app, OrderActivity.class)
                .putExtra("type", 0).putExtra("choseIds", spec).putExtra("count", "1").putExtra("storageId", "")).setup().get();
        // An empty real_payment means the sum has not been worked out yet. text() gives "" rather
        // than null, so isEmpty can be called directly.
        await(() -> view(order, SubmitOrderFragment.class) != null
                && !text(view(order, SubmitOrderFragment.class), R.id.real_payment).isEmpty());
        return order;
    }

    /**
     * Turns a null getText into "", so callers can compare or call isEmpty without checking for
     * null.
     */
    private static String text(View page, int id) {
        CharSequence text = ((TextView) page.findViewById(id)).getText();
        return text == null ? "" : text.toString();
    }

    /** The cart list as it is laid out on the screen. */
    private static RecyclerView cartList(FragmentActivity shop) {
        // A RecyclerView creates its row views only when laid out. Measuring and laying it out at
        // 1080 by 1920 on every call lets getChildAt see rows bound since the last call.
        RecyclerView list = view(shop, ShoppingCarFragment2.class).findViewById(R.id.rv_goods);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The quantity of the cart's first row, as shown. */
    private static CounterView counter(FragmentActivity shop) {
        // Searches depth-first through the laid-out list, so the first CounterView found is in the
        // first row. It gives null while the list is empty, which keeps the await in the cart test
        // polling.
        return first(cartList(shop), CounterView.class);
    }

    /** The total of the ticked goods under the cart's first group. */
    private static String cartTotal(FragmentActivity shop) {
        RecyclerView list = cartList(shop);
        // An empty list gives "" rather than throwing, so the await condition simply fails and
        // polls again.
        if (list.getChildCount() == 0) {
            return "";
        }
        // The first child of the list is the first group's view, and the ticked total sits in its
        // layout_final_total section.
        View total = list.getChildAt(0).findViewById(R.id.layout_final_total);
        return ((TextView) total.findViewById(R.id.tv_money)).getText().toString();
    }

    /**
     * Searches in preorder: the view itself if it matches, otherwise the first match among its
     * children from left to right, or null when nothing matches.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user pulls the list up: the refresh layout's load-more listener runs. */
    private static void pullUp(SmartRefreshLayout layout) throws Exception {
        // mLoadMoreListener is private. Fetching it by reflection and calling onLoadMore runs the
        // same load a pull-up gesture would, with no touch events.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(layout)).onLoadMore(layout);
        // await is called with a condition that is already true, right after the load-more call.
        ShopJobsTest.await(() -> true);
    }

    /** The page's own view with the id (list rows of the placeholder layouts repeat ids). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T child(View page, int id) {
        // The cast assumes page is a ViewGroup. Only direct children are compared, and the return
        // is null when none has the id.
        ViewGroup group = (ViewGroup) page;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == id) {
                return (T) group.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * fields alternate between a name and a value, e.g. ("coin", 50). Number values are stored as
     * numbers; any other value is cast to String. userid is written first, so a "userid" pair in
     * fields would replace it. The inserted row is returned, and the coupon test reads its "id"
     * from it.
     */
    private JsonObject row(String table, Object... fields) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", user);
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] instanceof Number) {
                row.addProperty((String) fields[i], (Number) fields[i + 1]);
            } else {
                row.addProperty((String) fields[i], (String) fields[i + 1]);
            }
        }
        return backend.store().table(table).insert(row);
    }

    /**
     * Returns the view of the first fragment of the given type held by the activity's support
     * fragment manager. It is null if no such fragment is attached, or if that fragment has no
     * view yet.
     */
    private static View view(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }
}
