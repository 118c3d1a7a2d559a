/*
 * Part of the backend stand-in (see BackendServer): competitions, sign-ups, walking teams and GPS
 * tracks (the Compete tab and the track pages).
 * Tables: "competitions" (aid, name, title, pic, type, url, starttime, endtime, state
 * "0" not started / "1" running / "2" ended, startdate yyyy-MM-dd from which steps count,
 * targets [{id, tname}], awards [{id, tname, price, logo}]), "signups" (aid, userid, targetid, awardid, paid), "orders" (orderId, aid, userid,
 * price, paid), "groups" (gid, aid, gname, leader, verify, islock "1" when locked), "groupUsers" (gid, aid, userid),
 * "steps" (userid, date yyyy-MM-dd, stepnumber: the steps a competition ranks by) and "tracks"
 * (userid, distance, walktime, stepnumber, speed, timestamp, track). Further tables of the pages
 * below are described at their handlers: "activityNews" (aid, title, url, picurl: the Compete
 * tab's news), "competeAdverts" (the tab's adverts: address, url, jumptype, ...),
 * "recommendLabels" (id, name; a competition's "labelid"), "areas" (areaId, areaImg, listImg,
 * newHenan "1" for a special zone, aid of its competition, share, topicfid, topicname and the
 * zone page's own fields) with "areaMembers" (userid, areaId, chosen), "zoneArticles", "medals",
 * "trends", "competePhotos", "prizes", "lotteryAddresses", "taskAnswers", "voteEntries", "voteComments",
 * "disclaimers", "bullets", "actMessages", "customEntrances" (entranceimg: while it has a row, the
 * tab offers its card to apply for holding a custom event, with that picture). A competition may also keep: version ("4": its
 * page opens the 5.0 route map, else "1"), labelid, recword,
 * notice, adverts, photoWallUrl, officialEvents, quickMessages, disclaimer, orderAd, interval,
 * goods of its awards, questions of its quiz tasks, prize/description/img of its points; for the
 * v6 page mapPic (the route map, a JPEG in Base64), logoSize, renewaltime, its points'
 * appcoordx/appcoordy/pointtype/materialids/coord_prize/banner, actTips, lgnrk, rgnrk and bmid
 * (see v6Index); "materials" (materialid, name, content: a GIF in Base64, time) animate the maps.
 * Payment: an order stays unpaid; the payment request answers with no payment parameters, and
 * only a test may mark an order paid in the store.
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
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
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class CompeteEndpoints implements Endpoints {
    private static final String PHP = "/NewPortal/App/Api/index.php/";

    @Override
    public void register(Routes routes, Store store) {
        routes.on(PHP + "NewActivePage/activeIndex", call -> activeIndex(store, call));
        routes.on(PHP + "AppV5/getActInfo", call -> actInfo(store, call));
        routes.on(PHP + "OnedayActive/getActInfo", call -> oneDayActInfo(store, call));
        routes.on(PHP + "NewActivePage/newMyActList", call -> myActList(store, call));
        routes.on(PHP + "AppV5/getRecActivity", call -> recommendedActivities(store));
        routes.on(PHP + "NewActivePage/getRecommend", call -> recommendSquare(store, call));
        routes.on(PHP + "NewActivePage/articleList", call -> articles(page(store.table("activityNews").find(row -> true), call, "page", 10)));
        routes.on(PHP + "OnedayActive/getAwardTar", call -> awardTar(store, call));
        routes.on(PHP + "OnedayActive/signUp", call -> signUp(store, call));
        routes.on(PHP + "OnedayActive/actAwardInfo", call -> awardInfo(store, call));
        routes.on(PHP + "OnedayActive/commitOrder", call -> commitOrder(store, call));
        routes.on(PHP + "OnedayActive/payment", call -> payment(store, call));
        routes.on(PHP + "OnedayActive/actLogoName", call -> {
            JsonObject c = store.table("competitions").first(eq("aid", call.param("aid", "")));
            if (c == null) {
                return Reply.fail("1111", "活动不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("activename", text(c, "name"));
            info.addProperty("logo", text(c, "shareLogo").isEmpty() ? text(c, "pic") : text(c, "shareLogo"));
            JsonObject data = new JsonObject();
            data.add("info", info);
            return Reply.ok(Reply.list(Collections.singletonList(data)));
        });
        // a sign-up's order dropped before it is paid (the shop's path)
        routes.on(ShopEndpoints.API + "Orders/deleteOrder", call -> {
            String orderId = call.param("ordernumber", "");
            int n = store.table("orders").delete(row -> text(row, "orderId").equals(orderId) && text(row, "userid").equals(userid(call))
                    && !row.get("paid").getAsBoolean());
            store.table("signups").delete(row -> text(row, "orderId").equals(orderId) && !row.get("paid").getAsBoolean());
            return n > 0 ? Reply.ok(new JsonObject()) : Reply.fail("1111", "订单不存在");
        });
        // a competition's disclaimer ("disclaimer" {title, content}), agreed once per user and page
        // type ("disclaimers": aid, type, userid); without one there is nothing to agree to
        routes.on(PHP + "OnedayActive/isConfirmDiscl", call -> {
            JsonObject c = store.table("competitions").first(eq("aid", call.param("aid", "")));
            JsonObject data = new JsonObject();
            boolean agreed = c == null || !c.has("disclaimer") || store.table("disclaimers").first(row -> text(row, "aid").equals(call.param("aid", ""))
                    && text(row, "type").equals(call.param("type", "")) && text(row, "userid").equals(userid(call))) != null;
            data.addProperty("isAgree", agreed ? "1" : "0");
            if (!agreed) {
                data.add("info", c.get("disclaimer"));
            }
            return Reply.ok(Reply.list(Collections.singletonList(data)));
        });
        routes.on(PHP + "OnedayActive/addDisclaimer", call -> {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"aid", "type"}) {
                row.addProperty(f, call.param(f, ""));
            }
            row.addProperty("userid", userid(call));
            store.table("disclaimers").insert(row);
            JsonObject data = new JsonObject();
            data.addProperty("flag", 1);
            return Reply.ok(Reply.list(Collections.singletonList(data)));
        });
        // a competition's invite QR (CompeteMessageActivity, on the older servlet): its intro
        // ("content" when the competition keeps one), whether I have a pedometer bound ("devices"),
        // and the sign-up, 8806 when I am signed up already and 8808 when it has ended
        routes.on(MineEndpoints.ADDRESS_BOOK, "GetCompetitionDescAndRelief", call -> {
            JsonObject c = store.table("competitions").first(eq("aid", text(call.message(), "activeid")));
            JsonObject intro = new JsonObject();
            if (c != null && c.has("content")) {
                intro.add("content", c.get("content"));
            }
            return MineEndpoints.old(c == null ? "1111" : Reply.SUCCESS, intro);
        });
        routes.on(MineEndpoints.ADDRESS_BOOK, "RequestApplyVail", call -> MineEndpoints.old(
                store.table("devices").first(eq("userid", text(call.message(), "userid"))) != null ? Reply.SUCCESS : "1111", null));
        routes.on(MineEndpoints.ADDRESS_BOOK, "RequestApplyAdd", call -> {
            String aid = text(call.message(), "activeid"), uid = text(call.message(), "userid");
            JsonObject c = store.table("competitions").first(eq("aid", aid));
            if (c == null || "2".equals(text(c, "state"))) {
                return MineEndpoints.old("8808", null);
            }
            if (signup(store, aid, uid) != null) {
                return MineEndpoints.old("8806", null);
            }
            JsonObject row = new JsonObject();
            row.addProperty("aid", aid);
            row.addProperty("userid", uid);
            row.addProperty("paid", true);
            store.table("signups").insert(row);
            return MineEndpoints.old(Reply.SUCCESS, null);
        });
        routes.on(PHP + "OnedayActive/createGroup", call -> createGroup(store, call));
        routes.on(PHP + "OnedayActive/groupList", call -> groupList(store, call));
        routes.on(PHP + "OnedayActive/applyGroup", call -> applyGroup(store, call));
        routes.on(PHP + "OnedayActive/groupUsers", call -> groupUsers(store, call));
        routes.on(PHP + "Active6/pointsList", call -> pointsList(store, call));
        routes.on(PHP + "Active6/getActGtype", call -> boardType(store, call));
        routes.on(PHP + "Active6/getMesboardList", call -> boardList(store, call));
        routes.on(PHP + "Active6/saveMesboard", call -> saveBoard(store, call));
        routes.on(PHP + "Active6/quickmessage", call -> {
            JsonObject c = store.table("competitions").first(eq("aid", call.param("aid", "")));
            return Reply.ok(c != null && c.has("quickMessages") ? c.get("quickMessages") : new JsonArray());
        });
        routes.on(PHP + "Active6/getActiveLottery", call -> lotteries(store, call));
        // my prizes in a competition ("prizes": aid, userid, name, img, num, type, status, prizecode,
        // pointid, awardid, timestamp; won in its lotteries or received at its passing points)
        routes.on(PHP + "Competition/myPrize", call -> {
            JsonObject data = new JsonObject();
            data.add("myPrize", Reply.list(page(myPrizes(store, call, "activeid"), call, "page", 10)));
            return Reply.ok(Reply.list(Collections.singletonList(data)));
        });
        routes.on(PHP + "Active6/lotteryRecord", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : page(myPrizes(store, call, "aid"), call, "page", 10)) {
                JsonObject bean = new JsonObject();
                for (String f : new String[]{"awardid", "img", "name", "pointid", "status"}) {
                    bean.addProperty(f, text(p, f));
                }
                bean.addProperty("time", text(p, "timestamp"));
                list.add(bean);
            }
            return Reply.ok(list);
        });
        routes.on(PHP + "Lottery/myLotteryAddress", call -> {
            JsonObject a = store.table("lotteryAddresses").first(row -> text(row, "id").equals(call.param("id", ""))
                    && text(row, "uid").equals(userid(call)));
            return a == null ? Reply.fail("1111", "地址不存在") : Reply.ok(a);
        });
        routes.on(PHP + "Lottery/ApplotteryAddress", call -> lotteryAddress(store, call));
        // the votes of a zone: those of its competitions (their "zqid")
        routes.on(PHP + "Groups/getMyVoteList", call -> {
            JsonArray votes = new JsonArray();
            for (JsonObject c : store.table("competitions").find(eq("zqid", call.param("gid", "")))) {
                votes.addAll(c.has("votes") ? c.getAsJsonArray("votes") : new JsonArray());
            }
            JsonObject data = new JsonObject();
            data.add("votelist", votes);
            return Reply.ok(Reply.list(Collections.singletonList(data)));
        });
        // an entry to a vote: its pictures or video first (answered with the names they are kept
        // under), then the entry ("voteEntries": vid, userid, title, description, video, isblog, timestamp)
        routes.on("/NewPortal/App/NewVote/index.php/Index/Index/uploadVideo", call -> {
            JsonArray saved = new JsonArray();
            for (String part : call.files().keySet()) {
                JsonObject file = new JsonObject();
                file.addProperty("savename", "/upload/vote/" + call.param("vid", "") + "/" + call.param(part, part));
                saved.add(file);
            }
            return saved.size() == 0 ? Reply.fail("1111", "请选择文件") : Reply.ok(saved);
        });
        routes.on("/NewPortal/App/NewVote/index.php/Index/Index/newAppVote", call -> {
            JsonObject entry = new JsonObject();
            for (String f : new String[]{"vid", "userid", "title", "description", "video", "isblog", "timestamp"}) {
                entry.addProperty(f, call.param(f, ""));
            }
            store.table("voteEntries").insert(entry);
            return Reply.ok("投稿成功");
        });
        // a comment on an entry ("voteComments": vid, cid, userid, content), answered with the bare code the app compares
        routes.on("/NewPortal/App/NewVote/index.php/Index/Index/AppComment/userid/{userid}/vid/{vid}/cid/{cid}/content/{content}", call -> {
            JsonObject comment = new JsonObject();
            for (String f : new String[]{"vid", "cid", "userid", "content"}) {
                comment.addProperty(f, call.path(f));
            }
            store.table("voteComments").insert(comment);
            return Reply.text("0000");
        });
        // the v6 route: my progress and what I reached (points as Active6/pointsList reads them)
        routes.on(PHP + "Active6/myActProgress", call -> competitionOf(store, call, "aid", c -> myProgress(store, c, userid(call))));
        routes.on(PHP + "Active6/upointArriveInfo", call -> competitionOf(store, call, "aid", c -> arrival(store, c, userid(call))));
        routes.on(PHP + "Active6/receiveAward", call -> competitionOf(store, call, "aid", c -> receiveAward(store, c, call)));
        routes.on(PHP + "Active6/pathPointDetail", call -> competitionOf(store, call, "aid", c -> pointDetail(store, c, call)));
        routes.on(PHP + "Active6/index", call -> competitionOf(store, call, "aid", c -> v6Index(store, c, userid(call))));
        // the page the 已行进里程 cell of 完赛进度 opens in the app's web view: how far my steps took me
        routes.on("/NewLorrero/App/Api/index.php/CompetitionInfoShow/detail", call -> competitionOf(store, call, "activeid", c -> mileagePage(store, c, userid(call))));
        routes.on(PHP + "CompetitionInfoShow/GroupRankNew/activeid/{aid}/userid/{userid}/version/{version}/fishide/{fishide}", call -> {
            JsonObject c = store.table("competitions").first(eq("aid", call.path("aid")));
            return c == null ? Reply.html("<html><body>活动不存在</body></html>") : rankPage(store, c, call);
        });
        routes.on("/NewLorrero/App/Api/index.php/OnedayActive/moreRank", call -> competitionOf(store, call, "aid", c -> rankPage(store, c, call)));
        routes.on(PHP + "CompetitionInfoShow/teamMembers", call -> competitionOf(store, call, "aid", c -> {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>团队成员</title></head><body><table><tr><th>昵称</th><th>步数</th><th>万步率</th></tr>");
            List<String> members = memberIds(store, call.param("gid", ""));
            for (JsonObject row : ranking(store, c)) {
                if (members.contains(text(row, "userid"))) {
                    html.append("<tr><td>").append(text(row, "nickname")).append("</td><td>").append(text(row, "stepnumber")).append("</td><td>")
                            .append(tenThousandRate(store, c, Collections.singletonList(text(row, "userid")))).append("%</td></tr>");
                }
            }
            return Reply.html(html.append("</table></body></html>").toString());
        }));
        routes.on("/h5/prizeDetails/index.html", call -> competitionOf(store, call, "aid", c -> {
            JsonObject p = point(c, call.param("pointid", ""));
            JsonObject prize = p != null && p.has("prize") ? p.getAsJsonObject("prize") : new JsonObject();
            return Reply.html("<html><head><meta charset=\"utf-8\"><title>奖品详情</title></head><body><h3>" + text(prize, "awardname")
                    + "</h3><p>" + (p == null ? "" : text(p, "pointname")) + "</p></body></html>");
        }));
        // the v6 page's downloads: a competition's map and the materials its points animate with
        routes.on("/upload_files/active_zip/{name}", call -> {
            JsonObject c = store.table("competitions").first(eq("aid", call.path("name").replaceFirst("\\.zip$", "")));
            if (c == null || !c.has("mapPic")) {
                return Reply.status(404, "{\"error\":\"no map\"}");
            }
            JsonObject map = new JsonObject();
            map.add("pointList", copies(jsonRows(c.has("points") ? c.getAsJsonArray("points") : new JsonArray()),
                    "appcoordx", "appcoordy", "pointtype", "materialids", "coord_prize", "pointid", "banner", "description"));
            if (c.has("logoSize")) {
                map.addProperty("logoSize", text(c, "logoSize"));
            }
            map.addProperty("renewaltime", c.has("renewaltime") ? c.get("renewaltime").getAsInt() : 0);
            JsonObject cityInfo = new JsonObject();
            cityInfo.add("data", Reply.list(Collections.singletonList(map)));
            Map<String, byte[]> entries = new LinkedHashMap<>();
            entries.put("cityInfo.txt", cityInfo.toString().getBytes(StandardCharsets.UTF_8));
            entries.put("map.jpg", Base64.getDecoder().decode(text(c, "mapPic")));
            return zip(entries);
        });
        routes.on("/upload_files/material/material.zip", call -> {
            List<JsonObject> materials = store.table("materials").find(row -> true);
            JsonObject gifInfo = new JsonObject();
            gifInfo.addProperty("time", materials.stream().mapToInt(m -> m.get("time").getAsInt()).max().orElse(0));
            gifInfo.add("list", copies(materials, "materialid", "name"));
            Map<String, byte[]> entries = new LinkedHashMap<>();
            entries.put("gifInfo.txt", gifInfo.toString().getBytes(StandardCharsets.UTF_8));
            materials.forEach(m -> entries.put(text(m, "name"), Base64.getDecoder().decode(text(m, "content"))));
            return zip(entries);
        });
        routes.on(PHP + "AppV5/getOnlinePoint", call -> competitionOf(store, call, "activeid", c -> {
            JsonObject p = point(c, call.param("pointid", ""));
            return p == null ? Reply.fail("1111", "站点不存在") : Reply.ok(copy(p, "description", "img"));
        }));
        // what the page opens for me: 0 sign up first, 1 the photo wall ("photoWallUrl"), 2 no photos
        routes.on(PHP + "Competition/activePageConfig", call -> competitionOf(store, call, "aid", c -> {
            JsonObject data = new JsonObject();
            boolean signed = signup(store, text(c, "aid"), userid(call)) != null;
            data.addProperty("flag", !signed ? 0 : text(c, "photoWallUrl").isEmpty() ? 2 : 1);
            data.addProperty("url", text(c, "photoWallUrl"));
            return Reply.ok(Reply.list(Collections.singletonList(data)));
        }));
        // the order of third-party adverts on a competition's page ("orderAd", "interval")
        routes.on(PHP + "NewActivePage/showActiveAdvace3", call -> competitionOf(store, call, "aid", c ->
                Reply.ok(copy(c, "orderAd", "interval"))));
        // my place and my team's among the competition's teams (by the steps of their members)
        routes.on(PHP + "Competition/UserRankInfo", call -> competitionOf(store, call, "aid", c -> rankInfo(store, c, userid(call), true)));
        routes.on(PHP + "Competition/GroupRankInfo", call -> competitionOf(store, call, "aid", c -> rankInfo(store, c, userid(call), false)));
        // the messages floating over a competition's page ("bullets": aid, userid, content)
        routes.on(PHP + "Active5/bulletScreenIndex", call -> Reply.ok(copies(store.table("bullets").find(eq("aid", call.param("aid", call.param("activeid", "")))), "userid", "content")));
        routes.on(PHP + "Active5/bulletScreenAdd", call -> {
            if (call.param("content", "").trim().isEmpty()) {
                return Reply.fail("1111", "内容不能为空");
            }
            JsonObject row = new JsonObject();
            row.addProperty("aid", call.param("aid", call.param("activeid", "")));
            row.addProperty("userid", userid(call));
            row.addProperty("content", call.param("content", "").trim());
            store.table("bullets").insert(row);
            return Reply.ok(new JsonObject());
        });
        // the 5.0 page's live feed ("actMessages": aid, userid, desc), with my newest as "usermsg"
        routes.on(PHP + "Active5/getActMessage", call -> {
            String aid = call.param("aid", call.param("activeid", ""));
            JsonArray list = new JsonArray();
            JsonObject usermsg = null;
            for (JsonObject row : store.table("actMessages").find(eq("aid", aid))) {
                JsonObject account = store.table("accounts").first(eq("userid", text(row, "userid")));
                JsonObject bean = new JsonObject();
                bean.addProperty("nickname", account == null ? text(row, "userid") : text(account, "nickname"));
                bean.addProperty("desc", text(row, "desc"));
                boolean me = text(row, "userid").equals(userid(call));
                bean.addProperty("isme", me ? 1 : 0);
                list.add(bean);
                usermsg = me ? bean : usermsg;
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("usermsg", usermsg);
            return Reply.ok(data);
        });
        // my competitions, for the older competition tab
        routes.on(PHP + "AppV5/UserActlist", call -> {
            JsonArray race = new JsonArray();
            for (JsonObject signup : store.table("signups").find(eq("userid", userid(call)))) {
                JsonObject c = store.table("competitions").first(eq("aid", text(signup, "aid")));
                if (c != null) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("activeid", text(c, "aid"));
                    bean.addProperty("activename", text(c, "name"));
                    bean.addProperty("atype", text(c, "type"));
                    race.add(bean);
                }
            }
            JsonObject data = new JsonObject();
            data.add("myRace", race);
            return Reply.ok(Reply.list(Collections.singletonList(data)));
        });
        // the 5.0 route map: my marker and my team's (by its members' mean steps), and the
        // lotteries of the points I reached
        routes.on(PHP + "Competition/ActiveUserInfo", call -> competitionOf(store, call, "aid", c -> {
            String uid = userid(call);
            JsonObject data = new JsonObject();
            JsonArray users = new JsonArray();
            users.add(marker(store, c, competitionSteps(store, c, uid)));
            data.add("usermapinfo", users);
            JsonArray teams = new JsonArray();
            JsonObject group = store.table("groups").first(eq("gid", myTeam(store, text(c, "aid"), uid)));
            if (group != null) {
                List<JsonObject> members = store.table("groupUsers").find(eq("gid", text(group, "gid")));
                JsonObject team = marker(store, c, members.stream().mapToLong(m -> competitionSteps(store, c, text(m, "userid"))).sum() / members.size());
                team.addProperty("groupid", text(group, "gid"));
                team.addProperty("groupname", text(group, "gname"));
                team.addProperty("logo", text(group, "logo"));
                teams.add(team);
            }
            data.add("groupmapinfo", teams);
            JsonArray lotteries = new JsonArray();
            List<JsonObject> reached = reached(store, c, uid);
            for (com.google.gson.JsonElement l : c.has("lotteries") ? c.getAsJsonArray("lotteries") : new JsonArray()) {
                if (reached.stream().anyMatch(p -> !text(l.getAsJsonObject(), "pointid").isEmpty() && text(p, "pointid").equals(text(l.getAsJsonObject(), "pointid")))) {
                    JsonObject bean = copy(l.getAsJsonObject(), "lotstatus", "pointid", "lotteryid");
                    bean.addProperty("loturl", text(l.getAsJsonObject(), "url"));
                    lotteries.add(bean);
                }
            }
            data.add("Lotteryinfo", lotteries);
            return Reply.ok(Reply.list(Collections.singletonList(data)));
        }));
        routes.on(PHP + "AppV5/getActdynamic", call -> trends(store, call));
        routes.on(PHP + "Active6/getActdynamic", call -> trends(store, call));
        routes.on(PHP + "AppV5/getMoreArt", call -> moreArticles(store, call));
        routes.on(PHP + "OnedayActive/activityCustList", call -> customApplications(store, call));
        routes.on(PHP + "Active5/startPk", call -> startPk(store, call));
        routes.on(PHP + "Active5/pkHistoryInfo", call -> pkHistory(store, call));
        routes.on(PHP + "AppV5/getAllactvote", call -> votes(store, call));
        routes.on(PHP + "ActiveManage/getUserInActive", call -> unitPermission(store, call));
        routes.on(PHP + "ActiveManage/groupList", call -> unitList(store, call));
        routes.on(PHP + "ActivitiesSignup/getActivityItems", call -> sportTargets(store, call));
        routes.on(PHP + "ActivityTopic/getActiveSignUp", call -> zoneSignUps(store, call));
        routes.on(PHP + "ActivityTopic/getNewZoneInfo", call -> zonePage(store, call));
        routes.on(PHP + "ActivityTopic/getActInfo", call -> zonePage(store, call));
        routes.on(PHP + "NewActivePage/uAreaList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject member : store.table("areaMembers").find(eq("userid", userid(call)))) {
                JsonObject area = store.table("areas").first(eq("areaId", text(member, "areaId")));
                if (area != null) {
                    list.add(copy(area, "areaId", "areaImg", "listImg"));
                }
            }
            return Reply.ok(list);
        });
        // my zone for the Compete tab: one of mine, else refused ("res" 0)
        routes.on(PHP + "NewActivePage/saveNewArea", call -> {
            String areaId = call.param("areaId", "");
            boolean mine = store.table("areaMembers").first(row -> text(row, "userid").equals(userid(call)) && text(row, "areaId").equals(areaId)) != null;
            if (mine) {
                store.table("areaMembers").update(eq("userid", userid(call)), row -> row.addProperty("chosen", text(row, "areaId").equals(areaId)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("res", mine ? "1" : "0");
            return Reply.ok(data);
        });
        // a zone's articles ("zoneArticles": zqid, fid, aid, title, url, picurl, posttime, username) of
        // section "fid" (all for none), with the zone's sections ("rticle" of the zone)
        routes.on(PHP + "ActivityTopic/articleList", call -> {
            String zqid = call.param("zqid", "");
            String fid = call.param("fid", "");
            List<JsonObject> rows = store.table("zoneArticles").find(row -> text(row, "zqid").equals(zqid)
                    && (fid.isEmpty() || "0".equals(fid) || text(row, "fid").equals(fid)));
            JsonObject area = store.table("areas").first(eq("areaId", zqid));
            JsonObject data = new JsonObject();
            data.add("list", copies(page(rows, call, "page", 10), "aid", "title", "url", "picurl", "posttime", "username"));
            data.add("rticle", area != null && area.has("rticle") ? copies(jsonRows(area.getAsJsonArray("rticle")), "fid", "name") : new JsonArray());
            return Reply.ok(data);
        });
        routes.on(PHP + "ActivityTopic/activityList", call -> {
            List<JsonObject> rows = store.table("competitions").find(eq("zqid", call.param("zqid", "")));
            JsonArray list = new JsonArray();
            for (JsonObject c : page(rows, call, "page", 10)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("title", text(c, "name"));
                bean.addProperty("pic", text(c, "pic"));
                bean.addProperty("starttime", text(c, "starttime"));
                bean.addProperty("state", stateWord(text(c, "state")));
                bean.addProperty("status", text(c, "state"));
                bean.addProperty("url", text(c, "url"));
                list.add(bean);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });
        // my medals of a zone ("medals": zqid, userid, mid, name, img, desc, type, receivetime)
        routes.on(PHP + "ActivityTopic/getActivityModel", call -> Reply.ok(copies(store.table("medals").find(row -> text(row, "zqid").equals(call.param("zqid", ""))
                && text(row, "userid").equals(userid(call))), "mid", "name", "img", "desc", "type", "receivetime")));
        // what a zone's page shares (the "share" of the zone)
        routes.on(PHP + "ActivityTopic/getShareSign", call -> {
            JsonObject area = store.table("areas").first(eq("areaId", call.param("zqid", "")));
            return area == null || !area.has("share") ? Reply.fail("1111", "专区不存在") : Reply.ok(area.get("share"));
        });
        routes.on(PHP + "ShortTasklist/shortListNew", call -> Reply.ok(tasks(store, call, TASK_LIST_FIELDS)));
        routes.on(PHP + "Task/getTaskListNew", call -> Reply.ok(Reply.list(Collections.singletonList(tasks(store, call, TASK_LIST_NEW_FIELDS)))));
        routes.on(PHP + "ShortTasklist/shortTaskInfo", call -> taskInfo(store, call));
        routes.on(PHP + "ShortTasklist/shortQuestionNew", call -> questions(store, call, false));
        routes.on(PHP + "ShortTasklist/shortQuestionShow", call -> questions(store, call, true));
        routes.on(PHP + "ShortTasklist/ShortAnswer", call -> {
            JsonObject choices = new JsonObject();
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(call.param("choiceold", "[]")).getAsJsonArray()) {
                choices.add(text(e.getAsJsonObject(), "examid"), e.getAsJsonObject().get("value"));
            }
            JsonObject result = grade(store, call, choices);
            return result == null ? Reply.fail("1111", "任务不存在") : Reply.ok(result);
        });
        routes.on(PHP + "Task/renewAnswer", call -> {
            JsonArray choice = com.google.gson.JsonParser.parseString(call.param("choice", "[{}]")).getAsJsonArray();
            JsonObject result = grade(store, call, choice.size() == 0 ? new JsonObject() : choice.get(0).getAsJsonObject());
            if (result == null) {
                return Reply.fail("1111", "任务不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("code", text(result, "code"));
            data.addProperty("answer", text(result, "answer"));
            return Reply.ok(data);
        });
        // the touch-off after a task (a task video watched to its end, the older home's start): the
        // tasks the user has passed, as "taskAnswers" holds them
        routes.on(PHP + "Task/GetTask/userid/{userid}", call -> {
            JsonArray done = new JsonArray();
            for (JsonObject row : store.table("taskAnswers").find(eq("userid", call.path("userid")).and(eq("passed", true)))) {
                done.add(text(row, "taskid"));
            }
            return Reply.ok(done);
        });
        routes.on(PHP + "Groups/GetMygroups", call -> myZones(store, call));
        routes.on(PHP + "Club/ImgUpFile", call -> uploadTrack(store, call));
        routes.on(PHP + "Club/getHistoryTrack", call -> historyTrack(store, call));
    }

    static String userid(Call call) {
        return call.param("userid", call.param("userId", call.header("userid")));
    }

    static String text(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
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

    /** 万步率: the share (percent, no sign) of the users' kept days since the start with 10000 steps or more. */
    static String tenThousandRate(Store store, JsonObject competition, List<String> userids) {
        String start = text(competition, "startdate");
        long days = 0, full = 0;
        for (String uid : userids) {
            for (JsonObject row : store.table("steps").find(eq("userid", uid))) {
                if (start.isEmpty() || text(row, "date").compareTo(start) >= 0) {
                    days++;
                    full += row.get("stepnumber").getAsLong() >= 10000 ? 1 : 0;
                }
            }
        }
        return String.valueOf(days == 0 ? 0 : Math.round(100.0 * full / days));
    }

    /** The user's sign-up to a competition ("signups"), or null. */
    static JsonObject signup(Store store, String aid, String uid) {
        return store.table("signups").first(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid));
    }

    /** A competition's state ("1" running, "0" not started, else ended) in the words its lists show. */
    private static String stateWord(String state) {
        return state.equals("1") ? "进行中" : state.equals("0") ? "未开始" : "已结束";
    }

    /** The user ids of a team's members. */
    static List<String> memberIds(Store store, String gid) {
        List<String> ids = new ArrayList<>();
        store.table("groupUsers").find(eq("gid", gid)).forEach(m -> ids.add(text(m, "userid")));
        return ids;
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
            JsonObject bean = recommendBean(store, c, uid);
            recommend.add(bean);
            if ("1".equals(text(bean, "isSignup"))) {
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
        data.addProperty("msgTitle", "活动资讯");
        data.add("article", copies(store.table("activityNews").find(row -> true), "aid", "title", "url", "picurl"));
        data.add("advace", Reply.list(store.table("competeAdverts").find(row -> true)));
        // my zone: the one I chose last among the zones I belong to ("areaMembers"), else the first
        List<JsonObject> areas = store.table("areaMembers").find(eq("userid", uid));
        JsonObject mine = areas.stream().filter(row -> row.has("chosen") && row.get("chosen").getAsBoolean()).findFirst()
                .orElse(areas.isEmpty() ? null : areas.get(0));
        JsonObject area = mine == null ? null : store.table("areas").first(eq("areaId", text(mine, "areaId")));
        data.addProperty("isAreau", area == null ? "0" : "1");
        data.addProperty("isMorea", areas.size() > 1 ? "1" : "0");
        if (area != null) {
            data.addProperty("areaId", text(area, "areaId"));
            data.addProperty("areaImg", text(area, "areaImg"));
            data.addProperty("areaNewHenan", "1".equals(text(area, "newHenan")) ? 1 : 0);
        }
        data.addProperty("progress", String.valueOf(progress));
        data.addProperty("notstart", String.valueOf(notStart));
        data.addProperty("isend", String.valueOf(ended));
        // the card to apply for holding a custom event, while "customEntrances" offers it
        JsonObject entrance = store.table("customEntrances").first(row -> true);
        data.addProperty("isshow", entrance == null ? 0 : 1);
        data.addProperty("entranceimg", entrance == null ? "" : text(entrance, "entranceimg"));
        return Reply.ok(data);
    }

    /** A competition as the activity lists show it, with whether I signed up ("isSignup"). */
    private static JsonObject recommendBean(Store store, JsonObject c, String uid) {
        JsonObject bean = new JsonObject();
        for (String f : new String[]{"aid", "name", "title", "pic", "type", "url", "starttime", "endtime", "votetype", "shareLogo"}) {
            bean.addProperty(f, text(c, f));
        }
        boolean signed = signup(store, text(c, "aid"), uid) != null;
        bean.addProperty("isSignup", signed ? "1" : "0");
        return bean;
    }

    /**
     * The activity square: the labels ("recommendLabels": id, name) and the competitions, those
     * of label "labelid" ("labelid" of the competition) when one is picked, page "page" of "num".
     */
    private Reply recommendSquare(Store store, Call call) {
        String labelid = call.param("labelid", "0");
        List<JsonObject> all = store.table("competitions").find(c -> "0".equals(labelid) || text(c, "labelid").equals(labelid));
        Collections.reverse(all);
        JsonArray acts = new JsonArray();
        for (JsonObject c : page(all, call, "page", 10)) {
            acts.add(recommendBean(store, c, userid(call)));
        }
        JsonObject data = new JsonObject();
        data.add("recommendAct", acts);
        data.add("recommendLabel", copies(store.table("recommendLabels").find(row -> true), "id", "name"));
        return Reply.ok(data);
    }

    /** The competitions recommended on my activity lists: those with a recommendation ("recword"). */
    private Reply recommendedActivities(Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject c : store.table("competitions").find(c -> !text(c, "recword").isEmpty())) {
            JsonObject bean = new JsonObject();
            bean.addProperty("aid", text(c, "aid"));
            bean.addProperty("activityname", text(c, "name"));
            bean.addProperty("logo", text(c, "pic"));
            bean.addProperty("recword", text(c, "recword"));
            bean.addProperty("url", text(c, "url"));
            list.add(bean);
        }
        return Reply.ok(list);
    }

    /** Page "key" (from 0) of "num" rows (num as the caller sends it, else the given size). */
    static List<JsonObject> page(List<JsonObject> rows, Call call, String key, int size) {
        int page = call.intParam(key, 0);
        int num = call.intParam("num", size);
        return rows.subList(Math.min(rows.size(), page * num), Math.min(rows.size(), (page + 1) * num));
    }

    static List<JsonObject> jsonRows(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        array.forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    /** The row with the given fields as text. */
    static JsonObject copy(JsonObject row, String... fields) {
        return copies(Collections.singletonList(row), fields).get(0).getAsJsonObject();
    }

    /** The rows with the given fields as text. */
    static JsonArray copies(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject bean = new JsonObject();
            for (String f : fields) {
                bean.addProperty(f, text(row, f));
            }
            out.add(bean);
        }
        return out;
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
            bean.addProperty("state", stateWord(state));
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
        race.addProperty("state", stateWord(text(c, "state")));
        race.addProperty("version", c.has("version") ? text(c, "version") : "1");
        race.addProperty("belong", "0");
        race.addProperty("gnotice", text(c, "notice"));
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
        // grouprank: my unit team's place among the competition's unit teams by their members' steps
        JsonObject unit = CompeteEventEndpoints.myUnit(store, aid, uid);
        JsonArray groupRank = new JsonArray();
        if (unit != null) {
            long steps = CompeteEventEndpoints.unitSteps(store, c, unit);
            long ahead = 0;
            for (com.google.gson.JsonElement u : c.getAsJsonArray("units")) {
                ahead += CompeteEventEndpoints.unitSteps(store, c, u.getAsJsonObject()) > steps ? 1 : 0;
            }
            JsonObject mine = new JsonObject();
            mine.addProperty("rownum", String.valueOf(ahead + 1));
            mine.addProperty("info1", text(unit, "gname"));
            mine.addProperty("info2", steps + "步");
            groupRank.add(mine);
        }
        race.add("grouprank", groupRank);
        JsonObject data = new JsonObject();
        JsonArray myRace = new JsonArray();
        if (signup(store, aid, uid) != null) {
            myRace.add(race);
        }
        data.add("myRace", myRace);
        // the page's sections, each shown when it has something: adverts, news ("trends"), the
        // photo wall ("photoWallUrl", with the photos sent to it), votes, teams, official events
        data.add("advacelist", c.has("adverts") ? c.get("adverts") : new JsonArray());
        data.add("actdynamic", section("竞赛动态", "myRace", copies(store.table("trends").find(eq("aid", aid)), TREND_FIELDS)));
        JsonArray photos = copies(store.table("competePhotos").find(eq("aid", aid)), "path");
        JsonArray wall = new JsonArray();
        if (!text(c, "photoWallUrl").isEmpty()) {
            JsonObject photowall = new JsonObject();
            photowall.addProperty("nextPageUrl", text(c, "photoWallUrl"));
            photowall.add("picUrl", photos);
            wall.add(photowall);
        }
        data.add("photowall", wall);
        data.add("actvote", section("投票活动", "votelist", c.has("votes") ? c.getAsJsonArray("votes") : new JsonArray()));
        JsonArray teams = new JsonArray();
        for (com.google.gson.JsonElement e : CompeteEventEndpoints.units(store, aid)) {
            JsonObject g = e.getAsJsonObject(), team = new JsonObject();
            team.addProperty("groupname", text(g, "gname"));
            team.addProperty("groupid", text(g, "gid"));
            team.addProperty("activeid", aid);
            team.addProperty("logo", text(g, "logo"));
            team.addProperty("style", "1");
            teams.add(team);
        }
        data.add("grouplist", section("参赛团队", "grouplist", teams));
        data.add("officialevent", section("官方赛事", "myRace", c.has("officialEvents") ? c.getAsJsonArray("officialEvents") : new JsonArray()));
        // integralshop: the competition's credit shop page, when it has one ("creditShopUrl")
        JsonArray shop = new JsonArray();
        if (!text(c, "creditShopUrl").isEmpty()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("creditShopUrl", text(c, "creditShopUrl"));
            shop.add(entry);
        }
        data.add("integralshop", shop);
        // description: my unit team's slogan, which the page shows as 我的团队口号
        data.addProperty("description", text(unit, "desc"));
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    /** The news of a competition ("trends": aid and these), as its page and news list show them. */
    private static final String[] TREND_FIELDS = {"title", "url", "picurl", "type", "gettime", "status", "activeid", "descid2", "trackid", "version"};

    /** The handler's answer for the competition named by the parameter, or a refusal when there is none. */
    private static Reply competitionOf(Store store, Call call, String param, java.util.function.Function<JsonObject, Reply> handler) {
        JsonObject c = store.table("competitions").first(eq("aid", call.param(param, "")));
        return c == null ? Reply.fail("1111", "活动不存在") : handler.apply(c);
    }

    private static JsonObject point(JsonObject c, String pointid) {
        for (com.google.gson.JsonElement p : c.has("points") ? c.getAsJsonArray("points") : new JsonArray()) {
            if (text(p.getAsJsonObject(), "pointid").equals(pointid)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** The points my competition steps reached, in route order. */
    private static List<JsonObject> reached(Store store, JsonObject c, String uid) {
        long mine = competitionSteps(store, c, uid);
        List<JsonObject> out = new ArrayList<>();
        for (com.google.gson.JsonElement p : c.has("points") ? c.getAsJsonArray("points") : new JsonArray()) {
            if (mine >= p.getAsJsonObject().get("steps").getAsLong()) {
                out.add(p.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * The v6 page: its hint ("actTips" desc1, desc2; type "4" when I have not signed up, else
     * "1" not started, "2" running, "3" ended), its entries ("lgnrk", "rgnrk": icon, id, name, url,
     * vals, sid, gid, showtip, wsjdurl, lotturl, rankurl; lastpid my last point reached, "0" none)
     * and the sports event signed up through it ("bmid", "0" none).
     */
    private static Reply v6Index(Store store, JsonObject c, String uid) {
        JsonObject tips = copy(c.has("actTips") ? c.getAsJsonObject("actTips") : new JsonObject(), "desc1", "desc2");
        boolean signed = signup(store, text(c, "aid"), uid) != null;
        tips.addProperty("type", !signed ? "4" : String.valueOf(Integer.parseInt(text(c, "state").isEmpty() ? "1" : text(c, "state")) + 1));
        List<JsonObject> reached = reached(store, c, uid);
        JsonObject data = new JsonObject();
        data.add("actTips", tips);
        for (String side : new String[]{"lgnrk", "rgnrk"}) {
            JsonArray entries = copies(jsonRows(c.has(side) ? c.getAsJsonArray(side) : new JsonArray()),
                    "icon", "id", "name", "url", "vals", "sid", "gid", "showtip", "wsjdurl", "lotturl", "rankurl");
            entries.forEach(e -> e.getAsJsonObject().addProperty("lastpid", reached.isEmpty() ? "0" : text(reached.get(reached.size() - 1), "pointid")));
            data.add(side, entries);
        }
        data.addProperty("bmid", text(c, "bmid").isEmpty() ? "0" : text(c, "bmid"));
        return Reply.ok(data);
    }

    /** A zip of the named entries. */
    private static Reply zip(Map<String, byte[]> entries) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.bytes(bytes.toByteArray(), "application/zip");
    }

    /**
     * My progress: points reached of all, the km of my steps and of the route's (its last point's
     * steps, by my step width), how many signed up and how many reached the last point; actState
     * 1 not started, 3 running (4 once I reached the last point), 5 ended.
     */
    private static Reply myProgress(Store store, JsonObject c, String uid) {
        int points = c.has("points") ? c.getAsJsonArray("points").size() : 0;
        List<JsonObject> signups = store.table("signups").find(eq("aid", text(c, "aid")));
        long finished = signups.stream().filter(row -> points > 0 && reached(store, c, text(row, "userid")).size() == points).count();
        int mine = reached(store, c, uid).size();
        boolean done = points > 0 && mine == points;
        JsonObject account = store.table("accounts").first(eq("userid", uid));
        JsonObject data = new JsonObject();
        data.addProperty("actName", text(c, "name"));
        data.addProperty("actLogo", text(c, "pic"));
        String state = text(c, "state").isEmpty() ? "1" : text(c, "state");
        data.addProperty("actState", "2".equals(state) ? 5 : "1".equals(state) ? (done ? 4 : 3) : 1);
        data.addProperty("actStime", text(c, "starttime"));
        data.addProperty("actEtime", text(c, "endtime"));
        data.addProperty("userPoint", String.valueOf(mine));
        data.addProperty("totalPoints", String.valueOf(points));
        data.addProperty("userDistance", HealthEndpoints.km(account, competitionSteps(store, c, uid)));
        data.addProperty("totalDistance", HealthEndpoints.km(account, points == 0 ? 0 : c.getAsJsonArray("points").get(points - 1).getAsJsonObject().get("steps").getAsLong()));
        data.addProperty("totalUser", String.valueOf(signups.size()));
        data.addProperty("totalFinishUser", String.valueOf(finished));
        data.addProperty("tip", "");
        return Reply.ok(data);
    }

    /** The H5 ranking of a competition: its competitors by steps and its teams, each with its 万步率; a competitor's row opens the person, a team's its members, through the bridge. */
    private static Reply rankPage(Store store, JsonObject c, Call call) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>排行榜</title></head><body><h3>")
                .append(text(c, "name")).append("</h3><table><tr><th>排名</th><th>昵称</th><th>步数</th><th>万步率</th></tr>");
        for (JsonObject row : ranking(store, c)) {
            html.append("<tr onclick='control.personInfo(JSON.stringify({userid:\"").append(text(row, "userid")).append("\",nickname:\"")
                    .append(text(row, "nickname")).append("\",headpic:\"\"}))'><td>").append(text(row, "rank")).append("</td><td>")
                    .append(text(row, "nickname")).append("</td><td>").append(text(row, "stepnumber")).append("</td><td>")
                    .append(tenThousandRate(store, c, Collections.singletonList(text(row, "userid")))).append("%</td></tr>");
        }
        html.append("</table><table><tr><th>团队</th><th>人数</th><th>万步率</th></tr>");
        for (JsonObject g : store.table("groups").find(eq("aid", text(c, "aid")))) {
            List<String> members = memberIds(store, text(g, "gid"));
            html.append("<tr onclick='control.teamCompete(JSON.stringify({title:\"").append(text(g, "gname")).append("\",url:\"http://").append(call.header("host")).append(PHP)
                    .append("CompetitionInfoShow/teamMembers?aid=").append(text(c, "aid")).append("&gid=").append(text(g, "gid")).append("\"}))'><td>")
                    .append(text(g, "gname")).append("</td><td>").append(members.size()).append("</td><td>")
                    .append(tenThousandRate(store, c, members)).append("%</td></tr>");
        }
        return Reply.html(html.append("</table></body></html>").toString());
    }

    /** The plain page of my mileage on a route: the km of my competition steps and the points they reached. */
    private static Reply mileagePage(Store store, JsonObject c, String uid) {
        JsonObject account = store.table("accounts").first(eq("userid", uid));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>已行进里程</title></head><body><h3>已行进里程</h3><p>")
                .append(text(c, "name")).append("</p><p>").append(HealthEndpoints.km(account, competitionSteps(store, c, uid))).append(" km</p><ul>");
        for (JsonObject p : reached(store, c, uid)) {
            html.append("<li>").append(text(p, "pointname")).append(" ").append(text(p, "distance")).append("</li>");
        }
        return Reply.html(html.append("</ul></body></html>").toString());
    }

    /**
     * Where I am on the route: my place on it (the count of its points I reached, "0" none: the app opens the points before it) and my last point's place on the map (userx,
     * usery), whether my team is locked (islock), the steps to the next, the lotteries of
     * the points I reached (a lottery of the competition with a "pointid"), and the last point
     * reached with its prize ("prize" of the point) when I have not received it yet.
     */
    private static Reply arrival(Store store, JsonObject c, String uid) {
        List<JsonObject> reached = reached(store, c, uid);
        JsonObject last = reached.isEmpty() ? null : reached.get(reached.size() - 1);
        JsonObject me = marker(store, c, competitionSteps(store, c, uid));
        me.addProperty("islock", "1".equals(text(store.table("groups").first(eq("gid", myTeam(store, text(c, "aid"), uid))), "islock")) ? "1" : "0");
        me.addProperty("lastpointid", String.valueOf(reached.size()));
        me.addProperty("userx", last == null || !last.has("appcoordx") ? "0" : text(last, "appcoordx"));
        me.addProperty("usery", last == null || !last.has("appcoordy") ? "0" : text(last, "appcoordy"));
        JsonObject account = store.table("accounts").first(eq("userid", uid));
        me.addProperty("logo", account == null ? "" : text(account, "headpicurl"));
        JsonObject data = new JsonObject();
        JsonArray usermap = new JsonArray();
        usermap.add(me);
        data.add("usermapinfo", usermap);
        JsonArray lotawards = new JsonArray();
        for (com.google.gson.JsonElement l : c.has("lotteries") ? c.getAsJsonArray("lotteries") : new JsonArray()) {
            JsonObject lottery = l.getAsJsonObject();
            if (reached.stream().anyMatch(p -> text(p, "pointid").equals(text(lottery, "pointid")) && !text(lottery, "pointid").isEmpty())) {
                lotawards.add(copy(lottery, "lotteryid", "pointid", "type", "lotstatus", "url"));
            }
        }
        data.add("lotawards", lotawards);
        if (last != null && last.has("prize") && store.table("prizes").first(row -> text(row, "aid").equals(text(c, "aid"))
                && text(row, "userid").equals(uid) && text(row, "pointid").equals(text(last, "pointid"))) == null) {
            JsonObject prize = last.getAsJsonObject("prize");
            JsonObject show = copy(prize, "type", "lotteryid", "imgurl", "awardname", "awardnum", "awardtype");
            show.addProperty("pointname", text(last, "pointname"));
            show.addProperty("lastpointid", text(last, "pointid"));
            data.add("showPoint", show);
        }
        return Reply.ok(data);
    }

    /** A reached point's prize, received once into "prizes": flag 1 received, 2 already received, 0 not reached. */
    private static Reply receiveAward(Store store, JsonObject c, Call call) {
        String uid = userid(call);
        String pointid = call.param("pointid", "");
        JsonObject p = reached(store, c, uid).stream().filter(row -> text(row, "pointid").equals(pointid) && row.has("prize")).findFirst().orElse(null);
        JsonObject data = new JsonObject();
        if (p == null) {
            data.addProperty("flag", "0");
        } else if (store.table("prizes").first(row -> text(row, "aid").equals(text(c, "aid")) && text(row, "userid").equals(uid) && text(row, "pointid").equals(pointid)) != null) {
            data.addProperty("flag", "2");
        } else {
            JsonObject prize = new JsonObject();
            prize.addProperty("aid", text(c, "aid"));
            prize.addProperty("userid", uid);
            prize.addProperty("pointid", pointid);
            prize.addProperty("awardid", call.param("awardid", ""));
            prize.addProperty("name", text(p.getAsJsonObject("prize"), "awardname"));
            prize.addProperty("img", text(p.getAsJsonObject("prize"), "imgurl"));
            prize.addProperty("status", "1");
            prize.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            store.table("prizes").insert(prize);
            data.addProperty("flag", "1");
        }
        return Reply.ok(data);
    }

    /** A point's page: what it keeps, how many competitors reached it, whether I did, and its board's newest messages. */
    private static Reply pointDetail(Store store, JsonObject c, Call call) {
        JsonObject p = point(c, call.param("pointid", ""));
        if (p == null) {
            return Reply.fail("1111", "站点不存在");
        }
        JsonObject data = copy(p, "banner", "description", "trackid", "type");
        data.addProperty("name", text(p, "pointname"));
        data.addProperty("mileage", text(p, "distance"));
        long unlocked = store.table("signups").find(eq("aid", text(c, "aid"))).stream()
                .filter(row -> competitionSteps(store, c, text(row, "userid")) >= p.get("steps").getAsLong()).count();
        data.addProperty("unlocknum", String.valueOf(unlocked));
        data.addProperty("status", competitionSteps(store, c, userid(call)) >= p.get("steps").getAsLong() ? "1" : "0");
        JsonObject prize = p.has("prize") ? p.getAsJsonObject("prize") : new JsonObject();
        // how many of its reward (type: 0 none, 1 a lucky draw, 2 a fixed prize) the point gives
        data.addProperty("num", text(prize, "awardnum"));
        data.addProperty("prizeid", text(prize, "lotteryid"));
        data.addProperty("prizename", text(prize, "awardname"));
        data.addProperty("prizeurl", text(prize, "imgurl"));
        JsonObject board = boardMessages(store, call);
        data.add("leavemsg", board);
        return Reply.ok(data);
    }

    /**
     * The ranking card of a competition: mine (my place by steps, my team's place among the teams by
     * the steps of their members) or my team's (its place, members, leader and steps).
     */
    private static Reply rankInfo(Store store, JsonObject c, String uid, boolean user) {
        String aid = text(c, "aid");
        List<JsonObject> teams = store.table("groups").find(eq("aid", aid));
        Map<String, Long> teamSteps = new HashMap<>();
        for (JsonObject g : teams) {
            teamSteps.put(text(g, "gid"), store.table("groupUsers").find(eq("gid", text(g, "gid"))).stream()
                    .mapToLong(m -> competitionSteps(store, c, text(m, "userid"))).sum());
        }
        teams.sort(Comparator.comparingLong((JsonObject g) -> -teamSteps.get(text(g, "gid"))).thenComparing(g -> text(g, "gid")));
        String gid = myTeam(store, aid, uid);
        JsonObject info = new JsonObject();
        JsonObject account = store.table("accounts").first(eq("userid", uid));
        for (int i = 0; i < teams.size(); i++) {
            if (text(teams.get(i), "gid").equals(gid)) {
                info.addProperty("grouprownum", String.valueOf(i + 1));
                info.addProperty("groupname", text(teams.get(i), "gname"));
                info.addProperty("membernum", String.valueOf(store.table("groupUsers").find(eq("gid", gid)).size()));
                JsonObject leader = store.table("accounts").first(eq("userid", text(teams.get(i), "leader")));
                info.addProperty("username", leader == null ? text(teams.get(i), "leader") : text(leader, "nickname"));
                info.addProperty("juli", String.valueOf(teamSteps.get(gid)));
                info.addProperty("logo", text(teams.get(i), "logo"));
                info.addProperty("rate", tenThousandRate(store, c, memberIds(store, gid)));
            }
        }
        if (user) {
            for (JsonObject row : ranking(store, c)) {
                if (text(row, "userid").equals(uid)) {
                    info.addProperty("rownum", text(row, "rank"));
                    info.addProperty("juli", text(row, "stepnumber"));
                }
            }
            info.addProperty("username", account == null ? uid : text(account, "nickname"));
            info.addProperty("logo", account == null ? "" : text(account, "headpicurl"));
            info.addProperty("rate", tenThousandRate(store, c, Collections.singletonList(uid)));
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(info);
        data.add("Rankinfo", list);
        return Reply.ok(Reply.list(Collections.singletonList(data)));
    }

    /** A marker on the route for the given steps: the last point they reach and the steps to the next. */
    private static JsonObject marker(Store store, JsonObject c, long steps) {
        JsonObject marker = new JsonObject();
        String last = "";
        String next = "0";
        for (com.google.gson.JsonElement p : c.has("points") ? c.getAsJsonArray("points") : new JsonArray()) {
            long at = p.getAsJsonObject().get("steps").getAsLong();
            if (steps >= at) {
                last = text(p.getAsJsonObject(), "pointid");
            } else if ("0".equals(next)) {
                next = String.valueOf(at - steps);
            }
        }
        marker.addProperty("lastpointid", last);
        marker.addProperty("nextjuli", next);
        return marker;
    }

    /** A page of a competition's news, "num" from offset "start". */
    private Reply trends(Store store, Call call) {
        List<JsonObject> rows = store.table("trends").find(eq("aid", call.param("activeid", "")));
        int start = call.intParam("start", 0);
        JsonObject data = new JsonObject();
        data.add("dynamic", copies(rows.subList(Math.min(start, rows.size()), Math.min(rows.size(), start + call.intParam("num", 10))), TREND_FIELDS));
        return Reply.ok(Reply.list(Collections.singletonList(data)));
    }

    /** A section of the competition page: [{title, key: items}], or none when there are no items. */
    private static JsonArray section(String title, String key, JsonArray items) {
        JsonArray out = new JsonArray();
        if (items.size() > 0) {
            JsonObject content = new JsonObject();
            content.addProperty("title", title);
            content.add(key, items);
            out.add(content);
        }
        return out;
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
        JsonObject signup = signup(store, aid, uid);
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
        if (signup(store, aid, uid) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("aid", aid);
            row.addProperty("userid", uid);
            row.addProperty("targetid", call.param("targetid", ""));
            row.addProperty("paid", true);
            store.table("signups").insert(row);
        }
        JsonObject data = new JsonObject();
        data.add("opConf", teamOps(store, aid));
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    /**
     * What one who is in no team of the competition may do: create one, join one when there are
     * any, and invite others when the competition lets its entries be shared ("appShare" "1").
     */
    private static JsonArray teamOps(Store store, String aid) {
        JsonArray opConf = new JsonArray();
        opConf.add("创建分队");
        if (store.table("groups").first(eq("aid", aid)) != null) {
            opConf.add("加入分队");
        }
        JsonObject c = store.table("competitions").first(eq("aid", aid));
        if (c != null && "1".equals(text(c, "appShare"))) {
            opConf.add("邀请");
        }
        return opConf;
    }

    /**
     * The goods of an award ("awid": an award of a competition's "awards", whose "goods" are
     * [{sid, name, img, desc, num, virtual}]); isAllVirtual 0 when one of them is shipped, then
     * with my default delivery address of the shop ("shopAddresses").
     */
    private Reply awardInfo(Store store, Call call) {
        JsonArray goods = new JsonArray();
        for (JsonObject c : store.table("competitions").find(row -> row.has("awards"))) {
            for (com.google.gson.JsonElement a : c.getAsJsonArray("awards")) {
                if (text(a.getAsJsonObject(), "id").equals(call.param("awid", "")) && a.getAsJsonObject().has("goods")) {
                    goods = a.getAsJsonObject().getAsJsonArray("goods");
                }
            }
        }
        boolean virtual = true;
        for (com.google.gson.JsonElement g : goods) {
            virtual &= g.getAsJsonObject().has("virtual") && g.getAsJsonObject().get("virtual").getAsBoolean();
        }
        JsonObject data = new JsonObject();
        data.add("goods", goods);
        data.addProperty("isAllVirtual", virtual ? 1 : 0);
        data.addProperty("msg", "");
        JsonObject address = new JsonObject();
        JsonObject mine = store.table("shopAddresses").first(row -> text(row, "userid").equals(userid(call)) && "1".equals(text(row, "isDefault")));
        if (mine != null) {
            address.addProperty("addressId", text(mine, "id"));
            address.addProperty("addressName", text(mine, "name"));
            address.addProperty("addressTel", text(mine, "phoneNumber"));
            address.addProperty("province", text(mine, "province"));
            address.addProperty("city", text(mine, "city"));
            address.addProperty("addressContent", text(mine, "addressDetail"));
            address.addProperty("prefix", text(mine, "prefix"));
        }
        data.add("address", address);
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
        data.addProperty("info", ShopEndpoints.encrypt("{\"orderId\":\"" + orderId + "\",\"remainTime\":\"00:15\"}"));
        JsonArray list = new JsonArray();
        list.add(data);
        return Reply.ok(list);
    }

    /**
     * The payment of an order ("data": orderId, payStyle): an order of mine is answered without
     * payment parameters, as no payment service can be reached, so it stays unpaid.
     */
    private Reply payment(Store store, Call call) {
        String orderId = com.google.gson.JsonParser.parseString(ShopEndpoints.decrypt(call.param("data", ""))).getAsJsonObject().get("orderId").getAsString();
        if (store.table("orders").first(row -> text(row, "orderId").equals(orderId) && text(row, "userid").equals(userid(call))) == null) {
            return Reply.fail("1111", "订单不存在");
        }
        return Reply.ok(new JsonArray());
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
        if (signup(store, aid, uid) == null) {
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
            data.add("opConf", teamOps(store, aid));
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

    /** The messages left on a passing point's board ("boardMessages": aid, pointid, userid, gid of the writer's team, msg, timestamp), newest first. */
    private Reply boardList(Store store, Call call) {
        JsonObject c = store.table("competitions").first(eq("aid", call.param("aid", "")));
        JsonObject p = c == null ? null : point(c, call.param("pointid", ""));
        JsonObject data = new JsonObject();
        data.addProperty("name", p == null ? "" : text(p, "pointname"));
        data.addProperty("banner", "");
        data.add("leavemsg", boardMessages(store, call));
        return Reply.ok(data);
    }

    /** A page of a point's board ("aid", "pointid", "page" of "num"), newest first, as {info}. */
    private static JsonObject boardMessages(Store store, Call call) {
        String aid = call.param("aid", "");
        String pointid = call.param("pointid", "");
        // ptype 1: the team tab, the messages of my team's members
        String team = "1".equals(call.param("ptype", "0")) ? myTeam(store, aid, userid(call)) : null;
        List<JsonObject> rows = store.table("boardMessages").find(row -> text(row, "aid").equals(aid) && text(row, "pointid").equals(pointid)
                && (team == null || text(row, "gid").equals(team)));
        Collections.reverse(rows);
        JsonArray info = new JsonArray();
        for (JsonObject row : page(rows, call, "page", 10)) {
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
        return leavemsg;
    }

    /** The gid of my team in a competition, or "". */
    static String myTeam(Store store, String aid, String uid) {
        JsonObject member = store.table("groupUsers").first(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid));
        return member == null ? "" : text(member, "gid");
    }

    /** A board has a team tab ("1") when I am in a team of the competition, else only the all tab ("0"). */
    private Reply boardType(Store store, Call call) {
        String aid = call.param("aid", "");
        JsonObject data = new JsonObject();
        data.addProperty("type", myTeam(store, aid, userid(call)).isEmpty() ? "0" : "1");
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
        row.addProperty("gid", myTeam(store, call.param("aid", ""), userid(call)));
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

    private static List<JsonObject> myPrizes(Store store, Call call, String aidParam) {
        String aid = call.param(aidParam, "");
        List<JsonObject> rows = store.table("prizes").find(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(userid(call)));
        Collections.reverse(rows);
        return rows;
    }

    /**
     * The delivery address of a lottery prize ("lotteryAddresses": id, uid, lotteryid, name,
     * prefix, telphone, province, city, address, default): added, or changed when "addressId"
     * names one of mine.
     */
    private Reply lotteryAddress(Store store, Call call) {
        JsonObject a = new JsonObject();
        a.addProperty("uid", userid(call));
        a.addProperty("lotteryid", call.param("lotteryid", ""));
        a.addProperty("name", call.param("name", ""));
        a.addProperty("prefix", call.param("prefix", "86"));
        a.addProperty("telphone", call.param("phoneNumber", ""));
        a.addProperty("province", call.param("province", ""));
        a.addProperty("city", call.param("city", ""));
        a.addProperty("address", call.param("addressDetail", ""));
        a.addProperty("default", "1");
        String id = call.param("addressId", "");
        JsonObject data = new JsonObject();
        if (id.isEmpty()) {
            store.table("lotteryAddresses").insert(a);
            data.addProperty("message", "添加成功");
        } else if (store.table("lotteryAddresses").update(row -> text(row, "id").equals(id) && text(row, "uid").equals(userid(call)),
                row -> a.keySet().forEach(k -> row.add(k, a.get(k)))) > 0) {
            data.addProperty("message", "修改成功");
        } else {
            return Reply.fail("1111", "地址不存在");
        }
        return Reply.ok(data);
    }

    /** The news of a competition section ("articles": aid, gid, sid, title, url, picurl), page "p" of "num". */
    private Reply moreArticles(Store store, Call call) {
        String gid = call.param("gid", "");
        String sid = call.param("sid", "");
        List<JsonObject> rows = store.table("articles").find(row -> text(row, "gid").equals(gid) && text(row, "sid").equals(sid));
        return articles(page(rows, call, "p", 10));
    }

    /** A page of news, as the news lists read it. */
    private static Reply articles(List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        data.add("list", copies(rows, "aid", "title", "url", "picurl"));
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
     * The PKs of a competition I started or was named in, newest first, each as [starter,
     * opponent] with the adapter's state codes as the PK page gives them (a running PK "3" leading
     * or "4" behind, not "7", which the page reads as ended).
     */
    private Reply pkHistory(Store store, Call call) {
        String uid = userid(call);
        String aid = call.param("activeid", "");
        List<JsonObject> pks = store.table("pks").find(row -> text(row, "aid").equals(aid)
                && (text(row, "userid").equals(uid) || text(row, "touserid").equals(uid)));
        Collections.reverse(pks);
        JsonArray list = new JsonArray();
        for (JsonObject pk : pks) {
            list.add(CompeteEventEndpoints.pkSides(store, pk));
        }
        return Reply.ok(list);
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
        boolean signed = signup(store, aid, uid) != null;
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
     * "sportRewards", else 4 the information form.
     */
    private Reply sportTargets(Store store, Call call) {
        JsonObject c = store.table("competitions").first(eq("aid", call.param("aid", "")));
        if (c == null) {
            return Reply.fail("1111", "活动不存在");
        }
        JsonObject data = new JsonObject();
        data.add("list", c.has("sportTargets") ? c.get("sportTargets") : new JsonArray());
        data.addProperty("statusindex", c.has("teams") ? 2 : c.has("sportRewards") ? 3 : 4);
        return Reply.ok(data);
    }

    /**
     * The events of a special zone (competitions with its "zqid") with how many have signed up;
     * issign "1" when I signed up, else "2" running / "3" ended / "0" not started.
     */
    private Reply zoneSignUps(Store store, Call call) {
        return Reply.ok(zoneEvents(store, call.param("zqid", ""), userid(call)));
    }

    private static JsonArray zoneEvents(Store store, String zqid, String uid) {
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
        return list;
    }

    /** Fields of a zone's page that the zone keeps as they are ("areas" rows, see the header). */
    private static final String[] ZONE_PAGE_FIELDS = {"topimg", "bgsezhi", "activitylog", "icon", "adlistBean", "release",
            "kxjz", "jstask", "lottery", "prize", "tice", "rticle", "isshare", "isactive"};

    /**
     * A zone's page ("aid" or "zqid": its areaId): what the zone keeps, its competition ("aid" of
     * the zone) with my progress in it (today's steps, the passing points my steps reached and the
     * next one, how many signed up), its events with their sign-ups, and its newest articles
     * (section "topicfid" of "zoneArticles").
     */
    private Reply zonePage(Store store, Call call) {
        String zqid = call.param("zqid", call.param("aid", ""));
        JsonObject area = store.table("areas").first(eq("areaId", zqid));
        if (area == null) {
            return Reply.fail("1111", "专区不存在");
        }
        String uid = userid(call);
        JsonObject data = new JsonObject();
        for (String f : ZONE_PAGE_FIELDS) {
            if (area.has(f)) {
                data.add(f, area.get(f));
            }
        }
        JsonObject c = store.table("competitions").first(eq("aid", text(area, "aid")));
        data.addProperty("aid", c == null ? "0" : text(c, "aid"));
        if (c != null) {
            data.addProperty("activename", text(c, "name"));
            data.addProperty("activeimg", text(c, "pic"));
            data.addProperty("atype", text(c, "type"));
            JsonObject walk = new JsonObject();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            long steps = store.table("steps").find(row -> text(row, "userid").equals(uid) && text(row, "date").equals(today))
                    .stream().mapToLong(row -> row.get("stepnumber").getAsLong()).sum();
            walk.addProperty("todayStep", String.valueOf(steps));
            long mine = competitionSteps(store, c, uid);
            JsonArray points = c.has("points") ? c.getAsJsonArray("points") : new JsonArray();
            int reached = 0;
            for (com.google.gson.JsonElement p : points) {
                if (mine >= p.getAsJsonObject().get("steps").getAsLong()) {
                    reached++;
                } else if (!walk.has("pointTitle")) {
                    walk.addProperty("pointTitle", text(p.getAsJsonObject(), "pointname"));
                }
            }
            walk.addProperty("userDistance", String.valueOf(reached));
            walk.addProperty("activeDistance", String.valueOf(points.size()));
            walk.addProperty("activeUserCount", String.valueOf(store.table("signups").find(eq("aid", text(c, "aid"))).size()));
            data.add("walkinfo", walk);
        }
        JsonArray events = zoneEvents(store, zqid, uid);
        data.addProperty("signcount", String.valueOf(events.size()));
        data.add("activeSign", events);
        if (area.has("topicfid")) {
            JsonObject topic = new JsonObject();
            topic.addProperty("fid", text(area, "topicfid"));
            topic.addProperty("name", text(area, "topicname"));
            List<JsonObject> articles = store.table("zoneArticles").find(row -> text(row, "zqid").equals(zqid) && text(row, "fid").equals(text(area, "topicfid")));
            topic.add("info", copies(articles, "aid", "title", "url", "picurl"));
            topic.addProperty("nums", articles.isEmpty() ? 0 : 1);
            data.add("topicfids", topic);
        }
        return Reply.ok(data);
    }

    private static final String[] TASK_LIST_FIELDS = {"permitnum", "answernum", "closetime", "completion",
            "description", "donedate", "donenum", "gettime", "jiangli", "rewardtype", "starttasktime", "starttime",
            "state", "status", "taskid", "taskname", "typeid", "questionnum"};
    /** The fields of a task in the competition's task list (Task/getTaskListNew). */
    private static final String[] TASK_LIST_NEW_FIELDS = {"answernum", "closetime", "completion", "description",
            "donedate", "donenum", "finishtime", "gettime", "itemid", "lottshow", "lotturl", "notice", "noticetitle",
            "questionnum", "rewardnum", "rewardtype", "starttasktime", "starttime", "state", "status", "taskid",
            "taskname", "typeid", "videoUrl"};
    private static final String[] TASK_INFO_FIELDS = {"belongid", "closetime", "condetail", "conditional",
            "description", "endtime", "f_endtime", "f_starttime", "gaintype", "gettime", "grantcontent", "grantstate",
            "granttype", "jiangli", "rate", "rewardtype", "score", "smsflag", "starttasktime", "starttime",
            "taskcontent", "taskid", "taskname", "taskstate", "timestamp", "typeid", "usernum", "wxnotice"};

    /**
     * The tasks of a competition ("tasks" [{taskid, taskname, typeid "1" steps / "2" quiz, state "0"
     * not started / "1" running / "2" done / "3" failed, starttime and closetime yyyy.MM.dd,
     * description, questionnum, permitnum, ...}]) with the fields given, page "page" of "num";
     * only those of "taskids" ("1,2") when it is sent.
     */
    private JsonObject tasks(Store store, Call call, String[] fields) {
        String aid = call.param("belongid", "");
        JsonObject c = store.table("competitions").first(eq("aid", aid));
        JsonArray all = new JsonArray();
        List<String> ids = java.util.Arrays.asList(call.param("taskids", "").split(","));
        for (com.google.gson.JsonElement t : c != null && c.has("tasks") ? c.getAsJsonArray("tasks") : new JsonArray()) {
            if (call.param("taskids", "").isEmpty() || ids.contains(text(t.getAsJsonObject(), "taskid"))) {
                all.add(t);
            }
        }
        int page = Integer.parseInt(call.param("page", "0"));
        int num = Integer.parseInt(call.param("num", "10"));
        JsonArray info = new JsonArray();
        for (int i = page * num; i < Math.min(all.size(), (page + 1) * num); i++) {
            JsonObject task = all.get(i).getAsJsonObject();
            JsonObject bean = new JsonObject();
            for (String f : fields) {
                bean.addProperty(f, text(task, f));
            }
            bean.addProperty("ison", 1);
            // my answers: done once one passed, failed once none of the permitted ones did
            List<JsonObject> mine = store.table("taskAnswers").find(row -> text(row, "taskid").equals(text(task, "taskid"))
                    && text(row, "userid").equals(userid(call)));
            int left = remainingAnswers(task, mine);
            if (mine.stream().anyMatch(row -> row.get("passed").getAsBoolean())) {
                bean.addProperty("state", "2");
            } else if (left == 0) {
                bean.addProperty("state", "3");
            }
            if (!text(task, "permitnum").isEmpty()) {
                bean.addProperty("permitnum", String.valueOf(left));
                bean.addProperty("answernum", String.valueOf(left));
            }
            info.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("activeid", aid);
        data.add("info", info);
        data.addProperty("page", page);
        data.addProperty("show_name", c == null ? "" : text(c, "name"));
        return data;
    }

    /** How many more answers a quiz permits ("permitnum"; without one, any number: -1). */
    private static int remainingAnswers(JsonObject task, List<JsonObject> mine) {
        return text(task, "permitnum").isEmpty() ? -1 : Math.max(0, Integer.parseInt(text(task, "permitnum")) - mine.size());
    }

    /** The task "taskid" of any competition, with its competition's aid as "belongid", or null. */
    private static JsonObject task(Store store, String taskid) {
        for (JsonObject c : store.table("competitions").find(row -> row.has("tasks"))) {
            for (com.google.gson.JsonElement t : c.getAsJsonArray("tasks")) {
                if (text(t.getAsJsonObject(), "taskid").equals(taskid)) {
                    JsonObject task = t.getAsJsonObject().deepCopy();
                    task.addProperty("belongid", text(c, "aid"));
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * A quiz's questions ("questions" of the task: [{examid, title, type, options [[letter, text]],
     * answer [letters]}]): to answer (without the answers, with the time "timer" in seconds, 999
     * for none), or to look back at, with the answers and my last choice.
     */
    private Reply questions(Store store, Call call, boolean answers) {
        JsonObject task = task(store, call.param("taskid", ""));
        if (task == null) {
            return Reply.fail("1111", "任务不存在");
        }
        List<JsonObject> mine = store.table("taskAnswers").find(row -> text(row, "taskid").equals(text(task, "taskid"))
                && text(row, "userid").equals(userid(call)));
        JsonObject last = mine.isEmpty() ? new JsonObject() : mine.get(mine.size() - 1).getAsJsonObject("choices");
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : task.has("questions") ? task.getAsJsonArray("questions") : new JsonArray()) {
            JsonObject q = e.getAsJsonObject();
            JsonObject bean = new JsonObject();
            for (String f : new String[]{"examid", "title", "type"}) {
                bean.addProperty(f, text(q, f));
            }
            JsonArray options = new JsonArray();
            for (com.google.gson.JsonElement o : q.getAsJsonArray("options")) {
                JsonObject option = new JsonObject();
                option.add("0", o.getAsJsonArray().get(0));
                option.add("1", o.getAsJsonArray().get(1));
                options.add(answers ? option : o);
            }
            bean.add("options", options);
            bean.add("answer", answers ? q.get("answer") : new JsonArray());
            JsonArray select = new JsonArray();
            if (answers) {
                for (char letter : text(last, text(q, "examid")).toCharArray()) {
                    select.add(String.valueOf(letter));
                }
            }
            bean.add("select", select);
            bean.addProperty("status", answers ? "1" : "0");
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("timer", text(task, "timer").isEmpty() ? "999" : text(task, "timer"));
        data.add("question", list);
        return Reply.ok(Reply.list(Collections.singletonList(data)));
    }

    /**
     * Grades my choices ({examid: letters}) of the quiz "taskid" and keeps them in "taskAnswers"
     * (taskid, userid, choices, correct, passed): a question is right when its letters are its
     * answer's; the quiz passes with "passnum" right (all, without one). "answer" 1 lets me see
     * the answers: once passed or no answer is left. Null for no such task.
     */
    private static JsonObject grade(Store store, Call call, JsonObject choices) {
        JsonObject task = task(store, call.param("taskid", ""));
        if (task == null) {
            return null;
        }
        JsonArray questions = task.has("questions") ? task.getAsJsonArray("questions") : new JsonArray();
        int correct = 0;
        for (com.google.gson.JsonElement e : questions) {
            StringBuilder letters = new StringBuilder();
            e.getAsJsonObject().getAsJsonArray("answer").forEach(a -> letters.append(a.getAsString()));
            char[] right = letters.toString().toCharArray();
            char[] chosen = text(choices, text(e.getAsJsonObject(), "examid")).toCharArray();
            java.util.Arrays.sort(right);
            java.util.Arrays.sort(chosen);
            correct += right.length > 0 && java.util.Arrays.equals(right, chosen) ? 1 : 0;
        }
        boolean passed = correct >= (text(task, "passnum").isEmpty() ? questions.size() : Integer.parseInt(text(task, "passnum")));
        JsonObject row = new JsonObject();
        row.addProperty("taskid", text(task, "taskid"));
        row.addProperty("userid", userid(call));
        row.add("choices", choices);
        row.addProperty("correct", correct);
        row.addProperty("passed", passed);
        store.table("taskAnswers").insert(row);
        List<JsonObject> mine = store.table("taskAnswers").find(r -> text(r, "taskid").equals(text(task, "taskid"))
                && text(r, "userid").equals(userid(call)));
        JsonObject result = new JsonObject();
        result.addProperty("code", passed ? 1 : 0);
        result.addProperty("answer", passed || remainingAnswers(task, mine) == 0 ? 1 : 0);
        result.addProperty("score", correct);
        result.addProperty("zscore", questions.size());
        result.addProperty("donenum", mine.size());
        result.addProperty("rewardtype", text(task, "rewardtype"));
        return result;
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

    /**
     * A finished track with its picture: kept in "tracks"; a picture for a competition's photo
     * wall ("clubaid") goes to "competePhotos" (aid, userid, path) instead.
     */
    private Reply uploadTrack(Store store, Call call) {
        if (!call.param("clubaid", "").isEmpty()) {
            for (String name : call.files().keySet()) {
                JsonObject photo = new JsonObject();
                photo.addProperty("aid", call.param("clubaid", ""));
                photo.addProperty("userid", userid(call));
                photo.addProperty("path", "/upload/photowall/" + call.param(name, name));
                store.table("competePhotos").insert(photo);
            }
            return Reply.okList(Collections.singletonList(new HashMap<String, Object>()));
        }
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
}
