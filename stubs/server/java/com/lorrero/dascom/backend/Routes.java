/*
 * Part of the backend stand-in (see BackendServer): maps request paths to handlers. A path may hold
 * "{name}" segments, read back with Call.path("name"). Hosts are not compared (the redirect drops
 * them); repeated and trailing slashes are ignored.
 */
package com.lorrero.dascom.backend;

import java.util.ArrayList;
import java.util.List;

public final class Routes {

    public interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String[] segments;
        final String requestName;
        final Handler handler;

        Route(String path, String requestName, Handler handler) {
            this.segments = split(path);
            this.requestName = requestName;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public synchronized void on(String path, Handler handler) {
        routes.add(new Route(path, null, handler));
    }

    /**
     * A service of the old servers, which share one path and name the service in the
     * "requestName" of the ReqMessageHead parameter. These routes are tried before the plain ones.
     */
    public synchronized void on(String path, String requestName, Handler handler) {
        routes.add(new Route(path, requestName, handler));
    }

    synchronized Reply dispatch(Call call) {
        String[] segments = split(call.path());
        String requestName = call.requestName();
        for (Route route : routes) {
            if (route.requestName != null && route.requestName.equals(requestName)
                    && matches(route.segments, segments, call)) {
                return route.handler.handle(call);
            }
        }
        for (Route route : routes) {
            if (route.requestName == null && matches(route.segments, segments, call)) {
                return route.handler.handle(call);
            }
        }
        return Reply.status(404, "{\"error\":\"no stand-in endpoint for " + call.path() + "\"}");
    }

    private static boolean matches(String[] pattern, String[] segments, Call call) {
        if (pattern.length != segments.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            boolean variable = pattern[i].startsWith("{") && pattern[i].endsWith("}");
            if (!variable && !pattern[i].equals(segments[i])) {
                return false;
            }
        }
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                call.pathParams.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
            }
        }
        return true;
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }
}
