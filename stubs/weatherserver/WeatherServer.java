// Stand-in for the weather data server that app.weather.city.CityInfoRepository asks (setting weather.base_url),
// which is not to be had here. It answers on loopback from the cities in cities.json beside this file:
//   GET /weather?city_id=ID[&lng=..&lat=..]  the city's weather; city "0" (the located city) is the file's city
//                                             nearest to lng/lat; an unknown id is 404, "0" without a location 400
//   GET /city/search?keyword=K               the cities whose names contain K
// The file gives a city's hours by the hour of the day (0 to 23); the answer's 24 hours start at the server's
// current hour, its days at the server's date.
package weatherserver;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.Map;

public final class WeatherServer {
    public static final File DATA = new File("stubs/weatherserver/cities.json");

    private final JsonArray cities;
    private final HttpServer server;

    private WeatherServer(JsonArray cities) throws IOException {
        this.cities = cities;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/weather", exchange -> answer(exchange, weather(query(exchange))));
        server.createContext("/city/search", exchange -> answer(exchange, search(query(exchange).get("keyword"))));
    }

    /** Starts a server on a free loopback port with the cities of the given file. */
    public static WeatherServer start(File data) throws IOException {
        WeatherServer weatherServer = new WeatherServer(
                JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonArray());
        weatherServer.server.start();
        return weatherServer;
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private Object[] weather(Map<String, String> query) {
        String id = query.getOrDefault("city_id", "");
        JsonObject city = null;
        if (!"0".equals(id)) {
            for (JsonElement each : cities) {
                if (id.equals(each.getAsJsonObject().get("id").getAsString())) {
                    city = each.getAsJsonObject();
                }
            }
            if (city == null) {
                return new Object[]{404, error(404, "unknown city " + id)};
            }
        } else if (query.containsKey("lng") && query.containsKey("lat")) {
            city = nearest(Double.parseDouble(query.get("lng")), Double.parseDouble(query.get("lat")));
        } else {
            return new Object[]{400, error(400, "no location")};
        }
        JsonObject result = new JsonObject();
        result.add("weather", weatherOf(city));
        result.addProperty("server_time", System.currentTimeMillis());
        return new Object[]{200, result};
    }

    private JsonObject nearest(double lng, double lat) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement each : cities) {
            JsonObject city = each.getAsJsonObject();
            double dx = (city.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
            double dy = city.get("lat").getAsDouble() - lat;
            if (dx * dx + dy * dy < bestDistance) {
                bestDistance = dx * dx + dy * dy;
                best = city;
            }
        }
        return best;
    }

    private JsonObject weatherOf(JsonObject city) {
        JsonObject current = city.getAsJsonObject("current").deepCopy();
        JsonObject aqi = new JsonObject();
        aqi.add("index", city.get("aqi"));
        current.add("aqi", aqi);
        JsonArray hours = new JsonArray();
        int hour = LocalTime.now().getHour();
        JsonArray hourly = city.getAsJsonArray("hourly");
        for (int i = 0; i < hourly.size(); i++) {
            JsonArray slot = hourly.get((hour + i) % hourly.size()).getAsJsonArray();
            JsonObject each = new JsonObject();
            each.addProperty("hour", (hour + i) % 24);
            each.add("code", slot.get(0));
            each.add("temp", slot.get(1));
            each.add("wspd", current.getAsJsonObject("wind").get("speed"));
            each.add("aqi_index", city.get("aqi"));
            hours.add(each);
        }
        JsonArray days = new JsonArray();
        JsonArray daily = city.getAsJsonArray("daily");
        for (int i = 0; i < daily.size(); i++) {
            JsonObject day = daily.get(i).getAsJsonObject().deepCopy();
            day.addProperty("date", LocalDate.now().plusDays(i).toString());
            days.add(day);
        }
        JsonObject extra = new JsonObject();
        extra.add("forecast_keypoint", city.get("keypoint"));
        JsonObject weather = new JsonObject();
        weather.add("current", current);
        weather.add("forecast", days);
        weather.add("hour24_wth", hours);
        weather.add("warn", city.getAsJsonArray("warn"));
        weather.add("extra", extra);
        return weather;
    }

    private Object[] search(String keyword) {
        JsonArray found = new JsonArray();
        for (JsonElement each : cities) {
            JsonObject city = each.getAsJsonObject();
            if (keyword != null && !keyword.isEmpty()
                    && city.get("name").getAsString().toLowerCase().contains(keyword.toLowerCase())) {
                JsonObject result = new JsonObject();
                for (String key : new String[]{"id", "name", "province", "lng", "lat", "code_coun", "code_city"}) {
                    result.add(key, city.get(key));
                }
                found.add(result);
            }
        }
        return new Object[]{200, found};
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                query.put(URLDecoder.decode(pair.substring(0, split), "UTF-8"), URLDecoder.decode(pair.substring(split + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, Object[] status) throws IOException {
        byte[] body = new Gson().toJson(status[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders((Integer) status[0], body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
