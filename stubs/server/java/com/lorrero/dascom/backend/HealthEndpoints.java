/*
 * Part of the backend stand-in (see BackendServer): the health part. Readings entered by hand
 * (blood pressure, blood glucose, weight) and a body fat scale's weighings are kept per user in the
 * tables "bloodPressure", "bloodSugar" and "weight" and read back by the record lists, the detail panels and the data
 * centre's cards; the cards shown and their order are kept in "healthCards". The message centre's
 * notices live in "messages" (one row per notice: userid, pmtype, subject, message, createtime,
 * isread 1 while unread) and friend notices in "friendNotices"; muted notice types in "disturb".
 * Health questionnaires pushed to a user are rows of "questionnaires" (userid, taskid, msg, url,
 * category, flag 1 done / 2 expired / 3 to do, time).
 * The older home's data pages (com.lorrero.dascom.home.fragment) read the same tables: its walking
 * calendar the days of "steps" (MemberInfo/GetStepsNum), its glucose chart "bloodSugar"
 * (MemberInfo/Bloodglucosedata/...), its weight chart "weight" (MemberInfo/GetWeightData/...).
 * Grades follow the common reference ranges: blood pressure 90/60, 120/80, 140/90, 160/100,
 * 180/110 mmHg; glucose 3.9 to 6.1 mmol/L fasting and to 7.8 after meals.
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class HealthEndpoints implements Endpoints {
    private static final String PHP = "/NewPortal/App/Api/index.php/";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM/dd HH:mm", Locale.ROOT);

    /** The data centre's cards, by id: the screens each one opens are chosen by these ids. */
    private static final String[] CARD_NAMES = {"", "健康行为指数", "体重体脂", "血压", "血糖", "睡眠", "饮食", "心率",
            "身高", "血脂", "尿酸", "体温", "其他健康指标", "运动记录", "压力情绪", "血氧饱和度", "代谢", "AI深蹲", "AI俯卧撑",
            "AI平板支撑", "AI健康助手"};
    private static final int[] DEFAULT_CARDS = {1, 2, 3, 4, 5, 7};

    private Store store;
    private final DietEndpoints diet = new DietEndpoints();

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        // the diet log
        diet.register(routes, store);
        // the health census events and the emotion management pages
        new CensusEndpoints().register(routes, store);
        new EmotionEndpoints().register(routes, store);
        // AI squat, push-up and plank
        new AiSportsEndpoints().register(routes, store);
        // blood pressure
        routes.on("/UploadServer/blood-pressure/manual-upload", this::addBloodPressure);
        routes.on(PHP + "MemberInfo/BloodData", this::bloodPressureList);
        routes.on(PHP + "BloodData/BloodInfo", this::bloodPressureDetail);
        routes.on(PHP + "BloodData/dataTagInfo", this::bloodPressureAnalysis);
        routes.on(PHP + "MemberInfo/modifyBloodInfo", this::tagBloodPressure);
        // sdrecord: "1" (the page offers adding a reading by hand) while the user has no blood
        // pressure meter bound (a PW model among the user's "devices", as HealthDeviceUtil tells
        // one), "0" (the meter's bottom bar) once one is
        routes.on(PHP + "BloodData/articleList", call -> {
            JsonObject page = articles(call, "list");
            boolean meter = store.table("devices").first(eq("userid", call.param("userid", ""))
                    .and(r -> r.has("devicemode") && r.get("devicemode").getAsString().contains("PW"))) != null;
            page.addProperty("sdrecord", meter ? "0" : "1");
            return Reply.ok(page);
        });
        // blood glucose
        routes.on("/UploadServer/blood-sugar/manual-upload", this::addBloodSugar);
        routes.on(PHP + "BglucoseDataNew/GetBglucoseData", this::bloodSugarList);
        routes.on(PHP + "BglucoseDataNew/bglucoseInfo", this::bloodSugarAnalysis);
        routes.on("/h5/bglucose/{id}", this::bloodSugarPage);
        routes.on(PHP + "BglucoseDataNew/ModifyMStag", this::tagBloodSugar);
        routes.on(PHP + "BglucoseDataNew/setCustomTime", this::mealTimes);
        routes.on(PHP + "BglucoseDataNew/delBgluData", call -> deleteRows(call, "bloodSugar", "bgids"));
        routes.on(PHP + "BglucoseDataNew/articleList", call -> Reply.okList(List.of(articles(call, "list"))));
        // weight
        routes.on("/UploadServer/weight/manual-upload", this::addWeight);
        routes.on(PHP + "WeightDataNew/GetWeightData", this::weightList);
        routes.on(PHP + "WeightDataNew/delWeiData", this::deleteWeighings);
        routes.on(PHP + "WeightDataNew/isshowOrig", this::showClothing);
        routes.on(PHP + "WeightDataNew/mouthWeiData", this::weighingDays);
        routes.on(PHP + "WeightDataNew/dataCompare", this::compareDays);
        routes.on(PHP + "MemberInfo/delWightData", call -> deleteRows(call, "weight", "wids"));
        routes.on(PHP + "WeightDataNew/weightArticle", call -> Reply.okList(List.of(articles(call, "list"))));
        routes.on(PHP + "WeightDataNew/articleList", call -> Reply.okList(List.of(articles(call, "list"))));
        routes.on("/DataServer_NEW/IHttpServletTcDataService", this::bodyFatUpload);
        routes.on("/UploadServer/app/api/home/weightManage", this::weightManage);
        routes.on(PHP + "WeightDataNew/weightManage", this::weightManageMore);
        // the older home's data pages (com.lorrero.dascom.home.fragment)
        // the walking calendar (RecipeFragment): the walked days of "steps" from starttime's day back, newest first
        routes.on(PHP + "MemberInfo/GetStepsNum", this::oldWalkDays);
        // GlucoseFragment's chart: "bloodSugar" readings before first (seconds), tag 10 every meal time
        routes.on(PHP + "MemberInfo/Bloodglucosedata/userid/{userid}/first/{first}/tag/{tag}/future/{future}", this::oldGlucose);
        // WeightFragment's chart: "weight" weighings before starttime (seconds), newest first, count of them
        routes.on(PHP + "MemberInfo/GetWeightData/userid/{userid}/starttime/{starttime}/position/{position}/future/{future}/count/{count}",
                this::oldWeights);
        // blood lipids (a meter's records in "bloodLipids": userid, recordtime, tc, tg, hdl, ldl in mmol/L)
        routes.on(PHP + "LipidsData/getlipidsDatass", this::lipidTimes);
        routes.on(PHP + "LipidsData/historyinfo", this::lipidRecord);
        routes.on("/h5/weightManage/BloodLipidDetails.html", this::lipidPage);
        // uric acid (a meter's readings in "uricAcid": userid, recordtime, value in umol/L)
        routes.on(PHP + "Uricacid/getUtime", this::uricAcidTimes);
        routes.on(PHP + "Uricacid/historyinfo", this::uricAcidRecord);
        // the purine content of foods (rows of "purineFoods": name, purine mg per 100 g)
        routes.on("/h5/weightManage/Purine.html", this::purinePage);
        // sleep (the sessions a pillow, band or watch uploads, in "sleep": userid, recordtime, type
        // 1 band, 2 pillow, 3 pillow nap, 4 watch, minutes asleep, long_sleep, nap)
        routes.on(PHP + "SleepDataNew/sleepInfo/", this::sleepSessions);
        routes.on(PHP + "SleepDataNew/getSleepRecord", this::sleepSessions);
        routes.on(PHP + "SleepDataNew/getSleepData/", this::sleepDetail);
        routes.on(PHP + "SleepDataNew/sleepQues/", this::sleepIssues);
        routes.on(PHP + "SleepDataNew/tagAnalysis/", this::sleepTagAnalysis);
        routes.on(PHP + "SleepDataNew/delSleepData", this::deleteSleep);
        routes.on(PHP + "SleepDataNew/articleList", call -> Reply.okList(List.of(articles(call, "list"))));
        // girths (in "bodySize": userid, type 1 chest, 2 waist, 3 hip, 4 upper arm, 5 thigh, 6 calf, data cm, timestamp)
        routes.on(PHP + "WeightDataNew/bodySizeData", this::girths);
        routes.on(PHP + "WeightDataNew/editBodySize", this::addGirth);
        routes.on("/h5/weightManage/TagWTH.html", this::girthPage);
        routes.on(PHP + "WeightDataNew/delBodySize", this::deleteGirth);
        // walking by week, month and year (days of the table "steps": userid, date yyyy-MM-dd, stepnumber)
        routes.on("/UploadServer/data/api/walk/info/weekly", this::walkWeek);
        routes.on("/UploadServer/data/api/walk/info/month", this::walkMonth);
        routes.on("/UploadServer/data/api/walk/info/calendar/month", this::walkYear);
        // heart rate, temperature and height (readings the devices' uploads keep in "heartRate",
        // "temperature" and "height": userid, recordtime and the value)
        routes.on("/UploadServer/data/api/hearRate/daily", call -> heartRate(call, "day"));
        routes.on("/UploadServer/data/api/hearRate/weekly", call -> heartRate(call, "week"));
        routes.on("/UploadServer/data/api/hearRate/monthly", call -> heartRate(call, "month"));
        // the readings themselves, newest first: num of them taken before starttime (epoch seconds)
        routes.on("/phoneServer/User_HeartRate_Service/GetUserHeartRateDatas", this::heartRateReadings);
        routes.on(PHP + "MemberInfo/temperaData", call -> Reply.ok(page(call, "temperature", 1, "temperature")));
        routes.on(PHP + "MemberInfo/delTemperature", this::deleteTemperature);
        routes.on(PHP + "HeightData/heightInfo", call -> Reply.ok(page(call, "height", 0, "height")));
        // the data centre
        routes.on("/UploadServer/app/api/home/baseInfo", this::baseInfo);
        routes.on("/UploadServer/app/api/get/card", this::cards);
        routes.on("/UploadServer/app/api/card-order", this::saveCardOrder);
        routes.on("/UploadServer/app/api/home/health-data", this::healthData);
        routes.on(PHP + "AppV5/getnews", this::confirmedGender);
        routes.on(PHP + "AppV5/istype", this::confirmGender);
        routes.on("/UploadServer/data/api/exist", this::watchData);
        // the message centre
        routes.on("/NEW_WAE_phone/PortalDataService", this::messages);
        routes.on("/phoneServer/user/get/disturb/{userid}", this::disturbTypes);
        routes.on("/phoneServer/user/set/disturb", this::setDisturb);
        // the AI health assistant (see AiHealth below)
        routes.on("/api/app/ai/session/current", this::aiHome);
        routes.on("/api/app/ai/auth/open", this::aiOpen);
        routes.on("/api/app/ai/session/get", this::aiSession);
        routes.on("/api/app/ai/session/close", this::aiCloseSession);
        routes.on("/api/app/ai/session/history", this::aiHistory);
        routes.on("/api/app/ai/health/profile", this::aiProfile);
        routes.on("/api/app/dify/chat/messages/stream", this::aiStream);
        routes.on("/api/app/dify/chat/messages/suggested", this::aiSuggested);
        routes.on("/h5/PrivacyAgreement/HealthAi.html", call -> page("AI健康助手服务协议", ""));
        routes.on(PHP + "AppV5/activehisArticle", this::knowledge);
        // the watch's readings (see the section "the watch's metrics")
        routes.on("/UploadServer/data/api/oxygenSaturation/daily", call -> oxygen(call, "day"));
        routes.on("/UploadServer/data/api/oxygenSaturation/weekly", call -> oxygen(call, "week"));
        routes.on("/UploadServer/data/api/oxygenSaturation/monthly", call -> oxygen(call, "month"));
        routes.on("/UploadServer/data/api/oxygenSaturation/calendar/month", call -> calendar(call, "oxygenSaturation", call.param("oxygenType", "1")));
        routes.on("/UploadServer/data/api/stressfulEmotions/daily", this::stressDay);
        routes.on("/UploadServer/data/api/stressfulEmotions/weekly", call -> stressDays(call, "week"));
        routes.on("/UploadServer/data/api/stressfulEmotions/monthly", call -> stressDays(call, "month"));
        routes.on("/UploadServer/data/api/stressfulEmotions/calendar/month", call -> calendar(call, "stress", call.param("stressEmotionType", "1")));
        routes.on("/UploadServer/data/api/met/weekly", this::metWeek);
        routes.on("/UploadServer/data/api/met/calendar/month", call -> calendar(call, "met", "1"));
        routes.on("/UploadServer/data/api/motion", this::workouts);
        routes.on("/UploadServer/data/api/motion/detail", this::workout);
        // the health behaviour index (see behaviourIndex)
        routes.on(PHP + "AppV5/getHealthIndex/", this::behaviourIndex);
        routes.on(PHP + "AppV5/LastSevenWeeks/", this::behaviourTrend);
        // devices: connection help (rows of "bleHelp": title, desc, in order), a bracelet's newer
        // firmware (rows of "firmwares": deviceType, deviceVersion, content, url)
        routes.on(PHP + "AppV5/Bluehelp", this::connectHelp);
        routes.on(PHP + "AppV5/HeartBracelet", this::firmware);
        // the same asked by the older upload screen (an absolute URL of its HttpService)
        routes.on("/NewLorrero/App/Api/index.php/AppV5/HeartBracelet", this::firmware);
        // the health consultation: the manager's messages the user has not read (the socket
        // stand-in's "pushMessages", marked "read" here), its pictures (kept as the community's
        // "uploads" are, and served where they are) and the chat's emoticons (rows of "emotions": type, name, picurl)
        routes.on("/pc-server/app/health/get/noReadMessage", this::unreadConsultation);
        routes.on("/pc-server/app/health/get/readMessage", this::readConsultation);
        routes.on(PHP + "HealthInfo/uploadpic", this::consultationPicture);
        routes.on(PHP + "Index/getEmotions", this::emoticons);
        // the health questionnaires pushed to a user
        routes.on(PHP + "HealthQuestionnaireList/showQuestionnaireList/userid/{userid}/page/{page}", this::questionnaires);
        routes.on(PHP + "QuestionnaireUser/uesrQuestion/userid/{userid}/clientversion/{version}", this::myQuestionnaires);
        routes.on("/h5/questionnaire/{taskid}/clientversion/{version}", this::questionnaireForm);
        routes.on("/h5/questionnaire/{taskid}/answer", this::answerQuestionnaire);
    }

    // ---- blood pressure ----

    private Reply addBloodPressure(Call call) {
        int sbp = call.intParam("sbp", 0);
        int dbp = call.intParam("dbp", 0);
        if (sbp <= 0 || dbp <= 0 || dbp >= sbp) {
            return Reply.fail("2001", "血压数据有误");
        }
        long time = call.intParam("measureTime", 0);
        String userid = call.param("userId", call.param("userid", ""));
        Store.Table table = store.table("bloodPressure");
        table.delete(eq("userid", userid).and(eq("recordtime", time)));
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("recordtime", time);
        row.addProperty("highblood", sbp);
        row.addProperty("lowblood", dbp);
        row.addProperty("pulserate", Math.max(0, call.intParam("pulse", 0)));
        row.addProperty("sporttag", "0");
        row.addProperty("devicename", "--");
        table.insert(row);
        return Reply.ok(new JsonObject());
    }

    /** Readings before starttime, newest first: mark "1" mornings only, "2" nights only. */
    private Reply bloodPressureList(Call call) {
        String userid = call.param("userid", "");
        long before = Long.parseLong(call.param("starttime", String.valueOf(Long.MAX_VALUE / 2)));
        String mark = call.param("mark", "0");
        int count = call.intParam("count", 24);
        List<JsonObject> rows = newestFirst(store.table("bloodPressure").find(
                eq("userid", userid).and(r -> r.get("recordtime").getAsLong() < before)));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            String timetag = timeTag(row.get("recordtime").getAsLong());
            if (("1".equals(mark) || "2".equals(mark)) && !mark.equals(timetag)) {
                continue;
            }
            if (out.size() >= count) {
                break;
            }
            int sbp = row.get("highblood").getAsInt();
            int dbp = row.get("lowblood").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("blooddataid", row.get("id").getAsString());
            o.addProperty("highblood", String.valueOf(sbp));
            o.addProperty("lowblood", String.valueOf(dbp));
            o.addProperty("pulserate", row.get("pulserate").getAsString());
            o.addProperty("recordtime", row.get("recordtime").getAsString());
            o.addProperty("date", DATE_TIME.format(local(row.get("recordtime").getAsLong())));
            o.addProperty("bloodresultcontent", pressureGrade(sbp, dbp));
            o.addProperty("pulseresult", "");
            o.addProperty("pulseresultcontent", "");
            o.addProperty("diffrence", String.valueOf(sbp - dbp));
            o.addProperty("average", String.valueOf(meanPressure(sbp, dbp)));
            o.addProperty("sporttag", row.get("sporttag").getAsString());
            o.addProperty("timetag", timetag);
            o.addProperty("tag", Integer.parseInt(timetag));
            o.addProperty("devicename", row.get("devicename").getAsString());
            out.add(o);
        }
        return Reply.json(out);
    }

    /** The detail panel of one reading: the reading, its mean pressure and its pulse pressure. */
    private Reply bloodPressureDetail(Call call) {
        JsonObject row = store.table("bloodPressure").first(eq("id", call.param("id", "")));
        if (row == null) {
            return Reply.fail("2004", "数据不存在");
        }
        return Reply.ok(Reply.list(pressureParts(row)));
    }

    /** What each part of the detail panel measures, by its tag: 0 the reading, 1 the mean pressure, 2 the pulse pressure. */
    private static final String[] PRESSURE_MEANINGS = {"血压是血液在血管内流动时对血管壁的侧压力，分为收缩压和舒张压。",
            "平均动脉压是一个心动周期中动脉血压的平均值，反映器官的血液灌注。",
            "脉压差是收缩压与舒张压之差，反映动脉的弹性。"};

    /** The analysis of one part (tag) of a reading's detail panel. */
    private Reply bloodPressureAnalysis(Call call) {
        JsonObject row = store.table("bloodPressure").first(eq("id", call.param("id", "")));
        int tag = call.intParam("tag", -1);
        if (row == null || tag < 0 || tag > 2) {
            return Reply.fail("2004", "数据不存在");
        }
        JsonObject part = pressureParts(row).get(tag);
        boolean normal = tag == 0 ? "2".equals(part.get("state").getAsString()) : "3".equals(part.get("state").getAsString());
        JsonObject analysis = new JsonObject();
        analysis.addProperty("zbhy", PRESSURE_MEANINGS[tag]);
        analysis.addProperty("jgpj", part.get("val").getAsString() + "mmHg，" + part.get("statestr").getAsString());
        analysis.addProperty("jkjy", normal ? "请保持规律作息和适量运动，定期测量。" : "请低盐饮食、规律作息，持续监测，必要时就医。");
        analysis.addProperty("ckwx", part.get("jgjy").getAsString());
        return Reply.ok(analysis);
    }

    /** A reading graded (tag 0, val "sbp/dbp"), its mean pressure (tag 1) and its pulse pressure (tag 2). */
    private static List<JsonObject> pressureParts(JsonObject row) {
        int sbp = row.get("highblood").getAsInt();
        int dbp = row.get("lowblood").getAsInt();
        int state = pressureState(sbp, dbp);
        JsonObject reading = new JsonObject();
        reading.addProperty("tag", "0");
        reading.addProperty("val", sbp + "/" + dbp);
        reading.addProperty("highbloodval", String.valueOf(sbp));
        reading.addProperty("lowbloodval", String.valueOf(dbp));
        reading.addProperty("pulserate", row.get("pulserate").getAsString());
        reading.addProperty("state", String.valueOf(state));
        reading.addProperty("statestr", new String[]{"", "低血压", "正常", "正常高值", "高血压"}[state]);
        reading.addProperty("jgjy", "理想血压：收缩压90-119mmHg，舒张压60-79mmHg");
        int mean = meanPressure(sbp, dbp);
        int meanState = fiveLevels(mean, 60, 70, 105, 115);
        JsonObject average = new JsonObject();
        average.addProperty("tag", "1");
        average.addProperty("val", String.valueOf(mean));
        average.addProperty("averageavg", String.valueOf(mean));
        average.addProperty("state", String.valueOf(meanState));
        average.addProperty("statestr", new String[]{"", "过低", "稍低", "正常", "稍高", "过高"}[meanState]);
        average.addProperty("jgjy", "平均动脉压正常范围：70-105mmHg");
        int diff = sbp - dbp;
        int diffState = fiveLevels(diff, 20, 30, 40, 60);
        JsonObject difference = new JsonObject();
        difference.addProperty("tag", "2");
        difference.addProperty("val", String.valueOf(diff));
        difference.addProperty("diffrenceavg", String.valueOf(diff));
        difference.addProperty("state", String.valueOf(diffState));
        difference.addProperty("statestr", new String[]{"", "减小", "稍低", "正常", "稍高", "增大"}[diffState]);
        difference.addProperty("jgjy", "脉压差正常范围：30-40mmHg");
        return List.of(reading, average, difference);
    }

    private Reply tagBloodPressure(Call call) {
        String userid = call.param("userid", "");
        String recordtime = call.param("recordtime", "");
        String sporttag = call.param("sporttag", "0");
        int n = store.table("bloodPressure").update(eq("userid", userid).and(eq("recordtime", recordtime)),
                row -> row.addProperty("sporttag", sporttag));
        JsonObject status = new JsonObject();
        status.addProperty("status", n > 0 ? "1" : "0");
        return Reply.okList(List.of(status));
    }

    /** 1 low, 2 normal, 3 high normal, 4 hypertension. */
    static int pressureState(int sbp, int dbp) {
        if (sbp >= 140 || dbp >= 90) {
            return 4;
        } else if (sbp >= 120 || dbp >= 80) {
            return 3;
        } else if (sbp < 90 || dbp < 60) {
            return 1;
        }
        return 2;
    }

    static String pressureGrade(int sbp, int dbp) {
        if (sbp >= 180 || dbp >= 110) {
            return "三级高血压";
        } else if (sbp >= 160 || dbp >= 100) {
            return "二级高血压";
        } else if (sbp >= 140 || dbp >= 90) {
            return "一级高血压";
        }
        return new String[]{"", "低血压", "正常血压", "正常高值"}[pressureState(sbp, dbp)];
    }

    static int meanPressure(int sbp, int dbp) {
        return Math.round(dbp + (sbp - dbp) / 3f);
    }

    /** 1 to 5 for a value below a, below b, up to c, up to d, above d. */
    private static int fiveLevels(int value, int a, int b, int c, int d) {
        if (value < a) {
            return 1;
        } else if (value < b) {
            return 2;
        } else if (value <= c) {
            return 3;
        } else if (value <= d) {
            return 4;
        }
        return 5;
    }

    // ---- blood glucose ----

    private Reply addBloodSugar(Call call) {
        double sugar;
        try {
            sugar = Double.parseDouble(call.param("sugar", "0"));
        } catch (NumberFormatException e) {
            sugar = 0;
        }
        int interval = call.intParam("measureInterval", -1);
        if (sugar <= 0 || interval < 0) {
            return Reply.fail("2001", "血糖数据有误");
        }
        String userid = call.param("userId", call.param("userid", ""));
        long time = call.intParam("measureTime", 0);
        Store.Table table = store.table("bloodSugar");
        table.delete(eq("userid", userid).and(eq("recordtime", time)).and(eq("type", "1")));
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("recordtime", time);
        row.addProperty("data", String.format(Locale.ROOT, "%.1f", sugar));
        row.addProperty("tag", String.valueOf(interval));
        row.addProperty("type", "1");
        table.insert(row);
        return Reply.ok(new JsonObject());
    }

    /** Up to num readings before timestamp, newest first; tag "0" is every meal time. */
    private Reply bloodSugarList(Call call) {
        String userid = call.param("userid", "");
        long before = Long.parseLong(call.param("timestamp", "0"));
        long until = before <= 0 ? Long.MAX_VALUE : before;
        String tag = call.param("tag", "0");
        int num = call.intParam("num", 30);
        Predicate<JsonObject> where = eq("userid", userid).and(r -> r.get("recordtime").getAsLong() < until);
        if (!"0".equals(tag)) {
            where = where.and(eq("tag", tag));
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : newestFirst(store.table("bloodSugar").find(where))) {
            if (list.size() >= num) {
                break;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", row.get("id").getAsString());
            o.addProperty("recordtime", row.get("recordtime").getAsString());
            o.addProperty("data", row.get("data").getAsString());
            o.addProperty("tag", row.get("tag").getAsString());
            o.addProperty("type", row.get("type").getAsString());
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.okList(List.of(data));
    }

    /** The analysis of one reading is a page of this server. */
    private Reply bloodSugarAnalysis(Call call) {
        JsonObject row = store.table("bloodSugar").first(eq("id", call.param("id", "")));
        if (row == null) {
            return Reply.fail("2004", "数据不存在");
        }
        JsonObject page = new JsonObject();
        page.addProperty("url", "http://" + call.header("host") + "/h5/bglucose/" + row.get("id").getAsString());
        return Reply.okList(List.of(page));
    }

    private Reply bloodSugarPage(Call call) {
        JsonObject row = store.table("bloodSugar").first(eq("id", call.path("id")));
        if (row == null) {
            return Reply.text("数据不存在");
        }
        double value = row.get("data").getAsDouble();
        return Reply.text(DATE_TIME.format(local(row.get("recordtime").getAsLong())) + " " + row.get("data").getAsString()
                + "mmol/L " + sugarGrade(value, row.get("tag").getAsString()));
    }

    /** Fasting (tag 2): 3.9 to 6.1 mmol/L; other meal times: 3.9 to 7.8. */
    static String sugarGrade(double value, String tag) {
        double high = "2".equals(tag) ? 6.1 : 7.8;
        if (value < 3.9) {
            return "偏低";
        } else if (value > high) {
            return "偏高";
        }
        return "正常";
    }

    private Reply tagBloodSugar(Call call) {
        String id = call.param("devid", "");
        int n = store.table("bloodSugar").update(eq("id", id), row -> {
            row.addProperty("sporttag", call.param("stag", ""));
            row.addProperty("medicinetag", call.param("mtag", ""));
        });
        return n > 0 ? Reply.okList(List.of(new JsonObject())) : Reply.fail("2004", "数据不存在");
    }

    private Reply mealTimes(Call call) {
        String userid = call.param("userid", "");
        Store.Table table = store.table("mealTimes");
        table.delete(eq("userid", userid));
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        for (String meal : new String[]{"breakfasttime", "lunchtime", "dinnertime"}) {
            row.addProperty(meal, call.param(meal, ""));
        }
        table.insert(row);
        return Reply.okList(List.of(new JsonObject()));
    }

    // ---- weight ----

    private Reply addWeight(Call call) {
        double weight = number(call.param("weight"));
        if (weight <= 0) {
            return Reply.fail("2001", "体重数据有误");
        }
        String userid = call.param("userId", call.param("userid", ""));
        long time = call.intParam("measureTime", 0);
        Store.Table table = store.table("weight");
        table.delete(eq("userid", userid).and(eq("recordtime", time)));
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("recordtime", time);
        row.addProperty("weight", String.format(Locale.ROOT, "%.1f", weight));
        double fat = number(call.param("bodyFat"));
        row.addProperty("fatPercent", fat > 0 ? String.format(Locale.ROOT, "%.1f", fat) : "");
        row.addProperty("clothing_weight", "0");
        // 4: added by hand (the weight screen's kinds: 1 scale, 2 body fat scale, 3 body composition, 4 by hand)
        row.addProperty("type", "4");
        row.addProperty("devicename", "--");
        table.insert(row);
        return Reply.ok(new JsonObject());
    }

    /**
     * A body fat scale's weighings ("TcUploadData": weight after clothing, the scale's own weight,
     * fat percentage, -1 when the scale gave no impedance), kept as weighings of a body fat scale
     * (type "2") named after the scale's model.
     */
    private Reply bodyFatUpload(Call call) {
        String commond = call.param("commond", "");
        JsonObject body = call.message();
        if ("TwjUploadData".equals(commond)) {
            return thermometerUpload(body);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("commond", commond);
        if (!"TcUploadData".equals(commond) || !body.has("TcData")) {
            answer.addProperty("resultCode", "1001");
            answer.addProperty("respMsg", "不支持的请求");
            return Reply.json(answer);
        }
        String device = body.has("deviceType") && !body.get("deviceType").isJsonNull() ? body.get("deviceType").getAsString() : "--";
        Store.Table table = store.table("weight");
        for (JsonElement element : body.getAsJsonArray("TcData")) {
            JsonObject data = element.getAsJsonObject();
            String userid = data.get("userid").getAsString();
            long time = data.get("recordTime").getAsLong();
            double weight = data.get("weight").getAsDouble();
            double fat = data.get("fatPercent").getAsDouble();
            double clothing = data.has("origWeight") && data.get("origWeight").getAsDouble() > 0
                    ? data.get("origWeight").getAsDouble() - weight : 0;
            table.delete(eq("userid", userid).and(eq("recordtime", time)));
            JsonObject row = new JsonObject();
            row.addProperty("userid", userid);
            row.addProperty("recordtime", time);
            row.addProperty("weight", String.format(Locale.ROOT, "%.1f", weight));
            row.addProperty("fatPercent", fat > 0 ? String.format(Locale.ROOT, "%.1f", fat) : "");
            row.addProperty("clothing_weight", String.format(Locale.ROOT, "%.1f", Math.max(0, clothing)));
            row.addProperty("type", "2");
            row.addProperty("devicename", device);
            table.insert(row);
        }
        answer.addProperty("resultCode", Reply.SUCCESS);
        answer.addProperty("respMsg", "上传成功");
        return Reply.json(answer);
    }

    /**
     * The weight management page: the newest weighing with its BMI (from the account's height) and
     * body fat, each graded (0 none, 1 low, 2 normal, 3 high, 4 obese; BMI bands 18.5, 24, 28; body
     * fat 10, 20, 25 % for men and 20, 30, 35 % for women), the change since the weighing before
     * ("--" without one); today's diet (the suggested and the logged kcal and the resting energy of
     * the diet log's body data) and walk (steps and their kcal); no promotions. The diet log keeps
     * no nutrients, so the carbohydrate, fat and protein shares stay 0.
     */
    private Reply weightManage(Call call) {
        String userid = call.param("userId", "");
        List<JsonObject> weighings = newestFirst(store.table("weight").find(eq("userid", userid)));
        JsonObject account = store.table("accounts").first(eq("userid", userid));
        JsonObject info = new JsonObject();
        double weight = weighings.isEmpty() ? 0 : number(weighings.get(0).get("weight").getAsString());
        double fat = weighings.isEmpty() ? 0 : number(weighings.get(0).get("fatPercent").getAsString());
        double height = account != null && account.has("height") ? account.get("height").getAsDouble() : 0;
        double bmi = weight > 0 && height > 0 ? Math.round(weight / Math.pow(height / 100, 2) * 10) / 10.0 : 0;
        boolean female = account != null && account.has("gender") && account.get("gender").getAsInt() == 2;
        info.addProperty("weight", weight);
        info.addProperty("recordTime", weighings.isEmpty() ? 0 : weighings.get(0).get("recordtime").getAsLong());
        info.addProperty("bmi", bmi);
        info.addProperty("bmiEvaluate", bmi <= 0 ? 0 : bmi < 18.5 ? 1 : bmi < 24 ? 2 : bmi < 28 ? 3 : 4);
        info.addProperty("fatPercent", Math.max(0, fat));
        double[] fatBands = female ? new double[]{20, 30, 35} : new double[]{10, 20, 25};
        info.addProperty("fatPercentEvaluate", fat <= 0 ? 0 : fat < fatBands[0] ? 1 : fat <= fatBands[1] ? 2 : fat <= fatBands[2] ? 3 : 4);
        info.addProperty("lastCompare", weighings.size() < 2 ? "--"
                : String.format(Locale.ROOT, "%.1f", weight - number(weighings.get(1).get("weight").getAsString())));
        info.addProperty("targetWeight", account != null && account.has("targetweight") ? account.get("targetweight").getAsDouble() : 0);
        JsonObject dietInfo = new JsonObject();
        dietInfo.addProperty("carbohydrateRatio", "0");
        dietInfo.addProperty("fatRatio", "0");
        dietInfo.addProperty("proteinRatio", "0");
        dietInfo.addProperty("targetKcal", diet.suggestedKcal(userid));
        dietInfo.addProperty("todayKcal", diet.dayKcal(userid, LocalDateTime.now().toLocalDate().toString()));
        dietInfo.addProperty("bmr", diet.restingKcal(userid));
        int steps = steps(userid, LocalDateTime.now());
        JsonObject walk = new JsonObject();
        walk.addProperty("stepNumber", steps);
        walk.addProperty("calorie", Double.parseDouble(walkKcal(account, steps)));
        for (String field : new String[]{"cfFinishTotal", "cfTaskTotal", "convertCalorie", "convertStepNumber"}) {
            walk.addProperty(field, 0);
        }
        walk.addProperty("zmFlag", "");
        JsonObject data = new JsonObject();
        data.add("weightInfo", info);
        data.add("dietInfo", dietInfo);
        data.add("walkInfo", walk);
        data.add("adList", new JsonArray());
        return Reply.ok(data);
    }

    /**
     * The weight management page's lower half (PhpWeightManage): the course library and today's
     * training plan (TrainEndpoints), the articles of "articles" and the three hot posts the user
     * may see (CommunityEndpoints).
     */
    private Reply weightManageMore(Call call) {
        JsonObject res = part(TrainEndpoints.class).weightTraining(call);
        JsonObject knowledge = articles(call, "data");
        knowledge.addProperty("ltitle", "涨知识");
        knowledge.addProperty("stitle", "科学减重，健康生活");
        res.add("rticle", knowledge);
        JsonObject hot = new JsonObject();
        hot.add("data", part(CommunityEndpoints.class).hotPosts(call.param("userid", ""), 3));
        hot.addProperty("ltitle", "热门讨论");
        hot.addProperty("stitle", "看看大家怎么减重");
        res.add("blogres", hot);
        JsonObject data = new JsonObject();
        data.add("res", res);
        return Reply.ok(data);
    }

    /** The part of the stand-in of that class, whose tables and rules answer here too. */
    private static <T extends Endpoints> T part(Class<T> type) {
        for (Endpoints part : Parts.ALL) {
            if (type.isInstance(part)) {
                return type.cast(part);
            }
        }
        throw new IllegalStateException(type.getSimpleName());
    }

    /** Up to num weighings before timestamp, newest first ("list1" is the Tsinghua scale's: none here). */
    private Reply weightList(Call call) {
        String userid = call.param("userid", "");
        long before = Long.parseLong(call.param("timestamp", "0"));
        long until = before <= 0 ? Long.MAX_VALUE : before;
        int num = call.intParam("num", 30);
        JsonArray list = new JsonArray();
        for (JsonObject row : newestFirst(store.table("weight").find(
                eq("userid", userid).and(r -> r.get("recordtime").getAsLong() < until)))) {
            if (list.size() >= num) {
                break;
            }
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "recordtime", "weight", "clothing_weight", "fatPercent", "type", "devicename"}) {
                o.addProperty(f, row.get(f).getAsString());
            }
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("list1", new JsonArray());
        return Reply.okList(List.of(data));
    }

    // ---- the older home's data pages ----

    /**
     * The walking calendar's days (RecipeFragment.dealSport): the days of "steps" on or before the day
     * of starttime (Unix seconds; position "left" pages back, "right" forward from that day), newest
     * first, at most count. A day with a walking prescription would carry its tasks ("healthtask");
     * the store keeps none, so a day is its date, steps and no prescription. An empty array: no days.
     */
    private Reply oldWalkDays(Call call) {
        String userid = call.param("userid", "");
        String day = local(number(call.param("starttime", "0")) > 0 ? (long) number(call.param("starttime", "0"))
                : Instant.now().getEpochSecond()).toLocalDate().toString();
        boolean forward = "right".equalsIgnoreCase(call.param("position", "left"));
        int count = call.intParam("count", 40);
        List<JsonObject> days = store.table("steps").find(eq("userid", userid).and(r -> forward
                ? r.get("date").getAsString().compareTo(day) > 0 : r.get("date").getAsString().compareTo(day) <= 0));
        Comparator<JsonObject> byDate = Comparator.comparing(r -> r.get("date").getAsString());
        days.sort(forward ? byDate : byDate.reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : days.subList(0, Math.min(count, days.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("date", row.get("date").getAsString());
            o.addProperty("stepnumber", row.get("stepnumber").getAsString());
            o.addProperty("walkingrecipesid", "");
            list.add(o);
        }
        return Reply.json(list);
    }

    /**
     * GlucoseFragment's readings: those of "bloodSugar" before first (Unix seconds), newest first;
     * tag 10 is every meal time, another tag that meal time. future 1 (a pull to refresh, first a
     * day past now) answers them all, future 0 (the older ones before the oldest shown) a page of 16.
     */
    private Reply oldGlucose(Call call) {
        long first = (long) number(call.path("first"));
        String tag = call.path("tag");
        Predicate<JsonObject> where = eq("userid", call.path("userid")).and(r -> r.get("recordtime").getAsLong() < first);
        if (!"10".equals(tag)) {
            where = where.and(eq("tag", tag));
        }
        int page = "1".equals(call.path("future")) ? Integer.MAX_VALUE : 16;
        JsonArray list = new JsonArray();
        for (JsonObject row : newestFirst(store.table("bloodSugar").find(where))) {
            if (list.size() >= page) {
                break;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", row.get("id").getAsString());
            o.addProperty("uid", row.get("userid").getAsString());
            o.addProperty("glucosedata", row.get("data").getAsString());
            o.addProperty("recordetime", row.get("recordtime").getAsString());
            o.addProperty("tag", row.get("tag").getAsString());
            o.addProperty("glucoseresultcontent", sugarGrade(row.get("data").getAsDouble(), row.get("tag").getAsString()));
            o.addProperty("glucosetype", row.get("type").getAsString());
            list.add(o);
        }
        return Reply.json(list);
    }

    /**
     * WeightFragment's weighings (ParserUtil.parseWeightJson): those of "weight" before starttime
     * (Unix seconds: a day past now on a pull to refresh, else the oldest shown), newest first, at
     * most count; each with the account's height (cm), its BMI and the diet log's resting energy.
     */
    private Reply oldWeights(Call call) {
        String userid = call.path("userid");
        long before = (long) number(call.path("starttime"));
        int count = (int) number(call.path("count"));
        JsonObject account = store.table("accounts").first(eq("userid", userid));
        double height = account != null && account.has("height") ? number(account.get("height").getAsString()) : 0;
        JsonArray list = new JsonArray();
        for (JsonObject row : newestFirst(store.table("weight").find(eq("userid", userid)
                .and(r -> r.get("recordtime").getAsLong() < before)))) {
            if (list.size() >= count) {
                break;
            }
            double weight = number(row.get("weight").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("id", row.get("id").getAsString());
            o.addProperty("userid", userid);
            o.addProperty("recordtime", row.get("recordtime").getAsString());
            o.addProperty("weight", row.get("weight").getAsString());
            o.addProperty("height", height > 0 ? String.valueOf(height) : "");
            o.addProperty("BMI", height > 0 ? String.format(Locale.ROOT, "%.1f", weight / Math.pow(height / 100, 2)) : "");
            o.addProperty("BMR", String.valueOf(diet.restingKcal(userid)));
            o.addProperty("Timestamp", row.get("recordtime").getAsString());
            list.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", Reply.SUCCESS);
        answer.add("WeightData", list);
        return Reply.json(answer);
    }

    // ---- blood lipids ----

    /** The times of the user's lipid records, newest first. */
    private Reply lipidTimes(Call call) {
        JsonArray noinfo = new JsonArray();
        for (JsonObject row : newestFirst(store.table("bloodLipids").find(eq("userid", call.param("userid", ""))))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", row.get("id").getAsString());
            o.addProperty("recordtime", row.get("recordtime").getAsString());
            o.addProperty("hdl", row.get("hdl").getAsString());
            noinfo.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("noinfo", noinfo);
        return Reply.ok(data);
    }

    /**
     * One lipid record graded by the common adult ranges (mmol/L): total cholesterol below 5.2,
     * triglycerides below 1.7 and LDL below 3.4 are normal, up to 6.2, 2.3 and 4.1 borderline
     * high, above that high; HDL below 1.0 is low. State 1 low, 2 normal, 3 borderline, 4 high.
     */
    private Reply lipidRecord(Call call) {
        JsonObject row = store.table("bloodLipids").first(eq("userid", call.param("userid", "")).and(eq("id", call.param("id", ""))));
        if (row == null) {
            return Reply.fail("2004", "数据不存在");
        }
        JsonArray items = lipidItems(row);
        boolean normal = true;
        for (JsonElement item : items) {
            normal &= "2".equals(item.getAsJsonObject().get("state").getAsString());
        }
        JsonObject record = new JsonObject();
        record.add("bodyFat", items);
        record.addProperty("bodysug", normal ? "血脂各项正常，请保持均衡饮食和规律运动。" : "血脂有异常项，请减少高脂饮食，增加运动，必要时就医。");
        record.addProperty("bodytime", DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss", Locale.ROOT)
                .format(local(row.get("recordtime").getAsLong())));
        return Reply.ok(Reply.list(List.of(record)));
    }

    /** The four items of a lipid record, graded (see lipidRecord). */
    private static JsonArray lipidItems(JsonObject row) {
        JsonArray items = new JsonArray();
        items.add(lipid("总胆固醇", row.get("tc").getAsDouble(), 5.2, 6.2));
        items.add(lipid("甘油三酯", row.get("tg").getAsDouble(), 1.7, 2.3));
        double hdl = row.get("hdl").getAsDouble();
        JsonObject hdlItem = new JsonObject();
        hdlItem.addProperty("tag", "高密度脂蛋白胆固醇");
        hdlItem.addProperty("val", row.get("hdl").getAsString());
        hdlItem.addProperty("state", hdl < 1.0 ? "1" : "2");
        hdlItem.addProperty("statestr", hdl < 1.0 ? "偏低" : "正常");
        items.add(hdlItem);
        items.add(lipid("低密度脂蛋白胆固醇", row.get("ldl").getAsDouble(), 3.4, 4.1));
        return items;
    }

    /** The explanation page of one item ("tag", its position) of the user's lipid record "id". */
    private Reply lipidPage(Call call) {
        JsonObject row = store.table("bloodLipids").first(eq("userid", call.param("userid", "")).and(eq("id", call.param("id", ""))));
        int tag = call.intParam("tag", -1);
        if (row == null || tag < 0 || tag > 3) {
            return page("血脂", "<p>暂无数据</p>");
        }
        JsonObject item = lipidItems(row).get(tag).getAsJsonObject();
        return page(item.get("tag").getAsString(), "<p>" + item.get("val").getAsString() + "mmol/L "
                + item.get("statestr").getAsString() + "</p>");
    }

    private Reply purinePage(Call call) {
        StringBuilder rows = new StringBuilder("<table>");
        for (JsonObject food : store.table("purineFoods").find(r -> true)) {
            rows.append("<tr><td>").append(food.get("name").getAsString()).append("</td><td>")
                    .append(food.get("purine").getAsString()).append("mg/100g</td></tr>");
        }
        return page("食物嘌呤含量", rows.append("</table>").toString());
    }

    /** An H5 page of this server: its title and body. */
    private static Reply page(String title, String body) {
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>");
    }

    private static JsonObject lipid(String name, double value, double normalBelow, double borderlineUpTo) {
        int state = value < normalBelow ? 2 : value <= borderlineUpTo ? 3 : 4;
        JsonObject item = new JsonObject();
        item.addProperty("tag", name);
        item.addProperty("val", String.format(Locale.ROOT, "%.2f", value));
        item.addProperty("state", String.valueOf(state));
        item.addProperty("statestr", new String[]{"", "", "正常", "边缘升高", "升高"}[state]);
        return item;
    }

    // ---- uric acid ----

    /** The times of the user's uric acid readings, newest first. */
    private Reply uricAcidTimes(Call call) {
        JsonArray noinfo = new JsonArray();
        for (JsonObject row : newestFirst(store.table("uricAcid").find(eq("userid", call.param("userid", ""))))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", row.get("id").getAsString());
            o.addProperty("recordtime", row.get("recordtime").getAsString());
            noinfo.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("noinfo", noinfo);
        return Reply.ok(data);
    }

    /**
     * One uric acid reading graded by the sex the user confirmed: 208 to 428 umol/L for men, 155
     * to 357 for women (state 1 low, 2 normal, 3 high).
     */
    private Reply uricAcidRecord(Call call) {
        String userid = call.param("userid", "");
        JsonObject row = store.table("uricAcid").first(eq("userid", userid).and(eq("id", call.param("id", ""))));
        if (row == null) {
            return Reply.fail("2004", "数据不存在");
        }
        int[] range = uricRange(userid);
        JsonObject item = uricAcidItem(row, range);
        int state = item.get("state").getAsInt();
        JsonObject record = new JsonObject();
        record.add("bodyFat", item);
        record.addProperty("bodyids", row.get("id").getAsString());
        record.addProperty("bodytime", DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss", Locale.ROOT)
                .format(local(row.get("recordtime").getAsLong())));
        record.addProperty("ckwx", (range[0] == 155 ? "女性" : "男性") + "参考范围：" + range[0] + "-" + range[1] + "μmol/L");
        record.addProperty("zbhy", "尿酸是嘌呤代谢的产物");
        record.addProperty("jgpj", state == 2 ? "尿酸在参考范围内" : state == 3 ? "尿酸高于参考范围" : "尿酸低于参考范围");
        record.addProperty("jkjy", state == 3 ? "少吃高嘌呤食物，多饮水，必要时就医。" : "保持均衡饮食。");
        return Reply.ok(Reply.list(List.of(record)));
    }

    /** The reference range (umol/L) of the sex the user confirmed. */
    private int[] uricRange(String userid) {
        JsonObject gender = store.table("genders").first(eq("userid", userid));
        return gender != null && "2".equals(gender.get("sex").getAsString()) ? new int[]{155, 357} : new int[]{208, 428};
    }

    /** A uric acid reading graded against the range. */
    private static JsonObject uricAcidItem(JsonObject row, int[] range) {
        int value = row.get("value").getAsInt();
        int state = value < range[0] ? 1 : value > range[1] ? 3 : 2;
        JsonObject item = new JsonObject();
        item.addProperty("tag", "尿酸");
        item.addProperty("val", value);
        item.addProperty("state", state);
        item.addProperty("statestr", new String[]{"", "偏低", "标准", "偏高"}[state]);
        return item;
    }

    // ---- sleep ----

    /** Up to num sessions before timestamp, newest first, their length as "7小时30分钟". */
    private Reply sleepSessions(Call call) {
        long before = Long.parseLong(call.param("timestamp", "0"));
        long until = before <= 0 ? Long.MAX_VALUE : before;
        int num = call.intParam("num", 30);
        JsonArray list = new JsonArray();
        for (JsonObject row : newestFirst(store.table("sleep").find(eq("userid", call.param("userid", ""))
                .and(r -> r.get("recordtime").getAsLong() < until)))) {
            if (list.size() >= num) {
                break;
            }
            int minutes = row.get("minutes").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("sid", row.get("id").getAsString());
            o.addProperty("recordtime", row.get("recordtime").getAsString());
            o.addProperty("type", row.get("type").getAsString());
            o.addProperty("sleepTime", minutes / 60 + "小时" + minutes % 60 + "分钟");
            o.addProperty("total_sleep_duration", "--");
            o.addProperty("long_sleep", row.has("long_sleep") ? row.get("long_sleep").getAsString() : "1");
            o.addProperty("nap", row.has("nap") ? row.get("nap").getAsString() : "0");
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.okList(List.of(data));
    }

    /** The user's session "sid", or null. */
    private JsonObject session(Call call) {
        return store.table("sleep").first(eq("userid", call.param("userid", "")).and(eq("id", call.param("sid", ""))));
    }

    /** The length of a night (minutes asleep) graded against 7 to 9 hours. */
    private static String lengthGrade(int minutes) {
        return minutes < 420 ? "偏短" : minutes > 540 ? "偏长" : "正常";
    }

    /** A time of the session (epoch seconds) as the detail panels show it: "HH:mm", the timestamp and a grade. */
    private static JsonObject sleepClock(long seconds, String tag) {
        JsonObject o = new JsonObject();
        o.addProperty("val", local(seconds).format(DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT)));
        o.addProperty("timestamp", String.valueOf(seconds));
        o.addProperty("state", "0");
        o.addProperty("tag", tag);
        return o;
    }

    /**
     * The detail of a session by its kind (1 band, 2 pillow, 3 pillow nap, 4 watch): when it began
     * and ended (recordtime plus the minutes asleep), its length graded against 7 to 9 hours and,
     * for the pillow, a score: 100 less a point for every 3 minutes away from 8 hours (85 and up
     * 1 优, 70 2 良, 60 3 中, below 4 差). Stages, heart and breath rates are kept only if a row
     * holds them ("deep" minutes, "wake" and "leave" times, "avgheart", "avgbreath"); no device
     * uploads them here, so the curves stay empty.
     */
    private Reply sleepDetail(Call call) {
        JsonObject row = session(call);
        if (row == null) {
            return Reply.fail("2004", "数据不存在");
        }
        long start = row.get("recordtime").getAsLong();
        int minutes = row.get("minutes").getAsInt();
        long end = start + minutes * 60L;
        String type = row.get("type").getAsString();
        JsonObject info = new JsonObject();
        JsonObject detail = new JsonObject();
        if ("1".equals(type) || "3".equals(type)) {
            String next = local(end).toLocalDate().isAfter(local(start).toLocalDate()) ? "次日" : "";
            info.addProperty("startTime", sleepClock(start, "").get("val").getAsString());
            info.addProperty("endTime", next + sleepClock(end, "").get("val").getAsString());
            info.addProperty("deepTime", row.has("deep") ? row.get("deep").getAsInt() : 0);
            info.addProperty("wakeTime", row.has("wake") ? row.get("wake").getAsString() : "0");
            info.addProperty("avgheart", row.has("avgheart") ? row.get("avgheart").getAsString() : "--");
            info.addProperty("avgbreath", row.has("avgbreath") ? row.get("avgbreath").getAsString() : "--");
        } else {
            info.add("startTime", sleepClock(start, ""));
            info.add("endTime", sleepClock(end, ""));
            // every part is sent: the app reads a missing one from its local database, which a
            // fresh answer is not attached to
            JsonObject length = sleepClock(start, lengthGrade(minutes));
            length.addProperty("val", minutes / 60 + "小时" + minutes % 60 + "分钟");
            info.add("sleepTime", length);
            info.add("relsleepTime", length);
            JsonObject wakes = sleepClock(start, "");
            wakes.addProperty("val", row.has("wake") ? row.get("wake").getAsString() : "0");
            info.add("wakeTimes", wakes);
            JsonObject leaves = sleepClock(start, "");
            leaves.addProperty("val", row.has("leave") ? row.get("leave").getAsString() : "0");
            info.add("leaveBedTimes", leaves);
            info.add("nap", new JsonArray());
            for (String rates : new String[]{"heartArr", "breathArr", "turnArr"}) {
                JsonObject none = new JsonObject();
                none.addProperty("rate", "");
                detail.add(rates, none);
            }
            JsonObject stages = new JsonObject();
            stages.addProperty("rate", "");
            for (String f : new String[]{"deeplen", "lightlen", "inlen", "wakelen", "deepper", "ligtper", "inper", "wakeper"}) {
                stages.addProperty(f, "0");
            }
            detail.add("sleepArr", stages);
            int score = Math.max(0, 100 - Math.abs(minutes - 480) / 3);
            int state = score >= 85 ? 1 : score >= 70 ? 2 : score >= 60 ? 3 : 4;
            JsonObject evaluate = new JsonObject();
            evaluate.addProperty("score", String.valueOf(score));
            evaluate.addProperty("state", String.valueOf(state));
            evaluate.addProperty("tag", new String[]{"", "优", "良", "中", "差"}[state]);
            evaluate.addProperty("desc", "睡眠" + minutes / 60 + "小时" + minutes % 60 + "分钟，时长" + lengthGrade(minutes));
            detail.add("evaluate", evaluate);
        }
        detail.add("info", info);
        return Reply.okList(List.of(detail));
    }

    /** The sleep issues the panels explain (tagAnalysis type 2): tid to name, meaning, analysis. */
    private static final String[][] SLEEP_ISSUES = {
            {"1", "睡眠时长偏短", "成年人每晚宜睡7至9小时。", "睡眠不足会影响注意力和代谢，请按时就寝。"},
            {"2", "睡眠时长偏长", "成年人每晚宜睡7至9小时。", "睡眠过长可能与作息不规律有关，请规律作息。"},
            {"3", "入睡偏晚", "宜在23点前入睡。", "入睡过晚会打乱生物钟，请提早上床。"}};
    /** The indicators of the pillow's panels (tagAnalysis type 1): tid 1 stages, 2 heart rate, 3 breathing, 4 turning over. */
    private static final String[][] SLEEP_INDICATORS = {
            {"1", "睡眠分期", "睡眠分为清醒、浅睡、中睡和深睡。", "深睡比例越高，睡眠质量越好。"},
            {"2", "心率", "睡眠时心率一般为每分钟50至70次。", "心率持续偏高请注意休息，必要时就医。"},
            {"3", "呼吸率", "睡眠时呼吸率一般为每分钟12至20次。", "呼吸率异常请注意睡姿，必要时就医。"},
            {"4", "翻身", "一晚翻身20至45次属正常。", "翻身过多可能与床品或压力有关。"}};

    /** The issues of a session: its length outside 7 to 9 hours, going to sleep after midnight. */
    private Reply sleepIssues(Call call) {
        JsonObject row = session(call);
        JsonArray list = new JsonArray();
        if (row != null) {
            int minutes = row.get("minutes").getAsInt();
            int hour = local(row.get("recordtime").getAsLong()).getHour();
            boolean[] found = {minutes < 420, minutes > 540, hour < 5};
            for (int i = 0; i < found.length; i++) {
                if (found[i]) {
                    JsonObject issue = new JsonObject();
                    issue.addProperty("tid", SLEEP_ISSUES[i][0]);
                    issue.addProperty("tag", SLEEP_ISSUES[i][1]);
                    list.add(issue);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("info", list);
        return Reply.okList(List.of(data));
    }

    private Reply sleepTagAnalysis(Call call) {
        String[][] texts = "2".equals(call.param("type", "")) ? SLEEP_ISSUES : SLEEP_INDICATORS;
        for (String[] text : texts) {
            if (text[0].equals(call.param("tid", ""))) {
                JsonObject analysis = new JsonObject();
                analysis.addProperty("zbhy", text[2]);
                analysis.addProperty("wtfx", text[3]);
                return Reply.okList(List.of(analysis));
            }
        }
        return Reply.fail("2004", "数据不存在");
    }

    /** Deletes the user's sessions that "sids" lists ({sid, type} objects); flag "1" once any went. */
    private Reply deleteSleep(Call call) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : JsonParser.parseString(call.param("sids", "[]")).getAsJsonArray()) {
            ids.add(e.getAsJsonObject().get("sid").getAsString());
        }
        int n = store.table("sleep").delete(eq("userid", call.param("userid", "")).and(r -> ids.contains(r.get("id").getAsString())));
        JsonObject flag = new JsonObject();
        flag.addProperty("flag", n > 0 ? "1" : "0");
        return Reply.ok(flag);
    }

    // ---- girths ----

    /** Page "page" (from 0) of num records of one girth, newest first. */
    private Reply girths(Call call) {
        int num = call.intParam("num", 10);
        int page = call.intParam("page", 0);
        List<JsonObject> rows = store.table("bodySize").find(eq("userid", call.param("userid", ""))
                .and(eq("type", call.param("type", ""))));
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("timestamp").getAsLong())
                .thenComparingLong(r -> r.get("id").getAsLong()).reversed());
        JsonArray flag = new JsonArray();
        for (int i = page * num; i >= 0 && i < Math.min(rows.size(), (page + 1) * num); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", rows.get(i).get("id").getAsString());
            o.addProperty("data", rows.get(i).get("data").getAsString());
            o.addProperty("timestamp", rows.get(i).get("timestamp").getAsString());
            flag.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("flag", flag);
        return Reply.okList(List.of(data));
    }

    private Reply addGirth(Call call) {
        double size = number(call.param("bdata"));
        String type = call.param("type", "");
        if (size <= 0 || type.isEmpty()) {
            return Reply.fail("2001", "围度数据有误");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userid", call.param("userid", ""));
        row.addProperty("type", type);
        row.addProperty("data", size == Math.rint(size) ? String.valueOf((long) size) : String.format(Locale.ROOT, "%.1f", size));
        row.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        store.table("bodySize").insert(row);
        return Reply.okList(List.of(new JsonObject()));
    }

    /** The girths by type 1 to 6, as the body records page names them to the app (control.setBodyRecord). */
    private static final String[] GIRTHS = {"", "胸围", "腰围", "臀围", "上臂围", "大腿围", "小腿围"};

    /** The girth overview: each girth with the user's newest value, a tap opens its record. */
    private Reply girthPage(Call call) {
        StringBuilder body = new StringBuilder();
        for (int type = 1; type < GIRTHS.length; type++) {
            List<JsonObject> rows = store.table("bodySize").find(eq("userid", call.param("userid", "")).and(eq("type", type)));
            rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("timestamp").getAsLong()).reversed());
            body.append("<p onclick=\"control.setBodyRecord('").append(GIRTHS[type]).append("')\">").append(GIRTHS[type])
                    .append(" ").append(rows.isEmpty() ? "--" : rows.get(0).get("data").getAsString() + "cm").append("</p>");
        }
        return page("围度记录", body.toString());
    }

    private Reply deleteGirth(Call call) {
        int n = store.table("bodySize").delete(eq("userid", call.param("userid", "")).and(eq("type", call.param("type", "")))
                .and(eq("id", call.param("id", ""))));
        JsonObject flag = new JsonObject();
        flag.addProperty("flag", n > 0 ? "1" : "0");
        return Reply.okList(List.of(flag));
    }

    /** A day as the calendars send it ("yyyy-M-d", months and days with or without a leading zero). */
    private static java.time.LocalDate day(String text) {
        String[] parts = text.trim().split("-");
        return java.time.LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    /** The user's weighings of a kind (type) on a day, newest first. */
    private List<JsonObject> weighingsOn(String userid, String type, java.time.LocalDate day) {
        long from = epoch(day.atStartOfDay());
        long to = epoch(day.plusDays(1).atStartOfDay());
        return newestFirst(store.table("weight").find(eq("userid", userid).and(eq("type", type))
                .and(r -> r.get("recordtime").getAsLong() >= from && r.get("recordtime").getAsLong() < to)));
    }

    /** The days ("yyyy-MM-dd") from date to date1 with weighings of the kind (type). */
    private Reply weighingDays(Call call) {
        JsonArray list = new JsonArray();
        java.time.LocalDate end = day(call.param("date1", ""));
        for (java.time.LocalDate d = day(call.param("date", "")); !d.isAfter(end); d = d.plusDays(1)) {
            if (!weighingsOn(call.param("userid", ""), call.param("type", ""), d).isEmpty()) {
                list.add(d.toString());
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.okList(List.of(data));
    }

    /** The newest weighing of the kind on day1 (res) and on day2 (res1): weight and body fat. */
    private Reply compareDays(Call call) {
        JsonObject data = new JsonObject();
        String[] days = {"day1", "day2"};
        String[] keys = {"res", "res1"};
        for (int i = 0; i < days.length; i++) {
            List<JsonObject> rows = weighingsOn(call.param("userid", ""), call.param("type", ""), day(call.param(days[i], "")));
            if (rows.isEmpty()) {
                return Reply.fail("2004", "所选日期没有数据");
            }
            JsonObject res = new JsonObject();
            res.addProperty("weight", rows.get(0).get("weight").getAsString());
            res.addProperty("fatpercent", rows.get(0).get("fatPercent").getAsString());
            data.add(keys[i], res);
        }
        return Reply.okList(List.of(data));
    }

    /** Whether the weighing pages offer the clothing weight (status 1): once the user has weighed on a scale. */
    private Reply showClothing(Call call) {
        JsonObject show = new JsonObject();
        show.addProperty("status", store.table("weight").first(eq("userid", call.param("userid", "")).and(eq("type", "2"))) == null ? 0 : 1);
        return Reply.ok(show);
    }

    // ---- walking ----

    private int stepGoal(String userid) {
        JsonObject account = store.table("accounts").first(eq("userid", userid));
        return account == null || !account.has("stepgoal") ? 10000 : account.get("stepgoal").getAsInt();
    }

    private int steps(String userid, LocalDateTime day) {
        JsonObject walk = store.table("steps").first(eq("userid", userid).and(eq("date", day.format(DateTimeFormatter.ISO_LOCAL_DATE))));
        return walk == null ? 0 : walk.get("stepnumber").getAsInt();
    }

    /** The kcal of the steps, from the account's step width and weight, as the step page works them out. */
    private static String walkKcal(JsonObject account, int steps) {
        int width = account == null || account.get("stepwidth").getAsInt() <= 0 ? 70 : account.get("stepwidth").getAsInt();
        int weight = account == null || account.get("weight").getAsInt() <= 0 ? 60 : account.get("weight").getAsInt();
        return String.format(Locale.ROOT, "%.1f", steps * 0.5f * (width >= 70 ? 4 : 3) / 3600 * weight * 1.05f);
    }

    /** The km of the steps by the account's step width (70 cm without one), as the step page reckons them. */
    static String km(JsonObject account, long steps) {
        int width = account == null || !account.has("stepwidth") || account.get("stepwidth").getAsInt() <= 0 ? 70 : account.get("stepwidth").getAsInt();
        return String.format(Locale.ROOT, "%.2f", steps * width / 100000f);
    }

    /** Whether the user walked on a day before time. */
    private boolean walkedBefore(String userid, LocalDateTime time) {
        String day = time.format(DateTimeFormatter.ISO_LOCAL_DATE);
        return store.table("steps").first(eq("userid", userid).and(r -> r.get("date").getAsString().compareTo(day) < 0)) != null;
    }

    /** The week (Monday to Sunday) holding "day": each day's steps; left/right start the weeks beside it. */
    private Reply walkWeek(Call call) {
        String userid = call.param("userId", "");
        LocalDateTime day = local(Long.parseLong(call.param("day", "0"))).toLocalDate().atStartOfDay();
        LocalDateTime monday = day.minusDays(day.getDayOfWeek().getValue() - 1);
        JsonObject account = store.table("accounts").first(eq("userid", userid));
        JsonArray list = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDateTime d = monday.plusDays(i);
            int steps = steps(userid, d);
            JsonObject detail = new JsonObject();
            detail.addProperty("kcal", walkKcal(account, steps));
            detail.addProperty("stepDistance", km(account, steps));
            detail.addProperty("kcalQuite", "");
            detail.addProperty("stepDistanceQuite", "");
            detail.addProperty("deviceFlag", 0);
            detail.add("stepsLabel", new JsonArray());
            JsonObject o = new JsonObject();
            o.addProperty("walkDate", epoch(d));
            o.addProperty("targetSteps", stepGoal(userid));
            o.addProperty("stepNumber", steps);
            o.add("walkDetail", detail);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("left", walkedBefore(userid, monday) ? epoch(monday.minusDays(7)) : 0);
        data.addProperty("right", epoch(monday.plusDays(7)) <= System.currentTimeMillis() / 1000 ? epoch(monday.plusDays(7)) : 0);
        data.addProperty("isNewStep", 1);
        data.addProperty("recipeUpdate", "");
        data.add("list", list);
        data.add("recon", new JsonArray());
        return Reply.ok(data);
    }

    /**
     * The month holding "day": each walked day's steps, the days the goal was reached and the
     * average; the statistics count the days of 10000 steps or more (万步), the longest run of them
     * and their share of the month's days so far, for the month and for the last 7 days.
     */
    private Reply walkMonth(Call call) {
        String userid = call.param("userId", "");
        LocalDateTime first = local(Long.parseLong(call.param("day", "0"))).toLocalDate().withDayOfMonth(1).atStartOfDay();
        LocalDateTime next = first.plusMonths(1);
        LocalDateTime today = LocalDateTime.now().toLocalDate().atStartOfDay();
        int goal = stepGoal(userid);
        JsonArray list = new JsonArray();
        int reach = 0;
        int walked = 0;
        int run = 0;
        int longest = 0;
        long total = 0;
        int days = 0;
        for (LocalDateTime d = first; d.isBefore(next) && !d.isAfter(today); d = d.plusDays(1)) {
            int steps = steps(userid, d);
            days++;
            total += steps;
            if (steps > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("walkDate", epoch(d));
                o.addProperty("stepNumber", steps);
                list.add(o);
            }
            if (steps >= 10000) {
                walked++;
                longest = Math.max(longest, ++run);
            } else {
                run = 0;
            }
            if (steps >= goal) {
                reach++;
            }
        }
        int walked7 = 0;
        long total7 = 0;
        for (int i = 0; i < 7; i++) {
            int steps = steps(userid, today.minusDays(i));
            total7 += steps;
            walked7 += steps >= 10000 ? 1 : 0;
        }
        JsonObject month = new JsonObject();
        month.addProperty("avgSteps", days == 0 ? 0 : (int) (total / days));
        month.addProperty("targetSteps", goal);
        month.addProperty("reachDays", reach);
        month.add("list", list);
        JsonObject stat = new JsonObject();
        stat.addProperty("wbDays", walked);
        stat.addProperty("wbDaysCont", longest);
        stat.addProperty("wbRate", days == 0 ? "0%" : Math.round(walked * 100f / days) + "%");
        stat.addProperty("stepNumber", total);
        stat.addProperty("avgSteps", days == 0 ? 0 : (int) (total / days));
        stat.addProperty("wbDays7", walked7);
        stat.addProperty("avgSteps7", (int) (total7 / 7));
        stat.addProperty("wbRate7", Math.round(walked7 * 100f / 7) + "%");
        JsonObject data = new JsonObject();
        data.addProperty("left", walkedBefore(userid, first) ? epoch(first.minusMonths(1)) : 0);
        data.addProperty("right", !next.isAfter(today) ? epoch(next) : 0);
        data.addProperty("monthDay", first.toLocalDate().lengthOfMonth());
        data.add("walkMont", month);
        data.add("walkInfoStat", stat);
        data.add("recon", new JsonArray());
        return Reply.ok(data);
    }

    /** The months of the year holding "day" that have walked days (the start of each month). */
    private Reply walkYear(Call call) {
        String userid = call.param("userId", "");
        LocalDateTime year = local(Long.parseLong(call.param("day", "0"))).toLocalDate().withDayOfYear(1).atStartOfDay();
        JsonArray months = new JsonArray();
        for (int m = 0; m < 12; m++) {
            String prefix = year.plusMonths(m).format(DateTimeFormatter.ofPattern("yyyy-MM", Locale.ROOT));
            if (store.table("steps").first(eq("userid", userid).and(r -> r.get("date").getAsString().startsWith(prefix)
                    && r.get("stepnumber").getAsInt() > 0)) != null) {
                months.add(epoch(year.plusMonths(m)));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("left", walkedBefore(userid, year) ? epoch(year.minusYears(1)) : 0);
        data.addProperty("right", year.plusYears(1).isAfter(LocalDateTime.now()) ? 0 : epoch(year.plusYears(1)));
        data.add("list", months);
        return Reply.ok(data);
    }

    // ---- heart rate, temperature, height ----

    /**
     * The readings of the day, week (Monday to Sunday) or month holding "day" (epoch seconds): a
     * day lists each reading; a week or month one entry per day (stamped with the day's start)
     * with that day's average, maximum, minimum and count. max, min and avg cover the period.
     */
    private Reply heartRate(Call call, String period) {
        String userid = call.param("userId", "");
        LocalDateTime day = local(Long.parseLong(call.param("day", "0"))).toLocalDate().atStartOfDay();
        LocalDateTime from = "week".equals(period) ? day.minusDays(day.getDayOfWeek().getValue() - 1)
                : "month".equals(period) ? day.withDayOfMonth(1) : day;
        LocalDateTime to = "week".equals(period) ? from.plusDays(7) : "month".equals(period) ? from.plusMonths(1) : from.plusDays(1);
        long start = epoch(from);
        long end = epoch(to);
        List<JsonObject> rows = store.table("heartRate").find(eq("userid", userid)
                .and(r -> r.get("recordtime").getAsLong() >= start && r.get("recordtime").getAsLong() < end));
        rows.sort(Comparator.comparingLong(r -> r.get("recordtime").getAsLong()));
        JsonArray list = new JsonArray();
        int max = 0;
        int min = 0;
        long sum = 0;
        for (JsonObject r : rows) {
            int v = r.get("value").getAsInt();
            max = Math.max(max, v);
            min = min == 0 ? v : Math.min(min, v);
            sum += v;
        }
        if ("day".equals(period)) {
            for (JsonObject r : rows) {
                int v = r.get("value").getAsInt();
                list.add(heartEntry(r.get("recordtime").getAsLong(), v, v, v, v, 1,
                        r.has("deviceType") ? r.get("deviceType").getAsString() : ""));
            }
        } else {
            for (LocalDateTime d = from; d.isBefore(to); d = d.plusDays(1)) {
                long s = epoch(d);
                long e = epoch(d.plusDays(1));
                int dMax = 0;
                int dMin = 0;
                long dSum = 0;
                int n = 0;
                for (JsonObject r : rows) {
                    long t = r.get("recordtime").getAsLong();
                    if (t >= s && t < e) {
                        int v = r.get("value").getAsInt();
                        dMax = Math.max(dMax, v);
                        dMin = dMin == 0 ? v : Math.min(dMin, v);
                        dSum += v;
                        n++;
                    }
                }
                if (n > 0) {
                    int avg = Math.round((float) dSum / n);
                    list.add(heartEntry(s, avg, dMax, dMin, avg, n, ""));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("max", max);
        data.addProperty("min", min);
        data.addProperty("avg", rows.isEmpty() ? 0 : Math.round((float) sum / rows.size()));
        data.addProperty("left", store.table("heartRate").first(eq("userid", userid).and(r -> r.get("recordtime").getAsLong() < start)) != null ? 1 : 0);
        data.addProperty("right", end <= System.currentTimeMillis() / 1000 ? 1 : 0);
        data.add("list", list);
        return Reply.ok(data);
    }

    private Reply heartRateReadings(Call call) {
        JsonObject message = call.message();
        String userid = message.has("userid") ? message.get("userid").getAsString() : "";
        long before = message.has("starttime") ? message.get("starttime").getAsLong() : 0;
        int num = message.has("num") ? message.get("num").getAsInt() : 0;
        List<JsonObject> rows = newestFirst(store.table("heartRate").find(eq("userid", userid)
                .and(r -> r.get("recordtime").getAsLong() < before)));
        JsonArray readings = new JsonArray();
        for (JsonObject r : rows.subList(0, Math.min(num, rows.size()))) {
            JsonObject reading = new JsonObject();
            reading.addProperty("heartrate", r.get("value").getAsInt());
            reading.addProperty("recordtime", r.get("recordtime").getAsLong());
            readings.add(reading);
        }
        JsonObject data = new JsonObject();
        data.add("heartRateData", readings);
        return Reply.okList(List.of(data));
    }

    private static JsonObject heartEntry(long time, int value, int max, int min, int avg, int count, String device) {
        JsonObject o = new JsonObject();
        o.addProperty("recordTime", time);
        o.addProperty("value", value);
        o.addProperty("max", max);
        o.addProperty("min", min);
        o.addProperty("avg", avg);
        o.addProperty("count", count);
        o.addProperty("deviceType", device);
        o.addProperty("text", "");
        return o;
    }

    /** A page (num rows, pages counted from first) of the user's readings, newest first. */
    private JsonArray page(Call call, String table, int first, String valueField) {
        String userid = call.param("userid", "");
        int num = call.intParam("num", 10);
        int page = call.intParam("page", first) - first;
        List<JsonObject> rows = newestFirst(store.table(table).find(eq("userid", userid)));
        JsonArray out = new JsonArray();
        for (int i = page * num; i >= 0 && i < Math.min(rows.size(), (page + 1) * num); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", rows.get(i).get("id").getAsString());
            o.addProperty("recordtime", rows.get(i).get("recordtime").getAsString());
            o.addProperty(valueField, rows.get(i).get(valueField).getAsString());
            out.add(o);
        }
        return out;
    }

    /** A thermometer's readings ("TwjUploadData": twjData of recordTime in seconds and temperature), kept in "temperature". */
    private Reply thermometerUpload(JsonObject body) {
        String userid = body.has("userid") ? body.get("userid").getAsString() : "";
        if (userid.isEmpty() || !body.has("twjData")) {
            return Reply.fail("1001", "参数错误");
        }
        Store.Table table = store.table("temperature");
        for (JsonElement element : body.getAsJsonArray("twjData")) {
            JsonObject data = element.getAsJsonObject();
            long time = data.get("recordTime").getAsLong();
            table.delete(eq("userid", userid).and(eq("recordtime", time)));
            JsonObject row = new JsonObject();
            row.addProperty("userid", userid);
            row.addProperty("recordtime", time);
            row.addProperty("temperature", data.get("temperature").getAsString());
            table.insert(row);
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("commond", "TwjUploadData");
        return Reply.okList(List.of(saved));
    }

    private Reply deleteTemperature(Call call) {
        int n = store.table("temperature").delete(eq("userid", call.param("userid", "")).and(eq("id", call.param("tid", ""))));
        JsonObject flag = new JsonObject();
        flag.addProperty("flag", n > 0 ? "1" : "0");
        return Reply.ok(Reply.list(List.of(flag)));
    }

    private static long epoch(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    // ---- records in general ----

    /** Deletes the user's weighings HistoryRecordActivity picked: "wids", a JSON list of {timestamp (recordtime), type}. */
    private Reply deleteWeighings(Call call) {
        Set<String> times = new LinkedHashSet<>();
        for (JsonElement e : JsonParser.parseString(call.param("wids", "[]")).getAsJsonArray()) {
            times.add(e.getAsJsonObject().get("timestamp").getAsString());
        }
        int n = store.table("weight").delete(eq("userid", call.param("userid", ""))
                .and(r -> r.has("recordtime") && times.contains(r.get("recordtime").getAsString())));
        return n > 0 ? Reply.okList(List.of(new JsonObject())) : Reply.fail("2004", "数据不存在");
    }

    /** Deletes the user's rows whose ids the parameter lists (a JSON list or comma separated). */
    private Reply deleteRows(Call call, String table, String param) {
        String userid = call.param("userid", "");
        Set<String> ids = new LinkedHashSet<>();
        String text = call.param(param, "").trim();
        if (text.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(text).getAsJsonArray()) {
                ids.add(e.isJsonObject() && e.getAsJsonObject().has("id")
                        ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
            }
        } else {
            for (String id : text.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        int n = store.table(table).delete(eq("userid", userid).and(r -> ids.contains(r.get("id").getAsString())));
        return n > 0 ? Reply.okList(List.of(new JsonObject())) : Reply.fail("2004", "数据不存在");
    }

    /** A page ("page" from 0, "num" a page) of the table "articles" (none unless a test adds some), in one object under key. */
    private JsonObject articles(Call call, String key, String... extra) {
        JsonArray list = new JsonArray();
        int num = call.intParam("num", 10);
        List<JsonObject> rows = store.table("articles").find(row -> true);
        for (int i = Math.max(0, call.intParam("page", 0)) * num; i < Math.min(rows.size(), (call.intParam("page", 0) + 1) * num); i++) {
            list.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.add(key, list);
        for (String e : extra) {
            o.addProperty(e, "");
        }
        return o;
    }

    // ---- the data centre ----

    /**
     * Today's walk of the user from the table "steps" (rows: userid, date yyyy-MM-dd, stepnumber), with
     * distance and calories worked out as the step page does from the account's step width and
     * weight. The banners are the rows of "healthAds" (fields of BaseInfo.AdList: address the
     * picture, title, jumpType, accessUrl, url, goodsId, ...); the third-party ad switches advace3,
     * interval and orderAd come from the row of "healthAdSettings" (blank without one).
     */
    private Reply baseInfo(Call call) {
        String userid = call.param("userId", "");
        LocalDateTime now = LocalDateTime.now();
        String today = now.format(DateTimeFormatter.ISO_LOCAL_DATE);
        JsonObject walk = store.table("steps").first(eq("userid", userid).and(eq("date", today)));
        int steps = walk == null ? 0 : walk.get("stepnumber").getAsInt();
        JsonObject account = store.table("accounts").first(eq("userid", userid));
        String kcal = walkKcal(account, steps);
        JsonObject user = new JsonObject();
        user.addProperty("stepNumber", String.valueOf(steps));
        user.addProperty("walkDate", String.valueOf(now.toLocalDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
        user.addProperty("walkDistance", km(account, steps));
        user.addProperty("calorie", kcal);
        // steps of a second source, which the ring adds to stepNumber (StepUtils.getConvertStep): a
        // day's steps are kept once, in "steps", so none are apart
        user.addProperty("convertStepNumber", "0");
        user.addProperty("convertCalorie", "0");
        user.addProperty("cfTaskTotal", 0);
        user.addProperty("cfFinishTotal", 0);
        user.addProperty("zmFlag", "0,0");
        user.addProperty("zmRule", "");
        JsonObject info = new JsonObject();
        info.add("adList", Reply.list(store.table("healthAds").find(row -> true)));
        JsonObject adSettings = store.table("healthAdSettings").first(row -> true);
        for (String field : new String[]{"advace3", "interval", "orderAd"}) {
            info.addProperty(field, adSettings == null || !adSettings.has(field) ? "" : adSettings.get(field).getAsString());
        }
        info.addProperty("isNewStep", 1);
        info.add("userInfo", user);
        return Reply.ok(info);
    }

    private List<Integer> shownCards(String userid) {
        JsonObject saved = store.table("healthCards").first(eq("userid", userid));
        List<Integer> shown = new ArrayList<>();
        if (saved == null) {
            for (int id : DEFAULT_CARDS) {
                shown.add(id);
            }
            return shown;
        }
        for (String id : saved.get("order").getAsString().split(",")) {
            if (!id.trim().isEmpty()) {
                shown.add(Integer.parseInt(id.trim()));
            }
        }
        return shown;
    }

    private Reply cards(Call call) {
        List<Integer> shown = shownCards(call.param("userId", ""));
        JsonArray show = new JsonArray();
        JsonArray hidden = new JsonArray();
        for (int id : shown) {
            show.add(card(id));
        }
        for (int id = 1; id < CARD_NAMES.length; id++) {
            if (!shown.contains(id)) {
                hidden.add(card(id));
            }
        }
        JsonObject data = new JsonObject();
        data.add("showCard", show);
        data.add("noShowCard", hidden);
        return Reply.ok(data);
    }

    private static JsonObject card(int id) {
        JsonObject card = new JsonObject();
        card.addProperty("cardId", String.valueOf(id));
        card.addProperty("cardName", CARD_NAMES[id]);
        card.addProperty("imageUrl", "");
        return card;
    }

    private Reply saveCardOrder(Call call) {
        String userid = call.param("userId", "");
        String order = call.param("cardOder", "");
        for (String id : order.split(",")) {
            String t = id.trim();
            if (!t.isEmpty() && (!t.matches("\\d+") || Integer.parseInt(t) < 1 || Integer.parseInt(t) >= CARD_NAMES.length)) {
                return Reply.fail("2001", "卡片不存在");
            }
        }
        Store.Table table = store.table("healthCards");
        table.delete(eq("userid", userid));
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("order", order);
        table.insert(row);
        return Reply.ok(new JsonObject());
    }

    /** One item per shown card, in the saved order, with the newest reading of its kind where there is one. */
    private Reply healthData(Call call) {
        String userid = call.param("userId", "");
        JsonArray items = new JsonArray();
        for (int id : shownCards(userid)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", CARD_NAMES[id]);
            item.addProperty("evaluation", "");
            item.addProperty("message", "暂无数据");
            item.addProperty("imageUrl", "");
            item.addProperty("backImageUrl", "");
            cardReading(item, id, userid);
            items.add(item);
        }
        return Reply.ok(items);
    }

    /** The tables of the cards that show a row's field as it is: card id to table, field, unit. */
    private static final Map<Integer, String[]> PLAIN_CARDS = Map.of(
            8, new String[]{"height", "height", "cm"},
            11, new String[]{"temperature", "temperature", "℃"},
            14, new String[]{"stress", "value", ""},
            16, new String[]{"met", "value", "千卡"});

    /** Puts the newest reading of the card's kind into the item (as the card reads it), if the user has one. */
    private void cardReading(JsonObject item, int id, String userid) {
        String[] plain = PLAIN_CARDS.get(id);
        if (plain != null) {
            List<JsonObject> rows = newestFirst(store.table(plain[0]).find(eq("userid", userid)));
            if (!rows.isEmpty()) {
                reading(item, rows.get(0), rows.get(0).get(plain[1]).getAsString(), plain[2]);
            }
            return;
        }
        switch (id) {
            case 1: {
                int index = behaviourIndex(userid, LocalDateTime.now().toLocalDate().atStartOfDay());
                if (index > 0) {
                    JsonObject today = new JsonObject();
                    today.addProperty("recordtime", System.currentTimeMillis() / 1000);
                    reading(item, today, String.valueOf(index), "分");
                    item.addProperty("evaluation", grade(index));
                }
                break;
            }
            case 2:
                records(item, newestFirst(store.table("weight").find(eq("userid", userid))), "weight", "kg");
                break;
            case 3: {
                List<JsonObject> rows = newestFirst(store.table("bloodPressure").find(eq("userid", userid)));
                if (!rows.isEmpty()) {
                    JsonObject last = rows.get(0);
                    int sbp = last.get("highblood").getAsInt();
                    int dbp = last.get("lowblood").getAsInt();
                    reading(item, last, sbp + "/" + dbp, "mmHg");
                    item.addProperty("evaluation", pressureGrade(sbp, dbp));
                }
                break;
            }
            case 4: {
                List<JsonObject> rows = newestFirst(store.table("bloodSugar").find(eq("userid", userid)));
                if (!rows.isEmpty()) {
                    JsonObject last = rows.get(0);
                    reading(item, last, last.get("data").getAsString(), "mmol/L");
                    item.addProperty("supplement", last.get("tag").getAsString());
                    item.addProperty("evaluation", sugarGrade(last.get("data").getAsDouble(), last.get("tag").getAsString()));
                }
                break;
            }
            case 5: {
                // the card shows the minutes asleep as hours and minutes
                List<JsonObject> rows = newestFirst(store.table("sleep").find(eq("userid", userid)));
                if (!rows.isEmpty()) {
                    reading(item, rows.get(0), rows.get(0).get("minutes").getAsString(), "");
                }
                break;
            }
            case 6: {
                // the kcal of the newest day in the diet log
                String day = "";
                for (JsonObject row : store.table("dietRecords").find(eq("userid", userid))) {
                    day = row.get("foodDate").getAsString().compareTo(day) > 0 ? row.get("foodDate").getAsString() : day;
                }
                if (!day.isEmpty()) {
                    JsonObject date = new JsonObject();
                    date.addProperty("recordtime", epoch(java.time.LocalDate.parse(day).atStartOfDay()));
                    reading(item, date, String.valueOf(diet.dayKcal(userid, day)), "千卡");
                }
                break;
            }
            case 7:
                records(item, newestFirst(store.table("heartRate").find(eq("userid", userid))), "value", "次/分");
                break;
            case 9: {
                List<JsonObject> rows = newestFirst(store.table("bloodLipids").find(eq("userid", userid)));
                if (!rows.isEmpty()) {
                    // total cholesterol, which the card's scale marks
                    JsonObject tc = lipid("总胆固醇", rows.get(0).get("tc").getAsDouble(), 5.2, 6.2);
                    reading(item, rows.get(0), tc.get("val").getAsString(), "mmol/L");
                    item.addProperty("evaluation", tc.get("statestr").getAsString());
                }
                break;
            }
            case 10: {
                List<JsonObject> rows = newestFirst(store.table("uricAcid").find(eq("userid", userid)));
                if (!rows.isEmpty()) {
                    reading(item, rows.get(0), rows.get(0).get("value").getAsString(), "μmol/L");
                    item.addProperty("evaluation", uricAcidItem(rows.get(0), uricRange(userid)).get("statestr").getAsString());
                }
                break;
            }
            case 12: {
                // the newest census record of other indices: how many were measured
                List<JsonObject> rows = store.table("censusOther").find(eq("userid", userid));
                rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("recordTime").getAsLong()).reversed());
                if (!rows.isEmpty()) {
                    JsonObject time = new JsonObject();
                    time.add("recordtime", rows.get(0).get("recordTime"));
                    reading(item, time, String.valueOf(rows.get(0).getAsJsonObject("values").size()), "项");
                }
                break;
            }
            case 13: {
                List<JsonObject> rows = newestFirst(store.table("motion").find(eq("userid", userid)));
                if (!rows.isEmpty()) {
                    reading(item, rows.get(0), String.valueOf(rows.get(0).get("exerciseTime").getAsLong() / 60), "分钟");
                }
                break;
            }
            case 15:
                records(item, newestFirst(store.table("oxygenSaturation").find(eq("userid", userid))), "value", "%");
                break;
            case 17:
            case 18:
            case 19: {
                // AI squat, push-up and plank: the newest training's count (the plank's seconds) and score
                List<JsonObject> rows = store.table("aiSportRecords").find(eq("userid", userid).and(eq("actionType", id - 16)));
                rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("time").getAsLong()).reversed());
                if (!rows.isEmpty()) {
                    JsonObject last = rows.get(0);
                    JsonObject time = new JsonObject();
                    time.add("recordtime", last.get("time"));
                    reading(item, time, last.get(id == 19 ? "seconds" : "squats").getAsString(), id == 19 ? "秒" : "个");
                    item.addProperty("evaluation", last.get("score").getAsString() + "分");
                }
                break;
            }
            case 20: {
                // the AI health assistant: the questions asked, as of the newest
                List<JsonObject> rows = store.table("aiMessages").find(eq("userId", userid));
                if (!rows.isEmpty()) {
                    JsonObject time = new JsonObject();
                    time.addProperty("recordtime", epoch(LocalDateTime.parse(aiText(rows.get(rows.size() - 1), "createdAt"), DATE_TIME)));
                    reading(item, time, String.valueOf(rows.size()), "次");
                }
                break;
            }
            default:
                break;
        }
    }

    /** The newest row's field as the reading, and the field of the newest seven, oldest first, as the card's chart. */
    private static void records(JsonObject item, List<JsonObject> rows, String field, String unit) {
        if (rows.isEmpty()) {
            return;
        }
        reading(item, rows.get(0), rows.get(0).get(field).getAsString(), unit);
        JsonArray records = new JsonArray();
        for (int i = Math.min(7, rows.size()) - 1; i >= 0; i--) {
            records.add(rows.get(i).get(field).getAsString());
        }
        item.add("records", records);
    }

    private static void reading(JsonObject item, JsonObject row, String value, String unit) {
        item.addProperty("value", value);
        item.addProperty("unit", unit);
        item.addProperty("time", MONTH_DAY.format(local(row.get("recordtime").getAsLong())));
        item.addProperty("message", "");
    }

    /** The sex the user confirmed for the uric acid card: type "1" once confirmed. */
    private Reply confirmedGender(Call call) {
        JsonObject row = store.table("genders").first(eq("userid", call.param("userid", "")));
        JsonObject answer = new JsonObject();
        answer.addProperty("type", row == null ? "0" : "1");
        answer.addProperty("sex", row == null ? "" : row.get("sex").getAsString());
        return Reply.ok(Reply.list(List.of(answer)));
    }

    private Reply confirmGender(Call call) {
        String userid = call.param("userid", "");
        String sex = call.param("sex", "");
        if (sex.isEmpty()) {
            return Reply.fail("2001", "请选择性别");
        }
        Store.Table table = store.table("genders");
        table.delete(eq("userid", userid));
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("sex", sex);
        table.insert(row);
        return confirmedGender(call);
    }

    /** Whether the user has data of a kind (type 1 heart rate, 3 stress, 4 metabolism, 6 blood oxygen) and the day of the first reading. */
    private Reply watchData(Call call) {
        String table = WATCH_TABLES.getOrDefault(call.param("type", ""), "");
        List<JsonObject> rows = table.isEmpty() ? List.of() : store.table(table).find(eq("userid", call.param("userId", "")));
        long first = rows.stream().mapToLong(r -> r.get("recordtime").getAsLong()).min().orElse(0);
        JsonObject exist = new JsonObject();
        exist.addProperty("flag", !rows.isEmpty());
        exist.add("recon", new JsonArray());
        exist.addProperty("startTime", rows.isEmpty() ? "" : String.valueOf(first));
        return Reply.ok(exist);
    }

    // ---- the health behaviour index ----

    /** The health reading list of a kind (type 0 walking, 1 health care, 2 health news): rows of "articles" of that type, "num" a page from page "p" 0. */
    private Reply knowledge(Call call) {
        String type = call.param("type", "0");
        int num = call.intParam("num", 20);
        int page = Math.max(0, call.intParam("p", 0));
        List<JsonObject> rows = store.table("articles").find(r -> !r.has("type") || type.equals(r.get("type").getAsString()));
        JsonArray list = new JsonArray();
        for (int i = page * num; i < Math.min(rows.size(), (page + 1) * num); i++) {
            list.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.okList(List.of(o));
    }

    /** The six behaviours of the index, in the order of the answer's fields jianzou, diet, pressure, sugar, weight, train. */
    private static final String[] BEHAVIOURS = {"健走", "饮食", "血压", "血糖", "体重", "训练"};

    /**
     * The index of the last seven days (today included) from what the user keeps: walking is the
     * average of the days' steps against the step goal; diet, blood pressure, blood glucose, weight
     * and training score the share of the days with a record in "dietRecords" (foodDate),
     * "bloodPressure", "bloodSugar", "weight" (recordtime) and "trainProgress" (date, the day's
     * start). The index is
     * the average of the six; "compare" sets it against the seven days before. The week's task is
     * the step goal of the day; "list" holds the articles of the table "articles".
     */
    private Reply behaviourIndex(Call call) {
        String userid = call.param("userid", "");
        LocalDateTime today = LocalDateTime.now().toLocalDate().atStartOfDay();
        int[] week = behaviourScores(userid, today);
        int[] before = behaviourScores(userid, today.minusDays(7));
        int index = average(week);
        JsonArray increase = new JsonArray();
        JsonArray decline = new JsonArray();
        for (int i = 0; i < BEHAVIOURS.length; i++) {
            if (week[i] > before[i]) {
                increase.add(BEHAVIOURS[i]);
            } else if (week[i] < before[i]) {
                decline.add(BEHAVIOURS[i]);
            }
        }
        JsonObject compare = new JsonObject();
        compare.addProperty("fraction", index - average(before));
        compare.add("increase", increase);
        compare.add("decline", decline);
        JsonObject health = weekIndex(week);
        health.add("compare", compare);

        int goal = stepGoal(userid);
        int steps = steps(userid, today);
        JsonObject walk = new JsonObject();
        walk.addProperty("taskId", 1);
        walk.addProperty("taskName", "每日步数");
        walk.addProperty("tasksum", String.valueOf(goal));
        walk.addProperty("taskStatus", steps >= goal ? 1 : 0);
        walk.addProperty("cfflagsum", steps >= goal ? 1 : 0);
        walk.addProperty("endtime", "");
        walk.addProperty("tips", "今日步行" + goal + "步");
        JsonObject task = new JsonObject();
        task.addProperty("weekscore", index);
        task.add("data", Reply.list(List.of(walk)));

        JsonObject answer = new JsonObject();
        answer.add("healthindex", health);
        answer.add("healthtask", task);
        answer.add("list", articles(call, "list").get("list"));
        return Reply.ok(answer);
    }

    /** A week's scores, its index (their average), its grade and the behaviour to mind (the lowest). */
    private static JsonObject weekIndex(int[] week) {
        int index = average(week);
        int weakest = 0;
        JsonObject health = new JsonObject();
        String[] fields = {"jianzou", "diet", "pressure", "sugar", "weight", "train"};
        for (int i = 0; i < fields.length; i++) {
            health.addProperty(fields[i], week[i]);
            weakest = week[i] < week[weakest] ? i : weakest;
        }
        health.addProperty("healthnum", index);
        health.addProperty("evaluate", grade(index));
        health.addProperty("proposal", "近7天" + BEHAVIOURS[weakest] + "得分最低（" + week[weakest] + "分），请多加关注。");
        return health;
    }

    /** The index of each of the last seven weeks (of seven days, the newest ending today), oldest first. */
    private Reply behaviourTrend(Call call) {
        String userid = call.param("userid", "");
        LocalDateTime today = LocalDateTime.now().toLocalDate().atStartOfDay();
        DateTimeFormatter day = DateTimeFormatter.ofPattern("MM.dd", Locale.ROOT);
        JsonArray weeks = new JsonArray();
        for (int w = 6; w >= 0; w--) {
            LocalDateTime last = today.minusDays(7L * w);
            JsonObject week = weekIndex(behaviourScores(userid, last));
            week.addProperty("userid", userid);
            week.addProperty("weekdate", last.minusDays(6).format(day) + "-" + last.format(day));
            weeks.add(week);
        }
        return Reply.ok(weeks);
    }

    /** The six behaviour scores (0 to 100) of the seven days up to and including the day "last". */
    private int[] behaviourScores(String userid, LocalDateTime last) {
        long from = epoch(last.minusDays(6));
        long to = epoch(last.plusDays(1));
        int steps = 0;
        for (int d = 0; d < 7; d++) {
            steps += steps(userid, last.minusDays(d));
        }
        return new int[]{Math.min(100, steps * 100 / 7 / Math.max(1, stepGoal(userid))),
                mealDays(userid, last),
                recordDays(userid, "bloodPressure", "recordtime", from, to),
                recordDays(userid, "bloodSugar", "recordtime", from, to),
                recordDays(userid, "weight", "recordtime", from, to),
                recordDays(userid, "trainProgress", "date", from, to)};
    }

    /** The share (0 to 100) of the seven days up to "last" with a meal in the diet log ("dietRecords", foodDate yyyy-MM-dd). */
    private int mealDays(String userid, LocalDateTime last) {
        Set<String> week = new LinkedHashSet<>();
        for (int d = 0; d < 7; d++) {
            week.add(last.minusDays(d).toLocalDate().toString());
        }
        Set<String> days = new LinkedHashSet<>();
        for (JsonObject row : store.table("dietRecords").find(eq("userid", userid))) {
            String day = row.has("foodDate") ? row.get("foodDate").getAsString() : "";
            if (week.contains(day)) {
                days.add(day);
            }
        }
        return days.size() * 100 / 7;
    }

    /** The share (0 to 100) of the seven days from "from" with a row of the user whose time field falls in them. */
    private int recordDays(String userid, String table, String field, long from, long to) {
        Set<Long> days = new LinkedHashSet<>();
        for (JsonObject row : store.table(table).find(eq("userid", userid))) {
            long time = (long) number(row.has(field) ? row.get(field).getAsString() : "");
            if (time >= from && time < to) {
                days.add((time - from) / 86400);
            }
        }
        return days.size() * 100 / 7;
    }

    /** The health behaviour index of the seven days up to the day "last", as getHealthIndex scores it (the community's health ranking ranks by it). */
    int behaviourIndex(String userid, LocalDateTime last) {
        return average(behaviourScores(userid, last));
    }

    /** The grade of a behaviour index. */
    private static String grade(int index) {
        return index < 60 ? "较差" : index < 75 ? "一般" : index < 90 ? "良好" : "优秀";
    }

    private static int average(int[] scores) {
        int sum = 0;
        for (int score : scores) {
            sum += score;
        }
        return Math.round(sum / (float) scores.length);
    }

    // ---- the watch's metrics ----

    /** The tables of the watch's readings (userid, recordtime, value) by the type the exist query names. */
    private static final Map<String, String> WATCH_TABLES = Map.of(
            "1", "heartRate", "3", "stress", "4", "met", "6", "oxygenSaturation");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:00", Locale.ROOT);
    private static final DateTimeFormatter DAY_TEXT = DateTimeFormatter.ofPattern("MM月dd日", Locale.ROOT);

    /** The period (day, the Monday-to-Sunday week or the month) holding the call's "day" (seconds): its start and end. */
    private static LocalDateTime[] period(Call call, String period) {
        LocalDateTime day = local(Long.parseLong(call.param("day", "0"))).toLocalDate().atStartOfDay();
        LocalDateTime from = "week".equals(period) ? day.minusDays(day.getDayOfWeek().getValue() - 1)
                : "month".equals(period) ? day.withDayOfMonth(1) : day;
        LocalDateTime to = "week".equals(period) ? from.plusDays(7) : "month".equals(period) ? from.plusMonths(1) : from.plusDays(1);
        return new LocalDateTime[]{from, to};
    }

    /** The user's readings of the table from "from" to "to", oldest first. */
    private List<JsonObject> readings(String table, String userid, LocalDateTime from, LocalDateTime to) {
        long start = epoch(from);
        long end = epoch(to);
        List<JsonObject> rows = store.table(table).find(eq("userid", userid)
                .and(r -> r.get("recordtime").getAsLong() >= start && r.get("recordtime").getAsLong() < end));
        rows.sort(Comparator.comparingLong(r -> r.get("recordtime").getAsLong()));
        return rows;
    }

    /** The readings' values from "from" to "to": max, min, sum, count. */
    private static int[] stats(List<JsonObject> rows, LocalDateTime from, LocalDateTime to) {
        long start = epoch(from);
        long end = epoch(to);
        int[] s = {0, 0, 0, 0};
        for (JsonObject r : rows) {
            long t = r.get("recordtime").getAsLong();
            if (t >= start && t < end) {
                int v = r.get("value").getAsInt();
                s[0] = Math.max(s[0], v);
                s[1] = s[3] == 0 ? v : Math.min(s[1], v);
                s[2] += v;
                s[3]++;
            }
        }
        return s;
    }

    private static int avg(int[] stats) {
        return stats[3] == 0 ? 0 : Math.round((float) stats[2] / stats[3]);
    }

    /**
     * Where the arrows lead (seconds, which the pages load as the period holding them; 0 for none):
     * left the newest reading before the period, right the next period's start once it has begun.
     */
    private void neighbours(JsonObject data, String table, String userid, LocalDateTime from, LocalDateTime to) {
        long start = epoch(from);
        data.addProperty("left", store.table(table).find(eq("userid", userid).and(r -> r.get("recordtime").getAsLong() < start))
                .stream().mapToLong(r -> r.get("recordtime").getAsLong()).max().orElse(0));
        data.addProperty("right", epoch(to) <= System.currentTimeMillis() / 1000 ? epoch(to) : 0);
    }

    /** Blood oxygen (%): a day by the hour, a week or month by the day, each with its highest, lowest and average. */
    private Reply oxygen(Call call, String period) {
        String userid = call.param("userId", "");
        LocalDateTime[] p = period(call, period);
        List<JsonObject> rows = readings("oxygenSaturation", userid, p[0], p[1]);
        boolean day = "day".equals(period);
        JsonArray list = new JsonArray();
        for (LocalDateTime t = p[0]; t.isBefore(p[1]); t = day ? t.plusHours(1) : t.plusDays(1)) {
            LocalDateTime next = day ? t.plusHours(1) : t.plusDays(1);
            int[] s = stats(rows, t, next);
            if (s[3] > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("recordTime", epoch(t));
                o.addProperty("max", s[0]);
                o.addProperty("min", s[1]);
                o.addProperty("avg", avg(s));
                o.addProperty("text", day ? HOUR.format(t) + "-" + HOUR.format(next) : DAY_TEXT.format(t));
                list.add(o);
            }
        }
        int[] all = stats(rows, p[0], p[1]);
        JsonObject data = new JsonObject();
        data.addProperty("max", all[0]);
        data.addProperty("min", all[1]);
        data.addProperty("avg", avg(all));
        neighbours(data, "oxygenSaturation", userid, p[0], p[1]);
        data.add("list", list);
        return Reply.ok(data);
    }

    /** The pressure grade of a stress value (1 to 99): below 30 relaxed, below 60 normal, below 80 medium, else high. */
    private static String stressState(int value) {
        return value < 30 ? "放松" : value < 60 ? "正常" : value < 80 ? "中等" : "偏高";
    }

    /** Stress of a day by the hour, with the day's average, highest and lowest and the grade of the average. */
    private Reply stressDay(Call call) {
        String userid = call.param("userId", "");
        LocalDateTime[] p = period(call, "day");
        List<JsonObject> rows = readings("stress", userid, p[0], p[1]);
        JsonArray list = new JsonArray();
        for (LocalDateTime t = p[0]; t.isBefore(p[1]); t = t.plusHours(1)) {
            int[] s = stats(rows, t, t.plusHours(1));
            if (s[3] > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("recordTime", epoch(t));
                o.addProperty("value", avg(s));
                o.addProperty("state", stressState(avg(s)));
                o.addProperty("hourShow", HOUR.format(t) + "-" + HOUR.format(t.plusHours(1)));
                list.add(o);
            }
        }
        int[] all = stats(rows, p[0], p[1]);
        JsonObject data = new JsonObject();
        data.addProperty("avg", avg(all));
        data.addProperty("max", all[3] == 0 ? "" : String.valueOf(all[0]));
        data.addProperty("min", all[3] == 0 ? "" : String.valueOf(all[1]));
        data.addProperty("state", all[3] == 0 ? "" : stressState(avg(all)));
        JsonObject emotion = new JsonObject();
        emotion.addProperty("status", all[3] == 0 ? "" : stressState(avg(all)));
        emotion.addProperty("description", "");
        emotion.addProperty("text", "");
        emotion.addProperty("image", "");
        data.add("emotion", emotion);
        neighbours(data, "stress", userid, p[0], p[1]);
        data.add("list", list);
        return Reply.ok(data);
    }

    /** Stress of a week or month by the day, with how many readings fell in each grade. */
    private Reply stressDays(Call call, String period) {
        String userid = call.param("userId", "");
        LocalDateTime[] p = period(call, period);
        List<JsonObject> rows = readings("stress", userid, p[0], p[1]);
        JsonArray list = new JsonArray();
        for (LocalDateTime t = p[0]; t.isBefore(p[1]); t = t.plusDays(1)) {
            int[] s = stats(rows, t, t.plusDays(1));
            if (s[3] > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("recordTime", epoch(t));
                o.addProperty("max", s[0]);
                o.addProperty("min", s[1]);
                o.addProperty("state", stressState(avg(s)));
                list.add(o);
            }
        }
        JsonObject proportion = new JsonObject();
        String[] grades = {"high", "medium", "normal", "relaxed"};
        String[] names = {"偏高", "中等", "正常", "放松"};
        for (int i = 0; i < grades.length; i++) {
            String name = names[i];
            proportion.addProperty(grades[i], rows.stream().filter(r -> name.equals(stressState(r.get("value").getAsInt()))).count());
        }
        proportion.addProperty("total", rows.size());
        int[] all = stats(rows, p[0], p[1]);
        JsonObject data = new JsonObject();
        data.addProperty("avg", all[3] == 0 ? "" : String.valueOf(avg(all)));
        data.addProperty("max", all[3] == 0 ? "" : String.valueOf(all[0]));
        data.addProperty("min", all[3] == 0 ? "" : String.valueOf(all[1]));
        data.addProperty("state", all[3] == 0 ? "" : stressState(avg(all)));
        if (all[3] > 0) {
            data.add("proportion", proportion);
        }
        neighbours(data, "stress", userid, p[0], p[1]);
        data.add("list", list);
        return Reply.ok(data);
    }

    /** The week's metabolism: each day's sum of the watch's readings and the week's sum. */
    private Reply metWeek(Call call) {
        String userid = call.param("userId", "");
        LocalDateTime[] p = period(call, "week");
        List<JsonObject> rows = readings("met", userid, p[0], p[1]);
        JsonArray list = new JsonArray();
        for (LocalDateTime t = p[0]; t.isBefore(p[1]); t = t.plusDays(1)) {
            int[] s = stats(rows, t, t.plusDays(1));
            if (s[3] > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("recordTime", epoch(t));
                o.addProperty("met", s[2]);
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("sum", stats(rows, p[0], p[1])[2]);
        neighbours(data, "met", userid, p[0], p[1]);
        data.add("list", list);
        return Reply.ok(data);
    }

    /** The days (type "1", in the month of "day") or months (type "2", in its year) with readings, as their start in seconds. */
    private Reply calendar(Call call, String table, String type) {
        String userid = call.param("userId", "");
        boolean year = "2".equals(type);
        LocalDateTime day = local(Long.parseLong(call.param("day", "0"))).toLocalDate().atStartOfDay();
        LocalDateTime from = year ? day.withDayOfYear(1) : day.withDayOfMonth(1);
        LocalDateTime to = year ? from.plusYears(1) : from.plusMonths(1);
        Set<Long> starts = new TreeSet<>();
        for (JsonObject r : readings(table, userid, from, to)) {
            LocalDateTime t = local(r.get("recordtime").getAsLong()).toLocalDate().atStartOfDay();
            starts.add(epoch(year ? t.withDayOfMonth(1) : t));
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        starts.forEach(list::add);
        data.add("list", list);
        neighbours(data, table, userid, from, to);
        return Reply.ok(data);
    }

    /**
     * The watch's workouts of the current year (table "motion": userid, recordtime, name,
     * exerciseTime seconds, calorie kcal, distance km, heart the rates during it, comma separated),
     * ten a page from page 0, newest first, with the year's total time, count and calories.
     */
    private Reply workouts(Call call) {
        String userid = call.param("userId", "");
        int page = call.intParam("page", 0);
        LocalDateTime from = LocalDateTime.now().toLocalDate().withDayOfYear(1).atStartOfDay();
        List<JsonObject> rows = newestFirst(readingsOf("motion", userid, from));
        long time = 0;
        double kcal = 0;
        for (JsonObject r : rows) {
            time += r.get("exerciseTime").getAsLong();
            kcal += number(r.get("calorie").getAsString());
        }
        JsonArray list = new JsonArray();
        for (int i = page * 10; i >= 0 && i < Math.min(rows.size(), page * 10 + 10); i++) {
            JsonObject r = rows.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", r.get("id").getAsString());
            o.addProperty("name", r.get("name").getAsString());
            o.addProperty("time", r.get("recordtime").getAsLong());
            o.addProperty("exerciseTime", r.get("exerciseTime").getAsInt());
            o.addProperty("calorie", r.get("calorie").getAsString());
            o.addProperty("heartRate", avg(heartStats(r)));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("year", String.valueOf(from.getYear()));
        data.addProperty("totalTime", time);
        data.addProperty("totalDegree", String.valueOf(rows.size()));
        data.addProperty("totalCalorie", String.format(Locale.ROOT, "%.0f", kcal));
        data.add("list", list);
        data.add("recon", new JsonArray());
        return Reply.ok(data);
    }

    private List<JsonObject> readingsOf(String table, String userid, LocalDateTime from) {
        long start = epoch(from);
        return store.table(table).find(eq("userid", userid).and(r -> r.get("recordtime").getAsLong() >= start));
    }

    /** The heart rates of a workout: max, min, sum, count. */
    private static int[] heartStats(JsonObject workout) {
        int[] s = {0, 0, 0, 0};
        for (int v : hearts(workout)) {
            s[0] = Math.max(s[0], v);
            s[1] = s[3] == 0 ? v : Math.min(s[1], v);
            s[2] += v;
            s[3]++;
        }
        return s;
    }

    private static List<Integer> hearts(JsonObject workout) {
        List<Integer> list = new ArrayList<>();
        String text = workout.has("heart") ? workout.get("heart").getAsString() : "";
        for (String v : text.split(",")) {
            if (!v.trim().isEmpty()) {
                list.add(Integer.parseInt(v.trim()));
            }
        }
        return list;
    }

    /** One workout of the user: its name, duration, figures and heart rate. */
    private Reply workout(Call call) {
        JsonObject r = store.table("motion").first(eq("userid", call.param("userId", "")).and(eq("id", call.param("id", ""))));
        if (r == null) {
            return Reply.fail("2004", "数据不存在");
        }
        long seconds = r.get("exerciseTime").getAsLong();
        LocalDateTime start = local(r.get("recordtime").getAsLong());
        int[] heart = heartStats(r);
        JsonArray figures = new JsonArray();
        String[][] items = {{"距离", r.has("distance") ? r.get("distance").getAsString() : "0", "公里"},
                {"消耗", r.get("calorie").getAsString(), "千卡"},
                {"平均心率", heart[3] == 0 ? "--" : String.valueOf(avg(heart)), "次/分"}};
        for (String[] item : items) {
            JsonObject o = new JsonObject();
            o.addProperty("name", item[0]);
            o.addProperty("value", item[1]);
            o.addProperty("unit", item[2]);
            o.addProperty("imageUrl", "");
            figures.add(o);
        }
        JsonArray heartList = new JsonArray();
        hearts(r).forEach(heartList::add);
        JsonObject data = new JsonObject();
        data.addProperty("title", r.get("name").getAsString());
        data.addProperty("duration", String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        data.addProperty("startTime", start.format(DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT)));
        data.addProperty("endTime", start.plusSeconds(seconds).format(DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT)));
        data.addProperty("maxHeart", heart[0]);
        data.addProperty("minHeart", heart[1]);
        data.addProperty("avgHeart", avg(heart));
        data.add("heartList", heartList);
        data.add("data", figures);
        return Reply.ok(data);
    }

    // ---- the message centre ----

    private Reply messages(Call call) {
        JsonObject head = JsonParser.parseString(call.param("ReqMessageHead", "{}")).getAsJsonObject();
        String request = head.has("requestName") ? head.get("requestName").getAsString()
                : head.has("requestname") ? head.get("requestname").getAsString() : "";
        JsonObject body = call.message();
        String userid = body.has("userid") ? body.get("userid").getAsString() : "";
        Store.Table messages = store.table("messages");
        JsonObject answer = new JsonObject();
        answer.addProperty("requestname", request);
        answer.addProperty("rcode", Reply.SUCCESS);
        switch (request) {
            case "GetHomeData": {
                // the newest notice of each type, shown unread while any of that type is unread
                List<JsonObject> newest = new ArrayList<>();
                for (JsonObject m : newestNotices(messages.find(eq("userid", userid)))) {
                    if (newest.stream().noneMatch(n -> n.get("pmtype").equals(m.get("pmtype")))) {
                        boolean unread = !messages.find(eq("userid", userid).and(eq("pmtype", m.get("pmtype").getAsString()))
                                .and(eq("isread", 1))).isEmpty();
                        m.addProperty("isread", unread ? 1 : 0);
                        newest.add(m);
                    }
                }
                answer.addProperty("resMsg", Reply.GSON.toJson(Reply.list(newest)));
                return Reply.json(answer);
            }
            case "GetLorreroMsg": {
                // LorreroNoticeActivity counts its pages from 0
                int page = body.has("page") ? body.get("page").getAsInt() : 0;
                String type = body.has("type") ? body.get("type").getAsString() : "";
                List<JsonObject> all = newestNotices(messages.find(eq("userid", userid).and(eq("pmtype", type))));
                int from = Math.max(0, page) * 10;
                answer.addProperty("resMsg", Reply.GSON.toJson(Reply.list(all.subList(Math.min(from, all.size()),
                        Math.min(from + 10, all.size())))));
                return Reply.json(answer);
            }
            case "GetReadMsg": {
                int feature = body.has("featureType") ? body.get("featureType").getAsInt() : 0;
                Predicate<JsonObject> which = eq("userid", userid);
                if (feature == 1) {
                    Set<String> ids = new LinkedHashSet<>(List.of(body.get("pmids").getAsString().split(",")));
                    which = which.and(r -> ids.contains(r.get("pmid").getAsString()));
                } else if (feature == 3) {
                    String friend = body.has("friendId") ? body.get("friendId").getAsString() : "";
                    store.table("friendNotices").update(eq("touserid", userid).and(eq("fromuserid", friend)),
                            r -> r.addProperty("status", 1));
                    SocketStandIn.markRead(store, userid, friend);
                    return Reply.json(answer);
                } else if (feature == 4) {
                    // 全部已读 of the message centre: the interaction messages too (friend notices and chats)
                    store.table("friendNotices").update(eq("touserid", userid), r -> r.addProperty("status", 1));
                    SocketStandIn.markAllRead(store, userid);
                }
                messages.update(which, r -> r.addProperty("isread", 0));
                return Reply.json(answer);
            }
            case "DelMessage": {
                String ids = body.has("pmids") ? body.get("pmids").getAsString() : "0";
                String type = body.has("type") ? body.get("type").getAsString() : "";
                Predicate<JsonObject> which = eq("userid", userid).and(eq("pmtype", type));
                if (!"0".equals(ids)) {
                    Set<String> set = new LinkedHashSet<>(List.of(ids.split(",")));
                    which = which.and(r -> set.contains(r.get("pmid").getAsString()));
                }
                messages.delete(which);
                return Reply.json(answer);
            }
            case "GetFriendMsg": {
                List<JsonObject> notices = store.table("friendNotices").find(eq("touserid", userid));
                long unread = notices.stream().filter(n -> !n.has("status") || n.get("status").getAsInt() == 0).count();
                answer.addProperty("friendMsg", Reply.GSON.toJson(Reply.list(notices)));
                answer.addProperty("resMsg", Reply.GSON.toJson(SocketStandIn.conversations(store, userid)));
                answer.addProperty("unread", String.valueOf(unread));
                return Reply.json(answer);
            }
            default:
                answer.addProperty("rcode", "9999");
                return Reply.json(answer);
        }
    }

    private static List<JsonObject> newestNotices(List<JsonObject> rows) {
        for (JsonObject row : rows) {
            if (!row.has("pmid")) {
                row.add("pmid", row.get("id"));
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("createtime").getAsLong()).reversed());
        return rows;
    }

    private Reply disturbTypes(Call call) {
        List<JsonElement> types = new ArrayList<>();
        for (JsonObject row : store.table("disturb").find(eq("userid", call.path("userid")))) {
            types.add(row.get("pmType"));
        }
        return Reply.ok(Reply.list(types));
    }

    /** event 1 mutes the notice type, 2 unmutes it. */
    private Reply setDisturb(Call call) {
        String userid = call.param("userid", "");
        String type = call.param("pmType", "");
        Store.Table table = store.table("disturb");
        table.delete(eq("userid", userid).and(eq("pmType", type)));
        if ("1".equals(call.param("event"))) {
            JsonObject row = new JsonObject();
            row.addProperty("userid", userid);
            row.addProperty("pmType", type);
            table.insert(row);
        }
        return Reply.ok(new JsonObject());
    }

    // ---- the AI health assistant ----
    // The assistant is a language-model service: the stand-in answers each question from the
    // user's own stored readings. Users who opened the service are kept in "aiHealthUsers";
    // sessions in "aiSessions" (userId, questionId, conversationId, closed); messages in
    // "aiMessages" (id, conversationId, userId, query, answer, createdAt). Only a user with a paid
    // VIP order (MineEndpoints' "vipOrders") is VIP: vip "1", else "2"; the stream refuses others.

    private static final String[][] AI_FUNCTIONS = {
            {"1", "健康报告", "读取您的数据，生成健康报告", "请根据我的健康数据生成一份健康报告"},
            {"2", "饮食建议", "结合您的体重给出饮食建议", "请根据我的体重给出饮食建议"}};
    private static final String[][] AI_QUESTIONS = {
            {"11", "血压", "我的血压正常吗？"},
            {"12", "体重", "我的体重需要控制吗？"},
            {"13", "运动", "每天走多少步合适？"}};

    private static String aiText(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private boolean aiVip(String userId) {
        return store.table("vipOrders").first(o -> userId.equals(aiText(o, "userId"))
                && MineEndpoints.PAID.equals(aiText(o, "tradeStateDesc"))) != null;
    }

    private static JsonObject aiItem(String id, String title, String subtitle, String question, int showDetail) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Integer.parseInt(id));
        item.addProperty("title", title);
        item.addProperty("subtitle", subtitle);
        item.addProperty("buttonText", "去咨询");
        item.addProperty("imageUrl", "");
        item.addProperty("llmQuestion", question);
        item.addProperty("questionType", 1);
        item.addProperty("parentId", 0);
        item.addProperty("showDetailData", showDetail);
        item.addProperty("sort", Integer.parseInt(id));
        return item;
    }

    private Reply aiHome(Call call) {
        String userId = aiText(call.jsonObject(), "userId");
        JsonArray functions = new JsonArray();
        for (String[] f : AI_FUNCTIONS) {
            functions.add(aiItem(f[0], f[1], f[2], f[3], 1));
        }
        JsonArray questions = new JsonArray();
        for (String[] q : AI_QUESTIONS) {
            questions.add(aiItem(q[0], q[2], q[1], q[2], 0));
        }
        JsonObject category = new JsonObject();
        category.addProperty("title", "常见问题");
        category.add("items", questions);
        JsonArray categories = new JsonArray();
        categories.add(category);
        JsonObject main = new JsonObject();
        main.add("items", functions);
        JsonObject home = new JsonObject();
        home.addProperty("enabled", store.table("aiHealthUsers").first(eq("userId", userId)) != null);
        home.add("main", main);
        home.add("categories", categories);
        JsonObject answer = new JsonObject();
        answer.add("home", home);
        answer.addProperty("vip", aiVip(userId) ? "1" : "2");
        return Reply.ok(answer);
    }

    private Reply aiOpen(Call call) {
        String userId = aiText(call.jsonObject(), "userId");
        if (store.table("aiHealthUsers").first(eq("userId", userId)) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            store.table("aiHealthUsers").insert(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("enabled", true);
        return Reply.ok(answer);
    }

    private JsonObject aiOpenSession(String userId, String questionId) {
        return store.table("aiSessions").first(o -> userId.equals(aiText(o, "userId"))
                && questionId.equals(aiText(o, "questionId")) && !o.get("closed").getAsBoolean());
    }

    private Reply aiSession(Call call) {
        JsonObject body = call.jsonObject();
        JsonObject session = aiOpenSession(aiText(body, "userId"), aiText(body, "questionId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("conversationId", session == null ? "" : aiText(session, "conversationId"));
        return Reply.ok(answer);
    }

    private Reply aiCloseSession(Call call) {
        JsonObject body = call.jsonObject();
        JsonObject session = aiOpenSession(aiText(body, "userId"), aiText(body, "questionId"));
        boolean answered = false;
        if (session != null) {
            String conversationId = aiText(session, "conversationId");
            answered = !store.table("aiMessages").find(eq("conversationId", conversationId)).isEmpty();
            store.table("aiSessions").update(eq("conversationId", conversationId), o -> o.addProperty("closed", true));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isCompleted", answered ? 1 : 0);
        return Reply.ok(answer);
    }

    /** A page of the conversation, oldest first, of the messages before messageId (all if blank). */
    private Reply aiHistory(Call call) {
        JsonObject body = call.jsonObject();
        List<JsonObject> rows = store.table("aiMessages").find(eq("conversationId", aiText(body, "conversationId")));
        String before = aiText(body, "messageId");
        int end = rows.size();
        for (int i = 0; i < rows.size() && !before.isEmpty(); i++) {
            if (before.equals(aiText(rows.get(i), "id"))) {
                end = i;
            }
        }
        int start = Math.max(0, end - 10);
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.subList(start, end)) {
            data.add(row.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("hasMore", start > 0);
        return Reply.ok(answer);
    }

    private JsonObject aiLatest(String table, String userId) {
        List<JsonObject> rows = newestFirst(store.table(table).find(eq("userid", userId)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private Reply aiProfile(Call call) {
        String userId = aiText(call.jsonObject(), "userId");
        JsonObject data = new JsonObject();
        JsonObject pressure = aiLatest("bloodPressure", userId);
        if (pressure != null) {
            data.addProperty("systolic", aiText(pressure, "highblood"));
            data.addProperty("diastolic", aiText(pressure, "lowblood"));
        }
        JsonObject weight = aiLatest("weight", userId);
        if (weight != null) {
            data.addProperty("weight", aiText(weight, "weight"));
        }
        JsonObject answer = new JsonObject();
        answer.add("dataInfo", data);
        answer.add("userInfo", new JsonObject());
        return Reply.ok(answer);
    }

    /** The answer, as the service's event stream: the user's latest readings, line by line. */
    private Reply aiStream(Call call) {
        JsonObject body = call.jsonObject();
        String userId = aiText(body, "userId");
        if (!aiVip(userId)) {
            JsonObject refusal = new JsonObject();
            refusal.addProperty("resultCode", "4291");
            refusal.addProperty("respMsg", "开通会员后可使用AI健康助手");
            return Reply.json(refusal);
        }
        String questionId = aiText(body, "questionId");
        String conversationId = aiText(body, "conversationId");
        if (conversationId.isEmpty()) {
            JsonObject session = aiOpenSession(userId, questionId);
            if (session == null) {
                session = new JsonObject();
                session.addProperty("userId", userId);
                session.addProperty("questionId", questionId);
                session.addProperty("conversationId", java.util.UUID.randomUUID().toString());
                session.addProperty("closed", false);
                store.table("aiSessions").insert(session);
            }
            conversationId = aiText(session, "conversationId");
        }
        String query = aiText(body, "query");
        StringBuilder answer = new StringBuilder("关于「" + query + "」：\n\n");
        JsonObject pressure = aiLatest("bloodPressure", userId);
        JsonObject weight = aiLatest("weight", userId);
        if (pressure == null && weight == null) {
            answer.append("暂无您的健康数据，请先记录后再来咨询。");
        }
        if (pressure != null) {
            answer.append("- 最近一次血压 ").append(aiText(pressure, "highblood")).append("/")
                    .append(aiText(pressure, "lowblood")).append(" mmHg\n");
        }
        if (weight != null) {
            answer.append("- 最近一次体重 ").append(aiText(weight, "weight")).append(" kg\n");
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", java.util.UUID.randomUUID().toString());
        message.addProperty("conversationId", conversationId);
        message.addProperty("userId", userId);
        message.addProperty("query", query);
        message.addProperty("answer", answer.toString());
        message.addProperty("createdAt", LocalDateTime.now().format(DATE_TIME));
        store.table("aiMessages").insert(message);
        StringBuilder stream = new StringBuilder();
        for (String piece : answer.toString().split("(?<=\n)")) {
            stream.append("data: ").append(aiEvent("agent_message", message, piece)).append("\n\n");
        }
        stream.append("data: ").append(aiEvent("agent_message_end", message, null)).append("\n\n");
        return Reply.text(stream.toString());
    }

    private static String aiEvent(String event, JsonObject message, String answer) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        o.addProperty("message_id", aiText(message, "id"));
        o.addProperty("conversation_id", aiText(message, "conversationId"));
        if (answer != null) {
            o.addProperty("answer", answer);
        }
        return Reply.GSON.toJson(o);
    }

    /** The listed questions the user has not asked yet. */
    private Reply aiSuggested(Call call) {
        String userId = aiText(call.jsonObject(), "userId");
        Set<String> asked = new LinkedHashSet<>();
        store.table("aiMessages").find(eq("userId", userId)).forEach(m -> asked.add(aiText(m, "query")));
        JsonArray questions = new JsonArray();
        for (String[] q : AI_QUESTIONS) {
            if (!asked.contains(q[2])) {
                questions.add(q[2]);
            }
        }
        JsonObject data = new JsonObject();
        data.add("question", questions);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return Reply.ok(answer);
    }

    // ---- devices, ranking, recommendations, prescriptions ----

    private Reply connectHelp(Call call) {
        Map<String, JsonArray> byTitle = new java.util.LinkedHashMap<>();
        for (JsonObject row : store.table("bleHelp").find(r -> true)) {
            JsonObject desc = new JsonObject();
            desc.add("desc", row.get("desc"));
            byTitle.computeIfAbsent(row.get("title").getAsString(), k -> new JsonArray()).add(desc);
        }
        JsonArray list = new JsonArray();
        byTitle.forEach((title, content) -> {
            JsonObject item = new JsonObject();
            item.addProperty("title", title);
            item.add("content", content);
            list.add(item);
        });
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.okList(List.of(data));
    }

    /** The newest firmware of the device's model above the version it runs; none answers an empty list (the app tells the version is the latest). */
    private Reply firmware(Call call) {
        String running = call.param("deviceVersion", "");
        JsonObject newest = null;
        for (JsonObject row : store.table("firmwares").find(eq("deviceType", call.param("deviceType", "")))) {
            String version = row.get("deviceVersion").getAsString();
            if (newer(version, running) && (newest == null || newer(version, newest.get("deviceVersion").getAsString()))) {
                newest = row;
            }
        }
        if (newest == null) {
            return Reply.okList(List.of());
        }
        JsonObject info = new JsonObject();
        for (String f : new String[]{"deviceVersion", "content", "url"}) {
            info.add(f, newest.get(f));
        }
        return Reply.okList(List.of(info));
    }

    /** Whether version a is above b, compared part by part as numbers (0.1.10.0 above 0.1.4.12). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong("0" + x[i].replaceAll("\\D", "")) : 0;
            long q = i < y.length ? Long.parseLong("0" + y[i].replaceAll("\\D", "")) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    // ---- the health consultation ----

    private Predicate<JsonObject> unreadFrom(Call call) {
        return eq("toUserid", call.param("userid", "")).and(eq("userid", call.param("expertUid", ""))).and(r -> !r.has("read"));
    }

    private Reply unreadConsultation(Call call) {
        return Reply.ok(Reply.list(store.table("pushMessages").find(unreadFrom(call))));
    }

    private Reply readConsultation(Call call) {
        return Reply.ok(store.table("pushMessages").update(unreadFrom(call), r -> r.addProperty("read", true)));
    }

    private Reply consultationPicture(Call call) {
        if (call.files().isEmpty()) {
            return Reply.shop("1001", "请选择图片", null);
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("savepath", "upload/blog/");
        saved.addProperty("savename", CommunityEndpoints.keepUpload(store.table("uploads"), call.files().values().iterator().next()) + ".jpg");
        return Reply.shop(Reply.SUCCESS, "上传成功", saved);
    }

    private Reply emoticons(Call call) {
        JsonArray emotions = new JsonArray();
        for (JsonObject row : store.table("emotions").find(eq("type", call.param("type", "")))) {
            JsonObject e = new JsonObject();
            e.add("name", row.get("name"));
            e.add("picurl", row.get("picurl"));
            emotions.add(e);
        }
        JsonObject data = new JsonObject();
        data.add("emotions", emotions);
        return Reply.ok(data);
    }

    // ---- pushed questionnaires ----

    /** A page of ten of the user's questionnaires, newest first; pagestatus 2 while more follow. */
    private Reply questionnaires(Call call) {
        String userid = call.path("userid");
        int page = Math.max(1, Integer.parseInt(call.path("page")));
        List<JsonObject> rows = store.table("questionnaires").find(eq("userid", userid));
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("time").getAsString()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.subList(Math.min((page - 1) * 10, rows.size()), Math.min(page * 10, rows.size()))) {
            JsonObject item = new JsonObject();
            for (String f : new String[]{"category", "flag", "msg", "taskid", "time", "url", "userid"}) {
                item.addProperty(f, row.has(f) ? row.get(f).getAsString() : "");
            }
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", Reply.SUCCESS);
        answer.addProperty("status", 0);
        answer.addProperty("pagestatus", rows.size() > page * 10 ? 2 : 1);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /** The user's questionnaires as a page: each links to its form. */
    private Reply myQuestionnaires(Call call) {
        StringBuilder body = new StringBuilder();
        for (JsonObject row : store.table("questionnaires").find(eq("userid", call.path("userid")))) {
            body.append("<p><a href=\"/h5/questionnaire/").append(row.get("taskid").getAsString()).append("/clientversion/")
                    .append(call.path("version")).append("\">").append(row.get("msg").getAsString()).append("</a></p>");
        }
        return page("我的问卷", body.toString());
    }

    /** A questionnaire's form: answering it sends the answer, which marks it done. */
    private Reply questionnaireForm(Call call) {
        JsonObject row = store.table("questionnaires").first(eq("taskid", call.path("taskid")));
        if (row == null) {
            return Reply.status(404, "{}");
        }
        return page(row.get("msg").getAsString(), "<form method=\"post\" action=\"/h5/questionnaire/" + call.path("taskid")
                + "/answer\"><textarea name=\"answer\"></textarea><button type=\"submit\">提交</button></form>");
    }

    /** Keeps the answer and marks the questionnaire done (flag 1); the page tells the app (control.successQuestion). */
    private Reply answerQuestionnaire(Call call) {
        String answer = call.param("answer", "");
        if (answer.isEmpty() || store.table("questionnaires").update(eq("taskid", call.path("taskid")), r -> {
            r.addProperty("flag", "1");
            r.addProperty("answer", answer);
        }) == 0) {
            return page("问卷", "<p>请填写问卷</p>");
        }
        return page("问卷", "<p>提交成功</p><script>control.successQuestion('{\"datasuc\":\"1\"}')</script>");
    }

    // ---- helpers ----

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("recordtime").getAsLong()).reversed());
        return rows;
    }

    private static LocalDateTime local(long seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault());
    }

    /** "1" for 05:00 to 10:00, "2" for 20:00 to midnight, else "0". */
    static String timeTag(long seconds) {
        int hour = local(seconds).getHour();
        if (hour >= 5 && hour < 10) {
            return "1";
        } else if (hour >= 20) {
            return "2";
        }
        return "0";
    }

    private static double number(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
