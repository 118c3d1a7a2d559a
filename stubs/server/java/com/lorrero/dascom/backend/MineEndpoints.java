/*
 * Part of the backend stand-in (see BackendServer): the Mine tab. Profile changes (kept on the
 * account, so the user info read at the next login shows them), the avatar uploaded (kept among
 * the "uploads" and served at the account's headpicurl) and the profile summary (its coins the
 * user's "coins" row); friends:
 * search by nickname, friend requests and their acceptance, the friend list, friend check and
 * state, remark, deletion, phone-book matching, blacklist, block and report; chat relation and
 * message deletion; the push token kept at logout; feedback sent and listed; health coin records
 * and those about to expire; the collected posts and articles; little red flowers spent on missed
 * days (and counted on the older 我的红花); VIP plans, orders and state; medals, certificates and
 * levels (also the older 万步荣誉's experience and prestige); scanned PC sign-in, club and
 * one-day event sign-in codes; the agreement, help, charter, coin rule and prestige rule H5 pages. A VIP order stays unpaid: the stand-in has no
 * payment service, and only a test's own change of the order row (tradeStateDesc PAID, with
 * expireDate yyyy-MM-dd and autoRenew) marks it paid.
 * Tables: accounts (AccountEndpoints; "prestige" is the user's prestige value), friends,
 * friendRequests (each also listed to the other user in HealthEndpoints' "friendNotices" as
 * "validate" / "validate_chum" until answered), blacklist, reports, feedbacks, coinRecords,
 * vipPlans (planType, name, price, originalPrice, tag), vipOrders, vipPermissions (id: 1 no ads,
 * 2 AI assessment, 3 coupons, 4 events), pushTokens, medals (userid, mid, lname, picurl, desc,
 * getcond, gettime in seconds (none: not got yet), kind "growup" or "other", groupname, optional
 * bmid (answered "0" when none), bmurl, activename; "read" once seen, "shown" once on the health home), certificates
 * (userid, mid, lname, picurl, imgname, pictype), levels and levelRules (see levels),
 * articleCollections (userid, aid, posttime; with community's "posts" collectors and the
 * "articles" rows), limitFlowers (userid, fid, time), flowerDays (userid, date, fid: days made up),
 * "steps" (shared: days walked), pcLogins (sid, status, userid: a PC's sign-in code),
 * equipmentAdverts (type, classifyid, title, detailed, headimg, tailimg), statistics.
 * coinRecords rows may carry "expire" (yyyy-MM-dd).
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class MineEndpoints implements Endpoints {
    public static final String PHP = "/NewPortal/App/Api/index.php/";
    public static final String ADDRESS_BOOK = "/NEW_WAE_phone/AddressBookService";
    public static final String SETTING = "/NEW_WAE_phone/SettingService";
    /** The answer of the feedback service when it kept a feedback. */
    public static final String FEEDBACK_KEPT = "1111";
    public static final String UNPAID = "未支付";
    public static final String PAID = "支付成功";

    /** The native pages the personal-information list opens (WebPageActivity's control.toPageV2). */
    private static final String[][] PERSONAL_PAGES = {{"1", "个人资料"}, {"2", "手机号"}, {"3", "收货地址"}, {"4", "订单"},
            {"5", "客服记录"}, {"6", "运动记录"}, {"7", "训练"}, {"8", "个人动态"}};
    /** The kinds of "levels" rows. */
    static final String EXPERIENCE = "1";
    static final String PRESTIGE = "2";
    /** Coins expiring within this many days are listed as expiring. */
    static final int EXPIRE_NOTICE_DAYS = 30;
    /** How many days back a flower may make up a missed day. */
    static final int MAKE_UP_DAYS = 30;

    private Store store;
    private Store.Table accounts;
    private Store.Table friends;
    private Store.Table requests;
    private Store.Table blacklist;
    private Store.Table feedbacks;
    private Store.Table vipOrders;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        accounts = store.table("accounts");
        friends = store.table("friends");
        requests = store.table("friendRequests");
        blacklist = store.table("blacklist");
        feedbacks = store.table("feedbacks");
        vipOrders = store.table("vipOrders");

        routes.on(PHP + "MemberInfo/updateuserinfo", this::updateUserInfo);
        routes.on(PHP + "MemberInfo/MemberProfileNew", this::profile);
        routes.on(SETTING, "GetUserInfo", this::userInfo);
        // the avatar (LorreroApi.upLoadUserHeadPic)
        routes.on("/NEW_WAE_phone/FileUpload_Service", this::uploadHeadPicture);

        routes.on(ADDRESS_BOOK, "GetSearchNickName", this::searchByNickname);
        routes.on(ADDRESS_BOOK, "GetSearchNearName", this::nearbyPeople);
        routes.on(ADDRESS_BOOK, "RequestAddFriend", this::requestFriend);
        routes.on(ADDRESS_BOOK, "AddFriend", this::acceptFriend);
        routes.on(ADDRESS_BOOK, "IsFriend", this::isFriend);
        routes.on(ADDRESS_BOOK, "DeleteFriend", this::deleteFriend);
        routes.on(ADDRESS_BOOK, "UpdateModRemark", this::remark);
        routes.on(ADDRESS_BOOK, "GetAddressBookMapping", this::phoneBook);
        routes.on("/IMTE/users/{userid}/friendList", this::friendList);
        routes.on("/phoneServer/user/is/friend", this::friendRelation);
        routes.on("/phoneServer/del/im/message", this::deleteChatMessage);
        routes.on("/phoneServer/Friend_Service/info", this::friendState);
        routes.on("/phoneServer/user/get/isCancellation/{userid}", call -> Reply.ok(accounts.first(eq("userid", call.path("userid"))) == null ? 1 : 0));

        routes.on(PHP + "MemberInfo/blackList", this::blackList);
        routes.on(PHP + "MemberInfo/rmBlack", this::removeBlack);
        routes.on(PHP + "Blog/getIsItblack", this::isBlack);
        routes.on(PHP + "Blog/blogBlack", this::block);
        routes.on(PHP + "Blog/blogReportPeople", this::report);

        routes.on("/IMTE/users/uploadUserPushToken", this::pushToken);

        routes.on(PHP + "Abnormal/Abnormal", this::sendFeedback);
        routes.on(PHP + "Abnormal/abnormalList", this::feedbackList);

        routes.on(PHP + "Shop/getUserCoinDetail", this::coinDetail);
        // the older avatar page's 健康币 (myself.activity.HealthCurrenActivity) asks the same under NewLorrero
        routes.on("/NewLorrero/App/Api/index.php/Shop/getUserCoinDetail", this::coinDetail);
        routes.on(PHP + "Shop/getUserExpireCoin", this::expiringCoins);
        routes.on(PHP + "Shop/coinRule/userid/{userid}/clientVersion/{v}/clientName/{n}/accessToken/{t}/version/{version}", call -> page("健康币规则"));
        // collections
        routes.on(PHP + "Blog/getBlogCollect", this::collectedPosts);
        routes.on(PHP + "AppV5/getCollection", this::collectedArticles);
        routes.on(PHP + "Article/isArticleOpera", this::articleOperations);
        routes.on(PHP + "Article/isArticleColl", this::isArticleCollected);
        routes.on(PHP + "AppV5/addCollection", this::collectArticle);
        routes.on(PHP + "AppV5/delCollection", this::uncollectArticle);
        // little red flowers
        routes.on(PHP + "AppV5/getFlower", this::flowers);
        routes.on(PHP + "AppV5/getSuspendDays", this::doneDays);
        routes.on(PHP + "AppV5/doHelpOpera", this::makeUpDay);
        // the older avatar page's 我的红花 (myself.activity.FlowerActivity) asks in path form
        routes.on(PHP + "MemberInfo/getFlower/userid/{userid}", this::oldFlowers);

        routes.on("/api/app/vip/plan-list", this::plans);
        routes.on("/api/app/vip/create-order", this::createOrder);
        routes.on("/api/app/vip/query-order", this::queryOrder);
        routes.on("/api/app/vip/info", this::vipInfo);
        // honors
        routes.on(PHP + "MemberInfo/newMedalList", this::medalList);
        routes.on(PHP + "MemberInfo/myMedalAll", this::allMedals);
        routes.on(PHP + "MemberInfo/getTypeMedal", this::typeMedals);
        routes.on(PHP + "MemberInfo/walkingMedal", this::typeMedals);
        routes.on(PHP + "MemberInfo/readModelDetail", this::readMedal);
        routes.on(PHP + "MemberInfo/UserMedalLastInfo", this::lastMedal);
        routes.on(PHP + "MemberInfo/cardShowImg", this::certificate);
        routes.on(PHP + "MemberInfo/ExperPresInfo", this::levelInfo);
        // the older avatar page's 万步荣誉 (myself.activity.HonorActivity) asks in path form
        routes.on(PHP + "MemberInfo/getExperAndPres/userid/{userid}", this::oldHonors);
        routes.on(PHP + "MemberInfo/getEquipmentInfo", this::equipmentAdvert);
        routes.on(PHP + "MemberInfo/dataStatistics", this::statistics);
        // scanned codes: a PC sign-in, a club activity's check-in
        routes.on(PHP + "AutoLogin/scanlogin/status/{status}", this::scanLogin);
        routes.on(PHP + "Club/IsJionUserApp", this::clubJoined);
        // a one-day event's sign-in code: flag "1" when the user is signed up (CompeteEndpoints' signups)
        routes.on(PHP + "OnedayActive/isSignUp", call -> {
            String aid = call.param("aid", "");
            String me = call.param("userid", "");
            JsonObject flag = new JsonObject();
            flag.addProperty("flag", CompeteEndpoints.signup(store, aid, me) == null ? "0" : "1");
            JsonArray list = new JsonArray();
            list.add(flag);
            return Reply.ok(list);
        });
        // H5 pages
        routes.on("/h5/PrivacyAgreement/serviceAgreement.html", call -> page("服务协议"));
        routes.on("/h5/PrivacyAgreement/PrivacyPolicy.html", call -> page("隐私政策"));
        routes.on("/h5/PrivacyAgreement2/SdkInfo.html", call -> page("第三方信息共享清单"));
        routes.on("/h5/PrivacyAgreement2/CollectChecklist.html", call -> page("个人信息收集清单", PERSONAL_PAGES));
        routes.on("/h5/applyManage/index_2.html", call -> page("俱乐部章程"));
        routes.on("/NewPortal/App/Help/index.php/Help/usehelp", call -> page("帮助"));
        routes.on("/h5/MemberDocxH5/index.html", call -> page("会员服务协议"));
        routes.on("/h5/MemberDocxH5/renew.html", call -> page("自动续费协议"));
        routes.on("/h5/MemberDocxH5/renewIOS.html", call -> page("自动续费管理"));
        routes.on("/h5/reputation/index.html", call -> reputationPage());
    }

    // ---- profile ----

    /**
     * Sets each field the request names on the account; answers "0000", or "-1" for no account or
     * for a nickname another account has.
     */
    private Reply updateUserInfo(Call call) {
        String userid = call.param("userid", "");
        Map<String, String> fields = call.params();
        if (fields.containsKey("nickname") && accounts.first(eq("nickname", fields.get("nickname"))
                .and(a -> !userid.equals(text(a, "userid")))) != null) {
            return Reply.text("-1");
        }
        int changed = accounts.update(eq("userid", userid), a -> {
            for (Map.Entry<String, String> f : fields.entrySet()) {
                if (!"userid".equals(f.getKey()) && !"accessToken".equals(f.getKey())) {
                    JsonElement old = a.get(f.getKey());
                    if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
                        a.addProperty(f.getKey(), Double.parseDouble(f.getValue()));
                    } else {
                        a.addProperty(f.getKey(), f.getValue());
                    }
                }
            }
        });
        return Reply.text(changed > 0 ? "0000" : "-1");
    }

    /**
     * The profile summary: coins, flowers, days, the medals got (achievement counts them; isread
     * "1" while one is new) and the experience and prestige levels reached (see levels).
     */
    private Reply profile(Call call) {
        JsonObject account = AccountEndpoints.account(store, call);
        if (account == null) {
            return Reply.fail("2004", "用户不存在");
        }
        String uid = text(account, "userid");
        List<JsonObject> got = gotMedals(uid);
        JsonArray medals = new JsonArray();
        for (JsonObject m : got) {
            JsonObject medal = new JsonObject();
            medal.addProperty("name", text(m, "lname"));
            medal.addProperty("picurl", text(m, "picurl"));
            medals.add(medal);
        }
        JsonObject p = new JsonObject();
        p.addProperty("achievement", String.valueOf(got.size()));
        // the user's one balance: the "coins" row that the check-in and the shop change
        p.addProperty("coinnum", String.valueOf(CompeteEventEndpoints.coins(store, uid)));
        p.addProperty("flowers", String.valueOf((long) number(account, "flowers")));
        p.addProperty("ismember", text(account, "mobile").isEmpty() ? "0" : "1");
        p.addProperty("regdays", String.valueOf((long) number(account, "regdays")));
        p.addProperty("isread", got.stream().anyMatch(m -> !m.has("read")) ? "1" : "0");
        p.add("medals", medals);
        p.add("exper", standing(EXPERIENCE, account, "highvalue", "lname", "lowvalue", "lpic"));
        p.add("prestige", standing(PRESTIGE, account, "highvalue", "lname", "lowvalue", "lpic", "iscard", "textcolor",
                "levelimg", "leveltext", "endtime", "levellog", "levelicon"));
        return Reply.ok(p);
    }

    /** The old service's user info: head, then the body. */
    private Reply userInfo(Call call) {
        JsonObject account = accounts.first(eq("userid", text(call.message(), "userid")));
        if (account == null) {
            return old("2004", null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("nickname", text(account, "nickname"));
        // the older profile page (view.personal.PersonalMaterialActivity) also shows city and gender
        info.addProperty("city", text(account, "city"));
        info.addProperty("gender", (int) number(account, "gender"));
        return old(Reply.SUCCESS, info);
    }

    /**
     * The avatar: the part named "<userid>_big.jpg" is kept among the "uploads" (as a post's
     * picture, served at /upload/blog/{id}.jpg), and the account's headpicurl, which the sign-in
     * loads, names it. The app reads the status alone: 200, or 404 when no such user.
     */
    private Reply uploadHeadPicture(Call call) {
        for (Map.Entry<String, byte[]> part : call.files().entrySet()) {
            String userid = part.getKey().replaceFirst("_big\\.jpg$", "");
            if (part.getKey().endsWith("_big.jpg") && accounts.first(eq("userid", userid)) != null) {
                String url = "http://" + call.header("host") + "/upload/blog/"
                        + CommunityEndpoints.keepUpload(store.table("uploads"), part.getValue()) + ".jpg";
                accounts.update(eq("userid", userid), a -> a.addProperty("headpicurl", url));
                return Reply.ok(url);
            }
        }
        return Reply.status(404, "{\"error\":\"no such user\"}");
    }

    // ---- friends ----

    private Reply searchByNickname(Call call) {
        JsonObject req = call.message();
        String name = text(req, "nickname");
        int start = req.has("startnum") ? req.get("startnum").getAsInt() : 0;
        int end = req.has("endnum") ? req.get("endnum").getAsInt() : 50;
        List<JsonObject> found = accounts.find(a -> !name.isEmpty() && text(a, "nickname").contains(name));
        JsonArray users = new JsonArray();
        for (int i = start; i < found.size() && i < start + end; i++) {
            JsonObject u = new JsonObject();
            u.addProperty("userid", Integer.parseInt(text(found.get(i), "userid")));
            u.addProperty("nickname", text(found.get(i), "nickname"));
            u.addProperty("logo", text(found.get(i), "headpicurl"));
            users.add(u);
        }
        return old(Reply.SUCCESS, users);
    }

    /**
     * 附近的人: the asker's place (lat, lon) is kept on their account; the others whose place is
     * kept are answered nearest first, with their distance in km as "kilo".
     */
    private Reply nearbyPeople(Call call) {
        JsonObject req = call.message();
        String me = text(req, "userid");
        double lat = req.get("lat").getAsDouble();
        double lon = req.get("lon").getAsDouble();
        accounts.update(eq("userid", me), a -> {
            a.addProperty("lat", lat);
            a.addProperty("lon", lon);
        });
        List<JsonObject> found = accounts.find(a -> !me.equals(text(a, "userid")) && a.has("lat") && a.has("lon"));
        found.sort(java.util.Comparator.comparingDouble(a -> km(lat, lon, a)));
        int start = req.has("startnum") ? req.get("startnum").getAsInt() : 0;
        int count = req.has("endnum") ? req.get("endnum").getAsInt() : 10;
        JsonArray people = new JsonArray();
        for (int i = start; i < found.size() && i < start + count; i++) {
            JsonObject u = new JsonObject();
            u.addProperty("userid", Integer.parseInt(text(found.get(i), "userid")));
            u.addProperty("nickname", text(found.get(i), "nickname"));
            u.addProperty("headpic", text(found.get(i), "headpicurl"));
            u.addProperty("sex", (int) number(found.get(i), "gender"));
            u.addProperty("kilo", String.format(Locale.ROOT, "%.1f", km(lat, lon, found.get(i))));
            people.add(u);
        }
        return old(Reply.SUCCESS, people);
    }

    private static double km(double lat, double lon, JsonObject a) {
        return CommunityEndpoints.km(lat, lon, a.get("lat").getAsDouble(), a.get("lon").getAsDouble());
    }

    /** A friend (reqtype 0) or close-friend request waits for the other user's answer. */
    private Reply requestFriend(Call call) {
        JsonObject req = call.message();
        String from = text(req, "userid");
        String to = text(req, "friendid");
        if (accounts.first(eq("userid", to)) == null) {
            return old("2004", null);
        }
        requests.delete(r -> from.equals(text(r, "userid")) && to.equals(text(r, "friendid")));
        JsonObject r = new JsonObject();
        r.addProperty("userid", from);
        r.addProperty("friendid", to);
        r.addProperty("reqtype", text(req, "reqtype"));
        r.addProperty("reqmsg", text(req, "reqmsg"));
        requests.insert(r);
        // the other user's message centre lists the request (HealthEndpoints' GetFriendMsg)
        JsonObject sender = accounts.first(eq("userid", from));
        Store.Table notices = store.table("friendNotices");
        notices.delete(n -> from.equals(text(n, "fromuserid")) && to.equals(text(n, "touserid")) && text(n, "pmtype").startsWith("validate"));
        JsonObject notice = new JsonObject();
        notice.addProperty("fromuserid", from);
        notice.addProperty("touserid", to);
        notice.addProperty("pmtype", "3".equals(text(req, "reqtype")) ? "validate_chum" : "validate");
        notice.addProperty("fromusername", sender == null ? "" : text(sender, "nickname"));
        notice.addProperty("fromuserheadpicurl", "");
        notice.addProperty("message", text(req, "reqmsg"));
        notice.addProperty("dateline", String.valueOf(System.currentTimeMillis() / 1000));
        notice.addProperty("status", 0);
        notices.update(eq("id", notices.insert(notice).get("id").getAsString()), n -> n.add("pmid", n.get("id")));
        return old(Reply.SUCCESS, null);
    }

    /**
     * The answer to a request: userid answers the request friendid sent; reply 1 accepts it, and
     * both become friends (close friends when friendtype is 1).
     */
    private Reply acceptFriend(Call call) {
        JsonObject req = call.message();
        String me = text(req, "userid");
        String other = text(req, "friendid");
        JsonObject request = requests.first(r -> other.equals(text(r, "userid")) && me.equals(text(r, "friendid")));
        if (request == null) {
            return old("2005", null);
        }
        requests.delete(r -> r == request || (other.equals(text(r, "userid")) && me.equals(text(r, "friendid"))));
        store.table("friendNotices").delete(n -> other.equals(text(n, "fromuserid")) && me.equals(text(n, "touserid"))
                && text(n, "pmtype").startsWith("validate"));
        if (!"1".equals(text(req, "reply"))) {
            return old(Reply.SUCCESS, null);
        }
        boolean chum = "1".equals(text(req, "friendtype"));
        befriend(me, other, chum);
        befriend(other, me, chum);
        return old(Reply.SUCCESS, null);
    }

    private void befriend(String userid, String friendid, boolean chum) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        if (friends.update(link(userid, friendid), f -> f.addProperty("chum", chum)) > 0) {
            return;
        }
        JsonObject f = new JsonObject();
        f.addProperty("userid", userid);
        f.addProperty("friendid", friendid);
        f.addProperty("remarkname", "");
        f.addProperty("chum", chum);
        f.addProperty("isnewfriend", 1);
        f.addProperty("addtime", now);
        friends.insert(f);
    }

    private Reply isFriend(Call call) {
        JsonObject req = call.message();
        JsonObject answer = new JsonObject();
        answer.addProperty("isfriend", friends.first(link(text(req, "userid"), text(req, "friendid"))) != null ? 1 : 0);
        return old(Reply.SUCCESS, answer);
    }

    private Reply deleteFriend(Call call) {
        JsonObject req = call.message();
        String me = text(req, "userid");
        String other = text(req, "fuserid");
        int removed = friends.delete(link(me, other)) + friends.delete(link(other, me));
        return old(removed > 0 ? Reply.SUCCESS : "2005", null);
    }

    private Reply remark(Call call) {
        JsonObject req = call.message();
        String remark = text(req, "remark");
        // the older request (entity.req.UpdateRemarkReq) names the user "uid"
        String me = req.has("userid") ? text(req, "userid") : text(req, "uid");
        int changed = friends.update(link(me, text(req, "buddyid")), f -> f.addProperty("remarkname", remark));
        return old(changed > 0 ? Reply.SUCCESS : "2005", null);
    }

    /** Which numbers of the phone book belong to users, and whether they are friends already. */
    private Reply phoneBook(Call call) {
        JsonObject req = call.message();
        String me = text(req, "userid");
        JsonArray matches = new JsonArray();
        JsonObject book = req.has("mappinginfo") && req.get("mappinginfo").isJsonObject()
                ? req.getAsJsonObject("mappinginfo") : new JsonObject();
        for (String mobile : book.keySet()) {
            JsonObject account = accounts.first(eq("mobile", mobile));
            JsonObject m = new JsonObject();
            m.addProperty("mobile", mobile);
            m.addProperty("mobilename", book.get(mobile).getAsString());
            m.addProperty("myuserid", me);
            m.addProperty("ismapping", account != null ? 1 : 0);
            m.addProperty("isclient", account != null ? 1 : 0);
            m.addProperty("isvip", account != null ? 1 : 0);
            if (account != null) {
                m.add("userid", account.get("userid"));
                m.addProperty("mnickname", text(account, "nickname"));
                m.addProperty("musername", text(account, "username"));
                m.addProperty("logo", text(account, "headpicurl"));
                m.addProperty("isfriend", friends.first(link(me, text(account, "userid"))) != null ? 1 : 0);
            } else {
                m.addProperty("userid", -100);
            }
            matches.add(m);
        }
        return old(Reply.SUCCESS, matches);
    }

    /** The user's friends as a bare list. */
    private Reply friendList(Call call) {
        String me = call.path("userid");
        JsonArray list = new JsonArray();
        for (JsonObject f : friends.find(eq("userid", me))) {
            JsonObject friend = accounts.first(eq("userid", text(f, "friendid")));
            if (friend == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("userid", Integer.parseInt(me));
            item.addProperty("fgid", 0);
            item.addProperty("friendid", Integer.parseInt(text(friend, "userid")));
            item.addProperty("friendname", text(friend, "nickname"));
            item.addProperty("headpic", text(friend, "headpicurl"));
            item.addProperty("remarkname", text(f, "remarkname"));
            item.addProperty("sex", (int) number(friend, "gender"));
            item.addProperty("city", text(friend, "city"));
            item.addProperty("rate", "0");
            item.addProperty("chum", f.get("chum").getAsBoolean());
            item.add("isnewfriend", f.get("isnewfriend"));
            item.add("addtime", f.get("addtime"));
            item.addProperty("friend_hx_id", text(friend, "userid"));
            list.add(item);
        }
        return Reply.json(list);
    }

    /** "0" when the two users are friends, "1" when they are not (the chat refuses to send). */
    private Reply friendRelation(Call call) {
        JsonObject answer = new JsonObject();
        boolean linked = friends.first(link(call.param("senderId", ""), call.param("recipientId", ""))) != null;
        answer.addProperty("isFriend", linked ? "0" : "1");
        return Reply.ok(answer);
    }

    // ---- blacklist ----

    private Reply blackList(Call call) {
        String me = call.param("userid", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : blacklist.find(eq("userid", me))) {
            JsonObject user = accounts.first(eq("userid", text(b, "buserid")));
            if (user != null) {
                JsonObject item = new JsonObject();
                item.add("userid", user.get("userid"));
                item.addProperty("nickname", text(user, "nickname"));
                item.addProperty("headpic", text(user, "headpicurl"));
                list.add(item);
            }
        }
        return Reply.okList(list);
    }

    private Reply removeBlack(Call call) {
        String me = call.param("userid", "");
        String other = call.param("buserid", "");
        blacklist.delete(b -> me.equals(text(b, "userid")) && other.equals(text(b, "buserid")));
        return Reply.ok(new JsonArray());
    }

    private Reply isBlack(Call call) {
        String me = call.param("userid", "");
        String other = call.param("beuserid", "");
        JsonObject answer = new JsonObject();
        answer.addProperty("isblack", blocked(me, other) || blocked(other, me) ? "1" : "0");
        return Reply.ok(answer);
    }

    private Reply block(Call call) {
        String me = call.param("userid", "");
        String other = call.param("beuserid", "");
        if (!blocked(me, other)) {
            JsonObject b = new JsonObject();
            b.addProperty("userid", me);
            b.addProperty("buserid", other);
            blacklist.insert(b);
        }
        return Reply.okList(List.of(new JsonObject()));
    }

    private Reply report(Call call) {
        JsonObject r = new JsonObject();
        r.addProperty("userid", call.param("userid", ""));
        r.addProperty("beuserid", call.param("beuserid", ""));
        r.addProperty("content", call.param("content", ""));
        store.table("reports").insert(r);
        JsonObject answer = new JsonObject();
        answer.addProperty("isblack", "0");
        return Reply.ok(answer);
    }

    private boolean blocked(String userid, String buserid) {
        return blacklist.first(b -> userid.equals(text(b, "userid")) && buserid.equals(text(b, "buserid"))) != null;
    }

    // ---- feedback ----

    private Reply sendFeedback(Call call) {
        String content = call.param("abnormal", "");
        if (content.trim().isEmpty()) {
            return Reply.text("-1");
        }
        JsonObject f = new JsonObject();
        f.addProperty("userid", call.param("userid", ""));
        f.addProperty("content", content);
        f.addProperty("feeddate", call.param("timestamp", "").trim());
        JsonArray images = new JsonArray();
        for (String name : call.files().keySet()) {
            images.add("/feedback/" + UUID.randomUUID() + "/" + name);
        }
        f.add("imgurl", images);
        f.addProperty("reply", "");
        f.addProperty("replydate", "");
        f.addProperty("status", "0");
        feedbacks.insert(f);
        return Reply.text(FEEDBACK_KEPT);
    }

    /** The push token of the user's phone with its status ("1" logged in, "0" logged out). */
    private Reply pushToken(Call call) {
        String userid = call.param("userid", "");
        Store.Table tokens = store.table("pushTokens");
        tokens.delete(eq("userid", userid));
        JsonObject t = new JsonObject();
        t.addProperty("userid", userid);
        t.addProperty("token", call.param("token", ""));
        t.addProperty("status", call.param("status", ""));
        t.addProperty("phonetype", call.param("phonetype", ""));
        tokens.insert(t);
        JsonObject result = new JsonObject();
        result.addProperty("result", "1");
        return Reply.ok(result);
    }

    /** The user's feedback, newest first. */
    private Reply feedbackList(Call call) {
        List<JsonObject> mine = feedbacks.find(eq("userid", call.param("userid", "")));
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject f = mine.get(i).deepCopy();
            f.remove("id");
            f.remove("userid");
            list.add(f);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    // ---- coins ----

    private Reply coinDetail(Call call) {
        JsonArray records = new JsonArray();
        List<JsonObject> mine = store.table("coinRecords").find(eq("userid", call.param("userid", "")));
        if (call.intParam("page", 1) == 1 && !mine.isEmpty()) {
            JsonObject heading = new JsonObject(); // both coin pages show the first record, of type "0", as their heading row
            heading.addProperty("type", "0");
            records.add(heading);
            for (JsonObject r : mine) {
                records.add(r);
            }
        }
        return Reply.okList(List.of(record(records)));
    }

    /**
     * The user's coins that expire within EXPIRE_NOTICE_DAYS (coinRecords rows with "expire"
     * yyyy-MM-dd and not "isused" "1"): num, reason, the expiry day and the days left (remain).
     */
    private Reply expiringCoins(Call call) {
        JsonArray records = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonObject r : store.table("coinRecords").find(eq("userid", call.param("userid", "")))) {
            if (text(r, "expire").isEmpty() || "1".equals(text(r, "isused"))) {
                continue;
            }
            long remain = ChronoUnit.DAYS.between(today, LocalDate.parse(text(r, "expire")));
            if (remain >= 0 && remain <= EXPIRE_NOTICE_DAYS) {
                JsonObject o = fields(r, "num", "reason");
                o.addProperty("time", text(r, "expire"));
                o.addProperty("remain", remain);
                records.add(o);
            }
        }
        return Reply.ok(record(records));
    }

    private static JsonObject record(JsonArray records) {
        JsonObject o = new JsonObject();
        o.add("record", records);
        return o;
    }

    // ---- collections ----

    /** The posts the user collected (community "posts" whose collectors hold the user), page of num. */
    private Reply collectedPosts(Call call) {
        String uid = call.param("userid", "");
        int page = call.intParam("page", 0);
        int num = call.intParam("num", 15);
        List<JsonObject> posts = store.table("posts").find(p -> p.has("collectors") && p.getAsJsonArray("collectors").contains(new JsonPrimitive(uid)));
        List<JsonObject> items = new ArrayList<>();
        for (int i = page * num; i < Math.min(posts.size(), (page + 1) * num); i++) {
            items.add(collectedPost(posts.get(i), uid));
        }
        return Reply.okList(items);
    }

    private static JsonObject collectedPost(JsonObject post, String uid) {
        JsonObject item = fields(post, "id", "nickname", "ucavatar", "content", "apptype", "topic", "acttime", "title");
        item.add("blogcircleid", item.get("id"));
        item.addProperty("Contenturl", "");
        item.addProperty("usertype", "0");
        item.addProperty("iscollect", "1");
        item.add("image", post.has("image") ? post.get("image") : new JsonArray());
        item.add("bigimage", post.has("bigimage") ? post.get("bigimage") : new JsonArray());
        item.add("feedlist", new JsonArray());
        item.add("label", new JsonObject());
        item.add("relation", new JsonObject());
        JsonArray praise = post.has("praise") ? post.getAsJsonArray("praise") : new JsonArray();
        boolean praised = false;
        for (JsonElement e : praise) {
            praised |= uid.equals(text(e.getAsJsonObject(), "userid"));
        }
        JsonObject comments = new JsonObject();
        comments.addProperty("ispraise", praised ? "1" : "2");
        comments.add("praise", praise);
        comments.addProperty("praisecount", String.valueOf(praise.size()));
        comments.add("reblog", post.has("reblog") ? post.get("reblog") : new JsonArray());
        JsonArray list = new JsonArray();
        list.add(comments);
        item.add("Comments", list);
        return item;
    }

    /**
     * The articles the user collected: "articleCollections" rows (userid, aid, posttime) with their
     * "articles" row (aid, title, url, picurl, description); page "start" of "num", newest first.
     */
    private Reply collectedArticles(Call call) {
        List<JsonObject> mine = store.table("articleCollections").find(eq("userid", call.param("userid", "")));
        int page = call.intParam("start", 0);
        int num = call.intParam("num", 10);
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1 - page * num; i >= 0 && i > mine.size() - 1 - (page + 1) * num; i--) {
            JsonObject article = store.table("articles").first(eq("aid", text(mine.get(i), "aid")));
            if (article != null) {
                JsonObject o = fields(article, "aid", "title", "url", "picurl", "description");
                o.addProperty("posttime", text(mine.get(i), "posttime"));
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.okList(List.of(data));
    }

    /** An article of "articles" may be collected and shared ("1"); an unknown one neither. */
    private Reply articleOperations(Call call) {
        String known = store.table("articles").first(eq("aid", call.param("fid", ""))) != null ? "1" : "0";
        JsonObject o = new JsonObject();
        o.addProperty("iscollec", known);
        o.addProperty("isshare", known);
        return Reply.ok(o);
    }

    private Reply isArticleCollected(Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("iscollect", articleCollection(call.param("userid", ""), call.param("fid", "")) != null ? 1 : 0);
        return Reply.ok(o);
    }

    private Reply collectArticle(Call call) {
        String uid = call.param("userid", "");
        String aid = call.param("aid", "");
        if (store.table("articles").first(eq("aid", aid)) == null) {
            return Reply.fail("1111", "文章不存在");
        }
        if (articleCollection(uid, aid) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", uid);
            row.addProperty("aid", aid);
            row.addProperty("posttime", LocalDate.now().toString());
            store.table("articleCollections").insert(row);
        }
        return Reply.okList(List.of(new JsonObject()));
    }

    private Reply uncollectArticle(Call call) {
        String uid = call.param("userid", "");
        String aid = call.param("assid", call.param("aid", ""));
        store.table("articleCollections").delete(r -> uid.equals(text(r, "userid")) && aid.equals(text(r, "aid")));
        return Reply.okList(List.of(new JsonObject()));
    }

    private JsonObject articleCollection(String uid, String aid) {
        return store.table("articleCollections").first(r -> uid.equals(text(r, "userid")) && aid.equals(text(r, "aid")));
    }

    // ---- little red flowers ----

    /**
     * The user's flowers: common ones are the account's "flowers", limited ones are rows of
     * "limitFlowers" (userid, fid, time: the days it may make up, "yyyy-MM-dd至yyyy-MM-dd").
     * lastvalueb/lastvaluey are the days still to walk in the 100- and 365-day rounds.
     */
    private Reply flowers(Call call) {
        return Reply.okList(List.of(flowerData(call.param("userid", ""))));
    }

    /** The user's common and limited flowers and the days still to walk in the 100- and 365-day rounds. */
    private JsonObject flowerData(String uid) {
        JsonObject account = accounts.first(eq("userid", uid));
        JsonArray limited = new JsonArray();
        for (JsonObject f : store.table("limitFlowers").find(eq("userid", uid))) {
            limited.add(fields(f, "fid", "time"));
        }
        int walked = walkedDays(uid).size();
        JsonObject data = new JsonObject();
        data.addProperty("commonFlowerNum", account == null ? 0 : (int) number(account, "flowers"));
        data.addProperty("limitFlowerNum", limited.size());
        data.add("limitFlowerTime", limited);
        data.addProperty("lastvalueb", 100 - walked % 100);
        data.addProperty("lastvaluey", 365 - walked % 365);
        data.addProperty("nd", 0);
        data.addProperty("sd", 0);
        data.addProperty("nMsg", "");
        data.addProperty("sMsg", "");
        return data;
    }

    /**
     * The older 我的红花: the user's flowers (common and limited, as flowers above) and the days
     * still to walk in the 100- and 365-day rounds, as a bare object (home.entity.Flower).
     */
    private Reply oldFlowers(Call call) {
        String uid = call.path("userid");
        JsonObject data = flowerData(uid);
        JsonObject flower = new JsonObject();
        flower.addProperty("userid", uid);
        flower.addProperty("flowernum", data.get("commonFlowerNum").getAsInt() + data.get("limitFlowerNum").getAsInt());
        flower.add("lastvalueb", data.get("lastvalueb"));
        flower.add("lastvaluey", data.get("lastvaluey"));
        return Reply.json(flower);
    }

    /**
     * The days of the month walkdate (yyyy-MM) that have steps or were made up, and the oldest day
     * a flower may still make up (MAKE_UP_DAYS back).
     */
    private Reply doneDays(Call call) {
        String month = call.param("walkdate", "");
        JsonArray list = new JsonArray();
        for (String day : walkedDays(call.param("userid", ""))) {
            if (day.startsWith(month + "-")) {
                JsonObject d = new JsonObject();
                d.addProperty("day", day);
                d.addProperty("walkdate", day);
                list.add(d);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("deadline", LocalDate.now().minusDays(MAKE_UP_DAYS) + " 00:00:00");
        data.add("list", list);
        data.add("message", new JsonArray());
        return Reply.okList(List.of(data));
    }

    /**
     * Makes up the missed day walkdate with a flower: the limited flower fid (when it covers the
     * day) or else a common one. Refused with "9999" when no flower can be spent.
     */
    private Reply makeUpDay(Call call) {
        String uid = call.param("userid", "");
        String day = call.param("walkdate", "");
        String fid = call.param("fid", "");
        if (walkedDays(uid).contains(day) || day.compareTo(LocalDate.now().toString()) > 0
                || day.compareTo(LocalDate.now().minusDays(MAKE_UP_DAYS).toString()) < 0) {
            return Reply.fail("9999", "该日不能补数据");
        }
        boolean limited = !fid.isEmpty() && !"0".equals(fid);
        int left;
        if (limited) {
            Store.Table flowers = store.table("limitFlowers");
            java.util.function.Predicate<JsonObject> it = f -> uid.equals(text(f, "userid")) && fid.equals(text(f, "fid"));
            JsonObject flower = flowers.first(it);
            String[] span = flower == null ? new String[0] : text(flower, "time").split("至");
            if (flower == null || day.compareTo(span[0]) < 0 || day.compareTo(span[span.length - 1]) > 0) {
                return Reply.fail("9999", "这朵限时小红花不能补该日数据");
            }
            flowers.delete(it);
            left = flowers.find(eq("userid", uid)).size();
        } else {
            JsonObject account = accounts.first(eq("userid", uid));
            left = account == null ? 0 : (int) number(account, "flowers") - 1;
            if (left < 0) {
                return Reply.fail("9999", "没有小红花可用，加油健走吧");
            }
            accounts.update(eq("userid", uid), a -> a.addProperty("flowers", left));
        }
        JsonObject made = new JsonObject();
        made.addProperty("userid", uid);
        made.addProperty("date", day);
        made.addProperty("fid", limited ? fid : "");
        store.table("flowerDays").insert(made);
        JsonObject result = new JsonObject();
        result.addProperty("nowmum", left);
        result.addProperty("resultStatus", 1);
        JsonObject data = new JsonObject();
        data.add("list", Reply.list(List.of(result)));
        return Reply.okList(List.of(data));
    }

    /** The days (yyyy-MM-dd) with steps ("steps" rows) or made up with a flower ("flowerDays"). */
    private java.util.Set<String> walkedDays(String uid) {
        java.util.Set<String> days = new java.util.TreeSet<>();
        for (JsonObject s : store.table("steps").find(eq("userid", uid))) {
            if (number(s, "stepnumber") > 0) {
                days.add(text(s, "date"));
            }
        }
        for (JsonObject d : store.table("flowerDays").find(eq("userid", uid))) {
            days.add(text(d, "date"));
        }
        return days;
    }

    // ---- VIP ----

    /** The plans on sale: rows of "vipPlans" (planType, name, price, originalPrice in cents, tag). */
    private Reply plans(Call call) {
        List<JsonObject> plans = store.table("vipPlans").find(row -> true);
        plans.forEach(row -> row.remove("id"));
        return Reply.ok(Reply.list(plans));
    }

    /** A new order waits unpaid; its pay parameters name no real payment. */
    private Reply createOrder(Call call) {
        JsonObject body = call.jsonObject();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("userId", text(body, "userId"));
        order.addProperty("planType", text(body, "planType"));
        order.addProperty("tradeStateDesc", UNPAID);
        vipOrders.insert(order);
        JsonObject answer = new JsonObject();
        answer.add("orderNo", order.get("orderNo"));
        answer.addProperty("payParams", "");
        return Reply.ok(answer);
    }

    private Reply queryOrder(Call call) {
        JsonObject body = call.jsonObject();
        JsonObject order = vipOrders.first(eq("orderNo", text(body, "orderNo")));
        JsonObject answer = new JsonObject();
        answer.addProperty("tradeStateDesc", order == null ? "订单不存在" : text(order, "tradeStateDesc"));
        return Reply.ok(answer);
    }

    /**
     * The user's membership from the paid order that runs longest ("expireDate" yyyy-MM-dd and
     * "autoRenew", set with the payment): a member until that day; the benefits are the ids of
     * "vipPermissions".
     */
    private Reply vipInfo(Call call) {
        JsonObject body = call.jsonObject();
        String userId = text(body, "userId");
        JsonObject paid = null;
        for (JsonObject o : vipOrders.find(o -> userId.equals(text(o, "userId")) && PAID.equals(text(o, "tradeStateDesc")))) {
            if (paid == null || text(o, "expireDate").compareTo(text(paid, "expireDate")) > 0) {
                paid = o;
            }
        }
        String expire = paid == null ? "" : text(paid, "expireDate");
        long remain = expire.isEmpty() ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expire));
        JsonArray permissions = new JsonArray();
        for (JsonObject row : store.table("vipPermissions").find(row -> true)) {
            permissions.add(fields(row, "id"));
        }
        JsonObject info = new JsonObject();
        info.addProperty("isVip", paid != null && remain >= 0);
        info.addProperty("autoRenew", paid == null ? 0 : (int) number(paid, "autoRenew"));
        info.addProperty("expireDate", expire);
        info.addProperty("remainDays", remain);
        info.add("permissions", permissions);
        return Reply.ok(info);
    }

    // ---- chat, scanned codes, adverts, statistics, pages ----

    /** Whether the user is my friend (isFriend 1) and close friend (chum). */
    private Reply friendState(Call call) {
        JsonObject f = friends.first(link(call.param("userid", ""), call.param("fuserid", "")));
        JsonObject state = new JsonObject();
        state.addProperty("isFriend", f != null ? 1 : 0);
        state.addProperty("chum", f != null && f.has("chum") && f.get("chum").getAsBoolean());
        return Reply.ok(state);
    }

    /** A chat message deleted: the "friendChats" row (SocketStandIn) of its sender, receiver and time. */
    private Reply deleteChatMessage(Call call) {
        JsonObject body = call.jsonObject();
        int n = store.table("friendChats").delete(r -> text(r, "userid").equals(text(body, "senderId"))
                && text(r, "touserid").equals(text(body, "recipientId")) && text(r, "dateline").equals(text(body, "time")));
        return n > 0 ? Reply.ok(new JsonObject()) : Reply.fail("9999", "消息不存在");
    }

    /**
     * A PC sign-in code: the PC's page waits in "pcLogins" (sid, status "0"). Scanning it (status 1)
     * marks it scanned by the user ("scansuccessfully"); the user's confirmation (status 2) signs
     * the PC in ("loginsuccessfully"). A code not waiting for that step is refused.
     */
    private Reply scanLogin(Call call) {
        String sid = call.param("sid", "");
        String uid = call.param("userid", "");
        boolean scan = "1".equals(call.path("status"));
        int n = store.table("pcLogins").update(r -> sid.equals(text(r, "sid"))
                        && (scan ? "0".equals(text(r, "status")) : "1".equals(text(r, "status")) && uid.equals(text(r, "userid"))),
                r -> {
                    r.addProperty("status", scan ? "1" : "2");
                    r.addProperty("userid", uid);
                });
        return Reply.text(n == 0 ? "fail" : scan ? "scansuccessfully" : "loginsuccessfully");
    }

    /** Whether the user joined the club activity clubaid (CommunityEndpoints' "clubJoins"): res "1". */
    private Reply clubJoined(Call call) {
        String uid = call.param("userid", "");
        JsonObject res = new JsonObject();
        res.addProperty("res", store.table("clubJoins").first(j -> uid.equals(text(j, "userid"))
                && text(j, "clubaid").equals(call.param("clubaid", ""))) != null ? "1" : "0");
        return Reply.okList(List.of(res));
    }

    /** The device recommended on a measuring page: the "equipmentAdverts" row of the page's type. */
    private Reply equipmentAdvert(Call call) {
        JsonObject advert = store.table("equipmentAdverts").first(eq("type", call.param("type", "")));
        return advert == null ? Reply.fail("1111", "暂无推荐")
                : Reply.ok(fields(advert, "classifyid", "title", "detailed", "headimg", "tailimg"));
    }

    /** A page or advert opened, counted in "statistics" (userid, pageid, operateid, type). */
    private Reply statistics(Call call) {
        JsonObject row = new JsonObject();
        for (String f : new String[]{"userid", "pageid", "operateid", "type"}) {
            row.addProperty(f, call.param(f, ""));
        }
        store.table("statistics").insert(row);
        return Reply.ok(new JsonObject());
    }

    /** A plain H5 page: its title, and a link for each bridge call (control.toPageV2) it offers. */
    private static Reply page(String title, String[]... links) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3>");
        for (String[] link : links) {
            html.append("<p onclick=\"control.toPageV2('").append(link[0]).append("')\">").append(link[1]).append("</p>");
        }
        return Reply.html(html.append("</body></html>").toString());
    }

    /** The prestige page's 晋升规则 (h5/reputation): each prestige level and the prestige it starts at. */
    private Reply reputationPage() {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>晋升规则</title></head><body><h3>晋升规则</h3>");
        for (JsonObject r : levels(PRESTIGE)) {
            html.append("<p>").append(text(r, "lname")).append(" ").append(text(r, "lowvalue")).append("声望</p>");
        }
        return Reply.html(html.append("</body></html>").toString());
    }

    // ---- helpers ----

    /** The old services' answer: the head, a separator, then the body (when there is one). */
    static Reply old(String rcode, JsonElement body) {
        JsonObject head = new JsonObject();
        head.addProperty("rcode", rcode);
        head.addProperty("serialNo", 0);
        String text = Reply.GSON.toJson(head);
        if (body != null) {
            text += "," + Reply.GSON.toJson(body);
        }
        return Reply.text(text);
    }

    private static java.util.function.Predicate<JsonObject> link(String userid, String friendid) {
        return f -> userid.equals(text(f, "userid")) && friendid.equals(text(f, "friendid"));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return "";
        }
        String s = e.getAsString();
        // Ids sent as numbers come back as "7.0" from some parsers; compare them as whole numbers.
        if (s.endsWith(".0") && e.getAsJsonPrimitive().isNumber()) {
            s = s.substring(0, s.length() - 2);
        }
        return s;
    }

    private static double number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    // ---- honors ----

    /** The user's medals that are got (a row with a "gettime", in seconds). */
    private List<JsonObject> gotMedals(String uid) {
        return store.table("medals").find(m -> uid.equals(text(m, "userid")) && !text(m, "gettime").isEmpty());
    }

    /**
     * The user's medals by kind and group, the certificates, and the share of accounts with fewer
     * medals ("85%").
     */
    private Reply medalList(Call call) {
        String uid = call.param("userid", "");
        List<JsonObject> medals = gotMedals(uid);
        JsonArray cards = new JsonArray();
        for (JsonObject c : store.table("certificates").find(eq("userid", uid))) {
            cards.add(fields(c, "mid", "lname", "picurl", "imgname", "pictype"));
        }
        List<JsonObject> all = accounts.find(a -> true);
        long fewer = all.stream().filter(a -> gotMedals(text(a, "userid")).size() < medals.size()).count();
        JsonObject data = new JsonObject();
        List<JsonObject> rows = store.table("medals").find(eq("userid", uid));
        data.add("growupM", medalGroups(rows, "growup"));
        data.add("otherM", medalGroups(rows, "other"));
        data.add("cardM", cards);
        data.addProperty("medalNum", String.valueOf(medals.size()));
        data.addProperty("cardNum", String.valueOf(cards.size()));
        data.addProperty("percent", (all.isEmpty() ? 0 : fewer * 100 / all.size()) + "%");
        return Reply.ok(data);
    }

    /** The groups of one kind in the order first met, typed 1, 2, ...; a medal not got is shown dark. */
    private static JsonArray medalGroups(List<JsonObject> medals, String kind) {
        Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonObject m : medals) {
            if (kind.equals(text(m, "kind"))) {
                groups.computeIfAbsent(text(m, "groupname"), g -> new JsonArray()).add(medal(m));
            }
        }
        JsonArray out = new JsonArray();
        int type = 1;
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.add("mdata", g.getValue());
            group.addProperty("name", g.getKey());
            group.addProperty("type", String.valueOf(type++));
            out.add(group);
        }
        return out;
    }

    /** A medal as the lists show it: got when it has a gettime, new ("active_medal" 1) until read. */
    private static JsonObject medal(JsonObject m) {
        JsonObject medal = fields(m, "mid", "lname", "picurl", "desc", "getcond", "gettime", "bmid", "bmurl");
        medal.addProperty("bmid", text(m, "bmid").isEmpty() ? "0" : text(m, "bmid")); // "0": no sports event, as the code reads it
        medal.addProperty("isget", text(m, "gettime").isEmpty() ? "0" : "1");
        medal.addProperty("active_medal", m.has("read") ? "0" : "1");
        return medal;
    }

    /** The medals of growth group "type" (as newMedalList numbers them), got or not. */
    private Reply typeMedals(Call call) {
        JsonArray groups = medalGroups(store.table("medals").find(eq("userid", call.param("userid", ""))), "growup");
        for (JsonElement g : groups) {
            if (text(g.getAsJsonObject(), "type").equals(call.param("type", ""))) {
                return Reply.ok(g.getAsJsonObject().get("mdata"));
            }
        }
        return Reply.ok(new JsonArray());
    }

    /** All my medals got, then my certificates, as two groups. */
    private Reply allMedals(Call call) {
        String uid = call.param("userid", "");
        JsonArray medals = new JsonArray();
        for (JsonObject m : gotMedals(uid)) {
            JsonObject o = fields(m, "lname", "mid", "picurl");
            o.addProperty("name", text(m, "lname"));
            o.addProperty("pictype", "");
            medals.add(o);
        }
        JsonArray cards = new JsonArray();
        for (JsonObject c : store.table("certificates").find(eq("userid", uid))) {
            JsonObject o = fields(c, "lname", "mid", "picurl", "pictype");
            o.addProperty("name", text(c, "imgname"));
            cards.add(o);
        }
        JsonArray groups = new JsonArray();
        groups.add(group("勋章", medals));
        groups.add(group("证书", cards));
        JsonObject data = new JsonObject();
        data.add("medal", groups);
        return Reply.ok(data);
    }

    private static JsonObject group(String name, JsonArray mdata) {
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.add("mdata", mdata);
        return g;
    }

    /** A new medal seen: it is no longer marked new. */
    private Reply readMedal(Call call) {
        String uid = call.param("userid", "");
        String mid = call.param("mid", "");
        int n = store.table("medals").update(m -> uid.equals(text(m, "userid")) && mid.equals(text(m, "mid")),
                m -> m.addProperty("read", true));
        return n > 0 ? Reply.ok(new JsonObject()) : Reply.fail("9999", "勋章不存在");
    }

    /** The newest medal got and not yet shown on the health home (then it counts as shown); else {}. */
    private Reply lastMedal(Call call) {
        String uid = call.param("userid", "");
        JsonObject newest = null;
        for (JsonObject m : gotMedals(uid)) {
            if (!m.has("shown") && (newest == null || number(m, "gettime") >= number(newest, "gettime"))) {
                newest = m;
            }
        }
        JsonObject info = new JsonObject();
        if (newest != null) {
            String mid = text(newest, "mid");
            store.table("medals").update(m -> uid.equals(text(m, "userid")) && mid.equals(text(m, "mid")), m -> m.addProperty("shown", true));
            info.addProperty("mname", text(newest, "lname"));
            info.addProperty("mpicurl", text(newest, "picurl"));
            info.addProperty("desc", text(newest, "desc"));
            info.addProperty("activename", text(newest, "activename"));
        }
        return Reply.ok(info);
    }

    /** A certificate of mine shown large: its picture, kind and name. */
    private Reply certificate(Call call) {
        String uid = call.param("userid", "");
        JsonObject c = store.table("certificates").first(r -> uid.equals(text(r, "userid")) && text(r, "mid").equals(call.param("cardid", "")));
        if (c == null) {
            return Reply.fail("9999", "证书不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("img", text(c, "picurl"));
        o.addProperty("type", text(c, "pictype"));
        o.addProperty("dname", text(c, "imgname"));
        return Reply.ok(o);
    }

    // ---- levels ----

    /**
     * The level rows of a kind ("levels": type "1" experience, "2" prestige; level, lname,
     * lowvalue, highvalue, lpic, desc, and for prestige iscard, levelimg, leveltext, endtime,
     * levellog, popup, textcolor, levelicon), lowest first.
     */
    private List<JsonObject> levels(String type) {
        List<JsonObject> rows = store.table("levels").find(eq("type", type));
        rows.sort(java.util.Comparator.comparingDouble(r -> number(r, "lowvalue")));
        return rows;
    }

    /** The user's value of a kind: the days of 10000 steps or more ("steps"); the account's "prestige". */
    private long levelValue(String type, JsonObject account) {
        if (PRESTIGE.equals(type)) {
            return (long) number(account, "prestige");
        }
        return store.table("steps").find(s -> text(account, "userid").equals(text(s, "userid")) && number(s, "stepnumber") >= 10000)
                .stream().map(s -> text(s, "date")).distinct().count();
    }

    /** The index of the highest level whose lowvalue the value reaches; -1 below them all. */
    private static int reached(List<JsonObject> rows, long value) {
        int at = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (number(rows.get(i), "lowvalue") <= value) {
                at = i;
            }
        }
        return at;
    }

    /** The profile's exper or prestige: the named fields of the level reached ("0" when none). */
    private JsonObject standing(String type, JsonObject account, String... names) {
        List<JsonObject> rows = levels(type);
        long value = levelValue(type, account);
        int at = reached(rows, value);
        JsonObject o = fields(at < 0 ? new JsonObject() : rows.get(at), names);
        o.addProperty("level", at < 0 ? "0" : text(rows.get(at), "level"));
        o.addProperty("lval", String.valueOf(value));
        o.addProperty("nlevel", at + 1 < rows.size() ? text(rows.get(at + 1), "lname") : "");
        return o;
    }

    /**
     * The level page of a kind: the rules ("levelRules" rows: type, list "desc"/"desc1"/"desc2",
     * text), every level, and where the user stands (isTop "1" at the highest level).
     */
    private Reply levelInfo(Call call) {
        JsonObject account = AccountEndpoints.account(store, call);
        if (account == null) {
            return Reply.fail("2004", "用户不存在");
        }
        String type = call.param("type", EXPERIENCE);
        List<JsonObject> rows = levels(type);
        long value = levelValue(type, account);
        int at = reached(rows, value);
        JsonObject data = new JsonObject();
        for (String list : new String[]{"desc", "desc1", "desc2"}) {
            JsonArray lines = new JsonArray();
            store.table("levelRules").find(r -> type.equals(text(r, "type")) && list.equals(text(r, "list")))
                    .forEach(r -> lines.add(text(r, "text")));
            data.add(list, lines);
        }
        JsonArray all = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = fields(r, "level", "lname", "iscard", "levelimg", "leveltext", "endtime", "levellog", "popup", "textcolor");
            o.addProperty("lval", text(r, "lowvalue"));
            all.add(o);
        }
        data.add("prestige", all);
        JsonObject info = fields(at < 0 ? new JsonObject() : rows.get(at), "lname", "lpic", "lowvalue", "highvalue", "desc");
        info.addProperty("isTop", at >= 0 && at == rows.size() - 1 ? "1" : "2");
        info.addProperty("nowval", String.valueOf(value));
        info.addProperty("remainval", at + 1 < rows.size() ? String.valueOf((long) number(rows.get(at + 1), "lowvalue") - value) : "");
        data.add("info", info);
        return Reply.ok(data);
    }

    /**
     * The older 万步荣誉, a bare object: "experience" and "prestige" where the user stands (as
     * standing: the level reached, its name, the value, and the level's highvalue to reach), and
     * the medals got as "medal" (name, bigpicurl).
     */
    private Reply oldHonors(Call call) {
        JsonObject account = accounts.first(eq("userid", call.path("userid")));
        if (account == null) {
            return Reply.fail("2004", "用户不存在");
        }
        JsonObject data = new JsonObject();
        for (String[] kind : new String[][]{{"experience", EXPERIENCE}, {"prestige", PRESTIGE}}) {
            JsonObject s = standing(kind[1], account, "lname", "highvalue");
            JsonObject o = new JsonObject();
            o.addProperty("level", (int) number(s, "level"));
            o.addProperty("levelname", text(s, "lname"));
            o.addProperty("value", (long) number(s, "lval"));
            o.addProperty("currentvalue", (long) number(s, "lval"));
            o.addProperty("upgradevalue", (long) number(s, "highvalue"));
            data.add(kind[0], o);
        }
        JsonArray medals = new JsonArray();
        for (JsonObject m : gotMedals(text(account, "userid"))) {
            JsonObject medal = new JsonObject();
            medal.addProperty("name", text(m, "lname"));
            medal.addProperty("bigpicurl", text(m, "picurl"));
            medals.add(medal);
        }
        data.add("medal", medals);
        return Reply.json(data);
    }

    private static JsonObject fields(JsonObject row, String... names) {
        JsonObject o = new JsonObject();
        for (String f : names) {
            o.addProperty(f, text(row, f));
        }
        return o;
    }
}
