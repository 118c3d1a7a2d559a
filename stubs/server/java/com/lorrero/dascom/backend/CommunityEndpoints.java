/*
 * Part of the backend stand-in (see BackendServer): the Community tab. The friend circle (posts,
 * pictures, topics, likes, comments, collections, "related to me"), the daily check-in with its
 * health coins, the daily step ranking with its likes, and the offline club activities with their
 * members and QR check-in.
 * Tables: "posts" (id, userid, nickname, ucavatar, content, apptype "1", topic: JSON text of
 * [{id, topicname}], image and bigimage [urls], acttime seconds, auth 1 public / 2 friends, rtype
 * (1 goods, 2 article: rid an aid of "articles", 3 activity) and rid,
 * releasetime seconds (a scheduled post waits until then), praise [{userid, nickname, ucavatar}],
 * reblog [{commentid, content, edittime, image, nickname, tonickname, touserid, ucavatar, userid,
 * fathercommentid}], collectors [userid]), "topics" (id, topicname, img, ishot, joinnum, watchnum),
 * "related" (indexid, touserid: whom it concerns, userid, username, username2, type 1 like / 2
 * comment / 3 reply, blogid, apptype, content, comment, timestamp, read), "signs" (userid, date
 * yyyy-MM-dd, num), "coins" (userid, coin: the user's one balance; a check-in also writes its row
 * of "coinRecords"), "signRewards" (date, num: coins of that day; 1 when
 * absent), "steps" (userid, date yyyy-MM-dd, stepnumber: a user's steps of a day, kept once by the
 * step uploads and shared with the health pages and the competitions),
 * "rankPraises" (date, userid, touserid), "clubActivities" (clubaid, activetitle, activetime,
 * activedress, address, picurl, imgurl, url, tagname, racestate, inituserid, starttime, endtime
 * seconds, lat, lng, opensign "0"/"1", signtimedesc, activestatus: the launch's review, "0" waiting /
 * "1" refused / "2" passed), "clubJoins" (clubaid, userid, signed "0"/"1")
 * and "uploads" (size, content: the picture in Base64, served at /upload/blog/{id}.jpg and its
 * small form {id}_s.jpg). The community home carries the tab's banners, rows of
 * "communityBanners" (recommendTitle, recommendImg, recommendUrl, jumptype, accessUrl, goodsId,
 * share fields), and no third-party advert (orderAd "0"), and its walking PK tile ("dynamic") from
 * CompeteEventEndpoints' walking PKs ("pks" with no aid) and their news ("pkNews").
 * The user's name comes from "accounts" (nickname) when the account is there. "admins" (userid)
 * lists who moderates posts; a post's "status" holds its moderation stamp. "clubPlaces" (placename,
 * provincename, cityname, address, picurl, recommendlevel 1-5, lat, lng, instructor) are the walking
 * venues, searched by place and name or listed nearest first; "cities" (province, city) is the city
 * list their filter picks from. "clubUsers" (userid, memberlevel,
 * leaderlevel 1/3 may apply, 2 applied, 11-14 leader, prestige, restvalue, memberstatus "1"
 * certified) is the club standing; a member is certified by binding a mobile with an SMS code (after
 * the slider captcha of LoginEndpoints' "captchas"; codes are rows of "sms"), or by the older club
 * tab's 申请认证会员 form. "farms" (userid): who
 * has opened the health farm. "contestPhotos" (userid, size): photos sent to the photo contest.
 * Relations: "friends" (MineEndpoints: userid, friendid), "follows" (userid, officialid), and
 * "officials" (userid): the official accounts, which may be followed. "blogShields" and
 * "blogReports" (userid, blogcircleid): posts hidden from a user, and reported. Rankings:
 * "rankQuits" (userid, kind "step"/"health"): who quit a ranking; "healthRankPraises" (date,
 * userid, touserid, time, read) the likes of the health index ranking, which ranks by
 * HealthEndpoints' health behaviour index who walked that day ("steps"); "rankHonors" (date,
 * scrollmsg, type, msg, renown, img, name) a day's honours. Clubs: "clubPhotos" (userid, type,
 * clubaid, time, content) the photos of activities (type 3 their live photos), "clubRecommends"
 * the club's recommendations.
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class CommunityEndpoints implements Endpoints {
    private static final String PHP = "/NewPortal/App/Api/index.php/";
    /** How long a check-in QR code stays valid, in seconds. */
    static final int QR_EXPIRE = 120;

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        // friend circle
        routes.on(PHP + "Blog/FriendsCircles", this::friendCircle);
        routes.on(PHP + "ActivityTopic/getActiveBlog", this::friendCircle);
        routes.on(PHP + "Blog/getBlogAdminUser", this::adminFeed);
        routes.on(PHP + "Blog/saveBlogSatmp", this::stamp);
        routes.on(PHP + "Blog/getBlogMessage", this::topicPosts);
        routes.on(PHP + "Blog/upImg", this::uploadImage);
        routes.on("/upload/blog/{name}", this::uploadedImage);
        routes.on(PHP + "Blog/WriteBlog", this::writeBlog);
        routes.on(PHP + "Blog/getWaitforRelease", this::waiting);
        routes.on(PHP + "Blog/changePraise", call -> praise(userid(call), post(call)));
        // the older 说说 likes and deletes in path form
        routes.on(PHP + "Blog/changePraise/blogid/{blogid}/userid/{userid}",
                call -> praise(call.path("userid"), store.table("posts").first(eq("id", call.path("blogid")))));
        routes.on(PHP + "Blog/delblog/blogid/{blogid}", call -> store.table("posts").delete(eq("id", call.path("blogid"))) == 0
                ? Reply.fail("1111", "动态不存在") : Reply.ok(new JsonArray()));
        routes.on(PHP + "Blog/comment", this::comment);
        routes.on(PHP + "Blog/GetReblogs", this::reblogs);
        routes.on(PHP + "Blog/NewDelblog", this::deletePost);
        routes.on(PHP + "Blog/writeDynamic", this::forward);
        routes.on(PHP + "Blog/DelDynamic", this::deletePost);
        routes.on(PHP + "Blog/setCollect", this::collect);
        routes.on(PHP + "Blog/getOfficial", call -> Reply.ok(one("isblack", official(userid(call)) ? "1" : "0")));
        routes.on(PHP + "Blog/getUserState", call -> Reply.ok(one("userstate", userstate(userid(call), call.param("friendid", "")))));
        routes.on(PHP + "Blog/followUsers", this::follow);
        routes.on(PHP + "Blog/blogShield", call -> markPost(call, "blogShields"));
        routes.on(PHP + "AppV5/UserBackgroundImage", call -> Reply.ok(Reply.list(List.of(one("ucavatar", avatar(call.param("touserid", "")))))));
        routes.on(PHP + "AppV5/getMessageRead", call -> Reply.ok(one("isread", unreadLikes("related", userid(call)) == 0 ? 1 : 0)));
        routes.on(PHP + "HealthFarm/isOpenFarm", call -> Reply.okList(List.of(one("isopen",
                store.table("farms").first(eq("userid", userid(call))) == null ? 0 : 1))));
        routes.on("/h5/healthFarm/{page}", this::farmPage);
        routes.on("/h5/dailyAnswer/dailyAnswer.html", call -> Reply.html("<html><head><title>每日答题</title></head><body><h3>每日答题</h3>"
                + "<a onclick=\"control.shareAppWbq(JSON.stringify({tetil:'每日答题',img:[document.querySelector('canvas').toDataURL()]}))\">晋级分享</a>"
                + " <a onclick=\"control.goback()\">返回</a>"
                + "<canvas width=\"8\" height=\"8\"></canvas></body></html>"));
        routes.on(PHP + "Blog/blogReport", call -> markPost(call, "blogReports"));
        // topics
        routes.on(PHP + "Blog/getBlogTopicList", this::topicList);
        routes.on(PHP + "Blog/getOneBlogTopic", this::oneTopic);
        routes.on(PHP + "Blog/saveBlogTopic", this::saveTopic);
        routes.on(PHP + "Blog/blogClubRankList", this::communityHome);
        // related to me
        routes.on(PHP + "Blog/getRelatedNum", this::relatedNum);
        routes.on(PHP + "Blog/getRelatedToMeList", this::relatedList);
        routes.on("/talk/{id}", this::talkPage);
        routes.on(PHP + "Blog/rmRelate", this::removeRelated);
        // check-in
        routes.on(PHP + "MemberInfo/dateInfo", this::signDays);
        routes.on(PHP + "MemberInfo/getSignStatus", this::signStatus);
        routes.on(PHP + "MemberInfo/appSign", this::sign);
        // the older avatar page (PersonApplication) asks the same under NewLorrero
        routes.on("/NewLorrero/App/Api/index.php/MemberInfo/getSignStatus", this::signStatus);
        routes.on("/NewLorrero/App/Api/index.php/MemberInfo/appSign", this::sign);
        routes.on(PHP + "MemberInfo/getDailySign", this::dailySign);
        // step ranking
        routes.on(PHP + "DailyRank/newGetDayRank", this::dayRank);
        routes.on(PHP + "DailyRank/setDayRankPraise", this::dayRankPraise);
        routes.on(PHP + "DailyRank/newZambialist", this::myRankDays);
        routes.on(PHP + "DailyRank/getPopupMsg", this::honour);
        routes.on(PHP + "AppV5/getTtRankStatus", this::stepRankStatus);
        // health index ranking
        routes.on(PHP + "AppV5/getHealthRank", call -> healthRankState(userid(call)));
        routes.on(PHP + "AppV5/editHealthRank", call -> {
            setRanked(userid(call), "health", "0".equals(call.param("status", "0")));
            return healthRankState(userid(call));
        });
        routes.on(PHP + "AppV5/getHealthNews", this::healthNews);
        routes.on(PHP + "AppV5/getIndexRanking", this::healthDayRank);
        routes.on(PHP + "AppV5/addLikeFriends", this::healthRankPraise);
        routes.on("/h5/LeaderboardRules/leaderboardRules.html", call -> Reply.html("<html><head><title>排行榜规则</title></head><body>"
                + "<h3>排行榜规则</h3><p>每日步数排行按当天步数排名；健康指数排行按近7天健康行为指数排名。"
                + "在排行设置中可加入或退出排行榜。</p></body></html>"));
        // clubs
        routes.on(PHP + "Club/GetClubActive", this::clubActivities);
        routes.on(PHP + "Club/GetUserActive", this::myClubActivities);
        routes.on(PHP + "Club/GetUserClubinfo", this::clubUserInfo);
        routes.on(PHP + "Club/GetHotPhoto", this::livePhotos);
        routes.on(PHP + "Club/ClubRecommend", this::clubRecommends);
        routes.on(PHP + "Club/GetClubUserRank", this::clubBillboard);
        routes.on(PHP + "Club/GetRankName", this::clubBillboards);
        // the older club tab (home.tabfragment.ClubFragment) posts the same forms under NewLorrero
        String oldClub = "/NewLorrero/App/Api/index.php/Club/";
        routes.on(oldClub + "GetUserClubinfo", this::clubUserInfo);
        routes.on(oldClub + "GetHotPhoto", this::livePhotos);
        routes.on(oldClub + "GetClubActive", this::clubActivities);
        routes.on(oldClub + "GetClubUserRank", this::clubBillboard);
        routes.on(oldClub + "ClubRecommend", this::clubRecommends);
        routes.on(oldClub + "GetClubNearActive", this::nearbyActivities);
        routes.on(oldClub + "GetUserActive", this::myClubActivities);
        routes.on(oldClub + "GetoffActiveInfo", this::clubActivityInfo);
        routes.on(oldClub + "GetActiveUser", this::clubMembers);
        routes.on(oldClub + "GetClubNearPlace", this::nearbyPlaces);
        routes.on(oldClub + "SearchClubPlace", this::searchPlaces);
        routes.on(oldClub + "GetRankName", this::clubBillboards);
        routes.on(oldClub + "ImgUpFile", this::clubPhotos);
        routes.on(oldClub + "CheckIn", call -> clubCheckIn(call, false));
        routes.on(oldClub + "placeDetail", this::placeDetail);
        routes.on(oldClub + "timeCheck", this::timeCheck);
        // a 公益 activity's page (ContributeActivity): 投稿, and 赞 on an entry's page (ManuscriptActivity)
        String vote = "/NewPortal/App/NewVote/index.php/Index/Index/";
        routes.on(vote + "tougaoappbtn/userid/{userid}/vid/{vid}", this::contributeCheck);
        routes.on(vote + "productionvote/userid/{userid}/vid/{vid}/cid/{cid}", this::voteForEntry);
        routes.on(vote + "productionvote/userid/{userid}/vid/{vid}/cid/{cid}/{token}", this::voteForEntry);
        routes.on("/club/entry/{id}", this::entryPage);
        routes.on(PHP + "CompetitionInfoShow/uploadActivePhoto", this::clubPhotos);
        routes.on("/upload/club/{name}", this::clubPhoto);
        routes.on("/club/live/{clubaid}", this::livePage);
        routes.on(PHP + "Club/GetoffActiveInfo", this::clubActivityInfo);
        routes.on(PHP + "Club/GetActiveUser", this::clubMembers);
        routes.on(PHP + "Club/joinActive", this::joinClubActivity);
        routes.on(PHP + "Club/qrCodePara/", call -> Reply.ok(Reply.list(List.of(qrPara()))));
        routes.on(PHP + "Club/CheckInNew", call -> clubCheckIn(call, true));
        routes.on("/club/active/{clubaid}", this::clubActivityPage);
        routes.on(PHP + "Club/SearchClubPlace", this::searchPlaces);
        routes.on("/DataServer_NEW/PCPedUploadFlowsService", this::cityList);
        routes.on(PHP + "MemberInfo/addsignImg", this::contestPhotos);
        routes.on("/phoneServer/user/CertifiedMember/getVerifyCode", this::certifyCode);
        routes.on("/phoneServer/user/CertifiedMember/submit", this::certify);
        routes.on("/club/place/{id}", this::placePage);
        routes.on("/h5/applyLeader/index_1.html", call -> clubForm("申请成为领队", "/h5/applyLeader/apply?userid=", "", true));
        routes.on("/h5/applyLeader/apply", this::applyToLead);
        routes.on("/h5/applyManage/index_1.html", call -> clubForm("申请认证会员", "/h5/applyManage/apply?userid=", "", false));
        routes.on("/h5/applyManage/apply", this::applyToCertify);
        routes.on("/h5/startactivity/index_1.html", call -> clubForm("发起活动", "/h5/startactivity/launch?userid=",
                "<input id=\"activetitle\" placeholder=\"活动名称\"><input id=\"activetime\" placeholder=\"活动时间 2024-05-01 08:00-10:00\">"
                        + "<input id=\"address\" placeholder=\"活动地点（健走场地名）\">", true));
        routes.on("/h5/startactivity/launch", this::launchActivity);
        routes.on("/h5/clubRule/index.html", call -> Reply.html("<html><head><title>规则说明</title></head><body><h3>规则说明</h3>"
                + "<p>会员等级、领队资格与威望的说明。</p>"
                + "<a onclick=\"control.jumpWeChatProgram('')\">进入小程序</a></body></html>"));
        routes.on(PHP + "Club/GetClubNearPlace", this::nearbyPlaces);
        routes.on(PHP + "Club/GetClubNearActive", this::nearbyActivities);
    }

    // ---- helpers

    private static String userid(Call call) {
        return call.param("userid", call.param("userId", ""));
    }

    private static String text(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static JsonObject one(String field, Object value) {
        JsonObject o = new JsonObject();
        o.add(field, Reply.GSON.toJsonTree(value));
        return o;
    }

    private static JsonObject titled(String title) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.add("info", new JsonArray());
        return o;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private String nickname(String uid) {
        JsonObject account = store.table("accounts").first(eq("userid", uid));
        String name = text(account, "nickname");
        return name.isEmpty() ? "用户" + uid : name;
    }

    private String avatar(String uid) {
        JsonObject account = store.table("accounts").first(eq("userid", uid));
        return text(account, "ucavatar");
    }

    private static boolean contains(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (e.isJsonObject() ? text(e.getAsJsonObject(), field).equals(value) : e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    // ---- friend circle

    /** A post as the feed sends it to the user uid. */
    private JsonObject feedItem(JsonObject post, String uid) {
        JsonObject item = new JsonObject();
        for (String f : new String[]{"id", "userid", "nickname", "ucavatar", "content", "apptype", "topic", "acttime", "title"}) {
            item.addProperty(f, text(post, f));
        }
        item.addProperty("blogcircleid", text(post, "id"));
        item.addProperty("Contenturl", "");
        item.addProperty("status", text(post, "status").isEmpty() ? "0" : text(post, "status"));
        item.addProperty("feedtype", "");
        item.addProperty("usertype", official(text(post, "userid")) ? "2" : "0");
        item.addProperty("oneself", text(post, "userid").equals(uid) ? "1" : "0");
        item.addProperty("userstate", userstate(uid, text(post, "userid")));
        item.addProperty("iscollect", contains(post.getAsJsonArray("collectors"), "", uid) ? "1" : "0");
        item.add("image", post.get("image"));
        item.add("bigimage", post.get("bigimage"));
        item.add("feedlist", post.has("feedlist") ? post.get("feedlist") : new JsonArray());
        item.add("label", new JsonObject());
        // what the post links (rtype 1 goods, 2 article, 3 activity; rid): an article with its title, picture and page
        JsonObject relation = new JsonObject();
        if (!text(post, "rtype").isEmpty()) {
            JsonObject article = "2".equals(text(post, "rtype")) ? store.table("articles").first(eq("aid", text(post, "rid"))) : null;
            relation.addProperty("rtype", text(post, "rtype"));
            relation.addProperty("rid", text(post, "rid"));
            relation.addProperty("rtitle", text(article, "title"));
            relation.addProperty("rimg", text(article, "picurl"));
            relation.addProperty("rlink", text(article, "url"));
        }
        item.add("relation", relation);
        JsonArray praise = post.getAsJsonArray("praise");
        JsonObject comments = new JsonObject();
        comments.addProperty("ispraise", contains(praise, "userid", uid) ? "1" : "2");
        comments.add("praise", praise);
        comments.addProperty("praisecount", String.valueOf(praise.size()));
        comments.add("reblog", post.getAsJsonArray("reblog"));
        JsonArray commentsList = new JsonArray();
        commentsList.add(comments);
        item.add("Comments", commentsList);
        return item;
    }

    /**
     * The weight management page's hot posts: up to num posts the user may see, most liked first
     * (then newest), as the feed sends them but without topics (the page's bean holds them as a
     * list and hands the posts on to a list that reads them as text).
     */
    JsonArray hotPosts(String uid, int num) {
        List<JsonObject> posts = store.table("posts").find(p -> visible(p, uid));
        posts.sort(Comparator.comparingInt((JsonObject p) -> -p.getAsJsonArray("praise").size())
                .thenComparingLong(p -> -p.get("id").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject post : posts.subList(0, Math.min(num, posts.size()))) {
            JsonObject item = feedItem(post, uid);
            item.remove("topic");
            list.add(item);
        }
        return list;
    }

    /** Out once its release time has come: public, the user's own, or for friends and the user a friend. */
    private boolean visible(JsonObject post, String uid) {
        long release = post.has("releasetime") ? post.get("releasetime").getAsLong() : 0;
        String author = text(post, "userid");
        return release <= now() && ("1".equals(text(post, "auth")) || author.equals(uid)
                || "2".equals(text(post, "auth")) && friends(uid, author))
                && store.table("blogShields").first(r -> text(r, "userid").equals(uid) && text(r, "blogcircleid").equals(text(post, "id"))) == null;
    }

    private boolean friends(String uid, String other) {
        return store.table("friends").first(f -> text(f, "userid").equals(uid) && text(f, "friendid").equals(other)) != null;
    }

    private boolean follows(String uid, String other) {
        return store.table("follows").first(f -> text(f, "userid").equals(uid) && text(f, "officialid").equals(other)) != null;
    }

    private boolean official(String uid) {
        return store.table("officials").first(eq("userid", uid)) != null;
    }

    /**
     * How the user stands to another, as the feed and a user's page show it: 0 oneself, 1 friends,
     * 2 following, 5 both, 4 an official account not followed, 3 anybody else.
     */
    private String userstate(String uid, String other) {
        boolean friend = friends(uid, other);
        boolean follow = follows(uid, other);
        return other.equals(uid) ? "0" : friend && follow ? "5" : friend ? "1" : follow ? "2" : official(other) ? "4" : "3";
    }

    /**
     * A page of posts, newest first. A request that carries "circleid" pages by it: empty for the
     * first page, else the circleid the last page answered (its last post); one without it by
     * "page", from 0.
     */
    private Reply feed(Call call, java.util.function.Predicate<JsonObject> which) {
        String uid = userid(call);
        String cursor = call.param("circleid");
        int num = call.intParam("num", 10);
        List<JsonObject> posts = store.table("posts").find(p -> visible(p, uid) && which.test(p)
                && (cursor == null || cursor.isEmpty() || p.get("id").getAsLong() < Long.parseLong(cursor)));
        posts.sort(Comparator.comparingLong((JsonObject p) -> -p.get("id").getAsLong()));
        int from = cursor == null ? call.intParam("page", 0) * num : 0;
        JsonArray list = new JsonArray();
        String last = cursor == null || cursor.isEmpty() ? "0" : cursor;
        for (int i = from; i < Math.min(posts.size(), from + num); i++) {
            JsonObject item = feedItem(posts.get(i), uid);
            // 阅读全文 opens the post's page, the one the related-to-me rows link to
            item.addProperty("Contenturl", "http://" + call.header("host") + "/talk/" + text(posts.get(i), "id"));
            list.add(item);
            last = text(posts.get(i), "id");
        }
        JsonObject data = new JsonObject();
        data.addProperty("circleid", last);
        data.add("list", list);
        data.addProperty("orderAd", "");
        return Reply.okList(List.of(data));
    }

    /**
     * The feeds: "friendid" that user's posts (a user's page); else by type: 2 of the users
     * followed, 3 of friends, 4 the user's own, any other every post. Hidden posts (stamp 4) stay out.
     */
    private Reply friendCircle(Call call) {
        String uid = userid(call);
        String type = call.param("type", "1");
        String friend = call.param("friendid", "");
        return feed(call, p -> {
            String author = text(p, "userid");
            return !"4".equals(text(p, "status")) && (!friend.isEmpty() ? author.equals(friend)
                    : "2".equals(type) ? follows(uid, author) : "3".equals(type) ? friends(uid, author)
                    : !"4".equals(type) || author.equals(uid));
        });
    }

    /** Follows (type 0) or stops following (type 1) a user; isblack "1" tells it is done. */
    private Reply follow(Call call) {
        String uid = userid(call);
        String other = call.param("officialid", "");
        store.table("follows").delete(f -> text(f, "userid").equals(uid) && text(f, "officialid").equals(other));
        if ("0".equals(call.param("type", "0")) && !other.isEmpty() && !other.equals(uid)) {
            JsonObject f = new JsonObject();
            f.addProperty("userid", uid);
            f.addProperty("officialid", other);
            store.table("follows").insert(f);
        }
        return Reply.ok(one("isblack", "1"));
    }

    /**
     * The user's mark on a post ("blogcircleid"), kept in the table: "blogReports" a report for the
     * moderators, "blogShields" a post they no longer want to see (left out of their feeds).
     */
    private Reply markPost(Call call, String table) {
        JsonObject r = new JsonObject();
        r.addProperty("userid", userid(call));
        r.addProperty("blogcircleid", call.param("blogcircleid", ""));
        store.table(table).insert(r);
        return Reply.ok(new JsonArray());
    }

    private boolean admin(String uid) {
        return store.table("admins").first(eq("userid", uid)) != null;
    }

    /** Every visible post, hidden ones too, for an admin; nothing for anybody else. */
    private Reply adminFeed(Call call) {
        String uid = userid(call);
        return feed(call, p -> admin(uid));
    }

    /**
     * An admin stamps a post: 1 essence, 2 pretty picture, 3 recommended, 4 hidden (left out of
     * the feeds); 0 and 5 take the stamp off.
     */
    private Reply stamp(Call call) {
        String uid = userid(call);
        String stamp = call.param("stamp", "");
        if (!admin(uid) || post(call) == null || !stamp.matches("[0-5]")) {
            return Reply.fail("1111", "无权操作");
        }
        store.table("posts").update(eq("id", call.param("blogid", "")), p -> p.addProperty("status", "5".equals(stamp) ? "0" : stamp));
        return Reply.ok(new JsonArray());
    }

    private Reply topicPosts(Call call) {
        String topicId = call.param("topicid", "");
        return feed(call, p -> topicIds(p).contains(topicId));
    }

    private static Set<String> topicIds(JsonObject post) {
        Set<String> ids = new HashSet<>();
        String topic = text(post, "topic");
        if (topic.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(topic).getAsJsonArray()) {
                ids.add(text(e.getAsJsonObject(), "id"));
            }
        }
        return ids;
    }

    /** A picture of a post: kept, answered with its address and the address of its large form. */
    private Reply uploadImage(Call call) {
        byte[] file = call.files().get("uploadfile");
        JsonObject answer = new JsonObject();
        if (file == null || file.length == 0) {
            answer.addProperty("code", "0");
            answer.addProperty("message", "没有图片");
            return Reply.json(answer);
        }
        String base = "http://" + call.header("host") + "/upload/blog/" + keepUpload(store.table("uploads"), file);
        answer.addProperty("code", "1");
        answer.addProperty("url", base + "_s.jpg");
        answer.addProperty("message", base + ".jpg");
        return Reply.json(answer);
    }

    /** Keeps a picture in "uploads", served at /upload/blog/{id}.jpg; its id. */
    static long keepUpload(Store.Table uploads, byte[] file) {
        JsonObject upload = new JsonObject();
        upload.addProperty("size", file.length);
        upload.addProperty("content", Base64.getEncoder().encodeToString(file));
        return uploads.insert(upload).get("id").getAsLong();
    }

    /** A kept picture of a post, by the address upImg answered ({id}.jpg, or {id}_s.jpg for the feed). */
    private Reply uploadedImage(Call call) {
        String name = call.path("name");
        JsonObject upload = store.table("uploads").first(eq("id", name.replaceFirst("(_s)?\\.jpg$", "")));
        return upload == null || !upload.has("content") ? Reply.status(404, "{\"error\":\"no such picture\"}")
                : Reply.bytes(Base64.getDecoder().decode(text(upload, "content")), "image/jpeg");
    }

    /** A post: text and/or pictures ("url&big;url&big"), topics by id, public or for friends. */
    private Reply writeBlog(Call call) {
        String uid = userid(call);
        String text = call.param("text", "");
        String piclist = call.param("piclist", "");
        JsonObject answer = new JsonObject();
        if (text.trim().isEmpty() && piclist.isEmpty()) {
            answer.addProperty("resultCode", "9999");
            answer.addProperty("respMsg", "内容不能为空");
            return Reply.json(answer);
        }
        if ("2".equals(call.param("rtype", "")) && store.table("articles").first(eq("aid", call.param("rid", ""))) == null) {
            answer.addProperty("resultCode", "9999");
            answer.addProperty("respMsg", "文章不存在");
            return Reply.json(answer);
        }
        JsonArray image = new JsonArray();
        JsonArray bigimage = new JsonArray();
        for (String pic : piclist.split(";")) {
            if (!pic.isEmpty()) {
                String[] parts = pic.split("&", 2);
                image.add(parts[0]);
                bigimage.add(parts.length > 1 ? parts[1] : parts[0]);
            }
        }
        JsonArray topics = new JsonArray();
        for (String id : call.param("topicid", "").split(",")) {
            JsonObject topic = store.table("topics").first(eq("id", id));
            if (topic != null) {
                JsonObject t = new JsonObject();
                t.addProperty("id", id);
                t.addProperty("topicname", text(topic, "topicname"));
                topics.add(t);
                store.table("topics").update(eq("id", id), row -> row.addProperty("joinnum",
                        String.valueOf(Integer.parseInt(text(row, "joinnum").isEmpty() ? "0" : text(row, "joinnum")) + 1)));
            }
        }
        JsonObject post = new JsonObject();
        String blogid = call.param("blogid", "");
        if (!blogid.isEmpty()) {
            store.table("posts").delete(p -> text(p, "id").equals(blogid) && text(p, "userid").equals(uid));
            post.addProperty("id", Long.parseLong(blogid));
        }
        post.addProperty("userid", uid);
        post.addProperty("nickname", nickname(uid));
        post.addProperty("ucavatar", avatar(uid));
        post.addProperty("content", text);
        post.addProperty("apptype", "1");
        post.addProperty("topic", topics.size() == 0 ? "" : topics.toString());
        post.addProperty("auth", call.param("auth", "1"));
        post.addProperty("rid", call.param("rid", ""));
        post.addProperty("rtype", call.param("rtype", ""));
        long release = call.intParam("releasetime", 0);
        post.addProperty("releasetime", release);
        post.addProperty("acttime", String.valueOf(Math.max(now(), release)));
        post.add("image", image);
        post.add("bigimage", bigimage);
        post.add("praise", new JsonArray());
        post.add("reblog", new JsonArray());
        post.add("collectors", new JsonArray());
        answer.addProperty("blogid", text(store.table("posts").insert(post), "id")); // the older 说说 reads it
        answer.addProperty("resultCode", Reply.SUCCESS);
        answer.addProperty("respMsg", "发布成功");
        return Reply.json(answer);
    }

    /** The user's scheduled posts that are not out yet. */
    private Reply waiting(Call call) {
        String uid = userid(call);
        JsonArray list = new JsonArray();
        for (JsonObject p : store.table("posts").find(p -> text(p, "userid").equals(uid) && p.get("releasetime").getAsLong() > now())) {
            JsonObject w = new JsonObject();
            w.addProperty("id", text(p, "id"));
            w.addProperty("userid", uid);
            w.addProperty("description", text(p, "content"));
            w.addProperty("releasetime", String.valueOf(p.get("releasetime").getAsLong()));
            JsonArray image = p.getAsJsonArray("image");
            w.addProperty("picurl", image.size() > 0 ? image.get(0).getAsString() : "");
            StringBuilder pics = new StringBuilder();
            for (int i = 0; i < image.size(); i++) {
                pics.append(i > 0 ? ";" : "").append(image.get(i).getAsString()).append('&').append(p.getAsJsonArray("bigimage").get(i).getAsString());
            }
            w.addProperty("piclist", pics.toString());
            w.addProperty("auth", text(p, "auth"));
            w.addProperty("rid", text(p, "rid"));
            w.addProperty("rtype", text(p, "rtype"));
            list.add(w);
        }
        return Reply.ok(list);
    }

    /**
     * Forwards a post ("blogid") with the user's words ("transmitstr"): a post of apptype 4 when
     * an article (apptype 2 or 4) is forwarded, else 3, whose "feedlist" holds what it forwards.
     */
    private Reply forward(Call call) {
        String uid = userid(call);
        JsonObject original = post(call);
        if (original == null) {
            return Reply.fail("1111", "动态不存在");
        }
        boolean article = "2".equals(text(original, "apptype")) || "4".equals(text(original, "apptype"));
        JsonArray feedlist = original.has("feedlist") && original.getAsJsonArray("feedlist").size() > 0 ? original.getAsJsonArray("feedlist") : new JsonArray();
        if (feedlist.size() == 0) {
            JsonObject of = new JsonObject();
            of.addProperty("blogid", text(original, "id"));
            of.addProperty("articaltitle", text(original, "title"));
            of.addProperty("desc", text(original, "content"));
            of.addProperty("contenturl", "http://" + call.header("host") + "/talk/" + text(original, "id")); // its page, as the feed links it
            of.add("image", original.getAsJsonArray("image"));
            of.addProperty("picurl", original.getAsJsonArray("image").size() > 0 ? original.getAsJsonArray("image").get(0).getAsString() : "");
            of.addProperty("forwardtype", text(original, "apptype"));
            feedlist.add(of);
        }
        JsonObject post = new JsonObject();
        post.addProperty("userid", uid);
        post.addProperty("nickname", nickname(uid));
        post.addProperty("ucavatar", avatar(uid));
        post.addProperty("content", call.param("transmitstr", ""));
        post.addProperty("apptype", article ? "4" : "3");
        post.addProperty("topic", "");
        post.addProperty("auth", call.param("auth", "1"));
        post.addProperty("releasetime", 0);
        post.addProperty("acttime", String.valueOf(now()));
        post.add("image", new JsonArray());
        post.add("bigimage", new JsonArray());
        post.add("praise", new JsonArray());
        post.add("reblog", new JsonArray());
        post.add("collectors", new JsonArray());
        post.add("feedlist", feedlist);
        store.table("posts").insert(post);
        return Reply.ok(new JsonObject());
    }

    private JsonObject post(Call call) {
        return store.table("posts").first(eq("id", call.param("blogid", "")));
    }

    private void relate(JsonObject post, String uid, String type, String touserid, String comment) {
        if (touserid.equals(uid) || touserid.isEmpty() || "0".equals(touserid)) {
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("touserid", touserid);
        row.addProperty("userid", uid);
        row.addProperty("username", nickname(uid));
        row.addProperty("username2", nickname(touserid));
        row.addProperty("ucavatar", avatar(uid));
        row.addProperty("type", type);
        row.addProperty("title", "1".equals(type) ? "赞了你的动态" : "评论了你的动态");
        row.addProperty("blogid", text(post, "id"));
        row.addProperty("apptype", text(post, "apptype"));
        row.addProperty("content", text(post, "content"));
        JsonArray image = post.getAsJsonArray("image");
        row.addProperty("imgurl", image.size() > 0 ? image.get(0).getAsString() : "");
        row.addProperty("comment", comment);
        row.addProperty("timestamp", String.valueOf(now()));
        row.addProperty("read", false);
        JsonObject stored = store.table("related").insert(row);
        store.table("related").update(eq("id", stored.get("id").getAsString()), r -> r.addProperty("indexid", stored.get("id").getAsString()));
    }

    /** Likes a post once; the answer is the text "1", or "0" when it was liked already. */
    private Reply praise(String uid, JsonObject post) {
        if (post == null) {
            return Reply.text("0");
        }
        if (contains(post.getAsJsonArray("praise"), "userid", uid)) {
            return Reply.text("0");
        }
        JsonObject who = new JsonObject();
        who.addProperty("userid", uid);
        who.addProperty("nickname", nickname(uid));
        who.addProperty("ucavatar", avatar(uid));
        store.table("posts").update(eq("id", text(post, "id")), p -> p.getAsJsonArray("praise").add(who));
        relate(post, uid, "1", text(post, "userid"), "");
        return Reply.text("1");
    }

    /** A comment on a post ("fathercommentid" 0) or a reply to one; the answer is the text "1". */
    private Reply comment(Call call) {
        String uid = userid(call);
        JsonObject post = post(call);
        String content = call.param("content", "");
        if (post == null || content.trim().isEmpty()) {
            return Reply.text("0");
        }
        String touserid = call.param("touserid", "0");
        JsonObject reblog = new JsonObject();
        reblog.addProperty("commentid", text(post, "id") + "-" + (post.getAsJsonArray("reblog").size() + 1));
        reblog.addProperty("content", content);
        reblog.addProperty("edittime", String.valueOf(now()));
        reblog.add("image", new JsonArray());
        reblog.addProperty("nickname", nickname(uid));
        reblog.addProperty("tonickname", "0".equals(touserid) || touserid.isEmpty() ? "" : nickname(touserid));
        reblog.addProperty("touserid", touserid.isEmpty() ? "0" : touserid);
        reblog.addProperty("ucavatar", avatar(uid));
        reblog.addProperty("userid", uid);
        reblog.addProperty("fathercommentid", call.param("fathercommentid", "0"));
        store.table("posts").update(eq("id", text(post, "id")), p -> p.getAsJsonArray("reblog").add(reblog));
        relate(post, uid, "2", text(post, "userid"), content);
        if (!"0".equals(touserid) && !touserid.equals(text(post, "userid"))) {
            relate(post, uid, "3", touserid, content);
        }
        return Reply.text("1");
    }

    /** The comments of a post, oldest first, "num" a page, pages from 1. */
    private Reply reblogs(Call call) {
        JsonObject post = store.table("posts").first(eq("id", call.param("blogid", "")));
        int page = Math.max(1, call.intParam("page", 1));
        int num = call.intParam("num", 15);
        JsonArray list = new JsonArray();
        if (post != null) {
            JsonArray all = post.getAsJsonArray("reblog");
            for (int i = (page - 1) * num; i < Math.min(all.size(), page * num); i++) {
                list.add(all.get(i));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(Reply.list(List.of(data)));
    }

    private Reply deletePost(Call call) {
        String uid = userid(call);
        String id = call.param("blogid", call.param("id", ""));
        int n = store.table("posts").delete(p -> text(p, "id").equals(id) && text(p, "userid").equals(uid));
        return n == 0 ? Reply.fail("1111", "动态不存在") : Reply.ok(new JsonArray());
    }

    /** Collects (type 1) or uncollects (type 0) a post. */
    private Reply collect(Call call) {
        String uid = userid(call);
        JsonObject post = post(call);
        if (post == null) {
            return Reply.fail("1111", "动态不存在");
        }
        boolean add = "1".equals(call.param("type", "1"));
        store.table("posts").update(eq("id", text(post, "id")), p -> {
            JsonArray collectors = p.getAsJsonArray("collectors");
            JsonArray kept = new JsonArray();
            for (JsonElement e : collectors) {
                if (!e.getAsString().equals(uid)) {
                    kept.add(e);
                }
            }
            if (add) {
                kept.add(uid);
            }
            p.add("collectors", kept);
        });
        return Reply.ok(new JsonObject());
    }

    // ---- topics

    private JsonObject topicBean(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "img", "ishot", "joinnum", "watchnum", "topicname"}) {
            o.addProperty(f, text(t, f).isEmpty() && (f.endsWith("num")) ? "0" : text(t, f));
        }
        return o;
    }

    /** The topics, the newest first, "num" a page from page 0. */
    private Reply topicList(Call call) {
        JsonArray res = new JsonArray();
        List<JsonObject> topics = store.table("topics").find(t -> true);
        topics.sort(Comparator.comparingLong((JsonObject t) -> -t.get("id").getAsLong()));
        for (JsonObject t : CompeteEndpoints.page(topics, call, "page", 20)) {
            res.add(topicBean(t));
        }
        JsonObject data = new JsonObject();
        data.add("res", res);
        return Reply.ok(data);
    }

    private Reply oneTopic(Call call) {
        JsonObject topic = store.table("topics").first(eq("id", call.param("id", "")));
        if (topic == null) {
            return Reply.fail("1111", "话题不存在");
        }
        store.table("topics").update(eq("id", text(topic, "id")), row -> row.addProperty("watchnum",
                String.valueOf(Integer.parseInt(text(row, "watchnum").isEmpty() ? "0" : text(row, "watchnum")) + 1)));
        return Reply.ok(topicBean(topic));
    }

    /** A new topic "#name#" with its picture ("files", served relative to the host); an existing name gives its topic back. */
    private Reply saveTopic(Call call) {
        String name = call.param("name", "").trim();
        if (name.isEmpty()) {
            return Reply.fail("1111", "话题不能为空");
        }
        if (!name.startsWith("#")) {
            name = "#" + name + "#";
        }
        JsonObject topic = store.table("topics").first(eq("topicname", name));
        if (topic == null) {
            JsonObject row = new JsonObject();
            row.addProperty("topicname", name);
            byte[] picture = call.files().get("files");
            row.addProperty("img", picture == null ? "" : "upload/blog/" + keepUpload(store.table("uploads"), picture) + ".jpg");
            row.addProperty("ishot", "0");
            row.addProperty("joinnum", "0");
            row.addProperty("watchnum", "0");
            topic = store.table("topics").insert(row);
            String id = topic.get("id").getAsString();
            store.table("topics").update(eq("topicname", name), r -> r.addProperty("id", id));
        }
        JsonObject data = new JsonObject();
        data.addProperty("topicid", topic.get("id").getAsString());
        data.addProperty("img", text(topic, "img"));
        return Reply.ok(data);
    }

    /** The head of the Community tab: hot topics and today's check-in state. */
    private Reply communityHome(Call call) {
        String uid = userid(call);
        JsonObject data = new JsonObject();
        JsonArray topics = new JsonArray();
        for (JsonObject t : store.table("topics").find(t -> "1".equals(text(t, "ishot")))) {
            topics.add(topicBean(t));
        }
        data.add("topic", topics);
        data.add("rank", rankCards(uid));
        data.addProperty("isadmin", admin(uid) ? "1" : "0");
        JsonObject signIn = new JsonObject();
        boolean signed = store.table("signs").first(s -> text(s, "userid").equals(uid) && text(s, "date").equals(date(now()))) != null;
        signIn.addProperty("status", signed ? "1" : "0");
        signIn.addProperty("text", signed ? "已签到" : "签到");
        data.add("signIn", signIn);
        JsonObject club = new JsonObject();
        club.addProperty("advace3", "");
        club.addProperty("orderAd", "0");
        JsonArray banners = new JsonArray();
        for (JsonObject b : store.table("communityBanners").find(b -> true)) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"accessUrl", "goodsId", "isshare", "jumptype", "operateid", "recommendImg",
                    "recommendTitle", "recommendUrl", "shareImg", "shareInfo", "shareUrl"}) {
                o.addProperty(f, text(b, f));
            }
            banners.add(o);
        }
        club.add("info", banners);
        data.add("club", club);
        data.add("dynamic", walkingPkNews(uid));
        return Reply.ok(data);
    }

    /**
     * The walking PK tile: type "0" when I have nothing of my walking PKs to read, else type "3"
     * (the tap opens the PK page with the count) with "first" the newest line to read, a challenge
     * that waits for my answer before the news of my PKs that I have not read, and "num" how many.
     */
    private JsonObject walkingPkNews(String uid) {
        long now = now();
        List<String> lines = new ArrayList<>();
        List<JsonObject> challenges = store.table("pks").find(row -> text(row, "aid").isEmpty() && text(row, "touserid").equals(uid)
                && !row.has("answer") && row.has("endtime") && row.get("endtime").getAsLong() >= now);
        Collections.reverse(challenges);
        for (JsonObject pk : challenges) {
            lines.add(nickname(text(pk, "userid")) + "向你发起了PK挑战");
        }
        List<JsonObject> news = store.table("pkNews").find(row -> text(row, "userid").equals(uid) && !"1".equals(text(row, "ischeck")));
        Collections.reverse(news);
        for (JsonObject row : news) {
            lines.add(nickname(text(row, "fromuser")) + text(row, "msg"));
        }
        JsonObject dynamic = new JsonObject();
        dynamic.addProperty("type", lines.isEmpty() ? "0" : "3");
        dynamic.addProperty("first", lines.isEmpty() ? "" : lines.get(0));
        dynamic.addProperty("num", String.valueOf(lines.size()));
        return dynamic;
    }

    // ---- related to me

    private Reply relatedNum(Call call) {
        String uid = userid(call);
        int n = store.table("related").find(r -> text(r, "touserid").equals(uid) && !r.get("read").getAsBoolean()).size();
        return Reply.ok(one("number", String.valueOf(n)));
    }

    private Reply relatedList(Call call) {
        String uid = userid(call);
        int page = Math.max(1, call.intParam("page", 1));
        int num = call.intParam("num", 20);
        List<JsonObject> rows = store.table("related").find(r -> text(r, "touserid").equals(uid));
        rows.sort(Comparator.comparingLong((JsonObject r) -> -r.get("id").getAsLong()));
        JsonArray res = new JsonArray();
        long max = 0;
        for (int i = (page - 1) * num; i < Math.min(rows.size(), page * num); i++) {
            JsonObject r = rows.get(i);
            JsonObject post = store.table("posts").first(eq("id", text(r, "blogid")));
            JsonObject o = new JsonObject();
            for (String f : new String[]{"indexid", "blogid", "userid", "apptype", "ucavatar", "username", "username2", "type",
                    "title", "timestamp", "content", "imgurl", "comment"}) {
                o.addProperty(f, text(r, f));
            }
            o.addProperty("linkurl", post == null ? "" : "http://" + call.header("host") + "/talk/" + text(r, "blogid"));
            o.addProperty("praisecount", post == null ? "0" : String.valueOf(post.getAsJsonArray("praise").size()));
            o.addProperty("reblogcount", post == null ? "0" : String.valueOf(post.getAsJsonArray("reblog").size()));
            o.addProperty("ispraise", post != null && contains(post.getAsJsonArray("praise"), "userid", uid) ? "1" : "2");
            o.addProperty("iscollect", post != null && contains(post.getAsJsonArray("collectors"), "", uid) ? "1" : "0");
            o.addProperty("Aarticletitle", "");
            o.addProperty("Aarticleimg", "");
            res.add(o);
            max = Math.max(max, r.get("id").getAsLong());
        }
        JsonObject data = new JsonObject();
        data.addProperty("maxnum", String.valueOf(max));
        data.add("res", res);
        return Reply.ok(data);
    }

    /** The page a related row opens (its linkurl): the post's author and text. */
    private Reply talkPage(Call call) {
        JsonObject post = store.table("posts").first(eq("id", call.path("id")));
        return post == null ? Reply.text("动态不存在")
                : Reply.html("<html><head><title>动态详情</title></head><body><h3>" + text(post, "nickname") + "</h3><p>" + text(post, "content") + "</p></body></html>");
    }

    /** Marks the user's related rows up to maxnum as read. */
    private Reply removeRelated(Call call) {
        String uid = userid(call);
        long max = call.intParam("maxnum", Integer.MAX_VALUE);
        store.table("related").update(r -> text(r, "touserid").equals(uid) && r.get("id").getAsLong() <= max, r -> r.addProperty("read", true));
        return Reply.ok(new JsonObject());
    }

    // ---- check-in

    private int reward(String day) {
        JsonObject row = store.table("signRewards").first(eq("date", day));
        return row == null ? 1 : row.get("num").getAsInt();
    }

    /** Each day of this month with the coins its check-in gives; a past day with the coins I got (0: not checked in). */
    private Reply signDays(Call call) {
        String today = date(now());
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        int month = c.get(Calendar.MONTH);
        JsonArray days = new JsonArray();
        String uid = userid(call);
        while (c.get(Calendar.MONTH) == month) {
            long seconds = c.getTimeInMillis() / 1000;
            String dayDate = date(seconds);
            JsonObject day = new JsonObject();
            JsonObject signed = dayDate.compareTo(today) < 0 ? signOf(uid, dayDate) : null;
            day.addProperty("num", dayDate.compareTo(today) >= 0 ? String.valueOf(reward(dayDate)) : signed == null ? "0" : text(signed, "num"));
            day.addProperty("timestamp", String.valueOf(seconds));
            days.add(day);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return Reply.ok(days);
    }

    private JsonObject signOf(String uid, String day) {
        return store.table("signs").first(s -> text(s, "userid").equals(uid) && text(s, "date").equals(day));
    }

    private Reply signStatus(Call call) {
        String uid = userid(call);
        JsonObject sign = signOf(uid, date(now()));
        JsonObject state = new JsonObject();
        state.addProperty("status", sign == null ? 0 : 1);
        state.addProperty("presentnums", sign == null ? "0" : text(sign, "num"));
        JsonObject coins = store.table("coins").first(eq("userid", uid));
        state.addProperty("coin", coins == null ? 0 : coins.get("coin").getAsInt());
        return Reply.okList(List.of(state));
    }

    /** Today's check-in: adds the day's coins once; a second one the same day is refused. */
    private Reply sign(Call call) {
        String uid = userid(call);
        String today = date(now());
        if (signOf(uid, today) != null) {
            return Reply.fail("2001", "今天已经签到过了");
        }
        int num = reward(today);
        JsonObject sign = new JsonObject();
        sign.addProperty("userid", uid);
        sign.addProperty("date", today);
        sign.addProperty("num", String.valueOf(num));
        store.table("signs").insert(sign);
        Store.Table coins = store.table("coins");
        if (coins.update(eq("userid", uid), r -> r.addProperty("coin", r.get("coin").getAsInt() + num)) == 0) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", uid);
            row.addProperty("coin", num);
            coins.insert(row);
        }
        // and its record among the user's coin records (MineEndpoints' coin detail)
        JsonObject record = new JsonObject();
        record.addProperty("userid", uid);
        record.addProperty("reason", "签到奖励");
        record.addProperty("num", String.valueOf(num));
        record.addProperty("type", "1");
        record.addProperty("isused", "0");
        record.addProperty("time", today);
        store.table("coinRecords").insert(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("coin", coins.first(eq("userid", uid)).get("coin").getAsString());
        return Reply.okList(List.of(answer));
    }

    /** The share card of today's check-in: today's steps and the user's ten-thousand-step days. */
    private Reply dailySign(Call call) {
        String uid = userid(call);
        String today = date(now());
        long todaySteps = 0;
        int millionDays = 0;
        for (JsonObject s : store.table("steps").find(eq("userid", uid))) {
            long steps = s.get("stepnumber").getAsLong();
            if (text(s, "date").equals(today)) {
                todaySteps += steps;
            }
            if (steps >= 10000) {
                millionDays++;
            }
        }
        int continuous = 0;
        for (long day = now(); ; day -= 86400) {
            final String d = date(day);
            JsonObject s = store.table("steps").first(r -> text(r, "userid").equals(uid) && text(r, "date").equals(d));
            if (s == null || s.get("stepnumber").getAsLong() < 10000) {
                break;
            }
            continuous++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("continuousmillion", String.valueOf(continuous));
        data.addProperty("copy", "");
        data.addProperty("date", today);
        data.addProperty("imgurl", "");
        data.addProperty("millionstepday", String.valueOf(millionDays));
        data.addProperty("nickname", nickname(uid));
        data.addProperty("regdays", "1");
        data.addProperty("solar", "");
        data.addProperty("stepnumber", String.valueOf(todaySteps));
        data.addProperty("ucavatar", avatar(uid));
        return Reply.ok(data);
    }

    // ---- step ranking

    /** Everybody's steps on a day (and the user, with 0 if none), most first; equal steps by user id. */
    private List<JsonObject> dayRanking(String day, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject s : store.table("steps").find(eq("date", day))) {
            String who = text(s, "userid");
            if (ranked(who, "step") && seen.add(who)) {
                long sum = 0;
                for (JsonObject t : store.table("steps").find(r -> text(r, "userid").equals(who) && text(r, "date").equals(day))) {
                    sum += t.get("stepnumber").getAsLong();
                }
                JsonObject row = new JsonObject();
                row.addProperty("userid", Integer.parseInt(who));
                row.addProperty("stepnumber", sum);
                rows.add(row);
            }
        }
        if (!uid.isEmpty() && ranked(uid, "step") && seen.add(uid)) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", Integer.parseInt(uid));
            row.addProperty("stepnumber", 0);
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> -r.get("stepnumber").getAsLong())
                .thenComparingInt(r -> r.get("userid").getAsInt()));
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            String who = row.get("userid").getAsString();
            row.addProperty("ranknum", i + 1);
            row.addProperty("stepnum", row.get("stepnumber").getAsLong());
            row.addProperty("nickname", nickname(who));
            row.addProperty("avatar", avatar(who));
            row.addProperty("ustyle", 0);
            row.addProperty("praisenum", store.table("rankPraises").find(p -> text(p, "date").equals(day) && text(p, "touserid").equals(who)).size());
            row.addProperty("praiseflag", store.table("rankPraises").first(p -> text(p, "date").equals(day)
                    && text(p, "touserid").equals(who) && text(p, "userid").equals(uid)) == null ? 0 : 1);
        }
        return rows;
    }

    private Reply dayRank(Call call) {
        String uid = userid(call);
        long seconds = call.intParam("rankdate", (int) now());
        List<JsonObject> rows = dayRanking(date(seconds), uid);
        JsonArray mine = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonObject row : rows) {
            all.add(row);
            if (row.get("userid").getAsString().equals(uid)) {
                mine.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("topUserRank", mine);
        data.add("resUserRank", all);
        data.add("scrollBar", honours(date(seconds)));
        return Reply.ok(data);
    }

    /** Likes a user's place of a day, once. */
    private Reply dayRankPraise(Call call) {
        String uid = userid(call);
        String to = call.param("touserid", "");
        String day = date(Long.parseLong(call.param("rankdate", String.valueOf(now()))));
        return like("rankPraises", day, uid, to) ? Reply.ok(new JsonObject()) : Reply.fail("1111", "已经点过赞了");
    }

    /** The user likes to's place of the day in a ranking (a row of table); false when liked already. */
    private boolean like(String table, String day, String uid, String to) {
        if (store.table(table).first(p -> text(p, "date").equals(day) && text(p, "touserid").equals(to) && text(p, "userid").equals(uid)) != null) {
            return false;
        }
        JsonObject row = new JsonObject();
        row.addProperty("date", day);
        row.addProperty("userid", uid);
        row.addProperty("touserid", to);
        row.addProperty("time", now());
        row.addProperty("read", to.equals(uid));
        store.table(table).insert(row);
        return true;
    }

    /**
     * The user's place today (live), then on each earlier day that has steps and the likes they
     * got (lineflag 1, read from then on), newest first; nothing once they quit the ranking.
     */
    private Reply myRankDays(Call call) {
        String uid = userid(call);
        if (!ranked(uid, "step")) {
            return Reply.ok(new JsonArray());
        }
        Set<String> days = new HashSet<>();
        for (JsonObject s : store.table("steps").find(eq("userid", uid))) {
            days.add(text(s, "date"));
        }
        String today = date(now());
        days.remove(today);
        List<String> sorted = new ArrayList<>(days);
        sorted.sort(Comparator.reverseOrder());
        sorted.add(0, today);
        JsonArray list = new JsonArray();
        for (String day : sorted) {
            JsonObject me = null;
            for (JsonObject row : dayRanking(day, uid)) {
                if (row.get("userid").getAsString().equals(uid)) {
                    me = row;
                }
            }
            JsonObject o = new JsonObject();
            long seconds = parseDay(day);
            o.addProperty("rankunixtime", String.valueOf(seconds));
            o.addProperty("rankdate", day.equals(today) ? "实时排名" : day);
            o.addProperty("ranknum", me.get("ranknum").getAsInt());
            o.addProperty("stepnum", me.get("stepnumber").getAsLong());
            o.addProperty("nickname", nickname(uid));
            o.addProperty("datetime", day);
            o.addProperty("lineflag", 0);
            list.add(o);
        }
        for (JsonObject like : store.table("rankPraises").find(eq("touserid", uid))) {
            JsonObject o = new JsonObject();
            o.addProperty("lineflag", 1);
            o.addProperty("rankunixtime", String.valueOf(parseDay(text(like, "date"))));
            o.addProperty("rankdate", text(like, "date"));
            o.addProperty("fromuserid", text(like, "userid"));
            o.addProperty("fromusername", nickname(text(like, "userid")));
            o.addProperty("fromucavatar", avatar(text(like, "userid")));
            o.addProperty("touserid", uid);
            o.addProperty("dateline", like.has("time") ? text(like, "time") : o.get("rankunixtime").getAsString());
            list.add(o);
        }
        List<JsonElement> rows = new ArrayList<>();
        list.forEach(rows::add);
        // the live place first, then by time: a day at its start, a like when it was given
        rows.subList(1, rows.size()).sort(Comparator.comparingLong((JsonElement e) -> -Long.parseLong(
                text(e.getAsJsonObject(), e.getAsJsonObject().has("dateline") ? "dateline" : "rankunixtime"))));
        store.table("rankPraises").update(eq("touserid", uid), r -> r.addProperty("read", true));
        return Reply.ok(Reply.list(rows));
    }

    // ---- joining the rankings, the community home's ranking cards, honours

    /** Whether the user is in the ranking kind ("step" or "health"): everybody is until they quit it ("rankQuits"). */
    private boolean ranked(String uid, String kind) {
        return store.table("rankQuits").first(r -> text(r, "userid").equals(uid) && text(r, "kind").equals(kind)) == null;
    }

    private void setRanked(String uid, String kind, boolean in) {
        store.table("rankQuits").delete(r -> text(r, "userid").equals(uid) && text(r, "kind").equals(kind));
        if (!in) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", uid);
            row.addProperty("kind", kind);
            store.table("rankQuits").insert(row);
        }
    }

    /** The step ranking switch: status 1 joins, 2 quits, 0 only asks; state "1" in, "0" out. */
    private Reply stepRankStatus(Call call) {
        String uid = userid(call);
        String status = call.param("status", "0");
        if ("1".equals(status) || "2".equals(status)) {
            setRanked(uid, "step", "1".equals(status));
        }
        return Reply.okList(List.of(one("state", ranked(uid, "step") ? "1" : "0")));
    }

    /** The health ranking switch as HealthRankResponse: isrank and isOpen 0 in, 1 out; isread 0 while likes are unread. */
    private Reply healthRankState(String uid) {
        int out = ranked(uid, "health") ? 0 : 1;
        JsonObject o = new JsonObject();
        o.addProperty("isrank", out);
        o.addProperty("isOpen", out);
        o.addProperty("isread", unreadLikes("healthRankPraises", uid) == 0 ? 1 : 0);
        return Reply.ok(o);
    }

    private int unreadLikes(String table, String uid) {
        return store.table(table).find(r -> text(r, "touserid").equals(uid) && r.has("read") && !r.get("read").getAsBoolean()).size();
    }

    /**
     * The Community tab's two ranking cards (type 1 steps, 2 health index) with today's place:
     * trends 3 asks to join (the user quit), 1 tells of unread likes (num), else 2 (steps) or 5
     * (health) opens today's ranking (walkdate: today's start in seconds).
     */
    private JsonArray rankCards(String uid) {
        JsonArray cards = new JsonArray();
        String today = date(now());
        String[][] kinds = {{"1", "step", "rankPraises", "2", "步数"}, {"2", "health", "healthRankPraises", "5", "健康指数"}};
        for (String[] k : kinds) {
            JsonObject card = new JsonObject();
            card.addProperty("type", k[0]);
            card.addProperty("imgUrl", "");
            card.addProperty("walkdate", String.valueOf(parseDay(today)));
            int unread = unreadLikes(k[2], uid);
            card.addProperty("num", String.valueOf(unread));
            if (uid.isEmpty() || !ranked(uid, k[1])) {
                card.addProperty("trends", "3");
                card.addProperty("first", "加入" + k[4] + "排行榜");
            } else {
                List<JsonObject> rows = "step".equals(k[1]) ? dayRanking(today, uid) : healthRanking(today, uid);
                String place = "";
                for (JsonObject row : rows) {
                    if (text(row, "userid").equals(uid)) {
                        place = text(row, "ranknum").isEmpty() ? text(row, "rank") : text(row, "ranknum");
                    }
                }
                card.addProperty("trends", unread > 0 ? "1" : k[3]);
                card.addProperty("first", k[4] + "今日排名第" + place + "名");
            }
            cards.add(card);
        }
        return cards;
    }

    /** The honours of a day's ranking ("rankHonors": date, scrollmsg, type 0 honour / 1 medal, msg, renown, img, name) for its scroll bar. */
    private JsonArray honours(String day) {
        JsonArray bar = new JsonArray();
        for (JsonObject h : store.table("rankHonors").find(eq("date", day))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", text(h, "id"));
            o.addProperty("scrollmsg", text(h, "scrollmsg"));
            bar.add(o);
        }
        return bar;
    }

    /** One honour of the scroll bar, by id. */
    private Reply honour(Call call) {
        JsonObject h = store.table("rankHonors").first(eq("id", call.param("id", "")));
        if (h == null) {
            return Reply.fail("1111", "荣誉不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", h.has("type") ? h.get("type").getAsInt() : 0);
        for (String f : new String[]{"msg", "renown", "img", "name"}) {
            o.addProperty(f, text(h, f));
        }
        return Reply.ok(o);
    }

    // ---- health index ranking

    private HealthEndpoints health() {
        for (Endpoints part : Parts.ALL) {
            if (part instanceof HealthEndpoints) {
                return (HealthEndpoints) part;
            }
        }
        throw new IllegalStateException("HealthEndpoints");
    }

    /**
     * A day's health index ranking: who walked that day ("steps") and the user,
     * less who quit it, by the health behaviour index of the seven days up to it (highest first,
     * then by user id), with the likes of that day ("healthRankPraises": date, userid, touserid,
     * time, read).
     */
    private List<JsonObject> healthRanking(String day, String uid) {
        Set<String> who = new java.util.TreeSet<>();
        for (JsonObject w : store.table("steps").find(eq("date", day))) {
            who.add(text(w, "userid"));
        }
        if (!uid.isEmpty()) {
            who.add(uid);
        }
        who.removeIf(u -> !ranked(u, "health"));
        java.time.LocalDateTime last = java.time.LocalDate.parse(day).atStartOfDay();
        List<JsonObject> rows = new ArrayList<>();
        for (String u : who) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", u);
            row.addProperty("nickname", nickname(u));
            row.addProperty("logo", avatar(u));
            row.addProperty("healthnum", String.valueOf(health().behaviourIndex(u, last)));
            List<JsonObject> likes = store.table("healthRankPraises").find(p -> text(p, "date").equals(day) && text(p, "touserid").equals(u));
            row.addProperty("giveup", likes.size());
            row.addProperty("isgive", likes.stream().anyMatch(p -> text(p, "userid").equals(uid)) ? 1 : 0);
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> -Integer.parseInt(text(r, "healthnum")))
                .thenComparing(r -> text(r, "userid")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", String.valueOf(i + 1));
        }
        return rows;
    }

    /** The health ranking of the day "time" (seconds): the user's place ("personal") and the places, "num" a page from page 1. */
    private Reply healthDayRank(Call call) {
        String uid = userid(call);
        String day = date(call.intParam("time", (int) now()));
        List<JsonObject> rows = healthRanking(day, uid);
        int page = Math.max(1, call.intParam("page", 1));
        int num = call.intParam("num", 10);
        JsonObject data = new JsonObject();
        data.add("list", Reply.list(rows.subList(Math.min(rows.size(), (page - 1) * num), Math.min(rows.size(), page * num))));
        rows.stream().filter(r -> text(r, "userid").equals(uid)).findFirst().ifPresent(me -> data.add("personal", me));
        data.add("scrollBar", honours(day));
        return Reply.ok(data);
    }

    /**
     * The user's health ranking news, newest first, "num" a page from page 1: their place today
     * and on each earlier day they walked (type 1), and the likes they got (type 2, read from
     * then on); nothing once they quit the ranking.
     */
    private Reply healthNews(Call call) {
        String uid = userid(call);
        List<JsonObject> news = new ArrayList<>();
        if (ranked(uid, "health")) {
            Set<String> days = new java.util.TreeSet<>(Comparator.reverseOrder());
            days.add(date(now()));
            for (JsonObject w : store.table("steps").find(eq("userid", uid))) {
                String d = text(w, "date");
                if (d.compareTo(date(now())) < 0) {
                    days.add(d);
                }
            }
            for (String day : days) {
                for (JsonObject row : healthRanking(day, uid)) {
                    if (text(row, "userid").equals(uid)) {
                        news.add(healthNewsItem(1, parseDay(day), day, uid, text(row, "rank"), text(row, "healthnum")));
                    }
                }
            }
            for (JsonObject like : store.table("healthRankPraises").find(eq("touserid", uid))) {
                news.add(healthNewsItem(2, like.get("time").getAsLong(), text(like, "date"), text(like, "userid"), "", ""));
            }
            store.table("healthRankPraises").update(eq("touserid", uid), r -> r.addProperty("read", true));
        }
        news.sort(Comparator.comparingLong((JsonObject n) -> -Long.parseLong(text(n, "time"))));
        int page = Math.max(1, call.intParam("page", 1));
        int num = call.intParam("num", 10);
        return Reply.ok(Reply.list(news.subList(Math.min(news.size(), (page - 1) * num), Math.min(news.size(), page * num))));
    }

    private JsonObject healthNewsItem(int type, long time, String day, String who, String rank, String healthnum) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("time", String.valueOf(time));
        o.addProperty("walkdate", String.valueOf(parseDay(day)));
        o.addProperty("userid", who);
        o.addProperty("onename", nickname(who));
        o.addProperty("onelogo", avatar(who));
        o.addProperty("rank", rank);
        o.addProperty("healthnum", healthnum);
        return o;
    }

    /** Likes a user's place in the health ranking of the day "time" (seconds), once. */
    private Reply healthRankPraise(Call call) {
        String uid = userid(call);
        String to = call.param("touserid", "");
        String day = date(call.intParam("time", (int) now()));
        return like("healthRankPraises", day, uid, to) ? healthRankState(uid) : Reply.fail("1111", "已经点过赞了");
    }

    private static long parseDay(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return now();
        }
    }

    // ---- clubs

    private String joinState(JsonObject activity, String uid) {
        if (text(activity, "inituserid").equals(uid)) {
            return "2";
        }
        return store.table("clubJoins").first(j -> text(j, "clubaid").equals(text(activity, "clubaid")) && text(j, "userid").equals(uid)) != null ? "1" : "0";
    }

    private JsonObject activityBean(JsonObject a, String uid, Call call) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"clubaid", "activetitle", "activetime", "activedress", "picurl", "tagname", "racestate"}) {
            o.addProperty(f, text(a, f));
        }
        o.addProperty("url", activityPageUrl(a, uid, call));
        o.addProperty("version", "1");
        o.add("desc", new JsonArray());
        o.addProperty("join", joinState(a, uid).equals("0") ? "0" : "1");
        o.addProperty("activestatus", text(a, "activestatus"));
        return o;
    }

    /** The offline activities passed in review (activestatus "2"), the latest start first, "num" a page from page 0 (search: title holds "keywords"). */
    private Reply clubActivities(Call call) {
        String uid = userid(call);
        String keyword = call.param("keywords", "");
        List<JsonObject> all = store.table("clubActivities").find(a -> "2".equals(text(a, "activestatus")) && text(a, "activetitle").contains(keyword));
        all.sort(Comparator.comparing((JsonObject a) -> text(a, "starttime")).thenComparingLong(a -> a.get("id").getAsLong()).reversed());
        JsonArray info = new JsonArray();
        for (JsonObject a : CompeteEndpoints.page(all, call, "page", 10)) {
            info.add(activityBean(a, uid, call));
        }
        JsonObject data = titled("线下活动");
        data.add("info", info);
        return Reply.okList(List.of(data));
    }

    /**
     * Photos of an activity ("files" parts; type 3 the live photos of activity clubaid, 1 and 2
     * those of the club forms), kept in "clubPhotos" (userid, type, clubaid, time, content in
     * Base64) and served at /upload/club/{id}.jpg; the answer names each.
     */
    private Reply clubPhotos(Call call) {
        List<byte[]> files = call.files("files");
        if (files.isEmpty()) {
            return Reply.fail("1111", "请选择照片后再上传");
        }
        JsonArray info = new JsonArray();
        for (byte[] file : files) {
            JsonObject photo = new JsonObject();
            photo.addProperty("userid", userid(call));
            photo.addProperty("type", call.param("type", ""));
            photo.addProperty("clubaid", call.param("clubaid", ""));
            photo.addProperty("time", now());
            photo.addProperty("content", Base64.getEncoder().encodeToString(file));
            String id = store.table("clubPhotos").insert(photo).get("id").getAsString();
            info.add(one("picname", "http://" + call.header("host") + "/upload/club/" + id + ".jpg"));
        }
        JsonObject data = new JsonObject();
        data.add("info", info);
        return Reply.okList(List.of(data));
    }

    private Reply clubPhoto(Call call) {
        JsonObject photo = store.table("clubPhotos").first(eq("id", call.path("name").replaceFirst("\\.jpg$", "")));
        return photo == null ? Reply.status(404, "{\"error\":\"no such picture\"}")
                : Reply.bytes(Base64.getDecoder().decode(text(photo, "content")), "image/jpeg");
    }

    private List<JsonObject> livePhotosOf(String clubaid) {
        List<JsonObject> photos = store.table("clubPhotos").find(p -> "3".equals(text(p, "type")) && text(p, "clubaid").equals(clubaid));
        photos.sort(Comparator.comparingLong((JsonObject p) -> -p.get("id").getAsLong()));
        return photos;
    }

    /** The live rooms: activities with live photos, the latest photo first, "num" a page. */
    private Reply livePhotos(Call call) {
        String uid = userid(call);
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject p : store.table("clubPhotos").find(p -> "3".equals(text(p, "type")))) {
            latest.merge(text(p, "clubaid"), p, (a, b) -> a.get("id").getAsLong() >= b.get("id").getAsLong() ? a : b);
        }
        List<JsonObject> live = store.table("clubActivities").find(a -> latest.containsKey(text(a, "clubaid")));
        live.sort(Comparator.comparingLong((JsonObject a) -> -latest.get(text(a, "clubaid")).get("id").getAsLong()));
        JsonArray info = new JsonArray();
        for (JsonObject a : CompeteEndpoints.page(live, call, "page", 4)) {
            JsonObject o = new JsonObject();
            o.addProperty("clubtitle", text(a, "activetitle"));
            o.addProperty("picurl", "http://" + call.header("host") + "/upload/club/" + text(latest.get(text(a, "clubaid")), "id") + ".jpg");
            o.addProperty("url", "http://" + call.header("host") + "/club/live/" + text(a, "clubaid"));
            o.addProperty("liveid", text(a, "clubaid"));
            o.addProperty("join", joinState(a, uid).equals("0") ? "0" : "1");
            o.addProperty("arrstatus", "");
            info.add(o);
        }
        JsonObject data = titled("现场直播");
        data.add("info", info);
        return Reply.okList(List.of(data));
    }

    /** The live page of an activity: its photos, newest first, a button that adds one (control.selectPhoto), and the refreshView the app calls once one is sent, which loads them again. */
    private Reply livePage(Call call) {
        JsonObject a = store.table("clubActivities").first(eq("clubaid", call.path("clubaid")));
        if (a == null) {
            return Reply.html("<html><body>活动不存在</body></html>");
        }
        StringBuilder html = new StringBuilder("<html><body><h3>" + text(a, "activetitle") + "</h3>");
        for (JsonObject p : livePhotosOf(text(a, "clubaid"))) {
            html.append("<img src=\"/upload/club/").append(text(p, "id")).append(".jpg\">");
        }
        return Reply.html(html.append("<button onclick=\"control.selectPhoto()\">上传照片</button>"
                + "<script>function refreshView(){location.reload()}</script></body></html>").toString());
    }

    /** The club's recommendations: the rows of "clubRecommends" with the fields the app reads. */
    private Reply clubRecommends(Call call) {
        JsonArray info = new JsonArray();
        for (JsonObject r : store.table("clubRecommends").find(r -> true)) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"aid", "isshare", "ShareImg", "ShareUrl", "ShareInfo", "RecommendTitle", "RecommendUrl",
                    "RecommendImg", "goodsId", "jumptype", "accessUrl", "operateid"}) {
                o.addProperty(f, text(r, f));
            }
            info.add(o);
        }
        JsonObject data = titled("精彩推荐");
        data.add("info", info);
        return Reply.okList(List.of(data));
    }

    /** The club's boards: 1 members by activities checked in at, 2 by prestige ("clubUsers"). */
    private static final String[] BOARDS = {"活跃会员排行", "会员声望排行"};

    private Reply clubBillboards(Call call) {
        JsonArray info = new JsonArray();
        for (int i = 0; i < BOARDS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("rankid", String.valueOf(i + 1));
            o.addProperty("rankname", BOARDS[i]);
            info.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("defaultrankid", "1");
        data.add("info", info);
        return Reply.okList(List.of(data));
    }

    /** A board ("type" 1 or 2, see BOARDS): members with a score above 0, highest first, the top 10. */
    private Reply clubBillboard(Call call) {
        boolean prestige = "2".equals(call.param("type", "1"));
        Map<String, Integer> scores = new LinkedHashMap<>();
        if (prestige) {
            for (JsonObject u : store.table("clubUsers").find(u -> true)) {
                scores.put(text(u, "userid"), text(u, "prestige").matches("\\d+") ? Integer.parseInt(text(u, "prestige")) : 0);
            }
        } else {
            for (JsonObject j : store.table("clubJoins").find(eq("signed", "1"))) {
                scores.merge(text(j, "userid"), 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(scores.entrySet());
        ranked.removeIf(e -> e.getValue() <= 0);
        ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray info = new JsonArray();
        for (int i = 0; i < Math.min(10, ranked.size()); i++) {
            String who = ranked.get(i).getKey();
            JsonObject o = new JsonObject();
            o.addProperty("userlogo", avatar(who));
            o.addProperty("username", nickname(who));
            o.addProperty("usernum", String.valueOf(ranked.get(i).getValue()));
            o.addProperty("ranknum", String.valueOf(i + 1));
            info.add(o);
        }
        JsonObject data = titled(BOARDS[prestige ? 1 : 0]);
        data.add("info", info);
        return Reply.okList(List.of(data));
    }

    /** The activities the user joined (type 1) or launched (type 0). */
    private Reply myClubActivities(Call call) {
        String uid = userid(call);
        String type = call.param("type", "1");
        JsonArray info = new JsonArray();
        for (JsonObject a : store.table("clubActivities").find(a -> true)) {
            String state = joinState(a, uid);
            if ("0".equals(type) ? "2".equals(state) : "1".equals(state)) {
                info.add(activityBean(a, uid, call));
            }
        }
        JsonObject data = titled("我的活动");
        data.add("info", info);
        return Reply.okList(List.of(data));
    }

    /**
     * The user's club standing from "clubUsers"; somebody not there is a certified member with no
     * level yet.
     */
    private Reply clubUserInfo(Call call) {
        JsonObject row = store.table("clubUsers").first(eq("userid", userid(call)));
        JsonObject o = new JsonObject();
        o.addProperty("memberlevel", row == null ? "0" : text(row, "memberlevel"));
        o.addProperty("leaderlevel", row == null ? "0" : text(row, "leaderlevel"));
        o.addProperty("prestige", row == null ? "0" : text(row, "prestige"));
        o.addProperty("ruleurl", "http://" + call.header("host") + "/h5/clubRule/index.html");
        o.addProperty("restvalue", row == null ? "0" : text(row, "restvalue"));
        o.addProperty("memberstatus", row == null ? "1" : text(row, "memberstatus"));
        return Reply.okList(List.of(o));
    }

    private JsonObject activity(Call call) {
        return store.table("clubActivities").first(eq("clubaid", call.param("clubaid", "")));
    }

    /** An activity's check-in page data: place, times, whether check-in is open and the user's part. */
    private Reply clubActivityInfo(Call call) {
        String uid = userid(call);
        JsonObject a = activity(call);
        if (a == null) {
            return Reply.fail("1111", "活动不存在");
        }
        String join = joinState(a, uid);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"lng", "lat", "address", "starttime", "endtime", "inituserid", "signtimedesc", "imgurl"}) {
            o.addProperty(f, text(a, f));
        }
        o.addProperty("activename", text(a, "activetitle"));
        o.addProperty("opensign", text(a, "opensign").isEmpty() ? "0" : text(a, "opensign"));
        o.addProperty("join", join);
        boolean signed;
        if ("2".equals(join)) {
            signed = "1".equals(text(a, "opensign"));
        } else {
            JsonObject j = store.table("clubJoins").first(r -> text(r, "clubaid").equals(text(a, "clubaid")) && text(r, "userid").equals(uid));
            signed = j != null && "1".equals(text(j, "signed"));
        }
        o.addProperty("signtime", signed ? String.valueOf(now()) : "0");
        JsonArray info = new JsonArray();
        info.add(o);
        JsonObject data = new JsonObject();
        data.add("info", info);
        return Reply.okList(List.of(data));
    }

    /** The launcher and the members of an activity (checked in ones first), num a page. */
    private Reply clubMembers(Call call) {
        JsonObject a = activity(call);
        if (a == null) {
            return Reply.fail("1111", "活动不存在");
        }
        List<JsonObject> joins = store.table("clubJoins").find(eq("clubaid", text(a, "clubaid")));
        joins.sort(Comparator.comparing((JsonObject j) -> "1".equals(text(j, "signed")) ? 0 : 1));
        List<String> users = new ArrayList<>();
        users.add(text(a, "inituserid"));
        for (JsonObject j : joins) {
            users.add(text(j, "userid"));
        }
        int page = call.intParam("page", 0);
        int num = call.intParam("num", 10);
        JsonArray info = new JsonArray();
        for (int i = page * num; i < Math.min(users.size(), (page + 1) * num); i++) {
            JsonObject m = new JsonObject();
            String name = nickname(users.get(i));
            String logo = avatar(users.get(i));
            m.addProperty("userid", users.get(i));
            m.addProperty("username", name);
            m.addProperty("logo", logo);
            m.addProperty("nickname", name);
            m.addProperty("userlogo", logo);
            info.add(m);
        }
        JsonObject data = new JsonObject();
        data.addProperty("usercount", String.valueOf(users.size()));
        data.add("info", info);
        return Reply.okList(List.of(data));
    }

    /** Joins an activity (what its web page's sign-up button sends); type 0 leaves it. */
    private Reply joinClubActivity(Call call) {
        String uid = userid(call);
        JsonObject a = activity(call);
        if (a == null) {
            return Reply.fail("1111", "活动不存在");
        }
        String clubaid = text(a, "clubaid");
        store.table("clubJoins").delete(j -> text(j, "clubaid").equals(clubaid) && text(j, "userid").equals(uid));
        if (!"0".equals(call.param("type", "1"))) {
            join(clubaid, uid);
        }
        return Reply.okList(List.of());
    }

    /** The user's sign-up to the activity, not yet checked in. */
    private void join(String clubaid, String uid) {
        JsonObject j = new JsonObject();
        j.addProperty("clubaid", clubaid);
        j.addProperty("userid", uid);
        j.addProperty("signed", "0");
        store.table("clubJoins").insert(j);
    }

    private static JsonObject qrPara() {
        JsonObject o = new JsonObject();
        o.addProperty("expire", QR_EXPIRE);
        o.addProperty("timestamp", now());
        return o;
    }

    /**
     * The launcher opens check-in (or moves it) on site; a member checks in with the code shown on
     * the launcher's phone (qrtime: the code's time, valid QR_EXPIRE seconds); the older 签到 page
     * (byQr false) sends no code, and a member checks in once check-in is open. Refusals carry the
     * codes the page knows: 3101 not open yet, 3103 not a member, 3104 checked in already, 3106
     * code expired.
     */
    private Reply clubCheckIn(Call call, boolean byQr) {
        String uid = userid(call);
        JsonObject a = activity(call);
        if (a == null) {
            return Reply.fail("1111", "活动不存在");
        }
        String clubaid = text(a, "clubaid");
        if (text(a, "inituserid").equals(uid)) {
            store.table("clubActivities").update(eq("clubaid", clubaid), r -> {
                r.addProperty("opensign", "1");
                r.addProperty("lat", call.param("lat", text(r, "lat")));
                r.addProperty("lng", call.param("lng", text(r, "lng")));
            });
            return Reply.okList(List.of());
        }
        JsonObject join = store.table("clubJoins").first(j -> text(j, "clubaid").equals(clubaid) && text(j, "userid").equals(uid));
        if (join == null) {
            return Reply.fail("3103", "您未报名该活动");
        }
        if (!"1".equals(text(a, "opensign"))) {
            return Reply.fail("3101", "发起人尚未开启签到");
        }
        if ("1".equals(text(join, "signed"))) {
            return Reply.fail("3104", "您已签到");
        }
        long qrtime = call.intParam("qrtime", 0);
        if (byQr && Math.abs(now() - qrtime) > QR_EXPIRE) {
            return Reply.fail("3106", "二维码已过期，请重新扫码");
        }
        store.table("clubJoins").update(j -> text(j, "clubaid").equals(clubaid) && text(j, "userid").equals(uid),
                j -> j.addProperty("signed", "1"));
        return Reply.okList(List.of());
    }

    /** The web page of an activity: its text, and a sign-up button that joins it and tells the app. */
    private Reply clubActivityPage(Call call) {
        JsonObject a = store.table("clubActivities").first(eq("clubaid", call.path("clubaid")));
        if (a == null) {
            return Reply.text("活动不存在");
        }
        if ("2".equals(text(a, "racestate"))) {
            return votePage(a, call);
        }
        if (call.param("userid") != null) {
            return olderActivityPage(a, call.param("userid"), call);
        }
        String html = "<html><body><h3>" + text(a, "activetitle") + "</h3><p>" + text(a, "activetime") + " " + text(a, "address")
                + "</p><button onclick=\"fetch('" + PHP + "Club/joinActive?clubaid=" + text(a, "clubaid")
                + "&userid='+control.toH5UserId()).then(function(){control.signups()})\">报名</button></body></html>";
        return Reply.text(html);
    }

    /** An activity's page; the older tab's lists (NewLorrero) name the user in it, as the older page's bridge names none. */
    private static String activityPageUrl(JsonObject a, String uid, Call call) {
        return "http://" + call.header("host") + "/club/active/" + text(a, "clubaid") + (call.path().startsWith("/NewLorrero/") ? "?userid=" + uid : "");
    }

    /**
     * The older activity page (club.activity.ClubActivityDetailActivity, whose bridge has only
     * selectPhoto and PicUploadFinished): its 报名 is a link to the page again with join=1, which
     * keeps the user's sign-up as joinActive does (join); a member signed up sees 已报名.
     */
    private Reply olderActivityPage(JsonObject a, String uid, Call call) {
        String clubaid = text(a, "clubaid");
        if ("1".equals(call.param("join")) && "0".equals(joinState(a, uid))) {
            join(clubaid, uid);
        }
        String state = joinState(a, uid);
        return Reply.html("<html><body><h3>" + text(a, "activetitle") + "</h3><p>" + text(a, "activetime") + " " + text(a, "address") + "</p>"
                + ("0".equals(state) ? "<a href=\"/club/active/" + clubaid + "?userid=" + uid + "&join=1\">报名</a>" : "1".equals(state) ? "<p>已报名</p>" : "")
                + "</body></html>");
    }

    /**
     * A 公益 activity's page, as ContributeActivity's bridge takes it: the entries sent to it
     * ("voteEntries" of vid clubaid), each opening its page through control.votedetail (with its
     * votes in "entryVotes" and comments in "voteComments") and its comments through control.voteInfo.
     */
    private Reply votePage(JsonObject a, Call call) {
        String vid = text(a, "clubaid");
        StringBuilder html = new StringBuilder("<html><head><title>" + text(a, "activetitle") + "</title></head><body><h3>"
                + text(a, "activetitle") + "</h3><p>" + text(a, "activetime") + " " + text(a, "address") + "</p>");
        List<JsonObject> entries = store.table("voteEntries").find(eq("vid", vid));
        for (JsonObject e : entries) {
            String cid = text(e, "id");
            String ids = "{vid:'" + vid + "',cid:'" + cid + "'";
            int votes = store.table("entryVotes").find(eq("cid", cid)).size();
            int comments = store.table("voteComments").find(c -> text(c, "vid").equals(vid) && text(c, "cid").equals(cid)).size();
            html.append("<p><a onclick=\"control.votedetail(JSON.stringify(").append(ids).append(",votenum:'").append(votes)
                    .append("',topiccount:'").append(comments).append("',url:'http://").append(call.header("host")).append("/club/entry/")
                    .append(cid).append("'}))\">").append(text(e, "title")).append("</a> 赞 ").append(votes)
                    .append(" <a onclick=\"control.voteInfo(JSON.stringify(").append(ids).append("}))\">评论 ").append(comments).append("</a></p>");
        }
        if (entries.isEmpty()) {
            html.append("<p>暂无作品</p>");
        }
        return Reply.html(html.append("</body></html>").toString());
    }

    /** An entry's page: its title, its text and who sent it. */
    private Reply entryPage(Call call) {
        JsonObject e = store.table("voteEntries").first(eq("id", call.path("id")));
        if (e == null) {
            return Reply.html("<html><body>作品不存在</body></html>");
        }
        return Reply.html("<html><head><title>" + text(e, "title") + "</title></head><body><h3>" + text(e, "title") + "</h3><p>"
                + text(e, "description") + "</p><p>" + nickname(text(e, "userid")) + "</p></body></html>");
    }

    /**
     * 投稿 on a 公益 activity's page (tougaoappbtn), read by ContributeActivity.CallBackResult:
     * status 1 and the activity's vote type ("votetype") for a 公益 activity, else status 0 and why.
     */
    private Reply contributeCheck(Call call) {
        JsonObject a = store.table("clubActivities").first(eq("clubaid", call.path("vid")));
        boolean open = a != null && "2".equals(text(a, "racestate"));
        JsonObject o = new JsonObject();
        o.addProperty("status", open ? 1 : 0);
        o.addProperty("type", text(a, "votetype"));
        o.addProperty("message", open ? "" : "该活动不接受投稿");
        return Reply.json(o);
    }

    /**
     * 赞 on an entry's page (productionvote), read by ManuscriptActivity.CallBackResult: one vote
     * of a user for an entry, kept in "entryVotes" (vid, cid, userid): status 1, else 0 and why.
     */
    private Reply voteForEntry(Call call) {
        String uid = call.path("userid");
        String vid = call.path("vid");
        String cid = call.path("cid");
        JsonObject o = new JsonObject();
        if (store.table("voteEntries").first(e -> text(e, "id").equals(cid) && text(e, "vid").equals(vid)) == null) {
            o.addProperty("status", 0);
            o.addProperty("message", "作品不存在");
        } else if (store.table("entryVotes").first(v -> text(v, "cid").equals(cid) && text(v, "userid").equals(uid)) != null) {
            o.addProperty("status", 0);
            o.addProperty("message", "您已为该作品投过票");
        } else {
            JsonObject v = new JsonObject();
            v.addProperty("vid", vid);
            v.addProperty("cid", cid);
            v.addProperty("userid", uid);
            store.table("entryVotes").insert(v);
            o.addProperty("status", 1);
            o.addProperty("message", "投票成功");
        }
        return Reply.json(o);
    }

    /** The 轨迹 page's place (Club/placeDetail), as ClubTrackDataResponse reads it: the activity's place, time and hours. */
    private Reply placeDetail(Call call) {
        JsonObject a = activity(call);
        if (a == null) {
            return Reply.fail("1111", "活动不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", text(a, "activedress"));
        o.addProperty("address", text(a, "address"));
        o.addProperty("timestr", text(a, "activetime"));
        for (String f : new String[]{"lat", "lng", "starttime", "endtime"}) {
            o.addProperty(f, text(a, f));
        }
        return Reply.okList(List.of(o));
    }

    /**
     * The 轨迹 page's check before a record starts or goes on (Club/timeCheck): the activities the
     * user launched or joined that run at the phone's "timestamp" (seconds); none is a refusal.
     */
    private Reply timeCheck(Call call) {
        String uid = userid(call);
        long at = Long.parseLong(call.param("timestamp", "0"));
        JsonArray open = new JsonArray();
        for (JsonObject a : store.table("clubActivities").find(a -> !"0".equals(joinState(a, uid)))) {
            if (text(a, "starttime").matches("\\d+") && text(a, "endtime").matches("\\d+")
                    && Long.parseLong(text(a, "starttime")) <= at && at <= Long.parseLong(text(a, "endtime"))) {
                open.add(one("clubaid", text(a, "clubaid")));
            }
        }
        return open.size() == 0 ? Reply.fail("1111", "当前没有进行中的活动") : Reply.ok(open);
    }

    // ---- walking venues

    /**
     * The walking venues of a province and city (empty: any) whose name holds "searchval", 10 a
     * page; each row links to its page.
     */
    private Reply searchPlaces(Call call) {
        String province = call.param("provincename", "");
        String city = call.param("cityname", "");
        String search = call.param("searchval", "");
        List<JsonObject> places = store.table("clubPlaces").find(p -> (province.isEmpty() || text(p, "provincename").equals(province))
                && (city.isEmpty() || text(p, "cityname").equals(city)) && text(p, "placename").contains(search));
        int page = call.intParam("page", 0);
        JsonArray info = new JsonArray();
        for (int i = page * 10; i < Math.min(places.size(), (page + 1) * 10); i++) {
            JsonObject p = places.get(i);
            JsonObject o = new JsonObject();
            for (String f : new String[]{"placename", "address", "picurl"}) {
                o.addProperty(f, text(p, f));
            }
            o.addProperty("recommendlevel", p.has("recommendlevel") ? p.get("recommendlevel").getAsInt() : 0);
            o.addProperty("url", "http://" + call.header("host") + "/club/place/" + text(p, "id"));
            info.add(o);
        }
        if (info.size() == 0) {
            // Nothing found is an answer the search reads as an error (its onError hides the last
            // rows and shows the empty state), with CallBack's silent code "1111".
            return Reply.fail("1111", "没有找到相关场地");
        }
        JsonObject data = titled("健走场地");
        data.add("info", info);
        return Reply.okList(List.of(data));
    }

    /**
     * The city list the venue filter (and the address forms) pick from (commond "shopAddress"):
     * the rows of "cities" (province, city) as [{province, citys}], provinces and cities in the
     * order kept.
     */
    private Reply cityList(Call call) {
        if (!"shopAddress".equals(call.param("commond"))) {
            return Reply.fail("1001", "不支持的请求");
        }
        Map<String, JsonArray> byProvince = new LinkedHashMap<>();
        for (JsonObject row : store.table("cities").find(r -> true)) {
            byProvince.computeIfAbsent(text(row, "province"), p -> new JsonArray()).add(text(row, "city"));
        }
        JsonArray data = new JsonArray();
        byProvince.forEach((province, cities) -> {
            JsonObject o = new JsonObject();
            o.addProperty("province", province);
            o.add("citys", cities);
            data.add(o);
        });
        return Reply.ok(data);
    }

    /** Kilometres from the caller's lat/lng to the row's ("" when either is unknown). */
    private static String distance(Call call, JsonObject row) {
        String lat = call.param("lat", "");
        String lng = call.param("lng", "");
        if (lat.isEmpty() || lng.isEmpty() || text(row, "lat").isEmpty() || text(row, "lng").isEmpty()) {
            return "";
        }
        double km = km(Double.parseDouble(lat), Double.parseDouble(lng),
                Double.parseDouble(text(row, "lat")), Double.parseDouble(text(row, "lng")));
        return String.format(Locale.ROOT, "%.1fkm", km);
    }

    /** Great-circle kilometres between two places (degrees). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dl = Math.toRadians(lng2 - lng1);
        return 6371 * Math.acos(Math.min(1, Math.sin(p1) * Math.sin(p2) + Math.cos(p1) * Math.cos(p2) * Math.cos(dl)));
    }

    /** Page "page" (10 a page) of the rows, nearest first when the caller's place is known. */
    private static List<JsonObject> nearestPage(Call call, List<JsonObject> rows) {
        rows.sort(Comparator.comparingDouble((JsonObject r) -> distance(call, r).isEmpty() ? Double.MAX_VALUE
                : Double.parseDouble(distance(call, r).replace("km", ""))));
        int page = call.intParam("page", 0);
        return rows.subList(Math.min(rows.size(), page * 10), Math.min(rows.size(), (page + 1) * 10));
    }

    /** The walking venues near the caller. */
    private Reply nearbyPlaces(Call call) {
        JsonArray info = new JsonArray();
        for (JsonObject p : nearestPage(call, store.table("clubPlaces").find(p -> true))) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"placename", "address", "picurl", "instructor"}) {
                o.addProperty(f, text(p, f));
            }
            o.addProperty("recommendlevel", p.has("recommendlevel") ? p.get("recommendlevel").getAsInt() : 0);
            o.addProperty("juli", distance(call, p));
            o.addProperty("url", "http://" + call.header("host") + "/club/place/" + text(p, "id"));
            info.add(o);
        }
        JsonObject data = titled("附近场地");
        data.add("info", info);
        return Reply.okList(List.of(data));
    }

    /** The offline club activities near the caller. */
    private Reply nearbyActivities(Call call) {
        String uid = userid(call);
        JsonArray info = new JsonArray();
        for (JsonObject a : nearestPage(call, store.table("clubActivities").find(a -> true))) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"clubaid", "activetime", "picurl", "tagname"}) {
                o.addProperty(f, text(a, f));
            }
            o.addProperty("activename", text(a, "activetitle"));
            o.addProperty("placename", text(a, "address"));
            o.addProperty("juli", distance(call, a));
            o.addProperty("url", activityPageUrl(a, uid, call));
            o.addProperty("status", joinState(a, uid));
            o.add("desc", new JsonArray());
            info.add(o);
        }
        JsonObject data = titled("附近活动");
        data.add("info", info);
        return Reply.okList(List.of(data));
    }

    /**
     * The health farm's H5 pages: index.html, loaded by HealthFarmActivity, opens the user's farm
     * ("farms") and links to an inner page, which the app opens a floor down; both close through
     * the page's control bridge.
     */
    private Reply farmPage(Call call) {
        String uid = userid(call);
        boolean home = "index.html".equals(call.path("page"));
        if (home && !uid.isEmpty() && store.table("farms").first(eq("userid", uid)) == null) {
            store.table("farms").insert(one("userid", uid));
        }
        String title = home ? "健康农场" : "好友农场";
        return Reply.html("<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + (home ? "<a href=\"friends.html?userid=" + uid + "\">好友农场</a> " : "")
                + "<a onclick=\"control.finishPage()\">返回</a> <a onclick=\"control.closeFarm()\">离开农场</a></body></html>");
    }

    /**
     * The H5 form of ClubApplyAuthenticationActivity: a photo through control.selectHeadPic() where the
     * app gives the page an upload type (not 申请认证会员's), shown by setPhoto(path, address) once
     * uploaded, the inputs given, and a button that sends
     * them to the route (with the userid of the page's own address, which the older page's bridge,
     * having no toH5UserId, also serves) and closes the page (control.commitAuthentication()) when
     * the answer is a success, else shows the answer's message.
     */
    private static Reply clubForm(String title, String route, String inputs, boolean photo) {
        return Reply.html("<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3>" + inputs + "<p id=\"msg\"></p>"
                + (photo ? "<button onclick=\"control.selectHeadPic()\">上传照片</button><img id=\"photo\" alt=\"\">"
                + "<script>function setPhoto(path,name){document.getElementById('photo').src=name}</script>" : "")
                + "<button onclick=\"var q='';document.querySelectorAll('input').forEach(function(i){q+='&'+i.id+'='+encodeURIComponent(i.value)});"
                + "fetch('" + route + "'+new URLSearchParams(location.search).get('userid')+q).then(function(r){return r.json()}).then(function(r){"
                + "if(r.resultCode=='" + Reply.SUCCESS + "')control.commitAuthentication();else document.getElementById('msg').textContent=r.respMsg})\">提交</button></body></html>");
    }

    /** A member who may apply (leaderlevel 1 or 3) applies to lead: leaderlevel 2, under review. */
    private Reply applyToLead(Call call) {
        String uid = userid(call);
        int n = store.table("clubUsers").update(u -> text(u, "userid").equals(uid) && ("1".equals(text(u, "leaderlevel")) || "3".equals(text(u, "leaderlevel"))),
                u -> u.addProperty("leaderlevel", "2"));
        return n == 0 ? Reply.fail("1111", "暂不能申请领队") : Reply.ok(new JsonObject());
    }

    /** A member not yet certified (memberstatus "0") applies through the older club tab's form: certified ("1"). */
    private Reply applyToCertify(Call call) {
        String uid = userid(call);
        int n = store.table("clubUsers").update(u -> text(u, "userid").equals(uid) && "0".equals(text(u, "memberstatus")), u -> u.addProperty("memberstatus", "1"));
        return n == 0 ? Reply.fail("1111", "暂不能申请认证") : Reply.ok(new JsonObject());
    }

    /**
     * A leader (leaderlevel 11 to 14) launches an activity with a title, a time ("2024-05-01
     * 08:00-10:00": its hours, an end before the start being the next day's) and a place (a walking
     * venue's name, whose position it takes).
     */
    private Reply launchActivity(Call call) {
        String uid = userid(call);
        JsonObject leader = store.table("clubUsers").first(eq("userid", uid));
        String title = call.param("activetitle", "").trim();
        if (leader == null || !text(leader, "leaderlevel").matches("1[1-4]") || title.isEmpty()) {
            return Reply.fail("1111", leader == null || !text(leader, "leaderlevel").matches("1[1-4]") ? "领队才能发起活动" : "请填写活动名称");
        }
        JsonObject place = store.table("clubPlaces").first(eq("placename", call.param("address", "").trim()));
        java.util.regex.Matcher time = java.util.regex.Pattern.compile("(\\d{4}-\\d{1,2}-\\d{1,2}) (\\d{1,2}:\\d{2})-(\\d{1,2}:\\d{2})")
                .matcher(call.param("activetime", "").trim());
        if (place == null || !time.matches()) {
            return Reply.fail("1111", place == null ? "请填写已有的健走场地" : "活动时间请写作 2024-05-01 08:00-10:00");
        }
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        long start = minute.parse(time.group(1) + " " + time.group(2), new java.text.ParsePosition(0)).getTime() / 1000;
        long end = minute.parse(time.group(1) + " " + time.group(3), new java.text.ParsePosition(0)).getTime() / 1000;
        JsonObject a = new JsonObject();
        a.addProperty("activetitle", title);
        a.addProperty("activetime", call.param("activetime", ""));
        a.addProperty("address", call.param("address", ""));
        a.addProperty("activedress", call.param("address", ""));
        a.addProperty("inituserid", uid);
        a.addProperty("starttime", String.valueOf(start));
        a.addProperty("endtime", String.valueOf(end > start ? end : end + 86400));
        a.addProperty("signtimedesc", time.group(2) + "-" + time.group(3));
        a.addProperty("lat", text(place, "lat"));
        a.addProperty("lng", text(place, "lng"));
        a.addProperty("racestate", "3");
        a.addProperty("activestatus", "0");
        a.addProperty("opensign", "0");
        String id = store.table("clubActivities").insert(a).get("id").getAsString();
        store.table("clubActivities").update(eq("id", id), r -> r.addProperty("clubaid", id));
        return Reply.ok(one("clubaid", id));
    }

    private Reply placePage(Call call) {
        JsonObject p = store.table("clubPlaces").first(eq("id", call.path("id")));
        if (p == null) {
            return Reply.text("场地不存在");
        }
        return Reply.html("<html><body><h3>" + text(p, "placename") + "</h3><p>" + text(p, "address") + "</p></body></html>");
    }

    // ---- photo contest

    /**
     * Photos sent to the photo contest (美图征集), kept as rows of "contestPhotos" (userid, size);
     * the answer lists their addresses. Each photo is a part named "files".
     */
    private Reply contestPhotos(Call call) {
        if (call.files("files").isEmpty()) {
            return Reply.fail("1111", "请选择照片后再上传");
        }
        JsonArray urls = new JsonArray();
        for (byte[] file : call.files("files")) {
            JsonObject photo = new JsonObject();
            photo.addProperty("userid", userid(call));
            photo.addProperty("size", file.length);
            urls.add("http://" + call.header("host") + "/upload/contest/" + store.table("contestPhotos").insert(photo).get("id").getAsString() + ".jpg");
        }
        return Reply.ok(urls);
    }

    // ---- certified members

    /** An SMS code to the phone (a row of "sms", as LoginEndpoints keeps them) after a finished slide. */
    private Reply certifyCode(Call call) {
        String phone = call.param("phone", "");
        String time = call.param("longTime", "");
        String sign = call.param("imageCode", "");
        if (phone.isEmpty() || store.table("captchas").first(c -> text(c, "timestamp").equals(time)
                && sign.equals(LoginEndpoints.md5("lorrero" + time + text(c, "code")))) == null) {
            return Reply.fail("2014", "滑动验证失败，请重新滑动");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", phone);
        sms.addProperty("code", String.format(Locale.ROOT, "%06d", new java.security.SecureRandom().nextInt(1000000)));
        sms.addProperty("text", "验证码" + text(sms, "code"));
        store.table("sms").insert(sms);
        return Reply.ok(new JsonObject());
    }

    /** With the last code sent to the mobile, the account is bound to it: a certified member. */
    private Reply certify(Call call) {
        String mobile = call.param("mobile", "");
        List<JsonObject> codes = store.table("sms").find(r -> text(r, "mobile").equals(mobile) && r.has("code"));
        if (mobile.isEmpty() || codes.isEmpty() || !text(codes.get(codes.size() - 1), "code").equals(call.param("code", ""))) {
            return Reply.fail("2005", "验证码错误");
        }
        String uid = userid(call);
        store.table("accounts").update(eq("userid", uid), a -> a.addProperty("mobile", mobile));
        store.table("clubUsers").update(eq("userid", uid), u -> u.addProperty("memberstatus", "1"));
        return Reply.ok(new JsonObject());
    }
}
