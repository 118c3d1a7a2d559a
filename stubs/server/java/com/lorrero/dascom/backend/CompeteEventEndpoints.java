/*
 * Part of the backend stand-in (see BackendServer): the competition pages beside CompeteEndpoints':
 * sports event entries with their teams and souvenirs, unit teams, the members of walking teams,
 * PKs in a competition and walking PKs between friends, applications to hold a custom event.
 * Tables: "customApplications" (CompeteEndpoints' applications: id, userid, company, unitregion,
 * name, phone, activename, scale, begintime and endtime in seconds, ruleid, addservice, explain,
 * status "0" in review / "1" passed / "2" refused, concent the review's reply, timestamp; once
 * passed, the reviewer's code (sign-up QR picture), bmbegin and bmend (sign-up dates yyyy年MM月dd日),
 * and the applicant's description and isjoin "1" grouping on), "activityRules" (id, activeday,
 * imgurl, persontype, scale, phone: the themes an event may be held under), "activityRuleTexts"
 * (text: the lines above the application form). "invitations" (aid, userid the inviter, invited
 * the friend, kind "team" a walking team's / "sport" a sports event's, time in seconds), each also
 * listed to the friend as an "otherinvite" row of HealthEndpoints' "friendNotices".
 * PKs are CompeteEndpoints' "pks" (aid, userid, touserid, ispoint, starttime, endtime; the walking
 * PKs between friends have no aid), with "answer" "0" accepted or joined / "1" refused, "pknum"
 * the health coins staked and "announced" once the win is told; a side's steps are its "steps"
 * rows from the PK's first day to its last. "pkNews" (userid, fromuser, type, msg, time, ischeck):
 * what happened to my walking PKs; "pkMedals" (userid, name, mimg, mtext, shown); "pkCoinOptions"
 * (num: the stakes offered); "farmFruits" (userid, cropid, name, seednum: crops of my health farm).
 * Walking teams are CompeteEndpoints' "groups" and "groupUsers" (a member row with "pending" waits
 * for the leader). Unit teams are the "units" of a competition row (gid, gname, gpid, leader,
 * jointype "2" when the leader admits members, desc, logo); "unitMembers" (aid, gid, userid,
 * verified "1" member / "0" waiting for the leader): one unit team a competition.
 * Sports events are competitions with "sportTargets" [{tid, tname, targetval}], "signupInfo" (the
 * codes of the items the entry form asks for: 1 name, 2 sex, 3 birthday, 4 ID card, 5 mobile,
 * 6 region, 7 address), "purpose", "sportRewards" [{id, name, price, isfree "2" paid in coins,
 * coinprice, pic, goods [{id, sid, title, pic, tdesc}]}], "isShare", "reConfirm", "ruletype" and
 * "ruleval" (how an entry is judged), "hdBegin"/"hdEnd" (its days in seconds), "startdates",
 * "goodsSpecs" [{goodsid, type "1" a goods' first spec / "2" its second, dlname the spec's name, dlval,
 * mval the first spec's value a second one goes with, num, gnum 1 in stock / 0 none, sid}] (the
 * souvenir picker takes a package once each of its goods has a spec picked, or has only one),
 * "codeimg", "shareExplain", "appShare", "wxShare", "shareStr", "wxImg". An entry is a
 * "signups" row (aid, userid, targetid, gid, rewardid, info: the form's [{key, content}], statistics,
 * signuptime, paid); a priced one waits as an unpaid "orders" row (orderId, aid, userid, price,
 * goods, addressId, paid false, signup: the entry it makes once paid). The order and pay
 * requests' AES "data" comes under either of the app's two keys (ShopEndpoints' key and
 * ENTRY_KEY): the stand-in reads it with the one that decrypts it and answers with that one.
 * The coin balance is ShopEndpoints' "coins", the delivery address the user's default
 * "shopAddresses" row. The event's teams are its unit teams (with "pyname" for the letter they are listed under, "maxnum",
 * "handover" the member its leader offers to hand it over to); the event's "createunit",
 * "selectunit" "1" a team must be picked, "grouptext".
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.lorrero.dascom.backend.CompeteEndpoints.copy;
import static com.lorrero.dascom.backend.CompeteEndpoints.text;
import static com.lorrero.dascom.backend.CompeteEndpoints.userid;
import static com.lorrero.dascom.backend.Store.Table.eq;

public final class CompeteEventEndpoints implements Endpoints {
    private static final String PHP = "/NewPortal/App/Api/index.php/";

    @Override
    public void register(Routes routes, Store store) {
        routes.on(PHP + "OnedayActive/getActivityRule", call -> activityRules(store));
        routes.on(PHP + "OnedayActive/saveActivityCust", call -> saveApplication(store, call));
        routes.on(PHP + "OnedayActive/editActivityCust", call -> application(store, call));
        routes.on(PHP + "OnedayActive/getPassedDetails", call -> passedApplication(store, call));
        routes.on(PHP + "OnedayActive/savesignup", call -> saveApplicationSignUp(store, call));
        routes.on("/h5/applyCompetition/index.html", call -> applyIntroduction(store));
        routes.on("/h5/themeIntroduction/index.html", call -> themeIntroduction(store, call));
        routes.on(PHP + "Active5/getPkSpecialarea", call -> pkArea(store, call, call.param("aid", "")));
        routes.on(PHP + "BlogPk/getPkSpecialarea", call -> pkArea(store, call, ""));
        routes.on(PHP + "Active5/pkJudge", call -> pkJudge(store, call));
        routes.on(PHP + "BlogPk/pkJudge", call -> pkJudge(store, call));
        routes.on(PHP + "Active5/getActInfo", call -> competitionPage(store, call));
        routes.on(PHP + "Active5/getChallengeInfo", call -> Reply.ok(challenges(store, call, call.param("activeid", ""))));
        routes.on(PHP + "BlogPk/getChallengeInfo", call -> walkingChallenges(store, call));
        routes.on(PHP + "BlogPk/getPkNewsList", call -> pkNews(store, call));
        routes.on(PHP + "BlogPk/saveNewsRecive", call -> {
            store.table("pkNews").update(eq("userid", userid(call)), row -> row.addProperty("ischeck", "1"));
            return Reply.ok(new JsonArray());
        });
        routes.on(PHP + "BlogPk/pkHealthCoins", call -> {
            JsonArray nums = new JsonArray();
            store.table("pkCoinOptions").find(row -> true).forEach(row -> nums.add(row.get("num").getAsInt()));
            return Reply.ok(nums);
        });
        routes.on(PHP + "BlogPk/getfarmFruit", call -> {
            JsonArray fruits = new JsonArray();
            store.table("farmFruits").find(eq("userid", userid(call))).forEach(row -> fruits.add(copy(row, "cropid", "name", "seednum")));
            return Reply.ok(fruits);
        });
        routes.on(PHP + "OnedayActive/ajaxGroupUser", call -> teamMembers(store, call));
        routes.on(PHP + "OnedayActive/quitGroup", call -> quitTeam(store, call));
        routes.on(PHP + "OnedayActive/manageReqGrp", call -> teamRequest(store, call));
        routes.on(PHP + "ActiveManage/groupInfo", call -> unitInfo(store, call));
        routes.on(PHP + "ActiveManage/joinGroup", call -> addMember(store, call.param("aid", ""), call.param("gid", ""), userid(call))
                ? Reply.ok(one(new JsonObject())) : Reply.fail("1111", "队伍不存在"));
        routes.on(PHP + "ActiveManage/quitGroup", call -> quitUnit(store, call));
        routes.on(PHP + "ActiveManage/createGroup", call -> {
            String refused = saveUnitTeam(store, call, call.param("gpid", "-1"));
            return refused != null ? Reply.fail("1111", refused) : Reply.ok(one(flag("1")));
        });
        routes.on(PHP + "AppV5/getActiveUser", call -> Reply.ok(one(unitMembers(store, call.param("activeid", ""),
                call.param("groupid", ""), "1", call))));
        routes.on(PHP + "ActiveManage/getExamineActiveUser", call -> Reply.ok(one(unitMembers(store, call.param("aid", ""),
                call.param("gid", ""), "0", call))));
        routes.on(PHP + "ActiveManage/pending", call -> leaderChange(store, call, call.param("rmuid", ""),
                row -> row.addProperty("verified", "1"), "1".equals(call.param("mm")) ? null : "0"));
        routes.on(PHP + "ActiveManage/removeUserInGroup", call -> leaderChange(store, call, call.param("rmuid", ""), null, "1"));
        routes.on(PHP + "ActivitiesSignup/signupInfo", call -> sportForm(store, call));
        routes.on(PHP + "ActivitiesSignup/activitiesSignup", call -> sportSignUp(store, call));
        routes.on(PHP + "ActivitiesSignup/commitOrder", call -> sportOrder(store, call));
        routes.on(PHP + "ActivitiesSignup/saveSignInfoTemp", call -> sportOrderDetails(store, call));
        routes.on(PHP + "ActivitiesSignup/payment", call -> sportPayment(store, call));
        routes.on(PHP + "ActivitiesSignup/getMySignup", call -> mySportEntry(store, call));
        routes.on(PHP + "ActivitiesSignup/selectGroups", call -> sportTeams(store, call));
        routes.on(PHP + "ActivitiesSignup/selectUnit", call -> sportTeamLevel(store, call));
        routes.on(PHP + "ActivitiesSignup/groupnum", call -> sportTeamFull(store, call));
        routes.on(PHP + "ActivitiesSignup/JoinTheUnit", call -> {
            if ("4".equals(call.param("status", ""))) { // status 4 takes back my request to join
                store.table("unitMembers").delete(row -> text(row, "aid").equals(call.param("aid", "")) && text(row, "gid").equals(call.param("gid", ""))
                        && text(row, "userid").equals(userid(call)) && "0".equals(text(row, "verified")));
                return Reply.ok(new JsonObject());
            }
            return !addMember(store, call.param("aid", ""), call.param("gid", ""), userid(call))
                    ? Reply.fail("1111", "队伍不存在") : sportTeamFlag(store, call, call.param("gid", ""));
        });
        routes.on(PHP + "ActivitiesSignup/createGroup", call -> {
            String refused = saveUnitTeam(store, call, call.param("pgid", "-1"));
            return refused != null ? Reply.fail("1111", refused)
                    : sportTeamFlag(store, call, text(membership(store, call.param("aid", ""), userid(call)), "gid"));
        });
        routes.on(PHP + "ActivitiesSignup/groupInfo", call -> sportTeam(store, call));
        routes.on(PHP + "ActivitiesSignup/getUserGroup", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("isjoin", membership(store, call.param("aid", ""), userid(call)) == null ? 0 : 1);
            return Reply.ok(data);
        });
        routes.on(PHP + "ActivitiesSignup/geoupMemberList", call -> sportTeamMembers(store, call));
        routes.on(PHP + "ActivitiesSignup/geoupUserList", call -> {
            JsonArray users = new JsonArray();
            for (JsonObject m : members(store, call.param("aid", ""), call.param("gid", ""), "1")) {
                if (!text(m, "userid").equals(userid(call))) {
                    users.add(userBean(store, text(m, "userid")));
                }
            }
            JsonObject data = new JsonObject();
            data.add("arrList", users);
            return Reply.ok(data);
        });
        routes.on(PHP + "ActivitiesSignup/examineMember", call -> {
            JsonArray users = new JsonArray();
            for (JsonObject m : members(store, call.param("aid", ""), call.param("gid", ""), "0")) {
                JsonObject bean = userBean(store, text(m, "userid"));
                bean.addProperty("applyid", text(m, "id"));
                users.add(bean);
            }
            JsonObject data = new JsonObject();
            data.add("arrList", users);
            return Reply.ok(data);
        });
        routes.on(PHP + "ActivitiesSignup/toExamineUnit", call -> examineSportMembers(store, call));
        routes.on(PHP + "ActivitiesSignup/quitGroup", call -> leaderChange(store, call, call.param("tuserid", ""), null, "1"));
        routes.on(PHP + "ActivitiesSignup/userQuitGroup", call -> {
            String aid = call.param("aid", "");
            store.table("unitMembers").delete(row -> text(row, "aid").equals(aid) && text(row, "gid").equals(call.param("gid", ""))
                    && text(row, "userid").equals(userid(call)) && !text(unit(store, aid, call.param("gid", "")), "leader").equals(userid(call)));
            return Reply.ok(new JsonObject());
        });
        routes.on(PHP + "ActivitiesSignup/dissoluGroup", call -> {
            JsonObject unit = unit(store, call.param("aid", ""), call.param("gid", ""));
            boolean alone = unit != null && text(unit, "leader").equals(userid(call))
                    && members(store, call.param("aid", ""), call.param("gid", ""), "1").size() <= 1;
            if (alone) {
                quitUnit(store, call);
            }
            JsonObject data = new JsonObject();
            data.addProperty("dissolu", alone ? "1" : "0");
            return Reply.ok(data);
        });
        routes.on(PHP + "ActivitiesSignup/applyLinegroup", call -> handover(store, call));
        routes.on(PHP + "ActivitiesSignup/LineUsergroup", call -> handoverAnswer(store, call));
        routes.on(PHP + "ActivitiesSignup/actLogoDetails", call -> {
            JsonObject c = competition(store, call.param("aid", ""));
            JsonObject info = new JsonObject();
            info.addProperty("activename", text(c, "name"));
            info.addProperty("logo", text(c, "pic"));
            JsonObject data = new JsonObject();
            data.add("info", info);
            return c == null ? Reply.fail("1111", "活动不存在") : Reply.ok(one(data));
        });
        routes.on(PHP + "ActivitiesSignup/SignShareActity", call -> {
            JsonObject c = competition(store, call.param("signid", ""));
            if (c == null) {
                return Reply.fail("1111", "活动不存在");
            }
            JsonObject data = copy(c, "name", "codeimg");
            data.addProperty("id", text(c, "aid"));
            data.addProperty("text", text(c, "title"));
            data.addProperty("themepic", text(c, "pic"));
            data.addProperty("time", text(c, "starttime") + "-" + text(c, "endtime"));
            data.add("explain", c.has("shareExplain") ? c.get("shareExplain") : new JsonArray());
            return Reply.ok(data);
        });
        // whether an event's entry is offered for sharing in the app ("appShare" "1") and on WeChat
        // ("wxShare"; "shareStr" the channels, "wxImg" the picture)
        routes.on(PHP + "ActivitiesSignup/getSiginShare", call -> {
            JsonObject c = competition(store, call.param("bmid", ""));
            return c == null ? Reply.fail("1111", "活动不存在") : Reply.ok(copy(c, "appShare", "wxShare", "shareStr", "wxImg"));
        });
        routes.on(PHP + "ActivitiesSignup/confirmTime", call -> {
            JsonObject c = competition(store, call.param("aid", ""));
            if (c == null) {
                return Reply.fail("1111", "活动不存在");
            }
            JsonObject data = new JsonObject();
            data.add("datearr", c.has("startdates") ? c.get("startdates") : new JsonArray());
            data.add("remind", new JsonArray());
            data.addProperty("statusindex", 4);
            data.addProperty("type", c.has("startdates") ? 2 : 1);
            return Reply.ok(data);
        });
        // the picker names the goods alone (no event); a second spec's values go with the first's "mval"
        routes.on(PHP + "ActivitiesSignup/getGoodsDteil", call -> {
            JsonArray specs = new JsonArray();
            for (JsonObject e : specs(store, call.param("goodsid", ""), call.param("type", "1"))) {
                if (!"2".equals(call.param("type", "1")) || text(e, "mval").equals(call.param("mval", ""))) {
                    specs.add(copy(e, "dlval", "num", "gnum", "sid"));
                }
            }
            return Reply.ok(specs);
        });
        routes.on(PHP + "ActivitiesSignup/PersonSignInfo", call -> personalEntryForm(store, call));
        routes.on(PHP + "ActivitiesSignup/PersonSignDetail", call -> entryProgress(store, call));
        routes.on("/phoneServer/signup/getUserActiveData", call -> entrySteps(store, call));
        routes.on(PHP + "NewActivePage/searchGroup", call -> {
            JsonArray found = new JsonArray();
            for (JsonObject u : unitsNamed(store, call.param("aid", ""), call.param("keywords", ""))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("groupid", text(u, "gid"));
                bean.addProperty("groupname", text(u, "gname"));
                bean.addProperty("level", String.valueOf(level(store, call.param("aid", ""), u)));
                found.add(bean);
            }
            return Reply.ok(found);
        });
        routes.on(PHP + "AppV5/searchGroup", call -> {
            JsonArray found = new JsonArray();
            for (JsonObject u : unitsNamed(store, call.param("activeid", ""), call.param("keyword", ""))) {
                JsonObject bean = copy(u, "logo");
                bean.addProperty("groupid", text(u, "gid"));
                bean.addProperty("groupname", text(u, "gname"));
                bean.addProperty("description", text(u, "desc"));
                found.add(bean);
            }
            JsonObject data = new JsonObject();
            data.add("grouplist", found);
            return Reply.ok(one(data));
        });
        routes.on(PHP + "AppV5/getAllgrouplist", call -> allUnits(store, call));
        routes.on(PHP + "ActivitiesSignup/getSelectGoods", call -> {
            JsonObject c = competition(store, call.param("aid", ""));
            if (c == null) {
                return Reply.fail("1111", "活动不存在");
            }
            JsonArray res = new JsonArray();
            for (JsonObject r : rewards(c)) {
                JsonObject bean = copy(r, "name", "price");
                bean.addProperty("id", r.get("id").getAsInt());
                bean.addProperty("isfree", text(r, "isfree").isEmpty() ? 0 : r.get("isfree").getAsInt());
                bean.addProperty("coinprice", text(r, "coinprice").isEmpty() ? 0 : r.get("coinprice").getAsInt());
                bean.addProperty("packimg", text(r, "pic"));
                JsonArray goods = new JsonArray();
                for (JsonObject g : goods(r)) {
                    JsonObject good = new JsonObject();
                    good.addProperty("goodsid", g.get("id").getAsInt());
                    good.addProperty("goodsimg", text(g, "pic"));
                    good.addProperty("goodsname", text(g, "title"));
                    // one value of each spec leaves nothing to pick (isonly 1): shown with its value
                    List<JsonObject> first = specs(store, text(g, "id"), "1"), second = specs(store, text(g, "id"), "2");
                    boolean only = first.size() <= 1 && second.size() <= 1;
                    good.add("maxl", spec(first, only, text(g, "sid")));
                    good.add("minl", spec(second, only, text(g, "sid")));
                    List<JsonObject> kinds = second.isEmpty() ? first : second;
                    good.addProperty("gnum", kinds.isEmpty() || kinds.stream().anyMatch(e -> "1".equals(text(e, "gnum"))) ? 1 : 0);
                    good.add("detailimg", new JsonArray());
                    good.addProperty("isonly", only ? 1 : 0);
                    goods.add(good);
                }
                bean.add("arrList", goods);
                res.add(bean);
            }
            JsonObject data = new JsonObject();
            data.add("res", res);
            data.addProperty("statusindex", 4);
            return Reply.ok(data);
        });
        routes.on(PHP + "ActivitiesSignup/getActibeKeepsake", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : rewards(competition(store, call.param("aid", "")))) {
                JsonObject bean = copy(r, "price");
                bean.addProperty("img", text(r, "pic"));
                bean.addProperty("pid", text(r, "id"));
                bean.addProperty("pname", text(r, "name"));
                bean.addProperty("number", goods(r).size());
                list.add(bean);
            }
            return Reply.ok(list);
        });
        routes.on(PHP + "ActivitiesSignup/getpackagedetil", call -> {
            JsonObject r = item(competition(store, call.param("aid", "")), "sportRewards", "id", call.param("pid", ""));
            if (r == null) {
                return Reply.fail("1111", "礼包不存在");
            }
            JsonObject data = copy(r, "id", "isfree", "name", "price");
            JsonArray goods = new JsonArray();
            for (JsonObject g : goods(r)) {
                JsonObject good = new JsonObject();
                good.addProperty("goodsid", text(g, "id"));
                good.addProperty("goodsimg", text(g, "pic"));
                good.addProperty("goodsname", text(g, "title"));
                good.addProperty("goodsPrice", "");
                good.addProperty("goodsnum", "1");
                good.addProperty("gsubtype", "");
                good.addProperty("gtype", "");
                good.add("tlist", new JsonArray());
                goods.add(good);
            }
            data.add("arrList", goods);
            return Reply.ok(data);
        });
        routes.on(PHP + "OnedayActive/inviteMes", call -> invite(store, call, call.param("uids", ""), "team"));
        routes.on(PHP + "ActivitiesSignup/inviteToShare", call -> invite(store, call, call.param("invited", ""), "sport"));
        routes.on("/IMTE/active/ActiveUsers", call -> competitors(store, call, ""));
        routes.on("/IMTE/active/selectActiveUser", call -> competitors(store, call, call.param("condition", "")));
    }

    /** Friends ("12,34") invited to competition "aid" (a walking team's, or a sports event's), kept in "invitations" and told in "friendNotices" and "messages". */
    private static Reply invite(Store store, Call call, String uids, String kind) {
        String inviter = nickname(store, userid(call));
        String competition = text(store.table("competitions").first(eq("aid", call.param("aid", ""))), "name");
        for (String uid : uids.split(",")) {
            JsonObject row = new JsonObject();
            row.addProperty("aid", call.param("aid", ""));
            row.addProperty("userid", userid(call));
            row.addProperty("invited", uid);
            row.addProperty("kind", kind);
            row.addProperty("time", System.currentTimeMillis() / 1000);
            store.table("invitations").insert(row);
            // the friend's 互动消息 lists it (HealthEndpoints' GetFriendMsg): who invites, to which competition
            JsonObject notice = new JsonObject();
            notice.addProperty("fromuserid", userid(call));
            notice.addProperty("touserid", uid);
            notice.addProperty("pmtype", "otherinvite");
            notice.addProperty("fromusername", inviter);
            notice.addProperty("subject", competition);
            notice.addProperty("dateline", row.get("time").getAsString());
            notice.addProperty("status", 0);
            store.table("friendNotices").insert(notice);
            // and a tap on that row opens its notices of type otherinvite (HealthEndpoints' GetLorreroMsg)
            JsonObject message = new JsonObject();
            message.addProperty("userid", uid);
            message.addProperty("pmtype", "otherinvite");
            message.addProperty("pmtypeshow", "活动邀请");
            message.addProperty("subject", competition);
            // its link opens the event's entry page (NoticeMessageAdapter: SignUp.html, with who invites) or the team competition's sign-up (SignupIndex)
            String link = "http://" + call.header("host") + ("sport".equals(kind) ? "/h5/SignUp/SignUp.html?aid=" : PHP + "OnedayActive/SignupIndex?aid=")
                    + call.param("aid", "") + "&invituser=" + userid(call);
            message.addProperty("message", inviter + " 邀请您参加 <a href=\"" + link + "\">" + competition + "</a>");
            message.addProperty("createtime", row.get("time").getAsLong());
            message.addProperty("isread", 1);
            store.table("messages").insert(message);
        }
        return Reply.ok(one(flag("1")));
    }

    /** Seconds as a date of the pattern; "" for none. */
    private static String date(String pattern, String seconds) {
        return seconds.isEmpty() ? "" : new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
    }

    private static JsonArray one(JsonObject data) {
        JsonArray list = new JsonArray();
        list.add(data);
        return list;
    }

    private Reply activityRules(Store store) {
        JsonArray res = new JsonArray();
        for (JsonObject rule : store.table("activityRules").find(row -> true)) {
            res.add(copy(rule, "id", "activeday", "imgurl", "persontype", "scale"));
        }
        JsonArray top = new JsonArray();
        store.table("activityRuleTexts").find(row -> true).forEach(row -> top.add(text(row, "text")));
        JsonObject data = new JsonObject();
        data.add("res", res);
        data.add("toptext", top);
        return Reply.ok(data);
    }

    private static final String[] APPLICATION_FIELDS = {"company", "unitregion", "name", "phone", "activename",
            "scale", "begintime", "endtime", "ruleid", "addservice", "explain"};

    /** A new application (in review), or my application "id" changed with the fields sent. */
    private Reply saveApplication(Store store, Call call) {
        String uid = userid(call);
        String id = call.param("id", "");
        JsonObject row = new JsonObject();
        for (String f : APPLICATION_FIELDS) {
            row.addProperty(f, call.param(f, ""));
        }
        if (id.isEmpty()) {
            row.addProperty("userid", uid);
            row.addProperty("status", "0");
            row.addProperty("concent", "");
            row.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            id = text(store.table("customApplications").insert(row), "id");
        } else if (store.table("customApplications").update(r -> text(r, "id").equals(call.param("id"))
                && text(r, "userid").equals(uid), r -> row.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()))) == 0) {
            return Reply.fail("1111", "申请不存在");
        }
        String saved = id;
        JsonObject stored = store.table("customApplications").first(eq("id", saved));
        JsonObject data = copy(stored, "id", "userid", "status", "concent", "timestamp");
        for (String f : APPLICATION_FIELDS) {
            data.addProperty(f, text(stored, f));
        }
        return Reply.ok(data);
    }

    private JsonObject myApplication(Store store, Call call) {
        String uid = userid(call);
        return store.table("customApplications").first(row -> text(row, "id").equals(call.param("id", ""))
                && text(row, "userid").equals(uid));
    }

    /** My application "id" as the form shows it again: its dates as yyyy-MM-dd. */
    private Reply application(Store store, Call call) {
        JsonObject row = myApplication(store, call);
        if (row == null) {
            return Reply.fail("1111", "申请不存在");
        }
        JsonObject data = copy(row, "activename", "addservice", "company", "explain", "name", "phone", "ruleid", "unitregion");
        data.addProperty("begin", date("yyyy-MM-dd", text(row, "begintime")));
        data.addProperty("end", date("yyyy-MM-dd", text(row, "endtime")));
        return Reply.ok(data);
    }

    /**
     * The event made from my passed application: its dates as yyyy年MM月dd日, the reviewer's sign-up
     * dates and QR code, the description (the application's explanation until one is saved) and
     * whether grouping is on.
     */
    private Reply passedApplication(Store store, Call call) {
        JsonObject row = myApplication(store, call);
        if (row == null || !"1".equals(text(row, "status"))) {
            return Reply.fail("1111", "申请未通过");
        }
        JsonObject data = copy(row, "activename", "bmbegin", "bmend", "code");
        data.addProperty("starttime", date("yyyy年MM月dd日", text(row, "begintime")));
        data.addProperty("endtime", date("yyyy年MM月dd日", text(row, "endtime")));
        data.addProperty("description", row.has("description") ? text(row, "description") : text(row, "explain"));
        data.addProperty("isjoin", row.has("isjoin") ? text(row, "isjoin") : "0");
        data.addProperty("bmid", text(row, "id"));
        return Reply.ok(data);
    }

    private Reply saveApplicationSignUp(Store store, Call call) {
        String uid = userid(call);
        if (store.table("customApplications").update(row -> text(row, "id").equals(call.param("id", ""))
                && text(row, "userid").equals(uid) && "1".equals(text(row, "status")), row -> {
            row.addProperty("description", call.param("description", ""));
            row.addProperty("isjoin", call.param("isjoin", "0"));
        }) == 0) {
            return Reply.fail("1111", "申请未通过");
        }
        return Reply.ok(new JsonArray());
    }

    /** The page that introduces applications: its links call the app's control.customize and control.customApplyRecord. */
    private Reply applyIntroduction(Store store) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>申请赛事</title></head><body>");
        for (JsonObject rule : store.table("activityRules").find(row -> true)) {
            html.append("<p>").append(text(rule, "persontype")).append(" ").append(text(rule, "activeday")).append("天</p>");
        }
        return Reply.html(html.append("<a onclick=\"control.customize()\">立即申请</a>")
                .append("<a onclick=\"control.customApplyRecord()\">申请记录</a></body></html>").toString());
    }

    /** A theme's rules ("tid"), with the number its page offers to call (control.clickToCall). */
    private Reply themeIntroduction(Store store, Call call) {
        JsonObject rule = store.table("activityRules").first(eq("id", call.param("tid", "")));
        if (rule == null) {
            return Reply.status(404, "{}");
        }
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>活动主题及规则介绍</title></head><body><h3>"
                + text(rule, "persontype") + "</h3><p>" + text(rule, "activeday") + "天</p><a onclick=\"control.clickToCall('"
                + text(rule, "phone") + "')\">" + text(rule, "phone") + "</a></body></html>");
    }

    private static String nickname(Store store, String uid) {
        JsonObject account = store.table("accounts").first(eq("userid", uid));
        return account == null ? uid : text(account, "nickname");
    }

    private static String avatar(Store store, String uid) {
        return text(store.table("accounts").first(eq("userid", uid)), "headpicurl");
    }

    /** A user's steps from the day of "from" to the day of "to" (seconds). */
    private static long steps(Store store, String uid, long from, long to) {
        String first = date("yyyy-MM-dd", String.valueOf(from));
        String last = date("yyyy-MM-dd", String.valueOf(to));
        long sum = 0;
        for (JsonObject row : store.table("steps").find(eq("userid", uid))) {
            String day = text(row, "date");
            if (day.compareTo(first) >= 0 && day.compareTo(last) <= 0) {
                sum += row.get("stepnumber").getAsLong();
            }
        }
        return sum;
    }

    /**
     * A PK as the app's two sides, [starter, opponent], each with the state codes the PK rows show:
     * "5" open and waiting for someone to join, "9" nobody joined or the opponent refused, "6"
     * waiting for the named opponent's answer, "10" not started, "3" leading / "4" behind while it
     * runs, "1" won / "0" lost / "2" drawn once it has ended.
     */
    static JsonArray pkSides(Store store, JsonObject pk) {
        long now = System.currentTimeMillis() / 1000;
        long start = pk.get("starttime").getAsLong();
        long end = pk.get("endtime").getAsLong();
        String left = text(pk, "userid");
        String right = text(pk, "touserid");
        long leftSteps = right.isEmpty() ? 0 : steps(store, left, start, end);
        long rightSteps = right.isEmpty() ? 0 : steps(store, right, start, end);
        String leftState;
        String rightState;
        if (right.isEmpty()) {
            leftState = rightState = now <= end ? "5" : "9";
        } else if ("1".equals(text(pk, "answer"))) {
            leftState = rightState = "9";
        } else if (!"0".equals(text(pk, "answer"))) {
            leftState = rightState = "6";
        } else if (now < start) {
            leftState = rightState = "10";
        } else if (now <= end) {
            leftState = leftSteps >= rightSteps ? "3" : "4";
            rightState = rightSteps >= leftSteps ? "3" : "4";
        } else {
            leftState = leftSteps == rightSteps ? "2" : leftSteps > rightSteps ? "1" : "0";
            rightState = leftSteps == rightSteps ? "2" : rightSteps > leftSteps ? "1" : "0";
        }
        JsonArray sides = new JsonArray();
        sides.add(pkSide(store, pk, left, leftState, leftSteps));
        sides.add(pkSide(store, pk, right, rightState, rightSteps));
        return sides;
    }

    private static JsonObject pkSide(Store store, JsonObject pk, String uid, String state, long steps) {
        JsonObject side = new JsonObject();
        side.addProperty("id", text(pk, "id"));
        side.addProperty("userid", uid);
        side.addProperty("nickname", uid.isEmpty() ? "" : nickname(store, uid));
        side.addProperty("ucavatar", uid.isEmpty() ? "" : avatar(store, uid));
        side.addProperty("state", state);
        side.addProperty("stepnumber", uid.isEmpty() || "5".equals(state) || "6".equals(state) || "10".equals(state) ? "" : String.valueOf(steps));
        side.addProperty("isinvalid", "0");
        String days = date("yyyy.MM.dd", text(pk, "starttime")) + "-" + date("yyyy.MM.dd", text(pk, "endtime"));
        side.addProperty("timestamp", days);
        side.addProperty("time", days);
        return side;
    }

    private static boolean mine(JsonObject pk, String uid) {
        return text(pk, "userid").equals(uid) || text(pk, "touserid").equals(uid);
    }

    /**
     * The PK page of a competition ("aid"), or of the walking PKs (no aid): "pk" my newest PK that
     * has not ended as [me, opponent]; "pkList" page "page" of "num": type 1 the open PKs others
     * started that can still be joined, type 2 the PKs I am in, newest first.
     */
    private Reply pkArea(Store store, Call call, String aid) {
        String uid = userid(call);
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> pks = store.table("pks").find(row -> text(row, "aid").equals(aid));
        Collections.reverse(pks);
        JsonArray current = new JsonArray();
        for (JsonObject pk : pks) {
            if (mine(pk, uid) && pk.get("endtime").getAsLong() >= now && !"1".equals(text(pk, "answer"))) {
                current = pkSides(store, pk);
                break;
            }
        }
        boolean square = "1".equals(call.param("type", "2"));
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject pk : pks) {
            if (square ? text(pk, "touserid").isEmpty() && !text(pk, "userid").equals(uid) && pk.get("endtime").getAsLong() >= now
                    : mine(pk, uid)) {
                listed.add(pk);
            }
        }
        JsonArray pkList = new JsonArray();
        for (JsonObject pk : CompeteEndpoints.page(listed, call, "page", 20)) {
            pkList.add(pkSides(store, pk));
        }
        JsonObject data = new JsonObject();
        data.add("pk", current);
        data.add("pkList", pkList);
        return Reply.ok(data);
    }

    /**
     * A competition's 5.0 page ("aid"): its sections ("section", else "6" its PK), days (its
     * "begintime"/"endtime" in seconds, else from today for 30 days; "starttime" now), adverts,
     * votes and my PK in it not yet ended as [me, opponent]; "isvictory" "0", so the page asks
     * for the PKs that wait for my answer.
     */
    private Reply competitionPage(Store store, Call call) {
        JsonObject c = competition(store, call.param("aid", ""));
        if (c == null) {
            return Reply.fail("1111", "活动不存在");
        }
        String uid = userid(call);
        long now = System.currentTimeMillis() / 1000;
        long begin = c.has("begintime") ? c.get("begintime").getAsLong() : now;
        long end = c.has("endtime") ? c.get("endtime").getAsLong() : begin + 30 * 86400;
        JsonObject data = copy(c, "version");
        data.addProperty("section", c.has("section") ? text(c, "section") : "6");
        data.addProperty("activeimg", text(c, "pic"));
        data.addProperty("activename", text(c, "name"));
        data.addProperty("isvictory", "0");
        data.addProperty("ucavatar", avatar(store, uid));
        data.addProperty("starttime", now);
        data.addProperty("begintime", begin);
        data.addProperty("endtime", end);
        data.addProperty("activetime", date("yyyy.MM.dd", String.valueOf(begin)) + "-" + date("yyyy.MM.dd", String.valueOf(end)));
        data.add("advacelist", c.has("adverts") ? c.get("adverts") : new JsonArray());
        data.add("article", new JsonArray());
        if (c.has("votes")) {
            data.add("votelist", c.get("votes"));
        }
        JsonObject info = copy(c, "aid", "state");
        info.addProperty("activelink", text(c, "url"));
        info.addProperty("moretime", String.valueOf(Math.max(0, end - now)));
        data.add("info", info);
        JsonObject pkuser = new JsonObject();
        pkuser.addProperty("pkname", text(c, "name"));
        JsonArray current = new JsonArray();
        for (JsonObject pk : store.table("pks").find(row -> text(row, "aid").equals(text(c, "aid")) && mine(row, uid)
                && row.get("endtime").getAsLong() >= now && !"1".equals(text(row, "answer")))) {
            current = pkSides(store, pk);
        }
        pkuser.add("pk", current);
        data.add("pkuser", pkuser);
        return Reply.ok(data);
    }

    /**
     * My answer to a PK ("id"): status "0" joins an open PK or accepts one that names me, "1"
     * refuses one that names me. The starter of a walking PK is told in "pkNews".
     */
    private Reply pkJudge(Store store, Call call) {
        String uid = userid(call);
        String status = call.param("status", "0");
        JsonObject pk = store.table("pks").first(eq("id", call.param("id", "")));
        boolean open = pk != null && text(pk, "touserid").isEmpty() && !text(pk, "userid").equals(uid) && "0".equals(status);
        if (pk == null || !open && !text(pk, "touserid").equals(uid)) {
            return Reply.fail("1111", "该PK已有对手");
        }
        store.table("pks").update(eq("id", text(pk, "id")), row -> {
            row.addProperty("touserid", uid);
            row.addProperty("answer", status);
        });
        if (text(pk, "aid").isEmpty()) {
            JsonObject news = new JsonObject();
            news.addProperty("userid", text(pk, "userid"));
            news.addProperty("fromuser", uid);
            news.addProperty("type", status);
            news.addProperty("msg", "0".equals(status) ? "接受了你的PK挑战" : "拒绝了你的PK挑战");
            news.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            news.addProperty("ischeck", "0");
            store.table("pkNews").insert(news);
        }
        return Reply.ok(new JsonObject());
    }

    /** The PKs of a competition ("aid"; none for the walking PKs) that name me and wait for my answer. */
    private static JsonArray challenges(Store store, Call call, String aid) {
        String uid = userid(call);
        JsonArray list = new JsonArray();
        for (JsonObject pk : store.table("pks").find(row -> text(row, "aid").equals(aid) && text(row, "touserid").equals(uid)
                && !row.has("answer") && row.get("endtime").getAsLong() >= System.currentTimeMillis() / 1000)) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", text(pk, "id"));
            bean.addProperty("concent", nickname(store, text(pk, "userid")) + "向你发起了PK挑战");
            bean.addProperty("notes", date("yyyy.MM.dd", text(pk, "starttime")) + "-" + date("yyyy.MM.dd", text(pk, "endtime")));
            list.add(bean);
        }
        return list;
    }

    /**
     * The walking PKs' news for the PK page: challenges waiting for my answer, "isvictory" the coins
     * staked in the PKs I won since the last call ("0" none), medals not yet shown.
     */
    private Reply walkingChallenges(Store store, Call call) {
        String uid = userid(call);
        long now = System.currentTimeMillis() / 1000;
        long coins = 0;
        for (JsonObject pk : store.table("pks").find(row -> text(row, "aid").isEmpty() && mine(row, uid)
                && row.get("endtime").getAsLong() < now && "0".equals(text(row, "answer")) && !row.has("announced"))) {
            JsonArray sides = pkSides(store, pk);
            if ("1".equals(text(sides.get(text(pk, "userid").equals(uid) ? 0 : 1).getAsJsonObject(), "state"))) {
                coins += text(pk, "pknum").isEmpty() ? 0 : Long.parseLong(text(pk, "pknum"));
                store.table("pks").update(eq("id", text(pk, "id")), row -> row.addProperty("announced", true));
            }
        }
        JsonArray medals = new JsonArray();
        for (JsonObject medal : store.table("pkMedals").find(row -> text(row, "userid").equals(uid) && !row.has("shown"))) {
            medals.add(copy(medal, "name", "mimg", "mtext"));
            store.table("pkMedals").update(eq("id", text(medal, "id")), row -> row.addProperty("shown", true));
        }
        JsonObject data = new JsonObject();
        data.add("info", challenges(store, call, ""));
        data.addProperty("isvictory", String.valueOf(coins));
        data.add("medal", medals);
        data.addProperty("ucavatar", avatar(store, uid));
        return Reply.ok(data);
    }

    private Reply pkNews(Store store, Call call) {
        List<JsonObject> rows = store.table("pkNews").find(eq("userid", userid(call)));
        Collections.reverse(rows);
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject bean = copy(row, "ischeck", "msg", "time", "type");
            bean.addProperty("nickname", nickname(store, text(row, "fromuser")));
            bean.addProperty("ucavatar", avatar(store, text(row, "fromuser")));
            list.add(bean);
        }
        return Reply.ok(list);
    }

    /** The competitors of a competition ("activeid") other than me, whose nickname holds "condition"; page "page" of "quantity". */
    private Reply competitors(Store store, Call call, String condition) {
        String uid = userid(call);
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject signup : store.table("signups").find(eq("aid", call.param("activeid", "")))) {
            String other = text(signup, "userid");
            if (!other.equals(uid) && nickname(store, other).contains(condition)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("userid", Integer.parseInt(other));
                bean.addProperty("nickname", nickname(store, other));
                bean.addProperty("headpic", avatar(store, other));
                users.add(bean);
            }
        }
        int page = call.intParam("page", 0);
        int num = call.intParam("quantity", 20);
        return Reply.ok(Reply.list(users.subList(Math.min(users.size(), page * num), Math.min(users.size(), (page + 1) * num))));
    }

    private static JsonObject flag(String flag) {
        JsonObject data = new JsonObject();
        data.addProperty("flag", flag);
        return data;
    }

    /** The members of my walking team "gid" after the first eight the team page shows, page "page" (1 on) of "num". */
    private Reply teamMembers(Store store, Call call) {
        List<JsonObject> members = store.table("groupUsers").find(row -> text(row, "gid").equals(call.param("gid", ""))
                && "1".equals(call.param("type", "1")) != row.has("pending"));
        int num = call.intParam("num", 20);
        int from = Math.max(0, 8 + (call.intParam("page", 1) - 1) * num);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(members.size(), from + num); i++) {
            String uid = text(members.get(i), "userid");
            JsonObject bean = new JsonObject();
            bean.addProperty("userid", uid);
            bean.addProperty("nickname", nickname(store, uid));
            bean.addProperty("avatar", avatar(store, uid));
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(one(data));
    }

    /** State "1": I leave walking team "gid"; "2": its leader removes member "tuserid". */
    private Reply quitTeam(Store store, Call call) {
        String uid = userid(call);
        String gid = call.param("gid", "");
        JsonObject group = store.table("groups").first(eq("gid", gid));
        String leaving = "2".equals(call.param("state")) && group != null && text(group, "leader").equals(uid)
                ? call.param("tuserid", "") : "1".equals(call.param("state")) ? uid : "";
        int n = store.table("groupUsers").delete(row -> text(row, "gid").equals(gid) && text(row, "userid").equals(leaving));
        return Reply.ok(one(flag(n > 0 ? "1" : "0")));
    }

    /** A request "muid" to join walking team "gid": state "1" the leader admits it, "2" refuses it, "3" its sender takes it back. */
    private Reply teamRequest(Store store, Call call) {
        String uid = userid(call);
        String gid = call.param("gid", "");
        String muid = call.param("muid", "");
        String state = call.param("state", "");
        JsonObject group = store.table("groups").first(eq("gid", gid));
        boolean leader = group != null && text(group, "leader").equals(uid);
        java.util.function.Predicate<JsonObject> request = row -> text(row, "gid").equals(gid)
                && text(row, "userid").equals(muid) && row.has("pending");
        int n = "1".equals(state) && leader ? store.table("groupUsers").update(request, row -> row.remove("pending"))
                : "2".equals(state) && leader || "3".equals(state) && muid.equals(uid) ? store.table("groupUsers").delete(request) : 0;
        return Reply.ok(one(flag(n > 0 ? "1" : "0")));
    }

    static JsonArray units(Store store, String aid) {
        JsonObject c = store.table("competitions").first(eq("aid", aid));
        return c != null && c.has("units") ? c.getAsJsonArray("units") : new JsonArray();
    }

    private static JsonObject unit(Store store, String aid, String gid) {
        for (com.google.gson.JsonElement u : units(store, aid)) {
            if (text(u.getAsJsonObject(), "gid").equals(gid)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** My unit team in a competition (I am its admitted member), or null. */
    static JsonObject myUnit(Store store, String aid, String uid) {
        JsonObject m = membership(store, aid, uid);
        return m == null || !"1".equals(text(m, "verified")) ? null : unit(store, aid, text(m, "gid"));
    }

    /** The steps a unit team's admitted members took in the competition. */
    static long unitSteps(Store store, JsonObject c, JsonObject unit) {
        return members(store, text(c, "aid"), text(unit, "gid"), "1").stream()
                .mapToLong(m -> CompeteEndpoints.competitionSteps(store, c, text(m, "userid"))).sum();
    }

    private static JsonObject membership(Store store, String aid, String uid) {
        return store.table("unitMembers").first(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid));
    }

    /**
     * A unit team as its page shows it: the teams above it ("groupList", top first), its level
     * ("groupLevel", 1 on the top), members and those waiting, and what I may do ("powers"): 104
     * edit it as its leader, 105 leave it, 106 take back my request, 103 join it.
     */
    private Reply unitInfo(Store store, Call call) {
        String aid = call.param("aid", "");
        String gid = call.param("gid", "");
        JsonObject unit = unit(store, aid, gid);
        if (unit == null) {
            return Reply.fail("1111", "队伍不存在");
        }
        String uid = userid(call);
        JsonArray path = new JsonArray();
        for (JsonObject up = unit(store, aid, text(unit, "gpid")); up != null; up = unit(store, aid, text(up, "gpid"))) {
            JsonObject bean = copy(up, "gid", "gname");
            JsonArray longer = new JsonArray();
            longer.add(bean);
            longer.addAll(path);
            path = longer;
        }
        List<JsonObject> members = store.table("unitMembers").find(row -> text(row, "aid").equals(aid) && text(row, "gid").equals(gid));
        long verified = members.stream().filter(row -> "1".equals(text(row, "verified"))).count();
        JsonObject mine = membership(store, aid, uid);
        boolean inIt = mine != null && text(mine, "gid").equals(gid);
        JsonObject power = new JsonObject();
        power.addProperty("powerid", text(unit, "leader").equals(uid) ? 104 : !inIt ? 103 : "1".equals(text(mine, "verified")) ? 105 : 106);
        power.addProperty("powerdesc", text(unit, "leader").equals(uid) ? "编辑分队" : !inIt ? "加入分队" : "1".equals(text(mine, "verified")) ? "退出分队" : "取消申请");
        JsonArray powers = new JsonArray();
        powers.add(power);
        JsonObject result = new JsonObject();
        result.addProperty("description", text(unit, "desc"));
        JsonObject info = new JsonObject();
        info.addProperty("groupname", text(unit, "gname"));
        info.addProperty("logo", text(unit, "logo"));
        result.add("groupinfo", info);
        result.addProperty("groupLevel", String.valueOf(path.size() + 1));
        result.add("groupList", path);
        result.addProperty("groupUserNum", String.valueOf(verified));
        result.addProperty("groupUserNoNum", String.valueOf(members.size() - verified));
        result.addProperty("jointype", text(unit, "jointype").isEmpty() ? "1" : text(unit, "jointype"));
        result.add("powers", powers);
        JsonObject leader = new JsonObject();
        leader.addProperty("nickname", text(unit, "leader").isEmpty() ? "" : nickname(store, text(unit, "leader")));
        result.add("userinfo", leader);
        JsonObject data = new JsonObject();
        data.add("result", result);
        return Reply.ok(one(data));
    }

    /** I join unit team "gid" (leaving my other one in the competition); its leader admits me first when its jointype is "2". */
    private static boolean addMember(Store store, String aid, String gid, String uid) {
        JsonObject unit = unit(store, aid, gid);
        if (unit == null) {
            return false;
        }
        store.table("unitMembers").delete(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid));
        JsonObject member = new JsonObject();
        member.addProperty("aid", aid);
        member.addProperty("gid", gid);
        member.addProperty("userid", uid);
        member.addProperty("verified", "2".equals(text(unit, "jointype")) ? "0" : "1");
        store.table("unitMembers").insert(member);
        return true;
    }

    /** I leave unit team "gid", or take back my request; its leader disbands it. */
    private static Reply quitUnit(Store store, Call call) {
        String aid = call.param("aid", "");
        String gid = call.param("gid", "");
        String uid = userid(call);
        JsonObject unit = unit(store, aid, gid);
        if (unit != null && text(unit, "leader").equals(uid)) {
            changeUnits(store, aid, units -> units.remove(unit));
            store.table("unitMembers").delete(row -> text(row, "aid").equals(aid) && text(row, "gid").equals(gid));
        } else {
            store.table("unitMembers").delete(row -> text(row, "aid").equals(aid) && text(row, "gid").equals(gid) && text(row, "userid").equals(uid));
        }
        return Reply.ok(one(new JsonObject()));
    }

    private static void changeUnits(Store store, String aid, java.util.function.Consumer<JsonArray> change) {
        store.table("competitions").update(eq("aid", aid), c -> {
            if (!c.has("units")) {
                c.add("units", new JsonArray());
            }
            change.accept(c.getAsJsonArray("units"));
        });
    }

    /**
     * A new unit team under "gpid" with me as its leader and first member, or my team "gid" changed
     * (name, jointype, desc).
     */
    private static String saveUnitTeam(Store store, Call call, String gpid) {
        String aid = call.param("aid", "");
        String uid = userid(call);
        String gname = call.param("gname", "").trim();
        if (gname.isEmpty()) {
            return "请输入队伍名称";
        }
        JsonObject old = unit(store, aid, call.param("gid", ""));
        if (old != null && !text(old, "leader").equals(uid)) {
            return "只有队长可以编辑";
        }
        String gid;
        if (old != null) {
            gid = text(old, "gid");
        } else {
            JsonObject member = new JsonObject();
            member.addProperty("aid", aid);
            member.addProperty("userid", uid);
            member.addProperty("verified", "1");
            gid = String.valueOf(1000000 + store.table("unitMembers").insert(member).get("id").getAsLong());
            store.table("unitMembers").delete(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid) && row.has("gid"));
            store.table("unitMembers").update(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid), row -> row.addProperty("gid", gid));
        }
        changeUnits(store, aid, units -> {
            JsonObject unit = null;
            for (com.google.gson.JsonElement u : units) {
                if (text(u.getAsJsonObject(), "gid").equals(gid)) {
                    unit = u.getAsJsonObject();
                }
            }
            if (unit == null) {
                unit = new JsonObject();
                unit.addProperty("gid", gid);
                unit.addProperty("gpid", gpid);
                unit.addProperty("leader", uid);
                unit.addProperty("logo", "");
                units.add(unit);
            }
            unit.addProperty("gname", gname);
            unit.addProperty("jointype", call.param("jointype", "1"));
            unit.addProperty("desc", call.param("desc", ""));
        });
        return null;
    }

    /** The members of unit team "gid" ("1") or those waiting for its leader ("0"): "num" from "start". */
    private static JsonObject unitMembers(Store store, String aid, String gid, String verified, Call call) {
        List<JsonObject> rows = store.table("unitMembers").find(row -> text(row, "aid").equals(aid)
                && text(row, "gid").equals(gid) && text(row, "verified").equals(verified));
        int start = call.intParam("start", 0);
        JsonArray users = new JsonArray();
        for (int i = start; i < Math.min(rows.size(), start + call.intParam("num", 20)); i++) {
            String uid = text(rows.get(i), "userid");
            JsonObject bean = new JsonObject();
            bean.addProperty("userid", uid);
            bean.addProperty("username", nickname(store, uid));
            bean.addProperty("logo", avatar(store, uid));
            users.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("usercount", rows.size());
        data.add("userlist", users);
        return data;
    }

    /**
     * The leader of unit team "gid" acts on a member (memberId: "rmuid", or "tuserid" of quitGroup): admits a waiting one (pending, "mm" "1"),
     * refuses one ("mm" "0") or removes a member; flag 1 when done.
     */
    private static Reply leaderChange(Store store, Call call, String memberId, java.util.function.Consumer<JsonObject> admit, String removeWhenVerified) {
        String aid = call.param("aid", "");
        String gid = call.param("gid", "");
        JsonObject unit = unit(store, aid, gid);
        java.util.function.Predicate<JsonObject> member = row -> text(row, "aid").equals(aid) && text(row, "gid").equals(gid)
                && text(row, "userid").equals(memberId) && !text(row, "userid").equals(userid(call));
        int n = 0;
        if (unit != null && text(unit, "leader").equals(userid(call))) {
            n = removeWhenVerified != null
                    ? store.table("unitMembers").delete(member.and(row -> text(row, "verified").equals(removeWhenVerified)))
                    : store.table("unitMembers").update(member.and(row -> "0".equals(text(row, "verified"))), admit);
        }
        JsonObject data = new JsonObject();
        data.addProperty("flag", n > 0 ? 1 : 0);
        return Reply.ok(one(data));
    }

    private static JsonObject competition(Store store, String aid) {
        return store.table("competitions").first(eq("aid", aid));
    }

    private static JsonObject item(JsonObject c, String list, String field, String value) {
        if (c != null && c.has(list)) {
            for (com.google.gson.JsonElement e : c.getAsJsonArray(list)) {
                if (text(e.getAsJsonObject(), field).equals(value)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The user's one coin balance: the "coins" row (0 with none). */
    static int coins(Store store, String uid) {
        JsonObject row = store.table("coins").first(eq("userid", uid));
        return row == null ? 0 : row.get("coin").getAsInt();
    }

    /**
     * The entry form of sports event "aid" for the target, team ("gid") and reward ("rewardid")
     * picked: the items to fill in, the target's and team's names, the reward with its goods and
     * price (none: free), my default address when goods are sent, my coin balance.
     */
    private Reply sportForm(Store store, Call call) {
        JsonObject c = competition(store, call.param("aid", ""));
        if (c == null) {
            return Reply.fail("1111", "活动不存在");
        }
        String uid = userid(call);
        JsonObject data = new JsonObject();
        JsonObject userinfo = new JsonObject();
        userinfo.addProperty("info", text(c, "signupInfo"));
        userinfo.addProperty("purpose", text(c, "purpose"));
        data.add("userinfo", userinfo);
        data.addProperty("targetname", text(item(c, "sportTargets", "tid", call.param("targetid", "")), "tname"));
        JsonObject unit = unit(store, text(c, "aid"), call.param("gid", ""));
        JsonObject mine = membership(store, text(c, "aid"), uid);
        JsonObject group = new JsonObject();
        group.addProperty("name", text(unit, "gname"));
        group.addProperty("isexam", unit != null && mine != null && text(mine, "gid").equals(text(unit, "gid"))
                && "0".equals(text(mine, "verified")) ? 1 : 0);
        data.add("group", group);
        JsonObject reward = item(c, "sportRewards", "id", call.param("rewardid", ""));
        JsonArray goods = reward != null && reward.has("goods") ? reward.getAsJsonArray("goods") : new JsonArray();
        JsonObject bean = new JsonObject();
        bean.addProperty("package", text(reward, "name"));
        bean.addProperty("price", reward == null ? "0" : text(reward, "price"));
        bean.addProperty("isfree", text(reward, "isfree"));
        bean.addProperty("coinprice", reward == null || text(reward, "coinprice").isEmpty() ? 0 : reward.get("coinprice").getAsInt());
        bean.addProperty("coinnum", coins(store, uid));
        bean.add("goods", goods);
        data.add("reward", bean);
        data.addProperty("isAllVirtual", goods.size() == 0 ? 1 : 0);
        JsonObject address = new JsonObject();
        JsonObject a = store.table("shopAddresses").first(row -> text(row, "userid").equals(uid) && "1".equals(text(row, "isDefault")));
        address.addProperty("addressId", a == null ? "" : text(a, "id"));
        address.addProperty("addressName", text(a, "name"));
        address.addProperty("addressTel", text(a, "phoneNumber"));
        address.addProperty("prefix", text(a, "prefix"));
        address.addProperty("province", text(a, "province"));
        address.addProperty("city", text(a, "city"));
        address.addProperty("addressContent", text(a, "addressDetail"));
        data.add("address", address);
        data.addProperty("reConfirm", text(c, "reConfirm").isEmpty() ? "0" : text(c, "reConfirm"));
        data.addProperty("isShare", text(c, "isShare").isEmpty() ? 0 : c.get("isShare").getAsInt());
        return Reply.ok(data);
    }

    private static final String[] SPORT_ENTRY_FIELDS = {"targetid", "gid", "rewardid", "info", "statistics", "isblog", "sourcetype", "invituser"};

    /** My free entry to sports event "aid"; a second entry changes nothing. */
    private static Reply sportSignUp(Store store, Call call) {
        String aid = call.param("aid", "");
        String uid = userid(call);
        if (competition(store, aid) == null) {
            return Reply.fail("1111", "活动不存在");
        }
        if (CompeteEndpoints.signup(store, aid, uid) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("aid", aid);
            row.addProperty("userid", uid);
            for (String f : SPORT_ENTRY_FIELDS) {
                row.addProperty(f, call.param(f, ""));
            }
            row.addProperty("signuptime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            row.addProperty("paid", true);
            store.table("signups").insert(row);
        }
        return Reply.ok(new JsonObject());
    }

    /** A priced entry: the order is kept unpaid; "info" carries its id, time left and pay ways as the app decrypts them. */
    private Reply sportOrder(Store store, Call call) {
        String aid = call.param("aid", "");
        if (competition(store, aid) == null) {
            return Reply.fail("1111", "活动不存在");
        }
        String orderId = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("aid", aid);
        order.addProperty("userid", userid(call));
        order.addProperty("price", call.param("goodsPrice", ""));
        order.addProperty("goods", call.param("orderGoodsIds", ""));
        order.addProperty("addressId", call.param("addressId", ""));
        order.addProperty("paid", false);
        store.table("orders").insert(order);
        JsonObject info = new JsonObject();
        info.addProperty("orderId", orderId);
        info.addProperty("payAmount", call.param("goodsPrice", ""));
        info.addProperty("remainTime", "00:15");
        JsonArray ways = new JsonArray();
        ways.add("1");
        ways.add("2");
        info.add("payWays", ways);
        JsonObject data = new JsonObject();
        data.addProperty("info", ShopEndpoints.encrypt(info.toString(), ShopEndpoints.keyOf(call.param("data", ""))));
        return Reply.ok(one(data));
    }

    private static JsonObject myOrder(Store store, String uid, String orderId) {
        return store.table("orders").first(row -> text(row, "orderId").equals(orderId) && text(row, "userid").equals(uid));
    }

    /** The entry an order makes once it is paid, kept on the order. */
    private Reply sportOrderDetails(Store store, Call call) {
        String uid = userid(call);
        JsonObject fields = new JsonObject();
        fields.addProperty("aid", call.param("aid", ""));
        fields.addProperty("userid", uid);
        for (String f : SPORT_ENTRY_FIELDS) {
            fields.addProperty(f, call.param(f, ""));
        }
        JsonObject data = new JsonObject();
        data.addProperty("res", store.table("orders").update(row -> text(row, "orderId").equals(call.param("orderId", ""))
                && text(row, "userid").equals(uid), row -> row.add("signup", fields)) > 0 ? "1" : "0");
        return Reply.ok(data);
    }

    /**
     * The pay request of my unpaid order (the app's AES "data"): answered with no payment
     * parameters, so the order stays unpaid.
     */
    private Reply sportPayment(Store store, Call call) {
        JsonObject request;
        try {
            request = com.google.gson.JsonParser.parseString(ShopEndpoints.decrypt(call.param("data", ""))).getAsJsonObject();
        } catch (Exception e) {
            return Reply.fail("1111", "参数错误");
        }
        JsonObject order = myOrder(store, userid(call), text(request, "orderId"));
        if (order == null || order.get("paid").getAsBoolean()) {
            return Reply.fail("1111", "订单不存在");
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("sdk", "");
        return Reply.ok(one(pay));
    }

    /** My entry to sports event "aid": target, team, reward goods, the form's items and when I entered. */
    private Reply mySportEntry(Store store, Call call) {
        String aid = call.param("aid", "");
        String uid = userid(call);
        JsonObject c = competition(store, aid);
        JsonObject entry = store.table("signups").first(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid)
                && row.has("paid") && row.get("paid").getAsBoolean());
        JsonObject paid = store.table("orders").first(row -> text(row, "aid").equals(aid) && text(row, "userid").equals(uid)
                && row.get("paid").getAsBoolean() && row.has("signup"));
        if (entry == null && paid != null) {
            entry = paid.getAsJsonObject("signup");
        }
        if (c == null || entry == null) {
            return Reply.fail("1111", "未报名");
        }
        JsonObject data = new JsonObject();
        data.addProperty("target", text(item(c, "sportTargets", "tid", text(entry, "targetid")), "tname"));
        JsonObject mine = membership(store, aid, uid);
        JsonObject unit = mine == null ? null : unit(store, aid, text(mine, "gid"));
        JsonObject group = new JsonObject();
        group.addProperty("groupid", text(unit, "gid"));
        group.addProperty("groupname", text(unit, "gname"));
        group.addProperty("isexam", unit != null && "0".equals(text(mine, "verified")) ? 1 : 0);
        data.add("group", group);
        JsonObject reward = item(c, "sportRewards", "id", text(entry, "rewardid"));
        JsonArray order = new JsonArray();
        if (reward != null && reward.has("goods")) {
            JsonArray goods = new JsonArray();
            for (com.google.gson.JsonElement g : reward.getAsJsonArray("goods")) {
                JsonObject good = copy(g.getAsJsonObject(), "pic", "title");
                good.addProperty("gid", text(g.getAsJsonObject(), "id"));
                good.addProperty("typedesc", text(g.getAsJsonObject(), "tdesc"));
                goods.add(good);
            }
            JsonObject pack = new JsonObject();
            pack.addProperty("name", text(reward, "name"));
            pack.add("goods", goods);
            order.add(pack);
        }
        data.add("order", order);
        data.addProperty("isfree", reward == null || Double.parseDouble(text(reward, "price").isEmpty() ? "0" : text(reward, "price")) == 0 ? 0 : 1);
        data.addProperty("isjoin", c.has("units") ? 1 : 0);
        data.addProperty("userinfo", text(c, "signupInfo"));
        data.addProperty("signuptime", text(entry, "signuptime"));
        data.addProperty("statistics", text(entry, "statistics"));
        JsonArray items = new JsonArray();
        if (!text(entry, "info").isEmpty()) {
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(text(entry, "info")).getAsJsonArray()) {
                JsonObject it = new JsonObject();
                it.addProperty("name", text(e.getAsJsonObject(), "key"));
                it.addProperty("content", text(e.getAsJsonObject(), "content"));
                items.add(it);
            }
        }
        data.add("signupinfo", items);
        return Reply.ok(data);
    }

    private static List<JsonObject> members(Store store, String aid, String gid, String verified) {
        return store.table("unitMembers").find(row -> text(row, "aid").equals(aid) && text(row, "gid").equals(gid)
                && text(row, "verified").equals(verified));
    }

    private static JsonObject userBean(Store store, String uid) {
        JsonObject bean = new JsonObject();
        bean.addProperty("userid", uid);
        bean.addProperty("nickname", nickname(store, uid));
        bean.addProperty("logo", avatar(store, uid));
        return bean;
    }

    /** The step after the team: the souvenir when the event has rewards, else the form. */
    private static int stepAfterTeam(JsonObject c) {
        return c != null && c.has("sportRewards") ? 3 : 4;
    }

    private static Reply sportTeamFlag(Store store, Call call, String gid) {
        JsonObject data = new JsonObject();
        data.addProperty("isflag", 1);
        data.addProperty("groupid", gid.isEmpty() ? 0 : Integer.parseInt(gid));
        data.addProperty("statusindex", stepAfterTeam(competition(store, call.param("aid", ""))));
        return Reply.ok(data);
    }

    /**
     * The teams of sports event "aid" under "pgid" (the top level "-1" when none) listed under the
     * first letter of their "pyname" ("#" without one), with an invitation from "invituser" to the
     * team that member is in.
     */
    private Reply sportTeams(Store store, Call call) {
        String aid = call.param("aid", "");
        JsonObject c = competition(store, aid);
        if (c == null) {
            return Reply.fail("1111", "活动不存在");
        }
        String pgid = call.param("pgid", "").isEmpty() ? "-1" : call.param("pgid");
        JsonObject letters = new JsonObject();
        for (com.google.gson.JsonElement e : units(store, aid)) {
            JsonObject u = e.getAsJsonObject();
            if (!text(u, "gpid").equals(pgid)) {
                continue;
            }
            String py = text(u, "pyname").toUpperCase();
            String letter = !py.isEmpty() && py.charAt(0) >= 'A' && py.charAt(0) <= 'Z' ? py.substring(0, 1) : "#";
            JsonObject symbol = new JsonObject();
            symbol.addProperty("isCheck", false);
            symbol.addProperty("appnum", String.valueOf(members(store, aid, text(u, "gid"), "1").size()));
            symbol.addProperty("gid", Integer.parseInt(text(u, "gid")));
            symbol.addProperty("name", text(u, "gname"));
            symbol.addProperty("prentname", text(unit(store, aid, text(u, "gpid")), "gname"));
            symbol.addProperty("pyname", text(u, "pyname"));
            symbol.addProperty("logo", text(u, "logo"));
            if (!letters.has(letter)) {
                letters.add(letter, new JsonArray());
            }
            letters.getAsJsonArray(letter).add(symbol);
        }
        JsonObject data = new JsonObject();
        JsonObject inviter = membership(store, aid, call.param("invituser", ""));
        if (inviter != null) {
            JsonObject invitation = new JsonObject();
            invitation.addProperty("concent", nickname(store, call.param("invituser")) + "邀请你加入" + text(unit(store, aid, text(inviter, "gid")), "gname"));
            invitation.addProperty("gid", Integer.parseInt(text(inviter, "gid")));
            data.add("invitation", invitation);
        }
        data.addProperty("statusindex", stepAfterTeam(c));
        data.addProperty("createunit", "1".equals(text(c, "createunit")) ? 1 : 0);
        data.add("arrList", letters.size() == 0 ? null : letters);
        data.addProperty("selectunit", "1".equals(text(c, "selectunit")) ? 1 : 0);
        data.addProperty("unitlevel", 1);
        data.addProperty("isunitlevel", "0");
        data.addProperty("grouptext", text(c, "grouptext"));
        return Reply.ok(data);
    }

    /** The teams of sports event "aid" under "pgid"; islevel "1" when a team has teams under it. */
    private Reply sportTeamLevel(Store store, Call call) {
        String aid = call.param("aid", "");
        String pgid = call.param("pgid", "").isEmpty() ? "-1" : call.param("pgid");
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : units(store, aid)) {
            JsonObject u = e.getAsJsonObject();
            if (text(u, "gpid").equals(pgid)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("groupid", text(u, "gid"));
                bean.addProperty("groupname", text(u, "gname"));
                boolean children = false;
                for (com.google.gson.JsonElement o : units(store, aid)) {
                    children |= text(o.getAsJsonObject(), "gpid").equals(text(u, "gid"));
                }
                bean.addProperty("islevel", children ? "1" : "0");
                bean.addProperty("isSel", false);
                list.add(bean);
            }
        }
        return Reply.ok(list);
    }

    /** isflag 1 when team "gid" already has its "maxnum" members. */
    private Reply sportTeamFull(Store store, Call call) {
        JsonObject unit = unit(store, call.param("aid", ""), call.param("gid", ""));
        boolean full = unit != null && !text(unit, "maxnum").isEmpty()
                && members(store, call.param("aid", ""), call.param("gid", ""), "1").size() >= unit.get("maxnum").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("isflag", full ? 1 : 0);
        data.addProperty("groupid", Integer.parseInt(call.param("gid", "0")));
        data.addProperty("statusindex", stepAfterTeam(competition(store, call.param("aid", ""))));
        return Reply.envelope(Reply.SUCCESS, full ? "分队人数已满" : "成功", data);
    }

    /**
     * A sports event's team page: members (and "maxnum"), those waiting (-1 unless I lead it), its
     * leader and the team above it; what I may do (104 edit as its leader, 106 take back my
     * request); a handover its leader offered ("1" to the leader, "2" to the member offered it).
     */
    private Reply sportTeam(Store store, Call call) {
        String aid = call.param("aid", "");
        String gid = call.param("gid", "");
        JsonObject unit = unit(store, aid, gid);
        if (unit == null) {
            return Reply.fail("1111", "队伍不存在");
        }
        String uid = userid(call);
        boolean leader = text(unit, "leader").equals(uid);
        int count = members(store, aid, gid, "1").size();
        JsonObject list = new JsonObject();
        list.addProperty("applynum", leader ? members(store, aid, gid, "0").size() : -1);
        list.addProperty("appnum", count + (text(unit, "maxnum").isEmpty() ? "" : "/" + text(unit, "maxnum")));
        list.addProperty("groupname", text(unit, "gname"));
        list.addProperty("logo", text(unit, "logo"));
        list.addProperty("nickname", nickname(store, text(unit, "leader")));
        list.addProperty("pgname", text(unit(store, aid, text(unit, "gpid")), "gname"));
        list.addProperty("jointype", text(unit, "jointype").isEmpty() ? "1" : text(unit, "jointype"));
        JsonObject data = new JsonObject();
        data.add("arrList", list);
        JsonObject mine = membership(store, aid, uid);
        JsonObject power = new JsonObject();
        boolean waiting = mine != null && text(mine, "gid").equals(gid) && "0".equals(text(mine, "verified"));
        power.addProperty("powerid", leader ? 104 : waiting ? 106 : 0);
        power.addProperty("powerdesc", leader ? "编辑" : waiting ? "取消申请" : "");
        data.add("authUser", power);
        String to = text(unit, "handover");
        if (!to.isEmpty() && (leader || to.equals(uid))) {
            JsonObject handover = new JsonObject();
            handover.addProperty("htype", leader ? "1" : "2");
            handover.addProperty("hdesc", leader ? "已向【" + nickname(store, to) + "】发起队长交接"
                    : "【" + nickname(store, text(unit, "leader")) + "】邀请你成为" + text(unit, "gname") + "的队长");
            data.add("handover", handover);
        }
        return Reply.ok(data);
    }

    /** The members of a sports event's team, its leader first marked; what I may do with them. */
    private Reply sportTeamMembers(Store store, Call call) {
        String aid = call.param("aid", "");
        String gid = call.param("gid", "");
        JsonObject unit = unit(store, aid, gid);
        String uid = userid(call);
        boolean leader = unit != null && text(unit, "leader").equals(uid);
        JsonArray users = new JsonArray();
        for (JsonObject m : members(store, aid, gid, "1")) {
            JsonObject bean = userBean(store, text(m, "userid"));
            bean.addProperty("isleader", text(unit, "leader").equals(text(m, "userid")) ? 1 : 0);
            users.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("arrList", users);
        data.addProperty("isinit", leader ? 1 : 0);
        data.addProperty("isMagGroup", leader ? 1 : 0);
        data.addProperty("isquitGroup", !leader && membership(store, aid, uid) != null ? 1 : 0);
        JsonArray may = new JsonArray();  // its leader may hand the team over ("2") or dissolve it ("3")
        if (leader) {
            may.add("2");
            may.add("3");
        }
        data.add("jurisdiction", may);
        return Reply.ok(data);
    }

    /** The leader admits ("status" 2) or refuses (3) the requests "applyid" (comma separated). */
    private Reply examineSportMembers(Store store, Call call) {
        String uid = userid(call);
        int n = 0;
        for (String id : call.param("applyid", "").split(",")) {
            JsonObject m = store.table("unitMembers").first(eq("id", id.trim()));
            JsonObject unit = m == null ? null : unit(store, text(m, "aid"), text(m, "gid"));
            if (unit != null && text(unit, "leader").equals(uid) && "0".equals(text(m, "verified"))) {
                n += "2".equals(call.param("status")) ? store.table("unitMembers").update(eq("id", id.trim()), row -> row.addProperty("verified", "1"))
                        : store.table("unitMembers").delete(eq("id", id.trim()));
            }
        }
        return n > 0 ? Reply.ok(new JsonObject()) : Reply.fail("1111", "没有可审核的成员");
    }

    /** The leader of team "gid" offers to hand it over to member "tuserid". */
    private Reply handover(Store store, Call call) {
        String aid = call.param("aid", "");
        String gid = call.param("gid", "");
        String to = call.param("tuserid", "");
        JsonObject unit = unit(store, aid, gid);
        if (unit == null || !text(unit, "leader").equals(userid(call)) || members(store, aid, gid, "1").stream().noneMatch(m -> text(m, "userid").equals(to))) {
            return Reply.fail("1111", "不能交接");
        }
        changeUnits(store, aid, units -> units.forEach(u -> {
            if (text(u.getAsJsonObject(), "gid").equals(gid)) {
                u.getAsJsonObject().addProperty("handover", to);
            }
        }));
        return Reply.ok(new JsonObject());
    }

    /** A handover answered: "1" the member offered it becomes leader, "2" refuses it, "3" its leader takes it back. */
    private Reply handoverAnswer(Store store, Call call) {
        String aid = call.param("aid", "");
        String gid = call.param("gid", "");
        String uid = userid(call);
        String type = call.param("type", "");
        JsonObject unit = unit(store, aid, gid);
        boolean mine = unit != null && ("3".equals(type) ? text(unit, "leader").equals(uid) : text(unit, "handover").equals(uid));
        if (!mine) {
            return Reply.fail("1111", "交接不存在");
        }
        changeUnits(store, aid, units -> units.forEach(u -> {
            JsonObject team = u.getAsJsonObject();
            if (text(team, "gid").equals(gid)) {
                if ("1".equals(type)) {
                    team.addProperty("leader", uid);
                }
                team.remove("handover");
            }
        }));
        JsonObject data = new JsonObject();
        data.addProperty("isSuccess", "1");
        return Reply.ok(data);
    }

    private static List<JsonObject> unitsNamed(Store store, String aid, String words) {
        List<JsonObject> found = new ArrayList<>();
        for (com.google.gson.JsonElement e : units(store, aid)) {
            if (!words.trim().isEmpty() && text(e.getAsJsonObject(), "gname").contains(words.trim())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** A unit team's level: 1 on the top. */
    private static int level(Store store, String aid, JsonObject unit) {
        int level = 1;
        for (JsonObject up = unit(store, aid, text(unit, "gpid")); up != null; up = unit(store, aid, text(up, "gpid"))) {
            level++;
        }
        return level;
    }

    /**
     * The unit teams of competition "activeid" that have no teams under them, "num" from "start",
     * with mine marked; iscr "1" when I may create one (the competition's "createLevel" is set).
     */
    private Reply allUnits(Store store, Call call) {
        String aid = call.param("activeid", "");
        String uid = userid(call);
        List<JsonObject> leaves = new ArrayList<>();
        for (com.google.gson.JsonElement e : units(store, aid)) {
            boolean parent = false;
            for (com.google.gson.JsonElement o : units(store, aid)) {
                parent |= text(o.getAsJsonObject(), "gpid").equals(text(e.getAsJsonObject(), "gid"));
            }
            if (!parent) {
                leaves.add(e.getAsJsonObject());
            }
        }
        JsonArray list = new JsonArray();
        int start = call.intParam("start", 0);
        for (int i = start; i < Math.min(leaves.size(), start + call.intParam("num", 10)); i++) {
            JsonObject u = leaves.get(i);
            JsonObject bean = copy(u, "gname", "logo");
            bean.addProperty("groupid", text(u, "gid"));
            bean.addProperty("slogan", text(u, "desc"));
            bean.addProperty("activeid", aid);
            bean.addProperty("groupLevel", String.valueOf(level(store, aid, u)));
            bean.addProperty("isLeader", text(u, "leader").equals(uid) ? "1" : "0");
            list.add(bean);
        }
        JsonObject c = competition(store, aid);
        JsonObject data = new JsonObject();
        data.add("grouplist", list);
        data.addProperty("iscr", c != null && !text(c, "createLevel").isEmpty() ? "1" : "0");
        data.addProperty("groupLevel", text(c, "createLevel"));
        return Reply.ok(one(data));
    }

    /** The personal entry page of sports event "aid": its targets (mine marked), its rewards, the items asked, my address and coins. */
    private Reply personalEntryForm(Store store, Call call) {
        String aid = call.param("aid", "");
        String uid = userid(call);
        JsonObject c = competition(store, aid);
        if (c == null) {
            return Reply.fail("1111", "活动不存在");
        }
        JsonObject entry = CompeteEndpoints.signup(store, aid, uid);
        JsonArray targets = new JsonArray();
        if (c.has("sportTargets")) {
            for (com.google.gson.JsonElement e : c.getAsJsonArray("sportTargets")) {
                JsonObject t = copy(e.getAsJsonObject(), "tid", "tname");
                t.addProperty("status", text(e.getAsJsonObject(), "tid").equals(text(entry, "targetid")) ? "1" : "0");
                targets.add(t);
            }
        }
        JsonObject target = new JsonObject();
        target.addProperty("note", text(c, "purpose"));
        target.add("datas", targets);
        JsonArray packages = new JsonArray();
        if (c.has("sportRewards")) {
            for (com.google.gson.JsonElement e : c.getAsJsonArray("sportRewards")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject pack = copy(r, "price", "isfree", "coinprice");
                pack.addProperty("pid", text(r, "id"));
                pack.addProperty("pname", text(r, "name"));
                pack.addProperty("pimg", text(r, "pic"));
                pack.addProperty("iscoins", "2".equals(text(r, "isfree")) ? "1" : "0");
                pack.addProperty("isAllVirtual", r.has("goods") && r.getAsJsonArray("goods").size() > 0 ? "0" : "1");
                pack.addProperty("status", text(r, "id").equals(text(entry, "rewardid")) ? "1" : "0");
                pack.add("pgoods", new JsonArray());
                packages.add(pack);
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("content", text(c, "signupInfo"));
        info.addProperty("tip", text(c, "purpose"));
        JsonObject a = store.table("shopAddresses").first(row -> text(row, "userid").equals(uid) && "1".equals(text(row, "isDefault")));
        JsonObject address = new JsonObject();
        address.addProperty("addressId", a == null ? "" : text(a, "id"));
        address.addProperty("addruname", text(a, "name"));
        address.addProperty("addrphone", text(a, "phoneNumber"));
        address.addProperty("addrprefix", text(a, "prefix"));
        address.addProperty("addrdetail", text(a, "province") + text(a, "city") + text(a, "addressDetail"));
        JsonObject data = new JsonObject();
        data.add("target", target);
        data.add("package", packages);
        data.add("souvenir", new JsonArray());
        data.add("info", info);
        data.add("address", address);
        data.addProperty("coinnum", coins(store, uid));
        return Reply.ok(data);
    }

    /**
     * How my entry to sports event "aid" is judged: its rule ("ruletype" "1" a total, "2" any /
     * "3" running days, "ruleval" days), my target's "targetval" steps, the event's picture and
     * lotteries, the time left.
     */
    private Reply entryProgress(Store store, Call call) {
        String aid = call.param("aid", "");
        String uid = userid(call);
        JsonObject c = competition(store, aid);
        JsonObject entry = CompeteEndpoints.signup(store, aid, uid);
        if (c == null || entry == null) {
            return Reply.fail("1111", "未报名");
        }
        JsonObject data = new JsonObject();
        data.addProperty("ruletype", text(c, "ruletype").isEmpty() ? "1" : text(c, "ruletype"));
        data.addProperty("ruleval", text(c, "ruleval"));
        data.addProperty("status", "1");
        data.addProperty("targetype", "0");
        data.addProperty("targetval", text(item(c, "sportTargets", "tid", text(entry, "targetid")), "targetval"));
        data.addProperty("themepic", text(c, "pic"));
        long end = text(c, "hdEnd").isEmpty() ? 0 : c.get("hdEnd").getAsLong();
        data.addProperty("remainTime", String.valueOf(Math.max(0, end - System.currentTimeMillis() / 1000)));
        data.add("lottery", c.has("lotteries") ? c.get("lotteries") : new JsonArray());
        return Reply.ok(data);
    }

    /**
     * My steps in sports event "signId" between its "hdBegin" and "hdEnd" (seconds): the days
     * walked (newest first), the days that reach my target's "targetval", and where the entry
     * stands: "1" not started, "5" target reached, "6" ended short of it, "2" under way.
     */
    private Reply entrySteps(Store store, Call call) {
        String aid = call.param("signId", "");
        String uid = call.param("userId", userid(call));
        JsonObject c = competition(store, aid);
        JsonObject entry = CompeteEndpoints.signup(store, aid, uid);
        if (c == null || entry == null) {
            return Reply.fail("1111", "未报名");
        }
        long now = System.currentTimeMillis() / 1000;
        long begin = text(c, "hdBegin").isEmpty() ? now : c.get("hdBegin").getAsLong();
        long end = text(c, "hdEnd").isEmpty() ? now : c.get("hdEnd").getAsLong();
        String target = text(item(c, "sportTargets", "tid", text(entry, "targetid")), "targetval");
        long goal = target.isEmpty() ? 0 : Long.parseLong(target);
        String first = date("yyyy-MM-dd", String.valueOf(begin));
        String last = date("yyyy-MM-dd", String.valueOf(end));
        List<JsonObject> days = store.table("steps").find(row -> text(row, "userid").equals(uid)
                && text(row, "date").compareTo(first) >= 0 && text(row, "date").compareTo(last) <= 0);
        days.sort((a, b) -> text(b, "date").compareTo(text(a, "date")));
        long total = 0;
        int reached = 0;
        JsonArray walked = new JsonArray();
        for (JsonObject day : days) {
            long n = day.get("stepnumber").getAsLong();
            total += n;
            reached += goal > 0 && n >= goal ? 1 : 0;
            JsonObject bean = new JsonObject();
            bean.addProperty("walkDate", text(day, "date"));
            bean.addProperty("left", String.valueOf(n));
            bean.addProperty("right", goal > 0 && n >= goal ? "1" : "0");
            walked.add(bean);
        }
        boolean done = "1".equals(text(c, "ruletype")) || text(c, "ruletype").isEmpty() ? goal > 0 && total >= goal
                : reached >= (text(c, "ruleval").isEmpty() ? 1 : c.get("ruleval").getAsInt());
        String flag = now < begin ? "1" : done ? "5" : now > end ? "6" : "2";
        JsonObject data = new JsonObject();
        data.addProperty("signId", aid);
        data.addProperty("userId", uid);
        data.addProperty("completeFlag", flag);
        data.addProperty("completeDays", String.valueOf(reached));
        data.addProperty("countdownSecond", String.valueOf(Math.max(0, ("1".equals(flag) ? begin : end) - now)));
        data.addProperty("content", done ? "已完成目标" : "继续加油");
        data.addProperty("statTime", date("yyyy-MM-dd", String.valueOf(begin)));
        data.addProperty("stepNumbers", String.valueOf(total));
        data.addProperty("stepDistances", "0");
        data.addProperty("hdBegin", String.valueOf(begin));
        data.addProperty("hdEnd", String.valueOf(end));
        data.add("walkDates", walked);
        return Reply.ok(data);
    }

    private static List<JsonObject> rewards(JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        if (c != null && c.has("sportRewards")) {
            c.getAsJsonArray("sportRewards").forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }

    /** The specs of goods "goodsid" of kind "type", as the first event holding them keeps them ("goodsSpecs"). */
    private static List<JsonObject> specs(Store store, String goodsid, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.table("competitions").find(row -> row.has("goodsSpecs"))) {
            for (com.google.gson.JsonElement e : c.getAsJsonArray("goodsSpecs")) {
                JsonObject spec = e.getAsJsonObject();
                if (text(spec, "goodsid").equals(goodsid) && (text(spec, "type").isEmpty() ? "1" : text(spec, "type")).equals(type)) {
                    list.add(spec);
                }
            }
            if (!list.isEmpty()) {
                break;
            }
        }
        return list;
    }

    /** A goods' spec of the picker: its name, with its one value when there is nothing to pick. */
    private static JsonObject spec(List<JsonObject> values, boolean only, String sid) {
        JsonObject one = only && !values.isEmpty() ? values.get(0) : null;
        JsonObject spec = new JsonObject();
        spec.addProperty("dlname", values.isEmpty() ? "" : text(values.get(0), "dlname"));
        spec.addProperty("dlval", one == null ? "" : text(one, "dlval"));
        spec.addProperty("sid", one == null ? sid : text(one, "sid"));
        return spec;
    }

    private static List<JsonObject> goods(JsonObject reward) {
        List<JsonObject> list = new ArrayList<>();
        if (reward != null && reward.has("goods")) {
            reward.getAsJsonArray("goods").forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }
}
