/*
 * Part of the backend stand-in (see BackendServer): the shop (paths under /api/ of the shop host).
 * Goods and coupons are rows a test puts in the tables "shopGoods" (goodsId, goodsName, price,
 * picUrl, storeId, classifyId, coin: health coins asked on top of the price, spec: the name of its
 * one spec, receiveCoupon "1": its page offers coupons to take; specBrand, specgoodsName, specType,
 * specLand, packing: its 规格与包装) and "shopCoupons" (userid, couponName, money, moneyExplain, useScope, startTime,
 * endTime, couponStyle 0 unused / 1 used, full: the goods sum an order must reach to use it, none
 * or 0 for any order); the stand-in answers the shop home, the goods list, the goods detail and
 * the coupon list from them. The shop home's adverts and optimisation banners are rows of
 * "shopAdverts" and "shopOptimizations" (goodsId, picUrl, nextPageUrl, type: the jump kind), its
 * flash sales rows of "shopFlashSales" (goodsId, price: the sale price, startTime, endTime
 * seconds), its discounts rows of "shopDiscounts" (goodsId, label); goods with recommend "1" are
 * its recommendations. Coupons the goods offer are rows of "shopTickets" (couponID, goodsId: none
 * for every goods, name, money, moneyExplain, full, startTime, endTime); one taken becomes the
 * user's coupon (ticketId). "shopCategories" (classifyId, name, picUrl, sign; isCurrency "1" for
 * the home's entry to the health-coin zone, which is no category) are the home's entries and the
 * category page; "shopReviews" (goodsId, evaluateId, evaluateName, evaluateStar 1-5,
 * evaluateContent, evaluatePhoto, photo, businessreply) are the goods' reviews and
 * "shopReviewTypes" (goodsId, evaluateId, evaluateanem) the kinds they are filed under; goods of
 * two spec levels name them (gtype, gsubtype) and have their choices in "shopSpecs" (goodsId,
 * storeId, color, size, number).
 * The health-coin zone lists the goods that ask for coins, with the adverts of
 * "shopCoinAdverts" (goodsId, picUrl, nextPageUrl) and the user's balance: the "coins" row of the
 * check-in (CommunityEndpoints). An order takes the coins its goods ask for from that balance (an
 * order is refused when they are short) and a cancelled order gives them back. The cart
 * ("shopCart"), the delivery addresses ("shopAddresses") and the orders ("shopOrders") are kept
 * from what the app sends. An order is
 * made from the signed and AES-encrypted order text the app submits and starts unpaid (state 0);
 * the payment answer hands the app only the order's payment parameters: the stand-in has no
 * payment service, so an order stays unpaid unless a test's own change of its row marks it paid
 * (or shipped, naming its logisticsName and logisticsId, which the order list hands on).
 * Health consultation: the health managers are rows a test puts in "healthManagers" (expertuid,
 * nickname, photo, price, brief); the user's consultation sessions are rows of "consultSessions"
 * (userid, advisoryId, expertUid, nickname, state 0 waiting / 1 answered / 2 ended, remainingTime).
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class ShopEndpoints implements Endpoints {
    public static final String API = "/api/";
    /** The key the shop's order and payment texts are encrypted with (the app's setting). */
    static String key = "YOUR_AES_KEY";
    /** The personal sports entry's key (PersonalSportInfoConfirmActivity); a server keeps both. */
    static final String ENTRY_KEY = "YOUR_AES_KEY_16B";

    public static final int UNPAID = 0;
    public static final int WAIT_RECEIVE = 2;
    public static final int DONE = 3;
    public static final int CLOSED = 6;

    private Store.Table goods;
    private Store.Table specs;
    private Store.Table cart;
    private Store.Table addresses;
    private Store.Table orders;
    private Store.Table coupons;
    private Store.Table categories;
    private Store.Table reviews;
    private Store.Table reviewTypes;
    private Store.Table coinAdverts;
    private Store.Table coins;
    private Store.Table coinRecords;
    private Store.Table adverts;
    private Store.Table optimizations;
    private Store.Table flashSales;
    private Store.Table discounts;
    private Store.Table tickets;
    private Store.Table confirmed;
    private Store.Table invoices;
    private Store.Table uploads;
    private Store.Table accounts;

    @Override
    public void register(Routes routes, Store store) {
        goods = store.table("shopGoods");
        specs = store.table("shopSpecs");
        categories = store.table("shopCategories");
        reviews = store.table("shopReviews");
        reviewTypes = store.table("shopReviewTypes");
        coinAdverts = store.table("shopCoinAdverts");
        coins = store.table("coins");
        coinRecords = store.table("coinRecords");
        cart = store.table("shopCart");
        addresses = store.table("shopAddresses");
        orders = store.table("shopOrders");
        coupons = store.table("shopCoupons");

        routes.on(API + "Index/index", this::home);
        routes.on(API + "Index/getRecommend", this::recommended);
        routes.on(API + "Index/getGoodsList", this::moreGoods);
        routes.on(API + "Categories/index", this::categories);
        routes.on(API + "Currency/advaces", this::coinZone);
        routes.on(API + "Currency/goodsList", this::coinGoods);
        routes.on(API + "Search/index", this::goodsList);
        routes.on(API + "Goodsinfo/index", this::goodsDetail);
        routes.on(API + "Goodsinfo/getCommentsTypes", this::reviewTypes);
        routes.on(API + "Goodsinfo/getComments", this::reviews);
        routes.on(API + "Goodsinfo/goodsTicketList", this::ticketList);
        routes.on(API + "Goodsinfo/provider", call -> Reply.ok(Reply.list(List.of(take(call)))));
        routes.on(API + "Goodsinfo/newProvider", call -> Reply.ok(Reply.list(List.of(take(call)))));
        routes.on(API + "Goodsinfo/ticketInfo", this::ticketInfo);
        // "buy now" first takes every coupon goodsTicketList offers for the goods
        routes.on(API + "Goodsinfo/getAllGoodsTicket", call -> {
            String userid = call.param("userid", "");
            for (JsonObject t : offered(call.param("gid", ""))) {
                if (coupons.first(mine(userid).and(eq("ticketId", text(t, "couponID")))) == null) {
                    coupons.insert(coupon(userid, t));
                }
            }
            return Reply.ok(flag("1", ""));
        });

        routes.on(API + "Cart/addToCart", this::addToCart);
        routes.on(API + "Cart/index", this::cartList);
        routes.on(API + "Cart/indexNew", this::cartGroups);
        routes.on(API + "Cart/delCartGoods", this::deleteCartGoods);
        routes.on(API + "Cart/redutions", this::cartReductions);

        routes.on(API + "Orders/commitOrder", this::confirmOrder);
        routes.on(API + "Payment/commitOrder", this::submitOrder);
        routes.on(API + "Payment/index", this::payIndex);
        routes.on(API + "Orders", this::orderList);
        routes.on(API + "Orders/orderInfo", this::orderInfo);
        routes.on(API + "Orders/operateOrder", this::operateOrder);
        routes.on(API + "Member/evaluateOrder", this::evaluateOrder);
        routes.on(API + "Orders/getInvoicedetail", this::invoice);
        routes.on(API + "Orders/saveInvoiceInfo", this::saveInvoice);

        routes.on(API + "Member/myaddress", this::addressList);
        routes.on(API + "Member/operateAddress", this::operateAddress);
        routes.on(API + "Member/setDefaultAddr", this::setDefaultAddress);
        routes.on(API + "Member/mytickets", this::couponList);

        adverts = store.table("shopAdverts");
        optimizations = store.table("shopOptimizations");
        flashSales = store.table("shopFlashSales");
        discounts = store.table("shopDiscounts");
        tickets = store.table("shopTickets");
        confirmed = store.table("shopConfirmed");
        invoices = store.table("shopInvoices");
        uploads = store.table("uploads");
        accounts = store.table("accounts");
        // the shop's unread customer service messages (SocketStandIn's pushMessages): those sent
        // to the user after the user's own last message
        Store.Table pushed = store.table("pushMessages");
        routes.on("/pc-server/mall/get/unReadMessage", call -> {
            String userid = call.param("userid", "");
            List<JsonObject> own = pushed.find(eq("userid", userid));
            long since = own.isEmpty() ? 0 : (long) number(own.get(own.size() - 1), "timestamp");
            return Reply.ok(Reply.list(pushed.find(eq("toUserid", userid).and(m -> number(m, "timestamp") > since))));
        });

        Store.Table managers = store.table("healthManagers");
        Store.Table sessions = store.table("consultSessions");
        routes.on("/NewPortal/App/Api/index.php/HealthInfo/getExpertList", call -> Reply.ok(Reply.list(managers.find(row -> true))));
        // expertUid 0 asks for all the user's sessions, another id for the session with that manager
        routes.on("/pc-server/app/health/get/sessionList", call -> {
            String expert = call.param("expertUid", "0");
            return Reply.ok(Reply.list(sessions.find(mine(call.param("userid", ""))
                    .and(row -> "0".equals(expert) || expert.equals(text(row, "expertUid"))))));
        });
    }

    // ---- goods

    private Reply home(Call call) {
        String userid = call.param("userid", "");
        JsonObject data = new JsonObject();
        JsonArray selected = new JsonArray();
        for (JsonObject g : goods.find(row -> true)) {
            JsonObject o = new JsonObject();
            o.addProperty("goodsId", (int) number(g, "goodsId"));
            o.addProperty("goodsName", text(g, "goodsName"));
            o.addProperty("goodsPicUrl", text(g, "picUrl"));
            o.addProperty("goodprice", text(g, "price"));
            o.addProperty("goodsTag", "");
            selected.add(o);
        }
        data.add("advertList", banners(adverts));
        JsonArray entries = new JsonArray();
        for (JsonObject c : categories.find(row -> true)) {
            JsonObject o = new JsonObject();
            o.addProperty("classifyId", text(c, "classifyId"));
            o.addProperty("name", text(c, "name"));
            o.addProperty("picUrl", text(c, "picUrl"));
            o.addProperty("iconPic", text(c, "picUrl"));
            o.addProperty("isCurrency", text(c, "isCurrency"));
            entries.add(o);
        }
        data.add("categoryRec", entries);
        JsonArray discountList = new JsonArray();
        for (JsonObject d : discounts.find(row -> true)) {
            JsonObject g = goods.first(eq("goodsId", text(d, "goodsId")));
            if (g != null) {
                JsonObject o = new JsonObject();
                o.addProperty("goodsId", text(g, "goodsId"));
                o.addProperty("goodsName", text(g, "goodsName"));
                o.addProperty("goodsPicUrl", text(g, "picUrl"));
                o.addProperty("label", text(d, "label"));
                discountList.add(o);
            }
        }
        // a sale not begun counts down to its start (state 0), one going on to its end (state 1); ended ones are left out
        long now = System.currentTimeMillis() / 1000;
        JsonArray timeLimitList = new JsonArray();
        for (JsonObject f : flashSales.find(row -> number(row, "endTime") >= now)) {
            JsonObject g = goods.first(eq("goodsId", text(f, "goodsId")));
            if (g != null) {
                boolean begun = number(f, "startTime") <= now;
                JsonObject o = new JsonObject();
                o.addProperty("goodsId", text(g, "goodsId"));
                o.addProperty("goodsDetails", text(g, "goodsName"));
                o.addProperty("goodsDiscount", text(f, "price"));
                o.addProperty("goodsOriginalPrice", text(g, "price"));
                o.addProperty("goodsPicUrl", text(g, "picUrl"));
                o.addProperty("goodsTag", "");
                o.addProperty("state", begun ? 1 : 0);
                o.addProperty("countDown", begun ? (long) number(f, "endTime") - now : (long) number(f, "startTime"));
                timeLimitList.add(o);
            }
        }
        data.add("discountList", discountList);
        data.add("optimizationList", banners(optimizations));
        data.add("selectedList", selected);
        data.add("timeLimitList", timeLimitList);
        data.addProperty("cartNumber", String.valueOf(cartNumber(userid)));
        data.addProperty("waitPayNumber", String.valueOf(orders.find(mine(userid).and(eq("orderState", UNPAID))).size()));
        data.addProperty("waitReceivingNumber", String.valueOf(orders.find(mine(userid).and(eq("orderState", WAIT_RECEIVE))).size()));
        return one(data);
    }

    /** Adverts or banners: their picture, page and the goods they lead to. */
    private static JsonArray banners(Store.Table rows) {
        JsonArray list = new JsonArray();
        for (JsonObject a : rows.find(row -> true)) {
            JsonObject o = new JsonObject();
            o.addProperty("goodsId", text(a, "goodsId"));
            o.addProperty("picUrl", text(a, "picUrl"));
            o.addProperty("nextPageUrl", text(a, "nextPageUrl"));
            o.addProperty("type", (int) number(a, "type"));
            list.add(o);
        }
        return list;
    }

    /** The goods marked recommend "1". */
    private Reply recommended(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject g : goods.find(eq("recommend", "1"))) {
            JsonObject o = new JsonObject();
            o.addProperty("goodsId", text(g, "goodsId"));
            o.addProperty("goodsName", text(g, "goodsName"));
            o.addProperty("goodsPicUrl", text(g, "picUrl"));
            o.addProperty("goodsPrice", text(g, "price"));
            o.addProperty("storeId", text(g, "storeId"));
            o.addProperty("storageId", "");
            JsonObject redution = new JsonObject();
            redution.addProperty("type", 0);
            redution.addProperty("yhprice", "");
            o.add("redution", redution);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("recommendList", list);
        return one(data);
    }

    /** The shop home's "more goods": every goods, pages of num from 0. */
    private Reply moreGoods(Call call) {
        return Reply.ok(page(goods.find(row -> true), call, 8, g -> {
            JsonObject o = new JsonObject();
            o.addProperty("goodsId", text(g, "goodsId"));
            o.addProperty("goodsName", text(g, "goodsName"));
            o.addProperty("goodsPicUrl", text(g, "picUrl"));
            o.addProperty("goodprice", text(g, "price"));
            o.addProperty("goodcoins", text(g, "coin"));
            o.addProperty("goodsTag", "");
            o.addProperty("goodsType", "");
            return o;
        }));
    }

    /** The rows of page (from 0) of num (default num), each as map makes it. */
    private static JsonArray page(List<JsonObject> rows, Call call, int num, java.util.function.Function<JsonObject, JsonObject> map) {
        int n = call.intParam("num", num);
        int from = call.intParam("page", 0) * n;
        JsonArray list = new JsonArray();
        for (int i = from; i < rows.size() && i < from + n; i++) {
            list.add(map.apply(rows.get(i)));
        }
        return list;
    }

    private Reply goodsList(Call call) {
        String content = call.param("content", "");
        String classify = call.param("classifyid", "");
        int page = call.intParam("page", 0);
        int num = call.intParam("num", 20);
        // classifyid 0 or none (-1, a search) is every category
        List<JsonObject> rows = goods.find(g -> (content.isEmpty() || text(g, "goodsName").contains(content))
                && (classify.isEmpty() || classify.startsWith("-") || "0".equals(classify) || classify.equals(text(g, "classifyId"))));
        // pages count from 0 (the category page and the goods list ask for 0 first)
        int from = Math.max(0, page * num);
        JsonArray list = new JsonArray();
        for (int i = from; i < rows.size() && i < from + num; i++) {
            JsonObject g = rows.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("goodsid", text(g, "goodsId"));
            o.addProperty("goodsname", text(g, "goodsName"));
            o.addProperty("pirce", text(g, "price"));
            o.addProperty("picurl", text(g, "picUrl"));
            o.addProperty("storeId", text(g, "storeId"));
            o.addProperty("storageId", "");
            o.addProperty("coin", text(g, "coin"));
            o.addProperty("unit", "");
            o.addProperty("goodsTag", "");
            o.addProperty("isseckill", 0);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("goodslist", list);
        return one(data);
    }

    private Reply goodsDetail(Call call) {
        JsonObject g = goods.first(eq("goodsId", call.param("goodsId", "")));
        if (g == null) {
            return Reply.fail("1001", "商品不存在", new JsonArray());
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("goodsName", text(g, "goodsName"));
        bean.addProperty("goodsPrice", text(g, "price"));
        bean.addProperty("originalprice", text(g, "price"));
        bean.addProperty("imageUrl", text(g, "picUrl"));
        bean.addProperty("goodsHealthy", text(g, "coin"));
        bean.addProperty("storageId", "");
        bean.addProperty("cartNumber", String.valueOf(cartNumber(call.param("userid", ""))));
        bean.addProperty("receiveCoupon", text(g, "receiveCoupon"));
        for (String f : new String[]{"specBrand", "specgoodsName", "specType", "specLand", "packing"}) {
            bean.addProperty(f, text(g, f));
        }
        JsonObject spec = new JsonObject();
        spec.addProperty("id", text(g, "storeId"));
        spec.addProperty("color", text(g, "spec"));
        spec.addProperty("image", text(g, "picUrl"));
        spec.addProperty("price", text(g, "price"));
        spec.addProperty("number", 99);
        spec.add("childList", new JsonArray());
        JsonArray tlist = new JsonArray();
        tlist.add(spec);
        // goods of two spec levels: gtype/gsubtype name them, rows of "shopSpecs" (goodsId, storeId,
        // color, size, number) are their choices, one first-level tag a color with its sizes
        List<JsonObject> levels = specs.find(eq("goodsId", text(g, "goodsId")));
        if (!levels.isEmpty()) {
            bean.addProperty("gtype", text(g, "gtype"));
            bean.addProperty("gsubtype", text(g, "gsubtype"));
            tlist = new JsonArray();
            Map<String, JsonArray> sizes = new LinkedHashMap<>();
            for (JsonObject s : levels) {
                if (!sizes.containsKey(text(s, "color"))) {
                    JsonObject color = spec.deepCopy();
                    color.addProperty("id", text(s, "color"));
                    color.addProperty("color", text(s, "color"));
                    sizes.put(text(s, "color"), new JsonArray());
                    color.add("childList", sizes.get(text(s, "color")));
                    tlist.add(color);
                }
                JsonObject size = new JsonObject();
                size.addProperty("id", text(s, "storeId"));
                size.addProperty("size", text(s, "size"));
                size.addProperty("image", text(g, "picUrl"));
                size.addProperty("price", text(g, "price"));
                size.addProperty("number", (int) number(s, "number"));
                sizes.get(text(s, "color")).add(size);
            }
        }
        bean.add("tlist", tlist);
        bean.add("form", new JsonArray());
        bean.add("reduce", new JsonArray());
        // no discount (type 0): the page reads the discount before the specs and reviews
        JsonObject redution = new JsonObject();
        redution.addProperty("type", 0);
        redution.addProperty("yhprice", "");
        bean.add("redution", redution);
        JsonObject data = new JsonObject();
        data.add("goods", bean);
        JsonObject detail = new JsonObject();
        detail.addProperty("goodsContent", "");
        data.add("goodsDetail", detail);
        // the newest review, with the count and the share of good ones (4 stars or more)
        List<JsonObject> said = reviews.find(eq("goodsId", text(g, "goodsId")));
        JsonArray evaluate = new JsonArray();
        if (!said.isEmpty()) {
            JsonObject o = review(said.get(said.size() - 1));
            o.addProperty("evaluateNumer", String.valueOf(said.size()));
            o.addProperty("praiseNumber", String.valueOf(said.stream().filter(r -> number(r, "evaluateStar") >= 4).count() * 100 / said.size()));
            evaluate.add(o);
        }
        data.add("goodsEvaluate", evaluate);
        return one(data);
    }

    private JsonObject review(JsonObject r) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"evaluateName", "evaluateContent", "evaluatePhoto", "photo", "businessreply"}) {
            o.addProperty(f, text(r, f));
        }
        o.addProperty("evaluateStar", (int) number(r, "evaluateStar"));
        JsonObject g = goods.first(eq("goodsId", text(r, "goodsId")));
        o.addProperty("evaluateGoodsName", g == null ? "" : text(g, "spec"));
        return o;
    }

    /** The kinds the goods' reviews are filed under. */
    private Reply reviewTypes(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject t : reviewTypes.find(eq("goodsId", call.param("goodsId", "")))) {
            JsonObject o = new JsonObject();
            o.addProperty("evaluateId", (int) number(t, "evaluateId"));
            o.addProperty("evaluateanem", text(t, "evaluateanem"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("typesList", list);
        return one(data);
    }

    /** The goods' reviews of one kind (evaluateId 0: all), newest first, pages from 0. */
    private Reply reviews(Call call) {
        String kind = call.param("evaluateId", "0");
        List<JsonObject> rows = reviews.find(eq("goodsId", call.param("goodsId", ""))
                .and(r -> "0".equals(kind) || kind.equals(text(r, "evaluateId"))));
        int num = call.intParam("num", 15);
        int from = call.intParam("page", 0) * num;
        JsonArray list = new JsonArray();
        for (int i = from; i < rows.size() && i < from + num; i++) {
            list.add(review(rows.get(rows.size() - 1 - i)));
        }
        JsonObject data = new JsonObject();
        data.add("commentsList", list);
        return one(data);
    }

    /** The coupons the goods offer (every goods' and its own), each marked received (1) once the user took it. */
    private Reply ticketList(Call call) {
        String userid = call.param("userid", "");
        JsonArray list = new JsonArray();
        for (JsonObject t : offered(call.param("goodsId", ""))) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"couponID", "name", "money", "moneyExplain", "startTime", "endTime"}) {
                o.addProperty(f, text(t, f));
            }
            o.addProperty("receiveState", coupons.first(mine(userid).and(eq("ticketId", text(t, "couponID")))) == null ? "0" : "1");
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return one(data);
    }

    private List<JsonObject> offered(String goodsId) {
        long now = System.currentTimeMillis() / 1000;
        return tickets.find(t -> (text(t, "goodsId").isEmpty() || text(t, "goodsId").equals(goodsId)) && number(t, "endTime") >= now);
    }

    /** The coupon couponID taken by the user: flag 1, or 0 with why (none such, taken before). */
    private JsonObject take(Call call) {
        String userid = call.param("userid", "");
        JsonObject t = tickets.first(eq("couponID", call.param("couponID", "")));
        if (t == null || number(t, "endTime") < System.currentTimeMillis() / 1000) {
            return flag("0", "优惠券不存在或已过期");
        }
        if (coupons.first(mine(userid).and(eq("ticketId", text(t, "couponID")))) != null) {
            return flag("0", "您已领取过该优惠券");
        }
        coupons.insert(coupon(userid, t));
        return flag("1", "领取成功");
    }

    /** The user's unused coupon made of an offered one. */
    private static JsonObject coupon(String userid, JsonObject t) {
        JsonObject c = new JsonObject();
        c.addProperty("userid", userid);
        c.addProperty("ticketId", text(t, "couponID"));
        c.addProperty("couponName", text(t, "name"));
        c.addProperty("name", text(t, "name"));
        for (String f : new String[]{"money", "moneyExplain", "full"}) {
            c.addProperty(f, text(t, f));
        }
        c.addProperty("useScope", text(t, "goodsId").isEmpty() ? "全场" : "指定商品");
        c.addProperty("startTime", (long) number(t, "startTime"));
        c.addProperty("endTime", (long) number(t, "endTime"));
        c.addProperty("couponStyle", 0);
        return c;
    }

    /** An offered coupon's name, worth, threshold text and time. */
    private Reply ticketInfo(Call call) {
        JsonObject t = tickets.first(eq("couponID", call.param("couponID", "")));
        if (t == null) {
            return Reply.fail("1001", "优惠券不存在", new JsonArray());
        }
        JsonObject o = new JsonObject();
        for (String f : new String[]{"name", "money", "moneyExplain"}) {
            o.addProperty(f, text(t, f));
        }
        o.addProperty("startTime", (long) number(t, "startTime"));
        o.addProperty("endTime", (long) number(t, "endTime"));
        return Reply.ok(o);
    }

    private static JsonObject flag(String flag, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("msg", msg);
        return o;
    }

    private Reply categories(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject c : categories.find(row -> !"1".equals(text(row, "isCurrency")))) {
            JsonObject o = new JsonObject();
            o.addProperty("classifyId", (int) number(c, "classifyId"));
            o.addProperty("name", text(c, "name"));
            o.addProperty("picUrl", text(c, "picUrl"));
            o.addProperty("sign", (int) number(c, "sign"));
            list.add(o);
        }
        JsonObject group = new JsonObject();
        group.add("classifyList", list);
        JsonArray out = new JsonArray();
        out.add(group);
        return Reply.ok(out);
    }

    // ---- health coins

    private int balance(String userid) {
        JsonObject row = coins.first(mine(userid));
        return row == null ? 0 : (int) number(row, "coin");
    }

    private void addCoins(String userid, int n) {
        if (n == 0) {
            return;
        }
        if (coins.update(mine(userid), r -> r.addProperty("coin", (int) number(r, "coin") + n)) == 0) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", userid);
            row.addProperty("coin", n);
            coins.insert(row);
        }
    }

    /** The coin zone's adverts, the user's balance and the coins of coinRecords that expire within 30 days. */
    private Reply coinZone(Call call) {
        String userid = call.param("userid", "");
        JsonArray adverts = new JsonArray();
        for (JsonObject a : coinAdverts.find(row -> true)) {
            JsonObject o = new JsonObject();
            o.addProperty("goodsId", text(a, "goodsId"));
            o.addProperty("picUrl", text(a, "picUrl"));
            o.addProperty("nextPageUrl", text(a, "nextPageUrl"));
            adverts.add(o);
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        int expiring = 0;
        for (JsonObject r : coinRecords.find(mine(userid).and(r -> !text(r, "expire").isEmpty() && !"1".equals(text(r, "isused"))))) {
            java.time.LocalDate day = java.time.LocalDate.parse(text(r, "expire"));
            if (!day.isBefore(today) && !day.isAfter(today.plusDays(30))) {
                expiring += (int) number(r, "num");
            }
        }
        JsonObject data = new JsonObject();
        data.add("advertList", adverts);
        data.addProperty("remainCoin", String.valueOf(balance(userid)));
        data.addProperty("expireTip", expiring > 0 ? expiring + "健康币将在30天内过期" : "");
        return one(data);
    }

    /** The goods that ask for health coins, pages of num from 0. */
    private Reply coinGoods(Call call) {
        JsonArray list = page(goods.find(g -> number(g, "coin") > 0), call, 15, g -> {
            JsonObject o = new JsonObject();
            o.addProperty("goodsCode", text(g, "goodsId"));
            o.addProperty("goodsCurrency", text(g, "coin"));
            o.addProperty("goodsName", text(g, "goodsName"));
            o.addProperty("goodsPicUrl", text(g, "picUrl"));
            o.addProperty("goodsPrice", text(g, "price"));
            return o;
        });
        JsonObject data = new JsonObject();
        data.add("recommendList", list);
        return one(data);
    }

    // ---- cart

    private Reply addToCart(Call call) {
        String userid = call.param("userid", "");
        String goodsId = call.param("goodsId", "");
        int number = call.intParam("goodsNumber", 1);
        // cartStyle 1 adds, 2 takes off
        int sign = "2".equals(call.param("cartStyle", "1")) ? -1 : 1;
        // one row a spec (goodsTypeId, the goods' storeId when none is named)
        JsonObject g = goods.first(eq("goodsId", goodsId));
        String spec = call.param("goodsTypeId", g == null ? "" : text(g, "storeId"));
        JsonObject row = cart.first(mine(userid).and(eq("goodsId", goodsId)).and(eq("storeId", spec)));
        if (row == null) {
            if (sign < 0) {
                return Reply.fail("1001", "购物车无此商品", new JsonArray());
            }
            if (g == null) {
                return Reply.fail("1001", "商品不存在", new JsonArray());
            }
            JsonObject item = new JsonObject();
            item.addProperty("userid", userid);
            item.addProperty("goodsId", goodsId);
            item.addProperty("storeId", spec);
            item.addProperty("goodsNum", number);
            item.addProperty("check", true);
            cart.insert(item);
        } else {
            int count = Math.max(1, (int) number(row, "goodsNum") + sign * number);
            cart.update(mine(userid).and(eq("goodsId", goodsId)).and(eq("storeId", spec)), r -> r.addProperty("goodsNum", count));
        }
        JsonObject cartBean = new JsonObject();
        cartBean.addProperty("cartNumber", String.valueOf(cartNumber(userid)));
        JsonObject data = new JsonObject();
        data.add("cart", cartBean);
        return one(data);
    }

    private Reply cartList(Call call) {
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject item : cart.find(mine(call.param("userid", "")))) {
            JsonObject o = cartItem(item);
            o.addProperty("goodsChannel", "0");
            o.addProperty("isdec", "0");
            list.add(o);
        }
        data.add("goodsList", list);
        data.add("invalidList", new JsonArray());
        data.addProperty("invalidNumber", 0);
        return one(data);
    }

    /** The cart in the groups of the newer cart page: one group of all goods that can be bought. */
    private Reply cartGroups(Call call) {
        JsonArray lists = new JsonArray();
        for (JsonObject item : cart.find(mine(call.param("userid", "")))) {
            JsonObject o = cartItem(item);
            o.addProperty("isDec", "0");
            o.addProperty("isCoupon", 0);
            o.addProperty("cutPrice", "0.00");
            o.addProperty("allPrice", new BigDecimal(text(o, "price")).multiply(BigDecimal.valueOf(number(item, "goodsNum"))).setScale(2).toPlainString());
            lists.add(o);
        }
        JsonObject group = new JsonObject();
        group.addProperty("type", "0");
        group.addProperty("tag", "");
        group.add("lists", lists);
        JsonArray groups = new JsonArray();
        if (lists.size() > 0) {
            groups.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("goodsList", groups);
        data.add("invalidList", new JsonArray());
        data.add("othersList", new JsonArray());
        JsonArray out = new JsonArray();
        out.add(data);
        return Reply.ok(out);
    }

    private JsonObject cartItem(JsonObject item) {
        JsonObject g = goods.first(eq("goodsId", text(item, "goodsId")));
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", text(item, "goodsId"));
        o.addProperty("storeId", text(item, "storeId"));
        o.addProperty("goodsNum", String.valueOf((int) number(item, "goodsNum")));
        o.addProperty("check", item.has("check") && item.get("check").getAsBoolean());
        o.addProperty("canBuy", "1");
        o.addProperty("desc", g == null ? "" : text(g, "goodsName"));
        o.addProperty("picUrl", g == null ? "" : text(g, "picUrl"));
        o.addProperty("price", g == null ? "0.00" : text(g, "price"));
        o.addProperty("color", "");
        o.addProperty("couponPrice", "");
        return o;
    }

    /**
     * What the checked goods (goodsList [{storeId, price, goodsNum}]) save: the user's best coupon
     * for their sum, shared out over them by their part of the sum (isdec 2: less by a coupon).
     */
    private Reply cartReductions(Call call) {
        JsonArray checked;
        try {
            checked = JsonParser.parseString(call.param("goodsList", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("1001", "商品数据错误", new JsonArray());
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : checked) {
            sum = sum.add(amount(e.getAsJsonObject(), "price").multiply(BigDecimal.valueOf(number(e.getAsJsonObject(), "goodsNum"))));
        }
        JsonObject coupon = bestCoupon(call.param("userid", ""), sum);
        BigDecimal off = coupon == null ? BigDecimal.ZERO : amount(coupon, "money");
        JsonArray redutions = new JsonArray();
        for (JsonElement e : checked) {
            JsonObject line = e.getAsJsonObject();
            BigDecimal lineSum = amount(line, "price").multiply(BigDecimal.valueOf(number(line, "goodsNum")));
            JsonObject o = new JsonObject();
            o.addProperty("storeId", text(line, "storeId"));
            o.addProperty("isdec", coupon == null ? "0" : "2");
            o.addProperty("price", coupon == null || sum.signum() == 0 ? "0.00"
                    : off.multiply(lineSum).divide(sum, 2, java.math.RoundingMode.HALF_UP).toPlainString());
            redutions.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("fulldecamounts", "0.00");
        data.addProperty("ticketdecamounts", off.setScale(2).toPlainString());
        data.add("redutions", redutions);
        return one(data);
    }

    private Reply deleteCartGoods(Call call) {
        String userid = call.param("userid", "");
        int n = 0;
        // the cart's rows are named by their spec (storeId)
        for (String id : ids(call.param("storeId", ""))) {
            n += cart.delete(mine(userid).and(eq("storeId", id)));
        }
        return message(n > 0 ? "删除成功" : "删除失败");
    }

    // ---- orders

    /** The order to confirm: the goods named (a cart selection, or one goods bought at once) and their sum. */
    private Reply confirmOrder(Call call) {
        String userid = call.param("userid", "");
        String goodsIds = call.param("goodsIds", "");
        JsonArray goodsList = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        if ("2".equals(call.param("type", ""))) {
            // bought at once: goodsIds names the goods' spec (storeId, its own or a shopSpecs row's) or the goods, gnum the count
            JsonObject spec = specs.first(eq("storeId", goodsIds));
            JsonObject g = goods.first(row -> goodsIds.equals(text(row, "storeId")) || goodsIds.equals(text(row, "goodsId"))
                    || spec != null && text(spec, "goodsId").equals(text(row, "goodsId")));
            if (g != null) {
                int count = Integer.parseInt(call.param("gnum", "1").isEmpty() ? "1" : call.param("gnum", "1"));
                goodsList.add(orderGoods(g, count));
                sum = sum.add(new BigDecimal(text(g, "price")).multiply(BigDecimal.valueOf(count)));
            }
        } else {
            // the cart's checked rows, named by their spec (storeId) as the cart sends them
            for (String id : ids(goodsIds)) {
                JsonObject item = cart.first(mine(userid).and(eq("storeId", id)));
                JsonObject g = item == null ? null : goods.first(eq("goodsId", text(item, "goodsId")));
                if (item != null && g != null) {
                    int count = (int) number(item, "goodsNum");
                    goodsList.add(orderGoods(g, count));
                    sum = sum.add(new BigDecimal(text(g, "price")).multiply(BigDecimal.valueOf(count)));
                }
            }
        }
        if (goodsList.size() == 0) {
            return Reply.fail("1001", "没有可结算的商品", new JsonArray());
        }
        // the goods and counts confirmed, which the order submitted next is made of
        confirmed.delete(mine(userid));
        for (JsonElement e : goodsList) {
            JsonObject line = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("userid", userid);
            row.addProperty("storeId", text(line, "storeId"));
            row.addProperty("goodsNum", text(line, "goodsNum"));
            row.addProperty("fromCart", !"2".equals(call.param("type", "")));
            confirmed.insert(row);
        }
        JsonObject info = new JsonObject();
        info.addProperty("goodsPrice", sum.setScale(2).toPlainString());
        info.addProperty("goodsFreight", "0.00");
        info.addProperty("goodsSpeFreight", "0.00");
        // the user's unused, current coupon worth most among those whose threshold the goods reach
        JsonObject coupon = bestCoupon(userid, sum);
        info.addProperty("coupons", coupon == null ? "0.00" : amount(coupon, "money").setScale(2).toPlainString());
        info.addProperty("couponsId", coupon == null ? "" : text(coupon, "id"));
        info.addProperty("fullRreduction", "0.00");
        info.addProperty("fullId", "");
        // the health coins the goods ask for, out of the user's balance
        int coinsAsked = coins(goodsList, "HealthPrice", "goodsNum");
        int balance = balance(userid);
        info.addProperty("healthCurrency", String.valueOf(coinsAsked));
        info.addProperty("currentHealthCurrency", String.valueOf(balance));
        info.addProperty("useHealthCurrency", String.valueOf(coinsAsked));
        info.addProperty("payDistribution", "");
        info.addProperty("information", "");
        info.addProperty("virtual", "0");
        info.addProperty("errorMes", coinsAsked > balance ? "健康币不足" : "");
        info.addProperty("canSubmit", coinsAsked > balance ? 0 : 1);
        JsonObject address = addresses.first(mine(userid).and(eq("isDefault", 1)));
        if (address == null) {
            address = addresses.first(mine(userid));
        }
        // without an address the fields are empty: the page then offers to add one
        info.addProperty("consigneeAddressId", address == null ? "" : text(address, "id"));
        info.addProperty("consigneeName", address == null ? "" : text(address, "name"));
        info.addProperty("consigneePhone", address == null ? "" : text(address, "phoneNumber"));
        info.addProperty("consigneeAddress", address == null ? "" : text(address, "province") + text(address, "city") + text(address, "addressDetail"));
        info.addProperty("consigneePrefix", address == null ? "" : text(address, "prefix"));
        info.add("goodsList", goodsList);
        JsonObject data = new JsonObject();
        data.add("orderInfo", info);
        return one(data);
    }

    private static JsonObject orderGoods(JsonObject g, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", text(g, "goodsId"));
        o.addProperty("storeId", text(g, "storeId"));
        o.addProperty("goodsName", text(g, "goodsName"));
        o.addProperty("goodsNum", String.valueOf(count));
        o.addProperty("goodsPrice", text(g, "price"));
        o.addProperty("goodsUrl", text(g, "picUrl"));
        o.addProperty("HealthPrice", String.valueOf((int) number(g, "coin")));
        o.addProperty("goodsType", "");
        return o;
    }

    /**
     * The order submitted: data is the encrypted JSON of the signed order text (orderGoodsIds,
     * goodsPrice, expressPay, couponCost, consigneeId, remark, ...). The order is kept unpaid and
     * the goods leave the cart; the answer is the encrypted {orderId, payAmount, remainTime, payWays}.
     */
    private Reply submitOrder(Call call) {
        String userid = call.param("userid", "");
        JsonObject sent = sent(call);
        if (sent == null) {
            return Reply.fail("1001", "订单数据无法解密", new JsonArray());
        }
        if (!sent.has("sign") || !userid.equals(text(sent, "userid"))) {
            return Reply.fail("1001", "订单签名无效", new JsonArray());
        }
        JsonArray orderGoods = new JsonArray();
        for (String id : ids(text(sent, "orderGoodsIds"))) {
            // a goods, or its spec (storeId, its own or a shopSpecs row's) as the cart names it
            JsonObject spec = specs.first(eq("storeId", id));
            JsonObject g = goods.first(row -> id.equals(text(row, "goodsId")) || id.equals(text(row, "storeId"))
                    || spec != null && text(spec, "goodsId").equals(text(row, "goodsId")));
            if (g == null) {
                continue;
            }
            // the count confirmed (a cart row's, or the one bought at once), else the cart's
            JsonObject item = confirmed.first(mine(userid).and(eq("storeId", text(g, "storeId"))));
            if (item == null) {
                item = cart.first(mine(userid).and(eq("goodsId", text(g, "goodsId"))));
                if (item != null) {
                    item.addProperty("fromCart", true);
                }
            }
            JsonObject line = new JsonObject();
            line.addProperty("goodsId", text(g, "goodsId"));
            line.addProperty("storeId", text(g, "storeId"));
            line.addProperty("goodsName", text(g, "goodsName"));
            line.addProperty("goodsImage", text(g, "picUrl"));
            line.addProperty("goodsPrice", text(g, "price"));
            line.addProperty("goodsCount", String.valueOf(item == null ? 1 : (int) number(item, "goodsNum")));
            line.addProperty("goodsColor", "");
            line.addProperty("goodsHealthy", String.valueOf((int) number(g, "coin")));
            line.addProperty("fromCart", item != null && item.get("fromCart").getAsBoolean());
            orderGoods.add(line);
        }
        if (orderGoods.size() == 0) {
            return Reply.fail("1001", "没有可结算的商品", new JsonArray());
        }
        int coinsAsked = coins(orderGoods, "goodsHealthy", "goodsCount");
        if (coinsAsked > balance(userid)) {
            return Reply.fail("1001", "健康币不足", new JsonArray());
        }
        addCoins(userid, -coinsAsked);
        // goods bought from the cart leave it; goods bought at once leave the cart as it was
        for (JsonElement line : orderGoods) {
            if (line.getAsJsonObject().remove("fromCart").getAsBoolean()) {
                cart.delete(mine(userid).and(eq("goodsId", text(line.getAsJsonObject(), "goodsId"))));
            }
        }
        confirmed.delete(mine(userid));
        // the total from the goods kept, the freight, and the coupon the app names: couponCost
        // carries the coupon's id (the app sends couponsId under that name), which is used up
        BigDecimal goodsSum = goodsSum(orderGoods);
        BigDecimal total = goodsSum;
        JsonObject coupon = coupons.first(mine(userid).and(eq("id", text(sent, "couponCost"))).and(c -> usable(c, goodsSum)));
        if (coupon != null) {
            total = total.subtract(amount(coupon, "money"));
            coupons.update(eq("id", (int) number(coupon, "id")), r -> r.addProperty("couponStyle", 1));
        }
        total = total.add(amount(sent, "expressPay"));
        JsonObject order = new JsonObject();
        order.addProperty("userid", userid);
        order.addProperty("orderId", String.valueOf(System.currentTimeMillis()) + orders.find(row -> true).size());
        order.addProperty("orderState", UNPAID);
        order.addProperty("totalPrice", total.max(BigDecimal.ZERO).setScale(2).toPlainString());
        order.addProperty("freight", amount(sent, "expressPay").setScale(2).toPlainString());
        order.addProperty("consigneeId", text(sent, "consigneeId"));
        order.addProperty("remark", text(sent, "remark"));
        order.addProperty("ctime", System.currentTimeMillis());
        order.addProperty("coin", coinsAsked);
        // the coupon taken off and the invoice named (fpid, 0 for none), which the order's detail shows
        order.addProperty("coupon", coupon == null ? "0.00" : amount(coupon, "money").setScale(2).toPlainString());
        order.addProperty("fpid", (int) number(sent, "fpid"));
        order.add("goodsDetailList", orderGoods);
        orders.insert(order);

        JsonObject info = new JsonObject();
        info.addProperty("orderId", text(order, "orderId"));
        info.addProperty("payAmount", text(order, "totalPrice"));
        info.addProperty("remainTime", "1800");
        info.add("payWays", payWays());
        JsonObject data = new JsonObject();
        data.addProperty("info", encrypt(info.toString()));
        return one(data);
    }

    /**
     * The payment parameters of an unpaid order, named by orderId in the encrypted data (with
     * payStyle); paying is up to the payment service, which the stand-in has not.
     */
    private Reply payIndex(Call call) {
        JsonObject sent = sent(call);
        String orderId = sent == null ? "" : text(sent, "orderId");
        JsonObject order = orders.first(mine(call.param("userid", "")).and(eq("orderId", orderId)));
        if (order == null || number(order, "orderState") != UNPAID) {
            return Reply.fail("1001", "订单不可支付", new JsonArray());
        }
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", "");
        wx.addProperty("partnerid", "");
        wx.addProperty("prepayid", text(order, "orderId"));
        wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("package", "Sign=WXPay");
        wx.addProperty("sign", "");
        JsonObject ali = new JsonObject();
        ali.addProperty("alipayString", "out_trade_no=" + text(order, "orderId") + "&total_amount=" + text(order, "totalPrice"));
        JsonObject sdk = new JsonObject();
        sdk.add("wxPay", wx);
        sdk.add("Alipay", ali);
        JsonObject data = new JsonObject();
        data.addProperty("sdk", encrypt(sdk.toString()));
        return one(data);
    }

    private Reply orderList(Call call) {
        String userid = call.param("userid", "");
        int orderType = call.intParam("orderType", 0);
        int page = call.intParam("page", 0);
        int num = call.intParam("num", 15);
        // 0 all, 1 unpaid, 2 waiting for the goods, 3 closed
        List<JsonObject> rows = orders.find(mine(userid).and(row -> orderType == 0
                || (orderType == 1 && number(row, "orderState") == UNPAID)
                || (orderType == 2 && number(row, "orderState") == WAIT_RECEIVE)
                || (orderType == 3 && number(row, "orderState") == CLOSED)));
        JsonArray list = new JsonArray();
        for (int i = page * num; i < rows.size() && i < (page + 1) * num; i++) {
            JsonObject row = rows.get(rows.size() - 1 - i);
            JsonObject o = new JsonObject();
            o.addProperty("orderId", text(row, "orderId"));
            o.addProperty("orderState", (int) number(row, "orderState"));
            o.addProperty("totalPrice", text(row, "totalPrice"));
            o.addProperty("freight", text(row, "freight"));
            o.addProperty("ctime", (long) number(row, "ctime"));
            o.addProperty("totalCount", String.valueOf(row.getAsJsonArray("goodsDetailList").size()));
            o.addProperty("remainTime", "1800");
            o.addProperty("evaluateState", (int) number(row, "evaluateState"));
            o.addProperty("virtual", "0");
            o.addProperty("logisticsName", text(row, "logisticsName"));
            o.addProperty("logisticsId", text(row, "logisticsId"));
            o.add("payWays", payWays());
            o.add("goodsDetailList", row.get("goodsDetailList"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("goodList", list);
        return one(data);
    }

    /** The sum of an order's goods lines: each goodsPrice times its goodsCount. */
    private static BigDecimal goodsSum(JsonArray lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement line : lines) {
            sum = sum.add(amount(line.getAsJsonObject(), "goodsPrice").multiply(BigDecimal.valueOf(number(line.getAsJsonObject(), "goodsCount"))));
        }
        return sum;
    }

    /**
     * An order's detail as its page reads it: state, review state, time (addTime, seconds), the
     * goods' sum, freight, the coupon taken off, coins, what was paid, the goods, the consignee and
     * the invoice named with it or applied for later (isapply "1" while it has none).
     */
    private Reply orderInfo(Call call) {
        JsonObject row = orders.first(mine(call.param("userid", "")).and(eq("orderId", call.param("orderId", ""))));
        if (row == null) {
            return Reply.fail("1001", "订单不存在", new JsonArray());
        }
        JsonObject info = new JsonObject();
        info.addProperty("orderId", text(row, "orderId"));
        info.addProperty("orderState", String.valueOf((int) number(row, "orderState")));
        info.addProperty("evaluateState", String.valueOf((int) number(row, "evaluateState")));
        info.addProperty("addTime", String.valueOf((long) number(row, "ctime") / 1000));
        info.addProperty("orderFinalPrice", text(row, "totalPrice"));
        info.addProperty("goodsTotalPrice", goodsSum(row.getAsJsonArray("goodsDetailList")).setScale(2).toPlainString());
        info.addProperty("goodsFreight", text(row, "freight"));
        info.addProperty("goodsCoupons", text(row, "coupon").isEmpty() ? "0.00" : text(row, "coupon"));
        info.addProperty("fullRreduction", "0.00");
        info.addProperty("totalHealthCurrency", String.valueOf((int) number(row, "coin")));
        info.addProperty("alterPrice", text(row, "alterPrice"));
        info.addProperty("remainTime", "1800");
        info.addProperty("information", text(row, "remark"));
        info.addProperty("hint", "");
        info.addProperty("virtual", "0");
        info.addProperty("payType", text(row, "payType"));
        // the invoice named with the order, else one applied for it later (saveInvoice's oid); none: it may apply
        JsonObject invoice = invoices.first(mine(text(row, "userid")).and(r -> text(r, "id").equals(text(row, "fpid"))
                || text(r, "oid").equals(text(row, "orderId"))));
        info.addProperty("fpid", invoice == null ? 0 : (int) number(invoice, "id"));
        info.addProperty("fpname", invoice == null ? "" : text(invoice, "invoicename"));
        info.addProperty("isapply", invoice == null ? "1" : "0");
        JsonObject address = addresses.first(eq("id", text(row, "consigneeId")));
        if (address != null) {
            info.addProperty("consigneeName", text(address, "name"));
            info.addProperty("consigneePhone", text(address, "phoneNumber"));
            info.addProperty("consigneeAddress", text(address, "province") + text(address, "city") + text(address, "addressDetail"));
        }
        info.add("payWays", payWays());
        JsonArray goodsList = new JsonArray();
        for (JsonElement e : row.getAsJsonArray("goodsDetailList")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("goodsId", text(line, "goodsId"));
            o.addProperty("storeId", text(line, "storeId"));
            o.addProperty("goodsName", text(line, "goodsName"));
            o.addProperty("goodsPrice", text(line, "goodsPrice"));
            o.addProperty("goodsCount", text(line, "goodsCount"));
            o.addProperty("goodsUrl", text(line, "goodsImage"));
            o.addProperty("goodsColor", text(line, "goodsColor"));
            o.addProperty("healthCurrency", text(line, "goodsHealthy"));
            goodsList.add(o);
        }
        info.add("goodsList", goodsList);
        JsonObject data = new JsonObject();
        data.add("orderInfo", info);
        return one(data);
    }

    /** orderType 0 deletes the order, 1 cancels an unpaid one (closed), 2 confirms receipt (done). */
    private Reply operateOrder(Call call) {
        var where = mine(call.param("userid", "")).and(eq("orderId", call.param("orderId", "")));
        JsonObject row = orders.first(where);
        if (row == null) {
            return Reply.fail("1001", "订单不存在", new JsonArray());
        }
        int state = (int) number(row, "orderState");
        switch (call.param("orderType", "")) {
            case "0":
                orders.delete(where);
                return message("删除成功");
            case "1":
                if (state != UNPAID) {
                    return Reply.fail("1001", "订单不可取消", new JsonArray());
                }
                orders.update(where, r -> r.addProperty("orderState", CLOSED));
                // the coins the order took go back
                addCoins(call.param("userid", ""), (int) number(row, "coin"));
                return message("取消成功");
            case "2":
                if (state != WAIT_RECEIVE) {
                    return Reply.fail("1001", "订单不可确认收货", new JsonArray());
                }
                orders.update(where, r -> r.addProperty("orderState", DONE));
                return message("确认收货成功");
            default:
                return Reply.fail("1001", "未知操作", new JsonArray());
        }
    }

    /**
     * A review of one goods of a received order (goodsStar, content, anonymous, photos file0..):
     * kept in shopReviews with the user's nickname and the photos (kept as uploads, CommunityEndpoints);
     * etype 1, the order's last goods, marks the order reviewed.
     */
    private Reply evaluateOrder(Call call) {
        String userid = call.param("userid", "");
        var where = mine(userid).and(eq("orderId", call.param("orderId", "")));
        JsonObject order = orders.first(where);
        if (order == null || number(order, "orderState") != DONE) {
            return Reply.fail("1001", "订单不可评价", new JsonArray());
        }
        List<String> photos = new java.util.ArrayList<>();
        for (byte[] file : call.files().values()) {
            photos.add("http://" + call.header("host") + "/upload/blog/" + CommunityEndpoints.keepUpload(uploads, file) + ".jpg");
        }
        JsonObject account = accounts.first(eq("userid", userid));
        JsonObject review = new JsonObject();
        review.addProperty("goodsId", call.param("goodsId", ""));
        review.addProperty("evaluateId", "");
        review.addProperty("evaluateName", "1".equals(call.param("anonymous", "")) || account == null ? "匿名用户" : text(account, "nickname"));
        review.addProperty("evaluateStar", (int) Double.parseDouble(call.param("goodsStar", "5")));
        review.addProperty("evaluateContent", call.param("content", ""));
        review.addProperty("evaluatePhoto", String.join("|", photos));
        review.addProperty("photo", account == null ? "" : text(account, "headpicurl"));
        review.addProperty("businessreply", "");
        reviews.insert(review);
        if ("1".equals(call.param("etype", ""))) {
            orders.update(where, r -> r.addProperty("evaluateState", 1));
        }
        JsonObject data = new JsonObject();
        data.addProperty("goodsHealthy", call.param("goodsHealthy", ""));
        return one(data);
    }

    private static final String[] INVOICE = {"invoicename", "unittaxno", "address", "telphone", "bank", "cardnumber", "mobile", "mailbox", "oid"};

    /** The invoice id, else the user's newest invoice (null when none). */
    private Reply invoice(Call call) {
        List<JsonObject> mineAll = invoices.find(mine(call.param("userid", ""))
                .and(r -> !call.params().containsKey("id") || call.param("id").equals(text(r, "id"))));
        if (mineAll.isEmpty()) {
            return Reply.ok(com.google.gson.JsonNull.INSTANCE);
        }
        JsonObject o = mineAll.get(mineAll.size() - 1).deepCopy();
        o.remove("userid");
        return Reply.ok(o);
    }

    /** Keeps an invoice (a new one, or the one named by id): invoicetype 1 normal / 2 VAT, headertype 1 person / 2 unit. */
    private Reply saveInvoice(Call call) {
        String userid = call.param("userid", "");
        if (call.param("invoicename", "").isEmpty()) {
            return Reply.fail("1001", "请填写发票抬头", new JsonArray());
        }
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("invoicetype", call.intParam("invoicetype", 1));
        row.addProperty("headertype", call.intParam("headertype", 1));
        for (String f : INVOICE) {
            row.addProperty(f, call.param(f, ""));
        }
        String id = call.param("id", "");
        if (id.isEmpty() || invoices.update(mine(userid).and(eq("id", id)), r -> row.keySet().forEach(k -> r.add(k, row.get(k)))) == 0) {
            id = invoices.insert(row).get("id").getAsString();
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("fpid", Integer.parseInt(id));
        saved.addProperty("fpname", text(row, "invoicename"));
        return Reply.ok(saved);
    }

    // ---- addresses

    private Reply addressList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject a : addresses.find(mine(call.param("userid", "")))) {
            JsonObject o = new JsonObject();
            o.addProperty("addressId", text(a, "id"));
            o.addProperty("addressName", text(a, "name"));
            o.addProperty("addressTel", text(a, "phoneNumber"));
            o.addProperty("province", text(a, "province"));
            o.addProperty("city", text(a, "city"));
            o.addProperty("addressContent", text(a, "addressDetail"));
            o.addProperty("prefix", (int) number(a, "prefix"));
            // addressStyle 1 marks the default address
            o.addProperty("addressStyle", (int) number(a, "isDefault"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("addressInfo", list);
        return one(data);
    }

    /** addressStyle 1 adds an address, 2 changes the one named by addressId. */
    private Reply operateAddress(Call call) {
        String userid = call.param("userid", "");
        JsonObject a = new JsonObject();
        a.addProperty("userid", userid);
        for (String field : new String[]{"name", "phoneNumber", "province", "city", "addressDetail"}) {
            a.addProperty(field, call.param(field, ""));
        }
        a.addProperty("prefix", call.intParam("prefix", 86));
        if ("1".equals(call.param("addressStyle", ""))) {
            a.addProperty("isDefault", addresses.find(mine(userid)).isEmpty() ? 1 : 0);
            addresses.insert(a);
            return message("添加成功");
        }
        int n = addresses.update(mine(userid).and(eq("id", call.param("addressId", ""))), row -> {
            for (String field : a.keySet()) {
                if (!"userid".equals(field)) {
                    row.add(field, a.get(field));
                }
            }
        });
        return n > 0 ? message("修改成功") : Reply.fail("1001", "地址不存在", new JsonArray());
    }

    /** addressType 1 makes the address the default one, 2 deletes it. */
    private Reply setDefaultAddress(Call call) {
        String userid = call.param("userid", "");
        String id = call.param("addressId", "");
        if ("2".equals(call.param("addressType", ""))) {
            return addresses.delete(mine(userid).and(eq("id", id))) > 0 ? message("删除成功")
                    : Reply.fail("1001", "地址不存在", new JsonArray());
        }
        if (addresses.first(mine(userid).and(eq("id", id))) == null) {
            return Reply.fail("1001", "地址不存在", new JsonArray());
        }
        addresses.update(mine(userid), row -> row.addProperty("isDefault", id.equals(text(row, "id")) ? 1 : 0));
        return message("设置成功");
    }

    // ---- coupons

    /** conpouStyle 0 unused (not expired yet), 1 used, 2 expired. */
    private Reply couponList(Call call) {
        String style = call.param("conpouStyle", "0");
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (JsonObject c : coupons.find(mine(call.param("userid", "")))) {
            boolean used = number(c, "couponStyle") == 1;
            boolean expired = !used && number(c, "endTime") < now;
            String state = used ? "1" : expired ? "2" : "0";
            if (state.equals(style)) {
                JsonObject o = c.deepCopy();
                o.remove("userid");
                o.remove("id");
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("conpouInfo", list);
        return one(data);
    }

    /** The user's unused coupon in its time, worth most, whose threshold (full) sum reaches; null if none. */
    private JsonObject bestCoupon(String userid, BigDecimal sum) {
        JsonObject best = null;
        for (JsonObject c : coupons.find(mine(userid).and(c -> usable(c, sum)))) {
            if (best == null || amount(c, "money").compareTo(amount(best, "money")) > 0) {
                best = c;
            }
        }
        return best;
    }

    /** Unused, in its time, and its threshold (full) reached by the goods' sum. */
    private static boolean usable(JsonObject c, BigDecimal sum) {
        long now = System.currentTimeMillis() / 1000;
        return number(c, "couponStyle") == 0 && number(c, "endTime") >= now && number(c, "startTime") <= now
                && amount(c, "full").compareTo(sum) <= 0;
    }

    // ---- helpers

    /** The coins order lines ask for: per unit (coinField) times the count (countField). */
    private static int coins(JsonArray lines, String coinField, String countField) {
        int n = 0;
        for (JsonElement e : lines) {
            n += (int) number(e.getAsJsonObject(), coinField) * (int) number(e.getAsJsonObject(), countField);
        }
        return n;
    }

    private int cartNumber(String userid) {
        int n = 0;
        for (JsonObject item : cart.find(mine(userid))) {
            n += (int) number(item, "goodsNum");
        }
        return n;
    }

    private static java.util.function.Predicate<JsonObject> mine(String userid) {
        return eq("userid", userid);
    }

    private static JsonArray payWays() {
        JsonArray ways = new JsonArray();
        ways.add(1);
        ways.add(2);
        return ways;
    }

    /** The list envelope with one element. */
    private static Reply one(JsonObject data) {
        JsonArray out = new JsonArray();
        out.add(data);
        return Reply.ok(out);
    }

    private static Reply message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return one(o);
    }

    private static List<String> ids(String text) {
        return Arrays.stream(text.split("[,\\[\\]\" ]+")).filter(s -> !s.isEmpty()).toList();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double number(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal amount(JsonObject o, String key) {
        try {
            return new BigDecimal(text(o, key));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String encrypt(String text) {
        return encrypt(text, key);
    }

    /** The key the app's encrypted "data" was made with: the one that reads it as a JSON object. */
    static String keyOf(String data) {
        try {
            return JsonParser.parseString(decrypt(data, key)).isJsonObject() ? key : ENTRY_KEY;
        } catch (RuntimeException e) {
            return ENTRY_KEY;
        }
    }

    static String encrypt(String text, String k) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secret(k));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JSON object the app sent encrypted in "data", or null when it can't be read. */
    private static JsonObject sent(Call call) {
        try {
            return JsonParser.parseString(decrypt(call.param("data", ""))).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String decrypt(String text) {
        return decrypt(text, keyOf(text));
    }

    private static String decrypt(String text, String k) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secret(k));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static SecretKeySpec secret(String key) {
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES");
    }
}
