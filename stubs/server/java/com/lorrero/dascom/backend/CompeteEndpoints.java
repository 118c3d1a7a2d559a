/*
 * Part of the backend stand-in (see BackendServer): competitions, sign-ups, walking teams and GPS
 * tracks (the Compete tab and the track pages).
 * Tables: "competitions" (aid, name, title, pic, type, url, starttime, endtime, state
 * "0" not started / "1" running / "2" ended, startdate yyyy-MM-dd from which steps count,
 * targets [{id, tname}], awards [{id, tname, price, logo}]), "signups" (aid, userid, targetid, awardid, paid), "orders" (orderId, aid, userid,
 * price, paid), "groups" (gid, aid, gname, leader, verify), "groupUsers" (gid, aid, userid),
 * "steps" (userid, date yyyy-MM-dd, stepnumber: the steps a competition ranks by) and "tracks"
 * (userid, distance, walktime, stepnumber, speed, timestamp, track).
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
import java.util.List;
import java.util.UUID;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class CompeteEndpoints implements Endpoints {
    private static final String PHP = "/NewPortal/App/Api/index.php/";

    @Override
    public void register(Routes routes, Store store) {
        routes.on(PHP + "NewActivePage/activeIndex", call -> activeIndex(store, call));
        routes.on(PHP + "AppV5/getActInfo", call -> actInfo(store, call));
        routes.on(PHP + "OnedayActive/getAwardTar", call -> awardTar(store, call));
        routes.on(PHP + "OnedayActive/signUp", call -> signUp(store, call));
        routes.on(PHP + "OnedayActive/actAwardInfo", call -> awardInfo(store, call));
        routes.on(PHP + "OnedayActive/commitOrder", call -> commitOrder(store, call));
        routes.on(PHP + "OnedayActive/payment", call -> Reply.ok(new JsonArray()));
        routes.on(PHP + "OnedayActive/createGroup", call -> createGroup(store, call));
        routes.on(PHP + "OnedayActive/groupList", call -> groupList(store, call));
        routes.on(PHP + "OnedayActive/applyGroup", call -> applyGroup(store, call));
        routes.on(PHP + "OnedayActive/groupUsers", call -> groupUsers(store, call));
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
        for (JsonObject c : store.table("competitions").find(row -> true)) {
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
        for (String f : new String[]{"advacelist", "actdynamic", "photowall", "actvote", "grouplist", "officialevent", "integralshop"}) {
            data.add(f, new JsonArray());
        }
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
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

    private Reply groupUsers(Store store, Call call) {
        String aid = call.param("aid", "");
        String gid = call.param("gid", "");
        JsonArray users = new JsonArray();
        for (JsonObject m : store.table("groupUsers").find(row -> text(row, "gid").equals(gid))) {
            JsonObject bean = new JsonObject();
            String uid = text(m, "userid");
            bean.addProperty("userid", Integer.parseInt(uid));
            bean.addProperty("groupid", gid);
            JsonObject group = store.table("groups").first(eq("gid", gid));
            bean.addProperty("groupname", group == null ? "" : text(group, "gname"));
            bean.addProperty("isLeader", group != null && text(group, "leader").equals(uid) ? "1" : "0");
            JsonObject account = store.table("accounts").first(eq("userid", uid));
            bean.addProperty("nickname", account == null ? uid : text(account, "nickname"));
            bean.addProperty("avatar", account == null ? "" : text(account, "headpicurl"));
            users.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("aid", aid);
        data.add("ulist", users);
        data.add("aulist", new JsonArray());
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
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
