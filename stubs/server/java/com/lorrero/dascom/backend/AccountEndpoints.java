/*
 * Part of the backend stand-in (see BackendServer): accounts and the start of the app: register
 * (with the SMS code sent last to the mobile, LoginEndpoints' table "sms"), login (code 2003 with
 * the account list when one phone has several accounts and none is chosen), user info, pedometer
 * settings, the user's devices, advertising info, logoff, a password change (ModPassword, 2005 when
 * the old one is wrong) and the deletion of an account (WriteOff). Accounts live in the table
 * "accounts" and keep the MD5 of their password, which is what the password change sends; a login
 * gives the account a new access token, and a request that carries an older one is answered with
 * code 1003. The health home's side calls: the day's hours (walkHour/getTodayData), the newest app
 * version (SettingService CheckVersionInfo), the shop icon, the unread counts and the user's
 * invitation code, with Mine's 邀请好友 page that shows it. The push client id the app binds to the user (IMTE users/getuiClientId) is kept
 * on the account as "clientid".
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class AccountEndpoints implements Endpoints {
    public static final String TOKEN_OUTDATE = "1003";
    public static final String SEVERAL_ACCOUNTS = "2003";

    /** The text and number fields a registered account has ("" and 0 unless given). */
    public static final String[] TEXT_FIELDS = {"realname", "headpicurl", "email", "city",
            "spacecoverUrl", "sign", "adTime", "adPic", "adUrl", "shareInfo", "shareImg", "adGid",
            "adDesc", "priorityAd", "operateId"};
    public static final String[] NUMBER_FIELDS = {"usertype", "regtype", "height", "weight", "stepwidth",
            "gender", "pedstatus", "coin", "pwstatus", "dietstatus", "userUploadState", "isShare",
            "pedflag", "sensitivity", "appserialauth", "sysytempermit", "birthday", "jumpType", "activeId",
            "hotStartTime", "km", "cal"};
    private static final int DEFAULT_STEP_GOAL = 10000;

    private Store.Table accounts;
    private Store.Table sms;

    @Override
    public void register(Routes routes, Store store) {
        accounts = store.table("accounts");
        sms = store.table("sms");
        routes.on("/phoneServer/Login_Reguser_Service/RegisterByPwd", this::registerAccount);
        routes.on("/phoneServer/Login_Reguser_Service/GetUserLogin", this::login);
        routes.on("/phoneServer/Login_Reguser_Service/GetUserInfo", call -> userInfo(store, call));
        routes.on("/phoneServer/Login_Reguser_Service/GetPedometerInfo", call -> pedometerInfo(store, call));
        routes.on("/NewPortal/App/Api/index.php/AppV5/getUserDeviceNew", call -> userDevice(store, call));
        routes.on("/phoneServer/user/get/AdvertisingInfo/{userid}/{type}", call -> advertisingInfo(store, call));
        routes.on("/NEW_WAE_phone/Login_Reguser_Service", call -> logoff(store, call));
        routes.on("/NEW_WAE_phone/Login_Reguser_Service", "ModPassword", this::modifyPassword);
        routes.on("/phoneServer/Login_Reguser_Service/WriteOff/{userid}", call -> writeOff(store, call));
        routes.on("/phoneServer/walkHour/getTodayData", call -> todayHours(store, call));
        routes.on("/NEW_WAE_phone/SettingService", "CheckVersionInfo", call -> newestVersion(store, call));
        routes.on("/api/Index/drainageIcon", call -> shopIcon(store));
        routes.on("/pc-server/user/get/unRead/{userid}", call -> unread(store, call));
        routes.on("/phoneServer/user/invite/codes", this::invitationCode);
        routes.on("/h5/InvitationCode/index.html", this::invitationPage);
        routes.on("/IMTE/users/getuiClientId", this::pushClientId);
    }

    /** The account of the request's user (parameter or header "userid"), or null. */
    public static JsonObject account(Store store, Call call) {
        String userid = call.param("userid", call.param("userId", call.header("userid")));
        if (userid == null || userid.isEmpty()) {
            return null;
        }
        return store.table("accounts").first(eq("userid", userid));
    }

    /** True when the request carries an access token other than its account's current one. */
    public static boolean tokenOutdated(Store store, Call call) {
        String token = call.param("accessToken");
        JsonObject account = account(store, call);
        if (token == null || token.isEmpty() || account == null) {
            return false;
        }
        return !account.has("accessToken") || account.get("accessToken").isJsonNull()
                || !token.equals(account.get("accessToken").getAsString());
    }

    public static Reply outdated() {
        return Reply.fail(TOKEN_OUTDATE, "登录信息过期，请重新登录");
    }

    private Reply registerAccount(Call call) {
        JsonObject req = call.message();
        String mobile = text(req, "mobile", text(req, "phone", text(req, "username", "")));
        String username = text(req, "username", mobile);
        String password = text(req, "password", "");
        if (username.isEmpty() || password.isEmpty()) {
            return Reply.fail("2001", "账号或密码为空");
        }
        if (!LoginEndpoints.codeSentLast(sms, mobile, text(req, "authCode", ""))) {
            return Reply.fail("2005", "验证码错误");
        }
        if (accounts.first(eq("username", username)) != null) {
            return Reply.fail("2002", "该账号已注册");
        }
        JsonObject account = newAccount(accounts, req, username, mobile, password);
        long userid = account.get("userid").getAsLong();
        JsonObject registered = new JsonObject();
        registered.addProperty("userid", userid);
        return Reply.okList(List.of(registered));
    }

    /** A new account of the request's fields: registration, or a WeChat login bound to a new phone. */
    static JsonObject newAccount(Store.Table accounts, JsonObject req, String username, String mobile, String password) {
        JsonObject account = new JsonObject();
        for (String f : TEXT_FIELDS) {
            account.addProperty(f, text(req, f, ""));
        }
        for (String f : NUMBER_FIELDS) {
            account.addProperty(f, req.has(f) ? req.get(f).getAsNumber() : 0);
        }
        account.addProperty("stepgoal", req.has("stepgoal") ? req.get("stepgoal").getAsInt() : DEFAULT_STEP_GOAL);
        account.addProperty("username", username);
        account.addProperty("mobile", mobile);
        account.addProperty("password", LoginEndpoints.md5(password));
        account.addProperty("nickname", text(req, "nickname", text(req, "nickName", username)));
        account.addProperty("invitecode", text(req, "invitecode", ""));
        account.addProperty("lastLoginTime", 0);
        synchronized (accounts) {
            long userid = nextUserid(accounts);
            account.addProperty("userid", userid);
            return accounts.insert(account);
        }
    }

    /** A userid no account has yet: past the largest one in the table (rows may bring their own). */
    private static long nextUserid(Store.Table accounts) {
        long largest = 0;
        for (JsonObject a : accounts.find(row -> row.has("userid"))) {
            try {
                largest = Math.max(largest, Long.parseLong(a.get("userid").getAsString()));
            } catch (NumberFormatException ignored) {
                // not a number: no id of this kind
            }
        }
        return largest + 1;
    }

    /** A new access token for the account, which makes any older one outdated. */
    static String logIn(Store.Table accounts, JsonObject account, JsonObject req) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis() / 1000;
        accounts.update(eq("userid", account.get("userid").getAsString()), a -> {
            a.addProperty("accessToken", token);
            a.addProperty("lastLoginTime", now);
            a.addProperty("phonebrand", text(req, "phonebrand", ""));
            a.addProperty("phonemodel", text(req, "phonemodel", ""));
        });
        return token;
    }

    private Reply login(Call call) {
        JsonObject req = call.message();
        String name = text(req, "username", "");
        String password = text(req, "password", "");
        List<JsonObject> candidates = accounts.find(eq("username", name).or(eq("mobile", name)).and(eq("password", LoginEndpoints.md5(password))));
        String chosen = text(req, "userid", "");
        if (!chosen.isEmpty()) {
            candidates.removeIf(a -> !chosen.equals(a.get("userid").getAsString()));
        }
        if (candidates.isEmpty()) {
            return Reply.fail("2001", "用户名或密码错误");
        }
        if (candidates.size() > 1) {
            JsonArray userList = new JsonArray();
            for (JsonObject a : candidates) {
                JsonObject u = new JsonObject();
                u.add("userid", a.get("userid"));
                u.add("nickName", a.get("nickname"));
                u.add("lastLoginTime", a.get("lastLoginTime"));
                u.addProperty("state", 0);
                userList.add(u);
            }
            JsonObject several = new JsonObject();
            several.add("userList", userList);
            return Reply.fail(SEVERAL_ACCOUNTS, "该手机号下有多个账号，请选择账号登录", Reply.list(List.of(several)));
        }
        JsonObject account = candidates.get(0);
        String token = logIn(accounts, account, req);
        JsonObject login = new JsonObject();
        login.add("userid", account.get("userid"));
        login.add("username", account.get("username"));
        login.add("nickname", account.get("nickname"));
        login.add("mobile", account.get("mobile"));
        login.addProperty("accessToken", token);
        login.addProperty("redirectflag", 0);
        return Reply.okList(List.of(login));
    }

    private static Reply userInfo(Store store, Call call) {
        if (tokenOutdated(store, call)) {
            return outdated();
        }
        JsonObject account = account(store, call);
        if (account == null) {
            return Reply.fail("2004", "用户不存在");
        }
        account.remove("password");
        account.remove("accessToken");
        return Reply.okList(List.of(account));
    }

    private static Reply pedometerInfo(Store store, Call call) {
        JsonObject account = account(store, call);
        if (account == null) {
            return Reply.fail("2004", "用户不存在");
        }
        JsonObject phone = call.message();
        store.table("accounts").update(eq("userid", account.get("userid").getAsString()), a -> {
            for (String f : phone.keySet()) {
                a.add("phone_" + f, phone.get(f));
            }
        });
        JsonObject info = new JsonObject();
        for (String f : new String[]{"pedflag", "sensitivity", "appserialauth", "sysytempermit"}) {
            info.add(f, account.get(f));
        }
        return Reply.okList(List.of(info));
    }

    private static Reply userDevice(Store store, Call call) {
        if (tokenOutdated(store, call)) {
            return outdated();
        }
        JsonObject account = account(store, call);
        if (account == null) {
            return Reply.fail("2004", "用户不存在");
        }
        String userid = account.get("userid").getAsString();
        JsonObject devices = new JsonObject();
        devices.add("device", Reply.list(store.table("devices").find(eq("userid", userid))));
        devices.add("deviceAd", Reply.list(store.table("deviceAds").find(row -> true)));
        return Reply.okList(List.of(devices));
    }

    private static Reply advertisingInfo(Store store, Call call) {
        String type = call.path("type");
        JsonObject ad = store.table("ads").first(eq("positionType", type));
        if (ad == null) {
            return Reply.fail("1111", "暂无广告");
        }
        return Reply.ok(ad);
    }

    /** The old password's MD5 must match the account's; the new one's MD5 takes its place. */
    private Reply modifyPassword(Call call) {
        JsonObject req = call.message();
        String oldPassword = text(req, "oldpassword", "");
        int changed = accounts.update(eq("userid", text(req, "userid", "")).and(eq("password", oldPassword)),
                a -> a.addProperty("password", text(req, "newpassword", "")));
        JsonObject answer = new JsonObject();
        answer.addProperty("requestname", "Login_Reguser_Service");
        answer.addProperty("rcode", changed > 0 ? Reply.SUCCESS : "2005");
        return Reply.json(answer);
    }

    private static Reply logoff(Store store, Call call) {
        String userid = call.param("userid", "");
        JsonObject account = store.table("accounts").first(eq("userid", userid));
        JsonObject answer = new JsonObject();
        answer.addProperty("requestname", "Login_Reguser_Service");
        if (account == null) {
            answer.addProperty("rcode", "2004");
            return Reply.json(answer);
        }
        store.table("accounts").update(eq("userid", userid), a -> {
            a.addProperty("devicetoken", call.param("devicetoken", ""));
            a.remove("accessToken");
        });
        answer.add("authName", account.get("username"));
        answer.addProperty("rcode", Reply.SUCCESS);
        return Reply.json(answer);
    }

    /** The push client id bound to the user (at sign-out, and when a token is outdated): kept on the account as "clientid". */
    private Reply pushClientId(Call call) {
        String userid = call.param("userid", "");
        accounts.update(eq("userid", userid), a -> a.addProperty("clientid", call.param("clientid", "")));
        JsonObject account = accounts.first(eq("userid", userid));
        JsonObject answer = new JsonObject();
        answer.addProperty("clientid", account == null ? "" : text(account, "clientid", ""));
        return Reply.json(answer);
    }

    /** Deletes the path's account and its WeChat binding; a request with an older token is refused. */
    private static Reply writeOff(Store store, Call call) {
        if (tokenOutdated(store, call)) {
            return outdated();
        }
        String userid = call.path("userid");
        if (store.table("accounts").delete(eq("userid", userid)) == 0) {
            return Reply.fail("2004", "用户不存在");
        }
        store.table("wechatUsers").delete(eq("userid", userid));
        return Reply.okList(List.of());
    }

    /**
     * The step day's steps of the user (header userid) as the health home holds them (the table
     * "steps") and each hour's steps of the newest upload of that day's hours ("pedometerHours",
     * DeviceEndpoints; an hour is "steps,distance,..."), "0" for an hour none was uploaded for. As on
     * the phone, the hours before 2 a.m. belong to the day before.
     */
    private static Reply todayHours(Store store, Call call) {
        String userid = call.header("userid");
        LocalDateTime now = LocalDateTime.now();
        LocalDate today = now.getHour() < 2 ? now.toLocalDate().minusDays(1) : now.toLocalDate();
        String day = today.format(DateTimeFormatter.BASIC_ISO_DATE);
        JsonObject walk = store.table("steps").first(eq("userid", userid).and(eq("date", today.toString())));
        List<JsonObject> uploads = store.table("pedometerHours").find(eq("userid", userid)
                .and(row -> text(row, "walkdate", "").replace("-", "").equals(day)));
        JsonObject hours = new JsonObject();
        for (int hour = 0; hour <= 25; hour++) {
            String sent = uploads.isEmpty() ? "" : text(uploads.get(uploads.size() - 1), "hour" + hour, "");
            hours.addProperty("hour" + hour, sent.isEmpty() ? "0" : sent.split(",")[0]);
        }
        hours.addProperty("stepNumber", walk == null ? 0 : walk.get("stepnumber").getAsInt());
        hours.addProperty("walkDate", today.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        return Reply.ok(hours);
    }

    /** The newest row of "appVersions" (appcode, versioncode, versionname, appurl, updatelog) for the app's code. */
    private static Reply newestVersion(Store store, Call call) {
        String appcode = text(call.message(), "appcode", "");
        JsonObject newest = null;
        for (JsonObject v : store.table("appVersions").find(eq("appcode", appcode))) {
            if (newest == null || v.get("versioncode").getAsInt() > newest.get("versioncode").getAsInt()) {
                newest = v;
            }
        }
        JsonObject head = new JsonObject();
        head.addProperty("requestname", "CheckVersionInfo");
        head.addProperty("rcode", newest == null ? "2001" : Reply.SUCCESS);
        return Reply.text(Reply.GSON.toJson(head) + (newest == null ? "" : "," + Reply.GSON.toJson(newest)));
    }

    /** The shop icon the home's bottom bar shows, the first row of "shopIcons" (icon, tag); "1111" (shown as nothing) when none. */
    private static Reply shopIcon(Store store) {
        JsonObject icon = store.table("shopIcons").first(row -> true);
        return icon == null ? Reply.fail("1111", "暂无图标") : Reply.ok(icon);
    }

    /**
     * Unread counts of the user: consultation (healthyMsgNum: "pushMessages" to the user with an
     * advisoryId) and shop service messages (mallMsgNum: the others), each until it is marked
     * "read"; otherStatus 1 while a message centre notice ("messages", HealthEndpoints) is unread.
     */
    private static Reply unread(Store store, Call call) {
        String userid = call.path("userid");
        List<JsonObject> waiting = store.table("pushMessages").find(eq("toUserid", userid).and(row -> !row.has("read")));
        long consultations = waiting.stream().filter(row -> row.has("advisoryId")).count();
        JsonObject counts = new JsonObject();
        counts.addProperty("mallMsgNum", waiting.size() - consultations);
        counts.addProperty("healthyMsgNum", consultations);
        counts.addProperty("otherStatus", store.table("messages").first(eq("userid", userid).and(eq("isread", 1))) == null ? 0 : 1);
        return Reply.ok(counts);
    }

    /** The user's own invitation code, made once and kept with the account ("myInviteCode"). */
    private Reply invitationCode(Call call) {
        String code = myInviteCode(call.param("userid", ""));
        if (code == null) {
            return Reply.fail("2004", "用户不存在");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        return Reply.ok(answer);
    }

    private String myInviteCode(String userid) {
        JsonObject account = accounts.first(eq("userid", userid));
        if (account == null) {
            return null;
        }
        if (!account.has("myInviteCode")) {
            String code = UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT);
            accounts.update(eq("userid", userid), a -> a.addProperty("myInviteCode", code));
            account.addProperty("myInviteCode", code);
        }
        return account.get("myInviteCode").getAsString();
    }

    /** Mine's 邀请好友 page: the user's invitation code and its share to WeChat friends (the page's control.ShareToWechat). */
    private Reply invitationPage(Call call) {
        String code = myInviteCode(call.param("userid", ""));
        if (code == null) {
            return Reply.fail("2004", "用户不存在");
        }
        String share = "{&quot;sharePlatform&quot;:1,&quot;shareType&quot;:1,&quot;shareTitle&quot;:&quot;邀请好友&quot;,&quot;shareText&quot;:&quot;"
                + code + "&quot;,&quot;shareUrl&quot;:&quot;http://" + call.header("host") + "/h5/InvitationCode/index.html?invitecode=" + code + "&quot;}";
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>邀请好友</title></head><body><h3>邀请好友</h3><p>我的邀请码 " + code
                + "</p><p onclick=\"control.ShareToWechat('" + share + "')\">邀请微信好友</p></body></html>");
    }

    static String text(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return fallback;
        }
        String s = e.getAsString();
        return s.isEmpty() ? fallback : s;
    }
}
