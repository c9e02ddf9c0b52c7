// Stands in for the Lab4Physics content backend (Lab4U/Belsania REST API, /v3/...), which can't be had here.
package com.belsania.lab4physics.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain-JDK HTTP server on 127.0.0.1 answering the paths the app's Retrofit 1 and Retrofit 2 clients call.
 * Start from the command line with {@code BackendServer <port> <dataDir>} or in-process with
 * {@code new BackendServer(0, dataDir).start()} and read {@link #getPort()}.
 */
public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final int requestedPort;
    private final Path dataDir;
    private HttpServer server;
    private ExecutorService executor;
    private Endpoints endpoints;

    public BackendServer(int port, String dataDir) {
        this(port, Paths.get(dataDir));
    }

    public BackendServer(int port, Path dataDir) {
        this.requestedPort = port;
        this.dataDir = dataDir;
    }

    public synchronized BackendServer start() throws IOException {
        endpoints = new Endpoints(dataDir);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL for both Retrofit layers (ends in "/"). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The live state (users, executions, codes), for tests that want to look inside. */
    public Endpoints getEndpoints() {
        return endpoints;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Endpoints.Reply reply;
        String base = "http://" + (exchange.getRequestHeaders().getFirst("Host") != null
                ? exchange.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + getPort());
        try {
            Endpoints.Request request = new Endpoints.Request();
            request.method = exchange.getRequestMethod().toUpperCase();
            request.path = exchange.getRequestURI().getRawPath();
            request.query = parseQuery(exchange.getRequestURI().getRawQuery());
            request.headers = exchange.getRequestHeaders();
            byte[] raw = exchange.getRequestBody().readAllBytes();
            request.body = parseBody(new String(raw, StandardCharsets.UTF_8));
            reply = endpoints.handle(request);
        } catch (BadRequest e) {
            reply = Endpoints.error(400, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Endpoints.error(500, "Internal error: " + e);
        }

        byte[] bytes;
        String contentType;
        if (reply.bytes != null) {
            bytes = reply.bytes;
            contentType = reply.contentType;
        } else {
            JsonElement json = Endpoints.localize(reply.json, reply.language);
            bytes = GSON.toJson(json).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            contentType = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject parseBody(String text) {
        if (text.isBlank()) return new JsonObject();
        try {
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) throw new BadRequest("Body must be a JSON object");
            return element.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new BadRequest("Body is not JSON");
        }
    }

    static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String dataDir = args.length > 1 ? args[1] : "stubs/backend/data";
        BackendServer backend = new BackendServer(port, dataDir).start();
        System.out.println("Lab4Physics backend stand-in listening on " + backend.getBaseUrl() + " (data: " + dataDir + ")");
    }
}
