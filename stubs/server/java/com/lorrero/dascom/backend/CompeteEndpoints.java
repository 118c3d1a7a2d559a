/*
 * Part of the backend stand-in (see BackendServer): competitions, sign-ups, walking teams and GPS
 * tracks (the Compete tab and the track pages).
 * Tables: "competitions" (aid, name, title, pic, type, url, starttime, endtime, state
 * "0" not started / "1" running / "2" ended, startdate yyyy-MM-dd from which steps count,
 * targets [{id, tname}], awards [{id, tname, price, logo}]), "signups" (aid, userid, targetid, awardid, paid), "orders" (orderId, aid, userid,
 * price, paid), "groups" (gid, aid, gname, leader, verify), "groupUsers" (gid, aid, userid),
 * "steps" (userid, date yyyy-MM-dd, stepnumber: the steps a competition ranks by) and "tracks"
 * (userid, distance, walktime, stepnumber, speed, timestamp, track). Further tables of the pages
 * below are described at their handlers.
 * Payment: an order stays unpaid; the payment request answers with no payment parameters, and
 * only a test may mark an order paid in the store.
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class CompeteEndpoints implements Endpoints {
    private static final String PHP = "/NewPortal/App/Api/index.php/";

    @Override
    public void register(Routes routes, Store store) {
        routes.on(PHP + "NewActivePage/activeIndex", call -> activeIndex(store, call));
        routes.on(PHP + "AppV5/getActInfo", call -> actInfo(store, call));
        routes.on(PHP + "OnedayActive/getActInfo", call -> oneDayActInfo(store, call));
        routes.on(PHP + "NewActivePage/newMyActList", call -> myActList(store, call));
        routes.on(PHP + "AppV5/getRecActivity", call -> Reply.ok(new JsonArray()));
        routes.on(PHP + "OnedayActive/getAwardTar", call -> awardTar(store, call));
        routes.on(PHP + "OnedayActive/signUp", call -> signUp(store, call));
        routes.on(PHP + "OnedayActive/actAwardInfo", call -> awardInfo(store, call));
        routes.on(PHP + "OnedayActive/commitOrder", call -> commitOrder(store, call));
        routes.on(PHP + "OnedayActive/payment", call -> Reply.ok(new JsonArray()));
        routes.on(PHP + "OnedayActive/createGroup", call -> createGroup(store, call));
        routes.on(PHP + "OnedayActive/groupList", call -> groupList(store, call));
        routes.on(PHP + "OnedayActive/applyGroup", call -> applyGroup(store, call));
        routes.on(PHP + "OnedayActive/groupUsers", call -> groupUsers(store, call));
        routes.on(PHP + "Active6/pointsList", call -> pointsList(store, call));
        routes.on(PHP + "Active6/getActGtype", call -> Reply.ok(new JsonObject()));
        routes.on(PHP + "Active6/getMesboardList", call -> boardList(store, call));
        routes.on(PHP + "Active6/saveMesboard", call -> saveBoard(store, call));
        routes.on(PHP + "Active6/quickmessage", call -> Reply.ok(new JsonArray()));
        routes.on(PHP + "Active6/getActiveLottery", call -> lotteries(store, call));
        routes.on(PHP + "AppV5/getMoreArt", call -> moreArticles(store, call));
        routes.on(PHP + "OnedayActive/activityCustList", call -> customApplications(store, call));
        routes.on(PHP + "Active5/startPk", call -> startPk(store, call));
        routes.on(PHP + "Active5/pkHistoryInfo", call -> pkHistory(store, call));
        routes.on(PHP + "AppV5/getAllactvote", call -> votes(store, call));
        routes.on(PHP + "ActiveManage/getUserInActive", call -> unitPermission(store, call));
        routes.on(PHP + "ActiveManage/groupList", call -> unitList(store, call));
        routes.on(PHP + "ActivitiesSignup/getActivityItems", call -> sportTargets(store, call));
        routes.on(PHP + "ActivityTopic/getActiveSignUp", call -> zoneSignUps(store, call));
        routes.on(PHP + "ShortTasklist/shortListNew", call -> tasks(store, call));
        routes.on(PHP + "ShortTasklist/shortTaskInfo", call -> taskInfo(store, call));
        routes.on(PHP + "Groups/GetMygroups", call -> myZones(store, call));
        routes.on(PHP + "Club/ImgUpFile", call -> uploadTrack(store, call));
        routes.on(PHP + "Club/getHistoryTrack", call -> historyTrack(store, call));
    }

    private static String userid(Call call) {
        return call.param("userid", call.param("userId", call.header("userid")));
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /** The user's steps in a competition: the sum of the "steps" rows from its start date on. */
    static long competitionSteps(Store store, JsonObject competition, String userid) {
        String start = text(competition, "startdate");
        long sum = 0;
        for (JsonObject row : store.table("steps").find(eq("userid", userid))) {
            if (start.isEmpty() || text(row, "date").compareTo(start) >= 0) {
                sum += row.get("stepnumber").getAsLong();
            }
        }
        return sum;
    }

    /** The competitors of a competition (its sign-ups), most steps first; equal steps by user id. */
    static List<JsonObject> ranking(Store store, JsonObject competition) {
        String aid = text(competition, "aid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject signup : store.table("signups").find(eq("aid", aid))) {
            String uid = text(signup, "userid");
            JsonObject row = new JsonObject();
            row.addProperty("userid", uid);
            row.addProperty("stepnumber", competitionSteps(store, competition, uid));
            JsonObject account = store.table("accounts").first(eq("userid", uid));
            row.addProperty("nickname", account == null ? uid : text(account, "nickname"));
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> -r.get("stepnumber").getAsLong())
                .thenComparing(r -> text(r, "userid")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", i + 1);
        }
        return rows;
    }

    private Reply activeIndex(Store store, Call call) {
        String uid = userid(call);
        JsonArray recommend = new JsonArray();
        int progress = 0, notStart = 0, ended = 0;
        List<JsonObject> all = store.table("competitions").find(row -> true);
        Collections.reverse(all);
        for (JsonObject c : all) {
            JsonObject bean = new JsonObject();
            for (String f : new String[]{"aid", "name", "title", "pic", "type", "url", "starttime", "endtime", "votetype", "shareLogo"}) {
                bean.addProperty(f, text(c, f));
            }
            boolean signed = store.table("signups").first(row -> text(row, "aid").equals(text(c, "aid"))
                    && text(row, "userid").equals(uid)) != null;
            bean.addProperty("isSignup", signed ? "1" : "0");
            recommend.add(bean);
            if (signed) {
                switch (text(c, "state")) {
                    case "0": notStart++; break;
                    case "2": ended++; break;
                    default: progress++; break;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("actTitle", "活动中心");
        data.addProperty("recommendTitle", "为你推荐");
        data.add("recommendAct", recommend);
        data.add("article", new JsonArray());
        data.add("advace", new JsonArray());
        data.addProperty("progress", String.valueOf(progress));
        data.addProperty("notstart", String.valueOf(notStart));
        data.addProperty("isend", String.valueOf(ended));
        data.addProperty("isshow", 0);
        return Reply.ok(data);
    }

    /**
     * The competitions I signed up for, by the tab's "type": "0" running (state "1"), "1" not
     * started (state "0"), "2" ended (state "2"); ten a page.
     */
    private Reply myActList(Store store, Call call) {
        String uid = userid(call);
        String state = call.param("type", "0").equals("0") ? "1" : call.param("type", "0").equals("1") ? "0" : "2";
        int page = Integer.parseInt(call.param("page", "0"));
        int num = Integer.parseInt(call.param("num", "10"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject signup : store.table("signups").find(eq("userid", uid))) {
            JsonObject c = store.table("competitions").first(eq("aid", text(signup, "aid")));
            if (c != null && text(c, "state").equals(state)) {
                mine.add(c);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = page * num; i < Math.min(mine.size(), (page + 1) * num); i++) {
            JsonObject c = mine.get(i);
            JsonObject bean = new JsonObject();
            for (String f : new String[]{"aid", "title", "pic", "type", "url"}) {
                bean.addProperty(f, text(c, f));
            }
            bean.addProperty("state", state.equals("1") ? "进行中" : state.equals("0") ? "未开始" : "已结束");
            bean.addProperty("showtime", text(c, "starttime") + "-" + text(c, "endtime"));
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("orderAd", "");
        return Reply.ok(data);
    }

    private Reply actInfo(Store store, Call call) {
        String aid = call.param("activeid", call.param("aid", ""));
        JsonObject c = store.table("competitions").first(eq("aid", aid));
        if (c == null) {
            return Reply.fail("1111", "活动不存在");
        }
        String uid = userid(call);
        JsonObject race = new JsonObject();
        race.addProperty("activeid", aid);
        race.addProperty("activename", text(c, "name"));
        race.addProperty("activetime", text(c, "starttime") + "-" + text(c, "endtime"));
        race.addProperty("background", text(c, "pic"));
        race.addProperty("state", text(c, "state"));
        race.addProperty("version", "1");
        race.addProperty("belong", "0");
        // userrank: my place among the competitors by their steps (the page shows its first row)
        JsonArray userRank = new JsonArray();
        for (JsonObject row : ranking(store, c)) {
            if (text(row, "userid").equals(uid)) {
                JsonObject mine = new JsonObject();
                mine.addProperty("rownum", text(row, "rank"));
                mine.addProperty("info1", "我的排名");
                mine.addProperty("info2", text(row, "stepnumber") + "步");
                userRank.add(mine);
            }
        }
        race.add("userrank", userRank);
        race.add("grouprank", new JsonArray());
        JsonObject data = new JsonObject();
        JsonArray myRace = new JsonArray();
        if (store.table("signups").first(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid)) != null) {
            myRace.add(race);
        }
        data.add("myRace", myRace);
        for (String f : new String[]{"advacelist", "actdynamic", "photowall", "actvote", "grouplist", "officialevent"}) {
            data.add(f, new JsonArray());
        }
        // integralshop: the competition's credit shop page, when it has one ("creditShopUrl")
        JsonArray shop = new JsonArray();
        if (!text(c, "creditShopUrl").isEmpty()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("creditShopUrl", text(c, "creditShopUrl"));
            shop.add(entry);
        }
        data.add("integralshop", shop);
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    /**
     * A one-day competition's page: its state as that page reads it ("1" signing up while the
     * competition has not started, "2" running, "3" ended), the number signed up, and the sections
     * shown: 6 the ranking (the first ten competitors by their steps, and my place as "urank"),
     * 8 my team (when the competition has teams: the name of mine and how many are in it).
     */
    private Reply oneDayActInfo(Store store, Call call) {
        String aid = call.param("aid", "");
        JsonObject c = store.table("competitions").first(eq("aid", aid));
        if (c == null) {
            return Reply.fail("1111", "活动不存在");
        }
        String uid = userid(call);
        JsonObject data = new JsonObject();
        data.addProperty("activename", text(c, "name"));
        String state = text(c, "state");
        data.addProperty("state", "0".equals(state) ? "1" : "2".equals(state) ? "3" : "2");
        JsonObject actime = new JsonObject();
        actime.addProperty("actives", text(c, "starttime"));
        actime.addProperty("activee", text(c, "endtime"));
        actime.addProperty("endtime", text(c, "endtime"));
        actime.addProperty("announcet", text(c, "endtime"));
        data.add("actime", actime);
        JsonObject pinfo = new JsonObject();
        pinfo.addProperty("bmNum", String.valueOf(store.table("signups").find(eq("aid", aid)).size()));
        pinfo.addProperty("rule", text(c, "rule"));
        pinfo.addProperty("theme", text(c, "pic"));
        pinfo.addProperty("themecolor", "");
        data.add("pinfo", pinfo);
        JsonObject signup = store.table("signups").first(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid));
        JsonObject bminfo = new JsonObject();
        bminfo.addProperty("targetid", signup == null ? "" : text(signup, "targetid"));
        bminfo.addProperty("target", "");
        bminfo.add("rewards", new JsonArray());
        data.add("bminfoBean", bminfo);
        JsonArray rank = new JsonArray();
        JsonObject urank = new JsonObject();
        urank.addProperty("ranktype", "0");
        urank.addProperty("rank", "");
        urank.addProperty("stepnumberp", "0");
        JsonObject me = store.table("accounts").first(eq("userid", uid));
        urank.addProperty("nickname", me == null ? uid : text(me, "nickname"));
        urank.addProperty("avatar", me == null ? "" : text(me, "headpicurl"));
        for (JsonObject row : ranking(store, c)) {
            JsonObject account = store.table("accounts").first(eq("userid", text(row, "userid")));
            JsonObject bean = new JsonObject();
            bean.addProperty("rank", text(row, "rank"));
            bean.addProperty("nickname", text(row, "nickname"));
            bean.addProperty("avatar", account == null ? "" : text(account, "headpicurl"));
            bean.addProperty("ranktype", "0");
            bean.addProperty("stepnumberp", text(row, "stepnumber"));
            bean.addProperty("timestamp", "");
            if (rank.size() < 10) {
                rank.add(bean);
            }
            if (text(row, "userid").equals(uid)) {
                urank.addProperty("rank", text(row, "rank"));
                urank.addProperty("stepnumber", text(row, "stepnumber"));
                urank.addProperty("stepnumberp", text(row, "stepnumber"));
            }
        }
        data.add("rank", rank);
        data.add("urank", urank);
        JsonArray sections = new JsonArray();
        sections.add(section("6", "排行榜", true));
        boolean teams = store.table("groups").first(eq("aid", aid)) != null;
        JsonObject team = section("8", "我的分队", teams);
        JsonObject member = store.table("groupUsers").first(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid));
        JsonObject group = member == null ? null : store.table("groups").first(eq("gid", text(member, "gid")));
        team.addProperty("guinfo", group == null ? "" : text(group, "gname"));
        team.addProperty("myteam", group == null ? "暂未加入分队"
                : "共" + store.table("groupUsers").find(eq("gid", text(group, "gid"))).size() + "人");
        sections.add(team);
        data.add("section", sections);
        for (String f : new String[]{"advace", "lottery", "votelist", "bottomimg"}) {
            data.add(f, new JsonArray());
        }
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    private static JsonObject section(String types, String name, boolean shown) {
        JsonObject section = new JsonObject();
        section.addProperty("types", types);
        section.addProperty("show_name", name);
        section.addProperty("is_show", shown ? "1" : "0");
        return section;
    }

    private Reply awardTar(Store store, Call call) {
        JsonObject c = store.table("competitions").first(eq("aid", call.param("aid", "")));
        if (c == null) {
            return Reply.fail("1111", "活动不存在");
        }
        JsonObject data = new JsonObject();
        data.add("target", c.has("targets") ? c.get("targets") : new JsonArray());
        data.add("award", c.has("awards") ? c.get("awards") : new JsonArray());
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    /** A free sign-up is stored at once; signing up again changes nothing. */
    private Reply signUp(Store store, Call call) {
        String aid = call.param("aid", "");
        String uid = userid(call);
        if (store.table("competitions").first(eq("aid", aid)) == null) {
            return Reply.fail("1111", "活动不存在");
        }
        if (store.table("signups").first(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid)) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("aid", aid);
            row.addProperty("userid", uid);
            row.addProperty("targetid", call.param("targetid", ""));
            row.addProperty("paid", true);
            store.table("signups").insert(row);
        }
        JsonObject data = new JsonObject();
        JsonArray opConf = new JsonArray();
        opConf.add("1");
        data.add("opConf", opConf);
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    private Reply awardInfo(Store store, Call call) {
        JsonObject data = new JsonObject();
        data.add("goods", new JsonArray());
        data.addProperty("isAllVirtual", 1);
        data.addProperty("msg", "");
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    /**
     * A paid sign-up: the order is stored unpaid. "data" is the order as the app sends it; the
     * answer's "info" carries the order id (the app's own encryption of these texts is read back
     * by the app only).
     */
    private Reply commitOrder(Store store, Call call) {
        String aid = call.param("said", call.param("aid", ""));
        String uid = userid(call);
        String orderId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("aid", aid);
        order.addProperty("userid", uid);
        order.addProperty("data", call.param("data", ""));
        order.addProperty("paid", false);
        store.table("orders").insert(order);
        JsonObject signup = new JsonObject();
        signup.addProperty("aid", aid);
        signup.addProperty("userid", uid);
        signup.addProperty("orderId", orderId);
        signup.addProperty("paid", false);
        store.table("signups").insert(signup);
        JsonObject data = new JsonObject();
        data.addProperty("info", Crypto.encrypt("{\"orderId\":\"" + orderId + "\",\"remainTime\":\"900\"}"));
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    private Reply createGroup(Store store, Call call) {
        String aid = call.param("aid", "");
        String uid = userid(call);
        String gname = call.param("gname", "");
        if (gname.isEmpty()) {
            return Reply.fail("1111", "请输入队名");
        }
        JsonObject group = new JsonObject();
        group.addProperty("aid", aid);
        group.addProperty("gname", gname);
        group.addProperty("leader", uid);
        group.addProperty("verify", call.param("verify", "0"));
        JsonObject stored = store.table("groups").insert(group);
        String gid = text(stored, "id");
        store.table("groups").update(eq("id", gid), row -> row.addProperty("gid", gid));
        join(store, gid, aid, uid);
        JsonObject data = new JsonObject();
        data.addProperty("flag", 1);
        data.addProperty("gid", gid);
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    private static void join(Store store, String gid, String aid, String uid) {
        store.table("groupUsers").delete(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid));
        JsonObject member = new JsonObject();
        member.addProperty("gid", gid);
        member.addProperty("aid", aid);
        member.addProperty("userid", uid);
        store.table("groupUsers").insert(member);
        if (store.table("signups").first(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid)) == null) {
            JsonObject signup = new JsonObject();
            signup.addProperty("aid", aid);
            signup.addProperty("userid", uid);
            signup.addProperty("paid", true);
            store.table("signups").insert(signup);
        }
    }

    private Reply groupList(Store store, Call call) {
        String aid = call.param("aid", "");
        JsonArray groups = new JsonArray();
        for (JsonObject g : store.table("groups").find(eq("aid", aid))) {
            JsonObject bean = new JsonObject();
            bean.addProperty("gid", text(g, "gid"));
            bean.addProperty("gname", text(g, "gname"));
            JsonObject leader = store.table("accounts").first(eq("userid", text(g, "leader")));
            bean.addProperty("nickname", leader == null ? "" : text(leader, "nickname"));
            bean.addProperty("avatar", leader == null ? "" : text(leader, "headpicurl"));
            groups.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", groups);
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    private Reply applyGroup(Store store, Call call) {
        String gid = call.param("gid", "");
        JsonObject group = store.table("groups").first(eq("gid", gid));
        if (group == null) {
            return Reply.fail("1111", "队伍不存在");
        }
        join(store, gid, text(group, "aid"), userid(call));
        JsonObject data = new JsonObject();
        data.addProperty("flag", 1);
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    /**
     * My team in a competition, as the team page reads it: state "1" when I am in no team of "aid"
     * (opConf: "创建分队", and "加入分队" when the competition has teams), else "3" with the team
     * ("gid" when asked for, else mine), its member count and page "page" of "num" members
     * (the leader first as joined); canOper "1" lets the leader manage them. Joining is immediate,
     * so no one waits for approval ("aulist" empty, state "2" never).
     */
    private Reply groupUsers(Store store, Call call) {
        String aid = call.param("aid", "");
        String uid = userid(call);
        String gid = call.param("gid", "");
        if (gid.isEmpty()) {
            JsonObject mine = store.table("groupUsers").first(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid));
            gid = mine == null ? "" : text(mine, "gid");
        }
        JsonObject group = gid.isEmpty() ? null : store.table("groups").first(eq("gid", gid));
        JsonObject data = new JsonObject();
        data.addProperty("aid", aid);
        data.add("aulist", new JsonArray());
        data.addProperty("anum", "0");
        if (group == null) {
            data.addProperty("state", "1");
            JsonArray opConf = new JsonArray();
            opConf.add("创建分队");
            if (store.table("groups").first(eq("aid", aid)) != null) {
                opConf.add("加入分队");
            }
            data.add("opConf", opConf);
            data.add("ulist", new JsonArray());
            data.addProperty("unum", "0");
        } else {
            String groupid = gid;
            List<JsonObject> members = store.table("groupUsers").find(row -> text(row, "gid").equals(groupid));
            int page = Integer.parseInt(call.param("page", "0"));
            int num = Integer.parseInt(call.param("num", "8"));
            JsonArray users = new JsonArray();
            for (int i = page * num; i < Math.min(members.size(), (page + 1) * num); i++) {
                String member = text(members.get(i), "userid");
                JsonObject bean = new JsonObject();
                bean.addProperty("userid", Integer.parseInt(member));
                bean.addProperty("groupid", groupid);
                bean.addProperty("groupname", text(group, "gname"));
                bean.addProperty("isLeader", text(group, "leader").equals(member) ? "1" : "0");
                JsonObject account = store.table("accounts").first(eq("userid", member));
                bean.addProperty("nickname", account == null ? member : text(account, "nickname"));
                bean.addProperty("avatar", account == null ? "" : text(account, "headpicurl"));
                users.add(bean);
            }
            data.addProperty("state", "3");
            data.addProperty("groupid", groupid);
            data.addProperty("groupname", text(group, "gname"));
            data.addProperty("unum", String.valueOf(members.size()));
            data.addProperty("canOper", text(group, "leader").equals(uid) ? "1" : "0");
            data.add("ulist", users);
        }
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    /**
     * The passing points of a competition's route ("points" [{pointid, pointname, distance text,
     * steps: the competition steps that reach it}]): a point is unlocked once my steps reach it.
     */
    private Reply pointsList(Store store, Call call) {
        JsonObject c = store.table("competitions").first(eq("aid", call.param("aid", "")));
        if (c == null) {
            return Reply.fail("1111", "活动不存在");
        }
        long mySteps = competitionSteps(store, c, userid(call));
        JsonArray list = new JsonArray();
        JsonArray points = c.has("points") ? c.getAsJsonArray("points") : new JsonArray();
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = points.get(i).getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("pointid", text(p, "pointid"));
            bean.addProperty("pointname", text(p, "pointname"));
            bean.addProperty("distance", text(p, "distance"));
            bean.addProperty("isUnclock", mySteps >= p.get("steps").getAsLong() ? 1 : 0);
            bean.addProperty("isHasPrize", 0);
            bean.addProperty("isLastPid", i == points.size() - 1 ? 1 : 0);
            list.add(bean);
        }
        return Reply.ok(list);
    }

    /** The messages left on a passing point's board ("boardMessages": aid, pointid, userid, msg, timestamp), newest first. */
    private Reply boardList(Store store, Call call) {
        String aid = call.param("aid", "");
        String pointid = call.param("pointid", "");
        JsonObject c = store.table("competitions").first(eq("aid", aid));
        String name = "";
        if (c != null && c.has("points")) {
            for (com.google.gson.JsonElement p : c.getAsJsonArray("points")) {
                if (text(p.getAsJsonObject(), "pointid").equals(pointid)) {
                    name = text(p.getAsJsonObject(), "pointname");
                }
            }
        }
        List<JsonObject> rows = store.table("boardMessages").find(row -> text(row, "aid").equals(aid) && text(row, "pointid").equals(pointid));
        Collections.reverse(rows);
        int page = Integer.parseInt(call.param("page", "0"));
        int num = Integer.parseInt(call.param("num", "10"));
        JsonArray info = new JsonArray();
        for (int i = page * num; i < Math.min(rows.size(), (page + 1) * num); i++) {
            JsonObject row = rows.get(i);
            JsonObject bean = new JsonObject();
            JsonObject account = store.table("accounts").first(eq("userid", text(row, "userid")));
            bean.addProperty("nickname", account == null ? text(row, "userid") : text(account, "nickname"));
            bean.addProperty("ucavatar", account == null ? "" : text(account, "headpicurl"));
            bean.addProperty("msg", text(row, "msg"));
            bean.addProperty("timestamp", text(row, "timestamp"));
            info.add(bean);
        }
        JsonObject leavemsg = new JsonObject();
        leavemsg.add("info", info);
        JsonObject data = new JsonObject();
        data.addProperty("name", name);
        data.addProperty("banner", "");
        data.add("leavemsg", leavemsg);
        return Reply.ok(data);
    }

    private Reply saveBoard(Store store, Call call) {
        String text = call.param("text", "").trim();
        if (text.isEmpty()) {
            return Reply.fail("1111", "留言不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("aid", call.param("aid", ""));
        row.addProperty("pointid", call.param("pointid", ""));
        row.addProperty("userid", userid(call));
        row.addProperty("msg", text);
        row.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        store.table("boardMessages").insert(row);
        JsonObject data = new JsonObject();
        data.addProperty("flag", 1);
        return Reply.ok(data);
    }

    /** The lotteries of a competition ("lotteries" [{name, imgurl, url, timestamp}]). */
    private Reply lotteries(Store store, Call call) {
        JsonObject c = store.table("competitions").first(eq("aid", call.param("aid", "")));
        if (c == null) {
            return Reply.fail("1111", "活动不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", text(c, "name"));
        data.add("info", c.has("lotteries") ? c.get("lotteries") : new JsonArray());
        return Reply.ok(data);
    }

    /** The news of a competition section ("articles": aid, gid, sid, title, url, picurl), page "p" of "num". */
    private Reply moreArticles(Store store, Call call) {
        String gid = call.param("gid", "");
        String sid = call.param("sid", "");
        List<JsonObject> rows = store.table("articles").find(row -> text(row, "gid").equals(gid) && text(row, "sid").equals(sid));
        int page = Integer.parseInt(call.param("p", "0"));
        int num = Integer.parseInt(call.param("num", "10"));
        JsonArray list = new JsonArray();
        for (int i = page * num; i < Math.min(rows.size(), (page + 1) * num); i++) {
            JsonObject bean = new JsonObject();
            for (String f : new String[]{"aid", "title", "url", "picurl"}) {
                bean.addProperty(f, text(rows.get(i), f));
            }
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonArray out = new JsonArray();
        out.add(data);
        return Reply.ok(out);
    }

    /**
     * My applications to hold a custom event ("customApplications": id, userid, company, concent,
     * status "0" in review / "1" passed / "2" refused, timestamp in seconds), newest first.
     */
    private Reply customApplications(Store store, Call call) {
        List<JsonObject> rows = store.table("customApplications").find(eq("userid", userid(call)));
        Collections.reverse(rows);
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject bean = new JsonObject();
            for (String f : new String[]{"id", "company", "concent", "status", "timestamp"}) {
                bean.addProperty(f, text(row, f));
            }
            list.add(bean);
        }
        return Reply.ok(list);
    }

    /**
     * A PK challenge inside a competition ("pks": aid, userid, touserid, ispoint "0" named opponent
     * / "1" open to anyone, starttime, endtime in seconds).
     */
    private Reply startPk(Store store, Call call) {
        String uid = userid(call);
        if ("0".equals(call.param("ispoint", "1")) && call.param("touserid", "").isEmpty()) {
            return Reply.fail("1111", "请选择指定对象");
        }
        JsonObject pk = new JsonObject();
        pk.addProperty("aid", call.param("activeid", ""));
        pk.addProperty("userid", uid);
        pk.addProperty("touserid", call.param("touserid", ""));
        pk.addProperty("ispoint", call.param("ispoint", "1"));
        pk.addProperty("starttime", Long.parseLong(call.param("starttime", "0")));
        pk.addProperty("endtime", Long.parseLong(call.param("endtime", "0")));
        JsonObject stored = store.table("pks").insert(pk);
        JsonObject data = new JsonObject();
        data.addProperty("pkid", text(stored, "id"));
        return Reply.ok(data);
    }

    /**
     * The PKs of a competition I started or was named in, newest first, each as [me, opponent]
     * with the adapter's state codes: "10" not started yet, "5" open and waiting for someone to
     * join, "6" waiting for the named opponent, "7" running.
     */
    private Reply pkHistory(Store store, Call call) {
        String uid = userid(call);
        String aid = call.param("activeid", "");
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> pks = store.table("pks").find(row -> text(row, "aid").equals(aid)
                && (text(row, "userid").equals(uid) || text(row, "touserid").equals(uid)));
        Collections.reverse(pks);
        JsonArray list = new JsonArray();
        for (JsonObject pk : pks) {
            String state = pk.get("starttime").getAsLong() > now ? "10"
                    : text(pk, "touserid").isEmpty() ? "5" : "7";
            JsonArray pair = new JsonArray();
            pair.add(pkSide(store, text(pk, "userid"), state, pk));
            pair.add(pkSide(store, text(pk, "touserid"), text(pk, "touserid").isEmpty() && !"10".equals(state) ? "5" : state, pk));
            list.add(pair);
        }
        return Reply.ok(list);
    }

    private static JsonObject pkSide(Store store, String uid, String state, JsonObject pk) {
        JsonObject side = new JsonObject();
        JsonObject account = uid.isEmpty() ? null : store.table("accounts").first(eq("userid", uid));
        side.addProperty("nickname", account == null ? uid : text(account, "nickname"));
        side.addProperty("ucavatar", account == null ? "" : text(account, "headpicurl"));
        side.addProperty("state", state);
        side.addProperty("stepnumber", "");
        side.addProperty("isinvalid", "0");
        side.addProperty("timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(pk.get("starttime").getAsLong() * 1000)));
        return side;
    }

    /**
     * The votes of a competition ("votes" [{voteid, name, votetype, url, votelogo, background,
     * shareLogo, timestamp}]), "num" from offset "start".
     */
    private Reply votes(Store store, Call call) {
        JsonObject c = store.table("competitions").first(eq("aid", call.param("activeid", "")));
        JsonArray votes = c != null && c.has("votes") ? c.getAsJsonArray("votes") : new JsonArray();
        int start = Integer.parseInt(call.param("start", "0"));
        int num = Integer.parseInt(call.param("num", "10"));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(votes.size(), start + num); i++) {
            page.add(votes.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("votelist", page);
        JsonArray out = new JsonArray();
        out.add(data);
        return Reply.ok(out);
    }

    /**
     * What I may do with a competition's unit teams ("units" [{gid, gname, gpid: "-1" on the top
     * level}], "createLevel": the level from which teams may be created or joined).
     */
    private Reply unitPermission(Store store, Call call) {
        String aid = call.param("aid", "");
        JsonObject c = store.table("competitions").first(eq("aid", aid));
        if (c == null) {
            return Reply.fail("1111", "活动不存在");
        }
        String uid = userid(call);
        boolean signed = store.table("signups").first(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid)) != null;
        boolean units = c.has("units") && c.getAsJsonArray("units").size() > 0;
        JsonObject data = new JsonObject();
        data.addProperty("joinActive", signed ? 1 : 0);
        data.addProperty("joinGroup", units ? 1 : 0);
        data.addProperty("createGroup", units ? 1 : 0);
        data.addProperty("createLevel", Integer.parseInt(text(c, "createLevel").isEmpty() ? "1" : text(c, "createLevel")));
        JsonArray out = new JsonArray();
        out.add(data);
        return Reply.ok(out);
    }

    /** One level of a competition's unit tree: the units under "gpid", page "page" of "num". */
    private Reply unitList(Store store, Call call) {
        JsonObject c = store.table("competitions").first(eq("aid", call.param("aid", "")));
        String gpid = call.param("gpid", "-1");
        List<JsonObject> level = new ArrayList<>();
        if (c != null && c.has("units")) {
            for (com.google.gson.JsonElement u : c.getAsJsonArray("units")) {
                if (text(u.getAsJsonObject(), "gpid").equals(gpid)) {
                    level.add(u.getAsJsonObject());
                }
            }
        }
        int page = Integer.parseInt(call.param("page", "0"));
        int num = Integer.parseInt(call.param("num", "20"));
        JsonArray groups = new JsonArray();
        for (int i = page * num; i < Math.min(level.size(), (page + 1) * num); i++) {
            groups.add(level.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("groupList", groups);
        JsonArray out = new JsonArray();
        out.add(data);
        return Reply.ok(out);
    }

    /**
     * The targets of a sports event ("sportTargets" [{tid, tname}]) and the entry step that follows
     * them: 2 pick a team when the event has "teams", else 3 pick a souvenir when it has
     * "souvenirs", else 4 the information form.
     */
    private Reply sportTargets(Store store, Call call) {
        JsonObject c = store.table("competitions").first(eq("aid", call.param("aid", "")));
        if (c == null) {
            return Reply.fail("1111", "活动不存在");
        }
        JsonObject data = new JsonObject();
        data.add("list", c.has("sportTargets") ? c.get("sportTargets") : new JsonArray());
        data.addProperty("statusindex", c.has("teams") ? 2 : c.has("souvenirs") ? 3 : 4);
        return Reply.ok(data);
    }

    /**
     * The events of a special zone (competitions with its "zqid") with how many have signed up;
     * issign "1" when I signed up, else "2" running / "3" ended / "0" not started.
     */
    private Reply zoneSignUps(Store store, Call call) {
        String zqid = call.param("zqid", "");
        String uid = userid(call);
        JsonArray list = new JsonArray();
        for (JsonObject c : store.table("competitions").find(eq("zqid", zqid))) {
            String aid = text(c, "aid");
            List<JsonObject> signups = store.table("signups").find(eq("aid", aid));
            boolean mine = signups.stream().anyMatch(row -> text(row, "userid").equals(uid));
            String state = text(c, "state");
            JsonObject bean = new JsonObject();
            bean.addProperty("id", aid);
            bean.addProperty("name", text(c, "name"));
            bean.addProperty("logo", text(c, "pic"));
            bean.addProperty("people", String.valueOf(signups.size()));
            bean.addProperty("issign", mine ? "1" : "1".equals(state) ? "2" : "2".equals(state) ? "3" : "0");
            bean.addProperty("tampstime", text(c, "starttime"));
            bean.addProperty("type", text(c, "votetype").isEmpty() ? "0" : "1");
            bean.addProperty("votetype", text(c, "votetype"));
            bean.addProperty("url", text(c, "url"));
            list.add(bean);
        }
        return Reply.ok(list);
    }

    private static final String[] TASK_LIST_FIELDS = {"permitnum", "answernum", "closetime", "completion",
            "description", "donedate", "donenum", "gettime", "jiangli", "rewardtype", "starttasktime", "starttime",
            "state", "status", "taskid", "taskname", "typeid", "questionnum"};
    private static final String[] TASK_INFO_FIELDS = {"belongid", "closetime", "condetail", "conditional",
            "description", "endtime", "f_endtime", "f_starttime", "gaintype", "gettime", "grantcontent", "grantstate",
            "granttype", "jiangli", "rate", "rewardtype", "score", "smsflag", "starttasktime", "starttime",
            "taskcontent", "taskid", "taskname", "taskstate", "timestamp", "typeid", "usernum", "wxnotice"};

    /**
     * The tasks of a competition ("tasks" [{taskid, taskname, typeid "1" steps / "2" quiz, state "0"
     * not started / "1" running / "2" done / "3" failed, starttime and closetime yyyy.MM.dd,
     * description, questionnum, permitnum, ...}]), page "page" of "num".
     */
    private Reply tasks(Store store, Call call) {
        String aid = call.param("belongid", "");
        JsonObject c = store.table("competitions").first(eq("aid", aid));
        JsonArray all = c != null && c.has("tasks") ? c.getAsJsonArray("tasks") : new JsonArray();
        int page = Integer.parseInt(call.param("page", "0"));
        int num = Integer.parseInt(call.param("num", "10"));
        JsonArray info = new JsonArray();
        for (int i = page * num; i < Math.min(all.size(), (page + 1) * num); i++) {
            JsonObject task = all.get(i).getAsJsonObject();
            JsonObject bean = new JsonObject();
            for (String f : TASK_LIST_FIELDS) {
                bean.addProperty(f, text(task, f));
            }
            bean.addProperty("ison", 1);
            info.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("activeid", aid);
        data.add("info", info);
        data.addProperty("page", page);
        data.addProperty("show_name", c == null ? "" : text(c, "name"));
        return Reply.ok(data);
    }

    private Reply taskInfo(Store store, Call call) {
        String aid = call.param("activeid", "");
        String taskid = call.param("taskid", "");
        JsonObject c = store.table("competitions").first(eq("aid", aid));
        if (c != null && c.has("tasks")) {
            for (com.google.gson.JsonElement t : c.getAsJsonArray("tasks")) {
                JsonObject task = t.getAsJsonObject();
                if (text(task, "taskid").equals(taskid)) {
                    JsonObject bean = new JsonObject();
                    for (String f : TASK_INFO_FIELDS) {
                        bean.addProperty(f, text(task, f));
                    }
                    bean.addProperty("belongid", aid);
                    bean.addProperty("zscore", 0);
                    return Reply.ok(bean);
                }
            }
        }
        return Reply.fail("1111", "任务不存在");
    }

    /**
     * The zones ("group") and circles ("circle") I belong to, as a bare object, for the zone page
     * and the older circle list alike. A zone is a "zoneMembers" row (userid, groupid, groupname,
     * groupurl) or a "circleMembers" row whose "circles" row (see OldGenerationEndpoints) has type
     * 1; my other circles go to "circle".
     */
    private Reply myZones(Store store, Call call) {
        String uid = userid(call);
        Map<String, JsonObject> zones = new LinkedHashMap<>();
        JsonArray circle = new JsonArray();
        for (JsonObject row : store.table("zoneMembers").find(eq("userid", uid))) {
            zones.put(text(row, "groupid"), groupBean(store, text(row, "groupid"), row));
        }
        for (JsonObject member : store.table("circleMembers").find(eq("userid", uid))) {
            String groupid = text(member, "groupid");
            JsonObject row = store.table("circles").first(eq("groupid", groupid));
            if (row == null || zones.containsKey(groupid)) {
                continue;
            }
            JsonObject bean = groupBean(store, groupid, row);
            if (bean.get("type").getAsInt() == 1) {
                zones.put(groupid, bean);
            } else {
                circle.add(bean);
            }
        }
        JsonArray group = new JsonArray();
        zones.values().forEach(group::add);
        JsonObject data = new JsonObject();
        data.add("group", group);
        data.add("circle", circle);
        data.addProperty("jumpurl", "");
        return Reply.json(data);
    }

    /**
     * One zone or circle named by a membership or "circles" row, with the card fields of its
     * "circles" row (a zone with none is a top-level zone, type 1): members of both membership
     * tables and the competitions it holds ("circleActives" links and competitions with its zqid).
     */
    private static JsonObject groupBean(Store store, String groupid, JsonObject named) {
        JsonObject row = store.table("circles").first(eq("groupid", groupid));
        if (row == null) {
            row = new JsonObject();
        }
        Set<String> members = new HashSet<>();
        for (String table : new String[]{"circleMembers", "zoneMembers"}) {
            store.table(table).find(eq("groupid", groupid)).forEach(m -> members.add(text(m, "userid")));
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("groupid", groupid);
        bean.addProperty("groupname", text(named, "groupname"));
        bean.addProperty("groupurl", text(named.has("groupurl") ? named : row, "groupurl"));
        bean.addProperty("logo", text(row, "logo"));
        bean.addProperty("description", text(row, "description"));
        bean.addProperty("parentgroupid", row.has("parentgroupid") ? text(row, "parentgroupid") : "0");
        bean.addProperty("recommendlevel", row.has("recommendlevel") ? row.get("recommendlevel").getAsInt() : 0);
        bean.addProperty("type", row.has("type") ? row.get("type").getAsInt() : 1);
        bean.addProperty("usernum", members.size());
        bean.addProperty("activenum", store.table("circleActives").find(eq("groupid", groupid)).size()
                + store.table("competitions").find(eq("zqid", groupid)).size());
        return bean;
    }

    /** A finished track with its picture: kept in "tracks". */
    private Reply uploadTrack(Store store, Call call) {
        JsonObject track = new JsonObject();
        track.addProperty("userid", userid(call));
        for (String f : new String[]{"distance", "walktime", "stepnumber", "speed", "timestamp", "track", "trackversion", "isbinded", "scale"}) {
            track.addProperty(f, call.param(f, ""));
        }
        track.addProperty("picture", !call.files().isEmpty());
        store.table("tracks").insert(track);
        return Reply.okList(Collections.singletonList(new HashMap<String, Object>()));
    }

    private Reply historyTrack(Store store, Call call) {
        List<JsonObject> tracks = store.table("tracks").find(eq("userid", userid(call)));
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject t : tracks) {
            JsonObject out = t.deepCopy();
            // the history shows the upload's time as text
            if (!text(t, "timestamp").isEmpty()) {
                out.addProperty("pictime", new SimpleDateFormat("yyyy/MM/dd HH:mm")
                        .format(new Date(Long.parseLong(text(t, "timestamp")) * 1000)));
            }
            list.add(out);
        }
        data.add("tracks", list);
        JsonArray out = new JsonArray();
        out.add(data);
        return Reply.ok(out);
    }

    /**
     * The order texts of paid sign-ups: AES (ECB, PKCS#5 padding, Base64) under the app's key
     * setting, as the app's EncryptUtils reads them.
     */
    static final class Crypto {
        static String key = "YOUR_AES_KEY";

        static String encrypt(String text) {
            try {
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(
                        java.util.Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
                return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
