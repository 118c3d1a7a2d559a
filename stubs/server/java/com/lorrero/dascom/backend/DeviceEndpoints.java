/*
 * Part of the backend stand-in (see BackendServer): the pedometer data service of the old upload
 * server, which the device part's wired (OTG) and Bluetooth pedometer uploads call with a form
 * parameter "commond" and the request as JSON in "ReqMessageBody":
 * - BindQuery: who the pedometer (deviceserial) is bound to. "2001" (timezone "0") when nobody; else "0000" with
 *   the bound account's userid and nickname (Base64 of GB2312 "nickname@username", the account's
 *   as it is now; the name it was bound with when the account is not there) and the device's
 *   settings (its timezone "0" when none was stored), and as stored with the binding the last day and
 *   hour packages uploaded (lastdayid, lasthourid), the last upload's time (lastuploadTime_sec), lastheartrateid, lastsportdataid,
 *   clientrecipeStatus and the bracelet's sensitivity (lastheartrateid and clientrecipeStatus "0" until stored). Bindings are rows of the table "pedometerBindings" (deviceserial, userid, nickname).
 * - newUploadData: the days (listday) and hours (listhour) of a bound pedometer, kept as rows of
 *   "pedometerDays" (deviceserial, userid, walkdate, stepNumber, ...) and "pedometerHours"; a day
 *   sent again replaces the earlier one, and so does the user's steps of the day in "steps" (userid,
 *   date yyyy-MM-dd, stepnumber), which the health pages, the step ranking and the competitions
 *   read. The binding keeps the sent dayPackage and hourPackage as lastdayid and lasthourid, today
 *   (yyyyMMdd) as lastuploadTime and now (yyyyMMdd HH:mm:ss) as lastuploadTime_sec; the answer's
 *   url is the service's address, "@" and the nickname of the account the data was kept for. An
 *   unbound device gets "2001".
 * - BindDing: binds a step source to the account named by username (Base64 of GB2312): "DS101"
 *   (the phone counts, pedflag 2; the phone's serial is bound to the user as a pedometer is, also
 *   when another account had it, but not listed in "devices"), "WX100" (the WeChat mini-program, pedflag 3; listed once in
 *   "devices" under the user's id as its serial, as the device list shows it), the all-zero serial
 *   (back to the user's bound pedometer, pedflag 1; "3018" when the user has none but the phone) or a pedometer's
 *   serial (bound to the user and listed in "devices", pedflag 1; "3012" when already the user's,
 *   "3019" when another user's).
 * - PedDataSync: the morning and evening step windows stored with the device's binding
 *   (morningBegin, morningEnd, morningStepNum, eveningBegin, eveningEnd, eveningStepNum; "0"
 *   for one never set).
 * - UserInfo: the person's data a device was set to (weight, stepwith, goalStepNum, height, sex,
 *   birthDate, cal, km, as sent) kept with its binding, whose BindQuery answers them, or with the
 *   WeChat mini-program's row of "devices"; "2001" when the device is bound to nobody.
 * - timeSet: the server's clock for a device to be set by ("nowdate", epoch seconds) and the
 *   device's timezone as sent.
 * - appRecDatasUpload: the walking prescription tasks walked on the phone (recipeDatas), each with
 *   a walkDate kept as a row of "recipeResults" (userid, walkdate yyyy-MM-dd, tnumber: its taskNum,
 *   and its details' taskTime, eSteps, avgSteps; the same task of the day again replaces it), which
 *   the task's result page reads (TrainEndpoints dayCfDetail).
 * - RecipeSync: a prescription (recipenumber) put on the phone's or WeChat's step counting
 *   (deviceType, deviceserial), kept as a row of "recipeSyncs".
 * The upload server's recipe service answers the watch's recipe sync:
 * - recipe/batch-download: the recipes the user (userId of the JSON body) was prescribed, rows of
 *   "watchRecipes" (userId, recipeIndex, recipeName, startTime, endTime, taskList); none, an empty list.
 * The weight data service keeps the height meter's readings:
 * - HeightUploadData: a row of "height" (userid, height, recordtime in epoch seconds, deviceserial).
 * The blood pressure data service of the same server answers the settings screens' unbind:
 * - BloodRemoveDevice: the device (deviceserial) is unbound from the user (userid): "0000" and its
 *   binding row and its row of the user's device list are gone, and a user who counted on a
 *   pedometer (pedflag 1) and has none left counts on nothing (pedflag 0); "2001" when the user had neither.
 * and the Bluetooth blood pressure meter's upload (a meter is bound when it is a row of "devices":
 * userid, devicemode, deviceserial, usernum, the meter's user place):
 * - BloodQuery: who the meter's places are bound to (bloodQueryList: userid, usernum, timezone "0",
 *   lastuploadtime of the place's newest reading, nickname: Base64 of GB2312 of the user's nickname,
 *   which the wired (OTG) upload compares with the signed-in user's); "2001" when nobody.
 * - BloodUploadData: the readings (listbood: usernum, highblood, lowblood, pulserate, recordtime
 *   "yyyyMMdd HH:mm:ss") become rows of "bloodPressure" of the place's user (a reading sent again
 *   replaces the earlier one; a place bound to nobody keeps nothing; a reading without pressure,
 *   what a meter with no readings sends, is not kept), answering in url "usernum@nickname" of each
 *   place, comma-separated, as the wired upload reads it; "2001" when the meter is bound to nobody.
 * The glucose data service of the same server does the same for a Bluetooth glucose meter:
 * - GlucoseBindQuery: the user the meter is bound to (userid, timezone "0", lastuploadtime in epoch
 *   seconds of the user's newest reading from it, "0" when none; nickname as BloodQuery's); "4001"
 *   when nobody.
 * - GlucoseUploadData: the readings (listGlucoseDatas: glucoseData mmol/L, recordTime
 *   "yyyyMMdd HH:mm:ss") become rows of "bloodSugar" of the meter's user (type "1", tag "0": the
 *   meter sends no meal time; deviceserial); "4001" when the meter is bound to nobody.
 * The heart rate and sleep data services of the same server keep a bound bracelet's readings for
 * the user its serial (deviceserial) is bound to ("2001" when nobody), each sent again replacing
 * the earlier one:
 * - UploadData (UploadHeartRate from the older upload screen): heartRateData (recordtime in epoch
 *   seconds, heartrate) become rows of "heartRate" (userid, recordtime, value, deviceType), which
 *   the heart rate screens and card read; sprotData (the bracelet's sport sessions) rows of
 *   "braceletSport", which no screen reads back. The binding keeps heartRatePackage and
 *   sportDataPackage as lastheartrateid and lastsportdataid (not a measurement's -2 and -1).
 * - UploadSleepData: sleepData (starttime, endtime in epoch seconds, ldsleeptime the deep sleep,
 *   wakecounts) become band nights (type "1") of "sleep" (recordtime, minutes from start
 *   to end, deep, wake), which the sleep screens and card read.
 * The PHP device service keeps the sleep goal the bracelet's sleep screen shows and sets:
 * - DeviceManage/getSleepTime, setSleepTime: the user's (userid) goal in hours, a row of
 *   "sleepGoals" (userid, sleeptime); no "sleeptime" in the answer while none was set.
 * The PHP watch service answers the watch-face centre (DialPlateActivity). Faces are rows of
 * "watchDials" (id, img, zip): the gallery's, and a user's own pictures (with their userid);
 * their files (the zips and uploaded pictures) are rows of "watchFiles" (name, content in Base64),
 * served under /NewPortal/Uploads/watch/{name}:
 * - Watch/dialDetail: list1 the gallery faces the user downloaded, list2 the user's own, list3 the
 *   gallery faces not yet downloaded; each with isuse "1" for the face the user uses.
 * - Watch/downDial: the user (userid) downloads gallery face bpid (a row of "watchDialDownloads");
 *   flag "1", or "0" for no such face.
 * - Watch/useDial: the face bpid becomes the user's face in use (the row of "watchDialInUse");
 *   flag "1" and its imgurl, or "0" for a face that is neither the gallery's nor the user's.
 * - Watch/userDialList: the user's own faces (lists: id, img, isuse).
 * - Watch/upUserDial: the uploaded picture becomes a face of the user's own; flag "1", or "0"
 *   without a file.
 * - Watch/delUserDial: the user's own face bpid is deleted; flag "1", or "0" for no such face.
 * Firmware of the watch (AppV5/HeartWatch; HealthEndpoints answers AppV5/HeartBracelet): the
 * newest row of "firmware" (deviceType, deviceVersion, url, content) for the device type that is
 * later than the deviceVersion sent, as a list of one; an empty list when there is none.
 * DeviceManage/wxHide: whether the step-source screen offers the WeChat mini-program (status of the
 * user's row of "wechatStepShow"; 1 while none is stored, as the app shows it when it can't ask).
 * The upload server's watch settings: the sedentary (type 1) and drinking (type 2) reminders the
 * watch's application screen uploads (watch/upload/user/application/config: userId, type, status,
 * interval, start, end, rows of "watchReminders") and reads back (watch/get/...: sedentary and
 * water with status, interval, startTime, endTime; for one never uploaded, off, every 60 minutes
 * from 08:00 to 22:00, chosen values within the screen's pickers); watch/weather: the forecast
 * days, rows of "watchWeather" (temp, tempMax, tempMin, windSpeed, humidity, vis, uvIndex, aqi,
 * type, sunrise, sunset, moonrise, moonset), empty until some are put there; watch/get/application/list:
 * the apps the watch can take, rows of "watchApps" (id, name, description, iconUrl, imageUrl).
 * The permission help page the step setting opens (Help/index.php/Help/purview/...): a plain page.
 * DeviceManage/help (asked with the device's model, then opened as .../help/devicename/{model}): the
 * 设备介绍 page of a device's settings, a plain page naming the model.
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Locale;
import java.util.List;
import java.util.ArrayList;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class DeviceEndpoints implements Endpoints {

    private Store.Table bindings;
    private Store.Table days;
    private Store.Table hours;
    private Store.Table steps;
    private Store.Table accounts;
    private Store.Table devices;
    private Store.Table recipeResults;
    private Store.Table recipeSyncs;
    private static final DateTimeFormatter METER_TIME = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss");

    @Override
    public void register(Routes routes, Store store) {
        bindings = store.table("pedometerBindings");
        days = store.table("pedometerDays");
        hours = store.table("pedometerHours");
        steps = store.table("steps");
        recipeResults = store.table("recipeResults");
        recipeSyncs = store.table("recipeSyncs");
        routes.on("/DataServer_NEW/IHttpServletDataService", this::pedometerService);
        routes.on("/DataServer_NEW/IHttpServletBloodDataService", call -> bloodService(store, call));
        routes.on("/DataServer_NEW/IHttpServletGlucoseDataService", call -> glucoseService(store, call));
        routes.on("/DataServer_NEW/IHttpServletWeightDataService", call -> weightService(store, call));
        routes.on("/DataServer_NEW/IHttpServletHeartRateDataService", call -> heartRateService(store, call));
        routes.on("/DataServer_NEW/IHttpServletSleepDataService", call -> sleepService(store, call));
        Store.Table recipes = store.table("watchRecipes");
        routes.on("/UploadServer/recipe/batch-download", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String userId = body.has("userId") ? body.get("userId").getAsString() : "";
            JsonObject download = new JsonObject();
            download.add("list", Reply.list(recipes.find(eq("userId", userId))));
            download.addProperty("popUpFlag", 0);
            download.addProperty("stopTime", 0);
            return Reply.ok(download);
        });
        accounts = store.table("accounts");
        devices = store.table("devices");
        Store.Table sleepGoals = store.table("sleepGoals");
        routes.on("/NewPortal/App/Api/index.php/DeviceManage/getSleepTime", call -> {
            JsonObject goal = sleepGoals.first(eq("userid", call.param("userid", "")));
            return Reply.ok(goal == null ? new JsonObject() : goal);
        });
        routes.on("/NewPortal/App/Api/index.php/DeviceManage/setSleepTime", call -> {
            String userid = call.param("userid", "");
            sleepGoals.delete(eq("userid", userid));
            JsonObject goal = new JsonObject();
            goal.addProperty("userid", userid);
            goal.addProperty("sleeptime", Integer.parseInt(call.param("sleeptime", "0")));
            sleepGoals.insert(goal);
            return Reply.ok(goal);
        });
        Store.Table dials = store.table("watchDials");
        Store.Table downloads = store.table("watchDialDownloads");
        Store.Table inUse = store.table("watchDialInUse");
        Store.Table files = store.table("watchFiles");
        String watch = "/NewPortal/App/Api/index.php/Watch/";
        routes.on(watch + "dialDetail", call -> {
            String userid = call.param("userid", "");
            JsonObject using = inUse.first(eq("userid", userid));
            JsonArray mine = new JsonArray();
            JsonArray custom = new JsonArray();
            JsonArray online = new JsonArray();
            for (JsonObject dial : dials.find(d -> true)) {
                boolean own = dial.has("userid");
                if (own && !dial.get("userid").getAsString().equals(userid)) {
                    continue;
                }
                String id = dial.get("id").getAsString();
                dial.remove("userid");
                dial.addProperty("isuse", using != null && using.get("bpid").getAsString().equals(id) ? "1" : "0");
                if (own) {
                    custom.add(dial);
                } else if (downloads.first(eq("userid", userid).and(eq("bpid", id))) != null) {
                    mine.add(dial);
                } else {
                    online.add(dial);
                }
            }
            JsonObject detail = new JsonObject();
            detail.add("list1", mine);
            detail.add("list2", custom);
            detail.add("list3", online);
            return Reply.ok(detail);
        });
        routes.on(watch + "downDial", call -> {
            String userid = call.param("userid", "");
            String bpid = call.param("bpid", "");
            JsonObject answer = new JsonObject();
            boolean known = dials.first(eq("id", bpid).and(d -> !d.has("userid"))) != null;
            if (known && downloads.first(eq("userid", userid).and(eq("bpid", bpid))) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userid", userid);
                row.addProperty("bpid", bpid);
                downloads.insert(row);
            }
            answer.addProperty("flag", known ? "1" : "0");
            return Reply.ok(answer);
        });
        routes.on(watch + "useDial", call -> {
            String userid = call.param("userid", "");
            String bpid = call.param("bpid", "");
            JsonObject dial = dials.first(eq("id", bpid).and(d -> !d.has("userid") || d.get("userid").getAsString().equals(userid)));
            JsonObject answer = new JsonObject();
            answer.addProperty("flag", dial == null ? "0" : "1");
            if (dial != null) {
                inUse.delete(eq("userid", userid));
                JsonObject row = new JsonObject();
                row.addProperty("userid", userid);
                row.addProperty("bpid", bpid);
                inUse.insert(row);
                answer.addProperty("imgurl", dial.get("img").getAsString());
            }
            return Reply.ok(answer);
        });
        routes.on(watch + "userDialList", call -> {
            String userid = call.param("userid", "");
            JsonObject using = inUse.first(eq("userid", userid));
            JsonArray lists = new JsonArray();
            for (JsonObject dial : dials.find(eq("userid", userid))) {
                JsonObject item = new JsonObject();
                item.add("id", dial.get("id"));
                item.add("img", dial.get("img"));
                item.addProperty("isuse", using != null && using.get("bpid").getAsString().equals(dial.get("id").getAsString()) ? "1" : "0");
                lists.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("lists", lists);
            return Reply.ok(answer);
        });
        routes.on(watch + "upUserDial", call -> {
            JsonObject answer = new JsonObject();
            if (call.files().isEmpty()) {
                answer.addProperty("flag", "0");
                return Reply.ok(answer);
            }
            JsonObject dial = new JsonObject();
            dial.addProperty("userid", call.param("userid", ""));
            dial = dials.insert(dial);
            String name = "dial_" + dial.get("id").getAsString() + ".jpg";
            JsonObject file = new JsonObject();
            file.addProperty("name", name);
            file.addProperty("content", Base64.getEncoder().encodeToString(call.files().values().iterator().next()));
            files.insert(file);
            String img = "http://" + call.header("host") + "/NewPortal/Uploads/watch/" + name;
            dials.update(eq("id", dial.get("id").getAsString()), d -> d.addProperty("img", img));
            answer.addProperty("flag", "1");
            return Reply.ok(answer);
        });
        routes.on(watch + "delUserDial", call -> {
            int removed = dials.delete(eq("id", call.param("bpid", "")).and(eq("userid", call.param("userid", ""))));
            JsonObject answer = new JsonObject();
            answer.addProperty("flag", removed == 0 ? "0" : "1");
            return Reply.ok(answer);
        });
        Store.Table firmware = store.table("firmware");
        routes.on("/NewPortal/App/Api/index.php/AppV5/HeartWatch", call -> {
            String version = call.param("deviceVersion", "0");
            JsonObject newest = null;
            for (JsonObject row : firmware.find(eq("deviceType", call.param("deviceType", "")))) {
                String candidate = row.get("deviceVersion").getAsString();
                if (newer(candidate, version) && (newest == null || newer(candidate, newest.get("deviceVersion").getAsString()))) {
                    newest = row;
                }
            }
            JsonArray list = new JsonArray();
            if (newest != null) {
                list.add(newest);
            }
            return Reply.ok(list);
        });
        Store.Table wechatShow = store.table("wechatStepShow");
        routes.on("/NewPortal/App/Api/index.php/DeviceManage/wxHide", call -> {
            JsonObject row = wechatShow.first(eq("userid", call.param("userid", "")));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", row == null ? 1 : row.get("status").getAsInt());
            return Reply.ok(answer);
        });
        Store.Table reminders = store.table("watchReminders");
        routes.on("/UploadServer/watch/get/user/application/config", call -> {
            String userId = call.param("userId", "");
            JsonObject config = new JsonObject();
            for (String[] kind : new String[][]{{"1", "sedentary"}, {"2", "water"}}) {
                JsonObject row = reminders.first(eq("userId", userId).and(eq("type", kind[0])));
                JsonObject bean = new JsonObject();
                bean.addProperty("status", row == null ? 0 : row.get("status").getAsInt());
                bean.addProperty("interval", row == null ? 60 : row.get("interval").getAsInt());
                bean.addProperty("startTime", row == null ? "08:00" : row.get("start").getAsString());
                bean.addProperty("endTime", row == null ? "22:00" : row.get("end").getAsString());
                config.add(kind[1], bean);
            }
            return Reply.ok(config);
        });
        routes.on("/UploadServer/watch/upload/user/application/config", call -> {
            JsonObject body = call.json().getAsJsonObject();
            reminders.delete(eq("userId", body.get("userId").getAsString()).and(eq("type", body.get("type").getAsString())));
            reminders.insert(body);
            return Reply.ok(new JsonObject());
        });
        Store.Table weather = store.table("watchWeather");
        routes.on("/UploadServer/watch/weather", call -> Reply.ok(Reply.list(weather.find(w -> true))));
        // the world clock's cities to add (id as the watch keeps it, name), as AddWorldClockActivity reads them
        Store.Table worldCities = store.table("worldClockCities");
        routes.on("/UploadServer/watch/get/world-time-zone/list", call -> Reply.ok(Reply.list(worldCities.find(c -> true))));
        // the watch apps to choose from (id as the watch keeps it, name, description, iconUrl, imageUrl), as 自选应用配置 reads them
        Store.Table watchApps = store.table("watchApps");
        routes.on("/UploadServer/watch/get/application/list", call -> Reply.ok(Reply.list(watchApps.find(a -> true))));
        routes.on("/NewPortal/App/Help/index.php/Help/purview/phoneType/{phoneType}/version/{version}", call ->
                Reply.html("<html><head><meta charset=\"utf-8\"><title>权限设置</title></head><body>" + call.path("phoneType") + "</body></html>"));
        routes.on("/NewPortal/App/Api/index.php/DeviceManage/help", call -> deviceHelp(call.param("devicename", "")));
        routes.on("/NewPortal/App/Api/index.php/DeviceManage/help/devicename/{devicename}", call -> deviceHelp(call.path("devicename")));
        routes.on("/NewPortal/Uploads/watch/{name}", call -> {
            JsonObject file = files.first(eq("name", call.path("name")));
            return file == null ? Reply.status(404, "{\"error\":\"no such file\"}")
                    : Reply.bytes(Base64.getDecoder().decode(file.get("content").getAsString()), "application/octet-stream");
        });
    }

    /** True when version a ("1.0.3", "v2.1") is later than b, compared number by number. */
    private static boolean newer(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private Reply weightService(Store store, Call call) {
        String commond = call.param("commond", "");
        if (!"HeightUploadData".equals(commond)) {
            return answer(commond, "1001", "不支持的请求");
        }
        JsonObject body = call.message();
        JsonObject row = new JsonObject();
        row.addProperty("userid", body.get("userid").getAsString());
        row.addProperty("height", body.get("height").getAsString());
        row.addProperty("deviceserial", body.has("deviceserial") ? body.get("deviceserial").getAsString() : "");
        LocalDateTime time = LocalDateTime.parse(body.get("recordTime").getAsString(), DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss"));
        row.addProperty("recordtime", time.atZone(ZoneId.systemDefault()).toEpochSecond());
        store.table("height").insert(row);
        return answer(commond, Reply.SUCCESS, "上传成功");
    }

    /**
     * A bracelet's heart rates (UploadData; the older upload screen's UploadHeartRate) and the sport
     * sessions sent with them, kept for the user its serial is bound to.
     */
    private Reply heartRateService(Store store, Call call) {
        String commond = call.param("commond", "");
        if (!"UploadData".equals(commond) && !"UploadHeartRate".equals(commond)) {
            return answer(commond, "1001", "不支持的请求");
        }
        JsonObject body = call.message();
        JsonObject binding = bindingOf(body);
        if (binding == null) {
            return answer(commond, "2001", "设备未绑定");
        }
        String userid = binding.get("userid").getAsString();
        String serial = binding.get("deviceserial").getAsString();
        Store.Table rates = store.table("heartRate");
        for (JsonElement element : body.has("heartRateData") ? body.getAsJsonArray("heartRateData") : new JsonArray()) {
            JsonObject reading = element.getAsJsonObject();
            long time = reading.get("recordtime").getAsLong();
            rates.delete(eq("userid", userid).and(eq("recordtime", time)));
            JsonObject row = new JsonObject();
            row.addProperty("userid", userid);
            row.addProperty("recordtime", time);
            row.addProperty("value", reading.get("heartrate").getAsInt());
            row.addProperty("deviceType", body.has("deviceType") ? body.get("deviceType").getAsString() : "");
            row.addProperty("deviceserial", serial);
            rates.insert(row);
        }
        Store.Table sports = store.table("braceletSport");
        for (JsonElement element : body.has("sprotData") ? body.getAsJsonArray("sprotData") : new JsonArray()) {
            JsonObject session = element.getAsJsonObject().deepCopy();
            sports.delete(eq("deviceserial", serial).and(eq("recordtime", session.get("recordtime").getAsLong())));
            session.addProperty("userid", userid);
            session.addProperty("deviceserial", serial);
            sports.insert(session);
        }
        // the device's newest packages, from which its next read starts (a measurement sends none: -2, -1)
        bindings.update(eq("deviceserial", serial), b -> {
            for (String[] ids : new String[][]{{"heartRatePackage", "lastheartrateid"}, {"sportDataPackage", "lastsportdataid"}}) {
                if (body.has(ids[0]) && body.get(ids[0]).getAsInt() >= 0) {
                    b.add(ids[1], body.get(ids[0]));
                }
            }
        });
        return answer(commond, Reply.SUCCESS, "上传成功");
    }

    /** A bracelet's nights (UploadSleepData), kept as band sessions (type 1) of the user its serial is bound to. */
    private Reply sleepService(Store store, Call call) {
        String commond = call.param("commond", "");
        if (!"UploadSleepData".equals(commond)) {
            return answer(commond, "1001", "不支持的请求");
        }
        JsonObject body = call.message();
        JsonObject binding = bindingOf(body);
        if (binding == null) {
            return answer(commond, "2001", "设备未绑定");
        }
        String userid = binding.get("userid").getAsString();
        Store.Table nights = store.table("sleep");
        for (JsonElement element : body.has("sleepData") ? body.getAsJsonArray("sleepData") : new JsonArray()) {
            JsonObject night = element.getAsJsonObject();
            long start = night.get("starttime").getAsLong();
            nights.delete(eq("userid", userid).and(eq("recordtime", start)).and(eq("type", "1")));
            JsonObject row = new JsonObject();
            row.addProperty("userid", userid);
            row.addProperty("recordtime", start);
            row.addProperty("type", "1");
            row.addProperty("minutes", (night.get("endtime").getAsLong() - start) / 60);
            row.addProperty("deep", night.get("ldsleeptime").getAsInt());
            row.addProperty("wake", night.get("wakecounts").getAsString());
            row.addProperty("deviceserial", binding.get("deviceserial").getAsString());
            nights.insert(row);
        }
        return answer(commond, Reply.SUCCESS, "上传成功");
    }

    /** The binding of the device (deviceserial) a request names, or null. */
    private JsonObject bindingOf(JsonObject body) {
        String serial = body.has("deviceserial") ? body.get("deviceserial").getAsString() : "";
        return serial.isEmpty() ? null : bindings.first(eq("deviceserial", serial));
    }

    private Reply morningEvening(String commond, JsonObject binding) {
        if (binding == null) {
            return answer(commond, "2001", "设备未绑定");
        }
        JsonObject answer = base(commond, Reply.SUCCESS, "成功");
        for (String field : new String[]{"morningBegin", "morningEnd", "morningStepNum", "eveningBegin", "eveningEnd", "eveningStepNum"}) {
            answer.addProperty(field, binding.has(field) ? binding.get(field).getAsString() : "0");
        }
        return Reply.json(answer);
    }

    private Reply bindDing(String commond, String serial, JsonObject binding, JsonObject body) {
        String username;
        try {
            username = new String(Base64.getMimeDecoder().decode(body.get("username").getAsString()), "GB2312");
        } catch (Exception e) {
            return answer(commond, "2002", "用户不存在");
        }
        JsonObject account = accounts.first(eq("username", username.trim()));
        if (account == null) {
            return answer(commond, "2002", "用户不存在");
        }
        String userid = account.get("userid").getAsString();
        String type = body.has("deviceType") ? body.get("deviceType").getAsString() : "";
        int pedflag;
        if ("DS101".equals(type)) {
            pedflag = 2;
            accounts.update(eq("userid", userid), a -> a.addProperty("appserialauth", 1));
            // the phone's serial is bound to the user as a pedometer is, taken over from another account
            if (binding == null || !binding.get("userid").getAsString().equals(userid)) {
                bindings.delete(eq("deviceserial", serial));
                bind(serial, userid, type, body);
            }
        } else if ("WX100".equals(type)) {
            pedflag = 3;
            if (devices.first(eq("userid", userid).and(eq("devicemode", type))) == null) {
                listDevice(userid, type, userid, "0");
            }
        } else if (serial.matches("0+")) {
            if (!hasPedometer(userid)) {
                return answer(commond, "3018", "请绑定计步器");
            }
            pedflag = 1;
        } else if (binding != null) {
            return binding.get("userid").getAsString().equals(userid)
                    ? answer(commond, "3012", "该设备已绑定到当前账号")
                    : answer(commond, "3019", "该设备已被其他用户绑定");
        } else {
            bind(serial, userid, type, body);
            listDevice(userid, type, serial, "1");
            pedflag = 1;
        }
        accounts.update(eq("userid", userid), a -> a.addProperty("pedflag", pedflag));
        return answer(commond, Reply.SUCCESS, "绑定成功");
    }

    /** Whether a pedometer other than the phone (DS101) is bound to the user. */
    private boolean hasPedometer(String userid) {
        return bindings.first(eq("userid", userid).and(b -> !b.has("deviceType") || !"DS101".equals(b.get("deviceType").getAsString()))) != null;
    }

    /** A row of "pedometerBindings": the device (serial, of the type sent) is bound to the user. */
    private void bind(String serial, String userid, String type, JsonObject body) {
        JsonObject row = new JsonObject();
        row.addProperty("deviceserial", serial);
        row.addProperty("userid", userid);
        row.addProperty("deviceType", type);
        row.addProperty("nickname", body.get("username").getAsString());
        row.addProperty("timezone", body.has("timezone") ? body.get("timezone").getAsString() : "0");
        bindings.insert(row);
    }

    /** A row of "devices": the user's device list shows it, named by its model, bound today. */
    private void listDevice(String userid, String type, String serial, String bluetoothflag) {
        JsonObject device = new JsonObject();
        device.addProperty("userid", userid);
        device.addProperty("devicemode", type);
        device.addProperty("devicename", type); // the name the list shows: the model the bind sent
        device.addProperty("deviceserial", serial);
        device.addProperty("bindtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        device.addProperty("usernum", "1");
        device.addProperty("bluetoothflag", bluetoothflag);
        devices.insert(device);
    }

    private Reply bloodService(Store store, Call call) {
        String commond = call.param("commond", "");
        JsonObject body = call.message();
        String serial = body.has("deviceserial") ? body.get("deviceserial").getAsString() : "";
        Store.Table pressures = store.table("bloodPressure");
        if ("BloodQuery".equals(commond)) {
            JsonArray places = new JsonArray();
            for (JsonObject device : devices.find(eq("deviceserial", serial))) {
                JsonObject place = new JsonObject();
                String userid = device.get("userid").getAsString();
                place.addProperty("userid", userid);
                place.addProperty("usernum", device.has("usernum") ? device.get("usernum").getAsString() : "1");
                place.addProperty("timezone", "0");
                // the wired upload screen names the place's user by nickname (Base64 of GB2312)
                JsonObject owner = accounts.first(eq("userid", userid));
                if (owner != null && owner.has("nickname")) {
                    place.addProperty("nickname", gb2312Base64(owner.get("nickname").getAsString()));
                }
                long newest = 0;
                for (JsonObject row : pressures.find(eq("userid", userid).and(eq("deviceserial", serial)))) {
                    newest = Math.max(newest, row.get("recordtime").getAsLong());
                }
                place.addProperty("lastuploadtime", newest == 0 ? "" : LocalDateTime.ofInstant(Instant.ofEpochSecond(newest),
                        ZoneId.systemDefault()).format(METER_TIME));
                places.add(place);
            }
            if (places.size() == 0) {
                return answer(commond, "2001", "设备未绑定");
            }
            JsonObject answer = base(commond, Reply.SUCCESS, "已绑定");
            answer.add("bloodQueryList", places);
            return Reply.json(answer);
        }
        if ("BloodUploadData".equals(commond)) {
            if (devices.first(eq("deviceserial", serial)) == null) {
                return answer(commond, "2001", "设备未绑定");
            }
            String model = body.has("deviceType") ? body.get("deviceType").getAsString() : "--";
            for (JsonElement element : body.getAsJsonArray("listbood")) {
                JsonObject reading = element.getAsJsonObject();
                JsonObject place = devices.first(eq("deviceserial", serial).and(eq("usernum", reading.get("usernum").getAsString())));
                if (place == null || reading.get("highblood").getAsInt() <= 0) {
                    continue;
                }
                String userid = place.get("userid").getAsString();
                long time = meterTime(reading.get("recordtime").getAsString());
                pressures.delete(eq("userid", userid).and(eq("recordtime", time)));
                JsonObject row = new JsonObject();
                row.addProperty("userid", userid);
                row.addProperty("recordtime", time);
                row.addProperty("highblood", reading.get("highblood").getAsInt());
                row.addProperty("lowblood", reading.get("lowblood").getAsInt());
                row.addProperty("pulserate", reading.get("pulserate").getAsInt());
                row.addProperty("sporttag", "0");
                row.addProperty("devicename", model);
                row.addProperty("deviceserial", serial);
                pressures.insert(row);
            }
            // the wired upload screen reads "place@nickname" for each place of the meter
            List<String> kept = new ArrayList<>();
            for (JsonObject place : devices.find(eq("deviceserial", serial))) {
                JsonObject owner = accounts.first(eq("userid", place.get("userid").getAsString()));
                kept.add((place.has("usernum") ? place.get("usernum").getAsString() : "1") + "@" + (owner != null && owner.has("nickname") ? owner.get("nickname").getAsString() : ""));
            }
            JsonObject answer = base(commond, Reply.SUCCESS, "上传成功");
            answer.addProperty("url", String.join(",", kept));
            return Reply.json(answer);
        }
        if ("PCBloodUploadData".equals(commond)) {
            return CensusEndpoints.keepReading(store, body, commond, "pcBloodData", "1", "highblood", "censusBlood");
        }
        if (!"BloodRemoveDevice".equals(commond)) {
            return answer(commond, "1001", "不支持的请求");
        }
        String userid = body.has("userid") ? body.get("userid").getAsString() : "";
        int removed = bindings.delete(eq("deviceserial", serial).and(eq("userid", userid)))
                + devices.delete(eq("deviceserial", serial).and(eq("userid", userid)));
        if (removed > 0 && !hasPedometer(userid)) {
            // counting on a pedometer (pedflag 1) ends with the last one: no counting (0), as the app sets it
            accounts.update(eq("userid", userid).and(eq("pedflag", 1)), a -> a.addProperty("pedflag", 0));
        }
        return removed == 0 ? answer(commond, "2001", "设备未绑定") : answer(commond, Reply.SUCCESS, "解绑成功");
    }

    private Reply glucoseService(Store store, Call call) {
        String commond = call.param("commond", "");
        JsonObject body = call.message();
        String serial = body.has("deviceserial") ? body.get("deviceserial").getAsString() : "";
        JsonObject device = devices.first(eq("deviceserial", serial));
        Store.Table sugars = store.table("bloodSugar");
        if ("PcGlucoseUploadData".equals(commond)) {
            return CensusEndpoints.keepReading(store, body, commond, "pcGlucoseData", "2", "glucoseData", "censusGlucose");
        }
        if ("PcHba1cUploadData".equals(commond)) {
            return CensusEndpoints.keepReading(store, body, commond, "pcHba1cData", "3", "ngsp", "censusHba1c");
        }
        if (!"GlucoseBindQuery".equals(commond) && !"GlucoseUploadData".equals(commond)) {
            return answer(commond, "1001", "不支持的请求");
        }
        if (device == null) {
            return answer(commond, "4001", "设备未绑定");
        }
        String userid = device.get("userid").getAsString();
        if ("GlucoseBindQuery".equals(commond)) {
            long newest = 0;
            for (JsonObject row : sugars.find(eq("userid", userid).and(eq("deviceserial", serial)))) {
                newest = Math.max(newest, row.get("recordtime").getAsLong());
            }
            JsonObject answer = base(commond, Reply.SUCCESS, "已绑定");
            answer.addProperty("userid", Integer.parseInt(userid));
            answer.addProperty("timezone", "0");
            answer.addProperty("lastuploadtime", String.valueOf(newest));
            // the wired upload screen compares it with the signed-in user's nickname
            JsonObject owner = accounts.first(eq("userid", userid));
            if (owner != null && owner.has("nickname")) {
                answer.addProperty("nickname", gb2312Base64(owner.get("nickname").getAsString()));
            }
            return Reply.json(answer);
        }
        for (JsonElement element : body.getAsJsonArray("listGlucoseDatas")) {
            JsonObject reading = element.getAsJsonObject();
            long time = meterTime(reading.get("recordTime").getAsString());
            sugars.delete(eq("userid", userid).and(eq("recordtime", time)).and(eq("type", "1")));
            JsonObject row = new JsonObject();
            row.addProperty("userid", userid);
            row.addProperty("recordtime", time);
            row.addProperty("data", String.format(Locale.ROOT, "%.1f", reading.get("glucoseData").getAsDouble()));
            row.addProperty("tag", "0");
            row.addProperty("type", "1");
            row.addProperty("deviceserial", serial);
            sugars.insert(row);
        }
        return answer(commond, Reply.SUCCESS, "上传成功");
    }

    /** A meter's reading time ("yyyyMMdd HH:mm:ss", the phone's local time) in epoch seconds. */
    private static long meterTime(String text) {
        return LocalDateTime.parse(text, METER_TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private Reply pedometerService(Call call) {
        String commond = call.param("commond", "");
        JsonObject body = call.message();
        String serial = body.has("deviceserial") ? body.get("deviceserial").getAsString() : "";
        JsonObject binding = serial.isEmpty() ? null : bindings.first(eq("deviceserial", serial));
        switch (commond) {
            case "BindQuery":
                return bindQuery(commond, binding);
            case "newUploadData":
                return upload(commond, serial, binding, body, "http://" + call.header("host") + call.path());
            case "BindDing":
                return bindDing(commond, serial, binding, body);
            case "PedDataSync":
                return morningEvening(commond, binding);
            case "UserInfo": {
                Store.Table kept = binding != null ? bindings : devices;
                if (serial.isEmpty() || kept.first(eq("deviceserial", serial)) == null) {
                    return answer(commond, "2001", "设备未绑定");
                }
                kept.update(eq("deviceserial", serial), b -> {
                    for (String field : new String[]{"weight", "stepwith", "goalStepNum", "height", "sex", "birthDate", "cal", "km"}) {
                        if (body.has(field)) {
                            b.add(field, body.get(field));
                        }
                    }
                });
                return answer(commond, Reply.SUCCESS, "设置成功");
            }
            case "timeSet": {
                JsonObject answer = base(commond, Reply.SUCCESS, "成功");
                answer.addProperty("nowdate", String.valueOf(System.currentTimeMillis() / 1000));
                answer.addProperty("timezone", body.has("timeZone") ? body.get("timeZone").getAsInt() : 0);
                return Reply.json(answer);
            }
            case "appRecDatasUpload":
                for (JsonElement walked : body.getAsJsonArray("recipeDatas")) {
                    JsonObject task = walked.getAsJsonObject();
                    if (!task.has("walkDate") || !task.has("details")) {
                        continue;
                    }
                    String day = task.get("walkDate").getAsString();
                    JsonObject row = new JsonObject();
                    row.add("userid", body.get("userid"));
                    row.addProperty("walkdate", day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6));
                    row.addProperty("tnumber", String.valueOf(task.get("taskNum").getAsInt()));
                    for (String field : new String[]{"taskTime", "eSteps", "avgSteps"}) {
                        row.add(field, task.getAsJsonObject("details").get(field));
                    }
                    recipeResults.delete(eq("userid", row.get("userid").getAsString()).and(eq("walkdate", row.get("walkdate").getAsString()))
                            .and(eq("tnumber", row.get("tnumber").getAsString())));
                    recipeResults.insert(row);
                }
                return answer(commond, Reply.SUCCESS, "上传成功");
            case "RecipeSync": {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"deviceType", "deviceserial", "recipenumber"}) {
                    row.add(field, body.get(field));
                }
                recipeSyncs.insert(row);
                return answer(commond, Reply.SUCCESS, "处方更新成功");
            }
            default:
                return answer(commond, "1001", "不支持的请求");
        }
    }

    private Reply bindQuery(String commond, JsonObject binding) {
        if (binding == null) {
            JsonObject unbound = base(commond, "2001", "设备未绑定");
            unbound.addProperty("timezone", "0");
            return Reply.json(unbound);
        }
        JsonObject answer = base(commond, Reply.SUCCESS, "已绑定");
        answer.addProperty("timezone", "0");
        // a binding that never uploaded: no packages yet, prescriptions off
        answer.addProperty("lastheartrateid", "0");
        answer.addProperty("clientrecipeStatus", "0");
        for (String field : new String[]{"userid", "nickname", "weight", "stepwith", "goalStepNum", "timezone", "lastuploadTime",
                "lastuploadTime_sec", "lastdayid", "lasthourid", "lastheartrateid", "lastsportdataid", "clientrecipeStatus", "sensitivity"}) {
            if (binding.has(field)) {
                answer.add(field, binding.get(field));
            }
        }
        // the owner's nickname as it is now, before an "@" the app cuts off
        JsonObject owner = accounts.first(eq("userid", binding.get("userid").getAsString()));
        if (owner != null && owner.has("nickname")) {
            String name = owner.get("nickname").getAsString() + "@" + (owner.has("username") ? owner.get("username").getAsString() : "");
            answer.addProperty("nickname", gb2312Base64(name));
        }
        return Reply.json(answer);
    }

    private Reply upload(String commond, String serial, JsonObject binding, JsonObject body, String address) {
        if (binding == null) {
            return answer(commond, "2001", "设备未绑定");
        }
        String userid = binding.get("userid").getAsString();
        if (body.has("listday")) {
            for (JsonElement element : body.getAsJsonArray("listday")) {
                JsonObject day = element.getAsJsonObject().deepCopy();
                String date = day.has("walkdate") ? day.get("walkdate").getAsString() : "";
                days.delete(eq("deviceserial", serial).and(eq("walkdate", date)));
                day.addProperty("deviceserial", serial);
                day.addProperty("userid", userid);
                days.insert(day);
                // the user's steps of the day, kept once in "steps", where every reader reads them
                String walkDate = date.replace("-", "");
                String stepDate = walkDate.length() == 8
                        ? walkDate.substring(0, 4) + "-" + walkDate.substring(4, 6) + "-" + walkDate.substring(6) : date;
                steps.delete(eq("userid", userid).and(eq("date", stepDate)));
                JsonObject row = new JsonObject();
                row.addProperty("userid", userid);
                row.addProperty("date", stepDate);
                row.addProperty("stepnumber", day.has("stepNumber") ? day.get("stepNumber").getAsInt() : 0);
                steps.insert(row);
            }
        }
        if (body.has("listhour")) {
            for (JsonElement element : body.getAsJsonArray("listhour")) {
                JsonObject hour = element.getAsJsonObject().deepCopy();
                hour.addProperty("deviceserial", serial);
                hour.addProperty("userid", userid);
                hours.insert(hour);
            }
        }
        // the device's newest day and hour packages, from which its next upload starts
        bindings.update(eq("deviceserial", serial), b -> {
            for (String[] ids : new String[][]{{"dayPackage", "lastdayid"}, {"hourPackage", "lasthourid"}}) {
                if (body.has(ids[0])) {
                    b.addProperty(ids[1], body.get(ids[0]).getAsInt());
                }
            }
            b.addProperty("lastuploadTime", LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE));
            b.addProperty("lastuploadTime_sec", LocalDateTime.now().format(METER_TIME));
        });
        // the service's address and, after an "@", the name of the account the data was kept for
        JsonObject owner = accounts.first(eq("userid", userid));
        JsonObject answer = base(commond, Reply.SUCCESS, "上传成功");
        answer.addProperty("url", address + "@" + (owner != null && owner.has("nickname") ? owner.get("nickname").getAsString() : ""));
        return Reply.json(answer);
    }

    private static JsonObject base(String commond, String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("commond", commond);
        answer.addProperty("resultCode", code);
        answer.addProperty("respMsg", message);
        return answer;
    }

    private static Reply answer(String commond, String code, String message) {
        return Reply.json(base(commond, code, message));
    }

    private static Reply deviceHelp(String devicename) {
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>设备介绍</title></head><body>" + devicename + "</body></html>");
    }

    /** A name as the older servlets send it: Base64 of its GB2312 bytes. */
    private static String gb2312Base64(String name) {
        return Base64.getEncoder().encodeToString(name.getBytes(Charset.forName("GB2312")));
    }
}
