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
 * paged by 10 from page 0; a call without a page answers the whole list.
 */
package com.lorrero.dascom.backend;

import static com.lorrero.dascom.backend.Store.Table.eq;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

public final class OldGenerationEndpoints implements Endpoints {
    private static final String PHP = "/NewPortal/App/Api/index.php/";
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(Routes routes, Store store) {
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
        routes.on(PHP + "Groups/GetMygroups", call -> myGroups(store, call));
        routes.on(PHP + "Groups/groupCard", call -> groupCard(store, call));
        routes.on(PHP + "Groups/GetNextlevel", call -> nextLevel(store, call));
        routes.on(PHP + "Groups/getUserInGroup", call -> usersInGroup(store, call));
        routes.on(PHP + "Competition/getActiveCard", call -> activeCard(store, call));
        routes.on(PHP + "Competition/getActiveUser", call -> activeUsers(store, call));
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

    /** The zones ("group") and circles ("circle") the user is a member of. */
    private static Reply myGroups(Store store, Call call) {
        String userid = call.param("userid", "");
        JsonArray zones = new JsonArray();
        JsonArray circles = new JsonArray();
        for (JsonObject member : store.table("circleMembers").find(eq("userid", userid))) {
            JsonObject circle = store.table("circles").first(eq("groupid", text(member, "groupid")));
            if (circle == null) {
                continue;
            }
            JsonObject row = groupRow(store, circle);
            if (row.get("type").getAsInt() == 1) {
                zones.add(row);
            } else {
                circles.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.add("group", zones);
        o.add("circle", circles);
        return Reply.json(o);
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
    private static Reply usersInGroup(Store store, Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject member : page(store.table("circleMembers").find(eq("groupid", call.param("groupid", ""))),
                call.param("page"))) {
            JsonObject o = new JsonObject();
            for (String field : new String[]{"nickname", "username", "rate", "timestamp", "logo", "remarkname"}) {
                o.addProperty(field, text(member, field));
            }
            o.addProperty("ismanager", member.has("ismanager") ? member.get("ismanager").getAsInt() : 0);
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
        JsonObject link = store.table("circleActives").first(eq("activeid", activeid));
        JsonObject zone = link == null ? null : store.table("circles").first(eq("groupid", text(link, "groupid")));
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
