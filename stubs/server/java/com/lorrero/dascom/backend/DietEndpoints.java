/*
 * Part of the backend stand-in (see BackendServer): the diet log (registered by HealthEndpoints).
 * Tables: "foods" the food library (foodId, foodName, foodKcal, foodPicUrl, foodUrl, foodUnit,
 * unitWeight grams a fist, unitKgKcal kcal a gram, typeId, foodType; a user's own foods also carry
 * userid and iscustomize "1"), "foodTypes" (typeId, typeName), "foodUnits" extra units of a food
 * (foodId, unit_name, unit_num grams), "dietRecords" what a user ate (userid, foodDate yyyy-MM-dd,
 * foodMeal 1 breakfast, 2 lunch, 3 dinner, 4 snack, foodId, num grams, kcal), "foodPhotos" plate
 * pictures (userid, pictureDate, foodMeal; the pictures themselves are not kept) and "dietInfo" the body
 * data the intake advice rests on (userid, sex, date, height, weight, power, updated epoch seconds).
 * The suggested daily intake is the Mifflin-St Jeor resting energy times the activity level.
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.lorrero.dascom.backend.Store.Table.eq;

/**
 * Serves the diet-log routes over the Store tables: register binds each path to a handler and
 * keeps the store, so it must run before any handler or the package-visible dayKcal, suggestedKcal
 * and restingKcal. Handlers take the user from the userid or userId parameter or the userid
 * header, and food lookups see library rows plus that user's own rows. Records are written with
 * num and kcal rounded to whole numbers, and the day list, day detail and analysis page sum them
 * per date and meal. Body data in dietInfo, one row a user, feeds the suggested intake and the
 * weigh-in reminder.
 */
public final class DietEndpoints implements Endpoints {
    private static final String DIET = "/NewPortal/App/Api/index.php/Dietmonitor/";
    private static final String USER_SERVICE = "/phoneServer/Login_Reguser_Service/";
    private static final int PAGE = 15;
    private static final int DAYS_PAGE = 10;
    /** The food the search answers with when nothing matches: the app shows "no such food" for it. */
    private static final String NO_FOOD = "101";
    /** Days after which the record screen asks for the weight again. */
    private static final long WEIGH_IN_SECONDS = 7 * 24 * 3600L;
    /** The meals by code 1 to 4, as the diet data screen names them. */
    private static final String[] MEAL_NAMES = {"", "早餐", "午餐", "晚餐", "加餐"};
    private static final String[] FOOD_FIELDS = {"foodId", "foodName", "foodKcal", "foodPicUrl", "foodUrl", "foodUnit",
            "unitWeight", "unitKgKcal", "iscustomize"};

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.on(DIET + "foodLists", this::searchFoods);
        routes.on(DIET + "ftypeList", call -> Reply.ok(typeList()));
        routes.on(DIET + "foodsByType", this::foodsByType);
        routes.on(DIET + "recordsByType", this::eatenFoods);
        routes.on(DIET + "foodUnitsType", this::foodUnits);
        routes.on(DIET + "addFoodsRec", this::addMeal);
        routes.on(DIET + "addRecord", this::addRecord);
        routes.on(DIET + "editRecord", this::editRecord);
        routes.on(DIET + "delRecord", call -> {
            store.table("dietRecords").delete(eq("userid", user(call)).and(eq("id", call.param("foodRecordId"))));
            return Reply.okList(List.of(new JsonObject()));
        });
        routes.on(DIET + "dietRecords", this::dayRecords);
        routes.on(DIET + "dayDietInfo", this::days);
        routes.on(DIET + "analysisSuggest", this::analysisPage);
        routes.on(DIET + "addCustomizefood", this::addCustomFood);
        routes.on(DIET + "addPhoto", this::addPhoto);
        routes.on(DIET + "photoWall", this::photoWall);
        routes.on(DIET + "delPhoto", call -> {
            store.table("foodPhotos").delete(eq("userid", user(call)).and(eq("id", call.param("pictureId"))));
            return Reply.okList(List.of(new JsonObject()));
        });
        routes.on(DIET + "addData", this::saveBodyData);
        routes.on(DIET + "chgWeight", this::changeWeight);
        routes.on(USER_SERVICE + "GetDietInfo", this::bodyData);
        routes.on(USER_SERVICE + "GetDietWeightInfo", this::weightReminder);
    }

    private static String user(Call call) {
        String id = call.param("userid", call.param("userId", call.header("userid")));
        return id == null ? "" : id;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static int number(String text) {
        try {
            return Math.round(Float.parseFloat(text.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** The foods a user may pick: the library and the user's own foods. */
    private List<JsonObject> foodsOf(String user) {
        return store.table("foods").find(row -> !"1".equals(text(row, "iscustomize")) || user.equals(text(row, "userid")));
    }

    private JsonObject food(String user, String foodId) {
        for (JsonObject food : foodsOf(user)) {
            if (foodId.equals(text(food, "foodId"))) {
                return food;
            }
        }
        return null;
    }

    /** A food as the screens read it: text fields only. */
    private static JsonObject foodView(JsonObject food) {
        JsonObject out = new JsonObject();
        for (String field : FOOD_FIELDS) {
            out.addProperty(field, text(food, field));
        }
        if (text(food, "iscustomize").isEmpty()) {
            out.addProperty("iscustomize", "0");
        }
        return out;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private Reply searchFoods(Call call) {
        String words = call.param("searchInfo", "").trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject food : foodsOf(user(call))) {
            if (text(food, "foodName").contains(words)) {
                hits.add(foodView(food));
            }
        }
        List<JsonObject> shown = page(hits, call.intParam("page", 0), PAGE);
        if (hits.isEmpty()) {
            JsonObject none = new JsonObject();
            none.addProperty("foodId", NO_FOOD);
            none.addProperty("foodName", words);
            none.addProperty("foodUrl", "");
            shown = List.of(none);
        }
        JsonObject data = new JsonObject();
        data.add("foodLists", Reply.list(shown));
        return Reply.okList(List.of(data));
    }

    private JsonArray typeList() {
        JsonArray types = new JsonArray();
        for (JsonObject type : store.table("foodTypes").find(row -> true)) {
            JsonObject out = new JsonObject();
            out.addProperty("typeId", text(type, "typeId"));
            out.addProperty("typeName", text(type, "typeName"));
            types.add(out);
        }
        return types;
    }

    private Reply foodsByType(Call call) {
        String typeId = call.param("typeId", "");
        List<JsonObject> foods = new ArrayList<>();
        for (JsonObject food : foodsOf(user(call))) {
            if (typeId.equals(text(food, "typeId"))) {
                foods.add(foodView(food));
            }
        }
        return Reply.ok(Reply.list(page(foods, call.intParam("page", 0), PAGE)));
    }

    /** The foods the user has recorded at a meal, the latest first, each once. */
    private Reply eatenFoods(Call call) {
        String user = user(call);
        List<JsonObject> records = store.table("dietRecords").find(eq("userid", user).and(eq("foodMeal", call.param("foodMeal", ""))));
        records.sort(Comparator.comparing((JsonObject r) -> text(r, "foodDate")).thenComparing(r -> r.get("id").getAsLong()).reversed());
        Map<String, JsonObject> foods = new LinkedHashMap<>();
        for (JsonObject record : records) {
            JsonObject food = food(user, text(record, "foodId"));
            if (food != null) {
                foods.putIfAbsent(text(food, "foodId"), foodView(food));
            }
        }
        return Reply.ok(Reply.list(page(new ArrayList<>(foods.values()), call.intParam("page", 0), PAGE)));
    }

    private Reply foodUnits(Call call) {
        String foodId = call.param("foodId", "");
        JsonObject food = food(user(call), foodId);
        if (food == null) {
            return Reply.fail("1001", "没有该食物");
        }
        JsonArray units = new JsonArray();
        for (JsonObject unit : store.table("foodUnits").find(eq("foodId", foodId))) {
            JsonObject out = new JsonObject();
            out.addProperty("unit_name", text(unit, "unit_name"));
            out.addProperty("unit_num", text(unit, "unit_num"));
            units.add(out);
        }
        JsonObject data = new JsonObject();
        data.addProperty("foodType", text(food, "foodType"));
        data.addProperty("foodUnit", text(food, "foodUnit"));
        data.add("otherUnit", units);
        return Reply.ok(data);
    }

    private JsonObject record(String user, String date, String meal, String foodId, String num, String kcal) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", user);
        row.addProperty("foodDate", date);
        row.addProperty("foodMeal", meal);
        row.addProperty("foodId", foodId);
        row.addProperty("num", String.valueOf(number(num)));
        row.addProperty("kcal", String.valueOf(number(kcal)));
        return store.table("dietRecords").insert(row);
    }

    /** A plate: foodsData is a JSON list of {foodId, num, kcal, iscustomize}. */
    private Reply addMeal(Call call) {
        String user = user(call);
        String date = call.param("foodDate", "");
        String meal = call.param("foodMeal", "");
        JsonObject data = new JsonObject();
        if (date.isEmpty() || !meal.matches("[1-4]")) {
            data.addProperty("res", 0);
            return Reply.ok(data);
        }
        JsonElement foods = JsonParser.parseString(call.param("foodsData", "[]"));
        int added = 0;
        for (JsonElement element : foods.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            if (food(user, text(item, "foodId")) != null) {
                record(user, date, meal, text(item, "foodId"), text(item, "num"), text(item, "kcal"));
                added++;
            }
        }
        data.addProperty("res", added > 0 ? 1 : 0);
        return Reply.ok(data);
    }

    /** One food for a meal; the add-food dialog counts meals from 0 (breakfast). */
    private Reply addRecord(Call call) {
        String user = user(call);
        JsonObject food = food(user, call.param("foodId", ""));
        String meal = String.valueOf(number(call.param("foodMeal", "0")) + 1);
        if (food == null) {
            return Reply.fail("1001", "没有该食物");
        }
        int grams = number(call.param("num", "0"));
        String kcal = String.valueOf(Math.round(grams * Float.parseFloat(text(food, "unitKgKcal").isEmpty() ? "0" : text(food, "unitKgKcal"))));
        record(user, call.param("foodDate", ""), meal, text(food, "foodId"), String.valueOf(grams), kcal);
        return Reply.okList(List.of(new JsonObject()));
    }

    private Reply editRecord(Call call) {
        int changed = store.table("dietRecords").update(eq("userid", user(call)).and(eq("id", call.param("foodRecordId"))), row -> {
            row.addProperty("num", String.valueOf(number(call.param("num", "0"))));
            row.addProperty("kcal", String.valueOf(number(call.param("kcal", "0"))));
        });
        return changed == 0 ? Reply.fail("1001", "没有该记录") : Reply.okList(List.of(new JsonObject()));
    }

    /** One day's intake: each meal with its foods and calories, and the day's total. */
    private Reply dayRecords(Call call) {
        String user = user(call);
        List<JsonObject> records = store.table("dietRecords").find(eq("userid", user).and(eq("foodDate", call.param("foodDate", ""))));
        Map<String, List<JsonObject>> meals = new TreeMap<>();
        int total = 0;
        for (JsonObject record : records) {
            JsonObject food = food(user, text(record, "foodId"));
            JsonObject item = food == null ? new JsonObject() : foodView(food);
            item.addProperty("foodRecordId", record.get("id").getAsString());
            item.addProperty("foodId", text(record, "foodId"));
            item.addProperty("num", text(record, "num"));
            item.addProperty("kcal", text(record, "kcal"));
            meals.computeIfAbsent(text(record, "foodMeal"), m -> new ArrayList<>()).add(item);
            total += number(text(record, "kcal"));
        }
        JsonArray mealList = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> meal : meals.entrySet()) {
            int kcal = 0;
            for (JsonObject item : meal.getValue()) {
                kcal += number(text(item, "kcal"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("foodMeal", meal.getKey());
            out.addProperty("mealKcal", String.valueOf(kcal));
            out.add("foods", Reply.list(meal.getValue()));
            mealList.add(out);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalKcal", String.valueOf(total));
        data.add("meals", mealList);
        return Reply.okList(List.of(data));
    }

    /** The kcal the user logged on the day (yyyy-MM-dd). */
    int dayKcal(String user, String day) {
        int kcal = 0;
        for (JsonObject record : store.table("dietRecords").find(eq("userid", user).and(eq("foodDate", day)))) {
            kcal += number(text(record, "kcal"));
        }
        return kcal;
    }

    /** The suggested daily kcal from the body data, 0 without it. */
    int suggestedKcal(String user) {
        JsonObject info = store.table("dietInfo").first(eq("userid", user));
        return info == null ? 0 : (int) Math.round(restingKcal(info) * ACTIVITY[activity(info) - 1]);
    }

    /** The resting energy (kcal a day) of the body data, 0 without it. */
    int restingKcal(String user) {
        JsonObject info = store.table("dietInfo").first(eq("userid", user));
        return info == null ? 0 : (int) Math.round(restingKcal(info));
    }

    // activity 1 light, 2 moderate, 3 heavy; sex 1 male, 2 female
    private static final double[] ACTIVITY = {1.375, 1.55, 1.725};

    private static int activity(JsonObject info) {
        return Math.max(1, Math.min(ACTIVITY.length, number(text(info, "power"))));
    }

    private static double restingKcal(JsonObject info) {
        int age = 30;
        long birth = number(text(info, "date"));
        if (birth > 0) {
            LocalDate born = Instant.ofEpochSecond(birth).atZone(ZoneId.systemDefault()).toLocalDate();
            age = java.time.Period.between(born, LocalDate.now()).getYears();
        }
        return 10 * Double.parseDouble(text(info, "weight")) + 6.25 * number(text(info, "height")) - 5 * age
                + ("1".equals(text(info, "sex")) ? 5 : -161);
    }

    /** The days with records, newest first, ten a page, each with its meals (by name, grams
     * and kcal) and a tip against the suggestion. */
    private Reply days(Call call) {
        String user = user(call);
        int suggested = suggestedKcal(user);
        Map<String, Map<String, int[]>> byDay = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject record : store.table("dietRecords").find(eq("userid", user))) {
            int[] sums = byDay.computeIfAbsent(text(record, "foodDate"), d -> new TreeMap<>())
                    .computeIfAbsent(text(record, "foodMeal"), m -> new int[2]);
            sums[0] += number(text(record, "num"));
            sums[1] += number(text(record, "kcal"));
        }
        JsonArray records = new JsonArray();
        for (Map.Entry<String, Map<String, int[]>> day : page(new ArrayList<>(byDay.entrySet()), call.intParam("page", 0), DAYS_PAGE)) {
            int total = 0;
            JsonArray meals = new JsonArray();
            for (Map.Entry<String, int[]> meal : day.getValue().entrySet()) {
                JsonObject out = new JsonObject();
                int code = number(meal.getKey());
                out.addProperty("foodMeal", code >= 1 && code <= 4 ? MEAL_NAMES[code] : meal.getKey());
                out.addProperty("foodWeight", meal.getValue()[0] + "克");
                out.addProperty("foodCal", String.valueOf(meal.getValue()[1]));
                meals.add(out);
                total += meal.getValue()[1];
            }
            JsonObject out = new JsonObject();
            out.addProperty("dietDate", day.getKey());
            out.addProperty("dietCal", String.valueOf(total));
            out.addProperty("dietTip", tip(total, suggested));
            out.add("record", meals);
            records.add(out);
        }
        JsonObject data = new JsonObject();
        data.addProperty("suggkcal", String.valueOf(suggested));
        data.add("records", records);
        return Reply.okList(List.of(data));
    }

    /** The day's intake against the suggestion (within a tenth of it is right). */
    private static String tip(int total, int suggested) {
        return suggested == 0 ? "完善身体信息后可得到饮食建议"
                : total < suggested * 0.9 ? "摄入热量低于建议摄入量" : total > suggested * 1.1 ? "摄入热量超出建议摄入量" : "摄入热量适中";
    }

    /** The analysis page of a day (foodDate): each meal's kcal, the day's total against the suggestion. */
    private Reply analysisPage(Call call) {
        String user = user(call);
        String day = call.param("foodDate", "");
        int[] meals = new int[MEAL_NAMES.length];
        int total = 0;
        for (JsonObject record : store.table("dietRecords").find(eq("userid", user).and(eq("foodDate", day)))) {
            int meal = number(text(record, "foodMeal"));
            int kcal = number(text(record, "kcal"));
            meals[meal >= 1 && meal < meals.length ? meal : 0] += kcal;
            total += kcal;
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>分析与建议</title></head><body>");
        for (int meal = 1; meal < MEAL_NAMES.length; meal++) {
            html.append("<p>").append(MEAL_NAMES[meal]).append(" ").append(meals[meal]).append("千卡</p>");
        }
        html.append("<p>合计 ").append(total).append("千卡</p><p>").append(tip(total, suggestedKcal(user))).append("</p>");
        return Reply.html(html.append("</body></html>").toString());
    }

    /** A food of the user's own: name, grams and kcal of that amount. */
    private Reply addCustomFood(Call call) {
        String user = user(call);
        String name = call.param("name", "").trim();
        int grams = number(call.param("num", "0"));
        int kcal = number(call.param("kcal", "0"));
        if (name.isEmpty()) {
            return Reply.fail("1001", "请输入食物名称");
        }
        JsonObject food = new JsonObject();
        food.addProperty("userid", user);
        food.addProperty("foodName", name);
        food.addProperty("foodKcal", String.valueOf(kcal));
        food.addProperty("unitWeight", String.valueOf(grams));
        food.addProperty("unitKgKcal", grams == 0 ? "0" : String.valueOf(kcal / (float) grams));
        food.addProperty("foodUnit", "克");
        food.addProperty("iscustomize", "1");
        JsonObject stored = store.table("foods").insert(food);
        String fid = "c" + stored.get("id").getAsString();
        String imgpath = call.files().isEmpty() ? "" : DIET + "picture/" + fid;
        store.table("foods").update(eq("id", stored.get("id").getAsString()), row -> {
            row.addProperty("foodId", fid);
            row.addProperty("foodPicUrl", imgpath);
        });
        JsonObject data = new JsonObject();
        data.addProperty("fid", fid);
        data.addProperty("succeed", 1);
        data.addProperty("imgpath", imgpath);
        return Reply.okList(List.of(data));
    }

    private Reply addPhoto(Call call) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", user(call));
        row.addProperty("pictureDate", call.param("foodDate", ""));
        row.addProperty("foodMeal", call.param("foodMeal", ""));
        JsonObject stored = store.table("foodPhotos").insert(row);
        String id = stored.get("id").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("picurl", DIET + "picture/p" + id);
        return Reply.okList(List.of(data));
    }

    /** The user's plate pictures up to the given day, newest first. */
    private Reply photoWall(Call call) {
        String until = call.param("time", "9999-12-31");
        List<JsonObject> photos = store.table("foodPhotos").find(eq("userid", user(call)).and(row -> text(row, "pictureDate").compareTo(until) <= 0));
        photos.sort(Comparator.comparing((JsonObject r) -> text(r, "pictureDate")).thenComparing(r -> r.get("id").getAsLong()).reversed());
        JsonArray wall = new JsonArray();
        for (JsonObject photo : page(photos, call.intParam("page", 0), call.intParam("num", PAGE))) {
            String url = DIET + "picture/p" + photo.get("id").getAsString();
            JsonObject out = new JsonObject();
            out.addProperty("pictureId", photo.get("id").getAsString());
            out.addProperty("foodMeal", text(photo, "foodMeal"));
            out.addProperty("pictureDate", text(photo, "pictureDate"));
            out.addProperty("pictureUrl", url);
            out.addProperty("pictureBigUrl", url);
            wall.add(out);
        }
        JsonObject data = new JsonObject();
        data.addProperty("sum", String.valueOf(photos.size()));
        data.add("photoWall", wall);
        return Reply.okList(List.of(data));
    }

    private Reply saveBodyData(Call call) {
        String user = user(call);
        JsonObject row = new JsonObject();
        row.addProperty("userid", user);
        for (String field : new String[]{"sex", "date", "height", "weight", "power"}) {
            row.addProperty(field, call.param(field, ""));
        }
        row.addProperty("updated", System.currentTimeMillis() / 1000);
        store.table("dietInfo").delete(eq("userid", user));
        store.table("dietInfo").insert(row);
        return Reply.okList(List.of(new JsonObject()));
    }

    private Reply changeWeight(Call call) {
        int changed = store.table("dietInfo").update(eq("userid", user(call)), row -> {
            if (call.param("weight") != null) {
                row.addProperty("weight", call.param("weight"));
            }
            if (call.param("height") != null) {
                row.addProperty("height", call.param("height"));
            }
            row.addProperty("updated", System.currentTimeMillis() / 1000);
        });
        return changed == 0 ? Reply.fail("1001", "请先完善身体信息") : Reply.ok(List.of(new JsonObject()));
    }

    private Reply bodyData(Call call) {
        JsonObject info = store.table("dietInfo").first(eq("userid", user(call)));
        if (info == null) {
            return Reply.fail("1001", "没有身体信息");
        }
        JsonObject data = new JsonObject();
        data.addProperty("sex", number(text(info, "sex")));
        data.addProperty("birthDate", Long.parseLong(text(info, "date").isEmpty() ? "0" : text(info, "date")));
        data.addProperty("height", number(text(info, "height")));
        data.addProperty("weight", text(info, "weight"));
        data.addProperty("level", text(info, "power"));
        return Reply.ok(data);
    }

    /** The weight and height on file, with status 1 once the weight is a week old. */
    private Reply weightReminder(Call call) {
        JsonObject info = store.table("dietInfo").first(eq("userid", user(call)));
        JsonObject data = new JsonObject();
        data.addProperty("dietWeight", info == null ? 0 : number(text(info, "weight")));
        data.addProperty("dietHeight", info == null ? 0 : number(text(info, "height")));
        boolean due = info != null && System.currentTimeMillis() / 1000 - info.get("updated").getAsLong() >= WEIGH_IN_SECONDS;
        data.addProperty("dietWeightStatus", due ? 1 : 0);
        return Reply.ok(List.of(data));
    }
}
