// Stand-in for the weather service: its figures come from the place or coordinates asked for.
// Run alone: java stubs/WeatherServer.java [port]
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.net.*;
import java.util.*;

public class WeatherServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), args.length > 0 ? Integer.parseInt(args[0]) : 8089), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : (exchange.getRequestURI().getRawQuery() + "&").split("&")) {
                query.put(pair.replaceAll("=.*", ""), URLDecoder.decode(pair.replaceAll("^[^=]*=?", ""), "UTF-8"));
            }
            String place = query.containsKey("lat") ? query.get("lat") + "," + query.get("lon") : query.getOrDefault("q", "").trim();
            int celsius = Math.floorMod(place.hashCode(), 35) - 5, temp = "imperial".equals(query.get("units")) ? Math.round(celsius * 1.8f) + 32 : celsius;
            String answer = "{\"location\":\"" + place.replaceAll("[\"\\\\]", "") + "\",\"temp\":" + temp;
            if (exchange.getRequestURI().getPath().endsWith("forecast")) {
                answer += ",\"days\":[" + (temp + 2) + "," + (temp - 1) + "," + (temp + 1) + "]";
            }
            byte[] body = (answer + "}").getBytes("UTF-8");
            exchange.sendResponseHeaders(place.isEmpty() ? HttpURLConnection.HTTP_BAD_REQUEST : HttpURLConnection.HTTP_OK, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
