// Stand-in for the weather server (current weather and its icons) and the app's push registration server,
// answering on a loopback port; the JVM's proxy settings point the app's HTTP at it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

public final class StandInServer {

    /** The registration ids received, oldest first. */
    public final List<String> registrations = new CopyOnWriteArrayList<>();
    private final Map<String, String[]> cities = new HashMap<>();
    private final HttpServer server;

    public StandInServer() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("cities.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.startsWith("#")) {
                    String[] city = line.split("\t");
                    cities.put(key(city[0], city[1]), city);
                    cities.putIfAbsent(key(city[0], ""), city);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/data/2.5/weather", this::weather);
        server.createContext("/img/w/", this::icon);
        server.createContext("/weatherank/register.php", this::register);
        server.start();
    }

    /** Sends the JVM's plain HTTP through this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private static String key(String name, String country) {
        return (name + "," + country).toLowerCase(Locale.ROOT);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private void weather(HttpExchange exchange) throws IOException {
        // Only the q parameter is read, so lookups by city id or by lat and lon get 404 here,
        // though the real service answers them.
        String[] q = query(exchange).getOrDefault("q", "").split(",", 2);
        String[] c = cities.get(key(q[0].trim(), q.length > 1 ? q[1].trim() : ""));
        if (c == null) {
            answer(exchange, 404, "application/json", "{\"cod\":\"404\",\"message\":\"city not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Values go out exactly as stored in cities.tsv: units, lang and appid are ignored, so
        // there is no unit conversion and no key check as on the real service.
        String json = String.format(Locale.ROOT, "{\"coord\":{\"lon\":%s,\"lat\":%s},"
                + "\"weather\":[{\"id\":%s,\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"%s\"}],"
                + "\"main\":{\"temp\":%s,\"pressure\":%s,\"humidity\":%s,\"temp_min\":%s,\"temp_max\":%s},"
                + "\"wind\":{\"speed\":%s,\"deg\":%s},\"clouds\":{\"all\":%s},\"dt\":%s,"
                + "\"sys\":{\"country\":\"%s\",\"sunrise\":%s,\"sunset\":%s},\"name\":\"%s\",\"cod\":200}",
                c[3], c[2], c[4], c[5], c[6], c[7], c[8], c[12], c[11], c[9], c[10], c[13], c[14], c[15], c[18],
                c[1], c[16], c[17], c[0]);
        answer(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** A disc whose colour follows the icon code. */
    private void icon(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String code = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(code.hashCode() & 0xFFFFFF));
        g.fillOval(5, 5, 40, 40);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        answer(exchange, 200, "image/png", png.toByteArray());
    }

    private void register(HttpExchange exchange) throws IOException {
        registrations.add(query(exchange).get("regId"));
        answer(exchange, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
