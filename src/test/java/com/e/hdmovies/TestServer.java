package com.e.hdmovies;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Points Api at a server on this machine, and serves the three API paths from given JSON on
 * 127.0.0.1 for the tests.
 */
public class TestServer {
    private static final String HOST = "^[a-z]+://[^/]+";

    /** Api's URLs with their host replaced by the given base URL, such as http://127.0.0.1:8765. */
    public static void pointApiAt(String base) {
        Api.AdLoad = Api.AdLoad.replaceFirst(HOST, base);
        Api.AllData = Api.AllData.replaceFirst(HOST, base);
        Api.Category = Api.Category.replaceFirst(HOST, base);
    }

    /** Serves each path's JSON (a path not given answers 404) and points Api at the server. */
    public static HttpServer serve(Map<String, String> jsonByPath) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String json = jsonByPath.get(exchange.getRequestURI().getPath());
            byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(json == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        pointApiAt("http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Runs the main looper until the condition holds, for up to 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 20000);
    }

    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }
}
