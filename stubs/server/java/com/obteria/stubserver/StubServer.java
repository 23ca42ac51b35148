// Stand-in for the app's server: a small HTTP server on a loopback port that answers the
// endpoints the presenters call, computing each answer from the request and the data files
// under stubs/server/data.
package com.obteria.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    /** One endpoint: computes the data part of the answer, or null for "not found". */
    public interface Route {
        JsonElement answer(Map<String, String> params, JsonObject data);
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        PersonalRoutes.register(ROUTES);
        SnapUpRoutes.register(ROUTES);
        ShareRoutes.register(ROUTES);
        BrandRoutes.register(ROUTES);
        HalfFareRoutes.register(ROUTES);
        ThingsRoutes.register(ROUTES);
        HomeRoutes.register(ROUTES);
        NineRoutes.register(ROUTES);
        DetailRoutes.register(ROUTES);
    }

    private final HttpServer server;
    private final JsonObject data;

    private StubServer(int port, File dataDir) throws IOException {
        data = loadData(dataDir);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port, new File("stubs/server/data"));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject loadData(File dataDir) throws IOException {
        JsonObject all = new JsonObject();
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    all.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return all;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("files/")) {
            byte[] file = Files.readAllBytes(new File("stubs/server", path).toPath());
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Route route = ROUTES.get(path);
        JsonElement answer = route == null ? null : route.answer(params, data);
        JsonObject body = new JsonObject();
        body.addProperty("status", answer == null ? 1 : 0);
        body.addProperty("code", answer == null ? 404 : 0);
        body.addProperty("msg", answer == null ? "not found: " + path : "");
        body.add("data", answer);
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    /** The slice of a list that the request's page (from 1) and page_size ask for. */
    public static JsonArray page(JsonArray list, Map<String, String> params) {
        int page = intParam(params, "page", 1);
        int size = intParam(params, "page_size", 20);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            slice.add(list.get(i));
        }
        return slice;
    }

    public static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server at " + stub.url());
    }
}
