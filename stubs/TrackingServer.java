/*
 * Working replacement for the tracking server that ApiClient talks to (the real one can't be had
 * here). Single-file program on the JDK's HTTP server:
 *   java stubs/TrackingServer.java [port]          (default port 18089)
 * and run the app with -Dtracking.server=http://localhost:<port>/ (the pom sets it for tests).
 *   POST /api/v1/install  {"mobile_cookie": ..., ...} -> {"id": "<install id>"}; a new id for a new
 *                         device, the same id again for a mobile cookie it has issued before.
 *   POST /api/v1/order    records the order (printed) -> {}
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrackingServer {
    private static final Pattern COOKIE = Pattern.compile("\"mobile_cookie\"\\s*:\\s*\"([^\"]*)\"");
    private static final Set<String> installIds = ConcurrentHashMap.newKeySet();
    private static final List<String> orders = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/v1/install", exchange -> {
            String body = read(exchange);
            Matcher cookie = COOKIE.matcher(body);
            String id = cookie.find() && installIds.contains(cookie.group(1))
                ? cookie.group(1) : UUID.randomUUID().toString();
            installIds.add(id);
            System.out.println("install " + id + " <- " + body);
            answer(exchange, "{\"id\":\"" + id + "\"}");
        });
        server.createContext("/api/v1/order", exchange -> {
            String body = read(exchange);
            synchronized (orders) {
                orders.add(body);
                System.out.println("order #" + orders.size() + " <- " + body);
            }
            answer(exchange, "{}");
        });
        server.start();
        System.out.println("Tracking server on http://localhost:" + port + "/");
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
