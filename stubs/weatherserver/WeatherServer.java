// Stand-in for the weather server that the app's WeatherCache asks, which these machines cannot reach.
// It answers the one request the app makes, the current weather of a city by name in Celsius
// (GET /data/2.5/weather?q=<city>&units=metric), from its own data file stubs/cities.csv
// (city,country code,condition,temperature), looked up ignoring case. An unknown city gets HTTP 404.
// Run: java stubs/weatherserver/WeatherServer.java [port] [data file]   (defaults: 8765, stubs/cities.csv)

package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer {

    private final Map<String, String[]> cities = new HashMap<>();
    private HttpServer server;

    public WeatherServer(Path dataFile) throws IOException {
        List<String> lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
        for (String line : lines) {
            String[] fields = line.split(",");
            if (fields.length == 4 && !line.startsWith("#")) {
                cities.put(fields[0].trim().toLowerCase(), fields);
            }
        }
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/2.5/weather", this::answer);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String city = null;
        String query = exchange.getRequestURI().getRawQuery();
        // Only q is read, so an API key or any other parameter is ignored, unlike the real
        // service, which rejects a request without a valid key.
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("q=")) {
                city = URLDecoder.decode(pair.substring(2), "UTF-8");
            }
        }
        String[] fields = city == null ? null : cities.get(city.trim().toLowerCase());
        int status = 200;
        String body;
        if (fields == null) {
            status = 404;
            body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
        } else {
            body = "{\"name\":\"" + fields[0].trim() + "\",\"sys\":{\"country\":\"" + fields[1].trim()
                    + "\"},\"weather\":[{\"main\":\"" + fields[2].trim() + "\"}],\"main\":{\"temp\":"
                    + Double.parseDouble(fields[3].trim()) + "}}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/cities.csv");
        new WeatherServer(data).start(port);
        System.out.println("Weather stand-in listening on http://127.0.0.1:" + port);
    }
}
