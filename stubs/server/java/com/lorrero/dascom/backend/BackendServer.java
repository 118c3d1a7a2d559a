/*
 * Stand-in for the app's backend servers (the hosts under *.fitcloud.example, *.service.example and
 * *.stepapp.example), which can't be had. A small HTTP server on this machine: it keeps what the
 * app sends in memory (Store) and answers from it, in the envelopes the app parses. The app is
 * pointed at it by the setting "dascom.backend" (see com.lorrero.dascom.standin.BackendRedirect),
 * which replaces scheme, host and port of every request, so routes go by path alone.
 *
 * Start: mvn -B -q test-compile exec:java@backend   (port 8089, or -Dbackend.port=N)
 * Tests: BackendServer.shared() starts one for the test JVM and sets the setting.
 * The socket.io chat is answered under /socket.io/ (SocketStandIn).
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrero.dascom.standin.AndroidKeyStoreStandIn;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final String SETTING = "dascom.backend";

    private static BackendServer shared;

    private final HttpServer server;
    private final Store store = new Store();
    private final Routes routes = new Routes();

    private BackendServer(int port) throws IOException {
        for (Endpoints part : Parts.ALL) {
            part.register(routes, store);
        }
        // A real server holds the country's region list (the city dialogs index into it); the app ships the same as province.json.
        Path regions = Path.of("src/main/assets/province.json");
        if (Files.exists(regions)) {
            for (JsonElement element : JsonParser.parseString(Files.readString(regions)).getAsJsonArray()) {
                JsonObject province = element.getAsJsonObject();
                for (JsonElement city : province.getAsJsonArray("city")) {
                    JsonObject row = new JsonObject();
                    row.add("province", province.get("name"));
                    row.add("city", city.getAsJsonObject().get("name"));
                    store.table("cities").insert(row);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.createContext(SocketStandIn.PATH, new SocketStandIn(store));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /**
     * One server for the whole test JVM; the app's clients are pointed at it. The program started
     * under Robolectric also gets the phone's key store (AndroidKeyStoreStandIn) here.
     */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            AndroidKeyStoreStandIn.install();
            try {
                shared = start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(SETTING, shared.url());
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = Call.read(exchange);
            reply = routes.dispatch(call);
        } catch (RuntimeException e) {
            reply = Reply.status(500, "{\"error\":\"" + e + "\"}");
        }
        byte[] body = reply.bodyBytes();
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("backend.port", args.length > 0 ? args[0] : "8089"));
        BackendServer server = start(port);
        System.out.println("Backend stand-in on " + server.url() + " (give the app -D" + SETTING + "=" + server.url() + ")");
    }
}
