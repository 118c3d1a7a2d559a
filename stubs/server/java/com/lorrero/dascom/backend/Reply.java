/*
 * Part of the backend stand-in (see BackendServer): an answer in one of the envelopes the app
 * parses: {resultCode, respMsg, data} ("0000" is success; HttpResult calls expect data as a list),
 * the shop's {status, info, data}, a bare JSON value, or a file's bytes.
 */
package com.lorrero.dascom.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;

public final class Reply {
    public static final String SUCCESS = "0000";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final int status;
    private final String body;
    private final String contentType;
    private byte[] bytes;

    private Reply(int status, String body, String contentType) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
    }

    /** A file's bytes as they are. */
    public static Reply bytes(byte[] bytes, String contentType) {
        Reply reply = new Reply(200, "", contentType);
        reply.bytes = bytes;
        return reply;
    }

    /** {resultCode:"0000", respMsg, data}. */
    public static Reply ok(Object data) {
        return envelope(SUCCESS, "成功", data);
    }

    /** The same envelope with data as a list (for calls the app reads as HttpResult). */
    public static Reply okList(Collection<?> items) {
        return ok(GSON.toJsonTree(items));
    }

    public static Reply fail(String code, String message) {
        return envelope(code, message, null);
    }

    public static Reply fail(String code, String message, Object data) {
        return envelope(code, message, data);
    }

    public static Reply envelope(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("respMsg", message);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return json(o);
    }

    /** The shop's {status, info, data}. */
    public static Reply shop(String status, String info, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("info", info);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return json(o);
    }

    /** A bare JSON value, for calls whose answer has no envelope. */
    public static Reply json(Object value) {
        JsonElement element = value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
        return new Reply(200, GSON.toJson(element), "application/json; charset=utf-8");
    }

    public static Reply text(String text) {
        return new Reply(200, text, "text/plain; charset=utf-8");
    }

    /** An H5 page. */
    public static Reply html(String html) {
        return new Reply(200, html, "text/html; charset=utf-8");
    }

    static Reply status(int status, String body) {
        return new Reply(status, body, "application/json; charset=utf-8");
    }

    public static JsonArray list(Collection<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    int status() {
        return status;
    }

    String body() {
        return body;
    }

    /** The body as sent. */
    byte[] bodyBytes() {
        return bytes != null ? bytes : body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    String contentType() {
        return contentType;
    }
}
