/*
 * Part of the backend stand-in (see BackendServer): AI squat, push-up and plank (registered by
 * HealthEndpoints). Tables: "aiSportTargets" a user's goal per sport (userid, actionType 1 squat,
 * 2 push-up, 3 plank, sets, reps: the count, for the plank the seconds, of one group) and
 * "aiSportRecords" the saved trainings (userid, actionType, time epoch seconds, sets, reps, squats
 * the count done, seconds, score, kcal, coin) and "aiSportLikes" the likes on the leaderboards
 * (userid who liked, likeuid, actionType, liketype day/week/month, since: the period's first day).
 * A leaderboard ranks the users by their best score in the day, week (from Monday) or month, ten a
 * page; names and pictures come from "accounts" (nickname, headpicurl). Calories are the weight (newest weighing, else 60 kg)
 * times 5.8 MET times the hours, as the squat screen reckons them; a saved training earns the
 * 5 health coins the screen promises.
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class AiSportsEndpoints implements Endpoints {
    private static final String SQUAT = "/api/goapi/training/squat/";
    private static final float MET = 5.8f;
    private static final int COINS = 5;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT);
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT);

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.on(SQUAT + "getTargetAndStats", this::home);
        routes.on(SQUAT + "updateTarget", this::updateTarget);
        routes.on(SQUAT + "complete", this::complete);
        routes.on(SQUAT + "getHistory", this::history);
        routes.on(SQUAT + "getRank", this::rank);
        routes.on(SQUAT + "like", this::like);
    }

    private static final int RANK_PAGE = 10;

    private static String user(Call call) {
        return call.param("userid", call.param("userId", ""));
    }

    private static int number(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }

    private List<JsonObject> records(String user, String actionType) {
        List<JsonObject> rows = store.table("aiSportRecords").find(eq("userid", user).and(eq("actionType", actionType)));
        rows.sort(Comparator.comparingLong(r -> r.get("time").getAsLong()));
        return rows;
    }

    /** The goal (3 groups of 10, the plank 3 of 60 s, until one is set) and the trainings' count and best score. */
    private Reply home(Call call) {
        String user = user(call);
        String actionType = call.param("actionType", "1");
        JsonObject saved = store.table("aiSportTargets").first(eq("userid", user).and(eq("actionType", actionType)));
        JsonObject target = new JsonObject();
        target.addProperty("sets", saved != null ? number(saved, "sets") : 3);
        target.addProperty("reps", saved != null ? number(saved, "reps") : "3".equals(actionType) ? 60 : 10);
        List<JsonObject> done = records(user, actionType);
        JsonObject stats = new JsonObject();
        stats.addProperty("count", done.size());
        stats.addProperty("maxscore", done.stream().mapToInt(r -> number(r, "score")).max().orElse(0));
        JsonObject data = new JsonObject();
        data.add("target", target);
        data.add("stats", stats);
        return Reply.ok(data);
    }

    private Reply updateTarget(Call call) {
        String user = user(call);
        String actionType = call.param("nodelType", "1");
        int sets = call.intParam("totalGroups", 3);
        int reps = call.intParam("groupSquats", 10);
        if (store.table("aiSportTargets").update(eq("userid", user).and(eq("actionType", actionType)), row -> {
            row.addProperty("sets", sets);
            row.addProperty("reps", reps);
        }) == 0) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", user);
            row.addProperty("actionType", actionType);
            row.addProperty("sets", sets);
            row.addProperty("reps", reps);
            store.table("aiSportTargets").insert(row);
        }
        return Reply.ok(new JsonObject());
    }

    private float weight(String user) {
        JsonObject newest = null;
        for (JsonObject row : store.table("weight").find(eq("userid", user))) {
            if (newest == null || row.get("recordtime").getAsLong() > newest.get("recordtime").getAsLong()) {
                newest = row;
            }
        }
        try {
            return newest == null ? 60f : Float.parseFloat(newest.get("weight").getAsString());
        } catch (NumberFormatException e) {
            return 60f;
        }
    }

    private static LocalDate day(JsonObject record) {
        return Instant.ofEpochSecond(record.get("time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Keeps a training; answers its number among the user's trainings of that sport and the days trained. */
    private Reply complete(Call call) {
        String user = user(call);
        int seconds = call.intParam("totalTime", 0);
        JsonObject row = new JsonObject();
        row.addProperty("userid", user);
        row.addProperty("actionType", call.param("nodelType", "1"));
        row.addProperty("time", System.currentTimeMillis() / 1000);
        row.addProperty("sets", call.intParam("totalGroups", 0));
        row.addProperty("reps", call.intParam("groupSquats", 0));
        row.addProperty("squats", call.intParam("totalSquats", 0));
        row.addProperty("seconds", seconds);
        row.addProperty("score", call.intParam("totalScore", 0));
        row.addProperty("kcal", BigDecimal.valueOf(MET * weight(user) * seconds / 3600f).setScale(1, RoundingMode.HALF_UP).floatValue());
        row.addProperty("coin", COINS);
        store.table("aiSportRecords").insert(row);
        List<JsonObject> done = records(user, row.get("actionType").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("num", done.size());
        data.addProperty("coin", COINS);
        data.addProperty("days", done.stream().map(AiSportsEndpoints::day).distinct().count());
        data.addProperty("score", number(row, "score"));
        data.addProperty("squats", number(row, "squats"));
        data.addProperty("times", seconds);
        data.addProperty("kcal", row.get("kcal").getAsFloat());
        return Reply.ok(data);
    }

    /**
     * The week (Monday to Sunday) holding the given time, or its month when the type is "month",
     * newest day first, each day with its trainings and best score; left and right are a time in
     * the week before (when there are older trainings) and after (when it has begun), else 0.
     */
    private Reply history(Call call) {
        String user = user(call);
        ZoneId zone = ZoneId.systemDefault();
        long at = Long.parseLong(call.param("timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
        LocalDate monday = Instant.ofEpochSecond(at).atZone(zone).toLocalDate().with(DayOfWeek.MONDAY);
        List<JsonObject> done = records(user, call.param("actionType", "1"));
        boolean month = "month".equals(call.param("type", "week"));
        LocalDate first = month ? Instant.ofEpochSecond(at).atZone(zone).toLocalDate().withDayOfMonth(1) : monday;
        JsonArray days = new JsonArray();
        for (int d = month ? first.lengthOfMonth() - 1 : 6; d >= 0; d--) {
            LocalDate date = first.plusDays(d);
            JsonArray items = new JsonArray();
            int best = 0;
            int index = 0;
            for (JsonObject record : done) {
                index++;
                if (!day(record).equals(date)) {
                    continue;
                }
                int seconds = number(record, "seconds");
                JsonObject item = new JsonObject();
                item.addProperty("time", LocalDateTime.ofInstant(Instant.ofEpochSecond(record.get("time").getAsLong()), zone).format(CLOCK));
                item.addProperty("sets", String.valueOf(number(record, "sets")));
                item.addProperty("squats", number(record, "squats"));
                item.addProperty("times", String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
                item.addProperty("score", number(record, "score"));
                item.addProperty("kcal", record.get("kcal").getAsFloat());
                item.addProperty("coin", number(record, "coin"));
                item.addProperty("days", done.stream().map(AiSportsEndpoints::day).filter(x -> !x.isAfter(date)).distinct().count());
                item.addProperty("total", index);
                items.add(item);
                best = Math.max(best, number(record, "score"));
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("date", date.format(DAY));
            entry.addProperty("maxscore", best);
            entry.add("records", items);
            days.add(entry);
        }
        boolean older = done.stream().anyMatch(r -> day(r).isBefore(monday));
        LocalDate nextMonday = monday.plusWeeks(1);
        JsonObject data = new JsonObject();
        data.add("history", days);
        data.addProperty("left", older ? monday.minusDays(1).atStartOfDay(zone).toEpochSecond() : 0);
        data.addProperty("right", nextMonday.isAfter(Instant.ofEpochMilli(System.currentTimeMillis()).atZone(zone).toLocalDate()) ? 0 : nextMonday.atStartOfDay(zone).toEpochSecond());
        return Reply.ok(data);
    }

    /** The first day of the day, week or month that holds today. */
    private static LocalDate since(String rankType) {
        LocalDate today = Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate();
        return "month".equals(rankType) ? today.withDayOfMonth(1) : "week".equals(rankType) ? today.with(DayOfWeek.MONDAY) : today;
    }

    private static String text(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /** One user's place on the board: rank (0 when unranked), name, picture, best score and likes. */
    private JsonObject entry(String user, int rank, int score, String actionType, String rankType, String viewer) {
        JsonObject account = store.table("accounts").first(eq("userid", user));
        Store.Table likes = store.table("aiSportLikes");
        Predicate<JsonObject> board = eq("likeuid", user).and(eq("actionType", actionType))
                .and(eq("liketype", rankType)).and(eq("since", since(rankType).format(DAY)));
        JsonObject o = new JsonObject();
        o.addProperty("userid", Integer.parseInt(user));
        o.addProperty("userrank", rank);
        o.addProperty("name", text(account, "nickname").isEmpty() ? user : text(account, "nickname"));
        o.addProperty("avatar", text(account, "headpicurl"));
        o.addProperty("score", score);
        o.addProperty("likes", likes.find(board).size());
        o.addProperty("zan", likes.first(board.and(eq("userid", viewer))) != null ? 1 : 0);
        return o;
    }

    private Reply rank(Call call) {
        String viewer = user(call);
        String actionType = call.param("actionType", "1");
        String rankType = call.param("ranktype", "day");
        LocalDate from = since(rankType);
        Map<String, Integer> best = new HashMap<>();
        for (JsonObject r : store.table("aiSportRecords").find(eq("actionType", actionType))) {
            if (!day(r).isBefore(from)) {
                best.merge(text(r, "userid"), number(r, "score"), Math::max);
            }
        }
        List<String> users = new ArrayList<>(best.keySet());
        users.sort(Comparator.comparingInt((String u) -> -best.get(u)).thenComparingInt(Integer::parseInt));
        int page = Math.max(1, call.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * RANK_PAGE; i < Math.min(users.size(), page * RANK_PAGE); i++) {
            list.add(entry(users.get(i), i + 1, best.get(users.get(i)), actionType, rankType, viewer));
        }
        JsonObject data = new JsonObject();
        data.add("myrank", entry(viewer, users.indexOf(viewer) + 1, best.getOrDefault(viewer, 0), actionType, rankType, viewer));
        data.add("ranklist", list);
        return Reply.ok(data);
    }

    /** A like on a board, once per user, liked user and board period. */
    private Reply like(Call call) {
        String rankType = call.param("liketype", "day");
        JsonObject row = new JsonObject();
        row.addProperty("userid", user(call));
        row.addProperty("likeuid", call.param("likeuid", ""));
        row.addProperty("actionType", call.param("actionType", "1"));
        row.addProperty("liketype", rankType);
        row.addProperty("since", since(rankType).format(DAY));
        Store.Table likes = store.table("aiSportLikes");
        Predicate<JsonObject> same = r -> true;
        for (String field : row.keySet()) {
            same = same.and(eq(field, row.get(field).getAsString()));
        }
        if (likes.first(same) != null) {
            return Reply.fail("1001", "已点赞");
        }
        likes.insert(row);
        return Reply.ok(new JsonObject());
    }
}
