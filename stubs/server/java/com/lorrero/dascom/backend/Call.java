/*
 * Part of the backend stand-in (see BackendServer): one request as the app sent it. Parameters come
 * from the query, a form body, the text parts of a multipart body or the fields of a JSON body;
 * files are the multipart parts with a filename.
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Call {
    private final String method;
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final List<Map.Entry<String, byte[]>> fileParts = new ArrayList<>();
    private final Map<String, String> headers = new HashMap<>();
    final Map<String, String> pathParams = new HashMap<>();
    private JsonElement json;

    private Call(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static Call read(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = call.header("content-type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (type.startsWith("multipart/")) {
            // the boundary keeps its case
            call.parseMultipart(body, call.header("content-type"));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                call.json = JsonParser.parseString(text);
                if (call.json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : call.json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            call.params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
        }
        return call;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** A parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public Map<String, String> params() {
        return params;
    }

    /** The "{name}" segment of the route's path. */
    public String path(String name) {
        return pathParams.get(name);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    public Map<String, byte[]> files() {
        return files;
    }

    /** Every file part of that name, in the order sent (files() keeps the last part of a name). */
    public List<byte[]> files(String name) {
        List<byte[]> all = new ArrayList<>();
        fileParts.stream().filter(p -> p.getKey().equals(name)).forEach(p -> all.add(p.getValue()));
        return all;
    }

    /** The JSON body, or null. */
    public JsonElement json() {
        return json;
    }

    /** The JSON body as an object (empty when the body is none or not an object). */
    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The service the old servers are asked for: "requestName" of the "ReqMessageHead" parameter, or null. */
    public String requestName() {
        String head = param("ReqMessageHead");
        if (head == null || head.trim().isEmpty()) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(head);
            if (element.isJsonObject() && element.getAsJsonObject().has("requestName")) {
                return element.getAsJsonObject().get("requestName").getAsString();
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** The JSON object the old services carry in the "ReqMessageBody" parameter (empty if none). */
    public JsonObject message() {
        String body = param("ReqMessageBody");
        if (body == null || body.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(body);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = type.substring(at + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            byte[] part = Arrays.copyOfRange(body, start + 2, Math.max(start + 2, next - 2));
            readPart(part);
            pos = next;
        }
    }

    private void readPart(byte[] part) {
        int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (split < 0) {
            return;
        }
        String head = new String(part, 0, split, StandardCharsets.UTF_8);
        byte[] content = Arrays.copyOfRange(part, split + 4, part.length);
        String name = attribute(head, "name");
        String filename = attribute(head, "filename");
        if (name == null) {
            return;
        }
        if (filename != null) {
            files.put(name, content);
            fileParts.add(Map.entry(name, content));
            params.putIfAbsent(name, filename);
        } else {
            params.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String head, String key) {
        String marker = " " + key + "=\"";
        int at = head.indexOf(marker);
        if (at < 0) {
            marker = ";" + key + "=\"";
            at = head.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int end = head.indexOf('"', at + marker.length());
        return end < 0 ? null : head.substring(at + marker.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
