// Stand-in for the weather service (R.string.service_weather_base): figures come from the place's
// hash or the latitude. Run alone: java stubs/WeatherServer.java [port]
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.util.*;

public class WeatherServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : (exchange.getRequestURI().getRawQuery() + "&").split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
            String lat = query.get("lat"), place = lat != null ? lat + "," + query.get("lon") : query.getOrDefault("q", "").trim();
            int celsius = lat != null ? 30 - (int) Math.abs(Float.parseFloat(lat) / 2) : Math.floorMod(place.hashCode(), 35) - 5;
            int degrees = "imperial".equals(query.get("units")) ? Math.round(celsius * 1.8f) + 32 : celsius;
            String answer = "\"temp\":" + degrees + ",\"summary\":\"" + (celsius < 12 ? "Cloudy" : "Sunny") + "\"";
            if (exchange.getRequestURI().getPath().endsWith("forecast")) {
                answer = "\"days\":[";
                for (int day = 0; day < 3; day++) {
                    answer += String.format("{\"high\":%s,\"low\":%s,\"summary\":\"%s\"}%s", degrees + day + 4, degrees + day - 4,
                            celsius + day < 12 ? "Cloudy" : "Sunny", day < 2 ? "," : "]");
                }
            }
            byte[] body = ("{\"location\":\"" + place.replaceAll("[\"\\\\]", "") + "\"," + answer + "}").getBytes("UTF-8");
            exchange.sendResponseHeaders(place.isEmpty() ? 400 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }
}
