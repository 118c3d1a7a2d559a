/*
 * Part of the backend stand-in (see BackendServer): the older screens of com.lorrero.dascom.
 * A glucose reading's meal-time tag changed from the tag picker (MemberInfo/ModifyTag): the
 * reading of that user with that id in the blood-sugar readings (table bloodSugar, which
 * HealthEndpoints fills) takes the new tag; the answer is the bare text "1", or "0" when the user
 * has no such reading.
 * Zones and circles of the older profile page (Groups/...): table "circles" (groupid, groupname,
 * logo, description, parentgroupid, recommendlevel, leader, type 1 zone / 6 circle, vitality,
 * qunid), "circleMembers" (groupid, userid, username, nickname, logo, rate, ismanager, remarkname,
 * timestamp) and "circleActives" (groupid, activeid: the competitions a zone holds, rows of
 * CompeteEndpoints' "competitions"); a competition's entrants are its "signups" rows. Lists are
 * paged by 10 from page 0; a call without a page answers the whole list. A group's members
 * (Groups/getUserInGroup) carry their userid, hx_id (the userid) and relationship (2 when the
 * asking user has the member in "friends", else 0). The user's own zones
 * and circles (Groups/GetMygroups) are answered by CompeteEndpoints.myZones from these tables too.
 * The microblog of competitions and teams (weibo/api.php, form fields mod and code): table "weibo"
 * holds the posts (tid, qunid, uid, username, nickname, face, content, addtime in Unix seconds,
 * replys, forwards, roottid, image_list), "weiboComments" the replies (tid, userid, username,
 * nickname, face, content, addtime). A group's posts come newest first, 10 a page from page 1; a
 * post of type "qun" starts a thread in group qunid, "reply" comments on totid, "forward" reposts
 * totid and "both" does both. The poster is the account with the nickname sent as username.
 * The home city set on the older city screen (old servlet Login_Reguser_Service, requestName
 * InsertCityInfo, body {userid, city}): the account's city takes the new one; the answer's rcode
 * is "0000", or "2001" when there is no such account.
 * Chat messages of the older chat screens (old servlet AddressBookService): "SendMessage" (body
 * {fromuserid, touserid, parentid, pmtype, message}) keeps the message in table "chatMessages"
 * (pmid, fromuserid, fromusername, fromuserheadpicurl, touserid, tousername, touserheadpicurl,
 * pmtype, parentid, subject, message, dateline "yyyy-MM-dd HH:mm:ss", status 1 unread, fetched);
 * the rcode is "0000", or "2001" when either user has no account. "GetNewMessage" (body {userid})
 * answers rcode "0000" and "messages", the messages sent to the user that it has not fetched
 * yet, oldest first; they count as fetched from then on.
 * The older home's 体检报告 (MemberInfo/BodyReport/userid/{userid}) is a plain page of the user's
 * weighings ("weight", HealthEndpoints: time, weight, body fat), newest first, or 暂无体检数据.
 * The friend detail H5 page of the older profile (Friend/friendDetail/uid/{uid}/fid/{fid}) is a
 * plain page titled 好友详情 with the friend's nickname and city from "accounts".
 * The older team tab's 秀赛 page (IMTE/groupList/owerUser/{userid}?startnum&endnum): a bare list of
 * the competitions the user signed up for (CompeteEndpoints' "signups" and "competitions") as
 * MyActivesListResp: activeid, activename, logo, starttime/endtime in Unix seconds (from the
 * competition's date text), activestate 1 not started / 3 running / 4 ended (state 0/1/2), version
 * (the competition's, else 1; 4 opens the newer page), weigroupid and weimgroupid (the qunid of the
 * zone that holds it, else 0), the user's team (groupUsers/groups: groupid, groupname, invitestatus
 * 1; else 0), activetype 0 and quiet 0.
 * The older home: IMTE users/getLastClientId (form userid, clientid) answers loginout 1 when the
 * account's push client id ("clientid", AccountEndpoints) is set and is not the one sent, else 0.
 * The older 说说 (Blog/getBlog/userid/{userid}/page/{page}): the posts of the user and the user's
 * friends that CommunityEndpoints keeps ("posts", "friends"), 10 a page from page 0, newest first;
 * a post's detail lists its comments (Blog/Blog/blogid/{blogid}/userid/{userid}), a bare list,
 * under its page (Blog/BlogContent/blogid/{blogid}/userid/{userid}): a plain page with the post's text.
 * The cover advert of the older launcher and avatar page (AdvertShow/getAdvertInfo/namepre/{namepre}):
 * the rows of "coverAdverts" for that screen size (namepre, url, timestamp, address, comname), a
 * bare list. The service phone of the older 关于 (SettingService GetserviceTel): the row of
 * "serviceTel" (serviceTel), or none. An iBeacon site's page (Club/GetAppBeacon, form uid, name =
 * the beacon's major): resultCode "0000" and the url of the "beacons" row (major, url), else "2001".
 */
package com.lorrero.dascom.backend;

import static com.lorrero.dascom.backend.Store.Table.eq;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

public final class OldGenerationEndpoints implements Endpoints {
    private static final String PHP = "/NewPortal/App/Api/index.php/";
    private static final String ADDRESS_BOOK = "/NEW_WAE_phone/AddressBookService";
    private static final int PAGE_SIZE = 10;
    private static final java.util.concurrent.atomic.AtomicLong MESSAGE_IDS = new java.util.concurrent.atomic.AtomicLong(5000);
    private static final java.util.concurrent.atomic.AtomicLong WEIBO_IDS = new java.util.concurrent.atomic.AtomicLong(1000);

    @Override
    public void register(Routes routes, Store store) {
        routes.on("/NEW_WAE_phone/Login_Reguser_Service", "InsertCityInfo", call -> {
            JsonObject body = call.message();
            String userid = body.has("userid") ? body.get("userid").getAsString() : "";
            String city = body.has("city") ? body.get("city").getAsString() : "";
            int changed = store.table("accounts").update(eq("userid", userid), a -> a.addProperty("city", city));
            JsonObject answer = new JsonObject();
            answer.addProperty("rcode", changed > 0 ? "0000" : "2001");
            return Reply.json(answer);
        });
        routes.on("/IMTE/users/getLastClientId", call -> lastClient(store, call));
        routes.on(ADDRESS_BOOK, "SendMessage", call -> sendMessage(store, call));
        routes.on(ADDRESS_BOOK, "GetNewMessage", call -> newMessages(store, call));
        routes.on(PHP + "MemberInfo/ModifyTag/userid/{userid}/id/{id}/modifiedtag/{tag}", call -> {
            long id;
            try {
                id = Long.parseLong(call.path("id"));
            } catch (NumberFormatException e) {
                return Reply.text("0");
            }
            String tag = call.path("tag");
            Predicate<JsonObject> reading = eq("userid", call.path("userid"))
                    .and(r -> r.has("id") && r.get("id").getAsLong() == id);
            int changed = store.table("bloodSugar").update(reading, r -> r.addProperty("tag", tag));
            return Reply.text(changed > 0 ? "1" : "0");
        });
        routes.on(PHP + "Groups/groupCard", call -> groupCard(store, call));
        routes.on(PHP + "Groups/GetNextlevel", call -> nextLevel(store, call));
        routes.on(PHP + "Groups/getUserInGroup", call -> usersInGroup(store, call.param("groupid", ""),
                call.param("userid", ""), call.param("page")));
        // the group chat's member grid asks in path form, pagesize 0 for the whole list
        routes.on(PHP + "Groups/getUserInGroup/groupid/{groupid}/userid/{userid}/type/{type}/page/{page}/pagesize/{pagesize}/hx_ap/{hx_ap}",
                call -> usersInGroup(store, call.path("groupid"), call.path("userid"),
                        "0".equals(call.path("pagesize")) ? null : call.path("page")));
        routes.on(PHP + "Competition/getActiveCard", call -> activeCard(store, call));
        routes.on(PHP + "Competition/getActiveUser", call -> activeUsers(store, call));
        routes.on("/weibo/api.php", call -> weibo(store, call));
        routes.on(PHP + "Friend/friendDetail/uid/{uid}/fid/{fid}", call -> friendDetail(store, call));
        routes.on(PHP + "MemberInfo/BodyReport/userid/{userid}", call -> bodyReport(store, call.path("userid")));
        routes.on(PHP + "PersonalInfoShow/getUserDeviceNew/userid/{userid}", call -> devicesByType(store, call.path("userid")));
        routes.on("/IMTE/groupList/owerUser/{userid}", call -> myCompetitions(store, call));
        routes.on(PHP + "Blog/getBlog/userid/{userid}/page/{page}", call -> talks(store, call.path("userid"), call.path("page"), true));
        routes.on(PHP + "Blog/getUserBlog/userid/{userid}/page/{page}", call -> talks(store, call.path("userid"), call.path("page"), false));
        routes.on(PHP + "Blog/Blog/blogid/{blogid}/userid/{userid}", call -> {
            JsonObject post = store.table("posts").first(p -> text(p, "id").equals(call.path("blogid")));
            return Reply.json(post == null ? new JsonArray() : comments(post));
        });
        routes.on(PHP + "Blog/BlogContent/blogid/{blogid}/userid/{userid}", call -> {
            JsonObject post = store.table("posts").first(p -> text(p, "id").equals(call.path("blogid")));
            return Reply.html("<html><head><meta charset=\"utf-8\"><title>详情</title></head><body><p>"
                    + (post == null ? "" : text(post, "content")) + "</p></body></html>");
        });
        routes.on(PHP + "AdvertShow/getAdvertInfo/namepre/{namepre}/userid/{userid}",
                call -> Reply.json(Reply.list(store.table("coverAdverts").find(eq("namepre", call.path("namepre"))))));
        routes.on(PHP + "Club/GetAppBeacon", call -> {
            JsonObject site = store.table("beacons").first(eq("major", call.param("name", "")));
            JsonObject o = new JsonObject();
            o.addProperty("resultCode", site == null ? "2001" : "0000");
            o.addProperty("url", site == null ? "" : text(site, "url"));
            return Reply.json(o);
        });
        routes.on(MineEndpoints.SETTING, "GetserviceTel", call -> {
            JsonObject tel = store.table("serviceTel").first(row -> true);
            return MineEndpoints.old(Reply.SUCCESS, tel == null ? new JsonObject() : tel);
        });
    }

    /**
     * The older 说说 feed: a page (10, from 0) of the posts of the user and of the user's friends
     * (CommunityEndpoints' "posts", those out and not hidden), newest first, as TalkVo; 用户说说
     * (getUserBlog) the user's own only.
     */
    private static Reply talks(Store store, String userid, String page, boolean friends) {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> posts = store.table("posts").find(p -> !"4".equals(text(p, "status"))
                && (!p.has("releasetime") || p.get("releasetime").getAsLong() <= now)
                && (text(p, "userid").equals(userid) || friends && store.table("friends")
                        .first(eq("userid", userid).and(eq("friendid", text(p, "userid")))) != null));
        posts.sort(java.util.Comparator.comparingLong((JsonObject p) -> -p.get("id").getAsLong()));
        int from = (page.matches("\\d+") ? Integer.parseInt(page) : 0) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (JsonObject p : posts.subList(Math.min(from, posts.size()), Math.min(from + PAGE_SIZE, posts.size()))) {
            JsonObject talk = new JsonObject();
            talk.addProperty("blogid", text(p, "id"));
            talk.addProperty("userid", text(p, "userid"));
            talk.addProperty("description", text(p, "content"));
            talk.addProperty("posttime", text(p, "acttime"));
            talk.addProperty("praisecount", String.valueOf(p.has("praise") ? p.getAsJsonArray("praise").size() : 0));
            talk.addProperty("username", text(p, "nickname"));
            talk.addProperty("logo", text(p, "ucavatar"));
            talk.add("image", p.has("image") ? p.get("image") : new JsonArray());
            talk.add("bigimage", p.has("bigimage") ? p.get("bigimage") : new JsonArray());
            talk.add("reblog_con", comments(p));
            list.add(talk);
        }
        return Reply.json(list);
    }

    /** The comments kept with a post ("reblog"), as TalkCommentVo. */
    private static JsonArray comments(JsonObject p) {
        JsonArray comments = new JsonArray();
        for (com.google.gson.JsonElement e : p.has("reblog") ? p.getAsJsonArray("reblog") : new JsonArray()) {
            JsonObject r = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("blogid", text(p, "id"));
            c.addProperty("commentid", text(r, "commentid"));
            c.addProperty("content", text(r, "content"));
            c.addProperty("posttime", text(r, "edittime"));
            c.addProperty("userid", text(r, "userid"));
            c.addProperty("nickname", text(r, "nickname"));
            c.addProperty("url", text(r, "ucavatar"));
            comments.add(c);
        }
        return comments;
    }

    /**
     * The older home's device list: the user's rows of "devices" grouped by type (the model's first
     * two letters, TW, BW, DS...), each group's "device" the JSON text of its devices.
     */
    private static Reply devicesByType(Store store, String userid) {
        JsonObject account = store.table("accounts").first(eq("userid", userid));
        java.util.Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonObject row : store.table("devices").find(eq("userid", userid))) {
            String model = text(row, "devicemode");
            JsonObject device = new JsonObject();
            device.addProperty("deviceserial", text(row, "deviceserial"));
            device.addProperty("devicename", model);
            device.addProperty("extrainfo", model);
            device.addProperty("usernum", text(row, "usernum"));
            device.addProperty("bindstatus", "1");
            device.addProperty("username", account == null ? "" : text(account, "username"));
            device.addProperty("initdate", text(row, "bindtime"));
            device.addProperty("inittime", text(row, "bindtime"));
            groups.computeIfAbsent(model.length() < 2 ? model : model.substring(0, 2), type -> new JsonArray()).add(device);
        }
        JsonArray answer = new JsonArray();
        groups.forEach((type, devices) -> {
            JsonObject group = new JsonObject();
            group.addProperty("devicetype", type);
            group.addProperty("devicehead", "");
            group.addProperty("device", devices.toString());
            answer.add(group);
        });
        return Reply.json(answer);
    }

    private static Reply myCompetitions(Store store, Call call) {
        List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonObject signup : store.table("signups").find(eq("userid", call.path("userid")))) {
            JsonObject c = store.table("competitions").first(eq("aid", text(signup, "aid")));
            if (c != null && text(c, "aid").matches("\\d+") && !mine.contains(c)) {
                mine.add(c);
            }
        }
        int from = Math.min(mine.size(), Math.max(0, call.intParam("startnum", 0)));
        int to = Math.min(mine.size(), Math.max(from, call.intParam("endnum", mine.size())));
        JsonArray list = new JsonArray();
        for (JsonObject c : mine.subList(from, to)) {
            JsonObject o = new JsonObject();
            o.addProperty("activeid", Integer.parseInt(text(c, "aid")));
            o.addProperty("activename", text(c, text(c, "name").isEmpty() ? "title" : "name"));
            o.addProperty("logo", text(c, "pic"));
            o.addProperty("starttime", seconds(text(c, "starttime")));
            o.addProperty("endtime", seconds(text(c, "endtime")));
            o.addProperty("servertime", System.currentTimeMillis() / 1000);
            o.addProperty("activestate", "2".equals(text(c, "state")) ? 4 : "1".equals(text(c, "state")) ? 3 : 1);
            // the numbers a tap reads: the page's version (as CompeteEndpoints' race info), the chat wall
            // of the zone that holds it (circleActives, as the competition card's qundid), the user's team
            JsonObject zone = zoneHolding(store, text(c, "aid"));
            String team = CompeteEndpoints.myTeam(store, text(c, "aid"), call.path("userid"));
            JsonObject group = team.isEmpty() ? null : store.table("groups").first(eq("gid", team));
            o.addProperty("version", number(c.has("version") ? text(c, "version") : "1"));
            o.addProperty("weigroupid", number(zone == null ? "" : text(zone, "qunid")));
            o.addProperty("weimgroupid", number(zone == null ? "" : text(zone, "qunid")));
            o.addProperty("groupid", number(team));
            o.addProperty("groupname", group == null ? "" : text(group, "gname"));
            o.addProperty("invitestatus", team.isEmpty() ? 0 : 1);
            // no competition is kept as 专业 (1), and nothing sets a group quiet (Groups/SetQuiet is not served)
            o.addProperty("activetype", 0);
            o.addProperty("quiet", 0);
            list.add(o);
        }
        return Reply.json(list);
    }

    /** The zone ("circles") that holds the competition, through its "circleActives" link; null when none. */
    private static JsonObject zoneHolding(Store store, String activeid) {
        JsonObject link = store.table("circleActives").first(eq("activeid", activeid));
        return link == null ? null : store.table("circles").first(eq("groupid", text(link, "groupid")));
    }

    /** A stored number text as an int; 0 when it is none. */
    private static int number(String text) {
        return text.matches("\\d+") ? Integer.parseInt(text) : 0;
    }

    /** A date text (2026-01-05, 2026.01.05, 2026/01/05, a time may follow) in Unix seconds; 0 when none. */
    private static long seconds(String date) {
        String day = date.replace('.', '-').replace('/', '-');
        try {
            return java.time.LocalDate.parse(day.length() > 10 ? day.substring(0, 10) : day)
                    .atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        } catch (java.time.format.DateTimeParseException e) {
            return 0;
        }
    }

    /** The H5 friend detail page of the older profile: a plain page with the friend's name and city. */
    private static Reply friendDetail(Store store, Call call) {
        JsonObject friend = store.table("accounts").first(eq("userid", call.path("fid")));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>好友详情</title></head><body><h3>好友详情</h3>");
        if (friend != null) {
            html.append("<p>").append(text(friend, "nickname")).append("</p><p>").append(text(friend, "city")).append("</p>");
        }
        return Reply.html(html.append("</body></html>").toString());
    }

    /** The older home's 体检报告 page: the user's weighings ("weight") newest first, or 暂无体检数据. */
    private static Reply bodyReport(Store store, String userid) {
        List<JsonObject> rows = new java.util.ArrayList<>(store.table("weight").find(eq("userid", userid)));
        rows.sort(java.util.Comparator.comparingLong((JsonObject r) -> -r.get("recordtime").getAsLong()));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>体检报告</title></head><body><h3>体检报告</h3>");
        for (JsonObject r : rows) {
            html.append("<p>").append(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(new java.util.Date(r.get("recordtime").getAsLong() * 1000)))
                    .append(" 体重 ").append(text(r, "weight")).append("kg");
            if (!text(r, "fatPercent").isEmpty()) {
                html.append(" 体脂率 ").append(text(r, "fatPercent")).append("%");
            }
            html.append("</p>");
        }
        if (rows.isEmpty()) {
            html.append("<p>暂无体检数据</p>");
        }
        return Reply.html(html.append("</body></html>").toString());
    }

    private static Reply sendMessage(Store store, Call call) {
        JsonObject body = call.message();
        JsonObject from = store.table("accounts").first(eq("userid", text(body, "fromuserid")));
        JsonObject to = store.table("accounts").first(eq("userid", text(body, "touserid")));
        JsonObject answer = new JsonObject();
        if (from == null || to == null) {
            answer.addProperty("rcode", "2001");
            return Reply.json(answer);
        }
        JsonObject m = new JsonObject();
        m.addProperty("pmid", MESSAGE_IDS.incrementAndGet());
        m.addProperty("fromuserid", from.get("userid").getAsInt());
        m.addProperty("fromusername", text(from, "nickname"));
        m.addProperty("fromuserheadpicurl", text(from, "headpicurl"));
        m.addProperty("touserid", to.get("userid").getAsInt());
        m.addProperty("tousername", text(to, "nickname"));
        m.addProperty("touserheadpicurl", text(to, "headpicurl"));
        m.addProperty("pmtype", text(body, "pmtype"));
        m.addProperty("parentid", body.has("parentid") ? body.get("parentid").getAsInt() : -100);
        m.addProperty("subject", "");
        m.addProperty("message", text(body, "message"));
        m.addProperty("dateline", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        m.addProperty("status", 1);
        m.addProperty("fetched", false);
        store.table("chatMessages").insert(m);
        answer.addProperty("rcode", "0000");
        return Reply.json(answer);
    }

    private static Reply newMessages(Store store, Call call) {
        String userid = text(call.message(), "userid");
        Predicate<JsonObject> unfetched = eq("touserid", userid).and(r -> !r.get("fetched").getAsBoolean());
        JsonArray list = new JsonArray();
        store.table("chatMessages").update(unfetched, r -> {
            r.addProperty("fetched", true);
            JsonObject o = r.deepCopy();
            o.remove("fetched");
            list.add(o);
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("rcode", "0000");
        answer.add("messages", list);
        return Reply.json(answer);
    }

    private static Reply weibo(Store store, Call call) {
        String mod = call.param("mod", "");
        String code = call.param("code", "");
        if ("public".equals(mod) && "topic".equals(code)) {
            return timeline(store, call);
        }
        if ("topic".equals(mod) && "comment".equals(code)) {
            return comments(store, call);
        }
        if ("topic".equals(mod) && "add".equals(code)) {
            return addPost(store, call);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", "404");
        return Reply.json(o);
    }

    /** One page (from 1) of rows, with the page counts the microblog screens read. */
    private static JsonObject weiboPage(List<JsonObject> rows, int page) {
        int pageCount = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray list = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = Math.max(0, from); i < Math.min(rows.size(), from + PAGE_SIZE); i++) {
            list.add(rows.get(i));
        }
        // the list comes first: the app takes the rows from the first '[' to the last ']'
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("page_count", String.valueOf(pageCount));
        data.addProperty("page_next", String.valueOf(page < pageCount ? page + 1 : 0));
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.add("data", data);
        return o;
    }

    private static Reply timeline(Store store, Call call) {
        String qunid = call.param("qunid", "");
        List<JsonObject> posts = new java.util.ArrayList<>(store.table("weibo").find(eq("qunid", qunid)));
        posts.sort((a, b) -> Long.compare(b.get("tid").getAsLong(), a.get("tid").getAsLong()));
        List<JsonObject> shown = new java.util.ArrayList<>();
        for (JsonObject post : posts) {
            JsonObject o = post.deepCopy();
            JsonObject root = store.table("weibo").first(eq("tid", text(post, "roottid")));
            o.add("root_topics", root == null ? new JsonObject() : root.deepCopy());
            shown.add(o);
        }
        return Reply.json(weiboPage(shown, call.intParam("page", 1)));
    }

    private static Reply comments(Store store, Call call) {
        List<JsonObject> rows = new java.util.ArrayList<>(store.table("weiboComments").find(eq("tid", call.param("tid", ""))));
        return Reply.json(weiboPage(rows, call.intParam("page", 1)));
    }

    private static Reply addPost(Store store, Call call) {
        String type = call.param("type", "");
        String totid = call.param("totid", "");
        String content = call.param("content", "");
        JsonObject target = store.table("weibo").first(eq("tid", totid));
        JsonObject o = new JsonObject();
        if ((content.isEmpty() && !call.files().containsKey("pic")) || (!"qun".equals(type) && target == null)) {
            o.addProperty("code", "400");
            return Reply.json(o);
        }
        JsonObject account = store.table("accounts").first(eq("nickname", call.param("username", "")));
        long now = System.currentTimeMillis() / 1000;
        if ("reply".equals(type) || "both".equals(type)) {
            JsonObject comment = new JsonObject();
            comment.addProperty("tid", totid);
            comment.addProperty("userid", account == null ? "0" : text(account, "userid"));
            comment.addProperty("username", account == null ? "" : text(account, "username"));
            comment.addProperty("nickname", call.param("username", ""));
            comment.addProperty("face", account == null ? "" : text(account, "headpicurl"));
            comment.addProperty("content", content);
            comment.addProperty("addtime", String.valueOf(now));
            store.table("weiboComments").insert(comment);
            store.table("weibo").update(eq("tid", totid),
                    r -> r.addProperty("replys", String.valueOf(Integer.parseInt(text(r, "replys")) + 1)));
        }
        if ("qun".equals(type) || "forward".equals(type) || "both".equals(type)) {
            JsonObject post = new JsonObject();
            post.addProperty("tid", String.valueOf(WEIBO_IDS.incrementAndGet()));
            post.addProperty("qunid", "qun".equals(type) ? call.param("qunid", "") : text(target, "qunid"));
            post.addProperty("uid", account == null ? 0 : account.get("userid").getAsLong());
            post.addProperty("username", account == null ? "" : text(account, "username"));
            post.addProperty("nickname", call.param("username", ""));
            post.addProperty("face", account == null ? "" : text(account, "headpicurl"));
            post.addProperty("content", content);
            post.addProperty("addtime", now);
            post.addProperty("replys", "0");
            post.addProperty("forwards", "0");
            post.addProperty("from_html", "");
            post.addProperty("tousername", target == null ? "" : text(target, "nickname"));
            post.addProperty("roottid", target == null ? "0" : text(target, "tid"));
            // "0": the post has no picture of its own
            post.addProperty("imageid", "0");
            JsonArray images = new JsonArray();
            if (call.files().containsKey("pic")) {
                JsonObject image = new JsonObject();
                String name = "/weibo/pic/" + text(post, "tid") + ".jpg";
                image.addProperty("id", text(post, "tid"));
                for (String size : new String[]{"image_small", "image", "image_big", "image_original"}) {
                    image.addProperty(size, name);
                }
                images.add(image);
                post.addProperty("imageid", text(post, "tid"));
            }
            post.add("image_list", images);
            store.table("weibo").insert(post);
            if (target != null) {
                store.table("weibo").update(eq("tid", totid),
                        r -> r.addProperty("forwards", String.valueOf(Integer.parseInt(text(r, "forwards")) + 1)));
            }
        }
        o.addProperty("code", "200");
        return Reply.json(o);
    }

    /** loginout 1 when the account's push client id (kept by getuiClientId) is another phone's than the one sent. */
    private static Reply lastClient(Store store, Call call) {
        JsonObject account = store.table("accounts").first(eq("userid", call.param("userid", "")));
        String last = account == null ? "" : text(account, "clientid");
        String sent = call.param("clientid", "");
        JsonObject answer = new JsonObject();
        answer.addProperty("loginout", !last.isEmpty() && !sent.isEmpty() && !last.equals(sent) ? 1 : 0);
        return Reply.json(answer);
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static int count(Store store, String table, String field, String value) {
        return store.table(table).find(eq(field, value)).size();
    }

    /** The rows of one page (page 0 first), or all rows when the call names no page. */
    private static <T> List<T> page(List<T> rows, String page) {
        if (page == null || page.isEmpty()) {
            return rows;
        }
        int from;
        try {
            from = Integer.parseInt(page.trim()) * PAGE_SIZE;
        } catch (NumberFormatException e) {
            from = 0;
        }
        if (from < 0 || from >= rows.size()) {
            return rows.subList(0, 0);
        }
        return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    private static JsonObject groupRow(Store store, JsonObject circle) {
        String groupid = text(circle, "groupid");
        JsonObject o = new JsonObject();
        o.addProperty("groupid", groupid);
        o.addProperty("groupname", text(circle, "groupname"));
        o.addProperty("logo", text(circle, "logo"));
        o.addProperty("description", text(circle, "description"));
        o.addProperty("parentgroupid", text(circle, "parentgroupid"));
        o.addProperty("recommendlevel", circle.has("recommendlevel") ? circle.get("recommendlevel").getAsInt() : 0);
        o.addProperty("leader", text(circle, "leader"));
        o.addProperty("type", circle.has("type") ? circle.get("type").getAsInt() : 6);
        o.addProperty("usernum", count(store, "circleMembers", "groupid", groupid));
        o.addProperty("activenum", count(store, "circleActives", "groupid", groupid));
        o.addProperty("child", count(store, "circles", "parentgroupid", groupid));
        return o;
    }

    /** One zone's or circle's card: its info and the competitions it holds. */
    private static Reply groupCard(Store store, Call call) {
        JsonObject circle = store.table("circles").first(eq("groupid", call.param("groupid", "")));
        if (circle == null) {
            return Reply.text("");
        }
        String groupid = text(circle, "groupid");
        JsonObject info = groupRow(store, circle);
        info.addProperty("membernum", count(store, "circleMembers", "groupid", groupid));
        info.addProperty("groupnum", count(store, "circles", "parentgroupid", groupid));
        info.addProperty("vitality", circle.has("vitality") ? text(circle, "vitality") : "0");
        info.addProperty("qunid", text(circle, "qunid"));
        JsonArray actives = new JsonArray();
        for (JsonObject link : store.table("circleActives").find(eq("groupid", groupid))) {
            JsonObject active = store.table("competitions").first(eq("aid", text(link, "activeid")));
            if (active == null) {
                continue;
            }
            JsonObject a = new JsonObject();
            a.addProperty("activeid", text(active, "aid"));
            a.addProperty("activename", text(active, "name"));
            a.addProperty("imgurl", text(active, "pic"));
            a.addProperty("state", active.has("state") ? active.get("state").getAsInt() : 0);
            actives.add(a);
        }
        JsonObject o = new JsonObject();
        o.add("groupinfo", info);
        o.add("activelist", actives);
        return Reply.json(o);
    }

    /** The sub-zones of a zone. */
    private static Reply nextLevel(Store store, Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject circle : page(store.table("circles").find(eq("parentgroupid", call.param("groupid", ""))),
                call.param("page"))) {
            list.add(groupRow(store, circle));
        }
        JsonObject o = new JsonObject();
        o.add("grouplist", list);
        return Reply.json(o);
    }

    /** The members of a zone or circle. */
    private static Reply usersInGroup(Store store, String groupid, String asking, String page) {
        JsonArray list = new JsonArray();
        for (JsonObject member : page(store.table("circleMembers").find(eq("groupid", groupid)), page)) {
            JsonObject o = new JsonObject();
            for (String field : new String[]{"nickname", "username", "rate", "timestamp", "logo", "remarkname"}) {
                o.addProperty(field, text(member, field));
            }
            o.addProperty("ismanager", member.has("ismanager") ? member.get("ismanager").getAsInt() : 0);
            // the group chat's member grid (ChartInfoActivity) also reads the member's id, chat id
            // and relationship to the asking user (2: a friend, from MineEndpoints' "friends")
            String userid = text(member, "userid");
            o.addProperty("userid", userid);
            o.addProperty("hx_id", userid);
            boolean friend = store.table("friends").first(eq("userid", asking).and(eq("friendid", userid))) != null;
            o.addProperty("relationship", friend ? 2 : 0);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("userlist", list);
        return Reply.json(o);
    }

    /** A competition's card: its dates, entrants and the zone that holds it. */
    private static Reply activeCard(Store store, Call call) {
        String activeid = call.param("activeid", "");
        JsonObject active = store.table("competitions").first(eq("aid", activeid));
        if (active == null) {
            return Reply.text("");
        }
        JsonObject o = new JsonObject();
        o.addProperty("activename", text(active, "name"));
        o.addProperty("description", text(active, "title"));
        o.addProperty("starttime", text(active, "starttime"));
        o.addProperty("endtime", text(active, "endtime"));
        o.addProperty("membercount", count(store, "signups", "aid", activeid));
        JsonObject zone = zoneHolding(store, activeid);
        o.addProperty("belong", zone == null ? "" : text(zone, "groupname"));
        o.addProperty("belongid", zone == null ? "" : text(zone, "groupid"));
        o.addProperty("belonglogo", zone == null ? "" : text(zone, "logo"));
        o.addProperty("groupnum", zone == null ? "0" : "" + count(store, "circles", "parentgroupid", text(zone, "groupid")));
        o.addProperty("vitality", zone == null ? "0" : zone.has("vitality") ? text(zone, "vitality") : "0");
        o.addProperty("process", text(active, "state"));
        o.addProperty("defaultgroupid", zone == null ? "" : text(zone, "groupid"));
        o.addProperty("qundid", zone == null ? "" : text(zone, "qunid"));
        return Reply.json(o);
    }

    /** A competition's entrants, with their nickname and walking team. */
    private static Reply activeUsers(Store store, Call call) {
        String activeid = call.param("activeid", "");
        JsonArray list = new JsonArray();
        for (JsonObject signup : page(store.table("signups").find(eq("aid", activeid)), call.param("page"))) {
            String userid = text(signup, "userid");
            JsonObject account = store.table("accounts").first(eq("userid", userid));
            JsonObject team = store.table("groupUsers").first(
                    r -> text(r, "aid").equals(activeid) && text(r, "userid").equals(userid));
            JsonObject group = team == null ? null : store.table("groups").first(eq("gid", text(team, "gid")));
            JsonObject o = new JsonObject();
            o.addProperty("nickname", account == null ? "" : text(account, "nickname"));
            o.addProperty("logo", account == null ? "" : text(account, "headpicurl"));
            o.addProperty("groupname", group == null ? "" : text(group, "gname"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("userlist", list);
        return Reply.json(o);
    }
}
