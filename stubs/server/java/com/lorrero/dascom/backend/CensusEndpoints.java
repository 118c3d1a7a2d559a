/*
 * Part of the backend stand-in (see BackendServer): the health census events (registered by
 * HealthEndpoints). Tables: "censuses" the events (bnumber the five-character census number,
 * type the census kind 1 blood pressure, 2 glucose, 3 HbA1c, 4 lipids/uric acid, 5 other indices,
 * aname the event's name, tips the items it measures), "censusItems" the indices an "other"
 * census asks for (bnumber, id, name, unit, minnum, maxnum, state 1 required, desc) and
 * "censusOther" what was entered for a person (userid the person, scuserid the operator,
 * censusnum, recordTime epoch seconds, values: item id to value), "censusBlood" the blood pressure
 * readings of a blood pressure census (userid, scuserid, censusnum, highblood, lowblood,
 * pulserate, recordtime epoch seconds, deviceserial, deviceType) and "censusGlucose" those of a
 * glucose census (userid, scuserid, censusnum, glucoseData, tag, recordtime, deviceserial,
 * deviceType), "censusHba1c" those of an HbA1c census (userid, scuserid, censusnum, ngsp, eag,
 * recordtime, deviceserial, deviceType) and "censusMixed" the uploads of a lipids/uric acid
 * census (userid, scuserid, censusnum, the parts sent: lipidsData, uricAcidData, glucoseData,
 * pressureData, each with its recordtime; deviceserial, deviceType). The person is identified by the
 * account of the scanned code ("accounts"). A person's "other health indices" are their
 * censusOther records, newest first.
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class CensusEndpoints implements Endpoints {
    private static final String PHP = "/NewPortal/App/Api/index.php/Index/";

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.on(PHP + "bloodGeneral", this::census);
        routes.on(PHP + "userInfo", this::person);
        routes.on(PHP + "otherScdataTarget", call -> Reply.ok(items(call.param("bnumber"))));
        routes.on("/DataServer_NEW/IHttpServletUricAcidDataService",
                call -> "UricAcidCensusUploadData".equals(call.param("commond")) ? uploadMixed(call) : uploadOther(call));
        routes.on("/phoneServer/user/get/otherInfo/{userid}/{page}/{size}", this::otherIndices);
    }

    /** The event of the census number and kind: flag 1 with its name and tips, else flag 0. */
    private Reply census(Call call) {
        JsonObject event = store.table("censuses").first(eq("bnumber", call.param("bnumber", ""))
                .and(eq("type", call.param("type", ""))));
        JsonObject answer = new JsonObject();
        if (event == null) {
            answer.addProperty("flag", "0");
            answer.addProperty("mes", "普查编号错误，请重新输入");
        } else {
            answer.addProperty("flag", "1");
            answer.add("aname", event.get("aname"));
            answer.add("tips", event.has("tips") ? event.get("tips") : null);
        }
        return Reply.ok(Reply.list(List.of(answer)));
    }

    /**
     * PCBloodUploadData (on the blood pressure meters' address), PcGlucoseUploadData and
     * PcHba1cUploadData (on the glucose meters' address, see DeviceEndpoints): keeps the reading (part of the body, value its
     * reading field) of a census of the kind in table for the scanned person; refused when the
     * census number is not of that kind or the person or reading is missing.
     */
    static Reply keepReading(Store store, JsonObject body, String commond, String part, String type, String value, String table) {
        JsonObject data = body.has(part) ? body.getAsJsonObject(part) : new JsonObject();
        String census = data.has("censusnum") ? data.get("censusnum").getAsString() : "";
        if (store.table("censuses").first(eq("bnumber", census).and(eq("type", type))) == null
                || !data.has("userid") || !data.has(value) || !data.has("recordtime")) {
            return Reply.fail("1001", "数据错误");
        }
        JsonObject row = data.deepCopy();
        row.addProperty("recordtime", Long.parseLong(data.get("recordtime").getAsString()));
        row.add("deviceserial", body.get("deviceserial"));
        row.add("deviceType", body.get("deviceType"));
        store.table(table).insert(row);
        JsonObject answer = new JsonObject();
        answer.addProperty("commond", commond);
        answer.addProperty("serverversion", "1.0");
        return Reply.ok(Reply.list(List.of(answer)));
    }

    /** The scanned person: name, nickname and avatar of the account (an empty nickname if none). */
    private Reply person(Call call) {
        JsonObject account = store.table("accounts").first(eq("userid", call.param("userid", "")));
        JsonObject uinfo = new JsonObject();
        if (account != null) {
            uinfo.add("username", account.has("realname") ? account.get("realname") : account.get("username"));
            uinfo.add("nickname", account.get("nickname"));
            uinfo.add("avatar", account.get("headpicurl"));
        }
        JsonObject info = new JsonObject();
        info.add("uinfo", uinfo);
        return Reply.ok(Reply.list(List.of(info)));
    }

    private JsonArray items(String bnumber) {
        JsonArray out = new JsonArray();
        for (JsonObject item : store.table("censusItems").find(eq("bnumber", bnumber))) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "name", "unit", "minnum", "maxnum", "state"}) {
                row.add(field, item.get(field));
            }
            out.add(row);
        }
        return out;
    }

    /** OtherUploadData: keeps the values entered for the person. */
    private Reply uploadOther(Call call) {
        JsonObject message = call.message();
        if (!"OtherUploadData".equals(call.param("commond")) || !message.has("userid") || !message.has("data")) {
            return Reply.fail("1001", "数据错误");
        }
        JsonObject record = new JsonObject();
        record.add("userid", message.get("userid"));
        record.add("scuserid", message.get("scuserid"));
        record.add("censusnum", message.get("censusnum"));
        record.addProperty("recordTime", System.currentTimeMillis() / 1000);
        record.add("values", message.get("data"));
        store.table("censusOther").insert(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("commond", "OtherUploadData");
        answer.addProperty("serverversion", "1.0");
        return Reply.okList(List.of(answer));
    }

    /**
     * UricAcidCensusUploadData: keeps the readings of a lipids/uric acid census (pcMultipleData,
     * its census number sent as a number) for the scanned person; refused when the census is not
     * of that kind or the person or every reading is missing.
     */
    private Reply uploadMixed(Call call) {
        JsonObject message = call.message();
        JsonObject data = message.has("pcMultipleData") ? message.getAsJsonObject("pcMultipleData") : new JsonObject();
        String census = data.has("censusnum") ? String.format("%05d", data.get("censusnum").getAsInt()) : "";
        boolean readings = false;
        for (String part : new String[]{"lipidsData", "uricAcidData", "glucoseData", "pressureData"}) {
            readings |= data.has(part);
        }
        if (store.table("censuses").first(eq("bnumber", census).and(eq("type", "4"))) == null
                || !data.has("userid") || !readings) {
            return Reply.fail("1001", "数据错误");
        }
        JsonObject row = data.deepCopy();
        row.addProperty("censusnum", census);
        JsonObject device = message.has("deviceInfo") ? message.getAsJsonObject("deviceInfo") : new JsonObject();
        row.add("deviceserial", device.get("deviceserial"));
        row.add("deviceType", device.get("deviceType"));
        store.table("censusMixed").insert(row);
        JsonObject answer = new JsonObject();
        answer.addProperty("commond", "UricAcidCensusUploadData");
        answer.addProperty("serverversion", "1.0");
        return Reply.okList(List.of(answer));
    }

    /** The person's other-index records, newest first, a page at a time; each index named as its census named it. */
    private Reply otherIndices(Call call) {
        int page = Math.max(1, Integer.parseInt(call.path("page")));
        int size = Math.max(1, Integer.parseInt(call.path("size")));
        List<JsonObject> records = store.table("censusOther").find(eq("userid", call.path("userid")));
        records.sort(Comparator.comparingLong((JsonObject r) -> r.get("recordTime").getAsLong())
                .thenComparingLong(r -> r.get("id").getAsLong()).reversed());
        JsonArray dataList = new JsonArray();
        for (JsonObject record : records.subList(Math.min(records.size(), (page - 1) * size), Math.min(records.size(), page * size))) {
            String census = record.get("censusnum").getAsString();
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonElement> value : record.getAsJsonObject("values").entrySet()) {
                JsonObject item = store.table("censusItems").first(eq("bnumber", census).and(eq("id", value.getKey())));
                JsonObject index = new JsonObject();
                index.addProperty("name", item == null ? value.getKey() : item.get("name").getAsString());
                String unit = item == null || !item.has("unit") ? "" : item.get("unit").getAsString();
                index.addProperty("value", value.getValue().getAsString() + unit);
                index.addProperty("desc", item == null || !item.has("desc") ? "" : item.get("desc").getAsString());
                data.add(index);
            }
            JsonObject entry = new JsonObject();
            entry.add("recordTime", record.get("recordTime"));
            entry.add("data", data);
            dataList.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("dataList", dataList);
        answer.addProperty("page", page);
        answer.addProperty("perPage", size);
        answer.addProperty("total", records.size());
        return Reply.ok(answer);
    }
}
