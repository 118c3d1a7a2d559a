/*
 * Part of the backend stand-in (see BackendServer): the emotion management H5 pages (registered by
 * HealthEndpoints). Table "meditations" (id, title, minutes). The home page lists them; tapping
 * one asks the app to open its page (control.jumpH5 with {"url": ...}); the list's sliding strip
 * stops the app's tab swiping while it is touched (control.setCanSwipe "1", then "0").
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonObject;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class EmotionEndpoints implements Endpoints {
    private static final String H5 = "/h5/Meditation/";

    private Store store;

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.on(H5 + "index.html", this::home);
        routes.on(H5 + "play.html", this::meditation);
    }

    private Reply home(Call call) {
        String base = "http://" + call.header("host");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>情绪管理</title></head><body>")
                .append("<div id=\"strip\" ontouchstart=\"control.setCanSwipe('1')\" ontouchend=\"control.setCanSwipe('0')\">");
        for (JsonObject m : store.table("meditations").find(row -> true)) {
            String url = base + H5 + "play.html?id=" + m.get("id").getAsString() + "&userid=" + call.param("userid", "");
            html.append("<p onclick='control.jumpH5(JSON.stringify({\"url\":\"").append(url).append("\"}))'>")
                    .append(m.get("title").getAsString()).append("</p>");
        }
        return Reply.html(html.append("</div></body></html>").toString());
    }

    private Reply meditation(Call call) {
        JsonObject m = store.table("meditations").first(eq("id", call.param("id", "")));
        if (m == null) {
            return Reply.status(404, "{}");
        }
        return Reply.html("<html><head><meta charset=\"utf-8\"><title>" + m.get("title").getAsString()
                + "</title></head><body><h3>" + m.get("title").getAsString() + "</h3><p>"
                + m.get("minutes").getAsString() + "分钟</p></body></html>");
    }
}
