/*
 * Directions and Uber prices here are worked from great-circle distance at a fixed speed and fixed
 * fares. The real services route along roads and price from live data. The price call also ignores
 * any server token, which Uber's API requires.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in server, on this machine, for the servers the app calls and that can't be had here:
 * the store API at R.string.base_url (stores, their photos and reviews, from stores.json beside
 * this file, lists cut into pages of 10), Google's directions service at R.string.directions_url
 * (the route's distance and duration as XML, computed from the two points and the mode), Uber's
 * price estimates at R.string.uber_url (computed from the distance) and the images the data point
 * at (from images/). Run it alone with: mvn -q test-compile exec:java
 */
public class StandInServer {
    public static final int PORT = 8089;
    static final Path HOME = Paths.get("stubs", "server");
    static final int PAGE_SIZE = 10;
    static final double DRIVING_KMH = 30, WALKING_KMH = 5;

    public static void main(String[] args) throws IOException {
        start(PORT);
        System.out.println("stand-in server on http://localhost:" + PORT + "/");
    }

    public static HttpServer start(int port) throws IOException {
        JsonObject stores = JsonParser.parseString(
                new String(Files.readAllBytes(HOME.resolve("stores.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/stores/", exchange -> {
            // /stores/<my_view|my_view_photos|my_view_review>/<id>.json[?page=N]
            String[] path = exchange.getRequestURI().getPath().split("/");
            JsonObject store = path.length == 4 && path[3].endsWith(".json")
                    ? stores.getAsJsonObject(path[3].substring(0, path[3].length() - 5)) : null;
            JsonObject body = new JsonObject();
            if (store == null) {
                send(exchange, 404, "application/json", "{\"error\":\"no such store\"}");
                return;
            } else if (path[2].equals("my_view")) {
                body.add("store", store.get("store"));
            } else if (path[2].equals("my_view_photos")) {
                body.add("images", page(store.getAsJsonArray("images"), query(exchange).get("page")));
            } else if (path[2].equals("my_view_review")) {
                body.add("review", page(store.getAsJsonArray("review"), query(exchange).get("page")));
            } else {
                send(exchange, 404, "application/json", "{\"error\":\"no such call\"}");
                return;
            }
            send(exchange, 200, "application/json", body.toString());
        });
        server.createContext("/maps/api/directions/xml", exchange -> {
            Map<String, String> q = query(exchange);
            double km = kilometres(q.get("origin").split(","), q.get("destination").split(","));
            long seconds = Math.round(km / ("walking".equals(q.get("mode")) ? WALKING_KMH : DRIVING_KMH) * 3600);
            // The reply holds one leg with only its duration and distance. Google's directions XML
            // also carries start and end locations, steps and an overview polyline, none of which
            // appear here.
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<DirectionsResponse><status>OK</status>"
                    + "<route><leg><duration><value>" + seconds + "</value><text>" + durationText(seconds)
                    + "</text></duration><distance><value>" + Math.round(km * 1000) + "</value><text>"
                    + String.format(Locale.ENGLISH, "%.1f km", km) + "</text></distance></leg></route></DirectionsResponse>";
            send(exchange, 200, "application/xml", xml);
        });
        server.createContext("/v1/estimates/price", exchange -> {
            Map<String, String> q = query(exchange);
            double km = kilometres(new String[] {q.get("start_latitude"), q.get("start_longitude")},
                    new String[] {q.get("end_latitude"), q.get("end_longitude")});
            if (km > 160) {
                // as Uber does for trips over 100 miles
                send(exchange, 422, "application/json", "{\"code\":\"distance_exceeded\"}");
                return;
            }
            // name, base fare and rate per km in rupees
            Object[][] products = {{"uberGO", 40, 8}, {"uberX", 50, 10}, {"uberXL", 80, 15}};
            JsonArray prices = new JsonArray();
            for (Object[] p : products) {
                // Each estimate is a range from low to low × 1.25; for example, uberX over 10 km
                // gives 50 + 10 × 10 = 150, shown as "₹150-188". Uber's entries also carry
                // currency_code, low_estimate, high_estimate and distance, which this reply leaves
                // out.
                long low = Math.round((Integer) p[1] + (Integer) p[2] * km);
                JsonObject price = new JsonObject();
                price.addProperty("product_id", p[0].toString().toLowerCase(Locale.ENGLISH) + "-id");
                price.addProperty("display_name", p[0].toString());
                price.addProperty("estimate", "\u20b9" + low + "-" + Math.round(low * 1.25));
                price.addProperty("duration", String.valueOf(Math.round(km / DRIVING_KMH * 3600)));
                prices.add(price);
            }
            JsonObject body = new JsonObject();
            body.add("prices", prices);
            send(exchange, 200, "application/json", body.toString());
        });
        server.createContext("/images/", exchange -> {
            Path file = HOME.resolve("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "no such image");
            }
        });
        server.start();
        return server;
    }

    /** The page'th (from 1) cut of PAGE_SIZE items; past the end it is empty. */
    static JsonArray page(JsonArray all, String page) {
        int from = (Integer.parseInt(page == null ? "1" : page) - 1) * PAGE_SIZE;
        JsonArray cut = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + PAGE_SIZE, all.size()); i++) {
            cut.add(all.get(i));
        }
        return cut;
    }

    /** Great-circle distance between two "lat","lng" pairs. */
    static double kilometres(String[] a, String[] b) {
        double lat1 = Math.toRadians(Double.parseDouble(a[0])), lat2 = Math.toRadians(Double.parseDouble(b[0]));
        double dLng = Math.toRadians(Double.parseDouble(b[1]) - Double.parseDouble(a[1]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    static String durationText(long seconds) {
        long mins = Math.round(seconds / 60.0);
        return mins < 60 ? mins + " mins" : mins / 60 + " hours " + mins % 60 + " mins";
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> q = new HashMap<String, String>();
        String raw = exchange.getRequestURI().getQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        return q;
    }

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
