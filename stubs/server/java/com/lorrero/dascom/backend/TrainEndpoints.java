/*
 * Part of the backend stand-in (see BackendServer): health training (module_train). Health
 * assessments with their questionnaires (the H5 pages the app opens in a WebView: a form whose
 * answers are kept and scored, and a report page that shows the score); training camps (list,
 * introduction, joining, the joined camp's days and their states); courses (list, introduction,
 * joining, the actions of a course with a tiny generated video per action, the common resources,
 * training progress); "my courses" lists the courses the user joined.
 * The catalogue (two camps, two courses, the assessment entries) is put into the store when the
 * stand-in starts. The coach home (trainIndex) shows the user's plan (the newest made course, or
 * the offer to make one), today's training tasks of the joined camps and made courses with their
 * progress, the camps, the course library and the user's joined courses; its questionnaire prompt
 * is the user's first health questionnaire still to do ("questionnaires", HealthEndpoints).
 * The weight management page (HealthEndpoints) shows the course library, today's tasks and the
 * camps offered (weightTraining).
 * Tables: trainCamps (count: the training days a week a camp made for the user asks for),
 * trainCourses, trainJoined, trainAnswers, trainProgress, trainCustomized (the courses made for the
 * training days chosen: type "2" four days of the week, type "1" a camp's days; each also joined
 * as a camp), trainInfo (what the user filled in before making one), trainTips (userid, cid, tip:
 * camps offered to the user on the health home), prescriptions (userid, createtime, message
 * "text@phone", operatorParameters "detail url,...": the walking prescriptions sent to the user),
 * recipeResults (userid, walkdate, tnumber, taskTime, eSteps, avgSteps: a prescription task's
 * result, as the app uploads it to DeviceEndpoints' appRecDatasUpload), aerobicTests (the aerobic walk tests' sport data a TW338 bracelet recorded).
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class TrainEndpoints implements Endpoints {
    public static final String TRAIN = "/NewPortal/App/Api/index.php/HealthTrain/";
    public static final String H5 = "/h5/train/";
    private static final long DAY = 86400L;
    /** The camps last this many days from the day they are joined. */
    private static final int CAMP_DAYS = 7;

    /** The assessment entries in the order the app reads them: questionnaire, recipe, report, sports test, body. */
    private static final String[] ASSESSMENTS = {"健康问卷", "运动处方", "健康评估", "运动能力测试", "体质评估"};
    /** Each questionnaire's questions; each answer is worth 0 to 3 points. */
    private static final String[] QUESTIONS = {"每周运动几天？", "每天步行多少步？", "是否经常感到疲劳？", "睡眠质量如何？"};
    private static final String[] OPTIONS = {"很少", "有时", "经常", "总是"};

    private Store.Table camps;
    private Store.Table courses;
    private Store.Table joined;
    private Store.Table answers;
    private Store.Table progress;
    private Store.Table customized;
    private Store.Table aerobicTests;
    private Store.Table info;
    private Store.Table tips;
    private Store.Table prescriptions;
    private Store.Table recipeResults;
    private Store.Table questionnaires;
    private Store.Table related;

    @Override
    public void register(Routes routes, Store store) {
        camps = store.table("trainCamps");
        courses = store.table("trainCourses");
        joined = store.table("trainJoined");
        answers = store.table("trainAnswers");
        progress = store.table("trainProgress");
        customized = store.table("trainCustomized");
        aerobicTests = store.table("aerobicTests");
        info = store.table("trainInfo");
        tips = store.table("trainTips");
        prescriptions = store.table("prescriptions");
        recipeResults = store.table("recipeResults");
        questionnaires = store.table("questionnaires");
        related = store.table("related");
        catalogue();

        routes.on(TRAIN + "trainIndex", this::trainIndex);
        routes.on(TRAIN + "index", this::index);
        routes.on(TRAIN + "healthAssessment", this::assessments);
        routes.on(TRAIN + "customizedCourse", this::customizedCourse);
        routes.on(TRAIN + "customizinfo", this::customizInfo);
        routes.on(TRAIN + "trainingList", this::trainingList);
        routes.on(TRAIN + "makePlans", this::makePlans);
        routes.on(TRAIN + "reCustomization", this::reCustomization);
        routes.on(TRAIN + "cancelCampCustomize", this::cancel);
        routes.on(TRAIN + "customizeTip", call -> Reply.ok(Reply.list(tips.find(eq("userid", call.param("userid", ""))))));
        routes.on(TRAIN + "hasClash", this::hasClash);
        routes.on(TRAIN + "healthEstimateNum", this::estimateNum);
        routes.on(TRAIN + "getPrescripMeg", this::prescriptionHistory);
        routes.on(TRAIN + "dayCfDetail", this::dayCfDetail);
        routes.on(H5 + "questionnaire/{id}", this::questionnairePage);
        routes.on(H5 + "questionnaire/{id}/answer", this::answer);
        routes.on(H5 + "questionnaire/{id}/report", this::report);
        // the aerobic capacity walk test's upload (commond "UploadSportData"), kept in aerobicTests
        routes.on("/DataServer_NEW/IHttpServletSportDataService", this::uploadSportData);

        routes.on(TRAIN + "campList", this::campList);
        routes.on(TRAIN + "campIntroduction", this::campIntroduction);
        routes.on(TRAIN + "addCampCourse", this::join);
        routes.on(TRAIN + "campDetail", this::campDetail);
        routes.on(TRAIN + "campDetailData", this::campDetailData);
        routes.on(TRAIN + "myCourses", this::myCourses);

        routes.on(TRAIN + "courseList", this::courseList);
        routes.on(TRAIN + "courseIntroduction", this::courseIntroduction);
        routes.on(TRAIN + "videoContent", this::videoContent);
        routes.on(TRAIN + "actionIntroduction", this::actionIntroduction);
        routes.on(TRAIN + "commonResource", this::commonResource);
        routes.on(TRAIN + "progressRate", this::progressRate);
        routes.on("/train/res/{name}", this::resource);
    }

    private void catalogue() {
        String[][] campRows = {{"1", "21天健走训练营", "健走", "3"}, {"2", "核心力量训练营", "力量", "4"}};
        for (String[] c : campRows) {
            JsonObject camp = new JsonObject();
            camp.addProperty("id", c[0]);
            camp.addProperty("name", c[1]);
            camp.addProperty("action", c[2]);
            camp.addProperty("count", c[3]);
            camps.insert(camp);
        }
        String[][] courseRows = {{"11", "上肢力量训练"}, {"12", "腰腹燃脂训练"}};
        for (String[] c : courseRows) {
            JsonObject course = new JsonObject();
            course.addProperty("id", c[0]);
            course.addProperty("name", c[1]);
            courses.insert(course);
        }
    }

    // ---- the coach home ----

    /**
     * The coach home's sections: the user's plan ("2"), today's tasks ("3"), camps ("4", with the
     * user's joined state), the course library ("5"), my courses ("6").
     */
    private Reply trainIndex(Call call) {
        String userid = call.param("userid", "");
        JsonArray managementData = new JsonArray();
        managementData.add(management(call, userid));
        JsonObject tasks = todayTasks(call, userid);
        tasks.addProperty("taskID", "3");
        tasks.addProperty("taskName", "今日训练");
        JsonArray taskModule = new JsonArray();
        taskModule.add(tasks);
        JsonArray campData = new JsonArray();
        for (JsonObject camp : camps.find(row -> true)) {
            JsonObject item = new JsonObject();
            item.addProperty("campid", text(camp, "id"));
            item.addProperty("imgUrl", base(call) + "/train/res/camp" + text(camp, "id") + ".png");
            item.addProperty("isJoin", isJoined(userid, "2", text(camp, "id")) ? "1" : "0");
            campData.add(item);
        }
        JsonArray libData = new JsonArray();
        JsonArray mineData = new JsonArray();
        for (JsonObject course : courses.find(row -> true)) {
            JsonObject item = new JsonObject();
            item.addProperty("courseid", text(course, "id"));
            item.addProperty("coursename", text(course, "name"));
            item.addProperty("imgUrl", base(call) + "/train/res/course" + text(course, "id") + ".png");
            libData.add(item);
            if (isJoined(userid, "1", text(course, "id"))) {
                mineData.add(item);
            }
        }
        JsonArray modules = new JsonArray();
        modules.add(module("2", "我的运动管理", managementData));
        modules.add(module("3", "今日运动", taskModule));
        modules.add(module("4", "训练营", campData));
        modules.add(module("5", "课程库", libData));
        modules.add(module("6", "我的课程", mineData));
        return Reply.ok(modules);
    }

    /** The user's plan: the newest made course (status 2), or the offer to make one (status 1; canAdd 0 while a joined camp runs). */
    private JsonObject management(Call call, String userid) {
        JsonObject plan = newest(customized.find(eq("userid", userid)));
        JsonObject management = new JsonObject();
        management.addProperty("url", customizeUrl(call));
        if (plan == null) {
            // a joined camp still running keeps the user from making one until it is left (type 3)
            JsonObject camp = newest(joined.find(eq("userid", userid).and(eq("type", "2"))));
            management.addProperty("status", "1");
            management.addProperty("tips", "您还没有定制训练计划");
            management.addProperty("canAdd", camp == null ? "1" : "0");
            if (camp != null) {
                management.addProperty("camid", text(camp, "cid"));
                management.addProperty("addTips", "您正在进行" + text(campOf(text(camp, "cid")), "name") + "，是否结束后重新定制？");
            }
        } else {
            String id = text(plan, "customizedId");
            management.addProperty("status", "2");
            management.addProperty("tips", text(campOf(id), "name") + "：每周训练" + text(plan, "days").split(",").length + "天");
            management.addProperty("canAdd", "0");
            management.addProperty("programmeId", id);
            management.addProperty("camid", id);
            management.addProperty("type", text(plan, "type"));
        }
        return management;
    }

    /**
     * Today's training of every joined camp and made course (done when its progress reached 100),
     * or their rest day: conduct 1 today's tasks, 2 a rest day of the joined ones, 0 nothing joined
     * (each task carries its own conduct too).
     */
    private JsonObject todayTasks(Call call, String userid) {
        JsonArray taskData = new JsonArray();
        JsonArray restData = new JsonArray();
        String today = String.valueOf(today());
        for (JsonObject row : joined.find(eq("userid", userid).and(eq("type", "2")))) {
            String id = text(row, "cid");
            JsonObject camp = campOf(id);
            JsonObject task = new JsonObject();
            task.addProperty("campid", id);
            task.addProperty("type", planType(id));
            task.addProperty("videoId", id);
            task.addProperty("videoName", text(camp, "name"));
            task.addProperty("imgUrl", base(call) + "/train/res/camp" + id + ".png");
            if (!trains(camp, Calendar.getInstance())) {
                task.addProperty("conduct", "2");
                restData.add(task);
                continue;
            }
            int done = 0;
            for (JsonObject p : progress.find(eq("userid", userid).and(eq("m_id", id)).and(eq("date", today)))) {
                done = Math.max(done, (int) Double.parseDouble(text(p, "m_p")));
            }
            task.addProperty("conduct", "1");
            task.addProperty("progress", String.valueOf(done));
            taskData.add(task);
        }
        JsonObject tasks = new JsonObject();
        tasks.addProperty("conduct", taskData.size() > 0 ? 1 : restData.size() > 0 ? 2 : 0);
        tasks.add("taskData", taskData.size() > 0 ? taskData : restData);
        return tasks;
    }

    /**
     * The weight management page's training (PhpWeightManage's modularData and DayPlans): the
     * course library, with how many joined each course; today's tasks of the joined camps, and the
     * camps offered to the user with the plan's state, as the coach home offers making one.
     */
    JsonObject weightTraining(Call call) {
        String userid = call.param("userid", "");
        JsonArray library = new JsonArray();
        for (JsonObject course : courses.find(row -> true)) {
            JsonObject item = new JsonObject();
            item.addProperty("courseid", text(course, "id"));
            item.addProperty("courselevel", text(course, "level"));
            item.addProperty("coursenum", joined.find(eq("type", "1").and(eq("cid", text(course, "id")))).size());
            item.addProperty("imgUrl", base(call) + "/train/res/course" + text(course, "id") + ".png");
            library.add(item);
        }
        JsonObject management = management(call, userid);
        JsonArray plans = new JsonArray();
        for (JsonObject camp : camps.find(row -> true)) {
            JsonObject plan = new JsonObject();
            plan.addProperty("campid", text(camp, "id"));
            plan.addProperty("campname", text(camp, "name"));
            plan.addProperty("campdesc", "每天" + text(camp, "action") + "30分钟，共" + CAMP_DAYS + "天");
            plan.addProperty("imgUrl", base(call) + "/train/res/camp" + text(camp, "id") + ".png");
            for (String field : new String[]{"status", "canAdd", "tips", "url", "programmeId", "type"}) {
                plan.addProperty(field, text(management, field));
            }
            plans.add(plan);
        }
        JsonObject courseModule = new JsonObject();
        courseModule.addProperty("ltitle", "燃脂精选课");
        courseModule.addProperty("stitle", "跟着课程科学燃脂");
        courseModule.add("data", library);
        JsonObject dayPlans = new JsonObject();
        dayPlans.addProperty("ltitle", "减重训练计划");
        dayPlans.addProperty("stitle", "为你定制专属计划");
        dayPlans.add("daydata", todayTasks(call, userid));
        dayPlans.add("plans", plans);
        JsonObject training = new JsonObject();
        training.add("modularData", courseModule);
        training.add("DayPlans", dayPlans);
        return training;
    }

    private static JsonObject module(String id, String title, JsonArray data) {
        JsonObject module = new JsonObject();
        module.addProperty("modularID", id);
        module.addProperty("modularTitle", title);
        module.add("modularData", data);
        return module;
    }

    /** The coach home's questionnaire prompt: the user's first questionnaire still to do (flag 3), if any. */
    private Reply index(Call call) {
        JsonObject todo = questionnaires.first(eq("userid", call.param("userid", "")).and(eq("flag", "3")));
        JsonObject popup = new JsonObject();
        popup.addProperty("is_popup", todo == null ? 0 : 1);
        popup.addProperty("link", todo == null ? "" : text(todo, "url"));
        JsonObject data = new JsonObject();
        data.add("popup", popup);
        return Reply.ok(data);
    }

    // ---- assessments and questionnaires ----

    /** The assessment entries; isAnswer counts the user's answered questionnaires of each. */
    private Reply assessments(Call call) {
        String userid = call.param("userid", "");
        JsonArray list = new JsonArray();
        for (int i = 0; i < ASSESSMENTS.length; i++) {
            int id = i + 1;
            JsonObject entry = new JsonObject();
            entry.addProperty("accessId", i == 4 ? 7 : id);
            entry.addProperty("accessName", ASSESSMENTS[i]);
            entry.addProperty("accessUrl", i == 1 ? "" : base(call) + H5 + "questionnaire/" + id + "?userid=" + userid);
            entry.addProperty("isAnswer", answers.find(eq("userid", userid).and(eq("questionnaire", id))).size());
            entry.addProperty("reportUrl", base(call) + H5 + "questionnaire/" + id + "/report?userid=" + userid);
            list.add(entry);
        }
        return Reply.ok(list);
    }

    /**
     * An aerobic walk test's sport data (ReqMessageBody: the SportModel with its start time, step
     * count and segments of segment id, heart rate and speed), kept for the user; the answer is the
     * list of upload acknowledgements the app reads.
     */
    private Reply uploadSportData(Call call) {
        String commond = call.param("commond", "");
        JsonObject body = call.message();
        if (!"UploadSportData".equals(commond) || !body.has("sportData") || !body.get("sportData").isJsonObject()) {
            return Reply.fail("1001", "不支持的请求");
        }
        JsonObject sport = body.getAsJsonObject("sportData");
        JsonObject test = new JsonObject();
        test.addProperty("userid", text(body, "userid"));
        test.addProperty("deviceserial", text(body, "deviceserial"));
        test.addProperty("deviceType", text(body, "deviceType"));
        test.addProperty("starttime", sport.has("starttime") ? sport.get("starttime").getAsLong() : 0L);
        test.addProperty("stepnumber", sport.has("stepnumber") ? sport.get("stepnumber").getAsInt() : 0);
        test.add("segmentDatas", sport.has("segmentDatas") && sport.get("segmentDatas").isJsonArray()
                ? sport.getAsJsonArray("segmentDatas") : new JsonArray());
        aerobicTests.insert(test);
        JsonObject uploaded = new JsonObject();
        uploaded.addProperty("commond", commond);
        uploaded.addProperty("sequenceID", text(body, "sequenceID"));
        uploaded.addProperty("serverversion", "1");
        JsonArray data = new JsonArray();
        data.add(uploaded);
        return Reply.ok(data);
    }

    /** The questionnaire page: on sending, the answers go to .../answer, then the page tells the app (control.toResult). */
    private Reply questionnairePage(Call call) {
        String id = call.path("id");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(title(id)).append("</title></head><body><form id=\"q\" method=\"post\" action=\"")
                .append(H5).append("questionnaire/").append(id).append("/answer\">")
                .append("<input type=\"hidden\" name=\"userid\" value=\"").append(call.param("userid", "")).append("\">");
        for (int q = 0; q < QUESTIONS.length; q++) {
            html.append("<p>").append(QUESTIONS[q]).append("</p>");
            for (int o = 0; o < OPTIONS.length; o++) {
                html.append("<label><input type=\"radio\" name=\"q").append(q).append("\" value=\"").append(o)
                        .append("\">").append(OPTIONS[o]).append("</label>");
            }
        }
        // the sports test (4) goes on to choosing the training days of the course made from it
        html.append("<button type=\"submit\" onclick=\"control.toResult('").append(id).append("')")
                .append("4".equals(id) ? ";control.toPage('2','4')" : "").append("\">提交</button>")
                .append("</form></body></html>");
        return Reply.html(html.toString());
    }

    /** Keeps one answer sheet; every question must be answered with an option's value. */
    private Reply answer(Call call) {
        int id = Integer.parseInt(call.path("id"));
        String userid = call.param("userid", "");
        if (userid.isEmpty()) {
            return Reply.fail("1111", "未登录");
        }
        JsonObject sheet = new JsonObject();
        sheet.addProperty("userid", userid);
        sheet.addProperty("questionnaire", id);
        for (int q = 0; q < QUESTIONS.length; q++) {
            String value = call.param("q" + q);
            int points;
            try {
                points = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return Reply.fail("1111", "请回答第" + (q + 1) + "题");
            }
            if (points < 0 || points >= OPTIONS.length) {
                return Reply.fail("1111", "请回答第" + (q + 1) + "题");
            }
            sheet.addProperty("q" + q, points);
        }
        sheet.addProperty("score", score(sheet));
        JsonObject kept = answers.insert(sheet);
        JsonObject data = new JsonObject();
        data.addProperty("score", kept.get("score").getAsInt());
        data.addProperty("level", level(kept.get("score").getAsInt()));
        return Reply.ok(data);
    }

    /** The report page of the user's latest answer sheet. */
    private Reply report(Call call) {
        String id = call.path("id");
        List<JsonObject> sheets = answers.find(eq("userid", call.param("userid", "")).and(eq("questionnaire", id)));
        String body;
        if (sheets.isEmpty()) {
            body = "<p>尚未作答</p>";
        } else {
            int score = sheets.get(sheets.size() - 1).get("score").getAsInt();
            body = "<p>得分：" + score + "</p><p>" + level(score) + "</p>";
        }
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>" + title(id) + "报告</title></head><body>" + body + "</body></html>");
    }

    private static String title(String id) {
        int index = Integer.parseInt(id) - 1;
        return index >= 0 && index < ASSESSMENTS.length ? ASSESSMENTS[index] : "问卷";
    }

    /** The sum of the points of all answers. */
    private static int score(JsonObject sheet) {
        int score = 0;
        for (int q = 0; q < QUESTIONS.length; q++) {
            score += sheet.get("q" + q).getAsInt();
        }
        return score;
    }

    /** Up to a third of the highest score is good, up to two thirds fair, above that poor. */
    private static String level(int score) {
        int max = QUESTIONS.length * (OPTIONS.length - 1);
        if (score * 3 <= max) {
            return "良好";
        }
        return score * 3 <= max * 2 ? "一般" : "较差";
    }

    /** The course made for the user's four training days (days: 1 Sunday .. 7 Saturday; re 1 made again); kept in trainCustomized. */
    private Reply customizedCourse(Call call) {
        String userid = call.param("userid", "");
        String[] days = call.param("days", "").split(",");
        if (userid.isEmpty() || days.length != 4) {
            return Reply.fail("1111", "请选择4个训练日");
        }
        for (String day : days) {
            if (!day.matches("[1-7]")) {
                return Reply.fail("1111", "训练日错误");
            }
        }
        if ("1".equals(call.param("re", ""))) {
            // made again (重新制定计划): it replaces the user's earlier four-day courses
            for (JsonObject old : customized.find(eq("userid", userid).and(eq("type", "2")))) {
                joined.delete(eq("userid", userid).and(eq("type", "2")).and(eq("cid", text(old, "customizedId"))));
            }
            customized.delete(eq("userid", userid).and(eq("type", "2")));
        }
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("accessId", call.param("accessId", ""));
        row.addProperty("days", call.param("days", ""));
        row.addProperty("type", "2");
        return Reply.ok(one(made(row)));
    }

    /** Keeps a made course (customizedId given here) and joins it as a camp that starts today; its answer. */
    private JsonObject made(JsonObject row) {
        JsonObject kept = customized.insert(row);
        String id = String.valueOf(100 + kept.get("id").getAsLong());
        customized.update(eq("id", kept.get("id").getAsLong()), r -> r.addProperty("customizedId", id));
        keepJoined(text(row, "userid"), "2", id);
        JsonObject course = new JsonObject();
        course.addProperty("customizedId", id);
        course.addProperty("customizedName", text(campOf(id), "name"));
        return course;
    }

    /** What the user filled in before making a course; the answer names the page that goes on to it. */
    private Reply customizInfo(Call call) {
        JsonObject row = new JsonObject();
        for (String name : new String[]{"userid", "sex", "birthday", "height", "weight", "waist", "sbp", "dbp", "fpg", "pbg", "cid"}) {
            row.addProperty(name, call.param(name, ""));
        }
        if (text(row, "userid").isEmpty() || text(row, "waist").isEmpty() || text(row, "sbp").isEmpty() || text(row, "dbp").isEmpty()
                || (text(row, "fpg").isEmpty() && text(row, "pbg").isEmpty())) {
            return Reply.fail("1111", "请填写完整");
        }
        info.insert(row);
        JsonObject data = new JsonObject();
        data.addProperty("flag", "1");
        data.addProperty("url", customizeUrl(call));
        return Reply.ok(one(data));
    }

    /** The stages of a camp made for the user: one, the camp's days from today, with the training days a week to choose. */
    private Reply trainingList(Call call) {
        JsonObject camp = camps.first(eq("id", call.param("cid", "")));
        if (camp == null) {
            return Reply.fail("1111", "训练营不存在");
        }
        JsonObject stage = new JsonObject();
        stage.addProperty("cust_name", text(camp, "name"));
        stage.addProperty("count", text(camp, "count"));
        stage.addProperty("start_time", String.valueOf(today()));
        stage.addProperty("end_time", String.valueOf(today() + (CAMP_DAYS - 1) * DAY));
        return Reply.ok(one(stage));
    }

    /** A camp made for the user on the days chosen per stage (dayList [[1 Monday .. 6 Saturday, 0 Sunday]]). */
    private Reply makePlans(Call call) {
        String userid = call.param("userid", "");
        JsonObject camp = camps.first(eq("id", call.param("cid", "")));
        JsonArray stages;
        try {
            stages = JsonParser.parseString(call.param("dayList", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("1111", "训练日错误");
        }
        if (userid.isEmpty() || camp == null || stages.size() != 1
                || stages.get(0).getAsJsonArray().size() != Integer.parseInt(text(camp, "count"))) {
            return Reply.fail("1111", "请选择" + (camp == null ? "" : text(camp, "count")) + "个训练日");
        }
        List<String> days = new ArrayList<>();
        for (JsonElement day : stages.get(0).getAsJsonArray()) {
            days.add(String.valueOf(day.getAsInt() + 1));
        }
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("accessId", call.param("accessId", ""));
        row.addProperty("cid", text(camp, "id"));
        row.addProperty("days", String.join(",", days));
        row.addProperty("type", "1");
        return Reply.ok(made(row));
    }

    /** A made course can be made again ("1") while the user has one. */
    private Reply reCustomization(Call call) {
        boolean has = customized.first(eq("userid", call.param("userid", ""))) != null;
        JsonObject data = new JsonObject();
        data.addProperty("flag", has ? "1" : "0");
        data.addProperty("addTips", has ? "" : "您还没有定制课程");
        return Reply.ok(data);
    }

    /** Leaves the joined camp or made course cid: "1" when there was one. */
    private Reply cancel(Call call) {
        var mine = eq("userid", call.param("userid", ""));
        String cid = call.param("cid", "");
        int n = joined.delete(mine.and(eq("cid", cid)).and(eq("type", "2"))) + customized.delete(mine.and(eq("customizedId", cid)));
        JsonObject flag = new JsonObject();
        flag.addProperty("flag", n > 0 ? "1" : "0");
        return Reply.ok(one(flag));
    }

    /** Making a course of the camp cid clashes ("0") with a joined camp or made course the user still has. */
    private Reply hasClash(Call call) {
        JsonObject running = newest(joined.find(eq("userid", call.param("userid", "")).and(eq("type", "2"))));
        JsonObject data = new JsonObject();
        data.addProperty("flag", running == null ? "1" : "0");
        data.addProperty("quesUrl", customizeUrl(call));
        if (running != null) {
            String id = text(running, "cid");
            data.addProperty("cid", id);
            data.addProperty("type", planType(id));
            data.addProperty("tips", "您正在进行" + text(campOf(id), "name") + "，是否结束后重新定制？");
        }
        return Reply.ok(data);
    }

    /** The health home's counts: questionnaires still to do, and what relates to the user unread (CommunityEndpoints). */
    private Reply estimateNum(Call call) {
        String userid = call.param("userid", "");
        JsonObject data = new JsonObject();
        data.addProperty("num", String.valueOf(questionnaires.find(eq("userid", userid).and(eq("flag", "3"))).size()));
        data.addProperty("related", related.find(eq("touserid", userid).and(r -> !r.has("read") || !r.get("read").getAsBoolean())).size());
        return Reply.ok(data);
    }

    /** The walking prescriptions sent to the user, oldest first. */
    private Reply prescriptionHistory(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject row : prescriptions.find(eq("userid", call.param("userid", "")))) {
            JsonObject o = new JsonObject();
            o.addProperty("createtime", row.get("createtime").getAsLong());
            o.addProperty("message", text(row, "message"));
            o.addProperty("operatorParameters", text(row, "operatorParameters"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("info", list);
        return Reply.ok(data);
    }

    /** A prescription task's result on a day (walkdate yyyy-MM-dd, tnumber from 1); none yet is an error. */
    private Reply dayCfDetail(Call call) {
        JsonObject row = recipeResults.first(eq("userid", call.param("userid", "")).and(eq("walkdate", call.param("walkdate", "")))
                .and(eq("tnumber", call.param("tnumber", ""))));
        if (row == null) {
            return Reply.fail("1111", "暂无处方数据");
        }
        JsonObject result = new JsonObject();
        for (String name : new String[]{"taskTime", "eSteps", "avgSteps"}) {
            result.addProperty(name, text(row, name));
        }
        JsonObject data = new JsonObject();
        data.add("info", result);
        return Reply.ok(one(data));
    }

    // ---- camps ----

    private Reply campList(Call call) {
        String userid = call.param("userid", "");
        int page = call.intParam("page", 0);
        int num = call.intParam("num", 15);
        List<JsonObject> all = camps.find(row -> true);
        JsonArray list = new JsonArray();
        for (int i = page * num; i < all.size() && i < (page + 1) * num; i++) {
            JsonObject camp = all.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", text(camp, "id"));
            item.addProperty("imgUrl", base(call) + "/train/res/camp" + text(camp, "id") + ".png");
            item.addProperty("isJoin", isJoined(userid, "2", text(camp, "id")) ? "1" : "0");
            list.add(item);
        }
        return listData(list);
    }

    private Reply campIntroduction(Call call) {
        JsonObject camp = camps.first(eq("id", call.param("tc_Id", call.param("id", ""))));
        if (camp == null) {
            return Reply.fail("1111", "训练营不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("averageDay", "30分钟");
        JsonObject desc = new JsonObject();
        desc.addProperty("title", text(camp, "name"));
        desc.addProperty("content", "每天" + text(camp, "action") + "30分钟，共" + CAMP_DAYS + "天");
        data.add("CDesc", desc);
        JsonObject detail = new JsonObject();
        JsonArray days = new JsonArray();
        for (int d = 1; d <= CAMP_DAYS; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("title", "第" + d + "天");
            day.addProperty("time", "30分钟");
            JsonArray actions = new JsonArray();
            actions.add(action(text(camp, "action"), "30分钟"));
            day.add("a_list", actions);
            days.add(day);
        }
        detail.add("c_list", days);
        data.add("CDetail", detail);
        data.addProperty("desc", text(camp, "name"));
        data.add("h_list", new JsonArray());
        data.addProperty("imgUrl", base(call) + "/train/res/camp" + text(camp, "id") + ".png");
        data.addProperty("joinNum", String.valueOf(joined.find(eq("type", "2").and(eq("cid", text(camp, "id")))).size()));
        data.addProperty("totalTime", CAMP_DAYS * 30 + "分钟");
        data.addProperty("trainDays", String.valueOf(CAMP_DAYS));
        JsonObject wrapper = new JsonObject();
        wrapper.add("listData", data);
        return Reply.ok(one(wrapper));
    }

    /** Joins a course (type 1) or a camp (type 2); flag "1" joined now, "2" joined before. */
    private Reply join(Call call) {
        String userid = call.param("userid", "");
        String type = call.param("type", "");
        String id = call.param("id", "");
        Store.Table catalogue = "2".equals(type) ? camps : "1".equals(type) ? courses : null;
        if (userid.isEmpty() || catalogue == null || catalogue.first(eq("id", id)) == null) {
            return Reply.fail("1111", "参数错误");
        }
        JsonObject flag = new JsonObject();
        if (isJoined(userid, type, id)) {
            flag.addProperty("flag", "2");
        } else {
            keepJoined(userid, type, id);
            flag.addProperty("flag", "1");
        }
        return Reply.ok(one(flag));
    }

    /** The user joins the camp or course (type, cid) from today. */
    private void keepJoined(String userid, String type, String cid) {
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("type", type);
        row.addProperty("cid", cid);
        row.addProperty("start", today());
        joined.insert(row);
    }

    /** The joined camp's days (seconds of each day's start) and their states ("1" done, "0" not). */
    private Reply campDetail(Call call) {
        String userid = call.param("userid", "");
        String cid = call.param("c_id", call.param("id", ""));
        JsonObject row = joined.first(eq("userid", userid).and(eq("type", "2")).and(eq("cid", cid)));
        if (row == null) {
            return Reply.fail("1111", "未参加该训练营");
        }
        long start = row.get("start").getAsLong();
        JsonObject data = new JsonObject();
        data.addProperty("c_v", "1");
        data.addProperty("c_id", cid);
        data.addProperty("s_t", String.valueOf(start));
        data.addProperty("e_t", String.valueOf(start + (CAMP_DAYS - 1) * DAY));
        data.addProperty("c_t", String.valueOf(today()));
        JsonArray days = new JsonArray();
        for (int d = 0; d < CAMP_DAYS; d++) {
            JsonObject day = new JsonObject();
            String date = String.valueOf(start + d * DAY);
            day.addProperty("c_d", date);
            boolean done = progress.first(eq("userid", userid).and(eq("m_id", cid)).and(eq("date", date))) != null;
            day.addProperty("c_s", done ? "1" : "0");
            days.add(day);
        }
        data.add("c_p", days);
        return Reply.ok(one(data));
    }

    /** The camp's days with their actions; a made course rests on the days not chosen. */
    private Reply campDetailData(Call call) {
        String userid = call.param("userid", "");
        String cid = call.param("c_id", "");
        JsonObject camp = campOf(cid);
        JsonObject row = joined.first(eq("userid", userid).and(eq("type", "2")).and(eq("cid", cid)));
        if (camp == null || row == null) {
            return Reply.fail("1111", "未参加该训练营");
        }
        long start = row.get("start").getAsLong();
        JsonObject data = new JsonObject();
        data.addProperty("c_n", text(camp, "name"));
        JsonArray days = new JsonArray();
        for (int d = 0; d < CAMP_DAYS; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("c_d", String.valueOf(start + d * DAY));
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis((start + d * DAY) * 1000);
            day.addProperty("stage", "第" + (d + 1) + "天");
            if (!trains(camp, date)) {
                day.addProperty("isRelax", "休息日");
                day.add("t_entry", new JsonArray());
                days.add(day);
                continue;
            }
            day.addProperty("isRelax", "");
            JsonArray entries = new JsonArray();
            JsonObject entry = new JsonObject();
            entry.addProperty("a_imgUrl", base(call) + "/train/res/camp" + cid + ".png");
            entry.addProperty("a_name", text(camp, "action"));
            entry.addProperty("a_time", "30分钟");
            entries.add(entry);
            day.add("t_entry", entries);
            days.add(day);
        }
        data.add("c_l", days);
        return Reply.ok(one(data));
    }

    /** The courses (type 1) the user joined, newest first: the app opens each row as a course. */
    private Reply myCourses(Call call) {
        String userid = call.param("userid", "");
        List<JsonObject> rows = joined.find(eq("userid", userid).and(eq("type", "1")));
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i);
            JsonObject item = courses.first(eq("id", text(row, "cid")));
            JsonObject out = new JsonObject();
            out.addProperty("c_Id", text(row, "cid"));
            out.addProperty("c_imgurl", base(call) + "/train/res/course" + text(row, "cid") + ".png");
            out.addProperty("c_N", item == null ? "" : text(item, "name"));
            list.add(out);
        }
        return listData(list);
    }

    // ---- courses ----

    private Reply courseList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject course : courses.find(row -> true)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(course, "id"));
            item.addProperty("url", base(call) + "/train/res/course" + text(course, "id") + ".png");
            list.add(item);
        }
        return listData(list);
    }

    private Reply courseIntroduction(Call call) {
        JsonObject course = courses.first(eq("id", call.param("id", "")));
        if (course == null) {
            return Reply.fail("1111", "课程不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", text(course, "name"));
        data.addProperty("desc", text(course, "name") + "，共2个动作");
        data.addProperty("url", base(call) + "/train/res/course" + text(course, "id") + ".png");
        JsonArray actions = new JsonArray();
        for (String[] a : actions(text(course, "id"))) {
            JsonObject item = new JsonObject();
            item.addProperty("desc", a[1]);
            item.addProperty("time", "30秒");
            item.addProperty("url", base(call) + "/train/res/" + a[0] + "a_p.png");
            actions.add(item);
        }
        data.add("listData", actions);
        return Reply.ok(one(data));
    }

    /** The actions of a course: a timed action (a_f 3), each with its picture, voice and one video clip. */
    private Reply videoContent(Call call) {
        String id = call.param("m_id", "");
        if (courses.first(eq("id", id)) == null && campOf(id) == null) {
            return Reply.fail("1111", "课程不存在");
        }
        JsonArray list = new JsonArray();
        for (String[] a : actions(id)) {
            JsonObject info = new JsonObject();
            info.addProperty("a_d", a[0]);
            info.addProperty("a_f", 3);
            info.addProperty("a_n", a[1]);
            info.addProperty("a_p", base(call) + "/train/res/" + a[0] + "a_p.png");
            info.addProperty("a_t", "30");
            info.addProperty("a_u", base(call) + "/train/res/" + a[0] + "a_u.mp3");
            info.add("au_f", new JsonArray());
            JsonArray clips = new JsonArray();
            JsonObject clip = new JsonObject();
            clip.addProperty("v_a_c", "1");
            clip.addProperty("v_d", a[0] + "v");
            clip.addProperty("v_r_i", "1");
            clip.addProperty("v_size", VIDEO.length());
            clip.addProperty("v_u", base(call) + "/train/res/" + a[0] + "v.mp4");
            clips.add(clip);
            info.add("r_d", clips);
            info.addProperty("r_size", VIDEO.length());
            list.add(info);
        }
        return Reply.ok(list);
    }

    private Reply actionIntroduction(Call call) {
        // the action's name, by the id the app sends as videoID (the action's a_d)
        String id = call.param("videoID", "");
        JsonObject data = new JsonObject();
        data.addProperty("v_n", id);
        List<JsonObject> rows = courses.find(row -> true);
        rows.addAll(camps.find(row -> true));
        for (JsonObject course : rows) {
            for (String[] a : actions(text(course, "id"))) {
                if (a[0].equals(id)) {
                    data.addProperty("v_n", a[1]);
                }
            }
        }
        JsonArray points = new JsonArray();
        JsonObject point = new JsonObject();
        point.addProperty("p_n", "动作要领");
        point.addProperty("content", "保持呼吸均匀，动作匀速");
        points.add(point);
        data.add("p_d", points);
        return Reply.ok(one(data));
    }

    private Reply commonResource(Call call) {
        JsonObject dic = new JsonObject();
        dic.addProperty("r_u", base(call) + "/train/res/pubRes.zip");
        dic.addProperty("r_d", "1");
        JsonObject data = new JsonObject();
        data.add("resultDic", dic);
        return Reply.ok(one(data));
    }

    /** Keeps the progress of one training session (m_id, m_type, m_p percent, date, m_len seconds). */
    private Reply progressRate(Call call) {
        Map<String, String> params = call.params();
        if (params.getOrDefault("userid", "").isEmpty() || params.getOrDefault("m_id", "").isEmpty()) {
            return Reply.fail("1111", "参数错误");
        }
        JsonObject row = new JsonObject();
        for (String name : new String[]{"userid", "m_id", "m_type", "m_p", "date", "m_len"}) {
            row.addProperty(name, params.getOrDefault(name, ""));
        }
        progress.insert(row);
        JsonObject dic = new JsonObject();
        dic.addProperty("r_u", "");
        dic.addProperty("r_d", "");
        JsonObject data = new JsonObject();
        data.add("resultDic", dic);
        return Reply.ok(one(data));
    }

    /** A tiny generated file for every resource (pictures, voices, video clips). */
    private Reply resource(Call call) {
        return Reply.text(VIDEO + call.path("name"));
    }

    private static final String VIDEO = "stand-in training resource ";

    private static String[][] actions(String id) {
        return new String[][]{{"a" + id + "1", "开合跳"}, {"a" + id + "2", "平板支撑"}};
    }

    // ---- helpers ----

    /** The stand-in's own address as the app reached it: pages, pictures and videos are served from here. */
    private static String base(Call call) {
        String host = call.header("host");
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1" : host);
    }

    /**
     * A camp of the catalogue, or a made course as a camp: named after the camp it was made of
     * (type "1") or "定制课程" (type "2"), training on its chosen days (days: 1 Sunday .. 7
     * Saturday); null if neither.
     */
    private JsonObject campOf(String id) {
        JsonObject camp = camps.first(eq("id", id));
        JsonObject made = customized.first(eq("customizedId", id));
        if (camp != null || made == null) {
            return camp;
        }
        JsonObject of = camps.first(eq("id", text(made, "cid")));
        JsonObject course = new JsonObject();
        course.addProperty("id", id);
        course.addProperty("name", of == null ? "定制课程" : text(of, "name") + "（定制）");
        course.addProperty("action", of == null ? "定制训练" : text(of, "action"));
        course.addProperty("days", text(made, "days"));
        return course;
    }

    /** Whether the camp trains on the date: a catalogue camp every day, a made course on its chosen days. */
    private static boolean trains(JsonObject camp, Calendar date) {
        return !camp.has("days") || List.of(text(camp, "days").split(",")).contains(String.valueOf(date.get(Calendar.DAY_OF_WEEK)));
    }

    /** The kind of a joined camp as the camp page takes it: 3 a camp, 1 a camp made for the user, 2 a course made of four days. */
    private String planType(String id) {
        JsonObject made = customized.first(eq("customizedId", id));
        return made == null ? "3" : text(made, "type");
    }

    /** The page that goes on to making a course (the sports test questionnaire). */
    private static String customizeUrl(Call call) {
        return base(call) + H5 + "questionnaire/4?userid=" + call.param("userid", "");
    }

    private static JsonObject newest(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private boolean isJoined(String userid, String type, String id) {
        return joined.first(eq("userid", userid).and(eq("type", type)).and(eq("cid", id))) != null;
    }

    /** The start of today, in seconds. */
    private static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static JsonObject action(String name, String time) {
        JsonObject a = new JsonObject();
        a.addProperty("a_name", name);
        a.addProperty("a_time", time);
        return a;
    }

    /** {listData: [...]} as the one item of a list envelope. */
    private static Reply listData(JsonArray list) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("listData", list);
        return Reply.ok(one(wrapper));
    }

    private static JsonArray one(JsonObject item) {
        List<JsonObject> items = new ArrayList<>();
        items.add(item);
        return Reply.list(items);
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
