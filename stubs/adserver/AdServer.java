/*
 * Stand-in for the app's own config and promotion server, which can't be had here: an HTTP server on 127.0.0.1
 * (a free port) in the same JVM, for the start and the tests. It answers the app's form POSTs from adserver-data.json
 * beside it (the config of each known package, the promoted apps with their icon colours), draws each app's icon as a
 * solid square in its colour, and keeps the open and click counts in memory.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdServer {
    private static String url;
    private static JSONObject data;
    private static final Map<String, Integer> counts = new HashMap<>();

    /** Starts the server once per JVM and returns its base URL, "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        if (url == null) {
            try {
                data = new JSONObject(new String(AdServer.class.getResourceAsStream("adserver-data.json").readAllBytes(),
                        StandardCharsets.UTF_8));
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", new HttpHandler() {
                    @Override
                    public void handle(HttpExchange exchange) throws IOException {
                        try {
                            answer(exchange);
                        } catch (JSONException e) {
                            throw new IOException(e);
                        }
                    }
                });
                url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                server.start();
            } catch (IOException | JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return url;
    }

    private static void answer(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String caller = String.valueOf(form.get("packagename"));
        JSONArray apps = data.getJSONArray("apps");
        JSONObject answer = new JSONObject().put("success", 1);
        if (path.equals("/api/config.php") || path.equals("/config/app.php")) {
            JSONObject config = data.getJSONObject("configs").optJSONObject(caller);
            if (config == null) {
                send(exchange, 404, "text/plain", "No config for package " + caller);
                return;
            }
            answer.put("data", new JSONArray().put(config));
        } else if (path.equals("/prank_adservice/getalladsnew.php") || path.equals("/prank_adservice/get12adsnew.php")) {
            int limit = path.endsWith("get12adsnew.php") ? 12 : apps.length();
            JSONArray list = new JSONArray();
            for (int i = 0; i < apps.length() && list.length() < limit; i++) {
                JSONObject app = apps.getJSONObject(i);
                String pkg = app.getString("package_name");
                if (!pkg.equals(caller)) {
                    list.put(new JSONObject().put("app_name", app.getString("app_name")).put("package_name", pkg)
                            .put("app_icon", url + "icons/" + pkg + ".png"));
                }
            }
            answer.put("data", list);
        } else if (path.equals("/prank_adservice/updatedownloadcount.php")) {
            String key = form.containsKey("packagename") ? "open " + caller
                    : "click " + form.get("frompackagename") + " > " + form.get("clickedpackagename") + " adtype " + form.get("adtype");
            Integer count = counts.get(key);
            counts.put(key, count == null ? 1 : count + 1);
            answer.put("count", counts.get(key));
        } else {
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                if (path.equals("/icons/" + app.getString("package_name") + ".png")) {
                    BufferedImage icon = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
                    for (int p = 0; p < 48 * 48; p++) {
                        icon.setRGB(p % 48, p / 48, Integer.parseInt(app.getString("color").substring(1), 16));
                    }
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(icon, "png", png);
                    send(exchange, 200, "image/png", png.toByteArray());
                    return;
                }
            }
            send(exchange, 404, "text/plain", "Not found: " + path);
            return;
        }
        send(exchange, 200, "application/json", answer.toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
