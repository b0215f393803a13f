/*
 * Answers each request from a properties file: the decoded query and the path suffix select
 * status, playlist-item or video JSON, and anything unmatched gets a 404 error body.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;

/**
 * Stand-in for the servers the app calls: the status server (GET /status?package=) and the YouTube Data
 * API (GET /playlistItems?playlistId=, GET /videos?id=). Each answer is computed from the request and the
 * data file beside this file. Start: java stubs/server/StandInServer.java PORT [DATA_FILE]
 */
public class StandInServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/server/data.properties");
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        Properties data = new Properties();
        try (FileReader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            data.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Properties data) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        String packageName = query.get("package");
        String playlist = data.getProperty("playlist." + query.get("playlistId"));
        String video = data.getProperty("video." + query.get("id"));
        StringJoiner items = new StringJoiner(",");
        String body = null;
        if (path.endsWith("/status")) {
            for (String app : data.getProperty("apps." + packageName, "").split(",")) {
                String[] fields = app.split(":", 2);
                if (fields.length == 2) {
                    items.add("{\"package\":" + quote(fields[0]) + ",\"name\":" + quote(fields[1]) + "}");
                }
            }
            body = "{\"published\":" + "published".equals(data.getProperty("status." + packageName)) + ",\"apps\":[" + items + "]}";
        } else if (path.endsWith("/playlistItems") && playlist != null) {
            for (String videoId : playlist.split(",")) {
                items.add("{\"snippet\":{\"resourceId\":{\"videoId\":" + quote(videoId) + "}}}");
            }
            body = "{\"items\":[" + items + "]}";
        } else if (path.endsWith("/videos") && video != null) {
            String[] fields = video.split("\\|", 2);
            body = "{\"items\":[{\"id\":" + quote(query.get("id")) + ",\"snippet\":{\"title\":" + quote(fields[0])
                    + "},\"contentDetails\":{\"duration\":" + quote(fields[1]) + "}}]}";
        }
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
