package com.lorrero.dascom.module_health.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrero.dascom.ReadableScreen;
import com.lorrero.dascom.backend.BackendServer;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.CityDialog;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AddShopCartResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.backend.ShopEndpoints;
import com.lorrero.dascom.backend.Store;
import com.lorrero.dascom.module_community.VenueByCityTest;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.AddAddressActivity;
import com.lorrero.dascom.module_health.shop.activity.AllOrderActivity;
import com.lorrero.dascom.module_health.shop.activity.EditAddressActivity;
import com.lorrero.dascom.module_health.shop.activity.ManageAddressActivity;
import com.lorrero.dascom.module_health.shop.activity.OrderActivity;
import com.lorrero.dascom.module_health.shop.activity.OrderBillActivity;
import com.lorrero.dascom.module_health.shop.activity.OrderEvaluateActivity;
import com.lorrero.dascom.module_health.shop.activity.SelectAddressActivity;
import com.lorrero.dascom.module_health.shop.activity.ShopCouponActivity;
import com.lorrero.dascom.module_health.shop.fragment.NotUsedFragment;
import com.lorrero.dascom.module_health.shop.utils.Constant;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import q.rorbin.badgeview.QBadgeView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The shop's jobs against the backend stand-in: goods shown, cart, order (left unpaid), addresses
 * and coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    private static final int USER = 7001;
    private static BackendServer server;

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.shared();
    }

    @Before
    public void login() {
        LoginInfoSp.getInstance(context).saveUserId(USER);
    }

    static void addGoods(String id, String name, String price) {
        JsonObject g = new JsonObject();
        g.addProperty("goodsId", id);
        g.addProperty("goodsName", name);
        g.addProperty("price", price);
        g.addProperty("picUrl", "");
        g.addProperty("storeId", "s" + id);
        g.addProperty("classifyId", "1");
        g.addProperty("coin", "0");
        server.store().table("shopGoods").insert(g);
    }

    /**
     * Taps a button that ignores a tap within a second of the last accepted one (DoubleClickUtils,
     * on the real clock), once that second has passed since any earlier test's tap.
     */
    static void tapGuarded(View button) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        button.performClick();
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // the app's delayed work (pull-to-refresh, pagers) runs as the clock moves on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** I1: the shop home shows the picked goods, a flash sale going on, a discount, the optimisation banner and an advert. */
    @Test
    public void shopHomeShowsGoodsSalesAndBanners() {
        server.store().table("shopGoods").delete(r -> true);
        addGoods("101", "跳绳", "29.90");
        addGoods("102", "筋膜枪", "199.00");
        long now = System.currentTimeMillis() / 1000;
        JsonObject sale = new JsonObject();
        sale.addProperty("goodsId", "102");
        sale.addProperty("price", "149.00");
        sale.addProperty("startTime", now - 60);
        sale.addProperty("endTime", now + 3600);
        server.store().table("shopFlashSales").insert(sale);
        JsonObject discount = new JsonObject();
        discount.addProperty("goodsId", "101");
        discount.addProperty("label", "会员专享");
        server.store().table("shopDiscounts").insert(discount);
        JsonObject banner = new JsonObject();
        banner.addProperty("goodsId", "101");
        banner.addProperty("picUrl", "");
        server.store().table("shopOptimizations").insert(banner);
        server.store().table("shopAdverts").insert(banner);

        Activity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        TextView first = shop.findViewById(R.id.tv_select_one);
        await(() -> "跳绳".contentEquals(first.getText()));
        View home = shop.getWindow().getDecorView();
        await(() -> shows(home, "¥149.00") && shows(home, "会员专享"));
        assertTrue(shows(home, "¥199.00"));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_optim_list).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.ll_limit_buy).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ReadableScreen.assertTextsApart(shop);
        // the sale's prices and its time left (hours, minutes, seconds) stand apart
        RecyclerView sales = ShopFindAndCoinsTest.live(shop.getWindow().getDecorView(), R.id.gv_limit_buy);
        sales.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        sales.layout(0, 0, 720, 1440);
        View sale0 = sales.getChildAt(0);
        for (int[] ids : new int[][]{{R.id.tv_limit_pris, R.id.tv_ori_pris}, {R.id.tv_end_hour, R.id.tv_end_minute}, {R.id.tv_end_minute, R.id.tv_end_second}}) {
            assertTrue(sale0.findViewById(ids[1]).getLeft() > sale0.findViewById(ids[0]).getRight());
        }
    }

    /** Whether a TextView under root, or in a row of a list under it, shows text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof AdapterView && ((AdapterView<?>) root).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) root).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (shows(adapter.getView(i, null, (ViewGroup) root), text)) {
                    return true;
                }
            }
        }
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            RecyclerView list = (RecyclerView) root;
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                if (shows(holder.itemView, text)) {
                    return true;
                }
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static JsonObject address(String name) {
        JsonObject a = new JsonObject();
        a.addProperty("userid", String.valueOf(USER));
        a.addProperty("name", name);
        a.addProperty("phoneNumber", "13800001111");
        a.addProperty("province", "广东省");
        a.addProperty("city", "深圳市");
        a.addProperty("addressDetail", "科技园1号");
        a.addProperty("prefix", 86);
        a.addProperty("isDefault", 1);
        return server.store().table("shopAddresses").insert(a);
    }

    /** Adds one of the goods to the cart as the goods page does. */
    private void addToCart(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", USER);
        map.put("goodsId", id);
        map.put("goodsNumber", 1);
        map.put("goodsTypeId", "s" + id);
        map.put("cartStyle", 1);
        boolean[] done = {false};
        new ApiImpl().getAddShopCartData(new CallBack<AddShopCartResponse>(context) {
            @Override
            public void onNext(AddShopCartResponse response) {
                super.onNext(response);
                done[0] = true;
            }
        }, map);
        await(() -> done[0]);
    }

    /** I3: goods added to the cart twice show in the shop's cart tab with their count and sum. */
    @Test
    public void cartShowsAddedGoodsAndTheirSum() {
        server.store().table("shopGoods").delete(r -> true);
        server.store().table("shopCart").delete(r -> true);
        addGoods("301", "弹力带", "29.90");
        addToCart("301");
        addToCart("301");
        Activity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(context, ShopActivity.class).putExtra("gotoShop", 3)).setup().get();
        await(() -> shows(shop.getWindow().getDecorView(), "弹力带") && shows(shop.getWindow().getDecorView(), "59.80"));
        assertTrue(shows(shop.getWindow().getDecorView(), "2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ReadableScreen.assertTextsApart(shop);
        // the cart's title, its select-all and the total's currency read in words
        View cartPage = (View) shop.findViewById(R.id.layout_shop_car_top).getParent().getParent();
        assertEquals("购物车", ((TextView) cartPage.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shows(cartPage, "全选"));
        View total = ((RecyclerView) cartPage.findViewById(R.id.rv_goods)).getChildAt(0).findViewById(R.id.layout_final_total);
        assertEquals("¥", ((TextView) total.findViewById(R.id.tv_unit)).getText().toString());
    }

    /**
     * I4: an order placed from "buy now" is kept with the count bought, not the cart's; paid with
     * either choice it goes to the payment service, which leaves it unpaid, listed among the unpaid orders.
     */
    @Test
    public void orderIsPlacedAndStaysUnpaid() {
        server.store().table("shopGoods").delete(r -> true);
        server.store().table("shopCart").delete(r -> true);
        server.store().table("shopOrders").delete(r -> true);
        server.store().table("shopAddresses").delete(r -> true);
        server.store().table("shopCoupons").delete(r -> true);
        server.store().table("shopInvoices").delete(r -> true);
        addGoods("201", "瑜伽垫", "59.00");
        addToCart("201");
        address("张三");
        Intent intent = new Intent(context, OrderActivity.class)
                .putExtra("type", 0).putExtra("choseIds", "s201").putExtra("count", "2").putExtra("storageId", "");
        Activity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        await(() -> shows(order.getWindow().getDecorView(), "瑜伽垫"));
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(order);
        // the sums are named: goods, freight, and the sum to pay with its currency
        assertTrue(shows(order.getWindow().getDecorView(), "商品总价") && shows(order.getWindow().getDecorView(), "运费"));
        assertEquals("¥", ((TextView) order.findViewById(R.id.tv_unit)).getText().toString());
        // the order's rows show on the screen, the invoice choice among them, which opens the invoice page
        View bill = order.findViewById(R.id.tv_bill);
        assertTrue(bill.getGlobalVisibleRect(new Rect()) && order.findViewById(R.id.bt_submit).getGlobalVisibleRect(new Rect()));
        bill.performClick();
        ShadowActivity.IntentForResult toBill = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(OrderBillActivity.class.getName(), toBill.intent.getComponent().getClassName());
        // there a person's 普通发票 is chosen, named and sent to a mail address, and the order shows it
        OrderBillActivity invoice = Robolectric.buildActivity(OrderBillActivity.class, toBill.intent).setup().get();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        ReadableScreen.assertTextsApart(invoice);
        invoice.findViewById(R.id.tv_sel_bill).performClick();
        ArrayList<View> pickerOk = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(pickerOk, "确定", View.FIND_VIEWS_WITH_TEXT);
        pickerOk.get(0).performClick();
        invoice.findViewById(R.id.rb_person_bill).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(invoice);
        ((EditText) invoice.findViewById(R.id.et_name)).setText("张三");
        ((EditText) invoice.findViewById(R.id.et_receive_email)).setText("zhangsan@example.com");
        tapGuarded(invoice.findViewById(R.id.tv_submit));
        await(invoice::isFinishing);
        shadowOf(order).receiveResult(toBill.intent, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        assertEquals("张三", ((TextView) bill).getText().toString());
        tapGuarded(order.findViewById(R.id.bt_submit));
        Store.Table orders = server.store().table("shopOrders");
        await(() -> !orders.find(r -> true).isEmpty());
        // the pay sheet: 确认支付 goes on to the payment service with either choice ticked
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomMenuDialog);
        BottomMenuDialog pay = (BottomMenuDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(pay);
        assertEquals("选择支付方式", pay.tv_title.getText().toString());
        pay.rl_weixin.performClick();
        tapGuarded(pay.tv_pay);
        await(() -> "未安装微信或者该版本不支持支付".equals(ShadowToast.getTextOfLatestToast()));
        pay.rl_ali.performClick();
        tapGuarded(pay.tv_pay);
        // the payment service leaves it unpaid: the app says so and opens the unpaid orders
        await(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(AllOrderActivity.class.getName(), shadowOf((Application) context).getNextStartedActivity().getComponent().getClassName());
        JsonObject placed = orders.find(r -> true).get(0);
        assertEquals(0, placed.get("orderState").getAsInt());
        assertEquals("118.00", placed.get("totalPrice").getAsString());
        assertEquals("2", placed.getAsJsonArray("goodsDetailList").get(0).getAsJsonObject().get("goodsCount").getAsString());
        assertEquals(1, server.store().table("shopCart").find(r -> true).size());

        AllOrderActivity unpaid = Robolectric.buildActivity(AllOrderActivity.class,
                new Intent(context, AllOrderActivity.class).putExtra("orderType", 1)).setup().get();
        await(() -> shows(unpaid.getWindow().getDecorView(), "瑜伽垫"));
        // its search box says what it searches, its title which orders it lists
        assertEquals("搜索订单", ((TextView) unpaid.findViewById(R.id.et_goods_search)).getHint().toString());
        assertEquals("待支付", ((TextView) unpaid.findViewById(R.id.tv_title)).getText().toString());
        ReadableScreen.assertTextsApart(unpaid);
        // I5: its goods row opens the order's detail: number, time, amount and goods
        String id = placed.get("orderId").getAsString();
        OrderActivity detail = orderDetail(unpaid, id);
        TextView number = detail.findViewById(R.id.tv_order_id);
        await(() -> ("订单号：" + id).contentEquals(number.getText()));
        assertEquals("下单时间：" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(placed.get("ctime").getAsLong() / 1000 * 1000),
                ((TextView) detail.findViewById(R.id.tv_order_time)).getText().toString());
        assertEquals("118.00", ((TextView) detail.findViewById(R.id.tv_real_price)).getText().toString());
        assertTrue(shows(detail.findViewById(R.id.rv_good_list), "瑜伽垫"));
    }

    /** Taps the first goods of the order's row in my orders, which opens the order's detail. */
    @SuppressWarnings("unchecked")
    static OrderActivity orderDetail(AllOrderActivity list, String orderId) {
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_to_refresh)).getRefreshableView();
        await(() -> shows(rows, orderId));
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (shows(row, orderId)) {
                RecyclerView goods = row.findViewById(R.id.rv_goods_list);
                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) goods.getAdapter();
                RecyclerView.ViewHolder first = adapter.createViewHolder(goods, adapter.getItemViewType(0));
                adapter.bindViewHolder(first, 0);
                first.itemView.findViewById(R.id.rl_order_item).performClick();
            }
        }
        return ShopFindAndCoinsTest.next(OrderActivity.class);
    }

    /**
     * I4: a cart of two goods, all checked, checks out to one unpaid order of both, which leave the
     * cart; without an address the order page offers to add one; a new Hong Kong (港澳台) address, its wrong
     * phone number refused, is added from the address page, chosen, and kept with the order.
     */
    @Test
    public void cartOfTwoGoodsChecksOutToOneUnpaidOrder() {
        for (String t : new String[]{"shopGoods", "shopCart", "shopOrders", "shopAddresses", "shopCoupons"}) {
            server.store().table(t).delete(r -> true);
        }
        addGoods("401", "哑铃", "35.00");
        addGoods("402", "护膝", "20.00");
        addToCart("401");
        addToCart("401");
        addToCart("402");
        Activity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(context, ShopActivity.class).putExtra("gotoShop", 3)).setup().get();
        RecyclerView cart = shop.findViewById(R.id.rv_goods);
        await(() -> shows(cart, "哑铃") && shows(cart, "护膝"));
        cart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cart.layout(0, 0, 1080, 1920);
        View group = cart.getChildAt(0);
        android.widget.CheckBox all = group.findViewById(R.id.tv_select_all);
        all.performClick();
        if (!all.isChecked()) {
            all.performClick();
        }
        TextView sum = group.findViewById(R.id.tv_money);
        await(() -> sum.getText().toString().contains("90"));
        group.findViewById(R.id.tv_balance_accounts).performClick();

        OrderActivity order = ShopFindAndCoinsTest.next(OrderActivity.class);
        await(() -> shows(order.getWindow().getDecorView(), "共3件"));
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_noAddress).getVisibility());
        assertFalse(((TextView) order.findViewById(R.id.tv_name_phone)).getText().toString().contains("null"));
        address("赵六");
        Store.Table orders = server.store().table("shopOrders");
        OrderActivity again = Robolectric.buildActivity(OrderActivity.class, order.getIntent()).setup().get();
        await(() -> shows(again.getWindow().getDecorView(), "赵六 +86 138****1111"));
        // a new address in Hong Kong (港澳台) is added from the address page, chosen, and the order goes there
        again.findViewById(R.id.rl_chooseAddress).performClick();
        SelectAddressActivity pick = ShopFindAndCoinsTest.next(SelectAddressActivity.class);
        await(() -> shows(pick.findViewById(R.id.rv_address), "赵六"));
        ReadableScreen.assertTextsApart(pick);
        // the default address is tagged so
        assertTrue(shows(pick.findViewById(R.id.rv_address), "默认"));
        pick.findViewById(R.id.ll_add_address).performClick();
        AddAddressActivity add = ShopFindAndCoinsTest.next(AddAddressActivity.class);
        add.findViewById(R.id.rb_hmt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.widget.RadioButton) add.findViewById(R.id.rb_hmt)).isChecked());
        tapGuarded(add.findViewById(R.id.rl_select_city));
        await(() -> ShadowDialog.getLatestDialog() instanceof CityDialog && ShadowDialog.getLatestDialog().isShowing());
        VenueByCityTest.pick(ShadowDialog.getLatestDialog(), "香港特别行政区", "香港岛");
        assertEquals("+852", ((TextView) add.findViewById(R.id.tv_mobile_prefix)).getText().toString());
        ReadableScreen.assertTextsApart(add);
        ((EditText) add.findViewById(R.id.et_username)).setText("陈大文");
        ((EditText) add.findViewById(R.id.et_address)).setText("皇后大道中1号");
        for (String phone : new String[]{"12345", "91234567"}) {
            ((EditText) add.findViewById(R.id.et_phonenum)).setText(phone);
            tapGuarded(add.findViewById(R.id.bt_save));
        }
        await(add::isFinishing);
        Store.Table addresses = server.store().table("shopAddresses");
        assertEquals(2, addresses.find(r -> true).size());
        int other = addresses.first(Store.Table.eq("name", "陈大文")).get("id").getAsInt();
        ShopFindAndCoinsTest.tapRow(pick.findViewById(R.id.rv_address), "陈大文");
        await(() -> shows(again.getWindow().getDecorView(), "香港特别行政区香港岛皇后大道中1号"));
        tapGuarded(again.findViewById(R.id.bt_submit));
        await(() -> !orders.find(r -> true).isEmpty());
        JsonObject placed = orders.find(r -> true).get(0);
        assertEquals(String.valueOf(other), placed.get("consigneeId").getAsString());
        assertEquals(ShopEndpoints.UNPAID, placed.get("orderState").getAsInt());
        assertEquals("90.00", placed.get("totalPrice").getAsString());
        assertEquals(2, placed.getAsJsonArray("goodsDetailList").size());
        assertTrue(server.store().table("shopCart").find(r -> true).isEmpty());
    }

    /**
     * I5: an unpaid order cancelled from my orders is closed; only an unpaid order can be cancelled.
     * A shipped order's 查看物流 shows its carrier and number.
     */
    @Test
    public void unpaidOrderIsCancelledAndClosed() {
        Store.Table orders = server.store().table("shopOrders");
        orders.delete(r -> true);
        orders.insert(order("9001", ShopEndpoints.UNPAID));
        JsonObject shipped = order("9002", ShopEndpoints.WAIT_RECEIVE);
        shipped.addProperty("logisticsName", "顺丰速运");
        shipped.addProperty("logisticsId", "SF1001");
        orders.insert(shipped);
        // the shop's 我的 tab counts the unpaid and the shipped order on their rows, and opens all orders
        Activity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        await(() -> ShopUtil.getUnPayNum() == 1 && ShopUtil.getWaitReceive() == 1);
        ((BottomNavigationBar) shop.findViewById(R.id.bv_navigation_bar)).selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(shop);
        for (int id : new int[]{R.id.iv_unpaid, R.id.iv_wait_received}) {
            QBadgeView badge = (QBadgeView) ((ViewGroup) shop.findViewById(id).getParent()).getChildAt(1);
            assertTrue(badge.getBadgeNumber() == 1 && badge.getWidth() > 0);
        }
        shop.findViewById(R.id.rl_all_order).performClick();
        AllOrderActivity list = ShopFindAndCoinsTest.next(AllOrderActivity.class);
        assertEquals("全部订单", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_to_refresh)).getRefreshableView();
        await(() -> shows(rows, "9002"));
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (shows(row, "9002")) {
                row.findViewById(R.id.tv_check_logistics).performClick();
            }
        }
        assertEquals("顺丰速运\nSF1001", ((CommonDialog) ShadowDialog.getLatestDialog()).tv_result_hint.getText().toString());
        list.deleteAndCancelAndConfirm(1, "9001");
        list.deleteAndCancelAndConfirm(1, "9002");
        await(() -> orders.first(Store.Table.eq("orderId", "9001")).get("orderState").getAsInt() == ShopEndpoints.CLOSED);
        assertEquals(ShopEndpoints.WAIT_RECEIVE, orders.first(Store.Table.eq("orderId", "9002")).get("orderState").getAsInt());
    }

    /**
     * I5: a shipped order of two goods, its receipt confirmed on its detail, is reviewed from there, two gallery photos with the
     * first: with a goods left unrated the screen asks for its rating and sends nothing; with both
     * rated, each goods' review is kept with its photos and the order is marked reviewed.
     */
    @Test
    public void receivedOrderOfTwoGoodsIsReviewed() throws Exception {
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Store.Table orders = server.store().table("shopOrders");
        orders.delete(r -> true);
        JsonObject received = order("9101", ShopEndpoints.WAIT_RECEIVE);
        for (String[] g : new String[][]{{"601", "跳绳"}, {"602", "护腕"}}) {
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", g[0]);
            line.addProperty("storeId", "s" + g[0]);
            line.addProperty("goodsName", g[1]);
            line.addProperty("goodsImage", "");
            line.addProperty("goodsPrice", "10.00");
            line.addProperty("goodsCount", "1");
            received.getAsJsonArray("goodsDetailList").add(line);
        }
        orders.insert(received);
        Store.Table reviews = server.store().table("shopReviews");
        Predicate<JsonObject> ofTheseGoods = Store.Table.eq("goodsId", "601").or(Store.Table.eq("goodsId", "602"));
        reviews.delete(ofTheseGoods);
        AllOrderActivity list = Robolectric.buildActivity(AllOrderActivity.class,
                new Intent(context, AllOrderActivity.class).putExtra("orderType", 0)).setup().get();
        // the order's detail, opened from its goods, offers the review
        OrderActivity detail = orderDetail(list, "9101");
        View evaluate = detail.findViewById(R.id.tv_go_evaluate);
        await(() -> ("订单号：9101").contentEquals(((TextView) detail.findViewById(R.id.tv_order_id)).getText()));
        // with no invoice yet the order offers to apply for one
        ReadableScreen.assertTextsApart(detail);
        // 确认收货 asks first; confirmed, the order is done and offers its review
        detail.findViewById(R.id.tv_confirm_goods).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(ShadowDialog.getLatestDialog());
        tapGuarded(((CommonDialog) ShadowDialog.getLatestDialog()).tv_start);
        await(() -> "已完成".contentEquals(((TextView) detail.findViewById(R.id.tv_order_state)).getText()) && evaluate.isShown());
        assertEquals(ShopEndpoints.DONE, orders.first(Store.Table.eq("orderId", "9101")).get("orderState").getAsInt());
        evaluate.performClick();
        OrderEvaluateActivity review = ShopFindAndCoinsTest.next(OrderEvaluateActivity.class);
        RecyclerView goods = review.findViewById(R.id.rv_good_evaluate);
        await(() -> goods.getChildCount() == 2);
        ((RatingBar) review.findViewById(R.id.rb_service_attitude)).setRating(4);
        ((RatingBar) review.findViewById(R.id.rb_logistics_service)).setRating(5);
        ((RatingBar) goods.getChildAt(0).findViewById(R.id.rb_good_match)).setRating(5);
        ((EditText) goods.getChildAt(0).findViewById(R.id.et_share)).setText("绳子很顺手");
        // the first goods' photo tile, 相册, and two pictures picked there
        RecyclerView photos = goods.getChildAt(0).findViewById(R.id.rv_select_pic);
        photos.getChildAt(0).findViewById(R.id.rl_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photolib).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        ArrayList<Uri> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File picture = File.createTempFile("rope" + i, ".jpg");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", picture);
            picked.add(Uri.fromFile(picture));
        }
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result", picked));
        await(() -> photos.getChildCount() == 3);
        review.findViewById(R.id.bt_submit).performClick();
        assertEquals("请对商品评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) goods.getChildAt(1).findViewById(R.id.rb_good_match)).setRating(3);
        ((EditText) goods.getChildAt(1).findViewById(R.id.et_share)).setText("护腕偏小");
        assertTrue(reviews.find(ofTheseGoods).isEmpty());

        review.findViewById(R.id.bt_submit).performClick();
        await(() -> orders.first(Store.Table.eq("orderId", "9101")).has("evaluateState")
                && reviews.find(ofTheseGoods).size() == 2);
        assertEquals(5, reviews.first(Store.Table.eq("goodsId", "601")).get("evaluateStar").getAsInt());
        assertEquals("绳子很顺手", reviews.first(Store.Table.eq("goodsId", "601")).get("evaluateContent").getAsString());
        assertEquals(2, reviews.first(Store.Table.eq("goodsId", "601")).get("evaluatePhoto").getAsString().split("\\|").length);
        assertEquals("", reviews.first(Store.Table.eq("goodsId", "602")).get("evaluatePhoto").getAsString());
        assertEquals(3, reviews.first(Store.Table.eq("goodsId", "602")).get("evaluateStar").getAsInt());
        assertEquals("护腕偏小", reviews.first(Store.Table.eq("goodsId", "602")).get("evaluateContent").getAsString());
        // the screen closes itself once both answers are in
        await(review::isFinishing);
    }

    /**
     * I5: after a receipt confirmed on one order's detail, a receipt confirmed from my orders still
     * opens that order's detail, from where it is reviewed.
     */
    @Test
    public void receiptConfirmedInTheListAfterOneOnADetailOpensTheOrder() {
        // as in a newly started app: the default bus would still hold earlier tests' order lists,
        // which would also send the detail's confirm
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Store.Table orders = server.store().table("shopOrders");
        orders.delete(Store.Table.eq("orderId", "996001").or(Store.Table.eq("orderId", "996002")));
        for (String id : new String[]{"996001", "996002"}) {
            JsonObject shipped = order(id, ShopEndpoints.WAIT_RECEIVE);
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", "996601");
            line.addProperty("storeId", "s996601");
            line.addProperty("goodsName", "跳绳");
            line.addProperty("goodsImage", "");
            line.addProperty("goodsPrice", "10.00");
            line.addProperty("goodsCount", "1");
            shipped.getAsJsonArray("goodsDetailList").add(line);
            orders.insert(shipped);
        }
        AllOrderActivity list = Robolectric.buildActivity(AllOrderActivity.class,
                new Intent(context, AllOrderActivity.class).putExtra("orderType", 0)).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_to_refresh)).getRefreshableView();
        OrderActivity detail = orderDetail(list, "996001");
        await(() -> "订单号：996001".contentEquals(((TextView) detail.findViewById(R.id.tv_order_id)).getText()));
        detail.findViewById(R.id.tv_confirm_goods).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapGuarded(((CommonDialog) ShadowDialog.getLatestDialog()).tv_start);
        // my orders sends the detail's confirm and shows the order done
        await(() -> "已完成".equals(orderState(rows, "996001")));
        while (shadowOf((Application) context).getNextStartedActivity() != null) {
            // screens opened so far are not the list's answer
        }
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (shows(row, "996002")) {
                row.findViewById(R.id.tv_confirm_goods).performClick();
            }
        }
        tapGuarded(((CommonDialog) ShadowDialog.getLatestDialog()).tv_start);
        await(() -> "已完成".equals(orderState(rows, "996002")));
        Intent opened = shadowOf((Application) context).getNextStartedActivity();
        assertNotNull("the confirmed order is opened", opened);
        assertEquals(OrderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("type", -1));
    }

    /** I5: the pay result of an order paid on its detail (result 3) is left with back. */
    @Test
    public void payResultOfAnOrderPaidOnItsDetailIsLeftWithBack() {
        // as in a newly started app: no payment started from an order list is pending
        Constant.REFRESH_TO_PAY = -1;
        Intent paid = new Intent(context, OrderActivity.class)
                .putExtra("type", 2).putExtra("resultFlag", 3).putExtra("orderId", "996003");
        OrderActivity result = Robolectric.buildActivity(OrderActivity.class, paid).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.findViewById(R.id.tv_look_order).isShown());
        result.onBackPressed();
        assertTrue(result.isFinishing());
    }

    /** The state my orders shows on the order's row. */
    static String orderState(ListView rows, String orderId) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (shows(row, orderId)) {
                return ((TextView) row.findViewById(R.id.tv_goods_state)).getText().toString();
            }
        }
        return null;
    }

    static JsonObject order(String id, int state) {
        JsonObject o = new JsonObject();
        o.addProperty("userid", String.valueOf(USER));
        o.addProperty("orderId", id);
        o.addProperty("orderState", state);
        o.addProperty("totalPrice", "10.00");
        o.addProperty("freight", "0.00");
        o.addProperty("ctime", System.currentTimeMillis());
        o.add("goodsDetailList", new com.google.gson.JsonArray());
        return o;
    }

    /** I6: a new delivery address is kept and listed on the address page. */
    @Test
    public void addressIsAddedAndListed() {
        server.store().table("shopAddresses").delete(r -> true);
        FragmentActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ReadableScreen.assertTextsApart(add);
        // the area is picked on the city dialog, from the stand-in's region list
        tapGuarded(add.findViewById(R.id.rl_select_city));
        await(() -> ShadowDialog.getLatestDialog() instanceof CityDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog areas = ShadowDialog.getLatestDialog();
        ReadableScreen.assertTextsApart(areas);
        VenueByCityTest.pick(areas, "广东省", "深圳市");
        assertEquals("广东省 深圳市", ((TextView) add.findViewById(R.id.tv_city)).getText().toString());
        // saved with no name, the form asks for it in words
        tapGuarded(add.findViewById(R.id.bt_save));
        assertEquals("收货人姓名不能为空", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        ((EditText) add.findViewById(R.id.et_username)).setText("李四");
        ((EditText) add.findViewById(R.id.et_phonenum)).setText("13900002222");
        ((EditText) add.findViewById(R.id.et_address)).setText("南山大道2号");
        tapGuarded(add.findViewById(R.id.bt_save));
        Store.Table addresses = server.store().table("shopAddresses");
        await(() -> !addresses.find(r -> true).isEmpty());
        assertEquals("南山大道2号", addresses.find(r -> true).get(0).get("addressDetail").getAsString());

        Activity manage = Robolectric.buildActivity(ManageAddressActivity.class).setup().get();
        await(() -> shows(manage.getWindow().getDecorView(), "李四"));
        assertTrue(shows(manage.getWindow().getDecorView(), "广东省") && shows(manage.getWindow().getDecorView(), "深圳市"));
        ReadableScreen.assertTextsApart(manage);
    }

    /** I6: a kept address is edited on the edit screen the address list opens; the change is kept and listed. */
    @Test
    public void addressIsEditedFromTheListAndKept() {
        Store.Table addresses = server.store().table("shopAddresses");
        addresses.delete(r -> true);
        int id = address("张三").get("id").getAsInt();
        Activity manage = Robolectric.buildActivity(ManageAddressActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.rv_address);
        await(() -> shows(list, "张三"));
        // the row's "edit", as the list lays it out
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the row shows the name and the phone apart
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_phone_num).getLeft() > list.getChildAt(0).findViewById(R.id.tv_username).getRight());
        list.getChildAt(0).findViewById(R.id.ll_edit).performClick();
        EditAddressActivity edit = ShopFindAndCoinsTest.next(EditAddressActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = edit.findViewById(R.id.et_username);
        assertEquals("张三", name.getText().toString());
        assertEquals("港澳台", ((TextView) edit.findViewById(R.id.rb_hmt)).getText().toString());
        ReadableScreen.assertTextsApart(edit);
        assertEquals("科技园1号", ((EditText) edit.findViewById(R.id.et_address)).getText().toString());
        name.setText("张三丰");
        ((EditText) edit.findViewById(R.id.et_address)).setText("科技园8号");
        tapGuarded(edit.findViewById(R.id.bt_save));
        await(() -> "科技园8号".equals(addresses.first(Store.Table.eq("id", id)).get("addressDetail").getAsString()));
        JsonObject kept = addresses.first(Store.Table.eq("id", id));
        assertEquals("张三丰", kept.get("name").getAsString());
        assertEquals("13800001111", kept.get("phoneNumber").getAsString());
        assertEquals("深圳市", kept.get("city").getAsString());
        assertEquals(1, addresses.find(r -> true).size());
        await(edit::isFinishing);
        // the edit screen's broadcast makes the list load again
        await(() -> shows(list, "科技园8号") && shows(list, "张三丰"));
        assertFalse(shows(list, "张三"));
    }

    /** I6: an address kept with a phone number of fewer than seven digits is listed, unmasked, on both address pages. */
    @Test
    public void addressWithAShortPhoneNumberIsListed() {
        Store.Table addresses = server.store().table("shopAddresses");
        addresses.delete(r -> true);
        int id = address("周七").get("id").getAsInt();
        addresses.update(Store.Table.eq("id", id), a -> {
            a.addProperty("phoneNumber", "12345");
            a.addProperty("prefix", 853);
        });
        Activity manage = Robolectric.buildActivity(ManageAddressActivity.class).setup().get();
        await(() -> shows(manage.findViewById(R.id.rv_address), "+853 12345"));
        Activity pick = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        await(() -> shows(pick.findViewById(R.id.rv_address), "+853 12345"));
    }

    /** I7: the unused coupons are listed; an expired one is not among them; the 已使用 tab says none is used. */
    @Test
    public void unusedCouponsAreListed() {
        Store.Table coupons = server.store().table("shopCoupons");
        coupons.delete(r -> true);
        long now = System.currentTimeMillis() / 1000;
        coupons.insert(coupon("满100减10", now + 86400));
        coupons.insert(coupon("过期券", now - 86400));
        FragmentActivity page = Robolectric.buildActivity(ShopCouponActivity.class).setup().get();
        await(() -> notUsedView(page) != null && shows(notUsedView(page), "满100减10"));
        assertFalse(shows(notUsedView(page), "过期券"));
        // the tab shown is marked
        View marker = page.findViewById(R.id.nav_indicator);
        assertTrue(marker.getWidth() > 0 && marker.getHeight() > 0);
        // none used: the 已使用 tab says so
        page.findViewById(R.id.tv_use_record).performClick();
        View used = page.findViewById(R.id.lv_used_record);
        await(() -> ((View) used.getParent()).findViewById(R.id.tv_nothing).isShown());
        assertEquals("暂无优惠券", ((TextView) ((View) used.getParent()).findViewById(R.id.tv_nothing)).getText().toString());
        ReadableScreen.assertTextsApart(page);
    }

    /** I7: the expired coupons paged to their end: a tap on the end line below them is taken for no coupon, and the page stays. */
    @Test
    public void expiredCouponsEndLineTakesNoTap() {
        Store.Table coupons = server.store().table("shopCoupons");
        coupons.delete(r -> true);
        coupons.insert(coupon("过期券", System.currentTimeMillis() / 1000 - 86400));
        FragmentActivity page = Robolectric.buildActivity(ShopCouponActivity.class).setup().get();
        page.findViewById(R.id.tv_over_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PullToRefreshListView pull = page.findViewById(R.id.lv_overtime);
        ListView rows = pull.getRefreshableView();
        await(() -> shows(rows, "过期券") && !pull.isPullRefreshing());
        // pulled up, the next page is the last: the end line shows below the coupons
        ReflectionHelpers.callInstanceMethod(pull, "startLoading");
        await(() -> rows.getFooterViewsCount() == 1 && rows.getChildCount() == rows.getAdapter().getCount());
        View end = rows.getChildAt(rows.getChildCount() - 1);
        float x = end.getLeft() + end.getWidth() / 2f;
        float y = end.getTop() + end.getHeight() / 2f;
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(page.isFinishing());
    }

    /** The view of the coupon page's "not used" tab. */
    static View notUsedView(FragmentActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotUsedFragment) {
                return f.getView();
            }
        }
        return null;
    }

    static JsonObject coupon(String name, long endTime) {
        JsonObject c = new JsonObject();
        c.addProperty("userid", String.valueOf(USER));
        c.addProperty("couponName", name);
        c.addProperty("name", name);
        c.addProperty("money", "10");
        c.addProperty("moneyExplain", "满100可用");
        c.addProperty("full", "100");
        c.addProperty("useScope", "全场");
        c.addProperty("startTime", endTime - 7 * 86400);
        c.addProperty("endTime", endTime);
        c.addProperty("couponStyle", 0);
        return c;
    }
}
